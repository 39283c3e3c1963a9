/*
 * Builds Toast objects through one private helper, toast, which every public method calls with a
 * context, a text and a duration. None of the public methods shows the toast or changes its look;
 * they differ only in name and argument order. A duration the caller passes is handed to
 * Toast.makeText unchanged, so a value other than the two Toast constants is passed on as it is.
 */
package toast;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

/**
 * The app's toasts: every helper makes a plain Toast of the text for the given duration
 * (0 = Toast.LENGTH_SHORT, 1 = Toast.LENGTH_LONG); the caller shows it. The helpers exist in two
 * argument orders, (duration, context, text) and (context, text, duration).
 */
public final class ToastHelper {

    /** Type face of the toast text. */
    public static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    /**
     * Private constructor: the class holds only static helpers.
     */
    private ToastHelper() {
    }

    /**
     * The single place a Toast is built. Each public overload reorders its arguments into
     * (context, text, duration) before calling it.
     */
    private static Toast toast(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    /**
     * The duration-first overloads start here. For example, create(Toast.LENGTH_LONG, ctx,
     * "Saved") makes the same toast as create(ctx, "Saved", Toast.LENGTH_LONG).
     */
    public static Toast create(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    public static Toast make(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    public static Toast makeAlert(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    public static Toast makeErrorText(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    public static Toast makeMessage(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    public static Toast makeText(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    public static Toast makeTextWithFlag(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    public static Toast makeTextWithGravity(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    public static Toast makeToast(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    public static Toast makeWarning(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    public static Toast makeWithType(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    /** type: 1 error, 3 success (the look only); a short toast. */
    public static Toast createTyped(int type, Context context, CharSequence text) {
        return toast(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast success(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    public static Toast successToast(int duration, Context context, CharSequence text) {
        return toast(context, text, duration);
    }

    /**
     * The context-first overloads build the same toast as the duration-first ones. create, make
     * and makeText exist in both orders, and Java tells them apart by where the int sits.
     */
    public static Toast create(Context context, CharSequence text, int duration) {
        return toast(context, text, duration);
    }

    public static Toast error(Context context, CharSequence text, int duration) {
        return toast(context, text, duration);
    }

    public static Toast errorToast(Context context, CharSequence text, int duration) {
        return toast(context, text, duration);
    }

    public static Toast make(Context context, CharSequence text, int duration) {
        return toast(context, text, duration);
    }

    public static Toast makeError(Context context, CharSequence text, int duration) {
        return toast(context, text, duration);
    }

    public static Toast warning(Context context, CharSequence text, int duration) {
        return toast(context, text, duration);
    }

    /**
     * Has the same parameter order as Toast.makeText, so a call to it reads like the platform call
     * but still goes through toast.
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return toast(context, text, duration);
    }

    /** Toast with an icon and colours chosen by the caller; shown as a plain toast of the text. */
    public static Toast makeText(Context context, CharSequence text, Drawable icon, int tintColor, int textColor, int duration) {
        return toast(context, text, duration);
    }
}
