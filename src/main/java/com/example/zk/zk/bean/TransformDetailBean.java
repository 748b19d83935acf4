/*
 * Holds the details of one transform record as a plain serializable data holder, with only private
 * fields and matching getters and setters. Nothing in the class computes, checks or links one
 * field to another, so any consistency between related fields must be kept by the callers that
 * fill it. Every setter stores the value it is given and every getter returns the stored value as
 * is. Unset int fields read as 0 and unset String and List fields read as null.
 */
package com.example.zk.zk.bean;

import java.io.Serializable;
import java.util.List;

public class TransformDetailBean implements Serializable {

    /**
     * Defaults to 0, so a record whose id was never set cannot be told apart from one set to 0.
     */
    private int id;

    private int patientId;
    private int illnessId;
    /**
     * Kept as one raw string; no code here splits or parses it.
     */
    private String eids;
    /**
     * Times are stored as strings with no parsing or format check, and nothing checks that
     * transformBegin comes before transformEnd.
     */
    private String transformBegin;

    public String getTransformBegin() {
        return transformBegin;
    }

    public void setTransformBegin(String transformBegin) {
        this.transformBegin = transformBegin;
    }

    public String getEids() {
        return eids;
    }

    public void setEids(String eids) {
        this.eids = eids;
    }


    public String getTransformEnd() {
        return transformEnd;
    }

    public void setTransformEnd(String transformEnd) {
        this.transformEnd = transformEnd;
    }

    /**
     * Declared after its accessors; in Java field order does not affect the accessors, so this
     * placement has no effect.
     */
    private String transformEnd;

    private int feeType;
    private int fromOrgId;
    private int fromUserId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    //转诊类型
    private int type;
    private int transformOrgId;
    private int transformUserId;
    private String transformDesc;
    private String createTime;
    /**
     * Unlike the int codes such as type, feeType and audite, status is a String, so comparisons
     * need equals and an unset value is null rather than 0.
     */
    private String status;
    /**
     * The raw imgs string and imgsArray are set separately, and no code derives one from the other
     * or keeps them in step.
     */
    private String imgs;

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public int getAudite() {
        return audite;
    }

    public void setAudite(int audite) {
        this.audite = audite;
    }

    private int operationType;
    /**
     * An int rather than a boolean, so more than two values can be held; an unset value reads as
     * 0.
     */
    private int audite;
    private String fromUserName;
    private String fromOrgName;
    private String transformUserName;
    private String transformOrgName;
    private String patientName;
    private String patientCellPhone;
    private String fromUserImg;
    private String transformUserImg;
    private String patientSex;
    /**
     * Birth year and age are stored independently, and no code computes age from patientBirthYear,
     * so a setter call for one leaves the other unchanged.
     */
    private int patientBirthYear;
    private int age;
    private String illNess;
    /**
     * Must hold a serializable List implementation for Java serialization of the bean to succeed.
     */
    private List<String> imgsArray;


    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean.
     */
    public List<String> getImgsArray() {
        return imgsArray;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getImgsArray.
     */
    public void setImgsArray(List<String> imgsArray) {
        this.imgsArray = imgsArray;
    }

    public String getTransformUserImg() {
        return transformUserImg;
    }

    public void setTransformUserImg(String transformUserImg) {
        this.transformUserImg = transformUserImg;
    }

    public String getFromUserImg() {
        return fromUserImg;
    }

    public void setFromUserImg(String fromUserImg) {
        this.fromUserImg = fromUserImg;
    }


    public String getIllNess() {
        return illNess;
    }

    public void setIllNess(String illNess) {
        this.illNess = illNess;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getPatientBirthYear() {
        return patientBirthYear;
    }

    public void setPatientBirthYear(int patientBirthYear) {
        this.patientBirthYear = patientBirthYear;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientCellPhone() {
        return patientCellPhone;
    }

    public void setPatientCellPhone(String patientCellPhone) {
        this.patientCellPhone = patientCellPhone;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromOrgName() {
        return fromOrgName;
    }

    public void setFromOrgName(String fromOrgName) {
        this.fromOrgName = fromOrgName;
    }

    public String getTransformUserName() {
        return transformUserName;
    }

    public void setTransformUserName(String transformUserName) {
        this.transformUserName = transformUserName;
    }

    public String getTransformOrgName() {
        return transformOrgName;
    }

    public void setTransformOrgName(String transformOrgName) {
        this.transformOrgName = transformOrgName;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getIllnessId() {
        return illnessId;
    }

    public void setIllnessId(int illnessId) {
        this.illnessId = illnessId;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public int getFromOrgId() {
        return fromOrgId;
    }

    public void setFromOrgId(int fromOrgId) {
        this.fromOrgId = fromOrgId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getTransformOrgId() {
        return transformOrgId;
    }

    public void setTransformOrgId(int transformOrgId) {
        this.transformOrgId = transformOrgId;
    }

    public int getTransformUserId() {
        return transformUserId;
    }

    public void setTransformUserId(int transformUserId) {
        this.transformUserId = transformUserId;
    }

    public String getTransformDesc() {
        return transformDesc;
    }

    public void setTransformDesc(String transformDesc) {
        this.transformDesc = transformDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
