package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.TransformListBean;

/**
 * Loads a page of incoming transfer requests of the given list type, filtered by keywords.
 */
public interface IntoApplyContract {
    interface View extends BaseView {
        void loadData(TransformListBean listBean);

    }

    interface Presenter {
        void getData(String type, String keywords, String current);

    }
}
