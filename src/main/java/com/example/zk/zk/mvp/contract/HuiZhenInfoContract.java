package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.HuiZhenDetailsBen;
import com.example.zk.zk.bean.MsgConsultationBean;

/**
 * Consultation detail screen together with its message thread.
 */
public interface HuiZhenInfoContract {
    interface View extends BaseView {
        void LoadDetailed(HuiZhenDetailsBen bingDingBean);
        void loadData();
        void loadMsgConsultation(MsgConsultationBean msgConsultationBean);
        void senfMsgSuccess();



    }

    interface Presenter {
        void getDetailed(String id,String type);
        /**
         * lastTime limits the thread to messages after that point.
         */
        void getMsgConsultation(String consultationId,String lastTime);

        void consultationPass(String consultationId);

        /**
         * recId names the recipient of the message.
         */
        void msgConsultationSave(String consultationId,String content,String recId);
    }
}
