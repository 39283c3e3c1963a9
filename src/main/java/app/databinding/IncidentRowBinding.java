/*
 * Bundles the views of one incident list row, each set once in the constructor, with the root
 * exposed under two names. The class only stores what it is given: the code that builds it
 * supplies each button, the thumbnail frame and the texts, and row code then reads them by field.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Row binding of the incident list (ReportAdapter, layout 0x7f0c012e): location / pause /
 * place-type / play / respond buttons, the thumbnail stack and the location / notes / time /
 * title texts.
 */
public final class IncidentRowBinding {
    public final ConstraintLayout root;
    /** The root under the name ConstraintViewHolder reads. */
    public final ConstraintLayout container;
    public final MaterialButton locationButton;
    public final MaterialButton pauseButton;
    public final MaterialButton placeTypeButton;
    public final MaterialButton playButton;
    public final MaterialButton respondButton;
    public final FrameLayout imageContainer;
    public final TextView locationText;
    public final TextView notesText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Five MaterialButton and four TextView parameters come in a fixed order; a call with two of
     * them swapped still compiles but attaches each click handler or text to the wrong view.
     */
    public IncidentRowBinding(ConstraintLayout root, MaterialButton locationButton, MaterialButton pauseButton,
            MaterialButton placeTypeButton, MaterialButton playButton, MaterialButton respondButton,
            FrameLayout imageContainer, TextView locationText, TextView notesText, TextView timeText, TextView titleText) {
        this.root = root;
        // container gets the same object as root, so changes made through either name act on one
        // view, and the two can never differ.
        this.container = root;
        this.locationButton = locationButton;
        this.pauseButton = pauseButton;
        this.placeTypeButton = placeTypeButton;
        this.playButton = playButton;
        this.respondButton = respondButton;
        this.imageContainer = imageContainer;
        this.locationText = locationText;
        this.notesText = notesText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
