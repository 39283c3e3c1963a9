/*
 * A map fragment that lays a transparent TouchInterceptFrame over its own map view, sized to fill
 * it. Because the frame is the last child added, it is first in line for touches on the map.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.watermark.TouchInterceptFrame;

import com.google.android.gms.maps.SupportMapFragment;

public class CustomMapView extends SupportMapFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        // The super view is cast to ViewGroup below, so this relies on SupportMapFragment
        // returning a ViewGroup.
        View original = super.onCreateView(inflater, container, savedInstanceState);

        // requireActivity throws if the fragment is not attached, so the frame can only be built
        // while the fragment has its activity.
        TouchInterceptFrame mTouchView = new TouchInterceptFrame(CustomMapView.this, requireActivity());
        // A transparent background keeps the map visible beneath the overlay.
        mTouchView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Adding the created Custom Touch Layout over original layout
        ((ViewGroup) original).addView(mTouchView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return original;
    }
}
