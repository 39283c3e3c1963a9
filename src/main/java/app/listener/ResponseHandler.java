package app.listener;

import android.util.Log;

import network.ProgressCallback;

/**
 * Upload progress of a background draft upload (IncidentSyncLambda): no screen shows it, the
 * percentage sent is logged.
 */
public final class ResponseHandler implements ProgressCallback {
    public final int kind;

    public ResponseHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        float percent = totalBytes > 0 ? (float) bytesUploaded / totalBytes * 100 : 0f;
        Log.d("UploadProgress", "Progress: " + percent + "%");
    }
}
