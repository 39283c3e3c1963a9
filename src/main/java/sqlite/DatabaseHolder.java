package sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the database an OpenHelper opened, once it is open.
 */
public final class DatabaseHolder {
    public SQLiteDatabase database;
}
