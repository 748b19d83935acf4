/*
 * Starts payments through the Alipay and WeChat SDKs. aliPay runs the blocking PayTask call on a
 * new thread and posts the result map to the caller's Handler, tagged with the caller's
 * SDK_PAY_FLAG, so the caller handles the outcome in handleMessage. WxPay copies server-issued
 * order fields into a PayReq and sends it through the shared BaseApplication.mWxApi, or shows a
 * toast if the check on that API fails.
 */
package com.example.zk.zk.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.example.zk.zk.base.BaseApplication;
import com.example.zk.zk.bean.WxSdkPayBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

public class PayUtils {
    public static void aliPay(Activity context, String orderInfo ,Handler mHandler,int SDK_PAY_FLAG){
        // 必须异步调用
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // payV2 blocks until the payment flow returns, which is why it runs off the main
                // thread. The true argument lets the SDK show its loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posted from the worker thread, so the result is handled on whatever thread owns
                // mHandler's looper.
                mHandler.sendMessage(msg);
            }
        });

        payThread.start();
    }

    public static void WxPay(WxSdkPayBean bean){
        PayReq request = new PayReq();

        request.appId = bean.getAppId();
        request.partnerId = bean.getPartnerid();//partnerId
        request.prepayId = bean.getPrepayid();//prepayId
        // Fixed package value that the WeChat app-payment request uses.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();// nonceStr随机字符串
        request.timeStamp = "" + bean.getTimestamp();//timesStamp时间戳
        request.sign = bean.getAppSign();
        // The request is sent only when this check passes; otherwise the user is told to choose
        // another payment method.
        if(BaseApplication.mWxApi.isWXAppInstalled()||
                BaseApplication.mWxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT){
            BaseApplication.mWxApi.sendReq(request);
        }else{
            ToastUtils.showToastLong("您未安装微信，请选择其他支付方式");
        }
    }
}
