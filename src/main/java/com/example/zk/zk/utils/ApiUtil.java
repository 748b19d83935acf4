/*
 * Builds one shared Retrofit client for Config.HOST on first use, with a Gson converter and an RxJava2
 * call adapter, and exposes endpoint wrappers that return Observables. Each wrapper gets an
 * HttpService proxy from that client and adds the stored Config.Token itself, so callers pass only
 * the request body.
 */
package com.example.zk.zk.utils;

import com.example.zk.zk.Config;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.UploadFileBean;
import com.example.zk.zk.http.HttpService;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtil {

    /**
     * Seconds. Applied to connecting only, so reads and writes keep OkHttp's own defaults.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    private static Retrofit retrofit;
    private static String retrofitHost;

    public static String getHOST() {
        return Config.HOST;
    }

    /**
     * Also handed out by HttpClient and HttpClient2.
     */
    public static synchronized Retrofit getApiRetrofit() {
        // Built once for the server address (Config.HOST) and cached in the static field; later
        // calls reuse the same client, converter and base URL.
        if (retrofit == null || !Config.HOST.equals(retrofitHost)) {
            retrofitHost = Config.HOST;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(retrofitHost)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static HttpService getApiService() {
        // A new service proxy is created on each call, but it uses the same cached Retrofit
        // instance.
        return getApiRetrofit().create(HttpService.class);
    }


    /**
     * 上传图片接口
     */
    public static Observable<BaseResult<UploadFileBean>> uploadMemberIcon(List<MultipartBody.Part> filePart) {
        // Config.Token is read when this method is called, so the token current at that moment is
        // the one placed in the request.
        return getApiService().uploadMemberIcon(Config.Token, filePart);
    }

}
