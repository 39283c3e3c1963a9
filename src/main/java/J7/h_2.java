package J7;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 16: the "Turn On" action of the enable-GPS dialog (StartActivity) opens the location
 * settings.
 */
public final class h_2 implements Runnable, Function0<Unit> {
    public final int kind;
    public final Activity activity;

    public h_2(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
