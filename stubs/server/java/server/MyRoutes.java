// Part of the backend stand-in (stubs/server): the My tab — profile columns, leader record, phone, password,
// real-name check, wanted trades, certificates, account cancellation.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.BackendServer.Call;
import server.BackendServer.Fault;

class MyRoutes {
    /** Weights and check characters of the 18-digit resident ID number (GB 11643). */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /** Columns the user may edit, of the user record and of the worker record. */
    static final List<String> USER_COLUMNS = Arrays.asList("nickName", "age", "sex", "ethnic", "areaSortCode", "headPicture", "remark");
    static final List<String> WORKER_COLUMNS = Arrays.asList("workAge", "jobState", "hopeAreaSortCode");
    private static final List<String> NUMBERS = Arrays.asList("age", "sex", "workAge");

    /** Certificates (WorkCertEntity), oldest first. */
    private final List<JsonObject> certificates = new CopyOnWriteArrayList<>();
    private int nextCertNo = 500;

    static void register(BackendServer s) {
        MyRoutes my = new MyRoutes();
        Store st = s.store;
        s.route("UserAccount/GetLeader", call -> {
            st.userOf(call);
            JsonObject user = call.context != null && call.context.isJsonPrimitive() ? st.users.get(call.context.getAsInt()) : null;
            if (user == null || !user.has("leaderInfo") || user.get("leaderInfo").isJsonNull()) {
                throw new Fault(1, "还未拥有该角色");
            }
            return user.get("leaderInfo");
        });
        s.route("UserAccount/UpdateLeader", call -> {
            setColumn(st.userOf(call), call, USER_COLUMNS);
            return true;
        });
        s.route("UserAccount/UpdatePhone", call -> {
            JsonObject user = st.userOf(call);
            String phone = call.str("phone");
            if (!call.str("oldPhone").equals(Store.str(user, "phone"))) {
                throw new Fault(1, "原手机号不匹配，请重新输入");
            }
            if (st.userByAccount(phone) != null) {
                throw new Fault(1, "手机号已被注册");
            }
            if (!st.checkCode(phone, call.str("code"))) {
                throw new Fault(1, "验证码错误！");
            }
            // the account keeps its name (the app's stored userAccount logs in again); the login takes the new phone too
            user.addProperty("phone", phone);
            return true;
        });
        s.route("UserAccount/UpdatePassWord", call -> {
            int no = st.userOf(call).get("sysNo").getAsInt();
            if (st.passwords.containsKey(no) && !call.str("oldPassWord").equals(st.passwords.get(no))) {
                throw new Fault(1, "旧密码输入错误");
            }
            if (call.str("newPassWord").isEmpty()) {
                throw new Fault(1, "请输入新密码");
            }
            st.passwords.put(no, call.str("newPassWord"));
            return true;
        });
        s.route("UserAccount/CancellationUser", call -> {
            JsonObject user = st.userOf(call);
            if (!call.str("phone").equals(Store.str(user, "phone"))) {
                throw new Fault(1, "手机号与当前账号不符");
            }
            if (!st.checkCode(call.str("phone"), call.str("code"))) {
                throw new Fault(1, "验证码错误！");
            }
            int no = user.get("sysNo").getAsInt();
            st.users.remove(no);
            st.passwords.remove(no);
            st.tokens.values().removeIf(v -> v == no);
            my.certificates.removeIf(c -> c.get("userNo").getAsInt() == no);
            return true;
        });
        // a leader with a recruitment still open can't leave the role
        s.route("General/CanSwitchRole", call -> {
            JsonObject user = st.userOf(call);
            JsonElement leader = user.has("leaderInfo") && user.get("leaderInfo").isJsonObject() ? user.getAsJsonObject("leaderInfo").get("sysNo") : null;
            for (JsonObject offer : st.offers) {
                if (offer.has("leaderNo") && offer.get("leaderNo").equals(leader)
                        && !(offer.has("offerStatus") && offer.get("offerStatus").getAsInt() == 1)) {
                    return false;
                }
            }
            return true;
        });
        s.route("General/VerifyIdCard", call -> {
            JsonObject user = st.userOf(call);
            String id = call.str("idNum").toUpperCase();
            if (call.str("name").isEmpty() || !validId(id)) {
                return false;
            }
            user.addProperty("realName", call.str("name"));
            user.addProperty("idNumber", id);
            user.addProperty("isCert", true);
            return true;
        });
        s.route("Worker/UpdateWorkerType", call -> {
            JsonObject user = st.userOf(call);
            JsonElement picked = call.body().get("typeWorks");
            if (picked == null || !picked.isJsonArray() || picked.getAsJsonArray().size() == 0) {
                throw new Fault(1, "至少选一个工种");
            }
            JsonArray types = new JsonArray();
            for (JsonElement e : picked.getAsJsonArray()) {
                JsonObject t = new JsonObject();
                t.add("sysNo", e.getAsJsonObject().get("typeWorkId"));
                t.add("userNo", user.get("sysNo"));
                for (String key : new String[]{"typeWorkId", "typeWorkName", "typeWorkGroupNo"}) {
                    t.add(key, e.getAsJsonObject().get(key));
                }
                types.add(t);
            }
            user.getAsJsonObject("workerInfo").add("workerTypes", types);
            return true;
        });
        s.route("Certificate/GetListByUser", call -> {
            st.userOf(call);
            int no = call.context.getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject c : my.certificates) {
                if (c.get("userNo").getAsInt() == no) {
                    list.add(c);
                }
            }
            return list;
        });
        s.route("Certificate/SaveCertificate", call -> {
            JsonObject user = st.userOf(call);
            JsonObject b = call.body();
            if (call.str("certificateName").isEmpty() || call.str("picture").isEmpty()) {
                throw new Fault(1, "请填写证书名称并上传证件照");
            }
            JsonObject cert = b.has("sysNo") && b.get("sysNo").getAsInt() != 0 ? my.owned(user, b.get("sysNo").getAsInt()) : null;
            if (cert == null) {
                cert = new JsonObject();
                cert.addProperty("sysNo", my.newCertNo());
                cert.add("userNo", user.get("sysNo"));
                my.certificates.add(cert);
            }
            for (String key : new String[]{"certificateName", "useTime", "certificateCode", "typeWorkeNo", "typeWorkeName", "picture"}) {
                cert.add(key, b.get(key));
            }
            return cert.get("sysNo");
        });
        s.route("Certificate/DeleteCertificate", call -> {
            my.certificates.remove(my.owned(st.userOf(call), call.context.getAsInt()));
            return true;
        });
    }

    private synchronized int newCertNo() {
        return ++nextCertNo;
    }

    private JsonObject owned(JsonObject user, int certNo) throws Fault {
        for (JsonObject c : certificates) {
            if (c.get("sysNo").getAsInt() == certNo && c.get("userNo").getAsInt() == user.get("sysNo").getAsInt()) {
                return c;
            }
        }
        throw new Fault(1, "证书不存在");
    }

    /** An 18-character ID number: 17 digits, a birth date, and the check character they give. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dX]") || !id.substring(6, 14).matches("(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK.charAt(sum % 11) == id.charAt(17);
    }

    /** One column of a profile record set from an UpdateWork/UpdateLeader body, if the record has that column to edit. */
    static void setColumn(JsonObject row, Call call, List<String> columns) throws Fault {
        String column = call.str("column");
        JsonElement value = call.body().get("value");
        if (!columns.contains(column)) {
            throw new Fault(1, "不能修改该项");
        }
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
            throw new Fault(1, "数据不能为空");
        }
        if (NUMBERS.contains(column)) {
            value = new JsonPrimitive(value.getAsInt());
        } else if (column.equals("jobState")) {
            value = new JsonPrimitive(value.getAsBoolean());
        }
        row.add(column, value);
    }
}
