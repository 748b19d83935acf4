/*
 * Loads illness categories for a selection screen through the shared Model and hands each result
 * to the view. Three separate requests can be made, each carrying the global Config.Token: the
 * full list for local search, the top-level (parent) classes, and the child classes of one chosen
 * parent. A reply reaches the view only when both the result and its data are non-null. A failed
 * request only shows its message as a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.IllnessListAllBean;
import com.example.zk.zk.bean.ParentIllnessBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.SelectIllnessClassContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

import java.util.List;

public class SelectIllnessClassImpl extends BasePresenterImpl<SelectIllnessClassContract.View> implements SelectIllnessClassContract.Presenter {
    /**
     * Model through which every request in this presenter goes; one ModelImpl is created per
     * presenter instance.
     */
    Model model = new ModelImpl();

    @Override
    public void getLocalIllness() {
        // The full list (every child with its parent's name) feeds the local search.
        model.illnessListAll(Config.Token)
                .subscribe(new MyObserver2<BaseResult<List<IllnessListAllBean>>>("/mobile/illness/list/all", getMvpView()) {
                    @Override
                    protected void next(BaseResult<List<IllnessListAllBean>> t) {
                        // A null result or a null data list is dropped quietly: the view gets no
                        // callback at all, rather than an empty list.
                        if (t != null && t.getData() != null) {
                            getMvpView().getLocalIllnessSuccess(t.getData());
                        }
                    }

                    @Override
                    protected void onError(Exception e) {
                        // Appending an empty string turns a null exception message into the text
                        // "null", so the toast never receives null.
                        ToastUtils.showToastLong(e.getMessage()+"");
                    }
                });
    }

    @Override
    public void getBigIllnessClass() {
        // Unlike getLocalIllness, this load and the child load call showDialog(false) on the view
        // before the request is built.
        getMvpView().showDialog(false);
        model.getIllnessParentList(Config.Token)
                .subscribe(new MyObserver2<BaseResult<List<ParentIllnessBean>>>("/mobile/illness/parentList", getMvpView()) {
                    @Override
                    protected void next(BaseResult<List<ParentIllnessBean>> t) {
                        if (t != null && t.getData() != null) {
                            getMvpView().loadBigIllnessClass(t.getData());
                        }
                    }

                    @Override
                    protected void onError(Exception e) {
                        ToastUtils.showToastLong(e.getMessage()+"");
                    }
                });
    }

    /**
     * Fetches the children of one parent class; the model takes parentId before bigClassName, the
     * reverse of this method's parameter order.
     */
    @Override
    public void getSmallIllnessClass(String bigClassName, String parentId) {
        getMvpView().showDialog(false);
        model.getIllnessChildList(Config.Token, parentId, bigClassName)
                .subscribe(new MyObserver2<BaseResult<List<ParentIllnessBean>>>("/mobile/illness/childList?", getMvpView()) {
                    @Override
                    protected void next(BaseResult<List<ParentIllnessBean>> t) {
                        if (t != null && t.getData() != null) {
                            getMvpView().loadSmallIllnessClass(t.getData());
                        }
                    }

                    @Override
                    protected void onError(Exception e) {
                        ToastUtils.showToastLong(e.getMessage()+"");
                    }
                });
    }

}
