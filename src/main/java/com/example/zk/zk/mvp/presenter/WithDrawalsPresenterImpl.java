/*
 * Fetches the account balance for a withdrawal screen with the global Config.Token and passes it
 * to the view. A failure only shows its message as a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.MbalanceBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.WithDrawalsContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class WithDrawalsPresenterImpl extends BasePresenterImpl<WithDrawalsContract.View> implements WithDrawalsContract.Presenter{
    Model model = new ModelImpl();
    @Override
    public void getUserCost(){
        getMvpView().showDialog(false);
        model.mbalance(Config.Token)
                .subscribe(new MyObserver2<BaseResult<MbalanceBean>>("/withdrawCashHistory/mbalance", getMvpView()) {
                    @Override
                    protected void next(BaseResult<MbalanceBean> t) {
                        // A reply whose data is null leads to no LoadUserCost callback, so the
                        // view is not handed a null balance.
                        if(t.getData()!=null){
                            getMvpView().LoadUserCost(t.getData());
                        }
                    }

                    @Override
                    protected void onError(Exception e) {
                        ToastUtils.showToastLong(e.getMessage()+"");
                    }
                });
    }
	
}
