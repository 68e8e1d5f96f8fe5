/*
 * A centered dialog, 90% of the screen wide, that asks the user to accept a protocol shown in an
 * SYUserProtocolView. OK reports acceptance only when that view is selected; cancel always reports
 * and dismisses. The listener constructor delegates to the themed constructor, which is the only
 * place context is set.
 */
package com.example.cchuangjiang.a3thParty.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYUserProtocolView;

public class UserProtocolDialog extends Dialog implements View.OnClickListener {
    private CommitListener listener;
    private final Context context;
    private SYUserProtocolView protocolView = null;

    /**
     * context is final and assigned only in the themed constructor, so this overload delegates
     * there with noDialogTheme before it stores the listener.
     */
    public UserProtocolDialog(Context context, CommitListener onOrederDeal) {
        this(context, R.style.noDialogTheme);
        listener = onOrederDeal;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickOk:
                // When the protocol view is not selected, a toast is shown and the method returns,
                // so the dialog stays open and the listener is not called.
                if (!protocolView.isSelected()) {
                    Toast.makeText(context, "请勾选同意后再点确定", Toast.LENGTH_LONG).show();
                    return;
                }

                if (listener != null) {
                    // dealCommit receives false on accept and true on cancel.
                    listener.dealCommit(false);
                }
                dismiss();
                break;

            case R.id.onclickCancel:
                if (listener != null) {
                    listener.dealCommit(true);
                }
                dismiss();
                break;
        }
    }

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside closes the dialog without any call to the listener.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.permission_info_dialog);
        protocolView = (SYUserProtocolView) findViewById(R.id.user_protocol);

        // setParentActivity is called only when the dialog was built with an Activity context.
        if (context instanceof Activity) {
            protocolView.setParentActivity((Activity) context);
        }

        findViewById(R.id.onclickOk).setOnClickListener(this);
        findViewById(R.id.onclickCancel).setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 90% of the screen width, so a 1080 px screen gives 972 px.
        getWindow().setLayout((int) (dm.widthPixels * 0.9f), getWindow().getAttributes().height);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000"))); //dialog背景透明
        getWindow().setGravity(Gravity.CENTER);
    }

    public UserProtocolDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public interface CommitListener {
        void dealCommit(Boolean isCancel);
    }
}
