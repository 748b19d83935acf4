package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.ConsultationListBean3;

/**
 * Loads a page of the user's consultations, filtered by status and keywords.
 */
public interface MyHuiZhen3Contract {
    interface View extends BaseView {

        void loadData(ConsultationListBean3 listBean);

    }

    interface Presenter {
        void getData(String current, String size, String status, String keywords);

    }
}
