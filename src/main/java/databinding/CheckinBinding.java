/*
 * Holds the check-in screen's sixteen views and gives several of them extra names, so different
 * helpers can read the same widget. The constructor stores each parameter once under its own name,
 * then points the alias fields at those same objects. There is no lookup, copy or state beyond
 * these references.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import app.databinding.ProgressOverlayBinding;

/**
 * View binding of the check-in screen (activity layout 0x7f0c00c2), filled by CheckinActivity.
 */
public final class CheckinBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnCheckin;
    public final MaterialCardView cardPhoto;
    public final EditText etNote;
    public final ImageView imgPhoto;
    public final LinearLayout layoutIndoor;
    public final LinearLayout layoutKapok;
    /** Upload overlay (include of layout_loading). */
    public final ProgressOverlayBinding includeView;
    public final ProgressBar progressLabel;
    public final ProgressBar progressStatus;
    public final ProgressBar progressPanel;
    public final SwipeRefreshLayout swipeRefresh;
    /** Location / address line. */
    public final TextView tvHeader;
    /** Building picker (indoor guards). */
    public final TextView tvSelectIndoor;
    /** Sector picker. */
    public final TextView tvSelectArea;
    /** Shift information. */
    public final TextView tvInfo;
    /** The same views under the names LocationResultCallback reads. */
    public final TextView locationText;
    public final AppCompatButton submitButton;
    /** The same views under the names LocationPickListener reads. */
    public final TextView sectorText;
    public final TextView buildingText;
    /** The same views under the names CheckinDataHandler reads. */
    public final TextView shiftText;
    public final ProgressOverlayBinding progressLayout;
    public final TextView addressText;
    /** The same views under the names CheckinClickListener reads. */
    public final ProgressOverlayBinding loading;
    public final AppCompatButton checkinButton;
    public final EditText notesInput;

    /**
     * Parameters are taken by position. The four TextViews in particular must come in header,
     * indoor picker, area picker, info order, or every alias below points at the wrong view.
     */
    public CheckinBinding(ConstraintLayout rootView, AppCompatButton btnCheckin, MaterialCardView cardPhoto, EditText etNote,
            ImageView imgPhoto, LinearLayout layoutIndoor, LinearLayout layoutKapok, ProgressOverlayBinding includeView,
            ProgressBar progressLabel, ProgressBar progressStatus, ProgressBar progressPanel, SwipeRefreshLayout swipeRefresh,
            TextView tvHeader, TextView tvSelectIndoor, TextView tvSelectArea, TextView tvInfo) {
        this.rootView = rootView;
        this.btnCheckin = btnCheckin;
        this.cardPhoto = cardPhoto;
        this.etNote = etNote;
        this.imgPhoto = imgPhoto;
        this.layoutIndoor = layoutIndoor;
        this.layoutKapok = layoutKapok;
        this.includeView = includeView;
        this.progressLabel = progressLabel;
        this.progressStatus = progressStatus;
        this.progressPanel = progressPanel;
        this.swipeRefresh = swipeRefresh;
        this.tvHeader = tvHeader;
        this.tvSelectIndoor = tvSelectIndoor;
        this.tvSelectArea = tvSelectArea;
        this.tvInfo = tvInfo;
        // tvHeader is stored three times (tvHeader, locationText, addressText), so setting the
        // address through one name replaces the location shown through the others.
        this.locationText = tvHeader;
        // btnCheckin also appears as submitButton and checkinButton, so a listener or enabled
        // state set through one name applies to all three.
        this.submitButton = btnCheckin;
        this.sectorText = tvSelectArea;
        this.buildingText = tvSelectIndoor;
        this.shiftText = tvInfo;
        // includeView, progressLayout and loading are one overlay binding, so hiding it through
        // any name hides it for all.
        this.progressLayout = includeView;
        this.addressText = tvHeader;
        this.loading = includeView;
        this.checkinButton = btnCheckin;
        // etNote is also notesInput. cardPhoto, imgPhoto, both layouts, the three progress bars
        // and swipeRefresh have no second name.
        this.notesInput = etNote;
    }
}
