/*
 * Sends login and logout notices as broadcasts aimed at one fixed receiver class in the app's
 * package.
 */
package com.jalmeza.android.parent2c.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BroadCastSender {

    public static void sendBroadCast(Context contex, String actionName) {
        Intent intent = new Intent(actionName);
        // Naming the component makes the intent explicit, so only that receiver class receives it,
        // whatever the action string.
        intent.setComponent(new ComponentName("com.jalmeza.android.parent2c", "com.jalmeza.android.parent2c.receiver.JalmeZaBroadCastReceiver"));
        contex.sendBroadcast(intent);
    }

    public static void sendLoginComplete(Context context) {
        sendBroadCast(context,"com.jalmeza.action.LOGIN_COMPLETED");
    }

    public static void sendLoginCompleteASync(Context context) {
        sendBroadCast(context,"com.jalmeza.action.LOGIN_COMPLETED_AND_SYNCNOTE");
    }

    public static void sendLogOutComplete(Context context) {
        sendBroadCast(context,"com.jalmeza.action.LOGOUT_COMPLETED");
    }

}
