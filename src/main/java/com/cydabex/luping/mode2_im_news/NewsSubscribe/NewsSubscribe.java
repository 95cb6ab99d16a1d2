/*
 * Sends a phone-list request built from an encoded JSON body over HTTP and passes the response
 * stream to an observer supplied by the caller. The caller owns that observer and handles the
 * response body and any error through it.
 */
package com.cydabex.luping.mode2_im_news.NewsSubscribe;

import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class NewsSubscribe {

    public static void PostPhoneList(EncodeJsonBean json,DisposableObserver<ResponseBody> observer) {
        // The same json object is passed both to getHttpApi and as the request body of
        // postPhoneList.
        Observable<ResponseBody> observable = HttpMethods.getInstance().getHttpApi(json).postPhoneList(json);
        HttpMethods.getInstance().toSubscribe(observable, observer);
    }

}
