/*
 * Shows the user's points and gold balance and links to the points, withdrawal and wallet screens.
 * Both labels come from local storage: points from the user info held by MultipartPreferUtil, and
 * gold from the "my_gold" preference. Nothing in onCreate fills them directly; they are set when
 * PropertyHolder reports success or when an exchange or payment event arrives. The activity
 * registers on the event bus in onCreate and unregisters in onDestroy, so it handles events only
 * between the two.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.Withdrawal.WithdrawalMainActivity;
import com.cydabex.luping.mode5_my.event.ExChangeJifenEvent;
import com.cydabex.luping.mode5_my.event.PayLocalChangeEvent;
import com.cydabex.luping.mode5_my.holder.PropertyHolder;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的资产
 */
public class MyAccoutActivity extends BaseActivity {
    @BindView(R.id.tv_jifen_value)
    TextView tv_jifen_value;
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;
    /**
     * Its success callback is the only path, besides the events, that fills the labels; the error
     * callback leaves them unchanged.
     */
    private PropertyHolder mPropertyHolder;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.layout_jifen)
    RelativeLayout layout_jifen;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_accout);
        mContext=MyAccoutActivity.this;
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        InitView();
        EventBus.getDefault().register(this);

    }
    private void  InitView(){
        mPropertyHolder=new PropertyHolder();
        mPropertyHolder.setGetDataListener(new PropertyHolder.GetDataListener() {
            @Override
            public void getDataOk() {
                getJifen();
            }

            @Override
            public void getDataError() {
            }
        });


    }



    @OnClick({R.id.layout_jifen, R.id.layout_tixian, R.id.layout_yu_e})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.layout_jifen:
                Intent mIntent=new Intent(mContext,PersonalPointsActivity.class);
                mIntent.putExtra("points_type",2);
                mContext.startActivity(mIntent);
                break;
            case R.id.layout_tixian:
                startActivity(new Intent(mContext,WithdrawalMainActivity.class));
                break;
            case R.id.layout_yu_e:
                startActivity(new Intent(mContext,MyWalletActivity.class));

                break;
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExChangeJifenEventBus(ExChangeJifenEvent event) {
        // Only a successful exchange triggers a refresh, and it refreshes both the points and the
        // gold labels.
        if (event.isOk()) {
            getJifen();
        }
    }

    private void  getJifen(){
        UserInfoEntity.UserPropertyBean userPropertyBean= MultipartPreferUtil.getUserInfo().getUserProperty();
        // Reads cached values only and makes no request, so the labels show whatever was last
        // stored.
        tv_jifen_value.setText(userPropertyBean.getIntegral()+"积分");
        int my_gold= PreferencesUtil.getIntPreference("my_gold");
        tv_jinbi.setText(my_gold+"");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPayLocalChangeEvent(PayLocalChangeEvent event) {
        //充值通知 获取金币数量
        if (event.isPayok()) {

            int my_gold= PreferencesUtil.getIntPreference("my_gold");
            tv_jinbi.setText(my_gold+"");

        }

    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
