/*
 * Shows the exchange records for the user number held by MultipartPreferUtil as a vertical list,
 * and switches to an empty-state layout when none come back. onCreate sets the layout and makes
 * the title bar's left button close the screen. It then builds the adapter over an empty list
 * before requesting the records. On success the response text is parsed into a new list, handed to
 * the adapter and redrawn. On a fault the message is shown as a toast.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.adapter.ExchangeRecordsAdapter;
import com.cydabex.luping.mode5_my.entity.ExchangeRecordsEntity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录界面
 */

public class ExchangeRecordsActivity extends BaseActivity{

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rl_exchange_records_list)
    RecyclerView rl_exchange_records_list;
    @BindView(R.id.empty_rl)
    RelativeLayout empty_rl;

    private Context mContext;
    /**
     * Starts empty so that InitView can build the adapter before the request answers. onSuccess
     * replaces this reference with the parsed list, so the adapter only sees the new data through
     * updatalist.
     */
    private List<ExchangeRecordsEntity> mExchangeRecordsList = new ArrayList<>();
    private ExchangeRecordsAdapter mExchangeRecordsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_records);
        mContext = this;
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // InitView must run before InitData, because the response callback calls updatalist on the
        // adapter that InitView creates.
        InitView();
        InitData();
    }

    private void InitView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mExchangeRecordsAdapter = new ExchangeRecordsAdapter(mContext,mExchangeRecordsList);
        rl_exchange_records_list.setLayoutManager(layoutManager);
        rl_exchange_records_list.setAdapter(mExchangeRecordsAdapter);
    }
    private void InitData(){
        int userNo = MultipartPreferUtil.getUserInfo().getSysNo();
        MineSubscribe.GetMyExchangeGoods(new EncodeJsonBean<>(userNo), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // When the response text is the literal "null", nothing happens at all. Neither
                // showViews nor the adapter is touched, so both views stay as the layout defines
                // them.
                if(!"null".equals(result)){
                    mExchangeRecordsList = JSONUtils.fromJsonList(result,ExchangeRecordsEntity.class);
                    // An empty parsed list only swaps in the empty layout and leaves the adapter's
                    // data unchanged.
                    if (mExchangeRecordsList.size()==0){
                        showViews(false);
                    }else {
                        showViews(true);
                        // The adapter receives the new list first, and notifyDataSetChanged then
                        // redraws every row from it.
                        mExchangeRecordsAdapter.updatalist(mExchangeRecordsList);
                        mExchangeRecordsAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFault(int code, String msg) {
                hideLoading();
                // The fault message is shown as it arrives, and the list and empty layout are left
                // as they were.
                ToastUtil.toastShort(msg);
            }
        }));
    }
    /**
     * true shows the list and hides the empty layout; false does the reverse. After any call
     * exactly one of the two is visible.
     */
    private void showViews(boolean isHasDate) {
        if (isHasDate) {
            empty_rl.setVisibility(View.GONE);
            rl_exchange_records_list.setVisibility(View.VISIBLE);
        } else {
            empty_rl.setVisibility(View.VISIBLE);
            rl_exchange_records_list.setVisibility(View.GONE);
        }
    }
}
