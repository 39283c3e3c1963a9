package id.co.obvolor.mybirawasuperapps;

import android.app.Application;
import android.content.ContextWrapper;

import app.core.AppHelper;

/**
 * The app's Application (named in the manifest). It holds the checkpoint repository whose stored
 * reminders (the checkpoints with registered geofences) the geofence service looks up.
 */
public class MyBirawaApplication extends Application {

    private AppHelper repository;

    public synchronized AppHelper getRepository() {
        if (repository == null) {
            repository = new AppHelper((ContextWrapper) this);
        }
        return repository;
    }
}
