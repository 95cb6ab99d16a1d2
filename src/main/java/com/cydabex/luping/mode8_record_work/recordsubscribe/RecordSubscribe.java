/*
 * Wraps two work log requests. Each method passes the same request bean to getHttpApi and then to
 * the matching endpoint call, which yields an Observable of the raw response body. It then hands
 * that Observable and the caller's observer to HttpMethods.toSubscribe.
 */
package com.cydabex.luping.mode8_record_work.recordsubscribe;

import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class RecordSubscribe {

    public static void GetWorkingLogInfo(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> s) {
        Observable<ResponseBody> mObservable =
                HttpMethods
                        .getInstance()
                        .getHttpApi(encodeJsonBean)
                        .GetWorkingLogInfo(encodeJsonBean);

        HttpMethods.getInstance().toSubscribe(mObservable, s);
    }

    public static void SaveWorkingLogInfo(EncodeJsonBean encodeJsonBean, DisposableObserver<ResponseBody> s) {
        Observable<ResponseBody> mObservable =
                HttpMethods
                        .getInstance()
                        .getHttpApi(encodeJsonBean)
                        .SaveWorkingLogInfo(encodeJsonBean);
        HttpMethods.getInstance().toSubscribe(mObservable, s);
    }

}
