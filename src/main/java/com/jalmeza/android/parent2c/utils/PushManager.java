/*
 * Wraps the XG push library to register and unregister the device, gating registration on login
 * state and the stored notification switch. registerPush forwards registration results to an
 * optional caller callback. On success with a String token while logged in, it then binds that
 * token on a new background thread through PushBindChannelThread. After registering it also
 * enables extra vendor delivery channels. A private helper builds a custom notification layout,
 * sound and vibration and installs it as the default style.
 */
package com.jalmeza.android.parent2c.utils;

import android.content.Context;
import android.net.Uri;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.receiver.PushBindChannelThread;
import com.tencent.android.tpush.XGCustomPushNotificationBuilder;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

/**
 * 消息推送 控件管理器
 */

public class PushManager   {

    /**
     *  开启消息推送服务
     * @param context  activity 句柄
     */
    public static  void  openPushService(final Context context){
        // Registers with no callback, so no token binding happens here, unlike registerPush.
        XGPushManager.registerPush(context);
    }

    /**
     *  关闭消息停送服务
     * @param context  activity 句柄
     */
    public static  void  closePushService(final Context context){
        // Unregisters without a callback, so the outcome is not reported to the caller.
        XGPushManager.unregisterPush(context);
    }


    /**
     * 启动消息推送服务
     * @param context activity 句柄
     * @param callback 注册监听回调
     */
    public static  void startPushService(final Context context, final XGIOperateCallback callback){

            // Registers only when logged in and the switch equals exactly 1; any other switch
            // value, or being logged out, only logs.
            if(AppContext.getInstance().isLogined() && SPTools.getNotifySwitch() == 1){
                GLogger.dSuper("startPushService", "registerPush");
                registerPush(context, callback);
            }else{
                GLogger.eSuper("startPushService","app is not loged in , push service task  abort");
             }
    }

    /**
     *  检测消息推送服务
     * @param context activity 句柄
     */
    public static  void checkPushService(final Context context) {
        if(AppContext.getInstance().isLogined() && SPTools.getNotifySwitch() == 1){
            // Passes null, so registerPush skips forwarding results to a caller callback.
            startPushService(context,null);
        }
    }

    /**
     *  注册推送服务
     * @param context  注册者句柄
     * @param callback 推送服务注册回调包
     */
    public static void registerPush(final Context context, final XGIOperateCallback callback) {
        XGPushConfig.enableDebug(context, false);
        // Registers with the application context rather than the context passed in; results arrive
        // in the anonymous callback below.
        XGPushManager.registerPush(context.getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object token, int flag) {
                // The caller's callback runs first, before logging and binding, and only when it
                // is non-null.
                if (callback != null){
                    callback.onSuccess(token, flag);
                }
                GLogger.eSuper("TPush", "+++ register push sucess. token: " + token + " flag " + flag);
                // Login is checked again when the result arrives; a token that is not a String is
                // never bound.
                if(AppContext.getInstance().isLogined() && token instanceof String){
                    // Each successful registration starts a fresh thread for binding, keeping that
                    // work off the callback's thread.
                    new Thread(new PushBindChannelThread((String)token)).start();
                }else{
                    GLogger.eSuper("bind","app is not loged in , bind task  abort");
                }

            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                if (callback != null){
                    // Failures are forwarded with the library's data, error code and message
                    // unchanged, then logged.
                    callback.onFail(data, errCode, msg);
                }
                GLogger.eSuper("TPush", "+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:"
                        + msg);
            }
        });
        // 获取token
        XGPushConfig.getToken(context);
        //获取厂商 token
        XGPushConfig.enableOtherPush(context.getApplicationContext(), true);
        //小米辅助通道
        XGPushConfig.setMiPushAppId(context.getApplicationContext(), "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(context.getApplicationContext(), "YOUR_MIPUSH_APP_KEY");
        //华为辅助通道
        XGPushConfig.setHuaweiDebug(true);
    }

    private static void initCustomPushNotificationBuilder(Context context) {
        XGCustomPushNotificationBuilder build = new XGCustomPushNotificationBuilder();
        // getIdentifier looks up raw/dingdong by name and yields 0 when no such resource exists.
        int soundId = context.getResources().getIdentifier("dingdong","raw",context.getPackageName());
        String sound = "android.resource://" +
                context.getPackageName() + "/" +soundId;

        build.setSound(Uri.parse(sound));
        //震动
        build.setVibrate(new long[]{1000, 50, 1000, 50, 1000, 50, 1000});
        //通知布局
        build.setLayoutId(R.layout.xg_notification);
        //通知内容ID
        build.setLayoutTextId(R.id.content);
        //通知标题ID
        build.setLayoutTitleId(R.id.title);
        //通知图标ID
        build.setLayoutIconId(R.id.icon);
        //通知图标
        build.setLayoutIconDrawableId(R.mipmap.ic_launcher);
        // The small icon is set separately from the layout's icon drawable set just above.
        build.setIcon(R.drawable.icon_small_status_icon);
        //通知时间id
        build.setLayoutTimeId(R.id.time);
        //设置自定义通知样式
        XGPushManager.setPushNotificationBuilder(context, 1, build);

        // The same builder also becomes the default style, besides being registered under id 1
        // just above.
        XGPushManager.setDefaultNotificationBuilder(context, build);

    }

    /**
     *  删除注册信息
     * @param context  activity 句柄
     * @param callback 反注册通知
     */
    public static  void  unreisterPush(final Context context, final XGIOperateCallback callback){
        // Unregisters and reports the outcome through the given callback, unlike closePushService,
        // which passes none.
        XGPushManager.unregisterPush(context,callback);
    }




}
