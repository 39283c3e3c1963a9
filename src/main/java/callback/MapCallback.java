package callback;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationBarView;

import app.util.ObfuscatedHolder;
import listeners.BatchListener;
import listeners.EventListener;
import listeners.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared callback picked by kind. Permission kinds (8-16 feature hub, 27-29 onboarding): when the
 * request needs an explanation the reason dialog is shown for the denied permissions; when they are
 * denied for good the user is sent to the app settings; the final result (kind 9, feature hub) is
 * only logged. Kind 7: a tap on a checkpoint marker of the tour map keeps the map's default
 * handling (info window). Kind 17: reselecting the current bottom
 * navigation tab keeps it as it is.
 */
public final class MapCallback implements EventListener, BatchListener, ResultListener, NavigationBarView.OnItemReselectedListener,
        GoogleMap.OnMarkerClickListener {
    public final int kind;

    public MapCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDenied(g1_2 forwardScope, List list) {
        forwardScope.A(list);
    }

    @Override
    public void onRationale(ObfuscatedHolder explainScope, ArrayList arrayList) {
        explainScope.showPermissionRationale(arrayList);
    }

    @Override
    public void onResult(boolean allGranted, ArrayList granted, ArrayList denied) {
        android.util.Log.d("MapCallback", allGranted ? "All permissions are granted" : "These permissions are denied: " + denied);
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        return false;
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
    }
}
