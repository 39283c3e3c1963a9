package database;

import androidx.room.RoomDatabase;

/**
 * A SQL statement compiled once and shared: the database it runs on and the SQL it is made from.
 */
public abstract class SharedStatement {
    public final RoomDatabase database;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();
}
