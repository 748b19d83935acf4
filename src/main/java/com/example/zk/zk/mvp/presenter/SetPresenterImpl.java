/*
 * Backs a settings screen with three actions: logging out through the server, reporting the cache
 * size and clearing cached data. Logout is the only network request and uses the global
 * Config.Token. The two cache actions are direct CacheUtils calls whose outcome is reported
 * straight back to the view.
 */
package com.example.zk.zk.mvp.presenter;

import android.content.Context;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.SetContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.CacheUtils;
import com.example.zk.zk.utils.ToastUtils;

import java.io.File;

public class SetPresenterImpl extends BasePresenterImpl<SetContract.View> implements SetContract.Presenter {
    Model model = new ModelImpl();

    @Override
    public void loginOut() {
        getMvpView().showDialog(false);
        model.logout(Config.Token).subscribe(new MyObserver2<BaseResult<String>>("/mobile/logout", getMvpView()) {
            @Override
            protected void next(BaseResult<String> t) {
                // Any reply that reaches next counts as a successful logout; its String data is
                // not read.
                getMvpView().loginOutSuccess();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void getCache(Context activity) {
        // If measuring the cache size throws, the stack trace is printed and getCacheSuccess is
        // not called.
        try {
            getMvpView().getCacheSuccess(CacheUtils.getCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cleanCache(Context activity) {
        // Clears the application cache, then deletes the image and app directories named in
        // Config, and reports success only after these calls return; nothing here catches an
        // exception, so a throw would skip cleanCacheSuccess.
        CacheUtils.cleanApplicationCache(getMvpView().getBaseViewContext());
        CacheUtils.deleteFile(new File(Config.IMG_PATH));
        CacheUtils.deleteFile(new File(Config.APP_PATH));
        getMvpView().cleanCacheSuccess();
    }
}
