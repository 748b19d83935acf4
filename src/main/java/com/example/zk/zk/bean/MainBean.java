/*
 * One page of the home message feed. consultationId is 0 for a referral message, which then
 * carries transformId; sendUserName null marks a system message; timeStamp is epoch ms.
 */
package com.example.zk.zk.bean;

import java.util.List;

public class MainBean {

    /**
     * Like the other page beans, records stays null unless deserialization sets it, so a feed page
     * may have no list to iterate.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One feed message. Without setters or a constructor, only deserialization fills it.
     */
    public static class RecordsBean {

        /**
         * A message with consultationId 0 and transformId 15 opens referral 15. A message with
         * consultationId 8 is a consultation, whatever transformId holds.
         */
        private int consultationId;
        private int transformId;
        private String patientName;
        private String patientSex;
        /**
         * When the server omits the age, this int reads as 0, so a missing age cannot be told
         * apart from age 0.
         */
        private int patientAge;
        private String patientIllnessName;
        private String sendUserName;
        private String orgName;
        private String content;
        /**
         * The value must be a long because epoch milliseconds overflow int. For example,
         * 1,700,000,000,000 ms is far above the int maximum of 2,147,483,647.
         */
        private long timeStamp;

        public int getConsultationId() {
            return consultationId;
        }

        public int getTransformId() {
            return transformId;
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

        public String getSendUserName() {
            return sendUserName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getContent() {
            return content;
        }

        public long getTimeStamp() {
            return timeStamp;
        }
    }
}
