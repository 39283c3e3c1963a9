/*
 * Parcelable pair of an id and a name; equals, hashCode and toString use both, and writeToParcel
 * lays them out for the reader in the ParcelCreator built with 10.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.util.LogUtil;
import checks.Checks;

public final class EventType implements Parcelable {
   public static final Parcelable.Creator<EventType> CREATOR = new ParcelCreator(10);
   public final Integer id;
   public final String name;

   public EventType(Integer id, String name) {
      this.id = id;
      this.name = name;
   }

   public final String getName() {
      return this.name;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Both fields must match, and id is compared first.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EventType)) {
         return false;
      } else {
         if (!Checks.areEqual(this.id, ((EventType)other).id)) {
            return false;
         } else if (!Checks.areEqual(this.name, ((EventType)other).name)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Null fields count as 0: id 2 with a null name gives 2*31+0 = 62.
    */
   public int hashCode() {
      Integer idValue = this.id;
      int nameHash = 0;
      int idHash;
      if (idValue == null) {
         idHash = 0;
      } else {
         idHash = idValue.hashCode();
      }

      String nameValue = this.name;
      if (nameValue != null) {
         nameHash = nameValue.hashCode();
      }

      return idHash * 31 + nameHash;
   }

   public String toString() {
      return "EventType(id=" + this.id + ", name=" + this.name + ")";
   }

   /**
    * A null id is written as a single 0, otherwise handed to LogUtil.writeIntWithFlag with flag 1;
    * the name goes through writeString, which also accepts null.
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
   }
}
