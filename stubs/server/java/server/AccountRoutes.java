// Part of the backend stand-in (stubs/server): accounts — verification codes, logins, registration,
// password reset, profiles and roles. Users are kept in the shape the app reads (UserInfoEntity).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import server.BackendServer.Call;
import server.BackendServer.Fault;
import server.BackendServer.Reply;

class AccountRoutes {
    static final int WORKER = 1;
    static final int LEADER = 2;

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("General/SMSSendVerification", call -> st.sendCode(call.str("phone")) != null);
        s.route("UserAccount/CheckPhone", call -> st.userByAccount(phoneOf(call)) == null);
        s.route("General/GetIMSign", call -> {
            JsonObject user = st.userOf(call);
            return Integer.toHexString(("im" + user.get("sysNo").getAsInt() + user.get("token").getAsString()).hashCode());
        });
        // another user's profile as others see it
        s.route("UserAccount/GetUserInfoByUserAccount", call -> {
            JsonObject user = call.context == null ? null : st.userByAccount(call.context.getAsString());
            if (user == null) {
                throw new Fault(404, "未找到该用户信息");
            }
            JsonObject shown = user.deepCopy();
            shown.remove("token");
            shown.add("userLables", ChatRoutes.userLables(user, st.users.get(st.tokens.getOrDefault(call.token == null ? "" : call.token, 0))));
            return shown;
        });
        s.route("General/GetRoles", call -> {
            JsonObject user = call.context != null && call.context.isJsonPrimitive() ? st.users.get(call.context.getAsInt()) : null;
            JsonArray roles = new JsonArray();
            roles.add(role(WORKER, "工人", user != null && user.has("workerInfo") && !user.get("workerInfo").isJsonNull()));
            roles.add(role(LEADER, "班组长", user != null && user.has("leaderInfo") && !user.get("leaderInfo").isJsonNull()));
            return roles;
        });
        s.route("UserAccount/PassWordLogin", call -> {
            JsonObject user = st.userByAccount(call.str("userAccount"));
            int no = user == null ? 0 : user.get("sysNo").getAsInt();
            // a user without a password is logged in again silently, on the device that last logged in by code
            boolean silent = !st.passwords.containsKey(no) && call.str("isAuto").equals("true") && call.str("password").isEmpty()
                    && call.str("deviceId").equals(st.codeDevices.get(no));
            if (user == null || !silent && !call.str("password").equals(st.passwords.get(no))) {
                throw new Fault(1, "账户或密码错误");
            }
            return withPassword(st.login(user), st);
        });
        s.route("UserAccount/SMSLogin", call -> {
            String phone = call.str("phone");
            if (!st.checkCode(phone, call.str("code"))) {
                throw new Fault(1, "验证码错误！");
            }
            JsonObject user = st.userByAccount(phone);
            if (user != null) {
                st.codeDevices.put(user.get("sysNo").getAsInt(), call.str("deviceId"));
                return withPassword(st.login(user), st);
            }
            // a new phone: the app asks for a role, then registers with this one-time token
            String temp = UUID.randomUUID().toString();
            st.registTokens.put(temp, phone);
            JsonObject msg = new JsonObject();
            msg.addProperty("phone", phone);
            msg.addProperty("tempToken", temp);
            return new Reply(null, msg.toString());
        });
        s.route("UserAccount/FastRegisterV2", call -> {
            String phone = st.registTokens.remove(call.str("registToken"));
            if (phone == null || !phone.equals(call.str("phone")) || st.userByAccount(phone) != null) {
                throw new Fault(1, "注册失败，请稍后重试");
            }
            JsonObject user = st.newUser(phone, call.body().get("roleNo").getAsInt());
            if (user.get("roleNo").getAsInt() == WORKER) {
                user.add("workerInfo", workerInfo(user, call.body().get("typeWorks")));
            }
            st.codeDevices.put(user.get("sysNo").getAsInt(), call.str("deviceId"));
            return withPassword(st.login(user), st);
        });
        s.route("UserAccount/ForgetPassWord", call -> {
            JsonObject user = st.userByAccount(call.str("phone"));
            if (user == null || !st.checkCode(call.str("phone"), call.str("code"))) {
                throw new Fault(1, user == null ? "手机号未注册" : "验证码错误！");
            }
            String verify = UUID.randomUUID().toString();
            st.registTokens.put(verify, call.str("phone"));
            JsonObject r = new JsonObject();
            r.add("userNo", user.get("sysNo"));
            r.addProperty("verifyInfo", verify);
            return r;
        });
        s.route("UserAccount/ForgetUpdatePassWord", call -> {
            String phone = st.registTokens.remove(call.str("verifyInfo"));
            JsonObject user = phone == null ? null : st.userByAccount(phone);
            if (user == null || user.get("sysNo").getAsInt() != call.body().get("userNo").getAsInt()) {
                throw new Fault(1, "验证已失效，请重新获取验证码");
            }
            st.passwords.put(user.get("sysNo").getAsInt(), call.str("newPassWord"));
            return true;
        });
        s.route("UserAccount/UpdateWork", call -> {
            // tableType 1 is the worker record, anything else the user itself
            JsonObject user = st.userOf(call);
            boolean worker = call.body().has("tableType") && call.body().get("tableType").getAsInt() == 1;
            MyRoutes.setColumn(worker ? owned(user, "workerInfo").getAsJsonObject("workerInfo") : user, call, worker ? MyRoutes.WORKER_COLUMNS : MyRoutes.USER_COLUMNS);
            return true;
        });
        s.route("UserAccount/RegisterWorker", call -> register(st, call, WORKER));
        s.route("UserAccount/RegisterLeader", call -> register(st, call, LEADER));
        s.route("UserAccount/SwitchRoleToAddWorker", call -> {
            JsonObject user = st.userOf(call);
            JsonObject info = workerInfo(user, call.body().get("workerTypes"));
            info.add("hopeAreaSortCode", call.body().get("hopeAreaSortCode"));
            info.add("workAge", call.body().get("workAge"));
            user.add("workerInfo", info);
            return switchTo(st, user, WORKER);
        });
        s.route("UserAccount/SwitchRoleToChangeWorker", call -> switchTo(st, owned(st.userOf(call), "workerInfo"), WORKER));
        s.route("UserAccount/SwitchRoleToChangeLeader", call -> switchTo(st, owned(st.userOf(call), "leaderInfo"), LEADER));
        s.route("UserAccount/SwitchRoleToLeader", call -> {
            JsonObject user = st.userOf(call);
            JsonObject card = call.body().has("cardModel") && call.body().get("cardModel").isJsonObject() ? call.body().getAsJsonObject("cardModel") : null;
            if (card != null) {
                certify(user, card);
            } else if (!user.get("isCert").getAsBoolean()) {
                throw new Fault(1, "请先实名认证");
            }
            user.add("leaderInfo", leaderInfo(user));
            return switchTo(st, user, LEADER);
        });
    }

    private static String phoneOf(Call call) {
        return call.context != null && call.context.isJsonPrimitive() ? call.context.getAsString() : call.str("phone");
    }

    private static JsonObject role(int no, String name, boolean use) {
        JsonObject r = new JsonObject();
        r.addProperty("sysNo", no);
        r.addProperty("roleName", name);
        r.addProperty("isUse", use);
        return r;
    }

    static JsonObject workerInfo(JsonObject user, JsonElement types) {
        JsonObject w = new JsonObject();
        w.add("sysNo", user.get("sysNo"));
        w.add("userNo", user.get("sysNo"));
        w.addProperty("jobState", false);
        w.add("workerTypes", types == null || !types.isJsonArray() ? new JsonArray() : types);
        return w;
    }

    static JsonObject leaderInfo(JsonObject user) {
        JsonObject l = new JsonObject();
        l.add("sysNo", user.get("sysNo"));
        l.add("userNo", user.get("sysNo"));
        return l;
    }

    private static void certify(JsonObject user, JsonObject card) throws Fault {
        if (Store.str(card, "realName").isEmpty() || Store.str(card, "idNumber").isEmpty()) {
            throw new Fault(1, "请填写真实姓名和身份证号");
        }
        user.add("realName", card.get("realName"));
        user.add("idNumber", card.get("idNumber"));
        user.addProperty("isCert", true);
    }

    private static JsonObject owned(JsonObject user, String info) throws Fault {
        if (!user.has(info) || user.get(info).isJsonNull()) {
            throw new Fault(1, "还未拥有该角色");
        }
        return user;
    }

    private static JsonObject switchTo(Store st, JsonObject user, int roleNo) {
        user.addProperty("roleNo", roleNo);
        return withPassword(user, st);
    }

    /** Completes the profile of the logged-in user; answers its counters (UserPropertyBean). */
    private static Object register(Store st, Call call, int roleNo) throws Fault, BackendServer.Unauthorized {
        JsonObject user = st.userOf(call);
        JsonObject b = call.body();
        if (b.has("smsInfo") && b.get("smsInfo").isJsonObject()) {
            JsonObject sms = b.getAsJsonObject("smsInfo");
            if (!st.checkCode(Store.str(sms, "phone"), Store.str(sms, "code"))) {
                throw new Fault(1, "验证码错误！");
            }
            user.add("phone", sms.get("phone"));
        }
        for (String key : new String[]{"nickName", "ethnic", "areaSortCode", "sex", "age"}) {
            if (b.has(key)) {
                user.add(key, b.get(key));
            }
        }
        if (roleNo == WORKER) {
            JsonObject info = user.has("workerInfo") && user.get("workerInfo").isJsonObject() ? user.getAsJsonObject("workerInfo") : workerInfo(user, null);
            info.add("workAge", b.get("workAge"));
            info.add("hopeAreaSortCode", b.get("hopeAreaSortCode"));
            user.add("workerInfo", info);
        } else if (b.has("cardModel") && b.get("cardModel").isJsonObject()) {
            certify(user, b.getAsJsonObject("cardModel"));
        }
        user.addProperty("isRegist", true);
        return user.get("userProperty");
    }

    /** The app keeps the password hash in its stored user for the silent re-login; without one it offers to set one. */
    private static JsonObject withPassword(JsonObject user, Store st) {
        JsonObject copy = user.deepCopy();
        copy.addProperty("userPassword", st.passwords.getOrDefault(user.get("sysNo").getAsInt(), ""));
        return copy;
    }
}
