package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stub backend: checkpoints of a running tour: the check of a scanned QR code (the checkpoint with that code)
 * and the checkpoint visit, kept as a "CHECKPOINT SCAN" event of the tour in the "events"
 * collection with its photo and voice note kept under /files/checkpoint/ (paths in "image" and
 * "voice"). Times are the server's local "yyyy-MM-dd HH:mm:ss".
 */
final class CheckpointRoutes {
    /** The event type of a checkpoint visit (incident 4, vandalism 7 and natural disaster 8 are the reports'). */
    static final int CHECKPOINT_SCAN = 1;

    private CheckpointRoutes() {
    }

    /** POST /new/api/v2/security/tour/{id}/checkpoint/check {"code","long","lat"}: the active checkpoint with that code. */
    static Response check(Request req, Store store) {
        if (RouteSupport.ownRunningTour(req, store) == null) {
            return Response.error(400, "Tour tidak aktif");
        }
        JsonObject checkpoint = byCode(store, req.field("code"));
        if (checkpoint == null) {
            return Response.error(400, "QR code tidak dikenal sebagai checkpoint");
        }
        JsonObject c = new JsonObject();
        for (String key : new String[]{"id", "code", "name"}) {
            c.add(key, checkpoint.get(key));
        }
        JsonArray list = new JsonArray();
        list.add(c);
        JsonObject data = new JsonObject();
        data.add("checkpoint", list);
        return Response.ok("Checkpoint ditemukan", data);
    }

    /**
     * POST /new/api/v2/security/tour/{id}/checkpoint (multipart gmt, long, lat, checkpoint_id,
     * notes, created_at?, image?, voice?): the visit, stored as an event of the running tour.
     */
    static Response visit(Request req, Store store) {
        JsonObject tour = RouteSupport.ownRunningTour(req, store);
        if (tour == null) {
            return Response.error(400, "Tour tidak aktif");
        }
        JsonObject checkpoint = store.byId("checkpoints", RouteSupport.number(req.field("checkpoint_id"), -1));
        if (checkpoint == null || !checkpoint.get("is_active").getAsBoolean()) {
            return Response.error(400, "Checkpoint tidak ditemukan");
        }
        String notes = RouteSupport.required(req, "notes");
        if (notes == null) {
            return Response.error(400, "notes wajib diisi");
        }
        JsonObject point = RouteSupport.position(req);
        if (point == null) {
            return Response.error(400, "lat dan long wajib berupa angka");
        }
        JsonObject event = RouteSupport.newEvent(req, store, tour, CHECKPOINT_SCAN, notes);
        int id = event.get("id").getAsInt();
        event.addProperty("event_type_name", "CHECKPOINT SCAN");
        event.add("checkpoint_id", checkpoint.get("id"));
        event.add("checkpoint_name", checkpoint.get("name"));
        event.add("lat", point.get("lat"));
        event.add("long", point.get("long"));
        event.addProperty("gmt", req.field("gmt"));
        event.addProperty("image", keep(req, store, "image", "checkpoint-" + id));
        event.addProperty("voice", keep(req, store, "voice", "checkpoint-" + id + "-voice"));
        String createdAt = req.field("created_at");
        if (createdAt != null && !createdAt.isEmpty()) {
            event.addProperty("created_at", createdAt);
        }
        store.list("events").add(event);
        return Response.ok("Checkpoint berhasil disimpan", event);
    }

    private static JsonObject byCode(Store store, String code) {
        for (JsonElement e : store.list("checkpoints")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("is_active").getAsBoolean() && c.get("code").getAsString().equals(code)) {
                return c;
            }
        }
        return null;
    }

    /** Keeps the uploaded file of that part as /files/checkpoint/<name><its extension>; null without one. */
    private static String keep(Request req, Store store, String part, String name) {
        List<Request.Part> files = req.files().get(part);
        if (files == null || files.isEmpty()) {
            return null;
        }
        return RouteSupport.keep(store, files.get(0), "/files/checkpoint/" + name, "");
    }
}
