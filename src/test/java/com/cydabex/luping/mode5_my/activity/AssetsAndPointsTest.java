/*
 * Tests of the My assets screens: gold recharge and its records, points and goods exchange with a
 * delivery address, cash withdrawal and the invitation list. The static helpers user, invite,
 * loggedInWithFriends and install are shared with ActivitiesAndInviteTest; they read and write the
 * server store and the package manager directly, not through the app. post calls backend routes
 * over HTTP as an outside party would, which lets a test mark an order paid or count records the
 * app does not show. Screens are entered through toAssets and left through back, which presses
 * back and settles.
 */
package com.cydabex.luping.mode5_my.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.AppHost;
import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.activity.InviteActivity;
import com.cydabex.luping.mode5_my.Withdrawal.WithdrawalInfoActivity;
import com.cydabex.luping.mode5_my.Withdrawal.WithdrawalMainActivity;
import com.cydabex.luping.mode5_my.Withdrawal.WithdrawalRecordActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Scanner;

import server.PropertyRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My assets: gold (recharge, records), points and goods, the delivery address, cash withdrawal, my invitations. */
@RunWith(RobolectricTestRunner.class)
public class AssetsAndPointsTest extends BackendTestCase {

    /**
     * A linear search over every user; it throws AssertionError instead of returning null, so a
     * missing phone fails the test at once.
     */
    public static JsonObject user(String phone) {
        for (JsonObject u : server.store.users.values()) {
            if (phone.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        throw new AssertionError("no user " + phone);
    }

    /** A friend who signed up through the user's invitation (outside the app, on the download page). */
    public static void invite(JsonObject inviter, String phone) {
        // The friend is created directly in the store with role 1 and linked to the inviter
        // through invitedBy; inviteType 2 shows in the invitation list as 微信.
        JsonObject friend = server.store.newUser(phone, 1);
        friend.add("invitedBy", inviter.get("sysNo"));
        friend.addProperty("inviteType", 2);
        friend.addProperty("inviteTime", System.currentTimeMillis());
    }

    /** A new worker logged in from the start, with friends who signed up through the worker's invitation. */
    public static JsonObject loggedInWithFriends(AppHost host, String phone, int friends) {
        AppState.loggedIn(host, server, phone, 1);
        JsonObject me = user(phone);
        for (int i = 0; i < friends; i++) {
            // Friend phones are 1390014, then the inviter's digits from index 8, then the index.
            // For 13900130004 and i = 1 this gives 13900140041, which stays 11 digits while
            // friends is at most 10.
            invite(me, "1390014" + phone.substring(8) + i);
        }
        return me;
    }

    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** An app of another maker on the phone (its package only). */
    public static void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        // Registers the package with Robolectric's package manager so the app's installed-app
        // check finds it; only the package name is set.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** A request to the backend as an outside party makes it (the payment platform's notify...). */
    private static JsonObject post(String path, String token, JsonObject context) throws Exception {
        // Every body is wrapped as {"context": …}. The Token header is sent only when one is
        // given, so Pay/Notify goes without one.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("Token", token);
        }
        JsonObject body = new JsonObject();
        body.add("context", context);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failing route fails the test.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    private Activity toAssets(String phone, int friends) {
        loggedInWithFriends(host, phone, friends);
        host.click(R.id.layout_mode_my);
        return host.click(R.id.ll_myacount);
    }

    /** Scrolls the goods list to a row, as a finger does. */
    private void goods(int position) {
        ((RecyclerView) host.find(R.id.rl_personal_points_list)).scrollToPosition(position);
        host.settle();
    }

    /** Taps a view and checks the toast it shows. */
    private void tapShows(int id, String toast) {
        host.click(id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private void back() {
        host.current().onBackPressed();
        host.settle();
    }

    @Test
    public void myAssetsShowThePointsFromInvitedFriendsAndTheGold() {
        assertTrue(toAssets("13900130001", 1) instanceof MyAccoutActivity);
        // One invited friend brings 100 points, and two bring 200 in the exchange test.
        assertEquals("100积分", text(R.id.tv_jifen_value));
        assertEquals("0", text(R.id.tv_jinbi));
    }

    @Test
    public void rechargeStaysUnpaidUntilThePaymentReachesTheServerThenTheRecordsShowIt() throws Exception {
        toAssets("13900130002", 0);
        assertTrue(host.click(R.id.layout_yu_e) instanceof MyWalletActivity);
        assertEquals("0", text(R.id.tv_jinbi_edu));
        // 60 gold costs ¥6.00, ten gold per yuan, matching the custom case where 50 yuan buys 500
        // gold.
        host.clickText("60金币");
        host.click(R.id.tvbtn_recharge);
        assertEquals("¥6.00", text(R.id.money_tv));
        // Without WeChat installed, the default payment choice stops at a toast. After Alipay is
        // installed and chosen, the payment is cancelled, and gold stays 0 both on screen and on
        // the server.
        tapShows(R.id.tv_confirm, "请先安装微信");

        install("com.eg.android.AlipayGphone");
        host.click(R.id.ll_pay_ali);
        tapShows(R.id.tv_confirm, "支付已取消");
        assertEquals("0", text(R.id.tv_jinbi_edu));
        JsonObject me = user("13900130002");
        assertEquals(0, me.getAsJsonObject("userProperty").get("gold").getAsInt());

        // the payment platform tells the server the order is paid
        String token = server.store.tokenOf(me.get("sysNo").getAsInt());
        // Reads the user's recharge bills with the user's token and takes the first one, the order
        // just created, for its billNo.
        JsonObject order = post("UserProperty/GetMyRechargeBillList", token, new JsonObject()).getAsJsonArray("context").get(0).getAsJsonObject();
        JsonObject paid = new JsonObject();
        paid.add("out_trade_no", order.get("billNo"));
        // 600 matches the order's ¥6.00 counted in fen, and the notify route must answer code 0.
        paid.addProperty("total_amount", 600);
        assertEquals(0, post("Pay/Notify", null, paid).get("code").getAsInt());
        // Spends 10 of the 60 gold directly on the server, so the balance becomes 50 and a 安全帽
        // spending record appears.
        PropertyRoutes.spendGold(me, 7, 52, "安全帽", 1, 10);

        // Two backs leave the wallet and assets screens, and reopening them reloads the balance.
        back();
        back();
        host.click(R.id.ll_myacount);
        assertEquals("50", text(R.id.tv_jinbi));
        host.click(R.id.layout_yu_e);
        assertEquals("50", text(R.id.tv_jinbi_edu));
        assertTrue(host.click(R.id.tvbtn_details) instanceof GoldDetailsActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("给主播打赏了", "安全帽", "10金币")));
        host.clickText("充值明细");
        assertTrue(host.texts().containsAll(Arrays.asList("60", "状态：支付成功", "6.00元", "支付宝")));
    }

    @Test
    public void aCustomAmountOutsideSixToTenThousandIsRefusedAndNoRecordsShowEmpty() {
        toAssets("13900130003", 0);
        host.click(R.id.layout_yu_e);
        host.click(R.id.tvbtn_details);
        assertTrue(host.texts().contains("暂无消费记录"));
        back();

        host.click(R.id.ll_custom_money);
        host.type(R.id.edt_input_jin_e, "5");
        // 5 and 10001, just outside each end of the range, are both refused.
        tapShows(R.id.tvbtn_ok, "请输入6-10000元之间金额");
        host.type(R.id.edt_input_jin_e, "10001");
        tapShows(R.id.tvbtn_ok, "请输入6-10000元之间金额");
        host.type(R.id.edt_input_jin_e, "50");
        // The gold amount updates while typing, before the value is confirmed.
        assertEquals("500个金币", text(R.id.tv_jin_e_value));
        host.click(R.id.tvbtn_ok);
        assertEquals("50元", text(R.id.tv_custom_value));

        install("com.eg.android.AlipayGphone");
        host.click(R.id.tvbtn_recharge);
        assertEquals("¥50.00", text(R.id.money_tv));
        host.click(R.id.ll_pay_ali);
        host.click(R.id.tv_confirm);
        host.click(R.id.tvbtn_details);
        host.clickText("充值明细");
        // With no payment notify, the order stays at the created status.
        assertTrue(host.texts().containsAll(Arrays.asList("500", "状态：创建订单成功", "50.00元")));
    }

    @Test
    public void redeemPointsForGoodsWithANewAddressThenSeeTheExchangeRecord() {
        toAssets("13900130004", 2);
        JsonObject me = user("13900130004");
        assertTrue(host.click(R.id.layout_jifen) instanceof PersonalPointsActivity);
        // Two friends give 200 points, exactly the vest's price, so the exchange spends every
        // point.
        assertEquals("200", text(R.id.tv_jifen));
        goods(2);
        assertTrue(host.clickText("反光背心") instanceof GoodsExChangeActivity);
        assertEquals("200积分", text(R.id.tv_goods_jifen));
        // Exchanging is refused until a delivery address exists.
        tapShows(R.id.tvbtn_submit, "请先添加收货地址");

        assertTrue(host.click(R.id.layout_add_goods_addr) instanceof AddAddrActivity);
        host.type(R.id.et_user_name, "张三");
        host.type(R.id.et_user_phone, "13900130004");
        host.click(R.id.tv_selectaddress);
        host.clickText("确定");
        host.type(R.id.et_addressdetail, "建设路1号");
        assertTrue(host.clickText("保存") instanceof GoodsExChangeActivity);
        assertEquals("收货人：张三", text(R.id.tv_user_name));

        host.click(R.id.tvbtn_submit);
        host.clickText("确定");
        assertEquals(0, me.getAsJsonObject("userProperty").get("integral").getAsInt());
        host.click(R.id.imgbtn_exchange_close);
        assertTrue(host.current() instanceof PersonalPointsActivity);
        assertEquals("0", text(R.id.tv_jifen));
        ((SmartRefreshLayout) host.find(R.id.refresh_points_list)).autoRefresh();
        goods(2);
        assertTrue(host.texts().contains("库存：0件"));

        assertTrue(host.click(R.id.tvbtn_jifen_duihuan) instanceof ExchangeRecordsActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("反光背心", "-200积分")));
    }

    @Test
    public void theGoodsListShowsTheGoodsPicture() {
        toAssets("13900130008", 0);
        host.click(R.id.layout_jifen);
        ImageView picture = (ImageView) host.find(R.id.img_points_bg);
        host.until(() -> picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void tooFewPointsBlockTheExchangeAndGoodsOffSaleOrOutOfStockAreRefusedAndAnAddressIsEdited() throws Exception {
        toAssets("13900130005", 1);
        host.click(R.id.layout_jifen);
        goods(6);
        host.clickText("保温水壶");
        // Goods that are off sale or out of stock are refused with a toast before the exchange
        // screen opens.
        assertEquals("已下架,不能兑换", ShadowToast.getTextOfLatestToast());
        host.clickText("电动螺丝刀");
        assertEquals("商品库存不足,不能兑换", ShadowToast.getTextOfLatestToast());

        goods(4);
        host.clickText("劳保鞋");
        TextView submit = (TextView) host.find(R.id.tvbtn_submit);
        // With 100 points, the shoes show 500 points short and the button is not clickable, so
        // they cost 600.
        assertEquals("还差500积分", submit.getText().toString());
        assertFalse(submit.isClickable());

        host.click(R.id.layout_add_goods_addr);
        // The address checks run in order: the receiver's name first, and the area only after the
        // name, phone and detail are filled in.
        tapShows(R.id.tvbtn_save_addr, "请输入收货人名称");
        host.type(R.id.et_user_name, "李四");
        host.type(R.id.et_user_phone, "13900130005");
        host.type(R.id.et_addressdetail, "人民路2号");
        tapShows(R.id.tvbtn_save_addr, "请选择地址");
        host.click(R.id.tv_selectaddress);
        host.clickText("确定");
        host.clickText("保存");

        assertTrue(host.click(R.id.layout_have_goods_addr) instanceof AddAddrActivity);
        assertEquals("李四", text(R.id.et_user_name));
        host.type(R.id.et_user_name, "王五");
        host.clickText("保存");
        assertEquals("收货人：王五", text(R.id.tv_user_name));
        back();
        goods(4);
        host.clickText("劳保鞋");
        assertEquals("收货人：王五", text(R.id.tv_user_name));
        String token = server.store.tokenOf(user("13900130005").get("sysNo").getAsInt());
        // Editing updates the existing address instead of adding another, so the server lists
        // exactly one.
        assertEquals(1, post("RoadShop/GetMyReceiveAddress", token, new JsonObject()).getAsJsonArray("context").size());
    }

    @Test
    public void withdrawCashWonInDrawsAsAMultipleOfTenNotAboveTheBalance() {
        JsonObject me = loggedInWithFriends(host, "13900130006", 2);
        host.clickText("活动");
        assertTrue(host.clickText("邀请好友领红包") instanceof InviteActivity);
        host.click(R.id.rl_open_redbag);
        // Two draws, each followed by six seconds of looper time so its result lands before the
        // next tap.
        for (int i = 0; i < 2; i++) {
            host.click(R.id.tv_openbag);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
        host.click(R.id.iv_close);
        int fen = me.getAsJsonObject("userProperty").get("amount").getAsInt();
        // At least 1000 fen, that is 10 yuan, so a 10-yuan withdrawal is possible.
        assertTrue(fen >= 1000);

        assertTrue(host.click(R.id.ll_tixian) instanceof WithdrawalMainActivity);
        host.type(R.id.edt_input_jine, "35");
        tapShows(R.id.tvbtn_submit, "请输入10的倍数的金额值");
        // One step of ten yuan above the whole-ten floor of the balance. For 2350 fen, 2350 / 1000
        // = 2, and (2 + 1) * 10 = 30 yuan, which is more than 23.50.
        host.type(R.id.edt_input_jine, String.valueOf((fen / 1000 + 1) * 10));
        tapShows(R.id.tvbtn_submit, "可提现金额不足");

        host.type(R.id.edt_input_jine, "10");
        host.type(R.id.edt_user_name, "张三");
        host.type(R.id.edt_user_account, "zhangsan@example.com");
        host.click(R.id.tvbtn_submit);
        assertTrue(host.clickText("确定") instanceof WithdrawalInfoActivity);
        assertTrue(host.texts().contains("提现申请已提交!"));
        // The 10 yuan, 1000 fen, is deducted on the server as soon as the request is submitted.
        assertEquals(fen - 1000, me.getAsJsonObject("userProperty").get("amount").getAsInt());

        back();
        host.click(R.id.ll_tixian);
        assertTrue(host.click(R.id.tvbtn_withdrawal_list) instanceof WithdrawalRecordActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("提现", "-10.00", "未到账", "现金奖励")));
    }

    @Test
    public void myInvitationsListTheFriendsAndInvitingByWeChatNeedsWeChat() {
        JsonObject me = loggedInWithFriends(host, "13900130007", 0);
        host.click(R.id.layout_mode_my);
        assertTrue(host.click(R.id.ll_myextension) instanceof MyInvitationActivity);
        assertTrue(host.texts().contains("您还没有邀请记录，现在发起邀请吧"));
        back();
        // The friend is added after the first visit, and reopening the list reloads it with the
        // masked phone and the invite method.
        invite(me, "13900130107");
        host.click(R.id.ll_myextension);
        assertTrue(host.texts().containsAll(Arrays.asList("被邀请人：139****0107", "邀请方式：微信")));
        host.click(R.id.tvbtn_invitation);
        tapShows(R.id.layout_shere_chat, "请先安装微信");
    }

    @Test
    public void aWithdrawalAmountBeyondTheNumberRangeIsRefused() {
        loggedInWithFriends(host, "13900130009", 0);
        host.clickText("活动");
        host.clickText("邀请好友领红包");
        assertTrue(host.click(R.id.ll_tixian) instanceof WithdrawalMainActivity);
        // A value too large for an int is refused with the multiple-of-ten toast, and the screen
        // stays open.
        host.type(R.id.edt_input_jine, "100000000000");
        tapShows(R.id.tvbtn_submit, "请输入10的倍数的金额值");
        assertTrue(host.current() instanceof WithdrawalMainActivity);
    }
}
