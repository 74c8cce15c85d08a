/*
 * Receives the result WeChat returns after a login or share request, turns it into an app signal,
 * and closes itself. onCreate hands the launching Intent to the SDK, which calls back onResp; a
 * login result leaves as a broadcast limited to this package carrying the auth code, and a share
 * result as a ShareEvent on the default EventBus.
 */
package com.jalmeza.android.parent2c.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalmeza.android.parent2c.event.ShareEvent;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    // 登录
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    // 分享
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 处理微信回调的Intent,结果交给onResp()
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The error code is checked first, then the response type: type 1 is a login (SendAuth)
        // response and type 2 a share response.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // 把微信返回的code广播出去
                        String code = ((SendAuth.Resp) resp).code;
                        GLogger.eSuper("code received");
                        Intent intent = new Intent("com.jalmeza.android.parent2c.return.code");
                        // Limiting the broadcast to this package means receivers in other apps
                        // never get the code.
                        intent.setPackage(getPackageName());
                        intent.putExtra("code", code);
                        sendBroadcast(intent);
                        finish();
                        // Returning here skips the finish() after the inner switch.
                        return;
                    case RETURN_MSG_TYPE_SHARE:
                        ToastUtils.showToast("分享成功");
                        EventBus.getDefault().post(new ShareEvent(true));
                        finish();
                        break;
                }
                // Reached after a share and after any other response type that succeeded.
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                    ToastUtils.showToast("分享失败");
                    EventBus.getDefault().post(new ShareEvent(false));
                } else {
                    ToastUtils.showToast("登录失败");
                    Intent intent = new Intent("com.jalmeza.android.parent2c.return.code");
                    intent.setPackage(getPackageName());
                    // An empty code is what listeners get when login was denied or cancelled.
                    intent.putExtra("code", "");
                    sendBroadcast(intent);
                }
                finish();
                break;
            // Any other error code closes the activity without a toast, broadcast or event.
            default:
                finish();
                break;
        }
    }
}
