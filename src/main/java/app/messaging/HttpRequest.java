package app.messaging;

/** A request with a body (POST / PUT) of the app's HTTP layer; made by network.Http. */
public class HttpRequest extends RequestBuilder {

    public HttpRequest(String httpMethod, String url, boolean multipart) {
        super(httpMethod, url, multipart);
    }
}
