/*
 * Latest app version: value is the version code as text (compared with the installed one), url
 * the apk to download, remark appended to the apk's file name.
 */
package com.example.zk.zk.bean;

public class AppVersionBean {

    private String value;
    private String url;
    private String remark;

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }
}
