package app.network.error;

import org.json.JSONException;
import org.json.JSONObject;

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

    /** Whether the server answered the failed call: false when no answer came (the connection failed). */
    public static boolean answered(ApiError error) {
        return error == null || !CONNECTION_ERROR.equals(error.detail);
    }

    /**
     * The message the app shows for a failed call: the answer's "message" for 400, its "data.message" for
     * 422, else (or when that answer can't be read) the connection-failure text.
     */
    public static String userMessage(ApiError error) {
        int status = error != null ? error.statusCode : 0;
        try {
            if (status == 400) {
                return new JSONObject(String.valueOf(error.body)).getString("message");
            } else if (status == 422) {
                return new JSONObject(String.valueOf(error.body)).getJSONObject("data").getString("message");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi";
    }
}
