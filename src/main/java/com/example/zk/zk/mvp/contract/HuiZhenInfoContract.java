/*
 * The presenter loads a consultation's details by type and id, pages its message thread by
 * current, posts a message from sendUserId, and passes the consultation. The view receives the
 * details, the message page and a send acknowledgement.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.HuiZhenDetailsBen;
import com.example.zk.zk.bean.MsgConsultationBean;

public interface HuiZhenInfoContract {
    interface View extends BaseView {
        void LoadDetailed(HuiZhenDetailsBen data);
        void loadData();
        void loadMsgConsultation(MsgConsultationBean msgConsultationBean);
        void sendMsgSuccess();



    }

    interface Presenter {
        void getDetailed(String type,String consultationId);
        void getMsgConsultation(String consultationId,String current);

        void consultationPass(String consultationId);

        void msgConsultationSave(String sendUserId,String consultationId,String content);
    }
}
