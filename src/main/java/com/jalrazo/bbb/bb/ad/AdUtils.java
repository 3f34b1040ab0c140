/*
 * Converts the activity's screen width and height from pixels to dp by dividing by the display
 * density, so a 1080-pixel width at density 3 gives 360 dp.
 */
package com.jalrazo.bbb.bb.ad;

import android.app.Activity;
import android.util.DisplayMetrics;

public class AdUtils {

    // 屏幕宽度, 单位dp
    public static float getWidthDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    // 屏幕高度, 单位dp
    public static float getHeightDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }
}
