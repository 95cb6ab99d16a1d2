/*
 * Binds one short video entry to a SampleCoverVideo player inside a list row. The constructor
 * binds the player view through ButterKnife and creates one GSYVideoOptionBuilder per holder;
 * onBind then reconfigures that builder for the entry and applies it to the player with build.
 * Because the builder is reused, each bind sets every option again so nothing carries over from
 * the previous item. Playback callbacks turn muting off, and the title, back and fullscreen
 * controls are hidden.
 */
package com.cydabex.luping.mode_shortvideo.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_shortvideo.entity.ShortVideoListResEntity;
import com.cydabex.luping.mode_shortvideo.view.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {

    protected Context context = null;

    public static final String TAG = "RecyclerView2List";

    @BindView(R.id.video_item_player)
    SampleCoverVideo gsyVideoPlayer;

    ImageView imageView;
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    public RecyclerItemNormalHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // gsyVideoPlayer stays null until this bind, so it must run before any onBind call.
        ButterKnife.bind(this,itemView);
        imageView = new ImageView(context);
        gsyVideoOptionBuilder =new GSYVideoOptionBuilder();
    }


    public void onBind(final int position, ShortVideoListResEntity mShortVideoListResEntity) {
        String qiniuUrl ;

        // Live entries use their URL as given; others get URLConstant.QINIU_PUBLIC_URL prepended.
        if(mShortVideoListResEntity.isLive()){
            qiniuUrl = mShortVideoListResEntity.getUrl();
        }else{
            qiniuUrl = URLConstant.QINIU_PUBLIC_URL + mShortVideoListResEntity.getUrl();
        }

        // The empty check tests the raw URL, so a non-live entry with an empty URL also returns
        // here, leaving the player with the previous row's configuration.
        if(TextUtils.isEmpty(mShortVideoListResEntity.getUrl())){
            return;
        }

        Map<String, String> saveHeader = new HashMap<>();
        saveHeader.put("ee", "33");

        // The play tag and position identify this row to the shared GSYVideoManager, and looping
        // is on only for non-live entries.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(qiniuUrl)
                .setVideoTitle("")
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setMapHeadData(saveHeader)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setLooping(!mShortVideoListResEntity.isLive())
                .setPlayPosition(position)
                .setBottomShowProgressBarDrawable(null,null)//隐藏进度条
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Sound is enabled on prepare only outside fullscreen; entering and
                        // leaving fullscreen enable it through their own callbacks.
                        if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // The first extra callback argument is shown as the fullscreen title.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                }).build(gsyVideoPlayer);

        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // The listener stays attached though the button is hidden above, so making the button
        // visible again restores the fullscreen action.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resolveFullBtn(gsyVideoPlayer);
            }
        });

        gsyVideoPlayer.loadCoverImageBy(R.mipmap.login_bg,R.mipmap.login_bg);
    }


    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Passes true for both the action-bar and status-bar flags of startWindowFullscreen.
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
    }

    public SampleCoverVideo getPlayer() {
        return gsyVideoPlayer;
    }
}
