/*
 * Answer of the bank-card BIN check (not wrapped in BaseResult): validated tells whether the
 * card number is valid, bank is the bank's code (see BankInfo).
 */
package com.example.zk.zk.bean;

public class ValidateAndCacheCardInfoBean {

    private boolean validated;
    private String bank;

    public boolean isValidated() {
        return validated;
    }

    public String getBank() {
        return bank;
    }
}
