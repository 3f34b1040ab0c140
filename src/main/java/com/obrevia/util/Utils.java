/*
 * Screen helpers: the display height in pixels, and px2dip, which rounds to nearest, so 100 px at
 * density 3 gives 33.
 */
package com.obrevia.util;

import android.content.Context;

public class Utils {

    // 屏幕高度, 单位像素
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // 像素转dp
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
