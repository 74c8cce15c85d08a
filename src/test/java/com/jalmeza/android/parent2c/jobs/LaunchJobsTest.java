/*
 * Robolectric tests of app start-up: how the splash routes by what SPTools and AppContext hold,
 * the first-run intro pager, the guest form, and the four main tabs. setUp starts the server and
 * calls AppRunner.reset before each test, so every test begins as a fresh install. Most tests
 * start the launcher intent, wait until the splash has started its next screen, and either read
 * the started intents or follow into that screen. Tests that skip the permission dialog grant
 * SPLASH_PERMISSIONS first, while the denial test leaves them ungranted so the splash has to ask.
 * The helpers click and swipeLeft give the looper time after each input, as between real taps.
 */
package com.jalmeza.android.parent2c.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.AppRunner;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.enter.FillInfoActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.activity.splash.AppIntroActivity;
import com.jalmeza.android.parent2c.activity.splash.SplashActivity;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.fragment.AppIntroFragment;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;
import com.jalmeza.android.parent2c.ui.widget.wheelView.WheelView;
import com.jalmeza.android.parent2c.utils.PackageUtil;
import com.jalmeza.android.parent2c.utils.SPTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start of the app (splash routing, first-run intro, guest entry, main tabs). */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    /**
     * The three permissions the splash requests, in the order the denial test expects them.
     */
    private static final String[] SPLASH_PERMISSIONS = {"android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Set in setUp for each test rather than at construction.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppRunner.server();
        app = RuntimeEnvironment.getApplication();
        // Clears stored state so the first launch in every test is a first run.
        AppRunner.reset();
    }

    /** Job 1: the splash sends each kind of stored state to its screen. */
    @Test
    public void splashRoutesByWhatIsStored() throws Exception {
        // Granted up front so the splash moves on without asking, and each launch below depends
        // only on stored state.
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        AppContext context = AppContext.getInstance();

        // Nothing is stored, so this version's first open goes to the intro.
        assertEquals(names(AppIntroActivity.class), launch());

        // Marks this version's intro as seen; with no child stored, the splash now opens the form.
        SPTools.setCurrentVerFirstOpen(app, PackageUtil.getAppVersionName(app));
        assertEquals(names(FillInfoActivity.class), launch());

        // A stored current child, even the guest one, is enough to enter the main screen.
        context.saveCurrentChoosedChild(ChildInfoBean.getGuestChildBean());
        assertEquals(names(MainActivity.class), launch());
        // A guest as FillInfoActivity leaves one, the guest child in a stored UserInfo, enters only the main screen.
        UserInfo guest = new UserInfo();
        guest.setChild(new ArrayList<>(Collections.singletonList(ChildInfoBean.getGuestChildBean())));
        context.saveUserInfo(guest);
        assertEquals(names(MainActivity.class), launch());

        // A signed-in user with tokens also enters the main screen.
        AppRunner.signIn("13000000001", "Mia");
        assertEquals(names(MainActivity.class), launch());

        // The login lapsed: the user and the child are still stored, the tokens are gone.
        context.clearAllTokens();
        assertEquals(names(LoginActivity.class), launch());
    }

    /** Job 1 rule: refused permissions show the code's toast, then the app is entered all the same. */
    @Test
    public void splashGoesOnWhenPermissionsAreDenied() {
        // Permissions are not granted, so the splash asks for all three.
        Activity splash = AppRunner.start(launcherIntent());
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(SPLASH_PERMISSIONS), Arrays.asList(asked));
        // Every permission is answered as denied and fed back with the request code the splash
        // used.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, denied);
        // 2 s of looper time lets the splash show its toast and move on.
        AppRunner.idle(2000);

        // Of the three denials, the toast shown last is the one about writing to storage.
        assertEquals(app.getString(R.string.common_sys_str_permission_forbidden_sdcard_write_status),
                ShadowToast.getTextOfLatestToast());
        // After the system's permission dialog, the intro opens.
        assertEquals(new ComponentName(app, AppIntroActivity.class), shadowOf(splash).getNextStartedActivity().getComponent());
        // The splash finishes after starting the next screen, so back never returns to it.
        assertTrue(splash.isFinishing());
    }

    /** Job 2: the first open shows three slides; swiping past the last one enters the guest form. */
    @Test
    public void introSwipedThroughEntersFillInfo() {
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        Activity splash = AppRunner.start(launcherIntent());
        waitForNext(splash);
        AppIntroActivity intro = (AppIntroActivity) AppRunner.follow(splash);
        ViewPager pager = intro.findViewById(R.id.intro_vpager);
        assertEquals(3, pager.getAdapter().getCount());

        // Background drawable of each of the three slides, in page order.
        int[] slides = {R.drawable.appintro_slide_bg_1, R.drawable.appintro_slide_bg_2, R.drawable.appintro_slide_bg_3};
        for (int page = 0; page < slides.length; page++) {
            assertEquals(page, pager.getCurrentItem());
            // The slide fragment comes from the activity's own adapter, so its view is the one the
            // pager shows.
            View slide = ((AppIntroFragment) ((AppIntroActivity.MyAdapter) pager.getAdapter()).getItem(page)).getView();
            ImageView image = slide.findViewById(R.id.appintro_details_iv);
            assertEquals(slides[page], shadowOf(image.getBackground()).getCreatedFromResId());
            // The enter button shows only on the last slide, index 2.
            assertEquals(page == 2, slide.findViewById(R.id.appintro_enter_btn).getVisibility() == View.VISIBLE);
            swipeLeft(pager);
            // 800 ms lets the pager's scroll settle before the next page is checked; the third
            // swipe, past the last slide, is what enters the form.
            AppRunner.idle(800);
        }

        assertEquals(FillInfoActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // Passing through the intro marks this version as seen.
        assertFalse(SPTools.isCurrentVerFirstOpen(app, PackageUtil.getAppVersionName(app)));
    }

    /** Job 2 rule: "skip" on the first slide enters at once and marks the version as seen. */
    @Test
    public void introSkipEntersFillInfo() {
        // Started directly rather than through the splash, since only the skip action is under
        // test.
        Activity intro = AppRunner.start(new Intent(app, AppIntroActivity.class));
        click(intro.findViewById(R.id.skip_step_tv));

        assertEquals(FillInfoActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPTools.isCurrentVerFirstOpen(app, PackageUtil.getAppVersionName(app)));
    }

    /** Job 3: a guest fills in gender, birthday and role and enters the main screen. */
    @Test
    public void guestFillsInfoAndEntersMain() {
        Activity fill = openFillInfo();

        // Choosing girl is later stored as gender 2.
        click(fill.findViewById(R.id.girl_rb));
        click(fill.findViewById(R.id.birthday_tv));
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView years = picker.findViewById(R.id.timepicker_year);
        // Moving the year wheel back one entry gives a birthday in the previous calendar year.
        years.setCurrentItem(years.getCurrentItem() - 1);
        click(picker.findViewById(R.id.ok_tv));
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // The birthday label starts with a space, the year and another space.
        assertTrue(((TextView) fill.findViewById(R.id.birthday_tv)).getText().toString().startsWith(" " + lastYear + " "));
        // The mom role sets the user's gender to 2, checked below.
        click(fill.findViewById(R.id.mom_rb));
        click(fill.findViewById(R.id.next_iv));

        assertEquals(MainActivity.class.getName(), shadowOf(fill).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fill.isFinishing());
        ChildInfoBean child = AppContext.getInstance().getCurrentChoosedChild();
        assertTrue(child.isGuestChild());
        assertEquals(2, child.getGender());
        Calendar birthday = Calendar.getInstance();
        // The child's birthday is stored in seconds, so it is multiplied by 1000 before going into
        // Calendar.
        birthday.setTimeInMillis(child.getBirthday() * 1000);
        assertEquals(lastYear, birthday.get(Calendar.YEAR));
        UserInfo user = AppContext.getInstance().getUserInfo();
        assertEquals(2, user.getGender());
        // The form stores a guest child and user but does not log in.
        assertFalse(AppContext.getInstance().isLogined());
    }

    /** Job 3 rule: without a parent role "next" does nothing and nothing is stored. */
    @Test
    public void fillInfoWithoutRoleIsRefused() {
        Activity fill = openFillInfo();
        // Gender and the default birthday are given, but no parent role, so next must be refused.
        click(fill.findViewById(R.id.boy_rb));
        click(fill.findViewById(R.id.birthday_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        click(fill.findViewById(R.id.next_iv));

        assertNull(shadowOf(fill).getNextStartedActivity());
        assertFalse(fill.isFinishing());
        // Nothing was saved as the current child.
        assertNull(AppContext.getInstance().getCurrentChoosedChild());
    }

    /** Job 13: the four tabs open on their buttons and show what the stand-in holds; back twice exits. */
    @Test
    public void mainTabsOpenAndLoadThenBackTwiceExits() throws Exception {
        AppRunner.signIn("13000000002", "Leo");
        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        ViewPager pager = main.findViewById(R.id.vp_index);
        // Tabs are read straight from the adapter by index, 0 to 3, matching the four tab buttons.
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();

        View home = tabs.getItem(0).getView();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Leo", text(home, R.id.child_nick_name_tv));
        // Each tab loads over the network, so each one is polled for up to 10 s.
        AppRunner.waitUntil("today's picks", () -> items(home.findViewById(R.id.course_rv)) > 0, 10000);

        click(main.findViewById(R.id.evaluation_btn));
        assertEquals(1, pager.getCurrentItem());
        View activities = tabs.getItem(1).getView();
        AppRunner.waitUntil("the selected activities",
                () -> items(((PullLoadMoreRecyclerView) activities.findViewById(R.id.activities_rv)).getRecyclerView()) > 0, 10000);
        assertTrue(items(activities.findViewById(R.id.category_vp)) > 0);

        click(main.findViewById(R.id.parent_child_btn));
        assertEquals(2, pager.getCurrentItem());
        View growUp = tabs.getItem(2).getView();
        // More than one item is required on the grow-up page, not just any content.
        AppRunner.waitUntil("the grow-up page", () -> items(growUp.findViewById(R.id.content_rv)) > 1, 10000);
        assertEquals("Leo", text(growUp, R.id.child_nick_name_tv));

        click(main.findViewById(R.id.report_btn));
        assertEquals(3, pager.getCurrentItem());
        View mine = tabs.getItem(3).getView();
        // A signed-in user's family count is "1", the user alone, and the logged-in section is
        // visible.
        AppRunner.waitUntil("the user center", () -> "1".equals(text(mine, R.id.family_num_tv)), 10000);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.login_parent).getVisibility());
        assertEquals("Leo", text(mine, R.id.child_tv));
        // The tab buttons track the selected tab through their selected state.
        assertTrue(main.findViewById(R.id.report_btn).isSelected());
        assertFalse(main.findViewById(R.id.today_btn).isSelected());

        // A second press after more than 1.5 s only starts the wait again.
        main.onBackPressed();
        AppRunner.idle(1600);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Job 13 rule: a guest's tabs load with the app's client token, and "Me" offers the login. */
    @Test
    public void guestMainTabsLoadWithClientToken() {
        // What FillInfoActivity stores for a guest: a UserInfo holding the guest child.
        ChildInfoBean child = ChildInfoBean.getGuestChildBean();
        child.setGender(1);
        // Gender 1 and a birthday 240 days back, in epoch seconds.
        child.setBirthday(System.currentTimeMillis() / 1000 - 240L * 24 * 3600);
        UserInfo guest = new UserInfo();
        guest.setChild(new ArrayList<>(Collections.singletonList(child)));
        AppContext.getInstance().saveUserInfo(guest);

        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_index)).getAdapter();
        View home = tabs.getItem(0).getView();
        AppRunner.waitUntil("today's picks", () -> items(home.findViewById(R.id.course_rv)) > 0, 10000);
        click(main.findViewById(R.id.parent_child_btn));
        View growUp = tabs.getItem(2).getView();
        AppRunner.waitUntil("the grow-up page", () -> items(growUp.findViewById(R.id.content_rv)) > 1, 10000);
        click(main.findViewById(R.id.report_btn));
        View mine = tabs.getItem(3).getView();
        // The guest's "Me" tab shows the not-logged-in section and a family count of "0".
        assertEquals(View.VISIBLE, mine.findViewById(R.id.no_login_parent).getVisibility());
        assertEquals("0", text(mine, R.id.family_num_tv));
        // The guest stays on the main screen: no login page was forced on them.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Guest requests run with the app's client token, which must now be stored.
        assertFalse(AppContext.getInstance().getClientToken().isEmpty());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns 0 while a list has no adapter yet, so polling can start before the tab has bound its
     * data.
     */
    private static int items(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** A returning user with no child yet: the splash opens the form. */
    private Activity openFillInfo() {
        // Permissions granted and the intro marked as seen, with no child stored, so the splash
        // opens the form.
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        SPTools.setCurrentVerFirstOpen(app, PackageUtil.getAppVersionName(app));
        Activity splash = AppRunner.start(launcherIntent());
        waitForNext(splash);
        Activity fill = AppRunner.follow(splash);
        assertTrue(fill instanceof FillInfoActivity);
        return fill;
    }

    private Intent launcherIntent() {
        // The manifest's launcher intent, asserted to point at SplashActivity so tests start the
        // app as a user would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(intent);
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the app from its launcher and returns the screens the splash started. */
    private List<String> launch() {
        Activity splash = AppRunner.start(launcherIntent());
        waitForNext(splash);
        List<String> started = new ArrayList<>();
        // Every intent the splash started is drained, so the result also shows that exactly one
        // screen was opened.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(splash.isFinishing());
        return started;
    }

    private static void waitForNext(Activity activity) {
        // peek leaves the intent in the queue for launch and AppRunner.follow to consume; the 200
        // ms idle lets the splash finish.
        AppRunner.waitUntil("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        AppRunner.idle(200);
    }

    private static List<String> names(Class<?>... screens) {
        List<String> names = new ArrayList<>();
        for (Class<?> screen : screens) {
            names.add(screen.getName());
        }
        return names;
    }

    /** A tap, then the looper runs as it would between two taps. */
    private static void click(View view) {
        view.performClick();
        AppRunner.idle(100);
    }

    /** A finger drag from right to left across the pager. */
    private static void swipeLeft(View pager) {
        // A 60 ms drag from 90 % of the width to 15 %: five moves of 15 % each, 10 ms apart, then
        // the lift at the last point.
        long start = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float x = pager.getWidth() * 0.9f;
        float step = pager.getWidth() * 0.15f;
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x - i * step, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 60, MotionEvent.ACTION_UP, x - 5 * step, y, 0));
    }
}
