/*
 * Opens a tapped incident photo full screen. invoke turns the tapped value into text, puts it in
 * the "urlImage" extra and starts ViewImageActivity from the stored DetailIncidentActivity.
 */
package preview;

import android.content.Intent;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 15: tapping a photo of an incident opens it full screen (ViewImageActivity, "urlImage").
 */
public final class ImagePreviewListener implements Function1<Object, Unit> {
    public final int kind;
    public final DetailIncidentActivity activity;

    public ImagePreviewListener(int kind, DetailIncidentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object image) {
        Intent intent = new Intent(activity, ViewImageActivity.class);
        // String.valueOf makes a null image into the text "null" rather than throwing.
        intent.putExtra("urlImage", String.valueOf(image));
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
