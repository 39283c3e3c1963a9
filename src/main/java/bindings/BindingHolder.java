package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the splash layout: root, the two animated images and the title.
 */
public final class BindingHolder {
    public final ConstraintLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView titleText;

    public BindingHolder(ConstraintLayout root, ImageView firstImage, ImageView secondImage, TextView titleText, int kind) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }
}
