/*
 * Reads and writes the vibrate-on-tap flag in the private "settings" preferences file. Each
 * getInstance call builds a new wrapper, so wrappers share nothing but that file.
 */
package com.obrevia.util;

import android.content.Context;
import android.content.SharedPreferences;

// The app's settings. Vibrate-on-tap is on until it is turned off.
public class MySharedPreferences {

    private static final String IS_VIBRATE = "isVibrate";

    private final SharedPreferences preferences;

    private MySharedPreferences(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static MySharedPreferences getInstance(Context context) {
        return new MySharedPreferences(context);
    }

    public boolean getIsVibrate() {
        return preferences.getBoolean(IS_VIBRATE, true);
    }

    public void setIsVibrate(boolean isVibrate) {
        // apply() writes to disk in the background, but reads in this process see the new value at
        // once.
        preferences.edit().putBoolean(IS_VIBRATE, isVibrate).apply();
    }
}
