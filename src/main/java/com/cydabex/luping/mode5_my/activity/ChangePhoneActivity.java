/*
 * Lets the user replace the bound phone number. onCreate binds the views, shows the current number
 * (masked when long) in the subtitle, and creates an SMSNewHolder whose listener turns the code
 * button into a disabled countdown. The get-code button first asks the server whether the new
 * number is free and only then requests an SMS code through the holder. Submit checks that the old
 * number matches the cached one, that a new number and a 4-character code are present, and that
 * the code differs from the previous attempt's; after more than three failed submits it also
 * requires the picture code. Success caches the new phone, posts UpUserEvent(8) and closes, while
 * each failure increments clickIndex.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.ChangePhoneEntity;
import com.cydabex.luping.mode5_my.event.UpUserEvent;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.holder.SMSNewHolder;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.Code;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneActivity extends BaseActivity {
    private String TAG = "ChangePhoneActivity";
    @BindView(R.id.bar_change_phone_title)
    TitleBar bar_change_phone_title;
    @BindView(R.id.tv_change_phone_sub_title)
    TextView tv_change_phone_sub_title;//绑定手机的文字提示
    @BindView(R.id.edt_input_oldphone_num)
    public TextView edt_input_oldphone_num;//旧手机号
    @BindView(R.id.edt_input_phone_num)
    public EditText edt_input_phone_num;//手机号码
    @BindView(R.id.edt_input_phone_code)
    public EditText edt_input_phone_code;//手机验证码
    @BindView(R.id.tvbtn_get_phone_code)
    public TextView tvbtn_get_phone_code;//获取验证码按钮
    @BindView(R.id.tvbtn_submit_quick_login)
    public TextView tvbtn_submit_quick_login;//提交
    private Context mContext;
    private UserInfoEntity mUserInfo;
    private SMSNewHolder mSMSNewHolder;

    @BindView(R.id.iv_code)
    ImageView mIvCode;

    @BindView(R.id.code)
    EditText mCode;//图形验证码

    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;
    /**
     * The lowercased text of the latest picture code; it stays null until the picture is tapped or
     * a submit generates one.
     */
    private String realCode;
    /**
     * The SMS code from the previous submit attempt; sending the same code again is rejected
     * locally without a request.
     */
    private String mLastCode = "";//记录输入过的手机验证码
    /**
     * Counts failed update requests; once it exceeds 3 (the fourth failure), the picture-code row
     * is shown on the next submit.
     */
    private int clickIndex = 0;//记录提交失败次数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        mContext = this;
        setPageTitle();
        InitView();
        mSMSNewHolder = new SMSNewHolder(mContext);
        mSMSNewHolder.setSMSNewListener(new SMSNewHolder.SMSNewListener() {
            @Override
            public void UpdataCodeTime(int time) {
                // Shows the remaining time, for example " (60s)", and keeps the button disabled
                // until EndCodeTime restores the label.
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
        //标题栏
        bar_change_phone_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePhoneActivity.this.finish();
            }
        });
    }

    private void InitView() {
        mUserInfo = MultipartPreferUtil.getUserInfo();
        if(mUserInfo!=null){
            String phone = mUserInfo.getPhone();
            if(!TextUtils.isEmpty(phone)){
                // Only numbers longer than 10 characters are masked; shorter ones are shown as
                // stored.
                if(phone.length()>10){
                    phone = PhoneUtil.hidePhoneNum(phone);
                }
            }
            tv_change_phone_sub_title.setText(mContext.getString(R.string.change_phone_sub_title,phone));
        }
    }

    @OnClick({R.id.tvbtn_get_phone_code,R.id.tvbtn_submit_quick_login,R.id.iv_code})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_code://图形验证码
                mIvCode.setImageBitmap(Code.getInstance().createBitmap());
                // realCode is read right after the new bitmap is drawn; the submit check compares
                // ignoring case anyway.
                realCode = Code.getInstance().getCode().toLowerCase();
                break;

            case R.id.tvbtn_get_phone_code:
                //检查手机号是否注册
                String phone = edt_input_phone_num.getText().toString().trim();
                // The number is sent as typed, even if empty; its format is checked only after the
                // server answers.
                EncodeJsonBean<String> encode = new EncodeJsonBean<>(phone);
                MineSubscribe.checkPhone(encode, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        // A result of "false" means the number is taken; any other result goes on
                        // to request a code.
                        if(s.equals("false")){
                            ToastUtil.toastShort("手机号已被注册");
                        }else{
                            //获取手机验证码
                            String phoneNum = edt_input_phone_num.getText().toString().trim();
                            if(PhoneUtil.checkMobile(mContext,phoneNum)){
                                mSMSNewHolder.getPhoneCode(phoneNum,2);
                            }
                        }
                    }
                    @Override
                    public void onFault(int errCode, String errMsg) {
                        ToastUtil.toastShort(errMsg);
                    }
                }));

                break;
            case R.id.tvbtn_submit_quick_login:
                final String oldPhone = edt_input_oldphone_num.getText().toString().trim();
                if(TextUtils.isEmpty(oldPhone)){
                    ToastUtil.toastShort("请输入原手机号");
                    return;
                }
                // Compared with the full cached number, not the masked one shown in the subtitle.
                if (!oldPhone.equals(mUserInfo.getPhone())) {
                    ToastUtil.toastShort("原手机号不匹配，请重新输入");
                    return;
                }
                final String user_phoneNum = edt_input_phone_num.getText().toString().trim();
                if (TextUtils.isEmpty(user_phoneNum)) {
                    ToastUtil.toastShort("请输入新手机号");
                    return;
                }
                String user_phone_code = edt_input_phone_code.getText().toString().trim();
                if (TextUtils.isEmpty(user_phone_code)) {
                    ToastUtil.toastShort("请输入验证码");
                    return;
                }
                // For example, "12345" or "123" is rejected here before any request is made.
                if (user_phone_code.length() != 4) {
                    ToastUtil.toastShort("验证码错误！");
                    return;
                }

                // mLastCode starts empty, so the first attempt skips this check.
                if(!"".equals(mLastCode)){
                    if (mLastCode.equals(user_phone_code)) {
                        ToastUtil.toastShort("验证码错误！");
                        return;
                    }
                }
                // Recorded before the request, so a failed attempt's code is remembered as well.
                mLastCode = user_phone_code;
                // Nothing in this page hides the row again, so once shown it stays for every later
                // submit.
                if(clickIndex>3){
                    mRlCode.setVisibility(View.VISIBLE);
                }
                //验证输入的图形验证码是否正确
                if(mRlCode.getVisibility() == View.VISIBLE){
                    String user_codeImage = mCode.getText().toString().trim();
                    if (TextUtils.isEmpty(user_codeImage)) {
                        ToastUtil.toastShort("请输入图形验证码");
                        return;
                    }
                    if (!user_codeImage.equalsIgnoreCase(realCode)) {
                        ToastUtil.toastShort("图形验证码不正确");
                        return;
                    }
                }

                // A fresh picture is drawn before every request that is sent, so each picture code
                // serves one attempt only.
                mIvCode.setImageBitmap(Code.getInstance().createBitmap());
                realCode = Code.getInstance().getCode().toLowerCase();

                String MAC = ToolUtil.getUniquePsuedoID();
                // The entity combines the user's sysNo, the new number, the SMS code, a fixed
                // "86", a device id from getUniquePsuedoID and the old number.
                ChangePhoneEntity entity = new ChangePhoneEntity(mUserInfo.getSysNo(),user_phoneNum,user_phone_code,"86",MAC,oldPhone);
                EncodeJsonBean<ChangePhoneEntity> encode2 = new EncodeJsonBean<>(entity);
                showLoading();
                MineSubscribe.updatePhone(encode2, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        hideLoading();
                        mUserInfo.setPhone(user_phoneNum);
                        // Saving the new number lets the next InitView show it and makes the
                        // old-number check compare against it.
                        MultipartPreferUtil.SaveUserInfo(mUserInfo);
                        ToastUtil.toastShort("修改成功");
                        EventBus.getDefault().post(new UpUserEvent(8));
                        finish();
                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        hideLoading();
                        clickIndex++;
                        if(clickIndex>3){
                            // From the fourth failure on, a new picture replaces the current one,
                            // so the user must read the new code.
                            mIvCode.setImageBitmap(Code.getInstance().createBitmap());
                            realCode = Code.getInstance().getCode().toLowerCase();
                        }
                        ToastUtil.toastShort(errMsg);
                    }
                }));


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes teardown on to the SMS holder; the null check covers an onCreate that ended
        // before the holder was created.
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
