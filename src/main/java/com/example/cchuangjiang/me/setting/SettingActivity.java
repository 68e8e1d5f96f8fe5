package com.example.cchuangjiang.me.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.cchuangjiang.a3thParty.Push.PushManager;
import com.example.cchuangjiang.a3thParty.permission.PermissionUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.SettingActivityBinding;

/**
 * 权限设置：显示各权限开启状态，点击去系统设置修改
 */
public class SettingActivity extends AppBaseFragmentActivity {

    SettingActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headView.setTitle("权限设置");

        View.OnClickListener appSettingListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppSetting();
            }
        };
        binding.cameraSwitch.setOnClickListener(appSettingListener);
        binding.gpsswitch.setOnClickListener(appSettingListener);
        binding.phoneSwitch.setOnClickListener(appSettingListener);
        binding.storeswitch.setOnClickListener(appSettingListener);
        binding.pushSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushManager.showSettingDialog(SettingActivity.this, SettingActivity.this);
            }
        });

        // 清除图片缓存
        binding.cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(SettingActivity.this).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(getApplicationContext()).clearDiskCache();
                    }
                }).start();
                Toast.makeText(SettingActivity.this, "缓存已清除", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从系统设置返回时刷新状态
        binding.cameraSwitch.setChecked(PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA));
        binding.gpsswitch.setChecked(PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION));
        binding.phoneSwitch.setChecked(PermissionUtils.hasSelfPermissions(this, Manifest.permission.CALL_PHONE));
        binding.storeswitch.setChecked(PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE));
        binding.pushSwitch.setChecked(PushManager.isNotificationEnabled(this));
    }

    private void openAppSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
