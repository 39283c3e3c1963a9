/*
 * Parcelable that pairs a version with a list, written as int field 1 and list field 2.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcelable.SafeParcelableBase;

import parcels.SafeParcelCreator;

import safeparcel.Http;

public final class ItemListParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new SafeParcelCreator(5);
    public final int version;
    public List items;

    public ItemListParcel(int version, List items) {
        this.version = version;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = Http.beginHeader(parcel, 20293);
        Http.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // items is not final, so the list written is whatever the field holds when writeToParcel
        // runs.
        Http.writeList(parcel, 2, this.items);
        Http.finishHeader(parcel, start);
    }
}
