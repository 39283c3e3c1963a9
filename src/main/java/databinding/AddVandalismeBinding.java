/*
 * Holds the vandalism report's views, each under its layout-id name and, for several, under a
 * second role name as well. The constructor takes 25 views in a fixed order and stores every one.
 * The role fields then point at views already stored, so no view is found twice. A change made
 * through a role name is the same change seen through the id name.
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
 * View binding of the vandalism report (activity_add_vandalisme). Fields are named after the
 * layout ids; the report helpers read some views under their role names (building, sector and
 * incident-type pickers, date-time, location line, submit button, loading overlay).
 */
public final class AddVandalismeBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final AppCompatButton button1;
    public final EditText editText;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final EditText editText5;
    /** editText5 again, under the name CurrencyTextWatcher reads. */
    public final EditText amountInput;
    public final EditText editText6;
    public final EditText editText7;
    public final EditText editText8;
    public final EditText editText9;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout1;
    public final ProgressOverlayBinding bind;
    public final ProgressBar progressBar;
    public final ProgressBar progressBar2;
    public final ProgressBar progressBar3;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    // Role names
    public final AppCompatButton submitButton;
    public final TextView locationText;
    public final TextView buildingText;
    public final TextView buildingInput;
    public final TextView incidentTypeInput;
    public final TextView sectorInput;
    public final TextView dateTimeText;
    public final ProgressOverlayBinding loadingLayout;

    /**
     * All nine EditTexts and five TextViews are passed by position. Swapping two of the same type
     * compiles but puts the views in the wrong fields and hands the role names the wrong widgets.
     */
    public AddVandalismeBinding(ConstraintLayout root, MaterialButton button, AppCompatButton button1, EditText editText,
                                EditText editText2, EditText editText3, EditText editText4, EditText editText5,
                                EditText editText6, EditText editText7, EditText editText8, EditText editText9,
                                ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout1,
                                ProgressOverlayBinding bind, ProgressBar progressBar, ProgressBar progressBar2,
                                ProgressBar progressBar3, RecyclerView recyclerView, TextView textView, TextView textView1,
                                TextView textView2, TextView textView3, TextView textView4) {
        this.root = root;
        this.button = button;
        this.button1 = button1;
        this.editText = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        // amountInput is editText5 itself, so text set through either name is read through the
        // other.
        this.amountInput = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.editText9 = editText9;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.linearLayout1 = linearLayout1;
        this.bind = bind;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        // The submit button is button1, the AppCompatButton, not button, the MaterialButton.
        this.submitButton = button1;
        this.locationText = textView;
        // textView1 is stored as both buildingText and buildingInput. textView maps to
        // locationText, textView2 to incidentTypeInput, textView3 to sectorInput and textView4 to
        // dateTimeText.
        this.buildingText = textView1;
        this.buildingInput = textView1;
        this.incidentTypeInput = textView2;
        this.sectorInput = textView3;
        this.dateTimeText = textView4;
        // loadingLayout and bind are the same overlay binding. editText, editText2 to editText4,
        // editText6 to editText9, the image view, both linear layouts and the three progress bars
        // have no role name.
        this.loadingLayout = bind;
    }
}
