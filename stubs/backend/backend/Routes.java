package backend;

import com.google.gson.JsonObject;

/**
 * Stub backend: the API's endpoints, one small handler each. register() is the route table: method, path
 * template ({name} matches one path segment, read back with req.pathParams), whether a Bearer
 * token is required (then req.user is the signed-in user), and the handler.
 */
final class Routes {
    private Routes() {
    }

    static void register(BackendServer s) {
        s.route("POST", "/new/api/login", false, Routes::login);
        // feature hub (HubRoutes)
        s.route("GET", "/new/api/v1/whoami", true, HubRoutes::whoami);
        s.route("GET", "/new/api/v1/security/sop", true, HubRoutes::sops);
        s.route("GET", "/new/api/v1/security/version", true, HubRoutes::versions);
        s.route("POST", "/new/api/v1/security/savetoken", true, HubRoutes::saveToken);
        s.route("GET", "/new/api/v1/security/security_guard", true, HubRoutes::rules);
        s.route("GET", "/new/api/v1/security/information", true, HubRoutes::information);
        // security home: profile tab
        s.route("PUT", "/new/api/v1/security/user/{id}/password", true, ProfileRoutes::changePassword);
        // files kept on this server (FileRoutes)
        s.route("GET", "/files/{folder}/{name}", false, FileRoutes::file);
        // security home tab and tour start: start data, shifts, check-in pickers, check-in, uniform checklist (TourRoutes)
        s.route("GET", "/new/api/v2/security/start/me", true, TourRoutes::startMe);
        s.route("GET", "/new/api/v2/security/tour/{id}", true, TourRoutes::tour);
        s.route("GET", "/new/api/v1/security/shift", true, TourRoutes::shifts);
        s.route("GET", "/new/api/v1/security/sector", true, TourRoutes::sectors);
        s.route("GET", "/new/api/v1/security/building", true, TourRoutes::buildings);
        s.route("POST", "/new/api/v2/security/start/tour", true, TourRoutes::startTour);
        s.route("GET", "/new/api/v1/security/uniform", true, TourRoutes::uniformItems);
        s.route("POST", "/new/api/v2/security/checklistuniform", true, TourRoutes::checklistUniform);
        // security home: Adjustment tab (AdjustmentRoutes)
        s.route("GET", "/new/api/v1/security/adjustment-checklist", true, AdjustmentRoutes::list);
        s.route("PUT", "/new/api/v1/security/adjustment-status", true, AdjustmentRoutes::setStatus);
        s.route("POST", "/new/api/v1/security/adjustment-status", true, AdjustmentRoutes::setStatus);
        // checkpoints: QR check and checkpoint visit (CheckpointRoutes)
        s.route("POST", "/new/api/v2/security/tour/{id}/checkpoint/check", true, CheckpointRoutes::check);
        s.route("POST", "/new/api/v2/security/tour/{id}/checkpoint", true, CheckpointRoutes::visit);
        // active tour: checkpoints, next checkpoint, live tracking, check-out, SOS (ActiveTourRoutes)
        s.route("GET", "/new/api/v1/security/start/me/checkpoint", true, ActiveTourRoutes::checkpoints);
        s.route("GET", "/new/api/v1/security/start/me/checkpoint/sequence", true, ActiveTourRoutes::sequence);
        s.route("POST", "/new/api/v2/security/tour/{id}/track", true, ActiveTourRoutes::track);
        s.route("POST", "/new/api/v2/security/tour/{id}/stop", true, ActiveTourRoutes::stop);
        s.route("POST", "/new/api/v2/security/tour/{id}/sos", true, ActiveTourRoutes::sos);
        // incident tab: event list, report types, incident and regular reports (EventRoutes)
        s.route("GET", "/new/client/api/v1/security/event", true, EventRoutes::list);
        s.route("GET", "/new/api/v1/security/incident", true, EventRoutes::incidentTypes);
        s.route("GET", "/new/api/v1/security/regular", true, EventRoutes::regularTypes);
        s.route("POST", "/new/api/v2/security/tour/{id}/incident", true, EventRoutes::incident);
        s.route("POST", "/new/api/v2/security/tour/{id}/regular", true, EventRoutes::regular);
        // incident detail: one event, a guard leader's response, a vandalism report's update (DetailRoutes)
        s.route("GET", "/api/v1/security/event/{id}", true, DetailRoutes::detail);
        s.route("POST", "/new/api/v2/security/tour/{id}/respond_kapok", true, DetailRoutes::respond);
        s.route("POST", "/new/api/v2/security/tour/incident/update", true, DetailRoutes::update);
    }

    /** POST /new/api/login {"username","password"} (JSON or form fields). */
    static Response login(Request req, Store store) {
        String username = req.field("username");
        String password = req.field("password");
        JsonObject user = username == null ? null : store.userByUsername(username);
        if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
            return Response.error(400, "Username atau password salah");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", store.issueToken(user));
        data.add("user", loginUser(user));
        return Response.ok("Login berhasil", data);
    }

    private static JsonObject loginUser(JsonObject user) {
        JsonObject u = new JsonObject();
        for (String key : new String[]{"id", "name", "username", "email", "phone", "nik", "slug", "profile_image",
                "role", "area_id", "unit_id", "witel_id", "my_sector", "my_witel"}) {
            u.add(key, user.has(key) ? user.get(key).deepCopy() : com.google.gson.JsonNull.INSTANCE);
        }
        return u;
    }
}
