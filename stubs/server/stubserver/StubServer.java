// Stand-in for the app's backend server, which can't be had here: a plain HTTP server that keeps
// what the app sends and answers the endpoints the app calls (see Accounts, Plans, Scheduler,
// Messages, Billing, Dictionary, Pushes) and the deep-link service's calls (LinkService), over
// plain HTTP and https (Front). This file holds start/stop, routing and the JSON/time helpers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (tests) or {@link #main(String[])} (own process). System
 * properties: stubserver.port (main only, default 8765), stubserver.dataFile (JSON file that keeps
 * the data across restarts), stubserver.trialDays (trial length of new accounts, default 14),
 * stubserver.strings (folder of StringJson_*.json, default src/main/assets/Strings).
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** For answers built as JSON trees, whose null members the app reads. */
    private static final Gson GSON_NULLS = GSON.newBuilder().serializeNulls().create();
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    /** Everything the server has logged in this JVM (OTPs, invitations, pushes, requests). */
    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    /** The last code logged for this phone (compared by digits), or null. */
    public static String latestOtp(String phone) {
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            String line = lines.get(i);
            int colon = line.lastIndexOf(": ");
            if (line.startsWith("OTP for ") && colon > 0 && Store.samePhone(line.substring(8, colon), phone)) {
                return line.substring(colon + 2);
            }
        }
        return null;
    }

    static void log(String line) {
        LOG.add(line);
        System.out.println("[stubserver] " + line);
    }

    /** A started server. */
    public static final class Running {
        private final Front http;
        private final ExecutorService pool;
        private final Store store;

        Running(Front http, ExecutorService pool, Store store) {
            this.http = http;
            this.pool = pool;
            this.store = store;
        }

        public int port() {
            return http.port();
        }

        /** http://127.0.0.1:port/ (ends with a slash, as the app's URL building expects). */
        public String baseUrl() {
            return "http://127.0.0.1:" + port() + "/";
        }

        /** The server's data; tests reach into it (e.g. {@link Store#setPaid}). */
        public Store store() {
            return store;
        }

        public void stop() {
            http.close();
            pool.shutdownNow();
        }
    }

    public static Running start(int port) throws IOException {
        String file = System.getProperty("stubserver.dataFile");
        Store store = Store.load(file == null || file.isEmpty() ? null : new File(file));
        Router router = new Router(store);
        new Accounts(store).routes(router);
        new Plans(store).routes(router);
        new Scheduler(store).routes(router);
        new Messages(store).routes(router);
        new Billing(store).routes(router);
        new Dictionary().routes(router);
        new Pushes(store).routes(router);
        new LinkService(store).routes(router);
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        Front http = Front.start(port, router::handle, pool);
        Running running = new Running(http, pool, store);
        log("Started on " + running.baseUrl());
        return running;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8765"));
        Running running = start(port);
        System.out.println(running.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(running::stop));
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- routing

    /** An answer other than 200: the body is always {"error_code": code}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code) {
            super(code);
            this.status = status;
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    /** One request: method, path variables, query, JSON body and Authorization header. */
    static final class Req {
        final String method;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final JsonElement body;
        final String authorization;

        Req(String method, String rawQuery, JsonElement body, String authorization) {
            this.method = method;
            this.body = body;
            this.authorization = authorization;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }

        String q(String name) {
            return query.get(name);
        }

        String var(String name) {
            return vars.get(name);
        }

        JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        <T> T json(Class<T> type) {
            try {
                T value = GSON.fromJson(json(), type);
                if (value != null) return value;
            } catch (com.google.gson.JsonParseException e) {
                // falls through to the 400 below
            }
            throw new ApiError(400, "INVALID_REQUEST");
        }

        String bearer() {
            if (authorization == null) return null;
            String token = authorization.trim();
            if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
            return token;
        }
    }

    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();
        private final Store store;

        Router(Store store) {
            this.store = store;
        }

        /** pattern: path without leading slash; {name} segments capture; literals match ignoring case. */
        void on(String method, String pattern, Handler handler) {
            routes.add(new Object[]{method, pattern.split("/"), handler});
        }

        void handle(HttpExchange ex) throws IOException {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath();
            int status = 200;
            Object answer;
            try {
                JsonElement body = readBody(ex.getRequestBody());
                Req req = new Req(method, ex.getRequestURI().getRawQuery(), body,
                        ex.getRequestHeaders().getFirst("Authorization"));
                Handler handler = match(method, segments(path), req);
                synchronized (store) {
                    try {
                        answer = handler.handle(req);
                    } finally {
                        if (!method.equals("GET")) store.save();
                    }
                }
                if (answer == null) answer = new JsonObject();
            } catch (ApiError e) {
                status = e.status;
                answer = error(e.code);
            } catch (RuntimeException e) {
                status = 500;
                answer = error("SERVER_ERROR");
                log("Error on " + method + " " + path + ": " + e);
            }
            byte[] bytes = (answer instanceof JsonElement ? GSON_NULLS : GSON).toJson(answer).getBytes(StandardCharsets.UTF_8);
            log("HTTP " + method + " " + path + " -> " + status);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }

        private Handler match(String method, List<String> segs, Req req) {
            boolean pathKnown = false;
            for (Object[] route : routes) {
                String[] pattern = (String[]) route[1];
                if (pattern.length != segs.size()) continue;
                Map<String, String> vars = new HashMap<>();
                boolean ok = true;
                for (int i = 0; i < pattern.length && ok; i++) {
                    if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), segs.get(i));
                    else ok = pattern[i].equalsIgnoreCase(segs.get(i));
                }
                if (!ok) continue;
                pathKnown = true;
                if (route[0].equals(method)) {
                    req.vars.putAll(vars);
                    return (Handler) route[2];
                }
            }
            throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "METHOD_NOT_ALLOWED" : "NOT_FOUND");
        }

        private static List<String> segments(String rawPath) {
            List<String> segs = new ArrayList<>();
            for (String s : rawPath.split("/")) if (!s.isEmpty()) segs.add(decode(s));
            return segs;
        }

        private static JsonElement readBody(InputStream in) throws IOException {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return null;
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new ApiError(400, "INVALID_REQUEST");
            }
        }
    }

    static JsonObject error(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        return o;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    // ---------------------------------------------------------------- time
    // The app sends device-local wall-clock times with a "+HH:MM" offset and reads UTC
    // "yyyy-MM-dd'T'HH:mm:ss" (no zone, no millis) back.

    static final DateTimeFormatter WIRE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static LocalDateTime now() {
        return LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
    }

    static String fmt(LocalDateTime t) {
        return t == null ? null : t.format(WIRE);
    }

    /** "yyyy-MM-dd", "yyyy-MM-ddTHH:mm[:ss[.SSS]]", with or without a trailing zone; null if none. */
    static LocalDateTime parse(String s) {
        if (blank(s)) return null;
        String t = s.trim().replace(' ', 'T');
        if (t.endsWith("Z")) t = t.substring(0, t.length() - 1);
        if (t.length() > 19 && (t.charAt(19) == '+' || t.charAt(19) == '-')) t = t.substring(0, 19);
        try {
            return t.length() == 10 ? LocalDate.parse(t).atStartOfDay() : LocalDateTime.parse(t);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDateTime parseOr400(String s) {
        LocalDateTime t = parse(s);
        if (t == null) throw new ApiError(400, "INVALID_DATE");
        return t;
    }

    /** "+08:00", "-03:30", "+0800"; a '+' that arrived as a space is restored; UTC if unreadable. */
    static ZoneOffset offset(String s) {
        if (blank(s)) return ZoneOffset.UTC;
        String t = s.trim();
        if (Character.isDigit(t.charAt(0))) t = "+" + t;
        try {
            return ZoneOffset.of(t);
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    static LocalDateTime toUtc(LocalDateTime local, String offset) {
        return local == null ? null : local.minusSeconds(offset(offset).getTotalSeconds());
    }

    static LocalDateTime toLocal(LocalDateTime utc, String offset) {
        return utc == null ? null : utc.plusSeconds(offset(offset).getTotalSeconds());
    }

    /** "HH:mm" or "HH:mm:ss"; null if unreadable. */
    static LocalTime timeOfDay(String s) {
        try {
            return LocalTime.parse(s.trim().length() == 4 ? "0" + s.trim() : s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int intOr(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
