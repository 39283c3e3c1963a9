package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row binding of the adjustment list (IncidentAdapter variant 0, layout item_adjustment
 * 0x7f0c0129): reject / approve buttons, the evidence photo as avatar, the action / approver / note
 * rows and their texts, each in the order of its id (0x7f0904ed is the time-ago text, as in the
 * incident detail). (The home tab's binding is app.binding.HomeLayoutBinding.)
 */
public final class HomeLayoutBinding {
    public final ConstraintLayout root;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final CircleImageView avatar;
    public final LinearLayout actionLayout;
    public final LinearLayout approverLayout;
    public final LinearLayout subtitleLayout;
    public final TextView approverName;
    public final TextView detailText;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;

    public HomeLayoutBinding(ConstraintLayout root, AppCompatButton firstButton, AppCompatButton secondButton,
            CircleImageView avatar, LinearLayout actionLayout, LinearLayout approverLayout, LinearLayout subtitleLayout,
            TextView approverName, TextView detailText, TextView timeText, TextView nameText, TextView statusText,
            TextView subtitleText, TextView titleText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.avatar = avatar;
        this.actionLayout = actionLayout;
        this.approverLayout = approverLayout;
        this.subtitleLayout = subtitleLayout;
        this.approverName = approverName;
        this.detailText = detailText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
