package com.example.cchuangjiang.me.IDAuth;

import android.graphics.Bitmap;

// 图片下载回调
public interface DownloadCallback {

    void onDownLoadSuccess(Bitmap bitmap, String path);

    void onDownLoadFailed();
}
