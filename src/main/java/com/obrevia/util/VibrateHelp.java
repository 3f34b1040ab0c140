/*
 * Vibrates for a given number of milliseconds. stop cancels through the vibrator kept by the last
 * vSimple call and does nothing before the first one.
 */
package com.obrevia.util;

import android.content.Context;
import android.os.Vibrator;

public class VibrateHelp {

    private static Vibrator vibrator;

    // 震动milliseconds毫秒
    public static void vSimple(Context context, int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    // 停止正在进行的震动
    public static void stop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
