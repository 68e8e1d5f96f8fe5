package com.example.cchuangjiang.a3thParty.AliPay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付。
 * 支付宝 SDK 与支付服务无法获得，这里是计费的替身：支付结果一律为未支付（4000 订单支付失败），
 * 只有测试自己调用 setResultStatus 才能改变。
 */
public class AliPayClient {

    // 与 PayOnlineActivity 的 paymentHandler 约定
    public static final int SDK_PAY_FLAG = 4;

    private static AliPayClient instance;

    private String resultStatus = "4000";

    private AliPayClient() {
    }

    public static synchronized AliPayClient getInstance() {
        if (instance == null) {
            instance = new AliPayClient();
        }
        return instance;
    }

    // 测试用：设置支付结果
    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * 发起支付，结果通过 handler 的 SDK_PAY_FLAG 消息返回
     */
    public void startAlipay(final String amountYuan, final String orderNo, final String notifyPage,
                            Activity activity, final Handler handler) {
        final String status = resultStatus;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new HashMap<>();
                result.put("resultStatus", status);
                result.put("result", "");
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
