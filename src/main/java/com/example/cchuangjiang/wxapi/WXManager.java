package com.example.cchuangjiang.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录与支付
 */
public class WXManager {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static WXManager instance;

    private IWXAPI api;

    // 微信授权后得到的 unionid，登录时作为 openid 上传
    public String unionId = "";

    public enum WXAuthStep {
        ok, fail
    }

    public interface AuthCallback {
        void authCallBack(WXAuthStep step);
    }

    private WXManager() {
    }

    public static synchronized WXManager getInstance() {
        if (instance == null) {
            instance = new WXManager();
        }
        return instance;
    }

    private IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

    /**
     * 微信是否安装且版本支持支付
     */
    public boolean checkSupportPay(Context context) {
        IWXAPI wxApi = getApi(context);
        return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * 微信授权登录：未安装微信或微信拒绝请求时回调 fail
     */
    public void authReq(Activity activity, AuthCallback callback) {
        IWXAPI wxApi = getApi(activity);
        if (!wxApi.isWXAppInstalled()) {
            callback.authCallBack(WXAuthStep.fail);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "cht_wx_login";
        if (!wxApi.sendReq(req)) {
            callback.authCallBack(WXAuthStep.fail);
        }
    }

    /**
     * 微信支付，handler 收到 what=1 关闭进度框
     */
    public void startWXPay(String amountFen, String orderNo, String notifyPage, Activity activity, Handler handler) {
        IWXAPI wxApi = getApi(activity);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.prepayId = orderNo;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = String.valueOf(System.nanoTime());
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.extData = notifyPage;
        // 没有商户号与签名，微信会拒绝该请求
        boolean sent = wxApi.isWXAppInstalled() && wxApi.sendReq(req);
        handler.sendEmptyMessage(1);
        if (!sent) {
            Toast.makeText(activity, "微信支付失败，请稍后再试", Toast.LENGTH_LONG).show();
        }
    }
}
