/*
 * Lists int result codes: SUCCESS is 1 and failure codes run from 1000 to 1004; interface fields
 * are implicitly public static final constants.
 */
package com.example.zk.zk.http;

public interface ErrorType {

    int SUCCESS = 1;
    int UNKNOWN = 1000;
    int PARSE_ERROR = 1001;
    int NETWORK_ERROR = 1002;
    int HTTP_ERROR = 1003;
    int EMPTY_BEAN = 1004;

}
