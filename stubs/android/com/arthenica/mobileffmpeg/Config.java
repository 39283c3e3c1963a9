// Stand-in for com.arthenica:mobile-ffmpeg (com.arthenica.mobileffmpeg.Config), which is not
// served: keeps the output of the last FFmpeg.execute call and logs it on request.
package com.arthenica.mobileffmpeg;

import android.util.Log;

public final class Config {
    static String lastOutput = "";

    private Config() {
    }

    public static String getLastCommandOutput() {
        return lastOutput;
    }

    public static void printLastCommandOutput(int logPriority) {
        Log.println(logPriority, "mobile-ffmpeg", lastOutput);
    }
}
