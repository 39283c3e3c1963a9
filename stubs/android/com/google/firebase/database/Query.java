// Stand-in for com.google.firebase.database.Query (firebase-database). The Realtime Database needs
// Google Play services / Firebase servers, which Robolectric does not have; this stand-in keeps the
// whole tree in memory in this process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/** A location that can be listened to. Listener calls are posted to the main thread. */
public class Query {
    private static final List<Registration> REGISTRATIONS = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final List<String> path;

    Query(List<String> path) {
        this.path = path;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    /** Calls the listener with the current data, then again after every change under this location. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Registration r;
        synchronized (FirebaseDatabase.LOCK) {
            r = new Registration(path, listener, FirebaseDatabase.copy(FirebaseDatabase.read(path)));
            REGISTRATIONS.add(r);
        }
        final Registration registration = r;
        final DataSnapshot snapshot = new DataSnapshot(getRef(), r.lastValue);
        MAIN.post(() -> {
            if (registration.active) {
                registration.listener.onDataChange(snapshot);
            }
        });
        return listener;
    }

    /** Calls the listener once with the current data. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot;
        synchronized (FirebaseDatabase.LOCK) {
            snapshot = new DataSnapshot(getRef(), FirebaseDatabase.copy(FirebaseDatabase.read(path)));
        }
        MAIN.post(() -> listener.onDataChange(snapshot));
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (FirebaseDatabase.LOCK) {
            Iterator<Registration> it = REGISTRATIONS.iterator();
            while (it.hasNext()) {
                Registration r = it.next();
                if (r.listener == listener && r.path.equals(path)) {
                    r.active = false;
                    it.remove();
                }
            }
        }
    }

    /** After a write at changedPath: tells each listener whose data changed. Holds no lock when called. */
    static void dispatchChanges(List<String> changedPath) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (FirebaseDatabase.LOCK) {
            for (final Registration r : REGISTRATIONS) {
                if (!FirebaseDatabase.isDescendantOrSame(changedPath, r.path)
                        && !FirebaseDatabase.isDescendantOrSame(r.path, changedPath)) {
                    continue;
                }
                Object now = FirebaseDatabase.copy(FirebaseDatabase.read(r.path));
                if (Objects.equals(now, r.lastValue)) {
                    continue;
                }
                r.lastValue = now;
                final DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(r.path), now);
                calls.add(() -> {
                    if (r.active) {
                        r.listener.onDataChange(snapshot);
                    }
                });
            }
        }
        for (Runnable call : calls) {
            MAIN.post(call);
        }
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;
        Object lastValue;
        boolean active = true;

        Registration(List<String> path, ValueEventListener listener, Object lastValue) {
            this.path = path;
            this.listener = listener;
            this.lastValue = lastValue;
        }
    }
}
