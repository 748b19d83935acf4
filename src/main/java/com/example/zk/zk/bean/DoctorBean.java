/*
 * Mutable holder for one doctor's listing data: name, position, cost, head image and two
 * consultation counts, exposed through plain getter and setter pairs with no validation.
 */
package com.example.zk.zk.bean;

public class DoctorBean  {

    /**
     * actualConsultationCount : 1
     * id : 6
     */

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Fields that are never set keep Java defaults: null for the strings, 0 for the counts and 0.0
     * for cost, so a 0 cannot be told apart from a missing value.
     */
    private String docotorName;
    private int consultedCount;
    private int actualConsultationCount;
    private String positionalName;
    /**
     * cost is a double, so amounts are subject to binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double cost;
    private String headImg;

    public String getDocotorName() {
        return docotorName;
    }

    public void setDocotorName(String docotorName) {
        this.docotorName = docotorName;
    }

    public int getConsultedCount() {
        return consultedCount;
    }

    public void setConsultedCount(int consultedCount) {
        this.consultedCount = consultedCount;
    }

    public int getActualConsultationCount() {
        return actualConsultationCount;
    }

    public void setActualConsultationCount(int actualConsultationCount) {
        this.actualConsultationCount = actualConsultationCount;
    }

    public String getPositionalName() {
        return positionalName;
    }

    public void setPositionalName(String positionalName) {
        this.positionalName = positionalName;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
