/*
 * One illness of the flat illness list.
 */
package com.example.zk.zk.bean;

public class IllnessAllBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
