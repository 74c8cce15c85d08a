// Stand-in for the XG (Tencent) push SDK (not served by any registry): outcome of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult{token='" + token + "'}";
    }
}
