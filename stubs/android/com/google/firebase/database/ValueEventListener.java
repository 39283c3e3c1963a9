// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database). The Realtime Database needs
// Google Play services / Firebase servers, which Robolectric does not have; this stand-in keeps the
// whole tree in memory in this process.
package com.google.firebase.database;

/** Receives the data at a location, once or on every change. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
