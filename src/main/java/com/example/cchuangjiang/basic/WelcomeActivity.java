package com.example.cchuangjiang.basic;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.cchuangjiang.a3thParty.Advert.AdInfoActivity;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.Advert.BannerAdBean;
import com.example.cchuangjiang.a3thParty.dialog.UserProtocolDialog;
import com.example.cchuangjiang.binding.WelcomeActivityBinding;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.List;

/**
 * 启动页：首次需同意用户协议，初始化后显示开屏广告，再进入首页
 */
public class WelcomeActivity extends AppBaseFragmentActivity {
    private WelcomeActivityBinding binding;
    private Handler handler = new Handler();
    private int countdown = 3; // 广告倒计时（秒）

    // 等广告数据返回，有开屏广告就显示，没有直接进首页
    private Runnable adRunnable = new Runnable() {
        @Override
        public void run() {
            List<BannerAdBean> ads = AdvertManager.getInstance().screenAds;
            if (ads == null || ads.size() == 0) {
                goHome();
            } else {
                showAd(ads.get(0));
            }
        }
    };

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown <= 0) {
                goHome();
                return;
            }
            binding.countdowntime.setText(countdown + "秒");
            countdown--;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WelcomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.adCountdownLayout.setVisibility(View.GONE);
        // 跳过
        binding.jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });

        if (StringUtils.isNotEmpty(SharePreferenceUtils.getIntance(this).getPermissionConditions())) {
            launch();
        } else {
            // 首次启动，同意用户协议后才初始化
            UserProtocolDialog protocolDialog = new UserProtocolDialog(this, new UserProtocolDialog.CommitListener() {
                @Override
                public void dealCommit(Boolean isCancel) {
                    if (isCancel) {
                        finish();
                    } else {
                        SharePreferenceUtils.getIntance(WelcomeActivity.this).savePermissionConditions("1");
                        launch();
                    }
                }
            });
            protocolDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            protocolDialog.show();
        }
    }

    private void launch() {
        app.initLaunch();
        AdvertManager.getInstance().requestAdvertContent(this);
        AdvertManager.getInstance().requestServicePhone(this);
        AdvertManager.getInstance().requestProCity(this, user.userToken());
        handler.postDelayed(adRunnable, 2000);
    }

    private void showAd(final BannerAdBean ad) {
        Glide.with(this).load(ad.getAT_Image()).into(binding.startlogo);
        binding.adCountdownLayout.setVisibility(View.VISIBLE);
        // 点击广告查看详情，返回时进入首页
        binding.startlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacksAndMessages(null);
                AdvertManager.getInstance().requestOnclickAd(WelcomeActivity.this, ad.getAT_ID(), user.userToken());
                Intent intent = new Intent();
                intent.setClass(WelcomeActivity.this, AdInfoActivity.class);
                intent.putExtra("url", ad.getAT_LinkImage());
                intent.putExtra("title", ad.getAT_Title());
                intent.putExtra("isLaunchAd", true);
                startActivity(intent);
                finish();
            }
        });
        handler.post(countdownRunnable);
    }

    private void goHome() {
        handler.removeCallbacksAndMessages(null);
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
