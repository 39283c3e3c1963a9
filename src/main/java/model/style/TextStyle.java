/*
 * Mutable set of text drawing settings. Every field starts at its Java default, so text, style and
 * boundingBox start out null.
 */
package model.style;

import android.graphics.Paint;

public final class TextStyle {
    public CoordinatePair boundingBox;
    public float shadowRadius;
    public float shadowDx;
    public int strokeWidth;
    public int shadowColor;
    public Paint.Style style;
    public String text;
    public float padding;
    public int textAlign;
    public int textColor;
    public double textSize;
}
