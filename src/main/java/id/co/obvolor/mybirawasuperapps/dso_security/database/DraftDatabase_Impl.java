/*
 * Room implementation of DraftDatabase for one table, draft_table. createOpenHelper passes a
 * RoomOpenHelper, which holds the schema delegate and two identity hashes, to the configured
 * SQLite open-helper factory. createInvalidationTracker and clearAllTables both name only
 * draft_table. The DAO is built lazily once and cached in a volatile field that all callers share.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.database;

import androidx.room.DatabaseConfiguration;

import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import app.database.schema.RoomOpenDelegate;

import dao.AdjustmentListBinding;

import checks.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

public final class DraftDatabase_Impl extends DraftDatabase {
    public volatile AdjustmentListBinding _draftDao;

    /**
     * Both steps take the same db, so invalidation tracking is set up on the database this
     * instance stores.
     */
    public final void attachDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    public final List<? extends RoomDatabase.Callback> getCallbacks() {
        return mCallbacks;
    }

    @Override
    public final void clearAllTables() {
        // The false flag tells Room there are no foreign keys to handle while clearing
        // draft_table.
        super.performClear(false, "draft_table");
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only draft_table is
        // tracked.
        HashMap _shadowTablesMap = new HashMap<>(0);
        HashMap _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "draft_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The two hex strings are the identity hashes RoomOpenHelper compares against the stored
        // schema when the database opens.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenDelegate(this), "f2526382b777e4c85cf9f4f06c3ab374", "19c4716eb0c9e2835dffad2b05480557");
        final Context context = (Context) config.context;
        Checks.checkParameterNotNull("context", context);
        // The file name comes from config.name, and the RoomOpenHelper is the callback, so create,
        // upgrade and open events all pass through it.
        final SupportSQLiteOpenHelper.Configuration _sqCfg = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqCfg);
        return _helper;
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so a new empty list is returned each time.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO class is listed with no type converters it needs.
        _typeConvertersMap.put(AdjustmentListBinding.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final AdjustmentListBinding draftDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // check inside the lock keeps two threads from each building one.
        if (_draftDao != null) {
            return _draftDao;
        } else {
            synchronized(this) {
                if(_draftDao == null) {
                    _draftDao = new AdjustmentListBinding(this);
                }
                return _draftDao;
            }
        }
    }
}
