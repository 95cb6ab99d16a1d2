/*
 * Static entry points for the short-video and followed-host network calls. Every method does the
 * same two steps: it asks HttpMethods for the API object for the given bean, then calls the
 * endpoint method of the same name with that bean to get an Observable. It hands that Observable
 * to toSubscribe together with the caller's observer, which receives the ResponseBody. Paged list
 * calls take an EncodeJsonPagesBean, the rest an EncodeJsonBean.
 */
package com.cydabex.luping.mode_shortvideo;

import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

/**
 * No state is kept; each call starts its own request, and results reach the caller only through
 * the observer it passes in.
 */
public class SmallVideoSubscribe {
    /**
     * 小视频
     * 检查文件名
     */
    public static void CheckFile(EncodeJsonBean jsonBean, DisposableObserver<ResponseBody> subscriber) {
        // The bean is used twice: once to obtain the API object from getHttpApi and once as the
        // request argument of the endpoint method.
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonBean).CheckFile(jsonBean);
        // toSubscribe connects the Observable to the supplied observer; nothing here waits for or
        // inspects the response.
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }
    /**
     * 小视频
     *  短视频保存
     */
    public static void AddShortVideo(EncodeJsonBean jsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonBean).AddShortVideo(jsonBean);
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }

    /**
     * 小视频
     *  获取视频分页
     */
    public static void GetSVideoList(EncodeJsonPagesBean jsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonPagesBean).GetSVideoList(jsonPagesBean);
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }

    /**
     * 小视频
     * 作品获取分页
     */
    public static void GetMySVideoList(EncodeJsonPagesBean jsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonPagesBean).GetMySVideoList(jsonPagesBean);
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }
    /**
     * 小视频
     * 用户收藏列表获取分页
     */
    public static void GetMyCollectionSVideoList(EncodeJsonPagesBean jsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        // Used by UserLikeFragment, which passes an OnSuccessAndFaultSub carrying both a result
        // listener and a paging-info listener.
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonPagesBean).GetMyCollectionSVideoList(jsonPagesBean);
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }
    /**
     * 小视频
     * 收藏
     */
    public static void CollectionSVideo(EncodeJsonBean jsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonPagesBean).CollectionSVideo(jsonPagesBean);
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }
    /**
     * 小视频
     * 删除视频
     */
    public static void DeleteVideo(EncodeJsonBean jsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonPagesBean).DeleteVideo(jsonPagesBean);
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }
    /**
     * 小视频
     * 我的 获取分页日志列表
     */
    public static void GetSVideoLogList(EncodeJsonPagesBean jsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonPagesBean).GetSVideoLogList(jsonPagesBean);
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }
    /**
     * 小视频
     * 我的 获取分页评论日志列表
     */
    public static void SVideoCommentsLog(EncodeJsonBean jsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        // Takes a plain EncodeJsonBean even though it returns a log list, unlike the paged list
        // calls that take EncodeJsonPagesBean.
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonPagesBean).SVideoCommentsLog(jsonPagesBean);
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }
    /**
     * 小视频
     *删除评论
     */
    public static void SVideoDeleteComments(EncodeJsonBean jsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonPagesBean).SVideoDeleteComments(jsonPagesBean);
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }
    /**
     * 小视频
     * 用户收藏列表获取分页直播
     */
    public static void GetMyCollectionHostList(EncodeJsonPagesBean jsonPagesBean, DisposableObserver<ResponseBody> subscriber) {
        // Used by MyFollowLiveFrament with the same kind of listener pair: one listener for the
        // parsed result and one for paging totals.
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonPagesBean).GetMyCollectionHostList(jsonPagesBean);
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }
    /**
     * 小视频
     * 增加人气值
     */
    public static void AddPopularValue(EncodeJsonBean jsonBean, DisposableObserver<ResponseBody> subscriber) {
        Observable searchArticleObserver = HttpMethods.getInstance().getHttpApi(jsonBean).AddPopularValue(jsonBean);
        HttpMethods.getInstance().toSubscribe(searchArticleObserver, subscriber);
    }
}
