/*
 * The answer of the Alipay SDK's PayTask.payV2, a map with "resultStatus" ("9000" = paid) and
 * "result".
 */
package com.example.zk.zk;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
