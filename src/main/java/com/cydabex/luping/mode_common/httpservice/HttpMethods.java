/*
 * Builds one shared OkHttp and Retrofit client for the app and hands out its HttpApi for every
 * request. Each call passes through a cache interceptor and then a header interceptor that adds
 * the user token and, on HTTP 401, re-sends the request once. Callers get the API through
 * getHttpApi, which signs the request bean first. The signature timestamp is shifted by the clock
 * offset that OnSuccessAndFaultSub saves after each successful reply. toSubscribe runs the call on
 * an io thread and delivers results on the main thread. RE_CONNECT_COUNT is one field shared by
 * all requests and is reset by every setSign call.
 */
package com.cydabex.luping.mode_common.httpservice;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.cydabex.luping.mode_Splash.entity.ErrorCodeEntity;
import com.cydabex.luping.mode_Splash.holder.AutoLoginHolder;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.TokenUtils;
import com.cydabex.luping.mode_common.util.ToolUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 获取网络方法
 */
public class HttpMethods {
    public String TAG = HttpMethods.class.getSimpleName();

    /**
     * Copied when this class loads, so later changes to URLConstant.BASE_URL only take effect
     * through changeBaseUrl.
     */
    private static String BASE_URL = URLConstant.BASE_URL;

    private static final int DEFAULT_CONNECT_TIMEOUT = 10;
    private static final int DEFAULT_WRITE_TIMEOUT = 10;
    private static final int DEFAULT_READ_TIMEOUT = 10;

    private static final String CACHE_NAME = "";
    //失败后尝试请求次数
    private int RETRY_COUNT = 0;

    /**
     * token异常重连次数
     */
    private int RE_CONNECT_COUNT = 3;

    private Retrofit retrofit;

    private OkHttpClient.Builder okHttpBuilder;

    private HttpApi httpApi;

    /**
     * 获取HttpMethods单例
     */
    public static HttpMethods getInstance() {
        // The holder class is initialised on the first call, and the JVM makes that thread-safe.
        // The constructor reads the application context and its external cache directory, so the
        // first call must come after the application has a context.
        return SingletonHolder.INSTANCE;
    }

    /**
     * 连接配置
     */
    private HttpMethods() {
        //初始化okhttp实例
        okHttpBuilder = new OkHttpClient.Builder();

        // 初始化缓存文件
        File cacheFiles = new File(LuShangApplication.getContext().getExternalCacheDir(), CACHE_NAME);
        //初始化缓存文件大小，设置为50mb
        Cache cache = new Cache(cacheFiles, 1024 * 1024 * 50);
        //初始化拦截器
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // 没网强制从缓存读取
                if (!NetUtil.isNetworkConnected()) {
                    // FORCE_CACHE answers only from the disk cache; when nothing is cached OkHttp
                    // returns 504, which reaches OnSuccessAndFaultSub.onError as an HttpException
                    // and is reported as 504.
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                response.headers().get("set-cookie");
                if (!NetUtil.isNetworkConnected()) {
                    int maxStale = 0;
                    response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxStale)
                            .removeHeader("")
                            .build();
                } else {
                    int maxStale = 60 * 60 * 24 * 28; //tolerate 4-weeks stale
                    response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("")
                            .build();
                }
                return response;
            }
        };
        //添加缓存配置
        okHttpBuilder.cache(cache).addInterceptor(cacheInterceptor);

        //添加请求头拦截器
        okHttpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read again for every request, so a newly stored token applies to
                // the next call without rebuilding the client.
                String token = TokenUtils.GetUserToken();

                //设置请求头，接收json格式数据
                Request request = chain.request();
                // Setting the method again with the original body keeps the verb and payload
                // unchanged while the headers are added.
                Request.Builder builder = request.newBuilder()
                        .addHeader("Content-Type", "application/json; charset=utf-8;multipart/form-data")
                        .method(request.method(), request.body());

                //获取用户的token，每个请求都添加上
                builder.addHeader("Token", token);

                Response response = chain.proceed(builder.build());

                //RE_CONNECT_COUNT > 0是为了得到一次有用的结果，不用继续重连
                if (RE_CONNECT_COUNT > 0) {

                    // Any status other than 401 gives 1, so normal replies pass through with no
                    // second request.
                    int isTokenExpired = isTokenExpired(response);

                    //返回2时更新token后重新请求
                    if (isTokenExpired == 2) {
                        // Only the refresh case uses up the count: starting from 3, at most three
                        // refreshes happen before the next setSign resets it.
                        RE_CONNECT_COUNT--;
                        String newToken = new AutoLoginHolder().getNewToken();
                        // The retry starts from chain.request(), the request as this interceptor
                        // received it, so it carries the new Token but not the headers added by
                        // the builder above.
                        Request newest = chain.request().newBuilder()
                                .addHeader("Token", newToken)
                                .build();
                        response = chain.proceed(newest);
                    } else if (isTokenExpired == 3) {
                        //使用原token重新请求
                        Request newest = chain.request().newBuilder()
                                .addHeader("Token", token)
                                .build();
                        // Result 3 re-sends with the same token and leaves the count unchanged.
                        response = chain.proceed(newest);
                    }
                }

                return response;
            }
        });

        //设置连接、读取、写入超时时间
        okHttpBuilder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);
        // Lets OkHttp silently retry a request when a connection fails, before any error reaches
        // the observer.
        okHttpBuilder.retryOnConnectionFailure(true);
        // Connects directly, ignoring any proxy configured on the device.
        okHttpBuilder.proxy(Proxy.NO_PROXY);

        //设置retrofit基本参数
        retrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        // Retrofit generates the HttpApi implementation, bound to this client and base URL.
        httpApi = retrofit.create(HttpApi.class);
    }

    /**
     * @param url :base url
     * 改变baseurl
     */
    public void changeBaseUrl(String url) {
        //设置retrofit基本参数
        retrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
        // Reuses the same builder, so the cache, both interceptors and the timeouts carry over;
        // HttpApi objects fetched earlier still point at the old URL.
        httpApi = retrofit.create(HttpApi.class);
    }

    /**
     * 静态内部类单例
     */
    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * api请求对象
     *
     * @param encodeJsonBean
     * @return
     */
    public HttpApi getHttpApi(EncodeJsonBean encodeJsonBean) {
        //请求前先设置接口签名（每次请求前都要先重置变量参数）
        setSign(encodeJsonBean);
        // Must be called for each request, because it restamps the bean and resets the token retry
        // count before the call goes out.
        return httpApi;
    }

    public <T> void toSubscribe(Observable<T> observable, DisposableObserver<T> observer) {
        // With RETRY_COUNT at 0, retry resubscribes zero times, so the first error goes straight
        // to the observer's onError.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(RETRY_COUNT)
                .subscribe(observer);
    }

    /**
     * 设置接口签名
     *
     * @param encodeJsonBean
     */
    public void setSign(EncodeJsonBean encodeJsonBean) {
        // Reset whether or not a bean is given, so each new request starts with the full count of
        // token refreshes.
        RE_CONNECT_COUNT = 3;
        if (encodeJsonBean != null) {
            long timeStamp = PreferencesUtil.getLongPreference("get_time");
            long getServerTime = PreferencesUtil.getLongPreference("server_time");
            long currentTime = new Date().getTime();
            // Adds the time since the last reply to the server time saved with it, e.g. get_time
            // 1000, server_time 5000, now 1300 gives 5300, stamped below as 5320.
            long newTime = currentTime - timeStamp + getServerTime;
            encodeJsonBean.setTimeStamp(newTime + 20);

            // A String context is signed as given; any other object is first turned into JSON with
            // HTML escaping off, so characters such as < and & stay literal in the signed text.
            String sign = ToolUtil.GetSign(encodeJsonBean.getContext() instanceof String ? encodeJsonBean.getContext().toString() : new GsonBuilder().disableHtmlEscaping().create().toJson(encodeJsonBean.getContext()), String.valueOf(encodeJsonBean.getTimeStamp()), "");
            encodeJsonBean.setSign(sign);
        }
    }

    /**
     * 判断tonken是否过期
     *
     * @param response :请求得到的结果
     * @return
     */
    private int isTokenExpired(Response response) {

        try {

            //401，需要进行其他操作
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // The body can be read only once; both 401 outcomes make the interceptor send a
                // new request, so this consumed response is not returned.
                String responseBodyString = response.body().string();
                if (!TextUtils.isEmpty(responseBodyString)) {
                    ErrorCodeEntity errorCodeEntity = JSONUtils.fromJson(responseBodyString, ErrorCodeEntity.class);
                    // Error code 402 in the body gives 3 (resend with the same token); any other
                    // code, or an empty body, gives 2 (get a new token and resend).
                    if (errorCodeEntity.getCode() == 402) {
                        return 3;
                    } else {
                        return 2;
                    }
                } else {
                    return 2;
                }
            } else {
                return 1;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when reading the body throws an IOException, so the 401 response is treated like
        // an ordinary reply.
        return 1;
    }


}
