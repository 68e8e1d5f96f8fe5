/*
 * Runs a runtime permission request from a fragment and reports the outcome to a
 * PermissionCallback. requestPermissions stores the permissions and callback, then asks the
 * system. A denial leads to either a retry action or an app settings action, each handed to the
 * callback. Returning from settings rechecks the stored permissions, because that screen returns
 * no grant results.
 */
package com.example.cchuangjiang.a3thParty.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class PermissionFragment extends Fragment {
    /**
     * Used both for the permission request and for the settings activity, so each result handler
     * matches it with one check.
     */
    private static final int REQUEST_CODE = 500;

    private PermissionCallback callback;

    private String[] permissions;

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI makes the details screen open on this app rather than on a generic
        // settings page.
        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CODE);
    }

    public static PermissionFragment newInstance() {
        return new PermissionFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && callback != null) {
            // A denial here offers settings again, so the user can loop until granted or
            // cancelled.
            if (PermissionUtils.hasSelfPermissions(getActivity(), permissions)) {
                callback.onPermissionGranted();
            } else {
                callback.onNeverAskAgain(getActivity(), new SettingsAction());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE && callback != null) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                callback.onPermissionGranted();
            } else {
                if (PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
                    // 可以提示用户去授予权限
                    callback.onShowRationale(getActivity(), new RetryAction());
                } else {
                    // 点击拒绝的时候
                    callback.onNeverAskAgain(getActivity(), new SettingsAction());
                }
            }
        }
    }

    public void requestPermissions(@NonNull String[] permissions, @NonNull PermissionCallback callback) {
        // Kept for RetryAction and for the recheck after returning from settings.
        this.permissions = permissions;
        this.callback = callback;
        requestPermissions(permissions, REQUEST_CODE);
    }

    private class RetryAction implements PermissionRequest {
        @Override
        public void process() {
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            // Cancelling either action ends the flow by reporting denial through the same
            // callback.
            callback.onPermissionDenied();
        }
    }

    private class SettingsAction implements PermissionRequest {
        @Override
        public void process() {
            openAppSettings();
        }

        @Override
        public void cancel() {
            callback.onPermissionDenied();
        }
    }
}
