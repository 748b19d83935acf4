/*
 * Unchecked error of the MVP layer, e.g. a presenter used while no view is attached.
 */
package com.example.zk.zk.http;

public class ReadException extends RuntimeException {

    public ReadException(String message) {
        super(message);
    }
}
