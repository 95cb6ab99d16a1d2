// Part of the backend stand-in (stubs/server): a user's property — gold (recharge orders paid through the
// payment's notify, spending), points earned by invitations and spent on goods, delivery addresses, the
// cash account of red-packet draws and withdrawals. Counters live in each user's userProperty; lists here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import server.BackendServer.Call;
import server.BackendServer.Fault;

public class PropertyRoutes {
    /** Points a user earns for each friend who signed up through the user's invitation. */
    static final int POINTS_PER_INVITE = 100;

    private final Store st;
    /** Recharge orders (RechargeResEntity plus userNo), by billNo, in the order they were made. */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final List<JsonObject> orderList = new CopyOnWriteArrayList<>();
    /** Delivery addresses (MySelfAddressEntity plus userNo). */
    private final List<JsonObject> addresses = new CopyOnWriteArrayList<>();
    /** Goods exchanged for points (ExchangeRecordsEntity plus userNo, goodsNo, receiveAddressNo). */
    final List<JsonObject> exchanges = new CopyOnWriteArrayList<>();
    /** Goods left in stock, by goods sysNo. */
    private final Map<Integer, Integer> stock = new ConcurrentHashMap<>();
    /** The cash account: draws won and withdrawals asked for (TixianListEntity plus userNo). */
    final List<JsonObject> cashLog = new CopyOnWriteArrayList<>();
    private int nextNo = 0;

    private PropertyRoutes(Store st) {
        this.st = st;
        for (JsonElement g : BackendServer.data("shopgoods").getAsJsonArray()) {
            stock.put(g.getAsJsonObject().get("sysNo").getAsInt(), g.getAsJsonObject().get("number").getAsInt());
        }
    }

    static void register(BackendServer s) {
        PropertyRoutes p = new PropertyRoutes(s.store);
        Store st = s.store;
        s.route("UserProperty/GetProperty", call -> p.property(st.userOf(call)));
        s.route("UserProperty/GetMyBillList", call -> {
            JsonObject user = st.userOf(call);
            return page(newestFirst(user.has("goldBills") ? user.getAsJsonArray("goldBills") : new JsonArray()), call.pageInfo);
        });
        s.route("UserProperty/GetMyRechargeBillList", call -> page(newestFirst(p.mine(p.orderList, st.userOf(call))), call.pageInfo));
        s.route("Pay/GetVirtualGoods", call -> BackendServer.data("virtualgoods"));
        // The returned order string has no sign or sign_type parameter and puts out_trade_no,
        // total_amount and subject at the top level, unlike the order string Alipay's app payment
        // takes, which carries them inside biz_content and is signed with the merchant's key. The
        // amount is payAmount in fen divided by 100.0, so 600 fen gives 6.0.
        s.route("Pay/AliPay", call -> {
            JsonObject order = p.order(st.userOf(call), call.body(), 1, "支付宝");
            return "app_id=luping&method=alipay.trade.app.pay&out_trade_no=" + order.get("billNo").getAsString()
                    + "&total_amount=" + order.get("payAmount").getAsInt() / 100.0 + "&subject=" + order.get("virtualGoodName").getAsString();
        });
        s.route("Pay/WeiXinPay", call -> {
            JsonObject order = p.order(st.userOf(call), call.body(), 2, "微信");
            JsonObject req = new JsonObject();
            req.addProperty("partnerid", "luping");
            req.add("prepayid", order.get("billNo"));
            req.addProperty("package", "Sign=WXPay");
            req.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This sign is the hex of the Java hash code of the order's JSON text. WeChat Pay's
            // app payment instead checks a signature computed over these parameters with the
            // merchant's key. In the same way, prepayid here is this stub's own billNo rather than
            // an id from WeChat's order service, and partnerid is a fixed text.
            req.addProperty("sign", Integer.toHexString(order.toString().hashCode()));
            return req;
        });
        // the payment platform tells the server that an order was paid: {out_trade_no, total_amount (fen)}
        s.route("Pay/Notify", call -> p.paid(call.str("out_trade_no"), call.body().has("total_amount") ? call.body().get("total_amount").getAsInt() : -1));
        s.route("RoadShop/GetGoodsList", call -> {
            JsonArray goods = new JsonArray();
            for (JsonElement g : BackendServer.data("shopgoods").getAsJsonArray()) {
                JsonObject o = g.getAsJsonObject();
                o.addProperty("number", p.stock.get(o.get("sysNo").getAsInt()));
                goods.add(o);
            }
            return page(goods, call.body());
        });
        s.route("RoadShop/GetExchangeGoodsList", call -> {
            JsonArray recent = new JsonArray();
            for (JsonElement e : newestFirst(p.exchanges)) {
                JsonObject user = st.users.get(e.getAsJsonObject().get("userNo").getAsInt());
                JsonObject line = new JsonObject();
                line.addProperty("goodsName", Store.str(user, "nickName") + " 兑换了 " + e.getAsJsonObject().get("goodsName").getAsString());
                recent.add(line);
                if (recent.size() == 20) {
                    break;
                }
            }
            return recent;
        });
        s.route("RoadShop/GetMyReceiveAddress", call -> newestFirst(p.mine(p.addresses, st.userOf(call))));
        s.route("RoadShop/SaveReceiveAddress", call -> p.saveAddress(st.userOf(call), call.body()));
        s.route("RoadShop/ExchangeGoods", call -> p.exchange(st.userOf(call), call.body()));
        s.route("RoadShop/GetMyExchangeGoods", call -> newestFirst(p.mine(p.exchanges, st.userOf(call))));
        s.route("RoadBill/Convert", call -> p.convert(st.userOf(call), call.body()));
        s.route("RoadBill/GetMyAmountLog", call -> page(newestFirst(p.mine(p.cashLog, st.userOf(call))), call.pageInfo));
        ActivityRoutes.register(s, p);
    }

    /** The user's counters, brought up to date: points from invitations less points spent, draws left. */
    JsonObject property(JsonObject user) {
        JsonObject prop = user.getAsJsonObject("userProperty");
        int invited = ActivityRoutes.invitees(st, user).size();
        int spent = 0;
        for (JsonObject e : mine(exchanges, user)) {
            spent += e.get("price").getAsInt();
        }
        prop.addProperty("integral", invited * POINTS_PER_INVITE - spent);
        prop.addProperty("inviteNumber", invited - num(prop, "raffles"));
        prop.addProperty("amount", num(prop, "amount"));
        prop.addProperty("totalAmount", num(prop, "totalAmount"));
        return prop;
    }

    /** A recharge order for the chosen gold package or custom amount; it stays unpaid until the payment's notify. */
    private JsonObject order(JsonObject user, JsonObject chosen, int payType, String payTypeStr) throws Fault {
        JsonObject goods = null;
        for (JsonElement g : BackendServer.data("virtualgoods").getAsJsonArray()) {
            JsonObject o = g.getAsJsonObject();
            if (chosen.has("sysNo") && o.get("sysNo").getAsInt() == chosen.get("sysNo").getAsInt() && o.get("virtualGoodType").getAsInt() == 1) {
                goods = o;
            }
        }
        if (goods == null) {
            throw new Fault(1, "充值项目不存在");
        }
        int count = 1;
        int gold = goods.get("goldPrice").getAsInt();
        if (goods.get("funcType").getAsInt() == 6) {
            count = chosen.has("count") ? chosen.get("count").getAsInt() : 0;
            int fen = count * goods.get("rmbPrice").getAsInt();
            if (fen < 600 || fen > 1000000) {
                throw new Fault(1, "请输入6-10000元之间金额");
            }
            gold = gold * count;
        } else if (goods.has("virtualRules") && goods.get("virtualRules").isJsonObject()) {
            gold = gold * goods.getAsJsonObject("virtualRules").get("goldDiscount").getAsInt() / 100;
        }
        JsonObject order = new JsonObject();
        order.addProperty("billNo", "R" + System.currentTimeMillis() + nextNo());
        order.add("userNo", user.get("sysNo"));
        order.add("virtualGoodNo", goods.get("sysNo"));
        order.add("virtualGoodName", goods.get("virtualGoodName"));
        order.addProperty("qty", count);
        order.addProperty("payType", payType);
        order.addProperty("payTypeStr", payTypeStr);
        order.addProperty("realAmount", goods.get("rmbPrice").getAsInt() * count);
        order.addProperty("payAmount", goods.get("rmbPrice").getAsInt() * count);
        order.addProperty("voucherAmount", 0);
        order.addProperty("gold", gold);
        order.addProperty("startDate", String.valueOf(System.currentTimeMillis()));
        order.addProperty("endDate", (String) null);
        order.addProperty("bType", 0);
        order.addProperty("bTypeStr", "充值金币");
        order.addProperty("payState", 0);
        order.addProperty("payStateStr", "创建订单成功");
        order.addProperty("remark", "");
        orders.put(order.get("billNo").getAsString(), order);
        orderList.add(order);
        return order;
    }

    /** The payment platform's notify: a paid order raises its user's gold once. */
    private synchronized boolean paid(String billNo, int fen) throws Fault {
        JsonObject order = orders.get(billNo);
        if (order == null || order.get("payAmount").getAsInt() != fen) {
            throw new Fault(1, "订单不存在");
        }
        if (order.get("payState").getAsInt() == 0) {
            order.addProperty("payState", 1);
            order.addProperty("payStateStr", "支付成功");
            order.addProperty("endDate", String.valueOf(System.currentTimeMillis()));
            JsonObject prop = st.users.get(order.get("userNo").getAsInt()).getAsJsonObject("userProperty");
            prop.addProperty("gold", num(prop, "gold") + order.get("gold").getAsInt());
            prop.addProperty("isFirst", false);
        }
        return true;
    }

    /**
     * Gold spent by a user (a gift in a live room...): refused when the balance is short, else taken and kept
     * as a bill of the consumption records (ConsumeResEntity; bType 7 a gift, 8 a blind box).
     */
    public static synchronized void spendGold(JsonObject user, int bType, int goodsNo, String goodsName, int qty, int gold) throws Fault {
        JsonObject prop = user.getAsJsonObject("userProperty");
        if (num(prop, "gold") < gold) {
            throw new Fault(1, "金币不足，请先充值");
        }
        prop.addProperty("gold", num(prop, "gold") - gold);
        if (!user.has("goldBills")) {
            user.add("goldBills", new JsonArray());
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("billNo", "C" + System.currentTimeMillis() + user.getAsJsonArray("goldBills").size());
        bill.addProperty("virtualGoodNo", goodsNo);
        bill.addProperty("virtualGoodName", goodsName);
        bill.addProperty("qty", qty);
        bill.addProperty("payType", 3);
        bill.addProperty("payTypeStr", "金币");
        bill.addProperty("realAmount", gold);
        bill.addProperty("payAmount", gold);
        bill.addProperty("voucherAmount", 0);
        bill.addProperty("remark", "");
        bill.addProperty("bType", bType);
        bill.addProperty("bTypeStr", bType == 8 ? "盲盒礼物" : "礼物");
        bill.addProperty("endDate", String.valueOf(System.currentTimeMillis()));
        user.getAsJsonArray("goldBills").add(bill);
    }

    private JsonObject saveAddress(JsonObject user, JsonObject b) throws Fault {
        for (String key : new String[]{"name", "phone", "province", "address"}) {
            if (Store.str(b, key).isEmpty()) {
                throw new Fault(1, "请填写完整的收货地址");
            }
        }
        JsonObject addr = null;
        int no = b.has("sysNo") ? b.get("sysNo").getAsInt() : -1;
        for (JsonObject a : mine(addresses, user)) {
            if (a.get("sysNo").getAsInt() == no) {
                addr = a;
            }
        }
        if (addr == null) {
            addr = new JsonObject();
            addr.addProperty("sysNo", nextNo());
            addr.add("userNo", user.get("sysNo"));
        } else {
            addresses.remove(addr);
        }
        for (String key : new String[]{"name", "phone", "province", "city", "area", "address"}) {
            addr.addProperty(key, Store.str(b, key));
        }
        addresses.add(addr);
        return addr;
    }

    private synchronized boolean exchange(JsonObject user, JsonObject b) throws Fault {
        JsonObject goods = null;
        for (JsonElement g : BackendServer.data("shopgoods").getAsJsonArray()) {
            if (g.getAsJsonObject().get("sysNo").getAsInt() == b.get("goodsNo").getAsInt()) {
                goods = g.getAsJsonObject();
            }
        }
        if (goods == null || goods.get("state").getAsInt() == 2) {
            throw new Fault(1, "已下架,不能兑换");
        }
        int no = goods.get("sysNo").getAsInt();
        if (stock.get(no) <= 0) {
            throw new Fault(1, "商品库存不足,不能兑换");
        }
        boolean ownAddress = false;
        for (JsonObject a : mine(addresses, user)) {
            ownAddress |= b.has("receiveAddressNo") && a.get("sysNo").getAsInt() == b.get("receiveAddressNo").getAsInt();
        }
        if (!ownAddress) {
            throw new Fault(1, "请先添加收货地址");
        }
        int price = goods.get("price").getAsInt();
        if (property(user).get("integral").getAsInt() < price) {
            throw new Fault(1, "积分不足");
        }
        stock.put(no, stock.get(no) - 1);
        JsonObject e = new JsonObject();
        e.add("userNo", user.get("sysNo"));
        e.addProperty("goodsNo", no);
        e.add("receiveAddressNo", b.get("receiveAddressNo"));
        e.add("goodsName", goods.get("title"));
        e.add("pictureUrl", goods.get("pictureUrl"));
        e.addProperty("price", price);
        e.add("unit", goods.get("unit"));
        e.addProperty("inDate", String.valueOf(System.currentTimeMillis()));
        exchanges.add(e);
        property(user);
        return true;
    }

    /** A withdrawal from the cash account: whole multiples of 10 元 (in fen), not above what is there. */
    private synchronized boolean convert(JsonObject user, JsonObject b) throws Fault {
        int fen = b.has("billAmount") ? b.get("billAmount").getAsInt() : 0;
        JsonObject prop = user.getAsJsonObject("userProperty");
        if (fen <= 0 || fen % 1000 != 0) {
            throw new Fault(1, "请输入10的倍数的金额值");
        }
        if (fen > num(prop, "amount")) {
            throw new Fault(1, "可提现金额不足");
        }
        if (Store.str(b, "realName").isEmpty() || Store.str(b, "platformAccount").isEmpty()) {
            throw new Fault(1, "请输入你的名字和支付宝账号");
        }
        prop.addProperty("amount", num(prop, "amount") - fen);
        prop.addProperty("convertAmount", num(prop, "convertAmount") + fen);
        JsonObject bill = cash(user, 0, "提现", "未到账", fen);
        bill.add("platformAccount", b.get("platformAccount"));
        bill.add("realName", b.get("realName"));
        return true;
    }

    /** One line of the cash account (TixianListEntity): billType 0 out, 1 in. */
    JsonObject cash(JsonObject user, int billType, String typeStr, String stateStr, int fen) {
        JsonObject bill = new JsonObject();
        bill.add("userNo", user.get("sysNo"));
        bill.addProperty("billType", billType);
        bill.addProperty("billTypeStr", typeStr);
        bill.addProperty("billStateStr", stateStr);
        bill.addProperty("billAmount", fen);
        bill.addProperty("billDate", System.currentTimeMillis());
        bill.addProperty("bookedDate", billType == 1 ? String.valueOf(System.currentTimeMillis()) : null);
        bill.addProperty("platformAccount", "");
        cashLog.add(bill);
        return bill;
    }

    private synchronized int nextNo() {
        return ++nextNo;
    }

    List<JsonObject> mine(List<JsonObject> rows, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (r.get("userNo").getAsInt() == user.get("sysNo").getAsInt()) {
                out.add(r);
            }
        }
        return out;
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static JsonArray newestFirst(Iterable<? extends JsonElement> rows) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement r : rows) {
            list.add(0, r);
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** One page of rows; paging is {pageIndex (from 1), pageSize}, all rows when there is none. */
    static JsonArray page(JsonArray rows, JsonObject paging) {
        if (paging == null || !paging.has("pageIndex") || !paging.has("pageSize")) {
            return rows;
        }
        int size = paging.get("pageSize").getAsInt();
        int from = (paging.get("pageIndex").getAsInt() - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
