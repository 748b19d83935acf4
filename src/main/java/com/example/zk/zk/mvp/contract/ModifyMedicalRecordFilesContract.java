/*
 * Edits a patient's medical record files. The view learns whether camera permission is held.
 * uploadFile sends a list of maps and hands back the address string through uploadFileSuccess.
 * updatePatient then saves the record files, and Success reports completion.
 */
package com.example.zk.zk.mvp.contract;

import android.app.Activity;

import com.example.zk.zk.base.BaseView;

import java.util.List;
import java.util.Map;

public interface ModifyMedicalRecordFilesContract {
    interface View extends BaseView {

        void initCameraPermissions(boolean isHasPermission);

        void Success();

        void uploadFileSuccess(String fileUrls);


    }

    interface Presenter {
        /**
         * medicalRecordFiles is the comma-joined list of uploaded file names.
         */
        void updatePatient(String patientId,String medicalRecordFiles);
        void initCameraPermissions(Activity activity);
        void uploadFile(List<Map> files);
    }
}
