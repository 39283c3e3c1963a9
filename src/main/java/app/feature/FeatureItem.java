package app.feature;

import java.util.ArrayList;

/** A feature / education card: title, images (the first is shown) and description; information items are ones. */
public class FeatureItem {
    public String title;
    public ArrayList images;
    public String description;

    public FeatureItem(String title, ArrayList images, String description) {
        this.title = title;
        this.images = images;
        this.description = description;
    }
}
