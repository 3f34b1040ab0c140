package com.jalrazo.bbb.bb.base;

// Receives the outcome of an ad request.
public interface ResultCallback<T> {
    void onResult(T result);
}
