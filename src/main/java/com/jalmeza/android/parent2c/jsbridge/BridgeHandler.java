package com.jalmeza.android.parent2c.jsbridge;

/**
 * Handles one call from the page. data is the JSON text the page sent; function answers the page's
 * callback (the answer is dropped when the page gave none).
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
