// Part of the backend stand-in (stubs/server): job posts (LeaderOffer) as workers find them — the lists
// with their filters and paging, a post's detail, a worker taking or declining a post and the poster's
// feedback figures.
//
// A post in Store.offers is a JsonObject with the fields of LeaderOffer/PublishV2's body (PostRecruEntity):
//   projectNo, userNo (the poster's user sysNo), leaderNo, title, typeWorkNo, parentTypeWorkNo, provinceCode,
//   areaSortCode (e.g. "510104"), address, liveType, settleType (0 日结, 1 月结, 2 其它), peopleNumberRange,
//   price (0 面议), priceUnit, workAgeRange ("不限", "1-3年", "10年以上"...), scale, scaleUnit, startTime (ms),
//   phone, remark, resources ([{key}])
// and: offerSysNo (its number), offerStatus (2 normal, 4 urgent, 1 closed: left out of the lists),
// auditStatus (0 passed: only those are listed), publishDate (ms), projectName (optional).
// The poster's own fields (userAccount, leaderNickName, realName, sex, leaderHeadPicture, isCert) and
// typeWorkName are read off the user and the work types when a post is answered.
// What workers did is kept in the post itself: "agrees" [{workerNo, userNo, contactType (1 message,
// 2 call), time}] (one a worker, by LeaderOffer/Agree: Worker/GetMyAgreeProject lists a worker's taken
// posts from it) and "rejects" [{workerNo, userNo, backContext, time}] (LeaderOffer/Reject); a worker's
// later answer replaces the earlier one. Neither goes out in the answers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.BackendServer.Call;
import server.BackendServer.Fault;

class OfferRoutes {
    private static final Pattern YEARS = Pattern.compile("(\\d+)");

    private final Store st;
    /** Work type names by number, from the reference data. */
    private final Map<Integer, JsonElement> typeNames = new LinkedHashMap<>();

    private OfferRoutes(Store st) {
        this.st = st;
        for (JsonElement t : BackendServer.data("basis").getAsJsonObject().getAsJsonArray("typeWorks")) {
            typeNames.put(num(t.getAsJsonObject(), "sysNo"), t.getAsJsonObject().get("typeWorkName"));
        }
    }

    static void register(BackendServer s) {
        OfferRoutes r = new OfferRoutes(s.store);
        s.route("LeaderOffer/GetList", call -> r.list(call, false));
        s.route("LeaderOffer/GetListByMultiWokrType", call -> r.list(call, true));
        s.route("LeaderOffer/GetDetail", call -> {
            r.st.userOf(call);
            return r.answer(r.post(call));
        });
        s.route("LeaderOffer/Agree", call -> r.respond(call, "agrees"));
        s.route("LeaderOffer/Reject", call -> r.respond(call, "rejects"));
        s.route("LeaderOffer/GetOfferFeedBackDetailInfo", call -> r.feedback(call));
    }

    /** Open posts matching the request's filters, newest first, one page of them. */
    private Object list(Call call, boolean multiType) throws BackendServer.Unauthorized {
        st.userOf(call);
        JsonObject q = call.body();
        List<Predicate<JsonObject>> rules = new ArrayList<>();
        rules.add(p -> num(p, "offerStatus") != 1 && num(p, "auditStatus") == 0);
        String area = Store.str(q, "areaSortCode");
        if (!area.isEmpty()) {
            rules.add(p -> Store.str(p, "areaSortCode").startsWith(area));
        }
        if (q.has("typeWorkNo")) {
            int type = q.get("typeWorkNo").getAsInt();
            rules.add(p -> num(p, "typeWorkNo") == type || num(p, "parentTypeWorkNo") == type);
        }
        if (multiType && q.has("parentTypeWorkNos") && q.get("parentTypeWorkNos").isJsonArray()) {
            JsonArray groups = q.getAsJsonArray("parentTypeWorkNos");
            rules.add(p -> groups.contains(p.get("parentTypeWorkNo")));
        }
        String age = Store.str(q, "workAgeRange");
        if (!age.isEmpty()) {
            // "N年以上": posts asking for N years or more
            int least = years(age);
            rules.add(p -> years(Store.str(p, "workAgeRange")) >= least);
        }
        if (q.has("settleType")) {
            int settle = q.get("settleType").getAsInt();
            rules.add(p -> num(p, "settleType") == settle);
        }
        if (q.has("leaderOfferSysNo")) {
            // the posts like one being read: the same work type group, the post itself left out
            JsonObject shown = find(q.get("leaderOfferSysNo").getAsInt());
            rules.add(p -> shown == null || p != shown && num(p, "parentTypeWorkNo") == num(shown, "parentTypeWorkNo"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (int i = st.offers.size() - 1; i >= 0; i--) {
            JsonObject p = st.offers.get(i);
            if (rules.stream().allMatch(rule -> rule.test(p))) {
                found.add(p);
            }
        }
        JsonObject page = q.has("pageInfo") && q.get("pageInfo").isJsonObject() ? q.getAsJsonObject("pageInfo") : call.pageInfo;
        int index = page == null ? 1 : Math.max(1, num(page, "pageIndex"));
        int size = page == null || num(page, "pageSize") <= 0 ? 20 : num(page, "pageSize");
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) {
            out.add(answer(found.get(i)));
        }
        if (page != null) {
            page.addProperty("dataCount", found.size());
        }
        return out;
    }

    /** A worker takes (agrees) or declines (rejects) a post; the worker's earlier answer goes. */
    private Object respond(Call call, String kind) throws Fault, BackendServer.Unauthorized {
        JsonObject user = st.userOf(call);
        JsonObject post = find(call.body().has("offerNo") ? call.body().get("offerNo").getAsInt() : 0);
        if (post == null) {
            throw new Fault(1, "招工信息不存在");
        }
        JsonObject worker = user.has("workerInfo") && user.get("workerInfo").isJsonObject() ? user.getAsJsonObject("workerInfo") : null;
        if (worker == null) {
            throw new Fault(1, "请先添加工人角色");
        }
        if (num(post, "userNo") == num(user, "sysNo")) {
            throw new Fault(1, "不能与自己聊天或打电话！");
        }
        if (num(post, "offerStatus") == 1) {
            throw new Fault(1, "该招工已招满");
        }
        boolean agree = kind.equals("agrees");
        if (!agree && call.str("backContext").isEmpty()) {
            throw new Fault(1, "请选择不去的理由");
        }
        int workerNo = num(worker, "sysNo");
        for (String k : new String[]{"agrees", "rejects"}) {
            JsonArray old = answers(post, k);
            for (int i = old.size() - 1; i >= 0; i--) {
                if (num(old.get(i).getAsJsonObject(), "workerNo") == workerNo) {
                    old.remove(i);
                }
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("workerNo", workerNo);
        a.add("userNo", user.get("sysNo"));
        if (agree) {
            a.addProperty("contactType", call.body().has("contactType") ? call.body().get("contactType").getAsInt() : 0);
        } else {
            a.addProperty("backContext", call.str("backContext"));
        }
        a.addProperty("time", System.currentTimeMillis());
        answers(post, kind).add(a);
        return true;
    }

    /** The poster's figures: workers who answered, took, declined, and the declines by reason. */
    private Object feedback(Call call) throws Fault, BackendServer.Unauthorized {
        JsonObject user = st.userOf(call);
        JsonObject post = post(call);
        if (num(post, "userNo") != num(user, "sysNo")) {
            throw new Fault(1, "只能查看自己发布的招工");
        }
        JsonArray agrees = answers(post, "agrees");
        JsonArray rejects = answers(post, "rejects");
        Map<String, Integer> reasons = new LinkedHashMap<>();
        for (JsonElement e : rejects) {
            reasons.merge(Store.str(e.getAsJsonObject(), "backContext"), 1, Integer::sum);
        }
        JsonObject f = new JsonObject();
        f.addProperty("count", agrees.size() + rejects.size());
        f.addProperty("agreeCount", agrees.size());
        f.addProperty("regectCount", rejects.size());
        f.add("regectDetailCount", BackendServer.GSON.toJsonTree(reasons));
        return f;
    }

    private JsonObject post(Call call) throws Fault {
        JsonObject post = call.context != null && call.context.isJsonPrimitive() ? find(call.context.getAsInt()) : null;
        if (post == null) {
            throw new Fault(1, "招工信息不存在");
        }
        return post;
    }

    JsonObject find(int offerSysNo) {
        for (JsonObject p : st.offers) {
            if (num(p, "offerSysNo") == offerSysNo) {
                return p;
            }
        }
        return null;
    }

    /** A post as the lists and the detail read it (WorkEntity, WorkInfoDeatailEntity): with its poster, without who answered. */
    private JsonObject answer(JsonObject post) {
        JsonObject a = post.deepCopy();
        a.remove("agrees");
        a.remove("rejects");
        JsonObject poster = st.users.get(num(post, "userNo"));
        if (poster != null) {
            a.add("userAccount", poster.get("userAccount"));
            a.add("leaderNickName", poster.get("nickName"));
            a.add("realName", poster.get("realName"));
            a.add("sex", poster.get("sex"));
            a.add("leaderHeadPicture", poster.get("headPicture"));
            a.add("isCert", poster.get("isCert"));
        }
        if (!a.has("typeWorkName")) {
            a.add("typeWorkName", typeNames.get(num(post, "typeWorkNo")));
        }
        return a;
    }

    private static JsonArray answers(JsonObject post, String kind) {
        if (!post.has(kind) || !post.get(kind).isJsonArray()) {
            post.add(kind, new JsonArray());
        }
        return post.getAsJsonArray(kind);
    }

    /** The years a work-age text starts at ("3-5年" 3, "10年以上" 10); none (不限) is -1. */
    private static int years(String text) {
        Matcher m = YEARS.matcher(text);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }
}
