package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stub backend, security home, Adjustment tab: the adjustment requests that guards submitted (collection
 * "adjustments": unit_id, submit_worker_id and approve_worker_id point at units and users) and a
 * supervisor's decision on one. Requests answer with the unit (and its area) and the workers
 * filled in, the evidence as a URL on this server.
 */
final class AdjustmentRoutes {
    static final int WAITING = 0;
    static final int APPROVED = 1;
    static final int REJECTED = 2;
    private static final String[] STATUS_NAMES = {"waiting", "approved", "rejected"};

    private AdjustmentRoutes() {
    }

    /**
     * GET /new/api/v1/security/adjustment-checklist?page&limit[&area_id]&search_like: newest first,
     * only the area's when area_id is given, only those whose reason, unit, area or submitter
     * contains the search text (any case); one page of limit items.
     */
    static Response list(Request req, Store store) {
        int page = Math.max(1, RouteSupport.number(req.query.get("page"), 1));
        int limit = Math.max(1, RouteSupport.number(req.query.get("limit"), 15));
        String areaId = req.query.get("area_id");
        String search = req.query.getOrDefault("search_like", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("adjustments")) {
            JsonObject item = view(req, store, e.getAsJsonObject());
            JsonObject area = item.get("unit").isJsonNull() ? null : item.getAsJsonObject("unit").getAsJsonObject("area");
            if (areaId != null && !areaId.isEmpty() && (area == null || !area.get("id").getAsString().equals(areaId))) {
                continue;
            }
            if (!search.isEmpty() && !searchText(item).contains(search)) {
                continue;
            }
            found.add(item);
        }
        found.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
        return Response.ok("Data penyesuaian", RouteSupport.page(found, page, limit));
    }

    /**
     * PUT (JSON) or POST (form) /new/api/v1/security/adjustment-status
     * {"id","adjustment_status_id" (1 approve, 2 reject),"adjustment_approver_note"}: the signed-in
     * user decides a waiting request; the note and the approver are kept with it.
     */
    static Response setStatus(Request req, Store store) {
        JsonObject adjustment = store.byId("adjustments", RouteSupport.number(req.field("id"), -1));
        if (adjustment == null) {
            return Response.error(404, "Penyesuaian tidak ditemukan");
        }
        int status = RouteSupport.number(req.field("adjustment_status_id"), -1);
        if (status != APPROVED && status != REJECTED) {
            return Response.error(422, "adjustment_status_id tidak valid");
        }
        if (adjustment.get("adjustment_status_id").getAsInt() != WAITING) {
            return Response.error(422, "Penyesuaian sudah diproses");
        }
        adjustment.addProperty("adjustment_status_id", status);
        adjustment.addProperty("status", STATUS_NAMES[status]);
        adjustment.addProperty("adjustment_approver_note", req.field("adjustment_approver_note"));
        adjustment.add("approve_worker_id", req.user.get("id"));
        adjustment.addProperty("updated_at", RouteSupport.utc(new Date()));
        return Response.ok("Status penyesuaian diperbarui", view(req, store, adjustment));
    }

    /** The stored request as the API shows it. */
    private static JsonObject view(Request req, Store store, JsonObject stored) {
        JsonObject item = stored.deepCopy();
        JsonObject unit = store.byId("units", item.remove("unit_id").getAsInt());
        JsonObject unitView = null;
        if (unit != null) {
            unitView = new JsonObject();
            unitView.add("id", unit.get("id"));
            unitView.add("name", unit.get("name"));
            JsonObject area = store.byId("areas", unit.get("area_id").getAsInt());
            unitView.add("area", area == null ? JsonNull.INSTANCE : area.deepCopy());
        }
        item.add("unit", unitView == null ? JsonNull.INSTANCE : unitView);
        item.add("submit_worker", worker(store, item.remove("submit_worker_id")));
        item.add("approve_worker", worker(store, item.remove("approve_worker_id")));
        item.addProperty("evidence", RouteSupport.url(req, item.get("evidence").getAsString()));
        return item;
    }

    /** A user as the worker the API names: {"id","profile":{"nama","phone","jabatan"}}, or null. */
    private static JsonElement worker(Store store, JsonElement userId) {
        JsonObject user = userId == null || userId.isJsonNull() ? null : store.byId("users", userId.getAsInt());
        if (user == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject profile = new JsonObject();
        profile.add("nama", user.get("name"));
        profile.add("phone", user.get("phone"));
        profile.add("jabatan", user.get("jabatan"));
        JsonObject worker = new JsonObject();
        worker.add("id", user.get("id"));
        worker.add("profile", profile);
        return worker;
    }

    private static String searchText(JsonObject item) {
        StringBuilder b = new StringBuilder(item.get("adjustment_reason").getAsString());
        if (!item.get("unit").isJsonNull()) {
            JsonObject unit = item.getAsJsonObject("unit");
            b.append(' ').append(unit.get("name").getAsString());
            if (!unit.get("area").isJsonNull()) {
                b.append(' ').append(unit.getAsJsonObject("area").get("name").getAsString());
            }
        }
        if (!item.get("submit_worker").isJsonNull()) {
            b.append(' ').append(item.getAsJsonObject("submit_worker").getAsJsonObject("profile").get("nama").getAsString());
        }
        return b.toString().toLowerCase(Locale.ROOT);
    }
}
