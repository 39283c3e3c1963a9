// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database). The Realtime Database needs
// Google Play services / Firebase servers, which Robolectric does not have; this stand-in keeps the
// whole tree in memory in this process.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The database: one in-memory JSON-like tree for the process (maps of child name to value; values
 * are String, Long, Double, Boolean, List or nested maps). Written objects are turned into that
 * tree through Gson (fields by name), and read back the same way. Listeners are called on the main
 * thread.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    static final Gson GSON = new Gson();
    static final Object LOCK = new Object();
    private static Map<String, Object> root = new TreeMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(parse(path));
    }

    static List<String> parse(String path) {
        List<String> segments = new ArrayList<>();
        if (path == null) {
            return segments;
        }
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                if (s.contains(".") || s.contains("#") || s.contains("$") || s.contains("[") || s.contains("]")) {
                    throw new DatabaseException("Invalid Firebase Database path: " + path
                            + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
                }
                segments.add(s);
            }
        }
        return segments;
    }

    /** The stored value at path (the live node; callers copy it), or null. */
    static Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    /** Replaces the value at path; null removes it and any parents left empty. */
    @SuppressWarnings("unchecked")
    static void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root = value instanceof Map ? (Map<String, Object>) value : new TreeMap<String, Object>();
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object next = node.get(path.get(i));
            if (!(next instanceof Map)) {
                if (value == null) {
                    return;
                }
                next = new TreeMap<String, Object>();
                node.put(path.get(i), next);
            }
            node = (Map<String, Object>) next;
        }
        String last = path.get(path.size() - 1);
        if (value != null) {
            node.put(last, value);
            return;
        }
        node.remove(last);
        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            node = parents.get(i);
        }
    }

    /** Turns a written object into tree form; null stays null. */
    static Object toTree(Object value) {
        if (value == null) {
            return null;
        }
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) e).entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) {
                    map.put(entry.getKey(), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) {
                list.add(fromJson(item));
            }
            return list.isEmpty() ? null : list;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E15) {
                return p.getAsLong();
            }
            return d;
        }
        return p.getAsString();
    }

    /** A deep copy of tree data, so snapshots do not change after later writes. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                map.put(e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                list.add(copy(o));
            }
            return list;
        }
        return value;
    }

    static String pathString(List<String> path) {
        StringBuilder b = new StringBuilder();
        for (String s : path) {
            b.append('/').append(s);
        }
        return b.length() == 0 ? "/" : b.toString();
    }

    static boolean isDescendantOrSame(List<String> path, List<String> of) {
        return path.size() >= of.size() && path.subList(0, of.size()).equals(of);
    }

    static List<String> join(List<String> base, String childPath) {
        List<String> out = new ArrayList<>(base);
        out.addAll(parse(childPath));
        return out;
    }
}
