package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BiFunction;

/**
 * Stub backend: the running tour (active-tour screen and SOS): the tour's checkpoints and the next one to visit,
 * live tracking points, check-out and the SOS alarm. A tour's checkpoints are those of the building
 * picked at check-in, else of the sector picked, else of the sectors of the guard's groups. A
 * checkpoint counts as visited when an event of the tour names it ("checkpoint_id"). The SOS is kept
 * as an event of the tour (collection "events", event_type_id SOS_EVENT_TYPE).
 */
final class ActiveTourRoutes {
    /** The event type of an SOS alarm (one of the types a kapok may respond to). */
    static final int SOS_EVENT_TYPE = 5;
    /** The length of an indoor checkpoint round. */
    static final int ROUND_MINUTES = 60;

    private ActiveTourRoutes() {
    }

    /** GET /new/api/v1/security/start/me/checkpoint: the running tour's checkpoints (empty without a tour). */
    static Response checkpoints(Request req, Store store) {
        JsonArray items = new JsonArray();
        for (JsonObject c : tourCheckpoints(store, RouteSupport.runningTour(req, store))) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "code", "name", "notes", "longitude", "latitude", "geofence_radius",
                    "geofence_enabled", "is_active"}) {
                o.add(key, c.get(key));
            }
            items.add(o);
        }
        return Response.ok("Data checkpoint", items);
    }

    /**
     * GET /new/api/v1/security/start/me/checkpoint/sequence: the first active checkpoint of the
     * running tour not yet visited; status.active is false (and detail null) when there is none.
     */
    static Response sequence(Request req, Store store) {
        JsonObject tour = RouteSupport.runningTour(req, store);
        JsonObject next = null;
        for (JsonObject c : tourCheckpoints(store, tour)) {
            if (c.get("is_active").getAsBoolean() && !visited(store, tour, c.get("id").getAsInt())) {
                next = c;
                break;
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("active", next != null);
        JsonObject data = new JsonObject();
        data.add("status", status);
        if (next == null) {
            data.add("detail", JsonNull.INSTANCE);
        } else {
            JsonObject detail = new JsonObject();
            detail.addProperty("id", next.get("id").getAsInt());
            detail.add("label", next.get("name"));
            detail.add("latitude", next.get("latitude"));
            detail.add("longitude", next.get("longitude"));
            data.add("detail", detail);
        }
        return Response.ok("Checkpoint berikutnya", data);
    }

    /** POST /new/api/v2/security/tour/{id}/track {"long","lat"}: one position of the guard, kept on the tour. */
    static Response track(Request req, Store store) {
        return atOwnRunningTour(req, store, (tour, point) -> {
            point.addProperty("created_at", RouteSupport.now());
            if (!tour.has("track")) {
                tour.add("track", new JsonArray());
            }
            tour.getAsJsonArray("track").add(point);
            return Response.ok("Posisi tersimpan", point);
        });
    }

    /** POST /new/api/v2/security/tour/{id}/stop {"gmt","long","lat","notes"}: check-out, which ends the tour. */
    static Response stop(Request req, Store store) {
        return atOwnRunningTour(req, store, (tour, checkout) -> {
            checkout.addProperty("gmt", req.field("gmt"));
            checkout.addProperty("notes", req.field("notes"));
            String at = RouteSupport.now();
            tour.addProperty("is_active", false);
            tour.addProperty("updated_at", at);
            tour.addProperty("ended_at", at);
            tour.add("checkout", checkout);
            JsonObject data = new JsonObject();
            data.add("id", tour.get("id"));
            data.add("is_active", tour.get("is_active"));
            data.add("ended_at", tour.get("ended_at"));
            return Response.ok("Check-out berhasil", data);
        });
    }

    /** POST /new/api/v2/security/tour/{id}/sos {"long","lat","notes"}: the SOS alarm, kept as an event of the tour. */
    static Response sos(Request req, Store store) {
        return atOwnRunningTour(req, store, (tour, point) -> {
            JsonObject event = RouteSupport.newEvent(req, store, tour, SOS_EVENT_TYPE, req.field("notes"));
            event.add("lat", point.get("lat"));
            event.add("long", point.get("long"));
            store.list("events").add(event);
            return Response.ok("SOS terkirim", event);
        });
    }

    /**
     * What the path's tour does with the guard's position, when the tour is the guard's running tour
     * and the body holds a position; else the refusal.
     */
    private static Response atOwnRunningTour(Request req, Store store, BiFunction<JsonObject, JsonObject, Response> action) {
        JsonObject tour = RouteSupport.ownRunningTour(req, store);
        if (tour == null) {
            return Response.error(400, "Tour tidak aktif");
        }
        JsonObject point = RouteSupport.position(req);
        if (point == null) {
            return Response.error(400, "lat dan long wajib berupa koordinat");
        }
        return action.apply(tour, point);
    }

    /**
     * The start data's checkpoint rounds of a running tour (the indoor header shows them): rounds of
     * ROUND_MINUTES from the tour's start; "messages" counts the tour's visited checkpoints,
     * previous_checkpoint_first/last is the round in progress and next_checkpoint_first/last the one
     * after it ("HH:mm"). Without a tour all five are null.
     */
    static void checkpointRounds(Store store, JsonObject tour, JsonObject me) {
        String[] keys = {"messages", "previous_checkpoint_first", "previous_checkpoint_last", "next_checkpoint_first",
                "next_checkpoint_last"};
        if (tour == null) {
            for (String key : keys) {
                me.add(key, JsonNull.INSTANCE);
            }
            return;
        }
        int total = 0;
        int visited = 0;
        for (JsonObject c : tourCheckpoints(store, tour)) {
            if (c.get("is_active").getAsBoolean()) {
                total++;
                visited += visited(store, tour, c.get("id").getAsInt()) ? 1 : 0;
            }
        }
        me.addProperty("messages", visited + " dari " + total + " checkpoint sudah dikunjungi");
        SimpleDateFormat stamp = new SimpleDateFormat(RouteSupport.LOCAL, Locale.ROOT);
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.ROOT);
        long round = ROUND_MINUTES * 60000L;
        long start;
        try {
            start = stamp.parse(tour.get("created_at").getAsString()).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        long current = start + Math.max(0, (System.currentTimeMillis() - start) / round) * round;
        for (int i = 0; i < 2; i++) {
            me.addProperty(keys[1 + 2 * i], clock.format(new Date(current + i * round)));
            me.addProperty(keys[2 + 2 * i], clock.format(new Date(current + (i + 1) * round)));
        }
    }

    /** The tour's checkpoints in id order: its building's, else its sector's, else those of the guard's groups' sectors. */
    private static List<JsonObject> tourCheckpoints(Store store, JsonObject tour) {
        List<JsonObject> found = new ArrayList<>();
        if (tour == null) {
            return found;
        }
        List<Integer> sectors = new ArrayList<>();
        if (isSet(tour, "sector_id")) {
            sectors.add(tour.get("sector_id").getAsInt());
        } else {
            for (JsonElement e : store.list("groups")) {
                JsonObject group = e.getAsJsonObject();
                for (JsonElement member : group.getAsJsonArray("members")) {
                    if (member.getAsInt() == tour.get("worker_id").getAsInt()) {
                        sectors.add(group.get("sector_id").getAsInt());
                    }
                }
            }
        }
        for (JsonElement e : store.list("checkpoints")) {
            JsonObject c = e.getAsJsonObject();
            boolean mine = isSet(tour, "building_id")
                    ? c.get("building_id").getAsInt() == tour.get("building_id").getAsInt()
                    : sectors.contains(c.get("sector_id").getAsInt());
            if (mine) {
                found.add(c);
            }
        }
        found.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()));
        return found;
    }

    /** Whether an event of the tour names the checkpoint. */
    private static boolean visited(Store store, JsonObject tour, int checkpointId) {
        for (JsonElement e : store.list("events")) {
            JsonObject event = e.getAsJsonObject();
            if (isSet(event, "tour_id") && event.get("tour_id").getAsInt() == tour.get("id").getAsInt() && isSet(event, "checkpoint_id")
                    && event.get("checkpoint_id").getAsInt() == checkpointId) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSet(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }
}
