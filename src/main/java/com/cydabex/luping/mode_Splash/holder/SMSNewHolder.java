package com.cydabex.luping.mode_Splash.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.entity.SMSNewResEntity;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.NetUtil;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.ToastUtil;

/**
 * 新独立网络验证码
 * */
public class SMSNewHolder {


    /**  上下文    */
    private Context mContext;
    /** 倒计时秒数  */
    private static final int COUNTDOWN = 60;
    /**  当前剩余秒数   */
    private int mCurrentSecond;
    /**  回调   */
    private SMSNewListener mSMSNewListener;

    public interface SMSNewListener {
        //计时
        void UpdataCodeTime(int second);
        //倒计时结束
        void EndCodeTime();
    }



    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if (mCurrentSecond >0) {
                mSMSNewListener.UpdataCodeTime(mCurrentSecond);
                mCurrentSecond--;
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                mSMSNewListener.EndCodeTime();
            }
        };
    };


    public SMSNewHolder(Context mContext) {
        this.mContext = mContext;
    }



    /** 获取验证码  */
    public void getPhoneCode(String phone, int templateCode) {

        if (!NetUtil.isNetworkConnected()) {
            Toast.makeText(mContext, mContext.getString(R.string.smssdk_network_error), Toast.LENGTH_SHORT).show();
            return;
        }

        mCurrentSecond = COUNTDOWN;
        handler.sendEmptyMessage(0);

        SMSNewResEntity entity = new SMSNewResEntity();
        entity.setPhone(phone);
        entity.setSmsTemplate(templateCode);
        EncodeJsonBean<SMSNewResEntity> encodeJsonBean = new EncodeJsonBean<>(entity);
        SplashSubscribe.SMSSendVerification(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("",result);
            }

            @Override
            public void onFault(int errorCode, String msg) {
                ToastUtil.toastShort(msg);
            }
        }));
    }



    /** 回调配置  */
    public void setSMSNewListener(SMSNewListener SMSNewListener) {
        mSMSNewListener = SMSNewListener;
    }

    public void onDestroy() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
