package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Checkpoints of a running tour: the check of a scanned QR code (the checkpoint with that code)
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
        if (runningTour(req, store) == null) {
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
        JsonObject tour = runningTour(req, store);
        if (tour == null) {
            return Response.error(400, "Tour tidak aktif");
        }
        JsonObject checkpoint;
        try {
            checkpoint = store.byId("checkpoints", Integer.parseInt(req.field("checkpoint_id")));
        } catch (RuntimeException e) {
            checkpoint = null;
        }
        if (checkpoint == null || !checkpoint.get("is_active").getAsBoolean()) {
            return Response.error(400, "Checkpoint tidak ditemukan");
        }
        String notes = req.field("notes");
        if (notes == null || notes.trim().isEmpty()) {
            return Response.error(400, "notes wajib diisi");
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(req.field("lat"));
            lng = Double.parseDouble(req.field("long"));
        } catch (RuntimeException e) {
            return Response.error(400, "lat dan long wajib berupa angka");
        }
        JsonArray events = store.list("events");
        int id = 1;
        for (JsonElement e : events) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        String createdAt = req.field("created_at");
        JsonObject event = new JsonObject();
        event.addProperty("id", id);
        event.add("tour_id", tour.get("id"));
        event.add("user_id", req.user.get("id"));
        event.addProperty("event_type_id", CHECKPOINT_SCAN);
        event.addProperty("event_type_name", "CHECKPOINT SCAN");
        event.add("checkpoint_id", checkpoint.get("id"));
        event.add("checkpoint_name", checkpoint.get("name"));
        event.addProperty("notes", notes);
        event.addProperty("lat", lat);
        event.addProperty("long", lng);
        event.addProperty("gmt", req.field("gmt"));
        event.addProperty("image", keep(req, store, "image", "checkpoint-" + id));
        event.addProperty("voice", keep(req, store, "voice", "checkpoint-" + id + "-voice"));
        event.addProperty("created_at", createdAt != null && !createdAt.isEmpty() ? createdAt
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        events.add(event);
        return Response.ok("Checkpoint berhasil disimpan", event);
    }

    /** The user's active tour whose id is in the path, or null. */
    private static JsonObject runningTour(Request req, Store store) {
        JsonObject tour = TourRoutes.activeTour(store, req.user.get("id").getAsInt());
        return tour != null && tour.get("id").getAsString().equals(req.pathParams.get("id")) ? tour : null;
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
        String filename = files.get(0).filename;
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String path = "/files/checkpoint/" + name + (dot >= 0 ? filename.substring(dot) : "");
        store.putFile(path, files.get(0).data);
        return path;
    }
}
