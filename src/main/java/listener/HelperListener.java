package listener;

import androidx.recyclerview.widget.RecyclerView;

/** Appearing / persisting item animation callbacks of a RecyclerView layout pass. */
public interface HelperListener {
    void animateAppearance(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
            RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

    void animatePersistence(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
            RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
}
