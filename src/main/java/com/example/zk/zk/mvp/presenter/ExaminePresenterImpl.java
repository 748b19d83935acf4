/*
 * Presenter for a review screen that lists consultations awaiting review and transfer records,
 * each gated by a permission flag on the user info stored under "userInfo". The stored bean is
 * read once, when the presenter is created, so both methods test the flags as they stood then. A
 * request is sent only when the matching flag is set; otherwise the method returns without
 * touching the view. Results go to loadConsultation or loadTransform.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.ConsultationListBean3;
import com.example.zk.zk.bean.TransformListBean;
import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.ExamineContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.SPUtil;
import com.example.zk.zk.utils.ToastUtils;

public class ExaminePresenterImpl extends BasePresenterImpl<ExamineContract.View> implements ExamineContract.Presenter {
    Model model = new ModelImpl();
    /**
     * This field initializer runs at construction, and the cast expects SPUtil to hold a
     * UserInfoBean under this key.
     */
    UserInfoBean bean = (UserInfoBean) SPUtil.getBean("userInfo");

    @Override
    public void getConsultationList(String current,  String size) {
        // When isIsAuditConsultation is false nothing is requested, so the view gets neither a
        // list nor an error; no dialog is shown on either path.
        if(bean.isIsAuditConsultation() ) {
            model.getConsultationPending(Config.Token, current, size).subscribe(new MyObserver2<BaseResult<ConsultationListBean3>>("/mobile/consultation/list/pending", getMvpView()) {

                @Override
                protected void next(BaseResult<ConsultationListBean3> baseResult) {
                    if (baseResult.getData() != null) {
                        getMvpView().loadConsultation(baseResult.getData());
                    }
                }

                @Override
                protected void onError(Exception e) {
                    ToastUtils.showToastLong(e.getMessage()+"");
                }
            });
        }
    }

    @Override
    public void getTransformList(String type, String keywords, String current) {
        if(bean.isIsAuditTransfer() ) {
            // The page size is fixed at "10" here, while getConsultationList takes its size from
            // the caller.
            model.getTransformList(Config.Token, type, keywords, current, "10").subscribe(new MyObserver2<BaseResult<TransformListBean>>("/mobile/transform/list/", getMvpView()) {
                @Override
                protected void next(BaseResult<TransformListBean> baseResult) {
                    if (baseResult.getData() != null) {
                        getMvpView().loadTransform(baseResult.getData());
                    }
                }

                @Override
                protected void onError(Exception e) {
                    ToastUtils.showToastLong(e.getMessage()+"");
                }
            });
        }

    }
}
