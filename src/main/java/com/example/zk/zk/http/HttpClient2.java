/*
 * Hands out the Retrofit for the bank-card BIN check (validateAndCacheCardInfo.json, answered
 * without the BaseResult envelope). Its base is the same server setting, Config.HOST.
 */
package com.example.zk.zk.http;

import com.example.zk.zk.Config;

import retrofit2.Retrofit;

public class HttpClient2 {

    private static Retrofit retrofit;
    private static String retrofitHost;

    /**
     * @param type callers always pass 0
     */
    public static synchronized Retrofit getInstance(int type) {
        if (retrofit == null || !Config.HOST.equals(retrofitHost)) {
            retrofitHost = Config.HOST;
            retrofit = HttpClient.build(retrofitHost + "/");
        }
        return retrofit;
    }
}
