/*
 * Stand-in for the school's HTTP server, which cannot be had. Tests start it on 127.0.0.1 and
 * point the app at baseUrl(); the start command runs main(). It serves POST (and GET) under
 * /campus/<name>.json for the endpoints the app's service interfaces call, keeps its state in
 * memory (seeded from stubs/backend/seed.json) and keeps servlet-like sessions by the JSESSIONID
 * cookie. Every reply is built from that state. Files are served under /campus/files/: an uploaded
 * one at files/<id>/<its name>, and each placeholder of stubs/backend/files/ (loaded at start) at
 * files/<its name>, the name the seed gives it.
 */
package com.fenvonia.backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendStub {

    /**
     * The seed file, relative to the working directory (the project root under Maven). Each area may
     * add its own data in stubs/backend/seed-AREA.json; its top-level lists join those of the same name.
     */
    public static final String SEED_FILE = "stubs/backend/seed.json";
    public static final String PREFIX = "/campus/";

    private static final String SUFFIX = ".json";
    private static final String FILES = "files/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final JsonObject data;
    private final AtomicLong ids = new AtomicLong(1_000_000);
    private final Random random = new SecureRandom();
    private String lastImageCaptcha;
    /** Uploaded files ("<id>/<name>") and seeded ones ("<name>"), served under PREFIX + FILES. */
    private final Map<String, Multipart.Part> files = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private boolean verbose;

    private static final class Endpoint {
        final boolean needsLogin;
        final Handler handler;

        Endpoint(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    private BackendStub(JsonObject seed) {
        this.data = seed;
        registerEndpoints();
    }

    /** Every endpoint is registered here, one area class at a time. */
    private void registerEndpoints() {
        LoginEndpoints.register(this);
        MainEndpoints.register(this);
        ClassEndpoints.register(this);
        ChatmsgEndpoints.register(this);
        HomeworkEndpoints.register(this);
        BbsResEndpoints.register(this);
        MinePayEndpoints.register(this);
        PushEndpoints.register(this);
        StatsregEndpoints.register(this);
        CourseEndpoints.register(this);
    }

    /**
     * Registers an endpoint by name (the path without "/campus/" and ".json"). When needsLogin is
     * true, a session that is not logged in gets the "91" reply and the handler is not called.
     */
    public void endpoint(String name, boolean needsLogin, Handler handler) {
        if (endpoints.put(name, new Endpoint(needsLogin, handler)) != null) {
            throw new IllegalStateException("endpoint registered twice: " + name);
        }
    }

    // ---------------------------------------------------------------- start and stop

    /** Starts a server on 127.0.0.1 on a free port, seeded from {@link #SEED_FILE}. */
    public static BackendStub start() {
        return start(0);
    }

    public static BackendStub start(int port) {
        JsonObject seed = readSeed(Paths.get(SEED_FILE));
        try (java.util.stream.Stream<Path> files = Files.list(Paths.get(SEED_FILE).getParent())) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String name = file.getFileName().toString();
                if (name.startsWith("seed-") && name.endsWith(".json")) {
                    for (Map.Entry<String, JsonElement> entry : readSeed(file).entrySet()) {
                        JsonElement old = seed.get(entry.getKey());
                        if (old != null && old.isJsonArray() && entry.getValue().isJsonArray()) {
                            old.getAsJsonArray().addAll(entry.getValue().getAsJsonArray());
                        } else {
                            seed.add(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed files", e);
        }
        BackendStub stub = new BackendStub(seed);
        try (java.util.stream.Stream<Path> files = Files.list(Paths.get(SEED_FILE).resolveSibling("files"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.getFileName().toString();
                stub.files.put(name, new Multipart.Part(name, URLConnection.guessContentTypeFromName(name), Files.readAllBytes(file)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seeded files", e);
        }
        try {
            stub.listen(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
        return stub;
    }

    private static JsonObject readSeed(Path file) {
        if (!Files.isRegularFile(file)) {
            throw new IllegalStateException("seed file not found: " + file.toAbsolutePath()
                    + " (run from the project root)");
        }
        try {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + file, e);
        }
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/campus/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendStub stub = start(port);
        stub.verbose = true;
        System.out.println(stub.baseUrl());
    }

    // ---------------------------------------------------------------- test hooks

    /** Forgets every session, so the next request of any client is not logged in ("91"). */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** The last SMS code sent to this phone that has not been used yet, or null. */
    public synchronized String lastSmsCode(String phone) {
        JsonObject row = find("smsCodes", "phone", phone);
        return row == null ? null : str(row, "code");
    }

    /** The text of the image captcha made last (by any session), or null. */
    public synchronized String lastImageCaptcha() {
        return lastImageCaptcha;
    }

    synchronized void setLastImageCaptcha(String code) {
        lastImageCaptcha = code;
    }

    // ---------------------------------------------------------------- state

    /** The rows of a table of the state (created empty when missing). */
    public JsonArray table(String name) {
        JsonElement table = data.get(name);
        if (table == null || !table.isJsonArray()) {
            table = new JsonArray();
            data.add(name, table);
        }
        return table.getAsJsonArray();
    }

    /** The rows of a table as objects. */
    public List<JsonObject> rows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(name)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The first row whose field has this value (compared as text), or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : rows(table)) {
            if (value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Removes the rows whose field has this value; returns how many. */
    public int removeWhere(String table, String field, String value) {
        JsonArray rows = table(table);
        int removed = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (value != null && value.equals(str(rows.get(i).getAsJsonObject(), field))) {
                rows.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** A new id, unique in this server and above the seeded ones. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public Random random() {
        return random;
    }

    /** A string of random digits. */
    public String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    /**
     * Keeps an uploaded file and returns the address it is served at (GET, any query ignored),
     * which ends with the file's own name.
     */
    public synchronized String storeFile(Multipart.Part part) {
        String stored = nextId() + "/" + (part.fileName == null ? "" : part.fileName);
        files.put(stored, part);
        return baseUrl() + FILES + stored;
    }

    /** The address of a placeholder of stubs/backend/files named in the seed (null stays null). */
    public String seededFile(String name) {
        return name == null ? null : baseUrl() + FILES + name;
    }

    // ---------------------------------------------------------------- reply helpers

    /** A field of a row as text; null when missing or null. */
    public static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** {"resultCd":"00","resultMsg":"成功"} */
    public static JsonObject ok() {
        return result("00", "成功");
    }

    public static JsonObject ok(String message) {
        return result("00", message);
    }

    /** {"resultCd":code,"resultMsg":message} */
    public static JsonObject result(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCd", code);
        reply.addProperty("resultMsg", message);
        return reply;
    }

    /** The reply to a request that needs a login on a session that has none. */
    public static JsonObject notLoggedIn() {
        return result("91", "登录超时，请重新登录");
    }

    /**
     * The page of items asked for by curPageNo (1-based, default 1) and pageSize (default 10);
     * empty past the end.
     */
    public static <T> List<T> page(List<T> items, Request request) {
        int pageNo = Math.max(1, request.intParam("curPageNo", 1));
        int pageSize = pageSize(request);
        long from = (long) (pageNo - 1) * pageSize;
        if (from >= items.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(items.subList((int) from, (int) Math.min(items.size(), from + pageSize)));
    }

    /** The number of pages the items fill with the request's pageSize (at least 1). */
    public static int pageCount(int itemCount, Request request) {
        int pageSize = pageSize(request);
        return Math.max(1, (itemCount + pageSize - 1) / pageSize);
    }

    private static int pageSize(Request request) {
        int pageSize = request.intParam("pageSize", 10);
        return pageSize < 1 ? 10 : pageSize;
    }

    /** A JSON array of the given rows. */
    public static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray array = new JsonArray();
        for (JsonElement row : rows) {
            array.add(row);
        }
        return array;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            byte[] raw = readAll(exchange);
            if (path.startsWith(PREFIX + FILES)) {
                Multipart.Part file;
                synchronized (this) {
                    file = files.get(path.substring((PREFIX + FILES).length()));
                }
                if (file == null) {
                    send(exchange, 404, GSON.toJson(result("404", "not found: " + path)));
                } else {
                    exchange.getResponseHeaders().set("Content-Type",
                            file.contentType != null ? file.contentType : "application/octet-stream");
                    exchange.sendResponseHeaders(200, file.bytes.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(file.bytes);
                    }
                }
                return;
            }
            Endpoint endpoint = null;
            String name = null;
            if (path.startsWith(PREFIX) && path.endsWith(SUFFIX)) {
                name = path.substring(PREFIX.length(), path.length() - SUFFIX.length());
                endpoint = endpoints.get(name);
            }
            int status = 200;
            Object reply;
            if (endpoint == null) {
                status = 404;
                reply = result("404", "not found: " + path);
            } else if (!"POST".equals(method) && !"GET".equals(method)) {
                status = 405;
                reply = result("405", "method not allowed: " + method);
            } else {
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                String text = new String(raw, StandardCharsets.UTF_8);
                Map<String, String> params = new LinkedHashMap<>();
                Map<String, List<Multipart.Part>> uploads = new LinkedHashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                JsonElement body = JsonNull.INSTANCE;
                if (contentType != null && contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                    parseForm(text, params);
                } else if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
                    Multipart.parse(raw, contentType, params, uploads);
                } else if (!text.trim().isEmpty() && (isJsonType(contentType)
                        || text.trim().startsWith("{") || text.trim().startsWith("["))) {
                    body = JsonParser.parseString(text);
                    if (body.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject().entrySet()) {
                            if (entry.getValue().isJsonPrimitive()) {
                                params.put(entry.getKey(), entry.getValue().getAsString());
                            }
                        }
                    }
                }
                synchronized (this) {
                    Session session = session(exchange);
                    Request request = new Request(this, name, session, params, body, uploads);
                    if (endpoint.needsLogin && request.user() == null) {
                        reply = notLoggedIn();
                    } else {
                        reply = endpoint.handler.handle(request);
                        if (reply == null) {
                            reply = ok();
                        }
                    }
                    if (!sessions.containsKey(session.id()) && session.inUse()) {
                        sessions.put(session.id(), session);
                        exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session.id() + "; Path=/campus");
                    }
                }
            }
            String json = reply instanceof JsonElement ? GSON.toJson((JsonElement) reply) : GSON.toJson(reply);
            if (verbose) {
                System.out.println(method + " " + exchange.getRequestURI() + " -> " + status + " " + json);
            }
            send(exchange, status, json);
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                send(exchange, 500, GSON.toJson(result("500", String.valueOf(e))));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The session named by the JSESSIONID cookie, or a new one that is kept and announced with
     * Set-Cookie only once a handler has put something in it (a login, a captcha, an SMS code), as a
     * servlet container announces a session only when the server's code asks for one.
     */
    private Session session(HttpExchange exchange) {
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && "JSESSIONID".equals(pair[0]) && sessions.containsKey(pair[1])) {
                        return sessions.get(pair[1]);
                    }
                }
            }
        }
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            id.append("0123456789ABCDEF".charAt(random.nextInt(16)));
        }
        return new Session(id.toString());
    }

    private static boolean isJsonType(String contentType) {
        return contentType != null && contentType.toLowerCase().contains("json");
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String part : raw.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            String[] pair = part.split("=", 2);
            String key = URLDecoder.decode(pair[0], "UTF-8");
            String value = pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "";
            into.put(key, value);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
