/*
 * Follows the launch path from start to end. The manifest's launch intent opens the splash, whose
 * first content child holds the ad's TextView. After half the splash countdown nothing has
 * started. After the other half the home starts, so the move happens at the full countdown and not
 * before. The opened home is then brought up, and the ad text and home title are printed.
 */
package com.obrevia.redremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obrevia.redremote.activity.HomeActivity;
import com.obrevia.redremote.activity.ScreensTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// Starts the app as a launcher does: the manifest's launch intent, the splash ad, then the home.
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashAdThenHome() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.obrevia.redremote");
        Activity splash = ScreensTest.open(launch);

        ViewGroup content = splash.findViewById(android.R.id.content);
        TextView adView = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        System.out.println("splash: " + splash.getClass().getName() + " shows \"" + adView.getText() + "\"");

        ShadowLooper.idleMainLooper(TTSplashAd.COUNTDOWN_MS / 2, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(TTSplashAd.COUNTDOWN_MS / 2, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started screen is the one AdConfig.nextActivity names, which the application sets to
        // HomeActivity.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        Activity home = ScreensTest.open(next);
        TextView title = home.findViewById(R.id.layout_title_bar_title_tv);
        System.out.println("home: " + title.getText());
    }
}
