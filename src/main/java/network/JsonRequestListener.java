package network;

import app.network.error.ApiError;
import org.json.JSONObject;

/** Receives the JSON answer of an HTTP call, on the main thread. */
public interface JsonRequestListener {

    void onResponse(JSONObject response);

    void onError(ApiError error);
}
