/*
 * Sets up the process at start: it initialises the ActiveAndroid database and the resource and
 * data folders, then starts Umeng analytics under the install channel. The channel comes from
 * Walle's channel reader; when that returns nothing, the name "official" is used instead, so
 * analytics always starts with some channel.
 */
package com.jalmeza.android.parent2c.base;

import android.app.Application;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.jalmeza.android.parent2c.utils.PathUtils;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * @desc: 应用程序入口，初始化一些初始数据
 */
public class BaseApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before anything else here, so the database is ready when the later steps and the
        // first activity use it.
        ActiveAndroid.initialize(this);
        //初始化路径
        PathUtils.getInstance().initDirs("resource", "data", this);
        MobclickAgent.setDebugMode(false);
        //友盟初始化
        readChannelInfo();
    }

    /**
     * 获取渠道信息
     */
    private void readChannelInfo() {
        // Returns null when the package carries no channel info, which selects the fallback branch
        // below.
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(getApplicationContext());
        if (channelInfo != null) {
            Log.d("readChannelInfo", "channelInfo:"+channelInfo.getChannel() + " \n ExtraInfo" +
                    channelInfo.getExtraInfo());
            MobclickAgent.startWithConfigure(getConfig(channelInfo.getChannel()));
        } else {
            MobclickAgent.startWithConfigure(getConfig("official"));
        }
    }

    /**
     * 友盟统计配置
     * @param channel
     * @return
     */
    private MobclickAgent.UMAnalyticsConfig getConfig(String channel){
        // Builds the analytics config from the app key that AnalyticsConfig reads for this
        // context, the given channel, and the normal scenario type.
        return new MobclickAgent.UMAnalyticsConfig(this, AnalyticsConfig.getAppkey(this),channel,
                MobclickAgent.EScenarioType.E_UM_NORMAL,true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
