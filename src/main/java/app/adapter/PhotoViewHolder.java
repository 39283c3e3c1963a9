package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Photo tile of the incident-detail photo strip (layout 0x7f0c00a2): the card, its image, and the
 * title and delete views that this list hides.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView imageView;
    public final View hiddenView;
    public final View otherHiddenView;

    public PhotoViewHolder(View view) {
        super(view);
        this.container = view.findViewById(2131296505);
        this.imageView = (ImageView) view.findViewById(2131296790);
        this.hiddenView = view.findViewById(2131297573);
        this.otherHiddenView = view.findViewById(2131296467);
    }
}
