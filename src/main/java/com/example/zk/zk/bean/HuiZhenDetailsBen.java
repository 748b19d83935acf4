/*
 * Mutable record of one consultation's details: patient, illness, attached file fields,
 * originator, invited doctor, status, times and cost, each reachable only through a getter and
 * setter pair. Implementing Serializable lets a whole instance be put into an Intent extra or a
 * Bundle and read back on another screen, and every field type here (String, int, double) is
 * itself serializable. No setter checks or converts its input.
 */
package com.example.zk.zk.bean;

import java.io.Serializable;

public class HuiZhenDetailsBen implements Serializable {
    private String invitedDoctorConclusion;
    /**
     * Identifiers mix types: patientId and patientillnessId are Strings, while consultationId,
     * originatorId and invitedDoctorId are ints, so comparing them needs a conversion, for example
     * Integer.toString(consultationId).
     */
    private String patientId;
    private int consultationId;
    private String patientName;
    /**
     * patientAge is an int and reads 0 when never set, which cannot be told apart from an age of
     * 0.
     */
    private int patientAge;
    private String patientSex;
    private String patientIllnessName;
    /**
     * status and invitedDoctorStatus are free strings; nothing here limits them to a fixed set of
     * values.
     */
    private String status;
    private String patientillnessDesc;
    private String patientillnessId;
    /**
     * medicalRecordFiles and checkResultFiles are single Strings; any split into separate files
     * happens outside this class.
     */
    private String medicalRecordFiles;
    private String checkResultFiles;
    private String timeAndPurpose;
    private String originatorHeadImg;
    private String originatorName;
    private int originatorId;
    private String originatorOrgName;
    /**
     * createTime and appointTime are kept as text, so sorting or comparing them needs parsing
     * first.
     */
    private String createTime;
    private String appointTime;
    private String cancelReason;
    private String invitedDoctorName;
    private String invitedDoctorOrgName;
    /**
     * actualConsultationCount is a String here, whereas DoctorBean and SearchDoctorBean hold it as
     * an int, so copying between them needs parsing, for example Integer.parseInt("126") giving
     * 126.
     */
    private String actualConsultationCount;
    /**
     * invitedDoctorCost is a double and reads 0.0 when unset, the same as a real cost of zero.
     */
    private double invitedDoctorCost;
    private String invitedDoctorheadImg;
    private String invitedDoctorStatus;
    private int invitedDoctorId;
    private int type;

    public String getInvitedDoctorConclusion() {
        return invitedDoctorConclusion;
    }

    public void setInvitedDoctorConclusion(String invitedDoctorConclusion) {
        this.invitedDoctorConclusion = invitedDoctorConclusion;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public int getConsultationId() {
        return consultationId;
    }

    public void setConsultationId(int consultationId) {
        this.consultationId = consultationId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientIllnessName() {
        return patientIllnessName;
    }

    public void setPatientIllnessName(String patientIllnessName) {
        this.patientIllnessName = patientIllnessName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The accessor keeps the lowercase i of the field, so the bean property is patientillnessDesc;
     * the same holds for patientillnessId and invitedDoctorheadImg.
     */
    public String getPatientillnessDesc() {
        return patientillnessDesc;
    }

    public void setPatientillnessDesc(String patientillnessDesc) {
        this.patientillnessDesc = patientillnessDesc;
    }

    public String getPatientillnessId() {
        return patientillnessId;
    }

    public void setPatientillnessId(String patientillnessId) {
        this.patientillnessId = patientillnessId;
    }

    public String getMedicalRecordFiles() {
        return medicalRecordFiles;
    }

    public void setMedicalRecordFiles(String medicalRecordFiles) {
        this.medicalRecordFiles = medicalRecordFiles;
    }

    public String getCheckResultFiles() {
        return checkResultFiles;
    }

    public void setCheckResultFiles(String checkResultFiles) {
        this.checkResultFiles = checkResultFiles;
    }

    public String getTimeAndPurpose() {
        return timeAndPurpose;
    }

    public void setTimeAndPurpose(String timeAndPurpose) {
        this.timeAndPurpose = timeAndPurpose;
    }

    public String getOriginatorHeadImg() {
        return originatorHeadImg;
    }

    public void setOriginatorHeadImg(String originatorHeadImg) {
        this.originatorHeadImg = originatorHeadImg;
    }

    public String getOriginatorName() {
        return originatorName;
    }

    public void setOriginatorName(String originatorName) {
        this.originatorName = originatorName;
    }

    public int getOriginatorId() {
        return originatorId;
    }

    public void setOriginatorId(int originatorId) {
        this.originatorId = originatorId;
    }

    public String getOriginatorOrgName() {
        return originatorOrgName;
    }

    public void setOriginatorOrgName(String originatorOrgName) {
        this.originatorOrgName = originatorOrgName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getInvitedDoctorName() {
        return invitedDoctorName;
    }

    public void setInvitedDoctorName(String invitedDoctorName) {
        this.invitedDoctorName = invitedDoctorName;
    }

    public String getInvitedDoctorOrgName() {
        return invitedDoctorOrgName;
    }

    public void setInvitedDoctorOrgName(String invitedDoctorOrgName) {
        this.invitedDoctorOrgName = invitedDoctorOrgName;
    }

    public String getActualConsultationCount() {
        return actualConsultationCount;
    }

    public void setActualConsultationCount(String actualConsultationCount) {
        this.actualConsultationCount = actualConsultationCount;
    }

    public double getInvitedDoctorCost() {
        return invitedDoctorCost;
    }

    public void setInvitedDoctorCost(double invitedDoctorCost) {
        this.invitedDoctorCost = invitedDoctorCost;
    }

    public String getInvitedDoctorheadImg() {
        return invitedDoctorheadImg;
    }

    public void setInvitedDoctorheadImg(String invitedDoctorheadImg) {
        this.invitedDoctorheadImg = invitedDoctorheadImg;
    }

    public String getInvitedDoctorStatus() {
        return invitedDoctorStatus;
    }

    public void setInvitedDoctorStatus(String invitedDoctorStatus) {
        this.invitedDoctorStatus = invitedDoctorStatus;
    }

    public int getInvitedDoctorId() {
        return invitedDoctorId;
    }

    public void setInvitedDoctorId(int invitedDoctorId) {
        this.invitedDoctorId = invitedDoctorId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
