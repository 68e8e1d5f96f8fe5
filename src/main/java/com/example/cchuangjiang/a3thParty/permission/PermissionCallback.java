/*
 * Outcomes a permission request reports: all granted, denied, refused permanently, or needing a
 * rationale. The last two get a PermissionRequest to retry or cancel.
 */
package com.example.cchuangjiang.a3thParty.permission;

import androidx.fragment.app.FragmentActivity;

public interface PermissionCallback {

    /**
     * 申请的所有权限都授予了
     */
    void onPermissionGranted();

    /**
     * 部分权限未被授予
     */
    void onPermissionDenied();

    /**
     * 进入设置界面授予权限
     */
    void onNeverAskAgain(FragmentActivity activity, PermissionRequest action);

    /**
     * 提示用户授予权限
     */
    void onShowRationale(FragmentActivity activity, PermissionRequest action);
}
