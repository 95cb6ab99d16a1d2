/*
 * Drives the live circle end to end under Robolectric. Each test seeds users and posts straight
 * into the backend replacement through AppState and CircleRoutes. It acts as a second user through
 * backend calls, then logs the host in and walks the screens. The first test follows a fan's like
 * and comment to the live tab's notice count, the notices list, the post's detail and a reply. The
 * second checks paging, who may delete a post, and the empty notices view. Both rely on liveTab,
 * which needs the main screen to be current.
 */
package com.cydabex.luping.tencent_live.livecircle;

import android.view.View;
import android.widget.TextView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.tencent_live.TCVideoListFragment;
import com.google.gson.JsonObject;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.CircleRoutes;

import static com.cydabex.luping.mode7_circle.WorkerCircleTest.as;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live circle's jobs (a host's posts, their notices), run from the program's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LiveCircleTest extends BackendTestCase {

    @Test
    public void noticesOnTheLiveTabOpenThePostWhereTheHostRepliesAndLikes() throws Exception {
        JsonObject hostUser = AppState.user(server, "13900180001", "pw1234", 1);
        JsonObject fan = AppState.user(server, "13900180002", "pw1234", 1);
        int post = CircleRoutes.of(server).post(CircleRoutes.LIVE, hostUser.get("sysNo").getAsInt(), "今晚八点开播",
                "[{\"photoFile\":\"live1.jpeg\"}]");
        as(fan, "LiveCircle/GiveLikeLog", "{\"workersCircleNo\":" + post + ",\"operationType\":1}");
        as(fan, "LiveCircle/CommentsLog", "{\"workersCircleNo\":" + post + ",\"operationType\":2,\"comments\":\"一定来\"}");
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13900180001", "pw1234");
        // The fan's like plus the fan's comment make two unread notices for the host.
        assertEquals("2", ((TextView) liveTab().findViewById(R.id.tv_news_num)).getText().toString());
        liveTab().findViewById(R.id.rl_news).performClick();
        assertTrue(host.settle() instanceof LiveCircleNewActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("工友0002", "回复工友0001:一定来")));
        // Once the notices list has opened, the backend reports no unread notices left for the
        // host.
        assertEquals(0, as(hostUser, "LiveCircle/GetMyCommentsNotRealCount", "0").get("context").getAsInt());
        assertTrue(host.clickText("回复工友0001:一定来") instanceof LiveCircleDetailActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("今晚八点开播", "赞:1", "工友0002: 一定来")));
        // The host's own like adds to the fan's, taking the count from 1 to 2.
        host.click(R.id.tv_dianzan);
        assertTrue(host.texts().contains("赞:2"));
        // Clicking a comment makes its author the reply target, so the sent text shows as a reply
        // to 工友0002.
        host.clickText("工友0002: 一定来");
        host.type(R.id.edt_input_msg, "等你");
        host.click(R.id.tvbtn_send_msg);
        assertTrue(host.texts().contains("工友0001 回复 工友0002: 等你"));
        // the fan is told of the reply
        assertEquals(1, as(fan, "LiveCircle/GetMyCommentsNotRealCount", "0").get("context").getAsInt());
    }

    @Test
    public void noNoticesShowTheEmptyViewAndAHostsPageAnswersFromTheStore() throws Exception {
        JsonObject hostUser = AppState.user(server, "13900180012", "pw1234", 1);
        JsonObject viewer = AppState.user(server, "13900180013", "pw1234", 1);
        int hostNo = hostUser.get("sysNo").getAsInt();
        int first = CircleRoutes.of(server).post(CircleRoutes.LIVE, hostNo, "第一条", "");
        CircleRoutes.of(server).post(CircleRoutes.LIVE, hostNo, "第二条", "");
        assertEquals("工友0012", as(viewer, "Live/GetHostInfo", "\"13900180012\"").getAsJsonObject("context").get("nickName").getAsString());
        // The body carries the user number followed by a pageInfo object. With pageSize 1, page 2
        // holds the second post in the list, 第一条, so posts come newest first.
        JsonObject page2 = as(viewer, "LiveCircle/GetWorkersCircleListByUserNo", hostNo + ",\"pageInfo\":{\"pageIndex\":2,\"pageSize\":1}");
        assertEquals("第一条", page2.getAsJsonArray("context").get(0).getAsJsonObject().get("remark").getAsString());
        // A viewer cannot delete another user's post, while the host's delete on the next line
        // goes through.
        assertEquals("只能删除自己的动态", as(viewer, "LiveCircle/DeleteLiveCircle", "" + first).get("message").getAsString());
        as(hostUser, "LiveCircle/DeleteLiveCircle", "" + first);
        assertEquals("该动态已被删除", as(viewer, "LiveCircle/GetLiveCircleById", "" + first).get("message").getAsString());
        // A third user with no notices is logged in, so the badge stays hidden and the list shows
        // its empty view.
        AppState.loggedIn(host, server, "13900180011", 1);
        assertEquals(View.GONE, liveTab().findViewById(R.id.tv_news_num).getVisibility());
        liveTab().findViewById(R.id.rl_news).performClick();
        assertTrue(host.settle() instanceof LiveCircleNewActivity);
        assertEquals(View.VISIBLE, host.find(R.id.empty_rl).getVisibility());
    }

    /** The live tab of the main screen, opened (its views share ids with the other tabs'). */
    private View liveTab() {
        host.click(R.id.layout_mode_activities);
        // Tab views share ids, so the search goes through the attached fragments to the live one
        // rather than the activity's whole view tree.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TCVideoListFragment) {
                return f.getView();
            }
        }
        // Reached when no TCVideoListFragment is attached after the tab click.
        throw new AssertionError("no live tab");
    }
}
