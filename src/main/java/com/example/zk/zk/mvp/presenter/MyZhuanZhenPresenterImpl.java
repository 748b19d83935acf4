/*
 * Both requests show the dialog first, send the token from Config, and hand the data to the view
 * only when the response and its data are non-null. Errors from either call show the exception
 * message as a long toast, and a null message prints as the text "null".
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.IllnessAllBean;
import com.example.zk.zk.bean.TransformListBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.MyZhuanZhenContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

import java.util.List;

/**
 * Provides the referral list and the illness list for the referral screen.
 */
public class MyZhuanZhenPresenterImpl extends BasePresenterImpl<MyZhuanZhenContract.View> implements MyZhuanZhenContract.Presenter {
    Model model = new ModelImpl();

    @Override
    public void getData(String keywords, String current, String size, String status, String illnessId,String type) {
        getMvpView().showDialog(false);
        // This seven-argument form also passes size, status and illnessId. type is appended to the
        // path label for MyObserver2 with no separator.
        model.getTransformList(Config.Token,keywords,current,size,status,illnessId,type).subscribe(new MyObserver2<BaseResult<TransformListBean>>("/mobile/transform/list/"+type,getMvpView()) {
            @Override
            protected void next(BaseResult<TransformListBean> baseResult) {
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

    @Override
    public void getIllnessAll() {
        getMvpView().showDialog(false);
        // Fetches every illness in one call, with no paging, for loadIllnessAll.
        model.getIllnessAll(Config.Token).subscribe(new MyObserver2<BaseResult<List<IllnessAllBean>>>("/mobile/illness/all",getMvpView()) {
            @Override
            protected void next(BaseResult<List<IllnessAllBean>> baseResult) {
                if (baseResult!=null&&baseResult.getData()!=null){
                    getMvpView().loadIllnessAll(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }
}
