/*
 * Shows a paged list of worker-circle posts with pull-to-refresh, likes, and an inline comment box
 * that sits above the soft keyboard. InitData requests page mPageIndex from one of two endpoints
 * chosen by mActivityType and appends the results to mObjectList. The list then reaches the
 * adapter either directly or through mHandler, which first inserts native express ads every ten
 * positions. Each request is stamped with mLoadGen so that only the newest request's callbacks and
 * handler message take effect, and isLoadMore keeps refresh and load-more from overlapping.
 * EventBus events, registered in onCreate and unregistered in onDestroy, drive like counts,
 * comment replies, deletions and full reloads, while a global layout listener measures the
 * keyboard and scrolls the selected post into view.
 */
package com.cydabex.luping.mode7_circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode7_circle.WorkerCircleSubscribe;
import com.cydabex.luping.mode7_circle.adapter.WorkerCircleAdapter;
import com.cydabex.luping.mode7_circle.entity.CircleActionEntity;
import com.cydabex.luping.mode7_circle.entity.CommentConfig;
import com.cydabex.luping.mode7_circle.entity.CommentReqEntity;
import com.cydabex.luping.mode7_circle.entity.UserCircleEntity;
import com.cydabex.luping.mode7_circle.entity.WorkerCircleEntity;
import com.cydabex.luping.mode7_circle.eventbus.CircleNewsEvent;
import com.cydabex.luping.mode7_circle.eventbus.CommentEvent;
import com.cydabex.luping.mode7_circle.eventbus.DeleteCircleEvent;
import com.cydabex.luping.mode7_circle.eventbus.EditCircleEvent;
import com.cydabex.luping.mode7_circle.eventbus.OnLikeEvent;
import com.cydabex.luping.mode7_circle.holder.DialogDeleteCommentHolder;
import com.cydabex.luping.mode7_circle.view.CommentListView;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.MaxTextLengthFilter;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.tencent_im.contact.FriendProfileActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工友圈的列表
 */

public class WorkerCircleActivity extends BaseActivity {
    /**
     * Log tag used only by the ad interaction callbacks inside mHandler.
     */
    private String TAG = "WorkerCircleActivity";
    private Context mContext;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.refresh_worker_circle)
    SmartRefreshLayout refresh_worker_circle;
    @BindView(R.id.rl_worker_circle_list)
    RecyclerView rl_worker_circle_list;
    @BindView(R.id.empty_rl)
    RelativeLayout empty_rl;
    @BindView(R.id.imgbtn_edit)
    ImageView imgbtn_edit;
    @BindView(R.id.edt_input_msg)
    EditText edt_input_msg;
    @BindView(R.id.tvbtn_send_msg)
    TextView tvbtn_send_msg;
    /**
     * Container of the comment input row; its visibility is what onKeyDown and
     * updateEditTextBodyVisible test to know whether the box is open, and its height becomes
     * editTextBodyHeight.
     */
    @BindView(R.id.ll_commtent)
    RelativeLayout ll_commtent;
    /**
     * Root content view whose global layout changes are used to detect the soft keyboard opening
     * and closing.
     */
    @BindView(R.id.ll_circle_content)
    RelativeLayout ll_circle_content;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Becomes true after the first response, success or fault, so the loading indicator is shown
     * only for the very first request.
     */
    private boolean isHaveLoad = false;
    /**
     * Read from the circle_type extra with 1 as default; for any value other than 1, 2 or 3,
     * InitData sends no request.
     */
    private int mActivityType; // 活动类型 1：工友圈 2：我的动态 3：他人动态
    /**
     * Set to the own user number for type 2 and to the circle_userid extra (0 when absent) for
     * type 3; type 1 never reads it.
     */
    private int mTargetUserNum; // 目标用户 主要针对 非工友圈类型的依靠此字段进行展示
    UserInfoEntity mUserInfoEntity;
    /**
     * One-based page number sent to the server; it advances after every successful response,
     * including empty ones.
     */
    private int mPageIndex = 1;//分页数
    /**
     * Request generation counter: InitData increments it and captures the new value, and callbacks
     * or handler messages carrying an older value are dropped, so a response to a superseded
     * request cannot append to a freshly reset list.
     */
    private int mLoadGen = 0;
    /**
     * Holds WorkerCircleEntity posts mixed with TTNativeExpressAd entries; it is replaced by a new
     * instance on every reload, so the adapter must be handed it again through updatalist. Like
     * and comment handlers cast entries by index, which assumes a post sits at that index.
     */
    private List<Object> mObjectList = new ArrayList<>();
    private WorkerCircleAdapter mWorkerCircleAdapter;

    // 滑动到指定位置
    private int screenHeight; //屏幕高度
    private int editTextBodyHeight; //评论框高度
    private int currentKeyboardH; //当前键盘高度
    private int selectCircleItemH; //选择的要评论的item高度
    /**
     * Position data for the post or comment being answered, taken from OnComment or a
     * CommentEvent; the measuring, scrolling and empty-comment paths all read it.
     */
    private CommentConfig mCommentConfig;
    private int selectCommentItemOffset; //当前评论item中的评论框的顶部到这个itemView底部的距离

    /**
     * True while the box is open as a reply to another user's comment; it decides whether
     * OnActionComment passes that comment's user number.
     */
    private boolean mIsReply ;
    /**
     * Post targeted by the next comment send and by the comment refetch in getMoreCommentData.
     */
    WorkerCircleEntity mCommWorkerCircleEntity;

    // 加载广告
    private int mStep = 10;
    /**
     * True from the start of InitData until the page is applied or the request fails; the refresh
     * and load-more listeners skip InitData while it is set.
     */
    private boolean isLoadMore = false;

    /**
     * Timestamps used only to log how long loading and list updating took.
     */
    long time1;
    long time2;
    long time3;

    /**
     * Last comment event received; reply mode reads the replied-to user's nickname and number from
     * it, so reply sending relies on an earlier CommentEvent.
     */
    private CommentEvent mCommentEvent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_circle);
        // mContext, mActivityType and mUserInfoEntity are set before the calls below because
        // IntentData and InitData read them.
        this.mContext = this;
        this.mActivityType = getIntent().getIntExtra("circle_type", 1);
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        // InitView must run before IntentData, since ShowNews inside IntentData calls into the
        // adapter created there.
        InitView();
        IntentData();
        InitData();
        //注册事件
        EventBus.getDefault().register(this);
        //设置键盘弹出
        setViewTreeObserver();
    }

    // 初始化
    private void InitView() {
        // The adapter receives the current list object; after mObjectList is replaced, updatalist
        // is what points the adapter at the new one.
        mWorkerCircleAdapter = new WorkerCircleAdapter(mContext, mObjectList);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_worker_circle_list.setLayoutManager(mLinearLayoutManager);
        rl_worker_circle_list.setAdapter(mWorkerCircleAdapter);


        //滑动隐藏
        rl_worker_circle_list.setOnTouchListener(new MyOnTouchListener());
        rl_worker_circle_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });


        refresh_worker_circle.setEnableRefresh(true);
        refresh_worker_circle.setEnableLoadMore(true);
        refresh_worker_circle.setEnableAutoLoadMore(true);
        refresh_worker_circle.setDisableContentWhenLoading(false);
        refresh_worker_circle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh is ignored while a load is running; otherwise page, ad step and list
                // are reset and the emptied list is shown before InitData starts a new generation.
                if(!isLoadMore){
                    mPageIndex = 1;
                    mStep = 10;
                    // A new list instance is made here and handed to the adapter at once.
                    mObjectList = new ArrayList<>();
                    mWorkerCircleAdapter.updatalist(mObjectList);
                    mWorkerCircleAdapter.notifyDataSetChanged();
                    InitData();
                }
                // The spinner is closed at once, whether or not a load was started, rather than
                // when data arrives.
                refreshLayout.finishRefresh();
            }
        });

        refresh_worker_circle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps mPageIndex as advanced by the last response, so the next page is
                // appended to the existing list.
                if(!isLoadMore){
                    InitData();
                }
                refreshLayout.finishLoadMore();
            }
        });

        mWorkerCircleAdapter.setOnItemListener(new WorkerCircleAdapter.OnItemListener() {
            @Override
            public void OnItem(WorkerCircleEntity mWorkerCircleEntity, int mPostion) {
                // Opens the post detail screen with detail type 2 and the post id, author id and
                // list position.
                Intent mIntent = new Intent(mContext, CircleDetailActivity.class);
                mIntent.putExtra("circle_news_detail_type", 2);
                mIntent.putExtra("circle_news_id", mWorkerCircleEntity.getSysNo());
                mIntent.putExtra("circle_news_userid", mWorkerCircleEntity.getUserNo());
                mIntent.putExtra("circle_news_position", mPostion);
                startActivity(mIntent);
            }

            @Override
            public void OnLike(WorkerCircleEntity mWorkerCircleEntity) {
               // A post already flagged as liked today only shows a toast; no request is sent.
               if(mWorkerCircleEntity.isNowIsGiveLike()){
                   ToastUtil.toastShort("今天已经点赞过了，明天继续！");
               }else{
                   OnActionLike(mWorkerCircleEntity);
               }
            }

            @Override
            public void OnComment(WorkerCircleEntity mWorkerCircleEntity, CommentConfig mCommentConfig) {
                // The target post and config are stored before showing the box, because the
                // measuring done while showing it reads mCommentConfig and sending reads
                // mCommWorkerCircleEntity; passing false opens it as a top-level comment.
                mCommWorkerCircleEntity = mWorkerCircleEntity;
                WorkerCircleActivity.this.mCommentConfig = mCommentConfig;
                updateEditTextBodyVisible(View.VISIBLE, false);
            }

            @Override
            public void OnAvatar(WorkerCircleEntity mCommWorkerCircleEntity) {
                // Avatar taps do nothing in type 3; otherwise the author's profile is opened from
                // the application context, which is why the new-task flag is added.
                if(mActivityType == 3){
                    return;
                }
                ChatInfo  mChatInfo = new ChatInfo();
                mChatInfo.setId(mCommWorkerCircleEntity.getUserAccount());
                Intent mIntent = new Intent(LuShangApplication.getContext(), FriendProfileActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("content",mChatInfo);
                LuShangApplication.getContext().startActivity(mIntent);
            }
        });

        // Send starts disabled; the watcher below enables it and swaps its background only while
        // the box holds at least one character.
        tvbtn_send_msg.setClickable(false);
        //文件添加监听事件
        edt_input_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is taken from the untrimmed text, while OnActionComment trims before
                // sending.
                int len = s.length();
                if (len > 0){
                    tvbtn_send_msg.setBackgroundResource(R.drawable.bg_quick_login_breakground);
                    tvbtn_send_msg.setClickable(true);
                }else {
                    tvbtn_send_msg.setBackgroundResource(R.drawable.bg_no_select_breakground);
                    tvbtn_send_msg.setClickable(false);
                }
            }
        });
        // Input is limited by MaxTextLengthFilter with 300 as its limit.
        edt_input_msg.setFilters(new InputFilter[]{ new MaxTextLengthFilter(300,mContext) });

    }

    private void IntentData() {
        // Each type picks the edit button icon and title; type 3 hides the button and the news
        // flag when viewing another user, and otherwise behaves like type 2 while leaving the
        // title as laid out.
        if (mActivityType == 1) {
            imgbtn_edit.setImageResource(R.mipmap.img_friends_btn);
            tv_title_name.setText("工友圈");
            ShowNews(true);
        } else if (mActivityType == 2) {
            imgbtn_edit.setImageResource(R.mipmap.img_friends_commentary);
            tv_title_name.setText("我的工友圈");
            ShowNews(true);
            mTargetUserNum = mUserInfoEntity.getSysNo();
        } else if (mActivityType == 3) {
            mTargetUserNum = getIntent().getIntExtra("circle_userid", 0);
            if (mUserInfoEntity.getSysNo() != mTargetUserNum) {
                imgbtn_edit.setVisibility(View.GONE);
                ShowNews(false);
            } else {
                imgbtn_edit.setImageResource(R.mipmap.img_friends_commentary);
                ShowNews(true);
            }
        }
    }

    /**
     * 是否展示最新消息
     */
    private void ShowNews(boolean mType) {
        // The news flag is shown only when mType is true and AppConfig.mNoReadNews is above zero;
        // after changing it, only adapter position 0 is rebound.
        if (mType) {
            if (AppConfig.mNoReadNews > 0) {
                mWorkerCircleAdapter.setmIsShow(true);
            } else {
                mWorkerCircleAdapter.setmIsShow(false);
            }
        } else {
            mWorkerCircleAdapter.setmIsShow(false);
        }
        mWorkerCircleAdapter.notifyItemChanged(0);
    }

    // 加载数据
    private void InitData() {
        // 加载时间
        time1 = System.currentTimeMillis();
        Log.e("加载开始",DateUtils.stampToYMDHSM(time1));
        // Set before the request so refresh and load-more cannot start a second load while this
        // one is in flight.
        isLoadMore = true;
        // The captured generation lets every callback below check whether it still belongs to the
        // newest request.
        final int mGen = ++mLoadGen;

        if(!isHaveLoad){
            showLoading();
        }
        if (mActivityType == 1) {
            //查询全部【分页】
            PageEntity body = new PageEntity(mPageIndex, 10, 0);
            WorkerCircleSubscribe.GetWorkersCircleList(new EncodeJsonBean<>(body), new OnSuccessAndFaultSub((new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String json, String args) {
                    // A refresh or reload started since this request makes its result stale, so it
                    // is discarded without touching the list or the page number.
                    if(mGen != mLoadGen){
                        return;
                    }
                    if(!isHaveLoad){
                        hideLoading();
                        isHaveLoad = true;
                    }

                    time2 = System.currentTimeMillis();
                    Log.e("加载有数据",""+(time2 - time1));
                    List<WorkerCircleEntity> mMdoeEntities = JSONUtils.fromJsonList(json, WorkerCircleEntity.class);
                    // The empty placeholder appears only when the first page is empty; showViews
                    // also turns load-more off in that case.
                    if (mPageIndex == 1 && mMdoeEntities.size() == 0){
                        showViews(false);
                    }else{
                        showViews(true);
                    }

                    // A non-empty page is appended, and ad insertion plus the adapter update are
                    // deferred to mHandler with the generation in arg1; isLoadMore stays true
                    // until the handler runs.
                    if(mMdoeEntities.size()>0){
                        mObjectList.addAll(mMdoeEntities);
                        Message message = new Message();
                        message.arg1 = mGen;
                        mHandler.sendMessage(message);
                    }else {
                        // An empty first page still rebinds the adapter so a freshly reset list is
                        // shown as empty; an empty later page only reports that nothing more
                        // exists.
                        if(mPageIndex == 1){
                            isLoadMore = false;
                            mWorkerCircleAdapter.updatalist(mObjectList);
                            mWorkerCircleAdapter.notifyDataSetChanged();
                        }else if(mPageIndex != 1){
                            ToastUtil.toastShort("没有更多数据");
                            isLoadMore = false;
                        }
                    }
                    // The page advances even for an empty result, so if page 3 comes back empty
                    // the next load-more asks for page 4.
                    mPageIndex++;

                    time3 = System.currentTimeMillis();
                    Log.e("相差",""+(time3 - time2));
                }

                @Override
                public void onFault(int code, String message) {
                    if(mGen != mLoadGen){
                        return;
                    }
                    if(!isHaveLoad){
                        hideLoading();
                        isHaveLoad = true;
                    }
                    // On failure the page number is not advanced, so the next load-more retries
                    // the same page.
                    isLoadMore = false;
                    ToastUtil.toastShort(message);
                }
            })));
        } else if (mActivityType == 2 || mActivityType == 3) {//查询自己或他人动态
            // Same paging as the type 1 request, filtered by mTargetUserNum.
            UserCircleEntity mUserCircleEntity = new UserCircleEntity();
            mUserCircleEntity.setPageIndex(mPageIndex);
            mUserCircleEntity.setPageSize(10);
            mUserCircleEntity.setTargetUserNo(mTargetUserNum);
            WorkerCircleSubscribe.GetWorkersCircleListByUserNo(new EncodeJsonBean<>(mUserCircleEntity), new OnSuccessAndFaultSub((new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String json, String args) {
                    if(mGen != mLoadGen){
                        return;
                    }
                    if(!isHaveLoad){
                        hideLoading();
                        isHaveLoad = true;
                    }

                    time2 = System.currentTimeMillis();
                    Log.e("工友圈列表有数据",""+(time2 - time1));
                    List<WorkerCircleEntity> mMdoeEntities = JSONUtils.fromJsonList(json, WorkerCircleEntity.class);
                    if (mPageIndex == 1 && mMdoeEntities.size() == 0){
                        showViews(false);
                    }else{
                        showViews(true);
                    }

                    if(mMdoeEntities.size()>0){
                        mObjectList.addAll(mMdoeEntities);
                        // Only type 3 passes through mHandler and gets ads; type 2 hands the list
                        // to the adapter directly and clears isLoadMore here.
                        if(mActivityType == 3){
                            Message message = new Message();
                            message.arg1 = mGen;
                            mHandler.sendMessage(message);
                        }else{
                            mWorkerCircleAdapter.updatalist(mObjectList);
                            mWorkerCircleAdapter.notifyDataSetChanged();
                            isLoadMore = false;
                        }
                    }else {
                        if(mPageIndex == 1){
                            isLoadMore = false;
                            mWorkerCircleAdapter.updatalist(mObjectList);
                            mWorkerCircleAdapter.notifyDataSetChanged();
                        }else if(mPageIndex != 1){
                            ToastUtil.toastShort("没有更多数据");
                            isLoadMore = false;
                        }
                    }
                    mPageIndex++;
                    time3 = System.currentTimeMillis();
                    Log.e("相差",""+(time3 - time2));
                }

                @Override
                public void onFault(int error, String errMsg) {
                    if(mGen != mLoadGen){
                        return;
                    }
                    if(!isHaveLoad){
                        hideLoading();
                        isHaveLoad = true;
                    }
                    isLoadMore = false;
                    ToastUtil.toastShort(errMsg);
                }
            })));
        }
    }

    /**
     * Toggles the empty placeholder and load-more together; a later non-empty first page turns
     * load-more back on.
     */
    private void showViews(boolean mType){
        if(mType){
            empty_rl.setVisibility(View.GONE);
            refresh_worker_circle.setEnableLoadMore(true);
        }else {
            empty_rl.setVisibility(View.VISIBLE);
            refresh_worker_circle.setEnableLoadMore(false);
        }

    }

    @OnClick({R.id.imgbtn_work_break, R.id.imgbtn_edit, R.id.tvbtn_send_msg, R.id.ll_commtent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_work_break://返回
                finish();
                break;
            case R.id.tvbtn_send_msg: //评论发布
                // isNotFastClick throttles repeated taps so one comment is not sent twice.
                if (ToolUtil.isNotFastClick()) {
                    // A top-level comment passes 0; a reply passes the user number of the comment
                    // taken from the last CommentEvent.
                    if(!mIsReply){
                        OnActionComment(0);
                    }else if(mIsReply){
                        OnActionComment(mCommentEvent.getmCommentsBean().getUserNo());
                    }
                }
                break;
            case R.id.imgbtn_edit: //发布
                // Type 1 opens the post editor; type 2, and type 3 when viewing oneself, opens the
                // new-messages screen with type 1; type 3 for another user does nothing.
                if (mActivityType == 1) {
                    Intent mIntent = new Intent(mContext, EditCircleActivity.class);
                    startActivity(mIntent);
                } else if (mActivityType == 2) {
                    Intent mIntent = new Intent(mContext, CircleNewActivity.class);
                    mIntent.putExtra("circle_news_type", 1);
                    startActivity(mIntent);
                } else if (mActivityType == 3) {
                    if (mUserInfoEntity.getSysNo() == mTargetUserNum) {
                        Intent mIntent = new Intent(mContext, CircleNewActivity.class);
                        mIntent.putExtra("circle_news_type", 1);
                        startActivity(mIntent);
                    }
                }
                break;
        }
    }

    //新消息 (用来绑定点击事件回调)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCircleNewsEvent(CircleNewsEvent mEvent) {
        // The news flag is refreshed for types 1 and 2, and for type 3 only when the viewed user
        // is oneself.
        if(mEvent.isOk()){
            if(mActivityType == 3){
                if(mUserInfoEntity.getSysNo() == mTargetUserNum){
                    ShowNews(true);
                }
            }else {
                ShowNews(true);
            }
        }
    }

    //发布动态成功 (用来绑定点击事件回调)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEditCircleEvent(EditCircleEvent mEvent) {
        // Reloads from page 1 without the isLoadMore check; bumping mLoadGen inside InitData drops
        // any older response, and each successful first-page path passes the new list to the
        // adapter.
        if (mEvent.isOk()) {
            mPageIndex = 1;
            mStep = 10;
            mObjectList = new ArrayList<>();
            InitData();
        }
    }

    // 删除动态成功 (用来绑定点击事件回调)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCircleNewsEvent(DeleteCircleEvent mEvent) {
        // Same full reload as after publishing, triggered by a deleted post.
        if (mEvent.isOk()) {
            mPageIndex = 1;
            mStep = 10;
            mObjectList = new ArrayList<>();
            InitData();
        }
    }

    //评论回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCommentEvent(CommentEvent mCommentEvent) {
        // Only events from the list are handled. circlePosition indexes mObjectList directly,
        // while the adapter and layout manager use circlePosition plus one.
        this.mCommentEvent = mCommentEvent;
        mCommentConfig = mCommentEvent.getmCommentConfig();
        if(mCommentEvent.getType() == CommentEvent.FromWhere.List){
            mCommWorkerCircleEntity = (WorkerCircleEntity) mObjectList.get(mCommentConfig.circlePosition);
            // Replying is offered for other users' comments; an own comment instead closes the box
            // and builds a delete dialog whose confirmation deletes that comment by its SysNo.
            if(mUserInfoEntity.getSysNo() != mCommentEvent.getmCommentsBean().getUserNo()){
                updateEditTextBodyVisible(View.VISIBLE, true);
            } else {
                // 因是自己的评论，所以隐藏输入框进行删除操作
                updateEditTextBodyVisible(View.GONE, false);
                DialogDeleteCommentHolder mDialogDeleteCommentHolder = new DialogDeleteCommentHolder(mContext);
                mDialogDeleteCommentHolder.setDeleteCommentListener(new DialogDeleteCommentHolder.DeleteCommentListener() {
                    @Override
                    public void onDeleteOk() {
                        OnActionDelete(mCommentEvent.getmCommentsBean().getSysNo());
                    }
                });
            }
        }
    }


    //点赞（用来绑定点击事件回调）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnLikeEvent(OnLikeEvent mOnLikeEvent) {
        // Applies a like made on another screen to the post at the event's position: the count
        // goes up by one and the liked flag is set.
        if(mOnLikeEvent.isOk()){
            WorkerCircleEntity mWorkerCircleEntity = (WorkerCircleEntity) mObjectList.get(mOnLikeEvent.getPostion());
            mWorkerCircleEntity.setGiveLikeCount(mWorkerCircleEntity.getGiveLikeCount() + 1);
            mWorkerCircleEntity.setNowIsGiveLike(true);
            mObjectList.set(mOnLikeEvent.getPostion(),mWorkerCircleEntity);
            mWorkerCircleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点赞
     */
    private void OnActionLike(WorkerCircleEntity mWorkerCircleEntity){
        // The like request uses operation type 1, the comment request type 2. Only a reply of
        // exactly "true" updates the local count and flag; any other reply is just logged.
        CircleActionEntity mCircleActionEntity = new CircleActionEntity();
        mCircleActionEntity.setWorkersCircleNo(mWorkerCircleEntity.getSysNo());
        mCircleActionEntity.setUserNo(mUserInfoEntity.getSysNo());
        mCircleActionEntity.setOperationType(1);
        WorkerCircleSubscribe.GiveLikeLog(new EncodeJsonBean<CircleActionEntity>(mCircleActionEntity), new OnSuccessAndFaultSub((new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json, String args) {
                if("true".equals(json)){
                    mWorkerCircleEntity.setGiveLikeCount(mWorkerCircleEntity.getGiveLikeCount() + 1);
                    mWorkerCircleEntity.setNowIsGiveLike(true);
                    mWorkerCircleAdapter.notifyDataSetChanged();
                }
                Log.e("",json);
            }

            @Override
            public void onFault(int error, String errMsg) {
                ToastUtil.toastShort(errMsg);
            }
        })));
    }

    /**
     * 评论接口
     */
    private void OnActionComment(int mNum){
        // The text is trimmed before sending; a non-zero mNum is sent as commentsNo, and 0 leaves
        // that field unset.
        String mComments = edt_input_msg.getText().toString().trim();
        CircleActionEntity mCircleActionEntity = new CircleActionEntity();
        mCircleActionEntity.setWorkersCircleNo(mCommWorkerCircleEntity.getSysNo());
        mCircleActionEntity.setUserNo(mUserInfoEntity.getSysNo());
        mCircleActionEntity.setOperationType(2);
        mCircleActionEntity.setComments(mComments);
        if(mNum != 0){
            mCircleActionEntity.setCommentsNo(mNum);
        }
        WorkerCircleSubscribe.CommentsLog(new EncodeJsonBean<CircleActionEntity>(mCircleActionEntity), new OnSuccessAndFaultSub((new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json, String args) {
                // A non-blank reply closes and clears the box, then refetches the comments with
                // type 1 so the count goes up by one.
                if(StringUtils.isNotBlank(json)){
                    updateEditTextBodyVisible(View.GONE, false);
                    getMoreCommentData(1);
                    Log.e("",json);
                }
            }

            @Override
            public void onFault(int error, String errMsg) {
                ToastUtil.toastShort(errMsg);
            }
        })));
    }


    /**
     * Fetches page 1 with five comments of mCommWorkerCircleEntity and replaces the post's shown
     * comments with them. Type 1 adds one to the count, type 2 subtracts one, and any other value
     * keeps it; for example, a count of 7 becomes 8 after sending.
     */
    private void getMoreCommentData(int mYype) {
        CommentReqEntity mBean = new CommentReqEntity();
        mBean.setPageIndex(1);
        mBean.setPageSize(5);
        mBean.setWorkersCircleNo(mCommWorkerCircleEntity.getSysNo());
        WorkerCircleSubscribe.GetCommentsList(new EncodeJsonBean<CommentReqEntity>(mBean), new OnSuccessAndFaultSub((new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json, String args) {
                List<WorkerCircleEntity.CommentsListBean> mMdoeEntities = new ArrayList<>();
                mMdoeEntities = JSONUtils.fromJsonList(json, WorkerCircleEntity.CommentsListBean.class);
                if (mMdoeEntities != null && mMdoeEntities.size() > 0) {
                    int mCount = mCommWorkerCircleEntity.getCommentsCount();
                    if (mYype == 1) {
                        mCount = mCount + 1;
                    } else if (mYype == 2) {
                        mCount = mCount - 1;
                    }
                    mCommWorkerCircleEntity.setCommentsCount(mCount);
                    mCommWorkerCircleEntity.setCommentsList(mMdoeEntities);
                    mWorkerCircleAdapter.notifyDataSetChanged();
                } else {
                    // With no comments returned, the post at adapter data index mListPosition
                    // minus one is zeroed, so mListPosition 3 clears entry 2.
                    WorkerCircleEntity mListEntity = (WorkerCircleEntity) mWorkerCircleAdapter.getDatas().get(mCommentConfig.mListPosition - 1);
                    mListEntity.setCommentsCount(0);
                    mListEntity.setCommentsList(new ArrayList<>());
                    mWorkerCircleAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFault(int error, String errMsg) {
                ToastUtil.toastShort(errMsg);
            }
        })));
    }


    private void OnActionDelete(String mNum) {
        // The comment is deleted by its SysNo string; a reply of "true" refetches with type 2 so
        // the count drops by one.
        WorkerCircleSubscribe.DeleteComments(new EncodeJsonBean<String>(mNum), new OnSuccessAndFaultSub((new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json, String args) {
                if ("true".equals(json)) {
                    // 删除后刷新评论列表
                    getMoreCommentData(2);
                }
                Log.e("", json);
            }

            @Override
            public void onFault(int error, String errMsg) {
                ToastUtil.toastShort(errMsg);
            }
        })));
    }

    /**
     * RV触摸时隐藏评论框
     */
    private class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every touch on the list closes the box and clears its text; returning false lets the
            // list still scroll.
            updateEditTextBodyVisible(View.GONE, false);
            return false;
        }
    }


    /**
     * On each layout pass the keyboard height is the root height minus the visible frame height,
     * with the frame top forced to getStatusBarHeight. With a root of 2000, frame bottom 1200 and
     * top 132, keyboardH is 2000 minus 1068, which is 932.
     */
    private void setViewTreeObserver() {
        final ViewTreeObserver swipeRefreshLayoutVTO = ll_circle_content.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                ll_circle_content.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                int screenH = ll_circle_content.getRootView().getHeight();
                if (r.top != statusBarH) {
                    //在沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                    r.top = statusBarH;
                }
                int keyboardH = screenH - (r.bottom - r.top);
                Log.d("", "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);

                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }

                // These stored sizes are read later by getListviewOffset.
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = ll_commtent.getHeight();

                // Below 150 px under the visible frame the window is treated as having no keyboard,
                // so the input box is hidden. This also covers a keyboard the user closed without
                // pressing back.
                if (screenH - r.bottom < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, false);
                    return;
                }
                //偏移listview
                if (mLinearLayoutManager != null && mCommentConfig != null) {
                    int listviewOffset = getListviewOffset(mCommentConfig);
                    Log.e("滚动：", "位置：" + mCommentConfig.circlePosition + "\n偏移：" + listviewOffset + "\n");
                    // While circlePosition is within the list, adapter position circlePosition
                    // plus one is scrolled with the computed offset so the post ends just above
                    // the input box; exactly at the list size, position circlePosition is scrolled
                    // with minus getStatusBarHeight as offset.
                    if (mCommentConfig.circlePosition < mObjectList.size()) {
                        mLinearLayoutManager.scrollToPositionWithOffset(mCommentConfig.circlePosition + 1, listviewOffset);
                        Log.e("滚动", "非最后一条评论");
                    } else if(mCommentConfig.circlePosition == mObjectList.size()){
                        int statusBarHeight = -getStatusBarHeight();//状态栏高度
                        mLinearLayoutManager.scrollToPositionWithOffset( mCommentConfig.circlePosition , statusBarHeight);
                        Log.e("滚动", "最后一条评论");
                    }
                }

            }
        });
    }

    /**
     * The offset places the post's bottom right above the input row: screen minus post height,
     * keyboard, input row and getStatusBarHeight, for example 2000 − 600 − 932 − 120 − 132 = 216.
     * A reply adds selectCommentItemOffset, say 150 for 366, so the replied comment rather than
     * the post bottom lines up with the box.
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return 0;
        //这里如果你的listview上面还有其它占高度的控件，则需要减去该控件高度，listview的headview除外。
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight - getStatusBarHeight() ;
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        Log.i("工友圈", "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }


    /**
     * 计算选中动态item的高度，以及回复时评论item到该动态item底部的偏移量
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        // Child index is circlePosition plus one minus the first visible position, so post 4 with
        // position 3 first visible is child 2. If that child is off screen, selectCircleItemH
        // keeps its previous value.
        if (commentConfig == null)
            return;

        int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = mLinearLayoutManager.getChildAt(commentConfig.circlePosition+1 - firstPosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }
        Log.e("输出","commentConfig.circlePosition："+commentConfig.circlePosition+
                "\nfirstPosition："+firstPosition+
                "\nselectCircleItemH："+selectCircleItemH+"\n");

        if (selectCircleItem == null) {
            return;
        }
        // For replies, the loop walks from the comment view up its parents, adding each parent's
        // height minus the child's bottom until it reaches the post view. A comment ending at 80
        // in a 200-high list gives 120, and that list ending at 500 in a 560-high post adds 60,
        // totalling 180.
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.lst_pinglun_info);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView;
                    do {
                        int subItemBottom = selectCommentItem.getBottom();
                        parentView = (View) selectCommentItem.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }
                        selectCommentItem = parentView;
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }


    /**
     * Showing measures the post before the keyboard opens, because the layout listener reacting to
     * the keyboard reads those sizes. The reply hint uses the nickname from mCommentEvent. Hiding
     * closes the keyboard, hides the box, leaves reply mode and clears the typed text.
     */
    private void updateEditTextBodyVisible(int visibility, boolean isReply) {
        if (View.VISIBLE == visibility) {
            measureCircleItemHighAndCommentItemOffset(mCommentConfig);
            KeyboardUtils.showSoftInput();
            ll_commtent.setVisibility(View.VISIBLE);

            edt_input_msg.requestFocus();
            if(isReply){
                mIsReply = true;
                edt_input_msg.setHint("回复" + mCommentEvent.getmCommentsBean().getUserNickName() +":");
            }else{
                mIsReply = false;
                edt_input_msg.setHint("评论…");
            }


        } else {
            //隐藏软键盘
            if(KeyboardUtils.isSoftInputVisible(this)){
                KeyboardUtils.hideSoftInput(edt_input_msg);
            }
            if (ll_commtent != null && ll_commtent.getVisibility() == View.VISIBLE) {
                ll_commtent.setVisibility(View.GONE);
            }
            mIsReply = false;
            edt_input_msg.setText("");
        }
    }

    /**
     * 隐藏键盘与头部滚动
     */
    private int getStatusBarHeight() {
        // Returns the dp_44 dimension, not the system status bar; the keyboard and scroll math
        // above use it as the top offset.
        int height = getResources().getDimensionPixelSize(R.dimen.dp_44);// 自定义滚动
        return height;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press while the box is open only closes the box and consumes the key;
        // otherwise the default handling applies.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            if(ll_commtent != null && ll_commtent.getVisibility() == View.VISIBLE){
                updateEditTextBodyVisible(View.GONE, false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 每10条动态插入一条广告并刷新列表
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.arg1 != mLoadGen){
                return;
            }
                // Starting at mStep, one ad is placed at every tenth index. For 20 posts with
                // mStep 10, an ad goes in at 10, giving 21 entries, then at 20, giving 22, and the
                // loop stops at 30 with mStep now 30.
                for (int i = mStep; i < mObjectList.size(); i+=10) {
                    mStep = mStep + 10;
                    // When no ads are cached the slot is still counted by mStep, so that index
                    // never gets an ad later.
                    if (AppConfig.mTTAd.size() > 0) {
                        Random rand = new Random();
                        int num = rand.nextInt(AppConfig.mTTAd.size());
                        TTNativeExpressAd mTTAd = AppConfig.mTTAd.get(num);
                        // A randomly chosen shared ad gets its listener replaced; a successful
                        // render redraws the whole list so the ad view appears.
                        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                Log.e(TAG,"广告被点击");
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                Log.e(TAG,"广告展示");
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                Log.e(TAG,s + " code:"+i);
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                //返回view的宽高 单位 dp
                                Log.e(TAG,"渲染成功");
                                mWorkerCircleAdapter.notifyDataSetChanged();
                            }
                        });
                        mObjectList.add(i, mTTAd);
                    }
                }
            // The adapter is pointed at the current list, which may be a new instance after a
            // reload, and isLoadMore is cleared so the next load can start.
            mWorkerCircleAdapter.updatalist(mObjectList);
            mWorkerCircleAdapter.notifyDataSetChanged();
            isLoadMore = false;
            Log.e("加载有广告",""+(time2 - time1));
        }
    };

}
