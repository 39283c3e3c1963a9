/*
 * Small view helpers that read a pixel dimension, resolve a color from a theme attribute or color
 * resource, resolve dialog text from resource ids, and set padding while keeping chosen sides.
 * Several take a mask whose set bits drop arguments back to their defaults before use.
 */
package app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import checks.Checks;

import app.overlay.BaseActivity;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ViewUtilsKt {
    /**
     * Converts the dimension resource i to whole pixels using the group's context resources.
     */
    public static int getPixelDimension(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        Checks.checkExpressionNotNull("context", context);
        return context.getResources().getDimensionPixelSize(i);
    }

    public static void setTextColorRes(TextView textView, BaseActivity baseActivity, Integer colorAttr) {
        int resolvedColor;
        Checks.checkParameterNotNull("context", baseActivity);
        // Mask 10 sets bits 2 and 8, dropping colorRes and fallback, so only the theme attribute
        // is read; a result of 0 leaves the current text color unchanged.
        if (textView != null && colorAttr != null && colorAttr != null && (resolvedColor = resolveColor(baseActivity, null, colorAttr, null, 10)) != 0) {
            textView.setTextColor(resolvedColor);
        }
    }

    // set bits in mask drop the matching argument: 2 colorRes, 4 colorAttr, 8 fallback
    public static int resolveColor(Context context, Integer colorRes, Integer colorAttr, Function0 fallback, int mask) {
        if ((mask & 2) != 0) {
            colorRes = null;
        }
        if ((mask & 4) != 0) {
            colorAttr = null;
        }
        if ((mask & 8) != 0) {
            fallback = null;
        }
        int resId;
        Checks.checkParameterNotNull("context", context);
        if (colorAttr != null) {
            // A theme attribute, when given, wins over colorRes, and the method returns from this
            // branch.
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{colorAttr.intValue()});
            try {
                int color = obtainStyledAttributes.getColor(0, 0);
                // An attribute that is missing or resolves to 0 reads as 0, and the fallback then
                // supplies the color.
                if (color == 0 && fallback != null) {
                    color = ((Number) fallback.invoke()).intValue();
                }
                return color;
            } finally {
                // The TypedArray is recycled even when the fallback throws.
                obtainStyledAttributes.recycle();
            }
        }
        if (colorRes != null) {
            resId = colorRes.intValue();
        } else {
            resId = 0;
        }
        return ContextCompat.getColor(context, resId);
    }

    // bit 4 of mask drops fallbackRes; the first non-zero resource id wins
    public static CharSequence resolveText(MaterialDialog sequenceItem, Integer textRes, Integer fallbackRes, int mask) {
        CharSequence text = null;
        if ((mask & 4) != 0) {
            fallbackRes = null;
        }
        // The dialog's window context supplies the resources for the lookup.
        Context baseActivity = sequenceItem.getWindowContext();
        Checks.checkParameterNotNull("context", baseActivity);
        int resourceId;
        if (textRes != null) {
            resourceId = textRes;
        } else if (fallbackRes != null) {
            resourceId = fallbackRes;
        } else {
            resourceId = 0;
        }
        // With no non-zero id the method returns null; for example, a null textRes with
        // fallbackRes dropped by mask 4 gives null.
        if (resourceId != 0) {
            text = baseActivity.getResources().getText(resourceId);
            Checks.checkExpressionNotNull("context.resources.getText(resourceId)", text);
        }
        return text;
    }

    // bits 2 and 8 of mask keep the view's current top and bottom padding
    public static void applyPadding(View view, int top, int bottom, int mask) {
        // Left and right always keep the view's current padding; only top and bottom can come from
        // the arguments.
        int left;
        if (view != null) {
            left = view.getPaddingLeft();
        } else {
            left = 0;
        }
        if ((mask & 2) != 0) {
            if (view != null) {
                top = view.getPaddingTop();
            } else {
                top = 0;
            }
        }
        int right;
        if (view != null) {
            right = view.getPaddingRight();
        } else {
            right = 0;
        }
        if ((mask & 8) != 0) {
            if (view != null) {
                bottom = view.getPaddingBottom();
            } else {
                bottom = 0;
            }
        }
        // Example: applyPadding(v, 16, 0, 8) keeps v's bottom and sets top to 16, calling
        // setPadding only if the top was not already 16; a null view sets nothing.
        if (view == null || left != view.getPaddingLeft() || top != view.getPaddingTop() || right != view.getPaddingRight() || bottom != view.getPaddingBottom()) {
            if (view != null) {
                view.setPadding(left, top, right, bottom);
            }
        }
    }
}
