package C6;

import app.messaging.HttpRequest;

/** A GET request of the app's HTTP layer; made by network.Http.get. */
public class GetRequest extends HttpRequest {

    public GetRequest(String url) {
        super("GET", url, false);
    }
}
