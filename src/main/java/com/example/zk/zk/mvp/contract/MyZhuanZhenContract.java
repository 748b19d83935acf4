package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.IllnessAllBean;
import com.example.zk.zk.bean.TransformListBean;

import java.util.List;

/**
 * Transfer list filtered by keywords, status and illness, for one list type; the disease
 * categories feed the illness filter.
 */
public interface MyZhuanZhenContract {
    interface View extends BaseView {

        void loadData(TransformListBean listBean);

        void loadIllnessAll(List<IllnessAllBean> illnessAllBean);

    }

    interface Presenter {
        void getData(String keywords, String current, String size, String status, String illnessId, String type);

        void getIllnessAll();

    }
}
