package callbacks;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppHelper;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The add-photo tile of a report form's photo list (kinds 2 disaster, 3 incident, 4 laporan,
 * 5 vandalism, 6 incident update sheet): opens the image picker, whose result comes back to the
 * screen with request 222 (232 for the laporan form, 871 for the incident update).
 */
public final class ContentCallback implements Function0<Unit> {
    public final int kind;
    public final AppCompatActivity activity;

    public ContentCallback(int kind, AppCompatActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (activity instanceof AddIncidentActivity) {
            ((AddIncidentActivity) activity).selectedIndex = 0;
        }
        new AppHelper(activity).showImageSourceDialog(kind == 4 ? 232 : kind == 6 ? 871 : 222);
        return Unit.INSTANCE;
    }
}
