/*
 * Robolectric tests for the evaluation screens: the evaluation centre, the Known page, analysis,
 * reports, core abilities, the weekly radar, achievements, the 24-hour focus list and evaluation
 * history. Each test signs a parent in through AppRunner, may seed results by calling evaluate,
 * and then opens a screen with the intent the app itself would send or hosts a fragment inside
 * Host. Data arrives asynchronously, so the tests poll with AppRunner.waitUntil or AppRunner.idle.
 * Rows are located by their visible text using find and rowOf, and navigation is checked through
 * the next started intent. The remaining helpers read drawables and private fields by reflection
 * and send synthetic touches to the radar and calendar views. The order within a test matters:
 * signIn must come before evaluate, because evaluate reads the child that signIn makes current.
 */
package com.jalmeza.android.parent2c.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalmeza.android.parent2c.AppRunner;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.EvaluationActivity;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.SelectAbilityActivity;
import com.jalmeza.android.parent2c.activity.ability.CriticalImportantAbilityActivity;
import com.jalmeza.android.parent2c.activity.ability.ImportantAbilityItemActivity;
import com.jalmeza.android.parent2c.activity.common.JsWebActivity;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.activity.course.CourseDetailsActivity;
import com.jalmeza.android.parent2c.activity.growup.CategoryDetailActivity;
import com.jalmeza.android.parent2c.activity.growup.CriticalPeriodActivity;
import com.jalmeza.android.parent2c.activity.history.AchievementListActivity;
import com.jalmeza.android.parent2c.activity.history.EvaHistoryListActivity;
import com.jalmeza.android.parent2c.activity.history.Focus24HoursActivity;
import com.jalmeza.android.parent2c.activity.known.EvalutationAnalysisActivity;
import com.jalmeza.android.parent2c.activity.known.EvalutationsActivity;
import com.jalmeza.android.parent2c.activity.known.SepcialDetailsActivity;
import com.jalmeza.android.parent2c.activity.known.SepcialTopicListActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.activity.report.ReportDetailsActivity;
import com.jalmeza.android.parent2c.activity.userinfo.BabyWeekAbilityActivity;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.known.TestResultBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.fragment.EvaluationFragment;
import com.jalmeza.android.parent2c.fragment.EvaluationPagerFragment;
import com.jalmeza.android.parent2c.fragment.KnownFragment;
import com.jalmeza.android.parent2c.fragment.ReportFragment;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The evaluation centre, the Known page, reports, abilities, the weekly radar, achievements and
 * the 24-hour focus, each started from the intent its own code sends (or hosted as the fragment it
 * is) against the server stand-in, on a tall screen so that lists show all their rows. A child signed in by AppRunner is about 13 months old, so the
 * abilities of data.json for 0 to 36 months show, and "Balance" (24 to 72 months) does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class EvaluationJobsTest {

    /**
     * The Robolectric application context. It is used to build intents, read string resources, and
     * reach the shadows that report the latest popup window and toast.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // ---- job 45

    @Test
    public void evaluationCentreFiltersAbilitiesAndStartsTests() throws Exception {
        // Each test here signs in under a different number. The evaluate call on the next line
        // depends on this sign-in, because it reads the current child from AppContext.
        AppRunner.signIn("13700000045", "Mia");
        // Seeds ability 11 with items 11011 and 11021 before the centre is opened. The star count
        // asserted below for "Big movements" rests on this result.
        evaluate("11", "11011", "11021");
        // host(null) gives a bare BaseActivity to launch from. AppRunner.follow can then pick up
        // the intent that EvaluationActivity.openActivity sends and start it.
        BaseActivity home = host(null);
        EvaluationActivity.openActivity(home);
        Activity centre = AppRunner.follow(home);
        // pages() counts only pager fragments whose view already exists. This wait therefore holds
        // until at least one area page is inflated, and only then are the tabs and the first page
        // read.
        AppRunner.waitUntil("the areas", () -> !pages(centre).isEmpty(), 5000);
        View tabs = centre.findViewById(R.id.title_ts);
        for (String area : new String[]{"Moving", "Talking", "Thinking", "Playing together"}) {
            assertNotNull(area, find(tabs, area));
        }
        // Page 0 is treated as the Moving area, which is the first of the tab titles checked
        // above.
        EvaluationPagerFragment moving = pages(centre).get(0);
        View page = moving.getView();
        AppRunner.waitUntil("the abilities", () -> find(page, "Hand skills") != null, 5000);
        assertNull("too old for this child", find(page, "Balance"));
        View bigMovements = rowOf(page, "Big movements");
        // stars() counts lit yellow star images in the row's result view. The seeded evaluation
        // gives three, while "Hand skills", which was never evaluated, shows none.
        assertEquals(3, stars(bigMovements));
        assertEquals(0, stars(rowOf(page, "Hand skills")));

        // Filter: pick "Hand skills" and confirm; the list shows that ability alone.
        ListView list = page.findViewById(R.id.content_lv);
        // Child 0 of the list is its header. The same header view holds both the filter trigger
        // and the one-key test button that are used further down.
        View header = list.getChildAt(0);
        header.findViewById(R.id.select_tv_parent).performClick();
        // The filter opens in a PopupWindow. Idling first lets it show before the application
        // shadow is asked for its latest popup.
        AppRunner.idle(500);
        PopupWindow filter = shadowOf(app).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        ((View) find(filter.getContentView(), "Hand skills").getParent()).performClick();
        find(filter.getContentView(), app.getString(R.string.common_str_confirm)).performClick();
        // The filter counts as applied once "Big movements" has left the page. Only then is "Hand
        // skills" checked.
        AppRunner.waitUntil("the filtered list", () -> find(page, "Big movements") == null, 5000);
        assertNotNull(find(page, "Hand skills"));

        // An ability opens its detail; the one-key test evaluates the whole area.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent detail = shadowOf(centre).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("id"));
        // The header captured before filtering is reused here. Its one-key button tests the whole
        // area (category "1") rather than a single ability.
        header.findViewById(R.id.one_key_btn).performClick();
        Intent test = shadowOf(centre).getNextStartedActivity();
        assertEquals(EvalutationsActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("category", test.getStringExtra("SPECIAL_TOPIC_TYPE"));
        assertEquals("1", test.getStringExtra("ABILITY_CATEGORY_ID"));
        // It asks the questions of the area's abilities for the child's age (not Balance's).
        View questions = AppRunner.start(test).getWindow().getDecorView();
        AppRunner.waitUntil("the area's questions", () -> find(questions, "1/3") != null, 5000);
        assertNotNull(find(questions, "Yes, easily"));
    }

    // The centre closed before its areas arrive: the late answer finds no pager to fill.
    @Test
    public void evaluationCentreClosedBeforeItsAreasArriveIsLeftAlone() throws Exception {
        AppRunner.signIn("13700000065", "Mia");
        ActivityController<EvaluationActivity> centre;
        // Setup and destroy both run while this thread holds the monitor of
        // AppRunner.serverState(). The idle afterwards gives the pending area answer time to reach
        // the destroyed activity. The test passes only if nothing throws during that idle.
        synchronized (AppRunner.serverState()) {
            centre = Robolectric.buildActivity(EvaluationActivity.class).setup();
            centre.pause().stop().destroy();
        }
        AppRunner.idle(1500);
        // This only confirms the controller finished destroy. The real check is that the late
        // answer caused no exception while idling.
        assertTrue(centre.get().isDestroyed());
    }

    // ---- job 46

    @Test
    public void knownPageLeadsToTopicsWithPosterAndToHistory() throws Exception {
        AppRunner.signIn("13700000046", "Noa");
        // Different items from those in the centre test. The records shown in history later come
        // from this evaluation.
        evaluate("11", "11012", "11022");
        // The fragment is added to content_fl of Host's layout with commitNow. Its views therefore
        // exist as soon as host() returns.
        BaseActivity host = host(new KnownFragment());
        View page = host.findViewById(R.id.known_lv);
        AppRunner.waitUntil("the abilities", () -> find(page, "Pincer grasp") != null, 5000);
        assertNotNull(find(page, "Big movements"));
        assertNotNull(find(page, "Moving"));
        // An area's description icon shows its explanation in a bubble.
        page.findViewById(R.id.desc_iv).performClick();
        TextView explanation = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvContent);
        assertEquals(View.VISIBLE, explanation.getVisibility());
        assertFalse(explanation.getText().toString().isEmpty());

        // The special-topic header opens the topics of its type, which share its poster.
        assertNotNull(find(page, "Ready for nursery"));
        page.findViewById(R.id.known_header_test_tv).performClick();
        Activity topics = AppRunner.follow(host);
        assertTrue(topics instanceof SepcialTopicListActivity);
        View topicList = topics.findViewById(R.id.specialtopic_lv);
        AppRunner.waitUntil("the topics", () -> find(topicList, "First group day") != null, 5000);
        assertNull("for older children", find(topicList, "Nursery start"));
        // The header's right icon opens a share picker dialog. It is given a longer wait of up to
        // 10 s before it counts as shown.
        topics.findViewById(R.id.iv_head_right_one).performClick();
        AppRunner.waitUntil("the share picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog share = ShadowDialog.getLatestDialog();
        // Tapping the WeChat entry is expected to produce the app's "not installed" toast, because
        // no such app exists in the test environment.
        share.findViewById(R.id.fmember_named_share_weichat_tv).performClick();
        AppRunner.idle(300);
        assertEquals(app.getString(R.string.common_no_install_wechart), ShadowToast.getTextOfLatestToast());

        // A topic opens its detail with its questions' preparation.
        topicList.findViewById(R.id.sptopic_item_go_test_btn).performClick();
        Activity details = AppRunner.follow(topics);
        assertTrue(details instanceof SepcialDetailsActivity);
        View detailList = details.findViewById(R.id.specialdetails_lv);
        AppRunner.waitUntil("the topic's details", () -> find(detailList, "A ball, a cloth and a small toy.") != null, 5000);
        assertEquals("Moving, words and play for a first day with other children.",
                ((TextView) detailList.findViewById(R.id.evadetails_content_tv)).getText().toString());

        // History: the evaluation with its answers and a suggested activity.
        ivHeadRightOne(host).performClick();
        Activity history = AppRunner.follow(host);
        assertTrue(history instanceof EvaHistoryListActivity);
        View records = history.findViewById(R.id.hero_record_lv);
        AppRunner.waitUntil("the history", () -> find(records, "Big movements") != null, 5000);
        assertNotNull(find(records, "Just starting here: try the suggested activities a little every day."));
        ((View) find(records, "Crawl through a tunnel").getParent()).performClick();
        Intent course = shadowOf(history).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("category_id"));
    }

    // ---- job 47

    @Test
    public void analysisShowsCommentAndCoursesAndQuitsToMain() throws Exception {
        AppRunner.signIn("13700000047", "Ada");
        // The record id returned by the server is what the analysis screen needs in order to load
        // this evaluation.
        String recordId = evaluate("21", "21011");
        Intent intent = new Intent(app, EvalutationAnalysisActivity.class);
        intent.putExtra(EvalutationAnalysisActivity.EVALUATION_RECORD_ID, recordId);
        Activity analysis = AppRunner.start(intent);
        TextView comment = analysis.findViewById(R.id.analysis_content_tv);
        // The comment text fills in asynchronously. A non-empty text marks the end of the load.
        AppRunner.waitUntil("the analysis", () -> comment.getText().length() > 0, 5000);
        assertEquals("Doing well: ready for the next steps.", comment.getText().toString());
        ListView courses = analysis.findViewById(R.id.analysis_recommand_nlv);
        assertNotNull(find(courses, "Name the animals"));
        courses.performItemClick(courses.getChildAt(0), 0, 0);
        Intent course = shadowOf(analysis).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());

        // Quit should open MainActivity on tab index 1 (default -1 if the extra is missing) and
        // finish the analysis screen.
        analysis.findViewById(R.id.evalutation_quit_tv).performClick();
        Intent main = shadowOf(analysis).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("choosedTabIndex", -1));
        assertTrue(analysis.isFinishing());

        // Continue goes back to the evaluation.
        Activity again = AppRunner.start(intent);
        again.findViewById(R.id.evalutation_continue_tv).performClick();
        assertTrue(again.isFinishing());
        // Continue only finishes the activity and starts nothing, which returns to the screen
        // beneath it.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    // ---- job 48

    @Test
    public void reportShowsAreasAgainstNormAndOpensDetailsAndTopics() throws Exception {
        AppRunner.signIn("13700000048", "Ben");
        BaseActivity host = host(new ReportFragment());
        View report = host.findViewById(R.id.report_result_ll);
        // "First group day" shows once the report's topic section has loaded. Until then the
        // click_look_iv looked up below may not belong to it.
        AppRunner.waitUntil("the report", () -> find(report, "First group day") != null, 5000);
        // Not taken yet: its button leads to the topics of type 10.
        report.findViewById(R.id.click_look_iv).performClick();
        Intent topics = shadowOf(host).getNextStartedActivity();
        assertEquals(SepcialTopicListActivity.class.getName(), topics.getComponent().getClassName());
        assertEquals("10", topics.getStringExtra("SPECIAL_TOPIC_TYPE"));

        // After an evaluation of one of its abilities, a pull to refresh shows its result.
        evaluate("11", "11011", "11021");
        ((com.jalmeza.android.parent2c.ui.widget.BGARefreshLayout) host.findViewById(R.id.bga_pull_push)).beginRefreshing();
        // The shadow drawable reports which resource it was created from. Switching to
        // icon_report_look marks the topic as taken, after which the same button opens the web
        // report instead.
        AppRunner.waitUntil("the topic taken", () -> shadowOf(((android.widget.ImageView) report.findViewById(R.id.click_look_iv))
                .getDrawable()).getCreatedFromResId() == R.drawable.icon_report_look, 5000);
        report.findViewById(R.id.click_look_iv).performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(JsWebActivity.class.getName(), web.getComponent().getClassName());

        // rowOf stops at the direct child of the RowLayout, so the click lands on Moving's whole
        // row.
        View moving = rowOf(host.findViewById(R.id.row_layout), "Moving");
        moving.performClick();
        Activity details = AppRunner.follow(host);
        assertTrue(details instanceof ReportDetailsActivity);
        View detailList = details.findViewById(R.id.report_details_lv);
        AppRunner.waitUntil("the abilities of Moving", () -> find(detailList, "Big movements") != null, 5000);
    }

    // ---- job 49

    @Test
    public void coreAbilitiesLeadToOneAreaAndToTheActivityCard() throws Exception {
        AppRunner.signIn("13700000049", "Eli");
        Intent intent = new Intent(app, CriticalImportantAbilityActivity.class);
        Activity core = AppRunner.start(intent);
        View list = core.findViewById(R.id.content_rv);
        AppRunner.waitUntil("the core abilities", () -> find(list, "Crawling through") != null, 5000);
        assertNotNull(find(list, "Naming"));
        // "Sound play" is absent from the core list for this child. The area page opened below
        // still lists it among all of Talking's abilities.
        assertNull("for younger children", find(list, "Sound play"));
        // rowOf of the area title returns that area's RecyclerView row. Its see-more link opens
        // the area's full list.
        rowOf(list, "Talking").findViewById(R.id.see_more_tv).performClick();
        Activity area = AppRunner.follow(core);
        assertTrue(area instanceof ImportantAbilityItemActivity);
        View all = area.findViewById(R.id.content_rv);
        AppRunner.waitUntil("all of Talking", () -> find(all, "Sound play") != null, 5000);
        assertNotNull(find(all, "Naming"));
        assertNull(find(all, "Crawling through"));
        rowOf(all, "Sound play").performClick();
        Intent card = shadowOf(area).getNextStartedActivity();
        assertEquals(CardRecordDetailActivity.class.getName(), card.getComponent().getClassName());
        // The default of 0 means a missing recordId extra fails the assertion instead of matching
        // by accident.
        assertEquals(104L, card.getLongExtra("recordId", 0));
    }

    // ---- job 50

    @Test
    public void weeklyRadarLeadsToAnAbilityTestTakesALikeAndOpensACriticalPeriod() throws Exception {
        AppRunner.signIn("13700000050", "Ivy");
        evaluate("11", "11011", "11021");
        BaseActivity home = host(null);
        // currentWeek() derives the week from the child's birthday. For example, a child 395 days
        // old is in week 395 / 7 + 1 = 57.
        BabyWeekAbilityActivity.openActivity(home, currentWeek());
        Activity week = AppRunner.follow(home);
        View list = week.findViewById(R.id.content_rv);
        AppRunner.waitUntil("the week", () -> find(list, "Playing together") != null, 5000);
        // The header shows "Week " followed by the number that was passed to openActivity.
        assertEquals("Week " + currentWeek(), ((TextView) week.findViewById(R.id.week_tv)).getText().toString());

        // The child's name bar does nothing.
        week.findViewById(R.id.child_ll).performClick();
        assertNull(shadowOf(week).getNextStartedActivity());

        // A family member likes the week once.
        ((View) find(list, app.getString(R.string.common_str_family_no_zan)).getParent()).performClick();
        AppRunner.waitUntil("the like", () -> find(list, app.getString(R.string.common_str_family_zan)) != null, 5000);
        assertEquals(app.getString(R.string.common_str_family_zan_success), ShadowToast.getTextOfLatestToast());

        // An area on the radar offers its abilities for a test.
        tapRadar(list.findViewById(R.id.radar_dv), "Moving");
        Activity select = AppRunner.follow(week);
        assertTrue(select instanceof SelectAbilityActivity);
        // The second ability, "Hand skills", sits on ball3.
        select.findViewById(R.id.ball3).performClick();
        select.findViewById(R.id.test_tv).performClick();
        // The test click starts the next activity after a short delay. Idling lets that start be
        // recorded before it is read.
        AppRunner.idle(100);
        Intent test = shadowOf(select).getNextStartedActivity();
        assertEquals(EvalutationsActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("12", test.getStringExtra("ABILITY_CATEGORY_ID"));

        // A critical period of an area opens its page.
        ((View) find(list, "Walking alone").getParent()).performClick();
        Intent period = shadowOf(week).getNextStartedActivity();
        assertEquals(CriticalPeriodActivity.class.getName(), period.getComponent().getClassName());
        assertEquals("201", period.getStringExtra("id"));

        // Another week of the switcher loads that week; the like was for this one.
        week.findViewById(R.id.week_tv).performClick();
        AppRunner.idle(100);
        Dialog weeks = ShadowDialog.getLatestDialog();
        ListView weekList = weeks.findViewById(R.id.content_lv);
        // The row second from the end is expected to be the previous week, which is why the
        // assertion below reads currentWeek() - 1. With 58 rows, for example, the chosen position
        // is 56.
        int before = weekList.getCount() - 2;
        // performItemClick needs a row view. The adapter builds one here, since that position may
        // not be laid out in the dialog.
        weekList.performItemClick(weekList.getAdapter().getView(before, null, weekList), before, before);
        assertEquals("Week " + (currentWeek() - 1), ((TextView) week.findViewById(R.id.week_tv)).getText().toString());
        // The previous week shows the not-liked label again, because the like was recorded for the
        // current week only.
        AppRunner.waitUntil("the week before", () -> find(list, app.getString(R.string.common_str_family_no_zan)) != null, 5000);
    }

    // ---- job 59

    @Test
    public void achievementsListTheChildsEvaluationsByDay() throws Exception {
        AppRunner.signIn("13700000059", "Zoe");
        evaluate("11", "11011", "11021");
        // A second ability is seeded with a single item. Its achievement row is expected to show a
        // rating of 1, against 3 for the first ability.
        evaluate("21", "21013");
        BaseActivity home = host(null);
        home.startActivity(new Intent(home, AchievementListActivity.class));
        Activity achievements = AppRunner.follow(home);
        View list = achievements.findViewById(R.id.hero_record_lv);
        AppRunner.waitUntil("the achievements", () -> find(list, "Big movements checked") != null, 5000);
        // rating() reads the first rating bar inside the row. The delta of 0 requires an exact
        // match.
        assertEquals(3f, rating(rowOf(list, "Big movements checked")), 0f);
        assertEquals(1f, rating(rowOf(list, "Understanding words checked")), 0f);

        // The calendar picks yesterday: nothing was achieved then.
        achievements.findViewById(R.id.iv_head_right_one).performClick();
        // Yesterday is computed from the device clock, so it lies within the calendar's week rows
        // whenever the dialog shows the current month.
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        pickDate(ShadowDialog.getLatestDialog(), yesterday);
        AppRunner.waitUntil("the empty day", () -> find(list, "Big movements checked") == null, 5000);
        // The empty-state text is searched across the whole window, since it may sit outside the
        // list view.
        assertNotNull(find(achievements.getWindow().getDecorView(), "No content yet"));
    }

    // ---- job 60

    @Test
    public void focusNoticesOpenTheGameReport() throws Exception {
        AppRunner.signIn("13700000060", "Max");
        BaseActivity home = host(null);
        home.startActivity(new Intent(home, Focus24HoursActivity.class));
        Activity focus = AppRunner.follow(home);
        View list = focus.findViewById(R.id.history_focus24_lv);
        AppRunner.waitUntil("the notices", () -> find(list, "Walking tips") != null, 5000);
        assertNotNull(find(list, "New activities"));
        ((View) find(list, "Walking tips").getParent().getParent()).performClick();
        Intent web = shadowOf(focus).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the ending of the URL is checked. The part before the page name comes from the
        // app's configuration.
        assertTrue(web.getStringExtra("LOAD_URL_").endsWith("banner-toddler.html"));
    }

    // ---- rules the jobs rest on

    @Test
    public void selectAbilityRefusesATestWithoutAnAbility() throws Exception {
        AppRunner.signIn("13700000061", "Kai");
        BaseActivity home = host(null);
        BabyWeekAbilityActivity.openActivity(home, currentWeek());
        Activity week = AppRunner.follow(home);
        View list = week.findViewById(R.id.content_rv);
        AppRunner.waitUntil("the radar", () -> find(list, "Playing together") != null, 5000);
        tapRadar(list.findViewById(R.id.radar_dv), "Talking");
        Activity select = AppRunner.follow(week);
        select.findViewById(R.id.test_tv).performClick();
        // This toast text is exactly what the selection screen shows when the test button is
        // pressed with no ability chosen. The screen starts nothing.
        assertEquals("选一个去测评", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void analysisOfAnotherFamilysRecordIsRefused() throws Exception {
        AppRunner.signIn("13700000062", "Sam");
        String theirs = evaluate("21", "21011");
        // Signing in again makes a different parent current. The record id in theirs still belongs
        // to the first parent.
        AppRunner.signIn("13700000063", "Ana");
        Intent intent = new Intent(app, EvalutationAnalysisActivity.class);
        intent.putExtra(EvalutationAnalysisActivity.EVALUATION_RECORD_ID, theirs);
        Activity analysis = AppRunner.start(intent);
        // A fixed idle is used instead of waitUntil because the expected outcome is that nothing
        // arrives.
        AppRunner.idle(1500);
        // The refusal shows as an empty comment and an empty course list, with no error text
        // checked.
        assertEquals("", ((TextView) analysis.findViewById(R.id.analysis_content_tv)).getText().toString());
        assertEquals(0, ((ListView) analysis.findViewById(R.id.analysis_recommand_nlv)).getCount());
    }

    @Test
    public void historyOfAnotherDayLeavesTodaysEvaluationsOut() throws Exception {
        AppRunner.signIn("13700000064", "Liv");
        // Ability 41 is the one the history lists as "Feelings".
        evaluate("41", "41011");
        BaseActivity home = host(null);
        home.startActivity(new Intent(home, EvaHistoryListActivity.class));
        Activity history = AppRunner.follow(home);
        View records = history.findViewById(R.id.hero_record_lv);
        // Today's record must be shown first. Otherwise its later absence would prove nothing
        // about the date filter.
        AppRunner.waitUntil("today's evaluation", () -> find(records, "Feelings") != null, 5000);
        history.findViewById(R.id.iv_head_right_one).performClick();
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        pickDate(ShadowDialog.getLatestDialog(), yesterday);
        AppRunner.waitUntil("the empty day", () -> find(records, "Feelings") == null, 5000);
        assertNotNull(find(history.getWindow().getDecorView(), "No content yet"));
    }

    @Test
    public void historyNeedsALoggedInParent() {
        // Only the server is started here, with no sign-in. The user saved below is therefore the
        // only one the app knows.
        AppRunner.server();
        // A guest, as FillInfoActivity leaves one: a guest child and no token.
        com.jalmeza.android.parent2c.bean.UserInfo guest = new com.jalmeza.android.parent2c.bean.UserInfo();
        ChildInfoBean child = ChildInfoBean.getGuestChildBean();
        // The birthday is in seconds, 400 days back: 400L * 86400 = 34,560,000 s. The L suffix
        // keeps the product a long.
        child.setBirthday(System.currentTimeMillis() / 1000 - 400L * 86400);
        List<ChildInfoBean> children = new ArrayList<>();
        children.add(child);
        guest.setChild(children);
        AppContext.getInstance().saveUserInfo(guest);
        Activity history = AppRunner.start(new Intent(app, EvaHistoryListActivity.class));
        // Starting history without a logged-in parent should finish it at once and start
        // LoginActivity in its place.
        assertTrue(history.isFinishing());
        Intent login = shadowOf(history).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    // ---- helpers

    /** Evaluates an ability through the app's own ApiService, as EvalutationsActivity submits; returns the record id. */
    private static String evaluate(String abilityId, String... itemIds) throws IOException {
        // Requires a prior signIn. Without a current child this call yields nothing to read, and
        // the getters below would fail.
        ChildInfoBean child = AppContext.getInstance().getCurrentChoosedChild();
        List<Map<String, Object>> answer = new ArrayList<>();
        for (String itemId : itemIds) {
            Map<String, Object> item = new LinkedHashMap<>();
            // The evaluation id is taken as the item id's first four characters, so "11011" gives
            // "1101". An item id shorter than four characters throws.
            item.put("evaluation_id", itemId.substring(0, 4));
            item.put("evaluation_item_id", itemId);
            // Every item is submitted as selected, one answer for each id passed in.
            item.put("selected", 1);
            answer.add(item);
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("client_child_id", child.getClient_child_id());
        fields.put("critical_period_id", "0");
        fields.put("category_id", abilityId);
        fields.put("birthday", String.valueOf(child.getBirthday()));
        // Each item is a LinkedHashMap, so Gson writes its keys in insertion order.
        fields.put("answer", new Gson().toJson(answer));
        // execute() runs the call synchronously on the test thread. If the body is null, the next
        // line throws before the assertion is checked.
        BaseBean<TestResultBean> result = NetworkUtils.create(ApiService.class)
                .submitEvalutationData(HttpConfig.getAccessTokenMap(), fields).execute().body();
        // The server's ret_msg becomes the failure message when ret_code is not 200.
        assertEquals(result.getRet_msg(), 200, result.getRet_code());
        return result.getResult().getEvaluation_record_id();
    }

    /** A plain host for a fragment of the app, which needs a BaseActivity; with none, a screen to start others from. */
    private static BaseActivity host(Fragment fragment) {
        // setup() drives the activity through create, start and resume, so its layout exists
        // before a fragment is added.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        if (fragment != null) {
            // commitNow attaches the fragment synchronously. Its views can therefore be looked up
            // as soon as host() returns.
            host.getSupportFragmentManager().beginTransaction().add(R.id.content_fl, fragment).commitNow();
        }
        // The idle gives loads started in onCreate or in the fragment time to begin before the
        // caller starts polling.
        AppRunner.idle(300);
        return host;
    }

    /**
     * A minimal BaseActivity whose layout offers content_fl as the fragment container. Its
     * initData is empty, so the activity itself loads nothing.
     */
    public static class Host extends BaseActivity {
        @Override
        protected int provideContentViewId() {
            return R.layout.activity_evaluattion;
        }

        @Override
        protected void initData() {
        }
    }

    /**
     * The search starts inside content_fl, so only the hosted fragment's header icon is found.
     */
    private static View ivHeadRightOne(Activity host) {
        return host.findViewById(R.id.content_fl).findViewById(R.id.iv_head_right_one);
    }

    /**
     * Walks the activity's fragments, and inside each EvaluationFragment walks its child
     * fragments. It keeps only EvaluationPagerFragment pages that already have a view, in manager
     * order. With no centre fragment yet, the list is empty.
     */
    private static List<EvaluationPagerFragment> pages(Activity centre) {
        List<EvaluationPagerFragment> pages = new ArrayList<>();
        for (Fragment f : ((BaseActivity) centre).getSupportFragmentManager().getFragments()) {
            if (f instanceof EvaluationFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof EvaluationPagerFragment && page.getView() != null) {
                        pages.add((EvaluationPagerFragment) page);
                    }
                }
            }
        }
        return pages;
    }

    /** The visible TextView showing exactly this text, or null. */
    static TextView find(View root, String text) {
        // Null roots and roots that are GONE or INVISIBLE return null. A hidden container hides
        // every match beneath it.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The comparison is an exact, case-sensitive equality of the whole displayed text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, so the first matching view in that order
            // wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The direct child of a list (or list-like group) that shows the text. */
    static View rowOf(View list, String text) {
        // A missing label fails the test here, with the text as the message.
        TextView label = find(list, text);
        assertNotNull(text, label);
        View row = label;
        // The walk climbs from the label until its parent is the given list or a ListView,
        // RecyclerView or RowLayout. For a label in a LinearLayout that is a RecyclerView row, it
        // returns that LinearLayout. The nearest such container wins, even if it is not the list
        // that was passed in.
        while (row.getParent() != list && row.getParent() instanceof View) {
            if (row.getParent() instanceof ListView || row.getParent() instanceof android.support.v7.widget.RecyclerView
                    || row.getParent() instanceof com.jalmeza.android.parent2c.ui.widget.charts.RowLayout) {
                return row;
            }
            row = (View) row.getParent();
        }
        return row;
    }

    /** Stars an EvaluationResultView shows: its lit images. */
    private static int stars(View row) {
        // Every child of result_erv is cast to ImageView. Only the yellow small and big star
        // resources count as lit.
        ViewGroup result = row.findViewById(R.id.result_erv);
        int lit = 0;
        for (int i = 0; i < result.getChildCount(); i++) {
            int drawn = shadowOf(((android.widget.ImageView) result.getChildAt(i)).getDrawable()).getCreatedFromResId();
            lit += drawn == R.drawable.icon_yellow_small_star || drawn == R.drawable.icon_yellow_big_star ? 1 : 0;
        }
        return lit;
    }

    private static int currentWeek() {
        // Birthday and clock are both in seconds, and integer division drops partial days. For
        // example, 400 days / 7 = 57, plus 1 gives week 58.
        long days = (System.currentTimeMillis() / 1000 - AppContext.getInstance().getCurrentChoosedChild().getBirthday()) / 86400;
        return (int) (days / 7) + 1;
    }

    /** Taps an area's label on the radar, where RadarView2 drew it. */
    @SuppressWarnings("unchecked")
    private static void tapRadar(View radar, String area) throws Exception {
        // Drawing fills the radar's textRects. The bitmap is at least 1x1 so that createBitmap
        // accepts a radar with no size yet.
        radar.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, radar.getWidth()), Math.max(1, radar.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        // The private map from label rectangles to score entries is read by reflection to learn
        // where each area's name was drawn.
        java.lang.reflect.Field field = radar.getClass().getDeclaredField("textRects");
        field.setAccessible(true);
        Map<android.graphics.Rect, com.jalmeza.android.parent2c.bean.WeekAbilityBean.RadarBean.ScoreBean> labels =
                (Map<android.graphics.Rect, com.jalmeza.android.parent2c.bean.WeekAbilityBean.RadarBean.ScoreBean>) field.get(radar);
        for (Map.Entry<android.graphics.Rect, com.jalmeza.android.parent2c.bean.WeekAbilityBean.RadarBean.ScoreBean> label : labels.entrySet()) {
            if (label.getValue().getName().equals(area)) {
                long now = android.os.SystemClock.uptimeMillis();
                float x = label.getKey().exactCenterX();
                float y = label.getKey().exactCenterY();
                // The down and up events at the same point, 50 ms apart, make a tap at the label's
                // centre.
                radar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                radar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                AppRunner.idle(100);
                return;
            }
        }
        // Reached only when no drawn label carries the area's name.
        throw new AssertionError("no label " + area + " on the radar");
    }

    /**
     * Picks a day in a CalendarDialog as a tap on it would: CalendarView here shows weeks in a
     * list, and a tap on a week row's day cell selects that day.
     */
    private static void pickDate(Dialog dialog, java.util.Calendar day) throws Exception {
        View decor = dialog.getWindow().getDecorView();
        // Measuring and laying out the dialog at 1080 by 1200 gives each week row a real size to
        // compute tap positions from.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1200);
        List<View> weeks = new ArrayList<>();
        collect(decor, "WeekView", weeks);
        for (View week : weeks) {
            long first = ((android.icu.util.Calendar) field(week, "mFirstDay")).getTimeInMillis();
            // Whole days from the week's first day to the target. Combined with the >= check, only
            // a week whose seven days contain the target is chosen.
            long offset = (day.getTimeInMillis() - first) / 86400000L;
            if (day.getTimeInMillis() >= first && offset < 7) {
                int cells = (Integer) field(week, "mNumCells");
                // More than seven cells means the first cell holds the week number. The day
                // columns then begin after one cell width.
                boolean weekNumber = cells > 7;
                float start = weekNumber ? week.getWidth() / (float) cells : 0;
                // With width 1080 and 8 cells, start is 135 and each day is (1080 - 135) / 7 = 135
                // wide. An offset of 2 is then tapped at 135 + 2.5 * 135 = 472.5.
                float x = start + (offset + 0.5f) * (week.getWidth() - start) / 7;
                float y = week.getHeight() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                week.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                week.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                AppRunner.idle(100);
                return;
            }
        }
        // The message names the day and the number of week rows searched.
        throw new AssertionError("the calendar does not show " + day.getTime() + " in " + weeks.size() + " weeks");
    }

    private static Object field(Object target, String name) throws Exception {
        // Searches declared fields from the runtime class up through each superclass. The first
        // class declaring the name wins, and the search gives up after Object.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static int intField(Object target, String name) throws Exception {
        // Unlike field(), this reads only the exact class's own declared fields and never looks in
        // superclasses.
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(target);
    }

    private static void collect(View root, String simpleName, List<View> found) {
        // Matches the exact simple class name, root included, in pre-order. An empty name collects
        // every view in the tree.
        if (simpleName.isEmpty() || root.getClass().getSimpleName().equals(simpleName)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), simpleName, found);
            }
        }
    }

    private static float rating(View row) {
        List<View> bars = new ArrayList<>();
        // Both class names are collected because a rating bar may be created as either class. The
        // first one found in the row is read, and a row with none throws.
        collect(row, "AppCompatRatingBar", bars);
        collect(row, "RatingBar", bars);
        return ((android.widget.RatingBar) bars.get(0)).getRating();
    }
}
