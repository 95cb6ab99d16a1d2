/*
 * Shows one live host's posts as a paged, pull-to-refresh list with the host's profile as a header
 * row above them, and lets the signed-in user like posts, comment on them, reply to comments or
 * delete their own comments through a bottom input bar. Server calls go through
 * LiveCircleSubscribe, and their callbacks update the shared post list and redraw the adapter.
 * Reply and like requests coming from the adapter's rows arrive as EventBus events handled on the
 * main thread. Before the input bar is shown, mCommentLiveConfig must already be set, because the
 * bar measures the chosen row first. The keyboard that then opens changes the layout, and a global
 * layout listener uses those measurements to scroll that row just above the bar.
 */
package com.cydabex.luping.tencent_live.livecircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.activity.ImageEnlargeActivity;
import com.cydabex.luping.mode7_circle.entity.CommentReqEntity;
import com.cydabex.luping.mode7_circle.holder.DialogDeleteCommentHolder;
import com.cydabex.luping.mode7_circle.view.CommentListView;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.PageInfo;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.MaxTextLengthFilter;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.tencent_im.contact.FriendProfileActivity;
import com.cydabex.luping.tencent_live.livecircle.entity.CircleLiveActionEntity;
import com.cydabex.luping.tencent_live.livecircle.entity.CommentLiveConfig;
import com.cydabex.luping.tencent_live.livecircle.entity.LiveAnchorInfoBean;
import com.cydabex.luping.tencent_live.livecircle.entity.LiveCircleEntity;
import com.cydabex.luping.tencent_live.livecircle.eventbus.CommentLiveEvent;
import com.cydabex.luping.tencent_live.livecircle.eventbus.DeleteLiveCircleEvent;
import com.cydabex.luping.tencent_live.livecircle.eventbus.OnLiveLikeEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//主播工友圈
public class LiveUserMainCicleActivity  extends BaseActivity {
    @BindView(R.id.refresh_worker_circle)
    SmartRefreshLayout refresh_worker_circle;  //刷新加载更多
    @BindView(R.id.rl_worker_circle_list)
    RecyclerView rl_worker_circle_list;//工友圈列表
    @BindView(R.id.empty_rl)
    RelativeLayout empty_rl;
    @BindView(R.id.empty_icon)
    ImageView emptyIcon;
    @BindView(R.id.empty_tv)
    TextView emptyTv;

    @BindView(R.id.ll_commtent)
    RelativeLayout ll_commtent;  // 底部发表评论，包含回复评论
    @BindView(R.id.edt_input_msg)
    EditText edt_input_msg;  //输入评论
    @BindView(R.id.tvbtn_send_msg)
    TextView tvbtn_send_msg;  //发送评论按钮
    @BindView(R.id.ll_circle_content)
    RelativeLayout ll_circle_content; //整个内容区域

    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    /**
     * Pixel sizes recorded by the layout listener and by
     * measureCircleItemHighAndCommentItemOffset; getListviewOffset combines them into the scroll
     * offset for the chosen row.
     */
    private int currentKeyboardH;    //键盘高度
    private int editTextBodyHeight;  //评论布局的高
    private int screenHeight;        //屏幕的高
    private int selectCircleItemH;   //候选中 朋友圈item的高
    private int selectCommentItemOffset;  //选中的列表项的偏移量

    /**
     * Next page number to request. It is reset to 1 on refresh or post deletion, and raised after
     * each successful list response, whether that page held posts or not.
     */
    private int mPageIndex = 1;  //请求数据批次
    /**
     * Generation counter for list requests. Each InitData call takes a new value, and a response
     * is used only if it still matches, so replies from requests that a later refresh superseded
     * are dropped.
     */
    private int mLoadGen = 0;
    private List<LiveCircleEntity> mLiveCircleList= new ArrayList<>() ;  //工友圈数据集合
    private LinearLayoutManager mLinearLayoutManager;
    private LiveCircleAdapter mLiveCircleAdapter;
    private Context mContext;

    /**
     * The comment target (post position, comment position, comment or reply type) shared by the
     * input bar, the layout listener and the comment refresh.
     */
    private CommentLiveConfig mCommentLiveConfig;  //当前评论对象
    private boolean mIsReply = false;  //是否回复评论

    /**
     * Post that the next sent comment, or the comment list refresh, applies to. It is set by
     * OnComment or by a reply event before the bar opens.
     */
    LiveCircleEntity mCommLiveCircleEntity;
    UserInfoEntity mUserInfoEntity;
    /**
     * Last reply event received. Its comment bean supplies the reply hint name, the replied user
     * number sent with a reply, and the comment number to delete.
     */
    private CommentLiveEvent mCommentLiveEvent;
    private int mLiveHostId;
    private String mLiveUserId;

    long time1,time2,time3;
    private int mTargetUserNum;
    /**
     * Controls whether the loading indicator is shown. Only the first list request shows it, and
     * the first response, success or fault, hides it.
     */
    private boolean isHaveLoad = false;  //页面data 是否已经初始化

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before InitView and the adapter is built before initLiveInfo, because
        // the header callback writes into the adapter. A missing host_id extra becomes 0 in the
        // list request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_user_main_cicle);
        ButterKnife.bind(this);
        mContext = this;
        mLiveHostId = getIntent().getIntExtra("host_id",0);
        mLiveUserId =getIntent().getStringExtra("user_id");
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        InitView();
        InitData();

        EventBus.getDefault().register(this);
        //1.页面布局是否有变化，2.当键盘弹出的时候整个布局是否需要上移改变布局
        setViewTreeObserver();
        initLiveInfo();
    }

    private void initLiveInfo(){
        // Loads the host profile by user id. A non-empty result is parsed into the adapter's
        // header row; an empty one leaves the header unchanged.
        LiveCircleSubscribe.GetHostInfo(new EncodeJsonBean<>(mLiveUserId), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                if(TextUtils.isEmpty(result)){
                    return;
                }
                LiveAnchorInfoBean liveAnchorInfoBean = JSONUtils.fromJson(result,LiveAnchorInfoBean.class);
                mLiveCircleAdapter.setHeadData(liveAnchorInfoBean);
            }

            @Override
            public void onFault(int code, String msg) {
                ToastUtil.toastLong(msg);
            }
        }));
    }

    private void InitView() {

        // The adapter keeps a reference to mLiveCircleList. Code that later swaps in a new list
        // object has to hand it over through updatalist for the adapter to see it.
        mLiveCircleAdapter = new LiveCircleAdapter(mContext,mLiveCircleList);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置排列方式为纵向排列
        rl_worker_circle_list.setLayoutManager(mLinearLayoutManager);
        rl_worker_circle_list.setAdapter(mLiveCircleAdapter);
        // Touching the list closes the comment bar; see MyOnTouchListener.
        rl_worker_circle_list.setOnTouchListener(new MyOnTouchListener());
        rl_worker_circle_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rvCircles, int dx, int dy) {
                super.onScrolled(rvCircles, dx, dy);
            }
            @Override
            public void onScrollStateChanged(RecyclerView rvCircles, int newState) {
                super.onScrollStateChanged(rvCircles, newState);
            }
        });

        //初始化刷新加载更多控件
        refresh_worker_circle.setEnableRefresh(true); //启用刷新
        refresh_worker_circle.setEnableLoadMore(true);   //启用加载更多
        refresh_worker_circle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page index is reset and a new empty list is created and handed to the
                // adapter at once, so it never shows entries the list no longer holds.
                // finishRefresh runs at once, without waiting for the response.
                mPageIndex = 1;
                mLiveCircleList = new ArrayList<>() ;
                mLiveCircleAdapter.updatalist(mLiveCircleList);
                mLiveCircleAdapter.notifyDataSetChanged();
                InitData();
                refreshlayout.finishRefresh();
            }
        })
        ;
        //滑动到底部加载更多
        refresh_worker_circle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loads the page named by mPageIndex and appends it to the current list. The
                // loading animation is closed at once rather than when the response arrives.
                InitData();
                refreshlayout.finishLoadMore();
            }
        });

        mLiveCircleAdapter.setOnItemListener(new LiveCircleAdapter.OnItemListener() {

            @Override
            public void OnItem(LiveCircleEntity mCircleNewsEntity, int type) {
                // Opens the post detail screen. The adapter's second argument is passed on as the
                // list position, which the detail screen uses when it deletes or updates the post.
                Intent intent = new Intent(mContext, LiveCircleDetailActivity.class);
                intent.putExtra("circle_news_detail_type",2);
                intent.putExtra("circle_news_id",mCircleNewsEntity.getSysNo());
                intent.putExtra("circle_news_userid",mCircleNewsEntity.getUserNo());
                intent.putExtra("circle_news_position",type);  //删除或更新数据时用到
                startActivity(intent);
            }

            @Override//点赞事件
            public void OnLike(LiveCircleEntity mLiveCircleEntity) {
                // A post the user has already liked today is not sent again; the user only gets a
                // toast.
                if(mLiveCircleEntity.isNowIsGiveLike()){
                    ToastUtil.toastShort("今天已经点赞过了，明天继续！");
                } else {
                    OnActionLike(mLiveCircleEntity);
                }

            }

            //评论事件：弹出底部评论框
            @Override
            public void OnComment(LiveCircleEntity mLiveCircleEntity, CommentLiveConfig mCommentConfig) {
                // Stores the target post and config before opening the bar, because
                // updateEditTextBodyVisible measures the row named by this config and the keyboard
                // listener scrolls to it.
                mCommLiveCircleEntity = mLiveCircleEntity;
                mCommentLiveConfig = mCommentConfig;
                updateEditTextBodyVisible(View.VISIBLE, false);
            }

            @Override
            public void OnAvatar(LiveCircleEntity mLiveCircleEntity) {
                // Opens the poster's profile keyed by their chat account. Because the activity is
                // started from the application context rather than an activity, Android requires
                // FLAG_ACTIVITY_NEW_TASK.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(mLiveCircleEntity.getUserAccount());  //聊天对象
                Intent intent = new Intent(LuShangApplication.getContext(), FriendProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", chatInfo);
                LuShangApplication.getContext().startActivity(intent);
            }

            @Override
            public void Onfinish() {
                finish();
            }

            @Override
            public void headPicClick(String mimgUrl) {
                if(StringUtils.isNotBlank(mimgUrl)){
                    // The header image value is a path that is appended to the public storage base
                    // URL before it is shown enlarged. A blank value opens nothing.
                    String imgUrl = URLConstant.QINIU_PUBLIC_URL+ mimgUrl;
                    Intent intent = new Intent(mContext, ImageEnlargeActivity.class);
                    intent.putExtra("image_enlarge",imgUrl);
                    startActivity(intent);
                }
            }
        });


        // Send starts disabled. The TextWatcher below turns it on and off as the input becomes
        // non-empty or empty, so clearing the text also disables it.
        tvbtn_send_msg.setClickable(false);
        //编辑评论监听
        edt_input_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //只要输入框的值改变就会改回调
            @Override
            public void afterTextChanged(Editable s) {
                // Any character counts, including spaces. Trimming happens only later, when the
                // comment is sent.
                if(s.length() > 0){
                    tvbtn_send_msg.setBackgroundResource(R.drawable.bg_quick_login_breakground);
                    tvbtn_send_msg.setClickable(true);
                }else{
                    tvbtn_send_msg.setBackgroundResource(R.drawable.bg_no_select_breakground);
                    tvbtn_send_msg.setClickable(false);
                }


            }
        });
        //限制评论的最大长度
        edt_input_msg.setFilters(new InputFilter[]{new MaxTextLengthFilter(300,mContext)});
    }

    //初始化数据
    private void InitData() {
        // Only the very first load shows the blocking loading view; refresh and load-more rely on
        // the refresh layout.
        if(!isHaveLoad){
            showLoading();
        }
        // Final copy of the generation for this request, compared in both callbacks against
        // mLoadGen as it stands when the reply arrives.
        final int mGen = ++mLoadGen;
        // Requests 20 posts per page for mLiveHostId.
        PageInfo pageInfo = new PageInfo(mPageIndex, 20, 0);
        EncodeJsonPagesBean mCircleqBean = new EncodeJsonPagesBean<>(mLiveHostId);
        mCircleqBean.setPageInfo(pageInfo);
        LiveCircleSubscribe.GetLiveCircleListByUserNo(mCircleqBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // A newer InitData call has started since this one, so this response is stale and
                // nothing is touched.
                if(mGen != mLoadGen){
                    return;
                }
                if(!isHaveLoad){
                    hideLoading();
                    isHaveLoad = true;
                }
                time2 = System.currentTimeMillis();
                Log.e("工友圈列表有数据",(time2-time1)+"");
                List<LiveCircleEntity>  circleList = new ArrayList<>() ;
                // The parsed page replaces the empty list made above; the size checks below assume
                // the parser returns a list and not null.
                circleList = JSONUtils.fromJsonList(result,LiveCircleEntity.class);
                // An empty first page shows the empty view and turns load-more off.
                // showViews(true) turns it back on.
                if(mPageIndex == 1 && circleList.size() == 0) {
                    showViews(false);
                } else {
                    showViews(true);
                }
                // Posts are appended to the list. Example: after page 1 returns 20 and page 2
                // returns 20, the list holds 40. A later empty page only shows the 'no more data'
                // toast.
                if (circleList.size() > 0){
                    mLiveCircleList.addAll(circleList);
                } else if (mPageIndex != 1){
                    ToastUtil.toastShort("没有更多数据");
                }
                mLiveCircleAdapter.updatalist(mLiveCircleList);
                mLiveCircleAdapter.notifyDataSetChanged();

                mPageIndex++;
                time3 = System.currentTimeMillis();
                Log.e("相差",(time3-time2)+"");
            }

            @Override
            public void onFault(int code, final String msg) {
                if(mGen != mLoadGen){
                    return;
                }
                if(!isHaveLoad){
                    hideLoading();
                    isHaveLoad = true;
                }
                ToastUtil.toastShort(msg);
            }
        }));
    }

    /**
     * Switches between the empty-state view and the list. Load-more is disabled while the empty
     * view shows, so an empty host cannot keep paging.
     */
    private void showViews(boolean hasNews) {
        if (hasNews) {
            empty_rl.setVisibility(View.GONE);
            refresh_worker_circle.setEnableLoadMore(true);
        } else {
            empty_rl.setVisibility(View.VISIBLE);
            emptyTv.setText("主播暂时没有发布动态");
            refresh_worker_circle.setEnableLoadMore(false);
        }
    }

//    评论框点击事件
    @OnClick({R.id.tvbtn_send_msg, R.id.cl_empty_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvbtn_send_msg:
                //发表评论按钮的点击事件
                if(!ToolUtil.isNotFastClick()){
                    return;
                }
                // A plain comment is sent with 0, which OnActionComment treats as no reply target.
                // A reply sends the user number from the reply event's comment bean.
                if(!mIsReply){
//                    发表评论
                    OnActionComment(0);
                } else if(mIsReply){
//                    回复别人评论并进行评论
                    OnActionComment(mCommentLiveEvent.getmCommentsBean().getUserNo());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 事件监听 回复评论
     * @param mCommentLiveEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCommentEvent(CommentLiveEvent mCommentLiveEvent){
        // The whole event is kept because the bar's hint, the reply send and the delete action all
        // read its comment bean later.
        this.mCommentLiveEvent = mCommentLiveEvent;
        mCommentLiveConfig = mCommentLiveEvent.getmCommentLiveConfig();
        // Only events raised from list rows are handled. The config's circlePosition indexes
        // mLiveCircleList directly, without the header offset.
        if(CommentLiveEvent.FromWhere.List == mCommentLiveEvent.getType()){
            mCommLiveCircleEntity = mLiveCircleList.get(mCommentLiveConfig.circlePosition);
            // Tapping another user's comment opens the bar in reply mode. Tapping one's own
            // comment closes the bar and offers a delete dialog instead.
            if(mUserInfoEntity.getSysNo() != mCommentLiveEvent.getmCommentsBean().getUserNo()){
                updateEditTextBodyVisible(View.VISIBLE, true);
            } else {
                updateEditTextBodyVisible(View.GONE, false);
                // Confirming the dialog deletes the tapped comment by its SysNo; success then
                // reloads that post's comments with a count decrement.
                new DialogDeleteCommentHolder(mContext).setDeleteCommentListener(new DialogDeleteCommentHolder.DeleteCommentListener() {
                    @Override
                    public void onDeleteOk() {
                        OnActionDelete(mCommentLiveEvent.getmCommentsBean().getSysNo());
                    }
                });
            }
        }
    }

    /**
     * 事件监听：点赞
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnLikeEvent(OnLiveLikeEvent event){
        // Only successful events change data. The post at the event's position gains one like and
        // is marked as liked today before the list is redrawn.
        if(event.isOk()){
            LiveCircleEntity liveCircleEntity =  mLiveCircleList.get(event.getPostion());
            int likeCount = liveCircleEntity.getGiveLikeCount()+1;
            liveCircleEntity.setGiveLikeCount(likeCount);
            liveCircleEntity.setNowIsGiveLike(true);
            mLiveCircleList.set(event.getPostion(),liveCircleEntity);
            mLiveCircleAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 添加点赞
     * @param  mLiveCircleEntity 工友圈数据
     */
    private void OnActionLike(LiveCircleEntity mLiveCircleEntity) {
        // Builds a like action (operation type 1) linking the signed-in user to this post.
        CircleLiveActionEntity circleLiveActionEntity = new CircleLiveActionEntity();
        circleLiveActionEntity.setWorkersCircleNo(mLiveCircleEntity.getSysNo());
        circleLiveActionEntity.setUserNo(mUserInfoEntity.getSysNo());  //登录者的userNo
        circleLiveActionEntity.setOperationType(1);  //点赞
        LiveCircleSubscribe.GiveLiveLikeLog(new EncodeJsonBean<>(circleLiveActionEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String obj, String msg) {
                // Only the literal string "true" counts as a recorded like. The passed entity is
                // then updated in place and the adapter redrawn, so no reload is needed.
                if("true".equals(obj)){
                    int iCount = mLiveCircleEntity.getGiveLikeCount()+1;  //点赞数
                    mLiveCircleEntity.setGiveLikeCount(iCount);
                    mLiveCircleEntity.setNowIsGiveLike(true);
                    mLiveCircleAdapter.notifyDataSetChanged();
                }
                Log.e("",obj);
            }
            @Override
            public void onFault(int code, final String msg) {
                ToastUtil.toastShort(msg);
            }
        }));
    }
//  用户评论
    private void OnActionComment(int commentsNo) {
        // Sends the trimmed input as a comment (operation type 2) on mCommLiveCircleEntity, which
        // must already be set by OnComment or a reply event.
        String comments = edt_input_msg.getText().toString().trim();
        CircleLiveActionEntity circleLiveActionEntity = new CircleLiveActionEntity();
        circleLiveActionEntity.setWorkersCircleNo(mCommLiveCircleEntity.getSysNo());
        circleLiveActionEntity.setUserNo(mUserInfoEntity.getSysNo());  //登录者的userNo
        circleLiveActionEntity.setOperationType(2); //评论
        circleLiveActionEntity.setComments(comments); //评论内容
        // 0 means a top-level comment, so no commentsNo is sent; any other value marks the comment
        // as a reply.
        if(commentsNo != 0){
            circleLiveActionEntity.setCommentsNo(commentsNo);  //回复的评论数据CrmNo
        }
        LiveCircleSubscribe.CommentsLiveLog(new EncodeJsonBean<>(circleLiveActionEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String obj, String msg) {
                // Any non-blank response counts as success: the bar and keyboard close, the text
                // is cleared, and the post's first comments are fetched again with the count
                // raised by one.
                if(StringUtils.isNotBlank(obj)){
                    //收起软键盘和评论布局
                    updateEditTextBodyVisible(View.GONE, false);
//                    更新评论相关信息
                    getMoreCommentData(1);
                    Log.e("",obj);
                }

            }
            @Override
            public void onFault(int code, final String msg) {
                ToastUtil.toastShort(msg);
            }
        }));
    }
//      更新评论相关信息 i：1新增评论，2删除评论
    private void getMoreCommentData(int i) {
        // Fetches the first 5 comments of the target post so its preview can be replaced after an
        // add (i = 1) or a delete (i = 2).
        CommentReqEntity commentReqEntity = new CommentReqEntity();
        commentReqEntity.setPageIndex(1);
        commentReqEntity.setPageSize(5);
        commentReqEntity.setWorkersCircleNo(mCommLiveCircleEntity.getSysNo());  //工友圈数据
        LiveCircleSubscribe.GetLiveCommentsList(new EncodeJsonBean<>(commentReqEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String obj, String msg) {
                List<LiveCircleEntity.CommentsListBean>  mComments = new ArrayList<>();
                mComments = JSONUtils.fromJsonList(obj,LiveCircleEntity.CommentsListBean.class);
                // With comments returned, the count changes by one according to i. Example: 7
                // comments plus an add becomes 8, or 6 after a delete. Any other i leaves the
                // count unchanged.
                if(mComments != null && mComments.size() > 0 ){
                    int iCount = mCommLiveCircleEntity.getCommentsCount();;
                    if(i == 1){
                        iCount = iCount + 1;
                    } else if (i == 2){
                        iCount = iCount - 1;
                    }
                    mCommLiveCircleEntity.setCommentsCount(iCount);
                    mCommLiveCircleEntity.setCommentsList(mComments);
                    mLiveCircleAdapter.notifyDataSetChanged();
                } else {
                    // With no comments left, the post is looked up in the adapter's data at
                    // mListPosition minus 1, and its count and preview list are cleared to zero
                    // and empty.
                    LiveCircleEntity liveCircleEntity = mLiveCircleAdapter.getDatas().get(mCommentLiveConfig.mListPosition-1);
                    liveCircleEntity.setCommentsCount(0);
                    ArrayList<LiveCircleEntity.CommentsListBean > mGroupComments = new ArrayList<>();
                    liveCircleEntity.setCommentsList(mGroupComments);
                    mLiveCircleAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFault(int code, final String msg) {
                ToastUtil.toastShort(msg);
            }
        }));
    }
//    删除自己的评论
    private void OnActionDelete(String circleCommentsNo) {
        // Deletes a comment by its number; only a "true" reply triggers the comment refresh.
        LiveCircleSubscribe.DeleteLiveComments(new EncodeJsonBean<String>(circleCommentsNo), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String obj, String msg) {
                if("true".equals(obj)){
                    getMoreCommentData(2);
                }
                Log.e("",obj);
            }
            @Override
            public void onFault(int code, final String msg) {
                ToastUtil.toastShort(msg);
            }
        }));
    }

    //   1.页面布局是否有变化，2.当键盘弹出的时候整个布局是否需要上移改变布局
    private void setViewTreeObserver() {
        //监听布局变化
        ll_circle_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override  //复写父接口的方法
            public void onGlobalLayout() {
                // Runs on every layout pass of the content area. It derives the keyboard height
                // from the visible window frame and reacts only when that height changes.
                Rect r = new Rect();
                //获取可见区域
                ll_circle_content.getWindowVisibleDisplayFrame(r);
//                    获取状态栏高度
                int statusBarH =  getStatusBarHeight();
                //屏幕高度
                int screenH = ll_circle_content.getRootView().getHeight();
                // The frame's top is pinned to the fixed bar height so the computed keyboard
                // height does not depend on the reported top. Example: screenH 2000, bottom 1200,
                // top 100 gives keyboardH = 2000 − (1200 − 100) = 900.
                if(r.top != statusBarH ){
                    r.top = statusBarH;
                }
                //计算键盘高度
                int keyboardH = screenH - (r.bottom - r.top);
                Log.d("", "screenH＝ "+ screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);
                // Scrolling and showing the bar trigger further layout passes; returning when the
                // height is unchanged keeps those passes from re-running this handler's work.
                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                // Records the bar's current height for getListviewOffset.
                editTextBodyHeight = ll_commtent.getHeight();
                // Any height under 150 px below the visible frame counts as no keyboard. Closing the
                // keyboard by any means therefore also hides the comment bar and clears its text.
                if(screenH - r.bottom < 150){//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, false);
                    return;
                }
                //偏移listview
                if(mLinearLayoutManager != null && mCommentLiveConfig != null){
                    // With a keyboard open and a comment target set, the chosen row is scrolled so
                    // it ends just above the input bar.
                    int listViewOffset = getListviewOffset(mCommentLiveConfig);
                    Log.e("滚动：","位置："+ mCommentLiveConfig.circlePosition + "\n偏移："+listViewOffset +"\n");
                    // Positions below the list size are shifted by one to skip the header row.
                    // Position equal to the size scrolls to that adapter position with the status
                    // bar offset; larger positions do not scroll.
                    if(mCommentLiveConfig.circlePosition < mLiveCircleList.size()){
                        mLinearLayoutManager.scrollToPositionWithOffset(mCommentLiveConfig.circlePosition+1,listViewOffset);
                        Log.e("滚动","非最后一条评论");
                    }else if(mCommentLiveConfig.circlePosition == mLiveCircleList.size()){
                        int OffsetTop = -getStatusBarHeight();
                        mLinearLayoutManager.scrollToPositionWithOffset(mCommentLiveConfig.circlePosition,OffsetTop);
                        Log.e("滚动","最后一条评论");
                    }
                }
            }
        });
    }

    /**
     * Returns how far below the list's top the chosen row's top should sit so that its bottom
     * meets the top of the input bar. Example: screen 2000, row 400, keyboard 900, bar 120 gives
     * 580.
     */
    private int getListviewOffset(CommentLiveConfig commentLiveConfig) {
        if (commentLiveConfig == null) return 0;

        int headViewHeight = mLiveCircleAdapter.getHeadViewHeight();
        int distanceToBottom = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;
        int listviewOffset = 0;
        // For a reply, the gap between the replied comment and the row's bottom is added, so that
        // comment, not the row's bottom, lands on the bar. Example: 580 + 150 = 730.
        if (commentLiveConfig.commentType == CommentLiveConfig.Type.REPLY) {//回复的偏移量计算
            distanceToBottom += selectCommentItemOffset;
        }
        listviewOffset = distanceToBottom;
        Log.i("工友圈", "listviewOffset : " + listviewOffset);

        return listviewOffset;
    }
    //主要是获取当前条目的高度与当前评论项在当前条目中的偏移量
    private void measureCircleItemHighAndCommentItemOffset(CommentLiveConfig commentConfig) {
        if (commentConfig == null)
            return;

        // The layout manager only holds attached children, so the index is made relative to the
        // first visible position, with +1 for the header. If the row is off screen, the earlier
        // height is kept.
        int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = mLinearLayoutManager.getChildAt(commentConfig.circlePosition + 1 - firstPosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }
        Log.e("输出","commentConfig.circlePosition："+ commentConfig.circlePosition +"\n"+"firstPosition："+ firstPosition +"\n"+"selectCircleItemH："+selectCircleItemH+"\n");
        if (selectCircleItem != null && commentConfig.commentType == CommentLiveConfig.Type.REPLY) {
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.lst_pinglun_info);
            if (commentLv != null) {
                //找到要回复的评论item区域
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的评论item的距选择的朋友圈item底部的距离
                    selectCommentItemOffset = 0;
                    View parentView = null;
                    // Walks up from the comment view, adding each parent's height minus the
                    // child's bottom, until the post row is reached. Example: a comment ending at
                    // 50 in a 150-high list adds 100; that list ending at 300 in a 350-high row
                    // adds 50, for 150 in total.
                    do {
                        int subItemBottom = selectCommentItem.getBottom();
                        parentView = (View) selectCommentItem.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight()-subItemBottom);
                        }
                        selectCommentItem = parentView;
                    } while (parentView != null && parentView != selectCircleItem);

                }
            }
        }
    }


//    初始化评论的编辑框控件 isReply：是否回复评论
private void updateEditTextBodyVisible(int visibility, boolean isReply) {
    // Measurement happens before the bar and keyboard appear, while the list is still laid out
    // without them.
    if(View.VISIBLE == visibility){
        measureCircleItemHighAndCommentItemOffset(mCommentLiveConfig);
        ll_commtent.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput();
        edt_input_msg.requestFocus();
        // 判断是否回复
        if(isReply){
            // Reply mode reads the reply event's nickname for the hint, so a reply must follow a
            // CommentLiveEvent.
            mIsReply = true;
            edt_input_msg.setHint("回复" + mCommentLiveEvent.getmCommentsBean().getUserNickName() + ":");
        } else {
            mIsReply = false;
            edt_input_msg.setHint("评论…");
        }
    } else {
        // Hiding clears the text, which through the TextWatcher also disables the send button, and
        // it resets reply mode, so the next bar opens as a plain comment unless told otherwise.
        if(KeyboardUtils.isSoftInputVisible(this)){
            KeyboardUtils.hideSoftInput(edt_input_msg);  //隐藏软件键盘
        }
        if(ll_commtent != null && ll_commtent.getVisibility() == View.VISIBLE){
            ll_commtent.setVisibility(View.GONE);
        }
        mIsReply = false;
        edt_input_msg.setText("");
    }

    }

    /**
     * 获取状态栏高度
     * @return
     */
    private int getStatusBarHeight(){
        // The height comes from a fixed dimension resource, not from the system's real status bar
        // size.
        int statusBarH = getResources().getDimensionPixelSize(R.dimen.dp_44);
        return statusBarH;
    }
//    不要忘记注销事件
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the three @Subscribe handlers from receiving events after the screen is gone.
        EventBus.getDefault().unregister(this);
    }
    //  捕获按键事件，捕获手机按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //keyCode = 4对应后退按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // While the comment bar is open, the first back press only closes it and is consumed;
            // the next back press leaves the screen.
            if (ll_commtent != null && ll_commtent.getVisibility() == View.VISIBLE) {//评论框显示时 点击后退关闭评论框
                updateEditTextBodyVisible(View.GONE, false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //    监听触摸事件的类
    private class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any touch on the list closes the bar and keyboard. Returning false lets the list
            // still scroll and handle clicks.
            updateEditTextBodyVisible(View.GONE, false);
//                返回假，让底层控件也获的该事件
            return false;
        }
    }

    /**
     * 事件监听，删除朋友圈
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCircleNewsEvent(DeleteLiveCircleEvent event){
        // After a post is deleted elsewhere, paging restarts from page 1 into a fresh list.
        // Because InitData takes a new generation, any list response still pending is ignored.
        if(event.isOk()){
            mPageIndex = 1;
            mLiveCircleList = new ArrayList<>() ;
            InitData();
        }

    }
}
