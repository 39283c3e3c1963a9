// Stand-in for com.google.android.gms.maps.MapView (play-services-maps). The Maps library needs the
// Google Play services host program on a device, which Robolectric does not have, so the map
// classes the app uses are replaced by plain in-process ones that keep what is drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain empty view in place of the map. The host forwards its lifecycle (onCreate, onResume…);
 * getMapAsync hands the GoogleMap to the callback on the main thread, after the call returns.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }
        mainHandler.post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Stand-in extra for tests (not in the real API): the map this view hands out. */
    public GoogleMap getMap() {
        return map;
    }
}
