/*
 * Wraps the RxJava observer callbacks for network requests. onSubscribe registers the Disposable
 * with DisposeManager under dis. onNext routes a BaseResult by its code string. onError(Throwable)
 * rewrites a failure into an ApiException with a readable message. The raw callbacks are final, so
 * subclasses supply only next and onError(Exception), plus the optional subscribe and complete
 * hooks. When a BaseView was given, onNext and onError both finish by dismissing its dialog.
 */
package com.example.zk.zk.http;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.zk.zk.LoginActivity;
import com.example.zk.zk.base.BaseApplication;
import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.utils.SPUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

/**
 * describe: Observer
 */

public abstract class MyObserver2<T extends Object> implements Observer<T> {
    /**
     * 这是事件标识符，添加后，方便调用取消某个网络请求.
     * 一般在多个点用到了网络请求，取消的时候分不清哪个才是对应的网络请求，也可以不填.
     */
    String dis;

    private BaseView baseView;

    /**
     * dis is the key this subscription is registered under in DisposeManager, so a caller can
     * cancel one request among several; it may be null. A null baseView only skips dismissing
     * the dialog.
     */
    protected MyObserver2(String dis, BaseView baseView) {
        this.dis = dis;
        this.baseView = baseView;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        subscribe(d);
    }

    @Override
    public final void onNext(T baseResult) {
        try {
            if (baseResult instanceof BaseResult) {
                BaseResult result = (BaseResult) baseResult;
                // Only code "2000" reaches next. The code is compared as a string with the literal
                // first, so a null code fails both tests and ends in onError with the result's
                // message.
                if ("2000".equals(result.getCode())) {
                    next(baseResult);

                } else {
                    // Code "4002" clears the activity stack and the stored preferences, then opens
                    // LoginActivity unless it is already the top activity. Neither next nor
                    // onError runs for this code.
                    if ("4002".equals(result.getCode())) {
                        BaseApplication.clearActivity();
                        SPUtil.clear();
                        ActivityManager manager = (ActivityManager) BaseApplication.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
                        // getRunningTasks(1) returns at most the top task. An empty list makes
                        // get(0) throw, and the catch below turns that into an onError call.
                        String cmpName = manager.getRunningTasks(1).get(0).topActivity.getClassName();
                        if (!cmpName.equals(LoginActivity.class.getName())) {
                            // FLAG_ACTIVITY_NEW_TASK is required here because the activity is
                            // started from the application context rather than from an Activity.
                            BaseApplication.getApplication().startActivity(new Intent(BaseApplication.getApplication(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    } else {
                        // The argument's static type is Exception, so this picks the abstract
                        // onError(Exception) overload and skips the message mapping in
                        // onError(Throwable).
                        onError(new Exception(result.getMessage()));
                    }
                }
            } else {
                next(baseResult);
            }

            if (baseView != null) {
                baseView.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
            if (baseView != null) {
                baseView.dismissDialog();
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        try {
            ApiException exception;


            // The checks run in order and the first match wins. For example, a message containing
            // both "Failed to connect to" and "timed out" gets the connection-failed text. A null
            // message makes contains throw, and the catch then passes that exception on unmapped.
            if (e.getMessage().contains("HTTP 404 Not Found")) {
                exception = new ApiException(e, ErrorType.NETWORK_ERROR);
                exception.message = "获取资源地址错误";
            } else if (e.getMessage().contains("java.net.SocketTimeoutException")) {
                exception = new ApiException(e, ErrorType.NETWORK_ERROR);
                exception.message = "网络连接超时";
            } else if (e.getMessage().contains("Failed to connect to")) {
                exception = new ApiException(e, ErrorType.NETWORK_ERROR);
                exception.message = "网络连接失败";
            } else if (e.getMessage().contains("No address associated with hostname")) {
                exception = new ApiException(e, ErrorType.NETWORK_ERROR);
                exception.message = "网络连接失败";
            } else if (e instanceof UnknownHostException) {
                // This type test comes after the message checks. An UnknownHostException whose
                // message says "No address associated with hostname" is therefore labelled by that
                // earlier branch.
                exception = new ApiException(e, ErrorType.NETWORK_ERROR);
                exception.message = "服务器连接失败";
            } else if (e.getMessage().contains("timed out")) {
                exception = new ApiException(e, ErrorType.NETWORK_ERROR);
                exception.message = "网络连接超时";
            } else {
                // Unmatched errors keep their original message after the prefix, so the raw text
                // reaches the user.
                exception = new ApiException(e, ErrorType.NETWORK_ERROR);
                exception.message = "系统响应错误：" + e.getMessage();
            }

            Log.e("netWorkErr", e.getMessage()+"-"+e.getLocalizedMessage());
            onError(exception);
        } catch (Exception e1) {
            e1.printStackTrace();
            onError(e1);
        }

        if (baseView != null) {
            baseView.dismissDialog();
        }
    }

    @Override
    public final void onComplete() {
        complete();
    }

    protected abstract void next(T data);

    protected abstract void onError(Exception ex);

    /**
     * Overridable hook. The default passes d to DisposeManager under the key dis, and the key may
     * be null.
     */
    protected void subscribe(Disposable d) {
        DisposeManager.getInstance().add(dis, d);
    }

    /**
     * Called from onComplete. It only clears the key; DisposeManager is not called here.
     */
    protected void complete() {
        if (this.dis != null) {
            this.dis = null;
        }
    }
}
