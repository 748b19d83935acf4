/*
 * One page of the wallet history: type 1 = income, 2 = withdrawal; cashCount is the amount.
 */
package com.example.zk.zk.bean;

import java.util.List;

public class WithdrawCashBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private int type;
        /**
         * A double, so summing amounts can drift: 0.1 + 0.2 gives 0.30000000000000004. Round
         * before showing totals.
         */
        private double cashCount;
        private String createTime;
        /**
         * The organisation linked to this income or withdrawal row.
         */
        private String orgName;

        public int getType() {
            return type;
        }

        public double getCashCount() {
            return cashCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrgName() {
            return orgName;
        }
    }
}
