/*
 * Handles MediaPlayer playback errors for one of two owners, chosen by mode: 0 means the target is
 * a DetailIncidentActivity, and any other value means it is a ReportAdapter. Both branches drop
 * the failing player and show the same error toast. Both return true, so the player treats the
 * error as handled and does not also call its completion listener.
 */
package app.checkin.flow;

import android.content.Context;
import android.media.MediaPlayer;

import app.adapter.ReportAdapter;

import toast.ToastHelper;
import checks.Checks;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;
    public final Object target;

    public AudioErrorListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mp, int i, int i2) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                int defaultValue = DetailIncidentActivity.DEFAULT_VALUE;
                // The cast throws ClassCastException if mode 0 is paired with a target of any
                // other type.
                DetailIncidentActivity detailIncidentActivity = (DetailIncidentActivity) obj;
                detailIncidentActivity.resetMediaPlayer();
                ToastHelper.errorToast(detailIncidentActivity, "Gagal memutar audio!", 0).show();
                return true;
            default:
                ReportAdapter reportAdapter = (ReportAdapter) obj;
                MediaPlayer mediaPlayer = reportAdapter.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // The field is cleared after release, so the adapter is not left holding a
                // released player.
                reportAdapter.mediaPlayer = null;
                Context context = reportAdapter.mcontext;
                if (context != null) {
                    ToastHelper.errorToast(context, "Gagal memutar audio!", 0).show();
                    return true;
                }
                // With a null context the player has still been released and cleared, but the call
                // ends here without a toast.
                Checks.throwUninitialized("mcontext");
                throw null;
        }
    }
}
