/*
 * Mutable holder for one doctor search result: id, name, organisation, position, cost, head image
 * and two consultation counts, with plain accessors and no checks.
 */
package com.example.zk.zk.bean;

public class SearchDoctorBean  {

    /**
     * actualConsultationCount : 126
     * id : 10
     */

    private int id;
    /**
     * Unlike DoctorBean, the name field here is doctorName and the position field is positionName,
     * and orgName exists only here, so the two classes do not match by property name.
     */
    private String doctorName;
    private int actualConsultationCount;
    private int consultedCount;
    private String orgName;
    /**
     * Unset fields keep Java defaults, such as 0 for id and 0.0 for cost.
     */
    private double cost;
    private String positionName;
    private String headImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public int getActualConsultationCount() {
        return actualConsultationCount;
    }

    public void setActualConsultationCount(int actualConsultationCount) {
        this.actualConsultationCount = actualConsultationCount;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getConsultedCount() {
        return consultedCount;
    }

    public void setConsultedCount(int consultedCount) {
        this.consultedCount = consultedCount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
