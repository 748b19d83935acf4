/*
 * toTX submits a withdrawal carrying a token, the amount, bank details, a verification code and a
 * phone number. sendVerifycode and sendSuccess cover requesting that code.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;

public interface TiXianContract {
    interface View extends BaseView {

        void txSuccess();

        void sendSuccess();

        void msgErr();
    }

    interface Presenter {
        void toTX(String token,
                  String extractCost,
                  String bankName,
                  String openingBank,
                  String bankNumber,
                  String verifyCode,
                  String cellPhone);

        void sendVerifycode();
    }
}
