package com.jalrazo.bbb.bb.base;

// An ad request: its ids and the callback that receives its result.
public class AdTask {

    private final String appId;
    private final String codeId;
    private final ResultCallback<Boolean> callback;

    public AdTask(String appId, String codeId, ResultCallback<Boolean> callback) {
        this.appId = appId;
        this.codeId = codeId;
        this.callback = callback;
    }

    public String getAppId() {
        return appId;
    }

    public String getCodeId() {
        return codeId;
    }

    public void reportResult(boolean result) {
        callback.onResult(result);
    }
}
