/*
 * Mutable holder for settlement data: two integer score totals and a list of per-consultation bill
 * entries held in the nested BillVOsBean. Neither class computes or checks anything; each field is
 * copied in and out through its getter and setter. billVOs stays null until setBillVOs is called,
 * so callers must check it before iterating.
 */
package com.example.zk.zk.bean;

import java.util.List;

public class SettleBean {

    /**
     * hospitalScore : 45089
     * billTotalScore : 80000
     */

    private int hospitalScore;
    /**
     * hospitalScore and billTotalScore are ints, unlike the double fees inside each bill; in the
     * sample above hospitalScore 45089 is below billTotalScore 80000, but no code here keeps that
     * order.
     */
    private int billTotalScore;
    /**
     * getBillVOs returns the same list object that was set, so changes made through either
     * reference are seen by both.
     */
    private List<BillVOsBean> billVOs;

    public int getHospitalScore() {
        return hospitalScore;
    }

    public void setHospitalScore(int hospitalScore) {
        this.hospitalScore = hospitalScore;
    }

    public int getBillTotalScore() {
        return billTotalScore;
    }

    public void setBillTotalScore(int billTotalScore) {
        this.billTotalScore = billTotalScore;
    }

    public List<BillVOsBean> getBillVOs() {
        return billVOs;
    }

    public void setBillVOs(List<BillVOsBean> billVOs) {
        this.billVOs = billVOs;
    }

    /**
     * Static, so entries are created without an enclosing SettleBean.
     */
    public static class BillVOsBean {
        /**
         * actualCount : 46
         * consultationDetailId : 12661
         * consultationCount : 50
         * doctorId : 6138
         * fee : 34500
         * proportion : 0.75
         * invitedDoctorFee : 900
         * invitedHospitalFee : 24000
         * invitedTotalFee : 24900
         */

        private String doctorName;
        private String hospitalName;
        /**
         * In the sample, actualCount 46 and consultationCount 50 are stored separately; neither is
         * derived from the other.
         */
        private int actualCount;
        private int consultationDetailId;
        private int consultationCount;
        private int doctorId;
        private double fee;
        /**
         * proportion is stored as given, for example 0.75, and no method here applies it to fee.
         */
        private double proportion;
        private double invitedDoctorFee;
        private double invitedHospitalFee;
        /**
         * In the sample, invitedTotalFee 24900 equals invitedDoctorFee 900 plus invitedHospitalFee
         * 24000; nothing here computes or enforces that sum, so it holds only when the values are
         * supplied that way.
         */
        private double invitedTotalFee;
        private int invitedUserId;

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public int getActualCount() {
            return actualCount;
        }

        public void setActualCount(int actualCount) {
            this.actualCount = actualCount;
        }

        public int getConsultationCount() {
            return consultationCount;
        }

        public void setConsultationCount(int consultationCount) {
            this.consultationCount = consultationCount;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public double getProportion() {
            return proportion;
        }

        public void setProportion(double proportion) {
            this.proportion = proportion;
        }

        public double getInvitedDoctorFee() {
            return invitedDoctorFee;
        }

        public void setInvitedDoctorFee(double invitedDoctorFee) {
            this.invitedDoctorFee = invitedDoctorFee;
        }

        public double getInvitedHospitalFee() {
            return invitedHospitalFee;
        }

        public void setInvitedHospitalFee(double invitedHospitalFee) {
            this.invitedHospitalFee = invitedHospitalFee;
        }

        public double getInvitedTotalFee() {
            return invitedTotalFee;
        }

        public void setInvitedTotalFee(double invitedTotalFee) {
            this.invitedTotalFee = invitedTotalFee;
        }

        public int getConsultationDetailId() {
            return consultationDetailId;
        }

        public void setConsultationDetailId(int consultationDetailId) {
            this.consultationDetailId = consultationDetailId;
        }

        public int getInvitedUserId() {
            return invitedUserId;
        }

        public void setInvitedUserId(int invitedUserId) {
            this.invitedUserId = invitedUserId;
        }

        /**
         * headImg is declared after the accessors but behaves like every other field.
         */
        private String headImg;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
