/*
 * Starts a WeChat Pay charge as a side effect of construction. The constructor stores the context
 * and at once sends the order request; the success callback parses the reply as JSON and hands it
 * to toPay. toPay copies the order fields into a WeChat PayReq, registers the app id and sends the
 * request to the WeChat client. Server errors and unparseable replies end in a short toast, and
 * nothing is returned to the caller.
 */
package com.cydabex.luping.mode_common.pay;

import android.content.Context;

import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.VirtualGoodsResEntity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信充值：向服务器下单（Pay/WeiXinPay），用返回的支付参数调起微信支付。
 * 支付结果由微信回调到应用的 WXPayEntryActivity。
 */
public class PayWeiXinHolder {

    private final Context mContext;

    public PayWeiXinHolder(Context context, VirtualGoodsResEntity virtualGoodsResEntity) {
        mContext = context;
        // The order is placed from the constructor, so creating an instance is enough to start
        // payment. mContext is assigned first because toPay needs it when the reply arrives.
        createOrder(virtualGoodsResEntity);
    }

    private void createOrder(VirtualGoodsResEntity virtualGoodsResEntity) {
        MineSubscribe.WeiXinPay(new EncodeJsonBean<>(virtualGoodsResEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String message) {
                try {
                    // Bad JSON, or a required key missing inside toPay, throws JSONException,
                    // which the catch below turns into a failure toast.
                    toPay(new JSONObject(result));
                } catch (JSONException e) {
                    ToastUtil.toastShort("下单失败，请稍后重试");
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    /**
     * 订单参数：appid、partnerid、prepayid、package、noncestr、timestamp、sign
     */
    private void toPay(JSONObject order) throws JSONException {
        PayReq req = new PayReq();
        // appid and package fall back to defaults when absent. The other five fields use
        // getString, which throws if a key is missing, so nothing is sent.
        req.appId = order.optString("appid", AppConfig.WX_APPID);
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.packageValue = order.optString("package", "Sign=WXPay");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.sign = order.getString("sign");
        // The app id placed in the request is also the one used to create and register the API
        // object, so the two always match.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, req.appId, false);
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}
