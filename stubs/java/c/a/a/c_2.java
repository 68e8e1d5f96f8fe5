// 替身: c.a.a.c_2（混淆名，一个提示 Toast 库）及其全局样式 c_2.a_2：显示带样式的警告 Toast
package c.a.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class c_2 {

    private static final int WARNING_COLOR = 0xFFFFA900;

    // 全局样式
    private static boolean tintIcon = true;
    private static Typeface typeface = null;
    private static int textSize = 16; // sp
    private static boolean allowQueue = true;
    private static int gravity = -1;
    private static int xOffset = 0;
    private static int yOffset = 0;

    private static Toast lastToast;

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, appContext.getResources().getDisplayMetrics());

        TextView textView = new TextView(appContext);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(WARNING_COLOR);
        background.setCornerRadius(padding * 2);
        textView.setBackground(background);
        if (withIcon) {
            Drawable icon = appContext.getResources().getDrawable(android.R.drawable.ic_dialog_alert, null).mutate();
            if (tintIcon) {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            textView.setCompoundDrawablePadding(padding);
        }

        // 不排队时，新的提示顶掉上一个
        if (!allowQueue && lastToast != null) {
            lastToast.cancel();
        }
        Toast toast = new Toast(appContext);
        toast.setDuration(duration);
        toast.setView(textView);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        lastToast = toast;
        return toast;
    }

    public static class a_2 {

        private boolean tintIcon = c_2.tintIcon;
        private Typeface typeface = c_2.typeface;
        private int textSize = c_2.textSize;
        private boolean allowQueue = c_2.allowQueue;
        private int gravity = c_2.gravity;
        private int xOffset = c_2.xOffset;
        private int yOffset = c_2.yOffset;

        private a_2() {
        }

        public static a_2 getInstance() {
            return new a_2();
        }

        public a_2 tintIcon(boolean tintIcon) {
            this.tintIcon = tintIcon;
            return this;
        }

        public a_2 setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public a_2 setTextSize(int sizeInSp) {
            this.textSize = sizeInSp;
            return this;
        }

        public a_2 allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }

        public a_2 setGravity(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        // 把这份样式设为全局样式
        public void apply() {
            c_2.tintIcon = tintIcon;
            c_2.typeface = typeface;
            c_2.textSize = textSize;
            c_2.allowQueue = allowQueue;
            c_2.gravity = gravity;
            c_2.xOffset = xOffset;
            c_2.yOffset = yOffset;
        }
    }
}
