package com.example.cchuangjiang.a3thParty.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.binding.DialogLoadingBinding;

//网络请求时显示的加载框
public class LoadingDialog extends Dialog {
    //正在显示的加载框，新请求显示时先关掉旧的
    private static LoadingDialog showingDialog;
    private Context context;
    private boolean isShowDialog;

    public LoadingDialog(Context context, boolean isShowDialog) {
        super(context, R.style.noDialogTheme);
        this.context = context;
        this.isShowDialog = isShowDialog;
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        binding.message.setText("加载中...");
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private boolean isActivityAlive() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public void showDialog() {
        if (!isShowDialog || !isActivityAlive()) return;
        if (showingDialog != null && showingDialog != this) showingDialog.setDissmiss();
        showingDialog = this;
        show();
    }

    //没有显示或页面已关闭时不做处理
    public void setDissmiss() {
        if (showingDialog == this) showingDialog = null;
        if (isShowing() && isActivityAlive()) dismiss();
    }
}
