/*
 * Runs the app's messaging features end to end under Robolectric against the backend test double
 * that BackendTestCase provides as server, while host drives and inspects the screens. Other users
 * act through onTheirPhone, which logs their account into the shared IM manager on a separate
 * thread, runs their steps, and then restores this phone's login before the test reads the screen.
 * Users and job posts are seeded straight into server.store before this phone logs in, so what
 * they sent counts as received while the app was closed. Several static lists carry state between
 * steps: the contact lists in CommonValue, which are cleared before each test, and the provider's
 * PEOPLE list, which each contacts test clears and refills. View-tree helpers flatten list rows
 * into text and find exact texts or clickable avatars, so the assertions read what a user would
 * see.
 */
package com.cydabex.luping.mode2_im_news;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.cydabex.luping.mode1_home.GroupChatActivity;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode2_im_news.Value.CommonValue;
import com.cydabex.luping.mode2_im_news.entity.PhoneDbEntity;
import com.cydabex.luping.mode5_my.activity.ReportActivity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode7_circle.activity.WorkerCircleActivity;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.tencent_im.contact.FriendProfileActivity;
import com.cydabex.luping.tencent_im.helper.CustomHelloMessage;
import com.cydabex.luping.tencent_im.utils.Constants;
import com.google.gson.Gson;
import com.tencent.app.IMStringUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab, the group chats, one-to-one chat, profiles, contacts and sharing, run from the start. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends BackendTestCase {

    /** Something another user does on their own phone in the IM service. */
    private interface OnTheirPhone {
        /**
         * Receives the IM manager already logged in as the other user; any exception it throws is
         * carried back to the test thread and rethrown there.
         */
        void run(V2TIMManager im) throws Exception;
    }

    /**
     * JUnit calls this before every test in the class, so contacts read by one test never show up
     * in the next.
     */
    @Before
    public void freshProcess() {
        // the contact lists are static: a new start of the app finds no contacts read
        CommonValue.mPhoneMailList.clear();
        CommonValue.mLushangMailList.clear();
    }

    /**
     * The other user logs in to the IM service as themselves (their nickname is their profile's) and acts,
     * on a thread of their own as on their own phone; this phone's IM login is back afterwards.
     */
    private void onTheirPhone(JsonObject user, OnTheirPhone act) throws Exception {
        // Holds this phone's IM login for restoring afterwards; it is null when nobody has logged
        // in here yet, and then the other phone logs out at the end instead.
        String here = V2TIMManager.getInstance().getLoginUser();
        // A one-element array, because the lambda can only capture effectively final locals but
        // still has to hand a failure back to the test thread.
        Exception[] failed = {null};
        Thread phone = new Thread(() -> {
            try {
                V2TIMManager im = V2TIMManager.getInstance();
                // The other user's account name becomes the sender ID, and the nickname set just
                // after is the name this phone later shows for their conversation.
                im.login(user.get("userAccount").getAsString(), "sig", null);
                V2TIMUserFullInfo me = new V2TIMUserFullInfo();
                me.setNickname(user.get("nickName").getAsString());
                im.setSelfInfo(me, null);
                // The steps run while the other account is logged in, so everything they send
                // comes from that user.
                act.run(im);
                // Restores the previous login, so this phone's screens go on as the original user
                // once the thread ends.
                if (here != null) {
                    im.login(here, "sig", null);
                } else {
                    im.logout(null);
                }
            } catch (Exception e) {
                // A failure on the other phone is only recorded here; it reaches the test as the
                // exception thrown after join.
                failed[0] = e;
            }
        });
        phone.start();
        // Blocks until the other phone is done, so everything it sent is in place before the test
        // looks at this phone.
        phone.join();
        if (failed[0] != null) {
            throw failed[0];
        }
        // Settles the host once the other phone has finished, the same step the tests take after
        // any action that changes screens.
        host.settle();
    }

    /**
     * One-to-one form: the group ID is null, so the message goes to the user named by to.
     */
    private static void sendText(V2TIMManager im, String text, String to) {
        sendText(im, text, to, null);
    }

    private static void sendText(V2TIMManager im, String text, String to, String groupID) {
        // The arguments follow the IM SDK's sendMessage order: receiver, group ID, priority 0,
        // online-only false, no offline push info and no callback. Because online-only is false, a
        // message sent before the receiver logs in still reaches them later.
        im.getMessageManager().sendMessage(im.getMessageManager().createTextMessage(text), to, groupID, 0, false, null, null);
    }

    /**
     * Two texts sent before login should give a badge of 2, and opening the chat should clear both
     * the badge and the row's count, while the latest text stays on the row.
     */
    @Test
    public void messagesTabShowsWhoWroteWithTheUnreadCountsAndTheBadgeGoesWhenRead() throws Exception {
        // Leaders in these tests are created with 2 as the factory's last argument, while workers
        // use 1.
        JsonObject leader = AppState.user(server, "13710000002", "pw", 2);
        onTheirPhone(leader, im -> {
            sendText(im, "明天来上工吗", "13710000001");
            sendText(im, "带好工具", "13710000001");
        });
        // Logging in only after the messages were sent makes them arrive as unread.
        AppState.loggedIn(host, server, "13710000001", 1);
        TextView badge = (TextView) host.find(R.id.tv_noread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        host.click(R.id.layout_mode_news);
        List<String> shown = host.texts();
        // The conversation row has to show the sender's nickname, the latest text and the unread
        // count together.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("工友0002", "带好工具", "2")));
        Activity chat = host.clickText("工友0002");
        assertTrue(chat instanceof ChatActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("明天来上工吗", "带好工具")));
        chat.finish();
        host.settle();
        assertEquals(View.GONE, host.find(R.id.tv_noread).getVisibility());
        assertTrue(host.texts().contains("带好工具"));
        // Once the chat has been seen, no text on the tab reads "2", so the row's unread count is
        // gone too.
        assertFalse(host.texts().contains("2"));
    }

    @Test
    public void helperConversationShowsAboveTheIMConversationsAndOpensItsChat() throws Exception {
        JsonObject leader = AppState.user(server, "13810000002", "pw", 2);
        onTheirPhone(leader, im -> sendText(im, "在吗", "13810000001"));
        AppState.loggedIn(host, server, "13810000001", 1);
        host.click(R.id.layout_mode_news);
        // rows joins each list row's visible texts with spaces, so row 0 has to start with the
        // helper's name followed by its greeting, and row 1 with the IM sender followed by their
        // text.
        List<String> shown = rows(host.find(R.id.conversation_layout));
        assertTrue(shown.toString(), shown.get(0).startsWith("路平小助手 我是您的专属小助手") && shown.get(1).startsWith("工友0002 在吗"));
        Activity chat = host.clickText("路平小助手");
        assertTrue(chat instanceof ChatActivity);
        // The chat is opened through the ChatInfo extra, and that extra's ID has to be the IM
        // admin account.
        assertEquals(IMStringUtil.getIMAdminId(), ((ChatInfo) chat.getIntent().getSerializableExtra(Constants.CHAT_INFO)).getId());
    }

    /** A worker whose profile hopes for work in Chengdu as a carpenter (土建). */
    private JsonObject carpenter(String phone) {
        JsonObject u = AppState.user(server, phone, "pw", 1);
        JsonObject w = u.getAsJsonObject("workerInfo");
        // This area code and the posts' area code in post() are the pair the notices test relies
        // on to list a post for this worker.
        w.addProperty("hopeAreaSortCode", "510100");
        JsonObject type = new JsonObject();
        // Trade 3 in group 1 matches the posts made with typeWorkNo 3 and group 1, which the
        // notices test expects to see listed; the post with trade 6 in group 5 is expected to stay
        // hidden.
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
        // Goes through the login choice screen to the password form, then asserts the main screen
        // so that later clicks begin from it.
        AppState.toLoginChoice(host);
        Activity main = AppState.passwordLogin(host, user.get("userAccount").getAsString(), "pw");
        assertTrue(main instanceof MainFragmentActivity);
        return main;
    }

    /** A leader's post, as the job lists read it. */
    private JsonObject post(JsonObject leader, String title, int typeWorkNo, int group, int price) {
        JsonObject o = new JsonObject();
        // Numbers each post by how many posts the store already holds: the first post gets 500,
        // the second 501 and the third 502, which is why the system group test expects
        // workDetailId 500.
        o.addProperty("offerSysNo", 500 + server.store.offers.size());
        o.add("leaderNo", leader.get("sysNo"));
        o.addProperty("title", title);
        o.addProperty("typeWorkNo", typeWorkNo);
        o.addProperty("parentTypeWorkNo", group);
        o.addProperty("areaSortCode", "510104");
        o.addProperty("price", price);
        o.addProperty("priceUnit", "天");
        o.addProperty("workAgeRange", "不限");
        o.addProperty("peopleNumberRange", "5-10人");
        o.add("leaderNickName", leader.get("nickName"));
        o.addProperty("publishDate", System.currentTimeMillis());
        // The notices test sets this to 1 on one post and expects that post not to be listed, so 2
        // is the status under which a post is shown.
        o.addProperty("offerStatus", 2);
        o.addProperty("auditStatus", 0);
        // The post is stored on the server for the job lists and also returned, so a caller can
        // change fields such as offerStatus or userNo afterwards.
        server.store.offers.add(o);
        return o;
    }

    /** The leader shares a post of theirs to a group as the job detail's share does: a "recruit" card. */
    private static void shareCard(V2TIMManager im, JsonObject offer, String groupID) {
        // The card carries the business ID "recruit", the whole post as JSON text and the post
        // number; Gson serializes it, and the bytes become a custom message sent to the group with
        // no user receiver.
        CustomHelloMessage card = new CustomHelloMessage();
        card.businessID = "recruit";
        card.text = offer.toString();
        card.id = offer.get("offerSysNo").getAsInt();
        im.getMessageManager().sendMessage(im.getMessageManager().createCustomMessage(new Gson().toJson(card).getBytes()),
                null, groupID, 0, false, null, null);
    }

    private void send(String text) {
        // Needs a chat screen on top: it fills the chat's input box and then taps the button whose
        // text is the send label.
        ChatLayout chat = (ChatLayout) host.find(R.id.chat_layout);
        chat.getInputLayout().getInputText().setText(text);
        host.clickText("发送");
    }

    /** The messages the chat on screen lists, oldest first. */
    private List<String> shownMessages() {
        List<String> out = new ArrayList<>();
        for (MessageInfo m : ((ChatLayout) host.find(R.id.chat_layout)).getMessageLayout().getMessages()) {
            // Reads each message's extra: for a text this is its content, and the tests expect a
            // custom card or notice to show as the "[自定义消息]" placeholder.
            out.add(String.valueOf(m.getExtra()));
        }
        return out;
    }

    /**
     * The ID of the system group that the carpenter of carpenter() is expected to be placed in
     * when logging in.
     */
    private static final String SICHUAN_TUJIAN = "@TGS#sc_tujian_1";

    @Test
    public void workerIsInTheSystemGroupFromTheHomeTabChatsSeesCardsAndNoticesAndLeaves() throws Exception {
        JsonObject leader = AppState.user(server, "13720000002", "pw", 2);
        post(leader, "锦江区住宅楼木工", 3, 1, 300);
        post(leader, "管道安装", 6, 5, 280);
        post(leader, "已招满的木工", 3, 1, 350).addProperty("offerStatus", 1);
        logIn(carpenter("13720000001"));
        // Membership is checked in the IM store straight after login, before the group screen has
        // been opened.
        assertTrue(IMStore.get().groupMembers(SICHUAN_TUJIAN).containsKey("13720000001"));

        assertTrue(host.clickText("我的群聊") instanceof GroupChatActivity);
        assertTrue(host.texts().contains("四川土建工友群"));
        // the new-job notices: the carpenter's trade group in his area, not the plumbing post
        List<String> notices = host.texts();
        // The job notices have to include the carpenter's 300-a-day post and leave out both the
        // plumbing post and the filled 350 post.
        assertTrue(notices.toString(), notices.stream().anyMatch(t -> t.endsWith("招木工,300元/天")));
        assertTrue(notices.stream().noneMatch(t -> t.contains("管工") || t.contains("350")));
        host.click(R.id.ll_jobnotify_more);
        // With every matching post already shown, asking for more gives only a toast.
        assertEquals("暂无更多招聘", ShadowToast.getTextOfLatestToast());

        send("有活吗");
        assertTrue(host.texts().contains("有活吗"));
        onTheirPhone(leader, im -> {
            // The leader joins the group before writing to it, so their text and card reach the
            // worker's open chat.
            im.joinGroup(SICHUAN_TUJIAN, "", null);
            sendText(im, "有，看这个", null, SICHUAN_TUJIAN);
            shareCard(im, server.store.offers.get(0), SICHUAN_TUJIAN);
        });
        // The order is the worker's own text first, then the leader's reply, then the card listed
        // as the custom placeholder.
        assertEquals(Arrays.asList("有活吗", "有，看这个", "[自定义消息]"), shownMessages());
        // The card in the chat shows the post's title and its price per day together with the pay
        // term text.
        assertTrue(host.texts().containsAll(Arrays.asList("锦江区住宅楼木工", "300元/天", "工资日结")));
        TextView where = (TextView) host.find(R.id.tv_work_detail_city);
        // The city label must be at least as wide as its text measured with its own paint, so the
        // text is not cut off; the failure message reports the text and the width in pixels.
        assertTrue(where.getText() + " in " + where.getWidth() + "px", where.getWidth() >= where.getPaint().measureText(where.getText().toString()));
        Activity detail = host.clickText("锦江区住宅楼木工");
        assertTrue(detail instanceof WorkDetailactivity);
        // 500 is the first post's number, as post() assigns it.
        assertEquals(500, detail.getIntent().getIntExtra("workDetailId", 0));
        detail.finish();
        host.settle();

        // Leaving takes the exit button and then confirming the dialog; afterwards the room list
        // is shown and the IM store no longer has the worker in the group.
        host.click(R.id.tv_exitroom);
        host.clickText("确定");
        assertTrue(host.texts().contains("四川土建工友群"));
        assertTrue(host.find(R.id.rl_chat_group_list).isShown());
        assertFalse(IMStore.get().groupMembers(SICHUAN_TUJIAN).containsKey("13720000001"));
    }

    /** A user in their system group opens the profile of another who wrote there, by the avatar. */
    private Activity profileFromTheGroup(JsonObject viewer, JsonObject writer) throws Exception {
        // The viewer logs in first; then the writer joins the group named in LuShangApplication
        // and writes a text, which arrives on the viewer's phone.
        logIn(viewer);
        String group = LuShangApplication.JOINED_GROUP_NAME;
        onTheirPhone(writer, im -> {
            im.joinGroup(group, "", null);
            sendText(im, "招木工，有意私聊", null, group);
        });
        host.clickText("我的群聊");
        RecyclerView list = ((ChatLayout) host.find(R.id.chat_layout)).getMessageLayout();
        // Only rows that are currently laid out are searched; the first row showing the writer's
        // text has its avatar tapped, and with no such row the helper throws an AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, "招木工，有意私聊")) {
                tappable(row).performClick();
                // The activity returned by settle is taken as the screen now on top, and it must
                // be the profile.
                Activity profile = host.settle();
                assertTrue(profile instanceof FriendProfileActivity);
                return profile;
            }
        }
        throw new AssertionError("no message of the leader");
    }

    private static boolean shows(View v, String text) {
        // Needs an exact match of the whole text, not a substring, either in this view or in any
        // view beneath it.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once and
        // the cast is never reached.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The avatar: the picture of a message row that takes a tap. */
    private static View tappable(View v) {
        // The avatar is taken to be the first ImageView in depth-first order that has a click
        // listener; null comes back when the row has none.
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
        profileFromTheGroup(carpenter("13730000001"), leader);
        // The profile's message button opens a one-to-one chat; the worker sends a text and the
        // leader replies from their phone.
        assertTrue(host.clickText("发消息") instanceof ChatActivity);
        send("我想去");
        onTheirPhone(leader, im -> sendText(im, "明天8点到工地", "13730000001"));
        assertEquals(Arrays.asList("我想去", "明天8点到工地"), shownMessages());

        // Finishes screens one by one, settling after each, until the main screen is back on top.
        while (!(host.current() instanceof MainFragmentActivity)) {
            host.current().finish();
            host.settle();
        }
        host.click(R.id.layout_mode_news);
        assertTrue(host.texts().containsAll(Arrays.asList("工友0002", "明天8点到工地")));
        // The reply arrived while the chat was open, and the test expects it counted as read, so
        // no badge is shown.
        assertEquals(View.GONE, host.find(R.id.tv_noread).getVisibility());
    }

    @Test
    public void profileShowsTheUserLikesATagOnceAndLeadsToReportAndTheirCircle() throws Exception {
        JsonObject leader = AppState.user(server, "13740000002", "pw", 2);
        JsonObject worker = carpenter("13740000001");
        profileFromTheGroup(worker, leader);
        // A fresh profile shows the user's name, account, the four tag buttons and a like count of
        // 0.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("工友0002", "账号：13740000002", "口碑", "回访及时", "讲诚信", "用人好", "其他", "我的口碑0")));

        host.clickText("讲诚信");
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // Likes are stored on the leader's JSON under lableLikes, then under the key "2", then
        // under the tag name, as an array of likers' sysNo values; the worker's sysNo has to be
        // among them.
        assertTrue(leader.getAsJsonObject("lableLikes").getAsJsonObject("2").getAsJsonArray("讲诚信").contains(worker.get("sysNo")));
        host.clickText("讲诚信");
        // A second tap on the same tag is refused with a toast, and the array still holds a single
        // liker.
        assertEquals("已点赞过,不能再点了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, leader.getAsJsonObject("lableLikes").getAsJsonObject("2").getAsJsonArray("讲诚信").size());

        Activity report = host.clickText("举报");
        assertTrue(report instanceof ReportActivity);
        // The report screen gets the profile owner's sysNo as a string extra.
        assertEquals(leader.get("sysNo").getAsString(), report.getIntent().getStringExtra("reportId"));
        report.finish();
        host.settle();
        Activity circle = host.clickText("TA的圈子");
        assertTrue(circle instanceof WorkerCircleActivity);
        // The circle screen opens with circle type 3 and the owner's sysNo as its user ID.
        assertEquals(3, circle.getIntent().getIntExtra("circle_type", 0));
        assertEquals(leader.get("sysNo").getAsInt(), circle.getIntent().getIntExtra("circle_userid", 0));
    }

    @Test
    public void aTagWithOneHundredAndFiftyLikesTakesALike() throws Exception {
        JsonObject leader = AppState.user(server, "13741000002", "pw", 2);
        JsonArray likers = new JsonArray();
        // Seeds 150 likers, with IDs 90000 through 90149, so the profile starts at a count of 150.
        for (int i = 0; i < 150; i++) {
            likers.add(90000 + i);
        }
        JsonObject byTag = new JsonObject();
        byTag.add("讲诚信", likers);
        JsonObject byRole = new JsonObject();
        byRole.add("2", byTag);
        // Same layout as the likes in the profile test: tag name under the key "2" under
        // lableLikes.
        leader.add("lableLikes", byRole);
        profileFromTheGroup(carpenter("13741000001"), leader);
        assertTrue(host.texts().contains("我的口碑150"));

        host.clickText("讲诚信");
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // Reads the seeded array itself, so this relies on the server adding the new liker to that
        // same array: 150 plus 1 is 151.
        assertEquals(151, likers.size());
        assertTrue(host.texts().contains("我的口碑151"));
    }

    @Test
    public void leaderAddsAGroupMemberAsFriendAndSharesAPostToTheirOneToOneChat() throws Exception {
        JsonObject leader = AppState.user(server, "13820000001", "pw", 2);
        JsonObject worker = carpenter("13820000002");
        // Sets the post's userNo to the leader's sysNo; the test then finds the post under the
        // leader's own projects on the 我的 tab.
        post(leader, "招木工两名", 3, 1, 300).add("userNo", leader.get("sysNo"));
        // Here the leader is the viewer and the worker is the one who wrote in the group.
        profileFromTheGroup(leader, worker);
        host.clickText("加好友");
        // After the request, the profile's button offers to delete the friend instead.
        assertTrue(host.texts().contains("删除好友"));
        while (!(host.current() instanceof MainFragmentActivity)) {
            host.current().finish();
            host.settle();
        }
        host.click(R.id.layout_mode_my);
        host.click(R.id.ll_myproject);
        host.clickText("招木工两名");
        host.click(R.id.rl_work_detail_share);
        // Shares to friends and picks the worker by nickname, which should end with a success
        // toast.
        host.clickText("好友");
        host.clickText("工友0002");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // A one-element holder that the callback fills; it stays empty if no message is found.
        String[] got = {""};
        // Asks for one message of the worker's one-to-one history with the leader, starting from
        // the newest, and decodes its custom data as UTF-8.
        onTheirPhone(worker, im -> im.getMessageManager().getC2CHistoryMessageList("13820000001", 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                got[0] = new String(messages.get(0).getCustomElem().getData(), StandardCharsets.UTF_8);
            }

            @Override
            public void onError(int code, String desc) {
            }
        }));
        // The card that arrives has to be a "recruit" card that carries the shared post's title.
        assertTrue(got[0], got[0].contains("recruit") && got[0].contains("招木工两名"));
    }

    @Test
    public void leaderLeavesTheSystemGroupFiltersTheRoomsByRoleAndAreaAndJoinsAnother() {
        // Logs in as a leader, who is placed in a system group at login and then leaves it.
        AppState.loggedIn(host, server, "13750000001", 2);
        host.clickText("我的群聊");
        host.click(R.id.tv_exitroom);
        host.clickText("确定");
        // After leaving, the room list shows the worker rooms of the various trades and the
        // leaders' room.
        assertTrue(host.texts().containsAll(Arrays.asList("四川土建工友群", "四川水暖工友群", "四川垂直运输工友群", "四川班组长交流群")));

        host.click(R.id.layout_sub_title_role);
        // Filtering by the worker role keeps worker rooms and hides the leaders' room.
        host.clickText("工人");
        assertTrue(host.texts().contains("四川水暖工友群"));
        assertFalse(host.texts().contains("四川班组长交流群"));
        host.click(R.id.layout_sub_title_quyu);
        // An area with no rooms shows the empty-list hint in place of rooms.
        host.clickText("陕西省");
        assertTrue(host.texts().contains("暂无群聊天室，请重新选择地区和工种"));
        host.click(R.id.layout_sub_title_quyu);
        host.clickText("贵州省");
        assertFalse(host.texts().contains("四川水暖工友群"));
        // Tapping a room in the new area joins it: the chat shows with the room's name as its
        // title, and the IM store lists the leader as a member.
        host.clickText("贵州土建工友群");
        assertTrue(host.find(R.id.chat_layout).isShown());
        assertEquals("贵州土建工友群", ((TextView) host.find(R.id.tv_page_name)).getText().toString());
        assertTrue(IMStore.get().groupMembers("@TGS#gz_tujian_1").containsKey("13750000001"));
    }

    /** The phone's contacts, as the system's contacts provider answers them (none is on this host). */
    public static class ContactsOnThisPhone extends ContentProvider {
        /**
         * Static, so a test can fill it before the app queries the provider; it is cleared by each
         * test that uses it, not by freshProcess.
         */
        static final List<String[]> PEOPLE = new ArrayList<>(); // name, sort key, number

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers with the caller's own projection; each column is filled by its name below.
            MatrixCursor c = new MatrixCursor(projection);
            List<String[]> people = new ArrayList<>(PEOPLE);
            // Sorts a copy by sort key, so the rows come back in that order whatever order they
            // were added in: the keys "li gong", "wang jie" and "zhang shi fu" come out in that
            // order, which is the order the contacts test expects.
            people.sort((a, b) -> a[1].compareTo(b[1]));
            for (String[] p : people) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME: row[i] = p[0]; break;
                        case ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY: row[i] = p[1]; break;
                        // The contact ID is the 1-based place in the unsorted list; indexOf finds
                        // the same array because arrays compare by identity, so the third person
                        // added gets ID 3.
                        case ContactsContract.CommonDataKinds.Phone.CONTACT_ID: row[i] = PEOPLE.indexOf(p) + 1; break;
                        // Every other requested column, the phone number among them, gets the
                        // number as written, spaces included.
                        default: row[i] = p[2];
                    }
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not kept: insert returns null, and delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A worker with three people in the phone's contacts, two of them users of the app, opens 消息 > 通讯录. */
    private Activity contactsOfAWorker(String phone, String friend, String stranger, String leader) {
        // The friend is registered as a worker and the leader as a leader, but the stranger is
        // never registered, so only two of the three contacts are app users.
        AppState.user(server, friend, "pw", 1);
        AppState.user(server, leader, "pw", 2);
        ContactsOnThisPhone.PEOPLE.clear();
        // The friend's 11-digit number is stored in groups of 3, 4 and 4 digits separated by
        // spaces, while the rows, the database and the call are expected to use it without spaces.
        ContactsOnThisPhone.PEOPLE.add(new String[]{"张师傅", "zhang shi fu", friend.substring(0, 3) + " " + friend.substring(3, 7) + " " + friend.substring(7)});
        ContactsOnThisPhone.PEOPLE.add(new String[]{"李工", "li gong", stranger});
        ContactsOnThisPhone.PEOPLE.add(new String[]{"王姐", "wang jie", leader});
        // Registers the provider under the contacts authority, so the app's contact queries reach
        // it.
        Robolectric.setupContentProvider(ContactsOnThisPhone.class, ContactsContract.AUTHORITY);
        // Both permissions are granted before login, so the contacts screen can read the contacts
        // and the contact button can place a call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        AppState.loggedIn(host, server, phone, 1);
        host.click(R.id.layout_mode_news);
        Activity contacts = host.clickText("通讯录");
        assertTrue(contacts instanceof MailListActivity);
        return contacts;
    }

    /** The rows a list of this screen shows, each as its texts joined by spaces. */
    private static List<String> rows(View root) {
        List<String> out = new ArrayList<>();
        // Only the children of a RecyclerView become rows, each one being that child's visible
        // texts joined by spaces.
        if (root instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) root).getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(((RecyclerView) root).getChildAt(i), texts);
                out.add(String.join(" ", texts));
            }
        }
        // Every child is searched again, RecyclerView rows included, so a list nested inside a row
        // adds its own rows as well.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(rows(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Keeps a text only when the view's own visibility is VISIBLE and its text is not empty;
        // children of a hidden parent are still visited.
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the button with this text in the list row that shows rowText. */
    private void tapInRow(Fragment page, String rowText, String button) {
        // Looks only at the rows currently laid out in the page's contact list, and inside the row
        // only at its touchable views.
        RecyclerView list = page.getView().findViewById(R.id.rl_phone_mail_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), rowText)) {
                for (View v : list.getChildAt(i).getTouchables()) {
                    // The button is found by an exact text match; once it has been clicked the
                    // host settles and the search stops, and if none is found an AssertionError
                    // names the button and the row.
                    if (v instanceof TextView && button.equals(((TextView) v).getText().toString())) {
                        v.performClick();
                        host.settle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no " + button + " for " + rowText);
    }

    private static Fragment page(Activity screen, Class<? extends Fragment> kind) {
        // Returns the first fragment of the given kind that the screen's support fragment manager
        // holds.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + kind);
    }

    @Test
    public void contactsShowWhoUsesTheAppAndOneIsCalled() {
        Activity contacts = contactsOfAWorker("13760000001", "13760000002", "13760000003", "13760000004");
        Fragment phonePage = page(contacts, PhoneMailListFragment.class);
        // Rows follow the sort keys: the stranger can be added and invited, while both app users
        // already show as added.
        assertEquals(Arrays.asList("李工 添加 13760000003 联系 邀请", "王姐 已添加 13760000004 联系", "张师傅 已添加 13760000002 联系"),
                rows(phonePage.getView()));
        List<String> kept = new ArrayList<>();
        // The local database keeps only the two contacts who use the app, and lists them in the
        // order it returns them.
        for (PhoneDbEntity e : AppDatabase.getDatabase(contacts).getPhoneDbDao().getAll()) {
            kept.add(e.getName() + " " + e.getPhoneNum());
        }
        assertEquals(Arrays.asList("王姐 13760000004", "张师傅 13760000002"), kept);

        // The app-friends tab lists the same two users as the phone tab's added rows.
        host.clickText("路平好友");
        assertEquals(Arrays.asList("王姐 已添加 13760000004 联系", "张师傅 已添加 13760000002 联系"),
                rows(page(contacts, LushangMailListFragment.class).getView()));
        tapInRow(phonePage, "张师傅", "联系");
        // The call is the last intent the host handed on, and it dials the friend's number with
        // the spaces removed.
        Intent call = host.handedOn.get(host.handedOn.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13760000002", call.getDataString());
    }

    @Test
    public void searchingTheContactsKeepsTheLetterTitleAboveEachLetterShown() {
        AppState.user(server, "13761000002", "pw", 1);
        AppState.user(server, "13761000003", "pw", 1);
        AppState.user(server, "13761000004", "pw", 2);
        ContactsOnThisPhone.PEOPLE.clear();
        ContactsOnThisPhone.PEOPLE.add(new String[]{"李工", "li gong", "13761000002"});
        ContactsOnThisPhone.PEOPLE.add(new String[]{"李四", "li si", "13761000003"});
        ContactsOnThisPhone.PEOPLE.add(new String[]{"王工", "wang gong", "13761000004"});
        // Three contacts who all use the app, so each one shows as already added.
        Robolectric.setupContentProvider(ContactsOnThisPhone.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppState.loggedIn(host, server, "13761000001", 1);
        host.click(R.id.layout_mode_news);
        Activity contacts = host.clickText("通讯录");
        host.clickText("路平好友");

        for (Class<? extends Fragment> kind : Arrays.asList(PhoneMailListFragment.class, LushangMailListFragment.class)) {
            // Typing the same search into each tab's field should leave exactly the two names
            // containing it, while the third contact is filtered out.
            View page = page(contacts, kind).getView();
            ((TextView) page.findViewById(R.id.edt_search_phone_mail)).setText("工");
            host.settle();
            RecyclerView list = page.findViewById(R.id.rl_phone_mail_list);
            assertEquals(Arrays.asList("李工 已添加 13761000002 联系", "王工 已添加 13761000004 联系"), rows(list));
            // The keys "li gong" and "wang gong" begin with different letters, so each remaining
            // row should carry a letter title of the same height above it.
            int title = list.getLayoutManager().getTopDecorationHeight(list.getChildAt(0));
            assertTrue(kind + ": no title above 王工", title > 0 && list.getLayoutManager().getTopDecorationHeight(list.getChildAt(1)) == title);
        }
    }

    @Test
    public void inviteSharesTheInviteLinkByTextAndQQWhileWeChatEndsWithoutTheApp() {
        Activity contacts = contactsOfAWorker("13770000001", "13770000002", "13770000003", "13770000004");
        // Installs only the QQ package, so the QQ option can share while the other app's options
        // fail with a toast.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(contacts.getPackageManager()).installPackage(qq);
        Fragment phonePage = page(contacts, PhoneMailListFragment.class);
        // The invite link carries the logged-in user's invite code; the shared text is recognized
        // in the log by this part of it.
        String link = "Activity/Download?code=" + MultipartPreferUtil.getUserInfo().getInviteCode() + "&v=";

        tapInRow(phonePage, "李工", "邀请");
        host.clickText("微信好友");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        host.clickText("朋友圈");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        host.clickText("短信");
        // Choosing the SMS option shares and closes the share dialog, so inviting again has to
        // reopen it before choosing QQ.
        assertFalse(host.texts().contains("分享到"));
        tapInRow(phonePage, "李工", "邀请");
        host.clickText("QQ");
        assertFalse(host.texts().contains("分享到"));

        List<String> shared = new ArrayList<>();
        // Reads what was shared from the log lines tagged ShareSDK that contain the link; a line
        // with "titleUrl=" counts as the QQ share and any other as the SMS share, and the expected
        // order is SMS first, then QQ.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            if (item.msg.contains(link)) {
                shared.add(item.msg.contains("titleUrl=") ? "QQ" : "短信");
            }
        }
        assertEquals(Arrays.asList("短信", "QQ"), shared);
    }

    @Test
    public void aBannedWorkerSeesTheBanNoticeAndCantSpeakUntilTheServersClockPassesTheBan() throws Exception {
        JsonObject worker = carpenter("13780000001");
        worker.addProperty("bannedType", 3);
        // The ban runs until two hours from now: 2 times 3600 times 1000 is 7200000 milliseconds.
        worker.addProperty("bannedDate", System.currentTimeMillis() + 2 * 3600 * 1000L);
        logIn(worker);
        // The admin needs only an account and a nickname, since those are the only fields
        // onTheirPhone reads.
        JsonObject admin = new JsonObject();
        admin.addProperty("userAccount", IMStringUtil.getIMAdminId());
        admin.addProperty("nickName", "路平小助手");
        onTheirPhone(admin, im -> {
            im.joinGroup(SICHUAN_TUJIAN, "", null);
            CustomHelloMessage notice = new CustomHelloMessage();
            notice.businessID = "Forbidden";
            // The notice text is JSON with the ban's hours, its end time and the line that the
            // group shows.
            notice.text = "{\"hours\":2,\"bannedDate\":" + worker.get("bannedDate") + ",\"text\":\"工友0001因发广告被禁言2小时\"}";
            im.getMessageManager().sendMessage(im.getMessageManager().createCustomMessage(new Gson().toJson(notice).getBytes()),
                    null, SICHUAN_TUJIAN, 0, false, null, null);
        });
        host.clickText("我的群聊");
        // The group chat shows the ban line taken from the notice.
        assertTrue(host.texts().contains("工友0001因发广告被禁言2小时"));

        // Sending is refused with a toast, so the worker's text never joins the chat, which still
        // lists only the notice.
        send("加我微信");
        assertEquals("您还处在禁言期间", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("[自定义消息]"), shownMessages());
    }

    @Test
    public void profileOfAUserWhoLeftTheAppOffersToDropThemAndTheirConversation() throws Exception {
        JsonObject leader = AppState.user(server, "13790000002", "pw", 2);
        onTheirPhone(leader, im -> sendText(im, "还在找活吗", "13790000001"));
        // Removes the leader from the server's users after they wrote, so their profile is loaded
        // as that of a departed user.
        server.store.users.remove(leader.get("sysNo").getAsInt());
        AppState.loggedIn(host, server, "13790000001", 1);
        host.click(R.id.layout_mode_news);
        host.clickText("工友0002");
        assertTrue(host.clickText("详情") instanceof FriendProfileActivity);
        assertTrue(host.texts().contains("该用户已经注销，是否删除此好友"));
        // Confirming the drop returns to the chat; once the chat is closed, the conversation's
        // last text is gone from the messages tab.
        assertTrue(host.clickText("确定") instanceof ChatActivity);
        host.current().finish();
        host.settle();
        assertFalse(host.texts().contains("还在找活吗"));
    }
}
