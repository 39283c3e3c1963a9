package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static backend.RouteSupport.number;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stub backend: the incident tab: the event list, the incident and regular-report types, and the
 * incident / regular report uploads that add events.
 *
 * A stored event (Store collection "events"; checkpoint visits and SOS alarms go there too):
 * id, tour_id, user_id (the reporter), event_type_id (seed "event_types": 1 CHECKPOINT SCAN,
 * 3 REGULAR REPORT, 4 INCIDENT, 5 SOS, 7 VANDALISME, 8 BENCANA ALAM) and optionally
 * event_type_name (else read from event_types), notes, lat, long (number or text), created_at
 * (server local "yyyy-MM-dd HH:mm:ss", or UTC "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), optional
 * updated_at, building_id, sector_id, checkpoint_id, incident_id, regular_report_id,
 * time_incident (same formats), images (kept paths "/files/folder/name"; a single path in
 * "image" counts too), voice (a kept path), respond_name, respond_note, is_indoor (else from the
 * reporter's role) and the vandalism / disaster texts (sto_plaza … insurance_claim). Absent
 * fields read as null. view() is one event as the app's event parser reads it.
 */
final class EventRoutes {
    static final String[] TEXTS = {"type_disasters", "human_resource_arrangements", "required_logistics",
            "budget_estimates", "insurance_claim", "sto_plaza", "location_details", "type_alpro", "capacity", "unit",
            "loss", "complainant_details", "status_details"};
    private static final String UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private EventRoutes() {
    }

    /**
     * GET /new/client/api/v1/security/event?gmt=&is_indoor=&page=&limit=&date=&search_like=: the
     * events of that place kind (indoor or not), of that day in the client's zone (gmt hours),
     * whose texts contain the search, newest first, a page at a time.
     */
    static Response list(Request req, Store store) {
        int gmt = number(req.query.get("gmt"), 0);
        String date = req.query.get("date");
        String indoor = req.query.get("is_indoor");
        String search = req.query.getOrDefault("search_like", "").trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, number(req.query.get("page"), 1));
        int limit = Math.max(1, number(req.query.get("limit"), 15));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setTimeZone(TimeZone.getTimeZone("GMT" + (gmt < 0 ? "" : "+") + gmt));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("events")) {
            JsonObject item = view(req, store, e.getAsJsonObject());
            Date created = time(e.getAsJsonObject(), "created_at");
            if (date != null && !date.isEmpty() && !date.equals(day.format(created))) {
                continue;
            }
            if (indoor != null && !indoor.isEmpty() && item.get("is_indoor").getAsBoolean() != "1".equals(indoor)) {
                continue;
            }
            if (!search.isEmpty() && !searchText(item).contains(search)) {
                continue;
            }
            found.add(item);
        }
        found.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()) != 0
                ? b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString())
                : b.get("id").getAsInt() - a.get("id").getAsInt());
        return Response.ok("Data event", RouteSupport.page(found, page, limit));
    }

    /** GET /new/api/v1/security/incident?type=4|7|8&limit=…: the incident types of that event type. */
    static Response incidentTypes(Request req, Store store) {
        JsonArray items = new JsonArray();
        for (JsonElement e : store.list("incident_types")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("type").getAsString().equals(req.query.get("type"))) {
                items.add(named(t));
            }
        }
        return Response.ok("Data incident", RouteSupport.page(items));
    }

    /** GET /new/api/v1/security/regular?limit=…&is_active=1: the regular-report types. */
    static Response regularTypes(Request req, Store store) {
        JsonArray items = new JsonArray();
        for (JsonElement e : store.list("report_types")) {
            JsonObject t = e.getAsJsonObject();
            if (!"1".equals(req.query.get("is_active")) || t.get("is_active").getAsBoolean()) {
                items.add(named(t));
            }
        }
        return Response.ok("Data laporan rutin", RouteSupport.page(items));
    }

    /**
     * POST /new/api/v2/security/tour/{id}/incident (multipart event_type_id 4 / 7 / 8, long, lat,
     * building_id?, sector_id?, incident_id, notes, time_incident, created_at?, the vandalism or
     * disaster texts, image[] files, voice file?): an incident-kind event of the guard's running
     * tour.
     */
    static Response incident(Request req, Store store) {
        int type = number(req.field("event_type_id"), -1);
        if (type != 4 && type != 7 && type != 8) {
            return Response.refused("event_type_id tidak valid");
        }
        JsonObject kind = store.byId("incident_types", number(req.field("incident_id"), -1));
        if (kind == null || !kind.get("is_active").getAsBoolean() || kind.get("type").getAsInt() != type) {
            return Response.refused("Tipe incident tidak valid");
        }
        String why = refusal(req, store);
        if (why != null) {
            return Response.refused(why);
        }
        JsonObject event = newEvent(req, store, type);
        event.add("incident_id", kind.get("id"));
        event.add("sector_id", reference(store, "sectors", req.field("sector_id")));
        event.addProperty("time_incident", req.field("time_incident"));
        for (String key : TEXTS) {
            event.addProperty(key, req.field(key));
        }
        return keep(req, store, event, "Incident berhasil disimpan");
    }

    /**
     * POST /new/api/v2/security/tour/{id}/regular (multipart event_type_id, long, lat,
     * building_id?, regular_report_id, notes, created_at?, image[] files, voice file?): a
     * REGULAR REPORT event of the guard's running tour.
     */
    static Response regular(Request req, Store store) {
        JsonObject kind = store.byId("report_types", number(req.field("regular_report_id"), -1));
        if (kind == null || !kind.get("is_active").getAsBoolean()) {
            return Response.refused("Tipe laporan tidak valid");
        }
        String why = refusal(req, store);
        if (why != null) {
            return Response.refused(why);
        }
        JsonObject event = newEvent(req, store, 3);
        event.add("regular_report_id", kind.get("id"));
        return keep(req, store, event, "Laporan berhasil disimpan");
    }

    /** Why the fields every report has are not acceptable, or null when they are. */
    private static String refusal(Request req, Store store) {
        return RouteSupport.ownRunningTour(req, store) == null ? "Tour tidak aktif"
                : RouteSupport.required(req, "notes") == null ? "notes wajib diisi"
                : RouteSupport.position(req) == null ? "lat dan long wajib berupa angka"
                : req.field("building_id") != null && reference(store, "buildings", req.field("building_id")).isJsonNull()
                ? "Gedung tidak ditemukan" : null;
    }

    /** A report's event with the fields every report has (when refusal() finds nothing wrong). */
    private static JsonObject newEvent(Request req, Store store, int type) {
        JsonObject event = RouteSupport.newEvent(req, store, RouteSupport.ownRunningTour(req, store), type, req.field("notes"));
        String createdAt = req.field("created_at");
        if (createdAt != null && parse(createdAt) != null) {
            event.addProperty("created_at", createdAt);
        }
        event.addProperty("lat", req.field("lat"));
        event.addProperty("long", req.field("long"));
        event.addProperty("updated_at", RouteSupport.now());
        event.add("building_id", reference(store, "buildings", req.field("building_id")));
        return event;
    }

    /** Keeps the event's photos (image[]) and voice note under /files/event/ and stores it. */
    private static Response keep(Request req, Store store, JsonObject event, String message) {
        String base = "/files/event/event-" + event.get("id").getAsInt();
        JsonArray images = new JsonArray();
        List<Request.Part> photos = req.files().getOrDefault("image[]", new ArrayList<>());
        for (int i = 0; i < photos.size(); i++) {
            images.add(RouteSupport.keep(store, photos.get(i), base + "-" + (i + 1), ".jpg"));
        }
        event.add("images", images);
        List<Request.Part> voice = req.files().get("voice");
        if (voice != null && !voice.isEmpty()) {
            event.addProperty("voice", RouteSupport.keep(store, voice.get(0), base + "-voice", ".mp3"));
        }
        store.list("events").add(event);
        return Response.ok(message, view(req, store, event));
    }

    /** One stored event as the app reads it (list rows and, later, the detail screen). */
    static JsonObject view(Request req, Store store, JsonObject e) {
        JsonObject o = new JsonObject();
        o.add("id", e.get("id"));
        o.add("notes", value(e, "notes"));
        o.add("longitude", value(e, "long"));
        o.add("latitude", value(e, "lat"));
        o.addProperty("created_at", RouteSupport.utc(time(e, "created_at")));
        o.addProperty("updated_at", RouteSupport.utc(e.has("updated_at") ? time(e, "updated_at") : time(e, "created_at")));
        JsonObject user = store.byId("users", number(text(e, "user_id"), -1));
        o.addProperty("is_indoor", e.has("is_indoor") ? e.get("is_indoor").getAsBoolean()
                : user != null && user.getAsJsonObject("role").get("code").getAsString().endsWith("-indoor"));
        o.add("respond_name", value(e, "respond_name"));
        o.add("respond_note", value(e, "respond_note"));
        JsonArray images = new JsonArray();
        if (e.has("images") && e.get("images").isJsonArray()) {
            for (JsonElement path : e.getAsJsonArray("images")) {
                images.add(RouteSupport.url(req, path.getAsString()));
            }
        } else if (text(e, "image") != null) {
            images.add(RouteSupport.url(req, text(e, "image")));
        }
        o.add("evident_image", images);
        o.add("evident_voice", text(e, "voice") == null ? JsonNull.INSTANCE : new JsonPrimitive(RouteSupport.url(req, text(e, "voice"))));
        for (String key : TEXTS) {
            o.add(key, value(e, key));
        }
        int typeId = number(text(e, "event_type_id"), 0);
        JsonObject type = store.byId("event_types", typeId);
        o.addProperty("event_type_id", typeId);
        o.add("event_type_name", text(e, "event_type_name") != null ? e.get("event_type_name")
                : type != null ? type.get("name") : JsonNull.INSTANCE);
        // the place: the report's own building / sector, else its checkpoint's, its tour's, its reporter's post's
        JsonObject tour = store.byId("tours", number(text(e, "tour_id"), -1));
        JsonObject checkpoint = store.byId("checkpoints", number(text(e, "checkpoint_id"), -1));
        JsonObject ownBuilding = store.byId("buildings", number(text(e, "building_id"), -1));
        JsonObject ownSector = store.byId("sectors", number(text(e, "sector_id"), -1));
        JsonObject post = null;
        for (JsonElement g : store.list("groups")) {
            if (user != null && g.getAsJsonObject().getAsJsonArray("members").contains(user.get("id"))) {
                post = store.byId("locations", g.getAsJsonObject().getAsJsonObject("post").get("location_id").getAsInt());
            }
        }
        JsonObject building = ownBuilding != null ? ownBuilding : place(store, "buildings", "building_id", checkpoint, tour, post);
        JsonObject sector = ownSector != null ? ownSector : place(store, "sectors", "sector_id", checkpoint, tour, post);
        JsonObject witel = store.byId("witels", number(text(sector != null ? sector : building, "witel_id"), -1));
        JsonObject tro = building == null ? null : store.byId("tros", number(text(building, "tro_id"), -1));
        o.add("sector_id", sector == null ? JsonNull.INSTANCE : sector.get("id"));
        o.add("sector_name", sector == null ? JsonNull.INSTANCE : sector.get("name"));
        o.add("witel_id", witel == null ? JsonNull.INSTANCE : witel.get("id"));
        o.add("witel_name", witel == null ? JsonNull.INSTANCE : witel.get("name"));
        o.add("tro_id", tro == null ? JsonNull.INSTANCE : tro.get("id"));
        o.add("tro_name", tro == null ? JsonNull.INSTANCE : tro.get("name"));
        o.add("building_id", building == null ? JsonNull.INSTANCE : building.get("id"));
        o.add("tour_building_id", building == null ? JsonNull.INSTANCE : building.get("id"));
        o.add("building_name", building == null ? JsonNull.INSTANCE : building.get("name"));
        o.add("checkpoint_id", checkpoint == null ? JsonNull.INSTANCE : checkpoint.get("id"));
        o.add("checkpoint_name", checkpoint == null ? JsonNull.INSTANCE : checkpoint.get("name"));
        JsonObject ownWitel = store.byId("witels", number(text(ownSector != null ? ownSector : ownBuilding, "witel_id"), -1));
        o.add("building_name_event", ownBuilding == null ? JsonNull.INSTANCE : ownBuilding.get("name"));
        o.add("sector_name_event", ownSector == null ? JsonNull.INSTANCE : ownSector.get("name"));
        o.add("witel_name_event", ownWitel == null ? JsonNull.INSTANCE : ownWitel.get("name"));
        JsonObject incident = store.byId("incident_types", number(text(e, "incident_id"), -1));
        JsonObject report = store.byId("report_types", number(text(e, "regular_report_id"), -1));
        o.add("incident_id", incident == null ? JsonNull.INSTANCE : incident.get("id"));
        o.add("incident_name", incident == null ? JsonNull.INSTANCE : incident.get("name"));
        o.add("regular_report_name", report == null ? JsonNull.INSTANCE : report.get("name"));
        Date timeIncident = text(e, "time_incident") == null ? null : parse(text(e, "time_incident"));
        o.add("time_incident", timeIncident == null ? JsonNull.INSTANCE : new JsonPrimitive(RouteSupport.utc(timeIncident)));
        JsonObject worker = new JsonObject();
        JsonObject profile = new JsonObject();
        profile.add("nama", user == null ? JsonNull.INSTANCE : user.get("name"));
        profile.add("jabatan", user == null ? JsonNull.INSTANCE : user.get("jabatan"));
        worker.add("id", user == null ? JsonNull.INSTANCE : user.get("id"));
        worker.add("profile", profile);
        o.add("submit_worker", worker);
        return o;
    }

    /** The first building or sector (by key) that one of the holders names. */
    private static JsonObject place(Store store, String collection, String key, JsonObject... holders) {
        for (JsonObject holder : holders) {
            JsonObject found = store.byId(collection, number(text(holder, key), -1));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String searchText(JsonObject item) {
        StringBuilder b = new StringBuilder();
        for (String key : new String[]{"notes", "event_type_name", "incident_name", "regular_report_name",
                "building_name", "sector_name", "checkpoint_name"}) {
            b.append(' ').append(text(item, key));
        }
        return b.toString().toLowerCase(Locale.ROOT);
    }

    /** The event's time: local "yyyy-MM-dd HH:mm:ss" or UTC with millis and Z. */
    static Date time(JsonObject e, String key) {
        Date d = text(e, key) == null ? null : parse(text(e, key));
        return d != null ? d : new Date(0);
    }

    private static Date parse(String text) {
        boolean utc = text.contains("T");
        SimpleDateFormat f = new SimpleDateFormat(utc ? UTC : RouteSupport.LOCAL, Locale.ROOT);
        if (utc) {
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static JsonObject named(JsonObject t) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("name", t.get("name"));
        o.add("is_active", t.get("is_active"));
        return o;
    }

    /** The id when that item exists, else JSON null. */
    private static JsonElement reference(Store store, String collection, String id) {
        JsonObject item = store.byId(collection, number(id, -1));
        return item == null ? JsonNull.INSTANCE : item.get("id");
    }

    private static JsonElement value(JsonObject o, String key) {
        return o.has(key) ? o.get(key) : JsonNull.INSTANCE;
    }

    private static String text(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }
}
