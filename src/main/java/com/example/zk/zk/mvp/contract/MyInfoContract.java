package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.TransformListBean;

/**
 * Loads a page of transfers filtered by status.
 */
public interface MyInfoContract {
    interface View extends BaseView {

        void loadData(TransformListBean bingDingBean);

    }

    interface Presenter {
        void getData(String pageNum, String pageSize, String status);

    }
}
