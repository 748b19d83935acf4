/*
 * Answer of a file upload: the name the server stored the file under.
 */
package com.example.zk.zk.bean;

public class UploadFileBean {

    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
