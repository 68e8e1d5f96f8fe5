package com.example.cchuangjiang.a3thParty.AliPay;

import java.util.Map;

/**
 * 支付宝支付结果：resultStatus 为 9000 表示支付成功
 */
public class AliPayResult {

    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus and result null, so both getters then return null.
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
