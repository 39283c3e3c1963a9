// Stand-in for the device's microphone (test code, registered in src/test/resources/robolectric.properties):
// Robolectric's MediaRecorder keeps its settings but writes nothing. Here a recording that is stopped
// leaves a real file at its output path, the silence heard from start() to stop() (16 bytes a
// millisecond, no encoder), and the media player learns its length, so the file can be played back.
package device;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;

@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    private long startedAt;

    @Override
    @Implementation
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        int millis = (int) Math.max(1, SystemClock.uptimeMillis() - startedAt);
        String path = getOutputPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[millis * 16]);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write the recording " + path, e);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }
}
