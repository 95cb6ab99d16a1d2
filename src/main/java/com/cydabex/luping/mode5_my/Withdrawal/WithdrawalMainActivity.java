/*
 * Lets the user withdraw part of their invite balance to an Alipay account. onCreate limits the
 * name and account inputs, loads the cached user info and calls getInviteNum, which fills both the
 * balance label and mTotalAmount. Submitting checks the amount, the balance, the name and the
 * account in that order. It then asks for confirmation, and submitInfo sends the amount in
 * hundredths. On success the balance is refetched, a TixianEvent is posted and
 * WithdrawalInfoActivity opens with type 1 before this screen finishes.
 */
package com.cydabex.luping.mode5_my.Withdrawal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.Subscribe.Subscribe;
import com.cydabex.luping.mode4_activities.entity.InviteNumEntity;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.TixianListEntity;
import com.cydabex.luping.mode5_my.entity.TixianReqEntity;
import com.cydabex.luping.mode5_my.event.TixianEvent;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalMainActivity extends BaseActivity {

    @BindView(R.id.tv_tixian_jine)
    TextView tv_tixian_jine;
    @BindView(R.id.edt_input_jine)
    EditText edt_input_jine;
    @BindView(R.id.edt_user_name)
    EditText edt_user_name;
    @BindView(R.id.edt_user_account)
    EditText edt_user_account;



    UserInfoEntity mUserInfoEntity;
    private Context     mContext;
    /**
     * The balance in whole units. It stays 0 until getInviteNum succeeds, so an early submit fails
     * the balance check.
     */
    private float mTotalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_main);
        mContext = this;

        // Both fields get the same filter, built from StringUtils with the value 20.
        edt_user_name.setFilters(StringUtils.getEditTextFilter(20,mContext));
        edt_user_account.setFilters(StringUtils.getEditTextFilter(20,mContext));
        // This must be non-null, because getInviteNum reads its sysNo right away.
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        getInviteNum();

    }

    private void getInviteNum() {
        Subscribe.GetInviteInfo(new EncodeJsonBean<>(mUserInfoEntity.getSysNo()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data, String message) {
                if (!TextUtils.isEmpty(data)) {
                    InviteNumEntity info = JSONUtils.fromJson(data, InviteNumEntity.class);
                    // nowAmount is in hundredths. 1550 becomes 15.5 and shows as "15.5", since
                    // float concatenation does not pad to two decimals. Zero or negative amounts
                    // show 0.0.
                    int ton = info.getNowAmount();
                    float temp = 0;
                    if(ton>0)
                         temp = ((float)ton/100);
                    tv_tixian_jine.setText(temp+"");
                    mTotalAmount = temp;
                }
            }

            @Override
            public void onFault(int code, String message) {
                // A failure is only logged, so the label and mTotalAmount keep their previous
                // values.
                Log.e("GetInviteInfo","GetInviteInfo: "+code+message);
            }
        }));
    }


    @OnClick({R.id.imgbtn_page_break, R.id.tvbtn_withdrawal_list,R.id.tvbtn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_page_break:finish();break;
            case R.id.tvbtn_withdrawal_list://进入提现记录界面
                startActivity(new Intent(mContext,WithdrawalRecordActivity.class));    break;
            case R.id.tvbtn_submit:submitBtn();break;
        }
    }

    /**
     * Each failed check shows a toast and returns, so the dialog only opens when every field is
     * valid.
     */
    private void submitBtn() {
        String input = edt_input_jine.getText().toString().trim();
        int ton = 0;
        if(StringUtils.isBlank(input))
        {
            ToastUtil.toastShort("请输入提现金额");
            return;
        }
        // The blank check only guards empty input. parseInt throws NumberFormatException on
        // non-digits or on values beyond the int range, so that case is handled here.
        try {
            ton = Integer.parseInt(input);
        } catch (NumberFormatException e) {
            ToastUtil.toastShort("请输入10的倍数的金额值");
            return;
        }
        // Whole positive units only, in multiples of 10: 30 passes and 35 is refused.
        if(ton<=0 || ton%10!=0)//不是10的倍数
        {
            ToastUtil.toastShort("请输入10的倍数的金额值");
            return;
        }
        // This compares the float balance with the whole-unit input: with a balance of 15.5, an
        // input of 10 passes and 20 is refused.
        if(mTotalAmount<ton)
        {
            ToastUtil.toastShort("可提现金额不足");
            return;
        }

        String name = edt_user_name.getText().toString().trim();
        if(StringUtils.isBlank(name))
        {
            ToastUtil.toastShort("请输入你的名字");
            return;
        }
        String account = edt_user_account.getText().toString().trim();
        if(StringUtils.isBlank(account))
        {
            ToastUtil.toastShort("请输入你的支付宝账号");
            return;
        }

        changeDialog(ton,name,account);

    }


    private void changeDialog(int bill,String name,String account)
    {

        final CommonDialog mDialog = new CommonDialog(mContext);
        if(mDialog.isShowing())
            return;
        mDialog.setMessage("请确定支付宝账号是否正确。").setImageResId(-1)
                .setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The request is sent before the dialog closes. The result arrives later
                        // through the callback in submitInfo.
                        submitInfo(bill,name,account);
                        mDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mDialog.dismiss();
                    }
                }).show();

    }


    private void submitInfo(final int bill, final String name, final String account)
    {
        // The user info is read again from preferences here instead of reusing mUserInfoEntity.
        UserInfoEntity info = MultipartPreferUtil.getUserInfo();

        final TixianReqEntity item = new TixianReqEntity();
        item.setUserNo(info.getSysNo());
        // Whole units are converted to hundredths, so 30 becomes 3000. This matches the /100 used
        // when amounts are displayed.
        item.setBillAmount(bill*100);
        item.setRealName(name);
        item.setPlatformAccount(account);

        MineSubscribe.Convert(new EncodeJsonBean<>(item), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data, String message) {
                Log.e("增加人气","成功！");
                getInviteNum();//重新获取当前可提现余额
                // Tells EventBus subscribers that a withdrawal went through.
                EventBus.getDefault().post(new TixianEvent(true));
                // Only amount, date and account are set, which are exactly the fields that type 1
                // of WithdrawalInfoActivity reads.
                TixianListEntity entity = new TixianListEntity();
                entity.setBillAmount(bill*100);
                entity.setBillDate(System.currentTimeMillis());
                entity.setPlatformAccount(account);

                Intent mIntent = new Intent(mContext,WithdrawalInfoActivity.class);
                mIntent.putExtra("tixian_type",1);
                mIntent.putExtra("tixian_entity",entity);
                startActivity(mIntent);
                finish();
            }

            @Override
            public void onFault(int code, String message) {
                // The server's message is shown, and the inputs are left as they are so the user
                // can retry.
                ToastUtil.toastShort(message);
            }
        }));


    }


}
