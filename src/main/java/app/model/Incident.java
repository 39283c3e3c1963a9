/*
 * Parcelable page of results: the page number, the items on it, the last page number and a total
 * count. The items sit in a raw ArrayList, so nothing checks their type until writeToParcel casts
 * each one to Parcelable. The reader in the ParcelCreator built with 11 must follow the same
 * layout that writeToParcel writes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.util.LogUtil;
import checks.Checks;

import java.util.ArrayList;
import java.util.Iterator;

public final class Incident implements Parcelable {
   public static final Parcelable.Creator<Incident> CREATOR = new ParcelCreator(11);
   public final Integer currentPage;
   /**
    * Element type is unchecked; every element must be Parcelable or parceling throws
    * ClassCastException.
    */
   public final ArrayList data;
   public final Integer lastPage;
   public final Integer total;

   public Incident(Integer currentPage, ArrayList data, Integer lastPage, Integer total) {
      this.currentPage = currentPage;
      this.data = data;
      this.lastPage = lastPage;
      this.total = total;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Incident)) {
         return false;
      } else {
         if (!Checks.areEqual(this.currentPage, ((Incident)other).currentPage)) {
            return false;
         } else if (!Checks.areEqual(this.data, ((Incident)other).data)) {
            return false;
         } else if (!Checks.areEqual(this.lastPage, ((Incident)other).lastPage)) {
            return false;
         } else if (!Checks.areEqual(this.total, ((Incident)other).total)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Null fields count as 0. The list's hash is taken from its elements and their positions, so
    * reordering the same items changes the result.
    */
   public int hashCode() {
      Integer value = this.currentPage;
      int totalHash = 0;
      int currentPageHash;
      if (value == null) {
         currentPageHash = 0;
      } else {
         currentPageHash = value.hashCode();
      }

      ArrayList dataList = this.data;
      int dataHash;
      if (dataList == null) {
         dataHash = 0;
      } else {
         dataHash = dataList.hashCode();
      }

      value = this.lastPage;
      int lastPageHash;
      if (value == null) {
         lastPageHash = 0;
      } else {
         lastPageHash = value.hashCode();
      }

      value = this.total;
      if (value != null) {
         totalHash = value.hashCode();
      }

      return ((currentPageHash * 31 + dataHash) * 31 + lastPageHash) * 31 + totalHash;
   }

   /**
    * Labels use snake_case spellings of the field names rather than the Java names.
    */
   public String toString() {
      return "Incident(current_page=" + this.currentPage + ", data=" + this.data + ", last_page=" + this.lastPage + ", total=" + this.total + ")";
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Checks.checkParameterNotNull("dest", parcel);
      // Integers share one scheme: a lone 0 for null, otherwise LogUtil.writeIntWithFlag with flag
      // 1.
      Integer value = this.currentPage;
      if (value == null) {
         parcel.writeInt(0);
      } else {
         LogUtil.writeIntWithFlag(parcel, 1, value);
      }

      // A null list is a single 0. Otherwise the output is 1, then the size, then each item
      // through writeParcelable, which stores each item's class name ahead of its fields.
      ArrayList dataList = this.data;
      if (dataList == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeInt(dataList.size());
         Iterator iterator = dataList.iterator();

         while(iterator.hasNext()) {
            Parcelable item = (Parcelable)iterator.next();
            parcel.writeParcelable(item, flags);
         }
      }

      value = this.lastPage;
      if (value == null) {
         parcel.writeInt(0);
      } else {
         LogUtil.writeIntWithFlag(parcel, 1, value);
      }

      value = this.total;
      if (value == null) {
         parcel.writeInt(0);
      } else {
         LogUtil.writeIntWithFlag(parcel, 1, value);
      }
   }
}
