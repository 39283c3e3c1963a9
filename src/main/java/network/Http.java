package network;

import android.os.Handler;
import android.os.Looper;

import C6.GetRequest;
import app.messaging.HttpRequest;
import app.messaging.RequestBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The app's HTTP layer: request builders for each method, one shared OkHttpClient, and
 * cancelling / checking requests by their tag. Answers are delivered on the main thread.
 *
 * The Java system property "backend.url" (for example "http://127.0.0.1:8089") points every
 * request at another server: the scheme, host and port of each URL are replaced by it, the path
 * and query are kept. Without it the URL is used as written.
 */
public final class Http {

    public static final String BACKEND_URL_PROPERTY = "backend.url";

    private static OkHttpClient sharedClient;
    private static Handler mainHandler;

    /** Calls in flight, with their tag (or a placeholder when untagged). */
    private static final Map<Call, Object> RUNNING = new ConcurrentHashMap<>();
    private static final Object NO_TAG = new Object();

    private Http() {
    }

    // ---- builders ----

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static GetRequest newRequest(String url) {
        return new GetRequest(url);
    }

    public static HttpRequest post(String url) {
        return new HttpRequest("POST", url, false);
    }

    public static HttpRequest create(String url) {
        return new HttpRequest("POST", url, false);
    }

    public static HttpRequest put(String url) {
        return new HttpRequest("PUT", url, false);
    }

    /** A multipart POST (files and fields). */
    public static RequestBuilder upload(String url) {
        return new RequestBuilder("POST", url, true);
    }

    /** A multipart POST (files and fields). */
    public static RequestBuilder request(String url) {
        return new RequestBuilder("POST", url, true);
    }

    // ---- requests in flight ----

    public static boolean isRequestRunning(Object tag) {
        if (tag == null) {
            return false;
        }
        for (Object running : RUNNING.values()) {
            if (tag.equals(running)) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(Object tag) {
        return isRequestRunning(tag);
    }

    public static boolean isPending(Object tag) {
        return isRequestRunning(tag);
    }

    public static boolean hasRequest(Object tag) {
        return isRequestRunning(tag);
    }

    public static boolean hasCache(Object tag) {
        return isRequestRunning(tag);
    }

    public static boolean exists(Object tag) {
        return isRequestRunning(tag);
    }

    /** Cancels the calls with this tag; their listeners are not called. */
    public static void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        for (Map.Entry<Call, Object> entry : RUNNING.entrySet()) {
            if (tag.equals(entry.getValue())) {
                entry.getKey().cancel();
                RUNNING.remove(entry.getKey());
            }
        }
    }

    public static void cancelByTag(Object tag) {
        cancel(tag);
    }

    public static void cancelRequest(Object tag) {
        cancel(tag);
    }

    public static void remove(Object tag) {
        cancel(tag);
    }

    public static void clear(Object tag) {
        cancel(tag);
    }

    public static void clearCache(Object tag) {
        cancel(tag);
    }

    public static void cancelAll() {
        for (Call call : RUNNING.keySet()) {
            call.cancel();
        }
        RUNNING.clear();
    }

    // ---- shared plumbing (used by ApiCall) ----

    public static synchronized OkHttpClient client() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient();
        }
        return sharedClient;
    }

    public static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void track(Call call, Object tag) {
        RUNNING.put(call, tag != null ? tag : NO_TAG);
    }

    /** True while the call is in flight or its listener runs; false once cancelled or done. */
    public static boolean isRunning(Call call) {
        return RUNNING.containsKey(call) && !call.isCanceled();
    }

    /** Forgets a finished call; false when it had been cancelled (its answer is dropped). */
    public static boolean untrack(Call call) {
        return RUNNING.remove(call) != null && !call.isCanceled();
    }

    /** The URL as it is sent: with "backend.url" set, its scheme, host and port replace the URL's. */
    public static HttpUrl resolve(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return parsed;
        }
        HttpUrl target = HttpUrl.get(backend);
        return parsed.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }
}
