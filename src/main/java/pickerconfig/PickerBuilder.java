package pickerconfig;

import android.net.Uri;

import java.util.List;

/**
 * Image picker settings used by the camera button: which media the picker shows (IMAGE, VIDEO
 * or both), an optional sub-directory to save captures in, and the URIs selected when it opens.
 */
public final class PickerBuilder {
    public enum PickerMediaType {
        IMAGE,
        VIDEO,
        IMAGE_AND_VIDEO
    }

    public PickerMediaType mediaType = PickerMediaType.IMAGE;
    public String saveDirectory;
    public List<Uri> selectedUris;
}
