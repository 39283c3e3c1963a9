// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging). Firebase Cloud Messaging
// needs the Google Play services host program on a device (and Google's servers), which
// Robolectric does not have; this stand-in works in-process.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * The push-token source. getToken() completes with this install's token: a random one is made on
 * first use and kept in SharedPreferences until deleteToken(), after which the next getToken()
 * makes a new one. No message ever arrives from a server; tests deliver messages by starting the
 * app's FirebaseMessagingService with an Intent (see FirebaseMessagingService).
 */
public class FirebaseMessaging {
    static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static FirebaseMessaging instance;
    private static Context instanceContext;

    private final Context context;
    private final SecureRandom random = new SecureRandom();

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        Context app = currentApplication();
        if (instance == null || instanceContext != app) {
            instance = new FirebaseMessaging(app);
            instanceContext = app;
        }
        return instance;
    }

    public Task<String> getToken() {
        try {
            return Tasks.forResult(currentOrNewToken());
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> deleteToken() {
        prefs().edit().remove(KEY_TOKEN).commit();
        return Tasks.forResult(null);
    }

    private synchronized String currentOrNewToken() {
        SharedPreferences prefs = prefs();
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            byte[] id = new byte[16];
            byte[] secret = new byte[100];
            random.nextBytes(id);
            random.nextBytes(secret);
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            token = Base64.encodeToString(id, flags) + ":APA91b" + Base64.encodeToString(secret, flags);
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    private SharedPreferences prefs() {
        if (context == null) {
            throw new IllegalStateException("FirebaseMessaging stand-in: no application context");
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The running Application (the real library gets it from FirebaseApp, set up by a content
     * provider that is not merged here).
     */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
