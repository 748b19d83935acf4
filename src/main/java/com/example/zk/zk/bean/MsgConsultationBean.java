/*
 * One page of the message thread of a consultation or a referral. sendUserName null marks a
 * system message; timeStamp is epoch ms (or s).
 */
package com.example.zk.zk.bean;

import java.util.List;

public class MsgConsultationBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String sendUserName;
        private String orgName;
        private String content;
        private String createTime;
        private long timeStamp;

        public String getSendUserName() {
            return sendUserName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getTimeStamp() {
            return timeStamp;
        }
    }
}
