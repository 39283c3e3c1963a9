package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The stub backend's state, in memory: the seed data (classpath resource /backend/data.json) as JSON
 * collections, plus the tokens issued at login. Handlers run one at a time (BackendServer holds
 * the store's lock while a handler runs), so they may read and change it freely.
 */
public final class Store {
    private static final String TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final JsonObject data;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextTokenId = 1;

    Store(JsonObject data) {
        this.data = data;
    }

    static Store load(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("seed data not found on the classpath: " + resource);
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /** A seed collection by name ("users", "checkpoints"…); an empty one is made if absent. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The item with this id in a collection, or null. */
    public JsonObject byId(String collection, int id) {
        for (JsonElement e : list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && !o.get("id").isJsonNull() && o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /** The id after the highest in a collection (at least 1). */
    public int nextId(String collection) {
        int id = 1;
        for (JsonElement e : list(collection)) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        return id;
    }

    public JsonObject userByUsername(String username) {
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("username").getAsString().equals(username)) {
                return u;
            }
        }
        return null;
    }

    /** A new random token for the user, in the "id|secret" form the real backend issues. */
    public String issueToken(JsonObject user) {
        StringBuilder b = new StringBuilder().append(nextTokenId++).append('|');
        for (int i = 0; i < 40; i++) {
            b.append(TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
        }
        String token = b.toString();
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    /** The user a token was issued to, or null. */
    public JsonObject userForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    /** The user as the API shows it: every field except the password. */
    public static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private final Map<String, byte[]> files = new HashMap<>();

    /** Keeps a file (an upload) under its path on this server, "/files/<folder>/<name>". */
    public void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** A kept file's bytes, or null: an upload, else a seeded file (classpath resource /backend/files/…). */
    public byte[] file(String path) {
        if (!files.containsKey(path) && path.startsWith("/files/")) {
            try (InputStream in = Store.class.getResourceAsStream("/backend" + path)) {
                if (in != null) {
                    files.put(path, in.readAllBytes());
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + path, e);
            }
        }
        return files.get(path);
    }
}
