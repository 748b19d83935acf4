package com.example.zk.zk.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.example.zk.zk.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Creates a task or a transfer application. Camera permission and file upload are handled before
 * submitting.
 */
public interface NewTaskContract2 {
    interface View extends BaseView {

        void initCameraPermissions(boolean isHasPermission);

        /**
         * The presenter hands both lists to the view so it can set them up.
         */
        void initRecyclerView(RecyclerView recyclerView_body, RecyclerView recyclerView_head);

        void uplloadFileSuccess(String fileUrlss);

        void newTaskSuccess();
    }

    interface Presenter {
        /**
         * The observation stage, observation level and treatment choice are boxed Integers, so
         * they may be null.
         */
        void newTask(String id,String doctorId,String populateApplyIllnessId,String diseaseOverview,Integer observationStage,String observationChoose,Integer observationLevel,String observationReason,Integer treatmentChoose);
        /**
         * Every doctor, hospital and patient field is a separate string. The attachment is passed
         * as an address string, typically the one returned by uploadFile.
         */
        void transformApply(String doctorId,
                String doctorName,
                String hospitalId,
                String hospitalName,
                String patientId,
                String transformReason,
                String receptionDep,
                String doctorMobile,
                String reportAttachment,
                String mobileRec,
                String userNameRec);

        void initCameraPermissions(Activity activity);

        void uploadFile(List<Map> files);
    }
}
