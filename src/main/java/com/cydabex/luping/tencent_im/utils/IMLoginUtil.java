/*
 * Logs the app's saved account into the live service and Tencent IM, then moves to the main
 * screen. loginIM fetches an IM signature from the server and stores it, together with the fetch
 * time, in preferences. initLive then logs into the live service and branches on loginType. Type 0
 * goes through fastRegist, which writes profile fields before navigating, and types 1–4 go through
 * login; both read the signature back from "im_sign" into the UserInfo singleton. The two public
 * profile methods work on their own and update the current IM profile.
 */
package com.cydabex.luping.tencent_im.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.LoginTypeActivity;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.tencent_im.login.UserInfo;
import com.cydabex.luping.tencent_live.manager.TCHTTPMgr;
import com.cydabex.luping.tencent_live.manager.TCUserMgr;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class IMLoginUtil {

    /**
     * The loading dialog is shown for every loginType except 3, so activity must be a BaseActivity
     * for those types; type 3 runs silently.
     */
    public static void loginIM(Activity activity, Context mContext, int loginType) {
        UserInfoEntity userInfo= PreferencesUtil.getObject(UserInfoEntity.class);
        if (loginType!=3)
        ((BaseActivity)activity).showLoading();
        SplashSubscribe.getTecentIMSign(new EncodeJsonBean(userInfo.getUserAccount()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String resultEntity) {
                // The fetch time is stored in milliseconds since the epoch, next to the signature
                // it belongs to.
                PreferencesUtil.saveLongPreference("last_get_sign_time",new Date().getTime());
                PreferencesUtil.saveStringPreference("im_sign",result);
                Log.d("onSuccess", "onSuccess");
                // initLive runs only after the signature is saved, because fastRegist and login
                // read it back from "im_sign".
                initLive(userInfo,activity,mContext,loginType);
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                Log.d("onFault", "onFault: "+errorMsg);
                // On failure the flow ends here: the dialog is closed, with no retry and no
                // message shown to the user.
                if (loginType!=3)
                    ((BaseActivity)activity).hideLoading();
            }
        }));
    }

    /**
     * 快速注册再登录腾讯IM
     */
    private static void fastRegist(Activity activity, Context mContext,UserInfoEntity userInfo) {
        //拿到sign证书
        ((BaseActivity)activity).hideLoading();
        // Sets the IM identity from the stored signature before any profile write.
        UserInfo.getInstance().setUserId(userInfo.getUserAccount());
        String sign=PreferencesUtil.getStringPreference("im_sign");
        UserInfo.getInstance().setUserSig(sign);
        UserInfo.getInstance().setAutoLogin(true);
        HashMap<String,Object> info = new HashMap<String,Object>();
        // The role number is sent in string form, so role 2 becomes "2".
        info.put("Tag_Profile_Custom_userType",""+userInfo.getRoleNo());
        // Both outcomes continue to updateProfile, so a failed custom field does not block the
        // login.
        TIMFriendshipManager.getInstance().modifySelfProfile(info,new TIMCallBack(){
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code含义请参见错误码表
                Log.e("TAG", "modifySelfProfile failed: " + code + " desc" + desc);
                updateProfile(activity, mContext, userInfo);
            }

            @Override
            public void onSuccess() {
                Log.e("TAG", "modifySelfProfile success");
                updateProfile(activity, mContext, userInfo);
            }
        });
    }

    /**
     * 修改用户类型资料
     */
    public static void modifySelfProfileData(int userType) {
        // Writes the same custom userType field as fastRegist, but only logs the outcome and
        // changes no screens.
        HashMap<String,Object> info = new HashMap<String,Object>();
        info.put("Tag_Profile_Custom_userType",""+userType);
        TIMFriendshipManager.getInstance().modifySelfProfile(info, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code含义请参见错误码表
                Log.e("TAG", "modifySelfProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                Log.e("TAG", "modifySelfProfile success");
            }
        });
    }

    /**
     * 更新用户信息
     */
    private static void updateProfile(Activity activity,Context mContext,UserInfoEntity userInfoEntity) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        // The default nickname is the app name followed by the account, so app "X" with account
        // "123" gives "X123".
        info.setNickname(AppUtils.getAppName()+userInfoEntity.getUserAccount());
        info.setAllowType(1);

        // Both outcomes close the loading dialog, open MainFragmentActivity through mContext and
        // ask the application to close older pages, so a failed nickname write still reaches the
        // main screen.
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ((BaseActivity)activity).hideLoading();
                DemoLog.e("TAG", "modifySelfProfile err code = " + code + ", desc = " + desc);
                mContext.startActivity(new Intent(mContext, MainFragmentActivity.class));//打开session页面
                ((LuShangApplication)LuShangApplication.getContext()).LoginCloseOldPage();
            }

            @Override
            public void onSuccess() {
                ((BaseActivity)activity).hideLoading();
                DemoLog.i("TAG", "modifySelfProfile success");
                mContext.startActivity(new Intent(mContext, MainFragmentActivity.class));//打开session页面
                ((LuShangApplication)LuShangApplication.getContext()).LoginCloseOldPage();
            }
        });
    }



    /**
     * Does the same identity setup as fastRegist but writes no profile fields.
     */
    private static void login(Activity activity,Context mContext,UserInfoEntity userInfoEntity,int loginType) {
        UserInfo.getInstance().setUserId(userInfoEntity.getUserAccount());
        String sign=PreferencesUtil.getStringPreference("im_sign");
        UserInfo.getInstance().setUserSig(sign);
        if (loginType!=3)
            ((BaseActivity)activity).hideLoading();
        UserInfo.getInstance().setAutoLogin(true);
        // Type 4 navigates through mContext and the application's page cleanup. Other types start
        // from the activity, finish LoginTypeActivity if it is on the stack, then finish the
        // calling activity.
        if (loginType==4) {
            mContext.startActivity(new Intent(mContext, MainFragmentActivity.class));//打开session页面
            ((LuShangApplication)LuShangApplication.getContext()).LoginCloseOldPage();
        } else {
            activity.startActivity(new Intent(activity, MainFragmentActivity.class));//打开session页面
            if (ActivityUtils.isActivityExistsInStack(LoginTypeActivity.class)){
                ActivityUtils.finishActivity(LoginTypeActivity.class);
            }
            activity.finish();
        }


    }

    /**
     * Sends a new avatar and/or nickname; a null or empty argument leaves that field out of the
     * update.
     */
    public static void updateProfile(String icon, String name) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(icon)) {
            info.setFaceUrl(icon);
            // The local UserInfo avatar changes before the SDK answers, while the TUIKit config
            // copies change only on success.
            UserInfo.getInstance().setAvatar(icon);
        }
        if (!TextUtils.isEmpty(name)) {
            info.setNickname(name);
        }
        info.setAllowType(1);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                DemoLog.e("TAG", "modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                DemoLog.i("TAG", "modifySelfProfile success");
                if (!TextUtils.isEmpty(icon))
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(icon);
                if (!TextUtils.isEmpty(name))
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(name);
            }
        });
    }

    /**
     * Logs into the live service with the account and invite code; the IM-side steps run only from
     * its success callback.
     */
    private static void initLive(UserInfoEntity userInfo,Activity activity,Context mContext,int loginType) {
        //直播登录
        TCUserMgr.getInstance().login(userInfo.getUserAccount(),userInfo.getInviteCode(), new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                Log.e("TAG", "onSuccess: 直播登陆成功");

                // 修改头像
                TCUserMgr.getInstance().setAvatar(userInfo.getHeadPicture(), null);
                // Type 0 goes through the profile setup and types 1–4 through the plain login.
                // Type 5 and any unlisted value stop after the live login without navigating.
                switch (loginType){
                    case 0:
                        fastRegist(activity,mContext,userInfo);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        login(activity,mContext,userInfo,loginType);
                        break;
                    case 5:
                        break;
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("TAG", "登录失败"+msg+"code="+code);
                if (loginType!=3)
                    ((BaseActivity)activity).hideLoading();
                // The toast is posted through runOnUiThread so it shows on the main thread,
                // whichever thread delivers this callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShort("登录失败"+msg);
                    }
                });


            }
        });
    }

}
