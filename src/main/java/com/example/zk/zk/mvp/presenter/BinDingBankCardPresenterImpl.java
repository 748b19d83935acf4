/*
 * Presenter for linking a bank account. It first checks a card number through the model and, when
 * the response is marked validated, gives the view a bank description built by BankInfo. It then
 * submits the holder name, account and bank name with the shared Config.Token. Each call shows the
 * view's dialog before subscribing, and each error is shown as a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.BankInfo;
import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.ValidateAndCacheCardInfoBean;
import com.example.zk.zk.http.MyObserver;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.BinDingBankCardContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class BinDingBankCardPresenterImpl extends BasePresenterImpl<BinDingBankCardContract.View> implements BinDingBankCardContract.Presenter {
    Model model = new ModelImpl();

    @Override
    public void binDingBankCard(String name, String account,String bankName) {
        getMvpView().showDialog(false);
        // The endpoint path and the view go to MyObserver2 along with the request; on success the
        // response body is ignored and only binDingSuccess is signalled.
        model.bindingAccount(Config.Token,name,account,bankName).subscribe(new MyObserver2<BaseResult<String>>("/withdrawCashHistory/binding/account", getMvpView()) {
            @Override
            protected void next(BaseResult<String> stringBaseResult) {
                getMvpView().binDingSuccess();
            }

            @Override
            protected void onError(Exception e) {
                // Appending "" makes a null exception message show as the text null instead of
                // handing null to the toast.
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void validateAndCacheCardInfo(String cardNo) {
        getMvpView().showDialog(false);
        // Unlike the binding call, this uses MyObserver, and the bean arrives bare rather than
        // wrapped in BaseResult; the second model argument is passed as true.
        model.validateAndCacheCardInfo(cardNo,true).subscribe(new MyObserver<ValidateAndCacheCardInfoBean>("validateAndCacheCardInfo.json", getMvpView()) {
            @Override
            protected void next(ValidateAndCacheCardInfoBean baseResult) {
                // A null response and one not marked validated are handled the same way: the view
                // is not called, and the toast says the entered bank account is wrong and asks for
                // it to be entered again.
                if(baseResult != null && baseResult.isValidated()){
                    BankInfo bankInfo =new BankInfo();
                    getMvpView().validateAndCacheCardInfoSuccess(bankInfo.getBean(baseResult.getBank()));
                }else {
                    ToastUtils.showToastLong("输入的银行账有误，请重新输入");
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage());
            }
        });
    }
}
