/*
 * Starts playback as soon as a MediaPlayer finishes asynchronous preparation. The mode only picks
 * between two branches that both call start, so every mode value behaves the same.
 */
package app.checkin.flow;

import android.media.MediaPlayer;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;

    public AudioPreparedListener(int i) {
        this.mode = i;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        switch (this.mode) {
            case 0:
                int defaultValue = DetailIncidentActivity.DEFAULT_VALUE;
                // Calling start is valid at this point because the player has just reached the
                // prepared state.
                mp.start();
                return;
            default:
                mp.start();
                return;
        }
    }
}
