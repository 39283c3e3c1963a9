package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stub backend: what the route files share. Numbers, coordinates and required texts read from a
 * request, the guard's running tour, a new event of it, list pages, times as the API writes them,
 * and kept files (stored paths answer as URLs on the host the request came to).
 */
final class RouteSupport {
    /** The server's local time format. */
    static final String LOCAL = "yyyy-MM-dd HH:mm:ss";

    private RouteSupport() {
    }

    /** The whole number in the text, else the fallback. */
    static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** {"lat","long"} as numbers from the body's fields, or null when either is missing, not a number or out of range. */
    static JsonObject position(Request req) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(req.field("lat"));
            lng = Double.parseDouble(req.field("long"));
        } catch (RuntimeException e) {
            return null;
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return null;
        }
        JsonObject point = new JsonObject();
        point.addProperty("lat", lat);
        point.addProperty("long", lng);
        return point;
    }

    /** The body field, or null when it is absent or blank. */
    static String required(Request req, String name) {
        String value = req.field(name);
        return value == null || value.trim().isEmpty() ? null : value;
    }

    /** The signed-in guard's running tour, or null. */
    static JsonObject runningTour(Request req, Store store) {
        return TourRoutes.activeTour(store, req.user.get("id").getAsInt());
    }

    /** The tour of the path ({id}) when it is the guard's running tour, else null. */
    static JsonObject ownRunningTour(Request req, Store store) {
        JsonObject tour = runningTour(req, store);
        return tour != null && tour.get("id").getAsString().equals(req.pathParams.get("id")) ? tour : null;
    }

    /** A new event of the tour (not stored yet): the next id, the tour, the signed-in reporter, the type, the notes, created now. */
    static JsonObject newEvent(Request req, Store store, JsonObject tour, int type, String notes) {
        JsonObject event = new JsonObject();
        event.addProperty("id", store.nextId("events"));
        event.add("tour_id", tour.get("id"));
        event.add("user_id", req.user.get("id"));
        event.addProperty("event_type_id", type);
        event.addProperty("notes", notes);
        event.addProperty("created_at", now());
        return event;
    }

    /** Keeps an uploaded file at the path plus the extension of its file name (else the fallback); returns where. */
    static String keep(Store store, Request.Part part, String path, String fallback) {
        int dot = part.filename == null ? -1 : part.filename.lastIndexOf('.');
        String kept = path + (dot >= 0 ? part.filename.substring(dot) : fallback);
        store.putFile(kept, part.data);
        return kept;
    }

    /** Now, in the server's local "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return new SimpleDateFormat(LOCAL, Locale.ROOT).format(new Date());
    }

    /** A time as the API writes it: UTC, "2026-03-02T08:15:00.000Z". */
    static String utc(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }

    /** A stored path ("/files/…") as a URL on the host the request came to. */
    static String url(Request req, String path) {
        return path.startsWith("/") ? "http://" + req.header("host") + path : path;
    }

    /** A list answer with one page: {"current_page","last_page","total","data":[…]}. */
    static JsonObject page(JsonArray items) {
        JsonObject page = new JsonObject();
        page.addProperty("current_page", 1);
        page.addProperty("last_page", 1);
        page.addProperty("total", items.size());
        page.add("data", items);
        return page;
    }

    /** One page (from 1) of limit items of what was found, as a list answer. */
    static JsonObject page(List<JsonObject> found, int page, int limit) {
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            items.add(found.get(i));
        }
        JsonObject data = page(items);
        data.addProperty("current_page", page);
        data.addProperty("last_page", Math.max(1, (found.size() + limit - 1) / limit));
        data.addProperty("total", found.size());
        return data;
    }
}
