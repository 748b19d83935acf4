package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;
import com.example.zk.zk.bean.MsgConsultationBean;
import com.example.zk.zk.bean.TransformDetailBean;

public interface ZhuanZhenInfoContract {

    interface View extends BaseView{
        void LoadDetailed(TransformDetailBean data);

        /**
         * Takes no argument; the view refreshes its own data.
         */
        void loadData();

        void loadMsgConsultation(MsgConsultationBean data);

        void sendMsgSuccess();
    }

    interface Presenter {

        /**
         * fromddd is passed with the clinic id to select how the detail is loaded.
         */
        void getDetailed(String cliniId,String fromddd);

        void getMsgConsultation(String transCliniId,String id);

        /**
         * type selects what the message refers to, alongside the record id.
         */
        void sendMsg(String type,String id,String message);

        void unaccept(String transCliniId,String id);

        void accept(String transCliniId,String id);

        void treatmentTransformAuditingOut(String transCliniId,String id);

        void transformed(String transCliniId);
    }

}
