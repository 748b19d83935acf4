package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.DoctorBean;
import com.example.zk.zk.bean.OrgBean;
import com.example.zk.zk.bean.SearchDoctorEntity;

import java.util.List;

/**
 * Doctor search by hospital area code, by name, or by organisation, plus results cached on the
 * device.
 */
public interface SearchDoctorContract {
    interface View extends BaseView {

        void loadHospitalClass(List<OrgBean> orgBeanList);

        void loadDoctorClass(List<DoctorBean> selectDoctorBean);

        void getLocalDoctorSuccess(List<SearchDoctorEntity> searchDoctorEntity);
    }

    interface Presenter {

        void getHospitalClass(String areaCode);

        void getDoctorClass(String name);

        void getAllDoctor(String orgId);

        /**
         * Despite its name, this call delivers doctor entities through getLocalDoctorSuccess.
         */
        void getLocalIllness();
    }
}
