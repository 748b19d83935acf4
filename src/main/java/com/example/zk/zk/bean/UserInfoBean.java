/*
 * Holds one user's profile and settings as a serializable data holder whose setters store values
 * and whose getters return them unchanged. The three boolean flags use accessors named isIsX and
 * setIsX, so JavaBeans introspection reports their property names with the "is" prefix kept. No
 * field is transient, so Java serialization writes every field, password and token included.
 */
package com.example.zk.zk.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String username;
    private String password;
    private String token;
    private String orgname;
    private String position;
    /**
     * Stored as a double, so values follow binary floating-point rounding.
     */
    private double fee;
    private String headImg;
    /**
     * The field and its accessors share this spelling, so a rename must change all three together
     * or bean-based mapping of the property breaks.
     */
    private String celllPhone;
    /**
     * With the getter named isIsAuditTransfer, introspection names this property isAuditTransfer;
     * a plain isAuditTransfer getter would change the property name to auditTransfer.
     */
    private boolean isAuditTransfer;

    public boolean isIsAuditConsultation() {
        return isAuditConsultation;
    }

    public void setIsAuditConsultation(boolean auditConsultation) {
        isAuditConsultation = auditConsultation;
    }

    private boolean  isAuditConsultation;

    public boolean isIsPayByScore() {
        return isPayByScore;
    }

    public void setIsPayByScore(boolean payByScore) {
        isPayByScore = payByScore;
    }

    private boolean isPayByScore;

    public boolean isIsAuditTransfer() {
        return isAuditTransfer;
    }

    public void setIsAuditTransfer(boolean auditTransfer) {
        isAuditTransfer = auditTransfer;
    }

    public String getCelllPhone() {
        return celllPhone;
    }

    public void setCelllPhone(String celllPhone) {
        this.celllPhone = celllPhone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

}
