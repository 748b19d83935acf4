/*
 * One organisation (hospital) of the organisation list.
 */
package com.example.zk.zk.bean;

public class OrgBean {

    private int id;
    private String orgName;

    public int getId() {
        return id;
    }

    public String getOrgName() {
        return orgName;
    }
}
