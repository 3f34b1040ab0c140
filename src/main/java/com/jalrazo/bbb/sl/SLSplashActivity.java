/*
 * The splash that starts the app: shows the splash ad in a full-screen container and, when the ad
 * fails to load or is over, opens AdConfig.nextActivity and finishes.
 */
package com.jalrazo.bbb.sl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.jalrazo.bbb.bb.ad.SplashAdLoader;
import com.jalrazo.bbb.bb.base.AdConfig;
import com.jalrazo.bbb.bb.base.AdFinishListener;
import com.jalrazo.bbb.bb.base.ResultCallback;

public class SLSplashActivity extends Activity {

    private SplashAdLoader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);

        // The callback only says whether the ad could be shown. A false result moves straight on.
        // A true result leaves the move to the finish listener below, so each outcome leads to
        // next() once.
        loader = new SplashAdLoader(AdConfig.appId, AdConfig.splashCodeId, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (!result) {
                    next();
                }
            }
        });
        loader.show(this, container, new AdFinishListener() {
            @Override
            public void onFinish() {
                next();
            }
        });
    }

    /**
     * The loader hears of resume and pause so that its countdown can wait while this screen is not
     * in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loader.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        loader.onPause();
    }

    /**
     * The onNextMethod hook runs first, then the next screen opens. finish() takes the splash off
     * the back stack, so Back from the next screen does not return to it.
     */
    private void next() {
        onNextMethod();
        startActivity(new Intent(this, AdConfig.nextActivity));
        finish();
    }

    /**
     * Empty hook for subclasses, run just before the next screen is started.
     */
    public void onNextMethod() {}
}
