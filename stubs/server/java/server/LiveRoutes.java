// Part of the backend stand-in (stubs/server): live rooms — a host's room and its spending ranking, following
// hosts (Live/*), gifts bought with the gold the server holds, blind boxes and the backpack (Pay/BuyGoods,
// BuyBox, GetMyBackPack, ExpenseBox). Beside it, under /liveroom/, a stand-in for the live-room cloud service
// (which can't be had): hosts open and close their rooms there (here: a test acting as the host), the audience
// lists the open rooms and the replays of recorded ones, looks a room up on entering and is counted as a viewer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import server.BackendServer.Call;
import server.BackendServer.Fault;

public class LiveRoutes {
    /** Finds a server's rooms, for a test acting as a host. */
    private static final Map<BackendServer, LiveRoutes> OF = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store st;
    private final String streamBase;
    /** Open rooms (TCVideoInfo rows plus their viewers), by IM group id, in the order they were opened. */
    private final Map<String, JsonObject> rooms = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Set<String>> viewers = new ConcurrentHashMap<>();
    /** Replays of recorded rooms (TCVideoInfo rows, livePlay false). */
    private final List<JsonObject> replays = new CopyOnWriteArrayList<>();
    /** Hosts a user follows: userNo -> host numbers, in the order followed. */
    private final Map<Integer, Set<Integer>> follows = new ConcurrentHashMap<>();
    /** What each viewer spent in one room (openId -> userAccount -> gold). */
    private final Map<Integer, Map<String, Integer>> spent = new ConcurrentHashMap<>();
    /** Gifts kept in users' backpacks: {boxNo, userNo, goodsNo}. */
    private final List<JsonObject> boxes = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private int nextNo = 0;

    private LiveRoutes(Store st, String streamBase) {
        this.st = st;
        this.streamBase = streamBase;
    }

    public static LiveRoutes of(BackendServer s) {
        return OF.get(s);
    }

    /** Where the app's setting points the live-room service. */
    public static String url(BackendServer s) {
        return s.baseUrl().replace("/api/", "/liveroom/");
    }

    static void register(BackendServer s) {
        LiveRoutes l = new LiveRoutes(s.store, s.filesUrl());
        OF.put(s, l);
        Store st = s.store;
        s.context("/liveroom/", l::service);
        s.route("Live/GetHostRoomInfo", call -> {
            JsonObject user = st.userOf(call);
            int hostId = call.body().get("hostId").getAsInt();
            JsonObject info = new JsonObject();
            info.addProperty("userNo", hostId);
            info.addProperty("isFocus", l.followsOf(user).contains(hostId));
            JsonArray ranking = new JsonArray();
            List<Map.Entry<String, Integer>> costs = new ArrayList<>(l.spentIn(call.body().get("openId").getAsInt()).entrySet());
            costs.sort((a, b) -> b.getValue() - a.getValue());
            for (Map.Entry<String, Integer> e : costs) {
                JsonObject r = new JsonObject();
                r.addProperty("userAccount", e.getKey());
                r.addProperty("totalCost", e.getValue());
                ranking.add(r);
            }
            info.add("roomCostRanking", ranking);
            return info;
        });
        // following a host, or no longer following one already followed
        s.route("Live/FocusHost", call -> {
            Set<Integer> mine = l.followsOf(st.userOf(call));
            int hostId = call.context.getAsInt();
            if (!st.users.containsKey(hostId)) {
                throw new Fault(1, "主播不存在");
            }
            if (!mine.remove(hostId)) {
                mine.add(hostId);
            }
            return true;
        });
        s.route("Live/GetMyCollectionHostList", call -> {
            JsonArray rows = new JsonArray();
            for (int hostNo : l.followsOf(st.userOf(call))) {
                JsonObject host = st.users.get(hostNo);
                JsonObject row = new JsonObject();
                row.addProperty("hostNo", hostNo);
                for (String key : new String[]{"userAccount", "nickName", "headPicture"}) {
                    row.addProperty(key, Store.str(host, key));
                }
                row.addProperty("isFocus", true);
                rows.add(row);
            }
            if (call.pageInfo != null) {
                call.pageInfo.addProperty("dataCount", rows.size());
            }
            return PropertyRoutes.page(PropertyRoutes.newestFirst(rows), call.pageInfo);
        });
        s.route("Pay/BuyGoods", call -> {
            l.buy(st.userOf(call), call.body(), false);
            return true;
        });
        // a blind box: its price is spent in the room, and the gift it holds goes to the buyer's backpack
        s.route("Pay/BuyBox", call -> {
            JsonObject user = st.userOf(call);
            l.buy(user, call.body(), true);
            List<JsonObject> inside = new ArrayList<>();
            for (JsonElement g : BackendServer.data("virtualgoods").getAsJsonArray()) {
                JsonObject o = g.getAsJsonObject();
                if (o.get("virtualGoodType").getAsInt() == 5 && o.get("funcType").getAsInt() != 8) {
                    inside.add(o);
                }
            }
            JsonObject won = inside.get(l.random.nextInt(inside.size())).deepCopy();
            won.addProperty("boxNo", l.keep(user, won.get("sysNo").getAsInt()));
            return won;
        });
        s.route("Pay/GetMyBackPack", call -> {
            int userNo = st.userOf(call).get("sysNo").getAsInt();
            JsonArray rows = new JsonArray();
            for (JsonObject b : l.boxes) {
                if (b.get("userNo").getAsInt() == userNo) {
                    JsonObject row = l.gift(b.get("goodsNo").getAsInt(), false).deepCopy();
                    row.add("boxNo", b.get("boxNo"));
                    rows.add(row);
                }
            }
            return rows;
        });
        // a gift from the backpack sent in a room: no gold, it counts in the room's ranking
        s.route("Pay/ExpenseBox", call -> {
            JsonObject user = st.userOf(call);
            JsonObject box = null;
            for (JsonObject b : l.boxes) {
                if (b.get("boxNo").getAsInt() == call.body().get("boxId").getAsInt()
                        && b.get("userNo").getAsInt() == user.get("sysNo").getAsInt()) {
                    box = b;
                }
            }
            if (box == null || !l.boxes.remove(box)) {
                throw new Fault(1, "该礼物不存在");
            }
            l.spend(user, call.body().get("openId").getAsInt(), l.gift(box.get("goodsNo").getAsInt(), false));
            return true;
        });
    }

    /** A gift (or a blind box) bought with gold and given in the room bData names; refused when the gold is short. */
    private void buy(JsonObject user, JsonObject body, boolean blindBox) throws Fault {
        JsonObject gift = gift(body.get("goodsId").getAsInt(), blindBox);
        PropertyRoutes.spendGold(user, blindBox ? 8 : 7, gift.get("sysNo").getAsInt(), gift.get("virtualGoodName").getAsString(), 1,
                gift.get("goldPrice").getAsInt());
        spend(user, roomOf(body), gift);
    }

    /** The room (openId) a gift is bought for: bData is BuyGiftBean's JSON, whose fields start in upper case. */
    private static int roomOf(JsonObject body) {
        JsonObject b = JsonParser.parseString(Store.str(body, "bData")).getAsJsonObject();
        return b.has("OpenId") ? b.get("OpenId").getAsInt() : b.get("openId").getAsInt();
    }

    private Set<Integer> followsOf(JsonObject user) {
        return follows.computeIfAbsent(user.get("sysNo").getAsInt(), k -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    private Map<String, Integer> spentIn(int openId) {
        return spent.computeIfAbsent(openId, k -> new ConcurrentHashMap<>());
    }

    /** Gold given in a room counts in its ranking and in the giver's live total (which the viewer's level is read from). */
    private void spend(JsonObject user, int openId, JsonObject gift) {
        spentIn(openId).merge(Store.str(user, "userAccount"), gift.get("goldPrice").getAsInt(), Integer::sum);
        user.addProperty("liveTotal", (user.has("liveTotal") ? user.get("liveTotal").getAsInt() : 0) + gift.get("goldPrice").getAsInt());
    }

    /** A live-room gift of the reference data (a blind box or not), else refused. */
    private JsonObject gift(int goodsNo, boolean blindBox) throws Fault {
        for (JsonElement g : BackendServer.data("virtualgoods").getAsJsonArray()) {
            JsonObject o = g.getAsJsonObject();
            if (o.get("sysNo").getAsInt() == goodsNo && o.get("virtualGoodType").getAsInt() == 5
                    && (o.get("funcType").getAsInt() == 8) == blindBox) {
                return o;
            }
        }
        throw new Fault(1, "该礼物不存在");
    }

    private synchronized int keep(JsonObject user, int goodsNo) {
        JsonObject b = new JsonObject();
        b.addProperty("boxNo", ++nextNo);
        b.add("userNo", user.get("sysNo"));
        b.addProperty("goodsNo", goodsNo);
        boxes.add(b);
        return nextNo;
    }

    /** A host opens a room (in the live-room service): its IM group id is the room id. */
    public synchronized JsonObject open(JsonObject host, String title, String cover) {
        JsonObject room = new JsonObject();
        int openId = ++nextNo;
        room.add("userId", host.get("userAccount"));
        room.addProperty("groupId", "live_" + Store.str(host, "userAccount") + "_" + openId);
        room.add("nickname", host.get("nickName"));
        room.add("avatar", host.get("headPicture"));
        room.addProperty("title", title);
        room.addProperty("frontCover", cover);
        room.addProperty("createTime", String.valueOf(System.currentTimeMillis() / 1000));
        room.addProperty("viewerCount", 0);
        room.addProperty("likeCount", 0);
        room.addProperty("livePlay", true);
        room.add("hostId", host.get("sysNo"));
        room.addProperty("openId", openId);
        rooms.put(room.get("groupId").getAsString(), room);
        viewers.put(room.get("groupId").getAsString(), Collections.synchronizedSet(new LinkedHashSet<>()));
        return room;
    }

    /** The host closes the room; a recorded one stays as a replay. */
    public void close(String groupId, boolean recorded) {
        JsonObject room = rooms.remove(groupId);
        viewers.remove(groupId);
        if (room != null && recorded) {
            JsonObject replay = room.deepCopy();
            replay.addProperty("livePlay", false);
            replay.addProperty("fileId", "replay_" + room.get("openId").getAsInt());
            replay.addProperty("playUrl", streamBase + "replay_" + room.get("openId").getAsInt() + ".mp4");
            replay.addProperty("hlsPlayUrl", "");
            replays.add(replay);
        }
    }

    /** The host deletes the replay of a recorded room. */
    public void deleteReplay(String groupId) {
        replays.removeIf(r -> r.get("groupId").getAsString().equals(groupId));
    }

    /** Who watches a room now (their IM user ids). */
    public List<String> viewers(String groupId) {
        Set<String> v = viewers.get(groupId);
        return v == null ? Collections.emptyList() : new ArrayList<>(v);
    }

    /** A room as the audience sees it, with its viewers counted now. */
    private JsonObject withViewers(JsonObject room) {
        JsonObject r = room.deepCopy();
        if (r.get("livePlay").getAsBoolean()) {
            r.addProperty("viewerCount", viewers(r.get("groupId").getAsString()).size());
        }
        return r;
    }

    /**
     * GET list: the open rooms, newest first, then the replays; GET room?id=G: one open room (404 when closed);
     * POST enter / exit {groupId, userId}: a viewer comes or goes.
     */
    private void service(HttpExchange ex) throws IOException {
        String what = ex.getRequestURI().getPath().substring("/liveroom/".length());
        String query = ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery();
        JsonElement answer = null;
        if (what.equals("list")) {
            JsonArray list = new JsonArray();
            List<JsonObject> open;
            synchronized (rooms) {
                open = new ArrayList<>(rooms.values());
            }
            Collections.reverse(open);
            open.forEach(r -> list.add(withViewers(r)));
            replays.forEach(r -> list.add(withViewers(r)));
            answer = list;
        } else if (what.equals("room") && query.startsWith("id=")) {
            JsonObject room = rooms.get(query.substring(3));
            answer = room == null ? null : withViewers(room);
        } else if (what.equals("enter") || what.equals("exit")) {
            JsonObject b = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            Set<String> v = viewers.get(Store.str(b, "groupId"));
            if (v != null) {
                if (what.equals("enter")) {
                    v.add(Store.str(b, "userId"));
                } else {
                    v.remove(Store.str(b, "userId"));
                }
                answer = new JsonObject();
            }
        }
        byte[] bytes = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        BackendServer.send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8", bytes);
    }
}
