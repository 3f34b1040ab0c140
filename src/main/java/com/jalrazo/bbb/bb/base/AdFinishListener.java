package com.jalrazo.bbb.bb.base;

// Called when a shown ad is over and its host may go on.
public interface AdFinishListener {
    void onFinish();
}
