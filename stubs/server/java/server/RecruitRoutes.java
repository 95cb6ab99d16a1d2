// Part of the backend stand-in (stubs/server): finding workers (Worker/*), recruitment posts a team leader
// publishes, edits and closes (LeaderOffer/PublishV2, CloseOffer, GetMyOfferList, GetOfferListByProjectNo) and
// the leader's projects (LeaderProject/*).
//
// A post in server.store.offers is kept in the shape OfferRoutes (the job lists) reads: the fields of
// PostRecruEntity, offerSysNo, offerStatus (2 open, 1 closed), auditStatus (0 passed: the operator's review is
// not here, so a post passes at once), auditFailRemark, publishDate, and here also projectName and endTime.
// The workers' answers are its "agrees"/"rejects" ([{workerNo, ...}], LeaderOffer/Agree and Reject); they don't
// go out: the leader's lists count them as feedBackCount and name the post's number sysNo as his entities read.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import server.BackendServer.Call;
import server.BackendServer.Fault;

class RecruitRoutes {
    private final Store st;
    /** The leaders' projects (MyProjectEntity.ProjectsBean without its offers), oldest first. */
    private final List<JsonObject> projects = new CopyOnWriteArrayList<>();
    private int nextOfferNo = 0;
    private int nextProjectNo = 0;

    private RecruitRoutes(Store st) {
        this.st = st;
    }

    static void register(BackendServer s) {
        RecruitRoutes r = new RecruitRoutes(s.store);
        s.route("Worker/GetWorks", r::works);
        s.route("Worker/GetWorkerDetail", call -> r.workerDetail(r.worker(call.context.getAsInt())));
        s.route("Worker/GetMyAgreeProject", r::agreed);
        s.route("LeaderOffer/PublishV2", r::publish);
        s.route("LeaderOffer/CloseOffer", r::close);
        s.route("LeaderOffer/GetMyOfferList", call -> {
            JsonObject user = s.store.userOf(call);
            return page(r.offersWhere(o -> intOf(o, "userNo") == user.get("sysNo").getAsInt()), call.body());
        });
        s.route("LeaderOffer/GetOfferListByProjectNo", call -> {
            int projectNo = call.context.getAsInt();
            return r.offersWhere(o -> intOf(o, "projectNo") == projectNo);
        });
        s.route("LeaderProject/Add", r::addProject);
        s.route("LeaderProject/GetListLeaderProject", call -> {
            s.store.userOf(call);
            return r.projectsOf(call.context.getAsInt());
        });
        s.route("LeaderProject/GetListLeaderProjectDetail", r::projectDetail);
        s.route("LeaderProject/Delete", r::deleteProject);
    }

    /** Registered workers, newest first, filtered as the filters ask (pageInfo inside the body). */
    private Object works(Call call) throws Fault, BackendServer.Unauthorized {
        st.userOf(call);
        JsonObject b = call.body();
        String area = Store.str(b, "hopeAreaSortCode");
        int type = b.has("typeWorkNo") ? b.get("typeWorkNo").getAsInt() : -1;
        int minAge = b.has("workAge") ? leadingInt(b.get("workAge").getAsString()) : 0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.users.values()) {
            JsonObject w = info(u, "workerInfo");
            if (w == null || !u.get("isRegist").getAsBoolean() || u.get("roleNo").getAsInt() != AccountRoutes.WORKER
                    || !Store.str(w, "hopeAreaSortCode").startsWith(area)
                    || (type != -1 && !hasType(w, type))
                    || intOf(w, "workAge") < minAge
                    || (b.has("isCert") && b.get("isCert").getAsBoolean() != u.get("isCert").getAsBoolean())) {
                continue;
            }
            JsonObject e = new JsonObject();
            e.add("sysNo", u.get("sysNo"));
            for (String key : new String[]{"nickName", "realName", "headPicture", "sex", "areaSortCode", "remark", "isCert"}) {
                e.add(key, u.get(key));
            }
            e.addProperty("age", u.has("age") && !u.get("age").isJsonNull() ? u.get("age").getAsString() : null);
            e.addProperty("workAge", w.has("workAge") && !w.get("workAge").isJsonNull() ? w.get("workAge").getAsString() : null);
            e.addProperty("typeWorkNames", typeNames(w));
            e.add("hopeAreaSortCode", w.get("hopeAreaSortCode"));
            e.add("jobState", w.get("jobState"));
            e.addProperty("isOnline", st.tokenOf(u.get("sysNo").getAsInt()) != null);
            out.add(e);
        }
        out.sort((x, y) -> y.get("sysNo").getAsInt() - x.get("sysNo").getAsInt());
        return page(out, b.has("pageInfo") ? b.getAsJsonObject("pageInfo") : new JsonObject());
    }

    private JsonObject worker(int no) throws Fault {
        JsonObject u = st.users.get(no);
        if (u == null || info(u, "workerInfo") == null) {
            throw new Fault(1, "工人不存在");
        }
        return u;
    }

    private Object workerDetail(JsonObject u) {
        JsonObject w = info(u, "workerInfo");
        JsonObject e = new JsonObject();
        for (String key : new String[]{"sysNo", "nickName", "realName", "userAccount", "phone", "age", "sex", "ethnic",
                "areaSortCode", "headPicture", "remark", "isCert"}) {
            e.add(key, u.get(key));
        }
        for (String key : new String[]{"workerTypes", "jobState", "hopeAreaSortCode", "workAge"}) {
            e.add(key, w.get(key));
        }
        e.addProperty("isOnline", st.tokenOf(u.get("sysNo").getAsInt()) != null);
        return e;
    }

    /** The offers the worker took (LeaderOffer/Agree), newest first. */
    private Object agreed(Call call) throws Fault, BackendServer.Unauthorized {
        JsonObject w = info(st.userOf(call), "workerInfo");
        if (w == null) {
            throw new Fault(1, "还未拥有该角色");
        }
        int no = w.get("sysNo").getAsInt();
        return offersWhere(o -> {
            for (JsonElement a : answers(o, "agrees")) {
                if (intOf(a.getAsJsonObject(), "workerNo") == no) {
                    return true;
                }
            }
            return false;
        });
    }

    private Object publish(Call call) throws Fault, BackendServer.Unauthorized {
        JsonObject user = st.userOf(call);
        JsonObject leader = leaderOf(user);
        JsonObject b = call.body();
        if (Store.str(b, "title").isEmpty() || Store.str(b, "areaSortCode").isEmpty() || intOf(b, "typeWorkNo") == 0
                || Store.str(b, "phone").length() != 11) {
            throw new Fault(1, "招聘信息不完整");
        }
        JsonObject offer;
        if (intOf(b, "sysNo") != 0) {
            offer = ownOffer(user, intOf(b, "sysNo"));
        } else {
            offer = new JsonObject();
            offer.addProperty("offerSysNo", newOfferNo());
            st.offers.add(offer);
        }
        for (String key : new String[]{"title", "typeWorkNo", "parentTypeWorkNo", "provinceCode", "areaSortCode", "address",
                "liveType", "peopleNumberRange", "price", "priceUnit", "workAgeRange", "scale", "scaleUnit", "startTime",
                "phone", "settleType", "remark"}) {
            offer.add(key, b.get(key));
        }
        offer.add("resources", b.has("resources") && b.get("resources").isJsonArray() ? b.get("resources") : new JsonArray());
        int projectNo = intOf(b, "projectNo");
        JsonObject project = projectNo == 0 ? null : ownProject(user, projectNo);
        offer.addProperty("projectNo", projectNo);
        offer.addProperty("projectName", project == null ? "" : Store.str(project, "name"));
        offer.add("userNo", user.get("sysNo"));
        offer.add("leaderNo", leader.get("sysNo"));
        offer.addProperty("endTime", 0);
        offer.addProperty("offerStatus", 2);
        offer.addProperty("auditStatus", 0);
        offer.addProperty("auditFailRemark", "");
        offer.addProperty("publishDate", System.currentTimeMillis());
        return true;
    }

    private Object close(Call call) throws Fault, BackendServer.Unauthorized {
        JsonObject offer = ownOffer(st.userOf(call), intOf(call.body(), "offerNo"));
        offer.addProperty("offerStatus", 1);
        offer.addProperty("endTime", System.currentTimeMillis());
        return true;
    }

    private Object addProject(Call call) throws Fault, BackendServer.Unauthorized {
        JsonObject user = st.userOf(call);
        JsonObject leader = leaderOf(user);
        JsonObject b = call.body();
        if (Store.str(b, "name").isEmpty() || Store.str(b, "areaSortCode").isEmpty()) {
            throw new Fault(1, "项目信息不完整");
        }
        JsonObject p = new JsonObject();
        p.addProperty("sysNo", newProjectNo());
        p.add("leaderNo", leader.get("sysNo"));
        for (String key : new String[]{"name", "areaSortCode", "address", "liveType", "remark", "phone"}) {
            p.add(key, b.get(key));
        }
        JsonArray resources = new JsonArray();
        if (b.has("resources") && b.get("resources").isJsonArray()) {
            for (JsonElement r : b.getAsJsonArray("resources")) {
                JsonObject res = r.getAsJsonObject().deepCopy();
                res.addProperty("sysNo", resources.size() + 1);
                res.addProperty("dataStatus", 0);
                resources.add(res);
            }
        }
        p.add("resources", resources);
        projects.add(p);
        return p.get("sysNo").getAsInt();
    }

    /** The leader's projects each with its offers, and the leader's offers newest first (MyProjectEntity). */
    private Object projectDetail(Call call) throws BackendServer.Unauthorized {
        st.userOf(call);
        int leaderNo = call.context.getAsInt();
        JsonArray list = new JsonArray();
        for (JsonObject p : projectsWhere(leaderNo)) {
            JsonObject withOffers = p.deepCopy();
            int no = p.get("sysNo").getAsInt();
            withOffers.add("offers", BackendServer.GSON.toJsonTree(offersWhere(o -> intOf(o, "projectNo") == no)));
            list.add(withOffers);
        }
        JsonObject e = new JsonObject();
        e.add("projects", list);
        e.add("recentlyOffers", BackendServer.GSON.toJsonTree(offersWhere(o -> intOf(o, "leaderNo") == leaderNo)));
        return e;
    }

    /** Deletes an own project; its offers stay, no longer under a project. */
    private Object deleteProject(Call call) throws Fault, BackendServer.Unauthorized {
        JsonObject p = ownProject(st.userOf(call), call.context.getAsInt());
        projects.remove(p);
        for (JsonObject o : st.offers) {
            if (intOf(o, "projectNo") == p.get("sysNo").getAsInt()) {
                o.addProperty("projectNo", 0);
                o.addProperty("projectName", "");
            }
        }
        return true;
    }

    private List<JsonObject> projectsOf(int leaderNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : projectsWhere(leaderNo)) {
            JsonObject e = new JsonObject();
            for (String key : new String[]{"sysNo", "name", "liveType", "areaSortCode"}) {
                e.add(key, p.get(key));
            }
            out.add(e);
        }
        return out;
    }

    private List<JsonObject> projectsWhere(int leaderNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : projects) {
            if (p.get("leaderNo").getAsInt() == leaderNo) {
                out.add(p);
            }
        }
        return out;
    }

    private JsonObject ownProject(JsonObject user, int no) throws Fault {
        for (JsonObject p : projects) {
            if (p.get("sysNo").getAsInt() == no && p.get("leaderNo").getAsInt() == user.get("sysNo").getAsInt()) {
                return p;
            }
        }
        throw new Fault(1, "项目不存在");
    }

    private JsonObject ownOffer(JsonObject user, int no) throws Fault {
        for (JsonObject o : st.offers) {
            if (intOf(o, "offerSysNo") == no && intOf(o, "userNo") == user.get("sysNo").getAsInt()) {
                return o;
            }
        }
        throw new Fault(1, "招聘信息不存在");
    }

    /** Offers that match, newest first, as the leader's and the worker's entities read them. */
    private List<JsonObject> offersWhere(Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.offers) {
            if (match.test(o)) {
                JsonObject e = o.deepCopy();
                e.remove("agrees");
                e.remove("rejects");
                e.add("sysNo", o.get("offerSysNo"));
                e.add("projectSysNo", o.get("projectNo"));
                e.addProperty("typeWorkName", typeWorkName(intOf(o, "typeWorkNo")));
                e.addProperty("feedBackCount", answers(o, "agrees").size() + answers(o, "rejects").size());
                out.add(0, e);
            }
        }
        return out;
    }

    private static JsonArray answers(JsonObject offer, String kind) {
        return offer.has(kind) && offer.get(kind).isJsonArray() ? offer.getAsJsonArray(kind) : new JsonArray();
    }

    /** One page of a list, as a PageEntity (pageIndex from 1, pageSize) asks. */
    static List<JsonObject> page(List<JsonObject> all, JsonObject pageInfo) {
        int size = intOf(pageInfo, "pageSize") > 0 ? intOf(pageInfo, "pageSize") : 20;
        int from = Math.max(0, intOf(pageInfo, "pageIndex") - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private synchronized int newOfferNo() {
        int max = nextOfferNo;
        for (JsonObject o : st.offers) {
            max = Math.max(max, intOf(o, "offerSysNo"));
        }
        return nextOfferNo = max + 1;
    }

    private synchronized int newProjectNo() {
        return ++nextProjectNo;
    }

    private static JsonObject leaderOf(JsonObject user) throws Fault {
        JsonObject leader = info(user, "leaderInfo");
        if (leader == null) {
            throw new Fault(1, "请先切换为班组长");
        }
        return leader;
    }

    private static JsonObject info(JsonObject user, String key) {
        return user.has(key) && user.get(key).isJsonObject() ? user.getAsJsonObject(key) : null;
    }

    private static boolean hasType(JsonObject w, int type) {
        for (JsonElement t : w.getAsJsonArray("workerTypes")) {
            if (intOf(t.getAsJsonObject(), "typeWorkId") == type) {
                return true;
            }
        }
        return false;
    }

    private static String typeNames(JsonObject w) {
        List<String> names = new ArrayList<>();
        for (JsonElement t : w.getAsJsonArray("workerTypes")) {
            names.add(Store.str(t.getAsJsonObject(), "typeWorkName"));
        }
        return String.join(",", names);
    }

    private static String typeWorkName(int no) {
        for (JsonElement t : BackendServer.data("basis").getAsJsonObject().getAsJsonArray("typeWorks")) {
            if (t.getAsJsonObject().get("sysNo").getAsInt() == no) {
                return t.getAsJsonObject().get("typeWorkName").getAsString();
            }
        }
        return "";
    }

    private static int leadingInt(String s) {
        String digits = s.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }
}
