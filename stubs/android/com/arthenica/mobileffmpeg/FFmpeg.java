// Stand-in for com.arthenica:mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg), which is not served
// and needs native code: "-i <in> ... <out>" writes the input audio to the output path unchanged
// (no encoder here), returning 0 on success and 1 on failure like FFmpeg's return codes.
package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private FFmpeg() {
    }

    public static int execute(String command) {
        String[] args = command.trim().split("\\s+");
        String input = null;
        for (int i = 0; i < args.length - 1; i++) {
            if ("-i".equals(args[i])) {
                input = args[i + 1];
            }
        }
        String output = args[args.length - 1];
        if (input == null || output.equals(input)) {
            Config.lastOutput = "missing input or output";
            return 1;
        }
        try (InputStream in = new FileInputStream(new File(input)); OutputStream out = new FileOutputStream(new File(output))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            Config.lastOutput = "";
            return RETURN_CODE_SUCCESS;
        } catch (IOException e) {
            Config.lastOutput = String.valueOf(e.getMessage());
            return 1;
        }
    }
}
