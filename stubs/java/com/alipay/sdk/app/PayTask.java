/*
 * Stand-in for the Alipay SDK's PayTask, written for this project. Alipay is a billing service,
 * not rebuilt here; the served SDK, run under Robolectric, goes out to Alipay's own servers (and
 * gives up after seconds), which no test may reach. This one answers every order at once as the
 * SDK does when the payment did not go through: resultStatus "4000", unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo the signed order string from the server
     * @param isShowPayLoading whether the SDK shows its loading indicator
     * @return resultStatus, result and memo, as the SDK's answer
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}
