// Stand-in for com.google.firebase.database.DatabaseError (firebase-database). The Realtime Database needs
// Google Play services / Firebase servers, which Robolectric does not have; this stand-in keeps the
// whole tree in memory in this process.
package com.google.firebase.database;

/** Why a listener was cancelled. The in-memory stand-in never cancels listeners. */
public class DatabaseError {
    public static final int PERMISSION_DENIED = -3;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;
    private final String details;

    private DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details == null ? "" : details;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(UNKNOWN_ERROR, "An unknown error occurred", e.toString());
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getDetails() { return details; }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
