/*
 * Wraps the worker-circle requests as static methods: posts, their comments and likes, and the
 * message notices about them. Every method gets an API object from the HttpMethods singleton using
 * the request bean, calls the matching endpoint with that same bean, and passes the resulting
 * Observable of ResponseBody and the caller's DisposableObserver to toSubscribe. Nothing is
 * returned or cached, so each result reaches the caller through the observer, and each call builds
 * a new Observable. Message methods come in pairs, one for core posts and one for live posts, each
 * calling a separate endpoint.
 */
package com.cydabex.luping.mode7_circle;

import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class WorkerCircleSubscribe {

    /**
     * 获取我的圈子动态列表
     *
     * @param subscriber
     */
    public static void GetWorkersCircleList(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // The bean goes to getHttpApi as well as to the endpoint, so both see the same request
        // data; a null bean is passed on without any check here.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .GetWorkersCircleList(encodeJsonBean);
        // Subscription happens inside toSubscribe. Keep the DisposableObserver so it can be
        // disposed when the result is no longer wanted, and use a new one per call because
        // RxJava's DisposableObserver accepts a single subscription.
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 发圈动态
     *
     * @param subscriber
     */
    public static void AddWorkersCircle(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // The post content in the bean is sent as is, with no validation in this class.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .AddWorkersCircle(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 删除我发布的动态
     *
     * @param subscriber
     */
    public static void DeleteWorkersCircle(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Deleting, like the other write calls here, yields only a ResponseBody, so success or
        // failure must be read from the body or from the observer's onError.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .DeleteWorkersCircle(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 点赞
     *
     * @param subscriber
     */
    public static void GiveLikeLog(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .GiveLikeLog(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 评论
     *
     * @param subscriber
     */
    public static void CommentsLog(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // DeleteComments and GetCommentsList below follow the same pattern: a bean goes in and a
        // raw body comes out.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .CommentsLog(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 删除我发布的评论
     *
     * @param subscriber
     */
    public static void DeleteComments(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .DeleteComments(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 查看评论列表
     *
     * @param subscriber
     */
    public static void GetCommentsList(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .GetCommentsList(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取指定用户的发圈动态列表（分页）
     *
     * @param subscriber
     */
    public static void GetWorkersCircleListByUserNo(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Paging values have to travel inside the bean, since the method takes no other parameter.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .GetWorkersCircleListByUserNo(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 核心动态消息通知列表
     *
     * @param subscriber
     */
    public static void GetMyCommentsMessageList(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Core-post notices; GetMyLiveCommentsMessageList below is the live-post counterpart on
        // its own endpoint.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .GetMyCommentsMessageList(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 直播动态消息通知列表
     *
     * @param subscriber
     */
    public static void GetMyLiveCommentsMessageList(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .GetMyLiveCommentsMessageList(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 核心动态未读消息列表
     *
     * @param subscriber
     */
    public static void GetMyNotReadMessageList(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Paired with GetMyLiveNotReadMessageList, which does the same for live posts.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .GetMyNotReadMessageList(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 直播动态未读消息列表
     *
     * @param subscriber
     */
    public static void GetMyLiveNotReadMessageList(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .GetMyLiveNotReadMessageList(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取核心动态消息未读数量
     *
     * @param subscriber
     */
    public static void GetMyCommentsNotRealCount(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // The count arrives as a raw ResponseBody like every other call here, so the observer has
        // to parse the number.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .GetMyCommentsNotRealCount(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 获取直播动态消息未读数量
     *
     * @param subscriber
     */
    public static void GetMyLiveCommentsNotRealCount(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .GetMyLiveCommentsNotRealCount(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 标记消息已读
     *
     * @param subscriber
     */
    public static void ReadMessage(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // Takes one bean and calls one endpoint; this class has no separate core and live variants
        // for it.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .ReadMessage(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 根据圈子ID获取圈子详情
     *
     * @param subscriber
     */
    public static void GetWorkersCircleById(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> subscriber) {
        // The circle id travels inside the bean, and no local lookup or cache is tried before the
        // request.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(encodeJsonBean)
                .GetWorkersCircleById(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
}
