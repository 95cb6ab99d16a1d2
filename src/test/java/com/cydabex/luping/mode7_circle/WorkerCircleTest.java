/*
 * Tests the worker circle along two routes at once: the host drives the app's screens for the
 * signed-in user, while the static as helper posts JSON straight to the server with a user's
 * token, to add posts, likes and comments or to read results back. postBy, comment and newest all
 * go through as, so the values the tests check are the ones the server itself returns. A feed
 * list's adapter holds one item more than the posts loaded; the first page brings 10 posts, and a
 * later page loads after a scroll to the end. Users are found in the store by phone through me.
 */
package com.cydabex.luping.mode7_circle;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.activity.CircleDetailActivity;
import com.cydabex.luping.mode7_circle.activity.CircleNewActivity;
import com.cydabex.luping.mode7_circle.activity.EditCircleActivity;
import com.cydabex.luping.mode7_circle.activity.ImagePagerActivity;
import com.cydabex.luping.mode7_circle.activity.WorkerCircleActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The worker circle's jobs, run from the program's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WorkerCircleTest extends BackendTestCase {
    /**
     * Path of the add-post call, used by the tests directly and by postBy.
     */
    private static final String ADD = "WorkersCircle/AddWorkersCircle";

    @Test
    public void feedFromTheHomeTabLoadsTheNextPageAtTheEnd() throws Exception {
        JsonObject a = AppState.user(server, "13900140001", "pw1234", 1);
        JsonObject b = AppState.user(server, "13900140002", "pw1234", 2);
        // Twelve posts alternate between two users, more than one page of 10, so the scroll at the
        // end has a second page to load.
        for (int i = 1; i <= 12; i++) {
            as(i % 2 == 0 ? a : b, ADD, "{\"remark\":\"动态" + i + "\"}");
        }
        AppState.loggedIn(host, server, "13900140003", 1);
        assertTrue(host.clickText("工友圈") instanceof WorkerCircleActivity);
        RecyclerView list = (RecyclerView) host.find(R.id.rl_worker_circle_list);
        // The adapter has one item beyond the 10 posts of the first page.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        // Names shown are 工友 followed by the phone's last four digits, as every test here expects;
        // the newest posts come first.
        assertTrue(host.texts().containsAll(Arrays.asList("工友0001", "动态12", "动态11")));
        // all is every post the server returns in one page of 100; with the 12 made above, min(12,
        // 20) means 13 adapter items are expected after the scroll.
        int all = as(a, "WorkersCircle/GetWorkersCircleList", "{\"pageIndex\":1,\"pageSize\":100}").getAsJsonArray("context").size();
        list.scrollBy(0, 100000);
        host.settle();
        assertEquals(1 + Math.min(all, 20), list.getAdapter().getItemCount());
    }

    @Test
    public void myPostsAndAnotherUsersPosts() throws Exception {
        AppState.loggedIn(host, server, "13900140012", 1);
        // The posts are added after login, so the my-circle screen loads them when it opens.
        as(me("13900140012"), ADD, "{\"remark\":\"我的动态\"}");
        as(AppState.user(server, "13900140011", "pw1234", 1), ADD, "{\"remark\":\"别人的动态\"}");
        host.click(R.id.layout_mode_my);
        assertTrue(host.click(R.id.rl_my_circle) instanceof WorkerCircleActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("我的工友圈", "我的动态")));
        assertFalse(host.texts().contains("别人的动态"));
        host.click(R.id.imgbtn_work_break);
        host.click(R.id.layout_mode_home);
        host.clickText("工友圈");
        // The first avatar belongs to the newest post, the other user's, so its menu leads to that
        // user's circle, where the edit button is hidden.
        host.click(R.id.imgbg_worker_avatar);
        assertTrue(host.clickText("TA的圈子") instanceof WorkerCircleActivity);
        assertTrue(host.texts().contains("别人的动态"));
        assertFalse(host.texts().contains("我的动态"));
        assertEquals(View.GONE, host.find(R.id.imgbtn_edit).getVisibility());
    }

    @Test
    public void publishAPostWithPhotosAndTheFeedShowsIt() throws Exception {
        AppState.loggedIn(host, server, "13900140021", 1);
        host.clickText("工友圈");
        assertTrue(host.click(R.id.imgbtn_edit) instanceof EditCircleActivity);
        // Content that is only spaces counts as empty: the form stays open and shows a toast.
        host.type(R.id.edt_content, "   ");
        host.click(R.id.tvbtn_submit);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof EditCircleActivity);
        // Both files are written where the picker lists them; their text begins with "photo site",
        // which the last check reads back from the server's file URL.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"site1.jpg", "site2.jpg"}) {
            Files.write(new File(pictures, name).toPath(), ("photo " + name).getBytes(StandardCharsets.UTF_8));
        }
        host.click(R.id.fiv);
        GridView files = firstGrid(host.current().getWindow().getDecorView());
        // Picking items 0 and 1 makes the finish button read 完成(2/9).
        files.performItemClick(null, 0, 0);
        files.performItemClick(null, 1, 1);
        host.clickText("完成(2/9)");
        host.type(R.id.edt_content, "今天完工，明天休息");
        host.click(R.id.tvbtn_submit);
        // the photos go up one by one through the Qiniu SDK's own client, then the post is sent
        for (int i = 0; i < 20 && host.current() instanceof EditCircleActivity; i++) {
            host.settle();
        }
        assertTrue(host.current() instanceof WorkerCircleActivity);
        assertTrue(host.texts().contains("今天完工，明天休息"));
        assertEquals(2, ((GridView) host.find(R.id.gv_circle_photos)).getAdapter().getCount());
        // resources comes back as a string holding a JSON array, so it is parsed a second time;
        // each entry's photoFile is a path under the server's files URL.
        JsonArray photos = JsonParser.parseString(newest(me("13900140021")).get("resources").getAsString()).getAsJsonArray();
        assertEquals(2, photos.size());
        try (InputStream in = new URL(server.filesUrl() + photos.get(0).getAsJsonObject().get("photoFile").getAsString()).openStream()) {
            assertTrue(new String(readAll(in), StandardCharsets.UTF_8).startsWith("photo site"));
        }
    }

    @Test
    public void aNewUsersDefaultAvatarShowsWithTheOwnPost() throws Exception {
        AppState.loggedIn(host, server, "13900140091", 1);
        as(me("13900140091"), ADD, "{\"remark\":\"头像\"}");
        host.clickText("工友圈");
        ImageView avatar = (ImageView) host.find(R.id.imgbg_worker_avatar);
        // The only check: the avatar's drawable must become a BitmapDrawable, which host.until
        // waits for.
        host.until(() -> avatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void likeAPostOnceToday() throws Exception {
        JsonObject a = AppState.user(server, "13900140031", "pw1234", 1);
        as(a, ADD, "{\"remark\":\"点个赞\"}");
        AppState.loggedIn(host, server, "13900140032", 1);
        host.clickText("工友圈");
        host.click(R.id.tv_dianzan);
        assertTrue(host.texts().contains("赞:1"));
        // A second tap the same day is refused with a toast, and the server's like count stays 1.
        host.click(R.id.tv_dianzan);
        assertEquals("今天已经点赞过了，明天继续！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, newest(a).get("giveLikeCount").getAsInt());
    }

    @Test
    public void commentReplyAndDeleteMyComment() throws Exception {
        JsonObject a = AppState.user(server, "13900140041", "pw1234", 1);
        // The author writes the first comment, which gives the viewer an existing comment to reply
        // to.
        int post = postBy(a, "{\"remark\":\"求木工\"}");
        comment(a, post, "工钱日结");
        AppState.loggedIn(host, server, "13900140042", 1);
        host.clickText("工友圈");
        host.click(R.id.tv_pinglun);
        host.type(R.id.edt_input_msg, "算我一个");
        host.click(R.id.tvbtn_send_msg);
        assertTrue(host.texts().containsAll(Arrays.asList("工友0041: 工钱日结", "工友0042: 算我一个")));
        // Tapping someone's comment makes the next message a reply to that person, shown as
        // "sender 回复 author: text".
        host.clickText("工友0041: 工钱日结");
        host.type(R.id.edt_input_msg, "好的");
        // One second passes between this user's first comment and the reply.
        Thread.sleep(1000);
        host.click(R.id.tvbtn_send_msg);
        assertTrue(host.texts().contains("工友0042 回复 工友0041: 好的"));
        host.clickText("工友0042: 算我一个");
        host.clickText("删除");
        assertFalse(host.texts().contains("工友0042: 算我一个"));
        // After the delete, the author's comment and the reply remain, so the server counts 2.
        assertEquals(2, newest(a).get("commentsCount").getAsInt());
    }

    @Test
    public void postDetailWithCommentsAndPhotos() throws Exception {
        JsonObject a = AppState.user(server, "13900140051", "pw1234", 1);
        // resources is sent as a JSON string inside the object, hence the escaped quotes; its two
        // photo entries give the detail grid two cells.
        int post = postBy(a, "{\"remark\":\"新工地\",\"resources\":\"[{\\\"photoFile\\\":\\\"p1.jpeg\\\"},{\\\"photoFile\\\":\\\"p2.jpeg\\\"}]\"}");
        for (int i = 1; i <= 12; i++) {
            comment(a, post, "第" + i + "条");
        }
        AppState.loggedIn(host, server, "13900140052", 1);
        host.clickText("工友圈");
        assertTrue(host.clickText("新工地") instanceof CircleDetailActivity);
        // The detail lists the first 10 comments in order, so 第10条 is shown and 第11条 is not until
        // the list is expanded.
        assertTrue(host.texts().containsAll(Arrays.asList("新工地", "工友0051: 第10条")));
        assertFalse(host.texts().contains("工友0051: 第11条"));
        host.click(R.id.ll_pinglun_info);
        assertTrue(host.texts().contains("工友0051: 第12条"));
        GridView photos = (GridView) host.find(R.id.gv_circle_photos);
        assertEquals(2, photos.getAdapter().getCount());
        View second = photos.getChildAt(1);
        // Tapping the second photo opens the pager on it, so its label reads 2/2.
        photos.performItemClick(second, 1, 1);
        assertTrue(host.settle() instanceof ImagePagerActivity);
        assertTrue(host.texts().contains("2/2"));
    }

    @Test
    public void moreCommentsLinkInThePostDetailLoadsTheRest() throws Exception {
        JsonObject a = AppState.user(server, "13900140101", "pw1234", 1);
        int post = postBy(a, "{\"remark\":\"多评论\"}");
        for (int i = 1; i <= 12; i++) {
            comment(a, post, "第" + i + "条");
        }
        AppState.loggedIn(host, server, "13900140102", 1);
        host.clickText("工友圈");
        assertTrue(host.clickText("多评论") instanceof CircleDetailActivity);
        assertFalse(host.texts().contains("工友0101: 第11条"));
        host.clickText("查看更多评论");
        assertTrue(host.texts().contains("工友0101: 第12条"));
    }

    @Test
    public void myEmptyCircleLoadsTheNextPageOnceItHasPosts() throws Exception {
        AppState.loggedIn(host, server, "13900140111", 1);
        host.click(R.id.layout_mode_my);
        host.click(R.id.rl_my_circle);
        assertEquals(View.VISIBLE, host.find(R.id.empty_rl).getVisibility());
        // posted from another phone of theirs, then the list is pulled down
        for (int i = 1; i <= 12; i++) {
            as(me("13900140111"), ADD, "{\"remark\":\"动态" + i + "\"}");
        }
        ((SmartRefreshLayout) host.find(R.id.refresh_worker_circle)).autoRefresh();
        host.settle();
        RecyclerView list = (RecyclerView) host.find(R.id.rl_worker_circle_list);
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        host.settle();
        // Scrolling to the end loads the remaining 2 posts, for 1 + 12 items.
        assertEquals(1 + 12, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteMyPost() throws Exception {
        AppState.loggedIn(host, server, "13900140061", 1);
        JsonObject me = me("13900140061");
        int post = postBy(me, "{\"remark\":\"要删的动态\"}");
        host.click(R.id.layout_mode_my);
        host.click(R.id.rl_my_circle);
        assertTrue(host.clickText("要删的动态") instanceof CircleDetailActivity);
        host.click(R.id.tv_delete);
        host.clickText("确定");
        assertTrue(host.current() instanceof WorkerCircleActivity);
        assertFalse(host.texts().contains("要删的动态"));
        // Asking for the post by id now returns a message in place of the post, showing the server
        // removed it.
        assertEquals("该工友圈已被删除", as(me, "WorkersCircle/GetWorkersCircleById", "" + post).get("message").getAsString());
    }

    @Test
    public void noticesOfLikesAndCommentsAndTheirUnreadCount() throws Exception {
        JsonObject me = AppState.user(server, "13900140071", "pw1234", 1);
        JsonObject a = AppState.user(server, "13900140072", "pw1234", 1);
        int post = postBy(me, "{\"remark\":\"我的新动态\"}");
        // One like and one comment from another user give two notices, which appear as the unread
        // count 2 after the owner logs in.
        as(a, "WorkersCircle/GiveLikeLog", "{\"workersCircleNo\":" + post + ",\"operationType\":1}");
        comment(a, post, "不错");
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13900140071", "pw1234");
        assertTrue(host.texts().contains("2"));
        host.clickText("工友圈");
        assertTrue(host.click(R.id.ll_news) instanceof CircleNewActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("工友0072", "回复工友0071:不错")));
        // Opening the notices screen clears the unread count: the server now answers 0.
        assertEquals(0, as(me, "WorkersCircle/GetMyCommentsNotRealCount", "0").get("context").getAsInt());
        assertTrue(host.clickText("回复工友0071:不错") instanceof CircleDetailActivity);
        assertTrue(host.texts().contains("我的新动态"));
    }

    @Test
    public void rules() throws Exception {
        JsonObject a = AppState.user(server, "13900140081", "pw1234", 1);
        int post = postBy(a, "{\"remark\":\"规则\"}");
        assertEquals("请填写内容", as(a, ADD, "{\"remark\":\" \"}").get("message").getAsString());
        AppState.loggedIn(host, server, "13900140082", 1);
        host.clickText("工友圈");
        // liked on another phone meanwhile: the server refuses a second like today
        as(me("13900140082"), "WorkersCircle/GiveLikeLog", "{\"workersCircleNo\":" + post + ",\"operationType\":1}");
        host.click(R.id.tv_dianzan);
        assertEquals("今天已经点赞过了，明天继续！", ShadowToast.getTextOfLatestToast());
        // The refused tap leaves the count on screen at 0, because the feed was loaded before the
        // like made elsewhere.
        assertTrue(host.texts().contains("赞:0"));
        // only my own comments and posts can be deleted
        comment(a, post, "a的评论");
        // DeleteComments takes a quoted string made of the post number, a dash and 1;
        // DeleteWorkersCircle takes the bare post number.
        assertEquals("只能删除自己的评论", as(me("13900140082"), "WorkersCircle/DeleteComments", "\"" + post + "-1\"").get("message").getAsString());
        assertEquals("只能删除自己的动态", as(me("13900140082"), "WorkersCircle/DeleteWorkersCircle", "" + post).get("message").getAsString());
        // my circle with no posts shows the empty view
        host.click(R.id.imgbtn_work_break);
        host.click(R.id.layout_mode_my);
        host.click(R.id.rl_my_circle);
        assertEquals(View.VISIBLE, host.find(R.id.empty_rl).getVisibility());
    }

    /**
     * Same depth-first search as in the recruitment tests, with the ViewGroup check moved into the
     * loop condition.
     */
    private static GridView firstGrid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = firstGrid(((ViewGroup) v).getChildAt(i));
            if (g != null) {
                return g;
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies chunks of up to 4096 bytes until read returns 0 or -1.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A post a user made: its number. */
    private static int postBy(JsonObject user, String post) throws Exception {
        as(user, ADD, post);
        // Assumes newest returns the post just added, the first in the user's list as the server
        // orders it.
        return newest(user).get("sysNo").getAsInt();
    }

    private static void comment(JsonObject user, int post, String text) throws Exception {
        // The text is placed into the JSON as it is, so it must not contain a quote or backslash;
        // operationType 2 is sent for comments, while likes send 1.
        as(user, "WorkersCircle/CommentsLog", "{\"workersCircleNo\":" + post + ",\"operationType\":2,\"comments\":\"" + text + "\"}");
    }

    /** The newest post of a user, as the server answers it. */
    private static JsonObject newest(JsonObject user) throws Exception {
        // Asks for page 1 with a page size of 1 from the user's own list, so the answer is that
        // list's first post; get(0) throws when the user has no posts.
        return as(user, "WorkersCircle/GetWorkersCircleListByUserNo", "{\"pageIndex\":1,\"pageSize\":1,\"targetUserNo\":" + user.get("sysNo") + "}")
                .getAsJsonArray("context").get(0).getAsJsonObject();
    }

    /**
     * Searches the store's users by phone and fails the test with that phone if none matches.
     */
    private static JsonObject me(String phone) {
        for (JsonObject u : server.store.users.values()) {
            if (phone.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        throw new AssertionError(phone);
    }

    /** A user does something through the server's own path, as their app (or another phone of theirs) would. */
    public static JsonObject as(JsonObject user, String path, String context) throws Exception {
        // Uses a token the store already holds for the user and logs in through the store only
        // when there is none.
        String token = server.store.tokenOf(user.get("sysNo").getAsInt());
        if (token == null) {
            token = server.store.login(user).get("token").getAsString();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Token", token);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream o = c.getOutputStream()) {
            // Every request body wraps the caller's raw JSON text under a context key, so callers
            // pass a number, a quoted string or an object exactly as it should appear.
            o.write(("{\"context\":" + context + "}").getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so only successful answers are parsed;
        // the refusals checked in rules come back as normal bodies carrying a message.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
