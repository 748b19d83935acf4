/*
 * Settings actions: log out, and read or clear the cache. Both cache calls need a Context, and the
 * cache size comes back as a string.
 */
package com.example.zk.zk.mvp.contract;

import android.content.Context;

import com.example.zk.zk.base.BaseView;

public interface SetContract {
    interface View extends BaseView {

        void cleanCacheSuccess();

        void getCacheSuccess(String cacheSize);

        void loginOutSuccess();

    }

    interface Presenter {

        void loginOut();

        void cleanCache(Context context);

        void getCache(Context context);
    }
}
