/*
 * Creating the holder at once requests basis info through SplashSubscribe. On success the JSON
 * reply is parsed into a BaseInfoReqEntity, stored in the shared AppConfig field and persisted; on
 * failure the error is only logged. Nothing is returned, so callers read the result from AppConfig
 * after the callback has run.
 */
package com.cydabex.luping.mode_common.holder;

import android.util.Log;

import com.cydabex.luping.mode_Splash.entity.BaseInfoReqEntity;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.value.AppConfig;

public class BaseisInfoHolder {
    public BaseisInfoHolder(){
        InitData();
    }

    private void InitData() {
        SplashSubscribe.GetBasisInfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data, String message) {
                // The field is assigned first so that saveObject persists the same instance the
                // rest of the app reads from AppConfig.
                AppConfig.mBaseInfoReqEntity = JSONUtils.fromJson(data,BaseInfoReqEntity.class);
                PreferencesUtil.saveObject(AppConfig.mBaseInfoReqEntity);
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                Log.e("基础信息",errorMsg);
            }
        }));
    }
}
