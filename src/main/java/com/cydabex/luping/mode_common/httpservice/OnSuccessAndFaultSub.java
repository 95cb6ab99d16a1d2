/*
 * Observes a Retrofit ResponseBody stream and turns each reply into one listener call. onNext
 * parses the JSON envelope: code 0 goes to onSuccess with context and message, and any other code
 * goes to onFault. After a success it saves the local time and the server timeStamp, which
 * HttpMethods.setSign later uses to set request timestamps. Transport and HTTP errors, and replies
 * that fail to parse before the listener is called, go to onError, which turns them into numeric
 * fault codes. A body code of 402, or HTTP 401, also posts an ExitAppAndReLoginEvent.
 */
package com.cydabex.luping.mode_common.httpservice;

import android.content.Context;
import android.util.Log;

import com.cydabex.luping.mode_common.eventbus.ExitAppAndReLoginEvent;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * 请求回调
 */
public class OnSuccessAndFaultSub extends DisposableObserver<ResponseBody> {

    private OnSuccessAndFaultListener mOnSuccessAndFaultListener;

    /**
     * Optional; when null, the pageInfo field is not parsed.
     */
    private OnPageInfoListener mOnPageInfoListener;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
    }

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener, OnPageInfoListener mOnPageInfoListener) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
        this.mOnPageInfoListener = mOnPageInfoListener;
    }

    private Context context;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener, Context context) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
        this.context = context;
    }

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener, Context context, boolean shouldShowDialog) {
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
        this.context = context;
    }

    /**
     * Every result is delivered from onNext or onError, so completion needs no action.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(ResponseBody responseBody) {
        onSuccess(responseBody);
    }

    private void onSuccess(ResponseBody responseBody) {
        // Set just before the listener is called: a reply that can't be read before that point
        // goes to onFault through onError, so the caller always gets an answer.
        boolean answered = false;
        try {
            // string() reads the whole body; an IOException here, like a JSONException below, ends
            // up in onError.
            String string = responseBody.string();
            JSONObject jsonObject = new JSONObject(string);
            String code = "code";
            String context = "context";
            String message = "message";
            String sign = "sign";
            String timeStamp = "timeStamp";
            // getInt throws when code is missing or not numeric, before any listener is called, so
            // that case is reported through onError.
            if (jsonObject.getInt(code) == 0) {
                String contextString = String.valueOf(jsonObject.get(context));
                String messageString = String.valueOf(jsonObject.get(message));
                String signString = String.valueOf(jsonObject.get(sign));
                answered = true;
                // The listener runs before the clock values are saved, so a request started inside
                // onSuccess is signed with the previous offset.
                mOnSuccessAndFaultListener.onSuccess(contextString, messageString);

                // If timeStamp is missing, getLong throws after the listener has been called: the
                // exception is only printed, the clock is not updated and page info is skipped.
                long timeStr = jsonObject.getLong(timeStamp);
                // This pair of values is the clock offset that setSign adds to the current time.
                PreferencesUtil.saveLongPreference("get_time", new Date().getTime());
                PreferencesUtil.saveLongPreference("server_time", timeStr);
                if (mOnPageInfoListener != null) {
                    String pageInfo = "pageInfo";
                    PageInfoEntity pageInfoEntity = JSONUtils.fromJson(jsonObject.getString(pageInfo), PageInfoEntity.class);
                    mOnPageInfoListener.onPageInfo(pageInfoEntity);
                }

            } else {

                int errorCode = jsonObject.getInt(code);
                // The event is posted before onFault, so the re-login handling starts even if the
                // listener throws.
                if (errorCode == 402) {
                    //账号在其他地方登录
                    EventBus.getDefault().post(
                            new ExitAppAndReLoginEvent(true));
                }
                String contextString = String.valueOf(jsonObject.get(context));
                String errorMsg = jsonObject.getString(message);
                answered = true;
                mOnSuccessAndFaultListener.onFault(errorCode, errorMsg);
                Log.e("OnSuccessAndFaultSub", "errorMsg: " + errorMsg);


            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!answered) {
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // An exception thrown by the listener is printed here and not passed on.
        try {
            if (e instanceof SocketTimeoutException) {//请求超时
                mOnSuccessAndFaultListener.onFault(301, "");
            } else if (e instanceof ConnectException) {//网络连接超时
                mOnSuccessAndFaultListener.onFault(302, "网络连接超时");
            } else if (e instanceof SSLHandshakeException) {//安全证书异常
                mOnSuccessAndFaultListener.onFault(303, "");
            } else if (e instanceof HttpException) {//http请求错误
                // Retrofit raises HttpException for any non-2xx status; codes not listed below are
                // all reported as 304.
                int code = ((HttpException) e).code();
                if (code == 401) {
                    //账号在其他地方登录
                    mOnSuccessAndFaultListener.onFault(401, "您的账号已在其他设备登录");
                    EventBus.getDefault().post(
                            new ExitAppAndReLoginEvent(true));
                } else if (code == 403) {                    //权限错误
                    mOnSuccessAndFaultListener.onFault(403, "");
                } else if (code == 404) {                    //资源请求404错误
                    mOnSuccessAndFaultListener.onFault(404, "请求的地址不存在");
                } else if (code == 408) {                    //请求超时
                    mOnSuccessAndFaultListener.onFault(408, "");
                } else if (code == 500) {                    //服务器内部错误
                    mOnSuccessAndFaultListener.onFault(500, "服务器出错了");
                } else if (code == 502) {                    //坏网关
                    mOnSuccessAndFaultListener.onFault(502, "服务器无响应");
                } else if (code == 503) {                    //服务不可用
                    mOnSuccessAndFaultListener.onFault(503, "");
                } else if (code == 504) {                    //网关连接超时
                    mOnSuccessAndFaultListener.onFault(504, "");
                } else {
                    mOnSuccessAndFaultListener.onFault(304, "");
                }
            } else if (e instanceof UnknownHostException) { //域名解析失败
                mOnSuccessAndFaultListener.onFault(305, "");
            } else if (e.getMessage() == null) {
                mOnSuccessAndFaultListener.onFault(500, "请求出错，稍后再试");
            } else if (e.getMessage().equals("NoNet")) {
                mOnSuccessAndFaultListener.onFault(606, "");
            } else if (e.getMessage().contains("") && e.getMessage().contains("connect")) {
                mOnSuccessAndFaultListener.onFault(504, "");
            } else {
                // The fallback code carries the exception message so the cause stays visible.
                mOnSuccessAndFaultListener.onFault(306, "error = " + e.getMessage());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
