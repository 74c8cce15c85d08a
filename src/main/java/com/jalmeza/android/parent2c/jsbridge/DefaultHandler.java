package com.jalmeza.android.parent2c.jsbridge;

import android.util.Log;

/**
 * Takes the page's calls whose handler name is not registered (and WebViewJavascriptBridge.send):
 * it logs them and answers with an empty string, so the page's callback is not left waiting.
 */
public class DefaultHandler implements BridgeHandler {
    private static final String TAG = "DefaultHandler";

    @Override
    public void handler(String data, CallBackFunction function) {
        Log.i(TAG, "unhandled bridge call, data from web = " + data);
        if (function != null) {
            function.onCallBack("");
        }
    }
}
