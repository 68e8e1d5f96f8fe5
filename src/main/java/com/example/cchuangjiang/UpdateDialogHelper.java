/*
 * Shows a two-step update prompt for a download URL given at construction. showNoticeDialog asks
 * whether to update, and choosing to update dismisses it and opens a second dialog. That dialog's
 * buttons either copy the URL to the clipboard or open it through a browser chooser, and a third
 * button only closes it. Both dialogs are built on the constructor's context with the custom
 * dialog style.
 */
package com.example.cchuangjiang;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.example.cchuangjiang.utils.StringUtils;

import java.io.IOException;

public class UpdateDialogHelper {

    private static final String TAG = "exampleco";
    /**
     * Holds the download chooser once showDownloadChooser has run; null before that.
     */
    private Dialog dialog;
    private Context context;
    private String url;
    AlertDialog.Builder dialogBuilder;

    public UpdateDialogHelper(Context ctx, String theUrl) {
        context = ctx;
        url = theUrl;
        Log.i(TAG, "下载路径:" + url);
    }

    /**
     * Puts the URL on the clipboard as plain text and confirms with a short toast on the
     * application context.
     */
    private void copyUrlToClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text",url);
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(context.getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * The button slots do not follow the labels: neutral copies the URL, negative opens the
     * browser, and positive carries the cancel label with an empty listener, which simply lets the
     * dialog close.
     */
    @SuppressLint("InflateParams")
    private void showDownloadChooser() throws IOException {
        AlertDialog.Builder downloadDialogBuilder = new AlertDialog.Builder(this.context, R.style.custome_dialog);
        downloadDialogBuilder.setTitle("更新提示");
        downloadDialogBuilder.setMessage("方法一、跳转浏览器，完成下载并安装\n方法二、复制下载地址，可粘贴到浏览器启动下载。");

        downloadDialogBuilder.setNeutralButton("复制下载地址", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                copyUrlToClipboard();
            }
        });

        downloadDialogBuilder.setNegativeButton("跳转浏览器", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openInBrowser();
            }
        });

        downloadDialogBuilder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialog = downloadDialogBuilder.create();
        dialog.show();
    }

    /**
     * Returns true on every path; when StringUtils.isEmpty reports the url empty, it shows a toast
     * and starts nothing.
     */
    private boolean openInBrowser() {
        if(StringUtils.isEmpty(url)) {
            Toast.makeText(context.getApplicationContext(), "下载地址为空", Toast.LENGTH_SHORT).show();
            return true;
        }

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setAction(Intent.ACTION_VIEW);
        // Needed so startActivity works when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When some app can handle the link, a chooser titled for browser selection is shown;
        // otherwise the intent is started directly.
        if(intent.resolveActivity(context.getPackageManager()) != null){
            // resolveActivity is called a second time here only to log the matched class name.
            Log.d(TAG, "componentName = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent,"请选择浏览器"));
        } else{
            context.startActivity(intent);
        }
        return true;
    }


    public void showNoticeDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context, R.style.custome_dialog);
        dialogBuilder.setTitle("软件更新");
        dialogBuilder.setMessage("检测到新版本，立即更新吗？");
        dialogBuilder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Any exception while building the chooser is caught and reported as a
                // download-failure toast instead of escaping the click handler.
                try {
                    showDownloadChooser();
                } catch (Exception e) {
                    Log.i(TAG, "下载失败");
                    Toast.makeText(context, "下载失败、可能网络连接中断", Toast.LENGTH_LONG).show();
                }
            }
        });

        dialogBuilder.setNegativeButton("稍后", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialogBuilder.create().show();
    }

}
