/*
 * Receives callbacks from the Tencent XG push SDK: results of tag set and delete, register and
 * unregister, shown and clicked notifications, and pass-through text messages. Most callbacks only
 * build a log line, and several return early on a null context or result. A shown notification is
 * the one that changes state: it increments the stored badge count in SPTools and posts a MsgEvent
 * on the default EventBus so open screens can refresh their badge. A click or clear of a
 * notification removes every notification this app has posted.
 */
package com.jalmeza.android.parent2c.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.jalmeza.android.parent2c.event.MsgEvent;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在信鸽后台发送通知栏消息或透传消息时,可以接收到返回的消息内容
 */

public class MessageReceiver extends XGPushBaseReceiver {

	/**
	 * Tag shared by most log lines in this receiver; a few calls log under "GC" instead.
	 */
	public static final String LogTag = "TPushReceiver";
	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = "\"" + tagName + "\"设置成功";
		} else {
			text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
		}
	
		Log.d(LogTag, text);
	
	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = "\"" + tagName + "\"删除成功";
		} else {
			text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
		}
	
		Log.d(LogTag, text);
	
	}
	
	@Override
	public void onNotifactionShowedResult(final Context context, XGPushShowedResult notifiShowedRlt) {
		if (context == null || notifiShowedRlt == null) {
			return;
		}
		Log.d(LogTag, notifiShowedRlt+"");
		Log.d("GC", "+++++++++++++++++++++++++++++展示通知的回调");

		// Read, add one, save, post: a stored count of 4 becomes 5 in storage and in the posted
		// MsgEvent, so subscribers get the new total and do not have to read storage again.
		int msgcount =  SPTools.getMsgCount();
		GLogger.dSuper("onNotifactionShowedResult","msgcount: "+msgcount);
		//保存角标数量
		SPTools.saveMsgCount(msgcount+1);
		EventBus.getDefault().post(new MsgEvent(msgcount+1));//这里是为了更新助手界面，切换已读和未读的时候 图标角标显示的是第一次进入应用启动的数量，所以用post解决这个问题
	}
	
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == 0) {
			text = "反注册成功";
		} else {
			text = "反注册失败" + errorCode;
		}
		
		Log.d(LogTag, text);
	
	}
	
	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		String text = "收到消息:" + message.toString();
		// 获取自定义key-value
		String customContent = message.getCustomContent();
		// Only a non-empty custom payload is parsed, and only its "key" field is logged; malformed
		// JSON prints a stack trace and the message is still logged below.
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContent);
				// key为前台配置的key
				if (!obj.isNull("key")) {
					String value = obj.getString("key");
					Log.d(LogTag, "get custom value:" + value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.d("GC", "++++++++++++++++透传消息");
		// APP自主处理消息的过程...
		Log.d(LogTag, text);
	
	}
	
	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
		GLogger.eSuper("GC","+++++++++++++++ 通知被点击 跳转到指定页面。");
		// Runs for both a click and a clear, before the null checks, and removes all of the app's
		// notifications and not only the one that was touched.
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancelAll();
		if (context == null || message == null) {
			return;
		}
		String text = "";
		// Action type 0 means the notification was opened and 2 means it was cleared; any other
		// type leaves the text empty.
		if (message.getActionType() == 0L) {
			// 通知在通知栏被点击
			//app自己处理点击的相关动作
			text = "通知被打开 :" + message;
		} else if (message.getActionType() == 2L) {
			// 通知被清除
			//app自己处理通知被清除的相关动作
			text = "通知被清除 :" + message;
		}
		// 获取自定义key-value
		GLogger.dSuper("广播接收到通知被点击",message.toString());
		String customContent = message.getCustomContent();
		// Concatenating with "" logs the word "null" when there is no custom content, instead of
		// failing.
		Log.d(LogTag, customContent + "");
	
	}
	
	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		String token = "";
		// A token is read only on success; on failure the log shows an empty token next to the
		// error code.
		if (errorCode == 0) {
			text = message + "注册成功";
			// 在这里拿token
			 token = message.getToken();
		} else {
			text = message + "注册失败错误码：" + errorCode;
		}
		Log.d(LogTag, text +" token "+token);
	
	}

}
