/*
 * Carries a current page, a last page, a total and a list of VersionItem entries, and flattens
 * them into an Android Parcel that ParcelCreator kind 30 rebuilds. writeToParcel must keep the
 * field order that reader expects: currentPage, the list, lastPage, then total. Equality and
 * hashing cover all four fields, nulls included.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LogUtil;
import checks.Checks;

import java.util.ArrayList;
import java.util.Iterator;

public final class PageResult implements Parcelable {
    /**
     * Kind 30 selects the ParcelCreator branch whose reads follow writeToParcel's order.
     */
    public static final Parcelable.Creator<PageResult> CREATOR = new ParcelCreator(30);
    public final Integer currentPage;
    public final ArrayList data;
    public final Integer lastPage;
    public final Integer total;

    /**
     * Any argument may be null; writeToParcel encodes each null as a single 0 marker.
     */
    public PageResult(Integer num, ArrayList arrayList, Integer num2, Integer num3) {
        this.currentPage = num;
        this.data = arrayList;
        this.lastPage = num2;
        this.total = num3;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageResult)) {
            return false;
        }
        PageResult pageResult = (PageResult) obj;
        return Checks.areEqual(this.currentPage, pageResult.currentPage) && Checks.areEqual(this.data, pageResult.data) && Checks.areEqual(this.lastPage, pageResult.lastPage) && Checks.areEqual(this.total, pageResult.total);
    }

    @Override
    public final int hashCode() {
        Integer num = this.currentPage;
        int i = 0;
        // Standard 31-multiplier hash with null counted as 0; for example currentPage 1, null
        // data, lastPage 2 and total 3 give ((1*31+0)*31+2)*31+3 = 29856.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        ArrayList arrayList = this.data;
        int hashCode2 = (hashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        Integer num2 = this.lastPage;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.total;
        if (num3 != null) {
            i = num3.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        return "CheckVersion(current_page=" + this.currentPage + ", data=" + this.data + ", last_page=" + this.lastPage + ", total=" + this.total + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameterIsNotNull("dest", parcel);
        Integer num = this.currentPage;
        // A null Integer is written as one 0; the kind-30 reader treats any nonzero marker as
        // meaning a value int follows.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            LogUtil.writeIntegerField(parcel, 1, num);
        }
        ArrayList arrayList = this.data;
        if (arrayList == null) {
            parcel.writeInt(0);
        } else {
            // Layout is marker 1, element count, then each element's fields inline with no class
            // name, so every element must be a VersionItem or the cast throws ClassCastException.
            parcel.writeInt(1);
            parcel.writeInt(arrayList.size());
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((VersionItem) it.next()).writeToParcel(parcel, i);
            }
        }
        Integer num2 = this.lastPage;
        if (num2 == null) {
            parcel.writeInt(0);
        } else {
            LogUtil.writeIntegerField(parcel, 1, num2);
        }
        Integer num3 = this.total;
        if (num3 == null) {
            parcel.writeInt(0);
        } else {
            LogUtil.writeIntegerField(parcel, 1, num3);
        }
    }
}
