/*
 * WeChat in-app payment order, copied into the SDK's PayReq.
 */
package com.example.zk.zk.bean;

public class WxSdkPayBean {

    private String appId;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Text, not a number, because PayReq takes its timeStamp as a String.
     */
    private String timestamp;
    /**
     * The signature is copied as PayReq's sign. It is computed over the other fields, so they must
     * be passed on unchanged.
     */
    private String appSign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAppSign() {
        return appSign;
    }
}
