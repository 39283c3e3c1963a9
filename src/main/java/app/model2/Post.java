package app.model2;

/** A group's post: its location (whose detail names the building) and a description. */
public final class Post {
    public LabelInfo location;
    public String description;

    public final LabelInfo getLocation() {
        return location;
    }

    public final String getDescription() {
        return description;
    }
}
