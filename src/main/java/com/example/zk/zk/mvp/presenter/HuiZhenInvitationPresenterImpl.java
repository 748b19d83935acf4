/*
 * Presenter that fetches one page of the consultations the user applied for, filtered by status
 * and keywords, using the shared Config.Token. Unlike most presenters here it shows no dialog
 * before the request; non-null data goes to loadData and errors go to a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.ConsultationListBean3;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.HuiZhenInvitationContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class HuiZhenInvitationPresenterImpl extends BasePresenterImpl<HuiZhenInvitationContract.View>implements HuiZhenInvitationContract.Presenter {
    Model model;

    {
        model = new ModelImpl();
    }

    @Override
    public void getData(String current,String size,String status, String keywords) {
        // All four arguments, the page size included, come from the caller as strings and reach
        // the model unchanged.
        model.getConsultationListApply(Config.Token,current,size,status,keywords).subscribe(new MyObserver2<BaseResult<ConsultationListBean3>>("/mobile/consultation/list/apply" , getMvpView()) {

            @Override
            protected void next(BaseResult<ConsultationListBean3> baseResult) {
                if(baseResult != null && baseResult.getData() != null){
                    getMvpView().loadData(baseResult.getData());
                }
            }
            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }
}
