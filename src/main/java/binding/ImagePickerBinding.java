package binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The image picker screen's views: the loading overlay is shown while loading is set; the album
 * drawer, the selected-media bottom bar and the media content area; albumOpened is whether the
 * album drop-down is open.
 */
public final class ImagePickerBinding {
    public final View root;
    public final View loadingView;
    public DrawerLayout drawerLayout;
    public Section bottomBar;
    public Section content;
    public boolean albumOpened;

    /** An included part of the screen: its root view and the container inside it. */
    public static final class Section {
        public final View root;
        public final View container;

        public Section(View root, View container) {
            this.root = root;
            this.container = container;
        }
    }

    public ImagePickerBinding(View root, View loadingView) {
        this.root = root;
        this.loadingView = loadingView;
    }

    public void setLoading(boolean loading) {
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public void setAlbumOpened(boolean albumOpened) {
        this.albumOpened = albumOpened;
    }
}
