package com.jalmeza.android.parent2c.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the WeChat login code that wxapi.WXEntryActivity broadcasts with the action
 * "com.jalmeza.android.parent2c.return.code" and hands it to the login screen that registered
 * it. The code is "" when the user refused or cancelled the authorisation.
 */
public class CodeReturnWxReceiver extends BroadcastReceiver {

    private static final String ACTION_RETURN_CODE = "com.jalmeza.android.parent2c.return.code";
    private static final String EXTRA_CODE = "code";

    public interface ReceiverCallback {
        void onGetCode(String code);
    }

    private final ReceiverCallback callback;

    public CodeReturnWxReceiver(ReceiverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RETURN_CODE.equals(intent.getAction())) {
            return;
        }
        String code = intent.getStringExtra(EXTRA_CODE);
        if (callback != null) {
            callback.onGetCode(code == null ? "" : code);
        }
    }
}
