/*
 * Reads one HTTP request's body lazily, once, on the first call to json(), form(), files() or
 * field(), and picks the parser from the Content-Type. A multipart body is split on its boundary
 * bytes: parts with a filename go into files under their field name, and the other parts go into
 * form. A URL-encoded body fills form. Any other non-blank body is parsed as JSON; it is kept only
 * when it is an object, and text that fails to parse is read as URL-encoded instead. field()
 * prefers a JSON member over a form field. header() lowercases the name it looks up, so the header
 * map must have lowercase keys.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stub backend: one HTTP request, with its body read as JSON, URL-encoded form or multipart form (text fields
 * and files), whichever its Content-Type says.
 */
public final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> pathParams = new HashMap<>();
    private final Map<String, String> headers;
    public final byte[] body;
    /** The signed-in user (from the Bearer token) on routes that require one. */
    public JsonObject user;
    public String token;

    private JsonObject json;
    private boolean bodyParsed;
    private final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, List<Part>> files = new LinkedHashMap<>();

    /** An uploaded file from a multipart form. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    Request(String method, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = parseUrlEncoded(rawQuery);
        this.headers = headers;
        this.body = body;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The JSON object body, or null when the body is not a JSON object. */
    public JsonObject json() {
        parseBody();
        return json;
    }

    /** URL-encoded or multipart text fields. */
    public Map<String, String> form() {
        parseBody();
        return form;
    }

    public Map<String, List<Part>> files() {
        parseBody();
        return files;
    }

    /** A body field by name: JSON member (as text), else form field; null when absent or JSON null. */
    public String field(String name) {
        JsonObject o = json();
        if (o != null && o.has(name)) {
            JsonElement e = o.get(name);
            return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return form().get(name);
    }

    private void parseBody() {
        if (bodyParsed) {
            return;
        }
        bodyParsed = true;
        String type = header("content-type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8);
        if (lower.startsWith("multipart/form-data")) {
            parseMultipart(type);
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseUrlEncoded(text));
        } else if (!text.trim().isEmpty()) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                }
            } catch (RuntimeException notJson) {
                form.putAll(parseUrlEncoded(text));
            }
        }
    }

    static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return out;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < end) {
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                data.write(body, headerEnd + 4, Math.max(0, end - headerEnd - 4));
                addPart(head, data.toByteArray());
            }
            pos = next;
        }
    }

    private void addPart(String head, byte[] data) {
        String name = null;
        String filename = null;
        String type = null;
        for (String line : head.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (filename != null) {
            files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Part(name, filename, type, data));
        } else {
            form.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String line, String attr) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(attr + "=")) {
                return p.substring(attr.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
