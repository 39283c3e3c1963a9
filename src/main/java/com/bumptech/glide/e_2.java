/*
 * Gathers small unrelated static helpers with abstract instance hooks for subclasses. The helpers
 * cover URI and view checks, view-tree lookups, log tags, lenient string formatting, seeded random
 * setup, array-slice comparison and printing, bitmap watermarking and an EGL texture-size probe.
 * The static methods share no state and read only their arguments and platform services such as
 * system resources, Log and EGL. P is the instance entry point: it runs the abstract Q and turns
 * failures into a NullPointerException. s and R work as a pair: s wraps a throwable in a Failure,
 * and R rethrows it from such a value.
 */
package com.bumptech.glide;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;

import androidx.navigation.NavController;

import kotlin.collections.CollectionsKt;
import errors.RuntimeRemoteFailure;
import checks.Checks;
import nodes.Descriptor;
import nodes.Node;
import nodes.Tree;
import io.reactivex.Observer;
import random.XorShiftRandom;
import ranges.IntProgression;
import ranges.IntProgressionIterator;
import ranges.IntRange;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.Result.Failure;
import scene.Attribute;
import scene.Scene;
import scene.State;
import kotlin.text.StringsKt;
import app.watermark.WatermarkCorner;
import app.watermark.WatermarkOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class e_2 {
    /**
     * True only for a non-null URI with scheme "content" and authority "media"; null yields false
     * rather than throwing.
     */
    public static boolean B(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Compares against 1, which is View.LAYOUT_DIRECTION_RTL, so the result is true for
     * right-to-left configurations.
     */
    public static final boolean C(ViewGroup viewGroup) {
        Resources resources = viewGroup.getResources();
        Checks.checkExpressionValueIsNotNull("resources", resources);
        Configuration configuration = resources.getConfiguration();
        Checks.checkExpressionValueIsNotNull("resources.configuration", configuration);
        return configuration.getLayoutDirection() == 1;
    }

    /**
     * A Button counts as visible only if it is VISIBLE and its trimmed text is non-empty, so a
     * blank-labelled button reads as hidden. Any other view is judged by visibility alone, and
     * INVISIBLE and GONE both give false.
     */
    public static final boolean D(View view) {
        Checks.checkParameterIsNotNull("$this$isVisible", view);
        if (view instanceof Button) {
            Button button = (Button) view;
            if (button.getVisibility() != 0) {
                return false;
            }
            CharSequence text = button.getText();
            Checks.checkExpressionValueIsNotNull("this.text", text);
            return StringsKt.trim(text).length() != 0;
        }
        return view.getVisibility() == 0;
    }

    /**
     * Overridable defaults that return 0 or do nothing; the abstract methods that follow have no
     * default and must be supplied by every concrete subclass.
     */
    public int A() {
        return 0;
    }
    public int z(View view) {
        return 0;
    }
    public void E(int edgeFlags, int pointerId) {
    }
    public void F() {
    }
    public void G(View view, int pointerId) {
    }
    public abstract int q(View view, int position);
    public abstract int r(View view, int position);
    public abstract void H(int state);
    public abstract void I(View view, int left, int top);
    public abstract void J(View view, float velocityX, float velocityY);
    public abstract boolean T(View view, int pointerId);

    /**
     * Runs Q and lets a NullPointerException from it pass through unchanged. A fatal error is
     * rethrown by throwIfFatal. Any other throwable is first reported to RxJavaPlugins, then
     * rethrown as a NullPointerException with the original as cause, so callers see only that one
     * exception type.
     */
    public void P(Observer observer) {
        try {
            Q(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable throwable) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(throwable);
            RxJavaPlugins.onError(throwable);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(throwable);
            throw nullPointerException;
        }
    }

    public abstract void Q(Observer observer);

    public abstract void K(Node node, Node node2);

    public abstract void U(Object first, Object second);

    public abstract void L(Attribute attribute, Attribute attribute2);

    public abstract void M(Node node, Thread thread);

    public abstract void N(Attribute attribute, Thread thread);

    public abstract boolean k(Tree tree, Object expected, Object update);

    public abstract boolean i(Tree tree, Descriptor expected, Descriptor update);

    public abstract boolean n(Scene scene, Attribute expected, Attribute update);

    public abstract boolean l(Scene scene, Object expected, Object update);

    public abstract boolean m(Tree tree, Node expected, Node update);

    public abstract boolean j(Scene scene, State expected, State update);

    /**
     * Nulls the slots from fromIndex inclusive to toIndex exclusive. The call does nothing when
     * fromIndex >= toIndex, and it throws if the range exceeds the array.
     */
    public static final void O(int fromIndex, int toIndex, Object[] array) {
        Checks.checkNotNullParameter("<this>", array);
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    /**
     * Ordinary values return silently; a Failure has its stored exception thrown unchecked, so
     * checked exceptions escape without being declared.
     */
    public static final void R(Object value) {
        if (value instanceof Failure) {
            throw sneakyThrow(((Failure) value).exception);
        }
    }

    /**
     * Scales by the system display density and truncates toward zero; for example, 10 dp at
     * density 2.625 gives 26.25, which becomes 26.
     */
    public static final int S(int dp) {
        Resources system = Resources.getSystem();
        Checks.checkExpressionValueIsNotNull("Resources.getSystem()", system);
        return (int) (dp * system.getDisplayMetrics().density);
    }

    // Substitutes each "%s" in order; arguments left over are appended in square brackets.
    public static String V(String template, Object... args) {
        // First turns each argument into a String in place, so the caller's array is overwritten.
        // Null becomes "null", and a toString that throws is logged and replaced by a "<Class@hash
        // threw ExceptionClass>" marker instead of failing the call.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String description = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + description, e);
                    text = "<" + description + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = text;
        }
        // Sized as 16 characters per argument plus the template length to cut down on regrowth.
        StringBuilder sb = new StringBuilder((args.length * 16) + template.length());
        int argIndex = 0;
        int start = 0;
        int length;
        // Stops when arguments run out or no "%s" remains. Trace: template "a %s b %s" with
        // arguments 1, 2, 3 gives "a 1 b 2" and leaves argIndex at 2. Placeholders without an
        // argument stay literally in the text.
        while (true) {
            length = args.length;
            if (argIndex >= length) {
                break;
            }
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            sb.append(template, start, indexOf);
            sb.append(args[argIndex]);
            start = indexOf + 2;
            argIndex++;
        }
        sb.append(template, start, template.length());
        // Leftover arguments are kept rather than dropped; the example above ends as "a 1 b 2
        // [3]".
        if (argIndex < length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                sb.append(", ");
                sb.append(args[rest]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    // Seeds the generator from the two halves of the long and discards its first 64 outputs.
    public static final XorShiftRandom d(long seed) {
        int low = (int) seed;
        int high = (int) (seed >> 32);
        // The lower 32 bits go to state0 and the upper 32 bits to state1. state4 is the bitwise
        // complement of the lower half, and state5 mixes both halves by shifting and XOR.
        XorShiftRandom xorShiftRandom = new XorShiftRandom();
        xorShiftRandom.state0 = low;
        xorShiftRandom.state1 = high;
        xorShiftRandom.state2 = 0;
        xorShiftRandom.state3 = 0;
        int inverted = ~low;
        xorShiftRandom.state4 = inverted;
        xorShiftRandom.state5 = (low << 10) ^ (high >>> 4);
        if ((low | high | inverted) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        }
        for (int i = 0; i < 64; i++) {
            xorShiftRandom.next();
        }
        return xorShiftRandom;
    }

    /**
     * Checks whether array[offset] through array[offset + length - 1] match the list element by
     * element using Checks.areEqual. A size mismatch returns false before any element is read.
     */
    public static final boolean e(Object[] array, int offset, int length, List list) {
        if (length != list.size()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!Checks.areEqual(array[offset + i], list.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Renders the slice as "[a, b, c]". An element that is the collection itself prints as "(this
     * Collection)", so a self-containing collection is not rendered through its own toString. The
     * builder is presized at three characters per element plus the brackets.
     */
    public static final String f(Object[] array, int offset, int length, java.util.Collection collection) {
        StringBuilder sb = new StringBuilder((length * 3) + 2);
        sb.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object element = array[offset + i];
            if (element == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(element);
            }
        }
        sb.append("]");
        String result = sb.toString();
        Checks.checkNotNullExpressionValue("toString(...)", result);
        return result;
    }

    public static Bitmap g(Bitmap bitmap, String watermarkText, WatermarkOptions watermarkOptions) {
        Checks.checkNotNullParameter("watermarkText", watermarkText);
        // Draws on a mutable copy, so the input bitmap is left untouched.
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        Canvas canvas = new Canvas(copy);
        Paint paint = new Paint(5);
        WatermarkCorner watermarkCorner = watermarkOptions.corner;
        int ordinal = watermarkCorner.ordinal();
        Paint.Align align = Paint.Align.LEFT;
        // Corner ordinals 0 and 2 use left alignment and 1 and 3 right alignment; any other
        // ordinal throws. The same split sets x below.
        if (ordinal != 0 && ordinal != 2) {
            if (ordinal != 1 && ordinal != 3) {
                throw new RuntimeRemoteFailure(5);
            }
            align = Paint.Align.RIGHT;
        }
        paint.setTextAlign(align);
        // Text size and padding both scale with the bitmap width, so a 1000 px wide image with a
        // ratio of 0.05 gets 50 px text.
        paint.setTextSize(copy.getWidth() * watermarkOptions.textSizeToWidthRatio);
        paint.setColor(watermarkOptions.textColor);
        Integer shadowColor = watermarkOptions.shadowColor;
        if (shadowColor != null) {
            // The shadow blur is a tenth of the text size, with a fixed 3 px offset down and to
            // the right.
            paint.setShadowLayer(paint.getTextSize() / 10, 3.0f, 3.0f, shadowColor.intValue());
        }
        paint.setTypeface(watermarkOptions.typeface);
        float padding = copy.getWidth() * watermarkOptions.paddingToWidthRatio;
        List lines = StringsKt.split(watermarkText, new String[]{"\n"}, false, 0);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        int ordinal2 = watermarkCorner.ordinal();
        float x;
        if (ordinal2 == 0 || ordinal2 == 2) {
            x = padding;
        } else if (ordinal2 == 1 || ordinal2 == 3) {
            // With right alignment, x is where each line ends, so the text finishes one padding in
            // from the right edge.
            x = canvasWidth - padding;
        } else {
            throw new RuntimeRemoteFailure(5);
        }
        int ordinal3 = watermarkCorner.ordinal();
        float y;
        // Ordinals 0 and 1 anchor at the top and 2 and 3 at the bottom.
        if (ordinal3 != 0 && ordinal3 != 1) {
            if (ordinal3 == 2 || ordinal3 == 3) {
                // Bottom corners: move up so that every line fits above the padding.
                y = canvasHeight - padding - paint.getTextSize() * (lines.size() - 1);
            } else {
                throw new RuntimeRemoteFailure(5);
            }
        } else {
            Rect rect = new Rect();
            String firstLine = (String) lines.get(0);
            paint.getTextBounds(firstLine, 0, firstLine.length(), rect);
            // The top corners offset the first baseline by the first line's measured height, so
            // that line's glyphs begin below the top padding.
            y = rect.height() + padding;
        }
        PointF pointF = new PointF(x, y);
        Iterator it = lines.iterator();
        int i = 0;
        while (it.hasNext()) {
            // Each line sits one text size below the previous one, measured from the anchor
            // baseline.
            canvas.drawText((String) it.next(), pointF.x, pointF.y + (paint.getTextSize() * i), paint);
            i++;
        }
        return copy;
    }

    /**
     * Formats the message only when the derived tag is loggable at DEBUG, so disabled logging
     * skips the String.format cost.
     */
    public static void t(String tag, String format, Object arg) {
        String logTag = y(tag);
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    /**
     * Logs the message and exception only when the derived tag is loggable at ERROR.
     */
    public static void u(String tag, String message, Exception exception) {
        String logTag = y(tag);
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, message, exception);
        }
    }

    /**
     * Requires strictly increasing zoom levels, so equal minimum and medium values throw just as a
     * reversed pair does.
     */
    public static void o(float minimumZoom, float mediumZoom, float maximumZoom) {
        if (minimumZoom >= mediumZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (mediumZoom >= maximumZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    // Tags are limited to 23 characters before API 26.
    public static String y(String tag) {
        if (Build.VERSION.SDK_INT >= 26) {
            return "TRuntime.".concat(tag);
        }
        // Example: tag "ImageDecoderWorker" becomes the 27-character
        // "TRuntime.ImageDecoderWorker", which is cut to its first 23 characters.
        String prefixed = "TRuntime.".concat(tag);
        if (prefixed.length() <= 23) {
            return prefixed;
        }
        return prefixed.substring(0, 23);
    }

    /**
     * Returns the direct children in index order, and an empty list when there are none.
     */
    public static final ArrayList p(ViewGroup viewGroup) {
        IntProgression intProgression;
        int childCount = viewGroup.getChildCount();
        if (childCount <= Integer.MIN_VALUE) {
            intProgression = IntRange.EMPTY;
        } else {
            intProgression = new IntRange(0, childCount - 1, 1);
        }
        ArrayList arrayList = new ArrayList(childCount);
        Iterator iterator = intProgression.iterator();
        // Steps the progression iterator by hand over the child indices.
        while (((IntProgressionIterator) iterator).hasNext) {
            IntProgressionIterator progressionIterator = (IntProgressionIterator) iterator;
            int index = progressionIterator.next;
            if (index == progressionIterator.finalElement) {
                if (!progressionIterator.hasNext) {
                    throw new NoSuchElementException();
                }
                progressionIterator.hasNext = false;
            } else {
                progressionIterator.next = progressionIterator.step + index;
            }
            arrayList.add(viewGroup.getChildAt(index));
        }
        return arrayList;
    }

    /**
     * Pairs with R: the Failure built here makes R rethrow this throwable.
     */
    public static final Failure s(Throwable throwable) {
        Checks.checkNotNullParameter("exception", throwable);
        return new Failure(throwable);
    }

    /**
     * Searches only inside each child's subtree in child order and returns the first match, so the
     * view itself is never tested. A view that is not a ViewGroup gives null.
     */
    public static View v(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            View findViewById = childAt.findViewById(id);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    /**
     * Walks from the view up through its View parents. The tag may hold the NavController directly
     * or in a WeakReference, and a cleared reference counts as absent so the search moves on to
     * the parent. If no ancestor has one, the method throws.
     */
    public static NavController w(View view) {
        NavController navController;
        View current = view;
        while (current != null) {
            Object tag = current.getTag(2131297016);
            if (tag instanceof WeakReference) {
                navController = (NavController) ((WeakReference) tag).get();
            } else if (tag instanceof NavController) {
                navController = (NavController) tag;
            } else {
                navController = null;
            }
            if (navController != null) {
                return navController;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    // Creates a throwaway pbuffer context to read the maximum texture size (GL_MAX_TEXTURE_SIZE).
    public static int x() {
        EGLDisplay eglDisplay = EGL14.eglGetDisplay(0);
        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        int[] configAttributes = {12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344};
        EGLConfig[] eglConfigs = new EGLConfig[1];
        int[] configCount = new int[1];
        EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, eglConfigs, 0, 1, configCount, 0);
        // Returns 0 without creating a surface or context when no config matches.
        if (configCount[0] == 0) {
            return 0;
        }
        EGLConfig eglConfig = eglConfigs[0];
        // A 64 by 64 pbuffer gives the context a current surface without needing a window.
        EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, new int[]{EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE}, 0);
        EGLContext eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        int[] maxTextureSize = new int[1];
        GLES20.glGetIntegerv(3379, maxTextureSize, 0);
        EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
        // Unbinds the context before destroying the surface and context, then terminates the
        // display.
        EGL14.eglMakeCurrent(eglDisplay, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(eglDisplay, eglSurface);
        EGL14.eglDestroyContext(eglDisplay, eglContext);
        EGL14.eglTerminate(eglDisplay);
        return maxTextureSize[0];
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
