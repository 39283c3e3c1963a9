package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * A platform SQLiteOpenHelper that keeps the opened database in a DatabaseHolder and hands the
 * open-time events to a SupportSQLiteOpenHelper.Callback (whose version it opens at).
 */
public final class OpenHelper extends SQLiteOpenHelper {
    public final DatabaseHolder holder;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final Context context;
    public final String name;

    public OpenHelper(Context context, String name, DatabaseHolder holder, SupportSQLiteOpenHelper.Callback callback) {
        super(context, name, null, callback.version);
        this.context = context;
        this.name = name;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        holder.database = db;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        holder.database = db;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        holder.database = db;
    }
}
