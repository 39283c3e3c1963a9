package network;

import app.network.error.ApiError;

/** Receives the text answer of an HTTP call, on the main thread. */
public interface StringRequestListener {

    void onResponse(String response);

    void onError(ApiError error);
}
