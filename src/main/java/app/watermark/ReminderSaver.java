/*
 * Appends one checkpoint to the stored reminder list when invoked, and ignores the argument. It
 * copies the current reminders and adds the item. It then writes the whole list as Gson JSON under
 * the REMINDERS preference key and fires the geofence callback.
 */
package app.watermark;

import android.content.SharedPreferences;

import app.checkin.flow.GeofenceCallback;

import kotlin.jvm.functions.Function1;

import com.google.gson.Gson;

import kotlin.Unit;

import app.checkpoint.CheckpointItem;

import app.core.AppHelper;

import java.util.ArrayList;
import java.util.Collection;

public final class ReminderSaver implements Function1 {
    public final AppHelper appHelper;
    public final CheckpointItem checkpointItem;
    public final GeofenceCallback callback;

    public ReminderSaver(AppHelper appHelper, CheckpointItem checkpointItem, GeofenceCallback callback) {
        this.appHelper = appHelper;
        this.checkpointItem = checkpointItem;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        AppHelper appHelper = this.appHelper;
        Collection collection = appHelper.getReminders();
        // Sized one past the current count so that the append never has to grow the list.
        ArrayList list = new ArrayList(collection.size() + 1);
        list.addAll(collection);
        list.add(this.checkpointItem);
        ((SharedPreferences) appHelper.second).edit().putString("REMINDERS", ((Gson) appHelper.store).toJson(list)).apply();
        // Runs after apply has queued the write. SharedPreferences already returns the new value
        // in memory, even before the disk write finishes.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
