/*
 * Fetches the foreman's details for a SysNo right after login and routes the user onward: success
 * stores the parsed LeaderInfoEntity and opens MainFragmentActivity, while failure shows the error
 * and opens LoginTypeActivity, and both finish the calling activity. Login type 2 keeps the
 * activity as a plain Activity with no loading indicator; any other type casts it to BaseActivity
 * and shows loading until the reply arrives.
 */
package com.cydabex.luping.mode_Splash.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.LoginTypeActivity;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.mode_Splash.entity.LeaderInfoEntity;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;

/** 获取工头信息*/
public class GetLeaderRoleHolder {
    private BaseActivity mActivity;
    private Context mContext;
    private int mLoginType;
    private Activity mWxActivity;

    public GetLeaderRoleHolder(Context context, int mLoginType, Activity mActivity, int mSysNo) {
        this.mContext = context;
        this.mLoginType=mLoginType;
        // For any login type other than 2 the activity must be a BaseActivity, or the cast below
        // fails.
        if (this.mLoginType==2){
            this.mWxActivity=mActivity;
        }else {
            this.mActivity = (BaseActivity) mActivity;
            this.mActivity.showLoading();
        }

        getLeaderInfo(mSysNo);

    }
    // 获取工头的信息
    public void getLeaderInfo(int mSysNo) {
        SplashSubscribe.getLeader(new EncodeJsonBean<>(mSysNo), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String message) {
                // Mirrors the constructor's branch: only non-type-2 logins showed loading, so only
                // they hide it.
                if (mLoginType!=2){
                    mActivity.hideLoading();
                }
                LeaderInfoEntity mSaveUserInfo = JSONUtils.fromJson(result, LeaderInfoEntity.class);
                PreferencesUtil.saveObject(mSaveUserInfo);

                // Started through the stored context rather than the activity, and before the
                // finish call, so the next screen is launched before the current one closes.
                mContext.startActivity(new Intent(mContext, MainFragmentActivity.class));

                if (mLoginType==2){
                    mWxActivity.finish();
                }else {
                    mActivity.finish();
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                if (mLoginType!=2){
                    mActivity.hideLoading();
                }
               ToastUtil.toastShort(errMsg);
                mContext.startActivity(new Intent(mContext, LoginTypeActivity.class));

                if (mLoginType==2){
                    mWxActivity.finish();
                }else {
                    mActivity.finish();
                }
            }
        }));
    }
}
