/*
 * Envelope of every server answer: code "2000" = done, "4002" = token expired (MyObserver2
 * sends the user to login), any other code = refused with message; data is the payload.
 */
package com.example.zk.zk.bean;

public class BaseResult<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
