package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.ConsultationInitBean;
import com.example.zk.zk.bean.PatientBean;

/**
 * Loads a consultation and the patient created with it.
 */
public interface ConversationContract {
    interface View extends BaseView {

        void consultationInitSuccess(ConsultationInitBean bingDingBean);
        void loadPatient(PatientBean bean);
    }

    interface Presenter {
        void consultationInit(String consultationId);

        /**
         * Looks the patient up by the creator's id.
         */
        void patient(String creatorId);
    }
}
