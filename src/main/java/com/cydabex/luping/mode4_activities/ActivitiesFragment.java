/*
 * Shows a paged list of activities inside a pull-to-refresh and load-more wrapper, with a banner
 * above it. onCreateView inflates and binds the layout, sets up the list and its listeners,
 * requests page 1 and then creates the banner holder. Each request goes through
 * Subscribe.getActivities, and the JSON result is parsed into ActivitiesEntity items that feed the
 * adapter. The isLoadMore flag, mPageIndex and mActivitiesList are shared by refresh, load more
 * and InitData, so only one request runs at a time. Tapping a row opens the detail page or the
 * invite page, depending on the row's link type.
 */
package com.cydabex.luping.mode4_activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode4_activities.Subscribe.Subscribe;
import com.cydabex.luping.mode4_activities.activity.ActivitiesDetailActivity;
import com.cydabex.luping.mode4_activities.activity.InviteActivity;
import com.cydabex.luping.mode4_activities.adapter.ActivitiesAdapter;
import com.cydabex.luping.mode4_activities.entity.ActivitiesEntity;
import com.cydabex.luping.mode4_activities.holder.ActivitiesBannerHolder;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动UI
 */
public class ActivitiesFragment extends BaseLazyFragment {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 主布局
     */
    private View mView;
    /**
     * 活动数据
     */
    private List<ActivitiesEntity> mActivitiesList = new ArrayList<>();
    /**
     * 活动适配器
     */
    private ActivitiesAdapter mActivitiesAdapter;
    /**
     * 轮播图
     */
    private ActivitiesBannerHolder mActivitiesBannerHolder;
    /**
     * 活动列表
     */
    @BindView(R.id.rl_activities_list)
    RecyclerView rl_activities_list;
    /**
     * 刷新，加载更多控件
     */
    @BindView(R.id.refresh_activities_list)
    SmartRefreshLayout refresh_activities_list;
    /**
     * 页码
     */
    private int mPageIndex = 1;
    /**
     * 是否正在加载
     */
    private boolean isLoadMore = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept as the context for the adapter, the banner holder and every
        // Intent started from a row tap.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mode4_activities, container, false);
        ButterKnife.bind(this, mView);
        // InitView must come first, because InitData's success callback uses mActivitiesAdapter,
        // and that adapter is only created in InitView.
        InitView();
        InitData();
        // The banner holder is created after the listeners are set, but the refresh listener only
        // uses it when a refresh fires, which comes later.
        mActivitiesBannerHolder = new ActivitiesBannerHolder(mContext, mView);
        return mView;
    }

    /**
     * 初始化View
     */
    private void InitView() {
        rl_activities_list = mView.findViewById(R.id.rl_activities_list);
        mActivitiesAdapter = new ActivitiesAdapter(mContext, mActivitiesList);
        mActivitiesAdapter.setMyOnItemListener(new ActivitiesAdapter.MyOnItemListener() {
            @Override
            public void OnItem(int position) {
                // The position indexes the mActivitiesList field as it is when the row is tapped,
                // so the lookup follows the new list object that a page-1 load puts there.
                ActivitiesEntity entity = mActivitiesList.get(position);
                // Link type 1 passes the whole entity as a serializable extra under
                // "activity_entity", which ActivitiesDetailActivity reads back. Link type 2 acts
                // only when the URL is "Invite". Any other type or URL ignores the tap.
                if (entity.getLinkType() == 1){
                    Intent intent = new Intent(mContext, ActivitiesDetailActivity.class);
                    intent.putExtra("activity_entity", entity);
                    mContext.startActivity(intent);
                }else if (entity.getLinkType() == 2){
                    if (entity.getActivityURL().equals("Invite")){
                        mContext.startActivity(new Intent(mContext, InviteActivity.class));
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_activities_list.setLayoutManager(layoutManager);
        rl_activities_list.setAdapter(mActivitiesAdapter);
        refresh_activities_list.setEnableRefresh(true);
        refresh_activities_list.setEnableLoadMore(true);
        refresh_activities_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // While a request is pending, the refresh is skipped. Otherwise the page goes back
                // to 1 and both the list and the banner reload. finishRefresh runs either way, so
                // the indicator closes at once instead of waiting for the data.
                if (!isLoadMore){
                    mPageIndex = 1;
                    InitData();
                    mActivitiesBannerHolder.InitData();
                }
                refreshLayout.finishRefresh();
            }
        });
        refresh_activities_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Like refresh, load more is ignored while a request is pending, and its indicator
                // closes at once. It asks for the page after the last one.
                if (!isLoadMore){
                    mPageIndex++;
                    InitData();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 当不可见的时候
     */
    @Override
    protected void onInvisible() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Android calls onHiddenChanged on show and hide transactions, so the banner only
            // scrolls while this fragment is visible.
            mActivitiesBannerHolder.stopBanner();
        } else {
            mActivitiesBannerHolder.startBanner();
        }
    }

    /***
     * 初始化数据
     */
    private void InitData() {
        // The flag is set before the request and cleared in both callbacks, so it marks exactly
        // one request in flight.
        isLoadMore = true;
        // The request body is built from the current mPageIndex, and the other two arguments are
        // passed as given.
        PageEntity mPageEntity = new PageEntity(mPageIndex, 20, 0);
        Subscribe.getActivities(new EncodeJsonBean<>(mPageEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Page 1 replaces the whole list; a later page is appended to it.
                List<ActivitiesEntity> page = JSONUtils.fromJsonList(result, ActivitiesEntity.class);
                if (mPageIndex == 1) {
                    mActivitiesList = page;
                } else {
                    mActivitiesList.addAll(page);
                }
                // The list is handed to the adapter again because a page-1 load replaces the field
                // with a new list object.
                mActivitiesAdapter.updatalist(mActivitiesList);
                mActivitiesAdapter.notifyDataSetChanged();
                isLoadMore = false;
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
                // For example, load more on page 2 raises the index to 3. If that request fails,
                // the index drops back to 2, so the next load more asks for page 3 again. A failed
                // page 1 stays at 1.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                isLoadMore = false;
            }
        }));
    }

    /**
     * These base-class hooks are left empty; the first load starts in onCreateView instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
