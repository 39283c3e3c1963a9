package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for com.github.dhaval2404:imagepicker's ImagePickerActivity (the library is not served).
 * There is no camera or gallery on the test device, so the pick always yields a real image: a
 * plain 640x480 JPEG written to the app cache ("image_picker" folder). The result is returned as
 * the library does: RESULT_OK with the file's Uri as data and its path under "extra.file_path";
 * a failure to write returns result code 64 with "extra.error".
 */
public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = new File(getCacheDir(), "image_picker");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Intent data = new Intent();
            data.setData(Uri.fromFile(file));
            data.putExtra("extra.file_path", file.getAbsolutePath());
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            Intent data = new Intent();
            data.putExtra("extra.error", e.getMessage());
            setResult(64, data);
        }
        finish();
    }
}
