/*
 * Presenter that loads one page of transfer records by type and keywords, ten per page, for the
 * transfer-application screen, and hands the data to the view's loadData.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.TransformListBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.IntoApplyContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class IntoApplyPresenterImplt extends BasePresenterImpl<IntoApplyContract.View>implements IntoApplyContract.Presenter {
    Model model;

    {
        model = new ModelImpl();
    }
    @Override
    public void getData(String type,String keywords,String current) {
        // This uses the same endpoint and fixed page size "10" as
        // ExaminePresenterImpl.getTransformList, but it has no permission check and shows no
        // dialog first.
        model.getTransformList(Config.Token,type,keywords,current,"10").subscribe(new MyObserver2<BaseResult<TransformListBean>>("/mobile/transform/list/" , getMvpView()) {
            @Override
            protected void next(BaseResult<TransformListBean> baseResult) {
                if(baseResult.getData() != null){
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
