/*
 * Loads an image from a URL through Glide's blocking get(), saves it as a JPEG under an adCache
 * folder in the public Pictures directory, and reports the bitmap and file path to a
 * DownloadCallback. run() drives the flow and calls saveImageToGallery, which sets the imageFile
 * field; run's finally block then checks that file to choose the callback.
 */
package com.example.cchuangjiang.me.IDAuth;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapDownloader implements Runnable {

    private String url;
    private DownloadCallback callback;
    private Context context;
    private File imageFile;

    public BitmapDownloader(Context context, String url, DownloadCallback callback){
        this.url = url;
        this.callback = callback;
        this.context = context;
    }


    @Override
    public void run() {
        Bitmap bitmap=null;
        try {
            // The timestamp query makes every request URL distinct, so Glide cannot serve an
            // earlier copy cached under the same URL. get() blocks until the load finishes or
            // throws.
            bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url+"?timestamp="+System.currentTimeMillis())
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            if(bitmap != null){
                saveImageToGallery(context,bitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            // Runs whether or not the load threw. Exactly one callback fires: success needs both a
            // decoded bitmap and a file on disk, and anything else reports failure.
            if(bitmap != null && imageFile.exists()){
                callback.onDownLoadSuccess(bitmap,imageFile.getAbsolutePath());
            }else{
                callback.onDownLoadFailed();
            }
        }


    }


    public void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "adCache");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The current time in milliseconds names the file, so repeated downloads never overwrite
        // each other unless two happen in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        imageFile = new File(appDir, fileName);

        FileOutputStream fos=null;
        try {
            fos = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting. The stream is flushed here and closed in
            // the finally block even when compress or flush throws.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            if(fos != null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
