/*
 * Static helpers that send find-work requests and hand the replies to a caller's observer. Each
 * method gets the HttpMethods singleton and asks it for an API object built from the encoded
 * request bean. It calls the endpoint whose name matches the method, then passes the resulting
 * Observable and the caller's DisposableObserver to toSubscribe. No state is kept here, so the
 * results and errors of a request reach only the observer given for that call.
 */
package com.cydabex.luping.mode3_find_work.FindWorkSubscribe;

import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

/**
 * 找活模块
 */
public class FindWorkSubscribe {

    /**
     * Forwards to the getMannyWorkTypeWork endpoint; the request and reply shape are set by the
     * API interface, not here.
     */
    public static void getMannyWorkTypeWork(EncodeJsonBean encodeJsonBean,
                                            DisposableObserver<ResponseBody> subscriber) {
        // The same bean is used twice: getHttpApi uses it to pick the API object, and the endpoint
        // call takes it as its argument.
        Observable observable= HttpMethods.getInstance()
                .getHttpApi(encodeJsonBean)
                .getMannyWorkTypeWork(encodeJsonBean);
        // The request is started through toSubscribe, so nothing is sent until this line runs.
        HttpMethods.getInstance().toSubscribe(observable,subscriber);
    }
/**
     * 找活列表（支持多工种）
     */
    public static void GetListByMultiWokrType(EncodeJsonBean encodeJsonBean,
                                              DisposableObserver<ResponseBody> subscriber) {

        Observable observable= HttpMethods.getInstance()
                .getHttpApi(encodeJsonBean)
                .GetListByMultiWokrType(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable,subscriber);
    }
    /**
     * 找活列表
     */
    public static void getWorkList(EncodeJsonBean encodeJsonBean,
                                              DisposableObserver<ResponseBody> subscriber) {

        Observable observable= HttpMethods.getInstance()
                .getHttpApi(encodeJsonBean)
                .getWorkList(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable,subscriber);
    }

    /**
     * Forwards to the GetOfferFeedBackDetailInfo endpoint with the same bean and observer pattern
     * as the other methods.
     */
    public static void GetOfferFeedBackDetailInfo(EncodeJsonBean encodeJsonBean,
                                   DisposableObserver<ResponseBody> subscriber) {

        Observable observable= HttpMethods.getInstance()
                .getHttpApi(encodeJsonBean)
                .GetOfferFeedBackDetailInfo(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable,subscriber);
    }
    /**
     * 招活帖子详情
     */
    public static void getPostDetail(EncodeJsonBean encodeJsonBean,
                                              DisposableObserver<ResponseBody> subscriber) {

        Observable observable= HttpMethods.getInstance()
                .getHttpApi(encodeJsonBean)
                .getPostDetail(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable,subscriber);
    }

    /**
     * 删除招活工头帖子
     */
    public static void deletePost(EncodeJsonBean encodeJsonBean,
                                     DisposableObserver<ResponseBody> subscriber) {

        Observable observable= HttpMethods.getInstance()
                .getHttpApi(encodeJsonBean)
                .deletePost(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable,subscriber);
    }

    /**
     * 拒绝放工
     */
    public static void offerReject(EncodeJsonBean encodeJsonBean,
                                     DisposableObserver<ResponseBody> subscriber) {

        Observable observable= HttpMethods.getInstance()
                .getHttpApi(encodeJsonBean)
                .offerReject(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable,subscriber);
    }

    /**
     * 同意放工
     */
    public static void offerAgree(EncodeJsonBean encodeJsonBean,
                                   DisposableObserver<ResponseBody> subscriber) {

        Observable observable= HttpMethods.getInstance()
                .getHttpApi(encodeJsonBean)
                .offerAgree(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(observable,subscriber);
    }
}
