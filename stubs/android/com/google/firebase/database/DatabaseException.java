// Stand-in for com.google.firebase.database.DatabaseException (firebase-database). The Realtime Database needs
// Google Play services / Firebase servers, which Robolectric does not have; this stand-in keeps the
// whole tree in memory in this process.
package com.google.firebase.database;

/** Thrown for a bad path or a value that cannot be stored. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
