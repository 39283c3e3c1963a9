/*
 * The four image corners where a watermark can be placed.
 */
package app.watermark;

public enum WatermarkCorner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

    private WatermarkCorner() {
    }
}
