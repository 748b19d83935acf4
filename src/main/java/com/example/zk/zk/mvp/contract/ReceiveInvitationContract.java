/*
 * receiveInvitation and updateAppointTime each take an id and a time string. They answer through
 * receiveInvitationed and updateAppointTimed respectively.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;

public interface ReceiveInvitationContract {
    interface View extends BaseView {
        void receiveInvitationed();

        void updateAppointTimed();

    }

    interface Presenter {
        void receiveInvitation(String id,String time);
        void updateAppointTime(String id,String time);
    }
}
