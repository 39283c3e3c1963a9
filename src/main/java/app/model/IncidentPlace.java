/*
 * Value object for where an incident happened, pairing a sector and a building, either of which
 * may be null. It compares by both parts and writes itself to a Parcel for ParcelCreator to
 * rebuild.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.Objects;

/**
 * Where an incident happened (its "tour" block): the sector and the building.
 */
public final class IncidentPlace implements Parcelable {
    public static final Parcelable.Creator<IncidentPlace> CREATOR = new ParcelCreator(15);

    public final SectorInfo sectorInfo;

    public final BuildingEvent buildingEvent;

    public IncidentPlace(SectorInfo sectorInfo, BuildingEvent buildingEvent) {
        this.sectorInfo = sectorInfo;
        this.buildingEvent = buildingEvent;
    }

    public final SectorInfo getSectorInfo() {
        return this.sectorInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IncidentPlace)) return false;
        IncidentPlace other = (IncidentPlace) o;
        // Objects.equals treats two nulls as equal, so two places with no sector and equal
        // buildings are equal.
        return Objects.equals(this.sectorInfo, other.sectorInfo) && Objects.equals(this.buildingEvent, other.buildingEvent);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal places always hash alike.
        return Objects.hash(this.sectorInfo, this.buildingEvent);
    }

    @Override
    public String toString() {
        return "IncidentPlace(" + "sector=" + this.sectorInfo + ", " + "building=" + this.buildingEvent + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The layout ParcelCreator kind 15 reads back: a 0/1 marker before each nullable id or model. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sector is written before the building, and a null part leaves only its 0 marker. For
        // example, no sector with a building writes 0, then 1, then the building's own fields.
        if (this.sectorInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.sectorInfo.writeToParcel(dest, flags);
        }
        if (this.buildingEvent == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.buildingEvent.writeToParcel(dest, flags);
        }
    }
}
