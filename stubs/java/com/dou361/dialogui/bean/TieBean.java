/*
 * Small replacement of the DialogUI library, written for this project: one entry of a sheet.
 */
package com.dou361.dialogui.bean;

public class TieBean {
    private String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
