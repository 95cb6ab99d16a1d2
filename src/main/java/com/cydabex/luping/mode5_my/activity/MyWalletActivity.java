/*
 * Shows the user's gold balance and a grid of recharge packages, lets them pick a package or enter
 * a custom amount, and starts payment for that choice. The balance comes from the stored "my_gold"
 * preference, while the packages and the custom-amount unit price come from GetVirtualGoods. The
 * current choice lives in mVirtualGoodsResEntity: a grid tap or the custom dialog sets it, and
 * opening or cancelling the custom dialog clears it. A PayOkEvent received between onCreate and
 * onDestroy adds the purchased gold to the stored balance and posts PayLocalChangeEvent.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.adapter.GoldAdapter;
import com.cydabex.luping.mode5_my.entity.VirtualGoodsReqEntity;
import com.cydabex.luping.mode5_my.entity.VirtualGoodsResEntity;
import com.cydabex.luping.mode5_my.event.PayLocalChangeEvent;
import com.cydabex.luping.mode5_my.event.PayOkEvent;
import com.cydabex.luping.mode5_my.holder.CustomJinEDialogHolder;
import com.cydabex.luping.mode5_my.holder.PropertyHolder;
import com.cydabex.luping.mode5_my.holder.StartPayHolder;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 钱包页面
 * </pre>
 */
public class MyWalletActivity extends BaseActivity  implements Cloneable {

    @BindView(R.id.bar_title) TitleBar bar_title;   //标题
    @BindView(R.id.tv_jinbi_edu) TextView tv_jinbi_edu;  //金币余额显示
    @BindView(R.id.tv_recharge_rules) TextView   tv_recharge_rules; //充值规则
    @BindView(R.id.rl_pay_list) RecyclerView rl_pay_list; //充值列表
    @BindView(R.id.tv_custom_value) TextView tv_custom_value; //自定义金额
    private Context mContext;
    private GoldAdapter mGoldAdapter;
    private List<VirtualGoodsResEntity>mVirtualGoodsResList = new ArrayList<>();
    /**
     * The package the recharge button will pay for. Null means nothing is chosen, and recharge is
     * then blocked with a toast.
     */
    private VirtualGoodsResEntity mVirtualGoodsResEntity;
    /**
     * The custom-amount package. It is replaced by the funcType 6 item from the server, and its
     * count and goldPrice are overwritten with totals each time a custom amount is confirmed.
     */
    private VirtualGoodsResEntity mAutoGoodsRes = new VirtualGoodsResEntity();
    /**
     * Holds the funcType 6 unit price, gold price and count. It is kept apart from mAutoGoodsRes
     * so the custom calculation divides by unit values, not by totals written earlier.
     */
    private VirtualGoodsResEntity mGoodsRes = new VirtualGoodsResEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        mContext = MyWalletActivity.this;
        // Registered here and unregistered in onDestroy, so payment results arrive only while the
        // page exists.
        EventBus.getDefault().register(this);
        setPageTitle();
        InitView();
        getVirtualGoods();
    }

    /**
     * 设置标题栏
     */
    private void setPageTitle() {
        bar_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void InitView(){
        // The balance shown is the locally stored value, which is updated again after a successful
        // payment.
        int Money= PreferencesUtil.getIntPreference("my_gold");
        tv_jinbi_edu.setText(""+Money);

        StaggeredGridLayoutManager staggeredGridLayoutManager =new StaggeredGridLayoutManager( 3, StaggeredGridLayoutManager.VERTICAL);
        mGoldAdapter = new GoldAdapter(mContext, mVirtualGoodsResList);
        rl_pay_list.setLayoutManager(staggeredGridLayoutManager);
        rl_pay_list.setAdapter(mGoldAdapter);
        mGoldAdapter.setOnItemListener(new GoldAdapter.ItemListener() {
            @Override
            public void OnItemClick(int pos) {
                // Highlights the tapped item and resets the custom-amount label. It then selects
                // the package at that position in mVirtualGoodsResList, the same list last passed
                // to the adapter.
                mGoldAdapter.setPosition(pos);
                tv_custom_value.setText("自定义金额");
                mVirtualGoodsResEntity=mVirtualGoodsResList.get(pos);
            }
        });

    }

    @OnClick({R.id.tv_recharge_rules, R.id.tvbtn_recharge,R.id.tvbtn_details,R.id.ll_custom_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_rules:   //充值协议
                Intent intent1 = new Intent(mContext, NewUserAgreementActivity.class);
                // Passes the page name to NewUserAgreementActivity under the user_url_key extra.
                intent1.putExtra("user_url_key", "Rechargeprotocol.html");
                startActivity(intent1);
                break;
            case R.id.ll_custom_money:
                // Opening the custom dialog clears the grid highlight and the selection, so
                // recharge stays blocked until the dialog confirms an amount.
                mGoldAdapter.setPosition(-1);
                mVirtualGoodsResEntity=null;
                new CustomJinEDialogHolder(mContext,mGoodsRes).setDialogListener(new CustomJinEDialogHolder.DialogListener() {
                    @Override
                    public void OnItemClick(int JinE) {
                        // JinE is multiplied by 100 and divided by the unit rmbPrice using integer
                        // division. JinE 50 with rmbPrice 100 gives count 50, and JinE 10 with
                        // rmbPrice 300 gives 3, dropping the remainder.
                        int count =mGoodsRes.getRmbPrice();
                        count=JinE*100/count;
                        mAutoGoodsRes.setCount(count);
                        // The total gold price is count times the unit gold price from mGoodsRes;
                        // for example, count 50 with a unit of 10 gives 500.
                        mAutoGoodsRes.setGoldPrice(count * mGoodsRes.getGoldPrice());
                        mVirtualGoodsResEntity = mAutoGoodsRes;
                        tv_custom_value.setText(JinE+"元");
                    }
                    @Override
                    public void OncancelClick() {
                        // Cancelling leaves nothing selected, because the grid selection was
                        // already cleared when the dialog opened.
                        mVirtualGoodsResEntity=null;
                        tv_custom_value.setText("自定义金额");
                    }
                });
                break;
            case R.id.tvbtn_details:    //明细
                // Repeat taps are filtered so that only one details page opens.
                if (ToolUtil.isNotFastClick()) {
                    Intent intentDetails = new Intent(mContext, GoldDetailsActivity.class);
                    startActivity(intentDetails);
                }
                break;
            case R.id.tvbtn_recharge:   //立即充值
                if(mVirtualGoodsResEntity==null){
                    ToastUtil.toastLong("请先选择要充值的金额");
                    return;
                }
                // The loading indicator shows while PropertyHolder fetches data and is hidden on
                // either callback. StartPayHolder is created with the current selection only when
                // that fetch succeeds.
                showLoading();
                new PropertyHolder().setGetDataListener(new PropertyHolder.GetDataListener() {
                    @Override
                    public void getDataOk() {
                        hideLoading();
                        new StartPayHolder(mContext,MyWalletActivity.this,mVirtualGoodsResEntity);
                    }

                    @Override
                    public void getDataError() {
                        hideLoading();
                    }
                });
                break;
        }
    }
    private void getVirtualGoods() {
        MineSubscribe.GetVirtualGoods(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // A fresh list replaces the old one, so a repeated response does not append
                // duplicates.
                mVirtualGoodsResList=new ArrayList<>();
                List<VirtualGoodsResEntity>list = JSONUtils.fromJsonList(result, VirtualGoodsResEntity.class);
                // Only virtualGoodType 1 items are used. funcType 2 items become grid packages in
                // server order, and a funcType 6 item becomes the custom-amount package; if
                // several funcType 6 items arrive, the last one wins.
                for (int i=0;i<list.size();i++){
                    VirtualGoodsResEntity entity =list.get(i);
                    if (entity.getVirtualGoodType()==1){
                        if (entity.getFuncType()==2){
                            mVirtualGoodsResList.add(list.get(i));
                        }
                        if(list.get(i).getFuncType()==6){
                            mAutoGoodsRes=list.get(i);
                            // Copies the unit values into mGoodsRes, which the custom-amount
                            // dialog and the calculation read.
                            mGoodsRes.setRmbPrice(mAutoGoodsRes.getRmbPrice());
                            mGoodsRes.setGoldPrice(mAutoGoodsRes.getGoldPrice());
                            mGoodsRes.setCount(mAutoGoodsRes.getCount());
                        }
                    }
                }
                mGoldAdapter.updatalist(mVirtualGoodsResList);
                Log.e("",mVirtualGoodsResList.size()+"");
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                ToastUtil.toastShort(errMsg);
            }
        }));
    }


    /**
     * 充值结果事件的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPayOkEventEvent(PayOkEvent event) {
        // Gold credited is the selection's goldPrice, scaled by goldDiscount as a percentage when
        // rules exist; 1000 with goldDiscount 120 gives 1200. The multiplication happens before
        // the division, so any fraction of gold is truncated.
        if (event.isPayok()) {
            int gold = mVirtualGoodsResEntity.getGoldPrice();
            VirtualGoodsResEntity.VirtualRulesBean virtualRules=mVirtualGoodsResEntity.getVirtualRules();
            if(virtualRules!=null){
                gold=gold*virtualRules.getGoldDiscount()/100;
            }
            // The credited gold is added to the stored balance and written back, so the new total
            // outlives this page. PayLocalChangeEvent then lets other subscribers refresh.
            int Money= PreferencesUtil.getIntPreference("my_gold");
            gold=gold+Money;
            PreferencesUtil.saveIntPreference("my_gold", gold);
            tv_jinbi_edu.setText(""+gold);
            EventBus.getDefault().post(new PayLocalChangeEvent(true));
        } else {
            // A failed payment only shows the event's message; the balance and the selection stay
            // unchanged.
            ToastUtil.toastShort(event.getMsg());
        }
    }

    private void submit() {
        if(mVirtualGoodsResEntity==null){
            Log.e("支付","选择对象为空！");
            return;
        }
        VirtualGoodsReqEntity virtualGoodsReqEntity=new VirtualGoodsReqEntity();
        virtualGoodsReqEntity.setGoodsId(mVirtualGoodsResEntity.getSysNo());
        virtualGoodsReqEntity.setGoldPrice(mVirtualGoodsResEntity.getGoldPrice()+"");
        MineSubscribe.BuyGoods(new EncodeJsonBean<>(virtualGoodsReqEntity),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("",result+"");
                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        ToastUtil.toastShort(errMsg);
                    }
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no further events reach this finished page.
        EventBus.getDefault().unregister(this);
    }
}
