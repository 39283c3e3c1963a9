/*
 * Serves two different screens with one class. For the active-tour screen, inflate builds an
 * instance through the private no-argument constructor and fills the tour fields by id lookup. For
 * the checkpoint form, the public constructor fills only the form fields. Fields are not final
 * because inflate assigns them after construction, and each instance sets only its own screen's
 * fields, leaving the rest null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.databinding.ProgressOverlayBinding;

import id.co.obvolor.mybirawasuperapps.dso_security.R;

/**
 * View binding of two screens. The active-tour screen (activity_start) is inflated with
 * inflate(LayoutInflater); the checkpoint form is bound through the 10-view constructor.
 */
public final class CheckpointBinding {
    // Active-tour screen
    public CoordinatorLayout startRoot;
    public RecyclerView recyclerView;
    public TextView buildingText;
    public TextView nameText;
    public TextView messagesText;
    public TextView witelText;
    public TextView sectorText;
    public TextView groupText;
    public TextView timeText;
    public View sosButton;
    public View checkoutButton;
    public View checkpointButton;
    public View checkpointView;
    public View headerLayout;
    public View extraLayout;
    public View sectionLayout;
    public View indoorLayout;
    public MapView mapView;
    public CardView checkpointCard;
    public TextView title;
    public View progressOverlay;
    /** The same loading overlay, bound, under the name StartActivityHandler reads. */
    public ProgressOverlayBinding overlay;
    public View locateButton;

    // Checkpoint form
    public ConstraintLayout root;
    public MaterialButton recordButton;
    public AppCompatButton submitButton;
    public MaterialCardView imageCard;
    public EditText descriptionInput;
    /** The same input under the name CheckpointClickListener reads. */
    public EditText notesInput;
    public ImageView imageView;
    public ImageView mapsIcon;
    public ProgressOverlayBinding includedBinding;
    public RelativeLayout sosLayout;
    public TextView textView;
    public TextView locationText;
    /** The address line under the name CheckpointResultCallback reads. */
    public TextView addressView;

    /**
     * Used only by inflate, which sets the fields afterwards.
     */
    private CheckpointBinding() {
    }

    public CheckpointBinding(ConstraintLayout root, MaterialButton recordButton, AppCompatButton submitButton,
                             MaterialCardView imageCard, EditText descriptionInput, ImageView imageView, ImageView mapsIcon,
                             ProgressOverlayBinding includedBinding, RelativeLayout sosLayout, TextView textView) {
        this.root = root;
        this.recordButton = recordButton;
        this.submitButton = submitButton;
        this.imageCard = imageCard;
        this.descriptionInput = descriptionInput;
        // descriptionInput and notesInput are one EditText. textView is likewise stored three
        // times, as textView, locationText and addressView.
        this.notesInput = descriptionInput;
        this.imageView = imageView;
        this.mapsIcon = mapsIcon;
        this.includedBinding = includedBinding;
        this.sosLayout = sosLayout;
        this.textView = textView;
        this.locationText = textView;
        this.addressView = textView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root sits in no view tree
     * until the caller adds it or sets it as the content view.
     */
    public static CheckpointBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_start, null, false);
        CheckpointBinding b = new CheckpointBinding();
        // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
        // ClassCastException here.
        b.startRoot = (CoordinatorLayout) view;
        // findViewById returns null for an id not found in this layout, which leaves that field
        // null rather than failing.
        b.recyclerView = view.findViewById(R.id.recyclerView);
        b.buildingText = view.findViewById(R.id.buildingText);
        b.nameText = view.findViewById(R.id.nameText);
        b.messagesText = view.findViewById(R.id.messagesText);
        b.witelText = view.findViewById(R.id.witelText);
        b.sectorText = view.findViewById(R.id.sectorText);
        b.groupText = view.findViewById(R.id.groupText);
        b.timeText = view.findViewById(R.id.timeText);
        // Field names differ from the ids: sosButton is button_shift, checkoutButton is
        // button_scan_qr and checkpointButton is button_ok_checkpoint.
        b.sosButton = view.findViewById(R.id.button_shift);
        b.checkoutButton = view.findViewById(R.id.button_scan_qr);
        b.checkpointButton = view.findViewById(R.id.button_ok_checkpoint);
        // checkpointView is the same view as checkpointButton.
        b.checkpointView = b.checkpointButton;
        b.headerLayout = view.findViewById(R.id.headerLayout);
        b.extraLayout = view.findViewById(R.id.extraLayout);
        b.sectionLayout = view.findViewById(R.id.sectionLayout);
        b.indoorLayout = view.findViewById(R.id.indoorLayout);
        b.mapView = view.findViewById(R.id.mapView);
        b.checkpointCard = view.findViewById(R.id.checkpointCard);
        b.title = view.findViewById(R.id.titleText);
        b.progressOverlay = view.findViewById(R.id.layoutLoading);
        // Binds the included loading layout so that overlay gives typed access to the views inside
        // progressOverlay. It must run after progressOverlay has been looked up.
        b.overlay = ProgressOverlayBinding.bind(b.progressOverlay);
        b.locateButton = view.findViewById(R.id.locateButton);
        return b;
    }

    /**
     * Returns startRoot, which only inflate sets. For an instance made by the form constructor
     * this is null, and the form's root is in root instead.
     */
    public CoordinatorLayout getRoot() {
        return startRoot;
    }
}
