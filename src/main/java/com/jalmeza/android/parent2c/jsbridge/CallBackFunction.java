package com.jalmeza.android.parent2c.jsbridge;

/**
 * Sends an answer back to the page's callback of one bridge call.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
