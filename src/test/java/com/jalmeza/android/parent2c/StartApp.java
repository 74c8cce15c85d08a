package com.jalmeza.android.parent2c;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app from its launcher as Android would, with the manifest's
 * Application and the server stand-in, follows the activities it starts, prints each one's name
 * and saves a picture of each screen under target/screens/.
 * <p>
 * -Dstart.activity=CLASS starts that registered Activity instead, with string extras from
 * -Dstart.extras=key=value,key=value.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Test
    public void start() throws Exception {
        AppRunner.server();
        Application app = RuntimeEnvironment.getApplication();
        // The user allows what the splash asks for.
        shadowOf(app).grantPermissions(PERMISSIONS);
        String name = System.getProperty("start.activity");
        Intent intent;
        if (name == null || name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, name);
            String extras = System.getProperty("start.extras", "");
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        assertNotNull("no launcher activity in the manifest", intent);
        Activity activity = AppRunner.start(intent);
        for (int step = 1; activity != null && step <= 12; step++) {
            // Lets the screen load what it shows, then pictures it.
            AppRunner.idle(1500);
            String screen = activity.getClass().getSimpleName();
            System.out.println("Screen " + step + ": " + activity.getClass().getName()
                    + " -> " + AppRunner.screenshot(activity, step + "-" + screen));
            // Screens with timers (splash, intro) move on by themselves; others wait for the user.
            activity = next(activity);
        }
    }

    /** The next activity the screen starts within a while, started in turn; null if none. */
    private static Activity next(Activity activity) {
        long end = System.currentTimeMillis() + 12000;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            AppRunner.idle(100);
        }
        Activity next = AppRunner.follow(activity);
        if (next == null) {
            System.out.println("Waiting for the user on " + activity.getClass().getName());
        }
        return next;
    }
}
