// Backend replacement written for this project: a small HTTP server (JDK httpserver + Gson) that
// answers the app's HttpService calls from the state in Store. This file: routing, envelope,
// token check, request parsing, clock and the test hooks.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Server {

    public static final String OK = "2000", TOKEN_INVALID = "4002", ACTION_REFUSED = "5000";

    /** An endpoint, called with the store locked: returns the envelope's data (or a Raw file); throws Refused to refuse. */
    public interface Handler {
        Object handle(Request r);
    }

    /** A refused action: answered with its code and message. */
    public static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;

        public Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static Refused refuse(String message) {
        return new Refused(ACTION_REFUSED, message);
    }

    /** A file answered as it is, outside the envelope (404 when bytes is null). */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** An uploaded multipart file. */
    public static class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public static class Request {
        public final String method, path, host;
        public String token;
        /** Path parameters, query parameters and form fields, by name. */
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Part> files = new HashMap<>();
        public Store.User user;

        Request(String method, String path, String host) {
            this.method = method;
            this.path = path;
            this.host = host;
        }

        public String get(String name) {
            return params.get(name);
        }

        /** An integer parameter, refused when absent or not a number. */
        public int getInt(String name) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                throw refuse("参数错误：" + name);
            }
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.open = open;
            this.handler = handler;
        }

        int placeholders() {
            int n = 0;
            for (String p : parts) if (p.startsWith("{")) n++;
            return n;
        }

        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return false;
            }
            return true;
        }
    }

    final Store store;
    final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    Server(Store store) {
        this.store = store;
    }

    public static Server start(int port) {
        Server s = new Server(Store.load());
        CoreApi.register(s);
        ConsultationApi.register(s);
        // endpoint files written beside these register here
        TransformApi.register(s);
        PayApi.register(s);
        WalletApi.register(s);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement listening on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers an endpoint that needs the alliance-token header; `{name}` segments are path params. */
    public void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, h));
    }

    /** Registers an endpoint that is called without a token. */
    public void routeOpen(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, true, h));
    }

    public Store store() {
        return store;
    }

    public long now() {
        return store.now();
    }

    // ---- test hooks ----

    /** Moves the server clock by ms (added to the offset over the real time). */
    public void moveClock(long ms) {
        synchronized (store) {
            store.clockOffset += ms;
        }
    }

    /** The last SMS verification code sent (printed to the log as well). */
    public String lastSmsCode() {
        synchronized (store) {
            return store.lastSmsCode;
        }
    }

    /** Publishes a new app version: value is compared with the app's versionCode. */
    public void publishVersion(String value, String remark, byte[] apk) {
        synchronized (store) {
            Store.Version v = new Store.Version();
            v.value = value;
            v.remark = remark;
            v.file = "zk-" + value + ".apk";
            store.version = v;
            store.appFiles.put(v.file, apk);
        }
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        String code = OK, message = null;
        Object data = null;
        try {
            Request r = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestHeaders().getFirst("Host"));
            Route route = null;
            String[] path = split(r.path);
            for (Route rt : routes) {
                Map<String, String> params = new HashMap<>();
                if (rt.matches(r.method, path, params) && (route == null || rt.placeholders() < route.placeholders())) {
                    route = rt;
                    r.params.clear();
                    r.params.putAll(params);
                }
            }
            if (route == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            readBody(ex, r);
            synchronized (store) {
                if (!route.open) {
                    r.token = ex.getRequestHeaders().getFirst("alliance-token");
                    r.user = store.userByToken(r.token);
                    if (r.user == null) throw new Refused(TOKEN_INVALID, "登录已过期，请重新登录");
                }
                data = route.handler.handle(r);
            }
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                if (raw.bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, raw.type, raw.bytes);
                return;
            }
        } catch (Refused e) {
            code = e.code;
            message = e.getMessage();
            data = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = ACTION_REFUSED;
            message = "服务器错误：" + e;
            data = null;
        }
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("message", message);
        env.put("data", data);
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String[] split(String path) {
        List<String> list = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) list.add(s);
        return list.toArray(new String[0]);
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange ex, Request r) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        }
    }

    /** Splits a multipart body at its boundary: file parts go to files, the others to params. */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;                                             // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);   // CRLF before the boundary
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) r.files.put(name, new Part(fileName, content));
            else if (name != null) r.params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 4;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- small helpers for the endpoint files ----

    /** An ordered JSON object from alternating keys and values. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A page {records, total, size, current, pages} of list, 1-based `current`. */
    public static Map<String, Object> page(List<?> list, Request r) {
        int current = parse(r.get("current"), 1), size = parse(r.get("size"), 10);
        int from = Math.min((current - 1) * size, list.size()), to = Math.min(from + size, list.size());
        return obj("records", new ArrayList<>(list.subList(Math.max(from, 0), to)), "total", list.size(),
                "size", size, "current", current, "pages", (list.size() + size - 1) / size);
    }

    static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
