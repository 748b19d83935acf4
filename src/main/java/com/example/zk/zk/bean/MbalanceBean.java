/*
 * Wallet: balance and the bound bank card (bankAccount null = no card bound). Kept in SP
 * ("bank"), hence Serializable.
 */
package com.example.zk.zk.bean;

import java.io.Serializable;

public class MbalanceBean implements Serializable {

    private double balance;
    private String bankAccount;
    private String bankName;

    public double getBalance() {
        return balance;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }
}
