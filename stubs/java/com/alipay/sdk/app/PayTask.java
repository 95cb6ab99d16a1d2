// Stand-in for the Alipay SDK (com.alipay.sdk, not served here): a plain stand-in; payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order string through the Alipay app. There is no Alipay here, so every payment ends as
 * cancelled by the user (resultStatus 6001), with no money taken.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
