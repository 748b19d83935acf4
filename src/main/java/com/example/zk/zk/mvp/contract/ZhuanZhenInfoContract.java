/*
 * Pairs a view and presenter for one transform: the presenter fetches its TransformDetailBean and
 * paged messages, sends messages and changes its state, and the view receives each outcome through
 * its callbacks.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.MsgConsultationBean;
import com.example.zk.zk.bean.TransformDetailBean;

public interface ZhuanZhenInfoContract {

    interface View extends BaseView{
        void LoadDetailed(TransformDetailBean data);

        void loadData();

        void loadMsgConsultation(MsgConsultationBean data);

        void sendMsgSuccess();
    }

    interface Presenter {

        void getDetailed(String type,String id);

        /**
         * Takes a single pageNum where Model's message calls take current and size, so the page
         * size is left to the implementation.
         */
        void getMsgConsultation(String id,String pageNum);

        void sendMsg(String sendUserId,String transformId,String content);

        void unaccept(String id,String patientId);

        void accept(String id,String patientId);

        void treatmentTransformAuditingOut(String id,String status);

        void transformed(String id);
    }

}
