/*
 * Builds the app's home screen, whose content depends on the stored user's role. Role 1 gets a
 * paged, filterable job list with ads spliced into it. Any other role gets a paged, filterable
 * worker list and a floating post button. onCreateView binds the views, InitView picks the role
 * branch and sets up the menu grid and pull-to-refresh, and isIMLogin makes sure IM is logged in
 * before InitData fetches chat groups. Filter popups reset the shared page index and replace the
 * list object before requesting again. Request callbacks compare the list they started with
 * against the current field, so replies for a replaced list are dropped.
 */
package com.cydabex.luping.mode1_home;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.adapter.MenuListAdapter;
import com.cydabex.luping.mode1_home.entity.ChatGroupEntity;
import com.cydabex.luping.mode1_home.entity.ChatGroupV2ReqEntity;
import com.cydabex.luping.mode1_home.entity.MenuEntity;
import com.cydabex.luping.mode1_home.holder.ChatGroupBannerHolder;
import com.cydabex.luping.mode1_home.view.HomeAreaFilterPop;
import com.cydabex.luping.mode1_home.view.HomeWorkTypeFilterPop;
import com.cydabex.luping.mode3_find_work.FindWorkSubscribe.FindWorkSubscribe;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode3_find_work.adapter.WorkListAdapter;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkSettlementEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkYearsEntity;
import com.cydabex.luping.mode3_find_work.view.WorkSettlementFilterPop;
import com.cydabex.luping.mode3_find_work.view.WorkTypeFilterPop;
import com.cydabex.luping.mode3_find_work.view.WorkYearsFilterPop;
import com.cydabex.luping.mode4_activities.activity.ActivitiesListActivity;
import com.cydabex.luping.mode4_activities.activity.InviteActivity;
import com.cydabex.luping.mode5_my.entity.WorkerEntity;
import com.cydabex.luping.mode5_my.event.UpUserEvent;
import com.cydabex.luping.mode6_find_worker.PostRecruitmentActivity;
import com.cydabex.luping.mode6_find_worker.View.WorkerAuthenticationFilterPop;
import com.cydabex.luping.mode6_find_worker.adapter.WorkerListAdapter;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode6_find_worker.entity.WorkerAuthenticationEntity;
import com.cydabex.luping.mode6_find_worker.findworkerSubscribe.FindWorkerSubscribe;
import com.cydabex.luping.mode7_circle.activity.WorkerCircleActivity;
import com.cydabex.luping.mode7_circle.eventbus.CircleNewsEvent;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_Splash.ChangeRoleActivity;
import com.cydabex.luping.mode_Splash.entity.BaseInfoReqEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.PageInfo;
import com.cydabex.luping.mode_common.eventbus.RefreshHomeHeadEvent;
import com.cydabex.luping.mode_common.eventbus.RefreshUserInfoEntity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DialogUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.StickyNestedScrollView;
import com.cydabex.luping.mode_shortvideo.activity.TCVideoListActivity;
import com.cydabex.luping.tencent_im.login.UserInfo;
import com.cydabex.luping.tencent_im.utils.DemoLog;
import com.cydabex.luping.tencent_live.livecircle.eventbus.LiveCircleNewsEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 Fragment
 */
public class NewHomeFragment extends BaseLazyFragment {
    //新首页Fragment
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.tv_change_role)
    TextView tvChangeRole;
    @BindView(R.id.rc_menu)
    RecyclerView rcMenu;
    @BindView(R.id.layout_sub_title_quyu)
    RelativeLayout layout_sub_title_quyu;
    @BindView(R.id.layout_sub_title_gongzhong)
    RelativeLayout layout_sub_title_gongzhong;
    @BindView(R.id.layout_sub_title_gongling)
    RelativeLayout layout_sub_title_gongling;
    @BindView(R.id.layout_sub_title_authentication)
    RelativeLayout layout_sub_title_authentication;
    @BindView(R.id.imgbtn_find_worker_quyu)
    ImageView imgbtn_find_worker_quyu;
    @BindView(R.id.imgbtn_find_worker_gongzhong)
    ImageView imgbtn_find_worker_gongzhong;
    @BindView(R.id.imgbtn_find_worker_gongling)
    ImageView imgbtn_find_worker_gongling;
    @BindView(R.id.imgbtn_find_worker_authentication)
    ImageView imgbtn_find_worker_authentication;
    @BindView(R.id.tv_find_worker_quyu)
    TextView tv_find_worker_quyu;
    @BindView(R.id.tv_find_worker_gongzhong)
    TextView tv_find_worker_gongzhong;
    @BindView(R.id.tv_find_worker_gongling)
    TextView tv_find_worker_gongling;
    @BindView(R.id.tv_find_worker_authentication)
    TextView tv_find_worker_authentication;
    @BindView(R.id.rl_find_worker_list)
    RecyclerView rl_find_worker_list;
    /**
     * Header holding the worker-list filters; it is made visible only in the non-role-1 branch of
     * InitView.
     */
    @BindView(R.id.inc_findworker)
    LinearLayout inc_findworker;
    /**
     * Pull-to-refresh container around both lists. Its refresh is finished by the refresh listener
     * and again by both InitData callbacks.
     */
    @BindView(R.id.refresh_list)
    SmartRefreshLayout mRefreshList;
    /**
     * A single empty-state view is shared by both lists; showViews and showViews_work each toggle
     * it against their own RecyclerView.
     */
    @BindView(R.id.empty_rl)
    RelativeLayout mEmptyRl;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;
    /**
     * Sticky scroll view. Its scroll listener is installed only by initWorkerData and drives the
     * post button and the to-top icon; the iv_totop click scrolls it back up.
     */
    @BindView(R.id.nest_scroll)
    StickyNestedScrollView nest_scroll;
    /**
     * 添加右下角悬浮按钮，点击弹出添加工作框
     * layout_input_send_work  添加工作布局
     */
    @BindView(R.id.layout_input_send_work)
    LinearLayout layout_input_send_work;

    /**
     * To-top icon. It is shown once the scroll offset passes 100 and hidden again below 100, so it
     * changes only for users who get the worker list.
     */
    @BindView(R.id.iv_totop)
    ImageView iv_totop;

    @BindView(R.id.layout_sub_title_quyu_work)
    RelativeLayout layout_sub_title_quyu_work;
    @BindView(R.id.layout_sub_title_gongzhong_work)
    RelativeLayout layout_sub_title_gongzhong_work;
    @BindView(R.id.layout_sub_title_gongling_work)
    RelativeLayout layout_sub_title_gongling_work;
    @BindView(R.id.layout_sub_title_settlement_work)
    RelativeLayout layout_sub_title_settlement_work;
    /**
     * Header holding the job-list filters; it is made visible only when the role number is 1.
     */
    @BindView(R.id.inc_findwork)
    LinearLayout inc_findwork;
    /**
     * Job list. The field name carries a _work suffix, but it is bound to the rl_find_work_list
     * id.
     */
    @BindView(R.id.rl_find_work_list)
    RecyclerView rl_find_work_list_work;
    @BindView(R.id.tv_find_work_quyu_work)
    TextView tv_find_work_quyu_work;
    @BindView(R.id.tv_find_work_gongzhong_work)
    TextView tv_find_work_gongzhong_work;
    @BindView(R.id.tv_find_work_gongling_work)
    TextView tv_find_work_gongling_work;
    @BindView(R.id.tv_find_work_settlement_work)
    TextView tv_find_work_settlement_work;
    @BindView(R.id.imgbtn_find_work_quyu_work)
    ImageView imgbtn_find_work_quyu_work;
    @BindView(R.id.imgbtn_find_work_gongzhong_work)
    ImageView imgbtn_find_work_gongzhong_work;
    @BindView(R.id.imgbtn_find_work_gongling_work)
    ImageView imgbtn_find_work_gongling_work;
    @BindView(R.id.imgbtn_find_work_settlement_work)
    ImageView imgbtn_find_work_settlement_work;
    /**
     * 红包悬浮入口及其关闭按钮
     */
    @BindView(R.id.rl_redbag)
    public RelativeLayout rl_redbag;
    /**
     * Tapping this hides rl_redbag until the next onCreateView, where showActivitiesButton reads
     * the stored flag again.
     */
    @BindView(R.id.iv_close_redbag)
    public ImageView iv_close_redbag;
    /**
     * Host activity captured in onCreate. Adapters, Glide, popups and activity starts all use it,
     * so it is null until onCreate has run.
     */
    private Context mContext;
    /**
     * Root of the inflated layout; ChatGroupBannerHolder receives it so it can look up its own
     * views.
     */
    private View mView;
    /**
     * Cached user record. Its role number picks the UI branch, the refresh paths and the chat room
     * types. It is reloaded by two events and before posting a job.
     */
    private UserInfoEntity mUserInfo;             // 用户信息
    private String TAG = "NewHomeFragment";

    /*
    工人端数据
     */
    private WorkerListAdapter mWorkerListAdapter;  // 工人列表适配器
    /**
     * Worker rows for the non-role-1 branch. Refresh and each filter change assign a new list
     * instead of clearing this one, and the reference check in getWorkerInfo relies on that.
     */
    private List<Object> mWorkList = new ArrayList<>();           // 工友数据
    /**
     * Scroll offset at the last show or hide decision. It moves only when the offset has changed
     * by more than 100 from it or reaches 0, so small scrolls add up against a fixed anchor.
     */
    private int mScrollY = 0;
    /**
     * Whether the post button was last animated in. It stops the listener from restarting the same
     * animation on every scroll event.
     */
    private boolean visible = true;
    /**
     * Whether iv_totop is currently shown. It keeps setVisibility from being called on every
     * scroll event.
     */
    private boolean toTopVisible = false;
    /**
     * A new popup instance is made on every header tap; the fields only keep the latest one.
     */
    private WorkerAuthenticationFilterPop mWorkerAuthenticationFilterPop;
    private WorkTypeFilterPop mWorkTypeFilterPop;
    private WorkYearsFilterPop mWorkYearsFilterPop;
    private HomeAreaFilterPop mHomeAreaFilterPop;
    // 筛选项参数
    private String mHopeAreaSortCode = "";              // 区域（默认全部）
    /**
     * Empty means no work-age filter; otherwise it holds the chosen option's display name, which
     * is sent as workAge.
     */
    private String mWorkAge = "";                       // 工龄
    private int mCert = -1;                             // 认证（-1：不限，1：已认证，2：未认证）
    private int mTypeWorkNo = -1;                       // 工种（-1不限）


    /*
    工作端数据
     */
    private List<Object> mObjectList_work = new ArrayList<>();     //工作数据
    /**
     * Adapter for the job list. Its list mixes WorkEntity rows with ad objects inserted by
     * mHandler.
     */
    private WorkListAdapter mWorkListAdapter_work;                 //工作适配器
    private HomeAreaFilterPop mHomeAreaFilterPop_work;
    private HomeWorkTypeFilterPop mHomeWorkTypeFilterPop_work;
    private WorkYearsFilterPop mWorkYearsFilterPop_work;
    private WorkSettlementFilterPop mWorkSettlementFilterPop_work;
    /**
     * Built fresh by every getWorkInfo call. The item click passes it to the detail screen, so
     * that screen sees the filters of the latest job request.
     */
    private Map<String, Object> mParameter_work;
    // 筛选项参数(默认全部)
    private int mPageIndex = 1;                         // 当前页码
    /**
     * Empty means no area filter; otherwise it is sent as areaSortCode.
     */
    private String mHopeAreaSortCode_work = "";         // 区域编号
    private String mWorkAge_work = "";                  // 工龄
    /**
     * Besides -1, the value -2 means "my own work types" and switches getWorkInfo to the
     * multi-type request.
     */
    private int mTypeWorkNo_work = -1;                  // 工种（-1不限）
    /**
     * -1 leaves settleType out of the request; any other value is sent as it stands.
     */
    private int mSettleType_work = -1;                  // 结算方式
    /**
     * Index at which mHandler places the next ad. It starts at 10 and grows by 10 for every slot
     * visited. Refresh and each job filter reset it together with the list.
     */
    private int mStep_work = 10;

    /**
     * True while a job request is in flight. While it is set, pull-to-refresh skips its reset and
     * load-more skips its request. Only getWorkInfo sets it, so it stays false on the worker side.
     */
    private boolean isLoadMore = false;
    // 加载信息：每隔10条插入一条广告
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The bound is read again after each insert, so inserted ads count toward later
            // positions. Example: step 10 and 20 jobs: an ad goes in at 10 (size 21), then at 20
            // (size 22), and the loop stops at 30 with step 30. After a second page of 20 (size
            // 42), ads go in at 30 and 40. With no ads loaded, the step still advances, so those
            // slots stay empty.
            for (int i = mStep_work; i < mObjectList_work.size(); i += 10) {
                mStep_work += 10;
                if (AppConfig.mTTAd.size() > 0) {
                    // Picks uniformly from the loaded ads, so one ad object can be placed at
                    // several positions. Each pick replaces that ad's interaction listener.
                    Random random = new Random();
                    int index = random.nextInt(AppConfig.mTTAd.size());            //随机选取一条广告
                    TTNativeExpressAd ttadList = AppConfig.mTTAd.get(index);
                    ttadList.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.e(TAG, "广告被点击");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Log.e(TAG, "广告展示");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.e(TAG, msg + " code:" + code);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            //返回view的宽高 单位 dp
                            Log.e(TAG, "渲染成功");
                            // An express ad learns its size only after rendering, so the whole
                            // list is refreshed to lay its row out.
                            mWorkListAdapter_work.notifyDataSetChanged();
                        }
                    });
                    mObjectList_work.add(i, ttadList);
                }
            }
            // The adapter gets the current list object, which may be a new instance after a
            // refresh or filter change. After that, loading is allowed again.
            mWorkListAdapter_work.updatalist(mObjectList_work);
            mWorkListAdapter_work.notifyDataSetChanged();
            isLoadMore = false;
        }
    };

    /**
     * 群聊
     */
    private List<ChatGroupEntity> mChatGroupList = new ArrayList<>();

    /**
     * Created in InitView. Pull-to-refresh asks it to reload, and onHiddenChanged stops and
     * restarts its banner.
     */
    private ChatGroupBannerHolder mChatGroupBannerHolder;
    /**
     * Menu entries in fixed positions; the three unread setters write into them by index.
     */
    private List<MenuEntity> mMenuList = new ArrayList<>();
    private MenuListAdapter mMenuListAdapter;
    /**
     * 获取V2.0接口中的筛选参数
     */
    private int mHomeTypeWorkNo = -1;   //V2.0接口工作类型，默认-1不限
    /**
     * -1 or 0 makes InitData ask for room types 1 and 2 when the role number is not 1; any other
     * value is sent alone.
     */
    private int mRoleNo = -1;           //V2.0接口角色编号
    /**
     * Page of the chat-group request. Refresh resets it to 1, and InitData clears the stored
     * groups only on page 1.
     */
    private int pageIndex = 1;          //分页索引

    /**
     * EventBus registration here pairs with the unregister in onDestroy; the subscriber methods
     * below receive nothing outside that window.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getActivity();
        //如果开启eventbus的话 ，要注册，将事件放在订阅者，
        // 并且是事件在哪个线程运行，该页面就在哪个线程订阅（mainthread为主线程）
        // 。最后，该页面最后一定要解除事件订阅。
        EventBus.getDefault().register(this);
    }

    /**
     * fragment的view绑定
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before InitView because InitView writes to them at once. isIMLogin comes
        // after InitView because the chat-group request and reLoginIM read the mUserInfo that
        // InitView loads.
        mView = inflater.inflate(R.layout.fragment_mode1_newhome, container, false);
        ButterKnife.bind(this, mView);
        InitView();
        isIMLogin();
        showActivitiesButton();
        return mView;
    }


    /**
     * 从通知栏点击进入快速刷新用户信息，MainActinity中使用
     *
     * @param refreshUserInfoEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserEventBus(RefreshUserInfoEntity refreshUserInfoEntity) {
        // Only the cached record is replaced. The role label, the lists and the avatar keep their
        // earlier state until another event or a new view redraws them.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
    }

    /**
     * 是否登陆IM
     */
    private void isIMLogin() {
        // If IM is already logged in, groups are fetched at once; otherwise the fetch waits until
        // reLoginIM succeeds.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            InitData();
        } else {
            reLoginIM();
        }
    }

    /**
     * 是否显示红包按钮
     */
    private void showActivitiesButton() {
        // Reads the cached base-info record on every view creation, so the red-bag entry follows
        // the stored flag each time the view is built.
        boolean showFloatActivity = PreferencesUtil.getObject(BaseInfoReqEntity.class).isShowFloatActivity();
        if (showFloatActivity) {
            rl_redbag.setVisibility(View.VISIBLE);
        } else {
            rl_redbag.setVisibility(View.GONE);
        }
    }

    /**
     * login IM
     */

    private void reLoginIM() {
        // The IM signature comes from preferences and the account from mUserInfo, so this needs
        // InitView to have loaded the user record first.
        String im_sign = PreferencesUtil.getStringPreference("im_sign");
        UserInfo.getInstance().setUserSig(im_sign);
        TUIKit.login(mUserInfo.getUserAccount(), im_sign, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // The error callback can arrive after the fragment has left its activity; in that
                // case no toast is shown. Otherwise the toast is posted to the UI thread.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShort("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                    }
                });
            }

            // Only a successful login marks auto-login and goes on to fetch and join chat groups;
            // a failure leaves the group list unfetched.
            @Override
            public void onSuccess(Object data) {
                // 设置自动登录状态
                UserInfo.getInstance().setAutoLogin(true);
                // 加入的默认群组
                InitData();
            }
        });
    }

    /**
     * 显示群组未读消息
     */
    public void showGroupNoRead() {
        // Counts above 99 are shown as "99"; for example, 150 gives "99" and 7 gives "7". The
        // guard skips the update while the menu has not been built yet.
        String unRead;
        if (AppConfig.mGroupNoReadNum > 99) {
            unRead = "99";
        } else {
            unRead = AppConfig.mGroupNoReadNum + "";
        }
        if (mMenuList.size() == 0) {
            return;
        }
        mMenuList.get(0).setUnReadNum(unRead);
        mMenuListAdapter.notifyDataSetChanged();
    }

    /**
     * 显示滑动短视频未读帖子
     */
    private void ShowShortNews() {
        // Same cap and guard as showGroupNoRead, applied to the short-video count.
        String unRead;
        if (AppConfig.mLiveNoReadNews > 99) {
            unRead = "99";
        } else {
            unRead = AppConfig.mLiveNoReadNews + "";
        }
        if (mMenuList.size() == 0) {
            return;
        }
        // The short-video count is written to the short-video entry, entry 4.
        mMenuList.get(4).setUnReadNum(unRead);
        mMenuListAdapter.notifyDataSetChanged();
    }

    /**
     * 显示滑动短视频未读消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCircleNewsEvent(LiveCircleNewsEvent event) {
        // Only events that report isOk update the badge.
        if (event.isOk()) {
            ShowShortNews();
        }
    }

    /**
     * 显示工友圈未读消息
     */
    private void ShowNews() {
        // Same cap and guard, written to entry 2, the worker circle entry.
        String unRead;
        if (AppConfig.mNoReadNews > 99) {
            unRead = "99";
        } else {
            unRead = AppConfig.mNoReadNews + "";
        }
        if (mMenuList.size() == 0) {
            return;
        }
        mMenuList.get(2).setUnReadNum(unRead);
        mMenuListAdapter.notifyDataSetChanged();
    }

    /**
     * 显示工友圈未读消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCircleNewsEvent(CircleNewsEvent event) {
        if (event.isOk()) {
            ShowNews();
        }
    }


    /**
     * 初始化控件
     */
    private void InitView() {
        // Everything below depends on this record, including the role branch and the menu label;
        // the record is read from preferences each time the view is built.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        RequestOptions options = new RequestOptions();
        // Only the result of bitmapTransform is kept: a circular crop with the default head icon
        // as placeholder.
        options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_head_icon);
        // The stored picture value is a path appended to a fixed URL prefix.
        Glide.with(mContext)
                .load(URLConstant.QINIU_PUBLIC_URL + mUserInfo.getHeadPicture())
                .apply(options)
                .into(ivHead);
        // Role number 1 gets the job list and no post button. Every other role gets the worker
        // list and the post button, but only role 2 is later refreshed or paged.
        if (mUserInfo.getRoleNo() == 1) {
            tvRoleName.setText("我是工人");
            rl_find_work_list_work.setVisibility(View.VISIBLE);
            inc_findwork.setVisibility(View.VISIBLE);
            layout_input_send_work.setVisibility(View.GONE);
            // The adapter has to exist before the first request, because the reply handler
            // notifies it.
            initWorkData();
            getWorkInfo();
        } else {
            tvRoleName.setText("我是班组长");
            rl_find_worker_list.setVisibility(View.VISIBLE);
            inc_findworker.setVisibility(View.VISIBLE);
            layout_input_send_work.setVisibility(View.VISIBLE);
            // The post button is animated in from the start, matching the initial value of
            // visible.
            showFABAnimation(layout_input_send_work);
            initWorkerData();
            getWorkerInfo();
        }

        /**
         * 添加Banner
         */
        mChatGroupBannerHolder = new ChatGroupBannerHolder(mContext, mView);

        MenuEntity menuEntity_1 = new MenuEntity();
        menuEntity_1.setName("我的群聊");
        menuEntity_1.setUnReadNum("0");
        menuEntity_1.setUrl(R.mipmap.home_chat);

        // Only the label of entry 1 depends on the role; its click opens the same screen either
        // way.
        String name2 = mUserInfo.getRoleNo() == 1 ? "找工作" : "找工人";
        MenuEntity menuEntity_2 = new MenuEntity();
        menuEntity_2.setName(name2);
        menuEntity_2.setUnReadNum("0");
        menuEntity_2.setUrl(R.mipmap.home_work);

        MenuEntity menuEntity_4 = new MenuEntity();
        menuEntity_4.setName("工友圈");
        menuEntity_4.setUnReadNum("0");
        menuEntity_4.setUrl(R.mipmap.home_circle);

        MenuEntity menuEntity_3 = new MenuEntity();
        menuEntity_3.setName("活动");
        // Activities and short videos start with an empty badge string rather than "0".
        menuEntity_3.setUnReadNum("");
        menuEntity_3.setUrl(R.mipmap.home_active);

        // Order matters: the click switch below and the unread setters address entries by
        // position. The positions are 0 group chat, 1 find work or find worker, 2 worker circle, 3
        // activities, 4 short videos.
        mMenuList.clear();
        mMenuList.add(menuEntity_1);
        mMenuList.add(menuEntity_2);
        mMenuList.add(menuEntity_4);
        mMenuList.add(menuEntity_3);
        MenuEntity menuEntity_5 = new MenuEntity();
        menuEntity_5.setName("短视频");
        menuEntity_5.setUnReadNum("");
        menuEntity_5.setUrl(R.mipmap.home_video);
        mMenuList.add(menuEntity_5);

        mMenuListAdapter = new MenuListAdapter(mContext, mMenuList);
        // Four columns: the first four entries sit on one row, the fifth starts the next.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rcMenu.setLayoutManager(manager);
        rcMenu.setAdapter(mMenuListAdapter);
        mMenuListAdapter.setOnItemClickListener(new MenuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MenuEntity menuEntity, int position) {
                switch (position) {
                    case 0:
                        startToGroup();
                        break;
                    case 1:
                        startFindWork();
                        break;
                    case 2:
                        startToCircle();
                        break;
                    case 3:
                        /**
                         * 当点击按钮时，跳转到活动界面
                         */
                        startToTG();
                        break;
                    case 4:
                        startToShortMovie();
                        break;
                }
            }
        });
        // Load-more is enabled for both branches; which request runs depends on the role number.
        mRefreshList.setEnableLoadMore(true);
        mRefreshList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /*
                刷新banner和群聊跳转信息
                */
                pageIndex = 1;
                // The banner reloads on every refresh, even when the list reset below is skipped.
                mChatGroupBannerHolder.InitData();

                // While a job request is in flight, the list is not reset, and the refresh
                // indicator is closed without new data.
                if (!isLoadMore) {
                    // The page index is shared by both lists; only one of them is active for a
                    // given role.
                    mPageIndex = 1;
                    /*
                     *  工人端刷新信息
                     */
                    if (mUserInfo.getRoleNo() == 1) {
                        mStep_work = 10;
                        // A new list instance makes any reply still pending for the old list fail
                        // its reference check and be dropped.
                        mObjectList_work = new ArrayList<>();
                        getWorkInfo();
                    } else if (mUserInfo.getRoleNo() == 2) {
                        mWorkList = new ArrayList<>();
                        getWorkerInfo();
                    }
                }
                // The indicator closes immediately rather than when data arrives.
                refreshLayout.finishRefresh();
            }
        });
        mRefreshList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the current mPageIndex, which each successful reply has
                // already moved to the next page.
                if (!isLoadMore) {
                    if (mUserInfo.getRoleNo() == 1) {
                        getWorkInfo();
                    } else if (mUserInfo.getRoleNo() == 2) {
                        getWorkerInfo();
                    }
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 更新头像
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpUserEventBus(UpUserEvent event) {
        // The record is reloaded from MultipartPreferUtil. The avatar is redrawn only for status 1
        // with a non-blank picture, so other statuses just refresh the cached record.
        mUserInfo = MultipartPreferUtil.getUserInfo();
        if (event.getUpdateStaus() == 1 && StringUtils.isNotBlank(mUserInfo.getHeadPicture())) {
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_head_icon);
            Glide.with(mContext)
                    .load(URLConstant.QINIU_PUBLIC_URL + mUserInfo.getHeadPicture())
                    .apply(options)
                    .into(ivHead);
        }
    }

    /*
    工人端处理
     */

    /**
     * 获取工人数据
     * 工人端请求工人数据（使用筛选项）
     */
    private void getWorkerInfo() {
        // Filters still at their defaults are left out of the request map, so the server gets only
        // the keys the user chose.
        Map<String, Object> map = new HashMap<>();
        if (!"".equals(mHopeAreaSortCode)) {
            map.put("hopeAreaSortCode", mHopeAreaSortCode);
        }
        if (mTypeWorkNo != -1) {
            map.put("typeWorkNo", mTypeWorkNo);
        }
        if (!"".equals(mWorkAge)) {
            map.put("workAge", mWorkAge);
        }

        // Status 1 sends isCert true and 2 sends false; -1 or any other value sends no isCert key.
        if (mCert != -1) {
            if (mCert == 1) {
                map.put("isCert", true);
            } else if (mCert == 2) {
                map.put("isCert", false);
            }
        }
        // Pages of 20 rows starting at mPageIndex.
        PageEntity pageEntity = new PageEntity(mPageIndex, 20, 0);
        map.put("pageInfo", pageEntity);
        // Captures the list this request belongs to; the reply is applied only if that list is
        // still the current one.
        final List<Object> requestList = mWorkList;
        FindWorkerSubscribe.getGetWorker(new EncodeJsonBean<>(map), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                if (requestList != mWorkList) {
                    return;
                }
                List<WorkerEntity> workerList = JSONUtils.fromJsonList(result, WorkerEntity.class);
                // An empty page gives a "no more data" toast only past page 1, so an empty first
                // page shows just the empty state.
                if (workerList.size() > 0) {
                    mWorkList.addAll(workerList);
                } else {
                    if (mPageIndex != 1) {
                        ToastUtil.toastShort("没有更多数据");
                    }
                }
                // Whatever the page, an empty list shows the empty state and a non-empty one shows
                // the list.
                if (mPageIndex == 1 && mWorkList.size() == 0) {
                    showViews(false);
                } else if (mWorkList.size() == 0) {
                    showViews(false);
                } else {
                    showViews(true);
                }
                mWorkerListAdapter.updatalist(mWorkList);
                mWorkerListAdapter.notifyDataSetChanged();
                // The page moves on after every successful reply, even an empty one. Failures
                // leave it unchanged, so the next load-more asks for the same page.
                mPageIndex++;
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Failure shows the server message without a stale-list check.
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    /**
     * 初始化工人列表数据
     */
    private void initWorkerData() {
        // The adapter starts with the current list instance; later replies hand it the newer
        // instance through updatalist.
        mWorkerListAdapter = new WorkerListAdapter(mContext, mWorkList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_find_worker_list.setLayoutManager(linearLayoutManager);
        rl_find_worker_list.setAdapter(mWorkerListAdapter);
        /**
         * 滑动监听：滑动距离较大时隐藏/显示发布按钮，并控制回到顶部按钮的显示
         */
        nest_scroll.setOnScrollChangedListener(new StickyNestedScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int x, int y, int oldX, int oldY) {
                /**
                 * y-mScrollY :滑动距离
                 */
                if (y - mScrollY > 100) {
                    if (visible) {
                        hideFABAnimation(layout_input_send_work);
                        visible = !visible;
                    }
                    mScrollY = y;
                } else if (mScrollY - y > 100) {
                    if (!visible) {
                        showFABAnimation(layout_input_send_work);
                        visible = !visible;
                    }
                    mScrollY = y;
                } else if (y == 0) {
                    if (!visible) {
                        showFABAnimation(layout_input_send_work);
                        visible = !visible;
                    }
                    mScrollY = y;
                }

                // An offset of exactly 100 changes nothing, so the icon keeps its current state.
                if (y > 100 && !toTopVisible) {
                    toTopVisible = true;
                    iv_totop.setVisibility(View.VISIBLE);
                } else if (y < 100 && toTopVisible) {
                    toTopVisible = false;
                    iv_totop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 工作端处理
     */

    //获取工作
    private void getWorkInfo() {
        // Set before building the request so that pull-to-refresh and load-more stay idle until
        // the reply is handled.
        isLoadMore = true;
        mParameter_work = new HashMap<>();
        if (!"".equals(mHopeAreaSortCode_work)) {
            //区域编号
            mParameter_work.put("areaSortCode", mHopeAreaSortCode_work);
        }
        if (mTypeWorkNo_work != -1) {
            // -2 sends the group numbers of the user's own worker types as parentTypeWorkNos. If
            // the user has none, no type key is sent, but the multi-type endpoint is still used.
            if (mTypeWorkNo_work == -2) {
                List<Integer> workindex = new ArrayList<>();
                // Worker types come from MultipartPreferUtil rather than the cached mUserInfo.
                List<UserInfoEntity.WorkerInfoBean.WorkerTypesBean> workerTypes = MultipartPreferUtil.getUserInfo().getWorkerInfo().getWorkerTypes();
                if (workerTypes.size() > 0) {
                    for (int index = 0;index<workerTypes.size();index++)
                        workindex.add(workerTypes.get(index).getTypeWorkGroupNo());
                    mParameter_work.put("parentTypeWorkNos",workindex);
                }
            }else{
                // 工种编号
                mParameter_work.put("typeWorkNo", mTypeWorkNo_work);
            }
        }
        if (!"".equals(mWorkAge_work)) {
            // 工龄
            mParameter_work.put("workAgeRange", mWorkAge_work);
        }

        if (mSettleType_work != -1) {
            //结算方式
            mParameter_work.put("settleType", mSettleType_work);
        }

        // Same paging as the worker side: 20 rows starting at mPageIndex.
        PageEntity pageEntity = new PageEntity(mPageIndex, 20, 0);
        mParameter_work.put("pageInfo", pageEntity);
        EncodeJsonBean encodeJsonBean = new EncodeJsonBean<>(mParameter_work);
        final List<Object> requestList = mObjectList_work;
        // The -2 choice goes to the multi-type endpoint; every other value goes to the regular job
        // list.
        if (mTypeWorkNo_work == -2){
            FindWorkSubscribe.GetListByMultiWokrType(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    // A stale reply returns without clearing isLoadMore; the newer request that
                    // replaced the list clears it when its own reply arrives.
                    if (requestList != mObjectList_work) {
                        return;
                    }
                    handleData(result);
                    // Loading is allowed again as soon as the page is appended; the ad splice
                    // posted by handleData still follows.
                    isLoadMore = false;
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {
                    if (requestList != mObjectList_work) {
                        return;
                    }
                    ToastUtil.toastShort(errorMsg);
                    isLoadMore = false;
                }
            }));
        }else{
            FindWorkSubscribe.getWorkList(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    if (requestList != mObjectList_work) {
                        return;
                    }
                    handleData(result);
                    isLoadMore = false;
                }

                @Override
                public void onFault(int code, String msg) {
                    if (requestList != mObjectList_work) {
                        return;
                    }
                    ToastUtil.toastShort(msg);
                    isLoadMore = false;
                }
            }));
        }
    }

    /**
     * 数据处理
     * 从网络请求返回的数据
     */
    private void handleData(String result){
        // New rows are appended and a message is posted so mHandler splices ads and refreshes the
        // adapter. An empty page posts nothing, so the adapter is not refreshed for it.
        List<WorkEntity> workEntityList = JSONUtils.fromJsonList(result, WorkEntity.class);
        if (workEntityList.size() > 0) {
            mObjectList_work.addAll(workEntityList);
            Message message = new Message();
            mHandler.sendMessage(message);
        } else {
            if (mPageIndex != 1) {
                ToastUtil.toastShort("没有更多数据");
            }
        }
        // An empty list shows the empty state whatever the page; otherwise the job list is shown.
        if (mPageIndex == 1 && mObjectList_work.size() == 0) {
            showViews_work(false);
        } else if (mObjectList_work.size() == 0) {
            showViews_work(false);
        } else {
            showViews_work(true);
        }
        // As on the worker side, the page moves on after each successful reply, empty or not.
        mPageIndex++;
    }

    /**
     * Toggles the shared empty view against the job list only.
     */
    private void showViews_work(boolean show) {
        if (show) {
            mEmptyRl.setVisibility(View.GONE);
            rl_find_work_list_work.setVisibility(View.VISIBLE);
        } else {
            mEmptyRl.setVisibility(View.VISIBLE);
            rl_find_work_list_work.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化工作端首页面片
     */
    private void initWorkData() {
        // The adapter starts with the current list instance; mHandler hands it newer instances
        // after a refresh or filter change.
        mWorkListAdapter_work = new WorkListAdapter(mContext, mObjectList_work);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_find_work_list_work.setLayoutManager(linearLayoutManager);
        rl_find_work_list_work.setAdapter(mWorkListAdapter_work);
        mWorkListAdapter_work.setOnItemClickListener(new WorkListAdapter.OnItemClickListener() {
            @Override
            public void onClick(WorkEntity workEntity) {
                Intent intent = new Intent(mContext, WorkDetailactivity.class);
                // The detail screen gets type 1, the offer number and the filter map of the latest
                // job request, cast to Serializable.
                intent.putExtra("workDetailType", 1);
                intent.putExtra("workDetailId", workEntity.getOfferSysNo());
                intent.putExtra("parameter", (Serializable) mParameter_work);
                mContext.startActivity(intent);
            }
        });
        // Starts with the type filter unset and its header showing the "unlimited" string
        // resource.
        mTypeWorkNo_work = -1;
        tv_find_work_gongzhong_work.setText(mContext.getString(R.string.string_buxian));
    }

    /**
     * 跳转到活动列表界面
     */
    private void startToTG() {
        Intent intent = new Intent(mContext, ActivitiesListActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到工友圈
     */
    private void startToCircle() {
        // Unregistered users get the registration dialog instead of the worker circle.
        if (!mUserInfo.isIsRegist()) {
            DialogUtils.initRegistDialog(getActivity(), mUserInfo);
        } else {
            Intent intent = new Intent(mContext, WorkerCircleActivity.class);
            intent.putExtra("circle_type", 1);
            startActivity(intent);
        }
    }

    /**
     * 跳转到找工作列表界面
     */
    private void startFindWork() {
        // Entry 1 opens this screen for either role; only the menu label differs.
        Intent intent = new Intent(getActivity(), FindWorkListActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到滑动短视频
     */
    private void startToShortMovie() {
        Intent intent = new Intent(getActivity(), TCVideoListActivity.class);
        startActivity(intent);
    }

    /**
     * 直接跳转到IM聊天界面
     */
    private void startToGroup() {
        Intent intent = new Intent(getActivity(), GroupChatActivity.class);
        startActivity(intent);
    }


    /**
     * 获取系统群聊信息
     * type:系统群
     */
    public void InitData() {
        /**
         * V2.0版本接口
         */
        ChatGroupV2ReqEntity chatGroupV2ReqEntity = new ChatGroupV2ReqEntity();

        // A fixed area sort code is sent with every chat-group request.
        chatGroupV2ReqEntity.setAreaSortCode("51");
        ArrayList<Integer> integers = new ArrayList<>();
        /**
         * 当前角色为工人时只检索类型1的群；
         * 否则按mRoleNo检索，未指定角色时检索类型1和类型2的群
         */
        if (mUserInfo.getRoleNo() == 1) {
            // Role 1 asks only for room type 1.
            integers.add(1);
        } else {
            if (mRoleNo == -1 || mRoleNo == 0) {
                integers.add(1);
                integers.add(2);
            } else {
                integers.add(mRoleNo);
            }
        }
        chatGroupV2ReqEntity.setRoomType(integers);

        // Chat groups are requested 50 per page at pageIndex.
        PageInfo pageInfo = new PageInfo(pageIndex, 50, 0);
        EncodeJsonPagesBean<ChatGroupV2ReqEntity> chatGroupReqEncodeJsonPagesBean = new EncodeJsonPagesBean<>(chatGroupV2ReqEntity);
        chatGroupReqEncodeJsonPagesBean.setPageInfo(pageInfo);

        HomeSubscribe.GetChatRoomV2(chatGroupReqEncodeJsonPagesBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Page 1 replaces the stored groups; any later page would be appended.
                if (pageIndex == 1) {
                    mChatGroupList.clear();
                }
                ArrayList<ChatGroupEntity> resonseChatGrouList = JSONUtils.fromJsonList(result, ChatGroupEntity.class);
                if (resonseChatGrouList != null && resonseChatGrouList.size() > 0) {
                    mChatGroupList.addAll(resonseChatGrouList);
                    // Only the groups from this reply are considered for joining.
                    joinChatGroup(resonseChatGrouList);
                }
                // Closes the refresh indicator on success and on failure.
                mRefreshList.finishRefresh();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
                mRefreshList.finishRefresh();
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 进入群聊
     *
     * @param resonseChatGrouList
     */
    private void joinChatGroup(ArrayList<ChatGroupEntity> resonseChatGrouList) {
        // Joins only the first group with more than 20 free places. Example: max 500 with 470
        // online leaves 30, so that group is joined and the loop ends; 500 with 490 online leaves
        // 10 and is skipped. If no group qualifies, nothing is joined.
        for (int i = 0; i < resonseChatGrouList.size(); i++) {
            ChatGroupEntity chatGroupEntity = resonseChatGrouList.get(i);
            if ((chatGroupEntity.getMaxCount() - chatGroupEntity.getOnlineCount()) > 20) {
                startIMmanyFragment(chatGroupEntity);
                break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The banner runs only while the fragment is shown.
        if (hidden) {
            mChatGroupBannerHolder.stopBanner();
        } else {
            mChatGroupBannerHolder.startBanner();
            // Role 2 brings the post button back and resets visible, so the scroll logic agrees
            // with what is on screen.
            if (mUserInfo.getRoleNo() == 2) {
                this.ShowFAB();
            }
        }
    }

    /**
     * 是否可以加入聊天组
     *
     * @param chatGroupEntity
     */
    private void startIMmanyFragment(ChatGroupEntity chatGroupEntity) {
        // The loading indicator is hidden in both callbacks before anything else.
        showLoading();
        final String groupId = chatGroupEntity.getTencentGroupNo();
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                hideLoading();
                DemoLog.i("TAG", "addGroup success");
                inGroup(chatGroupEntity);

            }

            @Override
            public void onError(int code, String desc) {
                hideLoading();
                // Error 6014 shows a toast asking the user to log in again; other errors are only
                // logged.
                if (code == 6014) {
                    ToastUtil.toastShort("聊天服务器连接失败，请退出重新登录！");
                }
                DemoLog.e("TAG", "addGroup err code = " + code + ", desc = " + desc);
                // 已在群中时直接进入群聊
                if (code == 10013) {
                    inGroup(chatGroupEntity);
                }
            }
        });
    }

    /**
     * 角色筛选之后进群
     *
     * @param chatGroupEntity
     */
    private void inGroup(ChatGroupEntity chatGroupEntity) {
        // Records the joined group in application-wide state and builds the ChatInfo that
        // LuShangApplication keeps for it.
        LuShangApplication.JOINED_GROUP_NAME = chatGroupEntity.getTencentGroupNo();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId(chatGroupEntity.getTencentGroupNo());
        chatInfo.setChatName(chatGroupEntity.getRoomName());
        LuShangApplication.setChatGroupInfo(chatInfo);
    }


    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in onCreate.
        super.onDestroy();
        //页面销毁时一定要解除事件订阅
        EventBus.getDefault().unregister(this);
        // The ads come from the shared AppConfig list, so their listeners, which reach this
        // fragment's adapter, are cleared when the fragment is destroyed.
        for (Object item : mObjectList_work) {
            if (item instanceof TTNativeExpressAd) {
                ((TTNativeExpressAd) item).setExpressInteractionListener((TTNativeExpressAd.ExpressAdInteractionListener) null);
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * 控件的点击事件回调
     *
     * @param view 点击控件
     */
    @OnClick({R.id.tv_change_role,
            R.id.layout_sub_title_quyu, R.id.layout_sub_title_gongzhong, R.id.layout_sub_title_gongling,
            R.id.layout_sub_title_authentication, R.id.layout_input_send_work, R.id.iv_totop,
            R.id.layout_sub_title_quyu_work, R.id.layout_sub_title_gongzhong_work, R.id.layout_sub_title_gongling_work,
            R.id.layout_sub_title_settlement_work, R.id.rl_redbag,R.id.iv_close_redbag})
    public void onViewClicked(View view) {
        // Role switching needs a registered user; unregistered users get the dialog, and every
        // other click goes on to the switch.
        if (!mUserInfo.isIsRegist() && view.getId() == R.id.tv_change_role) {
            DialogUtils.initRegistDialog(getActivity(), mUserInfo);
            return;
        }
        switch (view.getId()) {
            /**
             * 点击关闭红包图标
             */
            case R.id.iv_close_redbag:
                // Only hides the entry; it reappears when the view is next built if the stored
                // flag is still set.
                rl_redbag.setVisibility(View.GONE);
                break;
            case R.id.rl_redbag:
                Intent intent = new Intent(getActivity(), InviteActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_change_role:   //切换角色
                Intent intent_role = new Intent(mContext, ChangeRoleActivity.class);
                startActivity(intent_role);
                break;
            case R.id.layout_sub_title_authentication: //认证
                // All worker headers go back to the default color first, and the tapped one is
                // highlighted below, so only one header is highlighted at a time.
                ClearWorkerTextColor();
                mWorkerAuthenticationFilterPop = new WorkerAuthenticationFilterPop(mContext);
                mWorkerAuthenticationFilterPop.showAsDropDown(layout_sub_title_authentication);
                mWorkerAuthenticationFilterPop.setWorkerAuthenticationListener(new WorkerAuthenticationFilterPop.WorkerAuthenticationListener() {
                    @Override
                    public void getWorkerAuthenticationCode(WorkerAuthenticationEntity workerAuthenticationEntity) {
                        int status = workerAuthenticationEntity.getStatus();
                        // The chosen status is stored unchanged; getWorkerInfo maps 1 and 2 to
                        // isCert and leaves out anything else.
                        mCert = status;
                        // Each filter change restarts paging on a fresh list, so earlier pages and
                        // pending replies are discarded.
                        mPageIndex = 1;
                        mWorkList = new ArrayList<>();
                        getWorkerInfo();
                        String name = workerAuthenticationEntity.getName();
                        // Choosing "unlimited" puts the header's default title back.
                        if (mContext.getString(R.string.string_buxian).equals(name)) {
                            tv_find_worker_authentication.setText(mContext.getString(R.string.find_work_sub_title5));
                        } else {
                            tv_find_worker_authentication.setText(name);
                        }
                    }
                });
                tv_find_worker_authentication.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_worker_authentication.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_sub_title_gongzhong:   //工种
                ClearWorkerTextColor();
                mWorkTypeFilterPop = new WorkTypeFilterPop(mContext, true, 1, false);
                mWorkTypeFilterPop.showAsDropDown(layout_sub_title_gongzhong);
                mWorkTypeFilterPop.setWorkTypeListener(new WorkTypeFilterPop.WorkTypeListener() {
                    @Override
                    public void getWorkTypeCode(JobTypeEntity itemBean) {
                        // The popup's sentinel sys number maps to -1, which leaves typeWorkNo out
                        // of the request.
                        if (itemBean.getSysNo() == 99999999) {
                            mTypeWorkNo = -1;
                        } else {
                            mTypeWorkNo = itemBean.getSysNo();
                        }
                        mPageIndex = 1;
                        mWorkList = new ArrayList<>();
                        getWorkerInfo();
                        String typeWorkName = itemBean.getTypeWorkName();
                        if (mContext.getString(R.string.string_buxian).equals(typeWorkName)) {
                            tv_find_worker_gongzhong.setText(mContext.getString(R.string.string_buxian));
                        } else {
                            tv_find_worker_gongzhong.setText(typeWorkName);
                        }
                    }
                });
                tv_find_worker_gongzhong.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_worker_gongzhong.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_sub_title_gongling:    //工龄
                ClearWorkerTextColor();
                mWorkYearsFilterPop = new WorkYearsFilterPop(mContext);
                mWorkYearsFilterPop.showAsDropDown(layout_sub_title_gongling);
                mWorkYearsFilterPop.setWorkYearsListener(new WorkYearsFilterPop.WorkYearsListener() {
                    @Override
                    public void getWorkYearsCode(WorkYearsEntity workYearsEntity) {
                        String name = workYearsEntity.getName();
                        // The "不限" choice clears the work-age filter, so the workAge key is
                        // dropped.
                        if (name.equals("不限")) {
                            mWorkAge = "";
                        } else {
                            mWorkAge = name;
                        }
                        if (mContext.getString(R.string.string_buxian).equals(name)) {
                            tv_find_worker_gongling.setText(mContext.getString(R.string.find_work_sub_title3));
                        } else {
                            tv_find_worker_gongling.setText(name);
                        }
                        mPageIndex = 1;
                        mWorkList = new ArrayList<>();
                        getWorkerInfo();
                    }
                });
                tv_find_worker_gongling.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_worker_gongling.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_sub_title_quyu:    //区域
                ClearWorkerTextColor();
                mHomeAreaFilterPop = new HomeAreaFilterPop(mContext, 1);
                mHomeAreaFilterPop.showAsDropDown(layout_sub_title_quyu);
                mHomeAreaFilterPop.setHomeAreaListener(new HomeAreaFilterPop.HomeAreaListener() {
                    @Override
                    public void getHomeAreaEntity(WorkAreaEntity area) {
                        // The sentinel sort code clears the area filter. Any other code filters by
                        // area, and the header shows the name returned by getAreaCityName.
                        String sortCode = area.getSortCode();
                        if (sortCode.equals("99999999")) {
                            mHopeAreaSortCode = "";
                            tv_find_worker_quyu.setText(mContext.getString(R.string.string_buxian));
                        } else {
                            mHopeAreaSortCode = sortCode;
                            tv_find_worker_quyu.setText(StringUtils.getAreaCityName(area.getZoneName()));
                        }
                        mPageIndex = 1;
                        mWorkList = new ArrayList<>();
                        getWorkerInfo();
                    }
                });
                tv_find_worker_quyu.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_worker_quyu.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_input_send_work:
                // The record is reloaded before the check, so a registration done since the view
                // was built is taken into account.
                mUserInfo = MultipartPreferUtil.getUserInfo();
                if (mUserInfo.isIsRegist()) {
                    Intent intent_work = new Intent(mContext, PostRecruitmentActivity.class);
                    mContext.startActivity(intent_work);
                } else {
                    DialogUtils.initRegistDialog(getActivity(), mUserInfo);
                }
                break;
            case R.id.iv_totop:
                // After this scroll, the listener hides the to-top icon once the offset drops
                // below 100.
                nest_scroll.fullScroll(View.FOCUS_UP);
                break;
            case R.id.layout_sub_title_quyu_work://工作端区域
                // Job-side headers are reset the same way as the worker side.
                ClearTextColor();
                mHomeAreaFilterPop_work = new HomeAreaFilterPop(mContext, 1);
                mHomeAreaFilterPop_work.showAsDropDown(layout_sub_title_quyu_work);
                mHomeAreaFilterPop_work.setHomeAreaListener(new HomeAreaFilterPop.HomeAreaListener() {
                    @Override
                    public void getHomeAreaEntity(WorkAreaEntity area) {
                        String sortCode = area.getSortCode();
                        if (sortCode.equals("99999999")) {
                            mHopeAreaSortCode_work = "";
                            tv_find_work_quyu_work.setText(mContext.getString(R.string.string_buxian));
                        } else {
                            mHopeAreaSortCode_work = sortCode;
                            tv_find_work_quyu_work.setText(StringUtils.getAreaCityName(area.getZoneName()));
                        }
                        mPageIndex = 1;
                        // Resetting the step with the new list makes ads start again at index 10.
                        mStep_work = 10;
                        mObjectList_work = new ArrayList<>();
                        getWorkInfo();
                    }
                });
                tv_find_work_quyu_work.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_work_quyu_work.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_sub_title_gongzhong_work: //工作端工种
                ClearTextColor();
                // The job-side type popup reports its choice through the listener below.
                mHomeWorkTypeFilterPop_work = new HomeWorkTypeFilterPop(mContext, 2);
                mHomeWorkTypeFilterPop_work.showAsDropDown(layout_sub_title_gongzhong_work);
                mHomeWorkTypeFilterPop_work.setWorkTypeListener(new HomeWorkTypeFilterPop.WorkTypeListener() {
                    @Override
                    public void getWorkTypeCode(JobTypeEntity itemBean) {
                        mPageIndex = 1;
                        mStep_work = 10;
                        mObjectList_work = new ArrayList<>();

                        String typeWorkName = itemBean.getTypeWorkName();
                        if (mContext.getString(R.string.string_buxian).equals(typeWorkName)) {
                            tv_find_work_gongzhong_work.setText(mContext.getString(R.string.string_buxian));
                        } else {
                            tv_find_work_gongzhong_work.setText(typeWorkName);
                        }
                        // The sentinel 99999999 maps to -1 (no type filter). 99999988 maps to -2,
                        // the multi-type request built from the user's own work types. Any other
                        // sys number is sent as typeWorkNo.
                        if (itemBean.getSysNo() == 99999999){
                            mTypeWorkNo_work = -1;
                        }else if(itemBean.getSysNo() == 99999988){
                            mTypeWorkNo_work = -2;
                        }else{
                            mTypeWorkNo_work = itemBean.getSysNo();
                        }
                        getWorkInfo();
                    }
                });
                tv_find_work_gongzhong_work.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_work_gongzhong_work.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_sub_title_gongling_work: //工作端工龄
                ClearTextColor();
                mWorkYearsFilterPop_work = new WorkYearsFilterPop(mContext);
                mWorkYearsFilterPop_work.showAsDropDown(layout_sub_title_gongling_work);
                mWorkYearsFilterPop_work.setWorkYearsListener(new WorkYearsFilterPop.WorkYearsListener() {
                    @Override
                    public void getWorkYearsCode(WorkYearsEntity workYearsEntity) {
                        String name = workYearsEntity.getName();
                        // Same rule as the worker side: the "不限" choice leaves workAgeRange out of
                        // the job request.
                        if (name.equals("不限")) {
                            mWorkAge_work = "";
                        } else {
                            mWorkAge_work = name;
                        }
                        if (mContext.getString(R.string.string_buxian).equals(name)) {
                            tv_find_work_gongling_work.setText(mContext.getString(R.string.find_work_sub_title3));
                        } else {
                            tv_find_work_gongling_work.setText(name);
                        }
                        mPageIndex = 1;
                        mStep_work = 10;
                        mObjectList_work = new ArrayList<>();
                        getWorkInfo();
                    }
                });
                tv_find_work_gongling_work.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_work_gongling_work.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_sub_title_settlement_work:   //工作端结算方式
                ClearTextColor();
                mWorkSettlementFilterPop_work = new WorkSettlementFilterPop(mContext);
                mWorkSettlementFilterPop_work.showAsDropDown(layout_sub_title_settlement_work);
                mWorkSettlementFilterPop_work.setSettlementListener(new WorkSettlementFilterPop.WorkSettlementListener() {
                    @Override
                    public void getWorkSettlementCode(WorkSettlementEntity workSettlementEntity) {
                        int settlementCode = workSettlementEntity.getStatus();
                        // The chosen status is stored unchanged; getWorkInfo sends it as
                        // settleType unless it is -1.
                        mSettleType_work = settlementCode;
                        mPageIndex = 1;
                        mStep_work = 10;
                        mObjectList_work = new ArrayList<>();
                        getWorkInfo();
                        String settlement = workSettlementEntity.getName();
                        if (mContext.getString(R.string.string_buxian).equals(settlement)) {
                            tv_find_work_settlement_work.setText(mContext.getString(R.string.find_work_sub_title4));
                        } else {
                            tv_find_work_settlement_work.setText(settlement);
                        }

                    }
                });
                tv_find_work_settlement_work.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_work_settlement_work.setBackgroundResource(R.mipmap.home_down);
                break;

        }
    }

    /**
     * 清除工作端文字颜色
     */
    private void ClearTextColor() {
        // Resets all four job-side headers to the default color and arrow before one is
        // highlighted.
        tv_find_work_quyu_work.setTextColor(getResources().getColor(R.color.work_filter_default));
        tv_find_work_gongzhong_work.setTextColor(getResources().getColor(R.color.work_filter_default));
        tv_find_work_gongling_work.setTextColor(getResources().getColor(R.color.work_filter_default));
        tv_find_work_settlement_work.setTextColor(getResources().getColor(R.color.work_filter_default));
        imgbtn_find_work_quyu_work.setBackgroundResource(R.mipmap.home_down);
        imgbtn_find_work_gongzhong_work.setBackgroundResource(R.mipmap.home_down);
        imgbtn_find_work_gongling_work.setBackgroundResource(R.mipmap.home_down);
        imgbtn_find_work_settlement_work.setBackgroundResource(R.mipmap.home_down);
    }

    /**
     * Toggles the shared empty view against the worker list only.
     */
    private void showViews(boolean show) {
        if (show) {
            mEmptyRl.setVisibility(View.GONE);
            rl_find_worker_list.setVisibility(View.VISIBLE);
        } else {
            mEmptyRl.setVisibility(View.VISIBLE);
            rl_find_worker_list.setVisibility(View.GONE);
        }

    }

    /**
     * 更新头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserEventBus(RefreshHomeHeadEvent refreshHomeHeadEvent) {
        // EventBus picks this overload by its event type; the event's message is the new picture
        // path.
        updateHeadPic(refreshHomeHeadEvent.getMessage());
    }

    /**
     * Unlike UpUserEventBus, no blank check is made, so an empty path still loads the fixed URL
     * prefix with the placeholder shown.
     */
    public void updateHeadPic(String headPic) {
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_head_icon);
        Glide.with(mContext)
                .load(URLConstant.QINIU_PUBLIC_URL + headPic)
                .apply(options)
                .into(ivHead);
    }

    /**
     * Sets visible so the next large downward scroll hides the button again.
     */
    public void ShowFAB() {
        showFABAnimation(layout_input_send_work);
        visible = true;
    }

    /**
     * 显示悬浮球时的动画
     *
     * @param view
     */
    public void showFABAnimation(View view) {
        // Animates alpha and both scales to 1 over 400 ms, starting from whatever values the view
        // currently has.
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1), PropertyValuesHolder.ofFloat("scaleX", 1),
                PropertyValuesHolder.ofFloat("scaleY", 1)).setDuration(400).start();
    }

    /**
     * 关闭悬浮球时的动画
     *
     * @param view
     */
    public void hideFABAnimation(View view) {
        // Animates alpha and both scales to 0 over 400 ms; the view's visibility is not changed.
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0), PropertyValuesHolder.ofFloat("scaleX", 0),
                PropertyValuesHolder.ofFloat("scaleY", 0)).setDuration(400).start();
    }

    /**
     * 清除文字颜色
     */
    private void ClearWorkerTextColor() {
        // Resets all four worker-side headers to the default color and arrow before one is
        // highlighted.
        tv_find_worker_quyu.setTextColor(getResources().getColor(R.color.work_filter_default));
        tv_find_worker_gongzhong.setTextColor(getResources().getColor(R.color.work_filter_default));
        tv_find_worker_gongling.setTextColor(getResources().getColor(R.color.work_filter_default));
        tv_find_worker_authentication.setTextColor(getResources().getColor(R.color.work_filter_default));
        imgbtn_find_worker_quyu.setBackgroundResource(R.mipmap.home_down);
        imgbtn_find_worker_gongzhong.setBackgroundResource(R.mipmap.home_down);
        imgbtn_find_worker_gongling.setBackgroundResource(R.mipmap.home_down);
        imgbtn_find_worker_authentication.setBackgroundResource(R.mipmap.home_down);
    }
}
