/*
 * Names a group and ties it to a Sector, with two public mutable references, post and detail, that
 * start null. equals, hashCode and toString use only name and sector. writeToParcel writes the
 * name, then sector, post and detail, each behind a 0/1 presence int; the post's location and
 * description are written inline rather than as a nested Parcelable.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;
import checks.Checks;

public final class Group implements Parcelable {
    /**
     * Android finds this CREATOR by name, and the reader must follow the order name, sector, post,
     * detail.
     */
    public static final Creator<Group> CREATOR = new ParcelableCreator(7);

    public final String name;

    public final Sector sector;

    public Group(String name, Sector sector) {
        this.name = name;
        this.sector = sector;
    }

    public final String getName() {
        return this.name;
    }

    public final Sector getSector() {
        return this.sector;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Group)) return false;
        Group other = (Group) o;
        if (!Checks.areEqual(this.name, other.name)) return false;
        if (!Checks.areEqual(this.sector, other.sector)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With a null name and a sector that hashes to 4 the result is 0×31 + 4 = 4, while a name
        // alone gives its hash times 31.
        int result = 0;
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.sector == null ? 0 : this.sector.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Group")
                .append('(').append("name=").append(this.name).append(", ")
                .append("sector=").append(this.sector)
                .append(')');

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNullParameter("dest", dest);
        // The name needs no flag, because Parcel.writeString records null itself.
        dest.writeString(this.name);
        if (this.sector == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.sector.writeToParcel(dest, flags);
        }
        // The post (its location with the same flag, then its description) and the detail follow.
        if (this.post == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeTypedObject(this.post.location, flags);
            dest.writeString(this.post.description);
        }
        dest.writeTypedObject(this.detail, flags);
    }

    // The group's post (location and description) and detail (label and description), read by
    // the home and checkpoint tabs (null unless the start data carries them).
    public Post post;
    /**
     * detail is written whole through writeTypedObject, so DetailRef must implement Parcelable;
     * post is written field by field and does not have to.
     */
    public DetailRef detail;

    public final Post getPost() {
        return post;
    }

    public final DetailRef getDetail() {
        return detail;
    }
}
