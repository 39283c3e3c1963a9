package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreator;

import java.util.Objects;

/**
 * The "tour" of an active tour in the "start/me" payload: when it was created and last updated
 * ("yyyy-MM-dd HH:mm:ss" text as the backend sends it).
 */
public final class ProfileDate implements Parcelable {
    public static final Creator<ProfileDate> CREATOR = new ParcelableCreator(12);

    public final String createdAt;

    public final String updatedAt;
    /** createdAt under the name HomeDataHandler reads. */
    public final String date;

    public ProfileDate(String createdAt, String updatedAt) {
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.date = createdAt;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProfileDate)) return false;
        ProfileDate other = (ProfileDate) o;
        return Objects.equals(this.createdAt, other.createdAt) && Objects.equals(this.updatedAt, other.updatedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.createdAt, this.updatedAt);
    }

    @Override
    public String toString() {
        return "Tour(created_at=" + this.createdAt + ", updated_at=" + this.updatedAt + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
    }
}
