/*
 * Sets up the Google Map on StartActivity once the Maps SDK hands it over through onMapReady.
 * Every variant first stores the map in the activity's googleMap field and installs a
 * MapCallback(7) marker listener, then applies its settings through that field. Variant 0 makes
 * the map static, with zoom controls, scroll gestures and the toolbar off, and places the camera
 * at zoom 20 over a building taken from the activity's dataIntent. Every other variant turns those
 * three controls on and then calls enableMyLocation and startLocationUpdates on the activity.
 * googleMap is the only activity field this class writes.
 */
package app.checkin.flow;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.model2.AccessBuilding;
import app.model2.Building;
import app.model2.DataStartMe;
import app.model2.Me;
import app.util.ObfuscatedHolder;
import callback.MapCallback;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;
import checks.Checks;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each call overwrites googleMap with the map it receives, so the last map to become ready is the
 * one the activity keeps.
 */
public final class MapReadyListener implements OnMapReadyCallback {
    /**
     * 0 selects the static building view; 1 to 4 and any other value run the identical interactive
     * setup.
     */
    public final int variant;
    public final StartActivity activity;

    public MapReadyListener(StartActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    /**
     * The parameter is the map being made ready; it is stored first so that every later step reads
     * it back from googleMap.
     */
    @Override // callbacks.MapReadyCallback
    public final void onMapReady(GoogleMap obfuscatedHolder) {
        Object latitudeEntry;
        String latitude;
        Object longitudeEntry;
        String longitude;
        switch (this.variant) {
            case 0:
                StartActivity startActivity = this.activity;
                // Assigned before any setting is changed, because each setting is applied through
                // googleMap rather than through the parameter.
                startActivity.googleMap = obfuscatedHolder;
                // All variants install the same marker listener, MapCallback(7).
                obfuscatedHolder.setOnMarkerClickListener(new MapCallback(7));
                GoogleMap obfuscatedHolder2 = startActivity.googleMap;
                if (obfuscatedHolder2 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                // Zoom buttons, scroll gestures and the toolbar are switched off, so the user
                // cannot pan away from the building the camera is placed on below.
                obfuscatedHolder2.getUiSettings().setZoomControlsEnabled(false);
                GoogleMap obfuscatedHolder3 = startActivity.googleMap;
                if (obfuscatedHolder3 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder3.getUiSettings().setScrollGesturesEnabled(false);
                GoogleMap obfuscatedHolder4 = startActivity.googleMap;
                if (obfuscatedHolder4 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder4.getUiSettings().setMapToolbarEnabled(false);
                // dataIntent must be set before the map is ready; if it is null, either read of it
                // ends in Checks.throwUninitializedPropertyAccessException("dataIntent").
                DataStartMe dataStartMe3 = startActivity.dataIntent;
                if (dataStartMe3 != null) {
                    // Only the first Me in the list is used; an empty list makes get(0) throw
                    // IndexOutOfBoundsException.
                    ArrayList arrayList = dataStartMe3.me;
                    Checks.checkNotNull(arrayList);
                    Iterator it = ((Me) arrayList.get(0)).accessBuilding.iterator();
                    // first building whose latitude is not the text "null"
                    while (true) {
                        if (!it.hasNext()) {
                            // If no entry qualifies, including when the accessBuilding list is
                            // empty, latitudeEntry stays null.
                            latitudeEntry = null;
                            break;
                        }
                        latitudeEntry = it.next();
                        Building building = ((AccessBuilding) latitudeEntry).building;
                        // An entry whose building is null also stops the scan, since a null
                        // latitude is not equal to "null"; that entry then yields a null latitude
                        // below.
                        if (!Checks.areEqual(building != null ? building.latitude : null, "null")) {
                            break;
                        }
                    }
                    AccessBuilding accessBuilding = (AccessBuilding) latitudeEntry;
                    Building latitudeBuilding;
                    if (accessBuilding != null && (latitudeBuilding = accessBuilding.building) != null) {
                        latitude = latitudeBuilding.latitude;
                    } else {
                        latitude = null;
                    }
                    // A null latitude from either case is handed to Checks.checkNotNull before it
                    // can reach parseDouble.
                    Checks.checkNotNull(latitude);
                    // Text such as "-6.2" parses to -6.2; text that is not a decimal number throws
                    // NumberFormatException.
                    double parseDouble = Double.parseDouble(latitude);
                    DataStartMe dataStartMe4 = startActivity.dataIntent;
                    if (dataStartMe4 != null) {
                        ArrayList arrayList2 = dataStartMe4.me;
                        Checks.checkNotNull(arrayList2);
                        // This scan uses the same latitude test as the first, so it stops on the
                        // same entry and the longitude comes from the building that supplied the
                        // latitude.
                        Iterator it2 = ((Me) arrayList2.get(0)).accessBuilding.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                longitudeEntry = null;
                                break;
                            }
                            longitudeEntry = it2.next();
                            Building building = ((AccessBuilding) longitudeEntry).building;
                            if (!Checks.areEqual(building != null ? building.latitude : null, "null")) {
                                break;
                            }
                        }
                        AccessBuilding accessBuilding2 = (AccessBuilding) longitudeEntry;
                        Building longitudeBuilding;
                        // The same null cases as for the latitude apply here.
                        if (accessBuilding2 != null && (longitudeBuilding = accessBuilding2.building) != null) {
                            longitude = longitudeBuilding.longitude;
                        } else {
                            longitude = null;
                        }
                        // Checked the same way as the latitude before parsing.
                        Checks.checkNotNull(longitude);
                        // LatLng clamps latitude to -90..90 and normalises longitude into
                        // -180..180, so out-of-range stored values move the camera rather than
                        // failing.
                        LatLng latLng = new LatLng(parseDouble, Double.parseDouble(longitude));
                        // getClass() throws NullPointerException if cameraFactory is null; the
                        // camera update itself comes from the static CameraUpdateFactory.
                        startActivity.cameraFactory.getClass();
                        // CameraPosition takes target, zoom, tilt and bearing: zoom 20 is a close,
                        // building-level view, and tilt 0 with bearing 0 looks straight down with
                        // north up.
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 20.0f, 0.0f, 0.0f));
                        GoogleMap obfuscatedHolder5 = startActivity.googleMap;
                        if (obfuscatedHolder5 != null) {
                            // moveCamera jumps without animation, so the static map appears
                            // already centred on the building.
                            obfuscatedHolder5.moveCamera(cameraUpdate);
                            return;
                        } else {
                            Checks.throwUninitializedPropertyAccessException("googleMap");
                            throw null;
                        }
                    }
                    // Reached when the second read of dataIntent finds it null.
                    Checks.throwUninitializedPropertyAccessException("dataIntent");
                    throw null;
                }
                // Reached when the first read of dataIntent finds it null.
                Checks.throwUninitializedPropertyAccessException("dataIntent");
                throw null;
            // Cases 1, 2, 3, 4 and default are identical: controls on, then location display and
            // updates started.
            case 1:
                StartActivity startActivity2 = this.activity;
                // As in case 0, the map is stored before settings are applied through googleMap.
                startActivity2.googleMap = obfuscatedHolder;
                obfuscatedHolder.setOnMarkerClickListener(new MapCallback(7));
                GoogleMap obfuscatedHolder6 = startActivity2.googleMap;
                if (obfuscatedHolder6 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                // Zoom controls, scroll gestures and the toolbar are enabled before any location
                // work starts.
                obfuscatedHolder6.getUiSettings().setZoomControlsEnabled(true);
                GoogleMap obfuscatedHolder7 = startActivity2.googleMap;
                if (obfuscatedHolder7 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder7.getUiSettings().setScrollGesturesEnabled(true);
                GoogleMap obfuscatedHolder8 = startActivity2.googleMap;
                if (obfuscatedHolder8 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder8.getUiSettings().setMapToolbarEnabled(true);
                // Both calls come after googleMap holds this map; enableMyLocation runs before
                // startLocationUpdates in every interactive branch.
                startActivity2.enableMyLocation();
                startActivity2.startLocationUpdates();
                return;
            // Same setup as case 1.
            case 2:
                StartActivity startActivity3 = this.activity;
                startActivity3.googleMap = obfuscatedHolder;
                obfuscatedHolder.setOnMarkerClickListener(new MapCallback(7));
                GoogleMap obfuscatedHolder9 = startActivity3.googleMap;
                if (obfuscatedHolder9 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder9.getUiSettings().setZoomControlsEnabled(true);
                GoogleMap obfuscatedHolder10 = startActivity3.googleMap;
                if (obfuscatedHolder10 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder10.getUiSettings().setScrollGesturesEnabled(true);
                GoogleMap obfuscatedHolder11 = startActivity3.googleMap;
                if (obfuscatedHolder11 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder11.getUiSettings().setMapToolbarEnabled(true);
                startActivity3.enableMyLocation();
                startActivity3.startLocationUpdates();
                return;
            // Same setup as case 1; only the variant number differs.
            case 3:
                StartActivity startActivity4 = this.activity;
                startActivity4.googleMap = obfuscatedHolder;
                obfuscatedHolder.setOnMarkerClickListener(new MapCallback(7));
                GoogleMap obfuscatedHolder12 = startActivity4.googleMap;
                if (obfuscatedHolder12 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder12.getUiSettings().setZoomControlsEnabled(true);
                GoogleMap obfuscatedHolder13 = startActivity4.googleMap;
                if (obfuscatedHolder13 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder13.getUiSettings().setScrollGesturesEnabled(true);
                GoogleMap obfuscatedHolder14 = startActivity4.googleMap;
                if (obfuscatedHolder14 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder14.getUiSettings().setMapToolbarEnabled(true);
                startActivity4.enableMyLocation();
                startActivity4.startLocationUpdates();
                return;
            // Same setup as case 1; only the variant number differs.
            case 4:
                StartActivity startActivity5 = this.activity;
                startActivity5.googleMap = obfuscatedHolder;
                obfuscatedHolder.setOnMarkerClickListener(new MapCallback(7));
                GoogleMap obfuscatedHolder15 = startActivity5.googleMap;
                if (obfuscatedHolder15 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder15.getUiSettings().setZoomControlsEnabled(true);
                GoogleMap obfuscatedHolder16 = startActivity5.googleMap;
                if (obfuscatedHolder16 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder16.getUiSettings().setScrollGesturesEnabled(true);
                GoogleMap obfuscatedHolder17 = startActivity5.googleMap;
                if (obfuscatedHolder17 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder17.getUiSettings().setMapToolbarEnabled(true);
                startActivity5.enableMyLocation();
                startActivity5.startLocationUpdates();
                return;
            // Any variant not listed, negative values included, gets the same interactive setup as
            // case 1.
            default:
                StartActivity startActivity6 = this.activity;
                startActivity6.googleMap = obfuscatedHolder;
                obfuscatedHolder.setOnMarkerClickListener(new MapCallback(7));
                GoogleMap obfuscatedHolder18 = startActivity6.googleMap;
                if (obfuscatedHolder18 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder18.getUiSettings().setZoomControlsEnabled(true);
                GoogleMap obfuscatedHolder19 = startActivity6.googleMap;
                if (obfuscatedHolder19 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder19.getUiSettings().setScrollGesturesEnabled(true);
                GoogleMap obfuscatedHolder20 = startActivity6.googleMap;
                if (obfuscatedHolder20 == null) {
                    Checks.throwUninitializedPropertyAccessException("googleMap");
                    throw null;
                }
                obfuscatedHolder20.getUiSettings().setMapToolbarEnabled(true);
                startActivity6.enableMyLocation();
                startActivity6.startLocationUpdates();
                return;
        }
    }
}
