/*
 * Wraps AMapLocationClient to get a single battery-saving location fix. startLocate builds and
 * starts a client with this object as the listener. onLocationChanged tears the client down on the
 * first result, then passes either a joined address with coordinates or a bare error to the
 * ILocationCallBack given through setLocationCallBack. Since onLocationChanged calls the callback
 * without a null check, the callback has to be set before a result arrives. getMarkerOptions
 * builds a map marker from an address and coordinates, independently of the client.
 */
package com.cydabex.luping.mode3_find_work.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.cydabex.luping.R;

public class LocationUtil implements AMapLocationListener {
    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption clientOption;
    private ILocationCallBack callBack;

    //    初始化
    public void startLocate(Context context) {
        aMapLocationClient = new AMapLocationClient(context);
        aMapLocationClient.setLocationListener(this);
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        clientOption.setNeedAddress(true);
        // setOnceLocation asks for a single fix. onLocationChanged also destroys the client after
        // its first call, so a new fix needs another startLocate.
        clientOption.setOnceLocation(true);
        clientOption.setWifiActiveScan(true);


        // Simulated locations are refused, so a device with a mock provider active does not feed
        // its fake position into the result.
        clientOption.setMockEnable(false);
        clientOption.setInterval(100);
        aMapLocationClient.setLocationOption(clientOption);
        aMapLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        //定位结果回调处理
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                String country = aMapLocation.getCountry();//返回国家信息
                String province = aMapLocation.getProvince();//返回省信息
                String city = aMapLocation.getCity();//返回市信息
                String district = aMapLocation.getDistrict();//返回区信息
                String address = aMapLocation.getStreet();//返回街道信息


                double lat = aMapLocation.getLatitude();//返回纬度信息
                double lon = aMapLocation.getLongitude();//返回经度信息
                String adCode = aMapLocation.getAdCode();

                // The address is country, province, city, district and street joined with no
                // separator, since each + "" + adds nothing. Any part that is null shows up as the
                // text null inside the string.
                callBack.callBack(country + "" + province + "" + city +""+district+""+address,lat,lon,aMapLocation);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                // Only the Error signal reaches the callback; the error code and message go to the
                // log alone.
                callBack.Error();
            }
        } else {
            // A null result is reported through the same Error path as a non-zero error code.
            callBack.Error();
        }
    }
    public MarkerOptions getMarkerOptions(String address, double lat, double lon) {
        //设置图片
        MarkerOptions markerOptions = new MarkerOptions();
        // The marker icon is the position mipmap resource. The snippet below shows the raw
        // latitude and longitude values with their labels.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.position));
        //设置位置
        markerOptions.position(new LatLng(lat, lon));
        //设置标题
        markerOptions.title(address);
        //设置描述
        markerOptions.snippet("纬度：" + lat + "经度：" + lon);

        markerOptions.period(100);
        return markerOptions;
    }

    public void setLocationCallBack(ILocationCallBack callBack){
        this.callBack = callBack;
    }
    /**
     * callBack receives the joined address, the latitude, the longitude and the raw AMapLocation.
     * Error takes no arguments and is used both for a null result and for a non-zero error code.
     */
    public interface ILocationCallBack {
        void callBack(String adddress,double lat,double lon,AMapLocation aMapLocation);
        void Error();
    }
}
