package com.cydabex.luping.mode2_im_news;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.cydabex.luping.mode1_home.GroupChatActivity;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode5_my.activity.ReportActivity;
import com.cydabex.luping.mode7_circle.activity.WorkerCircleActivity;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.tencent_im.contact.FriendProfileActivity;
import com.cydabex.luping.tencent_im.helper.CustomHelloMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.IMStore;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The messages tab, the group chats, one-to-one chat, profiles, contacts and sharing, run from the start. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends BackendTestCase {

    /** Something another user does on their own phone in the IM service. */
    private interface OnTheirPhone {
        void run(V2TIMManager im) throws Exception;
    }

    @Before
    public void imStartsLoggedOut() {
        // the IM service lives in this process; a new start of the app finds nobody logged in to it
        V2TIMManager.getInstance().logout(null);
    }

    /**
     * The other user logs in to the IM service as themselves (their nickname is their profile's) and acts,
     * on a thread of their own as on their own phone; this phone's IM login is back afterwards.
     */
    private void onTheirPhone(JsonObject user, OnTheirPhone act) throws Exception {
        String here = V2TIMManager.getInstance().getLoginUser();
        Exception[] failed = {null};
        Thread phone = new Thread(() -> {
            try {
                V2TIMManager im = V2TIMManager.getInstance();
                im.login(user.get("userAccount").getAsString(), "sig", null);
                V2TIMUserFullInfo me = new V2TIMUserFullInfo();
                me.setNickname(user.get("nickName").getAsString());
                im.setSelfInfo(me, null);
                act.run(im);
                if (here != null) {
                    im.login(here, "sig", null);
                } else {
                    im.logout(null);
                }
            } catch (Exception e) {
                failed[0] = e;
            }
        });
        phone.start();
        phone.join();
        if (failed[0] != null) {
            throw failed[0];
        }
        host.settle();
    }

    private static void sendText(V2TIMManager im, String text, String to) {
        sendText(im, text, to, null);
    }

    private static void sendText(V2TIMManager im, String text, String to, String groupID) {
        im.getMessageManager().sendMessage(im.getMessageManager().createTextMessage(text), to, groupID, 0, false, null, null);
    }

    @Test
    public void messagesTabShowsWhoWroteWithTheUnreadCountsAndTheBadgeGoesWhenRead() throws Exception {
        JsonObject leader = AppState.user(server, "13710000002", "pw", 2);
        onTheirPhone(leader, im -> {
            sendText(im, "明天来上工吗", "13710000001");
            sendText(im, "带好工具", "13710000001");
        });
        AppState.loggedIn(host, server, "13710000001", 1);
        TextView badge = (TextView) host.find(R.id.tv_noread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        host.click(R.id.layout_mode_news);
        List<String> shown = host.texts();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("工友0002", "带好工具", "2")));
        Activity chat = host.clickText("工友0002");
        assertTrue(chat instanceof ChatActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("明天来上工吗", "带好工具")));
        chat.finish();
        host.settle();
        assertEquals(View.GONE, host.find(R.id.tv_noread).getVisibility());
        assertTrue(host.texts().contains("带好工具"));
        assertTrue(!host.texts().contains("2"));
    }

    /** A worker whose profile hopes for work in Chengdu as a carpenter (土建). */
    private JsonObject carpenter(String phone) {
        JsonObject u = AppState.user(server, phone, "pw", 1);
        JsonObject w = u.getAsJsonObject("workerInfo");
        w.addProperty("hopeAreaSortCode", "510100");
        JsonObject type = new JsonObject();
        type.addProperty("typeWorkId", 3);
        type.addProperty("typeWorkName", "木工");
        type.addProperty("typeWorkGroupNo", 1);
        JsonArray types = new JsonArray();
        types.add(type);
        w.add("workerTypes", types);
        return u;
    }

    /** This user logs in with the password from the first start: the main screen. */
    private Activity logIn(JsonObject user) {
        AppState.toLoginChoice(host);
        Activity main = AppState.passwordLogin(host, user.get("userAccount").getAsString(), "pw");
        assertTrue(main instanceof MainFragmentActivity);
        return main;
    }

    /** A leader's post, as the job lists read it. */
    private JsonObject post(JsonObject leader, String title, int typeWorkNo, String typeWorkName, int group, int price) {
        JsonObject o = new JsonObject();
        o.addProperty("offerSysNo", 500 + server.store.offers.size());
        o.add("leaderNo", leader.get("sysNo"));
        o.addProperty("title", title);
        o.addProperty("typeWorkNo", typeWorkNo);
        o.addProperty("parentTypeWorkNo", group);
        o.addProperty("typeWorkName", typeWorkName);
        o.addProperty("areaSortCode", "510104");
        o.addProperty("price", price);
        o.addProperty("priceUnit", "天");
        o.addProperty("workAgeRange", "不限");
        o.addProperty("peopleNumberRange", "5-10人");
        o.add("leaderNickName", leader.get("nickName"));
        o.addProperty("publishDate", System.currentTimeMillis());
        server.store.offers.add(o);
        return o;
    }

    /** The leader shares a post of theirs to a group as the job detail's share does: a "recruit" card. */
    private static void shareCard(V2TIMManager im, JsonObject offer, String groupID) {
        CustomHelloMessage card = new CustomHelloMessage();
        card.businessID = "recruit";
        card.text = offer.toString();
        card.id = offer.get("offerSysNo").getAsInt();
        im.getMessageManager().sendMessage(im.getMessageManager().createCustomMessage(new Gson().toJson(card).getBytes()),
                null, groupID, 0, false, null, null);
    }

    private void send(String text) {
        ChatLayout chat = (ChatLayout) host.find(R.id.chat_layout);
        chat.getInputLayout().getInputText().setText(text);
        host.clickText("发送");
    }

    /** The messages the chat on screen lists, oldest first. */
    private List<String> shownMessages() {
        List<String> out = new ArrayList<>();
        for (MessageInfo m : ((ChatLayout) host.find(R.id.chat_layout)).getMessageLayout().getMessages()) {
            out.add(String.valueOf(m.getExtra()));
        }
        return out;
    }

    private static final String SICHUAN_TUJIAN = "@TGS#sc_tujian_1";

    @Test
    public void workerIsInTheSystemGroupFromTheHomeTabChatsSeesCardsAndNoticesAndLeaves() throws Exception {
        JsonObject leader = AppState.user(server, "13720000002", "pw", 2);
        post(leader, "锦江区住宅楼木工", 3, "木工", 1, 300);
        post(leader, "管道安装", 6, "管工", 5, 280);
        logIn(carpenter("13720000001"));
        assertTrue(IMStore.get().groupMembers(SICHUAN_TUJIAN).containsKey("13720000001"));

        assertTrue(host.clickText("我的群聊") instanceof GroupChatActivity);
        assertTrue(host.texts().contains("四川土建工友群"));
        // the new-job notices: the carpenter's trade group in his area, not the plumbing post
        List<String> notices = host.texts();
        assertTrue(notices.toString(), notices.stream().anyMatch(t -> t.endsWith("招木工,300元/天")));
        assertTrue(notices.stream().noneMatch(t -> t.contains("管工")));

        send("有活吗");
        assertTrue(host.texts().contains("有活吗"));
        onTheirPhone(leader, im -> {
            im.joinGroup(SICHUAN_TUJIAN, "", null);
            sendText(im, "有，看这个", null, SICHUAN_TUJIAN);
            shareCard(im, server.store.offers.get(0), SICHUAN_TUJIAN);
        });
        assertEquals(Arrays.asList("有活吗", "有，看这个", "[自定义消息]"), shownMessages());
        assertTrue(host.texts().containsAll(Arrays.asList("锦江区住宅楼木工", "300元/天", "工资日结")));
        Activity detail = host.clickText("锦江区住宅楼木工");
        assertTrue(detail instanceof WorkDetailactivity);
        assertEquals(500, detail.getIntent().getIntExtra("workDetailId", 0));
        detail.finish();
        host.settle();

        host.click(R.id.tv_exitroom);
        host.clickText("确定");
        assertTrue(host.texts().contains("四川土建工友群"));
        assertTrue(host.find(R.id.rl_chat_group_list).isShown());
        assertFalse(IMStore.get().groupMembers(SICHUAN_TUJIAN).containsKey("13720000001"));
    }

    /** A worker in the system group opens the profile of a leader who wrote there, by the avatar. */
    private Activity leadersProfileFromTheGroup(JsonObject worker, JsonObject leader) throws Exception {
        logIn(worker);
        onTheirPhone(leader, im -> {
            im.joinGroup(SICHUAN_TUJIAN, "", null);
            sendText(im, "招木工，有意私聊", null, SICHUAN_TUJIAN);
        });
        host.clickText("我的群聊");
        RecyclerView list = ((ChatLayout) host.find(R.id.chat_layout)).getMessageLayout();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, "招木工，有意私聊")) {
                tappable(row).performClick();
                Activity profile = host.settle();
                assertTrue(profile instanceof FriendProfileActivity);
                return profile;
            }
        }
        throw new AssertionError("no message of the leader");
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The avatar: the picture of a message row that takes a tap. */
    private static View tappable(View v) {
        if (v instanceof ImageView && v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tappable(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void oneToOneChatFromAProfileSendsReceivesAndShowsOnTheMessagesTab() throws Exception {
        JsonObject leader = AppState.user(server, "13730000002", "pw", 2);
        leadersProfileFromTheGroup(carpenter("13730000001"), leader);
        assertTrue(host.clickText("发消息") instanceof ChatActivity);
        send("我想去");
        onTheirPhone(leader, im -> sendText(im, "明天8点到工地", "13730000001"));
        assertEquals(Arrays.asList("我想去", "明天8点到工地"), shownMessages());

        while (!(host.current() instanceof MainFragmentActivity)) {
            host.current().finish();
            host.settle();
        }
        host.click(R.id.layout_mode_news);
        assertTrue(host.texts().containsAll(Arrays.asList("工友0002", "明天8点到工地")));
        assertEquals(View.GONE, host.find(R.id.tv_noread).getVisibility());
    }

    @Test
    public void profileShowsTheUserLikesATagOnceAndLeadsToReportAndTheirCircle() throws Exception {
        JsonObject leader = AppState.user(server, "13740000002", "pw", 2);
        JsonObject worker = carpenter("13740000001");
        leadersProfileFromTheGroup(worker, leader);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("工友0002", "账号：13740000002", "口碑", "回访及时", "讲诚信", "我的口碑0")));

        host.clickText("讲诚信");
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(leader.getAsJsonObject("lableLikes").getAsJsonObject("2").getAsJsonArray("讲诚信").contains(worker.get("sysNo")));
        host.clickText("讲诚信");
        assertEquals("已点赞过,不能再点了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, leader.getAsJsonObject("lableLikes").getAsJsonObject("2").getAsJsonArray("讲诚信").size());

        Activity report = host.clickText("举报");
        assertTrue(report instanceof ReportActivity);
        assertEquals(leader.get("sysNo").getAsString(), report.getIntent().getStringExtra("reportId"));
        report.finish();
        host.settle();
        Activity circle = host.clickText("TA的圈子");
        assertTrue(circle instanceof WorkerCircleActivity);
        assertEquals(3, circle.getIntent().getIntExtra("circle_type", 0));
        assertEquals(leader.get("sysNo").getAsInt(), circle.getIntent().getIntExtra("circle_userid", 0));
    }

    @Test
    public void leaderLeavesTheSystemGroupFiltersTheRoomsByRoleAndAreaAndJoinsAnother() {
        AppState.loggedIn(host, server, "13750000001", 2);
        host.clickText("我的群聊");
        host.click(R.id.tv_exitroom);
        host.clickText("确定");
        assertTrue(host.texts().containsAll(Arrays.asList("四川土建工友群", "四川水暖工友群", "四川垂直运输工友群", "四川班组长交流群")));

        host.click(R.id.layout_sub_title_role);
        host.clickText("工人");
        assertTrue(host.texts().contains("四川水暖工友群"));
        assertFalse(host.texts().contains("四川班组长交流群"));
        host.click(R.id.layout_sub_title_quyu);
        host.clickText("陕西省");
        assertTrue(host.texts().contains("暂无群聊天室，请重新选择地区和工种"));
        host.click(R.id.layout_sub_title_quyu);
        host.clickText("贵州省");
        assertFalse(host.texts().contains("四川水暖工友群"));
        host.clickText("贵州土建工友群");
        assertTrue(host.find(R.id.chat_layout).isShown());
        assertEquals("贵州土建工友群", ((TextView) host.find(R.id.tv_page_name)).getText().toString());
        assertTrue(IMStore.get().groupMembers("@TGS#gz_tujian_1").containsKey("13750000001"));
    }
}
