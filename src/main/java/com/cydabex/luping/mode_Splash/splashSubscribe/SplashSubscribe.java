/*
 * Static gateway from screens to HTTP endpoints for startup, login, registration, role switching,
 * password reset, time, token and upload-token requests. Every method follows the same two steps:
 * it asks the HttpMethods singleton for an API object via getHttpApi, calls the endpoint method of
 * the same name to get an Observable of the raw ResponseBody, and passes that Observable with the
 * caller's observer to toSubscribe. Results come back only through the supplied
 * DisposableObserver, and parsing the body is left to it. The class holds no state, so calls need
 * no set order.
 */
package com.cydabex.luping.mode_Splash.splashSubscribe;

import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

/**
 * Has only static methods and no fields, so callers use it without creating an instance.
 */
public class SplashSubscribe {
    /**
     * Takes no request bean, so the endpoint is called with no argument.
     */
    public static void GetBasisInfo(DisposableObserver<ResponseBody> disposableObserver) {
        // Passes null to getHttpApi because this request has no bean to give it.
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(null).GetBasisInfo();
        // Returns nothing; toSubscribe starts the request and the outcome arrives in
        // disposableObserver's callbacks. Disposing that observer, as with any RxJava
        // DisposableObserver, stops further callbacks.
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Sends the encoded bean as the request argument, and the caller's observer receives the
     * unparsed response.
     */
    public static void MergeUser(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        // The same bean goes both to getHttpApi and, as the request argument, to MergeUser, so
        // both calls see one object.
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).MergeUser(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Follows the same two steps as MergeUser and differs only in calling the registerLeader
     * endpoint.
     */
    public static void registerLeader(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).registerLeader(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }
    /**
     * Same two steps, calling RegisterLeaderCover with the bean.
     */
    public static void RegisterLeaderCover(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).RegisterLeaderCover(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }
    /**
     * Same two steps, calling registerWorker with the bean.
     */
    public static void registerWorker(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).registerWorker(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }
    /**
     * Same two steps, calling RegisterWorkCover with the bean.
     */
    public static void RegisterWorkCover(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).RegisterWorkCover(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling PassWordLogin with the bean.
     */
    public static void PassWordLogin(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).PassWordLogin(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }
    /**
     * Same two steps, calling getTecentIMSign with the bean, and the observer gets the raw body.
     */
    public static void getTecentIMSign(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).getTecentIMSign(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling FreeLogin with the bean.
     */
    public static void FreeLogin (EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver){
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).FreeLogin(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling WeCharLogin with the bean.
     */
    public static void WeCharLogin(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver){
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).WeCharLogin(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling SMSLogin with the bean.
     */
    public static void SMSLogin(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).SMSLogin(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling GetRoles with the bean.
     */
    public static void GetRoles(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetRoles(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling AddLeader with the bean.
     */
    public static void AddLeader(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).AddLeader(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling AddWorker with the bean.
     */
    public static void AddWorker(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).AddWorker(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling getWorkInfo with the bean.
     */
    public static void getWorkInfo(EncodeJsonBean encodeJsonBean,DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).getWorkInfo(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling getLeader with the bean.
     */
    public static void getLeader(EncodeJsonBean encodeJsonBean,DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).getLeader(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Like GetBasisInfo, this takes no bean and calls its endpoint with no argument.
     */
    public static void GetTime(DisposableObserver<ResponseBody> disposableObserver) {
        // Null goes to getHttpApi because there is no bean.
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(null).GetTime();
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    //获取七牛的公共库密钥:
    public static void GetQiniuPublicToken(DisposableObserver<ResponseBody> disposableObserver) {
        // Unlike GetQiniuPublicCoverToken below, this takes no bean, so getHttpApi gets null and
        // the endpoint gets no argument.
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(null).GetQiniuPublicToken();
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    //获取七牛的公共库密钥:
    public static void GetQiniuPublicCoverToken(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        // This variant passes the bean both to getHttpApi and to the endpoint.
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).GetQiniuPublicCoverToken(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling RefreshToken with the bean.
     */
    public static void RefreshToken(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).RefreshToken(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }
    /**
     * Same two steps, calling FastRegister with the bean.
     */
    public static void FastRegister(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).FastRegister(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling SwitchRoleToChangeWorker with the bean.
     */
    public static void SwitchRoleToChangeWorker(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver){
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).SwitchRoleToChangeWorker(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling SwitchRoleToChangeLeader with the bean.
     */
    public static void SwitchRoleToChangeLeader(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver){
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).SwitchRoleToChangeLeader(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling SwitchRoleToAddWorker with the bean.
     */
    public static void SwitchRoleToAddWorker(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver){
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).SwitchRoleToAddWorker(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling SwitchRoleToLeader with the bean.
     */
    public static void SwitchRoleToLeader(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver){
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).SwitchRoleToLeader(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    /**
     * Same two steps, calling CanSwitchRole with the bean.
     */
    public static void CanSwitchRole(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> disposableObserver){
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).CanSwitchRole(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, disposableObserver);
    }

    //忘记密码-发送验证码
    public static void ForgetPassWord(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> observer) {
        // The observer parameter is named observer here but has the same type and role as
        // disposableObserver above.
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).ForgetPassWord(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, observer);
    }
    /**
     * Same two steps, calling ForgetUpdatePassWord with the bean.
     */
    public static void ForgetUpdatePassWord(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).ForgetUpdatePassWord(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, observer);
    }
    //获取手机验证码
    public static void SMSSendVerification(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> observer) {
        // Same two steps, calling SMSSendVerification with the bean, and the result reaches
        // observer as an unparsed ResponseBody.
        Observable<ResponseBody> responseBody = HttpMethods.getInstance().getHttpApi(encodeJsonBean).SMSSendVerification(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(responseBody, observer);
    }

}
