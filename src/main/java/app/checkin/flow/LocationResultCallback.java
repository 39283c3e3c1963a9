/*
 * Routes each batch of location updates to one of several screens, picked by the integer mode
 * given at construction, and casts the stored host activity to that screen's type. Each branch
 * looks at the last fix in the batch and records on the host whether it came from a mock provider.
 * The form screens then recolor and rewrite a location label, toggle the submit button,
 * reverse-geocode an address and move the map camera. Two modes show an error toast and finish the
 * activity on a mocked fix. The fallback mode, unless the session role is security-indoor, also
 * posts a tracking request, saves a Driver record and creates or animates a map marker. An empty
 * batch leaves stored coordinates untouched and only shows a notice.
 */
package app.checkin.flow;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckBarcodeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChecklistUniformActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.utils.model.Driver;

import app.overlay.BaseActivity;
import app.widget.CheckpointErrorHandler;
import app.security.TrackViewModel;
import app.model2.ActiveTour;
import app.model2.DataStartMe;
import app.settings.SettingsHelper;
import app.messaging.HttpRequest;
import network.Http;
import toast.ToastHelper;
import tracking.DriverRepository;
import errors.RuntimeRemoteFailure;
import okhttp3.OkHttpClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.GoogleMap;
import animation.MarkerAnimationRunnable;
import databinding.ActivityAddBencanaBinding;
import databinding.AddIncidentBinding;
import databinding.AddLaporanBinding;
import databinding.AddVandalismeBinding;
import databinding.CheckinBinding;
import databinding.CheckpointBinding;
import app.binding.ProfileLoadCallback;
import session.SessionUser;
import kotlin.collections.CollectionsKt;
import checks.Checks;
import callbacks.ResponseCallback;
import com.google.android.gms.location.LocationCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one screen. The mode and host are fixed at construction and must agree,
 * because each switch branch casts host to a specific activity class. A mismatch throws
 * ClassCastException on the first update that reaches that branch.
 */
public final class LocationResultCallback extends LocationCallback {
    // Selects which activity the location updates are delivered to.
    public final int mode;
    /**
     * Kept as the base type and downcast inside each branch. The callback writes straight into
     * that activity's public fields and bindings rather than returning anything.
     */
    public final BaseActivity host;

    /**
     * Takes the host first and the mode second, the reverse of the field order. Nothing here
     * checks that the two match; the check only happens as a cast when an update arrives.
     */
    public LocationResultCallback(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.host = baseActivity;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Object obj = this.host;
        // Used only by the fallback branch. It stays 0 unless an active tour is found, so a batch
        // with no active tour posts to tour 0 and saves "0" as the Driver's tour id text.
        int tourId = 0;
        // Mode mapping, as cast below: 0 AddBencanaAlamActivity, 1 AddIncidentActivity, 2
        // AddLaporanActivity, 3 AddVandalismeActivity, 4 CheckBarcodeActivity, 5 CheckinActivity,
        // 6 ChecklistUniformActivity, 7 CheckpointActivity, 8 SOSActivity. Any other value,
        // negative ones included, goes to StartActivity through the default branch.
        switch (this.mode) {
            case 0:
                Checks.checkParameterNotNull("locationResult", locationResult);
                List list = locationResult.getLocations();
                Checks.checkExpressionNotNull("getLocations(...)", list);
                AddBencanaAlamActivity addBencanaAlamActivity = (AddBencanaAlamActivity) obj;
                // A batch with no locations skips this block and only rewrites the label further
                // down, so the stored coordinates keep their previous values.
                if (!list.isEmpty()) {
                    // Only the last location in the list is examined. Earlier fixes delivered in
                    // the same batch are ignored, both for the mock test and for the stored
                    // position.
                    Location location = (Location) CollectionsKt.last(list);
                    // The mock result is stored on the activity rather than only tested here. It
                    // stays there until the next non-empty batch overwrites it.
                    addBencanaAlamActivity.isMockLocation = location.isFromMockProvider();
                    Log.d(addBencanaAlamActivity.TAG, "MockLocation: " + addBencanaAlamActivity.isMockLocation);
                    if (addBencanaAlamActivity.isMockLocation) {
                        ActivityAddBencanaBinding activityAddBencanaBinding = addBencanaAlamActivity.binding;
                        if (activityAddBencanaBinding == null) {
                            // throwUninitialized is expected to throw. The throw null after it
                            // ends the branch for the compiler, and if the call ever returned it
                            // would raise a NullPointerException instead; the same pattern guards
                            // every binding and session read below.
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // Mock fixes set the label to color resource 2131034197 and real fixes to
                        // 2131034192. The color is set on every update, so a later real fix undoes
                        // the mock coloring.
                        activityAddBencanaBinding.locationText.setTextColor(addBencanaAlamActivity.getResources().getColor(2131034197));
                        ActivityAddBencanaBinding activityAddBencanaBinding2 = addBencanaAlamActivity.binding;
                        if (activityAddBencanaBinding2 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // Replaces whatever address was shown with the string resource used for
                        // mock fixes. No coordinates are stored on this path, so the values from
                        // the last real fix remain on the activity.
                        activityAddBencanaBinding2.locationText.setText(addBencanaAlamActivity.getString(2131820797));
                        ActivityAddBencanaBinding activityAddBencanaBinding3 = addBencanaAlamActivity.binding;
                        if (activityAddBencanaBinding3 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // Submit stays disabled until a later batch whose last fix is not mocked
                        // enables it again.
                        activityAddBencanaBinding3.submitButton.setEnabled(false);
                    } else {
                        ActivityAddBencanaBinding activityAddBencanaBinding4 = addBencanaAlamActivity.binding;
                        if (activityAddBencanaBinding4 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        activityAddBencanaBinding4.locationText.setTextColor(addBencanaAlamActivity.getResources().getColor(2131034192));
                        ActivityAddBencanaBinding activityAddBencanaBinding5 = addBencanaAlamActivity.binding;
                        if (activityAddBencanaBinding5 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // Submit is enabled before the geocoder runs, so it stays usable even if
                        // the lookup below throws or finds no address.
                        activityAddBencanaBinding5.submitButton.setEnabled(true);
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        addBencanaAlamActivity.latitude = String.valueOf(latLng.longitude);
                        addBencanaAlamActivity.longitude = String.valueOf(latLng.latitude);
                        Log.d(addBencanaAlamActivity.TAG, "Location: " + addBencanaAlamActivity.latitude + " " + addBencanaAlamActivity.longitude);
                        // Geocoding uses the raw Location doubles rather than the string fields
                        // just stored, so it does not depend on how those fields were formatted.
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        // A new Geocoder is made per update with the device's default locale, so
                        // the returned address follows the current language settings.
                        Geocoder geocoder = new Geocoder(addBencanaAlamActivity, Locale.getDefault());
                        try {
                            // Asks for at most one address. getFromLocation runs synchronously
                            // inside this callback and is declared to throw IOException, which the
                            // catch below logs.
                            List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                            Checks.checkNotNull(fromLocation);
                            Log.d("addresses", fromLocation.toString());
                            // No address for the position: the label shows a fixed text instead of
                            // an address, in the color set above.
                            if (fromLocation.isEmpty()) {
                                ActivityAddBencanaBinding activityAddBencanaBinding6 = addBencanaAlamActivity.binding;
                                if (activityAddBencanaBinding6 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                activityAddBencanaBinding6.locationText.setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                            } else {
                                Address address = fromLocation.get(0);
                                Checks.checkNotNull(address);
                                String addressLine = address.getAddressLine(0);
                                ActivityAddBencanaBinding activityAddBencanaBinding7 = addBencanaAlamActivity.binding;
                                if (activityAddBencanaBinding7 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                TextView textView = activityAddBencanaBinding7.locationText;
                                textView.setText("Lokasi : " + addressLine);
                            }
                        } catch (Exception e) {
                            Log.e(addBencanaAlamActivity.TAG, "Error", e);
                        }
                        // moveCamera jumps without animation and runs on every real fix, so the
                        // map recenters on each update rather than only the first.
                        addBencanaAlamActivity.getGoogleMap().moveCamera(com.bumptech.glide.d_2.y(latLng));
                        return;
                    }
                    // Reached only after the mock path; the real-fix path has already returned.
                    return;
                }
                // Empty batch: only the label text changes, to string resource 2131820798. The
                // color and submit state stay as the last non-empty batch left them.
                ActivityAddBencanaBinding activityAddBencanaBinding8 = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding8 != null) {
                    activityAddBencanaBinding8.locationText.setText(addBencanaAlamActivity.getString(2131820798));
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            case 1:
                Checks.checkParameterNotNull("locationResult", locationResult);
                List list2 = locationResult.getLocations();
                Checks.checkExpressionNotNull("getLocations(...)", list2);
                // Same flow as mode 0. The mock result for this screen is kept in the field
                // isRequesting, which is true when the last fix came from a mock provider.
                AddIncidentActivity addIncidentActivity = (AddIncidentActivity) obj;
                if (!list2.isEmpty()) {
                    Location location2 = (Location) CollectionsKt.last(list2);
                    addIncidentActivity.isRequesting = location2.isFromMockProvider();
                    Log.d(addIncidentActivity.TAG, "MockLocation: " + addIncidentActivity.isRequesting);
                    // A true isRequesting takes the mock path: recolor, mock text, disabled
                    // submit, and no stored coordinates.
                    if (addIncidentActivity.isRequesting) {
                        AddIncidentBinding addIncidentBinding = addIncidentActivity.binding;
                        if (addIncidentBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        addIncidentBinding.locationText.setTextColor(addIncidentActivity.getResources().getColor(2131034197));
                        AddIncidentBinding addIncidentBinding2 = addIncidentActivity.binding;
                        if (addIncidentBinding2 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        addIncidentBinding2.locationText.setText(addIncidentActivity.getString(2131820797));
                        AddIncidentBinding addIncidentBinding3 = addIncidentActivity.binding;
                        if (addIncidentBinding3 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        addIncidentBinding3.submitButton.setEnabled(false);
                    } else {
                        AddIncidentBinding addIncidentBinding4 = addIncidentActivity.binding;
                        if (addIncidentBinding4 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        addIncidentBinding4.locationText.setTextColor(addIncidentActivity.getResources().getColor(2131034192));
                        AddIncidentBinding addIncidentBinding5 = addIncidentActivity.binding;
                        if (addIncidentBinding5 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        addIncidentBinding5.submitButton.setEnabled(true);
                        // Both coordinates come from the same last fix used for the mock test, so
                        // the stored position belongs to the fix whose flag was just recorded.
                        LatLng latLng2 = new LatLng(location2.getLatitude(), location2.getLongitude());
                        addIncidentActivity.latitude = String.valueOf(latLng2.longitude);
                        addIncidentActivity.longitude = String.valueOf(latLng2.latitude);
                        Log.d(addIncidentActivity.TAG, "Location: " + addIncidentActivity.latitude + " " + addIncidentActivity.longitude);
                        double latitude2 = location2.getLatitude();
                        double longitude2 = location2.getLongitude();
                        Geocoder geocoder2 = new Geocoder(addIncidentActivity, Locale.getDefault());
                        try {
                            // A failed or empty lookup never disables submit again; only a mocked
                            // fix does that.
                            List<Address> fromLocation2 = geocoder2.getFromLocation(latitude2, longitude2, 1);
                            Checks.checkNotNull(fromLocation2);
                            Log.d("addresses", fromLocation2.toString());
                            if (fromLocation2.isEmpty()) {
                                AddIncidentBinding addIncidentBinding6 = addIncidentActivity.binding;
                                if (addIncidentBinding6 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                addIncidentBinding6.locationText.setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                            } else {
                                Address address2 = fromLocation2.get(0);
                                Checks.checkNotNull(address2);
                                String addressLine2 = address2.getAddressLine(0);
                                AddIncidentBinding addIncidentBinding7 = addIncidentActivity.binding;
                                if (addIncidentBinding7 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                TextView textView2 = addIncidentBinding7.locationText;
                                textView2.setText("Lokasi : " + addressLine2);
                            }
                        } catch (Exception e2) {
                            Log.e(addIncidentActivity.TAG, "Error", e2);
                        }
                        // Runs even when the lookup failed, so the map follows the new position
                        // regardless of whether an address was found.
                        addIncidentActivity.getGoogleMap().moveCamera(com.bumptech.glide.d_2.y(latLng2));
                        return;
                    }
                    return;
                }
                // No locations in the batch: only the label text changes, and isRequesting keeps
                // its last value.
                AddIncidentBinding addIncidentBinding8 = addIncidentActivity.binding;
                if (addIncidentBinding8 != null) {
                    addIncidentBinding8.locationText.setText(addIncidentActivity.getString(2131820798));
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            case 2:
                Checks.checkParameterNotNull("locationResult", locationResult);
                List list3 = locationResult.getLocations();
                Checks.checkExpressionNotNull("getLocations(...)", list3);
                // Same flow as mode 0 with isMockLocation as the flag. This binding's locationText
                // and submitButton are cast to TextView and AppCompatButton at each use, so the
                // binding must hold those widget types or the cast throws.
                AddLaporanActivity addLaporanActivity = (AddLaporanActivity) obj;
                if (!list3.isEmpty()) {
                    Location location3 = (Location) CollectionsKt.last(list3);
                    addLaporanActivity.isMockLocation = location3.isFromMockProvider();
                    Log.d(addLaporanActivity.TAG, "MockLocation: " + addLaporanActivity.isMockLocation);
                    // Mocked fix: recolor, mock text and disabled submit, with nothing stored.
                    if (addLaporanActivity.isMockLocation) {
                        AddLaporanBinding addLaporanBinding = addLaporanActivity.binding;
                        if (addLaporanBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) addLaporanBinding.locationText).setTextColor(addLaporanActivity.getResources().getColor(2131034197));
                        AddLaporanBinding addLaporanBinding2 = addLaporanActivity.binding;
                        if (addLaporanBinding2 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) addLaporanBinding2.locationText).setText(addLaporanActivity.getString(2131820797));
                        AddLaporanBinding addLaporanBinding3 = addLaporanActivity.binding;
                        if (addLaporanBinding3 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((AppCompatButton) addLaporanBinding3.submitButton).setEnabled(false);
                    } else {
                        AddLaporanBinding addLaporanBinding4 = addLaporanActivity.binding;
                        if (addLaporanBinding4 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) addLaporanBinding4.locationText).setTextColor(addLaporanActivity.getResources().getColor(2131034192));
                        AddLaporanBinding addLaporanBinding5 = addLaporanActivity.binding;
                        if (addLaporanBinding5 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((AppCompatButton) addLaporanBinding5.submitButton).setEnabled(true);
                        // Stored coordinates are written as text with String.valueOf; a value of
                        // 106.8 becomes "106.8".
                        LatLng latLng3 = new LatLng(location3.getLatitude(), location3.getLongitude());
                        addLaporanActivity.latitude = String.valueOf(latLng3.longitude);
                        addLaporanActivity.longitude = String.valueOf(latLng3.latitude);
                        Log.d(addLaporanActivity.TAG, "Location: " + addLaporanActivity.latitude + " " + addLaporanActivity.longitude);
                        double latitude3 = location3.getLatitude();
                        double longitude3 = location3.getLongitude();
                        Geocoder geocoder3 = new Geocoder(addLaporanActivity, Locale.getDefault());
                        try {
                            List<Address> fromLocation3 = geocoder3.getFromLocation(latitude3, longitude3, 1);
                            Checks.checkNotNull(fromLocation3);
                            Log.d("addresses", fromLocation3.toString());
                            // An empty address list shows the fixed no-address text; the submit
                            // button stays enabled.
                            if (fromLocation3.isEmpty()) {
                                AddLaporanBinding addLaporanBinding6 = addLaporanActivity.binding;
                                if (addLaporanBinding6 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                ((TextView) addLaporanBinding6.locationText).setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                            } else {
                                Address address3 = fromLocation3.get(0);
                                Checks.checkNotNull(address3);
                                String addressLine3 = address3.getAddressLine(0);
                                AddLaporanBinding addLaporanBinding7 = addLaporanActivity.binding;
                                if (addLaporanBinding7 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                TextView textView3 = (TextView) addLaporanBinding7.locationText;
                                textView3.setText("Lokasi : " + addressLine3);
                            }
                        } catch (Exception e3) {
                            Log.e(addLaporanActivity.TAG, "Error", e3);
                        }
                        // The camera moves after the lookup, whether it succeeded or not.
                        addLaporanActivity.getGoogleMap().moveCamera(com.bumptech.glide.d_2.y(latLng3));
                        return;
                    }
                    return;
                }
                // Empty batch: label text only, via the same cast to TextView as above.
                AddLaporanBinding addLaporanBinding8 = addLaporanActivity.binding;
                if (addLaporanBinding8 != null) {
                    ((TextView) addLaporanBinding8.locationText).setText(addLaporanActivity.getString(2131820798));
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            case 3:
                Checks.checkParameterNotNull("locationResult", locationResult);
                List list4 = locationResult.getLocations();
                Checks.checkExpressionNotNull("getLocations(...)", list4);
                // Same flow as mode 0. For this screen the mock result is kept in locationReady,
                // which is true when the last fix came from a mock provider.
                AddVandalismeActivity addVandalismeActivity = (AddVandalismeActivity) obj;
                if (!list4.isEmpty()) {
                    Location location4 = (Location) CollectionsKt.last(list4);
                    addVandalismeActivity.locationReady = location4.isFromMockProvider();
                    Log.d(addVandalismeActivity.TAG, "MockLocation: " + addVandalismeActivity.locationReady);
                    // A true locationReady takes the mock path and disables submit.
                    if (addVandalismeActivity.locationReady) {
                        AddVandalismeBinding addVandalismeBinding = addVandalismeActivity.binding;
                        if (addVandalismeBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        addVandalismeBinding.locationText.setTextColor(addVandalismeActivity.getResources().getColor(2131034197));
                        AddVandalismeBinding addVandalismeBinding2 = addVandalismeActivity.binding;
                        if (addVandalismeBinding2 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        addVandalismeBinding2.locationText.setText(addVandalismeActivity.getString(2131820797));
                        AddVandalismeBinding addVandalismeBinding3 = addVandalismeActivity.binding;
                        if (addVandalismeBinding3 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        addVandalismeBinding3.submitButton.setEnabled(false);
                    } else {
                        AddVandalismeBinding addVandalismeBinding4 = addVandalismeActivity.binding;
                        if (addVandalismeBinding4 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        addVandalismeBinding4.locationText.setTextColor(addVandalismeActivity.getResources().getColor(2131034192));
                        AddVandalismeBinding addVandalismeBinding5 = addVandalismeActivity.binding;
                        if (addVandalismeBinding5 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        addVandalismeBinding5.submitButton.setEnabled(true);
                        // From here the steps match mode 0: store the text coordinates, look up
                        // one address, then move the camera.
                        LatLng latLng4 = new LatLng(location4.getLatitude(), location4.getLongitude());
                        addVandalismeActivity.latitude = String.valueOf(latLng4.longitude);
                        addVandalismeActivity.longitude = String.valueOf(latLng4.latitude);
                        Log.d(addVandalismeActivity.TAG, "Location: " + addVandalismeActivity.latitude + " " + addVandalismeActivity.longitude);
                        double latitude4 = location4.getLatitude();
                        double longitude4 = location4.getLongitude();
                        Geocoder geocoder4 = new Geocoder(addVandalismeActivity, Locale.getDefault());
                        try {
                            List<Address> fromLocation4 = geocoder4.getFromLocation(latitude4, longitude4, 1);
                            Checks.checkNotNull(fromLocation4);
                            Log.d("addresses", fromLocation4.toString());
                            if (fromLocation4.isEmpty()) {
                                AddVandalismeBinding addVandalismeBinding6 = addVandalismeActivity.binding;
                                if (addVandalismeBinding6 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                addVandalismeBinding6.locationText.setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                            } else {
                                Address address4 = fromLocation4.get(0);
                                Checks.checkNotNull(address4);
                                String addressLine4 = address4.getAddressLine(0);
                                AddVandalismeBinding addVandalismeBinding7 = addVandalismeActivity.binding;
                                if (addVandalismeBinding7 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                TextView textView4 = addVandalismeBinding7.locationText;
                                textView4.setText("Lokasi : " + addressLine4);
                            }
                        } catch (Exception e4) {
                            // Lookup failures are only logged; the label keeps its earlier text.
                            Log.e(addVandalismeActivity.TAG, "Error", e4);
                        }
                        addVandalismeActivity.getGoogleMap().moveCamera(com.bumptech.glide.d_2.y(latLng4));
                        return;
                    }
                    return;
                }
                // Empty batch leaves locationReady and the stored coordinates unchanged.
                AddVandalismeBinding addVandalismeBinding8 = addVandalismeActivity.binding;
                if (addVandalismeBinding8 != null) {
                    addVandalismeBinding8.locationText.setText(addVandalismeActivity.getString(2131820798));
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            case 4:
                Checks.checkParameterNotNull("locationResult", locationResult);
                List list5 = locationResult.getLocations();
                Checks.checkExpressionNotNull("getLocations(...)", list5);
                // The barcode screen has no label or map in this callback. A mocked fix ends the
                // screen instead of disabling a button, and the mock result is kept in
                // locationRequested.
                CheckBarcodeActivity checkBarcodeActivity = (CheckBarcodeActivity) obj;
                if (!list5.isEmpty()) {
                    Location location5 = (Location) CollectionsKt.last(list5);
                    checkBarcodeActivity.locationRequested = location5.isFromMockProvider();
                    Log.d(checkBarcodeActivity.TAG, "MockLocation: " + checkBarcodeActivity.locationRequested);
                    if (checkBarcodeActivity.locationRequested) {
                        // The error toast is shown before finish(), and a toast outlives the
                        // activity that raised it, so the message is still visible after the
                        // screen closes. Nothing is stored for the mocked fix.
                        ToastHelper.makeError(checkBarcodeActivity, checkBarcodeActivity.getString(2131820797), 0).show();
                        checkBarcodeActivity.finish();
                        return;
                    }
                    // Coordinates come from getLastLocation rather than the list element tested
                    // above. A null result falls back to 0.0, so the stored position would be 0.0
                    // instead of being skipped.
                    Location lastLocation = locationResult.getLastLocation();
                    double latitude5 = lastLocation != null ? lastLocation.getLatitude() : 0.0d;
                    Location lastLocation2 = locationResult.getLastLocation();
                    LatLng latLng5 = new LatLng(latitude5, lastLocation2 != null ? lastLocation2.getLongitude() : 0.0d);
                    // Stored as doubles here, unlike the form screens, which keep text.
                    checkBarcodeActivity.longitude = latLng5.longitude;
                    checkBarcodeActivity.latitude = latLng5.latitude;
                    Log.d(checkBarcodeActivity.TAG, "Location: " + checkBarcodeActivity.longitude + " " + checkBarcodeActivity.latitude);
                    return;
                }
                // Each empty batch shows its own warning toast, so repeated empty batches show
                // repeated toasts. The stored coordinates stay unchanged.
                ToastHelper.makeWarning(0, checkBarcodeActivity, checkBarcodeActivity.getString(2131820798)).show();
                return;
            case 5:
                Checks.checkParameterNotNull("locationResult", locationResult);
                List list6 = locationResult.getLocations();
                Checks.checkExpressionNotNull("getLocations(...)", list6);
                // Same flow as mode 0 for the check-in screen, with isMockLocation as the flag.
                CheckinActivity checkinActivity = (CheckinActivity) obj;
                if (!list6.isEmpty()) {
                    Location location6 = (Location) CollectionsKt.last(list6);
                    checkinActivity.isMockLocation = location6.isFromMockProvider();
                    Log.d(checkinActivity.TAG, "MockLocation: " + checkinActivity.isMockLocation);
                    // Mocked fix: recolor, mock text and disabled submit, with nothing stored.
                    if (checkinActivity.isMockLocation) {
                        CheckinBinding checkinBinding = checkinActivity.binding;
                        if (checkinBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        checkinBinding.locationText.setTextColor(checkinActivity.getResources().getColor(2131034197));
                        CheckinBinding checkinBinding2 = checkinActivity.binding;
                        if (checkinBinding2 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        checkinBinding2.locationText.setText(checkinActivity.getString(2131820797));
                        CheckinBinding checkinBinding3 = checkinActivity.binding;
                        if (checkinBinding3 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        checkinBinding3.submitButton.setEnabled(false);
                    } else {
                        CheckinBinding checkinBinding4 = checkinActivity.binding;
                        if (checkinBinding4 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        checkinBinding4.locationText.setTextColor(checkinActivity.getResources().getColor(2131034192));
                        CheckinBinding checkinBinding5 = checkinActivity.binding;
                        if (checkinBinding5 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        checkinBinding5.submitButton.setEnabled(true);
                        LatLng latLng6 = new LatLng(location6.getLatitude(), location6.getLongitude());
                        checkinActivity.latitude = String.valueOf(latLng6.longitude);
                        checkinActivity.longitude = String.valueOf(latLng6.latitude);
                        Log.d(checkinActivity.TAG, "Location: " + checkinActivity.latitude + " " + checkinActivity.longitude);
                        // The Geocoder is created before the coordinates are read, unlike the
                        // other branches. Neither step depends on the other, so the order has no
                        // effect.
                        Geocoder geocoder5 = new Geocoder(checkinActivity, Locale.getDefault());
                        double latitude6 = location6.getLatitude();
                        double longitude5 = location6.getLongitude();
                        try {
                            // One address at most. An IOException or a failed null check lands in
                            // the catch below.
                            List<Address> fromLocation5 = geocoder5.getFromLocation(latitude6, longitude5, 1);
                            Checks.checkNotNull(fromLocation5);
                            Log.d("addresses", fromLocation5.toString());
                            if (fromLocation5.isEmpty()) {
                                CheckinBinding checkinBinding6 = checkinActivity.binding;
                                if (checkinBinding6 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                checkinBinding6.locationText.setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                            } else {
                                Address address5 = fromLocation5.get(0);
                                Checks.checkNotNull(address5);
                                String addressLine5 = address5.getAddressLine(0);
                                CheckinBinding checkinBinding7 = checkinActivity.binding;
                                if (checkinBinding7 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                TextView textView5 = checkinBinding7.locationText;
                                textView5.setText("Lokasi : " + addressLine5);
                            }
                        } catch (Exception e5) {
                            Log.e(checkinActivity.TAG, "Error", e5);
                        }
                        // The camera move follows the lookup on every real fix.
                        checkinActivity.getGoogleMap().moveCamera(com.bumptech.glide.d_2.y(latLng6));
                        return;
                    }
                    return;
                }
                // Empty batch: label text only; submit stays as last set.
                CheckinBinding checkinBinding8 = checkinActivity.binding;
                if (checkinBinding8 != null) {
                    checkinBinding8.locationText.setText(checkinActivity.getString(2131820798));
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            case 6:
                Checks.checkParameterNotNull("locationResult", locationResult);
                List list7 = locationResult.getLocations();
                Checks.checkExpressionNotNull("getLocations(...)", list7);
                // Same shape as mode 4, but this screen keeps the mock result in isLocationReady,
                // logs with the lowercase tag field, and stores coordinates through setters
                // instead of direct field writes.
                ChecklistUniformActivity checklistUniformActivity = (ChecklistUniformActivity) obj;
                if (!list7.isEmpty()) {
                    Location location7 = (Location) CollectionsKt.last(list7);
                    checklistUniformActivity.isLocationReady = location7.isFromMockProvider();
                    Log.d(checklistUniformActivity.tag, "MockLocation: " + checklistUniformActivity.isLocationReady);
                    // A mocked fix shows the error toast and finishes the screen, with no
                    // coordinates stored.
                    if (checklistUniformActivity.isLocationReady) {
                        ToastHelper.makeError(checklistUniformActivity, checklistUniformActivity.getString(2131820797), 0).show();
                        checklistUniformActivity.finish();
                        return;
                    }
                    Location lastLocation3 = locationResult.getLastLocation();
                    // A null getLastLocation gives 0.0 for both coordinates rather than skipping
                    // the update.
                    double latitude7 = lastLocation3 != null ? lastLocation3.getLatitude() : 0.0d;
                    Location lastLocation4 = locationResult.getLastLocation();
                    LatLng latLng7 = new LatLng(latitude7, lastLocation4 != null ? lastLocation4.getLongitude() : 0.0d);
                    checklistUniformActivity.setLatitude(latLng7.longitude);
                    checklistUniformActivity.setLongitude(latLng7.latitude);
                    Log.d(checklistUniformActivity.tag, "Location: " + checklistUniformActivity.getLatitude() + " " + checklistUniformActivity.getLongitude());
                    return;
                }
                // Empty batch: a warning toast each time, with the stored coordinates unchanged.
                ToastHelper.makeWarning(0, checklistUniformActivity, checklistUniformActivity.getString(2131820798)).show();
                return;
            case 7:
                // Modes 7 and 8 go through private helpers that repeat the form-screen steps for
                // their own binding types; the switch returns right after each one.
                handleCheckpointLocation(locationResult);
                return;
            case 8:
                handleSosLocation(locationResult);
                return;
            default:
                Checks.checkParameterNotNull("locationResult", locationResult);
                List list8 = locationResult.getLocations();
                Checks.checkExpressionNotNull("getLocations(...)", list8);
                // Fallback for every unlisted mode. A mocked fix finishes the screen as in modes 4
                // and 6. A real fix stores the position and, for roles other than security-indoor,
                // drives the live tracking steps below.
                StartActivity startActivity = (StartActivity) obj;
                if (!list8.isEmpty()) {
                    Location location8 = (Location) CollectionsKt.last(list8);
                    startActivity.isMockLocation = location8.isFromMockProvider();
                    Log.d(startActivity.TAG, "MockLocation: " + startActivity.isMockLocation);
                    if (startActivity.isMockLocation) {
                        ToastHelper.makeError(startActivity, startActivity.getString(2131820797), 0).show();
                        startActivity.finish();
                        return;
                    }
                    // As in modes 4 and 6, the position comes from getLastLocation with 0.0
                    // fallbacks, not from the list element tested for mocking.
                    Location lastLocation5 = locationResult.getLastLocation();
                    double latitude8 = lastLocation5 != null ? lastLocation5.getLatitude() : 0.0d;
                    Location lastLocation6 = locationResult.getLastLocation();
                    LatLng latLng8 = new LatLng(latitude8, lastLocation6 != null ? lastLocation6.getLongitude() : 0.0d);
                    startActivity.latitude = String.valueOf(latLng8.longitude);
                    startActivity.longitude = String.valueOf(latLng8.latitude);
                    Log.d(startActivity.TAG, "Location: " + startActivity.latitude + " " + startActivity.longitude);
                    SessionUser sessionUser = startActivity.sessionUserDSO;
                    if (sessionUser == null) {
                        Checks.throwUninitialized("sessionUserDSO");
                        throw null;
                    }
                    // The security-indoor role stops after storing the coordinates: no centering,
                    // tracking post, Driver save, marker or locate-button update. Every other role
                    // value takes this block.
                    if (!Checks.areEqual(sessionUser.role, "security-indoor")) {
                        // Centers the map only on the first tracked fix; later fixes move just the
                        // marker. The flag is cleared after centerMap, so if centerMap threw, the
                        // next fix would try again.
                        if (startActivity.firstLaunch) {
                            startActivity.centerMap(latLng8);
                            startActivity.firstLaunch = false;
                        }
                        DataStartMe dataStartMe = startActivity.dataIntent;
                        if (dataStartMe == null) {
                            Checks.throwUninitialized("dataIntent");
                            throw null;
                        }
                        // activeTour must be non-null past the check below but may be empty; an
                        // empty list keeps tourId at 0.
                        ArrayList activeTours = dataStartMe.activeTour;
                        Checks.checkNotNull(activeTours);
                        if (activeTours.size() > 0) {
                            DataStartMe dataStartMe2 = startActivity.dataIntent;
                            if (dataStartMe2 == null) {
                                Checks.throwUninitialized("dataIntent");
                                throw null;
                            }
                            ArrayList activeTours2 = dataStartMe2.activeTour;
                            Checks.checkNotNull(activeTours2);
                            // Only the first active tour is used. With several active tours, the
                            // others get no track post and no Driver tour id.
                            Integer firstTourId = ((ActiveTour) activeTours2.get(0)).tourId;
                            Checks.checkNotNull(firstTourId);
                            // The Integer is unboxed into the int tourId after the null check.
                            tourId = firstTourId;
                        }
                        SessionUser sessionUser2 = startActivity.sessionUserDSO;
                        if (sessionUser2 == null) {
                            Checks.throwUninitialized("sessionUserDSO");
                            throw null;
                        }
                        // String.valueOf turns a null token into the text "null", so the header
                        // would carry that text rather than failing here.
                        String token = String.valueOf(sessionUser2.token);
                        TrackViewModel trackViewModel = startActivity.viewmodelTrack;
                        if (trackViewModel == null) {
                            Checks.throwUninitialized("viewmodelTrack");
                            throw null;
                        }
                        String longParam = String.valueOf(startActivity.latitude);
                        String latParam = String.valueOf(startActivity.longitude);
                        JSONObject body = new JSONObject();
                        // A JSONException while filling the body is printed, and the request is
                        // still sent with whatever keys were added before it.
                        try {
                            body.put("long", longParam);
                            body.put("lat", latParam);
                        } catch (JSONException e6) {
                            e6.printStackTrace();
                        }
                        Log.d(trackViewModel.tag, "dataPostTrack : " + body);
                        TimeUnit unit = TimeUnit.SECONDS;
                        // A new client with 30-second connect, read and write timeouts is built
                        // for every tracked fix and attached to this request only.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(30L, unit)
                                .readTimeout(30L, unit)
                                .writeTimeout(30L, unit)
                                .build();
                        // The tour id goes into the path; with no active tour the segment is 0.
                        HttpRequest request = Http.post("https://api.tracking.example/new/api/v2/security/tour/" + tourId
                                + "/track");
                        request.addHeader("Accept", "application/json");
                        // concat appends the token after "Bearer " with its single space, so the
                        // header reads Bearer followed by the token.
                        request.addHeader("Authorization", "Bearer ".concat(token));
                        request.setJsonBody(body);
                        request.priority = 2;
                        request.client = client;
                        // build() makes the request from the headers, JSON body, priority and
                        // client set above. getAsJsonObject hands the reply to a ResponseCallback
                        // built from the view model, the constant 16 and the activity.
                        request.build().getAsJsonObject(new ResponseCallback(trackViewModel, 16, startActivity));
                        // Checked after the post has been sent, so an unset firebaseHelper aborts
                        // the Driver save and marker update but not the tracking request.
                        CheckpointErrorHandler firebaseHelper = startActivity.firebaseHelper;
                        if (firebaseHelper == null) {
                            Checks.throwUninitialized("firebaseHelper");
                            throw null;
                        }
                        Location lastLocation7 = locationResult.getLastLocation();
                        // Bearing falls back to 0 when getLastLocation is null, matching the 0.0
                        // coordinate fallbacks above.
                        float bearing = lastLocation7 != null ? lastLocation7.getBearing() : 0.0f;
                        SessionUser sessionUser3 = startActivity.sessionUserDSO;
                        if (sessionUser3 == null) {
                            Checks.throwUninitialized("sessionUserDSO");
                            throw null;
                        }
                        // Each session value goes through String.valueOf, so a null field is saved
                        // as the text "null" rather than rejected. The session is re-read and
                        // null-checked before each field.
                        String userId = String.valueOf(sessionUser3.userId);
                        String tourIdText = String.valueOf(tourId);
                        SessionUser sessionUser4 = startActivity.sessionUserDSO;
                        if (sessionUser4 == null) {
                            Checks.throwUninitialized("sessionUserDSO");
                            throw null;
                        }
                        String fullName = String.valueOf(sessionUser4.displayName);
                        SessionUser sessionUser5 = startActivity.sessionUserDSO;
                        if (sessionUser5 == null) {
                            Checks.throwUninitialized("sessionUserDSO");
                            throw null;
                        }
                        String jobTitle = String.valueOf(sessionUser5.myWitel);
                        SessionUser sessionUser6 = startActivity.sessionUserDSO;
                        if (sessionUser6 == null) {
                            Checks.throwUninitialized("sessionUserDSO");
                            throw null;
                        }
                        String companyName = String.valueOf(sessionUser6.mySector);
                        SessionUser sessionUser7 = startActivity.sessionUserDSO;
                        if (sessionUser7 == null) {
                            Checks.throwUninitialized("sessionUserDSO");
                            throw null;
                        }
                        String siteName = String.valueOf(sessionUser7.nik);
                        SessionUser sessionUser8 = startActivity.sessionUserDSO;
                        if (sessionUser8 == null) {
                            Checks.throwUninitialized("sessionUserDSO");
                            throw null;
                        }
                        // The Driver gets latitude then longitude from latLng8 directly, then
                        // bearing, user id, tour id text and the six session strings in
                        // constructor order. Locals such as jobTitle are filled from myWitel,
                        // companyName from mySector and siteName from nik; keep this order if
                        // Driver's parameters change.
                        Driver driver = new Driver(latLng8.latitude, latLng8.longitude, bearing, userId, tourIdText, fullName, jobTitle, companyName, siteName, String.valueOf(sessionUser8.phone));
                        ((DriverRepository) firebaseHelper.driverStore).save(driver);
                        Log.e("Driver Info", " Updated");
                        Location lastLocation8 = locationResult.getLastLocation();
                        // Marker work is skipped when getLastLocation is null, even though the
                        // post and Driver save above already used the 0.0 fallbacks.
                        if (lastLocation8 != null) {
                            Marker mapMarker = startActivity.marker;
                            // The first tracked fix creates the marker; once marker is set, every
                            // later fix takes the animation branch instead.
                            if (mapMarker == null) {
                                GoogleMap googleMap = startActivity.googleMap;
                                // The marker can only be created once googleMap has been assigned
                                // on the activity.
                                if (googleMap == null) {
                                    Checks.throwUninitialized("googleMap");
                                    throw null;
                                }
                                float bearing2 = lastLocation8.getBearing();
                                MarkerOptions markerSettings = new MarkerOptions();
                                // The marker icon comes from a drawable resource.
                                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(2131165520);
                                markerSettings.icon(icon);
                                markerSettings.position(latLng8);
                                markerSettings.rotation(bearing2);
                                // Anchor 0.5, 0.5 centers the icon on the position. flat(true)
                                // lays it on the map surface, so the rotation set to the bearing
                                // points it in the direction of travel relative to the map.
                                markerSettings.anchor(0.5f, 0.5f);
                                markerSettings.flat(true);
                                // Storing the returned marker is what routes later fixes to the
                                // animation branch.
                                startActivity.marker = googleMap.addMarker(markerSettings);
                            } else {
                                float bearing3 = lastLocation8.getBearing();
                                SettingsHelper settingsHelper = new SettingsHelper(24);
                                LatLng startPosition;
                                // The animation starts from the marker's current position.
                                startPosition = mapMarker.getPosition();
                                // new Handler() binds to the calling thread's Looper, so this
                                // branch needs the callback to run on a thread that has one.
                                Handler handler = new Handler();
                                // uptimeMillis is the animation's start time, taken just before
                                // posting. The runnable gets the same handler, the interpolator,
                                // the marker, the start and end positions and the new bearing.
                                long uptimeMillis = SystemClock.uptimeMillis();
                                AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                                handler.post(new MarkerAnimationRunnable(uptimeMillis, interpolator, mapMarker, settingsHelper,
                                        startPosition, latLng8, bearing3, handler));
                            }
                        }
                        CheckpointBinding activityEtollBinding = startActivity.binding;
                        if (activityEtollBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // The listener is replaced on every tracked fix, so the locate button
                        // targets the latest stored position.
                        activityEtollBinding.locateButton.setOnClickListener(new MoveToLocationListener(startActivity, latLng8, 1));
                        return;
                    }
                    // Reached for the security-indoor role after the coordinates were stored.
                    return;
                }
                // Empty batch: warning toast only; the stored position and marker stay as they
                // were.
                ToastHelper.makeWarning(0, startActivity, startActivity.getString(2131820798)).show();
                return;
        }
    }

    /**
     * Mode 7 handler for CheckpointActivity, with the same steps as the form screens. Mocked fixes
     * recolor the label and disable submit. Real fixes enable submit, store the coordinates, show
     * the geocoded address and move the camera. An empty batch only changes the label text.
     */
    private final void handleCheckpointLocation(LocationResult locationResult) {
        Checks.checkParameterNotNull("locationResult", locationResult);
        List list = locationResult.getLocations();
        Checks.checkExpressionNotNull("getLocations(...)", list);
        // The cast throws ClassCastException if the callback was built with mode 7 but a different
        // host.
        CheckpointActivity checkpointActivity = (CheckpointActivity) this.host;
        if (!list.isEmpty()) {
            Location location = (Location) CollectionsKt.last(list);
            checkpointActivity.isMockLocation = location.isFromMockProvider();
            Log.d(checkpointActivity.TAG, "MockLocation: " + checkpointActivity.isMockLocation);
            // isMockLocation comes from the last fix only; earlier fixes in the batch are not
            // checked.
            if (checkpointActivity.isMockLocation) {
                CheckpointBinding checkpointBinding = checkpointActivity.binding;
                if (checkpointBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                TextView textView = (TextView) checkpointBinding.locationText;
                textView.setTextColor(checkpointActivity.getResources().getColor(2131034197));
                CheckpointBinding checkpointBinding2 = checkpointActivity.binding;
                if (checkpointBinding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) checkpointBinding2.locationText).setText(checkpointActivity.getString(2131820797));
                // The mock path returns right after disabling submit, so a mocked fix gets no
                // stored coordinates, address or camera move.
                CheckpointBinding checkpointBinding3 = checkpointActivity.binding;
                if (checkpointBinding3 != null) {
                    ((AppCompatButton) checkpointBinding3.submitButton).setEnabled(false);
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            }
            CheckpointBinding checkpointBinding4 = checkpointActivity.binding;
            if (checkpointBinding4 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            TextView textView2 = (TextView) checkpointBinding4.locationText;
            // Real fix: the color is reset first, so a label left in the mock color by an earlier
            // update is restored.
            textView2.setTextColor(checkpointActivity.getResources().getColor(2131034192));
            CheckpointBinding checkpointBinding5 = checkpointActivity.binding;
            if (checkpointBinding5 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((AppCompatButton) checkpointBinding5.submitButton).setEnabled(true);
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Stored as text via String.valueOf; a latitude of -6.2 becomes "-6.2".
            checkpointActivity.longitude = String.valueOf(latLng.longitude);
            checkpointActivity.latitude = String.valueOf(latLng.latitude);
            Log.d(checkpointActivity.TAG, "Location: " + checkpointActivity.longitude + " " + checkpointActivity.latitude);
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Geocoder geocoder = new Geocoder(checkpointActivity, Locale.getDefault());
            try {
                // Asks for at most one address. IOException and failed null checks fall to the
                // catch, which only logs.
                List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                Checks.checkNotNull(fromLocation);
                Log.d("addresses", fromLocation.toString());
                if (fromLocation.isEmpty()) {
                    CheckpointBinding checkpointBinding6 = checkpointActivity.binding;
                    if (checkpointBinding6 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    TextView textView3 = (TextView) checkpointBinding6.locationText;
                    textView3.setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                } else {
                    Address address = fromLocation.get(0);
                    Checks.checkNotNull(address);
                    String addressLine = address.getAddressLine(0);
                    CheckpointBinding checkpointBinding7 = checkpointActivity.binding;
                    if (checkpointBinding7 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    TextView textView4 = (TextView) checkpointBinding7.locationText;
                    textView4.setText("Lokasi : " + addressLine);
                }
            } catch (Exception e) {
                Log.e(checkpointActivity.TAG, "Error", e);
            }
            // Runs after the lookup whether or not it succeeded.
            checkpointActivity.getGoogleMap().moveCamera(com.bumptech.glide.d_2.y(latLng));
            return;
        }
        // Empty batch: label text only. The mock flag, submit state and coordinates keep their
        // last values.
        CheckpointBinding checkpointBinding8 = checkpointActivity.binding;
        if (checkpointBinding8 != null) {
            ((TextView) checkpointBinding8.locationText).setText(checkpointActivity.getString(2131820798));
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Mode 8 handler, with the same steps as handleCheckpointLocation for SOSActivity. This
     * activity's binding field has type ProfileLoadCallback, and its locationText and submitButton
     * are cast to TextView and AppCompatButton at each use.
     */
    private final void handleSosLocation(LocationResult locationResult) {
        Checks.checkParameterNotNull("locationResult", locationResult);
        List list = locationResult.getLocations();
        Checks.checkExpressionNotNull("getLocations(...)", list);
        // Requires the host to be an SOSActivity; another type throws on the cast.
        SOSActivity sosActivity = (SOSActivity) this.host;
        if (!list.isEmpty()) {
            Location location = (Location) CollectionsKt.last(list);
            sosActivity.isMockLocation = location.isFromMockProvider();
            Log.d(sosActivity.TAG, "MockLocation: " + sosActivity.isMockLocation);
            // A mocked fix on this screen disables submit and returns without storing anything.
            if (sosActivity.isMockLocation) {
                ProfileLoadCallback profileLoadCallback = sosActivity.binding;
                if (profileLoadCallback == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                TextView textView = (TextView) profileLoadCallback.locationText;
                textView.setTextColor(sosActivity.getResources().getColor(2131034197));
                ProfileLoadCallback profileLoadCallback2 = sosActivity.binding;
                if (profileLoadCallback2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) profileLoadCallback2.locationText).setText(sosActivity.getString(2131820797));
                ProfileLoadCallback profileLoadCallback3 = sosActivity.binding;
                if (profileLoadCallback3 != null) {
                    ((AppCompatButton) profileLoadCallback3.submitButton).setEnabled(false);
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            }
            ProfileLoadCallback profileLoadCallback4 = sosActivity.binding;
            if (profileLoadCallback4 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            TextView textView2 = (TextView) profileLoadCallback4.locationText;
            // The color is reset before submit is enabled, undoing any earlier mock coloring.
            textView2.setTextColor(sosActivity.getResources().getColor(2131034192));
            ProfileLoadCallback profileLoadCallback5 = sosActivity.binding;
            if (profileLoadCallback5 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((AppCompatButton) profileLoadCallback5.submitButton).setEnabled(true);
            // Both coordinates come from the same last fix the mock test used.
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            sosActivity.longitude = String.valueOf(latLng.longitude);
            sosActivity.latitude = String.valueOf(latLng.latitude);
            Log.d(sosActivity.TAG, "Location: " + sosActivity.longitude + " " + sosActivity.latitude);
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // A new Geocoder with the default locale is made on each update; the lookup runs
            // synchronously here.
            Geocoder geocoder = new Geocoder(sosActivity, Locale.getDefault());
            try {
                List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                Checks.checkNotNull(fromLocation);
                Log.d("addresses", fromLocation.toString());
                if (fromLocation.isEmpty()) {
                    ProfileLoadCallback profileLoadCallback6 = sosActivity.binding;
                    if (profileLoadCallback6 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    TextView textView3 = (TextView) profileLoadCallback6.locationText;
                    textView3.setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                } else {
                    Address address = fromLocation.get(0);
                    Checks.checkNotNull(address);
                    String addressLine = address.getAddressLine(0);
                    ProfileLoadCallback profileLoadCallback7 = sosActivity.binding;
                    if (profileLoadCallback7 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    TextView textView4 = (TextView) profileLoadCallback7.locationText;
                    textView4.setText("Lokasi : " + addressLine);
                }
            } catch (Exception e) {
                // A failed lookup leaves the label text from before, now in the real-fix color.
                Log.e(sosActivity.TAG, "Error", e);
            }
            // The camera moves on every real fix, with or without an address.
            sosActivity.getGoogleMap().moveCamera(com.bumptech.glide.d_2.y(latLng));
            return;
        }
        // Empty batch: label text only; everything else keeps its last state.
        ProfileLoadCallback profileLoadCallback8 = sosActivity.binding;
        if (profileLoadCallback8 != null) {
            ((TextView) profileLoadCallback8.locationText).setText(sosActivity.getString(2131820798));
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }
}
