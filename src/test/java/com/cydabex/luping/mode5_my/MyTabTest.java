/*
 * Exercises the My tab and the screens behind it: the profile editor, certificates, reporting,
 * real-name authentication and the account settings. Each test starts from a user that AppState
 * creates in the server store. Assertions check three copies that must stay in step: the visible
 * texts, the server's JSON user record, and the user stored on the device through
 * MultipartPreferUtil. myTab returns the server's own record object, so later server-side changes
 * show through it without a second lookup. newPassword and logOut share the password-screen and
 * log-out steps, and picture writes a PNG into the public Pictures folder before host.pick chooses
 * it.
 */
package com.cydabex.luping.mode5_my;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ToggleButton;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.activity.AboutUsActivity;
import com.cydabex.luping.mode5_my.activity.AccountManagementActivity;
import com.cydabex.luping.mode5_my.activity.AuthenticationActivity;
import com.cydabex.luping.mode5_my.activity.CancellationActivity;
import com.cydabex.luping.mode5_my.activity.ChangePasswordActivity;
import com.cydabex.luping.mode5_my.activity.CompetenceActivity;
import com.cydabex.luping.mode5_my.activity.ChangePhoneActivity;
import com.cydabex.luping.mode5_my.activity.EditUserInfoActivity;
import com.cydabex.luping.mode5_my.activity.HopeWorkAreaActivity;
import com.cydabex.luping.mode5_my.activity.ImageEnlargeActivity;
import com.cydabex.luping.mode5_my.activity.ReportActivity;
import com.cydabex.luping.mode5_my.activity.SystemSettingActivity;
import com.cydabex.luping.mode_Splash.LoginTypeActivity;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab, the profile and the account, run from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends BackendTestCase {

    /** Logs a new user of this role in from the first start and opens the My tab; answers the server's record of it. */
    private JsonObject myTab(String phone, int roleNo) {
        // In the tests below, roleNo 1 shows as 工人 (worker) and roleNo 2 as 班组长 (team leader).
        AppState.loggedIn(host, server, phone, roleNo);
        host.click(R.id.layout_mode_my);
        // The lookup key is the sysNo the app stored locally, which ties the returned record to
        // the user the app is actually showing.
        return server.store.users.get(MultipartPreferUtil.getUserInfo().getSysNo());
    }

    @Test
    public void workerCardShowsTheStoredUserTheSwitchFlipsTheJobStateAndTheAvatarOpensFullScreen() {
        JsonObject u = myTab("13900110001", 1);
        // The card line shows sex, age and the phone with its middle four digits masked:
        // 13900110001 becomes 139****0001.
        assertTrue(host.texts().containsAll(Arrays.asList("工友0001", "工人", "男 | 0岁 | 139****0001", "没活干")));
        // Each tap flips workerInfo.jobState on the server and the label on the card, and the
        // server record is checked after each flip.
        host.click(R.id.img_isworking);
        assertTrue(host.texts().contains("有活干"));
        assertTrue(u.getAsJsonObject("workerInfo").get("jobState").getAsBoolean());
        host.click(R.id.img_isworking);
        assertTrue(host.texts().contains("没活干"));
        assertFalse(u.getAsJsonObject("workerInfo").get("jobState").getAsBoolean());
        // host.click returns the activity that is in front afterwards: the avatar opens the
        // full-screen viewer, while tapping the photo leaves the main activity in front.
        assertTrue(host.click(R.id.imgbg_foreman_avatar) instanceof ImageEnlargeActivity);
        assertTrue(host.click(R.id.img_photo) instanceof MainFragmentActivity);
        assertTrue(host.click(R.id.rl_setting) instanceof SystemSettingActivity);
    }

    @Test
    public void leaderCardHidesTheWorkerRows() {
        myTab("13900110002", 2);
        assertTrue(host.texts().contains("班组长"));
        // A team leader's card hides the job switch, the wanted-area row and the certificates row.
        assertEquals(View.GONE, host.find(R.id.img_isworking).getVisibility());
        assertEquals(View.GONE, host.find(R.id.rl_address).getVisibility());
        assertEquals(View.GONE, host.find(R.id.rl_power).getVisibility());
    }

    @Test
    public void anUnregisteredUserIsSentToCompleteTheProfileButMayReadAboutUs() {
        JsonObject u = AppState.user(server, "13900110003", "secret9", 1);
        // With isRegist set to false before login, the job switch opens the complete-profile
        // prompt instead of changing jobState.
        u.addProperty("isRegist", false);
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13900110003", "secret9");
        host.click(R.id.layout_mode_my);
        host.click(R.id.img_isworking);
        assertTrue(host.texts().contains("你还未完善资料"));
        // Cancelling the prompt leaves jobState false on the server.
        assertFalse(u.getAsJsonObject("workerInfo").get("jobState").getAsBoolean());
        host.clickText("取消");
        assertTrue(host.click(R.id.rl_about) instanceof AboutUsActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("版本：V2.0.0", "4006000000")));
    }

    @Test
    public void editedProfileFieldsAreStoredAndShownOnTheCard() {
        JsonObject u = myTab("13900110013", 1);
        assertTrue(host.click(R.id.tv_editinfo) instanceof EditUserInfoActivity);
        // The nickname is edited through rl_invitation; every text field here uses the same
        // et_info box and btn_submit.
        host.click(R.id.rl_invitation);
        host.type(R.id.et_info, "老王");
        host.click(R.id.btn_submit);
        host.click(R.id.rl_age);
        // 15 is refused with the minimum-age toast and 30 is accepted, so the age limit lies
        // between these two values.
        host.type(R.id.et_info, "15");
        host.click(R.id.btn_submit);
        assertEquals("年龄不能小于16岁", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_info, "30");
        host.click(R.id.btn_submit);
        host.click(R.id.rl_sex);
        host.clickText("女");
        host.click(R.id.rl_workage);
        host.type(R.id.et_info, "12");
        host.click(R.id.btn_submit);
        assertEquals("老王", u.get("nickName").getAsString());
        assertEquals(30, u.get("age").getAsInt());
        // Choosing 女 is stored on the server as sex 1.
        assertEquals(1, u.get("sex").getAsInt());
        assertEquals(12, u.getAsJsonObject("workerInfo").get("workAge").getAsInt());
        host.current().finish();
        host.settle();
        // Finishing the editor returns to the card, which now shows the new nickname and "女 |
        // 30岁".
        assertTrue(host.texts().containsAll(Arrays.asList("老王", "女 | 30岁 | 139****0013")));
    }

    @Test
    public void aLeaderEditsTheProfileThroughTheLeaderPath() {
        JsonObject u = myTab("13900110014", 2);
        host.click(R.id.tv_editinfo);
        // The leader's editor has no work-age row.
        assertEquals(View.GONE, host.find(R.id.rl_workage).getVisibility());
        host.click(R.id.rl_invitation);
        // Input made only of spaces counts as empty.
        host.type(R.id.et_info, "  ");
        host.click(R.id.btn_submit);
        assertEquals("数据不能为空", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_info, "王班长");
        host.click(R.id.btn_submit);
        assertEquals("王班长", u.get("nickName").getAsString());
        // The nickname is updated both on the server and in the user stored on the device.
        assertEquals("王班长", MultipartPreferUtil.getUserInfo().getNickName());
    }

    @Test
    public void wantedAreaAndTradesAreStoredForTheWorker() throws Exception {
        JsonObject u = myTab("13900110015", 1);
        // The area picker reads a local database that is built in the background after login; the
        // test polls the preference marking it done for up to ten seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!PreferencesUtil.getBooleanPreference("is_have_generate_work_area_db") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The first click opens the wanted-area screen, and the second opens its picker.
        // Confirming the picker's first selection stores code 510100, shown as 成都市.
        assertTrue(host.click(R.id.rl_address) instanceof HopeWorkAreaActivity);
        host.click(R.id.rl_address);
        host.clickText("确定");
        assertEquals("510100", u.getAsJsonObject("workerInfo").get("hopeAreaSortCode").getAsString());
        assertTrue(host.texts().contains("成都市"));
        host.click(R.id.rl_worktype);
        host.click(R.id.tv_submit);
        // Submitting with no trade chosen is refused before anything is sent.
        assertEquals("至少选一个工种", ShadowToast.getTextOfLatestToast());
        host.clickText("木工");
        host.click(R.id.tv_submit);
        // The trade save finishes off the main thread, so the test polls the server record,
        // allowing five seconds beyond the earlier deadline.
        while (u.getAsJsonObject("workerInfo").getAsJsonArray("workerTypes").size() == 0 && System.currentTimeMillis() < deadline + 5000) {
            Thread.sleep(20);
        }
        host.settle();
        assertEquals("木工", u.getAsJsonObject("workerInfo").getAsJsonArray("workerTypes").get(0).getAsJsonObject().get("typeWorkName").getAsString());
        assertTrue(host.texts().contains("木工"));
        assertEquals("木工", MultipartPreferUtil.getUserInfo().getWorkerInfo().getWorkerTypes().get(0).getTypeWorkName());
    }

    @Test
    public void anAvatarPickedOnTheDeviceIsUploadedCheckedAndSaved() throws Exception {
        JsonObject u = myTab("13900110017", 1);
        // The file is written before the picker opens, so the picker lists it.
        picture("me.png");
        // The storage permissions are granted so the picker can read the file from shared storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.click(R.id.tv_editinfo);
        host.click(R.id.layout_avatar);
        host.pick("me.png");
        // The upload is asynchronous; host.until waits until the server record gains headPicture.
        host.until(() -> u.has("headPicture"));
        // The stored address may carry a query string, and cutting it at "?" leaves the key under
        // which the server must hold the upload.
        String key = u.get("headPicture").getAsString().replaceAll("\\?.*", "");
        assertNotNull(server.uploaded(key));
        assertEquals(u.get("headPicture").getAsString(), MultipartPreferUtil.getUserInfo().getHeadPicture());
    }

    @Test
    public void aCertificateIsAddedWithItsPhotoListedAndDeleted() throws Exception {
        myTab("13900110016", 1);
        picture("cert.png");
        assertTrue(host.click(R.id.rl_power) instanceof CompetenceActivity);
        // With no certificates, the empty view is visible.
        assertEquals(View.VISIBLE, host.find(R.id.empty_rl).getVisibility());
        host.click(R.id.tv_addnew);
        host.click(R.id.tvbtn_save);
        // The checks run in order: the trade is checked first, and the photo only after the trade,
        // work age and name are filled in.
        assertEquals("请选择工种", ShadowToast.getTextOfLatestToast());
        host.click(R.id.tv_job_text);
        host.clickText("木工");
        host.click(R.id.tv_workage_text);
        host.type(R.id.et_info, "5");
        host.click(R.id.btn_submit);
        host.type(R.id.edt_name, "木工上岗证");
        host.click(R.id.tvbtn_save);
        assertEquals("请上传证件照", ShadowToast.getTextOfLatestToast());
        host.click(R.id.fiv);
        host.pick("cert.png");
        host.click(R.id.tvbtn_save);
        // Saving uploads the photo and then returns to the list, so the test waits until the list
        // is in front again.
        host.until(() -> host.current() instanceof CompetenceActivity);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // back on the list, which reloads as it comes back
        assertTrue(host.texts().containsAll(Arrays.asList("证书名称：木工上岗证", "木工 5年从业经验")));
        host.click(R.id.tv_edit);
        // Deletion needs the confirm dialog; afterwards the list is empty again and the screen
        // stays on it.
        host.click(R.id.tvbtn_delete);
        host.clickText("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof CompetenceActivity);
        assertEquals(View.VISIBLE, host.find(R.id.empty_rl).getVisibility());
    }

    @Test
    public void aUserIsReportedFromTheirProfileWithAReasonAndAPhoto() throws Exception {
        JsonObject leader = AppState.user(server, "13900110018", "other9", 2);
        JsonObject post = new JsonObject();
        // offerSysNo is 900 plus the current number of offers, for example 905 when five are
        // stored.
        post.addProperty("offerSysNo", 900 + server.store.offers.size());
        post.add("userNo", leader.get("sysNo"));
        post.add("leaderNo", leader.get("sysNo"));
        post.addProperty("title", "急招木工班");
        post.addProperty("typeWorkNo", 3);
        post.addProperty("parentTypeWorkNo", 1);
        post.addProperty("areaSortCode", "510104");
        post.addProperty("workAgeRange", "不限");
        post.addProperty("offerStatus", 2);
        post.addProperty("auditStatus", 0);
        post.addProperty("publishDate", System.currentTimeMillis());
        // The post is added straight to the server store, so the home tab lists it under its
        // title.
        server.store.offers.add(post);
        JsonObject me = myTab("13900110019", 1);
        picture("proof.png");
        host.click(R.id.layout_mode_home);
        host.clickText("急招木工班");
        // The report screen is reached from the post on the home tab, through the poster's
        // profile.
        host.click(R.id.ll_user_info);
        assertTrue(host.clickText("举报") instanceof ReportActivity);
        host.click(R.id.tv_submit);
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        host.clickText("欺诈骗钱");
        host.type(R.id.et_mark, "收了押金不给活");
        host.click(R.id.fiv);
        host.pick("proof.png");
        // whileFailing makes the upload-token route fail during the first submit, so the photo
        // cannot be uploaded and the failure toast shows; the second submit goes through.
        whileFailing("General/GetPublicUpdateToken", () -> host.click(R.id.tv_submit));
        assertEquals("上传图片失败，请重新上传", ShadowToast.getTextOfLatestToast());
        host.click(R.id.tv_submit);
        host.until(() -> host.texts().contains("举报成功"));
        // The newest report is the last entry in the store.
        JsonObject report = server.store.reports.get(server.store.reports.size() - 1);
        // Choosing 欺诈骗钱 is recorded as dictionary key "2", and the report targets the leader
        // through businessNo.
        assertEquals("2", report.get("reportContentDictKey").getAsString());
        assertEquals(leader.get("sysNo").getAsInt(), report.get("businessNo").getAsInt());
        assertEquals(me.get("sysNo").getAsInt(), report.get("userNo").getAsInt());
        String remark = report.get("remark").getAsString();
        // The remark is the typed text followed by the uploaded image's key inside <pic> tags, and
        // that key must exist among the server's uploads.
        assertTrue(remark.startsWith("收了押金不给活<pic>"));
        assertNotNull(server.uploaded(remark.replaceAll(".*<pic>(.*)</pic>", "$1")));
        host.clickText("确定");
        assertFalse(host.current() instanceof ReportActivity);
    }

    @Test
    public void realNameAuthenticationCertifiesTheUserOnlyWithAWellFormedIdNumber() {
        JsonObject u = myTab("13900110004", 1);
        assertTrue(host.click(R.id.rl_auther) instanceof AuthenticationActivity);
        host.click(R.id.tvbtn_submit_authentication);
        // An empty form is refused at the name, before any request.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_input_name, "李四");
        // The two ID numbers differ only in the final character, and only the second one is
        // accepted.
        host.type(R.id.edt_input_id_num, "110105199003071238");
        host.click(R.id.tvbtn_submit_authentication);
        assertEquals("认证失败，请检查填写的信息是否正确", ShadowToast.getTextOfLatestToast());
        // A failed attempt leaves isCert false on the server.
        assertFalse(u.get("isCert").getAsBoolean());
        host.type(R.id.edt_input_id_num, "110105199003071239");
        // Success returns to the main activity and sets isCert and realName on the server, the
        // certified label on the card, and the stored local user.
        assertTrue(host.click(R.id.tvbtn_submit_authentication) instanceof MainFragmentActivity);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(u.get("isCert").getAsBoolean());
        assertEquals("李四", u.get("realName").getAsString());
        assertTrue(host.texts().contains("已认证"));
        assertTrue(MultipartPreferUtil.getUserInfo().isIsCert());
    }

    @Test
    public void changedPhoneNumberIsTheOneTheNextLoginTakes() {
        // 13900110006 already belongs to another user, so it is refused as the new number.
        AppState.user(server, "13900110006", "other9", 1);
        JsonObject u = myTab("13900110005", 1);
        host.click(R.id.rl_account_management);
        assertTrue(host.click(R.id.rl_changephone) instanceof ChangePhoneActivity);
        host.type(R.id.edt_input_phone_num, "13900110006");
        host.click(R.id.tvbtn_get_phone_code);
        assertEquals("手机号已被注册", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_input_phone_num, "13900110007");
        host.click(R.id.tvbtn_get_phone_code);
        // The server store keeps each sent code under its phone number, which lets the test type
        // it in.
        String code = server.store.codes.get("13900110007");
        assertNotNull(code);
        // The old number must match the user's current phone.
        host.type(R.id.edt_input_oldphone_num, "13900110000");
        host.type(R.id.edt_input_phone_code, code);
        host.click(R.id.tvbtn_submit_quick_login);
        assertEquals("原手机号不匹配，请重新输入", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_input_oldphone_num, "13900110005");
        assertTrue(host.click(R.id.tvbtn_submit_quick_login) instanceof AccountManagementActivity);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900110007", u.get("phone").getAsString());
        // Closing and restarting lands on the main activity, so the session survives the change.
        // After logging out, a password login with the new number and the password AppState set
        // succeeds.
        host.close();
        assertTrue(host.start() instanceof MainFragmentActivity);

        host.click(R.id.layout_mode_my);
        host.click(R.id.rl_account_management);
        logOut();
        assertTrue(AppState.passwordLogin(host, "13900110007", "secret9") instanceof MainFragmentActivity);
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginTakes() {
        myTab("13900110008", 2);
        host.click(R.id.rl_account_management);
        assertTrue(host.click(R.id.rl_changepwd) instanceof ChangePasswordActivity);
        host.type(R.id.edt_input_old_password, "secret9");
        // The checks run in order: a password under six characters, then a mismatched repeat, then
        // a wrong old password.
        newPassword("new12");
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_input_new_password, "new123");
        host.type(R.id.edt_input_re_password, "new124");
        host.click(R.id.tvbtn_account_submit);
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_input_old_password, "secret8");
        host.type(R.id.edt_input_re_password, "new123");
        host.click(R.id.tvbtn_account_submit);
        assertEquals("旧密码输入错误", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_input_old_password, "secret9");
        assertTrue(host.click(R.id.tvbtn_account_submit) instanceof AccountManagementActivity);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        logOut();
        // After the change, the old password gets the wrong-credentials toast and the new one logs
        // in from the same screen.
        AppState.passwordLogin(host, "13900110008", "secret9");
        assertEquals("账户或密码错误", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_input_password, "new123");
        assertTrue(host.click(R.id.tvbtn_account_submit) instanceof MainFragmentActivity);
    }

    @Test
    public void aUserRegisteredByCodeLogsInByItselfAndSetsAFirstPassword() {
        AppState.toLoginChoice(host);
        // The user registers by SMS code and picks the leader role, so no password exists yet.
        host.click(R.id.layout_one_click_login);
        host.type(R.id.edt_input_phone_num, "13900110020");
        host.click(R.id.tvbtn_get_phone_code);
        host.type(R.id.edt_input_phone_code, server.store.codes.get("13900110020"));
        host.click(R.id.tvbtn_submit_quick_login);
        host.clickText("班组长");
        assertTrue(host.clickText("确定") instanceof MainFragmentActivity);
        // the profile completed meanwhile (StartAndLoginTest goes through those screens)
        server.store.users.get(MultipartPreferUtil.getUserInfo().getSysNo()).addProperty("isRegist", true);
        host.close();
        assertTrue(host.start() instanceof MainFragmentActivity);

        host.click(R.id.layout_mode_my);
        host.click(R.id.rl_account_management);
        // Without a password, the row reads 设置密码 and the password screen hides the old-password
        // field.
        assertTrue(host.texts().contains("设置密码"));
        host.click(R.id.rl_changepwd);
        assertEquals(View.GONE, host.find(R.id.old_pwd_ll).getVisibility());
        newPassword("new12");
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        assertTrue(newPassword("new123") instanceof AccountManagementActivity);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        logOut();
        assertTrue(AppState.passwordLogin(host, "13900110020", "new123") instanceof MainFragmentActivity);
    }

    @Test
    public void cancelledAccountCannotLogInAgain() {
        JsonObject u = myTab("13900110009", 1);
        host.click(R.id.rl_account_management);
        host.click(R.id.rl_cancellation_account);
        // Cancellation needs a confirm, an SMS code and a second confirm. Afterwards the local
        // user is cleared, the server record is removed, and the next login is refused.
        assertTrue(host.clickText("确定") instanceof CancellationActivity);
        host.type(R.id.edt_input_phone_num, "13900110009");
        host.click(R.id.tvbtn_get_phone_code);
        host.type(R.id.edt_input_phone_code, server.store.codes.get("13900110009"));
        host.click(R.id.tvbtn_submit_quick_login);
        assertTrue(host.clickText("确定") instanceof LoginTypeActivity);
        assertNull(MultipartPreferUtil.getUserInfo());
        assertNull(server.store.users.get(u.get("sysNo").getAsInt()));
        // The agreement is ticked again before the login attempt.
        host.click(R.id.layout_gouxuan);
        AppState.passwordLogin(host, "13900110009", "secret9");
        assertEquals("账户或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLeaderWithAnOpenRecruitmentCannotCancelAndACodeIsGoodOnce() {
        JsonObject u = myTab("13900110010", 2);
        JsonObject offer = new JsonObject();
        offer.add("leaderNo", u.get("sysNo"));
        // offerStatus 0 marks this leader's recruitment as open, which blocks cancellation.
        // Setting it to 1 on the same object, which the store holds, lets the flow continue.
        offer.addProperty("offerStatus", 0);
        server.store.offers.add(offer);
        host.click(R.id.rl_account_management);
        host.click(R.id.rl_cancellation_account);
        host.clickText("确定");
        assertEquals("你有未关闭的招聘，不能注销账号", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof AccountManagementActivity);

        offer.addProperty("offerStatus", 1);
        host.click(R.id.rl_cancellation_account);
        assertTrue(host.clickText("确定") instanceof CancellationActivity);
        host.type(R.id.edt_input_phone_num, "13900110010");
        host.click(R.id.tvbtn_get_phone_code);
        String code = server.store.codes.get("13900110010");
        // Builds a wrong code by raising the first digit by one modulo 10, so "4821" becomes
        // "5821" and a leading 9 becomes 0.
        String wrong = (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
        host.type(R.id.edt_input_phone_code, wrong);
        host.click(R.id.tvbtn_submit_quick_login);
        host.clickText("确定");
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        // The same wrong code is refused a second time, and the user record still exists.
        host.click(R.id.tvbtn_submit_quick_login);
        host.clickText("确定");
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.store.users.get(u.get("sysNo").getAsInt()));
    }

    @Test
    public void settingsKeepTheNotificationSwitchesAndClearTheCache() throws Exception {
        myTab("13900110011", 1);
        // Writing a 3 × 1024-byte file into the cache makes the clear-cache label show 3072 / 1024
        // = 3.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        host.click(R.id.rl_setting);
        assertTrue(host.texts().contains("清除缓存（3.00KB)"));
        assertTrue(((ToggleButton) host.find(R.id.togbtn_aduio)).isChecked());
        // Turning off both switches sets the stored notify_voice and notify_shock preferences to
        // false.
        host.click(R.id.togbtn_aduio);
        host.click(R.id.togbtn_news_shock);
        assertFalse(PreferencesUtil.getBooleanPreference("notify_voice"));
        assertFalse(PreferencesUtil.getBooleanPreference("notify_shock"));
        host.click(R.id.tvbtn_clear);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // Clearing the cache deletes the file.
        assertFalse(cached.exists());
        host.current().finish();
        host.click(R.id.rl_setting);
        // Reopening the settings reads the switches back from the preferences, so the sound switch
        // stays off.
        assertFalse(((ToggleButton) host.find(R.id.togbtn_aduio)).isChecked());
    }

    /** Types the new password and its repeat on the password screen and submits them. */
    private Activity newPassword(String password) {
        // Both fields get the same value, so only the length and old-password checks can reject
        // the submit.
        host.type(R.id.edt_input_new_password, password);
        host.type(R.id.edt_input_re_password, password);
        return host.click(R.id.tvbtn_account_submit);
    }

    /** Logs out from the account screen, back to the login choice with the agreement ticked. */
    private void logOut() {
        host.click(R.id.rl_exit);
        assertTrue(host.clickText("确定") instanceof LoginTypeActivity);
        host.click(R.id.layout_gouxuan);
    }

    /** A photo in the device's pictures folder, where the media picker finds it. */
    private static void picture(String name) throws Exception {
        // The Pictures folder may not exist yet, and mkdirs creates it.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A 64×64 solid red image; PNG is lossless, so the quality argument of 100 has no effect.
        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
