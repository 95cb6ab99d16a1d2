/*
 * Starts a one-shot location request as soon as it is constructed and stores the result's area
 * code in preferences under gao_de_map_location. On success, the LocationUtil callback wraps the
 * AMapLocation in a Message and sends it to mHandler, which reads getAdCode on the Handler's
 * thread and saves it. On error, a fixed fallback code is saved instead. The latest code is also
 * kept in adCode, which nothing here reads back.
 */
package com.cydabex.luping.mode3_find_work.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.cydabex.luping.mode3_find_work.util.LocationUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;

public class GaodeMapHolder {

    private Context mContext;
    private LocationUtil locationUtil;
    private String adCode;
    public GaodeMapHolder(Context context) {
        this.mContext = context;
        // Field initializers, mHandler included, run before this body, so the handler already
        // exists when InitData starts the request.
        InitData();
    }
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            AMapLocation aMapLocation = (AMapLocation) msg.obj;
            adCode = aMapLocation.getAdCode();
            PreferencesUtil.saveStringPreference("gao_de_map_location",adCode);
        }
    };


    private void InitData() {
        locationUtil = new LocationUtil();
        locationUtil.startLocate(mContext);
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double lat, double lon, AMapLocation aMapLocation) {
                Log.e("GaodeMapHolder","定位到："+address);
                Message msg = new Message();
                msg.obj = aMapLocation;
                mHandler.sendMessage(msg);
            }

            @Override
            public void Error() {
                PreferencesUtil.saveStringPreference("gao_de_map_location","510100");
            }
        });
    }

}
