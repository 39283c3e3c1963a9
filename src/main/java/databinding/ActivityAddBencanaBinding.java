/*
 * Holds the views of the natural-disaster report under several names at once. The constructor
 * takes 23 views and copies many of them into two or three fields, so different helpers can read
 * the same widget under the name each one expects. Nothing is inflated or looked up here: the
 * caller passes every view already found, and each field keeps that reference for the binding's
 * life. Because fields alias one another, a change made through one name (text, visibility,
 * listener) shows through every other name of the same view.
 */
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
 * View binding of the natural-disaster report (activity_add_bencana_alam), built with the views in
 * the activity's lookup order. The screen and the report helpers read the same views under their
 * role names (pickers, inputs of the POST fields, progress bars, photo list, loading overlay).
 */
public final class ActivityAddBencanaBinding {
    public final ConstraintLayout root;
    public final MaterialButton recordButton;
    public final AppCompatButton submitButton;
    public final ImageView mapButton;
    public final LinearLayout indoorLayout;
    public final LinearLayout kapokLayout;
    public final ProgressOverlayBinding loadingBinding;
    /** The map button and the upload overlay under the names the activity and SubmitIncidentClickListener read. */
    public final ImageView mapIcon;
    public final ProgressOverlayBinding progressOverlay;
    public final RecyclerView photoRecycler;
    public final RecyclerView photoRecyclerView;

    // Inputs (activity names and POST-field names for the same views)
    public final EditText noteInput;
    public final EditText notesInput;
    public final EditText impactInput;
    public final EditText budgetEstimatesInput;
    public final EditText titleInput;
    public final EditText typeDisastersInput;
    public final EditText actionInput;
    public final EditText humanResourceInput;
    public final EditText lossInput;
    /** The loss field again, under the name CurrencyTextWatcher reads. */
    public final EditText amountInput;
    public final EditText insuranceClaimInput;
    public final EditText chronologyInput;
    public final EditText requiredLogisticsInput;
    public final EditText locationInput;
    public final EditText stoPlazaInput;

    // Progress bars of the pickers and of the submit
    public final ProgressBar categoryProgress;
    public final ProgressBar siteProgress;
    public final ProgressBar submitProgress;

    // Picker and status texts
    public final TextView locationText;
    public final TextView siteText;
    public final TextView buildingText;
    public final TextView categoryText;
    public final TextView typeText;
    public final TextView filterText;
    public final TextView sectorText;
    public final TextView dateText;
    public final TextView dateTimeText;
    public final TextView timeIncidentInput;

    /**
     * Parameter order must match the caller's lookup order, because most parameters share a type.
     * A swapped pair of EditTexts or TextViews still compiles but lands in the wrong fields.
     */
    public ActivityAddBencanaBinding(ConstraintLayout root, MaterialButton button, AppCompatButton button3,
                                     EditText editText, EditText editText2, EditText editText3, EditText editText4,
                                     EditText editText5, EditText editText6, EditText editText7, ImageView imageView,
                                     LinearLayout linearLayout, LinearLayout linearLayout2, ProgressOverlayBinding loading,
                                     ProgressBar progressBar, ProgressBar progressBar2, ProgressBar progressBar3,
                                     RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3,
                                     TextView textView4, TextView textView5) {
        this.root = root;
        this.recordButton = button;
        this.submitButton = button3;
        this.noteInput = editText;
        // noteInput and notesInput are one view. editText2, editText3, editText4, editText6 and
        // editText7 below are likewise each stored under two names.
        this.notesInput = editText;
        this.impactInput = editText2;
        this.budgetEstimatesInput = editText2;
        this.titleInput = editText3;
        this.typeDisastersInput = editText3;
        this.actionInput = editText4;
        this.humanResourceInput = editText4;
        // editText5 is stored three times, as lossInput, amountInput and insuranceClaimInput. Text
        // set through amountInput is the text read through lossInput and insuranceClaimInput.
        this.lossInput = editText5;
        this.amountInput = editText5;
        this.insuranceClaimInput = editText5;
        this.chronologyInput = editText6;
        this.requiredLogisticsInput = editText6;
        this.locationInput = editText7;
        this.stoPlazaInput = editText7;
        this.mapButton = imageView;
        this.indoorLayout = linearLayout;
        this.kapokLayout = linearLayout2;
        // loadingBinding and progressOverlay hold the same overlay binding.
        this.loadingBinding = loading;
        this.progressOverlay = loading;
        // This reads this.mapButton, so it has to stay after the mapButton assignment. Java
        // rejects reading a final field before it is definitely assigned.
        this.mapIcon = this.mapButton;
        // The three progress bars arrive in category, site, submit order, and each is stored once.
        this.categoryProgress = progressBar;
        this.siteProgress = progressBar2;
        this.submitProgress = progressBar3;
        // This is one photo list under two names.
        this.photoRecycler = recyclerView;
        this.photoRecyclerView = recyclerView;
        this.locationText = textView;
        this.siteText = textView2;
        // siteText and buildingText are both textView2, categoryText and typeText are both
        // textView3, and filterText and sectorText are both textView4.
        this.buildingText = textView2;
        this.categoryText = textView3;
        this.typeText = textView3;
        this.filterText = textView4;
        this.sectorText = textView4;
        // textView5 is stored three times: dateText, dateTimeText and timeIncidentInput are one
        // TextView, so timeIncidentInput is not an EditText.
        this.dateText = textView5;
        this.dateTimeText = textView5;
        this.timeIncidentInput = textView5;
    }
}
