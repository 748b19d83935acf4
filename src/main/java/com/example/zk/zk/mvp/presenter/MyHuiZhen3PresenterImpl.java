/*
 * Loads one page of the signed-in user's own consultations, filtered by status and keywords, and
 * passes the page to the view. No dialog is shown before the request. A response without data
 * leaves the view untouched, and errors appear as a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.ConsultationListBean3;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.MyHuiZhen3Contract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class MyHuiZhen3PresenterImpl extends BasePresenterImpl<MyHuiZhen3Contract.View> implements MyHuiZhen3Contract.Presenter {
    Model model = new ModelImpl();


    @Override
    public void getData(String current, String size, String status, String keywords) {
        // The path string given to MyObserver2 names the endpoint, and the token comes from
        // Config.
        model.getConsultationListMine(Config.Token,current,size,status,keywords).subscribe(new MyObserver2<BaseResult<ConsultationListBean3>>("/mobile/consultation/list/mine",getMvpView()) {
            @Override
            protected void next(BaseResult<ConsultationListBean3> baseResult) {
                if (baseResult!=null&&baseResult.getData()!=null){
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
