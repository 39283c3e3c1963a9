/*
 * Restores the voice-note button's background tint on the incident detail activity when a
 * MediaPlayer reaches the end of its audio. It reads the activity's binding each time and fails
 * rather than skipping when that binding is null.
 */
package app.checkin.flow;

import android.media.MediaPlayer;

import databinding.DetailIncidentBinding;
import checks.Checks;
import androidx.core.content.ContextCompat;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DetailIncidentActivity activity;

    public AudioCompletionListener(DetailIncidentActivity detailIncidentActivity) {
        this.activity = detailIncidentActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        DetailIncidentActivity detailIncidentActivity = this.activity;
        DetailIncidentBinding detailIncidentBinding = detailIncidentActivity.binding;
        if (detailIncidentBinding != null) {
            // ContextCompat looks up the tint by resource id against the activity as context. When
            // binding is null the else branch runs, and throw null ends the call even if the
            // helper returns.
            detailIncidentBinding.btnVoiceNote.setBackgroundTintList(ContextCompat.getColorStateList(detailIncidentActivity, 2131034192));
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }
}
