/*
 * Sends a quick-registration request and, on success, turns the reply into a logged-in session:
 * the parsed user's token and profile are stored, the IM login is started, and a registration
 * analytics event is recorded when the base URL matches the compare URL. On failure the user sees
 * a generic toast and the error is logged.
 */
package com.cydabex.luping.mode_Splash.holder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cydabex.luping.mode_Splash.entity.FastRequestEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.TokenUtils;
import com.cydabex.luping.tencent_im.utils.IMLoginUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快速注册
 */
public class FastRegisterHolder {
    /**
     * Kept only to hand to the IM login once the request succeeds.
     */
    private Activity activity;

    /**
     * Starts the request at once; the caller has nothing else to call.
     */
    public FastRegisterHolder(Activity activity, final Context mContext, FastRequestEntity mFastRequestEntity, final List<UserInfoEntity.WorkerInfoBean.WorkerTypesBean> mWorkerTypes) {
        this.activity = activity;
        submit(mContext, mFastRequestEntity, mWorkerTypes);
    }

    /**
     * 提交注册请求
     */
    private void submit(final Context mContext, FastRequestEntity mFastRequestEntity, final List<UserInfoEntity.WorkerInfoBean.WorkerTypesBean> mWorkerTypes) {
        SplashSubscribe.FastRegister(new EncodeJsonBean<>(mFastRequestEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String message) {
                Log.e("快速注册", "" + result);
                final UserInfoEntity mUserinfo = JSONUtils.fromJson(result, UserInfoEntity.class);
                // Token and profile are both stored before the IM login starts, so they are
                // already in place when it runs.
                TokenUtils.SaveUserToken(mUserinfo.getToken());//保存用户的Token
                MultipartPreferUtil.SaveUserInfo(mUserinfo);

                IMLoginUtil.loginIM(activity,mContext, 0);

                // The analytics event is sent only when BASE_URL contains COMPARE_URL and is
                // skipped otherwise; its map carries the user's SysNo under "userid".
                if (URLConstant.BASE_URL.contains(URLConstant.COMPARE_URL)) {
                    Map map = new HashMap<>();
                    map.put("userid", mUserinfo.getSysNo());
                    MobclickAgent.onEvent(mContext, "__register", map);
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                ToastUtil.toastShort("注册失败，请稍后重试");
                Log.e("快速注册", errMsg);
            }
        }));
    }
}
