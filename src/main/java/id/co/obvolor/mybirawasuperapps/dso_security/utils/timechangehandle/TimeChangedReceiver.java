/*
 * Handles the system TIME_SET and TIMEZONE_CHANGED broadcasts by checking whether automatic time
 * and automatic time zone are both on. If both settings are 1, it shows a short toast and posts a
 * TimeChangeEvent carrying the unchanged message. Otherwise it shows a toast and posts the event
 * carrying the changed message. A null or any other action does nothing.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.utils.timechangehandle;

import messaging.EventDispatcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import checks.Checks;

import events.TimeChangeEvent;

public final class TimeChangedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            Checks.checkParameterNotNull("context", context);
            Checks.checkParameterNotNull("intent", intent);
            String action = intent.getAction();
            if (action != null) {
                // The switch on hashCode picks a case quickly. Each case repeats equals because
                // another string could share the hash, and such a match simply returns.
                switch (action.hashCode()) {
                    case 502473491:
                        if (!action.equals("android.intent.action.TIMEZONE_CHANGED")) {
                            return;
                        }
                        // getInt without a default throws SettingNotFoundException when a setting
                        // is missing, and that exception reaches the catch below.
                        if (Settings.Global.getInt(context.getContentResolver(), "auto_time") == 1 &&
                                Settings.Global.getInt(context.getContentResolver(), "auto_time_zone") == 1) {
                            Toast.makeText(context, "Waktu timezone telah normal ", Toast.LENGTH_SHORT).show();
                            EventDispatcher.getDefault().post(new TimeChangeEvent("waktu tidak berubah"));
                            return;
                        }
                        Toast.makeText(context, "Waktu timezone telah berubah ", Toast.LENGTH_SHORT).show();
                        EventDispatcher.getDefault().post(new TimeChangeEvent("waktu berubah"));
                        return;
                    case 505380757:
                        if (!action.equals("android.intent.action.TIME_SET")) {
                            return;
                        }
                        // Both flags must be 1 here too, so auto time on with auto zone off still
                        // counts as changed.
                        if (Settings.Global.getInt(context.getContentResolver(), "auto_time") == 1 &&
                                Settings.Global.getInt(context.getContentResolver(), "auto_time_zone") == 1) {
                            Toast.makeText(context, "Waktu tanggal telah normal ", Toast.LENGTH_SHORT).show();
                            EventDispatcher.getDefault().post(new TimeChangeEvent("waktu tidak berubah"));
                            return;
                        }
                        Toast.makeText(context, "Waktu tanggal telah berubah ", Toast.LENGTH_SHORT).show();
                        EventDispatcher.getDefault().post(new TimeChangeEvent("waktu berubah"));
                        return;
                    default:
                        return;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws; putting throw in front lets the method end here with
            // no value.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked failures such as a missing setting propagate unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable is thrown as it is, not
        // wrapped, whether it is checked or not.
        throw (T) thrown;
    }
}
