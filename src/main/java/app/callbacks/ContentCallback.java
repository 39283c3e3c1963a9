/*
 * Returns from invoke a broadcast PendingIntent aimed at GeofenceBroadcastReceiver, built from the
 * Context held in the owner's first field, with request code 0; invoke does not read kind.
 */
package app.callbacks;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.core.AppHelper;

import id.co.obvolor.mybirawasuperapps.dso_security.utils.GeofenceBroadcastReceiver;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value of the geofence repository (AppHelper kind 10, kind 8 here): the PendingIntent that
 * geofence transitions are delivered to (GeofenceBroadcastReceiver).
 */
public final class ContentCallback implements Function0<Object> {
    public final int kind;
    public final AppHelper owner;

    public ContentCallback(int kind, AppHelper owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Context context = (Context) owner.first;
        Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From API 31 a PendingIntent must declare its mutability, and mutable lets the system add
        // the transition extras the receiver reads.
        if (Build.VERSION.SDK_INT >= 31) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }
}
