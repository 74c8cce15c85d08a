/*
 * Robolectric tests of a signed-in child's health screens, run against the test server that
 * AppRunner sets up. Some tests seed measurements straight through ApiService and then read them
 * in the UI. Others enter values in the UI and then check what the server stored. Tabs are found
 * by health type (1 height, 2 weight, 3 head), not by pager position. UI checks poll with
 * AppRunner.waitUntil, because loads and saves finish after the click returns. The editor's
 * results only reach ChildHealthActivity once returnTo hands them over, so a tab refreshes only
 * after that call.
 */
package com.jalmeza.android.parent2c.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.AppRunner;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.health.ChildHealthActivity;
import com.jalmeza.android.parent2c.activity.health.EditRecordActivity;
import com.jalmeza.android.parent2c.activity.health.HealthRecordActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.health.HistoryDataBean;
import com.jalmeza.android.parent2c.bean.health.HistoryRespBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.HealthRefreshBean;
import com.jalmeza.android.parent2c.fragment.HealthFragment;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.ui.health.HealthScrollView;
import com.jalmeza.android.parent2c.ui.widget.wheelView.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Child health: the health entry of the grow-up tab, the three health tabs, adding and
 * editing one measurement with the value picker, and the form of all three measurements.
 * Children of signIn are boys born 400 days ago: about 13 months, normal height 72.3-80.1 cm.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

    /**
     * The Robolectric application, used to build launch intents and to resolve string resources
     * for toast comparisons.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Job 29: grow-up tab, weight entry -> ChildHealthActivity on the weight tab; status, chart against the norms, history. */
    @Test
    public void growUpHealthEntryShowsStatusTrendAndHistory() throws Exception {
        ChildInfoBean child = child(AppRunner.signIn("13500002901", "Mia"));
        // The request map gets the child id plus a height and a weight, so that one server record
        // carries both values while the head stays unrecorded.
        Map<String, String> form = HttpConfig.getHttpMap();
        form.put("client_child_id", child.getClient_child_id());
        form.put("height", "70");
        form.put("weight", "9.5");
        // Seeding through the API before any screen opens means the health screen has to load an
        // existing record rather than one typed in the UI.
        BaseBean<?> saved = api().addHealthRecord(HttpConfig.getAccessTokenMap(), form).execute().body();
        assertEquals(200, saved.getRet_code());

        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.parent_child_btn).performClick();
        // The header loads asynchronously after the tab switch, so the click waits until the
        // weight entry is actually visible.
        AppRunner.waitUntil("the grow-up health header", () -> shown(main.findViewById(R.id.weight_item)), 10000);
        main.findViewById(R.id.weight_item).performClick();
        ChildHealthActivity health = (ChildHealthActivity) AppRunner.follow(main);
        assertNotNull("the health entry opens the child's health", health);
        // Pager item 1 is the weight page; the tab clicks below show height at child 0 and head at
        // child 2.
        assertEquals(1, ((ViewPager) health.findViewById(R.id.container_vpager)).getCurrentItem());

        HealthFragment weight = fragment(health, 2);
        // The status text shows the seeded 9.5 with its unit once the fragment's load completes.
        AppRunner.waitUntil("the weight status", () -> text(weight, R.id.data_tv).equals("9.5kg"), 10000);
        assertEquals("Within the normal range for this age", text(weight, R.id.health_tips_tv));
        AppRunner.waitUntil("the weight trend", () -> chart(weight).getPoints().size() == 1, 10000);
        assertEquals(9.5f, chart(weight).getPoints().get(0).y, 0.01f);
        // Checks the size of the norm dataset the chart draws against.
        assertEquals(9, chart(weight).getMaxDataset().size());

        // The height tab: the low height against the norm for 13 months, in the history list.
        ((ViewGroup) health.findViewById(R.id.top_llay)).getChildAt(0).performClick();
        // Gives the pager time to settle on the new page before the tab's fragment is looked up.
        AppRunner.idle(300);
        HealthFragment height = fragment(health, 1);
        AppRunner.waitUntil("the height status", () -> text(height, R.id.data_tv).equals("70cm"), 10000);
        // A height of 70 cm falls under the 72.3 cm lower bound for 13 months, so the tab reports
        // it as below range.
        assertEquals("Below the normal range for this age", text(height, R.id.health_tips_tv));
        // The history list fills only after this click, which is why the size wait follows it.
        height.getView().findViewById(R.id.histroty_record_tv).performClick();
        AppRunner.waitUntil("the height history", () -> history(height).size() == 1, 10000);
        // Inflates row 0 through the adapter directly, so the test does not depend on list layout
        // having run.
        View row = list(height).getAdapter().getView(0, null, list(height));
        assertEquals("70cm", ((TextView) row.findViewById(R.id.history_item_num_tv)).getText().toString());
        assertEquals("Low", ((TextView) row.findViewById(R.id.history_item_status_tv)).getText().toString());

        // The head tab: nothing recorded yet.
        ((ViewGroup) health.findViewById(R.id.top_llay)).getChildAt(2).performClick();
        AppRunner.idle(300);
        HealthFragment head = fragment(health, 3);
        // With no head value seeded, the status shows the placeholder with the head unit instead
        // of a number.
        AppRunner.waitUntil("the head status", () -> text(head, R.id.data_tv).equals("-- cm"), 10000);
    }

    /** Job 30: add then edit one height with the value picker; the tab refreshes and shows the point. */
    @Test
    public void addAndEditOneMeasurementWithThePicker() throws Exception {
        AppRunner.signIn("13500003001", "Leo");
        // The list reference is kept so that events posted to the listener can be counted after
        // each save.
        Refreshes listener = new Refreshes();
        List<HealthRefreshBean> posted = listener.posted;
        EventBus.getDefault().register(listener);
        // Registration on the default bus is undone in finally, so that a failed assertion does
        // not leave this listener receiving later tests' events.
        try {
            Activity opener = opener();
            ChildHealthActivity.open(opener, ChildHealthActivity.HEALTH_TYPE_HEIGHT);
            ChildHealthActivity health = (ChildHealthActivity) AppRunner.follow(opener);
            HealthFragment height = fragment(health, 1);
            AppRunner.waitUntil("no height yet", () -> text(height, R.id.data_tv).equals("-- cm"), 10000);

            // Add: the picker at 76.5.
            height.getView().findViewById(R.id.edit_data_iv).performClick();
            EditRecordActivity add = (EditRecordActivity) AppRunner.follow(health);
            // With no previous height, the editor hides the section that shows the previous
            // record.
            assertEquals(View.GONE, add.findViewById(R.id.edit_llay).getVisibility());
            // Lowest 40 means the first wheel is set to index 76 − 40 = 36 and the second to 5,
            // giving 76.5.
            pick(add, 76, 5, 40);
            assertEquals("76.5", ((TextView) add.findViewById(R.id.edit_record_et)).getText().toString());
            add.findViewById(R.id.confrim_tv).performClick();
            AppRunner.waitUntil("the add to finish", add::isFinishing, 10000);
            assertEquals(1, posted.size());
            // A successful save posts exactly one refresh event carrying the saved number.
            assertEquals(76.5f, posted.get(0).number, 0.01f);
            // The finished editor's result is delivered by hand, because Robolectric does not pass
            // it back to the starting activity by itself.
            returnTo(health, add);
            AppRunner.waitUntil("the new height", () -> text(height, R.id.data_tv).equals("76.5cm"), 10000);
            AppRunner.waitUntil("the new point", () -> chart(height).getPoints().size() == 1, 10000);
            PointF point = chart(height).getPoints().get(0);
            assertEquals(76.5f, point.y, 0.01f);
            // x is the age in months: 400 days ÷ about 30.4 days per month ≈ 13.1, hence the 0.2
            // tolerance.
            assertEquals(13.1f, point.x, 0.2f);

            // Edit: the same record, picked again at 78.0.
            AppRunner.waitUntil("the history row for the edit button", () -> history(height).size() == 1, 10000);
            height.getView().findViewById(R.id.edit_data_iv).performClick();
            EditRecordActivity edit = (EditRecordActivity) AppRunner.follow(health);
            // Now that a record exists, the editor shows the previous-record section, and its text
            // must contain the 76.5 cm value.
            assertEquals(View.VISIBLE, edit.findViewById(R.id.edit_llay).getVisibility());
            assertTrue(((TextView) edit.findViewById(R.id.hist_bottom_tv)).getText().toString().contains("76.5cm"));
            // Index 78 − 40 = 38 and tenth 0 give 78.0, shown without a decimal as "78cm".
            pick(edit, 78, 0, 40);
            edit.findViewById(R.id.confrim_tv).performClick();
            AppRunner.waitUntil("the edit to finish", edit::isFinishing, 10000);
            returnTo(health, edit);
            AppRunner.waitUntil("the edited height", () -> text(height, R.id.data_tv).equals("78cm"), 10000);
            height.getView().findViewById(R.id.histroty_record_tv).performClick();
            AppRunner.waitUntil("one row of 78cm", () -> history(height).size() == 1
                    && history(height).get(0).getHealth_vwu().equals("78cm"), 10000);
            // Still one point and one history row after the edit, so the record was replaced
            // rather than a second one added; the second event is the edit's refresh.
            assertEquals(1, chart(height).getPoints().size());
            assertEquals(2, posted.size());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    /** Job 58: HealthRecordActivity records height and weight, then the head; stored values replace the inputs. */
    @Test
    public void recordAllThreeMeasurementsInOneForm() throws Exception {
        ChildInfoBean child = child(AppRunner.signIn("13500005801", "Ava"));
        Activity opener = opener();
        HealthRecordActivity.open(opener);
        HealthRecordActivity form = (HealthRecordActivity) AppRunner.follow(opener);
        // Text is set directly on the fields, so the form reads whatever the EditTexts hold when
        // confirm is clicked.
        type(form, R.id.edit_record_et, "75.2");
        type(form, R.id.edit_record_weight_et, "9.6");
        form.findViewById(R.id.confrim_tv).performClick();
        // After the save, the typed values are replaced by the stored values with their units.
        AppRunner.waitUntil("the saved height", () -> text(form, R.id.edit_record_unit_tv).equals("75.2cm"), 10000);
        assertEquals("9.6kg", text(form, R.id.edit_record_unit_weight_tv));
        // The height input is hidden once it is stored, while the head input and the confirm
        // button stay visible for the head value still missing.
        assertEquals(View.GONE, form.findViewById(R.id.edit_record_et).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.edit_record_headround_et).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.confrim_tv).getVisibility());

        // Opened again, the form shows today's record and asks only for the head.
        HealthRecordActivity.open(opener);
        HealthRecordActivity again = (HealthRecordActivity) AppRunner.follow(opener);
        // Reopening the form loads today's stored record from the server instead of starting
        // empty.
        AppRunner.waitUntil("today's record", () -> text(again, R.id.edit_record_unit_tv).equals("75.2cm"), 10000);
        type(again, R.id.edit_record_headround_et, "45.5");
        again.findViewById(R.id.confrim_tv).performClick();
        // Once all three values are stored, confirm becomes INVISIBLE, and the test waits on that
        // as the signal that the save is done.
        AppRunner.waitUntil("all three saved", () -> again.findViewById(R.id.confrim_tv).getVisibility() == View.INVISIBLE, 10000);
        assertEquals("45.5cm", text(again, R.id.edit_record_unit_headround_tv));
        List<HistoryDataBean> heights = history(child, 1);
        assertEquals(1, heights.size());
        assertEquals(75.2f, heights.get(0).getHealth_value(), 0.01f);
        // 75.2 cm lies inside the 72.3–80.1 cm norm, so the server records it as normal.
        assertEquals("Normal", heights.get(0).getHealth_status_description());
        // The head value was stored as its own type-3 entry.
        assertEquals(1, history(child, 3).size());
    }

    /** The form refuses an empty record with the code's toast and sends nothing. */
    @Test
    public void emptyRecordFormIsRefused() throws Exception {
        ChildInfoBean child = child(AppRunner.signIn("13500005802", "Noa"));
        Activity opener = opener();
        HealthRecordActivity.open(opener);
        HealthRecordActivity form = (HealthRecordActivity) AppRunner.follow(opener);
        form.findViewById(R.id.confrim_tv).performClick();
        AppRunner.idle(500);
        // Compares against the exact toast text the form's code shows for a form with no value.
        assertEquals("请至少填写一个健康数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.edit_record_et).getVisibility());
        // The server holds no height for the child, which confirms that no request was stored.
        assertTrue(history(child, 1).isEmpty());
    }

    /** Saving without picking sends 0, which the server refuses: the editor stays open, nothing is stored. */
    @Test
    public void saveWithoutPickingIsRefused() throws Exception {
        ChildInfoBean child = child(AppRunner.signIn("13500003002", "Kai"));
        Activity opener = opener();
        ChildHealthActivity.open(opener, ChildHealthActivity.HEALTH_TYPE_WEIGHT);
        ChildHealthActivity health = (ChildHealthActivity) AppRunner.follow(opener);
        HealthFragment weight = fragment(health, 2);
        AppRunner.waitUntil("no weight yet", () -> text(weight, R.id.data_tv).equals("-- kg"), 10000);
        weight.getView().findViewById(R.id.edit_data_iv).performClick();
        EditRecordActivity add = (EditRecordActivity) AppRunner.follow(health);
        add.findViewById(R.id.confrim_tv).performClick();
        // The refusal is detected by the app's generic retry error string reaching a toast.
        AppRunner.waitUntil("the refusal", () -> app.getString(R.string.common_str_error_code_retry)
                .equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The editor stays open after the refusal, so the value can be picked and sent again.
        assertFalse(add.isFinishing());
        assertTrue(history(child, 2).isEmpty());
    }

    /** A guest's health entry goes to login first. */
    @Test
    public void guestHealthEntryGoesToLogin() throws Exception {
        // Only the server is started here; no sign-in happens, and the stored user is the guest
        // built below.
        AppRunner.server();
        UserInfo guest = new UserInfo();
        List<ChildInfoBean> children = new ArrayList<>();
        children.add(ChildInfoBean.getGuestChildBean());
        guest.setChild(children);
        AppContext.getInstance().saveUserInfo(guest);
        // Fetches a client token asynchronously, which the main screen needs before it can load.
        AppContext.getInstance().refreshClienttToken(null);
        AppRunner.waitUntil("the client token", () -> !AppContext.getInstance().getClientToken().isEmpty(), 10000);
        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.parent_child_btn).performClick();
        AppRunner.waitUntil("the grow-up health header", () -> shown(main.findViewById(R.id.height_item)), 10000);
        main.findViewById(R.id.height_item).performClick();
        // Reads the intent the main screen tried to launch; Robolectric records it without
        // starting it, so only the target class is checked.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // --- helpers

    /** Hears the HealthRefreshBean events the editor posts. */
    public static class Refreshes {
        final List<HealthRefreshBean> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(HealthRefreshBean bean) {
            posted.add(bean);
        }
    }

    /** A plain screen whose context the app's open() helpers start from. */
    private static Activity opener() {
        // setup() drives the activity through create, start and resume, so it can start other
        // activities like a real screen.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static ApiService api() {
        return NetworkUtils.create(ApiService.class);
    }

    private static ChildInfoBean child(UserInfo user) {
        return user.getChild().get(0);
    }

    /** The child's stored measurements of a type, newest first, as the server holds them. */
    private static List<HistoryDataBean> history(ChildInfoBean child, int type) throws Exception {
        // Type is sent as a string, and page "1" with size "20" asks for the first page of up to
        // 20 entries; a non-200 code fails the test here rather than returning null.
        BaseBean<HistoryRespBean> bean = api().getHealthHist(HttpConfig.getAccessTokenMap(), String.valueOf(type),
                child.getClient_child_id(), "1", "20").execute().body();
        assertEquals(200, bean.getRet_code());
        return bean.getResult().getHistory();
    }

    private static HealthFragment fragment(ChildHealthActivity activity, int type) {
        // Scans every fragment the activity manages and matches by health type, so the lookup does
        // not depend on pager order or adapter position.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HealthFragment && ((HealthFragment) f).getHealthtype() == type) {
                return (HealthFragment) f;
            }
        }
        // Failing with the type in the message makes a missing tab show up as a test failure that
        // names it.
        throw new AssertionError("no tab of type " + type);
    }

    private static String text(HealthFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static HealthScrollView chart(HealthFragment fragment) {
        return fragment.getView().findViewById(R.id.health_scrollview);
    }

    private static ListView list(HealthFragment fragment) {
        return fragment.getView().findViewById(R.id.hist_nlv);
    }

    /** The rows of the fragment's history list. */
    private static List<HistoryDataBean> history(HealthFragment fragment) {
        List<HistoryDataBean> rows = new ArrayList<>();
        ListView list = list(fragment);
        // The adapter is checked on every pass, so a list with no adapter yet yields an empty
        // list, which polling callers treat as "not loaded".
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add((HistoryDataBean) list.getAdapter().getItem(i));
        }
        return rows;
    }

    private static boolean shown(View view) {
        // isShown is true only if the view and all its ancestors are visible, so a header inside a
        // hidden tab does not count.
        return view != null && view.isShown();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the value picker, turns its wheels to whole.tenth (the first wheel starts at lowest) and confirms. */
    private static void pick(EditRecordActivity activity, int whole, int tenth, int lowest) {
        // Clicking the input row opens the picker, which is then taken as the most recent dialog
        // Robolectric recorded.
        activity.findViewById(R.id.input_llay).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        WheelView first = picker.findViewById(R.id.valpicker_fisrt);
        // The wheel index is the offset from its lowest value, so a caller must pass the first
        // wheel's starting number.
        first.setCurrentItem(whole - lowest);
        ((WheelView) picker.findViewById(R.id.valpicker_sec)).setCurrentItem(tenth);
        picker.findViewById(R.id.ok_tv).performClick();
        // The dialog must be closed after OK, which shows the picked value was applied.
        assertFalse(picker.isShowing());
    }

    /** Hands the finished editor's result back to the screen that started it for a result. */
    private static void returnTo(Activity opener, Activity finished) {
        // Calls the opener's result handler with the editor's launch intent, result code and
        // result data, as a finished editor would on a device.
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Lets the refresh the result triggers start before callers begin polling.
        AppRunner.idle(300);
    }
}
