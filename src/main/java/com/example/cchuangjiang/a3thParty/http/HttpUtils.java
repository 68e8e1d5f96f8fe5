/*
 * Sends the app's HTTP requests and routes each reply through shared handling before the caller's
 * HttpCallback sees it. Each public request method first checks that some network is connected,
 * may show a modal dialog, then sends an asynchronous request. Success and failure paths close the
 * dialog, and responses go through handleAuthError, which can swallow the reply and show a forced
 * logout prompt. The static dialog fields and the single timeoutHandler are shared by every
 * request, so overlapping requests act on the same dialog references and the same pending timeout
 * message. Every request method casts its Context to Activity, so callers must pass an Activity.
 */
package com.example.cchuangjiang.a3thParty.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.BitmapUtils;
import com.zhy.http.okhttp.HttpLogger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.callback.StringGBKCallback;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    // 超时时间
    private static Integer timeoutSeconds = 60;

    /**
     * Horizontal upload progress dialog for the two multipart upload methods. Each upload that
     * asks for a dialog replaces this reference, and the progress listeners and response callbacks
     * always read the latest one.
     */
    private static ProgressDialog progressDialog;
    /**
     * Loading dialog for the form-style GET and POST methods. It is reassigned on each request
     * that shows a dialog, so an earlier request's callback dismisses whichever dialog is current
     * when it finishes.
     */
    private static LoadingDialog loadingDialog;

    /**
     * Session-expired prompt shared across all requests, so that concurrent auth failures from the
     * same screen produce one dialog instead of a stack of them.
     */
    private static Dialog alertDialog = null;

    /**
     * Fallback dismissal for dialogs whose request never reports back: requests post a delayed
     * message and their callbacks remove it. Because removeMessages drops every pending message
     * with that code, one finishing request also cancels the timeout scheduled by any other
     * request still in flight.
     */
    private static Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Closes the upload progress dialog if this code arrives.
                case 10000:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        HttpLogger.savaInfoToSD("http show dialog timeout（10000）");
                    }
                    break;
                // Fires 30 seconds after a loading dialog was shown if no callback has removed the
                // message first, for example when the request hangs.
                case 10086:
                    if (loadingDialog != null) {
                        loadingDialog.setDissmiss();
                        HttpLogger.savaInfoToSD("http POSTContext show dialog timeout（10086）");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Cancels every OkHttpUtils request tagged with this object. GETContext, POSTContext and
     * POSTContextGBK tag with the context, so passing the screen's context cancels its pending
     * calls.
     */
    public static void cancleRequest(Context mContext) {
        OkHttpUtils.getInstance().cancelTag(mContext);
    }

    /**
     * Current epoch time in milliseconds as a decimal string, used as the request timestamp and
     * never padded or formatted.
     */
    public static String getTimeStame() {
        long currentTime = System.currentTimeMillis();
        return String.valueOf(currentTime);
    }

    /**
     * Reports true as soon as any network interface is in the CONNECTED state. A missing
     * ConnectivityManager, a null array or an empty array all give false, which makes the request
     * methods stop with a toast.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            // Stops at the first connected entry, so only the interfaces up to that one are
            // printed.
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    // Debug output goes to standard output on each call, listing the state and
                    // type name of every interface checked.
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * GET请求
     */
    public static void GETContext(final Context context, Map<String, String> params, final String relativeUrl, final boolean isShowDialog, final HttpCallback callBack) {
        // The cast needs an Activity; any other Context throws ClassCastException before a request
        // is made.
        if (!isNetworkAvailable((Activity) context)) {
            Toast.makeText(context, "请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        // The 30 second timeout is scheduled before the dialog is created, so the message can
        // close it even if the request never completes.
        if (isShowDialog) {
            timeoutHandler.sendEmptyMessageDelayed(10086, 30000L);
            loadingDialog = new LoadingDialog(context, isShowDialog);
            loadingDialog.showDialog();
            HttpLogger.savaInfoToSD("http POSTContext show dialog");
        }
        // 加入时间戳
        if (params.get("timestamp") == null) {
            // Adds the timestamp only when the caller has not supplied one, which writes into the
            // caller's map; params must therefore be non-null and mutable.
            params.put("timestamp", getTimeStame());
        }
        // Tagging with the context lets cancleRequest(context) abort this call.
        OkHttpUtils.get().tag(context).url(relativeUrl).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call arg0, Exception exception, int arg2) {
                // Removing the pending timeout first stops it from dismissing a later dialog after
                // this one is closed.
                if (loadingDialog != null) {
                    timeoutHandler.removeMessages(10086);
                    loadingDialog.setDissmiss();
                    HttpLogger.savaInfoToSD("http POSTContext dialog dismiss");
                }
                // Failure shows a slow-network toast and prints the stack trace, then still
                // reports the error to the caller.
                onRequestFailure(context, arg0, exception, arg2);
                callBack.onError(arg0, exception, arg2);
            }

            @Override
            public void onResponse(String result, int id) {
                if (loadingDialog != null) {
                    timeoutHandler.removeMessages(10086);
                    loadingDialog.setDissmiss();
                    HttpLogger.savaInfoToSD("http POSTContext dialog dismiss");
                }
                // An auth error is handled here with a logout prompt, and the caller never
                // receives that response.
                if (!handleAuthError(context, result)) {
                    callBack.onResponse(result,id);
                }
            }
        });
    }
    
    /**
     * Same as POST with the context doubling as the cancel tag.
     */
    public static void POSTContext(final Context context, Map<String, String> params, final String relativeUrl, final boolean isShowDialog, final HttpCallback callBack) {
        POST(context, context, params, relativeUrl, isShowDialog, callBack);
    }

    /**
     * The tag is separate from the context so the caller can choose what cancleRequest later
     * matches, such as a fragment instead of its Activity. Params are sent as a form body with a
     * timestamp added if absent.
     */
    public static void POST(Object tag, final Context context, Map<String, String> params, final String relativeUrl, final boolean isShowDialog, final HttpCallback callBack) {
        if (!isNetworkAvailable((Activity) context)) {
            Toast.makeText(context, "请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isShowDialog) {
            timeoutHandler.sendEmptyMessageDelayed(10086, 30000L);
            loadingDialog = new LoadingDialog(context, isShowDialog);
            loadingDialog.showDialog();
            HttpLogger.savaInfoToSD("http POSTContext show dialog");
        }
        // 加入时间戳
        if (params.get("timestamp") == null) {
            params.put("timestamp", getTimeStame());
        }
        // Sent with the caller's tag rather than the context, so cancleRequest(context) only
        // cancels this call when the same object was passed as the tag.
        OkHttpUtils.post().tag(tag).url(relativeUrl).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call arg0, Exception exception, int arg2) {
                if (loadingDialog != null) {
                    timeoutHandler.removeMessages(10086);
                    loadingDialog.setDissmiss();
                    HttpLogger.savaInfoToSD("http POSTContext dialog dismiss");
                }
                onRequestFailure(context, arg0, exception, arg2);
                callBack.onError(arg0, exception, arg2);
            }

            @Override
            public void onResponse(String result, int id) {
                if (loadingDialog != null) {
                    timeoutHandler.removeMessages(10086);
                    loadingDialog.setDissmiss();
                    HttpLogger.savaInfoToSD("http POSTContext dialog dismiss");
                }
                // Only these four detail endpoints return an encrypted body; the match ignores
                // case and must be on the full URL string passed in.
                if (relativeUrl.equalsIgnoreCase(ApiEndpoints.findGoodsDetailsUrl)
                        || relativeUrl.equalsIgnoreCase(ApiEndpoints.shipSourceDetailUrl)
                        || relativeUrl.equalsIgnoreCase(ApiEndpoints.boatTradeDetailsUrl)
                        || relativeUrl.equalsIgnoreCase(ApiEndpoints.boatDetailUrl)) {
                    try {
                        // The decrypted text replaces the raw body only if it is non-null and
                        // longer than one character; otherwise the raw body is passed on
                        // unchanged.
                        String decryptedKey = AesUtil.getInstance().decrypt(result);
                        if (decryptedKey != null && decryptedKey.length() > 1) {
                            result = decryptedKey;
                        }

                        Log.d("HttpUtils", result);

                    }catch (Exception ex){
                        // When decryption throws, the raw body is logged and passed on, so the
                        // caller may receive ciphertext.
                        HttpLogger.savaInfoToSD("AESOperator.getInstance().decrypt fail " + result);
                    }
                }

                // The auth check runs on the decrypted text, so login errors inside encrypted
                // replies are still detected.
                if (!handleAuthError(context, result)) {
                    callBack.onResponse(result,id);
                }
            }
        });
    }

    /**
     * post方式请求，响应按GBK解码
     */
    public static void POSTContextGBK(final Context context, Map<String, String> params, final String relativeUrl, final boolean isShowDialog, final HttpCallback callBack) {
        // Same flow as POSTContext, but the response callback decodes the body as GBK, and no
        // endpoint decryption step is applied.
        if (!isNetworkAvailable((Activity) context)) {
            Toast.makeText(context, "请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isShowDialog) {
            timeoutHandler.sendEmptyMessageDelayed(10086, 30000L);
            loadingDialog = new LoadingDialog(context, isShowDialog);
            loadingDialog.showDialog();
            HttpLogger.savaInfoToSD("http POSTContextGBK show dialog");
        }
        // 加入时间戳
if (params.get("timestamp") == null) {
            params.put("timestamp", getTimeStame());
        }
        // StringGBKCallback differs from StringCallback only in the charset used to turn the body
        // into a string.
        OkHttpUtils.post().tag(context).url(relativeUrl).params(params).build().execute(new StringGBKCallback() {

            @Override
            public void onError(Call arg0, Exception exception, int arg2) {
                if (loadingDialog != null) {
                    timeoutHandler.removeMessages(10086);
                    loadingDialog.setDissmiss();
                    HttpLogger.savaInfoToSD("http POSTContextGBK dialog dismiss");
                }
                onRequestFailure(context, arg0, exception, arg2);
                callBack.onError(arg0, exception, arg2);
            }

            @Override
            public void onResponse(String result, int id) {
                if (loadingDialog != null) {
                    timeoutHandler.removeMessages(10086);
                    loadingDialog.setDissmiss();
                    HttpLogger.savaInfoToSD("http POSTContextGBK dialog dismiss");
                }
                if (!handleAuthError(context, result)) {
                    callBack.onResponse(result,id);
                }
            }
        });
    }
    
    /**
     * Unlike POST, no timestamp is added, so params are sent exactly as given and may be left
     * unchanged by this call.
     */
    public static void POSTForm(Object tag, final Context context, Map<String, String> params, final String relativeUrl, final boolean isShowDialog, final HttpCallback callBack) {
        if (!isNetworkAvailable((Activity) context)) {
            Toast.makeText(context, "请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isShowDialog) {
            timeoutHandler.sendEmptyMessageDelayed(10086, 30000L);
            loadingDialog = new LoadingDialog(context, isShowDialog);
            loadingDialog.showDialog();
            HttpLogger.savaInfoToSD("http POSTContext show dialog");
        }
        // The caller-chosen tag is used for cancellation, as in POST.
        OkHttpUtils.post().tag(tag).url(relativeUrl).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call arg0, Exception exception, int arg2) {
                if (loadingDialog != null) {
                    timeoutHandler.removeMessages(10086);
                    loadingDialog.setDissmiss();
                    HttpLogger.savaInfoToSD("http POSTContext dialog dismiss");
                }
                onRequestFailure(context, arg0, exception, arg2);
                callBack.onError(arg0, exception, arg2);
            }

            @Override
            public void onResponse(String result, int id) {
                if (loadingDialog != null) {
                    timeoutHandler.removeMessages(10086);
                    loadingDialog.setDissmiss();
                    HttpLogger.savaInfoToSD("http POSTContext dialog dismiss");
                }
                // Applies the same decryption rule to the same four endpoints as POST.
                if (relativeUrl.equalsIgnoreCase(ApiEndpoints.findGoodsDetailsUrl)
                        || relativeUrl.equalsIgnoreCase(ApiEndpoints.shipSourceDetailUrl)
                        || relativeUrl.equalsIgnoreCase(ApiEndpoints.boatTradeDetailsUrl)
                        || relativeUrl.equalsIgnoreCase(ApiEndpoints.boatDetailUrl)) {
                    try {
                        String decryptedKey = AesUtil.getInstance().decrypt(result);
                        if (decryptedKey != null && decryptedKey.length() > 1) {
                            result = decryptedKey;
                        }

                        Log.d("HttpUtils", result);

                    }catch (Exception ex){
                        HttpLogger.savaInfoToSD("AESOperator.getInstance().decrypt fail " + result);
                    }
                }
                if (!handleAuthError(context, result)) {
                    callBack.onResponse(result,id);
                }
            }
        });
    }

    /**
     * Uploads form fields plus images in one multipart POST, bypassing OkHttpUtils with its own
     * OkHttpClient built for this call. fileParams maps a form part name to a set of files; every
     * file in that set is sent under the same part name. Any missing or null file aborts the whole
     * upload with a toast before anything is sent or a dialog is shown.
     */
    public static void PostMutliFormContext(final Context context, Map<String, String> params, Map<String, Map<String, File>> fileParams, String relativeUrl, boolean isShowDialog, final HttpCallback callBack) {
        if (!isNetworkAvailable((Activity) context)) {
            Toast.makeText(context, "请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // A fresh client per upload keeps these longer timeouts apart from the shared
            // OkHttpUtils client.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
            builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
            // Writes get three times the base timeout, 60 * 3 = 180 seconds, since the upload body
            // is the slow part.
            builder.writeTimeout(timeoutSeconds * 3, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            final OkHttpClient client = builder.build();
            Request.Builder requestBuilder = new Request.Builder();

            requestBuilder.url(relativeUrl);

            // Text fields are added first, so they precede the file parts in the body.
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    requestBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            if (fileParams != null) {
                for (Map.Entry<String, Map<String, File>> entry : fileParams.entrySet()) {
                    String partName = entry.getKey();
                    Map<String, File> files = entry.getValue();
                    // An empty inner map adds no parts for that name; a null inner map would throw
                    // on keySet.
                    if (files.keySet().size() > 0) {
                        for (Map.Entry<String, File> fileEntry : files.entrySet()) {
                            String fileKey = fileEntry.getKey();
                            File uploadFile = fileEntry.getValue();
                            // Checked per file, so one bad entry discards any parts already built
                            // for this call.
                            if (uploadFile == null || !uploadFile.exists()) {
                                Toast.makeText(context, "文件不存在，请重新选择", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // 重新编码为jpg后再上传
                            File reduceFile = BitmapUtils.saveBitmap(BitmapUtils.decodeBitmapFromPath(uploadFile.getAbsolutePath()),
                                    System.currentTimeMillis() + ".jpg");
                            // Falls back to the original file when re-encoding returns null or a
                            // file that does not exist, so the upload still goes ahead with the
                            // unconverted image.
                            if (reduceFile != null && reduceFile.exists()) {
                                uploadFile = reduceFile;
                            }
                            if (uploadFile != null) {
                                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), uploadFile);
                                requestBodyBuilder.addFormDataPart(partName, uploadFile.getName(), fileBody);
                            }
                        }
                    }
                }
            }

            // The dialog is shown only after all files are validated and re-encoded, so an aborted
            // upload leaves no dialog open.
            if (isShowDialog) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMax(100);
                progressDialog.setTitle("温馨提示");
                progressDialog.setMessage("图片上传进度");
                progressDialog.setIcon(android.R.drawable.ic_dialog_alert);
                progressDialog.show();
            }

            // Wraps the body so the listener is told how many bytes have been written.
            RequestBody requestBody = ProgressHelper.withProgress(requestBodyBuilder.build(), new ProgressUIListener() {
                @Override
                public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                    if (progressDialog != null) {
                        // Progress as an integer percent: 512 of 2048 bytes gives 512 * 100 / 2048
                        // = 25.
                        progressDialog.setProgress((int) (numBytes * 100 / totalBytes));
                    }
                }
            });
            requestBuilder.post(requestBody);

            Call call = client.newCall(requestBuilder.build());
            // enqueue runs the call off the caller's thread and OkHttp invokes these callbacks on
            // a background thread, so caller work is moved to the UI thread.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    // No timeout message is posted for this dialog, so this removal only touches
                    // loading-dialog timeouts from other requests.
                    if (progressDialog != null) {
                        timeoutHandler.removeMessages(10086);
                        progressDialog.dismiss();
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The toast and the caller's onError both run on the UI thread because
                            // Toast and most callers need it.
                            onRequestFailure(context, call, e, 0);
                            callBack.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (progressDialog != null) {
                        timeoutHandler.removeMessages(10086);
                        progressDialog.dismiss();
                    }
                    // The body is read fully on the background thread before switching threads,
                    // since reading it can block; the reply is passed on with id 0.
                    final String result = response.body().string();
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Auth errors in the upload reply also trigger the logout prompt and
                            // suppress the callback.
                            if (!handleAuthError(context, result)) {
                                callBack.onResponse(result,0);
                            }
                        }
                    });
                }
            });
        } catch (IOException e) {
            // An IOException while building the upload only prints a stack trace; the caller's
            // callback is not invoked.
            e.printStackTrace();
        }
    }

    /**
     * Uploads one image under the form field fname, followed by the text params, in a multipart
     * POST on its own client. Unlike PostMutliFormContext, a failed upload reports only to the
     * caller and shows no slow-network toast.
     */
    public static void uploadImageContext(final Context context, Map<String, String> params, String fname, final File file, final String relativeUrl, boolean isShowDialog, final HttpCallback callBack) {
        if (!isNetworkAvailable((Activity) context)) {
            Toast.makeText(context, "请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        File uploadFile = file;

        // A null or missing file stops here with a toast, before any decoding or dialog.
        if (uploadFile == null || !uploadFile.exists()) {
            Toast.makeText(context, "文件不存在，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }

        // The image is decoded and re-encoded as a new .jpg named by the current millisecond time,
        // e.g. "1234567890123.jpg".
        Bitmap reduceSizedBitmap = BitmapUtils.decodeBitmapFromPath(uploadFile.getAbsolutePath());
        String fileName = System.currentTimeMillis() + ".jpg";

        try {
            File reduceFile = BitmapUtils.saveBitmap(reduceSizedBitmap, fileName);
            // Keeps the original file when the re-encoded copy is missing.
            if (reduceFile != null && reduceFile.exists()) {
                uploadFile = reduceFile;
            }

            if (isShowDialog) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMax(100);
                progressDialog.setTitle("温馨提示");
                progressDialog.setMessage("图片上传进度");
                progressDialog.setIcon(android.R.drawable.ic_dialog_alert);
                progressDialog.show();
            }

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
            builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
            // Writes allow twice the base timeout, 60 * 2 = 120 seconds.
            builder.writeTimeout(timeoutSeconds * 2, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            final OkHttpClient client = builder.build();
            Request.Builder requestBuilder = new Request.Builder();

            requestBuilder.url(relativeUrl);

            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The file part is added before the text fields, the reverse of PostMutliFormContext.
            if (uploadFile != null) {
                RequestBody noncommodityimgBody = RequestBody.create(MediaType.parse("image/*"), uploadFile);
                requestBodyBuilder.addFormDataPart(fname, uploadFile.getName(), noncommodityimgBody);
            }
            // Null params are allowed here and send the image alone.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    requestBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            RequestBody requestBody = ProgressHelper.withProgress(requestBodyBuilder.build(), new ProgressUIListener() {
                @Override
                public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                    if (progressDialog != null) {
                        progressDialog.setProgress((int) (numBytes * 100 / totalBytes));
                    }
                }
            });
            requestBuilder.post(requestBody);

            Call call = client.newCall(requestBuilder.build());
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    // Failure prints the stack trace but skips onRequestFailure, so no toast
                    // appears.
                    e.printStackTrace();
                    if (progressDialog != null) {
                        timeoutHandler.removeMessages(10086);
                        progressDialog.dismiss();
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The error id is always 0 for these OkHttp-based uploads.
                            callBack.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (progressDialog != null) {
                        timeoutHandler.removeMessages(10086);
                        progressDialog.dismiss();
                    }
                    // Read in the background before handing the string to the UI thread.
                    final String result = response.body().string();
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!handleAuthError(context, result)) {
                                callBack.onResponse(result,0);
                            }
                        }
                    });
                }
            });
        } catch (IOException e) {
            // As in the multi-file upload, a build-time IOException is only printed and the caller
            // hears nothing.
            e.printStackTrace();
        }
    }

    /**
     * Common failure side effect for the request methods that call it: stack trace, then a long
     * slow-network toast whenever a context is present, whatever the actual cause.
     */
    private static void onRequestFailure(Context contxt, Call call, Exception exception, int responseCode) {
        exception.printStackTrace();
        if (contxt != null) {
            Toast.makeText(contxt, "当前网速慢", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 处理认证错误，用户未登陆和多地登陆
     */
    private static boolean handleAuthError(final Context context, String str) {
        // A null body is passed on to the caller untouched.
        if (str == null) {
            return false;
        }
        // Matches anywhere in the body text, so any response containing this code counts as logged
        // out.
        if (str.contains("E_Error_User_Not_Login")) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    User user = new User(context);
                    user.logoutWithoutPwd();

                    // A prompt left open on a different screen is closed and dropped so the new
                    // one attaches to the current context.
                    if (alertDialog != null && alertDialog.getContext() != context) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }

                    // If a prompt already exists for this same context, nothing new is shown, so
                    // several failing requests yield one dialog.
                    if (alertDialog == null) {
                        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(context, R.style.custome_dialog);
                        customizeDialog.setMessage("你的登陆会话已经过期，请重新登陆");
                        customizeDialog.setTitle("下线提示");
                        customizeDialog.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clears the shared reference before opening the login
                                        // screen so the next auth failure can build a fresh
                                        // prompt.
                                        alertDialog.dismiss();
                                        alertDialog = null;
                                        Intent intent = new Intent();
                                        intent.setClass(context, LoginActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                        customizeDialog.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    // Cancel only dismisses the dialog and leaves the shared
                                    // reference set, so a later failure on the same context shows
                                    // no new prompt.
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        // The dialog is stored before showing so the confirm listener above can
                        // reach it through the static field.
                        alertDialog = customizeDialog.create();
                        alertDialog.show();
                    }
                }
            });
            // True is returned right away, before the posted prompt runs, telling the request
            // method to skip the caller's callback.
            return true;
        } else if (str.contains("E_Error_User_Not_Exist")) {
            // Same logout and prompt flow as the not-logged-in case, with a message saying the
            // account was signed in elsewhere.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    User user = new User(context);
                    user.logoutWithoutPwd();

                    if (alertDialog != null && alertDialog.getContext() != context) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }

                    if (alertDialog == null) {
                        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(context, R.style.custome_dialog);
                        customizeDialog.setMessage("你已经在别处登陆，如非本人操作请修改密码。");
                        customizeDialog.setTitle("下线提示");
                        customizeDialog.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.dismiss();
                                        alertDialog = null;
                                        Intent intent = new Intent();
                                        intent.setClass(context, LoginActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                        customizeDialog.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog = customizeDialog.create();
                        alertDialog.show();
                    }
                }
            });
            // This reply is also kept from the caller.
            return true;
        }
        // Any other body, including an empty one, is passed to the caller's onResponse.
        return false;
    }

}
