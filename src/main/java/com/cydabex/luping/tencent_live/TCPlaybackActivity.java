/*
 * Plays a recorded live session from the play_url extra in a GSYVideoPlayer view and shows the
 * host's avatar, name and room title above it. Everything is read from the launching Intent once
 * in onCreate; the two counts are parsed into fields and only handed back unchanged. The on-screen
 * back button and a system back press both end in quit, which returns pusher_id and the counts to
 * the caller. The lifecycle callbacks forward pause, resume and destroy to the shared
 * GSYVideoManager.
 */
package com.cydabex.luping.tencent_live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_shortvideo.view.SampleCoverVideo;
import com.cydabex.luping.tencent_live.utils.TCUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

/**
 * 直播回放（点播）：播放 play_url，上方显示主播头像、昵称和直播标题。
 * 返回时和观看直播一样带回 pusher_id、member_count、heart_count（RESULT_CANCELED）。
 */
public class TCPlaybackActivity extends BaseActivity implements View.OnClickListener {

    private SampleCoverVideo mVideoPlayer;
    private String mPusherId;
    /**
     * Parsed in onCreate and never changed, so quit returns the same value the launcher passed in,
     * as a long.
     */
    private long mMemberCount;
    private long mHeartCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_back);

        Intent intent = getIntent();
        String playUrl = intent.getStringExtra("play_url");
        mPusherId = intent.getStringExtra("pusher_id");
        String pusherName = intent.getStringExtra("pusher_name");
        String pusherAvatar = intent.getStringExtra("pusher_avatar");
        String coverPic = intent.getStringExtra("cover_pic");
        String title = intent.getStringExtra("room_title");
        // The counts arrive as strings; a missing or unparseable value becomes 0 rather than
        // failing the launch.
        mMemberCount = parseCount(intent.getStringExtra("member_count"));
        mHeartCount = parseCount(intent.getStringExtra("heart_count"));

        ImageView ivHead = (ImageView) findViewById(R.id.iv_playback_head);
        TextView tvName = (TextView) findViewById(R.id.tv_playback_name);
        TextView tvTitle = (TextView) findViewById(R.id.tv_playback_title);
        findViewById(R.id.tv_playback_back).setOnClickListener(this);
        mVideoPlayer = (SampleCoverVideo) findViewById(R.id.playback_video_view);

        TCUtils.showPicWithUrl(this, ivHead, pusherAvatar, R.drawable.face);
        // Falls back to the pusher id when the name is null or empty, then passes 10 as the length
        // limit to TCUtils.getLimitString.
        tvName.setText(TCUtils.getLimitString(TextUtils.isEmpty(pusherName) ? mPusherId : pusherName, 10));
        tvTitle.setText(TCUtils.getLimitString(title, 20));

        if (!TextUtils.isEmpty(coverPic)) {
            ImageView cover = new ImageView(this);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A cover value that does not begin with "http" (so https also passes through) is
            // treated as a relative key and prefixed with URLConstant.QINIU_PUBLIC_URL, e.g.
            // "covers/a.jpg" becomes QINIU_PUBLIC_URL + "covers/a.jpg".
            Glide.with(this).load(coverPic.startsWith("http") ? coverPic : URLConstant.QINIU_PUBLIC_URL + coverPic)
                    .placeholder(R.drawable.bg).into(cover);
            mVideoPlayer.setThumbImageView(cover);
        }
        // The options must be applied to the player before startPlayLogic, which starts the
        // configured URL; with looping off, playback stops at the end.
        new GSYVideoOptionBuilder()
                .setUrl(playUrl)
                .setVideoTitle(title)
                .setCacheWithPlay(true)
                .setLooping(false)
                .setIsTouchWiget(true)
                .build(mVideoPlayer);
        // The player's own back button is hidden, so the only ways out are tv_playback_back and
        // the system back, both of which go through quit.
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.startPlayLogic();
    }

    private static long parseCount(String count) {
        try {
            // Long.decode also accepts hex and octal forms, e.g. "0x10" gives 16 and "010" gives
            // 8; null or empty gives 0 without reaching the parser.
            return TextUtils.isEmpty(count) ? 0 : Long.decode(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_playback_back) {
            quit();
        }
    }

    @Override
    public void onBackPressed() {
        // 全屏时返回只退出全屏
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        quit();
    }

    private void quit() {
        Intent intent = new Intent();
        intent.putExtra("pusher_id", mPusherId);
        intent.putExtra("member_count", mMemberCount);
        intent.putExtra("heart_count", mHeartCount);
        // The result code is RESULT_CANCELED even though the extras carry data, so a caller must
        // read pusher_id and the counts without checking for RESULT_OK, and read the counts with
        // getLongExtra.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players held by the shared static manager so playback does not outlive this
        // screen.
        GSYVideoManager.releaseAllVideos();
    }
}
