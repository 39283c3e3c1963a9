package support;

import android.util.Log;

import app.security.CheckpointViewModel2;
import app.security.IncidentViewModel;
import app.security.SummaryViewModel;
import network.ProgressCallback;

/**
 * Upload progress of a form upload: the percentage sent so far is posted to the view model's
 * loadingLiveData (kind 22: check-in, SummaryViewModel; kind 20: regular report, CheckpointViewModel2),
 * or to the incident view model's submitProgressLiveData (incident, vandalism, natural-disaster and update uploads).
 */
public final class DispatchCallback implements ProgressCallback {
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        float percent = totalBytes > 0 ? (float) bytesUploaded / totalBytes * 100 : 0f;
        if (this.target instanceof IncidentViewModel) {
            ((IncidentViewModel) this.target).submitProgressLiveData.postValue(percent);
        } else if (this.target instanceof CheckpointViewModel2) {
            ((CheckpointViewModel2) this.target).loadingLiveData.postValue(percent);
        } else {
            ((SummaryViewModel) this.target).loadingLiveData.postValue(percent);
        }
        Log.d("UploadProgress", "Progress: " + percent + "%");
    }
}
