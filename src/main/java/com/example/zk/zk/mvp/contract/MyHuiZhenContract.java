package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.ConsultationListBean;
import com.example.zk.zk.bean.IllnessAllBean;

import java.util.List;

/**
 * Consultation list with two status filters and a date range; the disease categories feed the
 * filter options.
 */
public interface MyHuiZhenContract {
    interface View extends BaseView {

        void loadData(ConsultationListBean bingDingBean);

        void loadIllnessAll(List<IllnessAllBean> illnessAllBean);

    }

    interface Presenter {
        void getData(String pageNum, String pageSize, String status, String status2, String applyTime, String endTime);

        void getIllnessAll();

    }
}
