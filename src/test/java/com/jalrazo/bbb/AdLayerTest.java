/*
 * Checks the ad layer under Robolectric. Each test shows ads into a shared container, collects
 * every value sent to the result callback in results, and counts finish-listener calls in
 * finished. Splash ads add a view and report true, report false without a usable code id, and
 * finish on skip, or on the countdown only while resumed. Interstitial and reward loaders report
 * at once. BSplashActivity calls the method named in AdConfig.insertMethodName after each content
 * call, or insertXx when no such method exists.
 */
package com.jalrazo.bbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalrazo.bbb.bb.ad.RewardAdLoader;
import com.jalrazo.bbb.bb.ad.SplashAdLoader;
import com.jalrazo.bbb.bb.ad.SplashInsertAdLoader;
import com.jalrazo.bbb.bb.base.AdConfig;
import com.jalrazo.bbb.bb.base.AdFinishListener;
import com.jalrazo.bbb.bb.base.ResultCallback;
import com.jalrazo.bbb.bs.BSplashActivity;
import com.obrevia.redremote.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    /**
     * JUnit builds a new test object for each test, so every test gets a fresh activity,
     * container, results and count.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final List<Boolean> results = new ArrayList<>();
    private final ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
        @Override
        public void onResult(Boolean result) {
            results.add(result);
        }
    };
    private int finished;
    private final AdFinishListener listener = new AdFinishListener() {
        @Override
        public void onFinish() {
            finished++;
        }
    };

    @After
    public void resetHook() {
        // insertMethodName is static, so a test that sets it must clear it or later tests would
        // run its hook.
        AdConfig.insertMethodName = null;
    }

    @Test
    public void splashAdShowsAndFinishesOnSkipWhileResumed() {
        SplashAdLoader loader = new SplashAdLoader("app", "code", callback);
        // The loader is resumed before show, as a host activity would be, so the skip below is not
        // held back the way it is while paused.
        loader.onResume();
        loader.show(activity, container, listener);
        assertEquals(1, container.getChildCount());
        assertEquals("[true]", results.toString());
        // The ad view is the container's only child, and clicking it skips the ad.
        container.getChildAt(0).performClick();
        assertEquals(1, finished);
    }

    @Test
    public void splashAdCountdownWhilePausedWaitsForResume() {
        SplashAdLoader loader = new SplashAdLoader("app", "code", callback);
        loader.onResume();
        loader.show(activity, container, listener);
        loader.onPause();
        // The whole countdown runs out while paused and must not finish the ad; the finish waits
        // for the next onResume.
        ShadowLooper.idleMainLooper(TTSplashAd.COUNTDOWN_MS, TimeUnit.MILLISECONDS);
        assertEquals(0, finished);
        loader.onResume();
        assertEquals(1, finished);
    }

    @Test
    public void splashAdWithoutCodeIdReportsFalseAndKeepsContainer() {
        // A view already in the container shows that a failed splash neither clears the container
        // nor adds to it.
        View own = new View(activity);
        container.addView(own);
        // Both "0" and an empty string count as a missing code id.
        new SplashAdLoader("app", "0", callback).show(activity, container, listener);
        new SplashAdLoader("app", "", callback).show(activity, container, listener);
        assertEquals("[false, false]", results.toString());
        assertSame(own, container.getChildAt(0));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialShowsThenFinishesOnClose() {
        new SplashInsertAdLoader("app", "code", callback).show(activity, container, listener);
        assertEquals("[true]", results.toString());
        assertEquals(1, finished);
        // For the interstitial, an empty app id is what makes it report false.
        new SplashInsertAdLoader("", "code", callback).show(activity, container, listener);
        assertEquals("[true, false]", results.toString());
    }

    @Test
    public void rewardAdReportsShownOrMissingCodeId() {
        // The reward loader starts in its constructor, so its result arrives without a show call.
        new RewardAdLoader(activity, "app", "code", callback);
        new RewardAdLoader(activity, "app", "", callback);
        assertEquals("[true, false]", results.toString());
    }

    /**
     * hook is private, so the lookup by name reaches the subclass's non-public methods.
     */
    public static class HookedSplash extends BSplashActivity {
        int hooked;
        int fallback;

        private void hook() {
            hooked++;
        }

        /**
         * insertXx is the fallback when no method has the configured name.
         */
        @Override
        public void insertXx() {
            fallback++;
        }
    }

    @Test
    public void insertHookRunsAfterEveryContentCall() {
        AdConfig.insertMethodName = "hook";
        // The later count of 4 after three calls means creating the activity already made one
        // content call that ran the hook.
        HookedSplash splash = Robolectric.buildActivity(HookedSplash.class).create().get();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(1, 1);
        splash.setContentView(R.layout.item_remote);
        splash.setContentView(new View(splash), params);
        splash.addContentView(new View(splash), params);
        assertEquals(4, splash.hooked);
        assertEquals(0, splash.fallback);

        // An unknown name runs insertXx instead and leaves hooked unchanged.
        AdConfig.insertMethodName = "noSuchMethod";
        splash.setContentView(new View(splash));
        assertEquals(4, splash.hooked);
        assertEquals(1, splash.fallback);
    }
}
