// 替身: com.luck.picture.lib.PictureSelector（PictureSelector 2.x），选图交给系统相册/相机
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        appContext = fragment.requireContext().getApplicationContext();
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    // 结果回到调用者自己的 onActivityResult
    void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 把相册返回的图片或相机的照片存成本地文件，没有结果时返回空列表
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) {
            return result;
        }
        try {
            Uri uri = data.getData();
            if (uri != null) {
                if ("file".equals(uri.getScheme())) {
                    result.add(new LocalMedia(uri.getPath()));
                    return result;
                }
                File file = newCacheFile();
                InputStream in = appContext.getContentResolver().openInputStream(uri);
                if (in == null) {
                    return result;
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                    out.close();
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // 相机未指定输出文件时只返回缩略图
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                File file = newCacheFile();
                OutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static File newCacheFile() {
        return new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
    }
}
