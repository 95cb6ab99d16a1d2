/*
 * Static helpers for the home screen's server calls. Each one asks the HttpMethods singleton for
 * the API object, builds that endpoint's Observable and passes it with the caller's observer to
 * toSubscribe. Results arrive in the observer as a raw ResponseBody, so parsing is left to the
 * caller. The two calls without a request bean pass null to getHttpApi.
 */
package com.cydabex.luping.mode1_home;

import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class HomeSubscribe {

    /**
     * 查询聊天室
     *
     * @param json
     * @param subscriber
     */
    public static void getChatRoom(EncodeJsonBean json, DisposableObserver<ResponseBody> subscriber) {
        // The same bean is given both to getHttpApi and to the endpoint call; the raw Observable
        // type means the ResponseBody element type is not checked at compile time.
        Observable observable = HttpMethods.getInstance().getHttpApi(json).getChatRoom(json);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Paged variant of the chat-room query: it takes an EncodeJsonPagesBean instead of an
     * EncodeJsonBean and calls a separate endpoint.
     */
    public static void GetChatRoomV2(EncodeJsonPagesBean json, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(json).GetChatRoomV2(json);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取最新的版本信息
     *
     * @param json
     * @param subscriber
     */
    public static void getAppVersion(EncodeJsonBean json, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(json).getAppVersion(json);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 通过userAccount查询信息
     *
     * @param json
     * @param subscriber
     */
    public static void getUserInfoByUserAccount(EncodeJsonBean json, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(json).getUserInfoByUserAccount(json);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 添加用户标签
     *
     * @param json
     * @param subscriber
     */
    public static void addUserLable(EncodeJsonBean json, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(json).addUserLable(json);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 举报
     *
     * @param json
     * @param subscriber
     */
    public static void report(EncodeJsonBean json, DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(json).report(json);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取举报理由
     *
     * @param subscriber
     */
    public static void getReportReason(DisposableObserver<ResponseBody> subscriber) {
        // This request has no body, so null is passed to getHttpApi.
        Observable observable = HttpMethods.getInstance().getHttpApi(null).getReportReason();
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Fetches the items for reporting a live session; like getReportReason it has no request bean
     * and passes null to getHttpApi.
     */
    public static void GetLiveReportItem(DisposableObserver<ResponseBody> subscriber) {
        Observable observable = HttpMethods.getInstance().getHttpApi(null).GetLiveReportItem();
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }


}
