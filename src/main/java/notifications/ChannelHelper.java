package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

/**
 * Notification channel set-up used before posting alerts (API 26+): a high-importance channel
 * named by its id, with lights, vibration, badge and the default notification sound.
 */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    /** Channels exist from Android O on; callers check the SDK level before the other calls. */
    public static boolean prepare() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** The FCM fallback channel ("fcm_fallback_notification_channel"), or null when not created yet. */
    public static NotificationChannel findFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /** A new FCM fallback channel with the given label, default importance. */
    public static NotificationChannel newFallbackChannel(String label) {
        return new NotificationChannel("fcm_fallback_notification_channel", label, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createChannel(String id, String description) {
        NotificationChannel channel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(description);
        return channel;
    }

    public static void configure(NotificationChannel channel) {
        configureLights(channel);
    }

    public static void configureLights(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{0L, 500L, 250L, 500L});
    }

    public static void configureVibration(NotificationChannel channel) {
        enableVibration(channel);
    }

    public static void configureBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void setSound(NotificationChannel channel) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), attributes);
    }
}
