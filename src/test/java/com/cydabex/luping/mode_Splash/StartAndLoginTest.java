/*
 * Drives the app's start, login, registration and role-switch screens under Robolectric against
 * BackendServer, clicking views through host and checking what each step leaves behind. Most tests
 * reach their starting point through the helpers toLoginChoice, user, passwordLogin and loggedIn,
 * which hand the work to AppState. Results are then read from toasts, the current activity,
 * PreferencesUtil, MultipartPreferUtil and the server's store. Verification codes are never
 * received by the app's screens; each test reads the code the server stored for the phone from
 * server.store.codes. The JsonObject returned for a user is read back after the flow to see what
 * the server changed in that record.
 */
package com.cydabex.luping.mode_Splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.KeyEvent;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.NewHomeFragment;
import com.cydabex.luping.mode2_im_news.ImNewsFragment;
import com.cydabex.luping.mode5_my.MyFragment;
import com.cydabex.luping.mode5_my.activity.AccountManagementActivity;
import com.cydabex.luping.mode5_my.activity.NewUserAgreementActivity;
import com.cydabex.luping.mode8_record_work.fragment.RecordHomeWorkFragment;
import com.cydabex.luping.tencent_live.TCVideoListFragment;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.util.TokenUtils;
import com.google.gson.JsonObject;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.cydabex.luping.mode_Splash.entity.BaseInfoReqEntity;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import java.util.Arrays;

import static com.cydabex.luping.mode4_activities.ActivitiesAndInviteTest.heading;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start and the login jobs, run from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends BackendTestCase {

    /**
     * The first start lands on the permission explanation, and cancelling it leads to the login
     * choice and sets is_have_set_per. By then the base info holds 10 work types, both in
     * preferences and in the work-type table. The area table is filled in the background, so it is
     * checked only after the wait below.
     */
    @Test
    public void firstStartKeepsBaseInfoFillsBothTablesThenExplainsPermissionsThenShowsTheLoginChoice() throws Exception {
        Activity screen = host.start();
        assertTrue(screen instanceof AboutPermissionActivity);
        assertTrue(host.click(R.id.tvbtn_cancel) instanceof LoginTypeActivity);
        assertTrue(PreferencesUtil.getBooleanPreference("is_have_set_per"));
        assertEquals(10, PreferencesUtil.getObject(BaseInfoReqEntity.class).getTypeWorks().size());
        AppDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        assertEquals(10, db.getWorkTypeDao().findAllType().size());
        // Waits at most 10 000 ms, checking every 20 ms, for the flag that marks the background
        // area import as finished. On timeout the loop just ends without failing, and the assert
        // on findFirstArea decides.
        long deadline = System.currentTimeMillis() + 10000;
        while (!PreferencesUtil.getBooleanPreference("is_have_generate_work_area_db") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertFalse(db.getWorkAreaDao().findFirstArea().isEmpty());
    }

    /**
     * With the server stopped, the start still reaches the permission screen, and no base info is
     * stored in preferences.
     */
    @Test
    public void startWithTheServerNotAnsweringStillShowsTheLoginChoice() throws Exception {
        server.stop();
        try {
            Activity screen = host.start();
            assertTrue(screen instanceof AboutPermissionActivity);
            assertNull(PreferencesUtil.getObject(BaseInfoReqEntity.class));
        } finally {
            // This runs in finally, so the field again holds a running server on the same port
            // even when an assert above fails.
            server = new BackendServer(port).start();
        }
    }

    /** First start up to the login choice, the agreement dialog accepted and the agreement box ticked. */
    private Activity toLoginChoice() {
        return AppState.toLoginChoice(host);
    }

    /** A user the server knows, with a password set. */
    private JsonObject user(String phone, String password, int roleNo) {
        return AppState.user(server, phone, password, roleNo);
    }

    /**
     * Returns the screen shown after submitting account and password. On a rejected password that
     * screen is still AccountLoginActivity, as wrongPasswordShowsTheServersMessage checks.
     */
    private Activity passwordLogin(String account, String password) {
        return AppState.passwordLogin(host, account, password);
    }

    @Test
    public void loginChoiceAsksForTheAgreementOpensItAndCallsCustomerService() {
        host.start();
        host.click(R.id.tvbtn_cancel);
        // The first dialog is accepted and the next one is cancelled, so the agreement box stays
        // unticked. Tapping password login then stays on the login choice and shows the toast
        // asking to tick the agreements.
        host.clickText("同意并继续");
        host.clickText("取消");
        assertTrue(host.click(R.id.layout_password_login) instanceof LoginTypeActivity);
        assertEquals("请先阅读并勾选用户协议和隐私协议", ShadowToast.getTextOfLatestToast());

        TextView links = (TextView) host.find(R.id.tv_login_tishi);
        // The hint text carries the agreement links as ClickableSpans. Index 1 opens
        // NewUserAgreementActivity with conceal.html under user_url_key, and index 0 is used for
        // the user agreement in the next test.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[1].onClick(links);
        Activity privacy = host.settle();
        assertTrue(privacy instanceof NewUserAgreementActivity);
        assertEquals("conceal.html", privacy.getIntent().getStringExtra("user_url_key"));
        // Going back from the agreement page must return to the login choice, because the contact
        // button below is on that screen.
        privacy.onBackPressed();
        assertTrue(host.settle() instanceof LoginTypeActivity);

        // CALL_PHONE is granted first, so confirming the customer-service dialog hands on an
        // ACTION_CALL intent whose tel: number matches the one the dialog shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.click(R.id.layout_contact_service);
        assertTrue(host.texts().contains("客服电话：4006000000"));
        host.clickText("确定");
        // The last intent in handedOn is the one produced by the confirm click.
        Intent call = host.handedOn.get(host.handedOn.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4006000000", call.getDataString());
    }

    @Test
    public void theUserAgreementLinkOpensThePageTheServerServes() throws Exception {
        toLoginChoice();
        TextView links = (TextView) host.find(R.id.tv_login_tishi);
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
        assertTrue(host.settle() instanceof NewUserAgreementActivity);
        String url = shadowOf((WebView) host.find(R.id.pweb_activities)).getLastLoadedUrl();
        assertEquals(server.webUrl() + "agreement.html", url);
        assertEquals("路平《用户协议》", heading(url));
    }

    @Test
    public void passwordLoginKeepsTokenAndUserAndOpensTheMainScreen() {
        // A successful password login keeps a non-empty token, the user entity with its account,
        // and a non-empty im_sign preference.
        user("13800000001", "secret1", 1);
        toLoginChoice();
        Activity main = passwordLogin("13800000001", "secret1");
        assertTrue(main instanceof MainFragmentActivity);
        assertFalse(TokenUtils.GetUserToken().isEmpty());
        assertEquals("13800000001", MultipartPreferUtil.getUserInfo().getUserAccount());
        assertFalse(PreferencesUtil.getStringPreference("im_sign").isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        user("13800000002", "secret2", 1);
        toLoginChoice();
        // A wrong password leaves the account screen open, shows the server's message as a toast,
        // and stores no user.
        assertTrue(passwordLogin("13800000002", "wrong") instanceof AccountLoginActivity);
        assertEquals("账户或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(MultipartPreferUtil.getUserInfo());
    }

    @Test
    public void phoneAndCodeLoginOpensTheMainScreen() {
        user("13800000003", "secret3", 2);
        toLoginChoice();
        host.click(R.id.layout_password_login);
        assertTrue(host.click(R.id.tvbtn_quick_login) instanceof QuickLoginActivity);
        host.type(R.id.edt_input_phone_num, "13800000003");
        host.click(R.id.tvbtn_get_phone_code);
        // The code is taken from the server's store for this phone, the only place the test can
        // read it from.
        host.type(R.id.edt_input_phone_code, server.store.codes.get("13800000003"));
        assertTrue(host.click(R.id.tvbtn_submit_quick_login) instanceof MainFragmentActivity);
        // The locally stored role comes from the server record, which was created with roleNo 2.
        assertEquals(2, MultipartPreferUtil.getUserInfo().getRoleNo());
    }

    @Test
    public void emptyPhoneNumberIsRefusedBeforeAnyCodeIsSent() {
        toLoginChoice();
        host.click(R.id.layout_password_login);
        host.click(R.id.tvbtn_quick_login);
        host.click(R.id.tvbtn_get_phone_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The empty phone field is refused on the client side, which is why the server's code map
        // is still empty.
        assertTrue(server.store.codes.isEmpty());
    }

    @Test
    public void oneTapLoginIsNotAvailableAndFallsBackToTheCodeLogin() {
        toLoginChoice();
        // The one-tap button opens the code login screen instead of logging in.
        assertTrue(host.click(R.id.layout_one_click_login) instanceof QuickLoginActivity);
    }

    @Test
    public void weChatLoginSaysWeChatIsNotInstalled() {
        toLoginChoice();
        // When the messaging app is not installed, its login button only shows a toast.
        host.click(R.id.wx_login_img);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPhoneChoosesTheWorkerRoleRegistersWithWorkTypesAndReachesTheMainScreen() {
        toLoginChoice();
        host.click(R.id.layout_password_login);
        host.click(R.id.tvbtn_quick_login);
        host.type(R.id.edt_input_phone_num, "13800000010");
        host.click(R.id.tvbtn_get_phone_code);
        host.type(R.id.edt_input_phone_code, server.store.codes.get("13800000010"));
        // A phone the server does not know gets through the code login and is then asked to pick
        // between the roles 工人 and 班组长. Choosing 工人 and confirming leads to FastRegisterActivity.
        host.click(R.id.tvbtn_submit_quick_login);
        assertTrue(host.texts().containsAll(Arrays.asList("工人", "班组长")));
        host.clickText("工人");
        assertTrue(host.clickText("确定") instanceof FastRegisterActivity);

        // Submitting before a work type is picked is refused with a toast.
        host.click(R.id.tv_submit);
        assertEquals("请选择工种", ShadowToast.getTextOfLatestToast());
        host.click(R.id.tv_job_type);
        host.clickText("木工");
        host.clickText("电工");
        host.clickText("确定");
        // Picked types are shown comma-joined in picking order: 木工 then 电工 gives "木工,电工". The
        // saved user then has roleNo 1, the typed phone and two worker types.
        assertEquals("木工,电工", ((TextView) host.find(R.id.tv_job_type)).getText().toString());
        assertTrue(host.click(R.id.tv_submit) instanceof MainFragmentActivity);

        UserInfoEntity me = MultipartPreferUtil.getUserInfo();
        assertEquals(1, me.getRoleNo());
        assertEquals("13800000010", me.getPhone());
        assertEquals(2, me.getWorkerInfo().getWorkerTypes().size());
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndTheNewOneLogsIn() {
        user("13800000020", "oldpass", 1);
        toLoginChoice();
        host.click(R.id.layout_password_login);
        assertTrue(host.click(R.id.tvbtn_forget_password) instanceof ForgetPasswordActivity);
        // The reset flow asks for the phone before anything else.
        host.click(R.id.tvbtn_the_next);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_input_phone_num, "13800000020");
        host.click(R.id.tvbtn_get_phone_code);
        host.type(R.id.edt_input_phone_code, server.store.codes.get("13800000020"));
        host.click(R.id.tvbtn_the_next);
        host.type(R.id.edt_input_new_password, "12345");
        // A new password shorter than 6 characters is refused, and "12345" has 5. A successful
        // reset returns to the account login, where the new password logs in.
        host.click(R.id.tvbtn_submit);
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_input_new_password, "newpass1");
        assertTrue(host.click(R.id.tvbtn_submit) instanceof AccountLoginActivity);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        host.type(R.id.edt_input_account_phone, "13800000020");
        host.type(R.id.edt_input_password, "newpass1");
        assertTrue(host.click(R.id.tvbtn_account_submit) instanceof MainFragmentActivity);
    }

    private Activity loggedIn(String phone, int roleNo) {
        // Hands host and server to AppState.loggedIn; the tests use the returned activity as the
        // main screen.
        return AppState.loggedIn(host, server, phone, roleNo);
    }

    private static Class<?> shownTab(Activity main) {
        // Returns the class of the first visible fragment held by the main activity's support
        // fragment manager, or null when none is visible. The tab asserts hold only while the
        // selected tab's fragment is the first visible one.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getClass();
            }
        }
        return null;
    }

    @Test
    public void nextStartLogsTheStoredUserInAgainAndAnExpiredTokenIsRenewedSilently() {
        loggedIn("13800000030", 1);
        String firstToken = TokenUtils.GetUserToken();
        host.close();
        // Starting again after close logs the stored user in anew, so the token differs from the
        // first one.
        assertTrue(host.start() instanceof MainFragmentActivity);
        String token = TokenUtils.GetUserToken();
        assertFalse(token.equals(firstToken));

        // The server now treats the current token as expired. The next request, toggling the work
        // state on the My tab, still succeeds: the label reads 有活干, the local token has changed,
        // and the server record shows jobState true.
        server.store.expire(token);
        host.click(R.id.layout_mode_my);
        host.click(R.id.img_isworking);
        assertEquals("有活干", ((TextView) host.find(R.id.tv_isworking)).getText().toString());
        assertFalse(TokenUtils.GetUserToken().equals(token));
        int no = MultipartPreferUtil.getUserInfo().getSysNo();
        assertTrue(server.store.users.get(no).getAsJsonObject("workerInfo").get("jobState").getAsBoolean());
    }

    @Test
    public void mainScreenSwitchesItsTabsReachesTheServerAndLeavesOnTheSecondBack() {
        Activity main = loggedIn("13800000040", 1);
        // Each tab button brings up its own fragment, and the report reason lists fetched from the
        // server end up in preferences.
        assertEquals(NewHomeFragment.class, shownTab(main));
        host.click(R.id.layout_mode_news);
        assertEquals(ImNewsFragment.class, shownTab(main));
        host.click(R.id.layout_mode_find_work);
        assertEquals(RecordHomeWorkFragment.class, shownTab(main));
        host.click(R.id.layout_mode_activities);
        assertEquals(TCVideoListFragment.class, shownTab(main));
        host.click(R.id.layout_mode_my);
        assertEquals(MyFragment.class, shownTab(main));
        host.click(R.id.layout_mode_home);
        assertEquals(NewHomeFragment.class, shownTab(main));
        assertTrue(PreferencesUtil.getStringPreference("ReportReasonList").contains("虚假信息"));
        assertTrue(PreferencesUtil.getStringPreference("report_live_reason_list").contains("恶意刷屏"));

        // The first back press only shows the press-again toast and leaves the activity running;
        // the second one finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出路平", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLoginElsewhereSignsThisDeviceOutWithTheDialog() {
        loggedIn("13800000050", 1);
        int no = MultipartPreferUtil.getUserInfo().getSysNo();
        // The same user is logged in again on the server side. After that, this device's next
        // request, the work-state toggle, brings up the signed-out dialog, and confirming it
        // returns to the login choice.
        server.store.login(server.store.users.get(no));
        host.click(R.id.layout_mode_my);
        host.click(R.id.img_isworking);
        assertTrue(host.texts().contains("你的账号已在其他设备登录！"));
        assertTrue(host.clickText("确定") instanceof LoginTypeActivity);
    }

    @Test
    public void logoutOpensTheLoginChoiceAndTheNextStartAsksForALogin() {
        loggedIn("13800000060", 2);
        host.click(R.id.layout_mode_my);
        assertTrue(host.click(R.id.rl_account_management) instanceof AccountManagementActivity);
        host.click(R.id.rl_exit);
        assertTrue(host.clickText("确定") instanceof LoginTypeActivity);
        // Logout removes the stored user, so a fresh start after close goes straight to the login
        // choice.
        assertNull(MultipartPreferUtil.getUserInfo());
        host.close();
        assertTrue(host.start() instanceof LoginTypeActivity);
    }

    @Test
    public void aScreenRestoredBySystemRestartsFromTheSplash() {
        toLoginChoice();
        host.click(R.id.layout_password_login);
        // Recreating an inner screen, as when the system restores it, ends again on the login
        // choice rather than on the recreated screen.
        Activity again = host.recreate();
        assertTrue(again instanceof LoginTypeActivity);
    }

    /** The area table that the first start fills in the background (the area pickers read it). */
    private void areasLoaded() throws InterruptedException {
        // Uses the same 10 s wait in 20 ms steps as the first test. It returns without failing on
        // timeout, so an unfinished import shows up later as a failing area picker step.
        long deadline = System.currentTimeMillis() + 10000;
        while (!PreferencesUtil.getBooleanPreference("is_have_generate_work_area_db") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    /** A user the server knows who has not completed the profile yet (password "pw" + account). */
    private JsonObject unregistered(String phone, int roleNo) {
        // The password is "pw" followed by the account, so 13900000001 logs in with pw13900000001.
        // Setting isRegist false on the server record marks the profile as not completed.
        JsonObject u = user(phone, "pw" + phone, roleNo);
        u.addProperty("isRegist", false);
        return u;
    }

    @Test
    public void unregisteredWorkerCompletesTheProfileFromTheHomeScreensRoleSwitch() throws Exception {
        JsonObject u = unregistered("13900000001", 1);
        toLoginChoice();
        passwordLogin("13900000001", "pw13900000001");
        areasLoaded();
        // For an unregistered user, the role button on the home screen opens the
        // complete-your-profile dialog instead of the role switch. The area pickers used below
        // need the area table, which is why areasLoaded runs first.
        host.click(R.id.tv_change_role);
        assertTrue(host.texts().contains("你还未完善资料"));
        assertTrue(host.clickText("去完善") instanceof RegisterWorkerActivity);

        host.type(R.id.et_name, "老张");
        host.type(R.id.et_workage, "8");
        host.type(R.id.et_age, "15");
        // Each picker is confirmed as soon as it opens. The texts checked next show what the
        // home-area picker, the job-area picker and the choice behind tv_job_age produced.
        host.click(R.id.tv_old_address);
        host.clickText("确定");
        host.click(R.id.tv_job_address);
        host.clickText("确定");
        host.click(R.id.tv_job_age);
        host.clickText("女");
        assertTrue(host.texts().containsAll(Arrays.asList("四川省成都市锦江区", "四川省成都市", "女")));
        host.click(R.id.tv_submit);
        // An age of 15 is below the minimum of 16, so submit is refused and the server record
        // stays unregistered. Retyping 35 lets it pass.
        assertEquals("年龄不能小于16岁", ShadowToast.getTextOfLatestToast());
        assertFalse(u.get("isRegist").getAsBoolean());
        host.type(R.id.et_age, "35");
        assertTrue(host.click(R.id.tv_submit) instanceof MainFragmentActivity);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        // The server record now holds the typed name, age and work age, sex 1 from the 女 choice,
        // the home district's sort code in areaSortCode and the job city's code in
        // hopeAreaSortCode.
        assertTrue(u.get("isRegist").getAsBoolean());
        assertEquals("老张", u.get("nickName").getAsString());
        assertEquals(1, u.get("sex").getAsInt());
        assertEquals(35, u.get("age").getAsInt());
        assertEquals("510104", u.get("areaSortCode").getAsString());
        assertEquals(8, u.getAsJsonObject("workerInfo").get("workAge").getAsInt());
        assertEquals("510100", u.getAsJsonObject("workerInfo").get("hopeAreaSortCode").getAsString());
        assertTrue(MultipartPreferUtil.getUserInfo().isIsRegist());
        // Once registered, the same role button opens ChangeRoleActivity.
        assertTrue(host.click(R.id.tv_change_role) instanceof ChangeRoleActivity);
    }

    @Test
    public void unregisteredWorkerWithoutWorkerInfoCompletesTheProfile() throws Exception {
        JsonObject u = unregistered("13900000002", 1);
        // With workerInfo removed from the server record, registration has to create it. Its
        // workAge of 3 and the job area code are then read back from the server record and from
        // the local user.
        u.remove("workerInfo");
        toLoginChoice();
        passwordLogin("13900000002", "pw13900000002");
        areasLoaded();
        host.click(R.id.tv_change_role);
        assertTrue(host.clickText("去完善") instanceof RegisterWorkerActivity);

        host.type(R.id.et_name, "老李");
        host.type(R.id.et_workage, "3");
        host.type(R.id.et_age, "30");
        host.click(R.id.tv_old_address);
        host.clickText("确定");
        host.click(R.id.tv_job_address);
        host.clickText("确定");
        assertTrue(host.click(R.id.tv_submit) instanceof MainFragmentActivity);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        assertTrue(u.get("isRegist").getAsBoolean());
        assertEquals(3, u.getAsJsonObject("workerInfo").get("workAge").getAsInt());
        assertEquals("510100", MultipartPreferUtil.getUserInfo().getWorkerInfo().getHopeAreaSortCode());
    }

    @Test
    public void leaderWithoutPhoneCompletesTheProfileWithAVerifiedPhoneAndRealName() throws Exception {
        // Another user already owns 13900000003. Asking for a code for that number is therefore
        // refused with a toast, and no code is stored.
        user("13900000003", "other", 1);
        JsonObject u = unregistered("laowang", 2);
        // With no phone on the record, the leader form asks for a phone that has to be verified by
        // code.
        u.remove("phone");
        toLoginChoice();
        passwordLogin("laowang", "pwlaowang");
        areasLoaded();
        host.click(R.id.tv_change_role);
        assertTrue(host.clickText("去完善") instanceof RegisterGroupLeaderActivity);

        host.type(R.id.et_phone, "13900000003");
        host.click(R.id.tv_code);
        assertEquals("手机号已被注册", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.codes.get("13900000003"));
        host.type(R.id.et_phone, "13900000004");
        host.click(R.id.tv_code);
        String code = server.store.codes.get("13900000004");
        assertNotNull(code);

        host.type(R.id.et_name, "王工");
        host.type(R.id.et_age, "40");
        host.click(R.id.tv_old_address);
        host.clickText("确定");
        host.click(R.id.tv_submit);
        // Submitting without a real name is refused with a toast.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_idcard, "王大力");
        host.type(R.id.et_idcardnum, "510104198001011234");
        // Builds a wrong code by adding one to the first digit modulo 10 and keeping the rest:
        // 4821 becomes 5821, and 9821 becomes 0821. The result always differs from the real code
        // when that code starts with a digit.
        host.type(R.id.et_code, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        host.click(R.id.tv_submit);
        // The wrong code is rejected and the record stays unregistered. The real code then
        // registers the leader with the verified phone, the real name, isCert true and the picked
        // area.
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        assertFalse(u.get("isRegist").getAsBoolean());
        host.type(R.id.et_code, code);
        assertTrue(host.click(R.id.tv_submit) instanceof MainFragmentActivity);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        assertTrue(u.get("isRegist").getAsBoolean());
        assertTrue(u.get("isCert").getAsBoolean());
        assertEquals("王大力", u.get("realName").getAsString());
        assertEquals("13900000004", u.get("phone").getAsString());
        assertEquals("510104", u.get("areaSortCode").getAsString());
        assertEquals("13900000004", MultipartPreferUtil.getUserInfo().getPhone());
    }

    @Test
    public void leaderResubmitsTheSameCodeAfterAFailedRegistration() throws Exception {
        JsonObject u = unregistered("laoliu", 2);
        u.remove("phone");
        toLoginChoice();
        passwordLogin("laoliu", "pwlaoliu");
        areasLoaded();
        host.click(R.id.tv_change_role);
        assertTrue(host.clickText("去完善") instanceof RegisterGroupLeaderActivity);
        host.type(R.id.et_phone, "13900000008");
        host.click(R.id.tv_code);
        String code = server.store.codes.get("13900000008");
        host.type(R.id.et_name, "刘工");
        host.type(R.id.et_age, "45");
        host.click(R.id.tv_old_address);
        host.clickText("确定");
        host.type(R.id.et_idcard, "刘大力");
        host.type(R.id.et_idcardnum, "510104197501011234");
        host.type(R.id.et_code, code);

        // The register request fails only during this click, which gives the busy toast and leaves
        // the server record unchanged. The second click sends the same typed code and succeeds, so
        // the stored code is still usable after the failed try.
        whileFailing("UserAccount/RegisterLeader", () -> host.click(R.id.tv_submit));
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        assertFalse(u.get("isRegist").getAsBoolean());
        assertTrue(host.click(R.id.tv_submit) instanceof MainFragmentActivity);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(u.get("isRegist").getAsBoolean());
        assertEquals("13900000008", u.get("phone").getAsString());
    }

    @Test
    public void workerCreatesTheLeaderRoleWithRealNameThenSwitchesBack() {
        JsonObject u = user("13900000005", "pw5", 1);
        toLoginChoice();
        passwordLogin("13900000005", "pw5");
        assertTrue(host.click(R.id.tv_change_role) instanceof ChangeRoleActivity);
        // For a plain worker, the switch screen lists 工人 as owned and 班组长 as to be created.
        // Tapping 班组长 opens a form that refuses to submit without a real name.
        assertEquals(Arrays.asList("切换角色", "工人", "已拥有", "班组长", "创建角色"), host.texts());
        assertTrue(host.clickText("班组长") instanceof AddLeaderRoleActivity);
        host.click(R.id.tv_submit);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_idcard, "张三");
        host.type(R.id.et_idcardnum, "510104199001011234");
        host.click(R.id.tv_submit);
        // the role switch opens the main screen 2 s after the server's answer
        host.until(() -> host.current() instanceof MainFragmentActivity);
        assertTrue(host.texts().contains("我是班组长"));
        // The new role, the certification and the real name are written to the server record, and
        // roleNo is updated in the local user.
        assertEquals(2, u.get("roleNo").getAsInt());
        assertTrue(u.get("isCert").getAsBoolean());
        assertEquals("张三", u.get("realName").getAsString());
        assertEquals(2, MultipartPreferUtil.getUserInfo().getRoleNo());

        host.click(R.id.tv_change_role);
        // Now both roles are listed as owned, and tapping 工人 switches back without any form.
        assertEquals(Arrays.asList("切换角色", "工人", "已拥有", "班组长", "已拥有"), host.texts());
        host.clickText("工人");
        host.until(() -> host.current() instanceof MainFragmentActivity);
        assertTrue(host.texts().contains("我是工人"));
        assertEquals(1, u.get("roleNo").getAsInt());
        assertEquals(1, MultipartPreferUtil.getUserInfo().getRoleNo());
    }

    @Test
    public void leaderAddsTheWorkerRoleWithAreaWorkTypesAndWorkAgeThenSwitchesBack() throws Exception {
        JsonObject u = user("13900000006", "pw6", 2);
        toLoginChoice();
        passwordLogin("13900000006", "pw6");
        areasLoaded();
        host.click(R.id.tv_change_role);
        assertTrue(host.clickText("工人") instanceof AddWorkerRoleActivity);
        // The worker form checks its fields in this order: area, then work type, then work age.
        // Confirming the type picker with nothing picked only shows a toast, and the picker stays
        // open for the picks that follow.
        host.click(R.id.tv_submit);
        assertEquals("请选择所在地", ShadowToast.getTextOfLatestToast());
        host.click(R.id.tv_job_address);
        host.clickText("确定");
        host.click(R.id.tv_submit);
        assertEquals("请选择工种", ShadowToast.getTextOfLatestToast());
        host.click(R.id.tv_job_type);
        host.clickText("确定");
        assertEquals("至少选一个工种", ShadowToast.getTextOfLatestToast());
        host.clickText("木工");
        host.clickText("电工");
        host.clickText("确定");
        assertTrue(host.texts().containsAll(Arrays.asList("四川省成都市锦江区", "木工,电工")));
        host.click(R.id.tv_submit);
        assertEquals("请输入工龄", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_workage, "5");
        host.click(R.id.tv_submit);
        host.until(() -> host.current() instanceof MainFragmentActivity);
        assertTrue(host.texts().contains("我是工人"));
        JsonObject worker = u.getAsJsonObject("workerInfo");
        assertEquals(1, u.get("roleNo").getAsInt());
        assertEquals(5, worker.get("workAge").getAsInt());
        // The server record gets the picked district's code, the two picked types in picking order
        // (the second with typeWorkId 7), and work age 5. Switching back to 班组长 afterwards needs
        // no form.
        assertEquals("510104", worker.get("hopeAreaSortCode").getAsString());
        assertEquals("木工", worker.getAsJsonArray("workerTypes").get(0).getAsJsonObject().get("typeWorkName").getAsString());
        assertEquals(7, worker.getAsJsonArray("workerTypes").get(1).getAsJsonObject().get("typeWorkId").getAsInt());

        host.click(R.id.tv_change_role);
        host.clickText("班组长");
        host.until(() -> host.current() instanceof MainFragmentActivity);
        assertTrue(host.texts().contains("我是班组长"));
        assertEquals(2, u.get("roleNo").getAsInt());
        assertEquals(2, MultipartPreferUtil.getUserInfo().getRoleNo());
    }

    @Test
    public void certifiedWorkerBecomesLeaderAtOnceAndTappingTheOwnRoleJustCloses() {
        JsonObject u = user("13900000007", "pw7", 1);
        // With isCert set, tapping the role the user already has, 工人, just returns to the main
        // screen with roleNo unchanged. Choosing 班组长 switches at once without the real-name form,
        // and the server record gets a leaderInfo object.
        u.addProperty("isCert", true);
        toLoginChoice();
        passwordLogin("13900000007", "pw7");
        host.click(R.id.tv_change_role);
        assertTrue(host.clickText("工人") instanceof MainFragmentActivity);
        assertEquals(1, u.get("roleNo").getAsInt());

        host.click(R.id.tv_change_role);
        host.clickText("班组长");
        host.until(() -> host.current() instanceof MainFragmentActivity);
        assertTrue(host.texts().contains("我是班组长"));
        assertEquals(2, u.get("roleNo").getAsInt());
        assertTrue(u.get("leaderInfo").isJsonObject());
    }
}
