package app.util;

import app.messaging.ApiCall;

/** Sends built calls to the listener they carry (ApiCall.callback). */
public final class RequestDispatcher {

    private static final RequestDispatcher INSTANCE = new RequestDispatcher();

    private RequestDispatcher() {
    }

    public static RequestDispatcher getInstance() {
        return INSTANCE;
    }

    public void enqueueTask(ApiCall call) {
        call.enqueue(call.callback);
    }
}
