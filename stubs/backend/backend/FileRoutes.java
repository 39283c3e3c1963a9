package backend;

import java.net.URLConnection;

/** Stub backend: files kept on this server (uploads), served back at their paths; images load them without a token. */
final class FileRoutes {
    private FileRoutes() {
    }

    /** GET /files/{folder}/{name}: the kept file, its type guessed from the name. */
    static Response file(Request req, Store store) {
        byte[] bytes = store.file(req.path);
        if (bytes == null) {
            return Response.error(404, "File tidak ditemukan");
        }
        String type = URLConnection.guessContentTypeFromName(req.path);
        return new Response(200, type != null ? type : "application/octet-stream", bytes);
    }
}
