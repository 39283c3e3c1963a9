package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * View holder of two screens. SOS: root, back button, send button (actionView, also btnSubmit),
 * loading overlay binding, location text (userlocation). Drafts: root, delete-all icon, empty view,
 * loading overlay, list (contentView) in its container (listContainer).
 */
public final class ProfileLoadCallback {
    public final Object root;
    public final Object singleButton;
    public final Object actionView;
    public final Object emptyView;
    public final Object loadingOverlay;
    public final Object contentView;
    public final View btnSubmit;
    public final TextView userlocation;
    /** SOS screen: the same views under the names LocationResultCallback reads. */
    public final Object locationText;
    public final Object submitButton;
    /** Drafts screen: the same views under the names DraftDataObserver reads. */
    public final Object emptyLayout;
    public final Object listContainer;
    public final Object recyclerView;

    public ProfileLoadCallback(Object root, Object singleButton, Object third, Object loadingOverlay, Object fifth) {
        this.root = root;
        this.singleButton = singleButton;
        this.actionView = third;
        this.emptyView = third;
        this.loadingOverlay = loadingOverlay;
        this.contentView = fifth;
        this.btnSubmit = third instanceof View ? (View) third : null;
        this.userlocation = fifth instanceof TextView ? (TextView) fifth : null;
        this.locationText = this.userlocation;
        this.submitButton = this.btnSubmit;
        this.emptyLayout = third;
        this.listContainer = fifth instanceof View ? ((View) fifth).getParent() : null;
        this.recyclerView = fifth;
    }
}
