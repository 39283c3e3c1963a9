// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps). The Maps library needs the
// Google Play services host program on a device, which Robolectric does not have, so the map
// classes the app uses are replaced by plain in-process ones that keep what is drawn.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A fragment that shows a plain empty view in place of the map and hands its GoogleMap to each
 * getMapAsync callback on the main thread, after the call returns (as the real one does).
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }
        mainHandler.post(() -> callback.onMapReady(map));
    }

    /** Stand-in extra for tests (not in the real API): the map this fragment hands out. */
    public GoogleMap getMap() {
        return map;
    }
}
