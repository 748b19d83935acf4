/*
 * Accepts a consultation invitation or changes its appointment time, each for a consultation id
 * and a time string. Both methods call showDialog(false) on the view and then send the request
 * with Config.Token. On success they call the matching view callback with no data; on error they
 * show a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.EmptyBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.ReceiveInvitationContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class ReceiveInvitationPresenterImpl extends BasePresenterImpl<ReceiveInvitationContract.View> implements ReceiveInvitationContract.Presenter {
    Model model = new ModelImpl();
    @Override
    public void receiveInvitation(String consultationId,String time) {
        getMvpView().showDialog(false);
        // The EmptyBean payload is ignored, and reaching next is itself the signal to call
        // receiveInvitationed.
        model.consultationAccept(Config.Token,consultationId,time).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/consultation/accept/", getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> baseResult) {
                getMvpView().receiveInvitationed();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void updateAppointTime(String consultationId,String time) {
        getMvpView().showDialog(false);
        // The time string is passed to the model unchanged; this class applies no format check to
        // it, so any format rule lives outside it.
        model.updateAppointTime(Config.Token,consultationId,time).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/consultation/updateAppointTime/", getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> baseResult) {
                getMvpView().updateAppointTimed();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

}
