/*
 * Shows a two-column grid of chat rooms loaded page by page from the server, filtered by a
 * two-character area prefix, a work type and, for users with role 2, a room role. When the view is
 * created it reads the stored user and seeds the filters. It loads the first page once the IM SDK
 * reports a login, and otherwise logs in first with the stored signature. Pull-to-refresh,
 * load-more, the three filter pop-ups and un-hiding the fragment all set pageIndex and call
 * InitData, which blocks overlapping gestures with isLoadMore and drops stale replies by a
 * sequence number. Tapping a room joins it through the IM SDK, records it on the application and
 * posts an IMChatGroupEvent.
 */
package com.cydabex.luping.mode1_home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.adapter.ChatGroupListAdapter;
import com.cydabex.luping.mode1_home.entity.ChatGroupEntity;
import com.cydabex.luping.mode1_home.entity.ChatGroupV2ReqEntity;
import com.cydabex.luping.mode1_home.holder.ChatGroupBannerHolder;
import com.cydabex.luping.mode1_home.view.HomeAreaFilterPop;
import com.cydabex.luping.mode1_home.view.HomeWorkTypeFilterPop;
import com.cydabex.luping.mode1_home.view.RoleFilterPop;
import com.cydabex.luping.mode3_find_work.entity.RoleEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.PageInfo;
import com.cydabex.luping.mode_common.eventbus.ChangeHopeAreaEvent;
import com.cydabex.luping.mode_common.eventbus.IMChatGroupEvent;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.tencent_im.login.UserInfo;
import com.cydabex.luping.tencent_im.utils.DemoLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseLazyFragment {
    @BindView(R.id.empty_rl)
    RelativeLayout mEmptyRl;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;
    @BindView(R.id.refresh_list)
    SmartRefreshLayout mRefreshList;
    @BindView(R.id.layout_sub_title_quyu)
    RelativeLayout mLayoutSubTitleQuyu;
    @BindView(R.id.tv_find_work_quyu)
    TextView mTvFindWorkQuyu;
    @BindView(R.id.imgbtn_find_work_quyu)
    ImageView mImgbtnFindWorkQuyu;
    @BindView(R.id.layout_sub_title_gongzhong)
    RelativeLayout mLayoutSubTitleGongzhong;
    @BindView(R.id.tv_find_work_gongzhong)
    TextView mTvFindWorkGongzhong;
    @BindView(R.id.imgbtn_find_work_gongzhong)
    ImageView mImgbtnFindWorkGongzhong;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.rl_chat_group_list)
    RecyclerView mRlChatGroupList;
    @BindView(R.id.layout_sub_title_role)
    RelativeLayout layout_sub_title_role;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.imgbtn_role)
    ImageView imgbtn_role;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private ChatGroupListAdapter mChatGroupListAdapter;
    /**
     * The adapter receives this list by reference and is refreshed with notifyDataSetChanged, so
     * the list is only cleared and appended in place; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<ChatGroupEntity> mChatGroupList = new ArrayList<>();
    private HomeAreaFilterPop mHomeAreaFilterPop;
    /**
     * Sent as areaSortCode. It holds the first two characters of a chosen area code (for example
     * "510100" becomes "51"), or is empty after the area filter's all-areas entry is picked.
     */
    private String mHopeAreaSortCode = "";
    private HomeWorkTypeFilterPop mHomeWorkTypeFilterPop;
    /**
     * Sent as typeWorkNo on every request; -1 stands for no work-type filter.
     */
    private int mTypeWorkNo = -1;
    /**
     * Only read for users whose role is not 1; -1 or 0 makes InitData query room types 1 and 2
     * together.
     */
    private int mRoleNo = -1;
    private View mView;
    private Context mContext;
    private ChatGroupBannerHolder mChatGroupBannerHolder;
    private UserInfoEntity mUserInfo;
    /**
     * The page number starts at 1 and is sent with a page size of 20. Page 1 replaces the list and
     * higher pages append to it.
     */
    private int pageIndex = 1;
    /**
     * Set when a request starts and cleared only in its success or fault callback; while it is
     * true, the refresh and load-more listeners do nothing.
     */
    private boolean isLoadMore = false;
    /**
     * Each request increments this and captures the new value, so a callback whose captured value
     * no longer matches belongs to a superseded request and returns early.
     */
    private int mRequestSeq = 0;
    private RoleFilterPop mRoleFilterPop;

    @Override
    protected void initPrepare() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Registration is tied to onCreate/onDestroy rather than to the view, so the subscription
        // outlives view recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mode1_home, container, false);
        // Views must be bound before InitView touches them. InitView must run before isIMLogin
        // because reLoginIM and InitData dereference mUserInfo, which InitView sets.
        ButterKnife.bind(this, mView);
        InitView();
        isIMLogin();
        return mView;
    }

    private void isIMLogin() {
        // Loading waits for an IM login because opening a room calls joinGroup; when logged out,
        // reLoginIM loads the page from its onSuccess.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            InitData(true, true);
        } else {
            reLoginIM();
        }
    }

    private void reLoginIM() {
        // The stored signature is given both to UserInfo and to TUIKit.login, together with the
        // stored user's account.
        String userSig = PreferencesUtil.getStringPreference("im_sign");
        UserInfo.getInstance().setUserSig(userSig);
        TUIKit.login(mUserInfo.getUserAccount(), userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errInfo) {
                // The callback can arrive after the fragment is detached, so with no activity it
                // returns silently; otherwise the toast is posted to the UI thread.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShort("登录失败, errCode = " + errCode + ", errInfo = " + errInfo);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                // On success the first page is loaded with the loading indicator, as in the
                // already-logged-in path.
                UserInfo.getInstance().setAutoLogin(true);
                InitData(true, true);
            }

        });
    }

    private void InitView() {
        // Read from preferences and dereferenced without a null check here and in InitData.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(getActivity()).finish();
            }
        });
        // The role filter header is only revealed for role 2; role 1 users are always queried for
        // room type 1 in InitData.
        if (mUserInfo.getRoleNo() == 2) {
            layout_sub_title_role.setVisibility(View.VISIBLE);
        }
        // 设置类型和类型名称
        UserInfoEntity.WorkerInfoBean.WorkerTypesBean findObject1 = StringUtils.getUserWorkerType();
        // Seeds the work-type filter from the user's stored worker type. A group number of 0 keeps
        // the layout's default label, yet 0 is still sent as typeWorkNo; no worker type resets the
        // filter to -1 with the unlimited label.
        if (findObject1 != null) {
            mTypeWorkNo = findObject1.getTypeWorkGroupNo();
            if (mTypeWorkNo != 0)
                mTvFindWorkGongzhong.setText(StringUtils.getTypeWorkName(mContext, mTypeWorkNo));
        } else {
            mTypeWorkNo = -1;
            mTvFindWorkGongzhong.setText(mContext.getString(R.string.string_buxian));
        }
        String hopeAreaSortCode = AppConfig.HOPE_AREA_SORT_CODE;
        // Only codes longer than two characters are trimmed; a null code, or one of exactly two
        // characters, falls back to "51".
        if (hopeAreaSortCode != null && hopeAreaSortCode.length() > 2) {
            mHopeAreaSortCode = hopeAreaSortCode.substring(0, 2);
        } else {
            mHopeAreaSortCode = "51";
        }
        mChatGroupListAdapter = new ChatGroupListAdapter(mContext, mChatGroupList);
        // Two vertical columns; the staggered layout lets cells of different heights pack without
        // row alignment.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRlChatGroupList.setLayoutManager(gridLayoutManager);
        mRlChatGroupList.setAdapter(mChatGroupListAdapter);
        mChatGroupListAdapter.setOnItemClickListener(new ChatGroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ChatGroupEntity chatGroupEntity, int position) {
                startIMmanyFragment(chatGroupEntity);
            }
        });
        //下拉刷新和上拉加载
        mRefreshList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ignored while a request is in flight. A refresh restarts from page 1 without
                // clearing the list first, so the old rows stay visible until the reply replaces
                // them.
                if (!isLoadMore) {
                    pageIndex = 1;
                    InitData(false, false);
                }
            }
        });
        mRefreshList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!isLoadMore) {
                    // The page is advanced before the request. onFault steps it back so the next
                    // load-more asks for the same page again.
                    pageIndex++;
                    InitData(false, false);
                }
            }
        });
        // The prefix "51" always gets a fixed label; any other prefix uses the default province
        // name from StringUtils.
        mTvFindWorkQuyu.setText(mHopeAreaSortCode.equals("51") ? "四川" : StringUtils.getAreaDefaultProvinceName(mContext));
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the room query from the current filters and page and posts it. isRefreshHeader
     * decides whether the blocking loading indicator is shown and hidden around the call.
     */
    public void InitData(boolean isRefreshComment, final boolean isRefreshHeader) {
        isLoadMore = true;
        ChatGroupV2ReqEntity mChatGroupReqEntity = new ChatGroupV2ReqEntity();
        mChatGroupReqEntity.setAreaSortCode(mHopeAreaSortCode);
        //查询房间角色
        ArrayList<Integer> mIntegerList = new ArrayList<>();
        // Room types sent: role 1 users get [1]; other users get [mRoleNo] when a role is picked,
        // else [1, 2].
        if (mUserInfo.getRoleNo() == 1) {
            mIntegerList.add(1);
        } else {
            if (mRoleNo != -1 && mRoleNo != 0) {
                mIntegerList.add(mRoleNo);
            } else {
                mIntegerList.add(1);
                mIntegerList.add(2);
            }
        }
        mChatGroupReqEntity.setRoomType(mIntegerList);
        mChatGroupReqEntity.setTypeWorkNo(mTypeWorkNo);

        EncodeJsonPagesBean encodeJsonBean = new EncodeJsonPagesBean(mChatGroupReqEntity);
        encodeJsonBean.setPageInfo(new PageInfo(pageIndex, 20, 0));
        // The sequence and page are captured for the callbacks. For example, if the area changes
        // while page 3 is loading, the counter moves from 4 to 5 and the reply tagged 4 is
        // discarded.
        final int requestSeq = ++mRequestSeq;
        final int requestPage = pageIndex;
        if (isRefreshHeader) {
            showLoading();
        }
        //请求一个IM群聊
        HomeSubscribe.GetChatRoomV2(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String jsonVal) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // The clear depends on the field pageIndex at reply time, so a refresh swaps the
                // rows in one step when data arrives.
                if (pageIndex == 1) {
                    mChatGroupList.clear();
                }
                if (isRefreshHeader) {
                    hideLoading();
                }
                // If parsing yields null, the list is left as it was, but the adapter is still
                // notified and both indicators are finished.
                List<ChatGroupEntity> chatGroupList = JSONUtils.fromJsonList(result, ChatGroupEntity.class);
                if (chatGroupList != null) {
                    // An empty first page switches to the empty-state panel. An empty later page
                    // keeps the grid and simply adds nothing.
                    if (pageIndex == 1 && chatGroupList.size() == 0) {
                        mEmptyRl.setVisibility(View.VISIBLE);
                        mEmptyTv.setText("暂无群聊天室，请重新选择地区和工种");
                        mRlChatGroupList.setVisibility(View.GONE);
                    } else {
                        mEmptyRl.setVisibility(View.GONE);
                        mRlChatGroupList.setVisibility(View.VISIBLE);
                        mChatGroupList.addAll(chatGroupList);
                    }
                }
                mChatGroupListAdapter.notifyDataSetChanged();
                // One callback serves both gestures, so both indicators are finished each time and
                // isLoadMore is released last.
                mRefreshList.finishRefresh();
                mRefreshList.finishLoadMore();
                isLoadMore = false;
            }

            @Override
            public void onFault(int errorNo, String msg) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // Rolls back a failed load-more: if page 3 fails, pageIndex returns to 2, so the
                // next pull asks for page 3 again. A failed page 1 leaves the index unchanged.
                if (requestPage > 1) {
                    pageIndex = requestPage - 1;
                }
                if (isRefreshHeader) {
                    hideLoading();
                }
                ToastUtil.toastShort(msg);
                mRefreshList.finishRefresh();
                mRefreshList.finishLoadMore();
                isLoadMore = false;
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.layout_sub_title_quyu, R.id.layout_sub_title_gongzhong, R.id.layout_sub_title_role})
    public void onClick(View v) {
        // Resets the area and work-type headers to the default colour before the tapped header is
        // highlighted. A new pop-up instance is created on every tap.
        ClearTextColor();
        switch (v.getId()) {
            case R.id.layout_sub_title_quyu:
                mHomeAreaFilterPop = new HomeAreaFilterPop(mContext, 2);
                mHomeAreaFilterPop.showAsDropDown(mLayoutSubTitleQuyu);
                mHomeAreaFilterPop.setHomeAreaListener(new HomeAreaFilterPop.HomeAreaListener() {
                    @Override
                    public void getHomeAreaEntity(WorkAreaEntity workAreaEntity) {
                        String sortCode = workAreaEntity.getSortCode();
                        // The all-areas entry carries this code; it clears the prefix so an empty
                        // areaSortCode is sent and the label shows the unlimited text.
                        if (sortCode.equals("99999999")) {
                            mHopeAreaSortCode = "";
                            mTvFindWorkQuyu.setText(mContext.getString(R.string.string_buxian));
                        } else {
                            // Only the first two characters of the chosen code are kept, matching
                            // the format seeded in InitView.
                            mHopeAreaSortCode = sortCode.substring(0, 2);
                            mTvFindWorkQuyu.setText(StringUtils.getAreaProvinceName(workAreaEntity.getZoneName()));
                        }

                        // The list is cleared before the request so rows from the old filter
                        // disappear at once. Page 1 is reloaded with the loading indicator.
                        mChatGroupList.clear();
                        pageIndex = 1;
                        InitData(false, true);
                    }
                });
                mTvFindWorkQuyu.setTextColor(getResources().getColor(R.color.work_filter_choice));
                mImgbtnFindWorkQuyu.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_sub_title_gongzhong:
                mHomeWorkTypeFilterPop = new HomeWorkTypeFilterPop(mContext, 1);
                mHomeWorkTypeFilterPop.showAsDropDown(mLayoutSubTitleGongzhong);
                mHomeWorkTypeFilterPop.setWorkTypeListener(new HomeWorkTypeFilterPop.WorkTypeListener() {
                    @Override
                    public void getWorkTypeCode(JobTypeEntity jobTypeEntity) {
                        // The same all-entry value maps to -1, the no-filter value that InitView
                        // also uses.
                        if (jobTypeEntity.getSysNo() == 99999999) {
                            mTypeWorkNo = -1;
                        } else {
                            mTypeWorkNo = jobTypeEntity.getSysNo();
                        }
                        // The request is sent before the label is updated; both read the same
                        // mTypeWorkNo, so the order does not change what is sent.
                        mChatGroupList.clear();
                        pageIndex = 1;
                        InitData(false, true);

                        String typeWorkName = jobTypeEntity.getTypeWorkName();
                        if (mTypeWorkNo == -1) {
                            mTvFindWorkGongzhong.setText(mContext.getString(R.string.string_buxian));
                        } else {
                            mTvFindWorkGongzhong.setText(typeWorkName);
                        }
                    }
                });
                mTvFindWorkGongzhong.setTextColor(getResources().getColor(R.color.work_filter_choice));
                mImgbtnFindWorkGongzhong.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_sub_title_role:
                mRoleFilterPop = new RoleFilterPop(mContext);
                mRoleFilterPop.showAsDropDown(layout_sub_title_role);
                mRoleFilterPop.setRoleListener(new RoleFilterPop.RoleListener() {
                    @Override
                    public void getRoleCode(RoleEntity roleEntity) {
                        // The all-roles entry resets mRoleNo to -1, which makes InitData ask for
                        // room types 1 and 2.
                        if (roleEntity.getId() == 99999999) {
                            mRoleNo = -1;
                        } else {
                            mRoleNo = roleEntity.getId();
                        }
                        mChatGroupList.clear();
                        pageIndex = 1;
                        InitData(false, true);

                        String typeWorkName = roleEntity.getName();
                        if (mRoleNo == -1) {
                            tv_role.setText(mContext.getString(R.string.find_work_sub_title6));
                        } else {
                            tv_role.setText(typeWorkName);
                        }
                    }
                });
                // Only the role header is highlighted here; ClearTextColor does not touch the role
                // header's colour.
                tv_role.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_role.setBackgroundResource(R.mipmap.home_down);
                break;
        }
    }

    /**
     * Opens the first room with more than 20 free places. For example, max 100 and online 85 gives
     * 15 and is skipped, while online 70 gives 30 and is joined; if no room qualifies, nothing
     * happens.
     */
    private void joinChatGroup(ArrayList<ChatGroupEntity> chatGroupEntityList) {
        for (int i = 0; i < chatGroupEntityList.size(); i++) {
            ChatGroupEntity chatGroupEntity = chatGroupEntityList.get(i);
            int maxCount = chatGroupEntity.getMaxCount();
            int onlineCount = chatGroupEntity.getOnlineCount();
            if (maxCount - onlineCount > 20) {
                startIMmanyFragment(chatGroupEntity);
                break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the list is dropped and page 1 is fetched
        // with the loading indicator, so filter changes made elsewhere are picked up.
        if (!hidden) {
            mChatGroupList.clear();
            pageIndex = 1;
            InitData(false, true);
        }
    }

    @Override
    protected void onInvisible() {
    }

    private void ClearTextColor() {
        mTvFindWorkQuyu.setTextColor(getResources().getColor(R.color.work_filter_default));
        mTvFindWorkGongzhong.setTextColor(getResources().getColor(R.color.work_filter_default));
        mImgbtnFindWorkQuyu.setBackgroundResource(R.mipmap.home_down);
        mImgbtnFindWorkGongzhong.setBackgroundResource(R.mipmap.home_down);
    }

    private void startIMmanyFragment(final ChatGroupEntity chatGroupEntity) {
        // The loading indicator stays up until joinGroup calls back; both callbacks hide it before
        // anything else.
        showLoading();
        String tencentGroupNo = chatGroupEntity.getTencentGroupNo();
        V2TIMManager.getInstance().joinGroup(tencentGroupNo, "", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                hideLoading();
                // Code 6014 gets a toast telling the user to sign in again; every error is logged,
                // and only 10013 still goes on to open the room.
                if (code == 6014) {
                    ToastUtil.toastShort("聊天服务器连接失败，请退出重新登录！");
                }
                DemoLog.e("TAG", "addGroup err code = " + code + ", desc = " + desc);
                // already a member of this group
                if (code == 10013) {
                    inGroup(chatGroupEntity);
                }
            }

            @Override
            public void onSuccess() {
                hideLoading();
                DemoLog.i("TAG", "addGroup success");
                inGroup(chatGroupEntity);
            }
        });
    }

    private void inGroup(ChatGroupEntity chatGroupEntity) {
        //存入聊天室
        LuShangApplication.JOINED_GROUP_NAME = chatGroupEntity.getTencentGroupNo();
        ChatInfo chatInfo = new ChatInfo();
        // Passes the room's group id and name to the application as the current chat.
        chatInfo.setType(2);
        chatInfo.setId(chatGroupEntity.getTencentGroupNo());
        chatInfo.setChatName(chatGroupEntity.getRoomName());
        LuShangApplication.setChatGroupInfo(chatInfo);
        // Other components are told through EventBus instead of a direct call; this fragment does
        // not open the chat screen itself.
        EventBus.getDefault().post(new IMChatGroupEvent(0, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeHopeAreaEventBus(ChangeHopeAreaEvent changeHopeAreaEvent) {
    }
}
