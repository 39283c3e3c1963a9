/*
 * Drives a record button by touch alone: ACTION_DOWN and ACTION_UP or ACTION_CANCEL each run a
 * fixed sequence on the activity and consume the event, while any other action is left unconsumed.
 */
package recording;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.record.RecordAudioActivity;

/**
 * Push-to-talk button: pressing starts the recording (and speech recognition) with the other
 * buttons disabled; releasing stops both, which re-enables them and converts the file.
 */
public final class TouchListener implements View.OnTouchListener {
    public final RecordAudioActivity activity;
    public final Intent recognizerIntent;

    public TouchListener(RecordAudioActivity activity, Intent recognizerIntent) {
        this.activity = activity;
        this.recognizerIntent = recognizerIntent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Press order: playback off, the first and store buttons disabled, the recognizer
                // started with the held intent, then recording on.
                activity.togglePlayback(false);
                ((MaterialButton) activity.binding.first).setEnabled(false);
                ((MaterialButton) activity.binding.store).setEnabled(false);
                activity.speechRecognizer.startListening(recognizerIntent);
                activity.toggleRecording(true);
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release path, so a gesture taken over by a parent view still stops
            // listening and recording.
            case MotionEvent.ACTION_CANCEL:
                activity.speechRecognizer.stopListening();
                activity.toggleRecording(false);
                // Reporting a click on release keeps the view's click handling and accessibility
                // working, since this listener consumes the touch itself.
                view.performClick();
                return true;
            default:
                return false;
        }
    }
}
