package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.databinding.ProgressOverlayBinding;

/**
 * View binding of the incident report screen (layout 0x7f0c00bc), filled by AddIncidentActivity.
 * textView shows the location, textView2 the building, textView3 the incident type, textView4 the
 * sector and textView5 the incident date-time; binding0 is the upload overlay.
 */
public final class AddIncidentBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnRecordVoice;
    public final AppCompatButton btnSubmit;
    public final EditText etDescription;
    public final ImageView ibGps;
    public final LinearLayout llPhotoButton;
    public final LinearLayout llVoiceButton;
    public final ProgressOverlayBinding binding0;
    public final ProgressBar progressBar;
    public final ProgressBar progressBar2;
    public final ProgressBar progressBar3;
    public final RecyclerView tbPhotoRecycler;
    /** The same photo list (IncidentPhotoSaver reads it under this name). */
    public final RecyclerView photoRecyclerView;
    public final TextView textView;
    public final TextView textView2;
    /** textView2 (the building) again, under the name AlbumLoader reads. */
    public final TextView buildingText;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    /** The same views under the names LocationResultCallback reads. */
    public final TextView locationText;
    public final AppCompatButton submitButton;
    /** The same views under the names SpinnerSelectionListener reads. */
    public final TextView tvBuilding;
    public final TextView tvIncidentType;
    public final TextView tvSector;
    /** The same upload overlay and location line under the names other callers read. */
    public final ProgressOverlayBinding layoutLoading;
    public final TextView tvLocation;
    /** The same views under the names IncidentClickListener and IncidentDraftSubmitter read. */
    public final EditText etNotes;
    public final TextView tvTimeIncident;
    public final TextView dateTimeText;
    public final TextView locationDetails;
    public final EditText complainantDetails;
    public final TextView statusDetails;
    public final TextView typeDisasters;
    public final TextView imageIncident;
    public final TextView voicePath;

    public AddIncidentBinding(ConstraintLayout root, MaterialButton btnRecordVoice, AppCompatButton btnSubmit, EditText etDescription,
            ImageView ibGps, LinearLayout llPhotoButton, LinearLayout llVoiceButton, ProgressOverlayBinding binding0,
            ProgressBar progressBar, ProgressBar progressBar2, ProgressBar progressBar3, RecyclerView tbPhotoRecycler,
            TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = root;
        this.btnRecordVoice = btnRecordVoice;
        this.btnSubmit = btnSubmit;
        this.etDescription = etDescription;
        this.ibGps = ibGps;
        this.llPhotoButton = llPhotoButton;
        this.llVoiceButton = llVoiceButton;
        this.binding0 = binding0;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.tbPhotoRecycler = tbPhotoRecycler;
        this.photoRecyclerView = tbPhotoRecycler;
        this.textView = textView;
        this.textView2 = textView2;
        this.buildingText = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.locationText = textView;
        this.submitButton = btnSubmit;
        this.tvBuilding = textView2;
        this.tvIncidentType = textView3;
        this.tvSector = textView4;
        this.layoutLoading = binding0;
        this.tvLocation = textView;
        this.etNotes = etDescription;
        this.tvTimeIncident = textView5;
        this.dateTimeText = textView5;
        this.locationDetails = textView;
        this.complainantDetails = etDescription;
        this.statusDetails = textView2;
        this.typeDisasters = textView4;
        this.imageIncident = textView3;
        this.voicePath = textView5;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
