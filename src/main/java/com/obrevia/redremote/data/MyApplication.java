/*
 * The application: keeps one greenDAO session over the remotes' database and fills the ad layer's
 * settings when the app starts.
 */
package com.obrevia.redremote.data;

import android.app.Application;

import com.jalrazo.bbb.bb.base.AdConfig;
import com.obrevia.redremote.activity.HomeActivity;
import com.obrevia.redremote.bean.RemoteDB;
import com.obrevia.redremote.gen.DaoMaster;
import com.obrevia.redremote.gen.DaoSession;

public class MyApplication extends Application {

    private static MyApplication instance;
    private DaoSession session;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "redremote.db") {};
        session = new DaoMaster(helper.getWritableDb()).newSession();

        // Placeholder ids: there is no ad account here, and the ad SDK's stand-in takes any
        // non-empty id.
        AdConfig.appId = "placeholder-app-id";
        AdConfig.splashCodeId = "placeholder-splash-code-id";
        AdConfig.nextActivity = HomeActivity.class;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }

    // Sets the row's stick and stores the row.
    public void updatestick(RemoteDB data, int stick) {
        data.setStick(stick);
        session.getRemoteDBDao().update(data);
    }

    public void delete(Long id) {
        session.getRemoteDBDao().deleteByKey(id);
    }
}
