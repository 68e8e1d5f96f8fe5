/*
 * Fluent entry point for runtime permissions: with(activity) returns a Builder that collects
 * permission names and a callback. request() builds a manager, which calls onPermissionGranted at
 * once if everything is already held. Otherwise it forwards to a PermissionFragment found by tag
 * or newly attached to the activity. init() builds a manager without requesting, which is how
 * hasPermissions can be reached.
 */
package com.example.cchuangjiang.a3thParty.permission;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private static final String FRAGMENT_TAG = "PermissionManager";

    private FragmentActivity activity;
    private PermissionFragment fragment;
    private String[] permissions;
    private PermissionCallback callback;

    private PermissionFragment findFragment(FragmentActivity activity) {
        // 查找指定Tag标记的fragment
        return (PermissionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG);
    }

    private PermissionFragment getOrAddFragment(FragmentActivity activity) {
        // 获取当前activity的fragment对象
        PermissionFragment permissionsFragment = findFragment(activity);
        // 当前fragment不存在，则创建并添加到当前activity
        if (permissionsFragment == null) {
            permissionsFragment = PermissionFragment.newInstance();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .add(permissionsFragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss();
            // Runs the add immediately so the fragment is attached before requestPermissions is
            // called on it.
            fragmentManager.executePendingTransactions();
        }
        return permissionsFragment;
    }

    public static Builder with(FragmentActivity activity) {
        return new Builder(activity);
    }

    public boolean hasPermissions() {
        return PermissionUtils.hasSelfPermissions(activity, permissions);
    }

    private void checkAndRequest() {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            callback.onPermissionGranted();
        } else {
            fragment.requestPermissions(permissions, callback);
        }
    }

    // 采用建造者模式
    private PermissionManager(Builder builder) {
        this.activity = builder.activity;
        // Copies the builder's list into an array, so later addPermission calls do not affect this
        // manager.
        this.permissions = builder.permissions.toArray(new String[0]);
        this.callback = builder.callback;
        // Looking up by tag first means repeated requests in one activity share one fragment, and
        // each request replaces its stored permissions and callback.
        this.fragment = getOrAddFragment(activity);
    }

    public static class Builder {
        private FragmentActivity activity;
        private List<String> permissions = new ArrayList<>();
        private PermissionCallback callback;

        public Builder addPermission(String permission) {
            this.permissions.add(permission);
            return this;
        }

        public Builder callback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionManager init() {
            return new PermissionManager(this);
        }

        private Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public void request() {
            // 如果集合size为0，表示不许要进行权限申请
            if (permissions == null || permissions.size() == 0) {
                return;
            }
            // 真正进行权限申请，Builder中将所有的数据信息都填充完毕了。
            new PermissionManager(this).checkAndRequest();
        }
    }
}
