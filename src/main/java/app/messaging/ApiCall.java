/*
 * Sends one prepared OkHttp request asynchronously and turns its outcome into listener calls. Each
 * public send method goes through start, which may wrap the body for upload progress, registers
 * the call under its tag with network.Http and enqueues it. The callback reads the whole body,
 * sorts the outcome into a success, a server error or a connection error, and hands it to deliver
 * on the main thread. A Delivery adapter parses JSON for JSON listeners and passes raw text to
 * string listeners.
 */
package app.messaging;

import java.io.IOException;

import app.network.error.ApiError;
import network.Http;
import network.JsonRequestListener;
import network.ProgressCallback;
import network.StringRequestListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A built request of the app's HTTP layer. Sending is asynchronous; the listener is called on the
 * main thread with the answer, or with an ApiError (code = HTTP status, 0 without an answer).
 * A call cancelled through network.Http calls no listener.
 */
public class ApiCall {

    public int priority;
    /** Told of upload progress of the request body. */
    public ProgressCallback uploadProgressListener;
    /** Listener used by RequestDispatcher.enqueueTask. */
    public JsonRequestListener callback;

    /** uploadProgressListener under the name IncidentDialogClickListener sets. */
    public ProgressCallback getUploadListener() {
        return uploadProgressListener;
    }

    public void setUploadListener(ProgressCallback listener) {
        this.uploadProgressListener = listener;
    }

    private final Request request;
    private final Object tag;
    private final OkHttpClient client;

    public ApiCall(Request request, Object tag, OkHttpClient client) {
        this.request = request;
        this.tag = tag;
        this.client = client;
    }

    // ---- JSON answers ----

    public void getAsJsonObject(JsonRequestListener listener) {
        // The four JSON methods do the same thing: each parses the answer as a JSON object.
        sendForJson(listener);
    }

    public void execute(JsonRequestListener listener) {
        sendForJson(listener);
    }

    public void enqueue(JsonRequestListener listener) {
        sendForJson(listener);
    }

    public void send(JsonRequestListener listener) {
        sendForJson(listener);
    }

    // ---- text answers ----

    public void getAsString(final StringRequestListener listener) {
        start(new Delivery() {
            @Override
            public void answer(int code, String body) {
                // A 2xx answer is passed on as text, or as an empty string when the response had
                // no body.
                listener.onResponse(body);
            }

            @Override
            public void error(ApiError error) {
                listener.onError(error);
            }
        });
    }

    private void sendForJson(final JsonRequestListener listener) {
        start(new Delivery() {
            @Override
            public void answer(int code, String body) {
                JSONObject json;
                try {
                    // A successful answer that is not a JSON object, including an empty body,
                    // becomes a parse error with code 0 and the raw text, so onResponse never gets
                    // a partial result.
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    error(new ApiError(0, body, ApiError.PARSE_ERROR, e));
                    return;
                }
                listener.onResponse(json);
            }

            @Override
            public void error(ApiError error) {
                listener.onError(error);
            }
        });
    }

    private interface Delivery {
        void answer(int code, String body);

        void error(ApiError error);
    }

    private void start(final Delivery delivery) {
        Request toSend = request;
        // The body is wrapped only when a progress listener is set and the request carries a body;
        // otherwise the request goes out unchanged.
        if (uploadProgressListener != null && request.body() != null) {
            toSend = request.newBuilder()
                    .method(request.method(), new ProgressBody(request.body(), uploadProgressListener))
                    .build();
        }
        // A client set on the builder is used in place of the shared network.Http client.
        final Call call = (client != null ? client : Http.client()).newCall(toSend);
        Http.track(call, tag);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                // No answer reached the app, for example after a timeout or a refused connection,
                // so the code is 0 and there is no body.
                final ApiError error = new ApiError(0, null, ApiError.CONNECTION_ERROR, e);
                deliver(failed, () -> delivery.error(error));
            }

            @Override
            public void onResponse(Call done, Response response) {
                final int code = response.code();
                final boolean successful = response.isSuccessful();
                String text;
                try {
                    // The body is read in full here, off the main thread.
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    // A failure while reading the body is reported like a connection failure with
                    // code 0, even though a status was received.
                    onFailure(done, e);
                    return;
                } finally {
                    // Closing in finally releases the response on every path, including a failed
                    // read.
                    response.close();
                }
                final String body = text;
                // isSuccessful covers statuses 200 to 299; a 404, for example, takes the error
                // branch with code 404 and the server's body.
                if (successful) {
                    deliver(done, () -> delivery.answer(code, body));
                } else {
                    final ApiError error = new ApiError(code, body, ApiError.RESPONSE_FROM_SERVER_ERROR, null);
                    deliver(done, () -> delivery.error(error));
                }
            }
        });
    }

    /**
     * Hands the outcome to the listener on the main thread unless the call was cancelled
     * meanwhile; the call counts as running (its tag too) until the listener has returned.
     */
    private static void deliver(final Call call, final Runnable listener) {
        Http.mainHandler().post(() -> {
            // A call cancelled between the network answer and this post is skipped, and no
            // listener runs.
            if (Http.isRunning(call)) {
                try {
                    listener.run();
                } finally {
                    // Untracking in finally keeps the registry right even when the listener
                    // throws.
                    Http.untrack(call);
                }
            }
        });
    }

    /** Counts the bytes of the request body as they are written and reports them on the main thread. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final ProgressCallback listener;

        ProgressBody(RequestBody body, ProgressCallback listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The total may be -1 when the body's length is unknown; the listener gets that value
            // unchanged.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // The count rises only after the bytes were accepted downstream, so a failed
                    // write is never reported as progress.
                    super.write(source, byteCount);
                    written += byteCount;
                    final long uploaded = written;
                    // Each write posts one update. A 10,000-byte body written as 8,192 and then
                    // 1,808 bytes reports 8,192/10,000 and then 10,000/10,000.
                    Http.mainHandler().post(() -> listener.onProgress(uploaded, total));
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            // Flushing pushes the last buffered bytes through the counting sink; without it the
            // end of the body could stay unsent and unreported.
            buffered.flush();
        }
    }
}
