/*
 * getCostDetailed takes the page to load as a string, current, and the view receives that page
 * through LoadCostDetailed.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.WithdrawCashBean;

/**
 * Loads one page of the withdrawal history.
 */
public interface CostDetailedContract {
    interface View extends BaseView {

        void LoadCostDetailed(WithdrawCashBean bean);

    }

    interface Presenter {
        void getCostDetailed(String current);
    }
}
