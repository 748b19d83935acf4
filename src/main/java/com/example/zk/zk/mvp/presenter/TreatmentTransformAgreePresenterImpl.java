/*
 * Sends an agreement for the treatment transform with the given id to the server. The request
 * carries a begin time, an end time and a remark, under the global Config.Token. The view is told
 * when the server replies, and a failure only shows its message as a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.TreatmentTransformAgreeContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class TreatmentTransformAgreePresenterImpl extends BasePresenterImpl<TreatmentTransformAgreeContract.View> implements TreatmentTransformAgreeContract.Presenter {


    Model model = new ModelImpl();

    @Override
    public void treatmentTransformAgree(String id, String beginTime, String endTime, String remark) {
        getMvpView().showDialog(false);
        model.treatmentTransformAgree(Config.Token, id, beginTime, endTime, remark)
                .subscribe(new MyObserver2<BaseResult<String>>("/treatmentTransform/agree", getMvpView()) {
                    @Override
                    protected void next(BaseResult<String> t) {
                        // The String payload is ignored; reaching next is the only signal of
                        // success, whatever the data holds.
                        getMvpView().success();
                    }

                    @Override
                    protected void onError(Exception e) {
                        ToastUtils.showToastLong(e.getMessage()+"");
                    }
                });
    }


}
