/*
 * Assembles an ApiCall from separately set fields: path placeholders in the URL are filled, query
 * parameters are appended through OkHttp's HttpUrl, then method, headers, body, tag and priority
 * are copied onto a RequestBuilder. All parameter maps must be non-null before build.
 */
package httprequest;

import java.util.Map;

import app.messaging.ApiCall;
import app.messaging.RequestBuilder;
import org.json.JSONObject;

/**
 * A request of the app's HTTP layer filled field by field. method is the HTTP method:
 * 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 PATCH.
 */
public class BodyRequestBuilder {

    /**
     * Indexed by method; a value outside 0 to 5 throws ArrayIndexOutOfBoundsException in build.
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "PATCH"};

    public int priority;
    public int method;
    public Object tag;
    public String url;
    public Map<String, String> headers;
    public Map<String, String> bodyParameters;
    public Map<String, String> urlEncodedParameters;
    public Map<String, String> queryParameters;
    public Map<String, String> pathParameters;
    private JSONObject jsonObjectBody;

    /**
     * Needs headers to be assigned first; with a null map this throws NullPointerException.
     */
    public void addRequestHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setJsonObjectBody(JSONObject body) {
        this.jsonObjectBody = body;
    }

    public ApiCall build() {
        String target = url;
        // Each {key} is replaced textually, e.g. url ".../tour/{id}" with id=5 becomes
        // ".../tour/5"; a placeholder without an entry stays in the URL.
        for (Map.Entry<String, String> path : pathParameters.entrySet()) {
            target = target.replace("{" + path.getKey() + "}", path.getValue());
        }
        // HttpUrl.get throws IllegalArgumentException when the filled URL is not a valid http or
        // https URL; query values are encoded by the builder.
        okhttp3.HttpUrl.Builder withQuery = okhttp3.HttpUrl.get(target).newBuilder();
        for (Map.Entry<String, String> query : queryParameters.entrySet()) {
            withQuery.addQueryParameter(query.getKey(), query.getValue());
        }
        RequestBuilder request = new RequestBuilder(METHODS[method], withQuery.build().toString(), false);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        // A JSON body takes precedence; the form parameter maps are passed on only when no JSON
        // body was set.
        if (jsonObjectBody != null) {
            request.setJsonBody(jsonObjectBody);
        } else {
            request.setBody(bodyParameters);
            request.setBody(urlEncodedParameters);
        }
        request.tag = tag;
        request.priority = priority;
        return request.build();
    }
}
