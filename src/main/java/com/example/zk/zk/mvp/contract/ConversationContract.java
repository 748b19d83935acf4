/*
 * Both presenter calls take a consultation id. consultationInit answers through
 * consultationInitSuccess, and patient answers through loadPatient.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.ConsultationInitBean;
import com.example.zk.zk.bean.PatientBean;

public interface ConversationContract {
    interface View extends BaseView {

        void consultationInitSuccess(ConsultationInitBean bean);
        void loadPatient(PatientBean bean);
    }

    interface Presenter {
        void consultationInit(String consultationId);

        void patient(String consultationId);
    }
}
