/*
 * Stands in for the backend API (Link API v2, paths link/v2/...) of the Belsaro SDK, which can't
 * be had here. A small HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 at a free port;
 * point LinkConfig.apiHost at baseUrl(). This file is the server and its router: it checks the
 * Bearer token of every call, reads query, JSON and multipart bodies and hands them to Catalog
 * (items, suggestions, customizations, form templates) and StubState (accounts, user actions,
 * pay distribution, identities, user forms). It also serves the item logos of its data
 * (GET /logos/{name}.png, no token needed).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubApiServer {

    private static final String API = "/link/v2/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Catalog catalog;
    private final StubState state;
    private final Map<String, byte[]> logos = new ConcurrentHashMap<>();
    private final boolean verbose = Boolean.getBoolean("stubserver.verbose");

    private StubApiServer(int port) throws IOException {
        catalog = Catalog.load();
        state = new StubState(catalog);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static StubApiServer start() {
        return start(0);
    }

    /** Starts a server on 127.0.0.1 at the given port (0: a free one). */
    public static StubApiServer start(int port) {
        try {
            return new StubApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("the stub API server could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for LinkConfig.apiHost: the SDK appends link/v2/... to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Starts the server, prints its base URL and a token for user "user-1", and runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        StubApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.println("token for user-1 (1 hour): " + Tokens.make("stub-client", "user-1", Instant.now().getEpochSecond() + 3600));
        new CountDownLatch(1).await();
    }

    // ---- request handling -------------------------------------------------------------------

    private record Request(String method, List<String> path, Map<String, String> query, HttpExchange exchange) {
        String at(int i) {
            return path.get(i);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        try {
            status = dispatch(exchange);
        } catch (StubState.ApiError e) {
            status = send(exchange, e.status, e.body);
        } catch (RuntimeException e) {
            JsonObject body = new JsonObject();
            body.addProperty("detail", "Stub server error: " + e);
            status = send(exchange, 500, body);
        } finally {
            exchange.close();
        }
        if (verbose) {
            System.err.println("[stub-api] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
    }

    private int dispatch(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        if (rawPath.startsWith("/logos/") && method.equals("GET")) {
            return sendPng(exchange, logo(rawPath.substring("/logos/".length())));
        }
        if (!rawPath.startsWith(API)) throw StubState.ApiError.detail(404, "Not found.");
        Tokens.Claims claims = Tokens.verify(exchange.getRequestHeaders().getFirst("Authorization"), Instant.now().getEpochSecond());
        if (claims == null) {
            JsonObject body = new JsonObject();
            body.addProperty("code", "token_not_valid");
            body.addProperty("detail", "Given token not valid for any token type");
            return send(exchange, 401, body);
        }
        List<String> path = new ArrayList<>();
        for (String segment : rawPath.substring(API.length()).split("/")) {
            if (!segment.isEmpty()) path.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
        }
        Request r = new Request(method, path, query(exchange.getRequestURI().getRawQuery()), exchange);
        return route(r, claims.userId());
    }

    private int route(Request r, String user) throws IOException {
        String route = r.method() + " " + shape(r.path());
        String base = baseUrl();
        switch (route) {
            case "GET customizations/*" -> {
                JsonObject config = catalog.customization(r.at(1), base);
                if (config == null) throw StubState.ApiError.detail(404, "Not found.");
                return send(r, 200, config);
            }
            case "GET items" -> {
                return send(r, 200, catalog.searchItems(r.query(), base));
            }
            case "GET items/suggestions" -> {
                return send(r, 200, catalog.suggestions(r.query(), state.itemsOf(user), base));
            }
            case "GET accounts" -> {
                return send(r, 200, state.listAccounts(user, r.query().get("user"), Catalog.parseInt(r.query().get("limit"), 10000)));
            }
            case "POST accounts" -> {
                StubState.Result result = state.createAccount(user, jsonBody(r));
                return send(r, result.status(), result.body());
            }
            case "GET accounts/*" -> {
                return send(r, 200, state.pollAccount(user, r.at(1)));
            }
            case "PUT accounts/*" -> {
                return send(r, 200, state.updateAccount(user, r.at(1), jsonBody(r)));
            }
            case "DELETE accounts/*" -> {
                state.deleteAccount(user, r.at(1));
                return send(r, 204, null);
            }
            case "POST accounts/*/reauthenticate" -> {
                return send(r, 200, state.reauthenticate(user, r.at(1), jsonBody(r)));
            }
            case "POST accounts/*/submit_dds" -> {
                return send(r, 200, state.submitDds(user, r.at(1), jsonBody(r)));
            }
            case "POST accounts/*/update_dds" -> {
                return send(r, 200, state.updateDds(user, r.at(1), jsonBody(r)));
            }
            case "POST user-actions/*/submit" -> {
                return send(r, 200, state.submitUserAction(user, r.at(1), jsonBody(r)));
            }
            case "GET identities" -> {
                return send(r, 200, state.identities(user, Catalog.parseInt(r.query().get("min_employment_length"), 0)));
            }
            case "POST validation/dds_config" -> {
                String raw = Catalog.str(jsonBody(r), "dds_config");
                if (raw == null) throw StubState.ApiError.field("dds_config", "This field is required.");
                StubState.ddsConfig(raw);
                return send(r, 204, null);
            }
            case "GET form-templates/*" -> {
                JsonObject template = catalog.templateResponse(r.at(1), r.query().get("version"), base);
                if (template == null) throw StubState.ApiError.detail(404, "Not found.");
                return send(r, 200, template);
            }
            case "GET user-forms" -> {
                return send(r, 200, state.listForms(user, r.query().get("account")));
            }
            case "POST user-forms" -> {
                StubState.Result result = state.createForm(user, jsonBody(r));
                return send(r, result.status(), result.body());
            }
            case "POST user-forms/*/answer" -> {
                String type = r.exchange().getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                    Multipart parts = Multipart.parse(type, r.exchange().getRequestBody().readAllBytes());
                    Multipart.Part file = parts.get("file");
                    Multipart.Part field = parts.get("field");
                    return send(r, 200, state.uploadFile(user, r.at(1), field == null ? null : field.text(),
                            file == null ? null : file.fileName(), file == null ? null : file.contentType(),
                            file == null ? new byte[0] : file.content()));
                }
                state.answerForm(user, r.at(1), jsonBody(r));
                return send(r, 204, null);
            }
            case "DELETE user-forms/*/files" -> {
                state.deleteFiles(user, r.at(1), null);
                return send(r, 204, null);
            }
            case "DELETE user-forms/*/files/*" -> {
                state.deleteFiles(user, r.at(1), r.at(3));
                return send(r, 204, null);
            }
            case "POST user-forms/*/submit" -> {
                state.submitForm(user, r.at(1));
                return send(r, 204, null);
            }
            default -> throw StubState.ApiError.detail(404, "Not found.");
        }
    }

    /** The path with its id segments replaced by "*", e.g. "accounts/*&#47;submit_dds". */
    private static String shape(List<String> path) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < path.size(); i++) {
            if (i > 0) b.append('/');
            String s = path.get(i);
            boolean literal = i == 1 && (s.equals("suggestions") || s.equals("dds_config"));
            boolean id = (i == 1 || i == 3) && !literal;
            b.append(id ? "*" : s);
        }
        return b.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(key, value);
        }
        return out;
    }

    private static JsonObject jsonBody(Request r) throws IOException {
        String text = new String(r.exchange().getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw StubState.ApiError.detail(400, "JSON parse error: the body must be a JSON object.");
    }

    private static int send(Request r, int status, JsonObject body) throws IOException {
        return send(r.exchange(), status, body);
    }

    private static int send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return status;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return status;
    }

    private static int sendPng(HttpExchange exchange, byte[] png) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
        return 200;
    }

    /** A plain rounded square in a colour taken from the logo's name. */
    private byte[] logo(String name) {
        return logos.computeIfAbsent(name, n -> {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.getHSBColor((n.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f));
            g.fillRoundRect(0, 0, 96, 96, 24, 24);
            g.setColor(Color.WHITE);
            g.fillOval(30, 30, 36, 36);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    /** The parts of a multipart/form-data body, by name. */
    private static final class Multipart {
        record Part(String name, String fileName, String contentType, byte[] content) {
            String text() {
                return new String(content, StandardCharsets.UTF_8);
            }
        }

        private final Map<String, Part> parts = new LinkedHashMap<>();

        Part get(String name) {
            return parts.get(name);
        }

        static Multipart parse(String contentType, byte[] body) {
            Multipart out = new Multipart();
            String boundary = null;
            for (String param : contentType.split(";")) {
                String p = param.trim();
                if (p.startsWith("boundary=")) boundary = p.substring("boundary=".length()).replace("\"", "");
            }
            if (boundary == null) throw StubState.ApiError.detail(400, "Multipart body without a boundary.");
            // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            int pos = text.indexOf(delimiter);
            while (pos >= 0) {
                int start = pos + delimiter.length();
                if (text.startsWith("--", start)) break; // closing delimiter
                start = text.indexOf("\r\n", start) + 2;
                int next = text.indexOf("\r\n" + delimiter, start);
                if (start < 2 || next < 0) break;
                int headersEnd = text.indexOf("\r\n\r\n", start);
                if (headersEnd < 0 || headersEnd > next) break;
                String name = null, fileName = null, type = null;
                for (String line : text.substring(start, headersEnd).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = param(line, "name");
                        fileName = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring("content-type:".length()).trim();
                    }
                }
                byte[] content = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if (name != null) out.parts.put(name, new Part(name, fileName, type, content));
                pos = next + 2;
            }
            return out;
        }

        private static String param(String header, String key) {
            for (String p : header.split(";")) {
                String t = p.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }
    }
}
