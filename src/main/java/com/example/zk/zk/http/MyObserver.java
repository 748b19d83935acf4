/*
 * Wraps an RxJava Observer so that subclasses only handle a successful value or an Exception.
 * Subscriptions are registered with DisposeManager under the string key given to the constructor.
 * Raw errors are turned into ApiException with a readable message, and the attached view's dialog
 * is dismissed after each value or error.
 */
package com.example.zk.zk.http;

import android.util.Log;

import com.example.zk.zk.base.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The Observer callbacks are final, so subclasses implement next and onError(Exception) and may
 * override subscribe or complete.
 */
public abstract class MyObserver<T> implements Observer<T> {

    /**
     * Key under which subscribe registers the Disposable. complete sets it to null.
     */
    String dis;
    /**
     * May be null, in which case no dialog is dismissed.
     */
    private BaseView baseView;

    protected MyObserver(String dis, BaseView baseView) {
        this.dis = dis;
        this.baseView = baseView;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Delegating here lets subclasses replace the registration step while onSubscribe itself
        // stays final.
        subscribe(d);
    }


    @Override
    public final void onNext(T value) {
        // A null value is not passed to next.
        if (value != null) {
            next(value);
        } else {
            // The static type is Exception, so this call goes straight to the abstract
            // onError(Exception) and skips the message mapping in onError(Throwable).
            onError(new Exception("银行卡验证接口异常"));
        }

        // Runs after next or the error path, so the dialog closes whatever the outcome was.
        if (baseView != null) {
            baseView.dismissDialog();
        }
    }

    /**
     * Maps the failure to an ApiException carrying ErrorType.NETWORK_ERROR for every branch; only the
     * user-facing message differs. Matching is an exact comparison on e.getMessage(), so any other
     * wording, including a null message, falls into the generic branch.
     */
    @Override
    public final void onError(Throwable e) {
        try {
            ApiException apiException;
            if (("HTTP 404 Not Found").equals(e.getMessage())) {
                apiException = new ApiException(e, ErrorType.NETWORK_ERROR);
                apiException.message = "没有连接服务器";
            } else if (("java.net.SocketTimeoutException").equals(e.getMessage())) {
                apiException = new ApiException(e, ErrorType.NETWORK_ERROR);
                apiException.message = "网络连接超时";
            } else if (("java.net.ConnectException").equals(e.getMessage())) {
                apiException = new ApiException(e, ErrorType.NETWORK_ERROR);
                apiException.message = "请检查网络";
            } else {
                apiException = new ApiException(e, ErrorType.NETWORK_ERROR);
                apiException.message = "其他连接服务器错误";
            }
            // Concatenates with "-", so a null message is logged as the text "null".
            Log.e("netWorkErr", e.getMessage() + "-" + e.getLocalizedMessage());
            onError(apiException);
        } catch (Exception e1) {
            // Any exception thrown while mapping is reported instead; e1 is typed Exception, so it
            // reaches the abstract onError(Exception).
            e1.printStackTrace();
            onError(e1);
        }
        // Runs after the try or the catch, so the dialog is dismissed once the error has been
        // passed on.
        if (baseView != null) {
            baseView.dismissDialog();
        }
    }

    @Override
    public final void onComplete() {
        complete();
    }

    protected void subscribe(Disposable d) {
        // Registers d with the DisposeManager singleton under dis.
        DisposeManager.getInstance().add(dis, d);
    }

    protected void complete() {
        if (null != dis) {
            // Clears the key on completion, so later reads of dis see null.
            dis = null;
        }
    }

    /**
     * Receives each non-null value.
     */
    protected abstract void next(T o);

    /**
     * Receives the mapped error, or an Exception built by onNext when the value is null.
     */
    protected abstract void onError(Exception e);
}
