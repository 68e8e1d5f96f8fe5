/*
 * Decides whether to prompt the user about location reminders. Depending on the state of the
 * location permission and providers, it starts location upload, sends the user to the system
 * location settings, or requests the permissions. Choosing the negative button stores a "1#<time>"
 * condition in shared preferences, and that condition suppresses the whole flow for the next 24
 * hours. When both permissions are held and isOPen is true, upload starts at once and no dialog
 * appears.
 */
package com.example.cchuangjiang.a3thParty.Manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.cchuangjiang.a3thParty.permission.PermissionManager;
import com.example.cchuangjiang.a3thParty.permission.PermissionCallback;
import com.example.cchuangjiang.a3thParty.permission.PermissionRequest;
import com.example.cchuangjiang.a3thParty.permission.PermissionUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.location.LocationUploader;
import com.example.cchuangjiang.me.setting.SettingActivity;
import com.example.cchuangjiang.utils.DateUtils;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import java.util.Date;

public class GpsManager {

    public static void gpsPermissions (final AppBaseFragmentActivity appActivity){
        // The stored condition is split on "#" and only its second part, a time in
        // DEFAULT_DATE_TIME_FORMAT, is read. A null value or one with fewer than two parts leaves
        // the tip allowed.
        String currentConditions = SharePreferenceUtils.getIntance(appActivity).getTipConditions();
        Boolean isCanShowTip = true;
        if (currentConditions != null){
            String[] currentCon = currentConditions.split("#");
            if (currentCon.length >= 2){
                Date configDate = DateUtils.getDateFromString(currentCon[1],DateUtils.DEFAULT_DATE_TIME_FORMAT);
                long start = configDate.getTime();
                long end = (new Date()).getTime();
                long interv = end - start;
                // The window is 86,400,000 ms. Example: saved yesterday at 09:00, checked today at
                // 08:59, the gap is below the limit, so nothing happens. Checked at 09:01, the gap
                // is over the limit and the flow runs. While suppressed, location upload is not
                // started either.
                if (interv <= (1000 * 60 * 60 * 24)){
                    isCanShowTip = false;
                }
            }
        }
        if (isCanShowTip) {
            // Both fine and coarse location must be held to take this branch.
            if (PermissionUtils.hasSelfPermissions(appActivity, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Boolean isgpsEnable = isOPen(appActivity.app);
                if (isgpsEnable) {
                    LocationUploader.getInstance().startLocationUploadLocation(null);
                }else {
                    // Permissions are held but isOPen is false. The positive button opens the
                    // system location settings, and the negative button records today's
                    // suppression.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(appActivity);
                    builder.title("温馨提示").content("船到哪了，需要开启位置提醒功能吗？").positiveText("需要").negativeText("不需要（今日不再提示）").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            GpsManager.openGPS(appActivity);
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The current time is saved in the same format that the check above
                            // parses, behind a "1" flag that the check does not read.
                            String toDaystr = DateUtils.getDateStrFromFormate(new Date(), DateUtils.DEFAULT_DATE_TIME_FORMAT);
                            SharePreferenceUtils.getIntance(appActivity).saveTipConditions("1#" + toDaystr);
                        }
                    });
                    builder.show();
                }
            } else {

                // Permissions are missing, so the positive button requests them. Granting only
                // logs and does not start upload here. A plain denial shows a message,
                // never-ask-again offers the app settings page, and the rationale case explains
                // why, using the fine-location tip text.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(appActivity);
                builder.title("温馨提示").content("船到哪了，需要开启位置提醒功能吗？").positiveText("需要").negativeText("不需要（今日不再提示）").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        PermissionManager.with(appActivity).addPermission(Manifest.permission.ACCESS_COARSE_LOCATION).addPermission(Manifest.permission.ACCESS_FINE_LOCATION).callback(new PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                Log.d("PermissionManager", "onPermissionGranted");
                            }

                            @Override
                            public void onPermissionDenied() {
                                appActivity.openDialog("申请权限失败，请在设置中手动开启");
                            }

                            @Override
                            public void onNeverAskAgain(FragmentActivity activity, PermissionRequest permissionRequest) {
                                appActivity.showToAppSettingDialog(appActivity, permissionRequest, AppBaseFragmentActivity.permissionTips.get(Manifest.permission.ACCESS_FINE_LOCATION) + "，请去设置页面开启该权限");
                            }

                            @Override
                            public void onShowRationale(FragmentActivity activity, PermissionRequest permissionRequest) {
                                appActivity.showRationaleDialog(appActivity, permissionRequest, AppBaseFragmentActivity.permissionTips.get(Manifest.permission.ACCESS_FINE_LOCATION));
                            }
                        }).request();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String toDaystr = DateUtils.getDateStrFromFormate(new Date(), DateUtils.DEFAULT_DATE_TIME_FORMAT);
                        SharePreferenceUtils.getIntance(appActivity).saveTipConditions("1#" + toDaystr);
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Returns true only when both the GPS and network providers are enabled. For example, GPS on
     * with network off gives false.
     */
    public static final boolean isOPen(final Context context)
    {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSenable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetWorkEnable = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGPSenable && isNetWorkEnable) {
            return true;
        }  else if (!isGPSenable){
            return false;
        }
        return false;
    }

    /**
     * Opens the app's own SettingActivity, not the system location settings.
     */
    public static final void openAppGPS(Context context){
        Intent intent = new Intent();
        intent.setClass(context,SettingActivity.class);
        context.startActivity(intent);


    }
    /**
     * 打开GPS设置界面
     */
    public static final void openGPS(Activity activity)
    {
        // Request code 10 is what the calling activity receives in onActivityResult when the user
        // returns.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent,10);
    }

}
