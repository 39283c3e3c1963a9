/*
 * Holds one building record and carries it between Android components as a Parcel. CREATOR hands
 * reading to a shared ParcelCreator built with 8, so that reader must consume values in the exact
 * order writeToParcel emits them: id, name, witel, tro. region and area are filled from witel and
 * tro in the constructor and add no state of their own.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.util.LogUtil;
import checks.Checks;

/**
 * Parcelable value holding an id, a name and two regions (witel and tro). equals, hashCode, toString and
 * writeToParcel all cover the same four fields.
 */
public final class BuildingEvent implements Parcelable {
   public static final Parcelable.Creator<BuildingEvent> CREATOR = new ParcelCreator(8);
   public final Integer id;
   public final String name;
   public final Region witel;
   public final Region tro;
   // The same two regions under the names the list adapter reads them by.
   public final Region region;
   public final Region area;

   public BuildingEvent(Integer id, String name, Region witel, Region tro) {
      this.id = id;
      this.name = name;
      this.witel = witel;
      this.tro = tro;
      this.region = witel;
      this.area = tro;
   }

   public final String getName() {
      return this.name;
   }

   public final Region getTro() {
      return this.tro;
   }

   public final Region getWitel() {
      return this.witel;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Fields are checked in declaration order and the first mismatch returns false; the class is
    * final, so instanceof here is an exact type test.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BuildingEvent)) {
         return false;
      } else {
         if (!Checks.areEqual(this.id, ((BuildingEvent)other).id)) {
            return false;
         } else if (!Checks.areEqual(this.name, ((BuildingEvent)other).name)) {
            return false;
         } else if (!Checks.areEqual(this.witel, ((BuildingEvent)other).witel)) {
            return false;
         } else if (!Checks.areEqual(this.tro, ((BuildingEvent)other).tro)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Folds the four hashes with multiplier 31, each null field counting as 0: id 1 with the rest
    * null gives ((1*31+0)*31+0)*31+0 = 29791.
    */
   public int hashCode() {
      Integer idValue = this.id;
      int idHash;
      if (idValue == null) {
         idHash = 0;
      } else {
         idHash = idValue.hashCode();
      }
      String nameValue = this.name;
      int nameHash;
      if (nameValue == null) {
         nameHash = 0;
      } else {
         nameHash = nameValue.hashCode();
      }
      Region address = this.witel;
      int witelHash;
      if (address == null) {
         witelHash = 0;
      } else {
         witelHash = address.hashCode();
      }
      address = this.tro;
      int troHash = 0;
      if (address != null) {
         troHash = address.hashCode();
      }

      return ((idHash * 31 + nameHash) * 31 + witelHash) * 31 + troHash;
   }

   public String toString() {
      return "BuildingEvent(id=" + this.id + ", name=" + this.name + ", witel=" + this.witel + ", tro=" + this.tro + ")";
   }

   /**
    * A null parcel fails the "dest" check before anything is written. A null id is a lone 0;
    * otherwise LogUtil.writeIntWithFlag receives flag 1 and the value.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      Checks.checkParameterNotNull("dest", parcel);
      Integer idValue = this.id;
      if (idValue == null) {
         parcel.writeInt(0);
      } else {
         LogUtil.writeIntWithFlag(parcel, 1, idValue);
      }

      parcel.writeString(this.name);
      // Each region becomes a 0 marker when null, or 1 followed by the region's own fields written
      // inline with no class name, so the reading side must already know the type.
      Region address = this.witel;
      if (address == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         address.writeToParcel(parcel, flags);
      }

      address = this.tro;
      if (address == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         address.writeToParcel(parcel, flags);
      }
   }
}
