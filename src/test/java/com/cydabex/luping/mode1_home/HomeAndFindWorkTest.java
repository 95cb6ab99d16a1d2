/*
 * Robolectric tests that drive the app against the backend replacement set up by BackendTestCase.
 * Each test fills server.store with leaders, workers and posts, logs in through AppState from the
 * first start, and clicks through the home tab, the full job list, a post's detail and its dialogs
 * with the host. It then asserts on the texts shown and on what the app wrote back into the store
 * (agrees, rejects, reports) or into an IM group. The base class's @Before runs first, resetting
 * the app and making a new host, then noPosts empties the posts. The helpers below build posts and
 * answers and read the screen.
 */
package com.cydabex.luping.mode1_home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode4_activities.activity.ActivitiesListActivity;
import com.cydabex.luping.mode4_activities.activity.InviteActivity;
import com.cydabex.luping.mode7_circle.activity.WorkerCircleActivity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and finding work: job lists with their filters, a post's detail, taking or declining it, the poster's feedback. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndFindWorkTest extends BackendTestCase {

    @Before
    public void noPosts() {
        // The server is static and shared by every test of the class, so posts left by an earlier
        // test would show in this one's lists. Only offers are cleared, so users remain, which is
        // why each test logs in with phone numbers of its own.
        server.store.offers.clear();
    }

    /** A post of this leader, as LeaderOffer/PublishV2 keeps it. */
    private JsonObject post(JsonObject leader, String title, int type, int group, String area, String age, int settle) {
        JsonObject p = new JsonObject();
        // Offers are cleared before each test, so a test's first post is 100, its third 102, and
        // numbers are unique within the test.
        p.addProperty("offerSysNo", 100 + server.store.offers.size());
        p.add("userNo", leader.get("sysNo"));
        // The user must carry a leaderInfo object, as users made with role 2 by leader() do;
        // otherwise getAsJsonObject returns null and the get that follows fails.
        p.add("leaderNo", leader.getAsJsonObject("leaderInfo").get("sysNo"));
        p.addProperty("title", title);
        p.addProperty("typeWorkNo", type);
        p.addProperty("parentTypeWorkNo", group);
        p.addProperty("areaSortCode", area);
        p.addProperty("address", "天府大道100号");
        p.addProperty("workAgeRange", age);
        p.addProperty("settleType", settle);
        p.addProperty("price", 300);
        p.addProperty("priceUnit", "天");
        p.addProperty("peopleNumberRange", "5-10人");
        p.add("phone", leader.get("phone"));
        p.addProperty("remark", "长期有活");
        // The full-list test sets offerStatus to 1 on one post and expects it missing from the
        // list, so 2 is a status the lists show.
        p.addProperty("offerStatus", 2);
        p.addProperty("auditStatus", 0);
        p.addProperty("publishDate", System.currentTimeMillis());
        server.store.offers.add(p);
        return p;
    }

    /** A leader with 21 posts in Chengdu titled name01...name21, one page and one more. */
    private JsonObject twentyOne(String phone, String name, int type, int group, String age, int settle) {
        JsonObject leader = leader(phone);
        for (int i = 1; i <= 21; i++) {
            // With i = 3 the title is name03. 510104 is the code that the detail test sees shown
            // as 四川省 成都市 锦江区.
            post(leader, String.format("%s%02d", name, i), type, group, "510104", age, settle);
        }
        return leader;
    }

    /** A new leader's post in Chengdu for anyone. */
    private JsonObject plainPost(String leaderPhone, String title) {
        return post(leader(leaderPhone), title, 2, 1, "510104", "不限", 0);
    }

    /** A new worker logs in from the first start and opens a post from the home tab. */
    private void workerOpens(String workerPhone, String title) {
        // Role 1 is a worker; loggedIn creates the user and asserts the main screen is reached.
        AppState.loggedIn(host, server, workerPhone, 1);
        host.clickText(title);
    }

    private JsonObject leader(String phone) {
        // Role 2 is a leader; the password matches the one logIn and AppState.loggedIn type.
        return AppState.user(server, phone, "secret9", 2);
    }

    /** A user the test made logs in from the first start. */
    private void logIn(String phone) {
        // Unlike AppState.loggedIn, this neither creates the user nor checks where login lands, so
        // it suits users the test prepared itself, such as one whose profile is incomplete.
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, phone, "secret9");
    }

    /** A finger drags the home tab up at its end: the next page loads. */
    private void pullUp() {
        NestedScrollView scroll = (NestedScrollView) host.find(R.id.nest_scroll);
        // The content is scrolled to its bottom first, so the refresh layout sees the list at its
        // end and reads the drag as a load-more rather than a pull-down.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        View refresh = host.find(R.id.refresh_list);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 1200 and moves up through four points, 20 ms apart, to y 100,
        // then lifts at 120 ms: an upward drag of 1100 px.
        int[] ys = {1200, 900, 600, 300, 100};
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
        // The drag only starts the page request; settle lets the answer arrive and the list grow
        // before the caller checks it.
        host.settle();
    }

    /** Opens a filter of the list and picks one of its choices. */
    private void choose(int filter, String choice) {
        host.click(filter);
        host.clickText(choice);
    }

    private boolean noneShown() {
        // isShown is true only when the view and all its ancestors are visible, so a hidden empty
        // state counts as posts being listed.
        return host.find(R.id.empty_rl).isShown();
    }

    private boolean shows(String text) {
        // This is whole-text equality against each text on screen, not a substring match.
        return host.texts().contains(text);
    }

    @Test
    public void homeTabMenuOpensItsScreensBannerShowsTheActivitiesAndTheGroupsUnreadCountShows() throws Exception {
        AppState.loggedIn(host, server, "13900090071", 1);
        // The screens and entries arrays are paired by index: clicking entries[i] must open
        // screens[i].
        Class<?>[] screens = {GroupChatActivity.class, FindWorkListActivity.class, WorkerCircleActivity.class, ActivitiesListActivity.class};
        String[] entries = {"我的群聊", "找工作", "工友圈", "活动"};
        for (int i = 0; i < entries.length; i++) {
            Activity opened = host.clickText(entries[i]);
            assertTrue(entries[i] + " opened " + opened, screens[i].isInstance(opened));
            // Finishing the opened screen and settling returns to the home tab, so the next
            // entry's text can be clicked there.
            opened.finish();
            host.settle();
        }

        // the first activities of RoadActivity/GetListActivity, three of them; the invitation opens the invite page
        ViewPager banner = (ViewPager) ((ViewGroup) host.find(R.id.banner_char_group)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertTrue(host.settle() instanceof InviteActivity);
        host.current().finish();
        host.settle();

        // someone writes in the system group the worker was put in: the group entry counts it
        String group = LuShangApplication.JOINED_GROUP_NAME;
        // The IM service lives in this process, so the other user logs in, joins the group and
        // sends, then the worker is logged back in. join waits until all of this is done before
        // the screen is settled and checked.
        Thread theirPhone = new Thread(() -> {
            V2TIMManager im = V2TIMManager.getInstance();
            im.login("13900090072", "sig", null);
            im.joinGroup(group, "", null);
            im.getMessageManager().sendMessage(im.getMessageManager().createTextMessage("明早七点开工"), null, group, 0, false, null, null);
            im.login("13900090071", "sig", null);
        });
        theirPhone.start();
        theirPhone.join();
        host.settle();
        RecyclerView menu = (RecyclerView) host.find(R.id.rc_menu);
        TextView unread = menu.getChildAt(0).findViewById(R.id.tv_news_num);
        assertTrue(unread.isShown());
        // Exactly one message was sent, so the count reads "1".
        assertEquals("1", unread.getText().toString());
    }

    @Test
    public void workerBrowsesPostsOnTheHomeTabPageByPageAndFiltersThemUntilNoneMatch() {
        // Twenty-one carpentry posts in Chengdu (3-5年, settle 0), then one Guiyang electrician
        // post (520102, 1-3年, settle 1).
        JsonObject leader = twentyOne("13900090001", "木工", 3, 1, "3-5年", 0);
        post(leader, "贵阳电工", 7, 5, "520102", "1-3年", 1);
        AppState.loggedIn(host, server, "13900090002", 1);
        assertTrue(shows("我是工人"));
        RecyclerView list = (RecyclerView) host.find(R.id.rl_find_work_list);
        // newest first, twenty a page, and no ads among them (the ad stand-in has none)
        assertEquals(20, list.getAdapter().getItemCount());
        // Without ads the adapter count equals the number of posts, so 20 means a full first page.
        assertTrue(AppConfig.mTTAd.isEmpty());
        // Of the 22 posts, the first page holds 贵阳电工 and 木工21 down to 木工03, 1 + 19 = 20, leaving
        // 木工02 and 木工01 for the next page.
        assertTrue(shows("贵阳电工") && shows("木工03") && !shows("木工02"));
        pullUp();
        // The second page adds the last two: 20 + 2 = 22.
        assertEquals(22, list.getAdapter().getItemCount());
        assertTrue(shows("木工01"));

        choose(R.id.layout_sub_title_quyu_work, "贵州省");
        assertTrue(shows("贵阳电工") && !shows("木工01"));
        // The filters add up. Guizhou leaves only 贵阳电工, whose settle is 1; adding 日结 removes it
        // too, so nothing matches.
        choose(R.id.layout_sub_title_settlement_work, "日结");
        assertTrue(noneShown() && !shows("贵阳电工"));
        choose(R.id.layout_sub_title_quyu_work, "不限");
        // With the area back to 不限 and 日结 still chosen, the carpentry posts (settle 0) return and
        // the Guiyang post stays out.
        assertTrue(shows("木工21") && !shows("贵阳电工"));
        choose(R.id.layout_sub_title_gongling_work, "5年以上");
        // The carpentry posts ask for 3-5年, so 5年以上 leaves none.
        assertTrue(noneShown() && !shows("木工21"));
    }

    @Test
    public void fullListOffersMyWorkTypesAndPagesOn() {
        // Twenty-one type-7 posts, then a tower-crane post of type 10, group 8, then a type-7 post
        // set to offerStatus 1.
        JsonObject leader = twentyOne("13900090011", "电工", 7, 5, "1-3年", 1);
        post(leader, "塔吊司机", 10, 8, "510104", "1-3年", 1);
        post(leader, "电工已招满", 7, 5, "510104", "1-3年", 1).addProperty("offerStatus", 1);
        JsonObject me = AppState.user(server, "13900090012", "secret9", 1);
        JsonObject electrician = new JsonObject();
        electrician.addProperty("typeWorkId", 7);
        electrician.addProperty("typeWorkName", "电工");
        electrician.addProperty("typeWorkGroupNo", 5);
        JsonArray types = new JsonArray();
        types.add(electrician);
        // The worker's own types list only typeWorkId 7, which is what "我的工种" filters on.
        me.getAsJsonObject("workerInfo").add("workerTypes", types);
        logIn("13900090012");

        Activity full = host.clickText("找工作");
        assertTrue(full instanceof FindWorkListActivity);
        choose(R.id.layout_sub_title_gongzhong, "我的工种");
        RecyclerView list = (RecyclerView) host.find(R.id.rl_find_work_list);
        assertEquals(20, list.getAdapter().getItemCount());
        assertFalse(shows("塔吊司机"));
        // This list pages by scrolling the RecyclerView itself, not by the home tab's pull-up.
        list.scrollBy(0, 100000);
        host.settle();
        // Twenty-two type-7 posts exist, but the one with offerStatus 1 is left out: 20 + 1 = 21.
        assertEquals(21, list.getAdapter().getItemCount());
        assertFalse(shows("电工已招满"));
        list.scrollBy(0, 100000);
        host.settle();
        // A third page is asked for and comes back empty, which ends in this toast.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        choose(R.id.layout_sub_title_gongzhong, "垂直运输");
        assertTrue(shows("塔吊司机"));
        choose(R.id.layout_sub_title_quyu, "云南省");
        // Every post is in 510104, so Yunnan matches nothing.
        assertTrue(noneShown() && !shows("塔吊司机"));
    }

    @Test
    public void workerReadsAPostWithLikePostsCallsThePosterTakesTheJobAndMessagesThePoster() {
        JsonObject leader = leader("13900090021");
        post(leader, "水电安装", 7, 5, "510104", "1-3年", 1);
        post(leader, "钢筋工", 4, 1, "510104", "1-3年", 0);
        JsonObject wanted = post(leader, "电工急招", 7, 5, "510104", "1-3年", 0);
        AppState.loggedIn(host, server, "13900090022", 1);
        assertTrue(host.clickText("电工急招") instanceof WorkDetailactivity);
        // 300元/天 joins price and priceUnit; the location line joins the area, work age and type
        // name.
        assertTrue(shows("300元/天") && shows("长期有活") && shows("四川省 成都市 锦江区 | 1-3年 | 电工"));
        // The similar posts list the other type-7 post and leave out the type-4 one.
        assertTrue(shows("水电安装") && !shows("钢筋工"));

        // With CALL_PHONE granted, the call is handed on as ACTION_CALL to the poster's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.click(R.id.tv_want);
        host.click(R.id.tv_call);
        Intent call = host.handedOn.get(host.handedOn.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900090021", call.getDataString());
        JsonObject took = wanted.getAsJsonArray("agrees").get(0).getAsJsonObject();
        assertEquals(MultipartPreferUtil.getUserInfo().getWorkerInfo().getSysNo(), took.get("workerNo").getAsInt());
        // The taking is stored under the worker's own sysNo, with contactType 2 for this call.
        assertEquals(2, took.get("contactType").getAsInt());

        Activity chat = host.click(R.id.tv_message);
        assertTrue(chat instanceof ChatActivity);
        // the call left the poster a note in this chat
        assertTrue(host.texts().stream().anyMatch(t -> t.endsWith("拨打了您的电话。如已沟通，请忽略！（系统消息）")));
        assertEquals("13900090021", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
        // Opening the chat did not record a second taking.
        assertEquals(1, wanted.getAsJsonArray("agrees").size());
    }

    @Test
    public void workerReadsAPostThatNamesNoArea() {
        // The area code is empty; the detail page must still open and show the price and remark.
        post(leader("13900090111"), "零工", 2, 1, "", "不限", 0);
        workerOpens("13900090112", "零工");
        assertTrue(host.current() instanceof WorkDetailactivity);
        assertTrue(shows("300元/天") && shows("长期有活"));
    }

    @Test
    public void workerDeclinesAPostOnlyWithAReason() {
        JsonObject wanted = plainPost("13900090031", "抹灰工");
        workerOpens("13900090032", "抹灰工");
        host.click(R.id.tv_nowant);
        host.click(R.id.btn_submit);
        assertEquals("请选择不去的理由", ShadowToast.getTextOfLatestToast());
        // Without a reason nothing reaches the server, so the post has no rejects key yet.
        assertFalse(wanted.has("rejects"));
        host.clickText("工期太短");
        host.click(R.id.btn_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("工期太短", wanted.getAsJsonArray("rejects").get(0).getAsJsonObject().get("backContext").getAsString());
        // After declining, the bottom bar with the answer buttons is hidden.
        assertFalse(host.find(R.id.rl_bottom).isShown());
    }

    /** The leader opens an own post from My tab's posts (LeaderPreojectNewActivity). */
    private Activity ownPost(String title) {
        host.click(R.id.layout_mode_my);
        host.click(R.id.ll_myproject);
        return host.clickText(title);
    }

    @Test
    public void leaderSeesWhoTookOrDeclinedAnOwnPost() {
        JsonObject own = post(leader("13900090041"), "木工班组", 3, 1, "510104", "不限", 0);
        // Three answers: two takings with contactType 1 and 2, and one decline with a reason.
        own.add("agrees", answers("contactType", 1, 2));
        own.add("rejects", answers("backContext", "工资太低了"));
        logIn("13900090041");
        assertTrue(ownPost("木工班组") instanceof WorkDetailactivity);
        // Two of three takings give 66.67%; 139****0041 is the leader's number with its middle
        // four digits masked.
        assertTrue(host.texts().containsAll(Arrays.asList("反馈人数(3人)", "我想来人数(2人)", "66.67%", "我不想来人数(1人)", "工资太低了(1人)", "139****0041")));
    }

    @Test
    public void leaderSharesAnOwnPostToTheGroupJoinedFromTheHomeTab() {
        JsonObject own = plainPost("13900090081", "招泥工两名");
        logIn("13900090081");
        String group = LuShangApplication.JOINED_GROUP_NAME;
        // Sharing goes to the group the home tab joined; with no name, lastSaid would have no
        // group to read.
        assertFalse(group == null || group.isEmpty());
        ownPost("招泥工两名");
        host.click(R.id.rl_work_detail_share);
        host.click(R.id.layout_share_chatgroup);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        String card = lastSaid(group);
        // The card's data must name the type recruit, the title and the post's offerSysNo.
        assertTrue(card, card.contains("recruit") && card.contains("招泥工两名") && card.contains(own.get("offerSysNo").getAsString()));
    }

    @Test
    public void leaderBannedFromSpeakingUntilLaterCannotShareToTheGroup() {
        plainPost("13900090101", "招瓦工");
        JsonObject leader = server.store.users.get(server.store.offers.get(0).get("userNo").getAsInt());
        // bannedType 3 with a bannedDate an hour ahead; the test expects sharing to be refused.
        leader.addProperty("bannedType", 3);
        leader.addProperty("bannedDate", System.currentTimeMillis() + 3600000);
        logIn("13900090101");
        String group = LuShangApplication.JOINED_GROUP_NAME;
        ownPost("招瓦工");
        host.click(R.id.rl_work_detail_share);
        host.click(R.id.layout_share_chatgroup);
        assertEquals("您还处在禁言期间", ShadowToast.getTextOfLatestToast());
        // lastSaid returns "" when the last message is not a card, so this holds whether or not
        // the group has messages.
        assertFalse(lastSaid(group).contains("招瓦工"));
    }

    @Test
    public void workerWithoutAProfileBrowsesButIsAskedToCompleteItBeforeAnswering() {
        JsonObject wanted = plainPost("13900090091", "油漆工");
        // This overrides the isRegist true that AppState.user set, leaving the profile incomplete.
        AppState.user(server, "13900090092", "secret9", 1).addProperty("isRegist", false);
        logIn("13900090092");
        host.clickText("油漆工");
        host.click(R.id.tv_want);
        assertTrue(shows("你还未完善资料"));
        // The prompt is dismissed so that the decline button can be tried next.
        host.clickText("取消");
        host.click(R.id.tv_nowant);
        assertTrue(shows("你还未完善资料"));
        assertFalse(wanted.has("agrees") || wanted.has("rejects"));
    }

    @Test
    public void workerReportsAPostWithAReason() {
        JsonObject bad = plainPost("13900090051", "架子工");
        workerOpens("13900090052", "架子工");
        host.click(R.id.ll_jubao);
        ((Spinner) host.find(R.id.spinner)).setSelection(1);
        host.settle();
        host.type(R.id.et_info, "要先交押金");
        host.click(R.id.btn_submit);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject report = server.store.reports.get(server.store.reports.size() - 1);
        assertEquals("2", report.get("reportContentDictKey").getAsString());
        assertEquals("要先交押金", report.get("remark").getAsString());
        // reportType 2 with businessNo set to the post's offerSysNo ties the report to this post.
        assertEquals(2, report.get("reportType").getAsInt());
        assertEquals(bad.get("offerSysNo"), report.get("businessNo"));
    }

    @Test
    public void reportWithoutAReasonIsRefused() {
        plainPost("13900090061", "焊工");
        // the reasons could not be had when the app started: the dialog offers none
        whileFailing("RoadReport/GetReportItem", () -> AppState.loggedIn(host, server, "13900090062", 1));
        // The count is taken so that the refusal can be shown to store no report.
        int before = server.store.reports.size();
        host.clickText("焊工");
        host.click(R.id.ll_jubao);
        host.click(R.id.btn_submit);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.reports.size());
    }

    /** The data of a group's last message as the user logged in sees it, when that is a card; else "". */
    private static String lastSaid(String group) {
        List<V2TIMMessage> said = new ArrayList<>();
        // said is read as soon as this call returns, so only a callback that has run by then
        // counts; onError leaves it empty and the result is "".
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(group, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                said.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Only one message is asked for; a plain text message has no custom element and gives "".
        return said.isEmpty() || said.get(0).getCustomElem() == null ? "" : new String(said.get(0).getCustomElem().getData(), StandardCharsets.UTF_8);
    }

    /** Answers workers gave to a post, one a worker, as LeaderOffer/Agree and Reject keep them. */
    private JsonArray answers(String key, Object... values) {
        JsonArray out = new JsonArray();
        for (Object v : values) {
            JsonObject a = new JsonObject();
            // The offset grows with out.size(), so answers of one call get distinct numbers; with
            // 5 users stored, they are 9005, 9006 and so on.
            a.addProperty("workerNo", 9000 + server.store.users.size() + out.size());
            // toJsonTree makes an int a JSON number and a String a JSON string, so one helper
            // serves both contactType and backContext.
            a.add(key, BackendServer.GSON.toJsonTree(v));
            out.add(a);
        }
        return out;
    }
}
