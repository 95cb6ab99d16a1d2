/*
 * Drives the short-video screens end to end against the backend replacement. Each test seeds users
 * and videos in server.store, steers the app through host with clicks, typing, settle and until,
 * then checks both the screens and what the server stored. The helper video() appends to
 * server.store.videos and returns the same object, so a test can read server-side changes to it,
 * such as popularity, or edit it, such as its audit status. Gallery and camera tests write real
 * files and compare them with the bytes the server received. The upload helpers rely on the newest
 * stored video being the last one in the list.
 */
package com.cydabex.luping.mode_shortvideo;

import android.app.Activity;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_shortvideo.activity.RecordShotMovieActivity;
import com.cydabex.luping.mode_shortvideo.activity.ShortMovieActivity;
import com.cydabex.luping.mode_shortvideo.activity.ShortVideoUserActivity;
import com.cydabex.luping.mode_shortvideo.activity.TCVideoListActivity;
import com.cydabex.luping.mode_shortvideo.activity.UploadVideoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import server.CircleRoutes;

import static com.cydabex.luping.mode7_circle.WorkerCircleTest.as;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The short-video jobs, run from the program's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest extends BackendTestCase {
    /**
     * Static and only ever incremented, so sysNo values and the vN.mp4 and vN.jpeg names keep
     * growing across all tests in the run. They stay distinct even though the store's list is
     * cleared before each test.
     */
    private static int lastVideoNo = 0;

    @Before
    public void noVideosYet() {
        // Clears only the video list, so the feed counts and the get(size - 1) and get(0) lookups
        // see just the videos the current test adds.
        server.store.videos.clear();
    }

    /** A video another user published, passed (audit 0) or not. */
    private JsonObject video(JsonObject author, String remark, int auditStatus) {
        JsonObject v = new JsonObject();
        // Pre-increment: the first video of the run gets sysNo 1, and its url and coverURL reuse
        // that number as v1.mp4 and v1.jpeg.
        v.addProperty("sysNo", ++lastVideoNo);
        v.addProperty("userNo", author.get("sysNo").getAsInt());
        v.addProperty("title", "");
        v.addProperty("remark", remark);
        v.addProperty("url", "v" + lastVideoNo + ".mp4");
        v.addProperty("coverURL", "v" + lastVideoNo + ".jpeg");
        v.addProperty("popularValue", 0);
        // The tests pass 0 for a passed video and 2 for one under review. Only the 0 ones are
        // expected in the public feed and on another user's page.
        v.addProperty("auditStatus", auditStatus);
        // The same object is kept in the store and returned. A value the server later changes,
        // such as popularValue, can therefore be read through the returned reference.
        server.store.videos.add(v);
        return v;
    }

    private String shown(int id) {
        // Looks the view up on the current screen by resource id. The cast fails if the id names a
        // view that is not a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void watchFromTheVideoTabSwipingOnIntoTheNextPageAndFiveSecondsRaisePopularity() {
        JsonObject author = AppState.user(server, "13917000001", "secret9", 1);
        JsonObject newest = null;
        for (int i = 1; i <= 12; i++) {
            newest = video(author, "视频" + i, 0);
        }
        video(author, "审核中的视频", 2);
        AppState.loggedIn(host, server, "13917000002", 1);
        host.click(R.id.layout_mode_activities);
        assertTrue(host.texts().contains("视频12"));
        assertFalse(host.texts().contains("审核中的视频"));

        Activity player = host.clickText("视频12");
        assertTrue(player instanceof ShortMovieActivity);
        ViewPager2 pager = player.findViewById(R.id.view_pager2);
        assertEquals(9, pager.getAdapter().getItemCount());
        assertEquals("视频12", shown(R.id.tv_content));
        // Moves the main looper's clock forward five seconds so any delayed work in the player
        // runs. settle then lets the resulting server call finish, after which the shown video's
        // stored popularValue reads 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.settle();
        assertEquals(1, newest.get("popularValue").getAsInt());

        // Stepping one page at a time up to index 7 brings in the next batch, so the adapter grows
        // from 9 to 12.
        for (int i = 1; i <= 7; i++) {
            pager.setCurrentItem(i);
            host.settle();
        }
        assertEquals(12, pager.getAdapter().getItemCount());
        pager.setCurrentItem(11);
        host.settle();
        assertEquals("视频1", shown(R.id.tv_content));
    }

    @Test
    public void likeAVideoFromTheHomeVideoListAndTakeTheLikeBack() {
        JsonObject author = AppState.user(server, "13917000003", "secret9", 1);
        video(author, "会跳舞的砖", 0);
        AppState.loggedIn(host, server, "13917000004", 2);
        assertTrue(host.clickText("短视频") instanceof TCVideoListActivity);
        host.clickText("会跳舞的砖");
        assertEquals("0", shown(R.id.tv_likenum));
        host.click(R.id.iv_like);
        assertEquals("1", shown(R.id.tv_likenum));

        // Going back and reopening the same video checks that the like count of 1 is still there
        // when the player is built anew. The second tap then takes the like back to 0.
        host.current().onBackPressed();
        host.settle();
        host.clickText("会跳舞的砖");
        assertEquals("1", shown(R.id.tv_likenum));
        host.click(R.id.iv_like);
        assertEquals("0", shown(R.id.tv_likenum));
    }

    @Test
    public void commentOnAVideoThenDeleteTheOwnComment() throws Exception {
        JsonObject author = AppState.user(server, "13917000005", "secret9", 1);
        video(author, "砌墙教学", 0);
        AppState.loggedIn(host, server, "13917000006", 1);
        host.click(R.id.layout_mode_activities);
        host.clickText("砌墙教学");
        host.click(R.id.iv_reply);
        assertTrue(host.texts().contains("0条评论"));
        // The send button starts unclickable. Input of only spaces is refused with a toast, and
        // the later input "  学到了  " appears in the list without its surrounding spaces.
        assertFalse(host.find(R.id.tvbtn_send_msg).isClickable());
        host.type(R.id.edt_input_msg, "   ");
        host.click(R.id.tvbtn_send_msg);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000); // a second later: the button drops taps closer than that (by the wall clock)
        host.type(R.id.edt_input_msg, "  学到了  ");
        host.click(R.id.tvbtn_send_msg);
        assertTrue(host.texts().contains("1条评论"));
        assertTrue(host.texts().contains("工友0006: 学到了"));
        assertEquals("1", shown(R.id.tv_replynum));

        // Tapping the own comment offers deletion. Confirming it brings both the list header and
        // the video's reply count back to 0.
        host.clickText("工友0006: 学到了");
        host.click(R.id.btn_delete_comment_yes);
        assertTrue(host.texts().contains("0条评论"));
        assertFalse(host.texts().contains("工友0006: 学到了"));
        assertEquals("0", shown(R.id.tv_replynum));
    }

    @Test
    public void tappingMoreCommentsTwiceBeforeTheyArriveListsEachCommentOnce() throws Exception {
        JsonObject author = AppState.user(server, "13917000017", "secret9", 1);
        JsonObject v = video(author, "抹灰技巧", 0);
        JsonObject fan = AppState.user(server, "13917000018", "secret9", 1);
        for (int i = 1; i <= 12; i++) {
            // v.get("sysNo") is a JsonElement whose toString gives the bare number, so the body
            // reads for example {"workersCircleNo":5,"comments":"第1条"}.
            as(fan, "SVideo/CommentsLog", "{\"workersCircleNo\":" + v.get("sysNo") + ",\"comments\":\"第" + i + "条\"}");
        }
        AppState.loggedIn(host, server, "13917000019", 1);
        host.click(R.id.layout_mode_activities);
        host.clickText("抹灰技巧");
        host.click(R.id.iv_reply);
        RecyclerView comments = (RecyclerView) host.find(R.id.lst_comment_info);
        assertEquals(9, comments.getAdapter().getItemCount());
        // Both taps run back to back with no settle in between, so the second comes before the
        // first page of results has arrived.
        host.find(R.id.tv_look_more_comment).performClick();
        host.find(R.id.tv_look_more_comment).performClick();
        host.settle();
        assertEquals(12, comments.getAdapter().getItemCount());
        assertEquals("无更多评论", shown(R.id.tv_look_more_comment));
    }

    /** A video file in the device's gallery folder. */
    private File galleryVideo(String name) throws IOException {
        // Writes into the public Pictures directory, creating it if needed. pickFromGallery later
        // selects the file there by its name.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content includes the name, so each gallery file has its own bytes for the later
            // comparison with what the server received.
            out.write(("video " + name).getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** On the video tab: upload, from the gallery, this file. */
    private Activity pickFromGallery(File file) {
        host.clickText("上传视频");
        host.click(R.id.layout_camera_local);
        // Returns the activity that opens after the pick. This is UploadVideoActivity when the
        // pick is accepted and something else when it is refused.
        return host.pick(file.getName());
    }

    /** On the video tab: uploads this gallery file with this intro; what the server stored. */
    private JsonObject upload(File file, String intro) {
        assertTrue(pickFromGallery(file) instanceof UploadVideoActivity);
        host.type(R.id.edt_content, intro);
        host.click(R.id.tvbtn_submit);
        // Waits until the success dialog's text shows before reading the store. The stored video
        // is then taken as the last one in the list, so nothing else may add a video meanwhile.
        host.until(() -> host.texts().contains("发布成功，正在审核中，可在“娱乐-我的-作品”里进行查看"));
        host.clickText("确定");
        return server.store.videos.get(server.store.videos.size() - 1);
    }

    @Test
    public void uploadAVideoFromTheGalleryThenTheSameFileAgainIsRefused() throws Exception {
        File clip = galleryVideo("clip.mp4");
        AppState.loggedIn(host, server, "13917000007", 1);
        host.click(R.id.layout_mode_activities);
        JsonObject stored = upload(clip, "工地日常");
        assertEquals("工地日常", stored.get("remark").getAsString());
        // A fresh upload is stored with auditStatus 2, the same under-review value video() uses
        // for unpassed videos.
        assertEquals(2, stored.get("auditStatus").getAsInt());
        // The stored url names an uploaded file whose bytes must equal the gallery file's. The
        // cover only has to be non-empty, since the app produces it.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), server.uploaded(stored.get("url").getAsString()));
        assertTrue(server.uploaded(stored.get("coverURL").getAsString()).length > 0);

        // Picking the same file a second time does not reach the upload screen and shows the
        // already-uploaded toast instead.
        assertFalse(pickFromGallery(clip) instanceof UploadVideoActivity);
        assertEquals("您已经上传过，不支持再上传", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordAVideoWithTheCameraAndUploadIt() throws Exception {
        // Grants storage, camera and audio permissions in advance. It also registers camera 0 with
        // a high-quality 1280x720 MPEG-4/H.264 profile, so the recording screen can start without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(30,
                CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30,
                1280, 720, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        AppState.loggedIn(host, server, "13917000008", 2);
        host.click(R.id.layout_mode_activities);
        host.clickText("上传视频");
        Activity camera = host.click(R.id.layout_camera_shot);
        assertTrue(camera instanceof RecordShotMovieActivity);
        host.clickText("录像");
        // the device's camera writes what it recorded, and its first frame can be read back
        String recorded = ReflectionHelpers.getField(camera.findViewById(R.id.jcameraview), "mVideoPath");
        Files.write(new File(recorded).toPath(), "recorded video".getBytes(StandardCharsets.UTF_8));
        ShadowMediaMetadataRetriever.addFrame(recorded, 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        assertTrue(host.clickText("停止") instanceof UploadVideoActivity);

        host.type(R.id.edt_content, "现场实拍");
        host.click(R.id.tvbtn_submit);
        host.until(() -> host.texts().contains("发布成功，正在审核中，可在“娱乐-我的-作品”里进行查看"));
        // get(0) holds because the list was cleared before the test and this is its only video.
        JsonObject stored = server.store.videos.get(0);
        assertEquals("现场实拍", stored.get("remark").getAsString());
        assertArrayEquals("recorded video".getBytes(StandardCharsets.UTF_8), server.uploaded(stored.get("url").getAsString()));
        // Once the upload is done, the recorded file is gone from its path.
        assertFalse(new File(recorded).exists());
    }

    @Test
    public void aUsersVideoPageShowsTheirPassedVideosAndTheOwnPageTheLikedOnes() {
        JsonObject author = AppState.user(server, "13917000009", "secret9", 1);
        video(author, "老张的第一条", 0);
        video(author, "老张的第二条", 0);
        video(author, "老张审核中的", 2);
        AppState.loggedIn(host, server, "13917000010", 1);
        host.click(R.id.layout_mode_activities);
        host.clickText("老张的第一条");
        host.click(R.id.iv_like);
        assertTrue(host.click(R.id.iv_head) instanceof ShortVideoUserActivity);
        assertEquals("工友0009", shown(R.id.tv_nickname));
        assertTrue(host.texts().containsAll(Arrays.asList("作品 2", "老张的第一条", "老张的第二条")));
        assertFalse(host.texts().contains("老张审核中的"));
        assertFalse(host.texts().contains("喜欢"));

        // Two steps back: the toolbar leaves the user page, then onBackPressed leaves the player,
        // so rl_mine on the video tab can be reached.
        host.click(R.id.toolbar_back);
        host.current().onBackPressed();
        host.settle();
        assertTrue(host.click(R.id.rl_mine) instanceof ShortVideoUserActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("作品 0", "暂无数据", "喜欢 1")));
        host.clickText("喜欢 1");
        assertTrue(host.texts().contains("老张的第一条"));
    }

    @Test
    public void deleteAnOwnVideoFromTheOwnPage() throws Exception {
        AppState.loggedIn(host, server, "13917000011", 1);
        host.click(R.id.layout_mode_activities);
        JsonObject mine = upload(galleryVideo("mine.mp4"), "删掉这条");
        // Marks the own upload as passed directly in the store. It then opens from the own page
        // with the delete button usable, unlike the under-review case below, where that button is
        // INVISIBLE.
        mine.addProperty("auditStatus", 0);
        host.click(R.id.rl_mine);
        host.clickText("删掉这条");
        host.click(R.id.imgbtn_delete);
        // Cancelling the confirm dialog must leave the video on the server.
        host.clickText("取消");
        assertEquals(1, server.store.videos.size());
        host.click(R.id.imgbtn_delete);
        assertTrue(host.texts().contains("确定要删除此作品吗？"));
        // Confirming deletes the video on the server and returns to the user page, which then
        // shows 作品 0 and the empty-list text.
        assertTrue(host.clickText("确定") instanceof ShortVideoUserActivity);
        assertTrue(server.store.videos.isEmpty());
        assertTrue(host.texts().containsAll(Arrays.asList("作品 0", "暂无数据")));
    }

    @Test
    public void aNewcomerSeesAnEmptyFeedAndMustCompleteTheProfileToUpload() {
        // Clearing isRegist on the stored user before the password login is what makes the upload
        // entry ask the user to complete the profile.
        AppState.user(server, "13917000012", "secret9", 1).addProperty("isRegist", false);
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13917000012", "secret9");
        host.click(R.id.layout_mode_activities);
        assertEquals(View.VISIBLE, host.find(R.id.tv_listview_empty).getVisibility());
        host.clickText("上传视频");
        assertTrue(host.texts().contains("你还未完善资料"));
    }

    @Test
    public void uploadNeedsAnIntroAndTheCameraItsPermissions() throws Exception {
        File clip = galleryVideo("intro.mp4");
        Activity main = AppState.loggedIn(host, server, "13917000014", 1);
        host.click(R.id.layout_mode_activities);
        assertTrue(pickFromGallery(clip) instanceof UploadVideoActivity);
        // Submit starts unclickable, and an intro of only spaces is refused with a toast, so no
        // video reaches the store.
        assertFalse(host.find(R.id.tvbtn_submit).isClickable());
        host.type(R.id.edt_content, "   ");
        host.click(R.id.tvbtn_submit);
        assertEquals("请填写介绍", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.videos.isEmpty());

        // Leaves the upload screen and takes the camera route instead. After the dialog, the test
        // answers the app's runtime permission request itself, using the request code and names
        // the app asked for.
        host.click(R.id.layout_page_break);
        host.clickText("上传视频");
        host.click(R.id.layout_camera_shot);
        host.clickText("确定");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // One PERMISSION_DENIED entry per requested permission, so every permission in the request
        // is refused.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        host.settle();
        assertEquals("请通过相关权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoUnderReviewIsOnlyOnItsAuthorsPageMarkedSoAndCantBeDeletedThere() throws Exception {
        AppState.loggedIn(host, server, "13917000013", 1);
        host.click(R.id.layout_mode_activities);
        upload(galleryVideo("review.mp4"), "等审核");
        // Right after the upload the public feed stays empty, because its only video is under
        // review.
        assertEquals(View.VISIBLE, host.find(R.id.tv_listview_empty).getVisibility());
        host.click(R.id.rl_mine);
        assertTrue(host.texts().containsAll(Arrays.asList("作品 1", "审核中", "等审核")));
        host.clickText("等审核");
        // On its author's page the video under review opens with the delete button INVISIBLE.
        assertEquals(View.INVISIBLE, host.find(R.id.imgbtn_delete).getVisibility());
    }

    @Test
    public void theShortVideoNoticesCountShowsOnTheHomeMenusShortVideoEntry() throws Exception {
        JsonObject me = AppState.user(server, "13917000015", "secret9", 1);
        int post = CircleRoutes.of(server).post(CircleRoutes.LIVE, me.get("sysNo").getAsInt(), "今晚开播", "");
        as(AppState.user(server, "13917000016", "secret9", 1), "LiveCircle/CommentsLog",
                "{\"workersCircleNo\":" + post + ",\"operationType\":2,\"comments\":\"一定来\"}");
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13917000015", "secret9");
        RecyclerView menu = (RecyclerView) host.find(R.id.rc_menu);
        // getChildAt indexes the views the RecyclerView has laid out, so the indexes follow the
        // menu's on-screen order.
        View shortVideos = menu.getChildAt(4), findWork = menu.getChildAt(1);
        assertEquals("短视频", ((TextView) shortVideos.findViewById(R.id.tv_menu)).getText().toString());
        assertEquals(View.VISIBLE, shortVideos.findViewById(R.id.tv_news_num).getVisibility());
        assertEquals("1", ((TextView) shortVideos.findViewById(R.id.tv_news_num)).getText().toString());
        assertEquals("找工作", ((TextView) findWork.findViewById(R.id.tv_menu)).getText().toString());
        assertEquals(View.GONE, findWork.findViewById(R.id.tv_news_num).getVisibility());
    }
}
