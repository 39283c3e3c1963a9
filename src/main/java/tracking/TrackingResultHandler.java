/*
 * Turns the JSON answer for the checkpoint sequence into a SequenceResult for the dashboard view
 * model. Both callbacks post their values rather than set them, so they may run off the main
 * thread. A missing status or detail object becomes a null part of the result instead of an error.
 */
package tracking;

import android.util.Log;

import org.json.JSONObject;

import app.network.error.ApiError;
import app.security.DashboardViewModel;
import app.sequence.SequenceResult;
import network.JsonRequestListener;

/**
 * Kind 15: answer of GET start/me/checkpoint/sequence for StartActivity:
 * {"data": {"status": {"active": bool}, "detail": {"label", "latitude", "longitude"}}}. The result
 * goes to listLiveData; a missing answer or a failure posts a message to detailLiveData.
 */
public final class TrackingResultHandler implements JsonRequestListener {
    public final DashboardViewModel viewModel;
    public final int kind;
    public final Object activity;

    public TrackingResultHandler(DashboardViewModel viewModel, int kind, Object activity) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d(viewModel.tag, "responseSequence : " + response);
        // A null response is treated like one without data, so both end with the same message.
        JSONObject data = response != null ? response.optJSONObject("data") : null;
        if (data == null) {
            viewModel.detailLiveData.postValue("data kosong");
            return;
        }
        // optJSONObject returns null for a missing or non-object key. Below, optBoolean gives
        // false for an absent field and optString gives an empty string.
        JSONObject status = data.optJSONObject("status");
        JSONObject detail = data.optJSONObject("detail");
        viewModel.listLiveData.postValue(new SequenceResult(
                status != null ? new SequenceResult.Status(status.optBoolean("active")) : null,
                detail != null ? new SequenceResult.Detail(detail.optString("label"), detail.optString("latitude"),
                        detail.optString("longitude")) : null));
    }

    @Override
    public void onError(ApiError error) {
        // A null error logs null in place of its code and body.
        Log.e(viewModel.tag, "error sequence : " + (error != null ? error.statusCode + " " + error.body : null));
        viewModel.detailLiveData.postValue("data error");
    }
}
