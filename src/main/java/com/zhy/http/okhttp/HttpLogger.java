/*
 * Sends each OkHttp logging-interceptor line to logcat and, when sdLogEnabled is set, appends it
 * with a timestamp to a log file in a crashCht folder on external storage. The storage path is
 * read once at class load, and each write opens, appends to and closes the file.
 */
package com.zhy.http.okhttp;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

	private final static String storageRoot = Environment.getExternalStorageDirectory().toString();
	private final static String LOG_FILE_NAME = "httpLogInfo.log";
	private static boolean sdLogEnabled = false; 		//默认不将http写入到存卡

	public static String getCurrentDateTime() {
		// A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe,
		// across request threads.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
		String timeStr = formatter.format(curDate);
		return timeStr;
	}

	public static void savaInfoToSD(String info) {
		if(!sdLogEnabled) {
			return;
		}
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String crashDir = storageRoot + File.separator + "crashCht" + File.separator;
			File dir = new File(crashDir);
			if (!dir.exists()) {
				dir.mkdir();
			}
			BufferedWriter bw = null;
			try {
				String fileName = dir.toString() + File.separator + LOG_FILE_NAME;
				// The true flag opens in append mode, so earlier lines are kept.
				bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName, true)));
				bw.write(getCurrentDateTime() + " HTTPLOG：" + info + "\n");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (bw != null) {
					try {
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

    @Override
    public void log(String message) {
        Log.d("OkHttp", message);
        savaInfoToSD(message);
    }
}
