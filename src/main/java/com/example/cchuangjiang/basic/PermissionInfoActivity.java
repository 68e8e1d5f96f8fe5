package com.example.cchuangjiang.basic;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.binding.PermissionInfoActivityBinding;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.Map;

/**
 * 权限说明：列出船货通申请的权限及用途，isExit为true时返回即退出应用
 */
public class PermissionInfoActivity extends AppBaseFragmentActivity {

    PermissionInfoActivityBinding binding;
    private boolean isExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PermissionInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isExit = getIntent().getBooleanExtra("isExit", false);

        binding.getRoot().setOrientation(LinearLayout.VERTICAL);
        int padding = ViewUtils.dp2px(15.0F);
        TextView titleView = new TextView(this);
        titleView.setText("权限说明");
        titleView.setTextSize(18);
        titleView.setPadding(padding, padding, padding, padding);
        binding.getRoot().addView(titleView);
        for (Map.Entry<String, String> entry : permissionTips.entrySet()) {
            TextView tipView = new TextView(this);
            String name = entry.getKey().substring(entry.getKey().lastIndexOf('.') + 1);
            tipView.setText(name + "\n" + entry.getValue());
            tipView.setPadding(padding, 0, padding, padding);
            binding.getRoot().addView(tipView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isExit) {
            AppActivityManager.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
