package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;

/**
 * Agrees to a transfer, setting its period (begin and end date) and a remark.
 */
public interface TreatmentTransformAgreeContract {
    interface View extends BaseView {

        void success();

    }

    interface Presenter {

        void treatmentTransformAgree(String id,String beginTime, String endTime,String remark);
    }
}
