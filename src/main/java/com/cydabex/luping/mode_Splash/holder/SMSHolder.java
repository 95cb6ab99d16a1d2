package com.cydabex.luping.mode_Splash.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.UserInterruptException;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.Permission.PermissionListener;
import com.cydabex.luping.mode_common.Permission.PermissionsUtil;
import com.cydabex.luping.mode_common.httpservice.NetUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.tools.utils.ResHelper;

import org.json.JSONObject;

/**
 * 短信sdk
 * */
public class SMSHolder {


    /** 倒计时秒数  */
    private static final int COUNTDOWN = 60;
    /**  提示信息    */
    private Toast mPhoneCodeErrToast;
    /**  当前剩余秒数   */
    private int mCurrentSecond;
    /**  tag   */
    private String TAG = "SMSHolder";
    /**  EventHandler   */
    private EventHandler mEventHandler;
    /**  当前国家编号   */
    private String mCurrentPrefix = "86";
    private Context mContext;
    private Activity mActivity;
    private TextView tvToast;
    /**  SMSListener   */
    private SMSListener mSMSListener;
    /**  模板编号   */
    private String mModleCode;

    public interface SMSListener {
        //更新时间帧
        void UpdataCodeTime(int second);
        //倒计时结束
        void EndCodeTime();
        //验证成功回调
        void VerificationOk();
    }



    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if (mCurrentSecond >0) {
                mSMSListener.UpdataCodeTime(mCurrentSecond);
                mCurrentSecond--;
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                mSMSListener.EndCodeTime();
            }
        };
    };


    public SMSHolder(Context mContext, Activity mActivity, String modleCode) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mModleCode = modleCode;

        InitCodeEvent();
    }

    private void InitCodeEvent() {
        //隐私协议
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
            }
            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "Submit privacy grant result error", t);
            }
        });


        mEventHandler = new EventHandler(){
            @Override
            public void afterEvent(int event, final int result, final Object data) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                Toast.makeText(mContext, "验证成功！", Toast.LENGTH_SHORT)
                                        .show();
                                mSMSListener.VerificationOk();
                            } else {
                                processError(data);
                            }
                        }
                    });
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                mCurrentSecond = COUNTDOWN;
                                handler.sendEmptyMessage(0);
                                PreferencesUtil.saveLongPreference("phone_code_get_time", System.currentTimeMillis());
                            } else {
                                if (data != null) {
                                    if (data instanceof UserInterruptException) {
                                        // 用户中断，不提示错误
                                        return;
                                    }
                                }
                                processError(data);
                            }
                        }
                    });
                }
            }
        };

        SMSSDK.registerEventHandler(mEventHandler); //注册短信回调
    }

    /** 获取验证码  */
    public void getPhoneCode(String phone) {
        long mDeltaTime = 60000;
        long getTime = PreferencesUtil.getLongPreference("phone_code_get_time");
        if (System.currentTimeMillis() - getTime < mDeltaTime) {
            showErrorToast(mActivity.getString(R.string.smssdk_busy_hint));
            return;
        }

        if (!NetUtil.isNetworkConnected()) {
            Toast.makeText(mContext, mContext.getString(R.string.smssdk_network_error), Toast.LENGTH_SHORT).show();
            return;
        }

        SMSSDK.getVerificationCode(mCurrentPrefix, phone, mModleCode, null);
    }

    /** 获取权限  */
    public void requestPermission(final String mPhoneCode){
        if (PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
            SMSSDK.getVerificationCode(mCurrentPrefix, mPhoneCode, mModleCode, null);
        } else {
            PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    SMSSDK.getVerificationCode(mCurrentPrefix, mPhoneCode, mModleCode, null);
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    ToastUtil.toastShort("请开启相关权限");
                }
            }, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /** 提交验证码  */
    public void submitPhoneCode(String phone, String code) {
        SMSSDK.submitVerificationCode(mCurrentPrefix, phone, code);
    }


    /** 错误处理  */
    private void processError(Object data){
        try {
            ((Throwable) data).printStackTrace();
            Throwable throwable = (Throwable) data;

            JSONObject object = new JSONObject(throwable.getMessage());
            String des = object.optString("detail");
            int status = object.optInt("status");
            if (!TextUtils.isEmpty(des)) {
                showErrorToast(des);
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
        int smsdemo_network_error = ResHelper.getStringRes(mContext, "smsdemo_network_error");
        showErrorToast(mContext.getResources().getString(smsdemo_network_error));
    }

    /** 错误提示  */
    private void showErrorToast(String toastText) {
        ToastUtil.toastShort(toastText);
    }


    public void onDestroy() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        SMSSDK.unregisterEventHandler(mEventHandler);
    }

    /** 回调配置  */
    public void setSMSListener(SMSListener SMSListener) {
        mSMSListener = SMSListener;
    }
}
