package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub backend: the feature hub's endpoints: the signed-in user's profile, SOP files, app versions, the push
 * token, guard rules and information items. Lists answer as one page
 * {"data":{"current_page","last_page","total","data":[…]}}; stored file paths answer as URLs on
 * this server.
 */
final class HubRoutes {
    private HubRoutes() {
    }

    /** GET /new/api/v1/whoami: the signed-in user (no password). */
    static Response whoami(Request req, Store store) {
        return Response.ok("Data user", Store.publicUser(req.user));
    }

    /** GET /new/api/v1/security/sop: the SOP files, evident_file as a URL. */
    static Response sops(Request req, Store store) {
        JsonArray items = new JsonArray();
        for (JsonElement e : store.list("sops")) {
            JsonObject sop = e.getAsJsonObject().deepCopy();
            sop.addProperty("evident_file", RouteSupport.url(req, sop.get("evident_file").getAsString()));
            items.add(sop);
        }
        return Response.ok("Data SOP", RouteSupport.page(items));
    }

    /** GET /new/api/v1/security/version: the active app versions, newest (highest id) first. */
    static Response versions(Request req, Store store) {
        List<JsonObject> active = new ArrayList<>();
        for (JsonElement e : store.list("app_versions")) {
            if (e.getAsJsonObject().get("is_active").getAsBoolean()) {
                active.add(e.getAsJsonObject().deepCopy());
            }
        }
        active.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        JsonArray items = new JsonArray();
        for (JsonObject v : active) {
            v.addProperty("url", RouteSupport.url(req, v.get("url").getAsString()));
            items.add(v);
        }
        return Response.ok("Data versi", RouteSupport.page(items));
    }

    /** POST /new/api/v1/security/savetoken {deviceid, imei, platform, version_apk}: kept on the user. */
    static Response saveToken(Request req, Store store) {
        String deviceId = req.field("deviceid");
        if (deviceId == null || deviceId.isEmpty()) {
            return Response.error(422, "deviceid wajib diisi");
        }
        JsonObject device = new JsonObject();
        for (String key : new String[]{"deviceid", "imei", "platform", "version_apk"}) {
            device.addProperty(key, req.field(key));
        }
        req.user.add("device", device);
        return Response.ok("Token tersimpan", device);
    }

    /** GET /new/api/v1/security/security_guard: the guard rules with their details. */
    static Response rules(Request req, Store store) {
        return Response.ok("Data peraturan", RouteSupport.page(store.list("rules").deepCopy()));
    }

    /** GET /new/api/v1/security/information: the information items, image URLs on this server. */
    static Response information(Request req, Store store) {
        JsonArray items = new JsonArray();
        for (JsonElement e : store.list("information")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.has("evident_image") && item.get("evident_image").isJsonArray()) {
                for (JsonElement image : item.getAsJsonArray("evident_image")) {
                    JsonObject o = image.getAsJsonObject();
                    o.addProperty("url", RouteSupport.url(req, o.get("url").getAsString()));
                }
            }
            items.add(item);
        }
        return Response.ok("Data informasi", RouteSupport.page(items));
    }
}
