/*
 * A full-width dialog that shows whatever view the caller passes in. It sits at the bottom of the
 * screen, or at the top with a vertical offset when one is given.
 */
package com.example.cchuangjiang.a3thParty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.example.cchuangjiang.R;

/**
 * 对话框
 */

public class SYDialog  extends Dialog{
    /**
     * Zero, the default, means bottom placement; positive values are pixels from the top.
     */
    private int offsetY;

    public SYDialog(@NonNull Context context) {
        super(context, R.style.noDialogTheme);
    }

    public SYDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getWindow().setLayout(metrics.widthPixels,  getWindow().getAttributes().height);

        // Only a positive offset selects top placement; zero or a negative value falls back to the
        // bottom.
        if (offsetY>0) {
            getWindow().setGravity(Gravity.TOP);
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.y= offsetY;
            getWindow().setAttributes(wl);
        } else {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Does not reset offsetY, so an offset set by an earlier two-argument call still applies.
     */
    public void showDialog(View view)
    {
        setContentView(view);
        show();
    }

    public void showDialog(View view,int ttOffsetY)
    {
        setContentView(view);
        // Must be set before show(), because onStart reads it when the dialog appears.
        offsetY = ttOffsetY;
        show();
    }
}
