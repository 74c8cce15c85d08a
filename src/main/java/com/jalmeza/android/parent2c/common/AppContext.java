/*
 * Application subclass that serves as the app-wide hub. It records screen size at startup and
 * keeps login, client and refresh tokens, user info, the chosen child and a user-agent string as
 * Java-serialized objects in private files whose names come from hashing a key. Token getters read
 * those files, and the access-token header is memoized in a field that every save or clear resets.
 * Client-token refresh, message-count polling and logout build on these caches. The static
 * instance is set in onCreate, so getInstance callers must run after the application is created.
 */
package com.jalmeza.android.parent2c.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.bugtags.library.Bugtags;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.base.BaseApplication;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.MsgCountBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.token.TokenResult;
import com.jalmeza.android.parent2c.network.CommonStatusListener;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.utils.BroadCastSender;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.NetUtil;
import com.jalmeza.android.parent2c.utils.PushManager;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppContext extends BaseApplication {

	private static final int APP_CONFIG_TYPE_PARENT = 30;
	private static final String APP_CONFIG_TYPE_DEVICE = "2";
	/**
	 * Assigned only in onCreate, so it is null until the application object has been created.
	 */
	private static AppContext instance;
	/**
	 * Both sizes are read once in onCreate and keep the orientation the app started in.
	 */
	public static int sWidthPix;
	public static int sHeightPix;
	/**
	 * Memoized "Bearer <token>" header from the login_token cache; an empty value makes the next
	 * getAccessToken reload it from the file.
	 */
	private String accessToken;
	/**
	 * Counts consecutive failed client-token refreshes in runTaskBaseClickToken; reset to 0 on
	 * success, on missing network and when giving up.
	 */
	private int retry_times;
	/**
	 * Message shown when retries run out; each failed attempt overwrites it with that failure's
	 * detail.
	 */
	String showToast = "获取Token失败";
	/**
	 * Activities registered through addActivity so finishAllActivities can finish them together;
	 * the 5 is only an initial capacity.
	 */
	private List<BaseActivity> enterActivities = new ArrayList<BaseActivity>(5);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sWidthPix = this.getResources().getDisplayMetrics().widthPixels;
        sHeightPix = this.getResources().getDisplayMetrics().heightPixels;
        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 0);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes outside the primary dex can
        // load when onCreate runs.
        MultiDex.install(this);
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Falls back to an empty PackageInfo, so callers never get null but may read default fields
     * such as a null versionName.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (info == null)
            info = new PackageInfo();
        return info;
    }

    /**
     * Unlike getAccessToken, nothing is memoized: the client_token file is read on each call,
     * giving "Bearer " plus its access token, or "" when the file is missing or has no token.
     */
    public String getClientToken(){

        String token = "";
        if (TextUtils.isEmpty(token)){
            TokenResult object = (TokenResult) readCacheObject("client_token");
            if (object != null && ! TextUtils.isEmpty(object.getAccess_token())){
                token =  "Bearer "+object.getAccess_token();
            }
        }

        return token;
    }

    /**
     * Returned without the "Bearer " prefix, for use as a refresh credential; "" when the
     * refresh_token cache is absent or empty.
     */
    public String getRefreshToken(){
        String token = "";
        TokenResult object = (TokenResult) readCacheObject("refresh_token");
        if (object != null && ! TextUtils.isEmpty(object.getRefresh_token())){
            token =  object.getRefresh_token();
        }
        return token ;
    }

    public  boolean cleanCache(String fileName){
    	// The same key-to-filename mapping as save and read, so callers pass the logical key; the
    	// result is false when no file existed.
    	String filename = chageName2Hashcode(fileName);
        return deleteFile(filename);
    }
    
    public void saveAccessToken(TokenResult tokenResult) {
		// A null result is ignored, leaving the current login intact.
		if(tokenResult == null) {
			return;
		}
		getInstance().cleanCache("login_token");
		// Cleared so the next getAccessToken rebuilds the header from the newly written file
		// instead of returning the old one.
		accessToken = "";
		getInstance().saveCacheObject(tokenResult, "login_token");
	}
    
    public String getAccessToken() {
    	// Reads the cache only while the field is empty; later calls reuse the built header until
    	// a save or clear resets it.
    	if(TextUtils.isEmpty(accessToken)) {
    		TokenResult object = (TokenResult) readCacheObject("login_token");
    		if (object != null && ! TextUtils.isEmpty(object.getAccess_token())){
    			accessToken =  "Bearer "+object.getAccess_token();
    		}
    	}
		return accessToken;
	}

    /**
     * 保存一个缓存对象
     */
    public boolean saveCacheObject(Serializable ser, String fileName) {
        boolean ret = false;
        fileName = chageName2Hashcode(fileName);
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any earlier file for this key, so a save overwrites the
            // previous object; true is returned only after writeObject and flush both complete.
            fos = openFileOutput(fileName, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                oos.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        return ret;
    }


    /**
     * 获取一个缓存文件
     */
    public Serializable readCacheObject(String fileName, int timeliness) {
        // timeliness is in seconds: with 60, a file last modified 90 seconds ago counts as stale
        // and null is returned without reading it.
        boolean ret = isExistTimelinessDataCache(fileName, timeliness);

        if (ret) {
            return readCacheObject(fileName);
        }
        return null;
    }

    /**
     * 读取一个非实效文件缓存对象
     */
    public Serializable readCacheObject(String fileName) {
        Serializable ret = null;
        // Returns null when the file is absent or cannot be deserialized; on success it returns
        // from inside the try, so the log below runs only on failure.
        fileName = chageName2Hashcode(fileName);
        if (isExistDataCache(fileName)) {
            FileInputStream fis = null;
            ObjectInputStream ois = null;
            try {
                fis = openFileInput(fileName);
                ois = new ObjectInputStream(fis);
                ret = (Serializable) ois.readObject();
                return ret;
            } catch (FileNotFoundException e) {
            } catch (Exception e) {
                e.printStackTrace();
                //反序列化失败 - 删除缓存文件
                if (e instanceof InvalidClassException) {
                    File data = getFileStreamPath(fileName);
                    data.delete();
                }
            } finally {
                try {
                    ois.close();
                } catch (Exception e) {
                }
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
            GLogger.eSuper("cache_hascode", "==反序列化==" + fileName + "==失败===");

        }
        return ret;
    }

    /**
     * 判断缓存是否存在
     */
    private boolean isExistDataCache(String cachefile) {
        boolean exist = false;
        File data = getFileStreamPath(cachefile);
        if (data.exists())
            exist = true;
        return exist;
    }

    /**
     * 判断缓存数据是否可读
     */
    private boolean isExistTimelinessDataCache(String cachefile, int timeliness) {
        // Both variables end up holding the hashed name, which is what getFileStreamPath and the
        // log need.
        String filename = cachefile = chageName2Hashcode(cachefile);
        boolean exist = false;
        File data = getFileStreamPath(cachefile);
        if (data.exists()) {
            long time = System.currentTimeMillis() - data.lastModified();
            // Age in milliseconds against seconds times 1000; an age exactly equal to the limit
            // still counts as fresh.
            if (time <= timeliness * 1000) {
                exist = true;
            }
        }
        GLogger.eSuper("cache_hascode", "==文件==" + filename + "==存在且有效====" + exist);
        return exist;
    }

    private String chageName2Hashcode(String fileName) {
        // Uses String.hashCode, so "abc" maps to "cache96354"; a negative hash keeps its minus
        // sign, and two keys with equal hashes share one file.
        fileName = "cache" + fileName.hashCode();
        return fileName;
    }

    /**
     * 获取设备id
     *
     * @return
     */
    public String getAppId() {
        // Returns Settings.Secure.ANDROID_ID despite the variable name.
        String imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return imei;
    }

    public String getProperty(String key) {
        // Both property methods delegate to AppConfig, a store separate from the serialized cache
        // files.
        String res = AppConfig.getAppConfig(this).get(key);
        return res;
    }

    public void setProperty(String key, String value) {
        AppConfig.getAppConfig(this).set(key, value);
    }

    public boolean isLogined() {
        // Logged in means a nonempty access-token header, taken from the field or rebuilt from the
        // login_token file.
        String token = getAccessToken();
        return !TextUtils.isEmpty(token);
    }

    public boolean isAdmin() {
        boolean is_admin = false;
        if (!isLogined()) {
            return false;
        } else {
            // 必须获取choosedChild
            ChildInfoBean choosedChild = getCurrentChoosedChild();
            // Admin only when logged in and the chosen child's identity is exactly "10"; a missing
            // chosen child gives false.
            is_admin = (choosedChild != null && TextUtils.equals("10", choosedChild.getIdentity()));
        }
        return is_admin;
    }

    public void clearRefrshToken() {
        // Unlike clearAllUserInfo and clearAllTokens, this keeps the saved login phone number.
        accessToken = "";
        getInstance().cleanCache("login_token");
        getInstance().cleanCache("refresh_token");
    }

    public void clearAllUserInfo() {
        getInstance().cleanCache("login_token");
        getInstance().cleanCache("refresh_token");
        SPTools.saveCurrentLoginedPhoneno(this, "");
        accessToken = "";

    }

    public void saveLastChildBirth() {
        // Without a cached child this does nothing. Otherwise it is replaced by the guest bean,
        // which keeps only this child's birthday.
        ChildInfoBean childInfo = getCurrentChoosedChild();
        if (childInfo == null) {
            return;
        }
        long birth = childInfo.getBirthday();

        //创建游客模式的ChildBean
        ChildInfoBean guestChildBean = ChildInfoBean.getGuestChildBean();
        guestChildBean.setBirthday(birth);
        saveCurrentChoosedChild(guestChildBean);
    }


    // 效果同上
    // 登出时
    public void clearAllTokens() {
        // Same steps as clearAllUserInfo: both token files are deleted, the saved phone number is
        // set to "" and the memoized header is cleared.
        getInstance().cleanCache("login_token");
        getInstance().cleanCache("refresh_token");
        SPTools.saveCurrentLoginedPhoneno(this, "");
        accessToken = "";
    }

    public void saveCurrentChoosedChild(ChildInfoBean childInfoBean) {
        GLogger.dSuper("saveCurrentChoosedChild", "childInfo" + childInfoBean);
        // Stored under CHILD_INFO_BEAN, replacing whichever child was chosen before.
        getInstance().saveCacheObject(childInfoBean, "CHILD_INFO_BEAN");
    }

    public ChildInfoBean getCurrentChoosedChild() {
        // Null when nothing was saved or the stored object could not be read back.
        ChildInfoBean childInfo = (ChildInfoBean) getInstance().readCacheObject("CHILD_INFO_BEAN");
        GLogger.dSuper("getCurrentChoosedChild", "childInfo" + childInfo);
        return childInfo;
    }

    /**
     * The result is the negation of isLogined, boxed; it is never null.
     */
    public Boolean isGuestModel() {
        Boolean isGuestModel;
        if (!isLogined()) {
            GLogger.dSuper("isGuestModel", "current is guest model");
            isGuestModel = true;
        } else {
            GLogger.dSuper("isGuestModel", "current is user model");
            isGuestModel = false;
        }
        return isGuestModel;
    }

    public UserInfo getUserInfo() {
        // On a cache miss while logged in, a fetch starts and null is returned now; the fetched
        // value is saved, so a later call finds it.
        UserInfo userinfo = (UserInfo) getInstance().readCacheObject("USER_INFO");
        if (userinfo == null) {
            if (isLogined()) {
                CommonService.getInstance().extractUserinfo(new ResponeCallBack<UserInfo>(false) {
                    @Override
                    public void onSuccess(BaseBean<UserInfo> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        UserInfo userinfo = resultBaseBean.getResult();
                        if (userinfo != null) {
                            AppContext.this.saveUserInfo(userinfo);
                        }
                    }

                });
            }
        }

        return userinfo;
    }

    public void saveUserInfo(UserInfo userinfo) {
        GLogger.eSuper("saveUserInfo    = " + userinfo);
        getInstance().saveCacheObject(userinfo, "USER_INFO");

        // userinfo must be non-null because getChild is called on it.
        List<ChildInfoBean> childs = userinfo.getChild();

        // The first child becomes the chosen child; a null or empty list leaves the previous
        // choice untouched.
        if (childs != null && !childs.isEmpty()) {
            // 保存 choosedChild
            ChildInfoBean choosedChild = childs.get(0);
            saveCurrentChoosedChild(choosedChild);
            return;
        }
    }

    /**
     * 注销
     */
    public void logOut(Context context) {
        // This variant deletes the chosen child outright and broadcasts completion, while logOut()
        // keeps the child's birthday through a guest bean and broadcasts nothing.
        getInstance().cleanCache("CHILD_INFO_BEAN");
        getInstance().cleanCache("USER_INFO");
        getInstance().clearAllTokens();
        BroadCastSender.sendLogOutComplete(context);
        PushManager.unreisterPush(getInstance(), null);
    }


    public void logOut() {
        getInstance().saveLastChildBirth();
        getInstance().cleanCache("USER_INFO");
        getInstance().clearAllTokens();
        PushManager.unreisterPush(getInstance(), null);
    }

    // 刷新 client token 后执行任务，失败时最多重试 3 次
    public void runTaskBaseClickToken(final Handler handler, final Runnable runnable) {
        // The network is checked first; without it, the attempt is dropped and the counter resets
        // so later calls start fresh.
        if (!NetUtil.checkNetWorkInfo(this)) {
            ToastUtils.showToast("网络不可用");
            retry_times = 0;
            GLogger.eSuper(getClass().getSimpleName(), "network is error login abort ");
            return;
        }

        // Starting from 0, failures raise the count to 1, 2, 3 and then 4, and only 4 exceeds 3,
        // so there are at most four refresh attempts: the first plus three retries.
        if (retry_times > 3) {
            ToastUtils.showToast(showToast);
            retry_times = 0;
            return;
        }

        AppContext.getInstance().refreshClienttToken(new CommonStatusListener<TokenResult>() {

            @Override
            public void onSuccess(TokenResult commonresp) {
                // With a null handler the refresh still succeeds and the counter resets, but the
                // task is not run.
                if (handler != null) {
                    handler.post(runnable);
                }
                retry_times = 0;
            }

            @Override
            public void onError(Exception e) {
                showToast = "获取token 失败：" + e.getMessage();
                // The count is raised before the nested call, so the next attempt checks the count
                // with this failure added. The counter is one field shared by every caller.
                retry_times++;
                runTaskBaseClickToken(handler, runnable);
            }

            @Override
            public void onFailure(int code, String message) {
                showToast = "获取token 失败：" + message;
                retry_times++;
                runTaskBaseClickToken(handler, runnable);
            }
        });
    }


    public void refreshClienttToken(final CommonStatusListener<TokenResult> commonStatusListener) {
        CommonService.getInstance().refreshClientToken(new ResponeCallBack<TokenResult>() {
            @Override
            public void onAfter() {
                super.onAfter();
                GLogger.dSuper("refreshClienttToken", "onAfter");
            }

            @Override
            public void onSuccess(BaseBean<TokenResult> resultBaseBean) {
                GLogger.dSuper("refreshClienttToken", "onSuccess" + resultBaseBean.getResult());
                // The new token is cached before the listener is notified, so a getClientToken
                // call made inside the listener already sees it.
                AppContext.getInstance().saveCacheObject(resultBaseBean.getResult(), "client_token");
                if (commonStatusListener != null) {
                    commonStatusListener.onSuccess(resultBaseBean.getResult());
                }
            }

            @Override
            public void onError(Exception e) {
                GLogger.dSuper("refreshClienttToken", "Exception" + e);
                if (commonStatusListener != null) {
                    commonStatusListener.onError(e);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                GLogger.dSuper("refreshClienttToken", "onFailure code " + code + " message " + message);
                if (commonStatusListener != null) {
                    commonStatusListener.onFailure(code, message);
                }
            }
        });
    }


    public void getMsgCount(final CommonStatusListener<Integer> commonStatusListener) {
        // The stored count is delivered right away, so the listener may get onSuccess twice: first
        // the stored value, then the server value.
        int msgCount = SPTools.getMsgCount();
        if (commonStatusListener != null) {
            commonStatusListener.onSuccess(msgCount);
        }
        // When not logged in the listener receives onSuccess followed by onError, and no request
        // is made.
        if (!isLogined()) {
            if (commonStatusListener != null) {
                commonStatusListener.onError(new IllegalStateException("no logined"));
            }
            return;
        }

        CommonService.getInstance().hasUnreadMsg(new ResponeCallBack<MsgCountBean>(false) {
            @Override
            public void onSuccess(BaseBean<MsgCountBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                if (resultBaseBean.getResult() != null) {
                    int msgcnt = resultBaseBean.getResult().getCnt();
                    GLogger.dSuper("onSuccess", "msg_count: " + resultBaseBean.getResult().getCnt());
                    // The server count is persisted so the next call's immediate delivery reflects
                    // it.
                    SPTools.saveMsgCount(msgcnt);
                    if (commonStatusListener != null) {
                        commonStatusListener.onSuccess(msgcnt);
                    }
                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // When refreshTokenIsDead is false the whole method runs again, including another
                // immediate delivery of the stored count.
                if (!refreshTokenIsDead) {
                    getMsgCount(commonStatusListener);
                }
            }
        });

    }

    public void addActivity(BaseActivity baseActivity) {
        // No duplicate check is made, so an activity added twice is finished twice.
        enterActivities.add(baseActivity);
    }


    public void finishAllActivities() {
        for (int i = 0; i < enterActivities.size(); i++) {
            BaseActivity baseActivity = enterActivities.get(i);
            // Null entries are skipped; each other registered activity gets finish().
            if (baseActivity != null) {
                baseActivity.finish();
            }
        }
    }

    public String getAgentString() {
        // Stored through the same serialized cache as the tokens; null until setUserAgentString
        // has saved one.
        String agentString = (String) readCacheObject("User-Agent");
        return agentString;
    }

    public void setUserAgentString(final String useragent) {
        saveCacheObject(useragent, "User-Agent");
    }

}
