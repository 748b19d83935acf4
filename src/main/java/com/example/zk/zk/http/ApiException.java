/*
 * A failed request as the observers report it: the cause, a code from ErrorType and the message
 * for the user, which the observers set after construction and getMessage() returns.
 */
package com.example.zk.zk.http;

public class ApiException extends Exception {

    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
