/*
 * Sends an image URL to Qiniu's image-censor API in two steps. Submit builds the request
 * description and asks the app's own server, through MineSubscribe, for an authorization token,
 * passing the request body along. checkImage then uses OkHttp to post that same body with the
 * token to the censor endpoint. A successful reply is parsed into a QiniuCensorEntity and handed
 * to the CensorListener on OkHttp's callback thread. Network errors are only logged, and token
 * failures are shown as a toast.
 */
package com.cydabex.luping.mode_common.holder;

import android.util.Log;

import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.CensorEntity;
import com.cydabex.luping.mode_common.entity.QiniuCensorEntity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class QiniuCensorHolder {

    private CensorListener mCensorListener;

    /**
     * onOk is called on an OkHttp worker thread, so an implementation must move to the main thread
     * before touching views.
     */
    public interface CensorListener{
        void onOk(QiniuCensorEntity qiniuCensorEntity);
    }

    /**
     * Collects what the later steps need. The body is sent for the token and is also the posted
     * payload, while host and content type become request headers. Method and path are recorded on
     * the entity too.
     */
    private CensorEntity getCensorEntity(String mUrl){
        CensorEntity mCensorEntity=new CensorEntity();
        mCensorEntity.setMethod("POST");
        mCensorEntity.setPath("/v3/image/censor");
        mCensorEntity.setHost("ai.qiniuapi.com");
        mCensorEntity.setContentType("application/json; charset=utf-8");

        // The body names the given uri and asks for three scenes. The same string is used for the
        // token request and for the POST, so the two stay identical.
        mCensorEntity.setBodyStr("{\n" +
                "    \"data\": {\n" +
                "        \"uri\": \""+mUrl+"\"\n" +
                "    },\n" +
                "    \"params\": {\n" +
                "        \"scenes\": [\n" +
                "            \"pulp\",\n" +
                "            \"terror\",\n" +
                "            \"politician\"\n" +
                "        ]\n" +
                "    }\n" +
                "}");
        return mCensorEntity;
    }


    public void Submit(String mUrl){
        CensorEntity mCensorEntity=getCensorEntity(mUrl);
        // Only the body string is wrapped for the token request; the other entity fields are not
        // sent.
        EncodeJsonBean<String> dataJsonBean = new EncodeJsonBean<>(mCensorEntity.getBodyStr());
        MineSubscribe.GetCensorToken(dataJsonBean,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data, String message) {
                Log.e("鉴权token",data);
                // data is the token the server returns, and it is passed unchanged as the
                // Authorization header.
                checkImage(data,mCensorEntity);
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                // A token failure stops the check here, and the listener is never called.
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    /**
     * Always returns null; the verdict arrives only through the listener once the asynchronous
     * call finishes.
     */
    public JSONObject checkImage(String token, CensorEntity entity) {
        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType type1 = MediaType.parse(entity.getContentType());
        RequestBody body1 = RequestBody.create(type1,entity.getBodyStr());
        Request request = new Request.Builder()
                .url(URLConstant.QINIU_CENSOR_URL)
                .addHeader("Host",entity.getHost())
                .addHeader("Authorization",token)
                .addHeader("Content-Type",entity.getContentType())
                .post(body1)
                .build();
        Call c = okHttpClient.newCall(request);
        // enqueue runs the request on OkHttp's dispatcher threads, so both callbacks run off the
        // caller's thread.
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged; the listener receives nothing.
                Log.e("HttpHolder",e.toString());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the response body, and it runs before the status
                // check, so the body is consumed for error responses as well.
                String data = response.body().string();
                // Non-2xx responses end here without parsing and without notifying the listener.
                if(response.isSuccessful()){
                    QiniuCensorEntity mQiniuCensorEntity = JSONUtils.fromJson(data,QiniuCensorEntity.class);
                    Log.e("",data);
                    if(mCensorListener!=null){
                        mCensorListener.onOk(mQiniuCensorEntity);
                    }
                }
            }
        });
        return null;
    }

    /**
     * The listener is read only when a response arrives, so it must be set before then; one
     * attached later misses the result.
     */
    public void setCensorListener(CensorListener censorListener) {
        mCensorListener = censorListener;
    }
}
