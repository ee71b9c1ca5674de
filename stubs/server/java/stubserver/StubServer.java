package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Back-end stand-in for the app (not part of the app): one program that speaks both of the app's
 * protocols on this machine's loopback address, in place of the servers that can't be had here.
 * <ul>
 * <li>HTTP: POST of the JSON envelope {header, request_data[, request_data1]}. Bodies sent as
 * application/x-gzip are zlib-deflated and get a deflated reply; plain JSON gets plain JSON. The
 * reply is {header: {response_code, error_message, ...}, response_data, response_data1} in the
 * snake_case names the app's Jackson mapper reads. A path is matched on its end points after any
 * base prefix (/MiningStock, /miningaccount, ...), so every base URL of the app can point here.</li>
 * <li>Push: Netty with varint32-framed protobuf ResMsgStock messages (auth on connect, heartbeat,
 * quote subscriptions and the trade feed), see {@link PushServer}.</li>
 * </ul>
 * All answers are computed from the request and the in-memory {@link Store}, which is seeded from
 * stocks.csv. Start: {@code mvn -q test-compile exec:java@stub-server} (ports from
 * -Dstub.http.port, default 18080, and -Dstub.push.port, default 18360).
 */
public final class StubServer {

    /** An answer the app reads as an error: its response_code and error_message. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply with more than response_data: a second data slot and header fields. */
    public static final class Reply {
        Object data;
        Object data1;
        final Map<String, Object> header = new LinkedHashMap<>();
        int code;
        String message;

        public Reply(Object data) {
            this.data = data;
        }

        public Reply data1(Object value) {
            data1 = value;
            return this;
        }

        public Reply header(String key, Object value) {
            header.put(key, value);
            return this;
        }

        /** An error code that still carries data (e.g. 10105 with the account to bind). */
        public Reply code(int code, String message) {
            this.code = code;
            this.message = message;
            return this;
        }
    }

    public interface Api {
        Object call(Call c) throws Exception;
    }

    /** One decoded request: its path and query, header and request data, and the store to answer from. */
    public static final class Call {
        public final String path;
        public final Map<String, String> query;
        public final JsonNode header;
        public final JsonNode data;
        public final JsonNode data1;
        public final Store store;

        Call(String path, Map<String, String> query, JsonNode header, JsonNode data, JsonNode data1, Store store) {
            this.path = path;
            this.query = query;
            this.header = header;
            this.data = data;
            this.data1 = data1;
            this.store = store;
        }

        /** A text field of request_data, named in the app's Java (camelCase) or JSON form. */
        public String s(String name) {
            return text(data, name);
        }

        public String h(String name) {
            return text(header, name);
        }

        public int i(String name, int fallback) {
            String v = s(name);
            try {
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public double d(String name, double fallback) {
            String v = s(name);
            try {
                return v == null || v.isEmpty() ? fallback : Double.parseDouble(v.replace(",", ""));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public JsonNode node(String name) {
            return data.path(snake(name));
        }

        /** The device this request comes from: its key code, or its IMEI before it has one. */
        public String device() {
            String key = h("keyCode");
            return key != null && !key.isEmpty() ? key : h("imei");
        }

        /** The signed-in user, or null. */
        public Store.User userOrNull() {
            return store.userFor(this);
        }

        /** The signed-in user; a request without a session is refused. */
        public Store.User user() {
            Store.User u = store.userFor(this);
            if (u == null) {
                throw new Fail(10004, Lang.t("请先登录", "Please log in first"));
            }
            return u;
        }

        /** The user's securities account; a user without one is refused. */
        public Store.Account account() {
            Store.User u = user();
            if (u.account == null) {
                throw new Fail(10030, Lang.t("尚未开立证券账户", "No securities account opened yet"));
            }
            return u.account;
        }
    }

    static final ObjectMapper MAPPER = new ObjectMapper();
    private static final PropertyNamingStrategies.SnakeCaseStrategy SNAKE =
            new PropertyNamingStrategies.SnakeCaseStrategy();

    private final Map<String, Api> routes = new HashMap<>();
    private final Store store;
    private HttpServer http;
    private PushServer push;

    public StubServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        MarketApi.register(this);
        WatchlistApi.register(this);
        TradeApi.register(this);
        MoneyApi.register(this);
        IpoApi.register(this);
        ContentApi.register(this);
        MeApi.register(this);
    }

    public static void main(String[] args) throws Exception {
        int httpPort = Integer.getInteger("stub.http.port", 18080);
        int pushPort = Integer.getInteger("stub.push.port", 18360);
        StubServer server = start(httpPort, pushPort);
        System.out.println("stand-in back end: http://127.0.0.1:" + server.httpPort()
                + "  push 127.0.0.1:" + server.pushPort() + "  (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    /** Starts both listeners on loopback; port 0 takes a free port. */
    public static StubServer start(int httpPort, int pushPort) throws IOException {
        StubServer server = new StubServer(Store.seeded());
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server.http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 50);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        server.push = new PushServer(server.store);
        server.push.start(loopback, pushPort);
        server.store.push = server.push;
        server.store.httpPort = server.httpPort();
        server.store.pushPort = server.pushPort();
        synchronized (server.store) {
            server.store.seedReference();
        }
        return server;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (push != null) {
            push.stop();
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int pushPort() {
        return push.port();
    }

    public Store store() {
        return store;
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }

    /** The handler for a path: its full form, then the same path with leading segments dropped. */
    Api find(String path) {
        String p = path;
        while (true) {
            Api api = routes.get(p);
            if (api != null) {
                return api;
            }
            int next = p.indexOf('/', 1);
            if (next < 0) {
                return null;
            }
            p = p.substring(next);
        }
    }

    /** The address the request being answered came to (its Host header), which the addresses in answers are built on. */
    private static final ThreadLocal<String> BASE = new ThreadLocal<>();

    /** A page or file of the stand-in (a path) at the address the request came to; a whole address stays as it is. */
    static String url(String path) {
        return path.startsWith("/") ? BASE.get() + path : path;
    }

    private void serve(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        BASE.set("http://" + (host != null ? host : "127.0.0.1:" + httpPort()));
        if ("GET".equals(ex.getRequestMethod())) {
            byte[] page;
            synchronized (store) {
                page = Pages.page(store, ex.getRequestURI());
            }
            boolean image = Pages.path(ex.getRequestURI()).startsWith("/files/");
            ex.getResponseHeaders().set("Content-Type", image ? "image/png" : "text/html; charset=UTF-8");
            ex.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : page.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (page != null) {
                    out.write(page);
                }
            }
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            // A form of one of the stand-in's web pages (the account opening page's submit).
            String form = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            byte[] page;
            synchronized (store) {
                page = Pages.submit(store, Pages.path(ex.getRequestURI()), Pages.query(form));
            }
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            ex.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : page.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (page != null) {
                    out.write(page);
                }
            }
            return;
        }
        boolean packed = type != null && type.contains("gzip");
        byte[] body;
        try {
            byte[] raw = readAll(ex.getRequestBody());
            String json = packed ? inflate(raw) : new String(raw, StandardCharsets.UTF_8);
            if (!json.trim().isEmpty() && !json.trim().startsWith("{")) {
                json = decrypt(json.trim());
            }
            String path = Pages.path(ex.getRequestURI());
            JsonNode root = json.trim().isEmpty() ? MAPPER.createObjectNode() : MAPPER.readTree(json);
            body = answer(path, Pages.query(ex.getRequestURI().getRawQuery()), root).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            ObjectNode err = MAPPER.createObjectNode();
            err.set("header", headerNode(MissingNode.getInstance(), 80040, String.valueOf(e)));
            body = err.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (packed) {
            body = deflate(body);
        }
        ex.getResponseHeaders().set("Content-Type", packed ? "application/x-gzip" : "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    ObjectNode answer(String path, Map<String, String> query, JsonNode root) {
        JsonNode header = root.path("header");
        ObjectNode out = MAPPER.createObjectNode();
        Api api = find(path);
        if (api == null) {
            out.set("header", headerNode(header, 404, "no such end point: " + path));
            return out;
        }
        Call call = new Call(path, query, header, root.path("request_data"), root.path("request_data1"), store);
        Object result;
        try {
            synchronized (store) {
                Lang.use(call);
                result = api.call(call);
            }
        } catch (Fail f) {
            out.set("header", headerNode(header, f.code, f.getMessage()));
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            out.set("header", headerNode(header, 500, String.valueOf(e)));
            return out;
        }
        Reply reply = result instanceof Reply ? (Reply) result : new Reply(result);
        ObjectNode head = headerNode(header, reply.code, reply.message);
        for (Map.Entry<String, Object> e : reply.header.entrySet()) {
            head.set(snake(e.getKey()), json(e.getValue()));
        }
        out.set("header", head);
        if (reply.data != null) {
            out.set("response_data", json(reply.data));
        }
        if (reply.data1 != null) {
            out.set("response_data1", json(reply.data1));
        }
        return out;
    }

    /** The reply header: the request's identity fields echoed, the code and the server time. */
    private static ObjectNode headerNode(JsonNode request, int code, String message) {
        ObjectNode h = MAPPER.createObjectNode();
        for (String key : new String[]{"imei", "key_code", "user_name", "user_type", "area_code", "uuid"}) {
            if (request.hasNonNull(key)) {
                h.set(key, request.get(key));
            }
        }
        h.put("response_code", code);
        if (message != null) {
            h.put("error_message", message);
        }
        h.put("system_time", System.currentTimeMillis());
        h.put("version", 1);
        return h;
    }

    // ---- JSON helpers shared by the end points ----

    /** camelCase to snake_case; a name with an underscore is sent as it is (eIPO_fee). */
    static String snake(String name) {
        return name.contains("_") ? name : SNAKE.translate(name);
    }

    static String text(JsonNode node, String name) {
        JsonNode v = node.path(snake(name));
        if (v.isMissingNode() || v.isNull()) {
            v = node.path(name);
        }
        return v.isMissingNode() || v.isNull() ? null : v.isValueNode() ? v.asText() : v.toString();
    }

    /** A map from alternating keys and values; keys may be camelCase, they are sent snake_case. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    /** Turns maps, lists, numbers and text into JSON, snake-casing every map key. */
    static JsonNode json(Object value) {
        JsonNodeFactory f = JsonNodeFactory.instance;
        if (value == null) {
            return f.nullNode();
        }
        if (value instanceof JsonNode) {
            return (JsonNode) value;
        }
        if (value instanceof Map) {
            ObjectNode o = f.objectNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null) {
                    o.set(snake(String.valueOf(e.getKey())), json(e.getValue()));
                }
            }
            return o;
        }
        if (value instanceof Collection) {
            ArrayNode a = f.arrayNode();
            for (Object item : (Collection<?>) value) {
                a.add(json(item));
            }
            return a;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                return f.numberNode((long) d);
            }
            return f.numberNode(Math.round(d * 10000) / 10000.0);
        }
        if (value instanceof Long) {
            return f.numberNode((Long) value);
        }
        if (value instanceof Number) {
            return f.numberNode(((Number) value).intValue());
        }
        if (value instanceof Boolean) {
            return f.booleanNode((Boolean) value);
        }
        return f.textNode(String.valueOf(value));
    }

    static List<Object> list(Object... items) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(items));
    }

    // ---- the app's body coding: zlib deflate both ways; trade requests AES-encrypted first ----

    /** The key (and IV) the app's EncryptedRequest encrypts trade request bodies with. */
    static final String TRADE_BODY_KEY = "placeholder_key0";

    static String decrypt(String base64) throws Exception {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = TRADE_BODY_KEY.getBytes(StandardCharsets.UTF_8);
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"),
                new javax.crypto.spec.IvParameterSpec(key));
        return new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }


    static String inflate(byte[] raw) throws IOException {
        if (raw.length == 0) {
            return "";
        }
        try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(raw))) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    static byte[] deflate(byte[] plain) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(out)) {
            d.write(plain);
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
