/*
 * Gathers the calls that send an id with free text: three consultation calls and three transfer
 * calls, the last also carrying a status. The view declares only three callbacks, and none is
 * named after a transfer call.
 */
package com.example.zk.zk.mvp.contract;

import com.example.zk.zk.base.BaseView;

public interface RefusingToInviteContract {

    interface View extends BaseView {

        void refusingToInvited();

        void cancelSuccess();

        void unpassSuccess();
    }

    interface Presenter {
        void cancel(String id, String reason);

        void refusingToInvite(String id, String reason);

        void unpass(String consultationId,String reason);

        void transformUnaccept(String transformId,String refuseReason);

        void transformCancel(String transformId,String remark);

        void treatmentTransformAuditingOut(String transformId,String status,String remark);
    }
}
