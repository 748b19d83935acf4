/*
 * One row of the doctor search list (not sent by the server): item type 1 = doctor, 2 =
 * organisation, 3 = "organisation - doctor" hit. All values are kept as text.
 */
package com.example.zk.zk.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Each row is built empty with only its type and filled through setters, so any field a caller
 * does not set stays null. getItemType hands that type to the multi-type adapter, which picks the
 * row layout by it.
 */
public class SearchDoctorEntity implements MultiItemEntity {

    private int itemType;
    /**
     * Ids are kept as text here, unlike the int ids of OrgBean, so a value copied from a server
     * bean has to be converted to a String first.
     */
    private String orgId;
    private String orgName;
    private String doctorId;
    private String doctorName;
    private String doctorHeadImg;
    private String positionalName;
    /**
     * The cost is text like the counts, so it is shown exactly as given. Any arithmetic on it
     * needs a parse first.
     */
    private String cost;
    private String consultedCount;
    private String actualConsultationCount;

    /**
     * The row's type is the one value needed at construction; everything else arrives later
     * through the setters.
     */
    public SearchDoctorEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changing the type turns the same row into another kind, for example a type-2 organisation
     * row into a type-3 "organisation - doctor" hit.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorHeadImg() {
        return doctorHeadImg;
    }

    public void setDoctorHeadImg(String doctorHeadImg) {
        this.doctorHeadImg = doctorHeadImg;
    }

    public String getPositionalName() {
        return positionalName;
    }

    public void setPositionalName(String positionalName) {
        this.positionalName = positionalName;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getConsultedCount() {
        return consultedCount;
    }

    public void setConsultedCount(String consultedCount) {
        this.consultedCount = consultedCount;
    }

    public void setActualConsultationCount(String actualConsultationCount) {
        this.actualConsultationCount = actualConsultationCount;
    }
}
