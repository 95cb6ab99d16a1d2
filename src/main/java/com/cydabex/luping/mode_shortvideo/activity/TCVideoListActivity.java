/*
 * Shows a two-column grid that mixes live rooms and short videos, loads it page by page through
 * GetShortMovieHolder, and lets the user open a live room, browse short videos from a tapped item,
 * or add a video from the gallery or camera. Pull-to-refresh, upload events, like events and a
 * non-zero live-room result reset the page index and the three lists before calling initData,
 * while load-more calls initData again with the current page. Live rooms are opened for result so
 * the viewer and like counts they return can be written back into the grid. A gallery pick is
 * hashed and checked with the server before the upload screen opens, and the unread badge follows
 * AppConfig.mLiveNoReadNews.
 */
package com.cydabex.luping.mode_shortvideo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DialogUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.MD5Util;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_shortvideo.SmallVideoSubscribe;
import com.cydabex.luping.mode_shortvideo.entity.CheckShortVideoResEntity;
import com.cydabex.luping.mode_shortvideo.entity.ShortVideoListResEntity;
import com.cydabex.luping.mode_shortvideo.event.UploadVideoEvent;
import com.cydabex.luping.mode_shortvideo.event.onVideoLikeEvent;
import com.cydabex.luping.mode_shortvideo.holder.CameraSelectDialog;
import com.cydabex.luping.mode_shortvideo.holder.GetShortMovieHolder;
import com.cydabex.luping.mode_shortvideo.holder.LoadupBtnHolder;
import com.cydabex.luping.tencent_im.signature.GenerateTestUserSig;
import com.cydabex.luping.tencent_live.TCAudienceActivity;
import com.cydabex.luping.tencent_live.TCPlaybackActivity;
import com.cydabex.luping.tencent_live.adapter.LiveListAdapter;
import com.cydabex.luping.tencent_live.adapter.SpaceItemDecoration;
import com.cydabex.luping.tencent_live.livecircle.LiveCircleNewActivity;
import com.cydabex.luping.tencent_live.livecircle.eventbus.LiveCircleNewsEvent;
import com.cydabex.luping.tencent_live.utils.TCVideoInfo;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TCVideoListActivity extends BaseActivity {
    /**
     * Request code for startLivePlay; onActivityResult uses it to tell a returning live room apart
     * from the gallery picker, which uses 188.
     */
    public static final int START_LIVE_PLAY = 100;
    /**
     * Used as both the tab type and the list index when the live tab is added to mListTabs, so it
     * must stay 0 while that list starts empty.
     */
    public static final int LIST_TYPE_LIVE = 0;
    public static final int LIST_TYPE_VOD = 1;
    private static final String TAG = "TCVideoListFragment";
    /**
     * Time of the last accepted grid tap, shared by live and short-video taps, so a tap on either
     * kind blocks the other for one second.
     */
    private long mLastClickTime = 0;

    private SmartRefreshLayout mSwipeRefreshLayout;
    private LiveListAdapter mVideoListViewAdapter;
    private RecyclerView mVideoListView;
    private View mEmptyView;
    /**
     * Page number for the next request, starting at 1; onOk increments it only after a page
     * arrives, so a failed load asks for the same page again.
     */
    private int mPageIndex = 1;
    //列表数据（短视频与直播）
    private List<Object> mObjectList = new ArrayList<>();
    //直播列表数据
    private List<TCVideoInfo> mTempLiveList = new ArrayList<>();
    //短视频ID列表
    private List<Integer> movieIdList = new ArrayList<>();
    /**
     * Holds only the live tab, built in initView.
     */
    private List<ListTabItem> mListTabs;
    private Handler mHandler;
    private Context mContext;
    private LoadupBtnHolder mLoadupBtnHolder;
    /**
     * Path of the last gallery item passed to CheckisLoad; the check callback reads it when the
     * response comes back, not when the request is made.
     */
    private String mSelect;
    /**
     * Server-side file name built from the hashed path plus ".mp4", shared between CheckisLoad and
     * its callback.
     */
    private String mTempNewUrl;
    private UserInfoEntity mUserInfo;
    private UnreadCountTextView tv_news_num;
    private RelativeLayout rl_mine, rl_news;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcvideo_list);
        // Starts from the stored user object; onResume and the upload button later reload it
        // through MultipartPreferUtil, and initData reads its SysNo for every page request.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        mContext = TCVideoListActivity.this;
        StatusBarUtil.setTranslucentForImageView(TCVideoListActivity.this, null);
        // 注册广播
        EventBus.getDefault().register(this);
        initDatas();
    }

    private void initDatas() {
        // initView runs first because ShowNews writes to tv_news_num, which initView looks up.
        initView();
        mHandler = new Handler();
        ShowNews();
        mLoadupBtnHolder = new LoadupBtnHolder(this, mContext);
        // The holder calls onSelected when the upload button is pressed; unregistered users get
        // the registration dialog instead of the source choice.
        mLoadupBtnHolder.setBtnListener(new LoadupBtnHolder.BtnListener() {

            @Override
            public void onSelected() {
                // Reread here so that a registration finished on another screen is seen without
                // restarting this activity.
                mUserInfo = MultipartPreferUtil.getUserInfo();
                if (!mUserInfo.isIsRegist()) {
                    DialogUtils.initRegistDialog(TCVideoListActivity.this, mUserInfo);
                } else {
                    showDialog();
                }
            }
        });
    }

    /**
     * @return void 返回类型
     * @Title: ShowNews
     * @Description: 设置消息数量
     */
    private void ShowNews() {
        // Badge rule: hidden at zero or below, the exact count from 1 to 99, and a fixed "99"
        // above that, so a count of 150 shows as "99".
        if (AppConfig.mLiveNoReadNews > 0) {
            tv_news_num.setVisibility(View.VISIBLE);
            if (AppConfig.mLiveNoReadNews > 99) {
                tv_news_num.setText("99");
            } else {
                tv_news_num.setText(AppConfig.mLiveNoReadNews + "");
            }
        } else {
            tv_news_num.setVisibility(View.GONE);
        }
    }

    /**
     * @param event
     * @return void 返回类型
     * @Title: setCircleNewsEvent
     * @Description: 监听圈子消息数量变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCircleNewsEvent(LiveCircleNewsEvent event) {
        // The event only tells this screen to reread the shared counter; its value comes from
        // AppConfig, not from the event.
        if (event.isOk()) {
            ShowNews();
        }
    }

    private void showDialog() {
        // 选择视频来源
        CameraSelectDialog cameraDialog = new CameraSelectDialog(mContext);
        // Type 1 from the dialog opens the gallery picker and type 2 opens the recorder; any other
        // value does nothing.
        cameraDialog.setmDialogListener(
                new CameraSelectDialog.DialogListener() {
                    @Override
                    public void setType(int type) {
                        switch (type) {
                            case 1:
                                setPicture();
                                break;
                            case 2:
                                startRecordActivity();
                                break;
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        mUserInfo = MultipartPreferUtil.getUserInfo();
    }

    private void initView() {
        rl_news = findViewById(R.id.rl_news);
        tv_news_num = findViewById(R.id.tv_news_num);
        mSwipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_refresh_layout_list);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both gestures use initData: refresh clears the lists and page index first, while
        // load-more keeps them so the next page is appended.
        mSwipeRefreshLayout.setEnableRefresh(true);
        mSwipeRefreshLayout.setEnableLoadMore(true);
        mSwipeRefreshLayout.autoRefresh();
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Fresh list objects are created here rather than cleared in place; onOk later
                // passes the new mObjectList to the adapter through updatalist.
                mPageIndex = 1;
                mObjectList = new ArrayList<>();
                mTempLiveList = new ArrayList<>();
                movieIdList = new ArrayList<>();
                initData();
                // The refresh indicator is closed right after initData is called, without waiting
                // for the holder's onOk.
                refreshLayout.finishRefresh();
            }
        });

        mSwipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishLoadMore();
            }
        });

        // The adapter starts with the current mObjectList; later pages reach it only through
        // updatalist in onOk.
        mVideoListViewAdapter = new LiveListAdapter(this, mObjectList);
        mVideoListView = (RecyclerView) findViewById(R.id.live_list);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mVideoListView.setLayoutManager(mLayoutManager);
        mVideoListView.addItemDecoration(new SpaceItemDecoration(10));
        mVideoListView.setAdapter(mVideoListViewAdapter);
        mVideoListViewAdapter.setOnItemListener(new LiveListAdapter.ItemClickListener() {
            @Override
            public void OnLiveItem(int position, TCVideoInfo liveInfo) {
                // Ignores a position that the adapter no longer holds, for example after a refresh
                // has shortened the list.
                if (position >= mVideoListViewAdapter.getItemCount()) return;
                long curTime = System.currentTimeMillis();
                // One-second debounce: a first tap at 5000 ms is accepted, and a second at 5600 ms
                // is dropped because 600 is not above 1000.
                if (0 == mLastClickTime || curTime - mLastClickTime > 1000) {
                    startLivePlay(liveInfo);
                    mLastClickTime = System.currentTimeMillis();
                }
            }

            @Override
            public void OnShortVideoItem(int position, ShortVideoListResEntity listResEntity) {
                if (position >= mVideoListViewAdapter.getItemCount()) return;
                long curTime = System.currentTimeMillis();
                if (0 == mLastClickTime || curTime - mLastClickTime > 1000) {
                    Intent intent = new Intent(TCVideoListActivity.this, ShortMovieActivity.class);
                    List<ShortVideoListResEntity> tempList = new ArrayList<>();
                    List<TCVideoInfo> liveList = new ArrayList<>();
                    // Copies the list from the tapped item to the end, so entry 0 of the list
                    // handed to ShortMovieActivity is always the tapped video.
                    for (int i = position; i < mObjectList.size(); i++) {
                        if (mObjectList.get(i) instanceof ShortVideoListResEntity) {
                            tempList.add((ShortVideoListResEntity) mObjectList.get(i));
                        }
                        if (mObjectList.get(i) instanceof TCVideoInfo) {
                            ShortVideoListResEntity user = new ShortVideoListResEntity();
                            TCVideoInfo userInfo = (TCVideoInfo) mObjectList.get(i);
                            liveList.add(userInfo);
                            String userId = userInfo.userId;
                            // Live rooms are turned into short-video entries whose URL is the
                            // stream base, the SDK app id, "_", the user id and ".flv"; for user
                            // id "abc" this ends in "_abc.flv".
                            user.setUrl(URLConstant.LIVE_STREAM_URL + GenerateTestUserSig.SDKAppId() + "_" + userId + ".flv");
                            user.setRemark(userInfo.title);
                            user.setLive(true);
                            user.setNickName(userInfo.nickname);
                            user.setTcVideoInfo(userInfo);
                            tempList.add(user);
                        }
                    }
                    String versonList = JSONUtils.toJson(tempList);
                    String liveListS = JSONUtils.toJson(liveList);
                    // The id list, the live list and mPageIndex let ShortMovieActivity carry on
                    // paging from where this grid stopped; position is still the index in this
                    // grid, not in the copied list.
                    String movieIdLists = JSONUtils.toJson(movieIdList);
                    intent.putExtra("short_movie_list", versonList);
                    intent.putExtra("temp_live_list", liveListS);
                    intent.putExtra("temp_movie_idlist", movieIdLists);
                    intent.putExtra("short_movie_index", mPageIndex);
                    intent.putExtra("short_movie_postion", position);
                    intent.putExtra("short_movie_type", 1);
                    TCVideoListActivity.this.startActivity(intent);
                    mLastClickTime = System.currentTimeMillis();
                }
            }
        });

        mEmptyView = findViewById(R.id.tv_listview_empty);
        // Checked at start-up while the list is still empty, and again after each page in onOk.
        mEmptyView.setVisibility(mVideoListViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        mListTabs = new ArrayList<>();
        // add with an index works here only because the list is empty and LIST_TYPE_LIVE is 0.
        mListTabs.add(LIST_TYPE_LIVE, new ListTabItem(LIST_TYPE_LIVE, (TextView) findViewById(R.id.text_live), (ImageView) findViewById(R.id.image_live), new MyOnClick()));
        rl_mine = findViewById(R.id.rl_mine);
        rl_mine.setOnClickListener(new MyOnClick());
        rl_news.setOnClickListener(new MyOnClick());
    }

    /**
     * Dispatches on view id, so one class serves several views; only rl_news and rl_mine have
     * cases, and any other view does nothing.
     */
    private class MyOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_news:
                    Intent newsIntent = new Intent(mContext,
                            LiveCircleNewActivity.class);
                    // Type 2 is passed to the news screen as its own mode flag.
                    newsIntent.putExtra("circle_news_type", 2);
                    mContext.startActivity(newsIntent);
                    break;
                case R.id.rl_mine:
                    // Reads the current account at click time, so the profile opened is the
                    // signed-in user's.
                    UserInfoEntity mUser = MultipartPreferUtil.getUserInfo();
                    String userAccount = mUser.getUserAccount();
                    Intent currentportal = new Intent(mContext,
                            ShortVideoUserActivity.class);
                    currentportal.putExtra("video_user_account", userAccount);
                    startActivity(currentportal);
                    break;
            }
        }
    }

    private void initData() {
        // A new holder is built for each load and given the current live list and id list; a reset
        // must replace those lists before calling here, or stale entries are passed on.
        GetShortMovieHolder holder = new GetShortMovieHolder(mHandler, mTempLiveList, movieIdList);
        holder.initData(this, this, mPageIndex, mUserInfo.getSysNo());
        holder.setOnProgressListener(new GetShortMovieHolder.ProgressListener() {
            @Override
            public void onOk(List<Object> list, List<TCVideoInfo> liveList) {
                // Advanced before the data is merged, so a load-more that starts while the adapter
                // is updating already asks for the next page.
                mPageIndex++;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof ShortVideoListResEntity) {
                        ShortVideoListResEntity mUser = (ShortVideoListResEntity) list.get(i);
                        if (mUser != null) {
                            // Only short-video entries add their SysNo here; live entries are
                            // tracked through mTempLiveList instead.
                            movieIdList.add(mUser.getSysNo());
                        }
                    }
                }
                mObjectList.addAll(list);
                // The holder's returned live list replaces the local one, and the next initData
                // call passes it back in.
                mTempLiveList = liveList;
                mVideoListViewAdapter.updatalist(mObjectList);
                mVideoListViewAdapter.notifyDataSetChanged();
                mEmptyView.setVisibility(mVideoListViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(List<Object> list) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (START_LIVE_PLAY == requestCode) {
            try {
                // Any non-zero result reloads the whole grid from page 1; only a result of 0
                // (RESULT_CANCELED) goes on to patch counts in place.
                if (resultCode != 0) {
                    mPageIndex = 1;
                    mObjectList = new ArrayList<>();
                    mTempLiveList = new ArrayList<>();
                    movieIdList = new ArrayList<>();
                    initData();
                    return;
                }
                if (intent == null) {
                    return;
                }
                String hostId = intent.getStringExtra("pusher_id");
                // Loops over the adapter's count but reads mObjectList, so it relies on both
                // having the same length, which holds once onOk has handed mObjectList to the
                // adapter.
                for (int i = 0; i < mVideoListViewAdapter.getItemCount(); ++i) {
                    // 列表中混有短视频，只处理直播项
                    if (!(mObjectList.get(i) instanceof TCVideoInfo)) {
                        continue;
                    }
                    TCVideoInfo info = (TCVideoInfo) mObjectList.get(i);
                    if (!TextUtils.isEmpty(info.title) && info != null) {
                        // The match on the pusher id ignores case; only the first matching room is
                        // updated, then the loop ends.
                        if (info.userId.equalsIgnoreCase(hostId)) {
                            // The current counts serve as defaults, so a missing extra leaves the
                            // shown value unchanged; the long values are cast down to int.
                            info.viewerCount = (int) intent.getLongExtra("member_count", info.viewerCount);
                            info.likeCount = (int) intent.getLongExtra("heart_count", info.likeCount);
                            mVideoListViewAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 图片、视频、音频选择结果回调
            if (resultCode == RESULT_OK && requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                for (int j = 0; j < selectList.size(); j++) {
                    // Each selected item overwrites mSelect before its check is sent, so every
                    // callback reads the path stored last.
                    mSelect = selectList.get(j).getPath();
                    CheckisLoad(mSelect);
                }
            }
        }
    }

    /**
     * @param url
     * @return void 返回类型
     * @Title: CheckisLoad
     * @Description: 校验文件是否可以上传
     */
    private void CheckisLoad(String url) {
        long time1 = System.currentTimeMillis();
        // The server checks the hash of the path string, not of the file contents, so the same
        // file picked from two paths gets two names.
        String mMD5 = MD5Util.GetMd5(url);
        mTempNewUrl = mMD5 + ".mp4";
        long time2 = System.currentTimeMillis();
        EncodeJsonBean<String> encodeBean = new EncodeJsonBean<String>(mTempNewUrl);
        SmallVideoSubscribe.CheckFile(encodeBean,
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A null body skips the switch, so nothing opens and only the timing logs
                        // run.
                        if (data != null) {
                            CheckShortVideoResEntity resEntity = JSONUtils.fromJson(data, CheckShortVideoResEntity.class);
                            int checkFileType = resEntity.getCheckFileType();
                            switch (checkFileType) {
                                // 0 sends the local file to the upload screen, 1 reports that it
                                // was already uploaded and does nothing more, and 2 reuses the
                                // server copy by passing the hashed name and the returned cover
                                // instead of the local path.
                                case 0:
                                    Intent startIntent1 = new Intent(mContext, UploadVideoActivity.class);
                                    startIntent1.putExtra("video_source_type", 1);
                                    startIntent1.putExtra("video_path", mSelect);
                                    startActivity(startIntent1);
                                    break;
                                case 1:
                                    ToastUtil.toastShort("您已经上传过，不支持再上传");
                                    break;
                                case 2:
                                    Intent startIntent = new Intent(mContext, UploadVideoActivity.class);
                                    startIntent.putExtra("video_source_type", 2);
                                    startIntent.putExtra("video_cover", resEntity.getResults());
                                    startIntent.putExtra("video_path", mTempNewUrl);
                                    startActivity(startIntent);
                                    break;
                            }
                        }
                        long time3 = System.currentTimeMillis();
                        // time1 is taken before hashing and time2 after, so the gap between the
                        // two logged values is the hashing time.
                        Log.e("耗时time1", (time3 - time1) + "");
                        Log.e("耗时time2", (time3 - time2) + "");
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        // On failure the server's message is shown and no upload screen opens.
                        ToastUtil.toastShort(errorMsg);
                    }
                }));

    }

    private void startLivePlay(TCVideoInfo liveInfo) {
        Intent intent;
        // A live room is played from playUrl; a recording prefers the HLS URL and falls back to
        // playUrl when that is empty.
        if (liveInfo.livePlay) {
            intent = new Intent(this, TCAudienceActivity.class);
            intent.putExtra("play_url", liveInfo.playUrl);
        } else {
            intent = new Intent(this, TCPlaybackActivity.class);
            intent.putExtra("play_url", TextUtils.isEmpty(liveInfo.hlsPlayUrl) ? liveInfo.playUrl :
                    liveInfo.hlsPlayUrl);
        }

        // A null user id becomes an empty string, and a blank nickname falls back to the user id
        // for the displayed name.
        intent.putExtra("pusher_id", null != liveInfo.userId ? liveInfo.userId : "");
        intent.putExtra("pusher_name", TextUtils.isEmpty(liveInfo.nickname) ? liveInfo.userId : liveInfo.nickname);
        intent.putExtra("pusher_avatar", liveInfo.avatar);
        // The counts are sent as strings, while onActivityResult reads the returned counts back as
        // long extras.
        intent.putExtra("heart_count", "" + liveInfo.likeCount);
        intent.putExtra("member_count", "" + liveInfo.viewerCount);
        intent.putExtra("group_id", liveInfo.groupId);
        intent.putExtra("play_type", liveInfo.livePlay);
        intent.putExtra("file_id", null != liveInfo.fileId ? liveInfo.fileId : "");
        intent.putExtra("cover_pic", liveInfo.frontCover);
        intent.putExtra("timestamp", liveInfo.createTime);
        intent.putExtra("room_title", liveInfo.title);
        intent.putExtra("host_id", liveInfo.hostId);
        intent.putExtra("open_id", liveInfo.openId);
        // Opened for result with START_LIVE_PLAY so onActivityResult can refresh counts or reload
        // the list when the room closes.
        startActivityForResult(intent, START_LIVE_PLAY);
    }

    /**
     * @return void 返回类型
     * @Title: setPicture
     * @Description: 从相册里面取视频
     */
    private void setPicture() {
        // Opens the gallery for videos only, four per row, with no camera entry, no click sound
        // and a five-second minimum length; the result returns under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageSpanCount(4)
                .selectionMode(1)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(false)
                .openClickSound(false)
                .videoMinSecond(5)
                .forResult(188);
    }

    private void startRecordActivity() {
        // All four permissions must already be granted; if any is missing the user gets a toast
        // and the recorder is not opened.
        if (!PermissionUtils.checkPermission(TCVideoListActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)) {
            ToastUtil.toastLong("请通过相关权限");
            return;
        }
        Intent intent = new Intent(mContext, RecordShotMovieActivity.class);
        // The recorder reads this camera type from the intent.
        intent.putExtra("camera_type", 258);
        // The recorder is started without a request code, so its result comes back through this
        // static callback, which must be set before the activity starts.
        CameraActivity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Intent intent = (Intent) data;
                String snapPath = intent.getStringExtra("camera_image_path");
                String videoPath = intent.getStringExtra("camera_video_path");
                // Missing extras fall back to 0 for width, height and duration.
                int mImageWidth = intent.getIntExtra("image_width", 0);
                int mImageHeight = intent.getIntExtra("image_height", 0);
                long mDuration_time = intent.getLongExtra("video_time", 0);
                MessageInfoUtil.buildVideoMessage(snapPath, videoPath, mImageWidth, mImageHeight, mDuration_time);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        };
        mContext.startActivity(intent);
    }

    /**
     * Returns "0 MB" when no file exists at the path; otherwise FileUtil formats the byte length.
     */
    private String getFileSize(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return "0 MB";
        }
        return FileUtil.FormetFileSize(file.length());
    }

    /**
     * @param event
     * @return void 返回类型
     * @Title: UploadVideoEventBus
     * @Description: 监听上传状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadVideoEventBus(UploadVideoEvent event) {
        // A finished upload reloads the grid from page 1 so the new video can appear.
        if (event.isOk()) {
            mPageIndex = 1;
            mObjectList = new ArrayList<>();
            mTempLiveList = new ArrayList<>();
            movieIdList = new ArrayList<>();
            initData();
        }
    }

    /**
     * @param event
     * @return void 返回类型
     * @Title: onLikeEventBus
     * @Description: 监听视频点赞变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEventBus(onVideoLikeEvent event) {
        // A like change reloads the whole grid from page 1 so the grid's counts match the
        // server's.
        if (event.isOk()) {
            mPageIndex = 1;
            mObjectList = new ArrayList<>();
            mTempLiveList = new ArrayList<>();
            movieIdList = new ArrayList<>();
            initData();
        }
    }

    /**
     * Holds the views of one list tab; the constructor attaches the click listener to the text
     * view only, not the image.
     */
    private static class ListTabItem {
        public int type;
        public TextView textView;
        public ImageView imageView;

        public ListTabItem(int type, TextView text, ImageView image, View.OnClickListener listener) {
            this.type = type;
            this.textView = text;
            this.imageView = image;
            this.textView.setOnClickListener(listener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no event reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
