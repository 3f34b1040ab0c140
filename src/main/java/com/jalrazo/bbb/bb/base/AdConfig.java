package com.jalrazo.bbb.bb.base;

import android.app.Activity;

// Filled by the application when it starts.
public class AdConfig {

    // The hook that BSplashActivity invokes after each content call; unset means insertXx.
    public static String insertMethodName;

    public static String appId;
    public static String splashCodeId;
    // Opened once the splash is over.
    public static Class<? extends Activity> nextActivity;
}
