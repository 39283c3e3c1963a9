package app.callback;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;

/**
 * Single read of the guard's live-tracking node after check-out (kind 20): the node is removed so
 * the guard no longer shows as on tour.
 */
public final class ClickCallback implements ValueEventListener {
    public final int kind;
    public final Object target;

    public ClickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        StartActivity activity = (StartActivity) this.target;
        Log.d(activity.logTag, "driver node : " + snapshot.getValue());
        if (snapshot.exists()) {
            snapshot.getRef().removeValue();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        StartActivity activity = (StartActivity) this.target;
        Log.d(activity.logTag, "driver node cancelled : " + error.getMessage());
    }
}
