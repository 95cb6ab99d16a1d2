/*
 * Drives the recruitment screens as a user would, through the host's clicks and typing, and checks
 * both what the screens show and the offers held in the server's store. Helpers put workers
 * straight into the store, fill and submit the post form, and add a photo by writing a file to the
 * public pictures directory and picking it in the media picker. Each test makes its own users with
 * their own phone numbers and gives every post its own title. Results are read from on-screen text
 * through shows and firstWith, from the latest toast, or from the stored offer that offerTitled
 * finds. submitPost expects the form to be valid already, because it waits for the success text
 * and fails the test if that text never appears.
 */
package com.cydabex.luping.mode6_find_worker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.FindWorkListActivity;
import com.cydabex.luping.mode5_my.activity.LeaderPreojectNewActivity;
import com.cydabex.luping.mode5_my.activity.LeaderProjectActivity;
import com.cydabex.luping.mode5_my.activity.LeaderProjectDetailActivity;
import com.cydabex.luping.mode5_my.activity.WorkerExperienceAcitity;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding workers, recruitment posts and the leader's projects, run from the start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentTest extends BackendTestCase {

    /** A registered worker another user made: trade, work age in years, certified or not. */
    private JsonObject worker(String phone, String realName, int typeWorkId, String typeWorkName, int workAge, boolean cert) {
        // Role 1 is the value the other tests here pass when they make a worker; the leaders who
        // log in use 2.
        JsonObject u = AppState.user(server, phone, "secret9", 1);
        u.addProperty("realName", realName);
        u.addProperty("isCert", cert);
        JsonObject type = new JsonObject();
        type.addProperty("typeWorkId", typeWorkId);
        type.addProperty("typeWorkName", typeWorkName);
        JsonArray types = new JsonArray();
        types.add(type);
        // Trade and work age go into the nested workerInfo object, not onto the user itself, so
        // the work-age filter and the detail screen have values to show.
        JsonObject w = u.getAsJsonObject("workerInfo");
        w.add("workerTypes", types);
        w.addProperty("workAge", workAge);
        w.addProperty("hopeAreaSortCode", "");
        return u;
    }

    /**
     * True when any text now on screen contains part as a substring, so a single character matches
     * inside a longer name; false when no text matches.
     */
    private boolean shows(String part) {
        for (String t : host.texts()) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds an offer in the server's store by exact title, returning the first match or null when
     * nothing with that title was posted; the titles differ from test to test, so the first match
     * is the one the test made.
     */
    private JsonObject offerTitled(String title) {
        for (JsonObject o : server.store.offers) {
            if (title.equals(o.get("title").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** The post form filled as a leader does: title, lodging, area, trade, price; the phone is the leader's own. */
    private void fillPost(String title) {
        host.type(R.id.et_job_title, title);
        // rl_left_1 sets the lodging choice; without it, submit stops at the second check shown in
        // postRefusesAMissingTitleLodgingOrAWrongPhone.
        host.click(R.id.rl_left_1);
        host.click(R.id.rl_job_address);
        // Accepts the area picker as it opens, without scrolling, so the stored areaSortCode is
        // the picker's preselected area.
        host.clickText("确定");
        host.click(R.id.rl_job_type);
        // This trade is the one the home-post test later finds stored as typeWorkNo 3.
        host.clickText("木工");
        host.type(R.id.et_job_price, "300");
    }

    private void submitPost() {
        // The first 确定 answers a dialog that appears after submit; the second one, after the wait,
        // closes the success dialog.
        host.click(R.id.tv_submit);
        host.clickText("确定");
        // Polls against a 20-second wall-clock limit, because the upload finishes outside the main
        // looper and one settle can return before it does; when time runs out the assert below
        // fails instead of the loop hanging.
        long deadline = System.currentTimeMillis() + 20000;
        while (!shows("发布成功") && System.currentTimeMillis() < deadline) {
            host.settle(); // photos go up through the Qiniu SDK's own threads
        }
        assertTrue(shows("发布成功"));
        host.clickText("确定");
    }

    /** A photo on the device, picked through the media picker from the post's photo grid. */
    private void addPhoto(String name) throws Exception {
        // The picker lists files from this directory, so the file goes there first; its bytes are
        // "photo " plus the name, which the home-post test compares with what the server received.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            out.write(("photo " + name).getBytes("UTF-8"));
        }
        RecyclerView grid = (RecyclerView) host.find(R.id.recyclerView);
        // Position 0 of the post's photo grid is clicked while no photo is added, and its fiv view
        // opens the media picker.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
        host.settle();
        // The picker's file list is taken as the first GridView in a depth-first walk of the
        // current window; item 0 is the first file listed.
        GridView files = firstGrid(host.current().getWindow().getDecorView());
        files.performItemClick(null, 0, 0);
        // The finish button's label also carries a count (the circle test sees 完成(2/9)), so its
        // full text is found by substring before clicking.
        host.clickText(firstWith("完成"));
    }

    /**
     * Pre-order depth-first search that returns the first GridView it meets, the root included, or
     * null when the tree has none.
     */
    private static GridView firstGrid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = firstGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    @Test
    public void leaderBrowsesWorkersOnHomeAndFiltersThemByCertificationAndWorkAge() {
        // The two workers differ in certification and in work age (12 against 2 years), so each
        // filter below can tell them apart.
        worker("13910000001", "张大工", 3, "木工", 12, true);
        worker("13910000002", "李小工", 4, "钢筋工", 2, false);
        AppState.loggedIn(host, server, "13910000009", 2);
        // Surnames are checked as single characters, which works because shows matches substrings
        // of any text on screen.
        assertTrue(shows("张") && shows("李"));

        assertTrue(host.clickText("找工人") instanceof FindWorkListActivity);
        host.click(R.id.layout_sub_title_authentication);
        host.clickText("已认证");
        // The certified filter keeps only the 12-year worker.
        assertTrue(shows("张") && !shows("李"));

        host.click(R.id.layout_sub_title_gongling);
        host.clickText("10年以上");
        host.click(R.id.layout_sub_title_authentication);
        host.clickText("未认证");
        // Filters combine: more than 10 years leaves only the certified worker, and switching to
        // uncertified then removes him as well, so the empty view shows.
        assertEquals(View.VISIBLE, host.find(R.id.empty_rl).getVisibility());
    }

    @Test
    public void leaderOpensAWorkerCallsAndMessagesHim() {
        worker("13910000011", "王师傅", 2, "泥工", 6, true);
        AppState.loggedIn(host, server, "13910000019", 2);
        host.clickText("找工人");
        host.click(R.id.layout_sub_title_authentication);
        // Resets the certification filter to 不限 before the worker is opened.
        host.clickText("不限");
        Activity detail = host.clickText(firstWith("王"));
        assertTrue(detail instanceof WorkManDetailactivity);
        assertTrue(shows("泥工") && shows("工龄6年"));
        // Robolectric starts with runtime permissions ungranted, so CALL_PHONE is granted before
        // the call button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.click(R.id.tv_call);
        // The dial intent is the last one the host recorded as handed on; its data holds the
        // worker's phone number.
        Intent call = host.handedOn.get(host.handedOn.size() - 1);
        assertEquals("tel:13910000011", call.getDataString());
        assertTrue(host.click(R.id.tv_message) instanceof ChatActivity);
    }

    /**
     * Returns the whole on-screen text that contains part, so it can be clicked exactly; when
     * nothing matches it throws with the current texts listed, which shows what was on screen when
     * the test failed.
     */
    private String firstWith(String part) {
        for (String t : host.texts()) {
            if (t.contains(part)) {
                return t;
            }
        }
        throw new AssertionError(part + " not in " + host.texts());
    }

    @Test
    public void leaderPostsARecruitmentWithAPhotoFromHomeAndAWorkerFindsIt() throws Exception {
        AppState.loggedIn(host, server, "13910000029", 2);
        assertTrue(host.click(R.id.layout_input_send_work) instanceof PostRecruitmentActivity);
        fillPost("急招木工");
        addPhoto("site.jpg");
        submitPost();
        JsonObject offer = offerTitled("急招木工");
        assertNotNull(offer);
        // Each uploaded photo is stored on the offer as a resource with a key; reading that key
        // back from the server shows the device file arrived byte for byte.
        String key = offer.getAsJsonArray("resources").get(0).getAsJsonObject().get("key").getAsString();
        assertEquals("photo site.jpg", new String(server.uploaded(key), "UTF-8"));
        assertEquals(300, offer.get("price").getAsInt());
        assertEquals(3, offer.get("typeWorkNo").getAsInt());
        assertEquals("13910000029", offer.get("phone").getAsString());

        // the leader signs out; a worker signs in and finds the post among the jobs on his home tab
        AppState.user(server, "13910000028", "secret9", 1);
        host.click(R.id.layout_mode_my);
        host.click(R.id.rl_account_management);
        host.click(R.id.rl_exit);
        host.clickText("确定");
        host.click(R.id.layout_gouxuan);
        AppState.passwordLogin(host, "13910000028", "secret9");
        assertTrue(shows("急招木工"));
    }

    @Test
    public void aPhotoDeletedFromThePostsGridIsNotPosted() throws Exception {
        AppState.loggedIn(host, server, "13910000079", 2);
        host.click(R.id.layout_input_send_work);
        fillPost("招架子工");
        addPhoto("wall.jpg");
        RecyclerView grid = (RecyclerView) host.find(R.id.recyclerView);
        // After the photo is added, position 0 holds it and its iv_del view removes it; the stored
        // offer must then have an empty resources array, since size() is read on it.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        host.settle();
        submitPost();
        assertEquals(0, offerTitled("招架子工").getAsJsonArray("resources").size());
    }

    @Test
    public void postRefusesAMissingTitleLodgingOrAWrongPhone() {
        AppState.loggedIn(host, server, "13910000039", 2);
        host.click(R.id.layout_input_send_work);
        // On an empty form, submit stops at the title check; once a title is typed, it stops at
        // lodging; only the first failing check shows a toast.
        host.click(R.id.tv_submit);
        assertEquals("请输入招聘标题", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_job_title, "招泥工");
        host.click(R.id.tv_submit);
        assertEquals("请选择住宿情况", ShadowToast.getTextOfLatestToast());
        fillPost("招泥工");
        // Ten digits, one fewer than the 11 the tests' phone numbers have, fail the phone check
        // even with every other field filled.
        host.type(R.id.et_phone, "1391000003");
        host.click(R.id.tv_submit);
        assertEquals("请填写正确的电话", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof PostRecruitmentActivity);
        assertEquals(null, offerTitled("招泥工"));
    }

    @Test
    public void leaderEditsThenClosesAnOwnPostFromMyPosts() {
        AppState.loggedIn(host, server, "13910000049", 2);
        host.click(R.id.layout_input_send_work);
        fillPost("招钢筋工");
        submitPost();
        // offerSysNo is kept to show that the edit below updates this same offer and does not post
        // a new one.
        int no = offerTitled("招钢筋工").get("offerSysNo").getAsInt();

        host.click(R.id.layout_mode_my);
        assertTrue(host.click(R.id.ll_myproject) instanceof LeaderPreojectNewActivity);
        assertTrue(shows("招钢筋工") && shows("进行中"));
        assertTrue(host.clickText("修改") instanceof PostRecruitmentActivity);
        // The edit form is filled from the existing offer, as the price 300 typed earlier by
        // fillPost shows.
        assertEquals("300", ((android.widget.EditText) host.find(R.id.et_job_price)).getText().toString());
        host.type(R.id.et_job_title, "招钢筋工两名");
        submitPost();
        assertEquals(no, offerTitled("招钢筋工两名").get("offerSysNo").getAsInt());
        // After an edit, the app goes back to the my-posts list it came from.
        assertTrue(host.current() instanceof LeaderPreojectNewActivity);
        assertTrue(shows("招钢筋工两名"));

        host.clickText("关闭招聘");
        // Closing sets offerStatus to 1 in the store, and the list row then shows the closed state
        // with the repost action.
        assertEquals(1, offerTitled("招钢筋工两名").get("offerStatus").getAsInt());
        assertTrue(shows("已关闭") && shows("重新发布"));
    }

    @Test
    public void aPostCarriesTheProvinceOfItsPickedAreaAlsoAfterAnEdit() {
        AppState.loggedIn(host, server, "13910000089", 2);
        host.click(R.id.layout_input_send_work);
        fillPost("招瓦工");
        submitPost();
        JsonObject offer = offerTitled("招瓦工");
        // The first two characters of the picked area's code must equal provinceCode; the edit
        // below must leave that value unchanged.
        String province = offer.get("areaSortCode").getAsString().substring(0, 2);
        assertEquals(province, offer.get("provinceCode").getAsString());

        host.click(R.id.layout_mode_my);
        host.click(R.id.ll_myproject);
        host.clickText("修改");
        host.type(R.id.et_job_title, "招瓦工三名");
        submitPost();
        assertEquals(province, offerTitled("招瓦工三名").get("provinceCode").getAsString());
    }

    @Test
    public void leaderCreatesAProjectInAPostThenSeesItWithItsOfferAndDeletesIt() {
        AppState.loggedIn(host, server, "13910000059", 2);
        host.click(R.id.layout_input_send_work);
        host.click(R.id.rl_project_name);
        // The project field in the post form offers to create a new project; submitting that form
        // empty is refused first.
        assertTrue(host.clickText("新建项目") instanceof NewProjectActivity);
        host.click(R.id.tv_submit);
        assertEquals("请填写项目名", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_job_title, "滨江花园");
        host.click(R.id.rl_left);
        host.click(R.id.rl_job_address);
        host.clickText("确定");
        host.type(R.id.et_address, "江南大道1号");
        // Saving returns to the post form with the new project already selected.
        assertTrue(host.clickText("保存") instanceof PostRecruitmentActivity);
        assertTrue(shows("滨江花园"));
        fillPost("滨江招木工");
        submitPost();
        JsonObject offer = offerTitled("滨江招木工");
        assertEquals("滨江花园", offer.get("projectName").getAsString());
        host.click(R.id.layout_input_send_work);
        host.click(R.id.rl_project_name);
        host.clickText("滨江花园");
        fillPost("滨江招泥工");
        submitPost();
        // Both offers in the project share its projectNo; comparing JsonElements also catches a
        // change in number form.
        assertEquals(offer.get("projectNo"), offerTitled("滨江招泥工").get("projectNo"));

        host.click(R.id.layout_mode_my);
        assertTrue(host.click(R.id.ll_release) instanceof LeaderProjectActivity);
        host.clickText("工程分组");
        assertTrue(shows("滨江花园") && shows("滨江招木工"));
        assertTrue(host.clickText("修改") instanceof PostRecruitmentActivity);
        // The first 修改 in the grouped view opens the form of 滨江招泥工, as the title read back shows;
        // the form is then finished and settled to return to the list.
        assertEquals("滨江招泥工", ((android.widget.EditText) host.find(R.id.et_job_title)).getText().toString());
        host.current().finish();
        host.settle();
        assertTrue(host.clickText("滨江花园") instanceof LeaderProjectDetailActivity);
        assertTrue(shows("江南大道1号") && shows("滨江招木工"));
        host.click(R.id.imgbtn_del);
        host.clickText("确定");
        assertTrue(host.current() instanceof LeaderProjectActivity);
        assertFalse(shows("滨江花园"));
        // offer still refers to the object held in server.store.offers, so this read sees what the
        // delete did: the offer remains, with projectNo set to 0.
        assertEquals(0, offer.get("projectNo").getAsInt());
    }

    @Test
    public void workerSeesTheJobsHeTookAndNoneBefore() {
        JsonObject leader = AppState.user(server, "13910000068", "secret9", 2);
        // The offer is written straight into the store with the fields the app's own posts carry,
        // linked to the leader through userNo, leaderNo and phone.
        JsonObject post = new JsonObject();
        post.addProperty("offerSysNo", 9001);
        post.add("userNo", leader.get("sysNo"));
        post.add("leaderNo", leader.getAsJsonObject("leaderInfo").get("sysNo"));
        post.addProperty("title", "电梯井木工");
        post.addProperty("typeWorkNo", 3);
        post.addProperty("areaSortCode", "510104");
        post.addProperty("price", 280);
        post.addProperty("priceUnit", "天");
        post.add("phone", leader.get("phone"));
        post.addProperty("offerStatus", 2);
        post.addProperty("auditStatus", 0);
        post.addProperty("publishDate", System.currentTimeMillis());
        server.store.offers.add(post);
        AppState.loggedIn(host, server, "13910000069", 1);
        host.click(R.id.layout_mode_my);
        assertTrue(host.click(R.id.ll_myproject) instanceof WorkerExperienceAcitity);
        // Before any job is taken, the worker's experience list shows its empty view.
        assertEquals(View.VISIBLE, host.find(R.id.empty_rl).getVisibility());
        host.current().finish();

        host.click(R.id.layout_mode_home);
        host.clickText("电梯井木工");
        // tv_want on the job's detail, then tv_message, is the path after which the job appears in
        // the worker's list; the screens opened on the way are then closed one at a time.
        host.click(R.id.tv_want);
        host.click(R.id.tv_message);
        host.current().finish();
        // settle returns the activity now on top, which is finished in turn to get back to the
        // main tabs.
        host.settle().finish();
        host.settle();
        host.click(R.id.layout_mode_my);
        host.click(R.id.ll_myproject);
        assertTrue(shows("电梯井木工"));
    }
}
