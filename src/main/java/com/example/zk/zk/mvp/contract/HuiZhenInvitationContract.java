/*
 * getData loads one page, given by current and size and filtered by status and keywords. The view
 * receives it through loadData.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.ConsultationListBean3;

/**
 * describe: 邀请我的会诊
 */

public interface HuiZhenInvitationContract {
    interface View extends BaseView {
        void loadData(ConsultationListBean3 listBean);

    }

    interface Presenter {
        void getData(String current, String size, String status, String keywords);

    }
}
