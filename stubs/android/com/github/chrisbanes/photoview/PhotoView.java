// Stand-in for com.github.chrisbanes:PhotoView (com.github.chrisbanes.photoview.PhotoView), which is
// not served: an ImageView that zooms with a pinch and toggles 1x/2.5x on double tap.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(scale > 1f ? 1f : 2.5f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /**
     * This stub clamps the scale to between 1x and 5x. The real PhotoView throws
     * IllegalArgumentException for a scale outside its minimum and maximum, which default to 1x
     * and 3x.
     */
    public void setScale(float newScale, float focusX, float focusY) {
        float clamped = Math.max(1f, Math.min(newScale, 5f));
        if (scale == 1f) {
            zoom.set(getImageMatrix());
        }
        zoom.postScale(clamped / scale, clamped / scale, focusX, focusY);
        scale = clamped;
        if (scale == 1f) {
            zoom.reset();
        }
        setImageMatrix(zoom);
        setScaleType(scale == 1f ? ScaleType.FIT_CENTER : ScaleType.MATRIX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
