/*
 * A stand-in for the app's backend, for tests and local runs. It serves the app's Retrofit paths
 * over HTTP on loopback only, keeps all state in memory (nothing is persisted) and wraps every
 * reply in the envelope the app reads: {"code":1,"message":"...","data":...}.
 * Built on the JDK's com.sun.net.httpserver and Gson. Each area of the app adds its routes with
 * route(path, handler); the app config is served from the data file config.json beside this class,
 * and the web pages the app opens at /protocol/... from protocols.json.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final int CODE_OK = 1;
    public static final int CODE_NO_MORE_DATA = 11;
    public static final int CODE_SESSION_ENDED = 44;
    public static final String MESSAGE_OK = "成功";
    public static final int DEFAULT_PORT = 18090;

    /** Data objects are written without null fields; the envelope itself keeps "data":null. */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson ENVELOPE_GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /**
     * Answers one request; the return value is the envelope's data, unless it is a {@link Reply}
     * or a byte[] (a file, sent as it is, its content type told by its first bytes: a web page,
     * a PNG or JPEG picture).
     */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A reply with its own code and message. */
    public static final class Reply {
        final int code;
        final String message;
        final Object data;
        /** Members beside data at the envelope's top level, or null. */
        final Map<String, Object> more;

        Reply(int code, String message, Object data, Map<String, Object> more) {
            this.code = code;
            this.message = message;
            this.data = data;
            this.more = more;
        }
    }

    public static Reply reply(int code, String message, Object data) {
        return new Reply(code, message, data, null);
    }

    public static Reply reply(int code, String message, Object data, Map<String, Object> more) {
        return new Reply(code, message, data, more);
    }

    /** Thrown by a handler for a service error: the reply carries this code and message, no data. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    /** The app config (config.json) as served; a test may change it. */
    public final JsonObject config;
    public final Accounts accounts;
    public final Profiles profiles;
    public final Wallets wallets;
    public final Demands demands;
    public final Planes planes;
    final News news;
    public final Messages messages;
    final Scores scores;

    private StubServer(HttpServer http, ExecutorService executor) throws IOException {
        this.http = http;
        this.executor = executor;
        this.config = data("config.json", JsonObject.class);
        route("config/getInitConfig", request -> initConfig());
        for (Map.Entry<String, JsonElement> page : data("protocols.json", JsonObject.class).entrySet()) {
            byte[] html = html(page.getValue().getAsJsonObject().get("title").getAsString(),
                    page.getValue().getAsJsonObject().get("text").getAsString());
            route("protocol/" + page.getKey(), request -> html);
        }
        this.accounts = new Accounts(this);
        new Hub(this);
        this.profiles = new Profiles(this);
        this.wallets = new Wallets(this);
        this.news = new News(this);
        this.demands = new Demands(this);
        this.planes = new Planes(this);
        this.messages = new Messages(this);
        this.scores = new Scores(this);
        new Orders(this);
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and starts serving. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, executor);
        http.createContext("/", server::dispatch);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Registers a handler; "/x/y", "x/y" and "x/y " name the same route, case ignored. */
    public void route(String path, Handler handler) {
        routes.put(normalise(path), handler);
    }

    static String normalise(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.trim().toLowerCase(Locale.ROOT);
    }

    /** The config file's object, with the addresses pointing at this server. */
    private JsonObject initConfig() {
        JsonObject config = this.config.deepCopy();
        config.addProperty("f_APIUrl", getBaseUrl());
        for (String key : new String[]{"f_WebUrl", "f_FilePath"}) {
            if (config.get(key).getAsString().isEmpty()) config.addProperty(key, getBaseUrl());
        }
        return config;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Handler handler = routes.get(normalise(path));
            if (handler == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "no route: " + path);
                return;
            }
            Reply reply;
            try {
                Object result = handler.handle(new Request(exchange));
                if (result instanceof byte[]) {
                    String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream((byte[]) result));
                    send(exchange, 200, type == null ? "application/octet-stream" : type, (byte[]) result);
                    return;
                }
                reply = result instanceof Reply ? (Reply) result : new Reply(CODE_OK, MESSAGE_OK, result, null);
            } catch (Fail fail) {
                reply = new Reply(fail.code, fail.getMessage(), null, null);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", reply.code);
            envelope.addProperty("message", reply.message);
            envelope.add("data", reply.data == null ? JsonNull.INSTANCE : GSON.toJsonTree(reply.data));
            if (reply.more != null) {
                for (Map.Entry<String, Object> e : reply.more.entrySet()) envelope.add(e.getKey(), GSON.toJsonTree(e.getValue()));
            }
            send(exchange, 200, "application/json;charset=utf-8", ENVELOPE_GSON.toJson(envelope));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: parameters from the query string, a form body or a flat JSON body. */
    public static final class Request {
        private final Map<String, String> params = new LinkedHashMap<>();
        private final JsonObject json;

        Request(HttpExchange exchange) throws IOException {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            JsonObject parsed = null;
            if (type.contains("json") || body.trim().startsWith("{")) {
                JsonElement element = GSON.fromJson(body, JsonElement.class);
                if (element != null && element.isJsonObject()) parsed = element.getAsJsonObject();
            } else if (!type.contains("multipart")) {
                parseForm(body, params);
            }
            this.json = parsed == null ? new JsonObject() : parsed;
        }

        /** The named parameter (query, form field or JSON body member), or null. */
        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            JsonElement value = json.get(name);
            if (value == null || value.isJsonNull()) return null;
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        /** The named parameter, trimmed; without it (or blank), code 2. */
        public String required(String name) {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) throw new Fail(2, "缺少参数 " + name);
            return value.trim();
        }

        /** The JSON body object; empty when the body is not a JSON object. */
        public JsonObject json() {
            return json;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (!into.containsKey(key)) into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** A data file beside this class, parsed. */
    static <T> T data(String name, Class<T> type) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/" + name)) {
            if (in == null) throw new IOException("missing class path resource " + name);
            return GSON.fromJson(new String(readAll(in), StandardCharsets.UTF_8), type);
        }
    }

    /** Rows of the page pageIndex (from 1) of pageSize. */
    static List<Object> slice(Request r, List<?> rows) {
        int size = Integer.parseInt(r.param("pageSize"));
        int from = Math.min(rows.size(), (Integer.parseInt(r.param("pageIndex")) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The page's rows; an empty page after the first is code 11. */
    static Object page(Request r, List<?> rows) {
        List<Object> page = slice(r, rows);
        return page.isEmpty() && Integer.parseInt(r.param("pageIndex")) > 1 ? noMore() : page;
    }

    /** The same, where no rows at all is code 11 too. */
    static Object pageOrNoMore(Request r, List<?> rows) {
        return rows.isEmpty() ? noMore() : page(r, rows);
    }

    private static Reply noMore() {
        return reply(CODE_NO_MORE_DATA, "没有更多数据了", null);
    }

    /** A plain web page with this title, as its heading too, over the body's HTML. */
    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** A number given as a number or as text; 0 when absent or blank. */
    static int number(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        return value == null || value.toString().trim().isEmpty() ? 0 : (int) Double.parseDouble(value.toString());
    }

    /** Runs the server by hand: java server.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        final StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub server at " + server.getBaseUrl());
        new CountDownLatch(1).await();
    }
}
