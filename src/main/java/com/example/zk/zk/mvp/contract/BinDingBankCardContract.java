package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;

/**
 * Bank card binding runs in two steps: the card data is validated and cached first, then bound to
 * a name, account number and bank name.
 */
public interface BinDingBankCardContract {
    interface View extends BaseView {
        /**
         * Receives the validation response as a raw string.
         */
        void validateAndCacheCardInfoSuccess(String resultStr);


        void binDingSuccess();
    }

    interface Presenter {
        void validateAndCacheCardInfo(String cardNo);

        void binDingBankCard(String name,
                             String account,
                             String bankName);

    }
}
