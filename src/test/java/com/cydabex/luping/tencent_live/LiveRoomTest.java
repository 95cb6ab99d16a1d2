/*
 * Tests the audience side of the live rooms while the test code plays the hosts. Rooms are opened
 * and closed in the backend through LiveRoutes. Hosts join IM groups and send room messages
 * through V2TIMManager inside onTheirPhone, which swaps the IM login to the host and back to the
 * phone's user. Each test then logs a viewer in, opens a room from the live tab and checks the
 * screens together with what the server or the room's group holds, such as gold, backpack,
 * rankings, reports and the messages sent. Every room opened through openRoom is closed, and its
 * replay deleted, after the test.
 */
package com.cydabex.luping.tencent_live;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_shortvideo.activity.ShortMovieActivity;
import com.cydabex.luping.tencent_live.livecircle.LiveCircleDetailActivity;
import com.cydabex.luping.tencent_live.livecircle.LiveUserMainCicleActivity;
import com.cydabex.luping.tencent_im.signature.GenerateTestUserSig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.CircleRoutes;
import server.LiveRoutes;

import static com.cydabex.luping.mode7_circle.WorkerCircleTest.as;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video and live tab and the live rooms (audience side), run from the program's start; tests act as the hosts. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest extends BackendTestCase {

    /** Rooms the hosts of a test opened: each test's hosts end their broadcasts (and replays) when it ends. */
    private final List<JsonObject> opened = new ArrayList<>();

    /**
     * Runs after each test and closes every room recorded by openRoom, including ones a test
     * already closed itself, such as in watchTheHostsStreamUntilTheHostClosesTheRoom. It also
     * deletes each room's replay.
     */
    @After
    public void hostsEndTheirRooms() {
        for (JsonObject room : opened) {
            LiveRoutes.of(server).close(room.get("groupId").getAsString(), false);
            LiveRoutes.of(server).deleteReplay(room.get("groupId").getAsString());
        }
    }

    /** The user acts on their own phone: the IM service has them logged in (with their nickname) meanwhile, then this phone's user again. */
    private void onTheirPhone(JsonObject user, Runnable act) {
        // Remembers who is logged in to IM on this phone. If nobody is, the method leaves IM
        // logged out afterwards.
        String here = V2TIMManager.getInstance().getLoginUser();
        V2TIMUserFullInfo me = new V2TIMUserFullInfo();
        me.setNickname(user.get("nickName").getAsString());
        // Logs in as the given user's account and sets their nickname, so group actions inside act
        // are made as that user.
        V2TIMManager.getInstance().login(user.get("userAccount").getAsString(), "sig", null);
        V2TIMManager.getInstance().setSelfInfo(me, null);
        act.run();
        V2TIMManager.getInstance().logout(null);
        if (here != null) {
            V2TIMManager.getInstance().login(here, "sig", null);
        }
        // Lets the app process whatever act delivered, such as group messages, before the test
        // looks at the screen.
        host.settle();
    }

    /** The host opens a room in the live-room service and is in its IM group. */
    private JsonObject openRoom(JsonObject hostUser, String title) {
        // The room is recorded before the host joins its group, so the cleanup after the test
        // covers it even if the join step fails.
        JsonObject room = LiveRoutes.of(server).open(hostUser, title, "cover.jpeg");
        opened.add(room);
        onTheirPhone(hostUser, () -> V2TIMManager.getInstance().joinGroup(room.get("groupId").getAsString(), "", null));
        return room;
    }

    /** The host's room sends a message of this type (MLVBLiveRoom's message JSON) to the room's group. */
    private void hostSends(JsonObject hostUser, JsonObject room, String type, String msg) {
        hostSends(hostUser, room, type, msg, null);
    }

    /**
     * Builds the room-message JSON with type, cmd, the host's nickName element and msg. It is sent
     * as the bytes of a custom message.
     */
    private void hostSends(JsonObject hostUser, JsonObject room, String type, String msg, String cmd) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("cmd", cmd);
        m.add("userName", hostUser.get("nickName"));
        m.addProperty("msg", msg);
        // receiver is null and the group id is set, so the message goes to the room's group rather
        // than to one user.
        onTheirPhone(hostUser, () -> V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager()
                .createCustomMessage(m.toString().getBytes(StandardCharsets.UTF_8)), null, room.get("groupId").getAsString(), 0, true, null, null));
    }

    /** The room messages sent to the room's group so far (MLVBLiveRoom's message JSON), oldest first. */
    private List<JsonObject> roomMessages(JsonObject room) {
        List<JsonObject> out = new ArrayList<>();
        // Requests up to 100 messages of the group's history. out is returned right after the
        // call, so it holds only what the callback delivered by then.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(room.get("groupId").getAsString(), 100, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        for (V2TIMMessage m : messages) {
                            // Each message is inserted at the front, so a history delivered newest
                            // first comes out oldest first. Every message must be a custom one
                            // holding a JSON object, or the read or the parse throws.
                            out.add(0, JsonParser.parseString(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8)).getAsJsonObject());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // An IM error fails the test instead of yielding a shorter list.
                        throw new AssertionError(desc);
                    }
                });
        return out;
    }

    /** A worker with this much gold. */
    private JsonObject worker(String phone, int gold) {
        JsonObject user = AppState.user(server, phone, "pw1234", 1);
        // Gold is written into the stored user's userProperty before any login, so the app sees
        // that amount from the server.
        user.getAsJsonObject("userProperty").addProperty("gold", gold);
        return user;
    }

    /** What the user bought earlier on their phone (Pay/BuyGoods or Pay/BuyBox) for the room: the server's answer. */
    private static JsonObject bought(JsonObject user, String path, int goodsId, JsonObject room) throws Exception {
        // bData is JSON nested inside a JSON string, so its quotes are escaped. With hostId 7 and
        // openId 3 the body reads {"goodsId":54,"count":1,"bData":"{\"HostId\":7,\"OpenId\":3}"}.
        String bData = "{\\\"HostId\\\":" + room.get("hostId") + ",\\\"OpenId\\\":" + room.get("openId") + "}";
        return as(user, path, "{\"goodsId\":" + goodsId + ",\"count\":1,\"bData\":\"" + bData + "\"}");
    }

    /** A worker with this much gold, logged in from the start, on the live tab, in the room of this title. */
    private JsonObject enter(String phone, int gold, String title) {
        // Logs in through the login screens by password. The method fails unless tapping the title
        // opens TCAudienceActivity.
        JsonObject viewer = worker(phone, gold);
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, phone, "pw1234");
        host.click(R.id.layout_mode_activities);
        assertTrue(host.clickText(title) instanceof TCAudienceActivity);
        return viewer;
    }

    @Test
    public void liveTabMixesOpenRoomsWithVideosAndOpensEither() {
        JsonObject hostUser = AppState.user(server, "13918000001", "pw1234", 1);
        // a short video the host published
        server.store.videos.add(JsonParser.parseString("{\"sysNo\":1001,\"userNo\":" + hostUser.get("sysNo")
                + ",\"title\":\"\",\"remark\":\"工地日常\",\"url\":\"v1.mp4\",\"coverURL\":\"v1.jpeg\",\"popularValue\":0,\"auditStatus\":0}")
                .getAsJsonObject());
        JsonObject room = openRoom(hostUser, "今晚浇筑");
        AppState.loggedIn(host, server, "13918000002", 1);
        host.click(R.id.layout_mode_activities);
        // The feed lists the open room with its host's nickname alongside the host's video. Back
        // from the room returns to the tab, where the video opens the short-video player.
        assertTrue(host.texts().containsAll(Arrays.asList("今晚浇筑", "工友0001", "工地日常")));
        assertTrue(host.clickText("今晚浇筑") instanceof TCAudienceActivity);
        host.click(R.id.frm_back);
        assertTrue(host.clickText("工地日常") instanceof ShortMovieActivity);
    }

    @Test
    public void watchTheHostsStreamUntilTheHostClosesTheRoom() {
        JsonObject hostUser = AppState.user(server, "13918000011", "pw1234", 1);
        JsonObject room = openRoom(hostUser, "钢筋绑扎");
        enter("13918000012", 0, "钢筋绑扎");
        Activity audience = host.current();
        // The player view's content description holds the pull URL: LIVE_STREAM_URL, then the SDK
        // app id, an underscore, the host's account and .flv.
        assertEquals(URLConstant.LIVE_STREAM_URL + GenerateTestUserSig.SDKAppId() + "_13918000011.flv",
                audience.findViewById(R.id.anchor_video_view).getContentDescription());
        // Entering puts the viewer's account on the room's viewer list on the server.
        assertEquals(Arrays.asList("13918000012"), LiveRoutes.of(server).viewers(room.get("groupId").getAsString()));
        // The server closes the room first, then the host's room_destroy message arrives. The
        // viewer sees the end screen with the host's nickname and 直播时长, and leaving it removes
        // them from the viewer list.
        LiveRoutes.of(server).close(room.get("groupId").getAsString(), false);
        hostSends(hostUser, room, "room_destroy", null);
        assertTrue(host.texts().contains("工友0011") && host.texts().toString().contains("直播时长"));
        Activity back = host.click(R.id.tv_backmain);
        assertTrue(back != audience);
        assertEquals(0, LiveRoutes.of(server).viewers(room.get("groupId").getAsString()).size());
    }

    @Test
    public void chatBulletCommentsAndHeartsGoToTheRoomAndAnEmptyMessageDoesNot() {
        JsonObject hostUser = AppState.user(server, "13918000021", "pw1234", 1);
        JsonObject room = openRoom(hostUser, "砌墙教学");
        enter("13918000022", 0, "砌墙教学");
        // A text message carries JSON in msg, while the custom one carries plain text with cmd 5.
        // Both show in the chat after the host's nickname.
        hostSends(hostUser, room, "text", "{\"content\":\"欢迎大家\",\"userLevel\":\"1\"}");
        hostSends(hostUser, room, "custom", "主播来了", "5");
        assertTrue(host.texts().toString().contains("工友0021：欢迎大家"));
        assertTrue(host.texts().toString().contains("工友0021：主播来了"));
        // Counts the group's messages so far, so the next step can show that confirming an empty
        // input adds none.
        int before = roomMessages(room).size();
        host.click(R.id.tv_message_input);
        host.click(R.id.confrim_btn);
        assertEquals(before, roomMessages(room).size());

        host.click(R.id.tv_message_input);
        host.type(R.id.et_input_message, "师傅好");
        host.click(R.id.confrim_btn);
        assertTrue(host.texts().toString().contains("我：师傅好"));
        host.click(R.id.tv_message_input);
        ((CheckBox) host.find(R.id.cb_barrage)).setChecked(true);
        host.type(R.id.et_input_message, "666");
        host.click(R.id.confrim_btn);
        host.click(R.id.frm_like);
        // The messages after the count taken earlier must be, in order: the chat text, the barrage
        // 666 with cmd 5, one with key praise and one with cmd 4. roomMessages reads the group's
        // history again on each call.
        List<JsonObject> sent = roomMessages(room).subList(before, roomMessages(room).size());
        assertEquals("text", sent.get(0).get("type").getAsString());
        assertTrue(sent.get(0).get("msg").getAsString().contains("师傅好"));
        assertEquals("5", sent.get(1).get("cmd").getAsString());
        assertEquals("666", sent.get(1).get("msg").getAsString());
        assertEquals("praise", sent.get(2).get("key").getAsString());
        assertEquals("4", sent.get(3).get("cmd").getAsString());
    }

    @Test
    public void followTwoHostsInTheirRoomsAndUnfollowOneOnTheOwnVideoPage() throws Exception {
        JsonObject hostUser = AppState.user(server, "13918000031", "pw1234", 1);
        openRoom(hostUser, "吊顶施工");
        openRoom(AppState.user(server, "13918000033", "pw1234", 1), "外墙保温");
        JsonObject viewer = enter("13918000032", 0, "吊顶施工");
        // getCreatedFromResId tells which drawable the follow icon shows: guanzhu before
        // following, guanzhu_select after reopening the room that was followed.
        assertEquals(R.mipmap.guanzhu, shadowOf(((ImageView) host.find(R.id.iv_like)).getDrawable()).getCreatedFromResId());
        host.click(R.id.iv_like);
        host.click(R.id.frm_back);
        host.clickText("吊顶施工");
        assertEquals(R.mipmap.guanzhu_select, shadowOf(((ImageView) host.find(R.id.iv_like)).getDrawable()).getCreatedFromResId());
        host.click(R.id.frm_back);
        host.clickText("外墙保温");
        host.click(R.id.iv_like);
        host.click(R.id.frm_back);
        host.click(R.id.rl_mine);
        // Following two hosts shows 关注 2 on the viewer's own page. Unfollowing one there and
        // confirming leaves 关注 1 on screen.
        assertTrue(host.texts().containsAll(Arrays.asList("作品 0", "关注 2", "喜欢 0")));
        host.clickText("关注 2");
        assertTrue(host.texts().containsAll(Arrays.asList("工友0031", "工友0033")));
        host.clickText("取消关注");
        host.clickText("确定");
        assertTrue(host.texts().containsAll(Arrays.asList("关注 1", "工友0031")));
        assertTrue(!host.texts().contains("工友0033"));
        // Asks the server directly as the viewer, with the body 0. Only the first host's account
        // must remain.
        JsonArray left = as(viewer, "Live/GetMyCollectionHostList", "0").getAsJsonArray("context");
        assertEquals(1, left.size());
        assertEquals("13918000031", left.get(0).getAsJsonObject().get("userAccount").getAsString());
    }

    @Test
    public void buyAndSendGiftsAndABlindBoxWithTheGoldTheServerHolds() {
        JsonObject hostUser = AppState.user(server, "13918000041", "pw1234", 1);
        JsonObject room = openRoom(hostUser, "水电改造");
        JsonObject viewer = enter("13918000042", 50, "水电改造");
        host.click(R.id.frm_gift);
        host.clickText("安全帽");
        host.clickText("安全帽");
        // Starting from 50 gold, two taps on the gift's name leave 40 both in the stored user and
        // in the panel. The group's last message then has cmd 6 and names the gift.
        assertEquals(40, viewer.getAsJsonObject("userProperty").get("gold").getAsInt());
        assertEquals("40", ((TextView) host.find(R.id.tv_sendgift_gold)).getText().toString());
        List<JsonObject> sent = roomMessages(room);
        assertEquals("6", sent.get(sent.size() - 1).get("cmd").getAsString());
        assertTrue(sent.get(sent.size() - 1).get("msg").getAsString().contains("安全帽"));

        host.clickText("幸运盲盒");
        host.clickText("幸运盲盒");
        // The blind box takes 20 more (from 40 to 20) and shows what came out. 挖掘机 is then refused
        // with the top-up toast, and the gold stays at 20.
        assertEquals(20, viewer.getAsJsonObject("userProperty").get("gold").getAsInt());
        assertTrue(host.texts().toString().contains("恭喜您开出 "));
        host.clickText("挖掘机");
        host.clickText("挖掘机");
        assertEquals("金币不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(20, viewer.getAsJsonObject("userProperty").get("gold").getAsInt());
    }

    @Test
    public void sendAGiftFromTheBackpackUntilItIsEmpty() throws Exception {
        JsonObject hostUser = AppState.user(server, "13918000051", "pw1234", 1);
        JsonObject room = openRoom(hostUser, "瓷砖铺贴");
        JsonObject viewer = worker("13918000052", 20);
        // The viewer buys box 54 on the server before logging in through the app. The answer's
        // context names the gift won, which the test then taps by that name in the backpack tab.
        JsonObject won = bought(viewer, "Pay/BuyBox", 54, room).getAsJsonObject("context");
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13918000052", "pw1234");
        host.click(R.id.layout_mode_activities);
        host.clickText("瓷砖铺贴");
        host.click(R.id.frm_gift);
        host.click(R.id.rl_box_gift);
        host.clickText(won.get("virtualGoodName").getAsString());
        host.clickText(won.get("virtualGoodName").getAsString());
        // Sending the gift empties the backpack: the no-data view shows, and the server's backpack
        // list has no entries.
        assertEquals(View.VISIBLE, host.find(R.id.ll_nodata).getVisibility());
        assertEquals(0, as(viewer, "Pay/GetMyBackPack", viewer.get("sysNo").toString()).getAsJsonArray("context").size());
        JsonObject ranking = as(viewer, "Live/GetHostRoomInfo", "{\"hostId\":" + room.get("hostId") + ",\"openId\":" + room.get("openId") + "}")
                .getAsJsonObject("context").getAsJsonArray("roomCostRanking").get(0).getAsJsonObject();
        // the blind box (20) and the gift it held, both given in this room
        assertEquals(20 + won.get("goldPrice").getAsInt(), ranking.get("totalCost").getAsInt());
        // Spending the same box again through the server is refused with the message that the gift
        // does not exist.
        assertEquals("该礼物不存在", as(viewer, "Pay/ExpenseBox", "{\"boxId\":" + won.get("boxNo") + ",\"openId\":1}").get("message").getAsString());
    }

    @Test
    public void reportTheHostWithALiveReason() {
        JsonObject hostUser = AppState.user(server, "13918000061", "pw1234", 1);
        openRoom(hostUser, "违规直播");
        enter("13918000062", 0, "违规直播");
        host.click(R.id.frm_more);
        host.click(R.id.ll_report_user);
        host.click(R.id.tv_mine_sendgift);
        // Submitting before choosing a type only shows a toast.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        host.clickText("色情低俗");
        host.type(R.id.et_mark, "衣着不当");
        host.click(R.id.tv_mine_sendgift);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject report = server.store.reports.get(server.store.reports.size() - 1);
        // After choosing 色情低俗 and typing a remark, the last stored report has type 4, dictionary
        // key "2", the host's sysNo as businessNo, and the remark.
        assertEquals(4, report.get("reportType").getAsInt());
        assertEquals("2", report.get("reportContentDictKey").getAsString());
        assertEquals(hostUser.get("sysNo"), report.get("businessNo"));
        assertEquals("衣着不当", report.get("remark").getAsString());
    }

    @Test
    public void viewersWithTheirGiftsAViewersCardAndClearingTheScreen() throws Exception {
        JsonObject hostUser = AppState.user(server, "13918000071", "pw1234", 1);
        JsonObject room = openRoom(hostUser, "防水施工");
        JsonObject fan = worker("13918000072", 10);
        // The fan joins the group on their own phone and buys goods 52 for the room before the
        // viewer enters. The viewer count of 2 covers the fan and the entering viewer.
        onTheirPhone(fan, () -> V2TIMManager.getInstance().joinGroup(room.get("groupId").getAsString(), "", null));
        bought(fan, "Pay/BuyGoods", 52, room);
        enter("13918000073", 0, "防水施工");
        host.click(R.id.frm_more);
        // Clearing the screen shows iv_open_window, and tapping it hides it again.
        host.click(R.id.ll_clearwindow);
        assertEquals(View.VISIBLE, host.find(R.id.iv_open_window).getVisibility());
        host.click(R.id.iv_open_window);
        assertEquals(View.GONE, host.find(R.id.iv_open_window).getVisibility());

        assertEquals("2", ((TextView) host.find(R.id.tv_livenum)).getText().toString());
        host.click(R.id.tv_livenum);
        assertTrue(host.texts().containsAll(Arrays.asList("工友0072", "10", "工友0073", "已送出 0砖头")));
        // Tapping a head in the viewer list opens a card with the nickname and 账号 followed by the
        // account.
        host.find(R.id.iv_list_head).performClick();
        host.settle();
        assertTrue(host.texts().containsAll(Arrays.asList("工友0072", "账号：13918000072")));
    }

    @Test
    public void aRoomClosedBeforeEnteringEndsAtOnceAndALoginElsewhereEndsTheWatch() {
        JsonObject closing = openRoom(AppState.user(server, "13918000081", "pw1234", 1), "拆模板");
        openRoom(AppState.user(server, "13918000082", "pw1234", 1), "刷墙漆");
        AppState.loggedIn(host, server, "13918000083", 1);
        host.click(R.id.layout_mode_activities);
        // The room is closed after the tab has loaded, so the feed still lists it, but entering
        // shows the end screen with the host's nickname at once.
        LiveRoutes.of(server).close(closing.get("groupId").getAsString(), false);
        host.clickText("拆模板");
        assertTrue(host.texts().contains("工友0081"));
        host.click(R.id.tv_backmain);
        host.clickText("刷墙漆");
        // IMStore reports this account as logged in elsewhere while the second room is being
        // watched. The screen then shows the re-login notice.
        IMStore.get().loginElsewhere("13918000083");
        host.settle();
        assertTrue(host.texts().contains("您的账号已在其他地方登录，请重新登录"));
    }

    @Test
    public void viewerLevelPrivilegesFromTheGiftPanel() {
        JsonObject hostUser = AppState.user(server, "13918000091", "pw1234", 1);
        openRoom(hostUser, "贴地板");
        JsonObject viewer = worker("13918000092", 0);
        // With liveTotal 250 the gift panel shows lv.25 and the privileges page LV.25, with two
        // items each in ll_unblock and ll_block.
        viewer.addProperty("liveTotal", 250);
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13918000092", "pw1234");
        host.click(R.id.layout_mode_activities);
        host.clickText("贴地板");
        host.click(R.id.frm_gift);
        assertTrue(host.texts().contains("lv.25"));
        Activity privileges = host.clickText("查看特权");
        assertTrue(privileges instanceof PrivilegeActivity);
        assertTrue(host.texts().contains("LV.25"));
        assertEquals(2, ((ViewGroup) privileges.findViewById(R.id.ll_unblock)).getChildCount());
        assertEquals(2, ((ViewGroup) privileges.findViewById(R.id.ll_block)).getChildCount());
    }

    @Test
    public void atLevelTwentyTheGiftPanelsSecondTierUnlocksTwoPrivileges() {
        openRoom(AppState.user(server, "13918000093", "pw1234", 1), "铺瓷砖");
        JsonObject viewer = worker("13918000094", 0);
        // With liveTotal 150 the level reads 20, and the privileges page has the same two-and-two
        // split of items as at 25.
        viewer.addProperty("liveTotal", 150);
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13918000094", "pw1234");
        host.click(R.id.layout_mode_activities);
        host.clickText("铺瓷砖");
        host.click(R.id.frm_gift);
        assertTrue(host.texts().contains("lv.20"));
        Activity privileges = host.clickText("查看特权");
        assertTrue(host.texts().contains("LV.20"));
        assertEquals(2, ((ViewGroup) privileges.findViewById(R.id.ll_unblock)).getChildCount());
        assertEquals(2, ((ViewGroup) privileges.findViewById(R.id.ll_block)).getChildCount());
    }

    @Test
    public void giftsGivenRaiseTheViewersLevelWhichTheNextStartKeeps() {
        openRoom(AppState.user(server, "13918000201", "pw1234", 1), "砌砖比赛");
        JsonObject viewer = enter("13918000202", 10, "砌砖比赛");
        host.click(R.id.frm_gift);
        host.clickText("安全帽");
        host.clickText("安全帽");
        // The gift sent from a balance of 10 raises the stored liveTotal from 0 to 10.
        assertEquals(10, viewer.get("liveTotal").getAsInt());
        host.close();
        // After the app is closed and started again, the privileges page reads LV.5. This level
        // comes from the stored liveTotal of 10 rather than from anything kept on screen.
        V2TIMManager.getInstance().logout(null); // a new process finds the IM logged out
        assertTrue(host.start() instanceof MainFragmentActivity);
        host.click(R.id.layout_mode_activities);
        host.clickText("砌砖比赛");
        host.click(R.id.frm_gift);
        assertTrue(host.clickText("查看特权") instanceof PrivilegeActivity);
        assertTrue(host.texts().contains("LV.5"));
    }

    @Test
    public void aRecordedRoomIsWatchedAgainAsAReplay() {
        JsonObject hostUser = AppState.user(server, "13918000101", "pw1234", 1);
        JsonObject room = openRoom(hostUser, "屋顶防水回放");
        // Closing with true leaves a replay. The feed entry then opens TCPlaybackActivity with
        // play_url made of the files URL, replay_, the room's openId and .mp4.
        LiveRoutes.of(server).close(room.get("groupId").getAsString(), true);
        AppState.loggedIn(host, server, "13918000102", 1);
        host.click(R.id.layout_mode_activities);
        Activity replay = host.clickText("屋顶防水回放");
        assertTrue(replay instanceof TCPlaybackActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("工友0101", "屋顶防水回放")));
        assertEquals(server.filesUrl() + "replay_" + room.get("openId") + ".mp4", replay.getIntent().getStringExtra("play_url"));
        host.click(R.id.tv_playback_back);
        assertTrue(host.current() != replay);
    }

    @Test
    public void theHostsLiveCircleFromTheRoomsCardWhereTheHostDeletesAnOwnPost() {
        JsonObject hostUser = AppState.user(server, "13918000111", "pw1234", 1);
        int hostNo = hostUser.get("sysNo").getAsInt();
        CircleRoutes.of(server).post(CircleRoutes.LIVE, hostNo, "昨天的工地", "");
        CircleRoutes.of(server).post(CircleRoutes.LIVE, hostNo, "今晚八点开播", "");
        openRoom(hostUser, "夜班直播");
        // the host watches the own room from the app
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13918000111", "pw1234");
        host.click(R.id.layout_mode_activities);
        host.clickText("夜班直播");
        // In the host's own room, the head icon's card leads to the host's live-circle page. That
        // page shows the account and the newer post with 赞:0, and a like and a comment update it
        // in place.
        host.click(R.id.anchor_iv_head_icon);
        assertTrue(host.clickText("主页") instanceof LiveUserMainCicleActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("主播账号 13918000111", "今晚八点开播", "赞:0")));
        host.click(R.id.tv_dianzan);
        assertTrue(host.texts().contains("赞:1"));
        host.click(R.id.tv_pinglun);
        host.type(R.id.edt_input_msg, "准时到");
        host.click(R.id.tvbtn_send_msg);
        assertTrue(host.texts().toString().contains("准时到"));

        // Opening the newer post and deleting it returns to the circle page, where only the older
        // post is left.
        assertTrue(host.clickText("今晚八点开播") instanceof LiveCircleDetailActivity);
        host.click(R.id.tv_delete);
        assertTrue(host.clickText("确定") instanceof LiveUserMainCicleActivity);
        assertTrue(host.texts().contains("昨天的工地"));
        assertTrue(!host.texts().contains("今晚八点开播"));
    }
}
