package app.network.error;

/**
 * A failed HTTP call as the app's HTTP layer reports it. code is the HTTP status of the answer,
 * or 0 when no answer came (connection failure) or the answer could not be read. body is the
 * answer's text. detail says which of those happened: "responseFromServerError",
 * "connectionError" or "parseError".
 */
public class ApiError extends Exception {

    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String PARSE_ERROR = "parseError";

    public final int code;
    public final int statusCode;
    public final int errorCode;

    public final String body;
    public final String errorBody;

    public final String detail;
    public final String errorDetail;

    public final String message;

    public ApiError(int code, String body, String detail, Throwable cause) {
        super(cause != null ? cause.getMessage() : detail, cause);
        this.code = code;
        this.statusCode = code;
        this.errorCode = code;
        this.body = body;
        this.errorBody = body;
        this.detail = detail;
        this.errorDetail = detail;
        this.message = getMessage();
    }
}
