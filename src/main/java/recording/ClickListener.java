package recording;

import android.content.Intent;
import android.view.View;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.record.RecordAudioActivity;

/**
 * Voice-note buttons. Kind 0: plays the recorded note, or stops it while it plays. Kind 1: hands
 * the note (converted file, or the raw recording when none) back as "pathVoice" and closes.
 */
public final class ClickListener implements View.OnClickListener {
    public final RecordAudioActivity activity;
    public final int kind;

    public ClickListener(RecordAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.togglePlayback(activity.player == null);
            return;
        }
        String path = activity.convertedFilePath != null && !activity.convertedFilePath.isEmpty()
                ? activity.convertedFilePath : activity.audioFilePath;
        Intent result = new Intent();
        result.putExtra("pathVoice", path);
        activity.setResult(-1, result);
        activity.finish();
    }
}
