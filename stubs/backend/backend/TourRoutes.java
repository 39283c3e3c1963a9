/*
 * Answers the guard-facing tour endpoints from the in-memory Store: handlers read the signed-in
 * user from req.user, join seed records by their ids (sector to witel to unit to area, buildings
 * and locations) into nested JSON through the private helpers, and wrap lists with
 * RouteSupport.page and answers with Response.ok. The tours collection is the shared state:
 * activeTour takes the first active tour whose members include the user, startTour appends one
 * only when none is found, and checklistUniform stores its answers on that tour, which startMe
 * then reports as checklist_uniform. A checklist is accepted only after a tour has started.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stub backend: security home tab and tour start: a guard's start data (profile, group and post, access
 * entries, team, running tour, uniform check), shifts, sectors and buildings to pick from, the
 * check-in that starts a tour (its photo kept under /files/checkin/) and the uniform checklist
 * stored on the tour. Times are the server's local "yyyy-MM-dd HH:mm:ss".
 */
final class TourRoutes {
    private TourRoutes() {
    }

    /** GET /new/api/v2/security/start/me?gmt=…: the signed-in guard's start data. */
    static Response startMe(Request req, Store store) {
        JsonObject user = req.user;
        int userId = user.get("id").getAsInt();
        JsonObject me = new JsonObject();
        me.addProperty("id", userId);
        me.add("profile", profile(user));
        JsonArray groups = new JsonArray();
        JsonArray teammates = new JsonArray();
        for (JsonElement e : store.list("groups")) {
            JsonObject group = e.getAsJsonObject();
            if (!members(group).contains(userId)) {
                continue;
            }
            JsonObject g = new JsonObject();
            g.addProperty("name", group.get("name").getAsString());
            g.add("sector", sector(store, group.get("sector_id").getAsInt()));
            JsonObject post = group.getAsJsonObject("post");
            JsonObject p = new JsonObject();
            p.addProperty("description", post.get("description").getAsString());
            p.add("location", location(store, post.get("location_id").getAsInt()));
            g.add("post", p);
            groups.add(g);
            for (int member : members(group)) {
                JsonObject mate = store.byId("users", member);
                if (member != userId && mate != null) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", member);
                    t.addProperty("worker_id", member);
                    t.add("profile", profile(mate));
                    teammates.add(t);
                }
            }
        }
        me.add("groups", groups);
        JsonObject access = new JsonObject();
        access.add("area", named(store, "areas", intOf(user, "area_id")));
        access.add("unit", named(store, "units", intOf(user, "unit_id")));
        access.add("witel", named(store, "witels", intOf(user, "witel_id")));
        me.add("access", access);
        JsonArray accessBuildings = new JsonArray();
        for (JsonElement e : store.list("access_buildings")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("user_id").getAsInt() != userId) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("area", named(store, "areas", intOf(a, "area_id")));
            o.add("unit", named(store, "units", intOf(a, "unit_id")));
            o.add("witel", named(store, "witels", intOf(a, "witel_id")));
            o.add("tro", named(store, "tros", intOf(a, "tro_id")));
            o.add("sector", named(store, "sectors", intOf(a, "sector_id")));
            o.add("location", named(store, "locations", intOf(a, "location_id")));
            Integer buildingId = intOf(a, "building_id");
            o.add("building", buildingId == null ? JsonNull.INSTANCE : building(store, store.byId("buildings", buildingId)));
            accessBuildings.add(o);
        }
        me.add("access_building", accessBuildings);
        JsonArray buildings = new JsonArray();
        for (JsonElement e : store.list("buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("is_active").getAsBoolean() && b.get("witel_id").getAsInt() == intOf(user, "witel_id")) {
                buildings.add(building(store, b));
            }
        }
        me.add("building", buildings);
        // the guard's schedule, shift (one of the area's shift hours) and period: JSON null when the guard has none
        JsonObject schedule = user.has("schedule") ? user.getAsJsonObject("schedule") : new JsonObject();
        JsonObject shift = shiftHour(store, intOf(user, "area_id"), intOf(user, "shift_id"));
        JsonObject period = user.has("period") ? user.getAsJsonObject("period") : new JsonObject();
        me.add("schedule_name", schedule.get("name"));
        me.add("schedule_start", schedule.get("start"));
        me.add("schedule_end", schedule.get("end"));
        me.add("shift_name", shift.get("name"));
        me.add("shift_start", shift.get("begin"));
        me.add("shift_end", shift.get("end"));
        me.add("period_start", period.get("start"));
        me.add("period_end", period.get("end"));
        JsonObject data = new JsonObject();
        data.add("me", me);
        data.add("teammate", teammates);
        JsonArray active = new JsonArray();
        JsonObject running = activeTour(store, userId);
        ActiveTourRoutes.checkpointRounds(store, running, me);
        if (running != null) {
            JsonObject t = new JsonObject();
            for (String key : new String[]{"id", "worker_id", "created_at", "updated_at"}) {
                t.add(key, running.get(key));
            }
            active.add(t);
        }
        data.add("active_tour", active);
        data.addProperty("checklist_uniform", running != null && running.has("uniform"));
        return Response.ok("Data start", data);
    }

    /** GET /new/api/v2/security/tour/{id}: one of the guard's tours with its workers; data is null when there is none. */
    static Response tour(Request req, Store store) {
        JsonObject tour = store.byId("tours", Integer.parseInt(req.pathParams.get("id")));
        if (tour == null || !members(tour).contains(req.user.get("id").getAsInt())) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", "Tour tidak ditemukan");
            o.add("data", JsonNull.INSTANCE);
            return Response.json(200, o);
        }
        JsonObject t = new JsonObject();
        t.add("id", tour.get("id"));
        t.add("is_active", tour.get("is_active"));
        t.add("created_at", tour.get("created_at"));
        JsonArray workers = new JsonArray();
        for (int worker : members(tour)) {
            JsonObject w = new JsonObject();
            w.addProperty("id", worker);
            JsonObject pivot = new JsonObject();
            pivot.add("tour_id", tour.get("id"));
            pivot.addProperty("worker_id", worker);
            w.add("pivot", pivot);
            w.add("profile", profile(store.byId("users", worker)));
            workers.add(w);
        }
        t.add("workers", workers);
        return Response.ok("Data tour", t);
    }

    /** GET /new/api/v1/security/shift?area_id=…: the area's shift schedules. */
    static Response shifts(Request req, Store store) {
        JsonArray items = new JsonArray();
        for (JsonElement e : store.list("shifts")) {
            JsonObject s = e.getAsJsonObject();
            if (String.valueOf(s.get("area_id").getAsInt()).equals(req.query.get("area_id"))) {
                JsonObject o = new JsonObject();
                o.add("area", named(store, "areas", s.get("area_id").getAsInt()));
                o.add("is_active", s.get("is_active"));
                o.add("hours", s.get("hours").deepCopy());
                items.add(o);
            }
        }
        return Response.ok("Data shift", RouteSupport.page(items));
    }

    /** GET /new/api/v1/security/sector?witel_id=… or ?area_id=…&unit_id=…: sectors with their witel. */
    static Response sectors(Request req, Store store) {
        JsonArray items = new JsonArray();
        for (JsonElement e : store.list("sectors")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject witel = store.byId("witels", s.get("witel_id").getAsInt());
            JsonObject unit = store.byId("units", witel.get("unit_id").getAsInt());
            boolean match = req.query.containsKey("witel_id")
                    ? req.query.get("witel_id").equals(s.get("witel_id").getAsString())
                    : unit.get("id").getAsString().equals(req.query.get("unit_id"))
                    && unit.get("area_id").getAsString().equals(req.query.get("area_id"));
            if (match) {
                JsonObject o = new JsonObject();
                o.add("id", s.get("id"));
                o.add("name", s.get("name"));
                o.add("is_active", s.get("is_active"));
                o.add("witel", named(store, "witels", s.get("witel_id").getAsInt()));
                items.add(o);
            }
        }
        return Response.ok("Data sector", RouteSupport.page(items));
    }

    /** GET /new/api/v1/security/building?area_id=…&unit_id=…: the buildings of that area and unit. */
    static Response buildings(Request req, Store store) {
        JsonArray items = new JsonArray();
        for (JsonElement e : store.list("buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("area_id").getAsString().equals(req.query.get("area_id"))
                    && b.get("unit_id").getAsString().equals(req.query.get("unit_id"))) {
                items.add(building(store, b));
            }
        }
        return Response.ok("Data gedung", RouteSupport.page(items));
    }

    /**
     * POST /new/api/v2/security/start/tour (multipart long, lat, notes, sector_id?, building_id?,
     * image?): starts a tour for the guard; refused while one runs.
     */
    static Response startTour(Request req, Store store) {
        int userId = req.user.get("id").getAsInt();
        if (activeTour(store, userId) != null) {
            return Response.error(422, "Masih ada tour yang aktif");
        }
        String notes = RouteSupport.required(req, "notes");
        if (notes == null) {
            return Response.error(422, "notes wajib diisi");
        }
        JsonObject point = RouteSupport.position(req);
        if (point == null) {
            return Response.error(422, "lat dan long wajib berupa koordinat");
        }
        int id = store.nextId("tours");
        String now = RouteSupport.now();
        JsonObject tour = new JsonObject();
        tour.addProperty("id", id);
        tour.addProperty("worker_id", userId);
        tour.addProperty("is_active", true);
        tour.addProperty("created_at", now);
        tour.addProperty("updated_at", now);
        tour.addProperty("notes", notes);
        tour.add("lat", point.get("lat"));
        tour.add("long", point.get("long"));
        tour.add("sector_id", numberOrNull(req.field("sector_id")));
        tour.add("building_id", numberOrNull(req.field("building_id")));
        JsonArray workers = new JsonArray();
        workers.add(userId);
        tour.add("members", workers);
        List<Request.Part> images = req.files().get("image");
        if (images != null && !images.isEmpty()) {
            String path = "/files/checkin/tour-" + id + ".jpg";
            store.putFile(path, images.get(0).data);
            tour.addProperty("image", path);
        }
        store.list("tours").add(tour);
        JsonObject data = new JsonObject();
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        data.add("tour", t);
        JsonObject member = new JsonObject();
        member.addProperty("id", id);
        member.addProperty("is_active", true);
        member.addProperty("created_at", now);
        JsonArray memberWorkers = new JsonArray();
        JsonObject w = new JsonObject();
        w.addProperty("id", userId);
        JsonObject pivot = new JsonObject();
        pivot.addProperty("tour_id", id);
        pivot.addProperty("worker_id", userId);
        w.add("pivot", pivot);
        memberWorkers.add(w);
        member.add("workers", memberWorkers);
        data.add("member", member);
        return Response.ok("Tour dimulai", data);
    }

    /** GET /new/api/v1/security/uniform?is_active=1&sort_by=id&order=asc&limit=…: the uniform checklist items. */
    static Response uniformItems(Request req, Store store) {
        JsonArray items = new JsonArray();
        for (JsonElement e : store.list("uniform_items")) {
            JsonObject u = e.getAsJsonObject();
            if (!"1".equals(req.query.get("is_active")) || u.get("is_active").getAsBoolean()) {
                items.add(u.deepCopy());
            }
        }
        return Response.ok("Data seragam", RouteSupport.page(items));
    }

    /**
     * POST /new/api/v2/security/checklistuniform (tour_id, long, lat, uniform_attribute_id[i],
     * result[i] "Ya"/"Tidak"): the answers, stored on the guard's running tour.
     */
    static Response checklistUniform(Request req, Store store) {
        JsonObject tour = activeTour(store, req.user.get("id").getAsInt());
        if (tour == null || !tour.get("id").getAsString().equals(req.field("tour_id"))) {
            return Response.error(422, "Tour tidak aktif");
        }
        JsonObject point = RouteSupport.position(req);
        if (point == null) {
            return Response.error(422, "lat dan long wajib diisi");
        }
        JsonArray answers = new JsonArray();
        for (int i = 0; req.field("uniform_attribute_id[" + i + "]") != null; i++) {
            String result = req.field("result[" + i + "]");
            if (!"Ya".equals(result) && !"Tidak".equals(result)) {
                return Response.error(422, "result[" + i + "] harus Ya atau Tidak");
            }
            JsonObject a = new JsonObject();
            a.addProperty("uniform_attribute_id", Integer.parseInt(req.field("uniform_attribute_id[" + i + "]")));
            a.addProperty("result", result);
            answers.add(a);
        }
        if (answers.size() == 0) {
            return Response.error(422, "Checklist seragam kosong");
        }
        JsonObject checklist = new JsonObject();
        checklist.add("lat", point.get("lat"));
        checklist.add("long", point.get("long"));
        checklist.add("answers", answers);
        tour.add("uniform", checklist);
        return Response.ok("Checklist seragam tersimpan", checklist);
    }

    /** The guard's running tour, or null. */
    static JsonObject activeTour(Store store, int userId) {
        for (JsonElement e : store.list("tours")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("is_active").getAsBoolean() && members(t).contains(userId)) {
                return t;
            }
        }
        return null;
    }

    private static List<Integer> members(JsonObject o) {
        List<Integer> ids = new java.util.ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("members")) {
            ids.add(e.getAsInt());
        }
        return ids;
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        p.add("nama", user.get("name"));
        p.add("phone", user.get("phone"));
        p.add("jabatan", user.get("jabatan"));
        p.add("nik", user.get("nik"));
        return p;
    }

    /** A sector with its witel, the witel's unit and the unit's area. */
    private static JsonObject sector(Store store, int id) {
        JsonObject s = store.byId("sectors", id);
        JsonObject witel = store.byId("witels", s.get("witel_id").getAsInt());
        JsonObject unit = store.byId("units", witel.get("unit_id").getAsInt());
        JsonObject u = named(store, "units", unit.get("id").getAsInt()).getAsJsonObject();
        u.add("area", named(store, "areas", unit.get("area_id").getAsInt()));
        JsonObject w = named(store, "witels", witel.get("id").getAsInt()).getAsJsonObject();
        w.add("unit", u);
        JsonObject o = named(store, "sectors", id).getAsJsonObject();
        o.add("witel", w);
        return o;
    }

    /** A post's location with its building and its sector (with the sector's area). */
    private static JsonObject location(Store store, int id) {
        JsonObject l = store.byId("locations", id);
        JsonObject o = named(store, "locations", id).getAsJsonObject();
        JsonObject b = new JsonObject();
        b.addProperty("id", l.get("building_id").getAsInt());
        o.add("building", b);
        JsonObject sector = named(store, "sectors", l.get("sector_id").getAsInt()).getAsJsonObject();
        JsonObject witel = store.byId("witels", store.byId("sectors", l.get("sector_id").getAsInt()).get("witel_id").getAsInt());
        sector.add("area", named(store, "areas", store.byId("units", witel.get("unit_id").getAsInt()).get("area_id").getAsInt()));
        o.add("sector", sector);
        return o;
    }

    private static JsonObject building(Store store, JsonObject b) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "area_id", "name", "long", "lat", "is_active"}) {
            o.add(key, b.get(key));
        }
        o.add("witel", named(store, "witels", b.get("witel_id").getAsInt()));
        o.add("tro", named(store, "tros", b.get("tro_id").getAsInt()));
        o.add("unit", named(store, "units", b.get("unit_id").getAsInt()));
        for (JsonElement e : store.list("locations")) {
            if (e.getAsJsonObject().get("building_id").getAsInt() == b.get("id").getAsInt()) {
                o.add("location", named(store, "locations", e.getAsJsonObject().get("id").getAsInt()));
                break;
            }
        }
        return o;
    }

    /** The area's shift hour with this shift id, or an empty object. */
    private static JsonObject shiftHour(Store store, Integer areaId, Integer shiftId) {
        for (JsonElement e : store.list("shifts")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement h : s.getAsJsonArray("hours")) {
                if (shiftId != null && s.get("area_id").getAsInt() == areaId && h.getAsJsonObject().get("shift_id").getAsInt() == shiftId) {
                    return h.getAsJsonObject();
                }
            }
        }
        return new JsonObject();
    }

    /** {id, name} of an item, or JSON null when the id is null or unknown. */
    private static JsonElement named(Store store, String collection, Integer id) {
        JsonObject item = id == null ? null : store.byId(collection, id);
        if (item == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.add("id", item.get("id"));
        o.add("name", item.get("name"));
        return o;
    }

    private static Integer intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : null;
    }

    private static JsonElement numberOrNull(String value) {
        if (value == null || value.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        return new com.google.gson.JsonPrimitive(Integer.parseInt(value));
    }
}
