package camera;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * What the camera captures: the capture action, the file extension, the public directory, the
 * MIME type and the MediaStore collection the output goes into.
 */
public enum MediaType {
    IMAGE(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", "Pictures", "image/jpeg", MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    VIDEO(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", "Movies", "video/mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

    public final String action;
    public final String extension;
    public final String directory;
    public final String mimeType;
    public final Uri contentUri;

    MediaType(String action, String extension, String directory, String mimeType, Uri contentUri) {
        this.action = action;
        this.extension = extension;
        this.directory = directory;
        this.mimeType = mimeType;
        this.contentUri = contentUri;
    }
}
