/*
 * Loads the signed-in user's recharge records page by page into a list, or shows an empty message
 * when the first page has none. Views are bound with ButterKnife in onCreateView, then initData
 * requests a page of 20 using mPageIndex and appends the results to mRechargeResList, which the
 * adapter shares. Each successful response moves mPageIndex forward, and onDestroyView releases
 * the bindings.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.adapter.RechargeAdapter;
import com.cydabex.luping.mode5_my.entity.RechargeResEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.PageInfo;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录Fragment
 */
public class RechargeFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, after which the bound view
     * fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_gold_list)
    RecyclerView rlGoldList;
    private View mView;
    private Context mContext;
    private RechargeAdapter mRechargeAdapter;
    @BindView(R.id.empty_icon)
    ImageView emptyIcon;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private UserInfoEntity infoEntity;

    /**
     * One-based index of the next page to request; it grows by one after every successful
     * response, empty or not.
     */
    private int mPageIndex = 1;
    /**
     * Shared with the adapter and only ever appended to, so pages accumulate in order.
     */
    private List<RechargeResEntity> mRechargeResList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_gold_detail, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Read before initData, which sends this user's sysNo as the request body.
        infoEntity = PreferencesUtil.getObject(UserInfoEntity.class);
        InitView();
        initData();
        return mView;
    }


    private void initData() {
        // Asks for 20 records on page mPageIndex; the third argument is passed as 0.
        PageInfo pageInfo = new PageInfo(mPageIndex, 20, 0);
        EncodeJsonPagesBean bean = new EncodeJsonPagesBean<>(infoEntity.getSysNo());
        bean.setPageInfo(pageInfo);
        MineSubscribe.GetMyRechargeBillList(bean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String desc) {
                // The response can arrive after the view is destroyed; returning here keeps it
                // away from the unbound views.
                if (getView() == null) {
                    return;
                }
                ArrayList<RechargeResEntity> resEntityList = JSONUtils.fromJsonList(result, RechargeResEntity.class);
                // Only an empty first page shows the empty state. Example: page 2 returns 0 rows,
                // so the list stays visible, a "no more data" toast appears and mPageIndex becomes
                // 3.
                if (mPageIndex == 1 && resEntityList.size() == 0) {
                    showViews(false);
                } else {
                    showViews(true);
                }
                if (resEntityList.size() > 0) {
                    mRechargeResList.addAll(resEntityList);
                } else if (mPageIndex != 1) {
                    ToastUtil.toastShort("没有更多数据");
                }
                mRechargeAdapter.updatalist(mRechargeResList);
                mRechargeAdapter.notifyDataSetChanged();
                mPageIndex += 1;

            }

            @Override
            public void onFault(int errCode, String errMsg) {
                ToastUtil.toastLong(errMsg);
            }
        }));

    }

    private void showViews(boolean show) {
        if (show) {
            emptyRl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        } else {
            emptyRl.setVisibility(View.VISIBLE);
            emptyTv.setText("暂无充值记录");
            // Load-more is turned off along with hiding the refresh layout, since there is nothing
            // to page through.
            refresh.setEnableLoadMore(false);
            refresh.setVisibility(View.GONE);
        }
    }

    private void InitView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlGoldList.setLayoutManager(manager);
        mRechargeAdapter = new RechargeAdapter(mContext, mRechargeResList);
        rlGoldList.setAdapter(mRechargeAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling it a second time throws.
        unbinder.unbind();
    }


}
