/*
 * Holds one draft report in final fields: tour and event identity, coordinates and location text,
 * and optional idCheckpoint, idBuilding, idSector, idIncident and idLaporan references, each with
 * a nullable name. It also holds free-text incident details, a list of image entries, an optional
 * voice path and a creation timestamp. The full constructor passes every non-null-annotated
 * reference argument through Checks.checkParameterNotNull and then assigns each field once. The
 * shorter constructor supplies the id, two strings, the voice path and the timestamp and delegates
 * to it. equals, hashCode, toString and writeToParcel all visit the fields in declaration order,
 * the last one flattening them into an Android Parcel.
 */
package app.draft;

import app.util.LogUtil;

import app.creator.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Draft implements Parcelable {
    /**
     * Android's Parcelable contract looks up a public static CREATOR to rebuild instances, and
     * whatever it reads must mirror the exact field order and null markers written by
     * writeToParcel.
     */
    public static final Parcelable.Creator<Draft> CREATOR = new ParcelableCreator(24);

    /**
     * Set to 0 by the shorter constructor; it takes part in equals and hashCode like every other
     * field, so two drafts differing only in id are unequal.
     */
    public final long id;

    @NotNull
    public final String type;
    public final int idTour;

    /**
     * Set to an empty string by the shorter constructor, which satisfies the non-null check
     * without carrying a value.
     */
    @NotNull
    public final String gmt;

    @NotNull
    public final String longitude;

    @NotNull
    public final String latitude;

    @NotNull
    public final String location;

    /**
     * The constructor does not tie each nullable id to its name field, so a name such as
     * namaCheckpoint may be present while the matching id is null, or the reverse.
     */
    @Nullable
    public final Integer idCheckpoint;

    @Nullable
    public final String namaCheckpoint;
    public final int idEventType;

    @NotNull
    public final String notes;

    @Nullable
    public final Integer idBuilding;

    @Nullable
    public final String namaBuilding;

    @Nullable
    public final Integer idSector;

    @Nullable
    public final String namaSector;

    @Nullable
    public final Integer idIncident;

    @Nullable
    public final String namaIncident;

    @Nullable
    public final Integer idLaporan;

    @Nullable
    public final String namaLaporan;

    @Nullable
    public final String dateSubmit;

    @Nullable
    public final String dateIncident;

    /**
     * Like gmt, filled with an empty string by the shorter constructor.
     */
    @NotNull
    public final String dateMaxIncident;

    @NotNull
    public final String stoPlaza;

    @NotNull
    public final String locationDetails;

    @NotNull
    public final String typeAlpro;

    @NotNull
    public final String capacity;

    @NotNull
    public final String unit;

    @NotNull
    public final String loss;

    @NotNull
    public final String complainantDetails;

    @NotNull
    public final String statusDetails;

    @NotNull
    public final String typeDisasters;

    @NotNull
    public final String humanResourceArrangements;

    @NotNull
    public final String requiredLogistics;

    @NotNull
    public final String budgetEstimates;

    @NotNull
    public final String insuranceClaim;

    /**
     * Raw list whose elements are written with writeStringList, so it is expected to hold only
     * String values. The constructor stores the caller's reference without copying it, so later
     * changes to that list show up in this draft's equals, hashCode and parcel output.
     */
    @NotNull
    public final ArrayList imageIncident;

    /**
     * Null for drafts built through the shorter constructor; written with writeString, which
     * accepts null.
     */
    @Nullable
    public final String voicePath;
    /**
     * Milliseconds from System.currentTimeMillis() when built through the shorter constructor;
     * because equals compares it, two otherwise identical drafts made at different moments are
     * unequal.
     */
    public final long timestamp;

    /**
     * All checks run before any assignment. For the later arguments the labels passed to the
     * checks are snake_case words, such as sto_plaza, rather than the Java parameter names, so
     * error text names them that way. The nullable Integer and String arguments are stored without
     * any check.
     */
    public Draft(long id, @NotNull String type, int idTour, @NotNull String gmt, @NotNull String longitude, @NotNull String latitude, @NotNull String location, @Nullable Integer idCheckpoint, @Nullable String namaCheckpoint, int idEventType, @NotNull String notes, @Nullable Integer idBuilding, @Nullable String namaBuilding, @Nullable Integer idSector, @Nullable String namaSector, @Nullable Integer idIncident, @Nullable String namaIncident, @Nullable Integer idLaporan, @Nullable String namaLaporan, @Nullable String dateSubmit, @Nullable String dateIncident, @NotNull String dateMaxIncident, @NotNull String stoPlaza, @NotNull String locationDetails, @NotNull String typeAlpro, @NotNull String capacity, @NotNull String unit, @NotNull String loss, @NotNull String complainantDetails, @NotNull String statusDetails, @NotNull String typeDisasters, @NotNull String humanResourceArrangements, @NotNull String requiredLogistics, @NotNull String budgetEstimates, @NotNull String insuranceClaim, @NotNull ArrayList imageIncident, @Nullable String voicePath, long timestamp) {
        Checks.checkParameterNotNull("type", type);
        Checks.checkParameterNotNull("gmt", gmt);
        Checks.checkParameterNotNull("longitude", longitude);
        Checks.checkParameterNotNull("latitude", latitude);
        Checks.checkParameterNotNull("location", location);
        Checks.checkParameterNotNull("notes", notes);
        Checks.checkParameterNotNull("dateMaxIncident", dateMaxIncident);
        Checks.checkParameterNotNull("sto_plaza", stoPlaza);
        Checks.checkParameterNotNull("location_details", locationDetails);
        Checks.checkParameterNotNull("type_alpro", typeAlpro);
        Checks.checkParameterNotNull("capacity", capacity);
        Checks.checkParameterNotNull("unit", unit);
        Checks.checkParameterNotNull("loss", loss);
        Checks.checkParameterNotNull("complainant_details", complainantDetails);
        Checks.checkParameterNotNull("status_details", statusDetails);
        Checks.checkParameterNotNull("type_disasters", typeDisasters);
        Checks.checkParameterNotNull("human_resource_arrangements", humanResourceArrangements);
        Checks.checkParameterNotNull("required_logistics", requiredLogistics);
        Checks.checkParameterNotNull("budget_estimates", budgetEstimates);
        Checks.checkParameterNotNull("insurance_claim", insuranceClaim);
        Checks.checkParameterNotNull("imageIncident", imageIncident);
        this.id = id;
        this.type = type;
        this.idTour = idTour;
        this.gmt = gmt;
        this.longitude = longitude;
        this.latitude = latitude;
        this.location = location;
        this.idCheckpoint = idCheckpoint;
        this.namaCheckpoint = namaCheckpoint;
        this.idEventType = idEventType;
        this.notes = notes;
        this.idBuilding = idBuilding;
        this.namaBuilding = namaBuilding;
        this.idSector = idSector;
        this.namaSector = namaSector;
        this.idIncident = idIncident;
        this.namaIncident = namaIncident;
        this.idLaporan = idLaporan;
        this.namaLaporan = namaLaporan;
        this.dateSubmit = dateSubmit;
        this.dateIncident = dateIncident;
        this.dateMaxIncident = dateMaxIncident;
        this.stoPlaza = stoPlaza;
        this.locationDetails = locationDetails;
        this.typeAlpro = typeAlpro;
        this.capacity = capacity;
        this.unit = unit;
        this.loss = loss;
        this.complainantDetails = complainantDetails;
        this.statusDetails = statusDetails;
        this.typeDisasters = typeDisasters;
        this.humanResourceArrangements = humanResourceArrangements;
        this.requiredLogistics = requiredLogistics;
        this.budgetEstimates = budgetEstimates;
        this.insuranceClaim = insuranceClaim;
        this.imageIncident = imageIncident;
        this.voicePath = voicePath;
        this.timestamp = timestamp;
    }

    /**
     * Primitives are compared with != and references with Checks.areEqual, returning false at the
     * first mismatch in declaration order. The timestamp is compared last, so it only decides the
     * result when every other field already matched.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Draft)) {
            return false;
        } else {
            Draft draft = (Draft) other;
            if (this.id != draft.id) {
                return false;
            } else if (!Checks.areEqual(this.type, draft.type)) {
                return false;
            } else if (this.idTour != draft.idTour) {
                return false;
            } else if (!Checks.areEqual(this.gmt, draft.gmt)) {
                return false;
            } else if (!Checks.areEqual(this.longitude, draft.longitude)) {
                return false;
            } else if (!Checks.areEqual(this.latitude, draft.latitude)) {
                return false;
            } else if (!Checks.areEqual(this.location, draft.location)) {
                return false;
            } else if (!Checks.areEqual(this.idCheckpoint, draft.idCheckpoint)) {
                return false;
            } else if (!Checks.areEqual(this.namaCheckpoint, draft.namaCheckpoint)) {
                return false;
            } else if (this.idEventType != draft.idEventType) {
                return false;
            } else if (!Checks.areEqual(this.notes, draft.notes)) {
                return false;
            } else if (!Checks.areEqual(this.idBuilding, draft.idBuilding)) {
                return false;
            } else if (!Checks.areEqual(this.namaBuilding, draft.namaBuilding)) {
                return false;
            } else if (!Checks.areEqual(this.idSector, draft.idSector)) {
                return false;
            } else if (!Checks.areEqual(this.namaSector, draft.namaSector)) {
                return false;
            } else if (!Checks.areEqual(this.idIncident, draft.idIncident)) {
                return false;
            } else if (!Checks.areEqual(this.namaIncident, draft.namaIncident)) {
                return false;
            } else if (!Checks.areEqual(this.idLaporan, draft.idLaporan)) {
                return false;
            } else if (!Checks.areEqual(this.namaLaporan, draft.namaLaporan)) {
                return false;
            } else if (!Checks.areEqual(this.dateSubmit, draft.dateSubmit)) {
                return false;
            } else if (!Checks.areEqual(this.dateIncident, draft.dateIncident)) {
                return false;
            } else if (!Checks.areEqual(this.dateMaxIncident, draft.dateMaxIncident)) {
                return false;
            } else if (!Checks.areEqual(this.stoPlaza, draft.stoPlaza)) {
                return false;
            } else if (!Checks.areEqual(this.locationDetails, draft.locationDetails)) {
                return false;
            } else if (!Checks.areEqual(this.typeAlpro, draft.typeAlpro)) {
                return false;
            } else if (!Checks.areEqual(this.capacity, draft.capacity)) {
                return false;
            } else if (!Checks.areEqual(this.unit, draft.unit)) {
                return false;
            } else if (!Checks.areEqual(this.loss, draft.loss)) {
                return false;
            } else if (!Checks.areEqual(this.complainantDetails, draft.complainantDetails)) {
                return false;
            } else if (!Checks.areEqual(this.statusDetails, draft.statusDetails)) {
                return false;
            } else if (!Checks.areEqual(this.typeDisasters, draft.typeDisasters)) {
                return false;
            } else if (!Checks.areEqual(this.humanResourceArrangements, draft.humanResourceArrangements)) {
                return false;
            } else if (!Checks.areEqual(this.requiredLogistics, draft.requiredLogistics)) {
                return false;
            } else if (!Checks.areEqual(this.budgetEstimates, draft.budgetEstimates)) {
                return false;
            } else if (!Checks.areEqual(this.insuranceClaim, draft.insuranceClaim)) {
                return false;
            } else if (!Checks.areEqual(this.imageIncident, draft.imageIncident)) {
                return false;
            } else if (!Checks.areEqual(this.voicePath, draft.voicePath)) {
                return false;
            } else {
                return this.timestamp == draft.timestamp;
            }
        }
    }

    /**
     * Folds the same fields as equals, in the same order, by multiplying the running value by 31
     * and adding each field's hash. Nullable fields add 0 when null, and int overflow simply
     * wraps. For example, with id 1 and type "a", Long.hashCode(1) gives 1, then 1 * 31 + 97 gives
     * 128, and the next step computes 128 * 31 plus Integer.hashCode(idTour), which equals idTour
     * itself.
     */
    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + this.type.hashCode();
        result = result * 31 + Integer.hashCode(this.idTour);
        result = result * 31 + this.gmt.hashCode();
        result = result * 31 + this.longitude.hashCode();
        result = result * 31 + this.latitude.hashCode();
        result = result * 31 + this.location.hashCode();
        result = result * 31 + (this.idCheckpoint != null ? this.idCheckpoint.hashCode() : 0);
        result = result * 31 + (this.namaCheckpoint != null ? this.namaCheckpoint.hashCode() : 0);
        result = result * 31 + Integer.hashCode(this.idEventType);
        result = result * 31 + this.notes.hashCode();
        result = result * 31 + (this.idBuilding != null ? this.idBuilding.hashCode() : 0);
        result = result * 31 + (this.namaBuilding != null ? this.namaBuilding.hashCode() : 0);
        result = result * 31 + (this.idSector != null ? this.idSector.hashCode() : 0);
        result = result * 31 + (this.namaSector != null ? this.namaSector.hashCode() : 0);
        result = result * 31 + (this.idIncident != null ? this.idIncident.hashCode() : 0);
        result = result * 31 + (this.namaIncident != null ? this.namaIncident.hashCode() : 0);
        result = result * 31 + (this.idLaporan != null ? this.idLaporan.hashCode() : 0);
        result = result * 31 + (this.namaLaporan != null ? this.namaLaporan.hashCode() : 0);
        result = result * 31 + (this.dateSubmit != null ? this.dateSubmit.hashCode() : 0);
        result = result * 31 + (this.dateIncident != null ? this.dateIncident.hashCode() : 0);
        result = result * 31 + this.dateMaxIncident.hashCode();
        result = result * 31 + this.stoPlaza.hashCode();
        result = result * 31 + this.locationDetails.hashCode();
        result = result * 31 + this.typeAlpro.hashCode();
        result = result * 31 + this.capacity.hashCode();
        result = result * 31 + this.unit.hashCode();
        result = result * 31 + this.loss.hashCode();
        result = result * 31 + this.complainantDetails.hashCode();
        result = result * 31 + this.statusDetails.hashCode();
        result = result * 31 + this.typeDisasters.hashCode();
        result = result * 31 + this.humanResourceArrangements.hashCode();
        result = result * 31 + this.requiredLogistics.hashCode();
        result = result * 31 + this.budgetEstimates.hashCode();
        result = result * 31 + this.insuranceClaim.hashCode();
        // ArrayList hashes by content, so changing the stored image list after the draft is placed
        // in a hash-based collection changes its hash and can lose it there.
        result = result * 31 + this.imageIncident.hashCode();
        result = result * 31 + (this.voicePath != null ? this.voicePath.hashCode() : 0);
        return result * 31 + Long.hashCode(this.timestamp);
    }

    /**
     * The labels for the fields from stoPlaza through insuranceClaim use the same snake_case words
     * as the constructor's null checks, not the Java field names.
     */
    @NotNull
    public String toString() {
        return "Draft(id=" + this.id + ", type=" + this.type + ", idTour=" + this.idTour + ", gmt=" + this.gmt + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", location=" + this.location + ", idCheckpoint=" + this.idCheckpoint + ", namaCheckpoint=" + this.namaCheckpoint + ", idEventType=" + this.idEventType + ", notes=" + this.notes + ", idBuilding=" + this.idBuilding + ", namaBuilding=" + this.namaBuilding + ", idSector=" + this.idSector + ", namaSector=" + this.namaSector + ", idIncident=" + this.idIncident + ", namaIncident=" + this.namaIncident + ", idLaporan=" + this.idLaporan + ", namaLaporan=" + this.namaLaporan + ", dateSubmit=" + this.dateSubmit + ", dateIncident=" + this.dateIncident + ", dateMaxIncident=" + this.dateMaxIncident + ", sto_plaza=" + this.stoPlaza + ", location_details=" + this.locationDetails + ", type_alpro=" + this.typeAlpro + ", capacity=" + this.capacity + ", unit=" + this.unit + ", loss=" + this.loss + ", complainant_details=" + this.complainantDetails + ", status_details=" + this.statusDetails + ", type_disasters=" + this.typeDisasters + ", human_resource_arrangements=" + this.humanResourceArrangements + ", required_logistics=" + this.requiredLogistics + ", budget_estimates=" + this.budgetEstimates + ", insurance_claim=" + this.insuranceClaim + ", imageIncident=" + this.imageIncident + ", voicePath=" + this.voicePath + ", timestamp=" + this.timestamp + ')';
    }

    /**
     * 0 declares that the flattened contents carry no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order with no version or length header, so reading back is
     * purely positional. Adding, removing or reordering one write without the same change on the
     * reading side shifts every later value. The flags argument is not consulted.
     */
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Checks.checkParameterNotNull("dest", dest);
        dest.writeLong(this.id);
        dest.writeString(this.type);
        dest.writeInt(this.idTour);
        dest.writeString(this.gmt);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.location);
        // Nullable integers are written with a leading 0 (absent) or 1 (present) marker
        if (this.idCheckpoint == null) {
            // A lone 0 with no value after it lets the reader tell null apart from a stored zero;
            // the present case hands marker 1 and the value to LogUtil.writeFlaggedInt.
            dest.writeInt(0);
        } else {
            LogUtil.writeFlaggedInt(dest, 1, this.idCheckpoint);
        }

        // Nullable strings need no separate marker because Parcel.writeString accepts null
        // directly.
        dest.writeString(this.namaCheckpoint);
        dest.writeInt(this.idEventType);
        dest.writeString(this.notes);
        // idBuilding, idSector, idIncident and idLaporan below use the same 0-or-marker layout as
        // idCheckpoint.
        if (this.idBuilding == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeFlaggedInt(dest, 1, this.idBuilding);
        }

        dest.writeString(this.namaBuilding);
        if (this.idSector == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeFlaggedInt(dest, 1, this.idSector);
        }

        dest.writeString(this.namaSector);
        if (this.idIncident == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeFlaggedInt(dest, 1, this.idIncident);
        }

        dest.writeString(this.namaIncident);
        if (this.idLaporan == null) {
            dest.writeInt(0);
        } else {
            LogUtil.writeFlaggedInt(dest, 1, this.idLaporan);
        }

        dest.writeString(this.namaLaporan);
        // dateSubmit and dateIncident may be null and are written straight through, while
        // dateMaxIncident after them is never null.
        dest.writeString(this.dateSubmit);
        dest.writeString(this.dateIncident);
        dest.writeString(this.dateMaxIncident);
        dest.writeString(this.stoPlaza);
        dest.writeString(this.locationDetails);
        dest.writeString(this.typeAlpro);
        dest.writeString(this.capacity);
        dest.writeString(this.unit);
        dest.writeString(this.loss);
        dest.writeString(this.complainantDetails);
        dest.writeString(this.statusDetails);
        dest.writeString(this.typeDisasters);
        dest.writeString(this.humanResourceArrangements);
        dest.writeString(this.requiredLogistics);
        dest.writeString(this.budgetEstimates);
        dest.writeString(this.insuranceClaim);
        // The raw list is handed to writeStringList, so its elements are written as strings.
        dest.writeStringList(this.imageIncident);
        dest.writeString(this.voicePath);
        // The timestamp is the final value, so a reader that stops early will miss it.
        dest.writeLong(this.timestamp);
    }

    /**
     * Builds a new draft with id 0, gmt and dateMaxIncident as empty strings, voicePath null, and
     * the timestamp read from the clock at the moment of the call. Two drafts built from identical
     * arguments therefore compare unequal unless they are made within the same millisecond.
     */
    public Draft(@NotNull String type, int idTour, @NotNull String longitude, @NotNull String latitude, @NotNull String location, @Nullable Integer idCheckpoint, @Nullable String namaCheckpoint, int idEventType, @NotNull String notes, @Nullable Integer idBuilding, @Nullable String namaBuilding, @Nullable Integer idSector, @Nullable String namaSector, @Nullable Integer idIncident, @Nullable String namaIncident, @Nullable Integer idLaporan, @Nullable String namaLaporan, @Nullable String dateSubmit, @Nullable String dateIncident, @NotNull String stoPlaza, @NotNull String locationDetails, @NotNull String typeAlpro, @NotNull String capacity, @NotNull String unit, @NotNull String loss, @NotNull String complainantDetails, @NotNull String statusDetails, @NotNull String typeDisasters, @NotNull String humanResourceArrangements, @NotNull String requiredLogistics, @NotNull String budgetEstimates, @NotNull String insuranceClaim, @NotNull ArrayList imageIncident) {
        // Arguments are positional against the 38 parameters of the primary constructor. The first
        // empty string lands in gmt, the second in dateMaxIncident, and the null lands in
        // voicePath.
        this(0L, type, idTour, "", longitude, latitude, location, idCheckpoint, namaCheckpoint, idEventType, notes, idBuilding, namaBuilding, idSector, namaSector, idIncident, namaIncident, idLaporan, namaLaporan, dateSubmit, dateIncident, "", stoPlaza, locationDetails, typeAlpro, capacity, unit, loss, complainantDetails, statusDetails, typeDisasters, humanResourceArrangements, requiredLogistics, budgetEstimates, insuranceClaim, imageIncident, null, System.currentTimeMillis());
    }
}
