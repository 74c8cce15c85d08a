/*
 * Relays system and app broadcasts to listeners held in static fields. A connectivity change calls
 * every registered EventHandler. Login and logout actions call every LogStatusEventHandler with
 * true or false, and logging in or out also calls the separate main-page hook listener. Shutdown,
 * boot and update-check actions are only logged or ignored. Outside code adds and removes
 * listeners directly on the public static sets, so they live as long as the process.
 */
package com.jalmeza.android.parent2c.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.HashSet;
import java.util.Set;

public class JalmeZaBroadCastReceiver extends BroadcastReceiver {

    public  static final String BOOT_COMPLETED_ACTION ="com.jalmeza.action.BOOT_COMPLETED";//开机行为
    public static final String LOGIN_COMPLETED_ACTION ="com.jalmeza.action.LOGIN_COMPLETED";//登录行为
    public static final String LOGIN_COMPLETED_ACTION_AND_SYNCNOTE ="com.jalmeza.action.LOGIN_COMPLETED_AND_SYNCNOTE";//登录行为并同步笔记
    public  static final String  LOGOUT_COMPLETED_ACTION ="com.jalmeza.action.LOGOUT_COMPLETED";//退出行为
    public static final  String TASK_FORBOTH_COMPLETED_ACTION ="com.jalmeza.action.TASKFORBOTH";//用于通知协同者被分配了新的任务
    public static final  String CHECK_UPDATE_ACTION = "com.jalmeza.action.CHECK_UPDATE_ACTION";//检测更新

    /**
     * Static and shared by every receiver instance; as a HashSet, adding the same handler twice
     * keeps one entry, so it is called once per broadcast.
     */
    public static Set<EventHandler> mListeners = new HashSet<EventHandler>();
    public static Set<LogStatusEventHandler> mLogStatusListeners = new HashSet<>();
    /**
     * Kept outside the set so it can still receive login and logout after the page that owns it is
     * gone; null means no hook is installed.
     */
    public static LogStatusEventHandler mMainAtyHookListener;// 主页面销毁后，hook登录退出事件


    public interface EventHandler {
        void onNetChange();
    }

    public interface LogStatusEventHandler {
        void onLogStatusChange(boolean status);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        GLogger.vSuper(this.getClass().getSimpleName(), "action = " + action);
        // TextUtils.equals is used here, so a null action is simply not a match for this first
        // check.
        if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
            for (EventHandler h : mListeners) {
                h.onNetChange();
            }
        } else if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
            GLogger.dSuper(this.getClass().getSimpleName(), "System shutdown, stopping service.");
        } else  if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
            //开机启动完成，不做处理
        } else if (intent.getAction().equals(LOGIN_COMPLETED_ACTION)) {
            // 登录成功
            GLogger.dSuper(this.getClass().getSimpleName(), "login complete, start service.");
            for (LogStatusEventHandler h : mLogStatusListeners) {
                h.onLogStatusChange(true);
            }
            if (null != mMainAtyHookListener) {
                mMainAtyHookListener.onLogStatusChange(true);
            }
        }else if(intent.getAction().equals(LOGIN_COMPLETED_ACTION_AND_SYNCNOTE)){//登录广播,需要同步笔记
            GLogger.dSuper(this.getClass().getSimpleName(), "login complete, start service. and sync note");
            for (LogStatusEventHandler h : mLogStatusListeners) {
                h.onLogStatusChange(true);
            }
        } else if (intent.getAction().equals(LOGOUT_COMPLETED_ACTION)) {
            // 退出登录
            GLogger.dSuper(this.getClass().getSimpleName(), "logout complete, stop service.");
            for (LogStatusEventHandler h : mLogStatusListeners) {
                h.onLogStatusChange(false);
            }
            if (null != mMainAtyHookListener) {
                mMainAtyHookListener.onLogStatusChange(false);
            }
        }else if(intent.getAction().equals(CHECK_UPDATE_ACTION)){
           // The update check is only logged; nothing else happens here.
           GLogger.eSuper("update==");
        }

    }

}
