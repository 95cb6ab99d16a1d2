/*
 * Lets a signed-in user either set a first password or change an existing one. onCreate reads the
 * cached user info and picks a mode from it. If the stored password is empty, it hides the
 * old-password row, retitles the page and sets mType to 1; otherwise mType is 2. The submit click
 * validates the three fields, MD5-hashes them, checks the hashed old password against the stored
 * value and the hashed new password against the repeat, then calls submit(). On success the new
 * hash is written into the cached user, a SetPassWordEvent carrying mType is posted and the page
 * closes.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.ChangePassWordEntity;
import com.cydabex.luping.mode5_my.event.SetPassWordEvent;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.ForgetPasswordActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.MD5Util;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordActivity extends BaseActivity{

    private Context mContext;

    @BindView(R.id.bar_change_password_title)
    TitleBar bar_change_password_title;//标题栏

    @BindView(R.id.old_pwd_ll)
    LinearLayout oldPwdLl;


    //用户的信息
    private UserInfoEntity mUserInfoEntity;

    @BindView(R.id.tv_user_account)
    TextView tv_user_account;//用户账号
    @BindView(R.id.edt_input_old_password)
    EditText edt_input_old_password;//用户旧密码
    @BindView(R.id.edt_input_new_password)
    EditText edt_input_new_password;//用户新密码
    @BindView(R.id.edt_input_re_password)
    EditText edt_input_re_password;//用户重复密码

    @BindView(R.id.tvbtn_account_submit)
    TextView tvbtn_account_submit;//提交
    @BindView(R.id.tvbtn_forget_password)
    TextView tvbtn_forget_password;//忘记密码

    /**
     * onViewClicked fills oldPassWord and newPassWord with trimmed text and then swaps each for
     * its hash; submit() reads the hashed values afterward.
     */
    private String oldPassWord;
    private String newPassWord;
    /**
     * Stays 0 if onCreate finds no user info. It is posted in SetPassWordEvent so listeners can
     * tell setting apart from changing.
     */
    private int mType = 0;//1.设置密码   2.修改密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        mContext = this;
        setPageTitle();
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        if(mUserInfoEntity!=null){
            if(TextUtils.isEmpty(mUserInfoEntity.getUserPassword())){
                oldPwdLl.setVisibility(View.GONE);
                bar_change_password_title.setTitleText("设置密码");
                mType = 1;
            }else{
                mType = 2;
            }
            // Concatenating with "" passes the text "null" rather than a null reference when the
            // account is missing.
            tv_user_account.setText(""+mUserInfoEntity.getUserAccount());
        }

    }


    private void setPageTitle(){
        //标题栏
        bar_change_password_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePasswordActivity.this.finish();
            }
        });
    }


    @OnClick({R.id.tvbtn_forget_password,R.id.tvbtn_account_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tvbtn_forget_password:
                mContext.startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;
            case R.id.tvbtn_account_submit:
                oldPassWord = edt_input_old_password.getText().toString().trim();
                newPassWord = edt_input_new_password.getText().toString().trim();
                String rePassWord = edt_input_re_password.getText().toString().trim();
                // The old password is demanded only when one is stored; in set mode its row is
                // hidden, so the field is normally empty.
                if(!TextUtils.isEmpty(mUserInfoEntity.getUserPassword())){
                    if (TextUtils.isEmpty(oldPassWord)) {
                        ToastUtil.toastShort("请输入旧密码");
                        return;
                    }
                }
                if (TextUtils.isEmpty(newPassWord)) {
                    ToastUtil.toastShort("请输入新密码");
                    return;
                }
                // The length is checked on the trimmed plain text, before it is replaced by its
                // hash; for example "  12345 " trims to 5 characters and is rejected.
                if (newPassWord.length() < 6) {
                    ToastUtil.toastShort("密码不能小于6位");
                    return;
                }
                if (TextUtils.isEmpty(rePassWord)) {
                    ToastUtil.toastShort("请输入确认密码");
                    return;
                }
                // The repeat gets its own length check, so a short repeat shows this message
                // before the mismatch check is reached.
                if (rePassWord.length() < 6) {
                    ToastUtil.toastShort("密码不能小于6位");
                    return;
                }
                // Empty values are left unhashed, so in set mode oldPassWord stays empty and
                // submit() leaves it out of the request.
                if(!TextUtils.isEmpty(oldPassWord)){
                    oldPassWord = MD5Util.GetMd5(oldPassWord);
                }
                if(!TextUtils.isEmpty(newPassWord)){
                    newPassWord = MD5Util.GetMd5(newPassWord);
                }
                if(!TextUtils.isEmpty(rePassWord)){
                    rePassWord = MD5Util.GetMd5(rePassWord);
                }
                if(!TextUtils.isEmpty(mUserInfoEntity.getUserPassword())){
                    // The stored password is kept as a hash, so the comparison uses the hashed
                    // input; the right old password hashes to the cached value and passes.
                    if(!oldPassWord.equals(mUserInfoEntity.getUserPassword())){
                        ToastUtil.toastShort("旧密码输入错误");
                        return;
                    }
                }
                // Both sides went through the same hash, so equal plain texts still compare equal
                // here.
                if (!newPassWord.equals(rePassWord)) {
                    ToastUtil.toastShort("新密码与确认密码不一致");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * Builds the request from freshly read user info (sysNo and account) plus the hashed
     * passwords, and wraps it in EncodeJsonBean. showLoading is shown before the call and hidden
     * again in both callbacks.
     */
    private void submit() {
        final UserInfoEntity mUserInfo = MultipartPreferUtil.getUserInfo();
        int userNo = mUserInfo.getSysNo();
        ChangePassWordEntity mChangePassWordEntity = new ChangePassWordEntity();
        mChangePassWordEntity.setUserNo(userNo);
        mChangePassWordEntity.setUserAccont(mUserInfo.getUserAccount());
        if(!TextUtils.isEmpty(oldPassWord)){
            mChangePassWordEntity.setOldPassWord(oldPassWord);
        }
        mChangePassWordEntity.setNewPassWord(newPassWord);
        EncodeJsonBean<ChangePassWordEntity> encode = new EncodeJsonBean<>(mChangePassWordEntity);
        showLoading();

        MineSubscribe.UpdatePassWorkd(encode, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                Log.e("修改密码",result);
                // Caching the new hash means a later visit opens in change mode and checks the old
                // password against this value.
                mUserInfo.setUserPassword(newPassWord);
                PreferencesUtil.saveObject(mUserInfo);
                EventBus.getDefault().post(new SetPassWordEvent(true,mType));
                finish();
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                hideLoading();
                // The page stays open with the fields as typed; a retry reads and hashes them
                // again from the fields.
                ToastUtil.toastShort(errMsg);
            }
        }));

    }

    /**
     * onResume and onPause only delegate to the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
