/*
 * One illness with the name of its parent category.
 */
package com.example.zk.zk.bean;

public class IllnessListAllBean {

    private int id;
    private String name;
    private String parentName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }
}
