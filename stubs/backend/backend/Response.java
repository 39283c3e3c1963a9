/*
 * Builds handler answers from a status, content type and body; the JSON helpers serialize through
 * BackendServer.GSON as UTF-8 and wrap messages in a success-flag envelope.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Stub backend: what a handler answers: status, content type and body. */
public final class Response {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Response json(int status, JsonElement body) {
        return new Response(status, "application/json; charset=utf-8",
                BackendServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** 200 {"success":true,"message":message,"data":data}. */
    public static Response ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("data", data);
        return json(200, o);
    }

    /** status {"success":false,"message":message}. */
    public static Response error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return json(status, o);
    }

    /** 422 {"success":false,"message","data":{"message"}}, as the app reads a refusal. */
    public static Response refused(String message) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.add("data", data);
        return json(422, o);
    }
}
