/*
 * Turns an exception from a geofence call into a message: an ApiException with status code 1000,
 * 1001 or 1002 gets its own text, and every other error gets one generic text.
 */
package errors;

import android.content.ContextWrapper;

import com.google.android.gms.common.api.ApiException;

/** Text for a failed geofence call, from the status code of the error. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String describe(ContextWrapper context, Exception error) {
        if (error instanceof ApiException) {
            switch (((ApiException) error).getStatusCode()) {
                case 1000:
                    return "Geofence service is not available now";
                case 1001:
                    return "Your app has registered too many geofences";
                case 1002:
                    return "You have provided too many PendingIntents to the addGeofences() call";
                default:
                    break;
            }
        }
        // Reached by any exception that is not an ApiException and by status codes outside the
        // three cases; the context is never read.
        return "Unknown error: the Geofence service is not available now";
    }
}
