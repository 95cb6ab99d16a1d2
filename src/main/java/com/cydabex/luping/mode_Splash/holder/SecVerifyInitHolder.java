package com.cydabex.luping.mode_Splash.holder;

import android.text.TextUtils;
import android.util.Log;

import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.exception.VerifyException;

/***
 * 秒验SDK
 */
public class SecVerifyInitHolder {

    private String TAG = "SecVerifyInitHolder";

    public SecVerifyInitHolder() {
        InitOneLogin();
        InitPreVerify();
    }

    private void InitOneLogin() {
        //隐私协议
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                Log.e(TAG, "隐私协议授权结果提交：成功");
            }
            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "隐私协议授权结果提交：失败");
            }
        });
    }



    private void InitPreVerify() {
        //设置超时时间
        SecVerify.setTimeOut(5000);

        // 预登录
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(new com.mob.secverify.OperationCallback() {
            @Override
            public void onComplete(Object data) {
                Log.e(TAG, "预登录成功");
            }

            @Override
            public void onFailure(VerifyException e) {
                // preVerify fail
                Throwable cause = e.getCause();
                String des = cause != null ? cause.getMessage() : null;
                Log.e(TAG, "preVerify failed", e);
                String result = "错误码: " + e.getCode() + "\n" + "错误信息: " + e.getMessage();
                if (!TextUtils.isEmpty(des)) {
                    result = result + "\n" + "详细信息: " + des;
                }
                Log.e(TAG, result);
            }
        });
    }
}
