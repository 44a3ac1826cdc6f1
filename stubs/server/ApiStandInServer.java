/*
 * Stand-in for the app's own servers: the API host https://api.example/v1/ and the other hosts of
 * JOBS.md section 3 (ads.example, survey.weather.example, news-report.example,
 * weather-reports.example). No registry serves them, so this small JDK-only HTTP server answers
 * the routes the code calls from a folder of data files and keeps what devices POST.
 *
 * The app reaches it through its own URL table, never a fixed address: the "urls" block of the
 * app config (template -> candidate URLs, e.g. "/v1/weather/now/town/{townCode}" ->
 * "http://127.0.0.1:<port>/v1/weather/now/town/{townCode}"), which ConfigManager hands to
 * ApiUrlRegistry.setUrlOverrides, from the stored config (SettingsStore "_APP_CONFIG", key
 * "json") at start and from each fetched app-config. The data folder's v1/app-config.json holds
 * such a table written with the token ${base}.
 *
 * GET: the path names a file under the data folder. A path whose last segment has no extension
 * gets ".json": GET /v1/weather/now/town/63000030 -> <data>/v1/weather/now/town/63000030.json.
 * Query parameters pick a variant: each "name=value", sorted by name, is added to the file name
 * before the extension, joined by "."; if that file is missing the plain one is used:
 * GET /v1/weather/forecast/town/63000030?range=hourly -> .../town/63000030.range=hourly.json,
 * GET /v1/quake/latest.json?x=1 -> .../quake/latest.x=1.json, else .../quake/latest.json.
 * Other hosts are folders under the data folder (the host's first label as path prefix):
 * /ads/v1/unit/u1.json, /survey/v1/surveys/s1.json; unprefixed /v1/events and /v1/unit/... (what a
 * host swap that keeps the path sends) are plain files too. In text files (json, html, txt) the
 * token ${base} becomes "http://" + the request's Host, so data files can name this server.
 * A token ${sha256:<path under the data folder>} becomes that file's SHA-256 (hex) as served.
 * The data's dates move with the day the server runs on (dated(), DATA_TIME): the data set was made
 * 2026-12-14 10:05 Taipei time, and each text answer moves its dates by the whole days that make that
 * time at most a day ago, earthquake reports and EEW (/v1/quake/..., /v1/eew/...) too.
 * No file: 404. GET /v1/device/eew/test/status without a file answers from the kept test posts.
 *
 * POST to /v1/device/... (register, messages/receipts, checkins, purchases, logs, usage,
 * legacy-ids, eew/test/applications, eew/test/receipts), to .../events (ads) and to
 * .../report/news (news reports): the body (gunzipped when Content-Encoding is gzip) is kept in
 * memory (posted()) and appended as one line {"at":ms,"path":..,"query":..,"body":..} to
 * <posted>/<path with "/" as "_">.jsonl, e.g. posted/v1_device_register.jsonl. The posted folder
 * is <data>/posted unless given. Other POSTs: 404.
 *
 * Tests: ApiStandInServer s = ApiStandInServer.start(0, dataDir); s.baseUrl(); ...; s.stop().
 * Alone: java server.ApiStandInServer [port=8080] [data=stubs/server/data] [posted folder].
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class ApiStandInServer {

    /** Token in text data files that becomes this server's address, e.g. http://127.0.0.1:8080. */
    public static final String BASE_TOKEN = "${base}";

    /** When the data set's answers were made; answers move the data's dates so that it is at most a day ago. */
    private static final long DATA_TIME = OffsetDateTime.parse("2026-12-14T10:05:00+08:00").toInstant().toEpochMilli();

    /** The data's dates: days (2026-12-14, alone or with a time), day labels (12/14) and epoch seconds or ms. */
    private static final Pattern DATES = Pattern.compile("(?<!\\d)(?:(\\d{4}-\\d{2}-\\d{2})|(\\d{2})/(\\d{2})|(1\\d{9})(\\d{3})?)(?!\\d)");

    /** One kept POST. body is the request body as text; answer is what the server replied. */
    public static final class Posted {
        public final long at;
        public final String path;
        public final String query;
        public final String body;
        public final String answer;

        Posted(long at, String path, String query, String body, String answer) {
            this.at = at;
            this.path = path;
            this.query = query;
            this.body = body;
            this.answer = answer;
        }
    }

    public final File dataDir;
    public final File postedDir;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Posted> posted = Collections.synchronizedList(new ArrayList<>());
    /** "id|event" pairs of message receipts already accepted, to count duplicates. */
    private final Set<String> receiptKeys = new HashSet<>();

    private ApiStandInServer(int port, File dataDir, File postedDir) throws IOException {
        this.dataDir = dataDir.getAbsoluteFile();
        this.postedDir = (postedDir != null ? postedDir : new File(dataDir, "posted")).getAbsoluteFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port); posts go to dataDir/posted. */
    public static ApiStandInServer start(int port, File dataDir) throws IOException {
        return new ApiStandInServer(port, dataDir, null);
    }

    public static ApiStandInServer start(int port, File dataDir, File postedDir) throws IOException {
        return new ApiStandInServer(port, dataDir, postedDir);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port, what ${base} becomes for a client that calls that address. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Every kept POST, oldest first. */
    public List<Posted> posted() {
        synchronized (posted) {
            return new ArrayList<>(posted);
        }
    }

    /** The kept POSTs to one path, e.g. "/v1/device/register", oldest first. */
    public List<Posted> posted(String path) {
        List<Posted> out = new ArrayList<>();
        for (Posted p : posted()) if (p.path.equals(path)) out.add(p);
        return out;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        File postedDir = args.length > 2 ? new File(args[2]) : null;
        ApiStandInServer server = start(port, data, postedDir);
        System.out.println("API stand-in serving " + server.dataDir + " at " + server.baseUrl()
                + " (posts kept in " + server.postedDir + ")");
    }

    // ------------------------------ requests ------------------------------ //

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            // A path that climbs out of the data folder is never served.
            if (path == null || path.contains("..") || path.contains("\\")) {
                send(ex, 404, notFound());
                return;
            }
            if (method.equals("POST") || method.equals("PUT")) {
                if (!isPostRoute(path)) {
                    send(ex, 404, notFound());
                    return;
                }
                String body = new String(readBody(ex), StandardCharsets.UTF_8);
                String answer = answerPost(path, body);
                keep(new Posted(System.currentTimeMillis(), path, query, body, answer));
                send(ex, 200, answer);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                File file = findFile(path, query);
                if (file != null) {
                    sendFile(ex, file, method.equals("HEAD"));
                } else if (path.equals("/v1/device/eew/test/status")) {
                    send(ex, 200, eewTestStatus(queryMap(query).get("deviceId")));
                } else {
                    send(ex, 404, notFound());
                }
            } else {
                send(ex, 405, "{\"ok\":false,\"error\":\"method_not_allowed\"}");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "{\"ok\":false,\"error\":" + quote(String.valueOf(e)) + "}");
        } finally {
            ex.close();
        }
    }

    /** Device posts of the API, ads events and news reports; nothing else is kept. */
    private static boolean isPostRoute(String path) {
        return path.startsWith("/v1/device/") || path.endsWith("/events") || path.endsWith("/report/news");
    }

    /**
     * The file for a GET: the variant named by the sorted query parameters first, then the plain
     * file. Null when neither exists.
     */
    private File findFile(String path, String query) {
        String rel = path.startsWith("/") ? path.substring(1) : path;
        if (rel.isEmpty() || rel.endsWith("/")) return null;
        int slash = rel.lastIndexOf('/');
        int dot = rel.lastIndexOf('.');
        // Without an extension in the last segment the file is JSON.
        String stem = dot > slash ? rel.substring(0, dot) : rel;
        String ext = dot > slash ? rel.substring(dot) : ".json";
        List<String> names = new ArrayList<>();
        Map<String, String> params = queryMap(query);
        if (!params.isEmpty()) {
            StringBuilder variant = new StringBuilder(stem);
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                // A slash in a value would name another folder, so it becomes "_".
                variant.append('.').append(e.getKey()).append('=').append(e.getValue().replace('/', '_'));
            }
            names.add(variant + ext);
        }
        names.add(stem + ext);
        for (String name : names) {
            File f = new File(dataDir, name);
            if (f.isFile()) return f;
        }
        return null;
    }

    private static Map<String, String> queryMap(String rawQuery) {
        Map<String, String> map = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return map;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!name.isEmpty()) map.put(name, value);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void sendFile(HttpExchange ex, File file, boolean headOnly) throws IOException {
        String type = contentType(file.getName());
        byte[] bytes = Files.readAllBytes(file.toPath());
        if (type.startsWith("application/json") || type.startsWith("text/")) {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null && !host.isEmpty() ? "http://" + host : baseUrl();
            bytes = withHashes(served(new String(bytes, StandardCharsets.UTF_8), base), base).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        if (headOnly) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Replaces each ${sha256:<path>} token (a file under the data folder) with the lowercase hex
     * SHA-256 of that file as this server serves it (${base} filled in), as a manifest lists the
     * hash of each unit file it names.
     */
    private String withHashes(String text, String base) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{sha256:([^}]+)\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            byte[] named = served(new String(Files.readAllBytes(new File(dataDir, m.group(1)).toPath()), StandardCharsets.UTF_8), base)
                    .getBytes(StandardCharsets.UTF_8);
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(named)) hex.append(String.format("%02x", b));
                m.appendReplacement(out, hex.toString());
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A text file as served: ${base} filled in, its dates moved. */
    private static String served(String text, String base) {
        return dated(text.replace(BASE_TOKEN, base));
    }

    /**
     * The text with the data's dates moved by the whole days from DATA_TIME to now (rounded down), as
     * the server answers it: on 2026-12-20 at noon Taipei time 2026-12-14T05:00:00+08:00 becomes
     * 2026-12-20T05:00:00+08:00, "12/14 10:00" "12/20 10:00", and epoch times move by 6 days too.
     */
    public static String dated(String text) {
        long days = Math.floorDiv(System.currentTimeMillis() - DATA_TIME, 86_400_000L);
        return DATES.matcher(text).replaceAll(m -> m.group(1) != null ? LocalDate.parse(m.group(1)).plusDays(days).toString()
                : m.group(2) != null ? LocalDate.of(2026 /* the data's year */, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))).plusDays(days)
                        .format(DateTimeFormatter.ofPattern("MM/dd"))
                : String.valueOf(Long.parseLong(m.group(4) + (m.group(5) != null ? m.group(5) : ""))
                        + days * (m.group(5) != null ? 86_400_000L : 86_400L)));
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String notFound() {
        return "{\"ok\":false,\"error\":\"not_found\"}";
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        String encoding = ex.getRequestHeaders().getFirst("Content-Encoding");
        InputStream in = ex.getRequestBody();
        if (encoding != null && encoding.trim().equalsIgnoreCase("gzip")) in = new GZIPInputStream(in);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    // ------------------------------ posts ------------------------------ //

    /** The reply to a kept POST, per route; routes without their own reply get {"ok":true}. */
    private String answerPost(String path, String body) {
        long now = System.currentTimeMillis();
        switch (path) {
            case "/v1/device/register":
                return "{\"ok\":true,\"serverTime\":" + now + ",\"pushStatus\":\"active\"}";
            case "/v1/device/messages/receipts":
                return messageReceipts(body);
            case "/v1/device/eew/test/applications":
                // Test pushes go out on both paths; this server sends none, so t2 = t3 = now.
                return "{\"ok\":true,\"paths\":[\"alert\",\"general\"],\"createdAt\":" + now
                        + ",\"t2\":" + now + ",\"t3\":" + now + ",\"estimateSec\":10}";
            case "/v1/device/eew/test/receipts":
                return "{\"ok\":true,\"acknowledged\":true}";
            default:
                return "{\"ok\":true}";
        }
    }

    /**
     * Counts the batch's events: one without id or event is rejected, an id/event pair seen
     * before is a duplicate, the rest are accepted.
     */
    private String messageReceipts(String body) {
        int accepted = 0, duplicate = 0, rejected = 0;
        Object root = parseOrNull(body);
        Object events = root instanceof Map ? ((Map<?, ?>) root).get("events") : null;
        if (events instanceof List) {
            for (Object e : (List<?>) events) {
                Object id = e instanceof Map ? ((Map<?, ?>) e).get("id") : null;
                Object event = e instanceof Map ? ((Map<?, ?>) e).get("event") : null;
                if (!(id instanceof String) || !(event instanceof String)) {
                    rejected++;
                    continue;
                }
                synchronized (receiptKeys) {
                    if (receiptKeys.add(id + "|" + event)) accepted++;
                    else duplicate++;
                }
            }
        }
        return "{\"ok\":" + (root instanceof Map) + ",\"accepted\":" + accepted + ",\"duplicate\":" + duplicate
                + ",\"rejected\":" + rejected + "}";
    }

    /**
     * The newest EEW test application (of deviceId when given) and whether a receipt for it came
     * back afterwards.
     */
    private String eewTestStatus(String deviceId) {
        long now = System.currentTimeMillis();
        Posted apply = null;
        for (Posted p : posted("/v1/device/eew/test/applications")) {
            Object body = parseOrNull(p.body);
            if (deviceId == null || body instanceof Map && deviceId.equals(((Map<?, ?>) body).get("deviceId"))) apply = p;
        }
        if (apply == null) return "{\"ok\":false,\"error\":\"not_found\",\"serverNow\":" + now + "}";
        Object answer = parseOrNull(apply.answer);
        Object createdAt = answer instanceof Map ? ((Map<?, ?>) answer).get("createdAt") : null;
        boolean received = false;
        for (Posted p : posted("/v1/device/eew/test/receipts")) if (p.at >= apply.at) received = true;
        String state = received ? "received" : "pending";
        long created = createdAt instanceof Double ? ((Double) createdAt).longValue() : apply.at;
        return "{\"ok\":true,\"serverNow\":" + now + ",\"test\":{\"testId\":\"t-" + created + "\",\"state\":\"" + state
                + "\",\"createdAt\":" + created + ",\"paths\":{\"alert\":{\"state\":\"" + state + "\"},\"general\":{\"state\":\""
                + state + "\"}}}}";
    }

    /** Keeps the post in memory and appends it to its route's .jsonl file. */
    private void keep(Posted p) throws IOException {
        posted.add(p);
        String name = p.path.substring(1).replaceAll("[^A-Za-z0-9._-]", "_") + ".jsonl";
        // A JSON body is written as it is (its line breaks can only be whitespace); other bodies
        // are written as a string.
        String body = parseOrNull(p.body) != null || p.body.trim().equals("null")
                ? p.body.replace("\r", " ").replace("\n", " ") : quote(p.body);
        String line = "{\"at\":" + p.at + ",\"path\":" + quote(p.path) + ",\"query\":"
                + (p.query == null ? "null" : quote(p.query)) + ",\"body\":" + body + "}\n";
        synchronized (this) {
            postedDir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(postedDir, name), true)) {
                out.write(line.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    // ------------------------------ a small JSON reader ------------------------------ //

    /** Objects become Maps, arrays Lists, numbers Doubles; null when the text is not JSON. */
    static Object parseOrNull(String text) {
        try {
            JsonReader r = new JsonReader(text);
            Object v = r.value();
            r.skipSpace();
            return r.pos == text.length() ? v : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static final class JsonReader {
        final String s;
        int pos;

        JsonReader(String s) {
            this.s = s;
        }

        void skipSpace() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
        }

        Object value() {
            skipSpace();
            char c = s.charAt(pos);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                pos++;
                skipSpace();
                if (s.charAt(pos) == '}') { pos++; return map; }
                while (true) {
                    skipSpace();
                    String key = string();
                    skipSpace();
                    expect(':');
                    map.put(key, value());
                    skipSpace();
                    if (s.charAt(pos) == ',') { pos++; continue; }
                    expect('}');
                    return map;
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                pos++;
                skipSpace();
                if (s.charAt(pos) == ']') { pos++; return list; }
                while (true) {
                    list.add(value());
                    skipSpace();
                    if (s.charAt(pos) == ',') { pos++; continue; }
                    expect(']');
                    return list;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", pos)) { pos += 4; return Boolean.TRUE; }
            if (s.startsWith("false", pos)) { pos += 5; return Boolean.FALSE; }
            if (s.startsWith("null", pos)) { pos += 4; return null; }
            int start = pos;
            while (pos < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos)) >= 0) pos++;
            return Double.valueOf(s.substring(start, pos));
        }

        String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                char c = s.charAt(pos++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(pos++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16)); pos += 4; break;
                    default: sb.append(e);
                }
            }
        }

        void expect(char c) {
            if (s.charAt(pos) != c) throw new IllegalArgumentException("expected " + c + " at " + pos);
            pos++;
        }
    }
}
