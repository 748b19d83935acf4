/*
 * Video room of a consultation: Agora channel, channelKey and uid for joining, appId, account and
 * signalingKey for the signalling login.
 */
package com.example.zk.zk.bean;

public class ConsultationInitBean {

    private String channel;
    private int uid;
    private String channelKey;
    private String appId;
    private String account;
    private String signalingKey;

    public String getChannel() {
        return channel;
    }

    public int getUid() {
        return uid;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccount() {
        return account;
    }

    public String getSignalingKey() {
        return signalingKey;
    }
}
