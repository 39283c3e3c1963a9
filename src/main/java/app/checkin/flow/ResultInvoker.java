/*
 * Runs one SQL statement on the SQLiteConnection it is invoked with and returns Unit; the
 * statement is read from the shared ObjectRef at call time, so a value set there after
 * construction is the one executed.
 */
package app.checkin.flow;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ResultInvoker implements Function1 {
    public final int mode;
    public final Ref.ObjectRef source;

    public ResultInvoker(Ref.ObjectRef source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Every mode, listed or default, runs the same statement.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                SQLite.execSQL((SQLiteConnection) obj, (String) this.source.element);
                return unit;
            default:
                SQLite.execSQL((SQLiteConnection) obj, (String) this.source.element);
                return unit;
        }
    }
}
