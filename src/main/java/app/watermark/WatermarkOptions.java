/*
 * Value object for watermark drawing settings: a corner, text size and padding ratios, a text
 * color, an optional shadow color and a typeface. The only constructor fixes every field except
 * the typeface. equals, hashCode and toString each cover all six fields.
 */
package app.watermark;

import android.graphics.Typeface;

import checks.Checks;

public final class WatermarkOptions {
    public final WatermarkCorner corner;
    public final float textSizeToWidthRatio;
    public final float paddingToWidthRatio;
    public final int textColor;
    public final Integer shadowColor;
    public final Typeface typeface;

    public WatermarkOptions(Typeface typeface) {
        WatermarkCorner bottomRight = WatermarkCorner.BOTTOM_RIGHT;
        // As an ARGB int, -1 is 0xFFFFFFFF, opaque white.
        Integer white = -1;
        corner = bottomRight;
        textSizeToWidthRatio = 0.04f;
        paddingToWidthRatio = 0.03f;
        // As an ARGB int, -16776961 is 0xFF0000FF, opaque blue.
        textColor = -16776961;
        shadowColor = white;
        this.typeface = typeface;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof WatermarkOptions) {
            WatermarkOptions other = (WatermarkOptions) obj;
            // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, which
            // == does not. This keeps equals consistent with Float.hashCode.
            return corner == other.corner && Float.compare(textSizeToWidthRatio, other.textSizeToWidthRatio) == 0 && Float.compare(paddingToWidthRatio, other.paddingToWidthRatio) == 0 && textColor == other.textColor && Checks.areEqual(shadowColor, other.shadowColor) && Checks.areEqual(typeface, other.typeface);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds the hash with a multiply-by-31 chain in field order. A null shadow color or
        // typeface adds 0. The corner is never null, since the constructor always sets it.
        int cornerHash = corner.hashCode();
        int result = cornerHash * 31;
        int textSizeHash = Float.hashCode(textSizeToWidthRatio);
        result = (result + textSizeHash) * 31;
        int paddingHash = Float.hashCode(paddingToWidthRatio);
        result = (result + paddingHash) * 31;
        int textColorHash = Integer.hashCode(textColor);
        result = (result + textColorHash) * 31;
        int shadowHash = (shadowColor == null ? 0 : shadowColor.hashCode());
        result = (result + shadowHash) * 31;
        int typefaceHash = (typeface != null ? typeface.hashCode() : 0);
        return result + typefaceHash;
    }

    @Override
    public final String toString() {
        return ("WatermarkOptions(corner=" + corner + ", textSizeToWidthRatio=" + textSizeToWidthRatio + ", paddingToWidthRatio=" + paddingToWidthRatio + ", textColor=" + textColor + ", shadowColor=" + shadowColor + ", typeface=" + typeface + ")");
    }
}
