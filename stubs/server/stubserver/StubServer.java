// Stand-in for the app's own server, which cannot be had here: a small HTTP server on loopback
// that answers ApiService's endpoints with the envelope {"ret_code", "ret_msg", "result"} the app
// reads. It keeps its state for the run (State) and serves the content a server holds from
// data.json beside it. Each area of endpoints registers its routes from its own class.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** An answer with a code other than 200; the app shows or handles its message. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final int OK = 200;
    public static final int TOKEN_INVALID = 401;
    public static final int NOT_FOUND = 404;
    /** Codes above 100000 carry a message meant for the user. */
    public static final int USER_ERROR = 100001;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final State state = new State();
    final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/data.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        Accounts.register(this);
        Uploads.register(this);
        Home.register(this);
        Records.register(this);
        GrowUp.register(this);
        Health.register(this);
        Mine.register(this);
        Evaluations.register(this);
        Courses.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/", this::serveFile);
        // The pages of the app's web host (web-view.example), as HttpConfig.getWebUrl maps them.
        http.createContext("/web/", exchange -> GrowUp.page(this, exchange));
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a phone, as its owner reads it from the message. */
    public String lastSmsCode(String cellphone) {
        return state.smsCodes.get(cellphone);
    }

    void route(String path, Handler handler) {
        routes.put(key(path), handler);
    }

    private static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(key(exchange.getRequestURI().getPath()));
            if (handler == null) {
                throw new ApiError(NOT_FOUND, "Unknown endpoint " + exchange.getRequestURI().getPath());
            }
            Object result;
            synchronized (state) {
                result = handler.handle(request);
            }
            body.put("ret_code", OK);
            body.put("ret_msg", "ok");
            body.put("result", result);
        } catch (ApiError e) {
            body.put("ret_code", e.code);
            body.put("ret_msg", e.getMessage());
            body.put("result", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            body.put("ret_code", 500);
            body.put("ret_msg", "Server error: " + e);
            body.put("result", null);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Sends an uploaded file back, as the server's image links promise. */
    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (state) {
            bytes = state.files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: its query, form and multipart fields in one map, its uploaded files apart. */
    public static class Request {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final String authorization;

        Request(HttpExchange exchange) throws IOException {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(type, body, params, files);
            }
        }

        private void parseForm(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(name, value);
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String required(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(USER_ERROR, "Missing " + name);
            }
            return value.trim();
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String bearer() {
            if (authorization == null || !authorization.startsWith("Bearer ")) {
                return null;
            }
            return authorization.substring("Bearer ".length()).trim();
        }
    }
}
