package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.DoctorBean;
import com.example.zk.zk.bean.OrgBean;
import com.example.zk.zk.bean.SearchDoctorEntity;

import java.util.List;

/**
 * Hospital list by type, doctors of one organisation, and all doctors as search entries.
 */
public interface SearchDoctorContract {
    interface View extends BaseView {

        void loadHospitalClass(List<OrgBean> orgBeanList);

        void loadDoctorClass(List<DoctorBean> selectDoctorBean);

        void getLocalDoctorSuccess(List<SearchDoctorEntity> searchDoctorEntity);
    }

    interface Presenter {

        void getHospitalClass(String type);

        void getDoctorClass(String orgId);

        void getAllDoctor(String type);

        /**
         * Not used; the implementation is empty.
         */
        void getLocalIllness();
    }
}
