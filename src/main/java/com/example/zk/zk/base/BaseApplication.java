/*
 * The app's Application: a static handle on itself for code without a Context, the stack of open
 * screens (BaseActivity adds each one; logout and an expired token close them all), the WeChat
 * API used for in-app payment and the Agora signalling client of the video consultation.
 */
package com.example.zk.zk.base;

import android.app.Activity;
import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.agora.NativeAgoraAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * WeChat app id of the payment account (placeholder: no WeChat account is set up).
     */
    public static final String WX_APP_ID = "wx_app_id_placeholder";

    public static IWXAPI mWxApi;

    private static BaseApplication application;

    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Created on first use; the app id and account are given later with login2.
     */
    private NativeAgoraAPI mAgoraAPI;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
    }

    public static BaseApplication getApplication() {
        return application;
    }

    public NativeAgoraAPI getmAgoraAPI() {
        if (mAgoraAPI == null) {
            mAgoraAPI = new NativeAgoraAPI();
        }
        return mAgoraAPI;
    }

    /**
     * Screens already finishing are dropped here, so the stack holds only open ones.
     */
    public static void addActivity(Activity activity) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every screen on the stack and empties it.
     */
    public static void clearActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
