/*
 * Doctor selection in two steps. getHospitalClass lists the organisations of one type through
 * loadHospitalClass. An organisation's id then goes to getDoctorClass, whose doctors arrive
 * through loadDoctorClass.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.DoctorBean;
import com.example.zk.zk.bean.OrgBean;

import java.util.List;

public interface SelectDoctorContract {
    interface View extends BaseView {

        void loadHospitalClass(List<OrgBean> orgBeanList);

        void loadDoctorClass(List<DoctorBean> selectDoctorBean);
    }

    interface Presenter {

        void getHospitalClass(String type);

        void getDoctorClass(String orgId);
    }
}
