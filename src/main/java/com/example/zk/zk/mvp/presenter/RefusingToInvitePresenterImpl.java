/*
 * Sends refusal, cancellation and audit actions for consultations and treatment transforms, each
 * identified by an id and carrying a reason text. Every method calls showDialog(false), then calls
 * the model with Config.Token, the id and the text, and turns any error into a long toast. Several
 * different actions end in the view's unpassSuccess, so that callback alone does not tell the view
 * which action finished.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.EmptyBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.RefusingToInviteContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class RefusingToInvitePresenterImpl extends BasePresenterImpl<RefusingToInviteContract.View>implements RefusingToInviteContract.Presenter {
    Model model = new ModelImpl();
    @Override
    public void refusingToInvite(String consultationId,String text) {
        getMvpView().showDialog(false);
        // Success is signalled by next alone, and the EmptyBean body is not read.
        model.consultationUnaccept(Config.Token,consultationId,text).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/consultation/unaccept/", getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> baseResult) {
                 getMvpView().refusingToInvited();
            }

            @Override
            protected void onError(Exception e) {
                 ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void cancel(String consultationId,String text) {
        getMvpView().showDialog(false);
        model.cancel(Config.Token,consultationId,text).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/consultation/cancel/", getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> baseResult) {
                // cancel has its own callback, cancelSuccess, unlike the transform actions below.
                getMvpView().cancelSuccess();
            }

            @Override
            protected void onError(Exception e) {
               ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void unpass(String consultationId,String text) {
        getMvpView().showDialog(false);
        model.consultationUnpass(Config.Token,consultationId,text).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/consultation/unpass/", getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> baseResult) {
                // unpassSuccess here is the same callback that the three transform methods below
                // also call.
                getMvpView().unpassSuccess();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void transformCancel(String transformId,String cancelReason) {
        getMvpView().showDialog(false);
        // The transform calls read a String payload instead of an EmptyBean, but the value is
        // never used; success again goes to unpassSuccess.
        model.getTreatmentTransformCancel(Config.Token,transformId,cancelReason).subscribe(new MyObserver2<BaseResult<String>>("/mobile/transform/cancel", getMvpView()) {
            @Override
            protected void next(BaseResult<String> baseResult) {
                getMvpView().unpassSuccess();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void transformUnaccept(String transformId, String refuseReason) {
        getMvpView().showDialog(false);
        // The refuse reason is passed to the model as given; this method does not check it for
        // null or empty text.
        model.treatmentTransformUnaccept(Config.Token,transformId,refuseReason).subscribe(new MyObserver2<BaseResult<String>>("/treatmentTransform/unagree", getMvpView()) {
            @Override
            protected void next(BaseResult<String> baseResult) {
                getMvpView().unpassSuccess();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void treatmentTransformAuditingOut(String id, String status,String unpassMsg) {

        getMvpView().showDialog(false);
        // status and unpassMsg travel together with the transform id; this presenter does not
        // check that a message comes with any particular status value.
        model.treatmentTransformAuditingOut(Config.Token,id,status,unpassMsg).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/treatmentTransform/auditingOut/", getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> baseResult) {
                getMvpView().unpassSuccess();
            }

            @Override
            protected void onError(Exception e) {
            ToastUtils.showToastLong(e.getMessage()+"");

            }
        });

    }


}
