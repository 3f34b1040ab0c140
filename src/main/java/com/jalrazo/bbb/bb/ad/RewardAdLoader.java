/*
 * Requests a rewarded video ad through TTAdSdk and shows it as soon as its material loads. All of
 * this happens in the constructor, so creating the object starts the request. The outcome reaches
 * the ResultCallback through reportResult: false on missing ids, a load error or a playback error,
 * and true when the ad is shown. Every other SDK callback only writes a log line under the same
 * tag, including reward verification and the download listener attached to the ad.
 */
package com.jalrazo.bbb.bb.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.jalrazo.bbb.bb.base.AdTask;
import com.jalrazo.bbb.bb.base.ResultCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

// Reward (video) ad.
public class RewardAdLoader extends AdTask {

    private String tag = "TT_AdReward";
    /**
     * The activity is used three times: to size the express view, to create the TTAdNative, and to
     * show the loaded ad. It must therefore stay valid until the load callbacks arrive.
     */
    public RewardAdLoader(Activity activity, String appId, String codeId, ResultCallback<Boolean> callback) {
        super(appId, codeId, callback);
        
        // The guard runs after super, so the callback is already stored when false is reported.
        // With an empty app id or code id, no SDK call is made.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeId)) {
            reportResult(false);
            return;
        }

        // 获取屏幕宽高
        float expressWidth = AdUtils.getWidthDp(activity);
        // Width and height come from AdUtils in dp and become the accepted express view size, so
        // the player is asked to fill the screen. The slot also asks for up to two ads and a 1080
        // by 1920 image. The orientation value 1 is passed to the SDK as is.
        float expressHeight = AdUtils.getHeightDp(activity);

        //设置广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(expressWidth, expressHeight) //期望视频的播放View的大小，单位dp
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(0)   //奖励的数量
                .setUserID("") //用户id
                .setOrientation(1) //设置期望视频播放的方向
                .build();

        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        //请求广告，对请求回调的广告作一些处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A load failure reports false. No ad object exists then, so none of the interaction
            // or download listeners below are ever attached.
            @Override
            public void onError(int code, String message) {
                Log.e(tag, "###AdReward onErrorcode: " + code + "  message: " + message);
                reportResult(false);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                // Caching is reported separately from loading. The ad is already shown in
                // onRewardVideoAdLoad without waiting for this event, so it only logs.
                Log.e(tag, "###AdReward onRewardVideoCached");
            }

            //视频广告素材加载到，如title,视频承载的视频素材，视频封面图等数据
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Both listeners are attached before showRewardVideoAd is called at the end of
                // this method, so they are in place when playback starts.
                Log.e(tag, "###AdReward onRewardVideoAdLoad");
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    //视频广告展示
                    @Override
                    public void onAdShow() {
                        Log.e(tag, "###AdReward onAdShow");
                        // Success is reported when the ad is displayed, not when it loads. An ad
                        // that loads but never appears therefore produces no true result.
                        reportResult(true);
                    }

                    //点击广告条
                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(tag, "###AdReward onAdVideoBarClick");
                    }

                    //视频广告关闭
                    @Override
                    public void onAdClose() {
                        Log.e(tag, "###AdReward onAdClose");
                    }

                    //视频广告播放错误
                    @Override
                    public void onVideoError() {
                        Log.e(tag, "###AdReward onVideoError");
                        // A playback error reports false through the same callback that onAdShow
                        // uses.
                        reportResult(false);
                    }

                    //视频广告播放完成
                    @Override
                    public void onVideoComplete() {
                        Log.e(tag, "###AdReward onVideoComplete");
                    }

                    /**
                     * 视频播放过程中点击了跳过的回调
                     */
                    @Override
                    public void onSkippedVideo() {
                        Log.e(tag, "###AdReward onSkippedVideo");
                    }

                    /**
                     * 奖励校验回调
                     * @param rewardVerify 是否有效
                     * @param rewardAmount 奖励数量
                     * @param rewardName 奖励名字
                     * @param errorCode 错误编码
                     * @param errorMsg 错误信息提示
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Reward verification is only logged. errorCode and errorMsg are not
                        // printed, and nothing here grants a reward, so the result callback never
                        // depends on verification.
                        Log.e(tag, "###AdReward onRewardVerifyverify:" + rewardVerify
                                + " amount:" + rewardAmount
                                + " name:" + rewardName);
                    }
                });

                // 设置广告的下载监听器
                ad.setDownloadListener(new TTAppDownloadListener() {
                    // Each download stage, from idle to installed, only logs a fixed message. The
                    // byte counts, file name and app name passed in are ignored.
                    @Override
                    public void onIdle() {
                        Log.e(tag, "###AdReward 点击开始下载");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(tag, "###AdReward 下载中");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(tag, "###AdReward 下载暂停");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(tag, "###AdReward 下载失败");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e(tag, "###AdReward 下载完成");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(tag, "###AdReward 安装完成");
                    }
                });

                // 显示 广告
                ad.showRewardVideoAd(activity);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // This overload of the cached callback receives the ad object, but like the
                // parameterless one it only logs.
                Log.e(tag, "###AdReward onRewardVideoCached");
            }

        });
    }
}
