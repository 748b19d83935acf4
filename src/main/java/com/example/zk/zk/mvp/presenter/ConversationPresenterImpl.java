/*
 * Presenter for a consultation conversation screen that loads, by consultation id, the
 * consultation's setup data and its patient through the model, both sent with the shared
 * Config.Token. Each method shows the view's dialog and subscribes a MyObserver2 tagged with the
 * endpoint path. It passes data to the view only when both the wrapper and its data are non-null,
 * and shows a long toast on failure.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.ConsultationInitBean;
import com.example.zk.zk.bean.PatientBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.ConversationContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class ConversationPresenterImpl extends BasePresenterImpl<ConversationContract.View> implements ConversationContract.Presenter {
    Model model ;

    {
        // The instance initializer creates the model before any constructor body runs, so both
        // methods can use it.
        model = new ModelImpl();
    }

    @Override
    public void consultationInit(String consultationId) {
        getMvpView().showDialog(false);
        model.consultationInit(Config.Token,consultationId).subscribe(new MyObserver2<BaseResult<ConsultationInitBean>>("/mobile/consultation/init/", getMvpView()) {

            @Override
            protected void next(BaseResult<ConsultationInitBean> baseResult) {
                if(baseResult != null && baseResult.getData() != null){
                    getMvpView().consultationInitSuccess(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                // Appending "" turns a null exception message into the text null rather than
                // passing null to the toast.
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }
    @Override
    public void patient(String consultationId) {
        getMvpView().showDialog(false);
        // Nothing here ties this call to consultationInit; each result reaches the view through
        // its own callback.
        model.patient(Config.Token,consultationId).subscribe(new MyObserver2<BaseResult<PatientBean>>("/mobile/patient/", getMvpView()) {
            @Override
            protected void next(BaseResult<PatientBean> baseResult) {
                if(baseResult != null && baseResult.getData() != null){
                    getMvpView().loadPatient(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }
}
