/*
 * Feeds one screen with two lists. Consultations are paged by current and size and arrive through
 * loadConsultation. Transfers are chosen by type and keywords, with current as the page, and
 * arrive through loadTransform.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.ConsultationListBean3;
import com.example.zk.zk.bean.TransformListBean;

public interface ExamineContract {
    interface View extends BaseView {
        void loadConsultation(ConsultationListBean3 listBean);

        void loadTransform(TransformListBean listBean);

    }

    interface Presenter {
        void getConsultationList(String current,String size);
        void getTransformList(String type, String keywords,String current);

    }
}
