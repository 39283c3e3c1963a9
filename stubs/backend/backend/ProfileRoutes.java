package backend;

import com.google.gson.JsonObject;

/** Stub backend, security home, profile tab: the signed-in user's password change. */
final class ProfileRoutes {
    /** The shortest password the API takes. */
    static final int MIN_PASSWORD = 8;

    private ProfileRoutes() {
    }

    /**
     * PUT /new/api/v1/security/user/{id}/password {"password_lama","password","password_confirmation"}:
     * a user changes only their own password, and only with the right old one.
     */
    static Response changePassword(Request req, Store store) {
        JsonObject user = store.byId("users", Integer.parseInt(req.pathParams.get("id")));
        if (user == null || user != req.user) {
            return Response.error(403, "Tidak diizinkan mengubah password pengguna lain");
        }
        String oldPassword = req.field("password_lama");
        String password = req.field("password");
        if (oldPassword == null || !oldPassword.equals(user.get("password").getAsString())) {
            return Response.error(400, "Password lama salah");
        }
        if (password == null || password.length() < MIN_PASSWORD) {
            return Response.refused("Password minimal " + MIN_PASSWORD + " karakter");
        }
        if (!password.equals(req.field("password_confirmation"))) {
            return Response.refused("Konfirmasi password tidak sama");
        }
        user.addProperty("password", password);
        return Response.ok("Password berhasil diubah", new JsonObject());
    }
}
