package id.co.obvolor.mybirawasuperapps.dso_security.database;

import config.DatabaseSettings;

import schema.SchemaOpenHelper;

import openhelper.OpenHelperConfiguration;

import android.content.Context;

import delegates.SchemaDelegate;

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

import storage.ChangeTracker;

import sql.SqlOpenHelper;
import sql.SqlOpenHelperFactory;

/**
 * Concrete database that observes only "draft_table", opens through the configured helper factory
 * and registers no migrations.
 */
public final class DraftDatabase_Impl extends DraftDatabase {
    public volatile AdjustmentListBinding _draftDao;

    @Override
    public final ChangeTracker createChangeTracker() {
        // There are no shadow tables or view tables, so change tracking covers draft_table alone.
        HashMap _shadowTablesMap = new HashMap<>(0);
        HashMap _viewTables = new HashMap<>(0);
        return new ChangeTracker(this, _shadowTablesMap, _viewTables, "draft_table");
    }

    @Override
    public final SqlOpenHelper createOpenHelper(final DatabaseSettings config) {
        final SchemaOpenHelper _openHelper = new SchemaOpenHelper(config, new SchemaDelegate(this), "f2526382b777e4c85cf9f4f06c3ab374", "19c4716eb0c9e2835dffad2b05480557");
        final Context context = (Context) config.context;
        Checks.checkParameterNotNull("context", context);
        final OpenHelperConfiguration _sqCfg = new OpenHelperConfiguration(context, (String) config.name, _openHelper, false);
        final SqlOpenHelper _helper = ((SqlOpenHelperFactory) config.helperFactory).create(_sqCfg);
        return _helper;
    }

    @Override
    public final List buildMigrations(final LinkedHashMap linkedHashMap) {
        // The list is empty, so no migrations are registered for this database.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends Object>> getMigrationSpecs() {
        return new HashSet<Class<? extends Object>>();
    }

    @Override
    public final Map<Class<? extends Object>, List<Class<? extends Object>>> getDaoConverters() {
        final HashMap<Class<? extends Object>, List<Class<? extends Object>>> _typeConvertersMap = new HashMap<Class<? extends Object>, List<Class<? extends Object>>>();
        // The DAO declares no type converters.
        _typeConvertersMap.put(AdjustmentListBinding.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final AdjustmentListBinding draftDao() {
        // The volatile field lets callers skip the lock once the DAO exists. The second check
        // inside the lock stops two racing callers from each creating an instance.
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
