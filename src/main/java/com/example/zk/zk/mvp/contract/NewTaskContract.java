/*
 * Defines how the consultation request screen and its presenter talk to each other. The presenter
 * asks for camera access, uploads the chosen files, and then sends either a new request or a
 * re-application. Each step reports back through a callback of View. The upload callback comes
 * before the submit, because its joined names are what the submit's file parameters take.
 */
package com.example.zk.zk.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.example.zk.zk.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Creates a consultation request, or re-applies a refused or cancelled one. Camera permission and
 * file upload are handled before submitting.
 */
public interface NewTaskContract {
    interface View extends BaseView {

        void initCameraPermissions(boolean isHasPermission);

        void initRecyclerView(RecyclerView recyclerView_body, RecyclerView recyclerView_head);

        /**
         * The uploaded files' server names, joined with ",".
         */
        void uploadFileSuccess(String fileUrls);

        void newTaskSuccess();

        void reApplySuccess();
    }

    interface Presenter {

        void initCameraPermissions(Activity activity);

        /**
         * Every value is passed as a string, the age included. invitedUserIds is one string
         * holding the ids of the invited users.
         */
        void newTask(String patientName, String patientAge, String patientSex, String patientIllnessId,
                     String patientillnessDesc, String medicalRecordTime, String medicalRecordFiles,
                     String checkResultFiles, String invitedUserIds, String timeAndPurpose);

        /**
         * Each map describes one file. The stored names come back through View.uploadFileSuccess,
         * already joined with commas, which is the comma-separated form the file parameters of
         * newTask and reApply take.
         */
        void uploadFile(List<Map> files);

        /**
         * Takes the same fields as newTask plus consultationId, which identifies the request being
         * re-applied. Success is reported through reApplySuccess, not newTaskSuccess.
         */
        void reApply(String consultationId, String patientName, String patientAge, String patientSex,
                     String patientIllnessId, String patientillnessDesc, String medicalRecordTime,
                     String medicalRecordFiles, String checkResultFiles, String invitedUserIds,
                     String timeAndPurpose);
    }
}
