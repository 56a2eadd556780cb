// Stand-in for the app's backend (the real one is not available): a small HTTP server on 127.0.0.1
// that answers the app's POST <path> calls from in-memory JSON seeded from stubs/server/data/seed,
// and serves image uploads (img/upload_json), images (img/...) and static pages (static/...).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {
    public static final int OK = 0, FAIL = 1, LOGIN_TIMEOUT = 1001, PROMPT = 1002;

    /** Who may call an endpoint: anyone, a verified session, or any session (also a two-step login still pending). */
    public enum Access { OPEN, SESSION, UNVERIFIED }

    /** One endpoint; returns the reply's data (null means {}), or throws {@link Refusal}. */
    public interface Endpoint {
        JsonElement handle(Call call) throws Exception;
    }

    /** Thrown by endpoints to refuse with a code (1 toast, 1002 dialog, 1001 login timeout) and a message. */
    public static final class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final Access access;
        final Endpoint endpoint;

        Route(Access access, Endpoint endpoint) {
            this.access = access;
            this.endpoint = endpoint;
        }
    }

    private static final class Session {
        final long uSid;
        boolean verified;

        Session(long uSid, boolean verified) {
            this.uSid = uSid;
            this.verified = verified;
        }
    }

    static final Gson GSON = new Gson();
    public static final ZoneOffset ZONE = ZoneOffset.ofHours(8);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    final Path dataDir;
    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, JsonElement> store = new ConcurrentHashMap<>();
    private final Map<String, Session> tokens = new ConcurrentHashMap<>();
    /** SMS codes by phone + "/" + type; cleared by reset(). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Uploaded image bytes by md5 hex; cleared by reset(). */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private Backend(int port) throws IOException {
        dataDir = Paths.get(System.getProperty("backend.data", "stubs/server/data")).toAbsolutePath().normalize();
        if (!Files.isDirectory(dataDir.resolve("seed"))) {
            throw new IOException("no seed folder in " + dataDir + " (set -Dbackend.data)");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::api);
        server.createContext("/img/", ex -> FileServer.img(this, ex));
        server.createContext("/static/", ex -> FileServer.staticFile(this, ex));
        ConfigModule.register(this);
        UserModule.register(this);
        FleetModule.register(this);
        PayModule.register(this);
        CreateOrderModule.register(this);
        CardModule.register(this);
        MessageModule.register(this);
        TruckModule.register(this);
        OrderModule.register(this);
        ProfileModule.register(this);
        reset();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        log("listening on " + b.url() + " (data " + b.dataDir + ")");
        return b;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        log("stopped");
    }

    /** Reloads every seed file and forgets tokens, SMS codes and uploads. */
    public synchronized void reset() {
        store.clear();
        tokens.clear();
        codes.clear();
        uploads.clear();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir.resolve("seed"), "*.json")) {
            for (Path f : files) {
                String name = f.getFileName().toString();
                store.put(name.substring(0, name.length() - 5),
                        new JsonParser().parse(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        log("seed loaded: " + store.keySet());
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- registry ----

    public void register(String path, boolean auth, Endpoint endpoint) {
        register(path, auth ? Access.SESSION : Access.OPEN, endpoint);
    }

    public void register(String path, Access access, Endpoint endpoint) {
        if (routes.put(path, new Route(access, endpoint)) != null) {
            throw new IllegalStateException("endpoint registered twice: " + path);
        }
    }

    // ---- data (collections named after the seed files, e.g. "users" for seed/users.json) ----

    /** The collection, or null when there is no such seed file (and none was put). */
    public JsonElement data(String name) {
        return store.get(name);
    }

    public void put(String name, JsonElement value) {
        store.put(name, value);
    }

    /** The array collection (an empty, unstored array when absent). */
    public JsonArray array(String name) {
        JsonElement e = store.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The object collection (an empty, unstored object when absent). */
    public JsonObject object(String name) {
        JsonElement e = store.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** First record of an array collection whose key equals id (numbers or numeric strings), or null. */
    public JsonObject find(String collection, String key, long id) {
        for (JsonElement e : array(collection)) {
            if (e.isJsonObject() && e.getAsJsonObject().has(key) && Call.longOf(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** First record of an array collection whose key equals the string value, or null. */
    public JsonObject find(String collection, String key, String value) {
        for (JsonElement e : array(collection)) {
            if (e.isJsonObject() && Call.strOf(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject user(long uSid) {
        return find("users", "u_sid", uSid);
    }

    /** Sets the latest version that Util/Version/upgrade offers. */
    public synchronized void setLatestVersion(int versionCode, String versionName, boolean force) {
        JsonObject v = object("version");
        v.addProperty("version_code", versionCode);
        v.addProperty("version_name", versionName);
        v.addProperty("is_force_upgrade", force);
        store.put("version", v);
    }

    // ---- sessions ----

    /** Issues a token for the user; an unverified one is accepted only by Access.UNVERIFIED endpoints. */
    public String issueToken(JsonObject user, boolean verified) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Session(Call.longOf(user, "u_sid"), verified));
        return token;
    }

    public void verifyToken(String token) {
        Session s = tokens.get(token);
        if (s != null) s.verified = true;
    }

    public void endToken(String token) {
        tokens.remove(token);
    }

    /** Ends every token of the user (e.g. after a password change). */
    public void endTokens(long uSid) {
        tokens.values().removeIf(s -> s.uSid == uSid);
    }

    // ---- dates (+08:00) ----

    public static String date(Date d) {
        return DATE.format(d.toInstant().atOffset(ZONE));
    }

    public static String now() {
        return DATE.format(OffsetDateTime.now(ZONE));
    }

    /** Lenient: ISO with or without offset/seconds ("T" or space), "+0800", date only, epoch (milli)seconds; null if unreadable. */
    public static Date parseDate(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return null;
        if (e.getAsJsonPrimitive().isNumber()) {
            long n = e.getAsLong();
            return new Date(n < 100_000_000_000L ? n * 1000 : n);
        }
        String s = e.getAsString().trim().replace(' ', 'T').replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
        if (s.length() == 10) s += "T00:00:00";
        try {
            return Date.from(OffsetDateTime.parse(s).toInstant());
        } catch (RuntimeException ignored) {
        }
        try {
            return Date.from(LocalDateTime.parse(s).atOffset(ZONE).toInstant());
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    // ---- the envelope ----

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Route route = routes.get(path);
        if (route == null || !"POST".equals(ex.getRequestMethod())) {
            log(ex.getRequestMethod() + " " + path + " -> HTTP 404");
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int code = OK;
        String msg = "";
        JsonElement data = new JsonObject();
        synchronized (this) {
            try {
                JsonElement body;
                try {
                    body = new JsonParser().parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                } catch (JsonParseException e) {
                    throw Call.fail("Bad request: the body is not JSON");
                }
                JsonObject req = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                String token = Call.strOf(req, "token");
                Session s = tokens.get(token);
                JsonObject user = s == null ? null : user(s.uSid);
                if (user == null) s = null;
                if (route.access == Access.SESSION && (s == null || !s.verified)
                        || route.access == Access.UNVERIFIED && s == null) {
                    throw new Refusal(LOGIN_TIMEOUT, "Your session has expired. Please log in again.");
                }
                Call call = new Call(this, ex, path, req.has("params") && req.get("params").isJsonObject()
                        ? req.getAsJsonObject("params") : new JsonObject(), token, user, s != null && s.verified);
                JsonElement result = route.endpoint.handle(call);
                msg = call.msg;
                if (result != null && !result.isJsonNull()) data = strip(result);
            } catch (Refusal r) {
                code = r.code;
                msg = r.getMessage();
            } catch (Exception e) {
                e.printStackTrace(System.out);
                code = FAIL;
                msg = "Server error: " + e;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        reply.addProperty("timestamp", now());
        log("POST " + path + " -> " + code + (msg.isEmpty() ? "" : " " + msg));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** A deep copy without the private keys (names starting with "_", e.g. "_password"), which never leave the server. */
    static JsonElement strip(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), strip(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
            return a;
        }
        return e;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
