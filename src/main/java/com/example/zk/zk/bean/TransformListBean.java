/*
 * One page of referrals; status is the status text shown.
 */
package com.example.zk.zk.bean;

import java.util.List;

/**
 * Only the page's records are read; paging figures, if the answer has any, are dropped.
 */
public class TransformListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        /**
         * The int id of this referral within the page.
         */
        private int transformId;
        /**
         * The status is already display text, so no code-to-label mapping is needed.
         */
        private String status;
        private String patientName;
        private String patientSex;
        /**
         * An int, so an answer without an age reads as 0 rather than null.
         */
        private int patientAge;
        private String patientIllnessName;

        public int getTransformId() {
            return transformId;
        }

        public String getStatus() {
            return status;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public String getPatientIllnessName() {
            return patientIllnessName;
        }
    }
}
