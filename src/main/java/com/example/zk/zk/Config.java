/*
 * App-wide settings: the server address (one place for every client), the login token sent as
 * the alliance-token header, and the directories on external storage the app writes to.
 */
package com.example.zk.zk;

import android.os.Environment;

public class Config {

    /**
     * Server address without a trailing "/"; the system property "zk.host" overrides the default.
     * HttpClient, HttpClient2 and ApiUtil all build on it.
     */
    public static String HOST = System.getProperty("zk.host", "https://www.service.example");

    /**
     * Set on login (LoginActivity) and on start from SP "token" (StartActivity).
     */
    public static String Token = "";

    /**
     * App folder on external storage (the update apk lands here); cleared as cache in settings.
     */
    public static String APP_PATH = Environment.getExternalStorageDirectory() + "/com.example.zk.zk/";

    /**
     * Camera photos and QR images. One level under the storage root, since callers create it with
     * mkdir(); ends with "/" because callers append the file name directly.
     */
    public static String IMG_PATH = Environment.getExternalStorageDirectory() + "/zkImg/";
}
