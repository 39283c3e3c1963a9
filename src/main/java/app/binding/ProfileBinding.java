package app.binding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of the profile tab (fragment_profile): change-password, feature and logout buttons,
 * name / email / phone fields, avatar, SOS layout, change-photo text and version text.
 */
public final class ProfileBinding {
    public AppCompatButton button;
    public AppCompatButton button1;
    public AppCompatButton button2;
    public EditText text;
    public EditText text1;
    public EditText text2;
    public CircleImageView avatar;
    public RelativeLayout layout;
    public TextView view2;
    public TextView version;
}
