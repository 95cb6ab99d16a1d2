/*
 * Shows the details of one withdrawal or reward record handed over through the launching Intent.
 * onCreate reads an int "tixian_type" and a serialized TixianListEntity, then InitView sets the
 * banner texts and chooses which detail rows are visible. Type 1 is what WithdrawalMainActivity
 * sends after a successful submission. Type 2 branches further on the bill type and the state
 * string. Request time and account are filled in for every type, so the entity must never be null.
 */
package com.cydabex.luping.mode5_my.Withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.TixianListEntity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.util.DateUtils;

import java.text.DecimalFormat;

/**
 *  提现信息展示
 */
public class WithdrawalInfoActivity extends BaseActivity {

    @BindView(R.id.tv_tishi1)
    TextView tv_tishi1;
    @BindView(R.id.tv_tishi2)
    TextView tv_tishi2;
    @BindView(R.id.tv_tishi3)
    TextView tv_tishi3;
    @BindView(R.id.tv_req_time)
    TextView tv_req_time;
    @BindView(R.id.tv_tixian_jine)
    TextView tv_tixian_jine;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.layout_1)
    RelativeLayout layout_1;
    @BindView(R.id.layout_2)
    RelativeLayout layout_2;
    @BindView(R.id.layout_3)
    RelativeLayout layout_3;
    @BindView(R.id.layout_4)
    RelativeLayout layout_4;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_daozhang_time)
    TextView tv_daozhang_time;

    /**
     * Comes from the "tixian_entity" extra; its amounts are in hundredths and are divided by 100
     * for display.
     */
    TixianListEntity mTixianListEntity;
    private Context     mContext;
    /**
     * With the default 0, neither branch of InitView runs and only the request time and account
     * rows are set.
     */
    int mType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_info);
        mContext = this;
        mType = getIntent().getIntExtra("tixian_type",0);
        mTixianListEntity = (TixianListEntity) getIntent().getSerializableExtra("tixian_entity");
        InitView();
    }

    private void InitView()
    {
        if(mType == 1)//申请提交
        {
            tv_tishi1.setText("提现申请已提交!");
            tv_tishi2.setVisibility(View.VISIBLE);
            tv_tishi3.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
            // Two fixed decimals: a stored amount of 1234 shows as "12.34", and 500 shows as
            // "5.00".
            DecimalFormat df = new DecimalFormat("0.00");//格式化
            int ton = mTixianListEntity.getBillAmount();
            String temp = df.format(((float)ton/100));
            tv_tixian_jine.setText(temp);
        }
        else if(mType == 2)//列表项查看详情进入
        {
            // Bill type 0 takes the state-string branch and 1 is the reward case; any other value
            // leaves the layout's own visibility untouched.
            int billType = mTixianListEntity.getBillType();
            String stateStr = mTixianListEntity.getBillStateStr();
            DecimalFormat df = null ;
            if(billType==0)
            {
                // stateStr must be non-null, since equals is called on it; a state matching none
                // of the three strings keeps the layout defaults.
                if(stateStr.equals("未到账"))
                {
                    tv_tishi1.setText("提现未到账!");
                    tv_tishi2.setVisibility(View.GONE);
                    tv_tishi3.setVisibility(View.GONE);
                }
                else if(stateStr.equals("账单无效"))
                {
                    tv_tishi1.setText("账单无效!");
                    tv_tishi2.setVisibility(View.GONE);
                    tv_tishi3.setVisibility(View.GONE);
                }
                else if(stateStr.equals("已到账"))
                {
                    tv_tishi1.setText("恭喜你，现金到账!");
                    tv_tishi2.setVisibility(View.GONE);
                    tv_tishi3.setVisibility(View.VISIBLE);
                    String bookedDate = mTixianListEntity.getBookedDate();//入账时间
                    // The booked-time row appears only when a value exists; the string must hold
                    // digits, or parseLong throws NumberFormatException.
                    if(bookedDate != null)
                    {
                        long date = Long.parseLong(bookedDate);
                        layout_3.setVisibility(View.VISIBLE);
                        tv_daozhang_time.setText(DateUtils.stampToYMDHSM(date));
                    }

                    df = new DecimalFormat("0.00");//格式化
                    int ton = mTixianListEntity.getBillAmount();
                    String temp = df.format(((float)ton/100));
                    // In this case the amount goes into tv_tishi3, not tv_tixian_jine.
                    tv_tishi3.setText(temp);
                }
            }
            else if(billType==1)//非提现
            {
                tv_tishi1.setText("手气不错，恭喜抽到现金奖励！");
                tv_tishi2.setVisibility(View.GONE);
                tv_tishi3.setVisibility(View.VISIBLE);
                // Same hundredths conversion as above, so 250 becomes "2.50".
                df = new DecimalFormat("0.00");//格式化

                int ton = mTixianListEntity.getBillAmount();
                String temp = df.format(((float)ton/100));
                tv_tishi3.setText(temp);

                // A reward has no payout details, so the divider and all four detail rows are
                // hidden.
                tv_line.setVisibility(View.GONE);
                layout_1.setVisibility(View.GONE);
                layout_2.setVisibility(View.GONE);
                layout_3.setVisibility(View.GONE);
                layout_4.setVisibility(View.GONE);
            }

        }
        // This runs for every type. The bill date is a timestamp, and the submit flow fills it
        // with System.currentTimeMillis().
        tv_req_time.setText(DateUtils.stampToYMDHSM(mTixianListEntity.getBillDate()));//请求时间
        // The account is shown inside a fixed label with parentheses.
        tv_pay_type.setText("支付宝("+mTixianListEntity.getPlatformAccount()+")");
    }

    /**
     * Only the back button is bound here; it closes this screen.
     */
    @OnClick({R.id.imgbtn_page_break})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_page_break:  finish();    break;
        }
    }

}
