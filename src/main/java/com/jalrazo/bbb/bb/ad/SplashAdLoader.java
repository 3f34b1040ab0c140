/*
 * Loads a splash ad into a caller-supplied container when show is called. It calls the
 * AdFinishListener once the ad has been skipped or its countdown has ended, and only while the
 * host is in the foreground. Load success or failure goes to the ResultCallback through
 * reportResult. The host must forward its onResume and onPause here, because finishing waits on
 * the resumed flag those two methods maintain.
 */
package com.jalrazo.bbb.bb.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.base.AdFinishListener;
import com.jalrazo.bbb.bb.base.AdLoader;
import com.jalrazo.bbb.bb.base.ResultCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdLoader extends AdLoader {

    private final static String SECONDS_FORMAT = "%ds";

    private String tag = "TT_AdSplash";

    private AdFinishListener listener;
    private ViewGroup container;

    /**
     * splashDone is set by the ad's skip or countdown end, and resumed mirrors the host lifecycle.
     * Both start false.
     */
    private boolean splashDone = false;
    private boolean resumed = false;

    private int timeoutMs = 2379;

    public SplashAdLoader(String appId, String codeId, ResultCallback<Boolean> callback) {
        super(appId, codeId, callback);
    }

    // 开屏结束且界面处于前台时才回调完成
    private void tryFinish() {
        // Suppose the countdown ends while the activity is paused: splashDone is true but resumed
        // is false, so nothing happens. The next onResume sets resumed and calls this again, which
        // then calls onFinish.
        if (splashDone && resumed) {
            listener.onFinish();
        }
    }

    @Override
    public void onResume() {
        resumed = true;
        tryFinish();
    }

    @Override
    public void onPause() {
        resumed = false;
    }

    @Override
    public void show(Activity activity, ViewGroup container, AdFinishListener listener) {
        this.listener = listener;

        this.container = container;

        // A code id of "0" and an empty code id both report false and return before any ad request
        // is built.
        if ("0".equals(getCodeId())) {
            reportResult(false);
            return;
        }

        if (TextUtils.isEmpty(getCodeId())) {
            reportResult(false);
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // The 2000 after the listener is the SDK's load time limit in milliseconds. Exceeding it
        // arrives as onTimeout, which reports false just like onError.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int errcode, String message) {
                Log.e(tag, "###AdSplash onError " + errcode + ", " + message);
                reportResult(false);
            }

            @Override
            public void onTimeout() {
                Log.e(tag, "###AdSplash onError 开屏广告加载超时");
                reportResult(false);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.e(tag, "###AdSplash onSplashAdLoad 开屏广告请求成功");

                // A null ad counts as a failure. The container is then left untouched, and
                // splashDone never becomes true, so onFinish is not reached.
                if (ad == null) {
                    reportResult(false);
                    return;
                }
                // True is reported before the view is attached. removeAllViews clears whatever the
                // container held, so only the splash view is shown.
                reportResult(true);

                View splashView = ad.getSplashView();

                container.removeAllViews();
                //把SplashView 添加到ViewGroup中,
                container.addView(splashView);

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e(tag, "###AdSplash onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(tag, "###AdSplash onAdShow");
                    }

                    // Skipping and the end of the countdown both mark the splash done. tryFinish
                    // then either finishes now or leaves it to the next onResume.
                    @Override
                    public void onAdSkip() {
                        Log.e(tag, "###AdSplash onAdSkip 开屏广告跳过");
                        splashDone = true;
                        tryFinish();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.e(tag, "###AdSplash onAdTimeOver 开屏广告倒计时结束");
                        splashDone = true;
                        tryFinish();
                    }
                });

            }
        }, 2000);
    }
}
