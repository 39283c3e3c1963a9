package app.compat;

import android.text.Layout;
import android.widget.TextView;

/** Text calls that need a newer platform; callers check the API level first. */
public final class TextStyles {
    private TextStyles() {
    }

    /** Justifies the text between the view's edges. */
    public static void applyApi29(TextView textView) {
        textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    }
}
