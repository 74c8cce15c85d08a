package com.jalmeza.android.parent2c;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.token.TokenResult;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: the server stand-in runs and the app's server
 * setting points at it; activities are started from the intents the app sends.
 */
public final class AppRunner {

    private static final String WECHAT = "com.tencent.mm";
    private static StubServer server;

    private AppRunner() {
    }

    /** The server stand-in of this run, started once. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(HttpConfig.SERVER_PROPERTY, server.url());
        return server;
    }

    /** The stand-in's state; the server answers no request while a test holds its lock. */
    public static Object serverState() throws ReflectiveOperationException {
        java.lang.reflect.Field state = StubServer.class.getDeclaredField("state");
        state.setAccessible(true);
        return state.get(server());
    }

    /**
     * Signs a parent in through the app's own ApiService and session (AppContext), as LoginActivity
     * does after an SMS login; with a child name, the account gets that child (born 400 days ago)
     * as the one in use. Each test uses its own phone number: the server keeps its state for the
     * run.
     */
    public static UserInfo signIn(String cellphone, String childName) throws IOException {
        server();
        AppContext app = AppContext.getInstance();
        ApiService api = NetworkUtils.create(ApiService.class);
        TokenResult client = result(api.refreshToken(HttpConfig.getEmptyToken(),
                HttpConfig.getClientToken(HttpConfig.HttpEnum.CREDENTIALS)).execute().body());
        app.saveCacheObject(client, "client_token");
        Map<String, String> code = HttpConfig.getEmptyToken();
        code.put("cellphone", cellphone);
        code.put("type", "login");
        result(api.sendSMSCode(HttpConfig.getClientTokenHeaderMap(), code).execute().body());
        Map<String, String> login = HttpConfig.getClientToken(HttpConfig.HttpEnum.PASSWORD);
        login.put("cellphone", cellphone);
        login.put("code", server.lastSmsCode(cellphone));
        TokenResult token = result(api.refreshToken(HttpConfig.getClientTokenHeaderMap(), login).execute().body());
        app.clearRefrshToken(); // as LoginActivity does, so a second sign-in in one test is the new user
        app.saveCacheObject(token, "login_token");
        app.saveCacheObject(token, "refresh_token");
        if (childName != null) {
            Map<String, String> user = HttpConfig.getEmptyToken();
            user.put("nickname", "Parent " + cellphone.substring(7));
            result(api.updateUserinfo(HttpConfig.getAccessTokenMap(), user).execute().body());
            Map<String, String> child = HttpConfig.getEmptyToken();
            child.put("nickname", childName);
            child.put("gender", "1");
            child.put("birthday", String.valueOf(System.currentTimeMillis() / 1000 - 400L * 24 * 3600));
            result(api.createChildInfo(HttpConfig.getAccessTokenMap(), child).execute().body());
        }
        UserInfo info = result(api.getUserInfo(HttpConfig.getAccessTokenMap(), HttpConfig.getEmptyToken()).execute().body());
        app.saveUserInfo(info);
        return info;
    }

    private static <T> T result(BaseBean<T> bean) {
        if (bean == null || bean.getRet_code() != 200) {
            throw new AssertionError("server refused: " + (bean == null ? "no answer" : bean.getRet_msg()));
        }
        return bean.getResult();
    }

    /** Creates, starts, resumes and shows the activity the intent names. */
    public static Activity start(Intent intent) {
        allowClicks();
        // Frames come every 16 ms of the clock, so a view that animates forever (the card's
        // scrolling comments) lets idle() return.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle(300);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Undoes what an earlier test in this JVM left in static state: the click switch below, the
     * application that ShareTools keeps from the test that first used it, and the event bus that
     * earlier tests' screens are still registered on.
     */
    public static void reset() {
        allowClicks();
        try {
            java.lang.reflect.Field instance = com.jalmeza.android.parent2c.utils.ShareTools.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife ignores a bound click until a message posted by the previous one has run; a test
     * that ended right after a click would leave the next test's first click ignored.
     */
    private static void allowClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity that {@code from} started, started in turn; null if none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : start(next);
    }

    /**
     * Lets the main looper run for the given time while the network answers, advancing the clock
     * so timers fire.
     */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Idles until the condition holds, or fails after the timeout. */
    public static void waitUntil(String what, java.util.concurrent.Callable<Boolean> condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("Timed out waiting for " + what);
                }
                idle(50);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A WeChat app on the phone, signed as the WeChat SDK expects. */
    public static void installWeChat() throws ReflectiveOperationException {
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = WECHAT;
        wechat.versionName = "8.0.0";
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The request the WeChat SDK last handed to WeChat. */
    public static Intent wechatRequest() {
        java.util.List<Intent> seen = new java.util.ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && WECHAT.equals(next.getComponent().getPackageName())) {
                return next;
            }
            seen.add(next);
        }
        throw new AssertionError("nothing sent to WeChat; started " + seen);
    }

    /** Saves a picture of the activity's window as target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
