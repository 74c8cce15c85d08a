package com.jalmeza.android.parent2c.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalmeza.android.parent2c.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * Shares to WeChat through the open SDK. scene 0 is a chat (session), any other value the
 * timeline (Moments). WeChat reports the outcome to wxapi.WXEntryActivity, which toasts it and
 * posts a ShareEvent. When WeChat is not installed nothing is sent and the same toast as the
 * WeChat login is shown.
 */
public class ShareTools {

    /** The WeChat app id; the same value LoginActivity registers. */
    private static final String WX_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    private static final int SCENE_SESSION = 0;

    /** Longest side of a shared image, and of a thumbnail, in px. */
    private static final int IMAGE_MAX_SIDE = 1280;
    private static final int THUMB_MAX_SIDE = 150;

    private static ShareTools instance;

    private final IWXAPI api;

    private ShareTools(Context context) {
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        api.registerApp(WX_APP_ID);
    }

    public static ShareTools getInstance(Context context) {
        if (instance == null) {
            synchronized (ShareTools.class) {
                if (instance == null) {
                    instance = new ShareTools(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Shares the image file. A missing or unreadable file shows common_str_share_resource_load_fail
     * and sends nothing.
     */
    public void sendImgFile(int scene, File image) {
        if (!checkWxInstalled()) {
            return;
        }
        Bitmap bitmap = image == null ? null : FileUtil.decodeScaled(image.getAbsolutePath(), IMAGE_MAX_SIDE);
        if (bitmap == null) {
            ToastUtils.showToast(R.string.common_str_share_resource_load_fail);
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.setThumbImage(scaleToFit(bitmap, THUMB_MAX_SIDE));
        send("img", msg, scene);
    }

    /**
     * Shares a link card: url, title, description and a thumbnail (may be null).
     */
    public void sendWebPager(int scene, String url, String title, String description, Bitmap thumb) {
        if (!checkWxInstalled()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = limit(title, WXMediaMessage.TITLE_LENGTH_LIMIT);
        msg.description = limit(description, WXMediaMessage.DESCRIPTION_LENGTH_LIMIT);
        if (thumb != null) {
            msg.setThumbImage(scaleToFit(thumb, THUMB_MAX_SIDE));
        }
        send("webpage", msg, scene);
    }

    private boolean checkWxInstalled() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.common_no_install_wechart);
            return false;
        }
        return true;
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == SCENE_SESSION ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        boolean sent = api.sendReq(req);
        GLogger.dSuper("ShareTools", "sendReq " + type + " scene " + req.scene + " sent: " + sent);
    }

    private static String limit(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }

    /** No larger than maxSide on either side, keeping the aspect ratio; src itself when it fits. */
    private static Bitmap scaleToFit(Bitmap src, int maxSide) {
        int width = src.getWidth();
        int height = src.getHeight();
        float scale = Math.min(1f, (float) maxSide / Math.max(width, height));
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(src, w, h, true);
    }
}
