// Stand-in for the XG (Tencent) push SDK (not served by any registry): the look of push notifications (sound, vibration, layout and its view ids, icons).
package com.tencent.android.tpush;

import android.net.Uri;

/**
 * Setters only store values, which nothing in this stub reads; in the XG SDK the builder shapes
 * the notifications the SDK shows.
 */
public class XGCustomPushNotificationBuilder {

    private Uri sound;
    private long[] vibrate;
    private int layoutId;
    private int layoutTextId;
    private int layoutTitleId;
    private int layoutIconId;
    private int layoutIconDrawableId;
    private int layoutTimeId;
    private Integer icon;

    public XGCustomPushNotificationBuilder() {
    }

    public XGCustomPushNotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public XGCustomPushNotificationBuilder setVibrate(long[] vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTextId(int layoutTextId) {
        this.layoutTextId = layoutTextId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTitleId(int layoutTitleId) {
        this.layoutTitleId = layoutTitleId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutIconId(int layoutIconId) {
        this.layoutIconId = layoutIconId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutIconDrawableId(int layoutIconDrawableId) {
        this.layoutIconDrawableId = layoutIconDrawableId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTimeId(int layoutTimeId) {
        this.layoutTimeId = layoutTimeId;
        return this;
    }

    public XGCustomPushNotificationBuilder setIcon(Integer icon) {
        this.icon = icon;
        return this;
    }
}
