package adapter;

import java.util.ArrayList;
import java.util.List;

import media.Album;

/** The picker's album list. */
public final class AlbumAdapter {
    public final List<Album> items = new ArrayList<>();

    /** Replaces the albums (animate is not used: the list has no item animations). */
    public void submitList(List albums, boolean animate) {
        items.clear();
        items.addAll(albums);
    }
}
