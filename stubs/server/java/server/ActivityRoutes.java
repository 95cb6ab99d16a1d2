// Part of the backend stand-in (stubs/server): activities (reference data, paged), invitations and the
// red-packet draws they earn. A friend invited signs up outside the app (the download page with the
// inviter's code); the server knows it from the friend's user record: "invitedBy" (the inviter's sysNo),
// "inviteType" (1 SMS, 2 WeChat, 3 Moments, 4 website), "inviteTime" (ms). Beside it, under /web/, the web
// pages the app shows: the agreements, the invite page and each activity's page, with its invite button.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ActivityRoutes {
    /** The app's own pages: name, heading and a line saying what they are. */
    private static final String[][] PAGES = {
        {"agreement.html", "路平《用户协议》", "这是路平的用户协议。"},
        {"conceal.html", "路平《隐私政策》", "这是路平的隐私政策。"},
        {"Rechargeprotocol.html", "路平《增值服务协议》", "这是路平的增值服务协议。"},
        {"NewInvite.html", "邀请好友领红包", "邀请好友注册路平，每邀请一位可抽一次红包。"}};
    private final SecureRandom random = new SecureRandom();
    /** Draws made, oldest first (WinDataEntity plus userNo). */
    private final List<JsonObject> raffles = new CopyOnWriteArrayList<>();

    static void register(BackendServer s, PropertyRoutes p) {
        ActivityRoutes a = new ActivityRoutes();
        Store st = s.store;
        s.route("RoadActivity/GetListActivity", call -> {
            JsonArray all = BackendServer.data("activities").getAsJsonArray();
            for (JsonElement row : all) {
                if (row.getAsJsonObject().get("linkType").getAsInt() == 1) {
                    row.getAsJsonObject().addProperty("activityURL", s.webUrl() + Store.str(row.getAsJsonObject(), "activityURL"));
                }
            }
            return PropertyRoutes.page(all, call.body());
        });
        s.context("/web/", ActivityRoutes::page);
        s.route("Invite/GetMyInvite", call -> {
            JsonObject user = st.userOf(call);
            JsonArray out = new JsonArray();
            for (JsonObject friend : invitees(st, user)) {
                JsonObject row = new JsonObject();
                row.add("sysNo", friend.get("sysNo"));
                row.add("userNo", user.get("sysNo"));
                row.add("inviteUserNo", friend.get("sysNo"));
                row.add("inviteUserPhone", friend.get("phone"));
                row.add("inviteNickName", friend.get("nickName"));
                row.addProperty("inviteHeadPicture", Store.str(friend, "headPicture"));
                row.addProperty("inviteType", PropertyRoutes.num(friend, "inviteType"));
                row.addProperty("invitePlatform", PropertyRoutes.num(friend, "invitePlatform"));
                row.addProperty("inviteTime", friend.has("inviteTime") ? friend.get("inviteTime").getAsLong() : 0);
                out.add(row);
            }
            return out;
        });
        s.route("RoadActivity/GetInviteInfo", call -> {
            JsonObject user = st.userOf(call);
            JsonObject prop = p.property(user);
            JsonObject info = new JsonObject();
            info.addProperty("number", invitees(st, user).size());
            info.addProperty("nowAmount", PropertyRoutes.num(prop, "amount"));
            info.addProperty("totalAmount", PropertyRoutes.num(prop, "totalAmount"));
            info.addProperty("convertAmount", PropertyRoutes.num(prop, "convertAmount"));
            return info;
        });
        s.route("RoadActivity/InviteRaffle", call -> a.draw(st.userOf(call), p));
        s.route("RoadBill/GetRecentRaffleLog", call -> {
            st.userOf(call);
            JsonArray recent = PropertyRoutes.newestFirst(a.raffles);
            return PropertyRoutes.page(recent, pageOf(1, 20));
        });
    }

    /** A page under /web/: one of PAGES, or the page of an activity (linkType 1) whose button invites friends. */
    private static void page(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/web/".length());
        String body = null;
        for (String[] page : PAGES) {
            if (page[0].equals(name)) {
                body = "<h1>" + page[1] + "</h1><p>" + page[2] + "</p>";
            }
        }
        for (JsonElement row : BackendServer.data("activities").getAsJsonArray()) {
            JsonObject a = row.getAsJsonObject();
            if (a.get("linkType").getAsInt() == 1 && name.equals(Store.str(a, "activityURL"))) {
                body = "<h1>" + Store.str(a, "activityName") + "</h1><p>" + Store.str(a, "remark") + "</p>"
                        + "<button onclick=\"cydabex.mCallInvite()\">邀请好友</button>";
            }
        }
        BackendServer.send(ex, 200, "text/html; charset=utf-8", body == null ? null
                : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** One draw for one invited friend not drawn for yet: an amount in fen (5.00 to 20.00 元) into the cash account. */
    private int draw(JsonObject user, PropertyRoutes p) throws BackendServer.Fault {
        synchronized (p) {
            JsonObject prop = p.property(user);
            if (prop.get("inviteNumber").getAsInt() <= 0) {
                throw new BackendServer.Fault(1, "抽奖次数不足");
            }
            int fen = 500 + random.nextInt(1501);
            prop.addProperty("raffles", PropertyRoutes.num(prop, "raffles") + 1);
            prop.addProperty("amount", PropertyRoutes.num(prop, "amount") + fen);
            prop.addProperty("totalAmount", PropertyRoutes.num(prop, "totalAmount") + fen);
            p.property(user);
            p.cash(user, 1, "现金奖励", "已到账", fen);
            JsonObject win = new JsonObject();
            win.add("userNo", user.get("sysNo"));
            win.add("nickName", user.get("nickName"));
            win.addProperty("amount", fen);
            raffles.add(win);
            return fen;
        }
    }

    /** The friends who signed up through this user's invitation, newest first. */
    static List<JsonObject> invitees(Store st, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.users.values()) {
            if (PropertyRoutes.num(u, "invitedBy") == user.get("sysNo").getAsInt()) {
                out.add(u);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject u) -> u.has("inviteTime") ? u.get("inviteTime").getAsLong() : 0).reversed());
        return out;
    }

    private static JsonObject pageOf(int index, int size) {
        JsonObject page = new JsonObject();
        page.addProperty("pageIndex", index);
        page.addProperty("pageSize", size);
        return page;
    }
}
