/*
 * Runs the account-and-password login screen: it pre-fills the last saved phone number, validates
 * the input, sends the account with an MD5-hashed password and the device id to the login service,
 * and on success hands the result on and starts the IM login. A counter of failed attempts, shared
 * by the submit branch and both request callbacks, switches on an image captcha after three
 * failures. The captcha text is kept in realCode and replaced whenever a new image is drawn. Other
 * taps open the forgot-password and quick-login screens, the contact-service holder, or toggle
 * password visibility.
 */
package com.cydabex.luping.mode_Splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.entity.PassWordEntity;
import com.cydabex.luping.mode_Splash.holder.ContactServiceHolder;
import com.cydabex.luping.mode_Splash.holder.SaveUserInfoHolder;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.Code;
import com.cydabex.luping.mode_common.util.MD5Util;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.cydabex.luping.tencent_im.utils.IMLoginUtil;
import com.jaeger.library.StatusBarUtil;

public class AccountLoginActivity extends BaseActivity {
    private String TAG = "AccountLoginActivity";
    public Context mContext;
    @BindView(R.id.bar_account_login)
    TitleBar bar_account_login;
    @BindView(R.id.layout_title)
    LinearLayout layout_title;
    @BindView(R.id.layout_contact_service)
    RelativeLayout layout_contact_service;
    @BindView(R.id.main_ll)
    RelativeLayout main_ll;
    /*--------------输入的账户号码----------*/
    @BindView(R.id.edt_input_account_phone)
    public EditText edt_input_account_phone;
    /*--------------输入的密码----------*/
    @BindView(R.id.imgbtn_open_password)
    public ImageView imgbtn_open_password;
    @BindView(R.id.edt_input_password)
    public EditText edt_input_password;
    @BindView(R.id.tvbtn_account_submit)
    public TextView tvbtn_account_submit;
    /**
     * True while the password field is masked; it starts true because onCreate applies
     * PasswordTransformationMethod, and setWordEye flips it after each switch.
     */
    private boolean isHidden = true;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;

    /**
     * Lowercased text of the captcha image now on screen; each time a new bitmap is drawn it is
     * overwritten, so typed input is always checked against the image the user currently sees.
     */
    private String realCode;


    int mBtnHeight = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, bar_account_login);
        StatusBarUtil.setLightMode(this);
        mContext = AccountLoginActivity.this;
        setPageTitle();
        // Pre-fills the account field with the phone number saved under "user_phone", if one is
        // stored and not blank.
        String stringPreference = PreferencesUtil.getStringPreference("user_phone");
        if (StringUtils.isNotBlank(stringPreference)){
            edt_input_account_phone.setText(stringPreference);
        }

        // Starts the password masked so the field agrees with isHidden = true.
        edt_input_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mIvCode.setImageBitmap(Code.getInstance().createBitmap());
        //获取的验证码
        realCode = Code.getInstance().getCode().toLowerCase();
    }

    private void setPageTitle() {
        bar_account_login.setTitleBackgroundColor(Color.parseColor("#00000000"));
        bar_account_login.setLeftBackgroundColor(R.mipmap.imgbg_white_page_break);
        bar_account_login.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountLoginActivity.this.finish();
            }
        });
    }

    /**
     * Starts at 1 and goes up by one on every failed login, from either a "null" result or a
     * fault; after three failures it is 4, and the next submit reveals the captcha row. Nothing in
     * this class lowers it, so once shown the captcha stays required.
     */
    private int clickIndex = 1;

    @OnClick({R.id.tvbtn_forget_password, R.id.tvbtn_account_submit, R.id.tvbtn_quick_login, R.id.iv_code,
            R.id.layout_contact_service, R.id.imgbtn_open_password})
    public void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tvbtn_forget_password:
                intent = new Intent(mContext, ForgetPasswordActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tvbtn_account_submit:
                if (clickIndex > 3) {
                    mRlCode.setVisibility(View.VISIBLE);
                }

                // When the captcha row is visible, the request is not sent unless the typed code
                // matches realCode; the comparison ignores case.
                if (mRlCode.getVisibility() == View.VISIBLE) {
                    String mCode2 = mCode.getText().toString().trim();
                    if (TextUtils.isEmpty(mCode2)) {
                        ToastUtil.toastShort("请输入验证码");
                        return;
                    } else if (!mCode2.equalsIgnoreCase(realCode)) {
                        ToastUtil.toastShort("验证码不正确");
                        return;
                    }
                }

                // A new captcha is drawn after the check passes and before the request goes out,
                // even when the row is hidden, so each code is good for only one attempt.
                mIvCode.setImageBitmap(Code.getInstance().createBitmap());
                //获取的验证码
                realCode = Code.getInstance().getCode().toLowerCase();

                String inputPhone = edt_input_account_phone.getText().toString().trim();
                String inputPassWord = edt_input_password.getText().toString().trim();
                // Blank account or password only shows a toast; the captcha has already been
                // replaced by this point, so such a tap still uses up the current code.
                if (StringUtils.isBlank(inputPhone)) {
                    ToastUtil.toastShort(mContext.getString(R.string.toast_account_is_empty));
                } else if (StringUtils.isBlank(inputPassWord)) {
                    ToastUtil.toastShort(mContext.getString(R.string.toast_password_is_empty));
                } else {
                    String deviceId = ToolUtil.getUniquePsuedoID();
                    String PassWord = "";
                    // Always true here, because a blank password was rejected just above; the
                    // server receives the MD5 hash of the trimmed input, never the plain text.
                    if (!TextUtils.isEmpty(inputPassWord)) {
                        PassWord = MD5Util.GetMd5(inputPassWord);
                    }
                    PassWordEntity mPassWordEntity = new PassWordEntity();
                    mPassWordEntity.setUserAccount(inputPhone);
                    mPassWordEntity.setPassword(PassWord);
                    mPassWordEntity.setIsAuto(false);
                    mPassWordEntity.setDeviceId(deviceId);
                    EncodeJsonBean encodeJsonBean = new EncodeJsonBean<>(mPassWordEntity);
                    /* 这里调用接口登录*/
                    showLoading();
                    SplashSubscribe.PassWordLogin(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            hideLoading();
                            // The service reports wrong credentials as a success whose result is
                            // the literal string "null", so that case is handled here rather than
                            // in onFault.
                            if (!"null".equals(result)) {
                                // The JSON result goes to SaveUserInfoHolder, then the IM login
                                // starts with this activity and mode 1.
                                new SaveUserInfoHolder(result);
                                IMLoginUtil.loginIM(AccountLoginActivity.this, null, 1);
                            } else {
                                ToastUtil.toastShort("账户或密码错误！");
                                clickIndex++;
                                // Once failures pass three, a fresh captcha is drawn at once so
                                // the row revealed on the next submit shows a new code.
                                if (clickIndex > 3) {
                                    mIvCode.setImageBitmap(Code.getInstance().createBitmap());
                                    //获取的验证码
                                    realCode = Code.getInstance().getCode().toLowerCase();
                                }
                            }
                        }

                        @Override
                        public void onFault(int errorNo, String errorMsg) {
                            // Network or server faults count toward the same three-failure
                            // threshold as wrong credentials.
                            clickIndex++;
                            if (clickIndex > 3) {
                                mIvCode.setImageBitmap(Code.getInstance().createBitmap());
                                //获取的验证码
                                realCode = Code.getInstance().getCode().toLowerCase();
                            }

                            hideLoading();
                            ToastUtil.toastShort(errorMsg);
                        }
                    }));
                }
                break;
            case R.id.tvbtn_quick_login:
                intent = new Intent(mContext, QuickLoginActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_contact_service:
                ContactServiceHolder mContactServiceRequest = new ContactServiceHolder(mContext);
                break;
            case R.id.iv_code:
                // Tapping the captcha image draws a new one and updates realCode to match.
                mIvCode.setImageBitmap(Code.getInstance().createBitmap());
                //获取的验证码
                realCode = Code.getInstance().getCode().toLowerCase();
                break;
            case R.id.imgbtn_open_password:
                setWordEye();
                break;
        }
    }

    /**
     * Swaps the eye icon and the transformation method according to isHidden, then flips the flag;
     * the method is called only from the password-eye tap.
     */
    private void setWordEye() {
        if (isHidden) {
            //设置EditText文本为可见的
            imgbtn_open_password.setImageResource(R.mipmap.ic_visibility_grey600_18dp);
            edt_input_password.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            //设置EditText文本为隐藏的
            imgbtn_open_password.setImageResource(R.mipmap.ic_visibility_off_grey600_18dp);
            edt_input_password.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
        isHidden = !isHidden;
        edt_input_password.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = edt_input_password.getText();
        // An EditText's text is normally Spannable, so the cursor is moved to the end of the
        // password after the switch.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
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
