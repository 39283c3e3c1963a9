/*
 * Puts the first recognised phrase in the record screen's text view, which sits in the binding
 * field named context. Every callback except onResults does nothing.
 */
package recording;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.record.RecordAudioActivity;

import java.util.ArrayList;

/**
 * Shows the first recognised phrase of the voice note in the screen's text line.
 */
public final class SpeechListener implements RecognitionListener {
    public final RecordAudioActivity activity;

    public SpeechListener(RecordAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResults(Bundle results) {
        // A null bundle and a missing result list are both treated as no text.
        ArrayList<String> texts = results != null ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        // With no phrases the text view keeps what it showed before.
        if (texts != null && !texts.isEmpty()) {
            ((TextView) activity.binding.context).setText(texts.get(0));
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    /**
     * Recognition errors are ignored, so the screen shows no change on failure.
     */
    @Override
    public void onError(int error) {
    }

    /**
     * Partial results are not shown; text appears only when the final results arrive.
     */
    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
