/*
 * Drives the activities list, an activity's web page and the invite-friends page under Robolectric
 * against the test server, checking both the screens and the server's user records afterwards.
 * Tests reach the invite page through toInvite, which uses AssetsAndPointsTest's static helpers to
 * log a worker in and put invited friends into the server store before the page loads. draw taps
 * the red packet and advances the main looper past its spin, so the outcome is on screen before
 * any assertion. heading fetches a served page over plain HTTP, so a test can compare the address
 * a WebView loaded with what the server actually serves.
 */
package com.cydabex.luping.mode4_activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.activity.ActivitiesDetailActivity;
import com.cydabex.luping.mode4_activities.activity.ActivitiesListActivity;
import com.cydabex.luping.mode4_activities.activity.InviteActivity;
import com.cydabex.luping.mode4_activities.entity.ActivitiesEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static com.cydabex.luping.mode5_my.activity.AssetsAndPointsTest.install;
import static com.cydabex.luping.mode5_my.activity.AssetsAndPointsTest.invite;
import static com.cydabex.luping.mode5_my.activity.AssetsAndPointsTest.loggedInWithFriends;
import static com.cydabex.luping.mode5_my.activity.AssetsAndPointsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activities, an activity's page, inviting friends and their red-packet draws, sharing the invitation. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAndInviteTest extends BackendTestCase {

    /**
     * Reads the current text of a view in the front activity; it throws ClassCastException if the
     * view with this id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Friends are stored before the activities tab opens, so the invite page already counts them
     * when it loads; returns whatever activity the invite entry opens.
     */
    private Activity toInvite(String phone, int friends) {
        loggedInWithFriends(host, phone, friends);
        host.clickText("活动");
        return host.clickText("邀请好友领红包");
    }

    /** The heading of the page at this address, read with a plain GET. */
    public static String heading(String url) throws IOException {
        // With the "\\A" delimiter, next() returns the whole stream as one token; closing the
        // Scanner also closes the connection's stream.
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // (?s) lets . cross newlines, and the greedy leading .* selects the last <h1> in the
            // page; if there is no <h1>…</h1>, replaceAll changes nothing and the whole page is
            // returned.
            return in.useDelimiter("\\A").next().replaceAll("(?s).*<h1>(.*)</h1>.*", "$1");
        }
    }

    /** Opens the red packet: the wheels spin for five seconds. */
    private void draw() {
        host.click(R.id.tv_openbag);
        // Six seconds of looper time, one more than the spin, so the delayed callback that shows
        // the result has already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        host.settle();
    }

    @Test
    public void activitiesListLoadsPageByPageAndOpensAnActivity() {
        AppState.loggedIn(host, server, "13900120001", 1);
        Activity list = host.clickText("活动");
        assertTrue(list instanceof ActivitiesListActivity);
        RecyclerView rows = (RecyclerView) host.find(R.id.rl_activities_list);
        // The first page holds 20 rows; scrolling far past the end loads the next page, which
        // brings the count to 23.
        assertEquals(20, rows.getAdapter().getItemCount());
        assertTrue(host.texts().contains("邀请好友领红包"));

        rows.scrollBy(0, 100000);
        host.settle();
        assertEquals(23, rows.getAdapter().getItemCount());

        // Scrolls back to the top so the target row is laid out and clickText can find its text.
        rows.scrollToPosition(1);
        host.settle();
        Activity detail = host.clickText("安全生产月知识竞赛");
        assertTrue(detail instanceof ActivitiesDetailActivity);
        // The activity must arrive as the serializable extra "activity_entity", not merely through
        // a matching title.
        assertEquals("安全生产月知识竞赛", ((ActivitiesEntity) detail.getIntent().getSerializableExtra("activity_entity")).getActivityName());
    }

    @Test
    public void anActivityPageLoadsItsAddressAndItsScriptOpensTheShareSheet() throws Exception {
        AppState.loggedIn(host, server, "13900120002", 1);
        host.clickText("活动");
        ((RecyclerView) host.find(R.id.rl_activities_list)).scrollToPosition(1);
        host.settle();
        host.clickText("安全生产月知识竞赛");
        WebView page = (WebView) host.find(R.id.pweb_activities);
        String url = shadowOf(page).getLastLoadedUrl();
        // \Q…\E quotes the server's base URL literally; v may be any run of digits, but id must be
        // 2.
        assertTrue(url.matches("\\Q" + server.webUrl() + "\\EActivity/Safety\\.html\\?v=\\d+&id=2"));
        assertEquals("安全生产月知识竞赛", heading(url));

        // the page's script calls cydabex.mCallInvite() on the WebView's thread
        Object js = shadowOf(page).getJavascriptInterface("cydabex");
        // The bridge object is invoked from a separate thread, just as a page script would call
        // it, and through reflection because its class is not named here; join waits for the call,
        // and settle then processes the work it posted.
        Thread script = new Thread(() -> {
            try {
                js.getClass().getMethod("mCallInvite").invoke(js);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        script.start();
        script.join();
        host.settle();
        assertTrue(host.texts().contains("分享到"));
        host.click(R.id.layout_shere_chat);
        // With no WeChat package installed, the chat and QQ options only show a toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        host.click(R.id.layout_shere_qq);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitedFriendsGiveDrawsWhoseRedPacketsTheServerKeeps() {
        // Two friends mean an invite count of 2, 0.00 earned and 2 draws.
        assertTrue(toInvite("13900120003", 2) instanceof InviteActivity);
        assertNotNull(((ImageView) host.find(R.id.iv_code)).getDrawable());
        assertEquals("2", text(R.id.tv_invitenum));
        assertEquals("0.00", text(R.id.tv_invitemoney));
        assertEquals("2", text(R.id.tv_redbag_num));
        // The first friend's phone is 1390014 + "003" + "0" = 13900140030, and the list shows it
        // as 工友0030.
        assertTrue(host.texts().contains("工友0030"));

        host.click(R.id.rl_open_redbag);
        assertEquals("剩余抽奖次数：2", text(R.id.tv_cannum));
        draw();
        // The prize is read back from the server in fen and shown as float yuan; for example 523
        // fen gives "5.23元", while 500 gives "5.0元".
        int fen = user("13900120003").getAsJsonObject("userProperty").get("amount").getAsInt();
        assertEquals((float) fen / 100 + "元", text(R.id.tv_getmoney));
        assertEquals("剩余抽奖次数：1", text(R.id.tv_cannum));
        host.click(R.id.iv_close);
        assertEquals(String.valueOf((float) fen / 100), text(R.id.tv_invitemoney));
        assertEquals("1", text(R.id.tv_redbag_num));

        // Reopening the page reloads the winners' line, which now names this user's draw.
        host.current().finish();
        host.settle();
        host.clickText("邀请好友领红包");
        assertTrue(host.texts().contains("恭喜 工友0003 抽中 " + (float) fen / 100 + "元红包"));
    }

    @Test
    public void theInvitePageIsTheOneTheServerServes() throws Exception {
        toInvite("13900120006", 0);
        String url = shadowOf((WebView) host.find(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.webUrl() + "NewInvite.html", url);
        assertEquals("邀请好友领红包", heading(url));
    }

    @Test
    public void aDrawWithNoChancesLeftIsRefusedByTheServer() {
        toInvite("13900120004", 1);
        host.click(R.id.rl_open_redbag);
        // With only one friend there is one draw, so the second one is refused. The open button
        // becomes clickable again, and the server's raffles value still reads 1.
        draw();
        draw();
        assertEquals("抽奖次数不足", ShadowToast.getTextOfLatestToast());
        assertTrue(host.find(R.id.tv_openbag).isClickable());
        assertEquals(1, user("13900120004").getAsJsonObject("userProperty").get("raffles").getAsInt());
    }

    @Test
    public void sharingTheInvitationEndsAtWeChatMissingOrAtTheShareStandIns() {
        toInvite("13900120005", 0);
        // With no friends, the empty-record text shows and the draw-count badge is hidden.
        assertTrue(host.texts().contains("暂无邀请记录"));
        assertEquals(View.GONE, host.find(R.id.tv_redbag_num).getVisibility());
        host.click(R.id.tv_invite);
        // The SMS option is hidden on this share sheet.
        assertEquals(View.GONE, host.find(R.id.layout_shere_short_message).getVisibility());
        host.click(R.id.layout_shere_chat_moments);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Once a QQ package exists, tapping QQ closes the sheet instead of showing a toast.
        install("com.tencent.mobileqq");
        host.click(R.id.layout_shere_qq);
        assertFalse(host.texts().contains("分享到"));
    }

    @Test
    public void theInviteQrCodeIsDrawnInBlack() {
        toInvite("13900120007", 0);
        Bitmap code = ((BitmapDrawable) ((ImageView) host.find(R.id.iv_code)).getDrawable()).getBitmap();
        // Both loop conditions test !black, so the scan stops at the first pure black pixel.
        boolean black = false;
        for (int x = 0; x < code.getWidth() && !black; x++) {
            for (int y = 0; y < code.getHeight() && !black; y++) {
                black = code.getPixel(x, y) == Color.BLACK;
            }
        }
        assertTrue(black);
    }
}
