package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend API: a small HTTP server on 127.0.0.1 (JDK HttpServer + Gson),
 * its state in memory, seeded from the classpath resource /backend/data.json.
 *
 * <pre>
 *   BackendServer server = BackendServer.start(0);   // random free port
 *   String base = server.baseUrl();                  // "http://127.0.0.1:PORT"
 *   ...
 *   server.stop();
 * </pre>
 * or from a shell: {@code java -cp <classes>:<gson.jar> backend.BackendServer 8080}.
 *
 * Endpoints are in {@link Routes}. Routes marked as needing a token answer 401
 * {"success":false,"message":"Unauthenticated."} unless the request carries
 * "Authorization: Bearer &lt;token issued by login&gt;". Unknown paths answer 404 JSON.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A route's code: answers one request; may read and change the store. */
    public interface Handler {
        Response handle(Request req, Store store) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean auth;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());

    private BackendServer(HttpServer http, ExecutorService executor, Store store) {
        this.http = http;
        this.executor = executor;
        this.store = store;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port), with fresh state from data.json. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, executor, Store.load("/backend/data.json"));
        Routes.register(server);
        http.createContext("/", server::serve);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The server's state (tests may read it or seed more). Lock on it while touching it. */
    public Store store() {
        return store;
    }

    /** "METHOD /path?query" of every request served so far, oldest first. */
    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** Adds a route; path templates use {name} for one path segment. */
    public void route(String method, String pathTemplate, boolean auth, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([A-Za-z_][A-Za-z0-9_]*)\\}").matcher(pathTemplate);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pathTemplate.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pathTemplate.substring(last)));
        routes.add(new Route(method.toUpperCase(Locale.ROOT), Pattern.compile(regex + "/?"), names, auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Response response;
        try {
            Request req = read(ex);
            requestLog.add(req.method + " " + ex.getRequestURI());
            response = dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.error(500, "Server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", response.contentType);
        ex.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static Request read(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        return new Request(ex.getRequestMethod().toUpperCase(Locale.ROOT), ex.getRequestURI().getPath(),
                ex.getRequestURI().getRawQuery(), headers, body);
    }

    Response dispatch(Request req) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(req.method)) {
                continue;
            }
            for (int i = 0; i < route.names.size(); i++) {
                req.pathParams.put(route.names.get(i), m.group(i + 1));
            }
            synchronized (store) {
                if (route.auth && !authenticate(req)) {
                    return Response.error(401, "Unauthenticated.");
                }
                return route.handler.handle(req, store);
            }
        }
        return pathKnown ? Response.error(405, "Method not allowed.") : Response.error(404, "Not found.");
    }

    /** The token check every protected route uses: "Authorization: Bearer <issued token>". */
    boolean authenticate(Request req) {
        String auth = req.header("authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return false;
        }
        String token = auth.substring(7).trim();
        JsonObject user = store.userForToken(token);
        if (user == null) {
            return false;
        }
        req.user = user;
        req.token = token;
        return true;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("backend stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
