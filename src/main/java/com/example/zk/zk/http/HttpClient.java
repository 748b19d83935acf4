/*
 * Hands out the Retrofit for the app's server (Config.HOST), built like ApiUtil's: 10 s connect
 * timeout, Gson, RxJava2 call adapter. It is built once and again only when Config.HOST changes.
 */
package com.example.zk.zk.http;

import com.example.zk.zk.Config;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    private static final int DEFAULT_TIMEOUT = 10;

    private static Retrofit retrofit;
    private static String retrofitHost;

    /**
     * @param type callers always pass 0
     */
    public static synchronized Retrofit getInstance(int type) {
        if (retrofit == null || !Config.HOST.equals(retrofitHost)) {
            retrofitHost = Config.HOST;
            retrofit = build(retrofitHost);
        }
        return retrofit;
    }

    static Retrofit build(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
