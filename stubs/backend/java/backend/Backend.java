/* Stand-in for the school platform the app talks to (not reachable here): its HTTP API
 * (Api.API_DOMAIN, paths /api/...), the EOS sites and area platforms that its site records point
 * at (paths /site/<siteId>/... and /area/<areaCode>/...), its H5 pages (Api.H5_DOMAIN), and the
 * Ningxia education cloud's sign-in service (/oauth2/v1/connect/authorize, a plain form).
 *
 * A small working server: state lives in memory, seeded from data.json (users and passwords,
 * schools, sites, classes, subjects, area accounts, the app release) and changed by calls (codes
 * and tokens issued and used up); every reply is computed from that state and the request.
 * Replies to API calls use the app's envelope (com.common.arms.base.net.BaseResponse):
 * {code:"1", data} on success, {code:"0", message} on failure, {code:"301", message:"无效的TOKEN"}
 * when a call that needs a login has no live token in its accessToken query parameter.
 *
 * Endpoints are grouped by job in *Api classes that add their routes in the constructor here
 * (LoginApi: sites, EOS login, area login, auth-app-login, user detail, Ningxia sign-in, update
 * check; MainApi: server config, the home page's classroom day statistics, messages).
 * Admin: POST /__admin/reset reloads the seed data.
 *
 * Run: java backend.Backend [port (8090)] [data file (stubs/backend/data.json)]
 * Tests: Backend.ensureRunning(port) in-process. One line per request is logged to stdout. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    static final String DEFAULT_DATA = "stubs/backend/data.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Servers started through this class (in this class loader), by port. */
    private static final Map<Integer, Backend> STARTED = new HashMap<>();
    /** /site/<siteId>/rest or /area/<areaCode>/rest: an EOS site or area platform on this server (no rest: "/"). */
    private static final Pattern HOST_PREFIX = Pattern.compile("^/(site|area)/([^/]+)(/.*)?$");

    final int port;
    /** null: a handle on a server that another class loader (or process) started on the port */
    private final Path dataFile;
    private HttpServer server;
    private Data data;
    /** "METHOD /path" of each request served since the last reset (tests read it). */
    private final List<String> served = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The body of the latest request of each "METHOD /path" since the last reset (tests read it). */
    private final Map<String, String> bodies = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Run after each reset: module APIs reload the seed files of their own. */
    private final List<Runnable> resets = new ArrayList<>();

    private Backend(int port, Path dataFile) {
        this.port = port;
        this.dataFile = dataFile;
        if (dataFile != null) {
            route("POST", "/__admin/reset", req -> {
                reset();
                return "reset";
            });
            new LoginApi(this);
            new MainApi(this);
            new FileApi(this);
            new WebApi(this);
            new WeikeApi(this);
            new PracticeApi(this);
            SheetApi sheets = new SheetApi(this);
            new TaolunApi(this);
            new WorkApi(this, sheets);
        }
    }

    // ---- public API ----

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path file = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        Backend b = new Backend(port, file);
        b.start(false);
        System.out.println("backend: serving http://127.0.0.1:" + port + "/ with data " + file.toAbsolutePath());
    }

    /**
     * A server on 127.0.0.1:port with fresh seed data (stubs/backend/data.json from the working
     * directory): started here if the port is free, else the one already there (started by another
     * Robolectric sandbox class loader in this JVM, or by hand) is told to reset.
     */
    public static synchronized Backend ensureRunning(int port) {
        Backend b = STARTED.get(port);
        if (b != null) {
            b.reset();
            return b;
        }
        b = new Backend(port, Paths.get(DEFAULT_DATA));
        try {
            b.start(true);
            STARTED.put(port, b);
            return b;
        } catch (BindException e) {
            Backend remote = new Backend(port, null);
            remote.reset();
            return remote;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot start on port " + port, e);
        }
    }

    /** Reloads the seed data, dropping all codes and tokens issued. */
    public void reset() {
        if (dataFile == null) {
            postReset();
            return;
        }
        try {
            Data fresh = Data.load(dataFile);
            synchronized (this) {
                data = fresh;
                served.clear();
                bodies.clear();
            }
            resets.forEach(Runnable::run);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read " + dataFile.toAbsolutePath(), e);
        }
    }

    /** The requests this server (started in this class loader) served since the last reset. */
    public List<String> served() {
        if (dataFile == null) {
            throw new UnsupportedOperationException("the backend on port " + port + " runs elsewhere");
        }
        return new ArrayList<>(served);
    }

    /** The body of the latest request "METHOD /path" this server served since the last reset, or null. */
    public String lastBody(String request) {
        if (dataFile == null) {
            throw new UnsupportedOperationException("the backend on port " + port + " runs elsewhere");
        }
        return bodies.get(request);
    }

    // ---- server ----

    private void start(boolean daemon) throws IOException {
        reset();
        // The tablet's JVM gives every NIO listener SO_REUSEPORT (teacher.ReusePortSelectorProvider), so
        // this server would bind beside one already on the port and share its connections; a plain
        // socket, which has no SO_REUSEPORT, finds the port taken (BindException).
        new ServerSocket(port, 0, InetAddress.getByName("127.0.0.1")).close();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        if (!daemon) {
            server.start();
            return;
        }
        // The dispatcher thread takes its daemon flag from the thread that starts it, so a server
        // started for tests does not keep the JVM alive.
        Thread t = new Thread(server::start, "backend-start");
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Stops the server if this class loader started it, so that a test in another Robolectric
     * sandbox (another graphics mode) leaves the port to the next sandbox's tests.
     */
    public static synchronized void stopStarted(int port) {
        Backend b = STARTED.remove(port);
        if (b != null) {
            b.server.stop(0);
        }
    }

    /** Tells the server on the port (not ours) to reset, through its admin endpoint. */
    private void postReset() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/__admin/reset").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.getOutputStream().close();
            int status = c.getResponseCode();
            String body = status == 200 ? new String(readAll(c.getInputStream()), StandardCharsets.UTF_8) : "";
            JsonElement reply = body.isEmpty() ? null : JsonParser.parseString(body);
            if (reply == null || !reply.isJsonObject() || !"1".equals(str(reply.getAsJsonObject(), "code"))) {
                throw new IllegalStateException("backend: port " + port + " is taken by something that did not reset (HTTP " + status + ")");
            }
        } catch (IOException | RuntimeException e) {
            if (e instanceof IllegalStateException) throw (IllegalStateException) e;
            throw new IllegalStateException("backend: port " + port + " is taken and its reset failed", e);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- routing ----

    interface Handler {
        /** Returns the envelope's data, or a Reply for anything that is not an envelope. */
        Object handle(Req req) throws Exception;
    }

    /** Runs the action now and after each reset (a module API reloading its own seed file). */
    void onReset(Runnable action) {
        resets.add(action);
        if (data != null) {
            action.run();
        }
    }

    /** The handler of "METHOD path" so far, or null (an API that serves part of another's path). */
    Handler handler(String key) {
        return routes.get(key);
    }

    /** Adds an endpoint; path is after any /site/<id> or /area/<code> prefix. */
    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** A failed call: the envelope's code ("0", or "301" for a missing login) and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError fail(String message) {
        return new ApiError("0", message);
    }

    static ApiError invalidToken() {
        return new ApiError("301", "无效的TOKEN");
    }

    /** A reply that is not an API envelope (a page, a redirect, a foreign JSON format). */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        /** A file (PDF, video ...). */
        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply html(int status, String html) {
            return new Reply(status, "text/html; charset=utf-8", html);
        }

        static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value));
        }

        static Reply redirect(String location) {
            Reply r = new Reply(302, "text/plain; charset=utf-8", "");
            r.headers.put("Location", location);
            return r;
        }
    }

    /** One request: its parameters (form fields, then query), body, and the site it came through. */
    static final class Req {
        final String method;
        /** the path after any /site/<id> or /area/<code> prefix */
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;
        final String body;
        final String host;
        /** the EOS site the request came through (/site/<id>/...), else null */
        Data.Site site;
        /** the area code of an /area/<code>/... request, else null */
        String areaCode;
        final Data data;
        /** the request headers (Cookie, Content-Type) and the body as sent (a multipart upload) */
        com.sun.net.httpserver.Headers headers;
        byte[] bytes;

        Req(String method, String path, Map<String, String> query, Map<String, String> form, String body, String host, Data data) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
            this.host = host;
            this.data = data;
        }

        /** A form field or query parameter, trimmed; null when absent. */
        String param(String name) {
            String v = form.containsKey(name) ? form.get(name) : query.get(name);
            return v == null ? null : v.trim();
        }

        /** A parameter that must be present and non-empty. */
        String required(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) throw fail("缺少参数" + name);
            return v;
        }

        /** The JSON body (for @Body calls). */
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // reported below
            }
            throw fail("请求体不是JSON对象");
        }

        /** The logged-in user of the accessToken query parameter, else a 301 failure. */
        Data.User user() {
            Data.User u = data.userByToken(query.get("accessToken"));
            if (u == null) throw invalidToken();
            return u;
        }

        /** http://host of this server as the client reached it */
        String origin() {
            return "http://" + host;
        }
    }

    private void exchange(HttpExchange ex) {
        String method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        int status = 500;
        String note = "";
        try {
            byte[] bodyBytes = readAll(ex.getRequestBody());
            String body = new String(bodyBytes, StandardCharsets.UTF_8);
            if (!rawPath.startsWith("/__admin/")) bodies.put(method + " " + rawPath, body);
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")
                    ? parseForm(body) : new LinkedHashMap<>();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + port;
            String path = ex.getRequestURI().getPath();

            Reply reply;
            synchronized (this) {
                String prefix = null, prefixId = null;
                Matcher m = HOST_PREFIX.matcher(path);
                if (m.matches()) {
                    prefix = m.group(1);
                    prefixId = m.group(2);
                    path = m.group(3) == null ? "/" : m.group(3);
                }
                Req req = new Req(method, path, query, form, body, host, data);
                req.headers = ex.getRequestHeaders();
                req.bytes = bodyBytes;
                Handler h = routes.get(method + " " + path);
                if (h == null) {
                    reply = envelope(404, "0", "接口不存在: " + method + " " + rawPath, null);
                } else {
                    try {
                        if ("site".equals(prefix)) {
                            req.site = data.site(prefixId);
                            if (req.site == null) throw fail("站点不存在: " + prefixId);
                        } else if ("area".equals(prefix)) {
                            req.areaCode = prefixId;
                        }
                        Object result = h.handle(req);
                        reply = result instanceof Reply ? (Reply) result : envelope(200, "1", "操作成功", result);
                    } catch (ApiError e) {
                        reply = envelope(200, e.code, e.getMessage(), null);
                    }
                }
            }
            status = reply.status;
            if (reply.contentType.startsWith("application/json")) note = envelopeNote(reply);
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            note = " " + e;
            try {
                byte[] b = GSON.toJson(envelopeMap("0", "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(500, b.length);
                ex.getResponseBody().write(b);
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
            if (!rawPath.startsWith("/__admin/")) {
                served.add(method + " " + rawPath);
            }
            System.out.println(method + " " + rawPath + " -> " + status + note);
        }
    }

    private static Reply envelope(int status, String code, String message, Object data) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(envelopeMap(code, message, data)));
    }

    /** BaseResponse: code, msg, message, data, errorCode, errorDesc, success. */
    static Map<String, Object> envelopeMap(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", message);
        m.put("message", message);
        m.put("data", data);
        m.put("errorCode", null);
        m.put("errorDesc", null);
        m.put("success", "1".equals(code));
        return m;
    }

    /** " code=<code>" of an envelope, with its message when it is not a success. */
    private static String envelopeNote(Reply r) {
        try {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            if (!e.isJsonObject() || !e.getAsJsonObject().has("code")) return "";
            JsonObject o = e.getAsJsonObject();
            String code = str(o, "code");
            return " code=" + code + ("1".equals(code) ? "" : " " + str(o, "message"));
        } catch (RuntimeException ex) {
            return "";
        }
    }

    // ---- helpers ----

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
