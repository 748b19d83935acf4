package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;

/**
 * Approves a transfer's discharge, recording the leave time and admission code.
 */
public interface TreatmentTransformAgreeContract {
    interface View extends BaseView {

        void success();

    }

    interface Presenter {

        void treatmentTransformAgree(String id,String status, String leftHospitalTime,String admissionCode);
    }
}
