/*
 * A login screen that uses a phone number and an SMS code. Tapping the code button checks the
 * number and passes it to SMSNewHolder. The holder's countdown callbacks then lock that button and
 * show the seconds left. Submitting checks the number and the code, records the code, and posts an
 * empty Message to mHandler. The handler reads both fields again and sends the login request
 * through SplashSubscribe. On success the phone number is stored in the saved user info. Then
 * either the returned data is saved and the IM login starts, or a role dialog is built from the
 * other result string.
 */
package com.cydabex.luping.mode_Splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.util.CommonUtils;
import com.cydabex.luping.mode_Splash.entity.LoginMsgEntity;
import com.cydabex.luping.mode_Splash.entity.SMSEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.holder.ContactServiceHolder;
import com.cydabex.luping.mode_Splash.holder.SMSNewHolder;
import com.cydabex.luping.mode_Splash.holder.SaveUserInfoHolder;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.cydabex.luping.tencent_im.utils.IMLoginUtil;
import com.jaeger.library.StatusBarUtil;

public class QuickLoginActivity extends BaseActivity {

    @BindView(R.id.bar_quick_login)
    TitleBar bar_quick_login;
    @BindView(R.id.edt_input_phone_num)
    public EditText edt_input_phone_num;//输入手机号
    @BindView(R.id.tvbtn_get_phone_code)
    public TextView tvbtn_get_phone_code;
    @BindView(R.id.edt_input_phone_code)
    public EditText edt_input_phone_code;//输入验证码
    @BindView(R.id.tvbtn_submit_quick_login)
    public TextView tvbtn_submit_quick_login;
    @BindView(R.id.layout_contact_service)
    RelativeLayout layout_contact_service;
    @BindView(R.id.main_ll)
    RelativeLayout main_ll;

    private String TAG = "QuickLoginActivity";
    private Context mContext;
    private SMSNewHolder mSMSNewHolder;
    /**
     * The last code that was submitted. It stays empty until the first submission, and is then
     * used to refuse the same code twice in a row.
     */
    private String mLastCode = "";
    int mBtnHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        //沉浸式布局
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0,  bar_quick_login);
        StatusBarUtil.setLightMode(this);
        mContext = this;
        setPageTitle();
        // The countdown callbacks drive the code button. UpdataCodeTime with 59 shows " (59s)" and
        // disables the button. EndCodeTime puts back the normal label and enables it again.
        mSMSNewHolder = new SMSNewHolder(mContext);
        mSMSNewHolder.setSMSNewListener(new SMSNewHolder.SMSNewListener() {
            @Override
            public void UpdataCodeTime(int curtime) {
                tvbtn_get_phone_code.setText(" ("+ curtime +"s)");
                tvbtn_get_phone_code.setEnabled(false);
            }

            @Override
            public void EndCodeTime() {
                tvbtn_get_phone_code.setText(R.string.login_quick_btn_code);
                tvbtn_get_phone_code.setEnabled(true);
            }
        });

    }
    //设置标题
    private void setPageTitle() {
        // Alpha 0 makes the title bar fully transparent, so the translucent status bar layout
        // shows through.
        bar_quick_login.setTitleBackgroundColor(Color.parseColor("#00000000"));
        bar_quick_login.setLeftBackgroundColor(R.mipmap.imgbg_white_page_break);
        bar_quick_login.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Handles three bound views by id. A failed check just leaves the switch. No toast is shown
     * here for a bad phone number.
     */
    @OnClick({R.id.tvbtn_get_phone_code,R.id.tvbtn_submit_quick_login,R.id.layout_contact_service})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvbtn_get_phone_code:
                // Hides the keyboard opened for the code field before the number is checked.
                CommonUtils.hideSoftInput(mContext, edt_input_phone_code);

                String phone_num1 = edt_input_phone_num.getText().toString().trim();
                if(!PhoneUtil.checkMobile(mContext, phone_num1)){
                    break;
                }
                mSMSNewHolder.getPhoneCode(phone_num1, 0);
                break;
            case R.id.tvbtn_submit_quick_login:
                String phone_num = edt_input_phone_num.getText().toString().trim();
                if(!PhoneUtil.checkMobile(mContext, phone_num)){
                    break;
                }
                String phone_code = edt_input_phone_code.getText().toString().trim();
                if(StringUtils.isBlank(phone_code)){
                    ToastUtil.toastShort("请输入验证码");
                    break;
                }
                // The code must be exactly four characters. For example, "123" or "12345" stops
                // here with an error toast and sends no request.
                if(phone_code.length()!=4){
                    ToastUtil.toastShort("验证码错误！");
                    break;
                }
                //一个验证码不能重复提交
                if(!"".equals(mLastCode)){
                    if(mLastCode.equals(phone_code)){
                        ToastUtil.toastShort("验证码错误！");
                        break;
                    }
                }
                // The code is recorded before the request goes out, so it counts as used even if
                // the login then fails.
                mLastCode = phone_code;

                // The message carries no data. handleMessage reads the input fields again, so it
                // sends whatever text they hold when the message is handled.
                Message msg = new Message();
                mHandler.sendMessage(msg);
                break;

            case R.id.layout_contact_service:
                new ContactServiceHolder(mContext);
                break;
        }
    }
    /** 使用Handler 分发 Message */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each message received here starts one login request, whatever the message contains.
            // The device id is sent along with the phone number and the code.
            String uniqueID = ToolUtil.getUniquePsuedoID();
            SMSEntity sms = new SMSEntity();
            sms.setPhone(edt_input_phone_num.getText().toString().trim());
            sms.setCode(edt_input_phone_code.getText().toString().trim());
            // The country zone is always "86", whatever number was typed.
            sms.setZone("86");
            sms.setDeviceId(uniqueID);
            // The entity is wrapped in EncodeJsonBean before it is sent. The result comes back
            // through the listener below, as either onFault with a message that is toasted or
            // onSuccess.
            SplashSubscribe.SMSLogin(new EncodeJsonBean<SMSEntity>(sms)
                    , new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onFault(int errorCode, String errorMsg) {
                            ToastUtil.toastShort(errorMsg);
                        }

                        @Override
                        public void onSuccess(String msg, String loginArrayStr) {

                            // Uses the stored user if there is one, or a new one if not. Either
                            // way the phone number is saved before the result is checked.
                            UserInfoEntity user = PreferencesUtil.getObject(UserInfoEntity.class);
                            if(user!=null){
                                user.setPhone(edt_input_phone_num.getText().toString().trim());
                            }else{
                                user = new UserInfoEntity();
                                user.setPhone(edt_input_phone_num.getText().toString().trim());
                            }
                            PreferencesUtil.saveObject(user);

                            // A msg other than the string "null" is taken as login data. It is
                            // saved and then the IM login starts. Otherwise loginArrayStr is
                            // parsed and passed to UserRoleDialog.
                            if(!"null".equals(msg)){
                                //login successful
                                new SaveUserInfoHolder(msg);
                                IMLoginUtil.loginIM(QuickLoginActivity.this,mContext, 2);

                            }else{
                                LoginMsgEntity loginMsgEntity = JSONUtils.fromJson(loginArrayStr,LoginMsgEntity.class);
                                new UserRoleDialog(mContext, 1, loginMsgEntity,null,false);
                            }
                        }

                    }));

        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate did not get as far as creating the holder.
        if(mSMSNewHolder!=null){
            mSMSNewHolder.onDestroy();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

}
