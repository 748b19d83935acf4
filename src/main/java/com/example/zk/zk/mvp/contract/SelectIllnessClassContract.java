package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.IllnessListAllBean;
import com.example.zk.zk.bean.ParentIllnessBean;

import java.util.List;

/**
 * Disease category picker: top-level categories, child categories of one parent, plus the full
 * disease list for searching on the device.
 */
public interface SelectIllnessClassContract {
    interface View extends BaseView {

        void loadBigIllnessClass(List<ParentIllnessBean> parentIllnessBean);

        void loadSmallIllnessClass(List<ParentIllnessBean> parentIllnessBean);

        void getLocalIllnessSuccess(List<IllnessListAllBean> illnessListAllBeanList);
    }

    interface Presenter {

        void getBigIllnessClass();

        void getSmallIllnessClass(String bigClassName,  String parentId);

        void getLocalIllness();

    }
}
