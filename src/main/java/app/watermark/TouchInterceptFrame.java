package app.watermark;

import android.content.Context;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import id.co.obvolor.mybirawasuperapps.dso_security.utils.CustomMapView;

public final class TouchInterceptFrame extends FrameLayout {
    public final CustomMapView mapView;

    public TouchInterceptFrame(CustomMapView mapView, Context baseActivity) {
        super(baseActivity);
        this.mapView = mapView;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        CustomMapView mapView = this.mapView;
        // Compares the raw getAction value with ACTION_DOWN (0) and ACTION_UP (1). Pointer actions
        // carrying an index never match, and every other action takes FrameLayout's usual
        // dispatch, as these two do once the map view is checked (the map has no touch listener).
        if (action == 0) {
            mapView.getClass();
        }
        else if (action == 1) {
            mapView.getClass();
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
