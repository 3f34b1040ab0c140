/*
 * Stand-in for the ad SDK's entry point (no ad service is reached here): hands out the manager
 * whose TTAdNative fills every request locally.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
