/*
 * Submits the conclusion text for one consultation to the server with the global Config.Token and
 * tells the view once the call succeeds. A failed call only shows its message as a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.EmptyBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.SummaryContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class SummaryPresenterImpl extends BasePresenterImpl<SummaryContract.View> implements SummaryContract.Presenter {

    Model model = new ModelImpl();

    @Override
    public void conclusion(String consultationId, String conclusion) {
        // showDialog(false) is called on the view before the request is built.
        getMvpView().showDialog(false);
        model.consultationConclusion(Config.Token, consultationId, conclusion)
                .subscribe(new MyObserver2<BaseResult<EmptyBean>>("/consultation/conclusion/", getMvpView()) {
                    @Override
                    protected void next(BaseResult<EmptyBean> t) {
                        // The reply body is an EmptyBean and is not read; reaching next is what
                        // signals success to the view.
                        getMvpView().conclusionSuccess();
                    }

                    @Override
                    protected void onError(Exception e) {
                        ToastUtils.showToastLong(e.getMessage()+"");
                    }
                });
    }


}
