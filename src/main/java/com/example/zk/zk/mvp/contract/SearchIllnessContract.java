package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.ParentIllnessBean;
import com.example.zk.zk.bean.SearchIllnessEntity;

import java.util.List;

/**
 * Disease search: top-level categories, child categories of one parent, plus the full disease list
 * for searching on the device.
 */
public interface SearchIllnessContract {
    interface View extends BaseView {

        void loadBigIllnessClass(List<ParentIllnessBean> parentIllnessBean);

        void loadSmallIllnessClass(List<ParentIllnessBean> parentIllnessBean);

        void getLocalIllnessSuccess(List<SearchIllnessEntity> searchIllnessEntities);
    }

    interface Presenter {

        void getBigIllnessClass();

        void getSmallIllnessClass(String bigClassName,  String parentId);

        void getLocalIllness();

    }
}
