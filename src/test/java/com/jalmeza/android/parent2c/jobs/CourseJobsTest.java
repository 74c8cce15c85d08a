/*
 * Runs the app's parent-child, course-pack, course-test and task screens end to end under
 * Robolectric, checking both what the screens show and what the server then reports. Each test
 * signs in through AppRunner, starts an activity or hosts a fragment, and waits with
 * AppRunner.waitUntil for views that fill in after network answers. It clicks views located by
 * their visible text, and reads back state through ApiService calls made with the current access
 * token. setUp runs AppRunner.server() and AppRunner.reset() before every test, and the static
 * phone counter is the only state carried between tests.
 */
package com.jalmeza.android.parent2c.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.AppRunner;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.AnalyzeTestActivity;
import com.jalmeza.android.parent2c.activity.course.CourseDetailsActivity;
import com.jalmeza.android.parent2c.activity.course.CourseDetailsActivity2;
import com.jalmeza.android.parent2c.activity.course.CourseListActivity;
import com.jalmeza.android.parent2c.activity.course.DistributeResultActivity;
import com.jalmeza.android.parent2c.activity.course.TaskResultActivity;
import com.jalmeza.android.parent2c.activity.growup.CriticalPeriodActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.activity.parentchild.CoursePackActivity;
import com.jalmeza.android.parent2c.activity.parentchild.StandardTestListActivity;
import com.jalmeza.android.parent2c.activity.userinfo.BabyStatusActivity;
import com.jalmeza.android.parent2c.activity.userinfo.MyFamilyActivityForPick;
import com.jalmeza.android.parent2c.activity.userinfo.MyTeachTaskActivity;
import com.jalmeza.android.parent2c.activity.userinfo.TaskManagerActivity;
import com.jalmeza.android.parent2c.activity.userinfo.TeachTaskActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.course.CourseBean;
import com.jalmeza.android.parent2c.bean.parentchild.CoursePackSummaryBean;
import com.jalmeza.android.parent2c.bean.parentchild.ParentChildBean;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskItemBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.fragment.CoursePackRecommandFragment;
import com.jalmeza.android.parent2c.fragment.CoursePackSummaryFragment;
import com.jalmeza.android.parent2c.fragment.FinishedTaskFragment;
import com.jalmeza.android.parent2c.fragment.ParentChildFragment;
import com.jalmeza.android.parent2c.fragment.ParentChildFragment_old;
import com.jalmeza.android.parent2c.fragment.UnfinishTaskFragment;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.utils.SPTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Course packs, courses, standard tests with course tests, and the task lists, run
 * through the app's own screens against the server stand-in. Children of signIn are 13 months old
 * (age bracket "1-2 years").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CourseJobsTest {

    /**
     * Counter behind phone(); it starts at 1 and only grows during a run, so no two sign-ins made
     * through phone() share a number.
     */
    private static int nextPhone = 1;

    /**
     * The Robolectric application, used to resolve string resources for comparisons and to build
     * explicit intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A phone number of this class (prefix 38), new for each sign-in of the run. */
    private static synchronized String phone() {
        // Formats the counter zero-padded to eight digits after "138", then increments it; for
        // example, 1 gives "13800000001" and leaves the counter at 2. The method is synchronized,
        // so the read and the increment happen as one step.
        return String.format("138%08d", nextPhone++);
    }

    /**
     * Called before every test, with AppRunner.server() before AppRunner.reset(), so each test
     * begins from AppRunner's reset state rather than from whatever an earlier test left behind.
     */
    @Before
    public void setUp() throws Exception {
        AppRunner.server();
        AppRunner.reset();
    }

    // Job 51: the course packs for the child's age open a pack (summary, curriculum); a curriculum
    // is taken as a task; another opens its course detail, which favorites, claims and assigns it,
    // then offers to reassign it, and reassigns it to another member of the family.
    @Test
    public void coursePackTakesCurriculaAsTasksAndCourseDetailAssignsThem() throws Exception {
        // The first account's token is read into dadToken before the second sign-in, so that join
        // can later act as that account. Every api() call after the second sign-in uses the second
        // account's token.
        UserInfo dad = AppRunner.signIn(phone(), null);
        String dadToken = AppContext.getInstance().getAccessToken();
        AppContext.getInstance().clearRefrshToken();
        UserInfo me = AppRunner.signIn(phone(), "Mia");
        String childId = me.getChild().get(0).getClient_child_id();
        // Hosts the pack fragment alone in HostActivity; its list is filled only after the network
        // answers, hence the wait below.
        BaseActivity host = host(new ParentChildFragment());
        View packs = host.findViewById(R.id.parent_child_rv);
        // Polls for up to 10000 ms until a shown text view reads the pack title. The null check on
        // the older pack shows that the list keeps to the child's age.
        AppRunner.waitUntil("the packs", () -> find(packs, "Walking alone") != null, 10000);
        assertNotNull(find(packs, "Talk, point and name things so words start to mean something."));
        assertNull("a pack for older children", find(packs, "Running and jumping"));

        // The title text view itself may have no listener, so clickable climbs to the ancestor
        // that handles the click. AppRunner.follow then returns the activity that click started.
        clickable(find(packs, "Walking alone")).performClick();
        Activity pack = AppRunner.follow(host);
        assertTrue(pack instanceof CoursePackActivity);
        AppRunner.waitUntil("the summary", () -> "Walking alone".equals(text(pack, R.id.title_tv)), 10000);
        assertEquals("3 times a week, 10 minutes", text(pack, R.id.course_pack_target_tv));
        assertEquals("Games that get your child from first wobbly steps to walking alone.", text(pack, R.id.text1_tv));

        // The curriculum tab: "get task" on one activity; the admin's task has no executor yet.
        pack.findViewById(R.id.tab_llay).findViewById(R.id.parent_child_bllay).performClick();
        ListView courses = pack.findViewById(R.id.course_pack_recommand_nlv);
        AppRunner.idle(200);
        assertEquals(2, courses.getAdapter().getCount());
        listRow(courses, "Crawl through a tunnel").findViewById(R.id.course_pack_add_btn).performClick();
        Intent result = next(pack, "the task result");
        assertEquals(TaskResultActivity.class.getName(), result.getComponent().getClassName());
        // Exactly one doing task now exists for activity 101. Its id must match the taskId extra
        // passed to the result screen, and its executor is the empty string because nobody has
        // been picked yet.
        List<TeachTaskItemBean> taken = tasks(childId, "1", "101");
        assertEquals(1, taken.size());
        assertEquals(taken.get(0).getUser_task_id(), String.valueOf(result.getIntExtra("taskId", 0)));
        assertEquals("", taken.get(0).getExecutor_id());
        AppRunner.idle(200);
        // Taking an activity removes it from the pack's curriculum, so the adapter drops from 2
        // rows to 1.
        assertEquals(1, courses.getAdapter().getCount());

        // The other activity opens in the course detail.
        listRow(courses, "Stack three blocks").performClick();
        Activity course = AppRunner.follow(pack);
        assertTrue(course instanceof CourseDetailsActivity2);
        AppRunner.waitUntil("the course", () -> "Stack three blocks".equals(text(course, R.id.course_title_tv)), 10000);
        assertEquals("Finer finger control.", text(course, R.id.target_tv));
        assertEquals(app.getString(R.string.common_str_get_task), text(course, R.id.add_task_tv));

        // The favorite is confirmed in two ways: by the success toast, and by the server's
        // favorite list for the child reporting a total of 1 on page 1.
        course.findViewById(R.id.favorite_iv).performClick();
        AppRunner.waitUntil("the favorite", () -> app.getString(R.string.common_str_success_favorite).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(1, ok(api().getMyFavoriteList(HttpConfig.getAccessTokenMap(), map("client_child_id", childId, "page", "1")).execute().body()).getTotal());

        // Claim: the result screen offers to assign it; the family picker assigns it to the admin.
        AppRunner.idle(200);
        // Claiming from the course detail goes through the network, so next waits for the started
        // intent. The server must then hold one doing task for activity 102.
        course.findViewById(R.id.add_task_tv).performClick();
        Intent claimed = next(course, "the claimed task");
        assertEquals(TaskResultActivity.class.getName(), claimed.getComponent().getClassName());
        assertEquals(1, tasks(childId, "1", "102").size());
        // The screen reloads the course: the claimed task is now to be assigned, not claimed again.
        AppRunner.idle(500);
        // After the reload, the same button reads "dispatch", so a second click assigns the task
        // instead of claiming a duplicate.
        assertEquals(app.getString(R.string.common_str_dispatch_task), text(course, R.id.add_task_tv));
        // The claimed intent is started by hand, because Robolectric records started intents
        // without launching them.
        Activity resultScreen = AppRunner.start(claimed);
        assertEquals(app.getString(R.string.common_str_dispatch_task), text(resultScreen, R.id.punch_task_tv));
        resultScreen.findViewById(R.id.punch_task_tv).performClick();
        Activity picker = AppRunner.follow(resultScreen);
        assertTrue(picker instanceof MyFamilyActivityForPick);
        ListView family = picker.findViewById(R.id.family_container_lv);
        // A footer count of 1 is used as the sign that the family list has loaded; at this point
        // the list holds only the signed-in admin.
        AppRunner.waitUntil("the family", () -> family.getFooterViewsCount() == 1, 10000);
        ((CompoundButton) family.findViewById(R.id.radioitem_rbtn)).setChecked(true);
        picker.findViewById(R.id.confirm_tv).performClick();
        Intent assigned = next(picker, "the assignment");
        assertEquals(DistributeResultActivity.class.getName(), assigned.getComponent().getClassName());
        assertEquals(me.getClient_user_id(), tasks(childId, "1", "102").get(0).getExecutor_id());

        // The assigned task can be reassigned from the course: to Dad, who has joined the family.
        AppRunner.waitUntil("the reassign button", () -> app.getString(R.string.common_str_redispatch_task).equals(text(course, R.id.add_task_tv)), 10000);
        // The invitation link from the family list is posted with the first account's token and
        // role "1", which adds that account to the child's family before the reassign flow.
        join(ok(api().getMyFamilyList(HttpConfig.getAccessTokenMap(), map("client_child_id", childId)).execute().body()).getInvitation_link(), dadToken, "1");
        course.findViewById(R.id.add_task_tv).performClick();
        // Reassigning first asks for confirmation in a dialog; only after its OK button does the
        // family picker start.
        clickInDialog(app.getString(R.string.common_str_confirm_ok));
        Activity again = AppRunner.follow(course);
        assertTrue(again instanceof MyFamilyActivityForPick);
        ListView members = again.findViewById(R.id.family_container_lv);
        AppRunner.waitUntil("the members", () -> find(members, "Dad") != null, 10000);
        View dadRow = find(members, "Dad");
        // Climbs from the member's name up the view tree until the row containing a radio button
        // is reached, so the radio button checked is the one in that member's own row.
        while (dadRow.findViewById(R.id.radioitem_rbtn) == null) {
            dadRow = (View) dadRow.getParent();
        }
        ((CompoundButton) dadRow.findViewById(R.id.radioitem_rbtn)).setChecked(true);
        again.findViewById(R.id.confirm_tv).performClick();
        assertEquals(DistributeResultActivity.class.getName(), next(again, "the reassignment").getComponent().getClassName());
        assertEquals(dad.getClient_user_id(), tasks(childId, "1", "102").get(0).getExecutor_id());

        // The pack's pages as fragments of another version, shown by a host.
        CoursePackSummaryBean bean = ok(api().getCoursePackList(HttpConfig.getAccessTokenMap(),
                map("critical_period_id", "201", "client_child_id", childId, "client_user_id", me.getClient_user_id())).execute().body());
        // The summary and curriculum fragments are handed the pack bean directly, with no network
        // call of their own, and are each shown alone by host(). The bean comes from
        // getCoursePackList for period 201.
        CoursePackSummaryFragment summary = new CoursePackSummaryFragment();
        summary.setCoursePackBean(bean);
        assertEquals("Games that get your child from first wobbly steps to walking alone.", text(host(summary), R.id.text1_tv));
        CoursePackRecommandFragment curriculum = new CoursePackRecommandFragment();
        curriculum.setCoursePackBean(bean);
        View list = host(curriculum).findViewById(R.id.course_pack_recommand_nlv);
        assertNotNull(find(list, "Crawl through a tunnel"));
        assertNotNull(find(list, "Stack three blocks"));
    }

    // Job 52: the parent-child menu leads to the courses of a category and to the standard tests
    // (poster shared to WeChat); a test's course is answered, refused while a question is open,
    // then submitted: the server scores it and the analysis shows its comment.
    @Test
    public void standardTestCourseIsAnsweredScoredAndAnalysed() throws Exception {
        // Signs in with a child; installing the share target lets the share picker's entry send
        // its request instead of doing nothing.
        AppRunner.signIn(phone(), "Noa");
        AppRunner.installWeChat();
        // The older parent-child fragment shows a category menu, whose entries are filtered by the
        // child's age like the packs.
        BaseActivity host = host(new ParentChildFragment_old());
        View menu = host.findViewById(R.id.parent_child_rv);
        AppRunner.waitUntil("the menu", () -> find(menu, "Big movements") != null, 10000);
        assertNotNull(find(menu, "Ready for nursery"));
        assertNull("for older children", find(menu, "Balance"));

        clickable(find(menu, "Big movements")).performClick();
        Activity byCategory = AppRunner.follow(host);
        assertTrue(byCategory instanceof CourseListActivity);
        View categoryList = byCategory.findViewById(R.id.course_list_lv);
        AppRunner.waitUntil("the category's courses", () -> find(categoryList, "Crawl through a tunnel") != null, 10000);
        assertNotNull(find(categoryList, "Stack three blocks"));
        assertNull("for older children", find(categoryList, "Sort by colour"));

        // The header's test entry opens the list of standard tests; the list again omits tests for
        // older children.
        menu.findViewById(R.id.known_header_test_tv).performClick();
        Activity tests = AppRunner.follow(host);
        assertTrue(tests instanceof StandardTestListActivity);
        View testList = tests.findViewById(R.id.stander_test_rv);
        AppRunner.waitUntil("the tests", () -> find(testList, "First group day") != null, 10000);
        assertNotNull(find(testList, "6-24 months"));
        assertNull("for older children", find(testList, "Nursery start"));
        tests.findViewById(R.id.iv_head_right_one).performClick();
        // Waits for the share picker dialog to be shown, then taps its share entry; the request
        // intent captured by AppRunner carries scene 0.
        AppRunner.waitUntil("the share picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.fmember_named_share_weichat_tv).performClick();
        Intent poster = AppRunner.wechatRequest();
        assertEquals(0, poster.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        // The first go-test icon in the test list opens a course list for that test, from which
        // the course detail with its questions is opened.
        testList.findViewById(R.id.sptopic_item_go_test_iv).performClick();
        Activity byLibrary = AppRunner.follow(tests);
        assertTrue(byLibrary instanceof CourseListActivity);
        View libraryList = byLibrary.findViewById(R.id.course_list_lv);
        AppRunner.waitUntil("the test's courses", () -> find(libraryList, "Name the animals") != null, 10000);
        assertNull("for older children", find(libraryList, "Sort by colour"));
        clickable(find(libraryList, "Crawl through a tunnel")).performClick();
        Activity course = AppRunner.follow(byLibrary);
        assertTrue(course instanceof CourseDetailsActivity);
        // The course test is searched across the whole window, because the questions and the
        // explanation are not reached through a single id.
        AppRunner.waitUntil("the course test", () -> find(decor(course), "1. Crawls to you when called?") != null, 10000);
        assertNotNull(find(decor(course), "Crawling builds the arms, legs and balance needed for walking."));

        // One question answered: refused on the page, nothing sent.
        ((CompoundButton) find(decor(course), "Sometimes")).setChecked(true);
        course.findViewById(R.id.submit_tv).performClick();
        AppRunner.idle(300);
        assertEquals(View.VISIBLE, course.findViewById(R.id.submit_error_tv).getVisibility());
        assertNull(shadowOf(course).getNextStartedActivity());
        assertEquals(0, libraryCourse("101").getHas_record());

        // Both answered: 2 of 4 points, the comment for a half score.
        ((CompoundButton) find(decor(course), "Crawl over a cushion")).setChecked(true);
        course.findViewById(R.id.submit_tv).performClick();
        Intent analysis = next(course, "the analysis");
        assertEquals(AnalyzeTestActivity.class.getName(), analysis.getComponent().getClassName());
        Activity analysed = AppRunner.start(analysis);
        assertEquals("Good progress: make the tunnel a little longer.", text(analysed, R.id.content_tv));
        // The server now marks the course as having a record. Tapping back on the analysis screen
        // finishes that screen.
        assertEquals(1, libraryCourse("101").getHas_record());
        analysed.findViewById(R.id.back_tv).performClick();
        assertTrue(analysed.isFinishing());
    }

    // With no child chosen yet, the parent-child menu asks to retry instead of loading.
    @Test
    public void parentChildMenuWithoutAChildAsksToRetry() {
        // No sign-in happens in this test, so no child is chosen and the fragment shows the retry
        // toast instead of loading its menu.
        host(new ParentChildFragment_old());
        assertEquals(app.getString(R.string.common_str_error_retry), ShadowToast.getTextOfLatestToast());
    }

    // Job 53: my tasks: an unfinished one opens its course and is deleted; a finished one is
    // claimed again and its record deleted; the task manager keeps the select-people switch.
    @Test
    public void myTasksOpenDeleteAndClaimAgain() throws Exception {
        UserInfo me = AppRunner.signIn(phone(), "Leo");
        String childId = me.getChild().get(0).getClient_child_id();
        // Role "1" is set for the signed-in parent, and this is the name shown in the "waiting
        // for" status below. Three type-2 tasks follow: 101 assigned to this user, 103 with no
        // executor, and 102 marked finished at once.
        setRole(childId, "1");
        addTask(childId, "2", "101", me.getClient_user_id());
        addTask(childId, "2", "103", "");
        String finished = addTask(childId, "2", "102", "");
        ok(api().updateTaskFinish(HttpConfig.getAccessTokenMap(), finished).execute().body());

        Activity tasks = AppRunner.start(new Intent(app, MyTeachTaskActivity.class));
        // The to-do list lives in UnfinishTaskFragment inside MyTeachTaskActivity, found by type;
        // the finished task 102 must not appear in it.
        View todo = fragment(tasks, UnfinishTaskFragment.class).getView();
        AppRunner.waitUntil("the tasks to do", () -> find(todo, "Name the animals") != null, 10000);
        assertNull("finished", find(todo, "Stack three blocks"));
        View crawl = rowWith(todo, "Crawl through a tunnel");
        assertEquals(app.getString(R.string.common_str_waiting_for_complete, "Dad"), text(crawl, R.id.teach_task_status_tv));
        assertEquals(app.getString(R.string.common_str_task_added_undispatch), text(rowWith(todo, "Name the animals"), R.id.teach_task_status_tv));

        // Tapping a row's body opens the course detail with the task's activity id passed as the
        // "id" extra.
        crawl.findViewById(R.id.teach_task_rlay).performClick();
        Intent open = shadowOf(tasks).getNextStartedActivity();
        assertEquals(CourseDetailsActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("id"));

        // Deleting needs the row menu and then a confirm dialog; afterwards the row disappears, a
        // success toast shows, and no doing task 103 remains.
        rowWith(todo, "Name the animals").findViewById(R.id.menu_tv).performClick();
        clickInDialog(app.getString(R.string.common_str_confirm));
        AppRunner.waitUntil("the deletion", () -> find(todo, "Name the animals") == null, 10000);
        assertEquals(app.getString(R.string.common_str_del_task_success), ShadowToast.getTextOfLatestToast());
        assertTrue(tasks(childId, "1", "103").isEmpty());

        // The "Done" tab: the finished task is claimed again, then its record is deleted.
        ((ViewGroup) tasks.findViewById(R.id.top_llay)).getChildAt(1).performClick();
        View done = fragment(tasks, FinishedTaskFragment.class).getView();
        AppRunner.waitUntil("the finished tasks", () -> find(done, "Stack three blocks") != null, 10000);
        View stack = rowWith(done, "Stack three blocks");
        assertEquals(app.getString(R.string.common_str_task_finished), text(stack, R.id.teach_task_status_tv));
        // Claiming again creates a new doing task for activity 102; the taskId extra of the result
        // screen equals that task's id.
        stack.findViewById(R.id.receiver_tv).performClick();
        Intent again = next(tasks, "the claimed task");
        assertEquals(TaskResultActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, tasks(childId, "1", "102").size());
        assertEquals(String.valueOf(again.getIntExtra("taskId", 0)), tasks(childId, "1", "102").get(0).getUser_task_id());

        // Deleting the finished row removes its record, so no done task 102 remains on the server.
        rowWith(done, "Stack three blocks").findViewById(R.id.menu_tv).performClick();
        clickInDialog(app.getString(R.string.common_str_confirm));
        AppRunner.waitUntil("the record deleted", () -> find(done, "Stack three blocks") == null, 10000);
        assertTrue(tasks(childId, "2", "102").isEmpty());

        // The task manager: the select-people switch is kept.
        assertTrue(SPTools.getSelectPeople());
        Activity manager = AppRunner.start(new Intent(app, TaskManagerActivity.class));
        assertEquals(app.getString(R.string.common_str_add_select_people), text(manager, R.id.title_tv));
        manager.findViewById(R.id.notify_toggle).performClick();
        assertFalse(SPTools.getSelectPeople());
        manager.findViewById(R.id.notify_toggle).performClick();
        assertTrue(SPTools.getSelectPeople());
    }

    // Job 54: the family's teach tasks: one is assigned to a member, one opens its critical
    // period, the other its course, one is deleted; the top-right button opens the old timeline.
    @Test
    public void teachTasksAssignOpenDeleteAndLeadToTimeline() throws Exception {
        UserInfo me = AppRunner.signIn(phone(), "Ava");
        String childId = me.getChild().get(0).getClient_child_id();
        // Role "2" is set this time. A type-1 task for period 201 and a type-2 task for activity
        // 101 are added, both with no executor.
        setRole(childId, "2");
        String period = addTask(childId, "1", "201", "");
        addTask(childId, "2", "101", "");

        Activity teach = AppRunner.start(new Intent(app, TeachTaskActivity.class));
        View list = teach.findViewById(R.id.teach_task_container_lv);
        AppRunner.waitUntil("the tasks", () -> find(list, "Walking alone") != null && find(list, "Crawl through a tunnel") != null, 10000);
        View walking = rowWith(list, "Walking alone");
        // A row's type label depends on the task type: the period task shows the evaluation label,
        // and the activity task shows the activities label.
        assertEquals(app.getString(R.string.common_str_evalutation), text(walking, R.id.course_type_tv));
        assertEquals(app.getString(R.string.common_str_activities), text(rowWith(list, "Crawl through a tunnel"), R.id.course_type_tv));
        assertEquals(app.getString(R.string.common_str_who_add_wait_for_dispatch, "Mom"), text(walking, R.id.teach_task_status_tv));

        // The admin assigns the period's task: the picker changes the executor on the server.
        walking.findViewById(R.id.course_pack_mgr_btn).performClick();
        Activity picker = AppRunner.follow(teach);
        assertTrue(picker instanceof MyFamilyActivityForPick);
        assertEquals(period, picker.getIntent().getStringExtra("user_task_id"));
        ListView family = picker.findViewById(R.id.family_container_lv);
        AppRunner.waitUntil("the family", () -> family.getFooterViewsCount() == 1, 10000);
        ((CompoundButton) family.findViewById(R.id.radioitem_rbtn)).setChecked(true);
        picker.findViewById(R.id.confirm_tv).performClick();
        // Here the picker closes itself after assigning, so the test waits for it to finish
        // instead of waiting for a started intent.
        AppRunner.waitUntil("the assignment", () -> picker.isFinishing(), 10000);
        assertEquals(me.getClient_user_id(), tasks(childId, "1", "201").get(0).getExecutor_id());
        // After a short idle the list reloads, and the period row's status switches to waiting for
        // completion by the new executor.
        AppRunner.idle(200);
        assertEquals(app.getString(R.string.common_str_waiting_for_complete, "Mom"), text(rowWith(list, "Walking alone"), R.id.teach_task_status_tv));

        // A period task's row opens CriticalPeriodActivity, while an activity task's row opens
        // CourseDetailsActivity2; each passes its relation id as "id".
        rowWith(list, "Walking alone").findViewById(R.id.teach_task_rlay).performClick();
        Intent open = shadowOf(teach).getNextStartedActivity();
        assertEquals(CriticalPeriodActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("201", open.getStringExtra("id"));
        rowWith(list, "Crawl through a tunnel").findViewById(R.id.teach_task_rlay).performClick();
        open = shadowOf(teach).getNextStartedActivity();
        assertEquals(CourseDetailsActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("id"));

        // Deleting the activity task through the menu and confirm dialog leaves no doing task 101.
        rowWith(list, "Crawl through a tunnel").findViewById(R.id.menu_tv).performClick();
        clickInDialog(app.getString(R.string.common_str_confirm));
        AppRunner.waitUntil("the deletion", () -> find(list, "Crawl through a tunnel") == null, 10000);
        assertTrue(tasks(childId, "1", "101").isEmpty());

        // The top-right button starts BabyStatusActivity and finishes the teach-task screen.
        teach.findViewById(R.id.iv_head_right_one).performClick();
        Activity timeline = AppRunner.follow(teach);
        assertTrue(timeline instanceof BabyStatusActivity);
        assertTrue(teach.isFinishing());
    }

    // A family member who is not the admin takes a pack's activity for himself.
    @Test
    public void memberTakesPackCurriculumForHimself() throws Exception {
        UserInfo admin = AppRunner.signIn(phone(), "Kai");
        String childId = admin.getChild().get(0).getClient_child_id();
        // The admin's invitation link is read while the admin's token is still current, before the
        // second sign-in.
        String link = ok(api().getMyFamilyList(HttpConfig.getAccessTokenMap(), map("client_child_id", childId)).execute().body()).getInvitation_link();
        AppContext.getInstance().clearRefrshToken();
        UserInfo member = AppRunner.signIn(phone(), null);
        // Joins the family with role "4" using the member's own token. The member's user info is
        // then fetched again and saved, so the app sees the new membership.
        join(link, AppContext.getInstance().getAccessToken(), "4");
        member = ok(api().getUserInfo(HttpConfig.getAccessTokenMap(), new HashMap<>()).execute().body());
        AppContext.getInstance().saveUserInfo(member);

        // Opens pack 203 directly, with the same intent the fragment would send.
        Activity pack = AppRunner.start(packIntent("203"));
        AppRunner.waitUntil("the pack", () -> "Following words".equals(text(pack, R.id.title_tv)), 10000);
        pack.findViewById(R.id.tab_llay).findViewById(R.id.parent_child_bllay).performClick();
        ListView courses = pack.findViewById(R.id.course_pack_recommand_nlv);
        AppRunner.idle(200);
        listRow(courses, "Name the animals").findViewById(R.id.course_pack_add_btn).performClick();
        next(pack, "the task result");
        // Because the taker is not the admin, the task is created with the member himself as
        // executor.
        assertEquals(member.getClient_user_id(), tasks(childId, "1", "103").get(0).getExecutor_id());
    }

    // A guest sees a pack but taking an activity as a task goes to login first.
    @Test
    public void guestTakingPackCurriculumGoesToLogin() throws Exception {
        // Builds a guest user holding only the guest child and saves it, with no sign-in. The
        // client token is then requested and waited for until it is non-empty.
        UserInfo guest = new UserInfo();
        List<ChildInfoBean> children = new ArrayList<>();
        children.add(ChildInfoBean.getGuestChildBean());
        guest.setChild(children);
        AppContext.getInstance().saveUserInfo(guest);
        AppContext.getInstance().refreshClienttToken(null);
        AppRunner.waitUntil("the client token", () -> !AppContext.getInstance().getClientToken().isEmpty(), 10000);

        Activity pack = AppRunner.start(packIntent("201"));
        AppRunner.waitUntil("the pack", () -> "Walking alone".equals(text(pack, R.id.title_tv)), 10000);
        pack.findViewById(R.id.tab_llay).findViewById(R.id.parent_child_bllay).performClick();
        ListView courses = pack.findViewById(R.id.course_pack_recommand_nlv);
        AppRunner.idle(200);
        listRow(courses, "Crawl through a tunnel").findViewById(R.id.course_pack_add_btn).performClick();
        // For a guest, tapping the add button starts LoginActivity straight away, so the intent is
        // read without waiting for the network.
        Intent next = shadowOf(pack).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // A course test answered before shows its result when the course opens again.
    @Test
    public void courseTestResultIsShownWhenTheCourseOpensAgain() throws Exception {
        UserInfo me = AppRunner.signIn(phone(), "Zoe");
        // Submits an answer for curriculum 103 directly through the API, so the course already has
        // a result when it is first opened here.
        Map<String, String> fields = map("client_child_id", me.getChild().get(0).getClient_child_id(), "curriculum_id", "103",
                "answer", "[{\"evaluation_id\":\"9031\",\"evaluation_item_id\":\"90311\",\"selected\":1}]");
        ok(api().submitCourseTestResult(HttpConfig.getAccessTokenMap(), fields).execute().body());

        // Opens CourseDetailsActivity with type 2; the stored result makes the analysis panel
        // visible with the comment.
        Activity course = AppRunner.start(new Intent(app, CourseDetailsActivity.class)
                .putExtra("category_id", "103").putExtra("type", 2));
        AppRunner.waitUntil("the course", () -> find(decor(course), "1. Points to an animal you name?") != null, 10000);
        assertEquals(View.VISIBLE, course.findViewById(R.id.analyze_parent).getVisibility());
        assertEquals("Knows the animals: add their sounds.", text(course, R.id.analysis_content_tv));
    }

    // A course of a category opens (type 1) with its test; answered, it opens again with the result
    // and offers a retest.
    @Test
    public void categoryCourseCarriesItsTestAndReopensWithTheResult() throws Exception {
        // Uses a fixed number outside the "138" series of phone(), so this account cannot clash
        // with any number that phone() gives out.
        AppRunner.signIn("14000000001", "Ivy");
        Intent open = new Intent(app, CourseDetailsActivity.class).putExtra("category_id", "101").putExtra("type", 1);
        Activity course = AppRunner.start(open);
        AppRunner.waitUntil("the course test", () -> find(decor(course), "1. Crawls to you when called?") != null, 10000);
        assertNotNull(find(decor(course), "Crawling builds the arms, legs and balance needed for walking."));
        // Before any answer, the analysis panel is gone. Both questions are then answered and
        // submitted, which leads to the analysis screen.
        assertEquals(View.GONE, course.findViewById(R.id.analyze_parent).getVisibility());
        ((CompoundButton) find(decor(course), "Yes")).setChecked(true);
        ((CompoundButton) find(decor(course), "Crawl over a cushion")).setChecked(true);
        course.findViewById(R.id.submit_tv).performClick();
        assertEquals(AnalyzeTestActivity.class.getName(), next(course, "the analysis").getComponent().getClassName());

        // Starting the same intent again shows the saved comment, the visible panel, and the
        // submit button relabelled as a retest.
        Activity reopened = AppRunner.start(open);
        AppRunner.waitUntil("the result", () -> "Good progress: make the tunnel a little longer.".equals(text(reopened, R.id.analysis_content_tv)), 10000);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.analyze_parent).getVisibility());
        assertEquals(app.getString(R.string.course_detail_retest), text(reopened, R.id.submit_tv));
    }

    // An activity whose task was done today is not claimed again today: the course says so.
    @Test
    public void courseDoneTodayIsNotClaimedAgain() throws Exception {
        UserInfo me = AppRunner.signIn("14000000002", "Eli");
        String childId = me.getChild().get(0).getClient_child_id();
        // A task for activity 102 is assigned to this user and finished, so the course counts as
        // done today.
        String task = addTask(childId, "2", "102", me.getClient_user_id());
        ok(api().updateTaskFinish(HttpConfig.getAccessTokenMap(), task).execute().body());

        Activity course = AppRunner.start(new Intent(app, CourseDetailsActivity2.class).putExtra("id", "102"));
        AppRunner.waitUntil("the course", () -> "Stack three blocks".equals(text(course, R.id.course_title_tv)), 10000);
        // Claiming now only shows the "today's task is over" toast: no activity is started and no
        // doing task 102 is created.
        course.findViewById(R.id.add_task_tv).performClick();
        AppRunner.idle(300);
        assertEquals(app.getString(R.string.common_str_today_task_over), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(course).getNextStartedActivity());
        assertTrue(tasks(childId, "1", "102").isEmpty());
    }

    // ---- helpers

    private static ApiService api() {
        // Builds an ApiService client; each call carries HttpConfig's access-token map, so it acts
        // as whoever is signed in at that moment.
        return NetworkUtils.create(ApiService.class);
    }

    private static <T> T ok(BaseBean<T> bean) {
        // Fails unless ret_code is 200, and uses ret_msg as the message, or "no answer" when the
        // body is null. A null bean compares 200 with 0 and fails there, before getResult is
        // reached.
        assertEquals(bean == null ? "no answer" : bean.getRet_msg(), 200, bean == null ? 0 : bean.getRet_code());
        return bean.getResult();
    }

    private static Map<String, String> map(String... pairs) {
        // The arguments alternate key and value, so the count must be even; for example,
        // map("page", "1", "id", "7") has two entries. A repeated key keeps its last value.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Sets the signed-in parent's family role for the child, as the parent editor does. */
    private static void setRole(String childId, String role) throws Exception {
        // Posts the role through updateUserinfo for the given child; the call must return ret_code
        // 200.
        ok(api().updateUserinfo(HttpConfig.getAccessTokenMap(), map("client_child_id", childId, "role", role)).execute().body());
    }

    /** Adds a task as the app's task buttons do; returns its id. */
    private static String addTask(String childId, String type, String relation, String executor) throws Exception {
        // A type of "1" relates the task to a critical period and "2" to an activity. An empty
        // executor leaves the task unassigned, and the id comes back from the server as a number,
        // returned here as a string.
        AddTaskBean task = ok(api().addTask(HttpConfig.getAccessTokenMap(),
                map("type", type, "relation_id", relation, "client_child_id", childId, "executor_id", executor)).execute().body());
        return String.valueOf(task.getUser_task_id());
    }

    /** The child's tasks of a status ("1" doing, "2" done) about one activity or period, as the task list reads them. */
    private static List<TeachTaskItemBean> tasks(String childId, String status, String relation) throws Exception {
        // Reads only the first page of 50 tasks of the status, then keeps those whose relation_id
        // equals the given id exactly. A child with more than 50 such tasks would have the rest
        // unseen.
        Map<String, String> query = map("is_finish", status, "client_child_id", childId, "page", "1", "page_size", "50");
        List<TeachTaskItemBean> found = new ArrayList<>();
        for (TeachTaskItemBean task : ok(api().getUserTaskLit(HttpConfig.getAccessTokenMap(), query).execute().body()).getData()) {
            if (task.getRelation_id().equals(relation)) {
                found.add(task);
            }
        }
        return found;
    }

    /** A course of a standard test as the server now shows it to the user. */
    private static CourseBean libraryCourse(String curriculumId) throws Exception {
        return ok(api().getCourseByLibrary(HttpConfig.getAccessTokenMap(), curriculumId).execute().body());
    }

    /** What the invitation page does for the invitee: calls the link with his token and the role he picked. */
    private static void join(String link, String token, String role) throws Exception {
        // Posts the form field "role" to the link, sending the raw token as the Authorization
        // header. The response is closed by try-with-resources, and its body must contain a
        // ret_code of 200.
        Request request = new Request.Builder().url(link).header("Authorization", token)
                .post(new FormBody.Builder().add("role", role).build()).build();
        try (Response response = NetworkUtils.getDefaultClient().newCall(request).execute()) {
            String body = response.body().string();
            assertTrue(body, body.contains("\"ret_code\":200"));
        }
    }

    /** The intent ParentChildFragment sends for a pack. */
    private Intent packIntent(String periodId) {
        // Carries only the period id in the bean; the pack screen loads everything else itself.
        ParentChildBean bean = new ParentChildBean();
        bean.setCritical_period_id(periodId);
        return new Intent(app, CoursePackActivity.class).putExtra(CoursePackActivity.TRANSFER_FLAG, bean);
    }

    /** The next activity started, once the network has answered. */
    private static Intent next(Activity from, String what) {
        // getNextStartedActivity takes the intent off the queue as it reads it, so the one-slot
        // array keeps what the polling lambda saw. The array is needed because the lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        AppRunner.waitUntil(what, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, 10000);
        return started[0];
    }

    /** A plain screen holding the fragment alone (the app's fragments need a BaseActivity). */
    public static class HostActivity extends BaseActivity {
        @Override
        protected int provideContentViewId() {
            return R.layout.activity_evaluattion;
        }

        @Override
        protected void initData() {
        }
    }

    private static BaseActivity host(Fragment fragment) {
        // setup() drives the host through create, start and resume. commitNow then attaches the
        // fragment synchronously, before the 300 ms idle lets its first loads run.
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.content_fl, fragment).commitNow();
        AppRunner.idle(300);
        return host;
    }

    private static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type, or fails the test when none is
        // attached.
        for (Fragment fragment : ((BaseActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void clickInDialog(String label) {
        // Acts on the most recently created dialog, which must be showing, and clicks the shown
        // text view that reads the label.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View button = find(dialog.getWindow().getDecorView(), label);
        assertNotNull("no " + label + " in the dialog", button);
        button.performClick();
    }

    /**
     * The decor view is the root of the whole window, so text found under it includes views
     * outside the content area.
     */
    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The shown text view reading so, under the view. */
    private static View find(View view, String text) {
        // Searches depth-first in child order and returns the first shown text view whose text
        // equals the given string. contentEquals compares the characters, so styled text also
        // matches; hidden views are skipped.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view or its nearest ancestor that handles a click, as a finger on it would reach. */
    private static View clickable(View view) {
        assertNotNull(view);
        // Walks up the parents from the given view until one has a click listener attached.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of a list that shows the text. */
    private static View listRow(ListView list, String text) {
        // Scans only the rows the list has laid out, not every adapter item, so a row must be on
        // screen to be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The task row (teach_task_rlay's item) under the view that shows the text. */
    private static View rowWith(View root, String text) {
        // Climbs from the matching text to the first ancestor containing menu_tv, which is the
        // task row that also holds the status and the click targets.
        View view = find(root, text);
        assertNotNull("no row " + text, view);
        while (view.findViewById(R.id.menu_tv) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
