/*
 * Contract for attaching, detaching and testing a presenter's link to its view.
 */
package com.example.zk.zk.base;

public interface BasePresenter<V extends BaseView>{

    /**
     *  绑定V接口
     * @param mvpView
     */
    void attachView(V mvpView);

    void detachView();

    boolean isAttachView();


}
