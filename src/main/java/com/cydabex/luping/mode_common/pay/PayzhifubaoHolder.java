/*
 * Runs an Alipay charge from the constructor. It asks the server for an order string, passes it to
 * the Alipay SDK on a background thread, and then posts a PayOkEvent from the main thread. The
 * event carries a success flag and a message that getResultMessage picks from the result status. A
 * failed order request only shows a toast and posts no event.
 */
package com.cydabex.luping.mode_common.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.VirtualGoodsResEntity;
import com.cydabex.luping.mode5_my.event.PayOkEvent;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝充值：向服务器下单（Pay/AliPay）拿到签好名的订单串，调起支付宝支付，
 * 支付结束后发出 PayOkEvent（resultStatus 为 9000 时表示支付成功，否则带上未完成的原因）。
 */
public class PayzhifubaoHolder {

    private final Activity mActivity;
    /**
     * Handler on the main looper that moves the result event from the payment thread back to the
     * UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public PayzhifubaoHolder(Context context, Activity activity, VirtualGoodsResEntity virtualGoodsResEntity) {
        mActivity = activity;
        createOrder(virtualGoodsResEntity);
    }

    private void createOrder(VirtualGoodsResEntity virtualGoodsResEntity) {
        MineSubscribe.AliPay(new EncodeJsonBean<>(virtualGoodsResEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String orderInfo, String message) {
                // The server reply is passed on unchanged as the signed order string.
                toPay(orderInfo);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    /**
     * 支付宝的支付调用会阻塞，放在子线程中
     */
    private void toPay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                // payV2 blocks until the user finishes or leaves the Alipay flow; passing true
                // makes the SDK show its loading indicator.
                Map<String, String> result = payTask.payV2(orderInfo, true);
                final String resultStatus = result.get("resultStatus");
                // Only 9000 sets the flag. Statuses 8000 and 6004 still post payOk false, but with
                // a pending message instead of a failure message.
                final boolean payOk = "9000".equals(resultStatus);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The event is posted from the main thread, after the payment thread has
                        // finished.
                        EventBus.getDefault().post(new PayOkEvent(payOk, getResultMessage(resultStatus)));
                    }
                });
            }
        }).start();
    }

    /**
     * 支付宝返回的 resultStatus 对应的提示
     */
    private static String getResultMessage(String resultStatus) {
        if ("9000".equals(resultStatus)) {
            return "支付成功";
        } else if ("8000".equals(resultStatus) || "6004".equals(resultStatus)) {
            return "支付结果确认中";
        } else if ("6001".equals(resultStatus)) {
            return "支付已取消";
        } else if ("6002".equals(resultStatus)) {
            return "网络连接出错";
        }
        return "支付失败";
    }
}
