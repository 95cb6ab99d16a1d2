/*
 * Shows the signed-in user's bill list page by page in a RecyclerView, with pull-to-refresh and
 * load-more. onCreateView binds the views, reads the stored UserInfoEntity, wires the list and the
 * refresh listeners, then fetches page 1. Each fetch sends a paged request through
 * MineSubscribe.GetMyBillList; on success it appends the rows to mConsumeResList, hands that list
 * to the adapter and advances mPageIndex. Refresh resets the page counter and the list, and
 * load-more continues from them. An empty first page swaps the list for an empty-state panel.
 */
package com.cydabex.luping.mode5_my;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.adapter.ConsumeAdapter;
import com.cydabex.luping.mode5_my.entity.ConsumeResEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.PageInfo;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ConsumeFragment extends Fragment {
    @BindView(R.id.rl_gold_list)
    RecyclerView rlGoldList;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the
     * bound view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.empty_icon)
    ImageView emptyIcon;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    private Context mContext;
    private View mView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * 1-based number of the next page to request. Refresh sets it back to 1, and every successful
     * response increments it, including one that returns no rows.
     */
    private int mPageIndex = 1;
    private UserInfoEntity infoEntity;
    /**
     * Collects every page fetched since the last refresh. Refresh replaces it with a new list
     * instead of clearing it in place.
     */
    private List<ConsumeResEntity> mConsumeResList = new ArrayList<>();
    private ConsumeAdapter mConsumeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the Context for the layout manager and the adapter built in InitView.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_gold_detail, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Read before initData, which puts its SysNo in every request.
        infoEntity = PreferencesUtil.getObject(UserInfoEntity.class);
        // InitView must run before initData because the success callback uses mConsumeAdapter.
        // Both need the views bound two lines above.
        InitView();
        initData();
        return mView;
    }

    private void initData() {
        // Asks for page mPageIndex with 20 rows per page.
        PageInfo pageInfo = new PageInfo(mPageIndex, 20, 0);
        EncodeJsonPagesBean jsonBean = new EncodeJsonPagesBean<>(infoEntity.getSysNo());
        jsonBean.setPageInfo(pageInfo);
        MineSubscribe.GetMyBillList(jsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // The response can arrive after onDestroyView has unbound the views. Returning
                // here keeps the callback from touching the nulled view fields.
                if (getView() == null) {
                    return;
                }
                //刷新list
                ArrayList<ConsumeResEntity> list = JSONUtils.fromJsonList(result, ConsumeResEntity.class);
                // Only an empty first page shows the empty panel. For example, page 1 with 0 rows
                // hides the list, while page 3 with 0 rows keeps the list and shows the
                // no-more-data toast instead.
                if (mPageIndex == 1 && list.size() == 0) {
                    showViews(false);
                } else {
                    showViews(true);
                }
                if (list.size() > 0) {
                    mConsumeResList.addAll(list);
                } else {
                    if (mPageIndex != 1)
                        ToastUtil.toastShort("没有更多数据");
                }
                // The whole accumulated list is passed each time, so after a refresh this is where
                // the new list replaces the one the adapter was built with.
                mConsumeAdapter.updatalist(mConsumeResList);
                mConsumeAdapter.notifyDataSetChanged();
                // Runs even when no rows came back, so after an empty page 3 the next load-more
                // asks for page 4.
                mPageIndex++;
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Only shows a toast. mPageIndex is not advanced, so the next load-more requests
                // the same page again.
                ToastUtil.toastLong(errorMsg);
            }
        }));
    }

    private void InitView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlGoldList.setLayoutManager(layoutManager);
        mConsumeAdapter = new ConsumeAdapter(mContext, mConsumeResList);

        rlGoldList.setAdapter(mConsumeAdapter);

        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts over from page 1. The new empty list reaches the adapter only when
                // onSuccess calls updatalist.
                mPageIndex = 1;
                mConsumeResList = new ArrayList<>();
                initData();
                // Called right after the request is started, so the refresh indicator stops
                // without waiting for the response.
                refreshLayout.finishRefresh();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData();
                // As with refresh, the indicator is finished before the next page arrives.
                refreshLayout.finishLoadMore();
            }
        });

    }

    private void showViews(boolean haveData) {
        if (haveData) {
            emptyRl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        } else {
            emptyRl.setVisibility(View.VISIBLE);
            emptyTv.setText("暂无消费记录");
            // With the empty panel showing, load-more is switched off as well.
            refresh.setEnableLoadMore(false);
            refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
