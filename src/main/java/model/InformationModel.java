/*
 * Carries one information card between screens by writing its title, description and image list
 * into a Parcel and rebuilding it through CREATOR, reading in the same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.feature.FeatureItem;

import java.util.ArrayList;

/**
 * One information item shown by DetailInformationActivity (extra "dataInformation"): title,
 * description and image URLs. It is the feature hub's information card (FeatureItem) too.
 */
public final class InformationModel extends FeatureItem implements Parcelable {

    public InformationModel(String title, String description, ArrayList<String> images) {
        // The superclass takes the images before the description, the reverse of this
        // constructor's order.
        super(title, images, description);
    }

    public static final Parcelable.Creator<InformationModel> CREATOR = new Parcelable.Creator<InformationModel>() {
        @Override
        public InformationModel createFromParcel(Parcel in) {
            // Reads must follow the order used by writeToParcel (title, description, images);
            // swapping the two string reads would silently exchange title and description.
            String title = in.readString();
            String description = in.readString();
            ArrayList<String> images = in.createStringArrayList();
            return new InformationModel(title, description, images);
        }

        @Override
        public InformationModel[] newArray(int size) {
            return new InformationModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag mask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(description);
        out.writeStringList(images);
    }
}
