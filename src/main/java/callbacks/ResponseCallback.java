package callbacks;

import android.util.Log;

import org.json.JSONObject;

import app.network.error.ApiError;
import app.security.TrackViewModel;
import network.JsonRequestListener;

/**
 * Answer of the live-tracking post (POST tour/{id}/track, kind 16). Nothing on screen depends on
 * it, so the answer and any failure are only logged under the track view model's tag.
 */
public final class ResponseCallback implements JsonRequestListener {
    public final TrackViewModel viewModel;
    public final int kind;
    public final Object activity;

    public ResponseCallback(TrackViewModel viewModel, int kind, Object activity) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d(this.viewModel.tag, "responsePostTrack : " + response);
    }

    @Override
    public void onError(ApiError error) {
        Log.e(this.viewModel.tag, "error postTrack : " + error);
        if (error != null) {
            Log.e(this.viewModel.tag, "error postTrack : " + error.statusCode + " " + error.body);
        }
    }
}
