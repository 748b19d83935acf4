/*
 * The logged-in doctor's account figures; only the balance is read.
 */
package com.example.zk.zk.bean;

public class UserBean {

    private double balance;

    public double getBalance() {
        return balance;
    }
}
