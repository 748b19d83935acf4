/*
 * Answer of the Alipay/WeChat QR-code orders (outTradeNo to poll, qrCodeUrl to draw) and of the
 * Alipay in-app order (signString for PayTask).
 */
package com.example.zk.zk.bean;

public class AliPayQrcode {

    private String outTradeNo;
    private String qrCodeUrl;
    private String signString;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getSignString() {
        return signString;
    }
}
