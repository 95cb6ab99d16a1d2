/*
 * Account cancellation screen: the user asks for an SMS code, enters it, confirms a warning
 * dialog, and the phone number and code are sent to MineSubscribe.CancellationUser. SMSNewHolder
 * requests the code and reports the countdown back through its listener, which drives the text and
 * enabled state of the code button. A successful request clears the saved user data in two stores
 * and posts ExitLoginEvent(true) on the default EventBus. onDestroy hands the holder its own
 * teardown.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.CancellationEntity;
import com.cydabex.luping.mode5_my.event.ExitLoginEvent;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.holder.SMSNewHolder;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_common.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class CancellationActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TitleBar bar_title;
    @BindView(R.id.edt_input_phone_num)
    public EditText edt_input_phone_num;
    @BindView(R.id.tvbtn_get_phone_code)
    public TextView tvbtn_get_phone_code;
    @BindView(R.id.edt_input_phone_code)
    public EditText edt_input_phone_code;
    @BindView(R.id.tvbtn_submit_quick_login)
    public TextView tvbtn_submit_quick_login;

    /**
     * Read once in onCreate; its user number is sent with the cancellation request.
     */
    private UserInfoEntity mUserInfo;
    private Context mContext;
    private SMSNewHolder mSMSNewHolder; // 短信验证
    private String mPhone;
    private String mCode;
    /**
     * The code sent with the previous attempt; it starts empty, so the repeat-code check in submit
     * lets the first attempt through.
     */
    private String mLastCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cancellation);
        mContext = this;
        setPageTitle(); // 标题
        mUserInfo = MultipartPreferUtil.getUserInfo();
        mSMSNewHolder = new SMSNewHolder(mContext);
        // On each tick the button shows the seconds left, for example the code label followed by "
        // (59s)", and is disabled; when the countdown ends it returns to its normal label and is
        // clickable again.
        mSMSNewHolder.setSMSNewListener(new SMSNewHolder.SMSNewListener() {
            @Override
            public void UpdataCodeTime(int mCodeTime) {
                tvbtn_get_phone_code.setText(getString(R.string.smssdk_get_code) + " (" + mCodeTime + "s)");
                tvbtn_get_phone_code.setEnabled(false);
            }

            @Override
            public void EndCodeTime() {
                tvbtn_get_phone_code.setText(R.string.login_quick_btn_code);
                tvbtn_get_phone_code.setEnabled(true);
            }
        });
    }

    private void setPageTitle() {
        bar_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tvbtn_get_phone_code, R.id.tvbtn_submit_quick_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvbtn_get_phone_code:
                // This local shadows the mPhone field, so requesting a code never sets the field;
                // submit reads the phone input again.
                String mPhone = edt_input_phone_num.getText().toString().trim();
                // An invalid number stops here and no code is requested.
                if (!PhoneUtil.checkMobile(mContext, mPhone)) {
                    return;
                }
                mSMSNewHolder.getPhoneCode(mPhone, 3); // 获取验证码
                break;
            case R.id.tvbtn_submit_quick_login: // 点击注销
                // Nothing is sent until the user confirms the warning dialog.
                CancellationDialog();
                break;
        }
    }

    private void CancellationDialog() {
        final CommonDialog mDialog = new CommonDialog(mContext);
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.setMessage("注销账户，账户数据不可恢复，确定要注销账户？").setImageResId(-1)
                .setTitle("提示").setPositive("确定").setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The dialog closes right after submit returns, whether submit stopped on a
                // validation error or started the request.
                submit();
                mDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mDialog.dismiss();
            }
        }).show();
    }

    private void submit() {

        mPhone = edt_input_phone_num.getText().toString().trim();
        if (StringUtils.isBlank(mPhone)) {
            ToastUtil.toastShort("请输入手机号");
            return;
        }
        mCode = edt_input_phone_code.getText().toString().trim();
        if (StringUtils.isBlank(mCode)) {
            ToastUtil.toastShort("请输入验证码");
            return;
        }
        // The code must be exactly four characters after trimming; "123" or "12345" is rejected
        // before any request is made.
        if (mCode.length() != 4) {
            ToastUtil.toastShort("验证码错误！");
            return;
        }
        // Resubmitting the same code as the previous attempt is rejected locally without a
        // request; for example, after "1234" fails on the server, sending "1234" again only shows
        // the error toast.
        if (!"".equals(mLastCode) && mLastCode.equals(mCode)) {
            ToastUtil.toastShort("验证码错误！");
            return;
        }
        // Recorded before the request is made, so the code is blocked from resubmission even if
        // this request fails.
        mLastCode = mCode;
        CancellationEntity entity = new CancellationEntity();
        entity.setUserNo(mUserInfo.getSysNo());
        entity.setCode(mCode);
        entity.setPhone(mPhone);
        // The zone is fixed to "86" and cannot be set from the form.
        entity.setZone("86");
        MineSubscribe.CancellationUser(new EncodeJsonBean<>(entity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("", result);
                // Saved user data is cleared in both stores before the logout event is posted;
                // this activity does not call finish itself, so closing it is left to subscribers
                // of ExitLoginEvent.
                StringUtils.ClearUserInfo();
                MultipartPreferUtil.ClearUserInfo();
                EventBus.getDefault().post(new ExitLoginEvent(true));
            }

            @Override
            public void onFault(int errorNo, String errorMsg) {
                // A failed request only shows the server's message; the saved user data stays in
                // place.
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate did not reach creating the holder.
        if (mSMSNewHolder != null) {
            mSMSNewHolder.onDestroy();
        }
    }
}
