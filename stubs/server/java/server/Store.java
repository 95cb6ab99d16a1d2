// Part of the backend stand-in (stubs/server): the server's in-memory state, all of it made from what the
// app sent (users, passwords, tokens, verification codes).
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store {
    private final SecureRandom random = new SecureRandom();
    /** Users as the app reads them (UserInfoEntity), by sysNo. */
    public final Map<Integer, JsonObject> users = new ConcurrentHashMap<>();
    /** MD5 password hash as the app sends it, by user sysNo; a user registered by phone and code has none until it sets one. */
    public final Map<Integer, String> passwords = new ConcurrentHashMap<>();
    /** The device each user last logged in on by code, which its silent re-login without a password comes from. */
    final Map<Integer, String> codeDevices = new ConcurrentHashMap<>();
    /** Live tokens to the user they name. */
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** Tokens replaced by a later login of the same user (answered with 402). */
    final Map<String, Integer> replaced = new ConcurrentHashMap<>();
    /** The last verification code sent to each phone (the SMS gateway's part). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** One-time tokens that let a verified phone register. */
    final Map<String, String> registTokens = new ConcurrentHashMap<>();
    /** Recruitment posts (LeaderOffer) in the shape the job lists read, newest last. */
    public final List<JsonObject> offers = new CopyOnWriteArrayList<>();
    /** Short videos (SVideo) in the shape the video lists read, newest last. */
    public final List<JsonObject> videos = new CopyOnWriteArrayList<>();
    /** Reports users sent (RoadReport/Report), as sent, with the reporter. */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    private int nextUserNo = 1000;

    synchronized int newUserNo() {
        return ++nextUserNo;
    }

    /** A new account for a phone, in the shape the app reads. */
    public JsonObject newUser(String phone, int roleNo) {
        JsonObject u = new JsonObject();
        int no = newUserNo();
        u.addProperty("sysNo", no);
        u.addProperty("userAccount", phone);
        u.addProperty("phone", phone);
        u.addProperty("nickName", "工友" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("roleNo", roleNo);
        u.addProperty("isRegist", false);
        u.addProperty("isCert", false);
        u.addProperty("inviteCode", Integer.toString(no, 36).toUpperCase());
        JsonObject property = new JsonObject();
        property.addProperty("userNo", no);
        property.addProperty("gold", 0);
        property.addProperty("cellNumber", 0);
        property.addProperty("integral", 0);
        property.addProperty("isFirst", true);
        u.add("userProperty", property);
        if (roleNo == AccountRoutes.LEADER) {
            u.add("leaderInfo", AccountRoutes.leaderInfo(u));
        } else {
            u.add("workerInfo", AccountRoutes.workerInfo(u, null));
        }
        users.put(no, u);
        return u;
    }

    String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": verification code " + code);
        return code;
    }

    /** A code is good once. */
    boolean checkCode(String phone, String code) {
        return code != null && !code.isEmpty() && codes.remove(phone, code);
    }

    JsonObject userByAccount(String account) {
        for (JsonObject u : users.values()) {
            if (account.equals(str(u, "userAccount")) || account.equals(str(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    /** Logs a user in: a new token, and the user's older tokens answer that the account is used elsewhere. */
    public JsonObject login(JsonObject user) {
        int no = user.get("sysNo").getAsInt();
        tokens.entrySet().removeIf(e -> {
            if (e.getValue() == no) {
                replaced.put(e.getKey(), no);
                return true;
            }
            return false;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, no);
        user.addProperty("token", token);
        return user;
    }

    /** Ends a token's life as if it had timed out (the app then logs in again silently). */
    public void expire(String token) {
        tokens.remove(token);
    }

    public String tokenOf(int userNo) {
        for (Map.Entry<String, Integer> e : tokens.entrySet()) {
            if (e.getValue() == userNo) {
                return e.getKey();
            }
        }
        return null;
    }

    JsonObject userOf(BackendServer.Call call) throws BackendServer.Unauthorized {
        String token = call.token == null ? "" : call.token;
        if (replaced.containsKey(token)) {
            throw new BackendServer.Unauthorized(402, "你的账号已在其他设备登录");
        }
        Integer no = tokens.get(token);
        if (no == null) {
            throw new BackendServer.Unauthorized(401, "登录已过期");
        }
        return users.get(no);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
