/*
 * Shows the app's version line and a set of entries that each open an information screen. onCreate
 * reads versionName and versionCode through the two getters and joins them into the version label.
 * Tapping that label opens SupRootActivity. One shared click listener routes the five entry views
 * by id, opening either WebViewActivity with a URL or flag, or PermissionInfoActivity.
 */
package com.example.cchuangjiang.me.meInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.basic.PermissionInfoActivity;
import com.example.cchuangjiang.basic.WebViewActivity;
import com.example.cchuangjiang.binding.AboutUsBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.config.debug.SupRootActivity;

public class AboutUsActivity extends AppBaseFragmentActivity {
    AboutUsBinding binding;

    /**
     * Returns the package's versionName, or "-" when the package lookup throws
     * NameNotFoundException.
     */
    @SuppressLint("WrongConstant")
    public String getAppVersion() {
        String version = "-";
        try {
            PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;

        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Same lookup as getAppVersion, but returns versionCode as text, also falling back to "-".
     */
    @SuppressLint("WrongConstant")
    public String getBuildVersion() {
        String version = "-";
        try {
            PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = info.versionCode + "";

        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutUsBinding.inflate((getLayoutInflater()));
        setContentView(binding.getRoot());

        String appVersion = getAppVersion();
        String buildVersion = getBuildVersion();
        // For example, versionName 2.1.0 and versionCode 45 give "2.1.0(60)-building(45)".
        appVersion = appVersion + "(60)" + "-building(" + buildVersion + ")";
        binding.version.setText(appVersion);
        binding.version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupRootActivity.start(AboutUsActivity.this);
            }
        });
        binding.about1.setOnClickListener(itemClickListener);
        binding.about11.setOnClickListener(itemClickListener);
        binding.about2.setOnClickListener(itemClickListener);
        binding.about3.setOnClickListener(itemClickListener);
        binding.about4.setOnClickListener(itemClickListener);
    }

    /**
     * onPause and onResume only call through to the base class.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shared by the five entry views. Each case builds its own Intent and returns, and an
     * unmatched id does nothing.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch(v.getId()) {
                case R.id.about1: {
                    intent = new Intent();
                    intent.setClass(AboutUsActivity.this, WebViewActivity.class);
                    // Passes only the userProtocol flag, with no url or title extra, unlike the
                    // other web entries.
                    intent.putExtra("userProtocol", true);
                    AboutUsActivity.this.startActivity(intent);
                    return;
                }
                case R.id.about11: {
                    intent = new Intent();
                    intent.setClass(AboutUsActivity.this, WebViewActivity.class);
                    intent.putExtra("url", ApiEndpoints.BASE + "/app/yszc.html");
                    intent.putExtra("title", "隐私政策");
                    AboutUsActivity.this.startActivity(intent);
                    return;
                }
                case R.id.about2: {
                    intent = new Intent();
                    // Opens the permission information screen with isExit set to false.
                    intent.putExtra("isExit", false);
                    intent.setClass(AboutUsActivity.this, PermissionInfoActivity.class);
                    AboutUsActivity.this.startActivity(intent);
                    return;
                }
                case R.id.about3: {
                    // The current time in milliseconds is appended as timeStamp, so each open
                    // requests a different URL.
                    long timeStamp = System.currentTimeMillis();
                    intent = new Intent();
                    intent.setClass(AboutUsActivity.this, WebViewActivity.class);
                    intent.putExtra("url", ApiEndpoints.BASE + "/app/anqian.html?timeStamp="+timeStamp);
                    intent.putExtra("title", "安全承诺书");
                    AboutUsActivity.this.startActivity(intent);
                    return;
                }
                case R.id.about4: {
                    long timeStamp = System.currentTimeMillis();
                    intent = new Intent();
                    // The query is built from the current user's name and token, with the token
                    // sent under two parameter names, plus the current time.
                    intent.putExtra("url", ApiEndpoints.BASE + "/app/hysm.html?Uname=" + user.toString("name") + "&mima=" + user.userToken() + "&banben=60&token=" + user.userToken() + "&timeStamp="+timeStamp);
                    intent.putExtra("title", "会员权益");
                    intent.setClass(AboutUsActivity.this, WebViewActivity.class);
                    // This case has no return and continues into default, which returns.
                    AboutUsActivity.this.startActivity(intent);
                }
                default:
                    return;
            }
        }
    };
}
