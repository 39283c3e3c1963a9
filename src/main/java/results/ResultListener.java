package results;

import com.google.android.gms.location.LocationCallback;

/**
 * Hands a held location result to a location callback.
 */
public interface ResultListener {
    void deliverLocation(LocationCallback callback);
}
