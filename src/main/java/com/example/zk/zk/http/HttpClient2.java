/*
 * Hands out the Retrofit for the bank-card BIN check (validateAndCacheCardInfo.json, answered
 * without the BaseResult envelope). Its host is the same server setting, Config.HOST, so it is
 * ApiUtil's client too.
 */
package com.example.zk.zk.http;

import com.example.zk.zk.utils.ApiUtil;

import retrofit2.Retrofit;

public class HttpClient2 {

    /**
     * @param type callers always pass 0
     */
    public static Retrofit getInstance(int type) {
        return ApiUtil.getApiRetrofit();
    }
}
