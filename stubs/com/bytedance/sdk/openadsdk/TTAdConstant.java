/*
 * Stand-in for the ad SDK's constants: the scenes a full-screen ad is shown in.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
