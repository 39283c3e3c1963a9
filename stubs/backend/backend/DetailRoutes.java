package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stub backend: the incident detail screen: one stored event (see EventRoutes for its fields), a
 * guard leader's response to it, and the update of a vandalism report.
 */
final class DetailRoutes {
    /** The roles that may respond, and the event types they may respond to. */
    private static final List<String> RESPONDERS = Arrays.asList("kapok", "kapok-indoor", "fm");
    private static final List<Integer> RESPONDABLE = Arrays.asList(4, 5, 7, 8);

    private DetailRoutes() {
    }

    /** GET /api/v1/security/event/{id}?gmt=: the event as the list shows it, with its reporter. */
    static Response detail(Request req, Store store) {
        JsonObject event = event(store, req.pathParams.get("id"));
        if (event == null) {
            return Response.error(404, "Data event tidak ditemukan");
        }
        return Response.ok("Detail event", EventRoutes.view(req, store, event));
    }

    /**
     * POST /new/api/v2/security/tour/{id}/respond_kapok {"note"} ({id} is the event): a guard
     * leader's response to someone else's incident, SOS, vandalism or natural-disaster event that
     * has none yet; the responder's name and the note are kept on the event.
     */
    static Response respond(Request req, Store store) {
        JsonObject event = event(store, req.pathParams.get("id"));
        String note = RouteSupport.required(req, "note");
        if (event == null) {
            return Response.error(404, "Data event tidak ditemukan");
        }
        if (!RESPONDERS.contains(req.user.getAsJsonObject("role").get("code").getAsString())) {
            return Response.error(403, "Anda tidak berhak merespon");
        }
        if (!RESPONDABLE.contains(event.get("event_type_id").getAsInt())) {
            return Response.refused("Event ini tidak bisa direspon");
        }
        if (event.get("user_id").getAsInt() == req.user.get("id").getAsInt()) {
            return Response.refused("Laporan sendiri tidak bisa direspon");
        }
        if (event.has("respond_name") && !event.get("respond_name").isJsonNull()) {
            return Response.refused("Event sudah direspon");
        }
        if (note == null) {
            return Response.refused("note wajib diisi");
        }
        event.add("respond_name", req.user.get("name"));
        event.addProperty("respond_note", note);
        return Response.ok("Respon berhasil disimpan", EventRoutes.view(req, store, event));
    }

    /**
     * POST /new/api/v2/security/tour/incident/update (multipart id, event_type_id 7, long, lat,
     * incident_id, notes, image[] files): the update of a vandalism report: new notes,
     * place and vandalism type, the photos added to its evidence, updated_at now.
     */
    static Response update(Request req, Store store) {
        JsonObject event = event(store, req.field("id"));
        String notes = RouteSupport.required(req, "notes");
        if (event == null) {
            return Response.error(404, "Data event tidak ditemukan");
        }
        JsonObject kind = store.byId("incident_types", RouteSupport.number(req.field("incident_id"), -1));
        if (event.get("event_type_id").getAsInt() != 7 || RouteSupport.number(req.field("event_type_id"), -1) != 7
                || kind == null || kind.get("type").getAsInt() != 7) {
            return Response.refused("Hanya laporan vandalisme yang bisa diperbarui");
        }
        if (notes == null) {
            return Response.refused("notes wajib diisi");
        }
        if (RouteSupport.position(req) == null) {
            return Response.refused("lat dan long wajib berupa angka");
        }
        JsonArray images = event.has("images") && event.get("images").isJsonArray() ? event.getAsJsonArray("images") : new JsonArray();
        List<Request.Part> photos = req.files().getOrDefault("image[]", new ArrayList<>());
        for (Request.Part photo : photos) {
            String path = "/files/event/event-" + event.get("id").getAsInt() + "-" + (images.size() + 1) + ".jpg";
            store.putFile(path, photo.data);
            images.add(path);
        }
        event.add("images", images);
        event.addProperty("notes", notes);
        event.addProperty("lat", req.field("lat"));
        event.addProperty("long", req.field("long"));
        event.add("incident_id", kind.get("id"));
        event.addProperty("updated_at", RouteSupport.now());
        return Response.ok("Incident berhasil diperbarui", EventRoutes.view(req, store, event));
    }

    private static JsonObject event(Store store, String id) {
        for (JsonElement e : store.list("events")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
