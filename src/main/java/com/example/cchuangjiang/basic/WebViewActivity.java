package com.example.cchuangjiang.basic;

import android.content.Intent;
import android.os.Bundle;

import com.example.cchuangjiang.a3thParty.Advert.AdInfoActivity;
import com.example.cchuangjiang.config.ApiEndpoints;

/**
 * 网页展示（与广告内容页同一界面），userProtocol为true时显示用户协议
 */
public class WebViewActivity extends AdInfoActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("userProtocol", false)) {
            long timeStamp = System.currentTimeMillis();
            intent.putExtra("url", ApiEndpoints.BASE + "/app/yhxy.html?timeStamp=" + timeStamp);
            intent.putExtra("title", "用户协议");
        }
        super.onCreate(bundle);
    }
}
