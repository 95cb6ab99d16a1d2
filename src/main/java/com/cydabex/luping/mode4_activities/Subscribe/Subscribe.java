/*
 * Static entry points for the activity, advertising, raffle and invite requests. Every method
 * follows the same two steps. It gets the API from the HttpMethods singleton, passing the request
 * bean, and calls the matching endpoint with that same bean to get an Observable of the raw
 * response body. It then hands that Observable and the caller's observer to toSubscribe. Results
 * reach the caller only through the observer; none of these methods returns anything.
 */
package com.cydabex.luping.mode4_activities.Subscribe;

import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class Subscribe {

    /**
     * 活动公告
     *
     * @param encodeJsonBean
     * @param disposableObserver
     */
    public static void getActivities(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        // The bean is used twice, once to obtain the API object and once as the endpoint's
        // argument. ActivitiesFragment passes an OnSuccessAndFaultSub as the observer.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).getActivities(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * 广告列表
     *
     * @param encodeJsonBean
     * @param disposableObserver
     */
    public static void getaDvertising(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver){
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).getaDvertising(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, disposableObserver);

    }

    /**
     * 最近开奖记录
     *
     * @param encodeJsonBean
     * @param disposableObserver
     */
    public static void GetRecentRaffleLog(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver){
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetRecentRaffleLog(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, disposableObserver);
    }
    /**
     * 获取邀请数据
     *
     * @param encodeJsonBean
     * @param disposableObserver
     */
    public static void GetInviteInfo(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver){
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetInviteInfo(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * 邀请记录
     *
     * @param encodeJsonPagesBean
     * @param disposableObserver
     */
    public static void GetMyInviteLog(EncodeJsonPagesBean encodeJsonPagesBean, DisposableObserver<ResponseBody> disposableObserver){
        // Unlike the other methods, this one takes the paged bean type, which it uses both to
        // obtain the API and as the endpoint argument.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonPagesBean).GetMyInviteLog(encodeJsonPagesBean);
        HttpMethods.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * 邀请抽奖
     *
     * @param encodeJsonBean
     * @param disposableObserver
     */
    public static void InviteRaffle(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver){
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean).InviteRaffle(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, disposableObserver);
    }
}
