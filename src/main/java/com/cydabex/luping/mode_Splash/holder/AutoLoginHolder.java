/*
 * Replays a saved account's password login when the holder is built and lets another thread wait
 * for the resulting token. The constructor clears the stored token and sends the request. Each
 * outcome (success, fault, or no saved user) clears isLoad, and getNewToken spins until that
 * happens or its time check passes, then reads whatever token TokenUtils holds.
 */
package com.cydabex.luping.mode_Splash.holder;

import android.util.Log;

import com.cydabex.luping.mode_Splash.entity.PassWordEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.TokenUtils;
import com.cydabex.luping.mode_common.util.ToolUtil;

/**
 * 自动登录
 */

public class AutoLoginHolder {
    /**
     * Volatile so the loop in getNewToken sees the write made on the callback's thread; it starts
     * true and the code only ever sets it to false afterwards.
     */
    private volatile boolean isLoad=true;

    public AutoLoginHolder(){
        isLoad=true;
        login();
    }
    /** 登录*/
    private void login() {
        TokenUtils.ClearToken();
        UserInfoEntity userInfo = MultipartPreferUtil.getUserInfo();
        if (userInfo!=null){
            String mDeviceID = ToolUtil.getUniquePsuedoID();
            PassWordEntity mPassWordEntity=new PassWordEntity();
            mPassWordEntity.setUserAccount(userInfo.getUserAccount());
            mPassWordEntity.setPassword(userInfo.getUserPassword());
            mPassWordEntity.setIsAuto(true);
            mPassWordEntity.setDeviceId(mDeviceID);
            SplashSubscribe.PassWordLogin(new EncodeJsonBean<>(mPassWordEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result, String message) {
                    // The literal text "null" is treated as rejected credentials; any other result
                    // is passed on to be saved.
                    if (!"null".equals(result)){
                        new SaveUserInfoHolder(result);
                    }else {
                        ToastUtil.toastShort("账户和密码错误！");
                    }
                    isLoad=false;
                   Log.e("接口返回的时间：",""+System.currentTimeMillis());
                }

                @Override
                public void onFault(int errCode, String errMsg) {
                   isLoad=false;
                }
            }));
        }else {
            isLoad=false;
        }
    }

    public String getNewToken(){
        long mGetTime = System.currentTimeMillis();
        Log.e("获取的时间：",""+mGetTime);
        // Busy-waits without sleeping; the check gets the current time, the start time and 5000,
        // and a true result ends the wait early with the current token, which may still be the
        // cleared one.
        while (isLoad){
            boolean mIsOk = DateUtils.compareToLasttimeMillisecond(System.currentTimeMillis(), mGetTime, 5000);
            if (mIsOk)return TokenUtils.GetUserToken();
        }
        return TokenUtils.GetUserToken();
    }
}
