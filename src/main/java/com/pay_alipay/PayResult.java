/*
 * Wraps the key/value map returned by the payment call into three strings, copied once in the
 * constructor and then only read.
 */
package com.pay_alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的Map）：resultStatus 结果码（"9000" 成功），result 结果数据，memo 说明
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Null input leaves all three fields null, and keys other than the three known ones are
     * ignored. TextUtils.equals makes a null key simply not match.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Fields that are still null print as the text null, for example resultStatus={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
