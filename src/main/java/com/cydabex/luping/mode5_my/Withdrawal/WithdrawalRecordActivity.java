/*
 * Shows a paged list of the user's cash-account records. onCreate wires the list and pull handlers
 * in InitView, then InitData asks MineSubscribe.GetMyAmountLog for page mPageIndex. Its success
 * callback merges that page into mTixianList, advances mPageIndex and redraws. Refresh resets
 * mPageIndex to 1 before asking, while load-more reuses the current value. InitView must run
 * before the first InitData, because the callback uses the adapter that InitView creates.
 */
package com.cydabex.luping.mode5_my.Withdrawal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.adapter.WithdrawalRecordAdapter;
import com.cydabex.luping.mode5_my.entity.TixianListEntity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.PageInfo;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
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
 * 提现记录界面：现金账户的流水（提现与现金奖励），每页20条，下拉刷新、上拉加载更多。
 * A row opens WithdrawalInfoActivity with tixian_type 2 and the row as tixian_entity.
 */
public class WithdrawalRecordActivity extends BaseActivity {

    @BindView(R.id.rl_tixian_list)
    RecyclerView rl_tixian_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.empty_rl)
    RelativeLayout empty_rl;
    @BindView(R.id.empty_tv)
    TextView empty_tv;

    private Context mContext;
    /**
     * 1-based number of the next page to request.
     */
    private int mPageIndex = 1;
    /**
     * Backing rows for the adapter and the row click handler. When page 1 arrives this is replaced
     * by a fresh list rather than cleared, so onSuccess hands the adapter the new object.
     */
    private List<TixianListEntity> mTixianList = new ArrayList<>();
    private WithdrawalRecordAdapter mWithdrawalRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record);
        mContext = this;
        InitView();
        InitData();
    }

    private void InitView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_tixian_list.setLayoutManager(layoutManager);
        mWithdrawalRecordAdapter = new WithdrawalRecordAdapter(mContext, mTixianList);
        rl_tixian_list.setAdapter(mWithdrawalRecordAdapter);
        mWithdrawalRecordAdapter.setOnItemListener(new WithdrawalRecordAdapter.ItemListener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent(mContext, WithdrawalInfoActivity.class);
                intent.putExtra("tixian_type", 2);
                // position indexes mTixianList directly, which stays in step with the adapter
                // because each success passes it this same list before notifying. The row goes in
                // as an extra, so TixianListEntity must be Serializable or Parcelable for this
                // call to compile.
                intent.putExtra("tixian_entity", mTixianList.get(position));
                startActivity(intent);
            }
        });

        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts over at page 1; when the first page arrives, a new list replaces the old rows.
                mPageIndex = 1;
                InitData();
                refreshLayout.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one that returned rows; after an empty page the
                // same number is asked for again.
                InitData();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void InitData() {
        int userNo = MultipartPreferUtil.getUserInfo().getSysNo();
        EncodeJsonPagesBean jsonBean = new EncodeJsonPagesBean<>(userNo);
        // Pages hold 20 rows, so mPageIndex 3 asks the server for the third block of 20.
        jsonBean.setPageInfo(new PageInfo(mPageIndex, 20, 0));
        // Paired with hideLoading in both onSuccess and onFault, so either outcome dismisses it.
        showLoading();
        MineSubscribe.GetMyAmountLog(jsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                List<TixianListEntity> list = JSONUtils.fromJsonList(result, TixianListEntity.class);
                // The empty view shows only when page 1 has no rows.
                showViews(!(mPageIndex == 1 && list.size() == 0));
                // Example: page 1 with 20 rows builds a new list of 20 and moves mPageIndex to 2;
                // a later empty page 2 keeps the 20 rows, shows the no-more toast and leaves
                // mPageIndex at 2.
                if (mPageIndex == 1) {
                    mTixianList = new ArrayList<>();
                }
                if (list.size() > 0) {
                    mTixianList.addAll(list);
                    mPageIndex++;
                } else if (mPageIndex != 1) {
                    ToastUtil.toastShort("没有更多数据");
                }
                // The adapter gets the current list before notifying, because page 1 swaps in an
                // object it did not hold yet.
                mWithdrawalRecordAdapter.updatalist(mTixianList);
                mWithdrawalRecordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // On failure neither the rows nor mPageIndex change, so the next pull repeats the
                // same page.
                hideLoading();
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    private void showViews(boolean haveData) {
        if (haveData) {
            empty_rl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        } else {
            empty_rl.setVisibility(View.VISIBLE);
            empty_tv.setText("暂无提现记录");
            refresh.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.imgbtn_page_break})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_page_break:
                finish();
                break;
        }
    }
}
