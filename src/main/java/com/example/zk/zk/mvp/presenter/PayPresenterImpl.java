/*
 * Starts each payment step for a consultation, or checks a trade number, and passes the results
 * back to the pay view. Every method calls the shared Model with the static Config.Token. It then
 * subscribes a MyObserver2 that carries a path-like tag and the view. The QR code, SDK,
 * score-payment and settle requests first call showDialog(false) on the view; the two query
 * methods do not. Data from a successful request goes to the matching view callback. Errors appear
 * as a long toast, except in the queries, which report them through payFailure.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.AliPayQrcode;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.EmptyBean;
import com.example.zk.zk.bean.SettleBean;
import com.example.zk.zk.bean.WxSdkPayBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.PayContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class PayPresenterImpl extends BasePresenterImpl<PayContract.View> implements PayContract.Presenter{
    /**
     * Each presenter instance creates its own ModelImpl, and every request below goes through it.
     */
    Model model = new ModelImpl();
    @Override
    public void getAlipayQrcode(String consultationId) {
        getMvpView().showDialog(false);
        model.alipayQrcode(Config.Token,consultationId).subscribe(new MyObserver2<BaseResult<AliPayQrcode>>("/thirdPartyPay/alipay/qrcode",getMvpView()) {
            @Override
            protected void next(BaseResult<AliPayQrcode> baseResult) {
                // A null result or null data is dropped, so the view gets no alipayQrcode call for
                // that request.
                if(baseResult==null||baseResult.getData()==null){
                }else {
                    getMvpView().alipayQrcode(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                // Appending "" turns a null exception message into the text "null" rather than
                // passing null to the toast.
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void getWxpayQrcode(String consultationId) {
        getMvpView().showDialog(false);
        // The WeChat Pay QR response is read into the same AliPayQrcode bean as the Alipay one,
        // and its data goes to WxpayQrcode.
        model.wxpayQrcode(Config.Token,consultationId).subscribe(new MyObserver2<BaseResult<AliPayQrcode>>("/thirdPartyPay/wxpay/qrcode",getMvpView()) {
            @Override
            protected void next(BaseResult<AliPayQrcode> baseResult) {
                if(baseResult==null||baseResult.getData()==null){

                }else {
                    getMvpView().WxpayQrcode(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");

            }
        });
    }

    @Override
    public void getAlipaySdk(String consultationId) {
        getMvpView().showDialog(false);
        // The Alipay SDK response also reuses the AliPayQrcode bean, and its data goes to
        // AlipaySdk.
        model.alipaySdk(Config.Token,consultationId).subscribe(new MyObserver2<BaseResult<AliPayQrcode>>("/thirdPartyPay/alipay/sdk",getMvpView()) {
            @Override
            protected void next(BaseResult<AliPayQrcode> baseResult) {
                if(baseResult==null||baseResult.getData()==null){

                }else {
                    getMvpView().AlipaySdk(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");

            }
        })
        ;
    }

    @Override
    public void getWxpaySdk(String consultationId) {

        getMvpView().showDialog(false);
        model.wxpaySdk(Config.Token,consultationId).subscribe(new MyObserver2<BaseResult<WxSdkPayBean>>("/thirdPartyPay/wxpay/sdk",getMvpView()) {
            @Override
            protected void next(BaseResult<WxSdkPayBean> baseResult) {
                // The WeChat SDK response has its own WxSdkPayBean type; when its data is null,
                // the view gets no WxpaySdk call.
                if(baseResult.getData()==null){

                }else {
                    getMvpView().WxpaySdk(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");

            }
        });
    }

    @Override
    public void thirdPartyPayscore(String consultationId) {
        getMvpView().showDialog(false);
        // EmptyBean carries no payload, so reaching next is the success signal; the result's
        // contents are not read.
        model.thirdPartyPayscore(Config.Token,consultationId).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/thirdPartyPay/score/pay",getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> baseResult) {
                getMvpView().thirdPartyPayscoreSuccess();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void settle(String consultationId) {
        getMvpView().showDialog(false);
        model.settle(Config.Token,consultationId).subscribe(new MyObserver2<BaseResult<SettleBean>>("/thirdPartyPay/score/pay",getMvpView()) {
            @Override
            protected void next(BaseResult<SettleBean> baseResult) {
                // The data is handed over without a null check, so the view's settle receives null
                // when the response holds no data.
                getMvpView().settle(baseResult.getData());
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        })
    ;
    }

    @Override
    public void alipayQuery(String outTradeNo) {
        // Queries a trade by its out-trade number without a dialog. The String payload is ignored,
        // and success reuses the score-payment callback thirdPartyPayscoreSuccess.
        model.alipayQuery(Config.Token,outTradeNo).subscribe(new MyObserver2<BaseResult<String>>("/thirdPartyPay/alipay/query",getMvpView()) {
            @Override
            protected void next(BaseResult<String> baseResult) {
                getMvpView().thirdPartyPayscoreSuccess();
            }

            @Override
            protected void onError(Exception e) {
                // Any error, whatever its cause, is reported only as payFailure with no toast, so
                // how it is presented is left to the view.
                getMvpView().payFailure();
            }
        });
    }

    @Override
    public void wxpayQuery(String outTradeNo) {
        // Same flow as alipayQuery, using the WeChat Pay model call: success goes to
        // thirdPartyPayscoreSuccess, and any error goes to payFailure.
        model.wxpayQuery(Config.Token,outTradeNo).subscribe(new MyObserver2<BaseResult<String>>("/thirdPartyPay/wxpay/query",getMvpView()) {
            @Override
            protected void next(BaseResult<String> baseResult) {
                getMvpView().thirdPartyPayscoreSuccess();
            }

            @Override
            protected void onError(Exception e) {
                getMvpView().payFailure();
            }
        });
    }
}
