/*
 * Fetches the server's current time as soon as the holder is constructed and records it together
 * with the local clock reading taken when the reply arrives. Both values are saved in the same
 * callback, so the stored pair always comes from the same moment. An optional TimeListener also
 * receives the raw server value, but only if it was set before the reply arrived.
 */
package com.cydabex.luping.mode_common.holder;

import android.util.Log;

import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.PreferencesUtil;

import java.util.Date;

public class GetServerTimeHolder {

    private TimeListener mTimeListener;

    public interface TimeListener{
        void onGetTime(long time);
    }

    public void setTimeListener(TimeListener timeListener) {
        mTimeListener = timeListener;
    }

    public GetServerTimeHolder(){
        getServerTime();
    }


    /**
     * 初始化服务器时间
     * 获取服务器当前时间。
     */
    private void getServerTime()
    {
        SplashSubscribe.GetTime(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data, String message) {
                // data must be a decimal integer string; a non-numeric reply makes Long.valueOf
                // throw NumberFormatException before anything is saved.
                long serverTime = Long.valueOf(data);
                PreferencesUtil.saveLongPreference("get_time", new Date().getTime());
                PreferencesUtil.saveLongPreference("server_time", serverTime);
                if(mTimeListener!=null){
                    mTimeListener.onGetTime(serverTime);
                }
                Log.e("起始时间", serverTime + "");
            }

            // Failures are dropped: neither preference changes and the listener is not notified.
            @Override
            public void onFault(int errorType, String errorMsg) {
            }
        }));
    }
}
