/*
 * Click handler for a row of ReportAdapter, bound to the row's position. In mode 0 it plays or
 * stops the incident's voice evidence through the single MediaPlayer kept on the adapter, so
 * starting one row's audio releases any player left from another row. In other modes it opens
 * DetailIncidentActivity for the incident through the fragment behind the adapter's callback.
 */
package app.adapter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import app.listener.ClickCallback;
import app.checkin.flow.AudioErrorListener;
import app.checkin.flow.AudioPreparedListener;
import app.incident.IncidentFragment;
import app.model.ItemIncident;
import checks.Checks;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;

import java.io.IOException;
import java.util.ArrayList;

public final class IncidentClickListener implements View.OnClickListener {
    public final int mode;
    public final ReportAdapter owner;
    public final int position;

    public IncidentClickListener(ReportAdapter adapter, int i, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.position = i;
    }

    // Mode 0 toggles playback of the incident's voice evidence, otherwise the incident detail is opened.
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ReportAdapter adapter = this.owner;
                MediaPlayer mediaPlayer = adapter.mediaPlayer;
                ArrayList itemList = adapter.items;
                int i = this.position;
                // A player that is currently playing is treated as a stop request: it is released
                // and cleared, whichever row it was playing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    String fitur = ((ItemIncident) itemList.get(i)).evidentVoice;
                    MediaPlayer mediaPlayer2 = adapter.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.release();
                    }
                    adapter.mediaPlayer = null;
                } else {
                    // String.valueOf turns a null evidentVoice into the text "null", which is then
                    // passed on as the data source.
                    String str = String.valueOf(((ItemIncident) itemList.get(i)).evidentVoice);
                    if (adapter.mediaPlayer != null) {
                        adapter.mediaPlayer.release();
                        adapter.mediaPlayer = null;
                    }
                    MediaPlayer mediaPlayer3 = new MediaPlayer();
                    try {
                        mediaPlayer3.reset();
                        mediaPlayer3.setDataSource(str);
                        // prepareAsync returns at once; preparation finishes later on the player's
                        // own schedule.
                        mediaPlayer3.prepareAsync();
                    } catch (IOException unused) {
                        Log.e("IncidentAdapter", "prepare() failed");
                        mediaPlayer3.release();
                        return;
                    }
                    adapter.mediaPlayer = mediaPlayer3;
                    // The prepared and error listeners are attached only after prepareAsync has
                    // been called.
                    mediaPlayer3.setOnPreparedListener(new AudioPreparedListener(1));
                    MediaPlayer mediaPlayer4 = adapter.mediaPlayer;
                    Checks.notNull(mediaPlayer4);
                    mediaPlayer4.setOnErrorListener(new AudioErrorListener(1, adapter));
                }
                return;
            }
            default: {
                ReportAdapter adapter = this.owner;
                // The adapter's emptyBinding callback holds the IncidentFragment as its host;
                // without it the click does nothing.
                ClickCallback onItemClick = adapter.emptyBinding;
                if (onItemClick != null) {
                    Object obj = adapter.items.get(this.position);
                    Checks.expressionNotNull("get(...)", obj);
                    ItemIncident incident = (ItemIncident) obj;
                    IncidentFragment incidentFragment = (IncidentFragment) onItemClick.host;
                    Intent intent = new Intent(incidentFragment.requireContext(), DetailIncidentActivity.class);
                    // Only the incident id travels to the detail screen, and the result comes back
                    // to the fragment under request code 207.
                    intent.putExtra("idIncident", incident.id);
                    incidentFragment.startActivityForResult(intent, 207);
                }
                return;
            }
        }
    }
}
