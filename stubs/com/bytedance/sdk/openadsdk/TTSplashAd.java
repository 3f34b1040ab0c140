/*
 * Stand-in for the ad SDK's splash ad: its view is a plain word. A click on it skips the ad, and
 * the countdown ends COUNTDOWN_MS after the interaction listener is set, on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {

    public static final long COUNTDOWN_MS = 3000;

    private final TextView splashView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTSplashAd(Context context) {
        splashView = new TextView(context);
        splashView.setText("广告 · 点击跳过");
        splashView.setTextSize(24);
        splashView.setGravity(Gravity.CENTER);
        splashView.setTextColor(Color.WHITE);
        splashView.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        };
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacks(timeOver);
                listener.onAdClicked(view, 0);
                listener.onAdSkip();
            }
        });
        handler.postDelayed(timeOver, COUNTDOWN_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
