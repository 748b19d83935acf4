/*
 * Requests one page of the transform list by type, keywords and page number and passes its data to
 * the view. No dialog is shown, and errors become a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.TransformListBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.MyInfoContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class MyInfoPresenterImpl extends BasePresenterImpl<MyInfoContract.View> implements MyInfoContract.Presenter {
    Model model = new ModelImpl();
    @Override
    public void getData(String type, String keywords, String current) {
        // The page size is fixed at "10", so callers choose the page only through current.
        model.getTransformList(Config.Token,type,keywords,current,"10").subscribe(new MyObserver2<BaseResult<TransformListBean>>("/mobile/transform/list/",getMvpView()) {
            @Override
            protected void next(BaseResult<TransformListBean> baseResult) {
                // Only a non-null data object reaches loadData.
                if (baseResult.getData()!=null){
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
