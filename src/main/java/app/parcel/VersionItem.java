/*
 * Holds one version entry: an optional id, a name, an active flag, createdAt and updatedAt
 * strings, a build and a url. writeToParcel emits them in the fixed order that ParcelCreator kind
 * 0 reads back. PageResult writes its list of these entries by calling writeToParcel directly, so
 * the same layout also appears inline inside a PageResult parcel. Equality and hashing use all
 * seven fields, nulls included.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LogUtil;
import checks.Checks;
import util.StringUtils;

public final class VersionItem implements Parcelable {
    /**
     * Kind 0 reads a nullable id, the name, the active flag as an int, then createdAt, updatedAt,
     * build and url.
     */
    public static final Parcelable.Creator<VersionItem> CREATOR = new ParcelCreator(0);
    public final boolean active;
    public final String build;
    public final String createdAt;
    public final Integer itemId;
    public final String itemName;
    public final String updatedAt;
    public final String url;

    /**
     * Any reference argument may be null; writeToParcel writes a null id as a 0 marker and passes
     * null strings to writeString, which accepts them.
     */
    public VersionItem(Integer num, String str, boolean z, String str2, String str3, String str4, String str5) {
        this.itemId = num;
        this.itemName = str;
        this.active = z;
        this.createdAt = str2;
        this.updatedAt = str3;
        this.build = str4;
        this.url = str5;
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
        if (!(obj instanceof VersionItem)) {
            return false;
        }
        VersionItem itemCheckVersion = (VersionItem) obj;
        // Uses the same seven fields as hashCode, so objects that compare equal also hash equal.
        return Checks.areEqual(this.itemId, itemCheckVersion.itemId) && Checks.areEqual(this.itemName, itemCheckVersion.itemName) && this.active == itemCheckVersion.active && Checks.areEqual(this.createdAt, itemCheckVersion.createdAt) && Checks.areEqual(this.updatedAt, itemCheckVersion.updatedAt) && Checks.areEqual(this.build, itemCheckVersion.build) && Checks.areEqual(this.url, itemCheckVersion.url);
    }

    @Override
    public final int hashCode() {
        Integer num = this.itemId;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.itemName;
        // Boolean.hashCode gives 1231 for true and 1237 for false; with every other field null and
        // active true the result is 1231*31 = 38161, then three more *31 steps give 1136854351.
        int hashCode2 = (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + Boolean.hashCode(this.active)) * 31;
        String str2 = this.createdAt;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.updatedAt;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.build;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.url;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ItemCheckVersion(id=");
        sb.append(this.itemId);
        sb.append(", name=");
        sb.append(this.itemName);
        sb.append(", is_active=");
        sb.append(this.active);
        sb.append(", created_at=");
        sb.append(this.createdAt);
        sb.append(", updated_at=");
        sb.append(this.updatedAt);
        sb.append(", build=");
        sb.append(this.build);
        sb.append(", url=");
        return StringUtils.appendTail(sb, this.url, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameterIsNotNull("dest", parcel);
        Integer num = this.itemId;
        // A null id becomes a single 0; the kind-0 reader treats any nonzero marker as meaning the
        // id value follows.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            LogUtil.writeIntegerField(parcel, 1, num);
        }
        // The order of these writes is the wire format; reordering them without changing kind 0 in
        // ParcelCreator shifts every later field.
        parcel.writeString(this.itemName);
        // Written as 1 or 0; the reader maps any nonzero int to true.
        parcel.writeInt(this.active ? 1 : 0);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.updatedAt);
        parcel.writeString(this.build);
        parcel.writeString(this.url);
    }
}
