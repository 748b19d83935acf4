/*
 * Handles a withdrawal to a bank account. sendVerifycode asks the server for a verification code.
 * toTX submits the amount, bank name, opening bank, account number, a verification code and a
 * phone number. Both requests carry the global Config.Token, and a failed toTX also notifies the
 * view through msgErr.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.EmptyBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.TiXianContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class TiXianPresenterImpl extends BasePresenterImpl<TiXianContract.View> implements TiXianContract.Presenter {
    Model model = new ModelImpl();
    @Override
    public void toTX(String token, String extractCost, String bankName, String openingBank, String bankNumber, String verifyCode, String cellPhone) {
        getMvpView().showDialog(false);
        // Arguments go to the model in this order: Config.Token, amount, bank name, opening bank,
        // account number, code, phone.
        model.mapply(Config.Token,extractCost,bankName,openingBank,bankNumber,verifyCode,cellPhone)
                .subscribe(new MyObserver2<BaseResult<String>>("/withdrawCashHistory/mapply", getMvpView()) {
                    @Override
                    protected void next(BaseResult<String> t) {
                        getMvpView().txSuccess();
                    }

                    @Override
                    protected void onError(Exception e) {
                        // The view hears of the failure through msgErr first, and the toast with
                        // the exception message follows.
                        getMvpView().msgErr();
                        ToastUtils.showToastLong(e.getMessage()+"");
                    }
                });
    }

    @Override
    public void sendVerifycode(){
        getMvpView().showDialog(false);
        model.sendVerifyCode(Config.Token)
                .subscribe(new MyObserver2<BaseResult<EmptyBean>>("/withdrawCashHistory/send/verifycode", getMvpView()) {
                    @Override
                    protected void next(BaseResult<EmptyBean> t) {
                    	// sendSuccess fires for any reply that reaches next; the EmptyBean body is
                    	// not checked.
                    	getMvpView().sendSuccess();
                    }
                    @Override
                    protected void onError(Exception e) {
                        ToastUtils.showToastLong(e.getMessage()+"");
                    }
                });
    }

}
