/*
 * Plays a vertical, swipeable feed of short videos and live rooms, with caption, like, comment,
 * delete and author controls laid over the current page. onCreate reads the list, page number and
 * start position from the launching intent, builds the ViewPager2 through initPlay, and starts a
 * one-second timer. Each page change resets that timer, refreshes the overlay through setVideoInfo
 * and, for type 1, loads the next page when the user nears the end. Like, delete and view-count
 * calls go through SmallVideoSubscribe and act on mShortVideoListResEntity, the entry of the
 * selected page. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.cydabex.luping.mode_shortvideo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.eventbus.NetworkChangeEvent;
import com.cydabex.luping.mode_common.holder.SetAvatarHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_shortvideo.SmallVideoSubscribe;
import com.cydabex.luping.mode_shortvideo.adapter.ViewPagerAdapter;
import com.cydabex.luping.mode_shortvideo.entity.ShortVideoListResEntity;
import com.cydabex.luping.mode_shortvideo.event.onVideoLikeEvent;
import com.cydabex.luping.mode_shortvideo.holder.GetShortMovieHolder;
import com.cydabex.luping.mode_shortvideo.holder.RecyclerItemNormalHolder;
import com.cydabex.luping.mode_shortvideo.holder.VideoCommentDialog;
import com.cydabex.luping.tencent_im.signature.GenerateTestUserSig;
import com.cydabex.luping.tencent_live.TCAudienceActivity;
import com.cydabex.luping.tencent_live.TCPlaybackActivity;
import com.cydabex.luping.tencent_live.utils.TCVideoInfo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortMovieActivity extends BaseActivity {

    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    @BindView(R.id.activity_detail_player)
    RelativeLayout activityDetailPlayer;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.tv_likenum)
    TextView tvLikenum;
    @BindView(R.id.tv_replynum)
    TextView tvReplynum;
    @BindView(R.id.imgbtn_delete)
    ImageView imgbtn_delete;
    @BindView(R.id.ll_right_content)
    LinearLayout ll_right_content;
    @BindView(R.id.rl_livebg)
    RelativeLayout rl_livebg;
    @BindView(R.id.tv_tolive)
    TextView tv_tolive;

    /**
     * Created once in initPlay; it renders mShortVideoList pages, and the page callback registered
     * there reads the same list by index.
     */
    ViewPagerAdapter viewPagerAdapter;

    private UserInfoEntity mUserInfo;
    private String mMyId;
    private Context mContext;
    /**
     * Plain main-thread handler handed to GetShortMovieHolder when another page is fetched.
     */
    private Handler mHandler;
    /**
     * Created lazily and reused, so repeated network events show at most one cellular-data prompt
     * at a time.
     */
    private CommonDialog mWifiDialog;

    /**
     * Backing list for the pager; positions from onPageSelected index straight into it, and
     * resolveData and onNewIntent replace it wholesale.
     */
    private List<ShortVideoListResEntity> mShortVideoList = new ArrayList<>();

    // 直播视频列表
    private List<TCVideoInfo> mTempLiveList = new ArrayList<>();

    /**
     * Next server page to request; it starts from the launching intent and only grows when a fetch
     * returns at least one entry.
     */
    private int mPageIndex = 1;
    private int movieSelectPosition = 0;
    private ShortVideoListResEntity mShortVideoListResEntity;
    /**
     * Set once the user agrees to play over a non-Wi-Fi network; while true, network changes no
     * longer prompt.
     */
    private boolean canPlay = false;

    /**
     * 1 starts at the first item and pages in more data near the end; 2 opens at
     * movieSelectPosition and lets the owner see the delete button; other values start no playback
     * in onCreate.
     */
    private int mType;
    /**
     * Index of the selected page, used by actionDelete to know which entry to remove.
     */
    private int mViewPagerPostion;
    /**
     * When 1, tapping the author avatar closes this screen instead of opening the author's page.
     */
    private int mWhereIn;
    /**
     * Ids of the ordinary videos loaded so far; the same list object is given to
     * GetShortMovieHolder on each fetch and grows as pages arrive.
     */
    private List<Integer> movieIdList = new ArrayList<>();

    // 上传浏览量
    private int mTimeCount = 0;
    private static final int TIME_ONE_SECOND = 1000;
    /**
     * Used only to schedule mRunnPlayerTime with postDelayed; it handles no messages of its own.
     */
    private Handler mHandlerPlayerTime = new Handler() {
        @Override public void handleMessage(Message msg) {

        }
    };
    /**
     * Ticks once per second for the life of the activity. Because onPageSelected resets mTimeCount
     * to 0, the count reaches 5 at most once per page, so a video watched for five seconds reports
     * one view and a page left sooner reports none.
     */
    Runnable mRunnPlayerTime = new Runnable() {
        @Override
        public void run() {
            // Rescheduling first keeps the one-second cadence going even after the count passes 5.
            mHandlerPlayerTime.postDelayed(this, TIME_ONE_SECOND);
            mTimeCount++;
            if (mTimeCount == 5) {
                // 播放没有到5秒 不会计数
                AddPopularValue();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_movie);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = this;
        // mMyId is compared with each entry's account in setVideoInfo to decide whether the delete
        // button may appear.
        mMyId = MultipartPreferUtil.getUserInfo().getUserAccount();
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        // Must run before the mType checks below, because it sets mType, the list and the start
        // position from the intent extras.
        resolveData();
        mHandler = new Handler();
        // Type 1 starts playback at the first item; type 2 plays the chosen item and jumps to it
        // without a scroll animation.
        if (mType == 1) {
            initPlay(0);
        } else if (mType == 2) {
            initPlay(movieSelectPosition);
            viewPager2.setCurrentItem(movieSelectPosition, false);
        }
        tv_tolive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores repeated taps within 2000 ms so only one player screen is opened.
                if (ToolUtil.isNotFastClick(2000)) {
                    startLivePlay(mShortVideoListResEntity);
                }

            }
        });
        // Starts the view-count tick; stopTimeCount in onDestroy removes it.
        mHandlerPlayerTime.postDelayed(mRunnPlayerTime, TIME_ONE_SECOND);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        NetworkUtils.NetworkType networkType = event.getNetworkType();
        // Losing the network entirely gives no prompt; only a network other than Wi-Fi does, and
        // only until the user has accepted once.
        if (networkType.name().equals("NETWORK_NO")) {
            return;
        }
        if (!networkType.name().equals("NETWORK_WIFI") && !canPlay) {
            showWifiDialog();
        }
    }

    /**
     * Opens the live player for a live entry or the playback player otherwise, passing the room
     * details from the entry's TCVideoInfo as extras.
     */
    private void startLivePlay(ShortVideoListResEntity mShortVideoListResEntity) {
        Intent intent = null;
        TCVideoInfo videoInfo = mShortVideoListResEntity.getTcVideoInfo();
        // Playback prefers the HLS address and falls back to playUrl when it is empty; live
        // viewing always uses playUrl.
        if (videoInfo.livePlay) {
            intent = new Intent(this, TCAudienceActivity.class);
            intent.putExtra("play_url", videoInfo.playUrl);
        } else {
            intent = new Intent(this, TCPlaybackActivity.class);
            intent.putExtra("play_url",
                    TextUtils.isEmpty(videoInfo.hlsPlayUrl) ? videoInfo.playUrl : videoInfo.hlsPlayUrl);
        }
        // Null user and file ids are sent as empty strings, and an empty nickname falls back to
        // the user id.
        intent.putExtra("pusher_id", videoInfo.userId != null ? videoInfo.userId : "");
        intent.putExtra("pusher_name",
                TextUtils.isEmpty(videoInfo.nickname) ? videoInfo.userId : videoInfo.nickname);
        intent.putExtra("pusher_avatar", videoInfo.avatar);
        // Counts are appended to "" so they travel as strings rather than numbers.
        intent.putExtra("heart_count", videoInfo.likeCount + "");
        intent.putExtra("member_count", videoInfo.viewerCount + "");
        intent.putExtra("group_id", videoInfo.groupId);
        intent.putExtra("play_type", videoInfo.livePlay);
        intent.putExtra("file_id", videoInfo.fileId != null ? videoInfo.fileId : "");
        intent.putExtra("cover_pic", videoInfo.frontCover);
        // 使用时间戳
        intent.putExtra("timestamp", videoInfo.createTime);
        intent.putExtra("room_title", videoInfo.title);
        intent.putExtra("host_id", videoInfo.hostId);
        intent.putExtra("open_id", videoInfo.openId);

        // Started with request code 100 so a result can come back to this activity.
        startActivityForResult(intent, 100);
    }

    /**
     * Asks whether to keep playing on a mobile network; confirming sets canPlay, cancelling closes
     * the whole screen.
     */
    private void showWifiDialog() {
        if (mWifiDialog == null) {
            mWifiDialog = new CommonDialog(mContext);
        }
        // Returns early so a second network event does not rebuild a dialog already on screen.
        if (mWifiDialog.isShowing()) {
            return;
        }
        mWifiDialog.setMessage("无可用WIFI,使用移动网络继续播放？")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setNegtive("取消")
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        canPlay = true;
                        mWifiDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mWifiDialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    /**
     * Sets up the pager only on the first call, then on every call starts the video at
     * mCurrentItem once the pager has laid out.
     */
    private void initPlay(final int mCurrentItem) {
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new ViewPagerAdapter(this, mShortVideoList);
            // Vertical orientation gives the swipe-up feed; the adapter and page callback are
            // attached once, and later calls reuse them.
            viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            viewPager2.setAdapter(viewPagerAdapter);
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // An empty list has no entry to show, so the callback stops before indexing.
                    if (mShortVideoList.size() == 0) {
                        return;
                    }
                    mShortVideoListResEntity = mShortVideoList.get(position);
                    // Resetting the count makes the five-second view rule apply afresh to each
                    // page.
                    mTimeCount = 0;
                    mViewPagerPostion = position;
                    setVideoInfo();
                    // When the player manager reports a non-negative position and a different page
                    // is playing under the list tag, playback moves to the new page; otherwise it
                    // is left as is.
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    if (playPosition >= 0) {
                        String playTag = GSYVideoManager.instance().getPlayTag();
                        if (playTag.equals("RecyclerView2List") && position != playPosition) {
                            playPosition(position);
                        }
                    }
                    if (mType == 1) {
                        // Fetches the next page when the second-to-last item is selected; for a
                        // 10-item list that is position 8, so new items arrive before the user
                        // reaches the end.
                        if (position == mShortVideoList.size() - 2) {
                            initData();
                        }
                    }
                }
            });
        }
        // Posting waits for the pager to lay out, since playPosition finds nothing for pages whose
        // holders do not exist yet.
        viewPager2.post(new Runnable() {
            @Override
            public void run() {
                playPosition(mCurrentItem);
            }
        });
    }

    /**
     * Fills the overlay from mShortVideoListResEntity, so it must run after that field is set.
     */
    private void setVideoInfo() {
        // Phone numbers in the name and caption pass through hideTextPhoneNum before display.
        tvNickname.setText("" + PhoneUtil.hideTextPhoneNum(mShortVideoListResEntity.getNickName()));
        tvContent.setText(PhoneUtil.hideTextPhoneNum(mShortVideoListResEntity.getRemark()));
        // Live entries swap the right-hand controls for the live banner and skip the avatar,
        // counts and like state.
        if (mShortVideoListResEntity.isLive()) {
            rl_livebg.setVisibility(View.VISIBLE);
            ll_right_content.setVisibility(View.GONE);
        } else {
            ll_right_content.setVisibility(View.VISIBLE);
            rl_livebg.setVisibility(View.GONE);
            tvReplynum.setText("" + mShortVideoListResEntity.getCommentsCount());
            SetAvatarHolder.getAvatar(mShortVideoListResEntity.getHeadPicture(), mContext, ivHead);
            // The delete button shows only for the viewer's own video with audit status 0, 3 or 4
            // when mType is not 1; every other case leaves it invisible but still taking its
            // space.
            if (mMyId.equals(mShortVideoListResEntity.getUserAccount())) {
                if (mShortVideoListResEntity.getAuditStatus() == 0 || mShortVideoListResEntity.getAuditStatus() == 3
                        || mShortVideoListResEntity.getAuditStatus() == 4) {
                    if (mType == 1) {
                        imgbtn_delete.setVisibility(View.INVISIBLE);
                    } else {
                        imgbtn_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgbtn_delete.setVisibility(View.INVISIBLE);
                }
            } else {
                imgbtn_delete.setVisibility(View.INVISIBLE);
            }
            getLikeStatus();
        }
    }

    /**
     * Requests page mPageIndex for the current user and turns the returned mix of videos and live
     * rooms into pager entries.
     */
    private void initData() {
        GetShortMovieHolder mGetShortMovieHolder = new GetShortMovieHolder(mHandler, mTempLiveList, movieIdList);
        mGetShortMovieHolder.initData(mContext, this, mPageIndex, mUserInfo.getSysNo());
        mGetShortMovieHolder.setOnProgressListener(new GetShortMovieHolder.ProgressListener() {
            @Override
            public void onOk(List<Object> list, List<TCVideoInfo> mlist) {
                // Items of other types are skipped; each ordinary video also records its id in
                // movieIdList.
                List<ShortVideoListResEntity> mVideoList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof ShortVideoListResEntity) {
                        ShortVideoListResEntity resEntity = (ShortVideoListResEntity) list.get(i);
                        if (resEntity != null) {
                            movieIdList.add(resEntity.getSysNo());
                            mVideoList.add(resEntity);
                        }
                    }
                    // A live room becomes an entry whose url is LIVE_STREAM_URL, the SDK app id,
                    // "_", the host's user id and ".flv", with the room title as caption and
                    // isLive set, so setVideoInfo and AddPopularValue treat it differently.
                    if (list.get(i) instanceof TCVideoInfo) {
                        ShortVideoListResEntity resEntity = new ShortVideoListResEntity();
                        TCVideoInfo tcVideoInfo = (TCVideoInfo) list.get(i);
                        String userId = tcVideoInfo.userId;
                        String url = URLConstant.LIVE_STREAM_URL + GenerateTestUserSig.SDKAppId()
                                + "_" + userId + ".flv";
                        resEntity.setUrl(url);
                        resEntity.setRemark(tcVideoInfo.title);
                        resEntity.setLive(true);
                        resEntity.setNickName(tcVideoInfo.nickname);
                        resEntity.setTcVideoInfo(tcVideoInfo);
                        mVideoList.add(resEntity);
                    }
                }
                // The page number advances only when something usable came back, so after an empty
                // reply the next fetch asks for the same page again.
                if (mVideoList.size() > 0) {
                    mPageIndex++;
                }
                // New entries are appended after the current ones, so pages already on screen keep
                // their index.
                mShortVideoList.addAll(mVideoList);
                viewPagerAdapter.notifyDataSetChanged();
                // Keeps the live list returned with this page for the next fetch.
                mTempLiveList = mlist;
            }

            @Override
            public void onError(List<Object> err) {

            }
        });
    }

    /**
     * The video list, seen ids and live list arrive as JSON strings and are parsed into typed
     * lists, while type, entry point, page and start position arrive as ints.
     */
    private void resolveData() {
        Intent intent = getIntent();
        String mShortMovieList = intent.getStringExtra("short_movie_list");
        String mTempMovieIdList = intent.getStringExtra("temp_movie_idlist");
        String mTempLiveList = intent.getStringExtra("temp_live_list");
        mType = getIntent().getIntExtra("short_movie_type", 0);
        mWhereIn = getIntent().getIntExtra("short_movie_where_in", 0);
        mShortVideoList = JSONUtils.fromJsonList(mShortMovieList, ShortVideoListResEntity.class);
        this.mTempLiveList = JSONUtils.fromJsonList(mTempLiveList, TCVideoInfo.class);
        this.movieIdList = JSONUtils.fromJsonList(mTempMovieIdList, Integer.class);
        mPageIndex = intent.getIntExtra("short_movie_index", 1);
        movieSelectPosition = intent.getIntExtra("short_movie_postion", 0);
        if (viewPagerAdapter != null) {
            viewPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reuses this screen for a new launch: replaces the list, page, start position and type, then
     * starts at the given item, while the id list, live list and mWhereIn stay as they were.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String mShortMovieList = intent.getStringExtra("short_movie_list");
        mShortVideoList = JSONUtils.fromJsonList(mShortMovieList, ShortVideoListResEntity.class);
        mPageIndex = intent.getIntExtra("short_movie_index", 1);
        movieSelectPosition = intent.getIntExtra("short_movie_postion", 0);
        mType = intent.getIntExtra("short_movie_type", 0);
        if (viewPagerAdapter != null) {
            // The adapter must receive the new list object, because mShortVideoList now points
            // elsewhere.
            viewPagerAdapter.setListData(mShortVideoList);
        }
        initPlay(movieSelectPosition);
        viewPager2.setCurrentItem(movieSelectPosition, false);
    }

    /**
     * Shows the filled or empty like icon and the like count of the current entry.
     */
    private void getLikeStatus() {
        if (mShortVideoListResEntity.isIsCollection()) {
            ivLike.setImageResource(R.mipmap.img_video_have_like);
        } else {
            ivLike.setImageResource(R.mipmap.img_video_no_live);
        }
        tvLikenum.setText("" + mShortVideoListResEntity.getCollectionCount());
    }

    /**
     * Child 0 of ViewPager2 is its internal RecyclerView; the holder for position i exists only
     * once that page is laid out, and when it is missing nothing is started.
     */
    private void playPosition(int i) {
        RecyclerView childAt = (RecyclerView) viewPager2.getChildAt(0);
        RecyclerView.ViewHolder viewHolder = childAt.findViewHolderForAdapterPosition(i);
        if (viewHolder != null) {
            // The cast relies on the adapter creating RecyclerItemNormalHolder for every page.
            RecyclerItemNormalHolder vh = (RecyclerItemNormalHolder) viewHolder;
            vh.getPlayer().startPlayLogic();
        }
    }

    @OnClick({ R.id.iv_like, R.id.iv_reply, R.id.imgbtn_delete, R.id.iv_head })
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_like:
            actionLike();
            break;
        case R.id.iv_reply:
            // The comment dialog reports the new count back, so the stored entry and the counter
            // stay in step.
            new VideoCommentDialog(mContext, mShortVideoListResEntity.getSysNo())
                    .setCommentCountListener(new VideoCommentDialog.CommentCountListener() {
                        @Override
                        public void OnCount(int count) {
                            mShortVideoListResEntity.setCommentsCount(count);
                            tvReplynum.setText("" + mShortVideoListResEntity.getCommentsCount());
                        }
                    });
            break;
        case R.id.imgbtn_delete:
            ShowDialog();
            break;
        case R.id.iv_head:
            // Opens the author's video page unless this screen was entered with mWhereIn 1, in
            // which case it just closes.
            if (mWhereIn == 1) {
                finish();
            } else {
                Intent intent = new Intent(mContext, ShortVideoUserActivity.class);
                intent.putExtra("video_user_account", mShortVideoListResEntity.getUserAccount());
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Sends a toggle request and, on a non-null result, flips the local like state instead of
     * reloading the entry.
     */
    private void actionLike() {
        SmallVideoSubscribe.CollectionSVideo(new EncodeJsonBean<>(Integer.valueOf(mShortVideoListResEntity.getSysNo())),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (result != null) {
                            if (mShortVideoListResEntity.isIsCollection()) {
                                mShortVideoListResEntity.setIsCollection(false);
                                int c = mShortVideoListResEntity.getCollectionCount();
                                // Unliking lowers the count but not below zero: 5 becomes 4, while
                                // 1 or 0 both become 0.
                                if (c > 1) {
                                    c--;
                                } else {
                                    c = 0;
                                }
                                mShortVideoListResEntity.setCollectionCount(c);
                            } else {
                                mShortVideoListResEntity.setIsCollection(true);
                                mShortVideoListResEntity.setCollectionCount(mShortVideoListResEntity.getCollectionCount() + 1);
                            }
                            getLikeStatus();
                            // Tells other subscribers that a video's like or list state changed so
                            // they can refresh.
                            EventBus.getDefault().post(new onVideoLikeEvent(true));
                        }

                        Log.e("", String.valueOf(result));
                    }

                    @Override
                    public void onFault(int errerCode, String errerMsg) {
                        // Server errors are shown as a short toast.
                        ToastUtil.toastShort(errerMsg);
                    }
                }));
    }

    /**
     * Asks for confirmation before actionDelete removes the current video.
     */
    private void ShowDialog() {
        CommonDialog mDialog = new CommonDialog(mContext);
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.setMessage("确定要删除此作品吗？")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setNegtive("取消")
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        actionDelete();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Deletes the current video on the server and, on success, removes it locally and moves
     * playback to a remaining item.
     */
    private void actionDelete() {
        SmallVideoSubscribe.DeleteVideo(new EncodeJsonBean<>(Integer.valueOf(mShortVideoListResEntity.getSysNo())),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (result != null) {
                            // Removing by mViewPagerPostion relies on it still matching the page
                            // on screen.
                            mShortVideoList.remove(mViewPagerPostion);
                            EventBus.getDefault().post(new onVideoLikeEvent(true));
                            // Removing the only remaining item closes the screen.
                            if (mShortVideoList.size() == 0) {
                                finish();
                                return;
                            }
                            viewPagerAdapter.notifyDataSetChanged();
                            // If an item slid into the removed slot, it plays there and the
                            // overlay is refreshed directly; otherwise the last item is shown. For
                            // a list of 3 with position 2 deleted, the size becomes 2, so playback
                            // goes to index 1.
                            if (mViewPagerPostion < mShortVideoList.size()) {
                                initPlay(mViewPagerPostion);
                                viewPager2.setCurrentItem(mViewPagerPostion, false);
                                mShortVideoListResEntity = mShortVideoList.get(mViewPagerPostion);
                                // Set directly here since the selected index is unchanged.
                                mTimeCount = 0;
                                setVideoInfo();
                            } else if (mViewPagerPostion >= mShortVideoList.size()) {
                                int integer = mShortVideoList.size() - 1;
                                initPlay(integer);
                                viewPager2.setCurrentItem(integer, false);
                            }
                        }
                        Log.e("", String.valueOf(result));
                    }

                    @Override
                    public void onFault(int errerCode, String errerMsg) {
                        ToastUtil.toastShort(errerMsg);
                    }
                }));
    }

    /**
     * Called by the tick after five seconds on a page to report one view for the current video;
     * live entries are skipped.
     */
    private void AddPopularValue() {
        if (mShortVideoListResEntity.isLive()) {
            return;
        }
        SmallVideoSubscribe.AddPopularValue(new EncodeJsonBean<>(Integer.valueOf(mShortVideoListResEntity.getSysNo())),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    // A successful reply needs no action.
                    @Override
                    public void onSuccess(String result, String msg) {

                    }

                    @Override
                    public void onFault(int errerCode, String errerMsg) {
                        ToastUtil.toastShort(errerMsg);
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // Lets the player library handle back first, such as leaving full screen; only otherwise
        // does the activity close.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses and resumes with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration, releases all players and stops the view timer.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
        stopTimeCount();
    }

    private void stopTimeCount() {
        // Removing callbacks stops the pending tick before the runnable reference is cleared.
        if (mHandlerPlayerTime != null) {
            mHandlerPlayerTime.removeCallbacks(mRunnPlayerTime);
        }
        mRunnPlayerTime = null;
    }

}
