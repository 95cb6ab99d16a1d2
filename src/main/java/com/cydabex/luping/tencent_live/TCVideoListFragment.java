/*
 * Shows live rooms and short videos together in a two-column grid, with pull-to-refresh and
 * load-more paging through GetShortMovieHolder. Tapping a live room opens a player for a result,
 * and on return the list is updated or reloaded. Tapping a short video passes the tapped item and
 * everything after it, as JSON, to ShortMovieActivity. The upload button lets a registered user
 * pick a gallery video, which is checked on the server by its MD5 name before upload, or record
 * one once permissions are granted. EventBus events for uploads, likes and circle news reload the
 * list or update the unread badge; mPageIndex, mObjectList, mTempLiveList and movieIdList are
 * always reset together for a full reload.
 */
package com.cydabex.luping.tencent_live;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.Permission.PermissionListener;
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
import com.cydabex.luping.mode_shortvideo.activity.RecordShotMovieActivity;
import com.cydabex.luping.mode_shortvideo.activity.ShortMovieActivity;
import com.cydabex.luping.mode_shortvideo.activity.ShortVideoUserActivity;
import com.cydabex.luping.mode_shortvideo.activity.UploadVideoActivity;
import com.cydabex.luping.mode_shortvideo.entity.CheckShortVideoResEntity;
import com.cydabex.luping.mode_shortvideo.entity.ShortVideoListResEntity;
import com.cydabex.luping.mode_shortvideo.event.UploadVideoEvent;
import com.cydabex.luping.mode_shortvideo.event.onVideoLikeEvent;
import com.cydabex.luping.mode_shortvideo.holder.CameraSelectDialog;
import com.cydabex.luping.mode_shortvideo.holder.GetShortMovieHolder;
import com.cydabex.luping.mode_shortvideo.holder.LoadupBtnHolder;
import com.cydabex.luping.tencent_im.signature.GenerateTestUserSig;
import com.cydabex.luping.tencent_live.adapter.LiveListAdapter;
import com.cydabex.luping.tencent_live.adapter.SpaceItemDecoration;
import com.cydabex.luping.tencent_live.livecircle.LiveCircleNewActivity;
import com.cydabex.luping.tencent_live.livecircle.eventbus.LiveCircleNewsEvent;
import com.cydabex.luping.tencent_live.utils.TCVideoInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.tencent.qcloud.tim.uikit.utils.Permission.PermissionsUtil;
import com.zhl.cbdialog.CBDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Module:   TCVideoListFragment
 * <p>
 * 直播和点播内容列表
 */
public class TCVideoListFragment extends Fragment {

    /**
     * Tab type constants; LIST_TYPE_LIVE doubles as the list index when the live tab is added to
     * mListTabs.
     */
    public static final int  LIST_TYPE_VOD   = 1;     // 点播标识
    public static final int  LIST_TYPE_LIVE  = 0;     // 直播标识

    /**
     * Request code passed to startActivityForResult in startLivePlay and matched in
     * onActivityResult to tell a player return apart from the gallery result.
     */
    public static final int START_LIVE_PLAY = 100;

    private Context mContext;
    private View mEmptyView;                          // 未上播占位图
    private List<ListTabItem> mListTabs;              // 直播和点播标题
    private LiveListAdapter mVideoListViewAdapter;    // 直播列表适配器
    private RecyclerView mVideoListView;             // 直播列表

    /**
     * Mixed rows for the adapter: each element is either a TCVideoInfo (live room) or a
     * ShortVideoListResEntity (short video), and code below tells them apart with instanceof.
     */
    private List<Object> mObjectList = new ArrayList<>();    //数据view
    /**
     * Replaced by the live list that GetShortMovieHolder returns with each page, and handed back
     * to the holder on the next request.
     */
    private List<TCVideoInfo> mTempLiveList = new ArrayList<>();    //数据

    /**
     * SysNo of every short video loaded since the last full reload; it grows page by page and is
     * passed to both the holder and ShortMovieActivity.
     */
    private List<Integer> movieIdList = new ArrayList<>();    //数据

    /**
     * Time of the last accepted item tap, used for the one-second tap filter; 0 means no tap has
     * been accepted yet.
     */
    private long mLastClickTime = 0;

    /**
     * Page to request next; it starts at 1 and only goes up after a page arrives, so a failed
     * request retries the same page.
     */
    private int mPageIndex = 1;
    /**
     * Set while a load-more request is in flight so that a second pull does not start a duplicate
     * request.
     */
    private boolean mLoadingMore = false;

    private SmartRefreshLayout mSwipeRefreshLayout;   // 下拉刷新组件

    private RelativeLayout rl_news;
    private UnreadCountTextView tv_news_num;

    private RelativeLayout rl_mine;
    private Handler mHandler;

    private LoadupBtnHolder mLoadupBtnHolder;
    private UserInfoEntity  mUserInfo;
    /**
     * Path of the last video picked in the gallery; CheckisLoad's success callback reads it, not
     * its own argument.
     */
    private String mSelect;
    /**
     * Server-side file name, made from the MD5 of the picked path plus ".mp4"; sent for the
     * duplicate check and used as the video path when the server says the file is still being
     * processed.
     */
    private String mTempNewUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached user info; its getSysNo() is sent with every page request in initData, and it is
        // re-read in onResume and before uploading.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        mContext=getActivity();
        // Registration must be matched by the unregister in onDestroy, otherwise the bus keeps
        // this fragment and delivers events to it after it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videolist, container, false);
        // initView must run first because ShowNews and the later steps use the views it looks up.
        initView(view);

        // A no-argument Handler binds to the looper of the calling thread, which here is the main
        // thread, and it is given to GetShortMovieHolder on every page request.
        mHandler=new Handler();
        ShowNews();

        //初始上传按钮
        mLoadupBtnHolder = new LoadupBtnHolder(view, mContext);
        mLoadupBtnHolder.setBtnListener(new LoadupBtnHolder.BtnListener() {
            @Override
            public void onSelected() {  //上传视频
                // User info is re-read at tap time so that a registration completed since the
                // fragment was created is seen here.
                mUserInfo=MultipartPreferUtil.getUserInfo();
                // Unregistered users get the registration dialog and never reach the upload
                // choice.
                if (!mUserInfo.isIsRegist()){
                    DialogUtils.initRegistDialog(getActivity(),mUserInfo);
                    return;
                }
                //上传视频
                showDialog();
            }
        });

        return view;
    }

    /**
     * Updates the unread badge from the shared counter AppConfig.mLiveNoReadNews. Values above 99
     * show "99", so 150 shows "99" and 7 shows "7". Zero or negative hides the badge.
     */
    private void ShowNews() {
           if (AppConfig.mLiveNoReadNews>0){
               tv_news_num.setVisibility(View.VISIBLE);
               if (AppConfig.mLiveNoReadNews>99) {
                   tv_news_num.setText("99");
               }else {
                   tv_news_num.setText(AppConfig.mLiveNoReadNews+"");
               }
           }else {
               tv_news_num.setVisibility(View.GONE);
           }
    }

    //接收是否有消息绑定
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCircleNewsEvent(LiveCircleNewsEvent event){
        // Only events flagged as ok refresh the badge; the count itself comes from AppConfig, not
        // from the event.
        if (event.isOk()){
            ShowNews();
        }
    }

    /**
     * Choice 1 opens the gallery picker and choice 2 opens the recorder; any other type does
     * nothing.
     */
    private void showDialog() {
        CameraSelectDialog dialog=new CameraSelectDialog(mContext);
        dialog.setmDialogListener(new CameraSelectDialog.DialogListener() {
            @Override
            public void setType(int type) {
                switch (type){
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
        // Re-reads the user so that the sysNo used by the next page request matches the current
        // login.
        mUserInfo= MultipartPreferUtil.getUserInfo();
    }

    private void initView(View view) {
        rl_news=(RelativeLayout)view.findViewById(R.id.rl_news);
        tv_news_num = (UnreadCountTextView) view.findViewById(R.id.tv_news_num);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout_list);
        // Both refresh and load-more are enabled, and autoRefresh triggers the first page load
        // through the refresh listener.
        mSwipeRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mSwipeRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        mSwipeRefreshLayout.autoRefresh();
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /**
                 * 刷新直播列表
                 */
                mPageIndex=1;
                // A full reload swaps in fresh lists instead of clearing the old ones; the adapter
                // gets the new list through updatalist once the first page arrives.
                mObjectList = new ArrayList<>();    //数据view
                mTempLiveList = new ArrayList<>();    //数据
                movieIdList = new ArrayList<>();    //数据
                initData();
                // The refresh indicator is closed right after the request starts, so it does not
                // wait for the server response.
                refreshLayout.finishRefresh();
            }
        });


        mSwipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                /**
                 * 拉取更多
                 */
                if (mLoadingMore) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                mLoadingMore = true;
                initData();
                refreshLayout.finishLoadMore();
            }
        });

        // The adapter starts with the initial mObjectList, which is empty, so the empty view is
        // shown until the first page arrives.
        mVideoListViewAdapter = new LiveListAdapter(getActivity(), mObjectList);
        mVideoListView = (RecyclerView) view.findViewById(R.id.live_list);

        /**
         * 设置网格布局
         */
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
        // Two columns per row, with 10 passed to SpaceItemDecoration for the spacing between
        // cells.
        mVideoListView.setLayoutManager(gridLayoutManager);
        mVideoListView.addItemDecoration(new SpaceItemDecoration(10));
        mVideoListView.setAdapter(mVideoListViewAdapter);
        mVideoListViewAdapter.setOnItemListener(new LiveListAdapter.ItemClickListener() {
            @Override
            public void OnLiveItem(int position,TCVideoInfo liveInfo) {
                // Ignores taps on positions that are no longer in the adapter, such as after the
                // list has been swapped during a reload.
                if (position>=mVideoListViewAdapter.getItemCount()){
                    return;
                }
                // One-second tap filter: with an accepted tap at t=10000 ms, a tap at 10800 is
                // ignored (800 is not above 1000), while a tap at 11200 opens the room and becomes
                // the new reference time.
                if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1 * 1000) {
                    startLivePlay(liveInfo);
                    mLastClickTime = System.currentTimeMillis();
                }
            }

            @Override
            public void OnShortVideoItem(int position,ShortVideoListResEntity item) {
                if (position>=mVideoListViewAdapter.getItemCount()){
                    return;
                }
                if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1 * 1000) {

                    Intent intent=new Intent(getActivity(), ShortMovieActivity.class);
                    List<ShortVideoListResEntity> tempList = new ArrayList<>();
                    List<TCVideoInfo> mLiveList = new ArrayList<>();

                    // Copies the rows from the tapped one to the end, so with 10 rows and a tap at
                    // position 3 the new list holds 7 entries and the tapped item is its first.
                    for (int i=position;i<mObjectList.size();i++){

                        if (mObjectList.get(i) instanceof ShortVideoListResEntity){
                            tempList.add((ShortVideoListResEntity) mObjectList.get(i));
                        }
                        // Live rooms are wrapped as short-video entries marked live, so the player
                        // screen can page through both kinds; the original TCVideoInfo is also
                        // kept in mLiveList.
                        if (mObjectList.get(i) instanceof TCVideoInfo){
                            ShortVideoListResEntity itemLive=new ShortVideoListResEntity();
                            TCVideoInfo liveInfo=(TCVideoInfo)mObjectList.get(i);
                            mLiveList.add(liveInfo);


                            String userId=liveInfo.userId;
                            // The stream URL is built as LIVE_STREAM_URL + SDKAppId + "_" + userId
                            // + ".flv".
                            itemLive.setUrl( URLConstant.LIVE_STREAM_URL +
                                    GenerateTestUserSig.SDKAppId() +
                                    "_" +userId+".flv");
                            itemLive.setRemark(liveInfo.title);
                            itemLive.setLive(true);
                            itemLive.setNickName(liveInfo.nickname);
                            itemLive.setTcVideoInfo(liveInfo);
                            tempList.add(itemLive);
                        }
                    }
                    String terminals = JSONUtils.toJson(tempList);
                    String temp_live = JSONUtils.toJson(mLiveList);
                    // Besides the lists, the next page index and the tapped adapter position are
                    // passed along with short_movie_type 1.
                    String temp_movieId = JSONUtils.toJson(movieIdList);

                    intent.putExtra("short_movie_list",terminals);
                    intent.putExtra("temp_live_list",temp_live);
                    intent.putExtra("temp_movie_idlist",temp_movieId);
                    intent.putExtra("short_movie_index",mPageIndex);
                    intent.putExtra("short_movie_postion",position);
                    intent.putExtra("short_movie_type",1);
                    startActivity(intent);

                    mLastClickTime = System.currentTimeMillis();
                }

            }
        });

        // Sets the initial visibility here; after each page load the same check runs again in
        // initData.
        mEmptyView = view.findViewById(R.id.tv_listview_empty);
        mEmptyView.setVisibility(mVideoListViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        mListTabs = new ArrayList<>();
        // Adding by index works on the empty list only because LIST_TYPE_LIVE is 0; index 1
        // (LIST_TYPE_VOD) would throw IndexOutOfBoundsException here.
        mListTabs.add(LIST_TYPE_LIVE, new ListTabItem(
                LIST_TYPE_LIVE,
                (TextView) view.findViewById(R.id.text_live),
                (ImageView) view.findViewById(R.id.image_live),
                new MyOnClick()));

        rl_mine=(RelativeLayout)view.findViewById(R.id.rl_mine);

        // One shared listener class handles both buttons by switching on the view id.
        rl_mine.setOnClickListener(new MyOnClick());
        rl_news.setOnClickListener(new MyOnClick());
    }

    /**
     * Starts one page request through a new GetShortMovieHolder for mPageIndex with the user's
     * sysNo; the listener set just below receives the rows when they arrive.
     */
    private void initData() {
        GetShortMovieHolder mGetShortMovieHolder=new GetShortMovieHolder(mHandler,mTempLiveList, movieIdList);
        mGetShortMovieHolder.initData(getActivity(),getActivity(),mPageIndex,mUserInfo.getSysNo());
        mGetShortMovieHolder.setOnProgressListener(new GetShortMovieHolder.ProgressListener() {
            @Override
            public void onOk(List<Object> mObjectList,List<TCVideoInfo> temp_live_list) {
                // The page index moves forward only on success, so after page 1 succeeds the next
                // load-more asks for page 2.
                mPageIndex++;
                mLoadingMore = false;
                for (int i=0;i<mObjectList.size();i++){
                    if (mObjectList.get(i)instanceof ShortVideoListResEntity){
                        ShortVideoListResEntity item=(ShortVideoListResEntity)mObjectList.get(i);
                        if (item!=null){
                            // Records each short video's sysNo so that ids from all loaded pages
                            // are kept for the next requests and for ShortMovieActivity.
                            movieIdList.add(item.getSysNo());
                        }
                    }
                }
                // Pages are appended, and the adapter is given the whole accumulated list each
                // time, then redrawn in full.
                TCVideoListFragment.this.mObjectList.addAll(mObjectList);
                mTempLiveList=temp_live_list;
                mVideoListViewAdapter.updatalist(TCVideoListFragment.this.mObjectList);
                mVideoListViewAdapter.notifyDataSetChanged();
                mEmptyView.setVisibility(mVideoListViewAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
            @Override
            public void onError(List<Object> mObjectList) {
                // On failure only the in-flight flag is cleared; the rows and page index stay as
                // they were so the user can pull again.
                mLoadingMore = false;

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from a player started by startLivePlay; everything else is treated as a possible
        // gallery pick.
        if (START_LIVE_PLAY == requestCode) {
            try {
                // A result code of 0 means the player returned normally, so only the matching
                // room's counts are updated instead of reloading.
                if (resultCode == 0) {  // 播放返回：更新列表中对应项的值
                    if (null == data) return;

                    // The player reports back with the same pusher_id key that startLivePlay sent,
                    // and this is used to find the room in the list.
                    String userID = data.getStringExtra("pusher_id");
                    for (int i = 0; i < mVideoListViewAdapter.getItemCount(); ++i) {
                        if (!(mObjectList.get(i) instanceof TCVideoInfo)) continue;
                        TCVideoInfo liveInfo = (TCVideoInfo) mObjectList.get(i);
                        if (!TextUtils.isEmpty(liveInfo.title) &&
                                null != liveInfo && liveInfo.userId.equalsIgnoreCase(userID)) {
                            // Counts come back as longs and are cast to int, and the current value
                            // is kept when an extra is missing; only the first matching room is
                            // updated because of the break.
                            liveInfo.viewerCount = (int) data.getLongExtra("member_count", liveInfo.viewerCount);
                            liveInfo.likeCount = (int) data.getLongExtra("heart_count", liveInfo.likeCount);
                            mVideoListViewAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {    // 其他结果：刷新播放列表

                    // Any other result resets paging and reloads the whole list from page 1.
                    mPageIndex=1;
                    mObjectList = new ArrayList<>();    //数据view
                    mTempLiveList = new ArrayList<>();    //数据
                    movieIdList = new ArrayList<>();    //数据
                    initData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            getActivity();
            if (resultCode == Activity.RESULT_OK) {    //结果回调
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 视频选择结果回调，取原文件路径
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        mSelect=selectList.get(i).getPath();
                        CheckisLoad(mSelect);
                    }

                }
            }
        }
    }

    /**
     * 判断是否已经提交
     */
    private void CheckisLoad(String selectPath) {
        long time1 = System.currentTimeMillis();
        // The MD5 of the local path, plus ".mp4", is the name the server checks for an earlier
        // upload of this same file.
        mTempNewUrl= MD5Util.GetMd5(selectPath)+".mp4";
        long time2 = System.currentTimeMillis();
        /**
         * 开始判断是否已经存在
         */
        SmallVideoSubscribe.CheckFile(
                new EncodeJsonBean<>(mTempNewUrl)
                ,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String results, String resultNote) {
                // A null result skips all branches, and only the timing lines below run.
                if (results!=null) {
                    CheckShortVideoResEntity mCheckShortVideo = JSONUtils.fromJson(results, CheckShortVideoResEntity.class);
                    int CheckFileType=mCheckShortVideo.getCheckFileType();
                    switch (CheckFileType){
                        // 0 opens the upload screen with source type 1 and the local file path.
                        case 0://可以上传
                            Intent mIntent=new Intent(mContext, UploadVideoActivity.class);

                            mIntent.putExtra("video_source_type",1);
                            mIntent.putExtra("video_path",mSelect);    //视频路径
                            startActivity(mIntent);

                            break;
                        // 1 means this file was already uploaded, so only a toast is shown.
                        case 1://已经上传，不支持再上传
                            ToastUtil.toastShort("您已经上传过，不支持再上传");
                            break;
                        // 2 opens the upload screen with source type 2, the cover returned by the
                        // server and the hashed server-side name in place of a local path; any
                        // other value does nothing.
                        case 2://在处理中
                            Intent mIntent2=new Intent(mContext, UploadVideoActivity.class);

                            mIntent2.putExtra("video_source_type",2);
                            mIntent2.putExtra("video_cover",mCheckShortVideo.getResults());    //封面
                            mIntent2.putExtra("video_path",mTempNewUrl);    //视频路径
                            startActivity(mIntent2);

                            break;
                    }


                }
                // time1 is taken before hashing and time2 after, so the two logs give the total
                // wait with and without the hashing step.
                long endTime = System.currentTimeMillis();
                Log.e("耗时time1",""+(endTime-time1));
                Log.e("耗时time2",""+(endTime-time2));

            }

            @Override
            public void onFault(int code, String msg) {
                // Server or network faults just show the returned message; nothing is retried.
                ToastUtil.toastShort(msg);
            }
        }));
    }


    /**
     * Holds one tab's type and views, and attaches the given click listener to the tab's text
     * view.
     */
    private static class ListTabItem {
        public int type;
        public TextView textView;
        public ImageView imageView;
        public ListTabItem(int type, TextView textView, ImageView imageView, View.OnClickListener listener) {
            this.type = type;
            this.textView = textView;
            this.imageView = imageView;
            this.textView.setOnClickListener(listener);
        }
    }

    private class MyOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Opens the current user's own short-video page, keyed by the account read from
                // saved user info at tap time.
                case R.id.rl_mine:

                    String mTempAccount=MultipartPreferUtil.getUserInfo().getUserAccount();
                    Intent intent=new Intent(mContext,ShortVideoUserActivity.class);
                    intent.putExtra("video_user_account",mTempAccount);
                    startActivity(intent);

                    break;
                case R.id.rl_news:

                    // Opens the live-circle news screen with circle_news_type 2.
                    Intent intent2=new Intent(mContext, LiveCircleNewActivity.class);
                    intent2.putExtra("circle_news_type",2);
                    mContext.startActivity(intent2);
                    break;
            }
        }
    }



    /**
     * 启动播放
     * @param item
     */
    private void startLivePlay(TCVideoInfo item) {
        // Chooses the player screen from livePlay, and then both screens get the same extras.
        Intent intent;
        // 点播的流地址和直播放的流地址不一样
        if (item.livePlay) {
            intent = new Intent(getActivity(), TCAudienceActivity.class);
            intent.putExtra("play_url",item.playUrl);
        } else {
            intent = new Intent(getActivity(), TCPlaybackActivity.class);
            // Playback prefers the HLS address and falls back to playUrl when hlsPlayUrl is empty.
            intent.putExtra("play_url",TextUtils.isEmpty(item.hlsPlayUrl) ? item.playUrl : item.hlsPlayUrl);
        }
        // pusher_id falls back to an empty string, and pusher_name falls back to the user id when
        // the nickname is empty.
        intent.putExtra("pusher_id", (item.userId != null) ? item.userId : "");
        intent.putExtra("pusher_name", TextUtils.isEmpty(item.nickname) ? item.userId : item.nickname);
        intent.putExtra("pusher_avatar", item.avatar);
        // The counts are sent as strings, while the reply read in onActivityResult is read back as
        // long extras.
        intent.putExtra("heart_count", item.likeCount+"");
        intent.putExtra("member_count", item.viewerCount+"");
        intent.putExtra("group_id", item.groupId);
        intent.putExtra("play_type", item.livePlay);
        intent.putExtra("file_id", (item.fileId != null) ? item.fileId : "");
        intent.putExtra("cover_pic", item.frontCover);
        intent.putExtra("timestamp", item.createTime);
        intent.putExtra("room_title",  item.title);
        intent.putExtra("host_id",  item.hostId);
        intent.putExtra("open_id",  item.openId);
        // Started for a result so that onActivityResult can update the counts or reload the list
        // when the player closes.
        startActivityForResult(intent, START_LIVE_PLAY);
    }


    //上传视频
    private void setPicture() {

        // Video-only, single-choice gallery with no camera entry and a 5-second minimum length;
        // the pick arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())// 只显示视频
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .videoMinSecond(5)// 视频最短秒数
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    private void startRecordActivity() {
        String permissions = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String permissions2 = Manifest.permission.READ_EXTERNAL_STORAGE;
        String permissions3 = Manifest.permission.CAMERA;
        String permissions4 = Manifest.permission.RECORD_AUDIO;
        // All four permissions (storage write and read, camera, microphone) must already be held;
        // otherwise an explanation dialog comes before any system request.
        if (PermissionsUtil.hasPermission(getActivity(), permissions, permissions2, permissions3,permissions4)) {
            Intent intent = new Intent(getContext(), RecordShotMovieActivity.class);
            // 258 is the camera_type value the line's own comment marks as video-only recording.
            intent.putExtra("camera_type", 258);    // 只录像
            // The callback is stored in a static field of CameraActivity, so each launch replaces
            // whatever callback was set there before.
            CameraActivity.mCallBack = new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
                @Override
                public void onSuccess(Object data) {
                    Intent intent = (Intent) data;
                    MessageInfoUtil.buildVideoMessage(intent.getStringExtra("camera_image_path"),
                            intent.getStringExtra("camera_video_path"),
                            intent.getIntExtra("image_width", 0), intent.getIntExtra("image_height", 0),
                            intent.getLongExtra("video_time", 0));
                }
            };
            // Started without a result; the recording comes back only through the static callback
            // above.
            getContext().startActivity(intent);
        } else {
            CBDialogBuilder cb=new CBDialogBuilder(getActivity()).setTouchOutSideCancelable(false)
                    .showCancelButton(true)
                    .setTitle("温馨提示")
                    .setMessage("您需同意授权路平获取录音、存储、拍摄权限，方可使用如下功能：\n1.拍摄短视频")

                    .setConfirmButtonText("确定")
                    .setCancelButtonText("取消")
                    .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                    .setButtonClickListener(true,new CBDialogBuilder.onDialogbtnClickListener(){

                        @Override
                        public void onDialogbtnClick(Context context, Dialog dialog, int whichBtn) {
                            // Button 0 confirms and moves on to the real permission request, and
                            // button 1 only closes the dialog.
                            switch (whichBtn){
                                case 0://确定
                                    initPermisstion();
                                    break;
                                case 1://取消
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
            cb.create().show();
        }
    }

    /**
     * Asks for the same four permissions through the app's own PermissionsUtil; when they are
     * granted it takes the same launch path as startRecordActivity, and when refused it only shows
     * a toast.
     */
    private void initPermisstion(){
        com.cydabex.luping.mode_common.Permission.PermissionsUtil.requestPermission(mContext, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                Intent intent = new Intent(getContext(), RecordShotMovieActivity.class);
                intent.putExtra("camera_type", 258);    // 只录像
                CameraActivity.mCallBack = new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        Intent intent = (Intent) data;
                        MessageInfoUtil.buildVideoMessage(intent.getStringExtra("camera_image_path"),
                                intent.getStringExtra("camera_video_path"),
                                intent.getIntExtra("image_width", 0), intent.getIntExtra("image_height", 0),
                                intent.getLongExtra("video_time", 0));
                    }
                };
                getContext().startActivity(intent);
            }

            @Override
            public void permissionDenied(String[] permission) {
                ToastUtil.toastLong("请通过相关权限");
            }
        },Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Returns "0 MB" for a missing file; otherwise the byte length is formatted by FileUtil.
     */
    private String getFileSize(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return "0 MB";
        }
        return FileUtil.FormetFileSize(file.length());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadVideoEventBus(UploadVideoEvent mEventBus){
        // A finished upload reloads the list from page 1 so the new video can appear.
        if (mEventBus.isOk()){
            mPageIndex=1;
            mObjectList = new ArrayList<>();    //数据view
            mTempLiveList = new ArrayList<>();    //数据
            movieIdList = new ArrayList<>();    //数据
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEventBus(onVideoLikeEvent likeEvent){
        // A like event also triggers a full reload from page 1 instead of changing the single row.
        if (likeEvent.isOk()){
            mPageIndex=1;
            mObjectList = new ArrayList<>();    //数据view
            mTempLiveList = new ArrayList<>();    //数据
            movieIdList = new ArrayList<>();    //数据
            initData();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);
    }
}
