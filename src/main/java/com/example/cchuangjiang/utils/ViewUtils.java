/*
 * Screen-metric, dp-conversion and child-view lookup helpers built on one static Context.
 * initDisplayUtils must run before any metric call, because those calls read appContext directly.
 */
package com.example.cchuangjiang.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;

public class ViewUtils {
    private static Context appContext ;

    public static void initDisplayUtils(Context context){
        appContext = context;
    }

    public static int getScreenWidth(){
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(){
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dp2px(float dp){
        float density = appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dp * density + 0.5f);
    }

    public static <T extends View> T find(View view, int id){
        return (T)view.findViewById(id);
    }

    /**
     * Caches looked-up child views in the view's tag.
     */
    public static <T extends View> T hold(View view, int id){
        // The view's tag must be unused or already be this SparseArray. A null lookup result is
        // stored as well, and that id is searched again on the next call.
        SparseArray<View> views = (SparseArray<View>)view.getTag();
        if (views == null){
            views = new SparseArray<View>();
            view.setTag(views);
        }
        View childView = views.get(id);
        if (childView == null){
            childView = view.findViewById(id);
            views.put(id, childView);
        }
        return (T)childView;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusHeight(){
        Resources resources = appContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, which leads to -1 here.
        if (resourceId > 0){
            return resources.getDimensionPixelSize(resourceId);
        }
        return -1;
    }
}
