/*
 * Presenter that fetches one page of withdrawal records for a cost-detail screen, using the shared
 * Config.Token and a fixed page size of ten. It shows the view's dialog, subscribes a MyObserver2
 * tagged with the list path, forwards non-null data to LoadCostDetailed and toasts any error
 * message.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.WithdrawCashBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.CostDetailedContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class CostDetailedPresenterImpl extends BasePresenterImpl<CostDetailedContract.View>implements CostDetailedContract.Presenter {
    Model model;

    {
        model = new ModelImpl();
    }
    @Override
    public void getCostDetailed(String current) {
        getMvpView().showDialog(false);
        // current is passed through unchanged as a string, while the page size is hard-wired as
        // "10".
        model.getWithdrawCashList(Config.Token,current,"10").subscribe(new MyObserver2<BaseResult<WithdrawCashBean>>("/mobile/withdrawCash/list" , getMvpView()) {

            @Override
            protected void next(BaseResult<WithdrawCashBean> baseResult) {
                if(baseResult != null && baseResult.getData() != null){
                    getMvpView().LoadCostDetailed(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }
}
