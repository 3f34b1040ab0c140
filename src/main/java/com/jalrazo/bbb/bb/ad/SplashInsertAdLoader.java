/*
 * Loads a full-screen video ad when show is called and plays it over the activity once the SDK
 * reports the video cached. The ResultCallback gets false for missing ids or a load error, and
 * true right after the show call. The AdFinishListener is called when the ad is closed or skipped.
 * Foreground state is not tracked: onResume and onPause do nothing, so finishing is never
 * deferred.
 */
package com.jalrazo.bbb.bb.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.base.AdFinishListener;
import com.jalrazo.bbb.bb.base.AdLoader;
import com.jalrazo.bbb.bb.base.ResultCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class SplashInsertAdLoader extends AdLoader {
    private String tag = "TT_SplashInsert";

    private final static String SECONDS_FORMAT = "%ds";

    /**
     * listener is stored by show and read by finish. Finishing is reached only through ad
     * callbacks started by show, so it is always set by then.
     */
    private AdFinishListener listener;
    private ViewGroup container;

    private int timeoutMs = 2379;

    public SplashInsertAdLoader(String appId, String codeId, ResultCallback<Boolean> callback) {
        super(appId, codeId, callback);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    private void finish() {
        listener.onFinish();
    }

    @Override
    public void show(Activity activity, ViewGroup container, AdFinishListener listener) {
        this.listener = listener;

        this.container = container;

        // Both the app id and the code id must be non-empty. Otherwise false is reported and no
        // request is made.
        if (TextUtils.isEmpty(getAppId())
                || TextUtils.isEmpty(getCodeId())) {
            reportResult(false);
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次广告请求为实时加载
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            // A load error reports false. No interaction listener is attached, so the
            // AdFinishListener is never called for this request.
            @Override
            public void onError(int code, String message) {
                Log.e(tag, "### onError : " + code + ", " + message);
                reportResult(false);
            }

            //视频广告加载后, 视频资源缓存成功的回调
            @Override
            public void onFullScreenVideoCached() {
                // The parameterless cached callback only logs; the overload that receives the ad
                // does the showing.
                Log.e(tag, "### onFullScreenVideoCached");
            }

            //视频广告素材加载到, 如title, 视频承载的视频素材等等
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(tag, "### onFullScreenVideoAdLoad");

                // The interaction listener is attached on load, which comes before the cached
                // callback that shows the ad, so close and skip events reach it.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    //视频广告关闭
                    @Override
                    public void onAdClose() {
                        // Closing and skipping both end the flow through finish. Showing,
                        // bar clicks and completion only log.
                        Log.e(tag, "### onAdClose");
                        finish();
                    }

                    //视频广告展示
                    @Override
                    public void onAdShow() {
                        Log.e(tag, "### onAdShow");
                    }

                    //点击广告条
                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(tag, "### onAdVideoBarClick");
                    }

                    //视频广告被跳过
                    @Override
                    public void onSkippedVideo() {
                        Log.e(tag, "### onSkippedVideo");
                        finish();
                    }

                    //视频广告播放完成
                    @Override
                    public void onVideoComplete() {
                        Log.e(tag, "### onVideoComplete");
                    }
                });
            }

            //视频广告加载后, 视频资源缓存到本地的回调, 在这里进行广告的展示, 避免加载素材的卡顿
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The ad is shown with the GAME_GIFT_BONUS scene and a null scene description.
                // True is reported right after the show call, not on a display event.
                Log.e(tag, "### onFullScreenVideoCached(TTFullScreenVideoAd mttFullVideoAd)");
                ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                reportResult(true);
            }
        });
    }
}
