package app.messaging;

import java.io.File;
import java.net.URLConnection;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONObject;

/**
 * Builds one HTTP request of the app's HTTP layer (see network.Http, which creates it with its
 * method). Headers, a JSON body, form fields, or multipart fields and files; then build() gives
 * the ApiCall that sends it.
 */
public class RequestBuilder {

    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /** Queue priority (0 low … 3 immediate); the calls all run at once, so it changes nothing. */
    public int priority;
    /** Same as priority, under the name some callers use. */
    public int method;
    /** Same as priority, under the name some callers use. */
    public int requestMethod;
    /** Same as priority, under the name some callers use. */
    public int requestType;

    /** Tag for Http.cancel / Http.isRequestRunning. */
    public Object tag;
    /** Executor the caller hands over; answers are delivered on the main thread regardless. */
    public Executor executor;
    /** Client to send with instead of the shared one. */
    public OkHttpClient client;

    protected final String httpMethod;
    protected final String url;
    protected final boolean multipart;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> fields = new LinkedHashMap<>();
    protected final Map<String, Object> files = new LinkedHashMap<>();
    protected JSONObject jsonBody;

    public RequestBuilder(String httpMethod, String url, boolean multipart) {
        this.httpMethod = httpMethod;
        this.url = url;
        this.multipart = multipart;
    }

    // ---- headers ----

    public RequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public RequestBuilder addHeaders(String name, String value) {
        return addHeader(name, value);
    }

    public RequestBuilder header(String name, String value) {
        return addHeader(name, value);
    }

    public RequestBuilder groupRequestMaps(String name, String value) {
        return addHeader(name, value);
    }

    // ---- JSON body ----

    public RequestBuilder setJsonBody(JSONObject body) {
        this.jsonBody = body;
        return this;
    }

    public RequestBuilder addJsonBody(JSONObject body) {
        return setJsonBody(body);
    }

    public RequestBuilder addJSONObjectBody(JSONObject body) {
        return setJsonBody(body);
    }

    public RequestBuilder groupRequestMap(JSONObject body) {
        return setJsonBody(body);
    }

    public RequestBuilder setBody(JSONObject body) {
        return setJsonBody(body);
    }

    // ---- fields (form body, or multipart fields) ----

    public RequestBuilder setBody(Map<String, ?> values) {
        return addMultipartParameter(values);
    }

    public RequestBuilder addMultipartParameter(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                fields.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return this;
    }

    public RequestBuilder params(Map<String, ?> values) {
        return addMultipartParameter(values);
    }

    // ---- multipart files: a File or a list of Files per name ----

    public RequestBuilder addMultipartFile(Map<String, ?> values) {
        if (values != null) {
            files.putAll(values);
        }
        return this;
    }

    public RequestBuilder addMultipartFileList(Map<String, ?> values) {
        return addMultipartFile(values);
    }

    public RequestBuilder files(Map<String, ?> values) {
        return addMultipartFile(values);
    }

    // ---- response source: this layer keeps no response cache, every answer comes from the network ----

    public RequestBuilder skipCache() {
        return this;
    }

    public RequestBuilder configure() {
        return this;
    }

    public RequestBuilder prepare() {
        return this;
    }

    // ---- build ----

    public ApiCall build() {
        Request.Builder request = new Request.Builder().url(network.Http.resolve(url));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        request.method(httpMethod, body());
        ApiCall call = new ApiCall(request.build(), tag, client);
        call.priority = priority;
        return call;
    }

    public ApiCall send() {
        return build();
    }

    public ApiCall execute() {
        return build();
    }

    private RequestBody body() {
        if ("GET".equals(httpMethod) || "HEAD".equals(httpMethod)) {
            return null;
        }
        if (multipart) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> field : fields.entrySet()) {
                body.addFormDataPart(field.getKey(), field.getValue());
            }
            for (Map.Entry<String, Object> entry : files.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Collection) {
                    for (Object file : (Collection<?>) value) {
                        addFile(body, entry.getKey(), (File) file);
                    }
                } else if (value != null) {
                    addFile(body, entry.getKey(), (File) value);
                }
            }
            if (fields.isEmpty() && files.isEmpty()) {
                // OkHttp refuses a multipart body without parts
                return RequestBody.create(new byte[0], null);
            }
            return body.build();
        }
        if (jsonBody != null) {
            return RequestBody.create(jsonBody.toString(), JSON);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        return form.build();
    }

    private static void addFile(MultipartBody.Builder body, String name, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        body.addFormDataPart(name, file.getName(), RequestBody.create(file, mediaType));
    }
}
