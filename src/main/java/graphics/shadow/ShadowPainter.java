/*
 * Holds the paints and colors for drawing shadows. setColor derives three alpha variants of one
 * base color and applies the ambient variant to ambientPaint. The constructor starts from opaque
 * black, sets the spot paint to transparent, and builds a dithered fill paint plus a copy of it
 * for blurring.
 */
package graphics.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    /**
     * Both color arrays start all zero, and each has the same length as its positions array.
     */
    public static final int[] SHADOW_COLORS = new int[3];
    public static final float[] SHADOW_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final int[] SPOT_COLORS = new int[4];
    public static final float[] SPOT_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint ambientPaint;
    public int ambientAlpha;
    public final Paint shadowBlurPaint;
    public final Paint shadowPaint;
    public final Paint spotPaint;
    public final Path shadowPath = new Path();
    public int spotColor;
    public int spotAlpha;

    public ShadowPainter() {
        Paint paint = new Paint();
        this.spotPaint = paint;
        this.ambientPaint = new Paint();
        // -16777216 is 0xFF000000, opaque black. This call must come after ambientPaint is
        // created, because setColor writes to that paint.
        setColor(-16777216);
        paint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        Paint paint2 = new Paint(4);
        this.shadowPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        // The copy constructor carries over the fill style and the dither flag.
        this.shadowBlurPaint = new Paint(paint2);
    }

    public final void setColor(int color) {
        // setAlphaComponent keeps the RGB part and replaces alpha. For black, 68 gives 0x44000000,
        // 20 gives 0x14000000 and 0 gives full transparency.
        this.ambientAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.spotAlpha = ColorUtils.setAlphaComponent(color, 20);
        this.spotColor = ColorUtils.setAlphaComponent(color, 0);
        this.ambientPaint.setColor(this.ambientAlpha);
    }
}
