package com.example.zk.zk.mvp.contract;

import android.app.Activity;

import com.example.zk.zk.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Edits a patient record and uploads attached files.
 */
public interface ModifyMedicalRecordFilesContract {
    interface View extends BaseView {

        void initCameraPermissions(boolean isHasPermission);

        void Success();

        /**
         * Receives the uploaded file address or addresses as one string.
         */
        void uplloadFileSuccess(String fileUrlss);


    }

    interface Presenter {
        /**
         * data carries the changed patient fields.
         */
        void updatePatient(String id,String data);
        void initCameraPermissions(Activity activity);
        void uploadFile(List<Map> files);
    }
}
