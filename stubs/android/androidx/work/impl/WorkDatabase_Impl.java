// Stand-in for WorkManager's androidx.work.impl.WorkDatabase_Impl. androidx.work:work-runtime is served, but its
// generated class keeps Room's tracker set-up protected, which app.database.schema.RoomOpenDelegate (its WorkManager
// variant) calls from outside; only those members are here. The app itself never opens this database.
package androidx.work.impl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WorkDatabase_Impl extends RoomDatabase {
    /** Touched by RoomOpenDelegate to make sure the class is initialised. */
    public static int v;

    /** Stores the opened connection and starts change tracking on it. */
    public final void attachDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /** The callbacks registered on the builder; empty when none were. */
    public final List<? extends RoomDatabase.Callback> getCallbacks() {
        return mCallbacks != null ? mCallbacks : Collections.<RoomDatabase.Callback>emptyList();
    }

    @Override
    public void clearAllTables() {
        performClear(true, "Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference");
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0),
                "Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference");
    }
}
