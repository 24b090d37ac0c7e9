// A stand-in for the app's PHP backend, which can't be had: it answers the app's form-encoded
// POSTs to "<name>.php" with one JSON object computed from an in-memory store seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** One endpoint: the form fields of the request in, the JSON object to answer out. */
    public interface Endpoint {
        Map<String, Object> answer(Map<String, String> form);
    }

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;
    private final Store store;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        new AccountEndpoints(store).register(endpoints);
        new MessageEndpoints(store).register(endpoints);
        new LeaveEndpoints(store).register(endpoints);
        new BackgroundEndpoints(store).register(endpoints);
        new PunchEndpoints(store).register(endpoints);
        new FieldEndpoints(store).register(endpoints, http);
        new TeamEndpoints(store).register(endpoints);
        new ReportEndpoints(store).register(endpoints, http);
        new OthersEndpoints(store).register(endpoints, http);
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) {
        return start(port, Paths.get(DEFAULT_SEED));
    }

    public static StubServer start(int port, Path seed) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http, Store.load(seed));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port, Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED));
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> file = Store.find(store.table("files"), "path", path.substring(1));
        if (file != null) {
            byte[] data = Base64.getDecoder().decode(file.get("data"));
            exchange.getResponseHeaders().set("Content-Type", file.get("type"));
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
            return;
        }
        Endpoint endpoint = name.endsWith(".php") ? endpoints.get(name.substring(0, name.length() - 4)) : null;
        int code = 200;
        Map<String, Object> answer;
        try {
            if (endpoint == null) {
                code = 404;
                answer = failure("Unknown endpoint " + path);
            } else {
                answer = endpoint.answer(readForm(exchange, store));
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = failure("Server error: " + e);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Form fields of a url-encoded or multipart body; a repeated key keeps its last value, as PHP's $_POST does.
     * A multipart file part is kept in the store's "files", served back at its path, which is the field's value.
     * A JSON body is given whole under "json" and field by field.
     */
    static Map<String, String> readForm(HttpExchange exchange, Store store) throws IOException {
        // Unlike PHP's $_POST, a key such as ids[] is not gathered into an array here: it stays a
        // plain key that keeps only its last value. The stored path of an uploaded file is put
        // among the fields, where PHP keeps uploads apart in $_FILES. The fields of a JSON body
        // are given here, where PHP leaves $_POST empty for that content type.
        Map<String, String> form = new HashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(bytes, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                Matcher head = Pattern.compile("; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?(?s:.*?)\r\n\r\n").matcher(part);
                if (!head.find()) {
                    continue;
                }
                byte[] value = part.substring(head.end(), part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (head.group(2) == null) {
                    form.put(head.group(1), new String(value, StandardCharsets.UTF_8));
                    continue;
                }
                Map<String, String> file = new HashMap<>();
                file.put("path", "uploads/" + store.nextId() + "_" + head.group(2).replaceAll("[^A-Za-z0-9._-]", "_"));
                file.put("type", URLConnection.guessContentTypeFromName(head.group(2)) == null
                        ? "application/octet-stream" : URLConnection.guessContentTypeFromName(head.group(2)));
                file.put("data", Base64.getEncoder().encodeToString(value));
                store.table("files").add(file);
                form.put(head.group(1), file.get("path"));
            }
            return form;
        }
        if (type.startsWith("application/json")) {
            // A JSON object body (Volley's JsonObjectRequest): whole under "json", and its top-level
            // fields, nested ones as JSON text.
            form.put("json", body);
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(field -> form.put(field.getKey(),
                    field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString()));
            return form;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    static Map<String, Object> success(String message) {
        return answer("success", message);
    }

    static Map<String, Object> failure(String message) {
        return answer("failure", message);
    }

    static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The great-circle distance in kilometres between two points given in degrees. */
    static double kilometres(String lat1, String lng1, String lat2, String lng2) {
        double p1 = Math.toRadians(Double.parseDouble(lat1));
        double p2 = Math.toRadians(Double.parseDouble(lat2));
        double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(Math.min(1, a)));
    }

    private static Map<String, Object> answer(String status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }
}
