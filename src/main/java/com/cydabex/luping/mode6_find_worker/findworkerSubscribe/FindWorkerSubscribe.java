/*
 * Collects static entry points for the project and worker requests. Each method asks the
 * HttpMethods singleton for an API object, calls one endpoint on it to get an Observable of the
 * raw ResponseBody, and hands that to toSubscribe with the caller's DisposableObserver. No result
 * is returned: the response or error reaches the caller through the observer, and the caller
 * cancels by disposing it. The class keeps no state, so calls are independent and can be made in
 * any order.
 */
package com.cydabex.luping.mode6_find_worker.findworkerSubscribe;

import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class FindWorkerSubscribe {

    /**
     * 添加项目
     *
     * @param subscriber
     * @param bean
     */
    public static void newProject(EncodeJsonBean bean, DisposableObserver<ResponseBody> subscriber) {
        // The same bean is passed both to getHttpApi and as the argument of the endpoint method.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bean)
                .addProject(bean);
        // RxJava's DisposableObserver accepts a single subscription, so each call needs a fresh
        // observer.
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 我发布的项目
     *
     * @param subscriber
     * @param bean
     */
    public static void getListLeaderProject(EncodeJsonBean bean, DisposableObserver<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bean)
                .getListLeaderProject(bean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取工人申请通过的项目
     *
     * @param subscriber
     * @param bean
     */
    public static void getMyAgreeProject(EncodeJsonBean bean, DisposableObserver<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bean)
                .getMyAgreeProject(bean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取所有的技能类
     *
     * @param subscriber
     */
    public static void getTypeWorks(DisposableObserver<ResponseBody> subscriber) {
        // Unlike the other methods here, there is no bean: getHttpApi receives null and the
        // endpoint takes no argument.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(null)
                .getTypeWorks();
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 发布招工
     *
     * @param subscriber
     * @param bean
     */
    public static void pubLishProject(EncodeJsonBean bean, DisposableObserver<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bean)
                .pubLishProject(bean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 查找工人
     *
     * @param subscriber
     * @param bean
     */
    public static void getGetWorker(EncodeJsonBean bean, DisposableObserver<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bean)
                .getWorker(bean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取用户详情
     *
     * @param subscriber
     * @param bean
     */
    public static void getWorkerDetail(EncodeJsonBean bean, DisposableObserver<ResponseBody> subscriber) {
        // The response body reaches the observer undecoded; any parsing into WorkerDetailEntity is
        // left to the caller.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bean)
                .getWorkerDetail(bean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 招工接口
     *
     * @param bean
     * @param subscriber
     */
    public static void PublishV2(EncodeJsonBean bean, DisposableObserver<ResponseBody> subscriber) {
        // PublishV2 calls its own endpoint, separate from the one pubLishProject uses, though both
        // take an EncodeJsonBean.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(bean)
                .PublishV2(bean);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
}
