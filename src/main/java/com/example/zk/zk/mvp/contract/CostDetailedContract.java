package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.WithdrawCashBean;

/**
 * Shows one withdrawal record's details.
 */
public interface CostDetailedContract {
    interface View extends BaseView {

        void LoadCostDetailed(WithdrawCashBean bean);

    }

    interface Presenter {
        void getCostDetailed(String id);
    }
}
