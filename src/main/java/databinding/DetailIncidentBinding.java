/*
 * Holds the incident detail screen's views, which arrive through one 39-argument constructor and
 * are stored field by field. Most views are kept once under their own name. Three get a second
 * name for the helpers that read them: the respond button, the respond-note input and the address
 * line. There is no lookup, inflation or copying here, only references to the caller's views.
 */
package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the incident detail screen (activity_detail_incident); loadingOverlay is the
 * included loading layout's binding.
 */
public final class DetailIncidentBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnVoiceNote;
    public final AppCompatButton btnRespond;
    public final AppCompatButton btnUpdate;
    public final CardView cardDisaster;
    public final CardView cardVandalism;
    public final EditText etRespondNote;
    /** The same views under the names IncidentDialogClickListener reads. */
    public final AppCompatButton layoutLoading;
    public final EditText etNote;
    public final LinearLayout layoutTimeIncident;
    public final h1_2 loadingOverlay;
    public final LinearLayout layoutRespond;
    public final LinearLayout layoutRespondAction;
    public final ProgressBar progressBar;
    public final RecyclerView rvImages;
    public final ScrollView scrollView;
    public final TextView tvNotes;
    public final TextView tvTimeAgo;
    public final TextView tvTimeIncident;
    public final TextView tvBudgetEstimates;
    public final TextView tvTypeAlpro;
    public final TextView tvTypeDisasters;
    public final TextView tvCapacity;
    public final TextView tvLoss;
    public final TextView tvInsuranceClaim;
    public final TextView tvAddress;
    public final TextView tvRequiredLogistics;
    public final TextView tvLocationDetails;
    public final TextView tvUnit;
    public final TextView tvComplainantDetails;
    public final TextView tvHumanResourceArrangements;
    public final TextView tvRespondName;
    public final TextView tvRespondNote;
    public final TextView tvStatusDetails;
    public final TextView tvDisasterStoPlaza;
    public final TextView tvVandalStoPlaza;
    public final TextView tvUpdatedAt;
    public final TextView tvEventType;
    public final TextView tvLocationLabel;
    public final TextView tvLocationValue;
    public final TextView tvTitle;
    /** The address line under the name DetailIncidentResultCallback reads. */
    public final TextView addressView;

    /**
     * Twenty-five TextViews in a row are matched by position only. The order here has to match the
     * caller's, because a swap compiles and silently shows one value in another's slot.
     */
    public DetailIncidentBinding(ConstraintLayout root, MaterialButton btnVoiceNote, AppCompatButton btnRespond, AppCompatButton btnUpdate, CardView cardDisaster, CardView cardVandalism, EditText etRespondNote, LinearLayout layoutTimeIncident, h1_2 loadingOverlay, LinearLayout layoutRespond, LinearLayout layoutRespondAction, ProgressBar progressBar, RecyclerView rvImages, ScrollView scrollView, TextView tvNotes, TextView tvTimeAgo, TextView tvTimeIncident, TextView tvBudgetEstimates, TextView tvTypeAlpro, TextView tvTypeDisasters, TextView tvCapacity, TextView tvLoss, TextView tvInsuranceClaim, TextView tvAddress, TextView tvRequiredLogistics, TextView tvLocationDetails, TextView tvUnit, TextView tvComplainantDetails, TextView tvHumanResourceArrangements, TextView tvRespondName, TextView tvRespondNote, TextView tvStatusDetails, TextView tvDisasterStoPlaza, TextView tvVandalStoPlaza, TextView tvUpdatedAt, TextView tvEventType, TextView tvLocationLabel, TextView tvLocationValue, TextView tvTitle) {
        this.root = root;
        this.btnVoiceNote = btnVoiceNote;
        this.btnRespond = btnRespond;
        this.btnUpdate = btnUpdate;
        this.cardDisaster = cardDisaster;
        this.cardVandalism = cardVandalism;
        this.etRespondNote = etRespondNote;
        // layoutLoading is btnRespond, an AppCompatButton. Anything a caller does through
        // layoutLoading (visibility, enabled state, listener) therefore acts on the respond
        // button.
        this.layoutLoading = btnRespond;
        // etNote is etRespondNote, so text read through either name comes from the same
        // respond-note input.
        this.etNote = etRespondNote;
        this.layoutTimeIncident = layoutTimeIncident;
        // Stored as passed; nothing in this class reads it.
        this.loadingOverlay = loadingOverlay;
        this.layoutRespond = layoutRespond;
        this.layoutRespondAction = layoutRespondAction;
        this.progressBar = progressBar;
        this.rvImages = rvImages;
        this.scrollView = scrollView;
        this.tvNotes = tvNotes;
        this.tvTimeAgo = tvTimeAgo;
        this.tvTimeIncident = tvTimeIncident;
        this.tvBudgetEstimates = tvBudgetEstimates;
        this.tvTypeAlpro = tvTypeAlpro;
        this.tvTypeDisasters = tvTypeDisasters;
        this.tvCapacity = tvCapacity;
        this.tvLoss = tvLoss;
        this.tvInsuranceClaim = tvInsuranceClaim;
        this.tvAddress = tvAddress;
        this.tvRequiredLogistics = tvRequiredLogistics;
        this.tvLocationDetails = tvLocationDetails;
        this.tvUnit = tvUnit;
        this.tvComplainantDetails = tvComplainantDetails;
        this.tvHumanResourceArrangements = tvHumanResourceArrangements;
        this.tvRespondName = tvRespondName;
        this.tvRespondNote = tvRespondNote;
        this.tvStatusDetails = tvStatusDetails;
        // The disaster and vandalism STO/plaza lines are two separate views, each held only under
        // its own name.
        this.tvDisasterStoPlaza = tvDisasterStoPlaza;
        this.tvVandalStoPlaza = tvVandalStoPlaza;
        this.tvUpdatedAt = tvUpdatedAt;
        this.tvEventType = tvEventType;
        this.tvLocationLabel = tvLocationLabel;
        this.tvLocationValue = tvLocationValue;
        this.tvTitle = tvTitle;
        // addressView is tvAddress itself, so text set through either field shows on the one view.
        this.addressView = tvAddress;
    }
}
