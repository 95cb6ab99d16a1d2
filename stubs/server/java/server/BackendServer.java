// Stand-in for the app's own backend (its server can't be had here): a small working replacement on
// 127.0.0.1 built on the JDK's HTTP server and Gson. State is kept in memory and computed from what the
// app sent; reference data ships as plain JSON files beside it (stubs/server/data). Each path the app's
// jobs call is one Route; the envelope is the one OnSuccessAndFaultSub reads.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One request as the app sends it: the body's context, its pageInfo and the Token header. */
    public static class Call {
        public final String path;
        public final String token;
        public final JsonElement context;
        public final JsonObject pageInfo;

        Call(String path, String token, JsonElement context, JsonObject pageInfo) {
            this.path = path;
            this.token = token;
            this.context = context;
            this.pageInfo = pageInfo;
        }

        public JsonObject body() {
            return context != null && context.isJsonObject() ? context.getAsJsonObject() : new JsonObject();
        }

        public String str(String key) {
            JsonElement e = body().get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    /** An answer with a code other than 0; the app shows its message. */
    public static class Fault extends Exception {
        final int code;

        public Fault(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Route {
        Object answer(Call call) throws Fault, Unauthorized;
    }

    /** A success whose message carries data too (the app reads both). */
    public static class Reply {
        final Object context;
        final String message;

        public Reply(Object context, String message) {
            this.context = context;
            this.message = message;
        }
    }

    /** The token is no longer valid: HTTP 401 (expired), or code 402 in the envelope (signed in elsewhere). */
    public static class Unauthorized extends Exception {
        final int code;

        public Unauthorized(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    public final Store store = new Store();
    /** Qiniu's storage and censor services, served beside the backend. */
    QiniuStandIn qiniu;
    CircleRoutes circles;

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/api/", this::serve);
        GeneralRoutes.register(this);
        AccountRoutes.register(this);
        QiniuStandIn.register(this);
        MyRoutes.register(this);
        OfferRoutes.register(this);
        PropertyRoutes.register(this);
        ChatRoutes.register(this);
        RecruitRoutes.register(this);
        CircleRoutes.register(this);
        WorkBookRoutes.register(this);
        VideoRoutes.register(this);
        LiveRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public Route route(String path) {
        return routes.get(path);
    }

    void context(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** What the app uploaded to the storage stand-in under this key, or null. */
    public byte[] uploaded(String key) {
        return qiniu.files.get(key);
    }

    /** Where the app's settings point the storage uploads, the stored files and the image check. */
    public String qiniuUpHost() {
        return "127.0.0.1:" + http.getAddress().getPort() + "/upload";
    }

    public String filesUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files/";
    }

    public String censorUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/v3/image/censor";
    }

    /** Where the app's setting points the web pages (the agreements, the invite page, the activity pages). */
    public String webUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/web/";
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        JsonObject reply = new JsonObject();
        JsonObject pageInfo = null;
        try {
            JsonElement body = JsonParser.parseString(readAll(ex.getRequestBody()));
            JsonObject req = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            pageInfo = req.has("pageInfo") && req.get("pageInfo").isJsonObject() ? req.getAsJsonObject("pageInfo") : null;
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "{}");
                return;
            }
            Call call = new Call(path, ex.getRequestHeaders().getFirst("Token"), req.get("context"), pageInfo);
            Object answer = route.answer(call);
            String message = "成功";
            if (answer instanceof Reply) {
                message = ((Reply) answer).message;
                answer = ((Reply) answer).context;
            }
            reply.addProperty("code", 0);
            reply.addProperty("message", message);
            reply.add("context", answer == null ? JsonNull.INSTANCE : GSON.toJsonTree(answer));
        } catch (Fault f) {
            reply.addProperty("code", f.code);
            reply.addProperty("message", f.getMessage());
            reply.add("context", JsonNull.INSTANCE);
        } catch (Unauthorized u) {
            reply.addProperty("code", u.code);
            reply.addProperty("message", u.getMessage());
            reply.add("context", JsonNull.INSTANCE);
            if (u.code != 402) {
                send(ex, 401, GSON.toJson(reply));
                return;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "{}");
            return;
        }
        reply.addProperty("sign", "");
        reply.addProperty("timeStamp", System.currentTimeMillis());
        reply.add("pageInfo", pageInfo == null ? new JsonObject() : pageInfo);
        send(ex, 200, GSON.toJson(reply));
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers these bytes of this content type with this status; 404 with no body where there are none. */
    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        String s = out.toString("UTF-8");
        return s.isEmpty() ? "{}" : s;
    }

    /** Reference data shipped beside the server, read from the class path (server/NAME.json). */
    public static JsonElement data(String name) {
        InputStream in = BackendServer.class.getResourceAsStream("/server/" + name + ".json");
        if (in == null) {
            throw new IllegalStateException("missing reference data " + name);
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** Runs alone: java server.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("backend replacement on " + s.baseUrl());
    }
}
