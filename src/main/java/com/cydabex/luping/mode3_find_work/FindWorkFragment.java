/*
 * Shows a paged list of work offers that can be narrowed by area, work type, work age and
 * settlement type, with ads mixed into the list. onCreateView binds the views, sets up the list
 * and pull gestures in InitView, then sends the first request through InitData. InitData builds
 * the request from the filter fields and the page index. A successful reply goes to handleData,
 * which appends entries, toggles the empty view and posts to mHandler; the handler inserts ads and
 * refreshes the adapter. Each filter choice or pull-to-refresh resets the page, ad position and
 * list instance before calling InitData again, and isLoadMore stops the pull gestures from
 * starting overlapping requests.
 */
package com.cydabex.luping.mode3_find_work;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.view.HomeAreaFilterPop;
import com.cydabex.luping.mode1_home.view.HomeWorkTypeFilterPop;
import com.cydabex.luping.mode3_find_work.FindWorkSubscribe.FindWorkSubscribe;
import com.cydabex.luping.mode3_find_work.adapter.WorkListAdapter;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkSettlementEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkYearsEntity;
import com.cydabex.luping.mode3_find_work.view.WorkSettlementFilterPop;
import com.cydabex.luping.mode3_find_work.view.WorkYearsFilterPop;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Lazy-loading fragment whose list holds both WorkEntity rows and TTNativeExpressAd objects, shown
 * through WorkListAdapter.
 */
public class FindWorkFragment extends BaseLazyFragment {
    private static final String TAG = "FindWorkFragment";

    /**
     * Activity context, used to build the filter popups, the adapter and the detail intent and to
     * read string resources.
     */
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() is read in onCreate, so mContext is set before onCreateView uses it.
        mContext = getActivity();
    }

    //Fragment 每次重绘都掉，无论是横竖屏切换，还是fragment之间切换。
    private View mView;
    /**
     * Released in onDestroy; ButterKnife then nulls the bound view fields, which handleData checks
     * to drop late replies.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mode3_find_work, container, false);
        // Views must be bound before InitView, which configures the RecyclerView and refresh
        // layout and sets the work-type label.
        unbinder = ButterKnife.bind(this, mView);

        // InitView must run first because InitData's reply path uses mWorkListAdapter and the
        // bound views.
        InitView();
        InitData();

        return mView;
    }

    /**
     * The lazy-loading hooks are left empty; the first request is sent from onCreateView instead.
     */
    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Mixed list of work entries and ads. Filter changes and refresh replace it with a new
     * instance instead of clearing it, and InitData's callbacks compare instances to drop replies
     * that belong to an earlier list.
     */
    private List<Object> mObjectList = new ArrayList<>();
    /**
     * 1-based index of the next page to request; handleData advances it after each accepted reply,
     * including empty ones.
     */
    private int mPageIndex = 1;
    /**
     * Parameters of the latest request, kept so the item click can pass the active filters to the
     * detail screen.
     */
    private Map<String, Object> mParameter;
    /**
     * Builds the request from the current filter fields and page index and sends it. A filter is
     * added only when it differs from its "no filter" value ("" for strings, -1 for ints).
     */
    private void InitData() {
        // Marks a request as in flight so the pull gestures skip starting another; both callbacks
        // clear it.
        isLoadMore = true;
        // Captures the list instance this request belongs to; if a filter change or refresh
        // replaces mObjectList before the reply arrives, onSuccess discards the reply.
        final List<Object> requestList = mObjectList;

        mParameter = new HashMap<>();
        if (!"".equals(mHopeAreaSortCode)) {
            mParameter.put("areaSortCode", mHopeAreaSortCode);
        }

        // mTypeWorkNo -1 means no work-type filter, -2 means filter by the user's own worker
        // types, and any other value is a single type number.
        if (mTypeWorkNo != -1) {
            if (mTypeWorkNo == -2) {
                List<Integer> workTypeNoList = new ArrayList<>();
                // Reads the saved user profile and sends each worker type's group number as
                // parentTypeWorkNos. If the user has no worker types, no type parameter is added,
                // but the multi-type endpoint is still used below.
                UserInfoEntity userInfo = MultipartPreferUtil.getUserInfo();
                List<UserInfoEntity.WorkerInfoBean.WorkerTypesBean> workerTypes = userInfo.getWorkerInfo().getWorkerTypes();
                if (workerTypes.size() > 0) {
                    for (int i = 0; i < workerTypes.size(); i++) {
                        int typeWorkGroupNo = workerTypes.get(i).getTypeWorkGroupNo();
                        workTypeNoList.add(typeWorkGroupNo);
                    }
                    mParameter.put("parentTypeWorkNos", workTypeNoList);
                }
            } else {
                mParameter.put("typeWorkNo", mTypeWorkNo);
            }
        }

        if (!"".equals(mWorkAge)) {
            mParameter.put("workAgeRange", mWorkAge);//工龄
        }

        if (mSettleType != -1) {
            mParameter.put("settleType", mSettleType);
        }

        // The current page index goes into pageInfo, so load-more asks for the page after the last
        // accepted reply.
        PageEntity pageEntity = new PageEntity(mPageIndex, 20, 0);
        mParameter.put("pageInfo", pageEntity);
        EncodeJsonBean encodeJsonBean = new EncodeJsonBean(mParameter);

        // The -2 "own worker types" case uses a separate endpoint; every other case, including no
        // type filter, uses getWorkList.
        if (mTypeWorkNo == -2) {
            FindWorkSubscribe.GetListByMultiWokrType(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result, String token) {
                    // Stale reply from before the list was replaced; it is ignored so old rows
                    // don't enter the new list.
                    if (requestList != mObjectList) {
                        return;
                    }
                    handleData(result);

                    isLoadMore = false;
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {
                    // On failure the page index is not advanced, so the next load-more asks for
                    // the same page again.
                    ToastUtil.toastShort(errorMsg);

                    isLoadMore = false;
                }
            } ));
        } else {
            FindWorkSubscribe.getWorkList(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result, String token) {
                    if (requestList != mObjectList) {
                        return;
                    }
                    handleData(result);

                    isLoadMore = false;
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {
                    ToastUtil.toastShort(errorMsg);

                    isLoadMore = false;
                }
            } ));
        }
    }

    /**
     * Parses one page of results and merges it into the list. The empty view is shown only when
     * the first page is empty. A later empty page keeps the existing rows and shows a "no more
     * data" toast.
     */
    private void handleData(String result) {
        // After onDestroy the bound views are nulled by unbind, so a reply arriving then is
        // dropped before any view is touched.
        if (mEmptyRl == null) {
            return;
        }
        List<WorkEntity> list = JSONUtils.fromJsonList(result, WorkEntity.class);

        // Example: page 1 with 0 rows shows the empty view; page 3 with 0 rows keeps the list
        // visible and only shows the toast.
        if (mPageIndex == 1 && list.size() == 0) {
            showViews(false);
        } else {
            showViews(true);
        }

        if (list.size() > 0) {
            mObjectList.addAll(list);
            // The message carries no data; rows are already appended here, and the handler only
            // inserts ads and notifies the adapter.
            Message message = new Message();
            mHandler.sendMessage(message);
        } else {
            if (mPageIndex != 1) {
                ToastUtil.toastShort("没有更多数据");
            }
        }

        // Advanced even when the page came back empty.
        mPageIndex ++;
    }

    /**
     * Swaps between the empty placeholder and the refreshable list; exactly one of them is
     * visible.
     */
    private void showViews(boolean isShow) {
        if (isShow) {
            mEmptyRl.setVisibility(View.GONE);
            refresh_work_list.setVisibility(View.VISIBLE);
        } else {
            mEmptyRl.setVisibility(View.VISIBLE);
            refresh_work_list.setVisibility(View.GONE);
        }
    }

    /**
     * Created once in InitView with the first list instance; mHandler passes it later instances
     * through updatalist.
     */
    private WorkListAdapter mWorkListAdapter;

    //title点击事件
    HomeAreaFilterPop mHomeAreaFilterPop;
    HomeWorkTypeFilterPop mHomeWorkTypeFilterPop;
    /**
     * Releases the ButterKnife bindings made in onCreateView and the listeners set on the listed ads.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The ads come from the static AppConfig.mTTAd list, which can outlive this fragment.
        // Their listeners capture this fragment's adapter, so each one is cleared here.
        for (Object item : mObjectList) {
            if (item instanceof TTNativeExpressAd) {
                ((TTNativeExpressAd) item).setExpressInteractionListener((TTNativeExpressAd.ExpressAdInteractionListener) null);
            }
        }
    }

    /**
     * Header, list and empty-view fields bound in onCreateView and nulled again by unbind.
     */
    @BindView(R.id.empty_rl)
    RelativeLayout mEmptyRl;
    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.refresh_work_list)
    SmartRefreshLayout refresh_work_list;
    @BindView(R.id.rl_find_work_list)
    RecyclerView rl_find_work_list;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.tv_find_work_quyu)
    TextView tv_find_work_quyu;
    @BindView(R.id.tv_find_work_gongzhong)
    TextView tv_find_work_gongzhong;
    @BindView(R.id.tv_find_work_gongling)
    TextView tv_find_work_gongling;
    @BindView(R.id.tv_find_work_settlement)
    TextView tv_find_work_settlement;
    @BindView(R.id.layout_sub_title_quyu)
    RelativeLayout layout_sub_title_quyu;
    @BindView(R.id.imgbtn_find_work_quyu)
    ImageView imgbtn_find_work_quyu;
    @BindView(R.id.layout_sub_title_gongzhong)
    RelativeLayout layout_sub_title_gongzhong;
    @BindView(R.id.imgbtn_find_work_gongzhong)
    ImageView imgbtn_find_work_gongzhong;
    @BindView(R.id.layout_sub_title_gongling)
    RelativeLayout layout_sub_title_gongling;
    @BindView(R.id.imgbtn_find_work_gongling)
    ImageView imgbtn_find_work_gongling;
    @BindView(R.id.layout_sub_title_settlement)
    RelativeLayout layout_sub_title_settlement;
    @BindView(R.id.imgbtn_find_work_settlement)
    ImageView imgbtn_find_work_settlement;
    @OnClick({R.id.layout_sub_title_quyu, R.id.layout_sub_title_gongzhong, R.id.layout_sub_title_gongling, R.id.layout_sub_title_settlement})
    public void MyOnClick(View view) {
        ClearTextColor();
        switch (view.getId()) {
            case R.id.layout_sub_title_quyu:
                mHomeAreaFilterPop = new HomeAreaFilterPop(mContext, 1);
                mHomeAreaFilterPop.showAsDropDown(layout_sub_title_quyu);
                mHomeAreaFilterPop.setHomeAreaListener(new HomeAreaFilterPop.HomeAreaListener() {
                    @Override
                    public void getHomeAreaEntity(WorkAreaEntity workAreaEntity) {
                        String workAreaCode = workAreaEntity.getSortCode();
                        // The sort code "99999999" clears the area filter and sets the header
                        // label to the "no limit" string.
                        if (workAreaCode.equals("99999999")) {//全部
                            mHopeAreaSortCode = "";
                            tv_find_work_quyu.setText(mContext.getString(R.string.string_buxian));
                        } else {
                            mHopeAreaSortCode = workAreaCode;
                            tv_find_work_quyu.setText(StringUtils.getAreaCityName(workAreaEntity.getZoneName()));
                        }

                        mPageIndex = 1;
                        mStep = 10;
                        // A new list instance, not clear(), so any request still in flight for the
                        // old list is discarded when it returns.
                        mObjectList = new ArrayList<>();
                        InitData();
                    }
                });

                tv_find_work_quyu.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_work_quyu.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_sub_title_gongzhong:
                mHomeWorkTypeFilterPop = new HomeWorkTypeFilterPop(mContext, 2);
                mHomeWorkTypeFilterPop.showAsDropDown(layout_sub_title_gongzhong);
                mHomeWorkTypeFilterPop.setWorkTypeListener(new HomeWorkTypeFilterPop.WorkTypeListener() {
                    @Override
                    public void getWorkTypeCode(JobTypeEntity workTypeEntity) {
                        mPageIndex = 1;
                        mStep = 10;
                        mObjectList = new ArrayList<>();

                        String workTypeName = workTypeEntity.getTypeWorkName();
                        if (mContext.getString(R.string.string_buxian).equals(workTypeName)) {
                            tv_find_work_gongzhong.setText(mContext.getString(R.string.string_buxian));
                        } else {
                            tv_find_work_gongzhong.setText(workTypeName);
                        }

                        // The sysNo 99999999 maps to -1 (no type filter) and 99999988 maps to -2
                        // (the user's own worker types), matching the cases InitData checks.
                        if (workTypeEntity.getSysNo() == 99999999) {
                            mTypeWorkNo = -1;
                        } else if (workTypeEntity.getSysNo() == 99999988) {
                            mTypeWorkNo = -2;
                        } else {
                            mTypeWorkNo = workTypeEntity.getSysNo();
                        }

                        InitData();
                    }
                });

                tv_find_work_gongzhong.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_work_gongzhong.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_sub_title_gongling:
                mWorkYearsFilterPop = new WorkYearsFilterPop(mContext);
                mWorkYearsFilterPop.showAsDropDown(layout_sub_title_gongling);
                mWorkYearsFilterPop.setWorkYearsListener(new WorkYearsFilterPop.WorkYearsListener() {
                    @Override
                    public void getWorkYearsCode(WorkYearsEntity workYearsEntity) {
                        String workYears = workYearsEntity.getName();
                        // The name 不限 clears the work-age filter; any other name is sent as-is as
                        // workAgeRange.
                        if (workYears.equals("不限")) {//全部
                            mWorkAge = "";
                        } else {
                            mWorkAge = workYears;
                        }

                        // When the "no limit" string is chosen, the header goes back to its
                        // default title instead of showing that text.
                        if (mContext.getString(R.string.string_buxian).equals(workYears)) {
                            tv_find_work_gongling.setText(mContext.getString(R.string.find_work_sub_title3));
                        } else {
                            tv_find_work_gongling.setText(workYears);
                        }

                        mPageIndex = 1;
                        mStep = 10;
                        mObjectList = new ArrayList<>();
                        InitData();
                    }
                });

                tv_find_work_gongling.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_work_gongling.setBackgroundResource(R.mipmap.home_down);
                break;
            case R.id.layout_sub_title_settlement:
                mWorkSettlementFilterPop = new WorkSettlementFilterPop(mContext);
                mWorkSettlementFilterPop.showAsDropDown(layout_sub_title_settlement);
                mWorkSettlementFilterPop.setSettlementListener(new WorkSettlementFilterPop.WorkSettlementListener() {
                    @Override
                    public void getWorkSettlementCode(WorkSettlementEntity workSettlementEntity) {
                        int settlementId = workSettlementEntity.getStatus();
                        // The option's status is used directly as settleType, so an option with
                        // status -1 removes the settlement filter.
                        mSettleType = settlementId;
                        mPageIndex = 1;
                        mStep = 10;
                        mObjectList = new ArrayList<>();
                        InitData();

                        String workSettlement = workSettlementEntity.getName();
                        if (mContext.getString(R.string.string_buxian).equals(workSettlement)) {
                            tv_find_work_settlement.setText(mContext.getString(R.string.find_work_sub_title4));
                        } else {
                            tv_find_work_settlement.setText(workSettlement);
                        }
                    }
                });

                tv_find_work_settlement.setTextColor(getResources().getColor(R.color.work_filter_choice));
                imgbtn_find_work_settlement.setBackgroundResource(R.mipmap.home_down);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all four filter headers to the default colour and arrow before one is highlighted
     * again.
     */
    private void ClearTextColor() {
        tv_find_work_quyu.setTextColor(getResources().getColor(R.color.work_filter_default));
        tv_find_work_gongzhong.setTextColor(getResources().getColor(R.color.work_filter_default));
        tv_find_work_gongling.setTextColor(getResources().getColor(R.color.work_filter_default));
        tv_find_work_settlement.setTextColor(getResources().getColor(R.color.work_filter_default));

        imgbtn_find_work_quyu.setBackgroundResource(R.mipmap.home_down);
        imgbtn_find_work_gongzhong.setBackgroundResource(R.mipmap.home_down);
        imgbtn_find_work_gongling.setBackgroundResource(R.mipmap.home_down);
        imgbtn_find_work_settlement.setBackgroundResource(R.mipmap.home_down);
    }

    //上拉加载，下拉刷新
    private boolean isLoadMore = false;
    /**
     * Sets up the vertical list, both pull gestures and item clicks, then marks the work-type
     * filter as "no limit".
     */
    private void InitView() {
        mWorkListAdapter = new WorkListAdapter(mContext, mObjectList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_find_work_list.setLayoutManager(linearLayoutManager);
        rl_find_work_list.setAdapter(mWorkListAdapter);

        refresh_work_list.setEnableRefresh(true);
        refresh_work_list.setEnableLoadMore(true);

        refresh_work_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh during an in-flight request is ignored rather than queued.
                if (!isLoadMore) {
                    mPageIndex = 1;
                    mStep = 10;
                    mObjectList = new ArrayList<>();
                    InitData();//加载出新
                }

                // The refresh indicator is closed at once, without waiting for the reply.
                refreshLayout.finishRefresh();
            }
        });

        refresh_work_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!isLoadMore) {
                    // No reset is needed here; InitData requests mPageIndex, which handleData
                    // already advanced past the last page shown.
                    InitData();//加载更多
                }

                refreshLayout.finishLoadMore();
            }
        });

        mWorkListAdapter.setOnItemClickListener(new WorkListAdapter.OnItemClickListener() {
            @Override
            public void onClick(WorkEntity work) {
                Intent intent = new Intent(mContext, WorkDetailactivity.class);
                intent.putExtra("workDetailType", 1);
                intent.putExtra("workDetailId", work.getOfferSysNo());
                intent.putExtra("parameter", (Serializable) mParameter);
                mContext.startActivity(intent);
            }
        });

        // Set before the first InitData so the first request carries no work-type filter and the
        // header reads "no limit".
        mTypeWorkNo = -1;
        tv_find_work_gongzhong.setText(mContext.getString(R.string.string_buxian));
    }

    /**
     * Filter state read by InitData. "" and -1 mean no filter; each popup listener rewrites one of
     * these fields.
     */
    private String mHopeAreaSortCode = "";
    private String mWorkAge = "";
    private int mTypeWorkNo = -1;
    private int mSettleType = -1;
    WorkSettlementFilterPop mWorkSettlementFilterPop;
    WorkYearsFilterPop mWorkYearsFilterPop;

    /**
     * Index in mObjectList where the next ad goes; reset to 10 whenever the list is replaced.
     */
    private int mStep = 10;
    // Inserts a random ad after every 10 items, then refreshes the list
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // i and mStep rise together, so mStep ends at the first slot not yet filled. The loop
            // re-reads the size, which grows by one with each insert. Example: 20 rows and mStep
            // 10 give an ad at index 10 (size 21) and another at index 20 (size 22), and mStep
            // ends at 30.
            for (int i = mStep; i < mObjectList.size(); i+=10) {
                mStep += 10;

                // With no ads loaded, mStep still advances, so skipped positions are not filled on
                // later pages.
                if(AppConfig.mTTAd.size() > 0){
                    // A random ad is picked from the shared list, so the same ad object can appear
                    // at more than one position; each insert replaces its listener.
                    int random = new Random().nextInt(AppConfig.mTTAd.size());
                    TTNativeExpressAd mTTAd = AppConfig.mTTAd.get(random);
                    mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                            Log.e(TAG, "渲染成功");
                            // A render can finish after the list was drawn, so the adapter is
                            // notified again to show the ad at its rendered size.
                            mWorkListAdapter.notifyDataSetChanged();

                        }
                    });
                    // Inserting shifts every later row down by one.
                    mObjectList.add(i,mTTAd);
                }
            }
            // Hands the adapter the current list instance, which differs from the one it was built
            // with after any filter change or refresh.
            mWorkListAdapter.updatalist(mObjectList);
            mWorkListAdapter.notifyDataSetChanged();

            isLoadMore = false;
        }
    };
}
