/*
 * Parcelable value for a checkpoint: an id, a name and the BuildingEvent it belongs to. equals,
 * hashCode, toString and writeToParcel all walk these three fields in the same order. The layout
 * writeToParcel produces must match the reader in the ParcelCreator built with 9.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.util.LogUtil;
import checks.Checks;

public final class Checkpoint implements Parcelable {
   public static final Parcelable.Creator<Checkpoint> CREATOR = new ParcelCreator(9);
   public final Integer id;
   public final String name;
   public final BuildingEvent building;

   public Checkpoint(Integer id, String name, BuildingEvent building) {
      this.id = id;
      this.name = name;
      this.building = building;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Checkpoint)) {
         return false;
      } else {
         if (!Checks.areEqual(this.id, ((Checkpoint)other).id)) {
            return false;
         } else if (!Checks.areEqual(this.name, ((Checkpoint)other).name)) {
            return false;
         } else if (!Checks.areEqual(this.building, ((Checkpoint)other).building)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Null fields count as 0 and the nested building adds its own hash: id 3 with name and building
    * null gives (3*31+0)*31+0 = 2883.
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
      BuildingEvent buildingValue = this.building;
      int buildingHash = 0;
      if (buildingValue != null) {
         buildingHash = buildingValue.hashCode();
      }

      return (idHash * 31 + nameHash) * 31 + buildingHash;
   }

   public String toString() {
      return "Checkpoint(id=" + this.id + ", name=" + this.name + ", building=" + this.building + ")";
   }

   /**
    * The id uses the same 0 or flag-1 scheme as BuildingEvent. The building follows a 0/1 marker
    * and is written inline by its own writeToParcel, so its fields sit directly inside this
    * parcel.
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
      BuildingEvent buildingValue = this.building;
      if (buildingValue == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         buildingValue.writeToParcel(parcel, flags);
      }
   }
}
