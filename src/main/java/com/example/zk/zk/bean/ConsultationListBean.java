/*
 * One page of consultations. The server spells consulationId and consulationStatus without the
 * "t"; consulationStatus is the status text shown.
 */
package com.example.zk.zk.bean;

import java.util.List;

public class ConsultationListBean {

    /**
     * No code here assigns records, so getRecords returns null unless deserialization fills it.
     * Callers should check before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One consultation row. The class has no setters and no constructor, so its fields are filled
     * only by deserialization.
     */
    public static class RecordsBean {

        /**
         * This id and patientAge are int, so they read 0 when the answer leaves them out, not
         * null.
         */
        private int consulationId;
        private String consulationStatus;
        private String patientIllnessName;
        private String patientName;
        private String patientSex;
        private int patientAge;

        public int getConsulationId() {
            return consulationId;
        }

        /**
         * This is display text, so it suits showing a status more than comparing one.
         */
        public String getConsulationStatus() {
            return consulationStatus;
        }

        public String getPatientIllnessName() {
            return patientIllnessName;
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
    }
}
