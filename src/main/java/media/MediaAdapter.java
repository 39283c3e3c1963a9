package media;

import java.util.ArrayList;
import java.util.List;

/** The media of the picker's selected album, in display order. */
public final class MediaAdapter {
    public final List<Media> items = new ArrayList<>();
}
