/*
 * Runs a two-step password reset. The first step sends the phone number and SMS code to the server
 * through verifyPhone. A non-blank reply is parsed into mForgetPWDResponseEntity, and the screen
 * then swaps from the verification layout to the new-password layout. The second step, submit,
 * MD5-hashes the new password and sends it with the user number and verify info from that stored
 * reply, so it depends on verification having succeeded first. SMSNewHolder requests the code and
 * drives the countdown on the code button through its listener, and onDestroy hands it its own
 * teardown.
 */
package com.cydabex.luping.mode_Splash;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.entity.ForgetPWDRequesEntity;
import com.cydabex.luping.mode_Splash.entity.ForgetPWDResponseEntity;
import com.cydabex.luping.mode_Splash.entity.NewPWDRequesEntity;
import com.cydabex.luping.mode_Splash.holder.SMSNewHolder;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.MD5Util;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Title bar whose left button is wired to close the screen in setPageTitle.
     */
    @BindView(R.id.bar_forget_password)
    TitleBar bar_forget_password;

    // 验证手机号码页---------------------------------------------------------------------------
    // 手机号
    @BindView(R.id.edt_input_phone_num)
    public EditText edt_input_phone_num;
    // 获取验证码
    @BindView(R.id.tvbtn_get_phone_code)
    public TextView tvbtn_get_phone_code;
    // 输入验证码
    @BindView(R.id.edt_input_phone_code)
    public EditText edt_input_phone_code;
    // 下一步
    @BindView(R.id.tvbtn_the_next)
    public TextView tvbtn_the_next;
    @BindView(R.id.layout_verify_phone)
    LinearLayout layout_verify_phone;

    // 输入新密码页---------------------------------------------------------------------------
    // 输入新密码
    @BindView(R.id.layout_input_new_password)
    LinearLayout layout_input_new_password;
    // 输入新密码
    @BindView(R.id.edt_input_new_password)
    EditText edt_input_new_password;

    /**
     * Held so the holder and dialogs built elsewhere in this class get the activity as their
     * context.
     */
    private Context mContext;
    /**
     * mPhone and mCode are captured from the inputs only when "next" passes validation, and
     * verifyPhone reads them from these fields.
     */
    private String mPhone;
    private String mCode;
    private String mNewPWD;
    /**
     * Starts empty, so the first attempt always passes the repeated-code check in OnClick.
     */
    private String mLastCode = "";

    private SMSNewHolder mSMSNewHolder;

    /**
     * Set only when the verification reply is non-blank and not the text "null". It supplies the
     * user number and verify info that submit sends.
     */
    private ForgetPWDResponseEntity mForgetPWDResponseEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        mContext = this;

        setPageTitle();

        // The screen always opens on the phone verification step, with the new-password step
        // hidden.
        layout_verify_phone.setVisibility(View.VISIBLE);
        layout_input_new_password.setVisibility(View.GONE);


        // 验证码
        mSMSNewHolder = new SMSNewHolder(mContext);
        // While counting down, the button shows for example " (59s)" and is disabled, so no new
        // code can be requested. When the countdown ends, the original label and the enabled state
        // come back.
        mSMSNewHolder.setSMSNewListener(new SMSNewHolder.SMSNewListener() {
            @Override
            public void UpdataCodeTime(int time) {
                tvbtn_get_phone_code.setText(" (" + time + "s)");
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
        bar_forget_password.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tvbtn_the_next, R.id.tvbtn_get_phone_code, R.id.tvbtn_submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tvbtn_the_next:
                // Checks run in order: phone, then code, then code length, then repetition. The
                // first failure shows a toast and sends nothing.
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
                // The code must be exactly 4 characters after trimming, so "123" or "12345" is
                // rejected locally.
                if (mCode.length() != 4) {
                    ToastUtil.toastShort("验证码错误！");
                    return;
                }
                // A code equal to the last one sent is rejected without a request. For example,
                // submitting "1234" twice shows the error on the second try.
                if (!("".equals(mLastCode)) && mLastCode.equals(mCode)) {
                    ToastUtil.toastShort("验证码错误！");
                    return;
                }
                // Recorded before the request, so it counts as "last" whether or not the server
                // accepts it.
                mLastCode = mCode;
                verifyPhone();

                break;

            case R.id.tvbtn_get_phone_code:
                String phone = edt_input_phone_num.getText().toString().trim();
                // An invalid number makes this return with no code request and no countdown
                // started.
                if (!PhoneUtil.checkMobile(mContext, phone)) {
                    return;
                }
                // 4: 忘记密码的验证码类型
                mSMSNewHolder.getPhoneCode(phone, 4);
                break;

            case R.id.tvbtn_submit:

                mNewPWD = edt_input_new_password.getText().toString().trim();
                if (StringUtils.isBlank(mNewPWD)) {
                    ToastUtil.toastShort("请输入新密码");
                    return;
                }

                // The length is counted after trimming, so "abc12" (5 characters) is rejected.
                if (mNewPWD.length() < 6) {
                    ToastUtil.toastShort("密码不能小于6位");
                    return;
                }
                submit();
                break;
        }
    }

    // 验证手机号码的验证码
    private void verifyPhone() {
        ForgetPWDRequesEntity requesEntity = new ForgetPWDRequesEntity();
        requesEntity.setCode(mCode);
        requesEntity.setPhone(mPhone);
        // The zone is always sent as "86", whatever number was entered.
        requesEntity.setZone("86");

        SplashSubscribe.ForgetPassWord(new EncodeJsonBean<>(requesEntity),
                new OnSuccessAndFaultSub(
                        new OnSuccessAndFaultListener() {
                            @Override
                            public void onSuccess(String result, String code) {
                                // A blank result or the literal text "null" leaves the screen on
                                // the verification step with no message.
                                if (!"null".equals(result) && StringUtils.isNotBlank(result)) {
                                    mForgetPWDResponseEntity = JSONUtils.fromJson(result, ForgetPWDResponseEntity.class);

                                    layout_verify_phone.setVisibility(View.GONE);
                                    layout_input_new_password.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFault(int MsgCode, String MsgInfo) {
                                // On failure the server's message is shown and the layout stays on
                                // the verification step.
                                ToastUtil.toastShort(MsgInfo);
                            }
                        }
                )
        );
    }

    // 提交修改的密码
    private void submit() {
        if (!TextUtils.isEmpty(mNewPWD)) {
            // mNewPWD is replaced by its MD5 hash, and that hash is the password value sent to the
            // server.
            mNewPWD = MD5Util.GetMd5(mNewPWD);
        }

        NewPWDRequesEntity requesEntity = new NewPWDRequesEntity();
        requesEntity.setNewPassWord(mNewPWD);
        // Reads the reply stored by verifyPhone, which is set only after a successful
        // verification.
        requesEntity.setUserNo(mForgetPWDResponseEntity.getUserNo());
        requesEntity.setVerifyInfo(mForgetPWDResponseEntity.getVerifyInfo());

        SplashSubscribe.ForgetUpdatePassWord(new EncodeJsonBean<>(requesEntity),
                new OnSuccessAndFaultSub(
                        new OnSuccessAndFaultListener() {
                            @Override
                            public void onSuccess(String result, String code) {
                                // Any success callback closes the screen, whatever the result
                                // contains.
                                ToastUtil.toastShort("修改成功！");
                                finish();

                            }

                            @Override
                            public void onFault(int MsgCode, String MsgInfo) {
                                ToastUtil.toastShort(MsgInfo);
                            }
                        }
                )
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers an onCreate that never reached the holder's creation.
        if (mSMSNewHolder != null) {
            mSMSNewHolder.onDestroy();
        }
    }
}
