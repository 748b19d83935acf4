/*
 * Holds one view reference between attachView and detachView. getMvpView checks that reference
 * first and throws ReadException when nothing is attached; ReadException is unchecked, since no
 * throws clause declares it.
 */
package com.example.zk.zk.base;

import com.example.zk.zk.http.ReadException;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    @Override
    public boolean isAttachView() {
        return mvpView != null;
    }

    /**
     * 获取V
     * @return
     */
    public V getMvpView(){
        checkViewAttach();
        return mvpView;
    }

    public void checkViewAttach(){
        if (!isAttachView()){
            throw new ReadException("请求数据前请先调用 attachView(MvpView) 方法与View建立连接");
        }
    }
}
