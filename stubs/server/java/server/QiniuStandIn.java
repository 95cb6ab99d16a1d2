// Stand-in for Qiniu's cloud services that the app reaches beside its own backend (stubs/server): the form upload
// of its storage (the real Qiniu SDK posts here once a setting points its upload host at this server), the public
// download of what was stored (and of a placeholder for the pictures the app names without uploading them), and
// the image-censor service (which can't be rebuilt: every image passes). The upload tokens are made by the app's
// backend (General/Get*UpdateToken) in Qiniu's "ak:sign:policy" form, and the upload accepts only tokens that
// backend issued.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class QiniuStandIn {
    /** Stored files by key. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> issued = ConcurrentHashMap.newKeySet();
    /** Pictures the app names though no upload made them: GetDefaultPicHolder's default avatars, the helper's icon of
     *  MainFragmentActivity.initCustomMessage and the goods of shopgoods.json; one plain placeholder stands for each. */
    private final Set<String> named = new HashSet<>(Arrays.asList("1f7948bcffb14c6d3d19c1a3a76d71d.png", "2ab3e99524c139c6ad333710892e06c.png",
            "2b5f3465bc7683f0eac9fd4e6462c3c.png", "55ed9c659a103ff131fc2fac86fe970.png", "6447ef8eca174e35da4d1d8441a5eff.png",
            "974549affaf3150dfebd5d6707a40b4.png", "2564148a56753ace99186cd2df99bcd.png", "c5218c9909326618eef118a5b957711.png",
            "d4b5079eec1d3e341f6057b319d8490.png", "d14777b0c841ce6655589e7ec6f62cb.png", "dc1c334d9731c97003284687f1adb50.png",
            "13ce3131-481d-47df-ab1d-6287de97b7e2.jpg"));

    static void register(BackendServer s) throws IOException {
        QiniuStandIn q = new QiniuStandIn();
        s.qiniu = q;
        s.route("General/GetPublicUpdateToken", call -> q.token(""));
        // a cover is stored under the name the app asks the cover token for
        s.route("General/GetPublicUpdateCoverToken", call -> q.token(call.context == null ? "" : call.context.getAsString()));
        s.route("General/GetCensorToken", call -> "Qiniu " + q.token(""));
        s.context("/upload", q::upload);
        for (JsonElement g : BackendServer.data("shopgoods").getAsJsonArray()) {
            q.named.add(g.getAsJsonObject().get("pictureUrl").getAsString());
        }
        byte[] placeholder = readAll(QiniuStandIn.class.getResourceAsStream("/server/placeholder.png"));
        s.context("/files/", ex -> {
            String key = ex.getRequestURI().getPath().substring("/files/".length());
            BackendServer.send(ex, 200, "application/json", q.files.getOrDefault(key, q.named.contains(key) ? placeholder : null));
        });
        s.context("/v3/image/censor", ex -> BackendServer.send(ex, 200, "application/json", "{\"code\":200,\"message\":\"OK\",\"result\":{\"suggestion\":\"pass\"}}"
                .getBytes(StandardCharsets.UTF_8)));
    }

    private String token(String key) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", key.isEmpty() ? "luping" : "luping:" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String token = "standin:" + UUID.randomUUID() + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        issued.add(token);
        return token;
    }

    /** A multipart form as Qiniu's form upload takes it: token, key and file; answers key and hash. */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        Map<String, byte[]> parts = new ConcurrentHashMap<>();
        if (type != null && type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) {
                    continue;
                }
                String value = part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = parts.get("file");
        if (!issued.contains(token) || file == null) {
            BackendServer.send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String hash = hash(file);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        files.put(key, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", hash);
        BackendServer.send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(byte[] file) {
        try {
            return Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
