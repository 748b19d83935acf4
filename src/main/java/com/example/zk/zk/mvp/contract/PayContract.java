package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.AliPayQrcode;
import com.example.zk.zk.bean.SettleBean;
import com.example.zk.zk.bean.WxSdkPayBean;

/**
 * Payment screen: settlement, then paying by WeChat Pay, Alipay or points, by SDK or QR code, with
 * status queries.
 */
public interface PayContract {
    interface View extends BaseView {

        void settle(SettleBean bean);

        void WxpaySdk(WxSdkPayBean bean);

        void AlipaySdk(AliPayQrcode bean);

        void thirdPartyPayscoreSuccess();

        void payFailure();

        void alipayQrcode(AliPayQrcode bean);

        /**
         * WeChat Pay QR data arrives as an AliPayQrcode bean as well.
         */
        void WxpayQrcode(AliPayQrcode bean);
    }

    interface Presenter {
        /**
         * settle takes a bill id. The other calls take the resulting order number, apart from
         * getWxpaySdk, which takes an id.
         */
        void settle(String id);

        void getWxpaySdk(String id);

        void  getAlipaySdk(String orderNo);

        void  thirdPartyPayscore(String orderNo);

        void  alipayQuery(String orderNo);

        void getAlipayQrcode(String orderNo);

        void getWxpayQrcode(String orderNo);

        void wxpayQuery(String orderNo);

    }
}
