/*
 * One illness category (parent list) or illness (child list); also built locally.
 */
package com.example.zk.zk.bean;

public class ParentIllnessBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
