/*
 * Hands out the app's Retrofit for the server (Config.HOST): the one ApiUtil builds.
 */
package com.example.zk.zk.http;

import com.example.zk.zk.utils.ApiUtil;

import retrofit2.Retrofit;

public class HttpClient {

    /**
     * @param type callers always pass 0
     */
    public static Retrofit getInstance(int type) {
        return ApiUtil.getApiRetrofit();
    }
}
