package com.example.cchuangjiang.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.cchuangjiang.CHTApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    // 上传图片的最大边长
    private static final int MAX_SIZE = 1280;

    /**
     * 按最大边长压缩读取图片
     */
    public static Bitmap decodeBitmapFromPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 保存为 jpg 到缓存目录，返回文件
     */
    public static File saveBitmap(Bitmap bitmap, String fileName) throws IOException {
        if (bitmap == null) {
            return null;
        }
        File file = new File(CHTApplication.getAppContext().getCacheDir(), fileName);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        return file;
    }

    /**
     * 微信分享缩略图
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
