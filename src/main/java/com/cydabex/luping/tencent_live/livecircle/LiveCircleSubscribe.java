/*
 * Static, stateless entry points for the live-circle network calls. Each one asks the HttpMethods
 * singleton for the API interface, passing the request bean. It calls the matching endpoint with
 * that same bean to get an Observable of the raw ResponseBody, and hands that Observable with the
 * caller's observer to toSubscribe. The caller's DisposableObserver parses the body and handles
 * errors, and the caller can dispose it to drop the result.
 */
package com.cydabex.luping.tencent_live.livecircle;

import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class LiveCircleSubscribe {

    /**
     * 查询直播信息发布列表
     */
    public static void GetLiveCircleListByUserNo(EncodeJsonPagesBean bodyMap, DisposableObserver<ResponseBody> subscriber) {
        // Only the list query takes an EncodeJsonPagesBean, so paging fields travel with this
        // request alone; the bean goes both to getHttpApi and into the call itself.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bodyMap).GetLiveCircleListByUserNo(bodyMap);
        // toSubscribe attaches the observer; results and failures arrive only through that
        // observer, never as a return value.
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 删除直播信息发布
     */
    public static void DeleteLiveCircle(EncodeJsonBean bodyMap, DisposableObserver<ResponseBody> subscriber) {
        // Same pattern as above with a plain EncodeJsonBean; the bean's contents decide which post
        // is deleted.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bodyMap).DeleteLiveCircle(bodyMap);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 点赞直播信息发布
     */
    public static void GiveLiveLikeLog(EncodeJsonBean bodyMap, DisposableObserver<ResponseBody> subscriber) {
        // The like request reuses the same pattern, so the observer gets the unparsed
        // ResponseBody.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bodyMap).GiveLiveLikeLog(bodyMap);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 点评直播信息发布
     */
    public static void CommentsLiveLog(EncodeJsonBean bodyMap, DisposableObserver<ResponseBody> subscriber) {
        // Submits a comment; the comment content is carried only inside bodyMap.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bodyMap).CommentsLiveLog(bodyMap);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 删除直播信息发布的评论
     */
    public static void DeleteLiveComments(EncodeJsonBean bodyMap, DisposableObserver<ResponseBody> subscriber) {
        // Deletes a single comment, identified by whatever bodyMap carries.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bodyMap).DeleteLiveComments(bodyMap);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 根据Id查询直播信息发布点评信息列表
     */
    public static void GetLiveCommentsList(EncodeJsonBean bodyMap, DisposableObserver<ResponseBody> subscriber) {
        // The comment list is fetched by id in bodyMap and is not paged through
        // EncodeJsonPagesBean.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bodyMap).GetLiveCommentsList(bodyMap);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 根据直播信息ID查询
     */
    public static void GetLiveCircleById(EncodeJsonBean bodyMap, DisposableObserver<ResponseBody> subscriber) {
        // Loads one post by the id in bodyMap, and the observer receives it as raw ResponseBody.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bodyMap).GetLiveCircleById(bodyMap);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 博主基本信息
     */
    public static void GetHostInfo(EncodeJsonBean bodyMap, DisposableObserver<ResponseBody> subscriber) {
        // Fetches host profile data the same way; nothing here caches the response.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bodyMap).GetHostInfo(bodyMap);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
}
