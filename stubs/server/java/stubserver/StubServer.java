package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Stand-in for the app's backend (not the real server): a small HTTP server on 127.0.0.1 over an
 * in-memory store seeded from store.json. Tests and the start command run it in their own JVM with
 * {@link #start()}. Each part registers its endpoints from its own handler file.
 * Answers are always HTTP 200 with {code, msg, data} (rb's endpoints answer in their own plain form).
 */
public final class StubServer {

    /** One endpoint: returns the {@code data} of the answer, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** An answer with a code other than 200 (402 log in again, 102 balance too low, ...). */
    public static final class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Decrypts the envelope's {@code param}; set by the protocol's owner to the app's own cipher. */
    public static volatile UnaryOperator<String> paramDecoder = UnaryOperator.identity();

    private static StubServer running;

    /** The requests being answered, and when the last answer went out (ms): a test waits for them before it ends. */
    public static final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();
    public static volatile long lastAnswered;

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> plainRoutes = new HashMap<>();
    private HttpServer http;

    private StubServer(Store store) {
        this.store = store;
    }

    /** Starts the stand-in once per JVM on a free port of 127.0.0.1 and points the app's config at it. */
    public static synchronized StubServer start() {
        if (running != null) {
            // another Robolectric sandbox's stand-in may have set the setting since
            System.setProperty("stub.server.url", running.baseUrl());
            return running;
        }
        try {
            StubServer server = new StubServer(Store.load());
            server.registerParts();
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.http.createContext("/", ex -> {
                answering.incrementAndGet();
                try {
                    server.serve(ex);
                } finally {
                    lastAnswered = System.currentTimeMillis();
                    answering.decrementAndGet();
                }
            });
            server.http.start();
            System.setProperty("stub.server.url", server.baseUrl());
            running = server;
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each part's endpoints stand in its own file, stubserver.<Part>Handlers, with a static register(StubServer). */
    private void registerParts() {
        for (String part : new String[] {"Core", "Home", "Read", "User", "Community", "Msg", "Ads", "Rb", "Listen"}) {
            try {
                Class.forName("stubserver." + part + "Handlers").getMethod("register", StubServer.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                // that part has no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** A main-app endpoint: enveloped request, {code, msg, data} answer. */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** An endpoint that answers its handler's object as it is (rb's beans, raw configs). */
    public void onPlain(String path, Handler handler) {
        plainRoutes.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Call call = new Call(this, path, ex);
        Object answer;
        Handler plain = findRoute(plainRoutes, path);
        Handler handler = findRoute(routes, path);
        if (plain != null) {
            try {
                answer = plain.handle(call);
            } catch (ApiError e) {
                answer = result(e.code, e.getMessage(), new JsonObject());
            }
        } else if (handler != null) {
            try {
                Object data = handler.handle(call);
                answer = result(200, "success", data == null ? new JsonObject() : data);
            } catch (ApiError e) {
                answer = result(e.code, e.getMessage(), null);
            }
        } else {
            answer = result(404, "no such endpoint: " + path, null);
        }
        byte[] body = (answer instanceof String ? (String) answer : Store.GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof String && !((String) answer).startsWith("{")
                ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The route under any suffix of the request path, so that a base URL with a path prefix still matches. */
    private static Handler findRoute(Map<String, Handler> table, String path) {
        for (String p = path; ; p = p.substring(p.indexOf('/') + 1)) {
            Handler h = table.get(p);
            if (h != null || p.indexOf('/') < 0) return h;
        }
    }

    private static JsonObject result(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", Store.GSON.toJsonTree(data));
        return o;
    }

    /** One request: its parameters (the envelope decrypted, or plain query, form and JSON), its token. */
    public static final class Call {
        public final StubServer server;
        public final Store store;
        public final String path;
        public final String token;
        /** The device the app names in its headers (deviceNo, oaid): a guest's key. */
        public final String device;
        public final JsonObject params = new JsonObject();

        Call(StubServer server, String path, HttpExchange ex) throws IOException {
            this.server = server;
            this.store = server.store;
            this.path = path;
            String t = ex.getRequestHeaders().getFirst("token");
            Map<String, String> plain = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), plain);
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (body.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            } else if (type.contains("form-urlencoded")) {
                parseQuery(body, plain);
            }
            plain.forEach(params::addProperty);
            if (params.has("param")) {
                JsonObject inner = JsonParser.parseString(paramDecoder.apply(params.get("param").getAsString())).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : inner.entrySet()) params.add(e.getKey(), e.getValue());
            }
            if ((t == null || t.isEmpty()) && params.has("token")) t = params.get("token").getAsString();
            this.token = t == null || t.isEmpty() ? null : t;
            this.device = ex.getRequestHeaders().getFirst("deviceNo") + "/" + ex.getRequestHeaders().getFirst("oaid");
        }

        private static void parseQuery(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.put(k, v);
            }
        }

        public String str(String key, String def) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? def : e.getAsString();
        }

        public int integer(String key, int def) {
            String s = str(key, null);
            try {
                return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user's record, or null. */
        public JsonObject user() {
            return token == null ? null : store.userByToken(token);
        }

        /** The logged-in user's record; 402 (log in again) without one. */
        public JsonObject requireUser() throws ApiError {
            JsonObject u = user();
            if (u == null) throw new ApiError(402, "please log in");
            return u;
        }

        /** The logged-in user's record, else the guest record of the device login/active activated; 402 without either. */
        public JsonObject viewer() throws ApiError {
            JsonObject u = user();
            if (u == null) u = store.find("users", "device", device);
            if (u == null) throw new ApiError(402, "please log in");
            return u;
        }

        /** One page of a list as the client's ListResult reads it; pages start at 1. */
        public JsonObject page(List<? extends JsonElement> all) {
            int pageNo = Math.max(1, integer("pageNo", integer("page", 1)));
            int pageSize = Math.max(1, integer("pageSize", 15));
            int from = Math.min(all.size(), (pageNo - 1) * pageSize);
            int to = Math.min(all.size(), from + pageSize);
            JsonArray list = new JsonArray();
            for (JsonElement e : all.subList(from, to)) list.add(e);
            JsonObject o = new JsonObject();
            o.addProperty("total", all.size());
            o.addProperty("pageSize", pageSize);
            o.addProperty("nPage", pageNo);
            o.addProperty("tPage", (all.size() + pageSize - 1) / pageSize);
            o.addProperty("isEmpty", all.isEmpty() ? 1 : 0);
            o.addProperty("hasMore", to < all.size());
            o.add("list", list);
            return o;
        }
    }

    /** The in-memory store: store.json's objects, changed by the writes. */
    public static final class Store {
        public static final Gson GSON = new Gson();
        public final JsonObject data;
        private int nextId = 100000;

        private Store(JsonObject data) {
            this.data = data;
        }

        static Store load() throws IOException {
            try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/store.json")) {
                if (in == null) return new Store(new JsonObject());
                return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }

        public synchronized int nextId() {
            return nextId++;
        }

        /** The array under a top-level key, made empty when the store has none. */
        public synchronized JsonArray array(String key) {
            if (!data.has(key)) data.add(key, new JsonArray());
            return data.getAsJsonArray(key);
        }

        /** The elements of a top-level array as objects, for filtering and sorting. */
        public synchronized List<JsonObject> objects(String key) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : array(key)) out.add(e.getAsJsonObject());
            return out;
        }

        public synchronized JsonObject find(String key, String field, String value) {
            for (JsonElement e : array(key)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
            }
            return null;
        }

        public synchronized JsonObject userByToken(String token) {
            return find("users", "token", token);
        }
    }
}
