/*
 * A fixed-size centered dialog showing a caller-supplied layout, whose size is given in
 * density-independent units and converted to pixels at construction.
 */
package com.example.cchuangjiang.a3thParty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class ProgressDialog extends Dialog{
    /**
     * Default size in dp, used by the three-argument constructor.
     */
    private static int defaultWidth = 160;
    private static int defaultHeight = 120;

    public ProgressDialog(Context context) {
        super(context);
    }


    /**
     * Density is the scale factor from dp to pixels for the context's display.
     */
    public float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        return dm.density;
    }

    public ProgressDialog(Context context, int layout, int style) {
        this(context, defaultWidth, defaultHeight, layout, style);
    }

    public ProgressDialog(Context context, int width, int height, int layout,
                      int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        float density = getDensity(context);
        // For instance, 160 by 120 on a display with density 2.0 becomes 320 by 240 pixels; the
        // int cast truncates fractions.
        params.width = (int) (width * density);
        params.height = (int) (height * density);
        params.gravity = Gravity.CENTER;// can edit freely (like:center、left、top)
        window.setAttributes(params);
    }

}
