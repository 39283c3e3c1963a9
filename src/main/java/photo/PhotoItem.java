package photo;

import java.io.File;

/**
 * One tile of a report's photo grid: the photo's path and file, or the "add photo" tile
 * (isAddItem, with an empty path and no file).
 */
public final class PhotoItem {
    public final String path;
    public final File file;
    public final boolean isAddItem;
    /** The same path under the name the incident draft reads. */
    public final String uri;

    public PhotoItem(String path, File file, boolean isAddItem) {
        this.path = path;
        this.file = file;
        this.isAddItem = isAddItem;
        this.uri = path;
    }
}
