/*
 * Holds the file path of one picked media item, read back through getPath.
 */
package media;

/**
 * A picked media file.
 */
public final class SelectedImage {
    private final String path;

    public SelectedImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
