// Part of the backend stand-in (stubs/server): the chat rooms (Chat/*), the phone contacts that use the app
// (General/CheckContacts), the server's clock (General/GetTimeStamp), the new-job notices of the group chat
// (LeaderOffer/GetNoticeDatas) and the likes on users' reputation tags (UserAccount/AddUserLable).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.IMStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class ChatRoutes {
    private final Store st;
    /** The system rooms (reference data); each is a group of the IM service by its tencentGroupNo. */
    private final JsonArray rooms = BackendServer.data("chatrooms").getAsJsonArray();

    private ChatRoutes(Store st) {
        this.st = st;
    }

    static void register(BackendServer s) {
        ChatRoutes r = new ChatRoutes(s.store);
        s.route("Chat/GetChatRoomV2", r::rooms);
        s.route("General/CheckContacts", r::contactsOnThePlatform);
        s.route("General/GetTimeStamp", call -> System.currentTimeMillis());
        s.route("LeaderOffer/GetNoticeDatas", r::notices);
        s.route("UserAccount/AddUserLable", r::like);
    }

    /** Rooms of the province (areaSortCode, empty for all), of the room types asked and the work type (-1 for any). */
    private Object rooms(BackendServer.Call call) throws BackendServer.Unauthorized {
        st.userOf(call);
        JsonObject q = call.body();
        String area = call.str("areaSortCode");
        List<Integer> types = ints(q.get("roomType"));
        int typeWorkNo = q.has("typeWorkNo") ? q.get("typeWorkNo").getAsInt() : -1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : rooms) {
            JsonObject room = e.getAsJsonObject();
            if ((area.isEmpty() || Store.str(room, "areaSortCode").startsWith(area))
                    && (types.isEmpty() || types.contains(room.get("roomType").getAsInt()))
                    && (typeWorkNo <= 0 || typeWorkNo == room.get("typeWorkNo").getAsInt())) {
                JsonObject shown = room.deepCopy();
                // who is in the room is the IM service's to say
                Map<String, Long> members = IMStore.get().groupMembers(Store.str(room, "tencentGroupNo"));
                shown.addProperty("onlineCount", members == null ? 0 : members.size());
                found.add(shown);
            }
        }
        return page(found, call.pageInfo);
    }

    /** The numbers, out of the ones sent, that belong to users of the app. */
    private Object contactsOnThePlatform(BackendServer.Call call) throws BackendServer.Unauthorized {
        st.userOf(call);
        List<String> known = new ArrayList<>();
        if (call.context != null && call.context.isJsonArray()) {
            for (JsonElement e : call.context.getAsJsonArray()) {
                String phone = e.getAsString();
                JsonObject u = st.userByAccount(phone);
                if (u != null && phone.equals(Store.str(u, "phone")) && !known.contains(phone)) {
                    known.add(phone);
                }
            }
        }
        return known;
    }

    /**
     * The newest open job posts (Store.offers: not closed, offerStatus 1, and passed, auditStatus 0) in the worker's area (addressCode, the first digits of an area code) for the work
     * type groups asked (typeWorkNos), a page of them by the pageInfo in the request.
     */
    private Object notices(BackendServer.Call call) throws BackendServer.Unauthorized {
        st.userOf(call);
        String area = call.str("addressCode");
        List<Integer> groups = ints(call.body().get("typeWorkNos"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject offer : st.offers) {
            int type = num(offer, "typeWorkNo");
            boolean open = num(offer, "offerStatus") != 1 && num(offer, "auditStatus") == 0;
            if (open && Store.str(offer, "areaSortCode").startsWith(area)
                    && (groups.contains(num(offer, "parentTypeWorkNo")) || groups.contains(type))) {
                JsonObject shown = offer.deepCopy();
                if (!shown.has("typeWorkName")) {
                    shown.addProperty("typeWorkName", typeWorkName(type));
                }
                found.add(shown);
            }
        }
        Collections.reverse(found);
        JsonElement pageInfo = call.body().get("pageInfo");
        return page(found, pageInfo != null && pageInfo.isJsonObject() ? pageInfo.getAsJsonObject() : null);
    }

    /**
     * One like of a user's tag by the user logged in; a second like of the same tag is refused (500, which the
     * app reads as "liked already"), and nobody likes their own.
     */
    private Object like(BackendServer.Call call) throws BackendServer.Fault, BackendServer.Unauthorized {
        JsonObject me = st.userOf(call);
        JsonObject target = st.users.get(call.body().get("tarUserNo").getAsInt());
        if (target == null) {
            throw new BackendServer.Fault(404, "未找到该用户信息");
        }
        int roleNo = call.body().get("roleNo").getAsInt();
        String tag = call.str("context");
        if (!lableNames(roleNo).contains(tag) || target == me) {
            throw new BackendServer.Fault(400, "不能点赞");
        }
        synchronized (target) {
            if (!target.has("lableLikes")) {
                target.add("lableLikes", new JsonObject());
            }
            JsonObject byRole = target.getAsJsonObject("lableLikes");
            if (!byRole.has(String.valueOf(roleNo))) {
                byRole.add(String.valueOf(roleNo), new JsonObject());
            }
            JsonObject byTag = byRole.getAsJsonObject(String.valueOf(roleNo));
            if (!byTag.has(tag)) {
                byTag.add(tag, new JsonArray());
            }
            JsonArray likers = byTag.getAsJsonArray(tag);
            if (likers.contains(me.get("sysNo"))) {
                throw new BackendServer.Fault(500, "已点赞过");
            }
            likers.add(me.get("sysNo"));
        }
        return true;
    }

    /**
     * A user's reputation tags as a profile shows them to the viewer: the tags of the user's role (base info),
     * each with its likes and whether the viewer liked it.
     */
    static JsonArray userLables(JsonObject user, JsonObject viewer) {
        int roleNo = user.get("roleNo").getAsInt();
        JsonObject likes = user.has("lableLikes") && user.getAsJsonObject("lableLikes").has(String.valueOf(roleNo))
                ? user.getAsJsonObject("lableLikes").getAsJsonObject(String.valueOf(roleNo)) : new JsonObject();
        JsonArray out = new JsonArray();
        for (String tag : lableNames(roleNo)) {
            JsonArray likers = likes.has(tag) ? likes.getAsJsonArray(tag) : new JsonArray();
            JsonObject l = new JsonObject();
            l.addProperty("context", tag);
            l.addProperty("count", likers.size());
            l.addProperty("isClick", viewer != null && likers.contains(viewer.get("sysNo")));
            out.add(l);
        }
        return out;
    }

    private static List<String> lableNames(int roleNo) {
        List<String> names = new ArrayList<>();
        String key = roleNo == AccountRoutes.LEADER ? "leaderLables" : "workerLables";
        for (JsonElement e : BackendServer.data("basis").getAsJsonObject().getAsJsonArray(key)) {
            names.add(e.getAsString());
        }
        return names;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String typeWorkName(int typeWorkNo) {
        for (JsonElement t : BackendServer.data("basis").getAsJsonObject().getAsJsonArray("typeWorks")) {
            if (t.getAsJsonObject().get("sysNo").getAsInt() == typeWorkNo) {
                return t.getAsJsonObject().get("typeWorkName").getAsString();
            }
        }
        return "";
    }

    private static List<Integer> ints(JsonElement array) {
        List<Integer> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                out.add(e.getAsInt());
            }
        }
        return out;
    }

    /** The page pageInfo names (pageIndex from 1, pageSize), or all with no pageInfo. */
    private static List<JsonObject> page(List<JsonObject> all, JsonObject pageInfo) {
        if (pageInfo == null || !pageInfo.has("pageSize") || pageInfo.get("pageSize").getAsInt() <= 0) {
            return all;
        }
        int size = pageInfo.get("pageSize").getAsInt();
        int from = Math.max(0, (pageInfo.get("pageIndex").getAsInt() - 1) * size);
        return from >= all.size() ? new ArrayList<JsonObject>() : all.subList(from, Math.min(all.size(), from + size));
    }
}
