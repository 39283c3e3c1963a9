/*
 * Keeps the views of one draft list row in final fields, each set once from the constructor
 * arguments. It inflates and searches nothing, so the caller fixes which view each field holds.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Row binding of the draft list (IncidentAdapter variant 1, layout 0x7f0c012d): delete icon,
 * thumbnail and the building / detail / note / time / type texts.
 */
public final class ReportItemBinding {
    public final ConstraintLayout root;
    public final ImageView actionButton;
    public final ImageView imageView;
    public final TextView buildingText;
    public final TextView detailText;
    public final TextView noteText;
    public final TextView timeText;
    public final TextView typeText;

    /**
     * Two ImageViews and five TextViews are passed by position; another order still compiles but
     * shows each image or text in the wrong view.
     */
    public ReportItemBinding(ConstraintLayout root, ImageView actionButton, ImageView imageView, TextView buildingText,
            TextView detailText, TextView noteText, TextView timeText, TextView typeText) {
        this.root = root;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.buildingText = buildingText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.timeText = timeText;
        this.typeText = typeText;
    }
}
