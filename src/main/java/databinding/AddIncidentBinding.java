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
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;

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
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
