/*
 * Pays for a consultation. settle fetches the bill. Payment then goes through an SDK or a QR code
 * for either of two channels, or through thirdPartyPayscore, and the two query calls check the
 * order by its trade number.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.AliPayQrcode;
import com.example.zk.zk.bean.SettleBean;
import com.example.zk.zk.bean.WxSdkPayBean;

public interface PayContract {
    interface View extends BaseView {

        void settle(SettleBean bean);

        void WxpaySdk(WxSdkPayBean bean);

        void AlipaySdk(AliPayQrcode bean);

        void thirdPartyPayscoreSuccess();

        /**
         * The view's single failure callback; the view declares no separate failure callback for
         * each channel.
         */
        void payFailure();

        void alipayQrcode(AliPayQrcode bean);

        /**
         * The Wxpay QR code arrives in the same AliPayQrcode type that alipayQrcode and AlipaySdk
         * use.
         */
        void WxpayQrcode(AliPayQrcode bean);
    }

    interface Presenter {
        /**
         * The pay calls take the consultation id; the two queries take the trade number
         * (outTradeNo).
         */
        void settle(String consultationId);

        void getWxpaySdk(String consultationId);

        void  getAlipaySdk(String consultationId);

        void  thirdPartyPayscore(String consultationId);

        void  alipayQuery(String outTradeNo);

        void getAlipayQrcode(String consultationId);

        void getWxpayQrcode(String consultationId);

        void wxpayQuery(String outTradeNo);

    }
}
