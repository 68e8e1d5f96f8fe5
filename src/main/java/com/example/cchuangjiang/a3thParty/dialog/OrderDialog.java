/*
 * A centered order-entry dialog that collects a price and a remark and reports them to an
 * OrderDealListener. The constructor that takes a listener applies the app's dialog theme.
 * onCreate inflates the layout and wires the ok and cancel buttons, and onStart sizes the window
 * to 90% of the screen width on a transparent background. On ok, the listener's Boolean reply
 * decides whether the dialog closes; cancel notifies the listener and then always closes.
 */
package com.example.cchuangjiang.a3thParty.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.cchuangjiang.R;

/**
 * 自定义对话框--订单
 */
public class OrderDialog extends Dialog implements View.OnClickListener {
    private final Context context;

    private TextView orderIdView;
    private EditText priceInput;
    private EditText remarkInput;
    private EditText nameInput;
    private EditText mobileInput;
    private TextView unitView;
    private ImageButton toolbarButton1;
    private ImageButton toolbarButton2;

    public interface OrderDealListener {
        /**
         * Return true to let the dialog close after commit, false to keep it open.
         */
        Boolean dealCommit(String price, String remark);
        void dealCancel();
    }

    private OrderDealListener dealListener;

    public OrderDialog(Context context, OrderDealListener listener) {
        this(context, R.style.noDialogTheme);
        dealListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // Without a listener the value stays true, so ok simply closes the dialog.
                Boolean isDismiss = true;
                if (dealListener != null) {
                    isDismiss = dealListener.dealCommit(priceInput.getText().toString(), remarkInput.getText().toString());
                }
                if (isDismiss) {
                    this.dismiss();
                }
                break;
            case R.id.cancel:
                if (dealListener != null) {
                    dealListener.dealCancel();
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tapping outside cancels the dialog without calling dealCancel.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_order);
        orderIdView = findViewById(R.id.orderid);
        priceInput = findViewById(R.id.price);
        nameInput = findViewById(R.id.name);
        mobileInput = findViewById(R.id.mobile);
        unitView = findViewById(R.id.unit);
        remarkInput = findViewById(R.id.saysomething);

        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a 1080-pixel-wide display gives a 972-pixel window; the height keeps its
        // current attribute value.
        getWindow().setLayout((int) (0.90f * metrics.widthPixels), getWindow().getAttributes().height);

        // A fully transparent color, so only the layout's own background shows around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        getWindow().setGravity(Gravity.CENTER);
    }

    public OrderDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected OrderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Takes effect only after onCreate has looked up unitView; before that, or with a null
     * argument, the call does nothing.
     */
    public void setUnitInfo(String unitInfo) {
        if (unitView != null && unitInfo != null) {
            unitView.setText(unitInfo);
        }
    }
}
