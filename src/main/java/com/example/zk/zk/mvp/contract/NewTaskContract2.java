package com.example.zk.zk.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.example.zk.zk.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Creates a transfer (newTask) or re-applies a refused one (transformApply). Camera permission and
 * file upload are handled before submitting.
 */
public interface NewTaskContract2 {
    interface View extends BaseView {

        void initCameraPermissions(boolean isHasPermission);

        void initRecyclerView(RecyclerView recyclerView_body, RecyclerView recyclerView_head);

        void uploadFileSuccess(String fileUrls);

        void newTaskSuccess();
    }

    interface Presenter {
        /**
         * age, illnessId and doctorId are boxed Integers.
         */
        void newTask(String imgs,String patientName,String eid,String sex,Integer age,String cellPhone,Integer illnessId,String transformDesc,Integer doctorId);
        /**
         * imgs is the address string returned by uploadFile.
         */
        void transformApply(String transformId,
                String patientName,
                String eid,
                String sex,
                String birthYear,
                String age,
                String cellPhone,
                String illnessId,
                String transformDesc,
                String doctorId,
                String imgs);

        void initCameraPermissions(Activity activity);

        void uploadFile(List<Map> files);
    }
}
