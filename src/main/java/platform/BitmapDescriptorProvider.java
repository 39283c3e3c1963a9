package platform;

/**
 * Tells whether the code runs with the Android SDK present (checked before an event-bus registration).
 */
public final class BitmapDescriptorProvider {
    public static boolean isAndroidSdkAvailable() {
        try {
            Class.forName("android.os.Looper");
            return true;
        } catch (ClassNotFoundException missing) {
            return false;
        }
    }
}
