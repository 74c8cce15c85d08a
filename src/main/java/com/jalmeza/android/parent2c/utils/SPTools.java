/*
 * Persists small settings and flags in two SharedPreferences files: per-tool "first open" flags in
 * "sp_tools", and everything else in "gc_base_lib_sp". Each getter and setter pair shares one key
 * constant and opens the file again on every call. Methods that take a Context use the caller's
 * context, while the rest use AppContext.getInstance(); both reach the same app-private file.
 * Writes go through apply(), which updates the in-memory values at once and saves to disk in the
 * background, so a get right after a save sees the new value. Most "first" flags read true until
 * their save method stores false; the recommend-guide flag works the other way round.
 */
package com.jalmeza.android.parent2c.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalmeza.android.parent2c.common.AppContext;

public class SPTools {

    /** 工具operation说明*/
    public final static String SHAREDPREFERENCES_TOOLS = "sp_tools";
    /** 是否是第一次进入版本智能引导层 */
    public final static String SHAREDPREFERENCES_APPINTRO = "sp_appintro";
    /**
     * Name of the preferences file used by every method except isFirstOpenTool and
     * firstOpenedTools, which use SHAREDPREFERENCES_TOOLS both as their file name and as their key
     * prefix.
     */
    public final static String SHAREDPREFERENCES_NAME = "gc_base_lib_sp";
    /**
     * 保存当前宝宝生日
     */
    public final static String SP_CURRENT_CHILD_BRITH = "sp_current_child_brith";

    /**
     * 保存当前登录账户
     */
    public final static String SHAREDPREFERENCES_LOGINED_PHONENO = "sp_logined_phoneno";

    public final static String SHAREDPREFERENCES_INVITE_FMEMBERS = "sp_invite_fmembers";

    public final static String SHAREDPREFERENCES_MODEL_FAMILY = "sp_model_family";

    public final static String SHAREDPREFERENCES_PUSHMESSAGE_COUNT = "sp_pushmessage_count";

    public final static String SHAREDPREFERENCES_PUSHMESSAGE_FLAG_COMMENT = "201001";
    public final static String SHAREDPREFERENCES_PUSHMESSAGE_FLAG_EVALUTATION = "101001";
    public final static String SHAREDPREFERENCES_PUSHMESSAGE_FLAG_REPORT = "101002";
    public final static String SHAREDPREFERENCES_PUSHMESSAGE_TYPE_EVALUTATION = "sp_pushmessage_type_evalutation";
    public final static String SHAREDPREFERENCES_PUSHMESSAGE_TYPE_REPORT = "sp_pushmessage_type_report";


    public static final String SP_WX_CODE = "sp_wx_code";

    public static final String SP_NOTIFY_TOGGLE = "notify_toggle";

    public static final String SP_FIRST_IN_PARENT_CHILD = "is_first_in_parent_child";
    public static final String SP_FIRST_IN_KNOW = "is_first_in_know";

    public static final String SP_FIRST_IN_HOME = "is_first_in_home";
    public static final String SP_FIRST_IN_GROW_UP = "is_first_in_grow_up";

    public static final String SP_SELECT_PEOPLE = "sp_select_people";
    public static final String SP_HAS_NOTICE = "sp_has_notice";
    public static final String SP_NOTIFY_MSGCOUNT = "msgcount";

    public static final String SP_RECOMMEND_GUIDE = "sp_recommend_guide";
    public final static String SP_GAME_DESC_URL = "game_desc_url";

    /**
     * Builds the key as "sp_tools" followed directly by toolsName, so toolsName "ruler" reads the
     * key "sp_toolsruler". It returns true when the key is absent and the stored value otherwise,
     * and firstOpenedTools only ever stores false. Both methods must get exactly the same
     * toolsName string for the flag to match.
     */
    public static boolean isFirstOpenTool(Context context, String toolsName) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_TOOLS, Context.MODE_PRIVATE);
        return sp.contains(SHAREDPREFERENCES_TOOLS + toolsName) ? sp.getBoolean(SHAREDPREFERENCES_TOOLS + toolsName, true) : true;
    }

    /**
     * Stores false under the same prefixed key that isFirstOpenTool reads; calling it more than
     * once leaves the same result.
     */
    public static void firstOpenedTools(Context context, String toolsName) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_TOOLS, Context.MODE_PRIVATE);
        sp.edit().putBoolean(SHAREDPREFERENCES_TOOLS + toolsName, false).apply();
    }

    /**
     * 判断当前App版本是否第一次打开
     * sp_appintro+versionName
     */
    public static boolean isCurrentVerFirstOpen(Context context, String versionName) {
        // The key is "sp_appintro" joined to versionName with no separator, in gc_base_lib_sp, so
        // each distinct version string has its own flag. A version string never marked reads true.
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.contains(SHAREDPREFERENCES_APPINTRO + versionName) ? sp.getBoolean(SHAREDPREFERENCES_APPINTRO + versionName, true) : true;
    }

    /**
     * 标记当前版本非第一次启动
     */
    public static void setCurrentVerFirstOpen(Context context, String versionName) {
        // Stores false, so later isCurrentVerFirstOpen calls with the same versionName return
        // false; other version strings are unaffected.
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(SHAREDPREFERENCES_APPINTRO + versionName, false).apply();
    }

    /**
     * 保存当前宝宝生日
     */
    public static void saveCurrentBirth(Context context, long birthTimeStamp) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        sp.edit().putLong(SP_CURRENT_CHILD_BRITH, birthTimeStamp).apply();

        GLogger.dSuper("saveCurrentBirth", "birthTimeStamp: "+birthTimeStamp);
    }

    /**
     * 获取当前宝宝生日时间戳
     */
    public static long getCurrentBirth(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns -1 when no birthday has been saved, so callers can tell the absent case from a
        // stored timestamp.
        return sp.getLong(SP_CURRENT_CHILD_BRITH, -1);
    }

    /**
     * 保存当前登录账户phone
     */
    public static void saveCurrentLoginedPhoneno(Context context, String phoneno) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(SHAREDPREFERENCES_LOGINED_PHONENO, phoneno).apply();
    }

    /**
     * 获取当前登录账户phoneno
     */
    public static String getCurrentLoginedPhoneno(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns an empty string rather than null when no phone number has been saved.
        return sp.getString(SHAREDPREFERENCES_LOGINED_PHONENO, "");
    }

    /** 获取消息推送通知总数*/
    public static int getPushMessageCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Yields 0 when the count was never set. This counter is separate from the "msgcount" key
        // used by saveMsgCount and getMsgCount, so the two never share a value.
        return sp.contains(SHAREDPREFERENCES_PUSHMESSAGE_COUNT) ? sp.getInt(SHAREDPREFERENCES_PUSHMESSAGE_COUNT, 0) : 0;
    }
    /** 设置消息推送通知总数*/
    public static void setPushMessageCount(Context context, int msgCount) {
        SharedPreferences sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(SHAREDPREFERENCES_PUSHMESSAGE_COUNT, msgCount).apply();
    }

    //===============================微信授权===================================================//


    public static void saveWXCode(String code) {
        // Opens the same gc_base_lib_sp file through AppContext.getInstance(), so this and the
        // following methods need no Context parameter.
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(SP_WX_CODE, code).apply();
    }


    public static String getWxCode(){
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns null when no code has been saved. This differs from getCurrentLoginedPhoneno,
        // which returns an empty string.
        return preferences.getString(SP_WX_CODE, null);
    }


    public static void saveNotifySwitch(int open){
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        preferences.edit().putInt(SP_NOTIFY_TOGGLE, open).apply();
    }

    public static int getNotifySwitch(){
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Defaults to 1 when nothing is stored. Otherwise it returns whatever int saveNotifySwitch
        // last got, which is not range-checked.
        return preferences.getInt(SP_NOTIFY_TOGGLE, 1);
    }

    public static void saveFirstInParentChild() {
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Each saveFirstIn method stores false under its own key, and its getter defaults to true.
        // A screen's flag therefore reads true until its save call and false afterwards, since no
        // method here writes true back.
        preferences.edit().putBoolean(SP_FIRST_IN_PARENT_CHILD, false).apply();
    }

    public static boolean getFirstInParentChild(){
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(SP_FIRST_IN_PARENT_CHILD, true);
    }

    public static void saveFirstInKnow() {
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(SP_FIRST_IN_KNOW, false).apply();
    }

    public static boolean getFirstInKnow(){
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(SP_FIRST_IN_KNOW, true);
    }

    public static void saveFirstInHome() {
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(SP_FIRST_IN_HOME, false).apply();
    }

    public static boolean getFirstInHome(){
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(SP_FIRST_IN_HOME, true);
    }

    public static void saveFirstInGrowUp() {
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(SP_FIRST_IN_GROW_UP, false).apply();
    }



    public static boolean getFirstInGrowUp(){
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(SP_FIRST_IN_GROW_UP, true);
    }


    public static void saveSelectPeople(boolean isSelect) {
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(SP_SELECT_PEOPLE, isSelect).apply();
    }

    public static boolean getSelectPeople(){
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Defaults to true when saveSelectPeople has never been called.
        return preferences.getBoolean(SP_SELECT_PEOPLE, true);
    }

    public static void saveHasNoticed(boolean isSelect) {
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(SP_HAS_NOTICE, isSelect).apply();
    }

    public static boolean hasNoticed(){
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Defaults to false until saveHasNoticed stores a value.
        return preferences.getBoolean(SP_HAS_NOTICE, false);
    }


    public static void saveMsgCount(int msgcount) {
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        preferences.edit().putInt(SP_NOTIFY_MSGCOUNT, msgcount).apply();
    }

    public static int getMsgCount(){
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no count has been saved under "msgcount".
        return preferences.getInt(SP_NOTIFY_MSGCOUNT, 0);
    }


    public static void saveRecommendGuide() {
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Stores true, and getRecommendGuide defaults to false, the reverse of the saveFirstIn
        // flags.
        preferences.edit().putBoolean(SP_RECOMMEND_GUIDE, true).apply();
    }

    public static boolean getRecommendGuide(){
        SharedPreferences preferences = AppContext.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(SP_RECOMMEND_GUIDE, false);
    }

}
