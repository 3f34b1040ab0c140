package com.jalrazo.bbb.bb.base;

import android.app.Activity;
import android.view.ViewGroup;

// An ad that is shown in a host activity, which forwards its onResume and onPause.
public abstract class AdLoader extends AdTask {

    public AdLoader(String appId, String codeId, ResultCallback<Boolean> callback) {
        super(appId, codeId, callback);
    }

    public abstract void show(Activity activity, ViewGroup container, AdFinishListener listener);

    public abstract void onResume();

    public abstract void onPause();
}
