/*
 * On a click, opens the stored url with an ACTION_VIEW intent through the given activity and then
 * dismisses the dialog; onClick acts the same whatever kind holds.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;

/**
 * Button of the update-required dialog (kind 1): opens the new APK's download link.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ChooseFiturActivity activity;
    public final String url;
    public final int kind;

    public DialogButtonListener(Dialog dialog, ChooseFiturActivity activity, String url, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The intent is started before dismiss. If no app can handle the url, startActivity throws
        // ActivityNotFoundException before dismiss runs, and the dialog stays open.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        dialog.dismiss();
    }
}
