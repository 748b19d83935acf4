/*
 * Callbacks a presenter uses to drive its screen: the loading dialog, the context, no-data and
 * no-more-data notices, and error codes and messages, each with an optional ReadException.
 */
package com.example.zk.zk.base;

import android.content.Context;

import com.example.zk.zk.http.ReadException;

public interface BaseView {
    void showDialog(Boolean cancelable);

    void dismissDialog();

    Context getBaseViewContext();

    /**
     * 没有数据
     */
    void noAnywayData();
    /**
     * 没有更多数据
     */
    void noLoadMoreData();

    /**
     * 网络异常
     *
     * @param code
     */
    void error(int code , ReadException e);

    /**
     * 提示信息
     *
     * @param message
     */
    void setMessage(String message, ReadException e);
}
