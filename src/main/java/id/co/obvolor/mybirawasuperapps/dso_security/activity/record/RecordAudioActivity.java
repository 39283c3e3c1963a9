/*
 * Records a short voice clip into the external cache, plays it back, and converts it to MP3 with
 * FFmpeg, while a speech recognizer is attached to one button. onCreate checks the layout, sets up
 * the toolbar, creates the recognizer, fixes the recording path, and asks for the microphone
 * permission. If that permission is refused, onRequestPermissionsResult opens the app's settings
 * page and closes the screen. toggleRecording and togglePlayback start or stop the shared recorder
 * and player fields. Stopping a recording re-enables two buttons and runs the conversion. onStop
 * releases whichever of the two is still held, and onDestroy destroys the recognizer.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity.record;

import app.core.AppHelper;

import app.overlay.BaseActivity;

import androidx.appcompat.app.ActionBar;

import toast.ToastHelper;

import recording.ClickListener;
import recording.SpeechListener;
import recording.TouchListener;

import com.arthenica.mobileffmpeg.FFmpeg;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.arthenica.mobileffmpeg.Config;
import com.bumptech.glide.e_2;
import com.google.android.material.button.MaterialButton;

import id.co.obvolor.mybirawasuperapps.dso_security.R;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public final class RecordAudioActivity extends BaseActivity {
  public static final int DEFAULT_STATE = 0;
  /**
   * Holds only RECORD_AUDIO and is sent with request code 200. That is why
   * onRequestPermissionsResult inspects only grantResults[0].
   */
  public final String[] requiredPermissions;
  public final String logTag;
  /**
   * Path of the raw recording. It is set once in onCreate and used both as the recorder's output
   * file and as the player's data source.
   */
  public String audioFilePath;
  /**
   * Set each time a recording stops, as the FFmpeg output path.
   */
  public String convertedFilePath;
  public SpeechRecognizer speechRecognizer;
  /**
   * Non-null only between a successful start in toggleRecording and the next stop or onStop.
   */
  public MediaRecorder recorder;
  public MediaPlayer player;
  public AppHelper binding;
  public CountDownTimer countDownTimer;

  public RecordAudioActivity() {
    this.logTag = "RecordAudioActivity";
    this.audioFilePath = "";
    this.convertedFilePath = "";
    this.requiredPermissions = new String[] {"android.permission.RECORD_AUDIO"};
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = this.getLayoutInflater().inflate(2131493145, null, false);
    // The required children are checked in turn. missingId is set before each lookup, so the
    // exception at the end names the view that was null.
    int missingId = 2131296403;
    MaterialButton firstButton = (MaterialButton) e_2.v(view, 2131296403);
    if (firstButton != null) {
      missingId = 2131296408;
      MaterialButton secondButton = (MaterialButton) e_2.v(view, 2131296408);
      if (secondButton != null) {
        missingId = 2131296415;
        MaterialButton thirdButton = (MaterialButton) e_2.v(view, 2131296415);
        if (thirdButton != null) {
          missingId = R.id.toolbar_recording;
          if ((Toolbar) e_2.v(view, R.id.toolbar_recording) != null) {
            missingId = 2131297618;
            TextView firstText = (TextView) e_2.v(view, 2131297618);
            if (firstText != null) {
              missingId = 2131297643;
              TextView secondText = (TextView) e_2.v(view, 2131297643);
              if (secondText != null) {
                missingId = 2131297657;
                if ((TextView) e_2.v(view, 2131297657) != null) {
                  ConstraintLayout layout = (ConstraintLayout) view;
                  this.binding = new AppHelper(layout, firstButton, secondButton, thirdButton, firstText,
                      secondText, 2);
                  this.setContentView(layout);
                  this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar_recording));
                  ActionBar supportActionBar = this.getSupportActionBar();
                  if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    supportActionBar.setDisplayShowTitleEnabled(false);
                  }

                  this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

                  File externalCacheDir = this.getExternalCacheDir();
                  // If there is no external cache directory, string concatenation turns the null
                  // into the text "null". The path then becomes "null/recAudioSec.mp4" instead of
                  // throwing.
                  this.audioFilePath = (externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null)
                      + "/recAudioSec.mp4";
                  // The answer arrives later in onRequestPermissionsResult with code 200. Setup
                  // below continues without waiting for it.
                  ActivityCompat.requestPermissions(this, this.requiredPermissions, 200);

                  // Sets up free-form recognition in Indonesian (tag "id-ID") with a spoken
                  // prompt. The intent is not started here; it is handed to the touch listener on
                  // the second button.
                  Intent recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                  String model = "free_form";
                  recognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", model);
                  Locale locale = new Locale("id", "ID");
                  recognizerIntent.putExtra("android.speech.extra.LANGUAGE", locale.toLanguageTag());
                  recognizerIntent.putExtra("android.speech.extra.PROMPT", "Coba ucapkan sesuatu");
                  this.speechRecognizer.setRecognitionListener(new SpeechListener(this));

                  ((MaterialButton) this.binding.second).setOnTouchListener(new TouchListener(this, recognizerIntent));
                  ClickListener clickListener = new ClickListener(this, 0);
                  ((MaterialButton) this.binding.first).setOnClickListener(clickListener);
                  clickListener = new ClickListener(this, 1);
                  ((MaterialButton) this.binding.store).setOnClickListener(clickListener);
                  return;
                }
              }
            }
          }
        }
      }
    }
    // A required view is missing from the inflated layout
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // A match closes the screen and reports the item as handled. Any other item is passed to
    // onContextItemSelected and its result is returned.
    if (item.getItemId() == 16908332) {
      this.finish();
      return true;
    } else {
      return this.onContextItemSelected(item);
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The body runs unless code 200 returned a first entry of 0, meaning granted. A denial or
    // empty result for code 200 opens settings and shows a toast. Any other request code skips
    // that step but still reaches finish(). Example: code 200 with {-1} opens settings, shows the
    // toast, then finishes.
    if (requestCode != 200 || grantResults.length == 0 || grantResults[0] != 0) {
      if (requestCode == 200) {
        // The app settings screen opens and this activity finishes; the toast still shows after
        // finish().
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.parse("package:" + this.getPackageName()));
        startActivity(intent);
        Typeface typeface = ToastHelper.typeface;
        ToastHelper.makeText(this, "Please Enable Microphone Permission..!!",
            com.bumptech.glide.d_2.p(this, 2131165452), ContextCompat.getColor(this, 2131034270),
            ContextCompat.getColor(this, 2131034211), 0).show();
      }
      this.finish();
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check and reset make a repeated call harmless.
    if (this.speechRecognizer != null) {
      this.speechRecognizer.destroy();
      this.speechRecognizer = null;
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Both are released when the screen stops, and the fields are reset to null so the next toggle
    // call builds new objects.
    if (this.recorder != null) {
      MediaRecorder recorder = this.recorder;
      if (recorder != null) {
        recorder.release();
      }

      this.recorder = null;
    }

    if (this.player != null) {
      MediaPlayer player = this.player;
      if (player != null) {
        player.release();
      }

      this.player = null;
    }

  }

  /**
   * With true, builds a new player from audioFilePath and starts it. With false, releases the
   * current player and clears the field. A prepare failure is only logged, and the unprepared
   * player is still stored, so onStop or a later false call can release it.
   */
  public final void togglePlayback(boolean start) {
    String LOG_TAG = this.logTag;
    MediaPlayer me;
    MediaPlayer player;
    if (start) {
      me = new MediaPlayer();

      try {
        me.setDataSource(this.audioFilePath);
        me.prepare();
        me.start();
      } catch (IOException e) {
        Log.e(LOG_TAG, "prepare() failed");
      }

      this.player = me;
    } else {
      if (this.player != null) {
        player = this.player;
        if (player != null) {
          player.release();
        }
      }

      this.player = null;
    }

  }

  /**
   * With true, configures a new recorder writing to audioFilePath and stores it only if prepare
   * succeeds. On failure it is released and the field is left unchanged. With false, stops and
   * releases the current recorder, re-enables the first and store buttons, and converts the file.
   */
  public final void toggleRecording(boolean start) {
    String LOG_TAG = this.logTag;
    MediaRecorder me;
    MediaRecorder recorder;
    if (start) {
      me = new MediaRecorder();
      me.setAudioSource(1);
      me.setOutputFormat(2);
      me.setAudioEncoder(0);
      me.setOutputFile(this.audioFilePath);

      try {
        me.prepare();
      } catch (IOException e) {
        Log.e(LOG_TAG, "prepare() failed");
        me.release();
        return;
      }

      // Runs only after prepare() succeeded.
      me.start();
      this.recorder = me;
    } else {
      try {
        if (this.recorder != null) {
          recorder = this.recorder;
          if (recorder != null) {
            // stop() comes before release(). A RuntimeException from stop() is logged and the
            // recorder is still released.
            try {
              recorder.stop();
            } catch (RuntimeException e) {
              Log.e(LOG_TAG, "stop() failed");
            }
          }

          recorder = this.recorder;
          if (recorder != null) {
            recorder.release();
          }

          this.recorder = null;
        }

        ((MaterialButton) this.binding.first).setEnabled(true);
        ((MaterialButton) this.binding.store).setEnabled(true);
        File voiceFile = new File(this.audioFilePath);
        File externalCacheDir = this.getExternalCacheDir();
        // Uses the same null-cache behaviour as in onCreate. The MP3 is written next to the raw
        // recording.
        this.convertedFilePath = (externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null)
            + "/recAudioSecConvert.mp3";
        // -y lets FFmpeg overwrite an existing output, so each stop replaces the previous
        // conversion.
        String cmd = "-i " + audioFilePath + " -y " + convertedFilePath;
        // The return code selects the log line: 0 is success, 255 is cancellation, and anything
        // else also prints FFmpeg's last command output at INFO level.
        int returnCode = FFmpeg.execute(cmd);
        switch (returnCode) {
          case 0:
            Log.d(LOG_TAG, "Command execution completed successfully.");
            break;
          case 255:
            Log.i(LOG_TAG, "Command execution cancelled by user.");
            break;
          default:
            String warnString = String.format("Command execution failed with rc=%d and the output below.",
                returnCode);
            Log.i(LOG_TAG, warnString);
            Config.printLastCommandOutput(Log.INFO);
        }
      } catch (RuntimeException e) {
      }
    }

  }
}
