/*
 * Pairs a view that receives an MbalanceBean through LoadUserCost with a presenter whose
 * getUserCost takes no arguments.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.MbalanceBean;

public interface WithDrawalsContract {

    interface View extends BaseView{
        void LoadUserCost(MbalanceBean mbalanceBean);
    }

    interface Presenter{
        void getUserCost();
    }

}
