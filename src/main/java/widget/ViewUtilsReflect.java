/*
 * Looks up a View method reflectively once, when the class loads, and publishes the result in a
 * static final field.
 */
package widget;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

/**
 * View.computeFitSystemWindows(Rect, Rect), looked up once; null where the platform lacks it.
 */
public final class ViewUtilsReflect {
    public static final Method computeFitSystemWindowsMethod;

    static {
        Method method = null;
        try {
            method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            // setAccessible lets the method be invoked from outside View even when it is not
            // public.
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            // Only a missing method is caught. The field is then null, and callers must check it.
            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
        }
        computeFitSystemWindowsMethod = method;
    }

    private ViewUtilsReflect() {
    }
}
