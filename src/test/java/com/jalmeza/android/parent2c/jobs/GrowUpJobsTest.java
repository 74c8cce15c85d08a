package com.jalmeza.android.parent2c.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmeza.android.parent2c.AppRunner;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.common.BigImageActivity;
import com.jalmeza.android.parent2c.activity.common.JsWebActivity;
import com.jalmeza.android.parent2c.activity.course.TaskResultActivity;
import com.jalmeza.android.parent2c.activity.growup.CategoryDetailActivity;
import com.jalmeza.android.parent2c.activity.growup.CriticalPeriodActivity;
import com.jalmeza.android.parent2c.activity.health.ChildHealthActivity;
import com.jalmeza.android.parent2c.activity.known.EvalutationsActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.activity.userinfo.MyFamilyActivityForPick;
import com.jalmeza.android.parent2c.activity.userinfo.MyTeachTaskActivity;
import com.jalmeza.android.parent2c.activity.userinfo.SettingActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskItemBean;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskListBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.RefreshBean;
import com.jalmeza.android.parent2c.fragment.FinishedTaskFragment;
import com.jalmeza.android.parent2c.fragment.GrowUpFragment;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.ui.HeadTabView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The grow-up tab, critical periods, evaluations, web reports, tasks and sharing, run
 * through the app's own screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GrowUpJobsTest {

    /** A phone number of this class (prefix 34): each test signs in with its own. */
    private static String phone(int test) {
        return String.format("134%08d", test);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts after each click has run; a test that
     * ended before that leaves the next test's first click ignored.
     */
    @Before
    public void acceptClicks() throws Exception {
        AppRunner.reset();
    }

    // Job 25: the grow-up tab shows the child, the health summary, the abilities of the child's
    // age (scored from the server's evaluations) and the category reports, and opens each.
    @Test
    public void growUpTabShowsChildAbilitiesAndReports() throws Exception {
        UserInfo user = AppRunner.signIn(phone(1), "Mia");
        // One critical period of this age evaluated before, all answers right.
        evaluate(user, "201", "20111", "20121", "20122", "20123");

        Activity main = AppRunner.start(new Intent(app(), MainActivity.class));
        main.findViewById(R.id.parent_child_btn).performClick();
        AppRunner.waitUntil("grow-up data", () -> viewWithText(main, "Walking alone") != null, 5000);

        assertEquals("Mia", ((TextView) main.findViewById(R.id.child_nick_name_tv)).getText().toString());
        assertTrue(texts(main).contains("Record your baby's height, weight and head circumference"));
        // 1 of the 5 critical periods of this age is at or above the norm.
        assertEquals("20%", ((TextView) main.findViewById(R.id.percent_tv)).getText().toString());
        assertTrue(texts(main).contains("Moving - Big movements"));

        clickable(viewWithText(main, "Walking alone")).performClick();
        Intent period = shadowOf(main).getNextStartedActivity();
        assertEquals(CriticalPeriodActivity.class.getName(), period.getComponent().getClassName());
        assertEquals("201", period.getStringExtra("id"));

        clickable(viewWithText(main, "Moving - Big movements")).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(JsWebActivity.class.getName(), report.getComponent().getClassName());
        String url = report.getStringExtra("LOAD_URL_");
        assertTrue(url, url.contains("category_id=11") && url.contains("access_token="));

        main.findViewById(R.id.height_item).performClick();
        assertEquals(ChildHealthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // Job 26: a critical period shows its evaluation (info popup), re-takes it, opens an activity,
    // adds an activity or the period as a task (to the result screen, or the assign dialog to the
    // family picker) and shares.
    @Test
    public void criticalPeriodAddsTasksAndOpensItsScreens() throws Exception {
        UserInfo user = AppRunner.signIn(phone(2), "Leo");
        evaluate(user, "201", "20111", "20121", "20122", "20123");
        Activity period = AppRunner.start(new Intent(app(), CriticalPeriodActivity.class).putExtra("id", "201"));
        AppRunner.waitUntil("critical period", () -> viewWithText(period, "Crawl through a tunnel") != null, 5000);
        List<String> shown = texts(period);
        assertTrue(shown.toString(), shown.contains("Walking alone") && shown.contains("Balance") && shown.contains("Result: Excellent"));

        // The info of one evaluated ability pops up over the row.
        ViewGroup abilities = (ViewGroup) period.findViewById(R.id.evaluation_arv);
        abilities.getChildAt(0).performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("Walks five steps without help", ((TextView) popup.getContentView().findViewById(R.id.title_tv)).getText().toString());
        popup.dismiss();

        period.findViewById(R.id.reset_evaluation_tv).performClick();
        Intent again = shadowOf(period).getNextStartedActivity();
        assertEquals(EvalutationsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("201", again.getStringExtra(EvalutationsActivity.EVA_CRITICAL_PERIOD_ID));

        View course = row(viewWithText(period, "Crawl through a tunnel"));
        course.performClick();
        Intent card = shadowOf(period).getNextStartedActivity();
        assertEquals(CardRecordDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(101L, card.getLongExtra("recordId", 0));

        // The first commit keeps both "get task" buttons hidden; their handlers are driven directly.
        course.findViewById(R.id.add_task_tv).performClick();
        Intent result = next(period, "task result");
        assertEquals(TaskResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getIntExtra("taskId", 0) != 0);
        assertEquals(1, tasks(user, "1", "2", "101").size());

        period.findViewById(R.id.content_rv).findViewById(R.id.add_task_tv).performClick();
        AppRunner.waitUntil("assign dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        assertEquals("Task added", ShadowToast.getTextOfLatestToast());
        assertEquals(1, tasks(user, "1", "1", "201").size());
        clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.common_str_confirm_ok))).performClick();
        Intent pick = shadowOf(period).getNextStartedActivity();
        assertEquals(MyFamilyActivityForPick.class.getName(), pick.getComponent().getClassName());
        assertEquals(tasks(user, "1", "1", "201").get(0).getUser_task_id(), pick.getStringExtra("user_task_id"));

        period.findViewById(R.id.right_top_iv).performClick();
        assertEquals(app().getString(R.string.common_no_install_wechart), ShadowToast.getTextOfLatestToast());
        sharedOverHttps(period);
    }

    // Job 27: the evaluation steps through single and multiple choice questions, shows images
    // large, refuses an unanswered question, then submits: the server scores it and the report opens.
    @Test
    public void evaluationIsAnsweredScoredAndReported() throws Exception {
        UserInfo user = AppRunner.signIn(phone(3), "Ava");
        Activity period = AppRunner.start(new Intent(app(), CriticalPeriodActivity.class).putExtra("id", "201"));
        AppRunner.waitUntil("critical period", () -> viewWithText(period, "Start test") != null, 5000);
        period.findViewById(R.id.test_btn).performClick();
        Activity evaluation = AppRunner.follow(period);
        AppRunner.waitUntil("questions", () -> viewWithText(evaluation, "With wobbles") != null, 5000);
        TextView next = (TextView) evaluation.findViewById(R.id.evalutation_next_tv);

        next.performClick();
        assertEquals(app().getString(R.string.common_str_please_choose_ans), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(evaluation).contains("1/2"));

        ViewGroup images = (ViewGroup) evaluation.findViewById(R.id.res_img_llay);
        images.getChildAt(images.getChildCount() - 1).performClick();
        Intent big = shadowOf(evaluation).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getStringArrayListExtra("images").get(0).endsWith("files/growup/walk-steps.png"));

        viewWithText(evaluation, "With wobbles").performClick();
        next.performClick();
        AppRunner.idle(500);
        assertTrue(texts(evaluation).contains("2/2"));
        assertEquals(app().getString(R.string.common_str_submit), next.getText().toString());
        viewWithText(evaluation, "Squat and stand up").performClick();
        viewWithText(evaluation, "Climb one step").performClick();
        next.performClick();

        Intent report = next(evaluation, "report");
        assertEquals(JsWebActivity.class.getName(), report.getComponent().getClassName());
        String url = report.getStringExtra("LOAD_URL_");
        assertTrue(url, url.contains("critical_period_id=201"));
        assertTrue(evaluation.isFinishing());
        // 1 of 2 points and 2 of 3: 3 of 5 points, "Well".
        String page = get(HttpConfig.getWebUrl(url));
        assertTrue(page, page.contains("Well: 3 of 5 points"));
    }

    // Job 28: the report page loads from the server stand-in; its bridge calls open an activity
    // (curriculumsInfo) and add it as a task (addtask); back posts RefreshBean and closes.
    @Test
    public void reportPageBridgeOpensActivityAndAddsTask() throws Exception {
        UserInfo user = AppRunner.signIn(phone(4), "Noa");
        evaluate(user, "201", "20111", "20121", "20122", "20123");
        String childId = user.getChild().get(0).getClient_child_id();
        // The address EvalutationsActivity opens after a submit.
        String url = "https://web-view.example/orange/views/evaluatReport/report.html?client_child_id=" + childId
                + "&access_token=" + AppContext.getInstance().getAccessToken().replace("Bearer ", "")
                + "&critical_period_id=201&client_user_id=" + user.getClient_user_id();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        JsWebActivity.open(caller, url, "Walking alone", false);
        Activity web = AppRunner.follow(caller);
        WebView view = (WebView) web.findViewById(R.id.bridgewebview);
        String loaded = shadowOf(view).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(AppRunner.server().url() + "web/orange/views/evaluatReport/report.html?"));
        String page = get(loaded);
        assertTrue(page, page.startsWith("200") && page.contains("Excellent: 5 of 5 points"));
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();

        pageCalls(view, page, "curriculumsInfo", "101");
        Intent card = shadowOf(web).getNextStartedActivity();
        assertEquals(CardRecordDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(101L, card.getLongExtra("recordId", 0));

        pageCalls(view, page, "addtask", "101");
        Intent result = next(web, "task result");
        assertEquals(TaskResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(tasks(user, "1", "2", "101").get(0).getUser_task_id(), String.valueOf(result.getIntExtra("taskId", 0)));
        assertTrue(get(loaded).contains("In your tasks"));

        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        try {
            web.findViewById(R.id.iv_head_left).performClick();
        } finally {
            EventBus.getDefault().unregister(refreshes);
        }
        assertEquals(1, refreshes.posted.size());
        assertTrue(web.isFinishing());
    }

    // Job 28: plain pages (user agreement, privacy policy) load from the server stand-in in WebActivity.
    @Test
    public void agreementPagesLoadFromServer() throws Exception {
        AppRunner.signIn(phone(5), "Ben");
        Activity settings = AppRunner.start(new Intent(app(), SettingActivity.class));
        settings.findViewById(R.id.user_agreement_ll).performClick();
        Activity web = AppRunner.follow(settings);
        WebView view = (WebView) web.findViewById(R.id.bridgewebview);
        String agreement = shadowOf(view).getLastLoadedUrl();
        assertEquals(AppRunner.server().url() + "web/orange/views/agreement/agreement.html", agreement);
        assertTrue(get(agreement).startsWith("200") && get(agreement).contains("<h1>User agreement</h1>"));

        web.findViewById(R.id.tv_head_right_one).performClick();
        String policy = shadowOf(view).getLastLoadedUrl();
        assertEquals(AppRunner.server().url() + "web/orange/views/agreement/policy.html", policy);
        assertTrue(get(policy).contains("<h1>Privacy policy</h1>"));
    }

    // Job 31: a claimed task is assigned to a family member picked from the family list; the result
    // screen shares the member's finished tasks as an image.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the share image is drawn, saved and added to the gallery
    public void claimedTaskIsAssignedAndShared() throws Exception {
        UserInfo user = AppRunner.signIn(phone(6), "Kai");
        String childId = user.getChild().get(0).getClient_child_id();
        setRole(childId, "2");
        // Done before: one task finished this week.
        finish(claim(childId, "1", "206"));
        int taskId = claim(childId, "2", "101");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TaskResultActivity.openActivity(caller, taskId, "101", "Crawl through a tunnel");
        Activity result = AppRunner.follow(caller);
        assertTrue(texts(result).contains(app().getString(R.string.common_str_task_get_success)));
        result.findViewById(R.id.record_tv).performClick();
        Intent card = shadowOf(result).getNextStartedActivity();
        assertEquals(CardRecordDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(101, card.getLongExtra("recordId", 0));
        AppRunner.idle(300);
        result.findViewById(R.id.punch_task_tv).performClick();
        Activity picker = AppRunner.follow(result);
        AppRunner.waitUntil("family", () -> viewWithText(picker, "Mom") != null, 5000);
        picker.findViewById(R.id.radioitem_rbtn).performClick();
        picker.findViewById(R.id.confirm_tv).performClick();

        Activity assigned = AppRunner.start(next(picker, "assign result"));
        assertEquals(app().getString(R.string.common_str_task_dispatch_success), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(assigned).contains("Assigned to Mom"));
        assertEquals(user.getClient_user_id(), tasks(user, "1", "2", "101").get(0).getExecutor_id());

        assigned.findViewById(R.id.record_tv).performClick();
        Activity share = AppRunner.follow(assigned);
        TextView week = (TextView) share.findViewById(R.id.conclusion_txt_tv);
        AppRunner.waitUntil("finished tasks", () -> week.getText().toString().contains("Mom"), 5000);
        assertTrue(week.getText().toString(), week.getText().toString().contains("1"));
        assertTrue(texts(share).contains("KaiMom"));
        View toChat = share.findViewById(R.id.conversation_tv);
        AppRunner.waitUntil("share image saved", toChat::isEnabled, 5000);
        toChat.performClick();
        assertEquals(app().getString(R.string.common_no_install_wechart), ShadowToast.getTextOfLatestToast());
    }

    // A failed claim tried again from the result screen is claimed, and the same button then assigns it.
    @Test
    public void failedClaimTriedAgainThenAssigns() throws Exception {
        AppRunner.signIn(phone(12), "Ivy");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TaskResultActivity.openActivity(caller, 0, "103", "Roll a ball");
        Activity result = AppRunner.follow(caller);
        result.findViewById(R.id.punch_task_tv).performClick();
        AppRunner.waitUntil("claimed", () -> texts(result).contains(app().getString(R.string.common_str_task_get_success)), 5000);
        AppRunner.idle(300);
        result.findViewById(R.id.punch_task_tv).performClick();
        assertEquals(MyFamilyActivityForPick.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    // A task finished meanwhile can no longer be assigned: the result screen says so and picks again.
    @Test
    public void finishedTaskAssignFailsAndPicksAgain() throws Exception {
        UserInfo user = AppRunner.signIn(phone(7), "Zoe");
        String childId = user.getChild().get(0).getClient_child_id();
        setRole(childId, "1");
        int taskId = claim(childId, "2", "102");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TaskResultActivity.openActivity(caller, taskId, "102", "Stack three blocks");
        Activity result = AppRunner.follow(caller);
        result.findViewById(R.id.punch_task_tv).performClick();
        Activity picker = AppRunner.follow(result);
        AppRunner.waitUntil("family", () -> viewWithText(picker, "Dad") != null, 5000);
        picker.findViewById(R.id.radioitem_rbtn).performClick();
        finish(taskId);
        picker.findViewById(R.id.confirm_tv).performClick();

        Activity failed = AppRunner.start(next(picker, "assign result"));
        assertTrue(texts(failed).contains(app().getString(R.string.common_str_task_dispatch_failure)));
        assertEquals(1, tasks(user, "2", "2", "102").size());
        failed.findViewById(R.id.punch_task_tv).performClick();
        Intent again = shadowOf(failed).getNextStartedActivity();
        assertEquals(MyFamilyActivityForPick.class.getName(), again.getComponent().getClassName());
        assertEquals(String.valueOf(taskId), again.getStringExtra("user_task_id"));
    }

    // Job 44: the old grow-up page, shown by a host as a pager shows its page: the guide pops up,
    // critical periods are laid out by category and age from the server, and open their screens.
    @Test
    public void oldGrowUpPageShowsCriticalPeriodsByAge() throws Exception {
        UserInfo user = AppRunner.signIn(phone(8), "Ivy");
        evaluate(user, "201", "20111", "20121", "20122", "20123");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        GrowUpFragment page = new GrowUpFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.content_fl, page).commitNow();
        page.setUserVisibleHint(true);

        PopupWindow guide = shadowOf(app()).getLatestPopupWindow();
        assertTrue(guide != null && guide.isShowing());
        guide.dismiss();
        AppRunner.waitUntil("critical periods", () -> viewWithText(host, "2-3 years") != null, 5000);
        List<String> shown = texts(host);
        assertTrue(shown.toString(), shown.contains("Moving") && shown.contains("Talking") && shown.contains("Age:1-2 years"));

        // Row "1-2 years", column "Moving": evaluated, opens the critical period.
        stateOf(host, "1-2 years", 0).performClick();
        Intent walking = shadowOf(host).getNextStartedActivity();
        assertEquals(CriticalPeriodActivity.class.getName(), walking.getComponent().getClassName());
        assertEquals("201", walking.getStringExtra("id"));
        // Row "2-3 years": too young yet, asked first.
        stateOf(host, "2-3 years", 0).performClick();
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.common_str_confirm))).performClick();
        assertEquals("208", shadowOf(host).getNextStartedActivity().getStringExtra("id"));

        // This age's abilities: one without a test says so, one not tested opens the evaluation.
        RecyclerView abilities = (RecyclerView) host.findViewById(R.id.model_rv);
        item(abilities, 3).performClick();
        assertEquals("No test for First words yet", ShadowToast.getTextOfLatestToast());
        // An evaluated one opens its report over https, as the report carries the access token.
        item(abilities, 0).performClick();
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("LOAD_URL_").startsWith("https://web-view.example/"));
        item(abilities, 1).performClick();
        Intent evaluation = shadowOf(host).getNextStartedActivity();
        assertEquals(EvalutationsActivity.class.getName(), evaluation.getComponent().getClassName());
        assertEquals("202", evaluation.getStringExtra(EvalutationsActivity.EVA_CRITICAL_PERIOD_ID));

        clickable(viewWithText(host, "Big movements")).performClick();
        Intent report = shadowOf(host).getNextStartedActivity();
        assertEquals(JsWebActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("LOAD_URL_").contains("category_id=11"));
    }

    // Job 45: an ability category shows its activities, is evaluated as a category (the server keeps
    // the result, the report opens), opens an activity, adds one as a task and shares.
    @Test
    public void categoryDetailEvaluatesAndAddsTask() throws Exception {
        UserInfo user = AppRunner.signIn(phone(9), "Eli");
        Intent open = new Intent(app(), CategoryDetailActivity.class).putExtra("id", "11");
        Activity category = AppRunner.start(open);
        AppRunner.waitUntil("category", () -> viewWithText(category, "Crawl through a tunnel") != null, 5000);
        List<String> shown = texts(category);
        assertTrue(shown.toString(), shown.contains("Big movements") && shown.contains("Not tested") && shown.contains("Sort by colour"));

        category.findViewById(R.id.test_btn).performClick();
        Activity evaluation = AppRunner.follow(category);
        AppRunner.waitUntil("questions", () -> viewWithText(evaluation, "Yes, easily") != null, 5000);
        viewWithText(evaluation, "Yes, easily").performClick();
        evaluation.findViewById(R.id.evalutation_next_tv).performClick();
        AppRunner.idle(300);
        viewWithText(evaluation, "Yes").performClick();
        evaluation.findViewById(R.id.evalutation_next_tv).performClick();
        Intent report = next(evaluation, "report");
        assertTrue(report.getStringExtra("LOAD_URL_").contains("category_id=11&critical_period_id=0"));
        assertTrue(get(HttpConfig.getWebUrl(report.getStringExtra("LOAD_URL_"))).contains("Excellent: 4 of 4 points"));

        Activity again = AppRunner.start(open);
        AppRunner.waitUntil("result", () -> texts(again).contains("Result: Excellent"), 5000);
        View course = row(viewWithText(again, "Crawl through a tunnel"));
        course.performClick();
        assertEquals(101L, shadowOf(again).getNextStartedActivity().getLongExtra("recordId", 0));
        // Hidden in the first commit like CriticalPeriodActivity's; driven directly.
        course.findViewById(R.id.add_task_tv).performClick();
        Intent result = next(again, "task result");
        assertEquals(TaskResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(tasks(user, "1", "2", "101").get(0).getUser_task_id(), String.valueOf(result.getIntExtra("taskId", 0)));

        again.findViewById(R.id.right_top_iv).performClick();
        assertEquals(app().getString(R.string.common_no_install_wechart), ShadowToast.getTextOfLatestToast());
        sharedOverHttps(again);
    }

    /** With WeChat there, the share button hands it the page, whose link carries the access token, over https. */
    private static void sharedOverHttps(Activity screen) throws Exception {
        AppRunner.installWeChat();
        AppRunner.idle(300);
        screen.findViewById(R.id.right_top_iv).performClick();
        assertTrue(AppRunner.wechatRequest().getStringExtra("_wxwebpageobject_webpageUrl").startsWith("https://web-view.example/"));
    }

    // Evaluating a critical period whose task is in progress marks the task done.
    @Test
    public void evaluationFinishesTheClaimedTaskOfItsPeriod() throws Exception {
        UserInfo user = AppRunner.signIn(phone(10), "Max");
        claim(user.getChild().get(0).getClient_child_id(), "1", "205");
        Activity period = AppRunner.start(new Intent(app(), CriticalPeriodActivity.class).putExtra("id", "205"));
        AppRunner.waitUntil("critical period", () -> viewWithText(period, "Start test") != null, 5000);
        period.findViewById(R.id.test_btn).performClick();
        Activity evaluation = AppRunner.follow(period);
        AppRunner.waitUntil("question", () -> viewWithText(evaluation, "If part shows") != null, 5000);
        viewWithText(evaluation, "If part shows").performClick();
        evaluation.findViewById(R.id.evalutation_next_tv).performClick();
        next(evaluation, "report");
        AppRunner.waitUntil("task done", () -> tasks(user, "2", "1", "205").size() == 1, 5000);
        assertEquals(0, tasks(user, "1", "1", "205").size());
    }

    // An activity already in the task list is not claimed again: a second tap on the page's
    // button gets the server's refusal and no result screen.
    @Test
    public void reportPageCannotClaimTheSameActivityTwice() throws Exception {
        UserInfo user = AppRunner.signIn(phone(11), "Uma");
        String url = "https://web-view.example/orange/views/evaluatReport/report.html?client_child_id="
                + user.getChild().get(0).getClient_child_id()
                + "&access_token=" + AppContext.getInstance().getAccessToken().replace("Bearer ", "")
                + "&critical_period_id=202&client_user_id=" + user.getClient_user_id();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        JsWebActivity.open(caller, url, "Pincer grip", false);
        Activity web = AppRunner.follow(caller);
        WebView view = (WebView) web.findViewById(R.id.bridgewebview);
        String page = get(shadowOf(view).getLastLoadedUrl());
        assertTrue(page, page.contains("Not tested yet."));
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        pageCalls(view, page, "addtask", "102");
        assertEquals(TaskResultActivity.class.getName(), next(web, "task result").getComponent().getClassName());

        pageCalls(view, page, "addtask", "102");
        AppRunner.waitUntil("refusal", () -> "This task is already in your list".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(null, shadowOf(web).getNextStartedActivity());
        assertEquals(1, tasks(user, "1", "2", "102").size());
    }

    // The report screen needs a signed-in parent: a guest is sent to log in and the screen closes.
    @Test
    public void reportScreenSendsGuestToLogin() {
        AppRunner.server();
        // A guest's child, as FillInfoActivity keeps it.
        ChildInfoBean guest = ChildInfoBean.getGuestChildBean();
        guest.setBirthday(System.currentTimeMillis() / 1000 - 400L * 24 * 3600);
        AppContext.getInstance().saveCurrentChoosedChild(guest);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        JsWebActivity.open(caller, "https://web-view.example/orange/views/evaluatReport/report.html?client_child_id=0", "Report", false);
        Activity web = AppRunner.follow(caller);
        assertTrue(web.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf((WebView) web.findViewById(R.id.bridgewebview)).getLastLoadedUrl());
    }

    // Job 45's one-key test: an area is evaluated with the questions of its abilities that fit the
    // child's age; the server scores it and the report shows the area and each ability.
    @Test
    public void areaEvaluationIsScoredAndReported() throws Exception {
        AppRunner.signIn(phone39(1), "Ada");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EvalutationsActivity.open(caller, EvalutationsActivity.TYPE_EVALUATION_CATEGORY, "1", "Moving");
        Activity evaluation = AppRunner.follow(caller);
        AppRunner.waitUntil("questions", () -> texts(evaluation).contains("1/3"), 5000);
        TextView next = (TextView) evaluation.findViewById(R.id.evalutation_next_tv);
        viewWithText(evaluation, "Yes, easily").performClick();
        next.performClick();
        AppRunner.idle(300);
        viewWithText(evaluation, "Yes").performClick();
        next.performClick();
        AppRunner.idle(300);
        viewWithText(evaluation, "Sometimes").performClick();
        next.performClick();

        String url = next(evaluation, "report").getStringExtra("LOAD_URL_");
        assertTrue(url, url.contains("category_id=1&critical_period_id=0"));
        String page = get(HttpConfig.getWebUrl(url));
        assertTrue(page, page.contains("<h1>Moving</h1>") && page.contains("Excellent: 5 of 6 points"));
        assertTrue(page, page.contains("Big movements</h3><p class=\"result\">Excellent: 4 of 4 points")
                && page.contains("Hand skills</h3><p class=\"result\">Well: 1 of 2 points") && !page.contains("Balance"));
    }

    // A special topic's report (the link the report home gives, evaluation_library_id) shows the
    // topic's abilities from the child's latest answers, and their activities.
    @Test
    public void specialTopicReportShowsItsAbilities() throws Exception {
        UserInfo user = AppRunner.signIn(phone39(2), "Ian");
        String childId = user.getChild().get(0).getClient_child_id();
        Map<String, String> fields = HttpConfig.getHttpMap();
        fields.put("client_child_id", childId);
        fields.put("critical_period_id", "0");
        fields.put("category_id", "11");
        fields.put("answer", "[{\"evaluation_item_id\":\"11011\",\"selected\":1},{\"evaluation_item_id\":\"11022\",\"selected\":1}]");
        assertEquals(200, NetworkUtils.create(ApiService.class).submitEvalutationData(HttpConfig.getAccessTokenMap(), fields).execute().body().getRet_code());
        String url = "https://web-view.example/orange/views/evaluatReport/report.html?client_child_id=" + childId
                + "&evaluation_library_id=501&access_token=" + AppContext.getInstance().getAccessToken().replace("Bearer ", "");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        JsWebActivity.open(caller, url, "First group day", false);
        Activity web = AppRunner.follow(caller);
        String page = get(shadowOf((WebView) web.findViewById(R.id.bridgewebview)).getLastLoadedUrl());
        assertTrue(page, page.startsWith("200") && page.contains("<h1>First group day</h1>"));
        assertTrue(page, page.contains("Big movements</h3><p class=\"result\">Well: 2 of 4 points")
                && page.contains("Understanding words</h3><p class=\"result\">Not tested yet.") && !page.contains("Hand skills"));
        assertTrue(page, page.contains("Crawl through a tunnel") && page.contains("Name the animals"));
    }

    // A finished task offers "claim again" only where it can succeed: an activity with no open task.
    @Test
    public void finishedTasksOfferClaimAgainOnlyForFreeActivities() throws Exception {
        UserInfo user = AppRunner.signIn(phone39(3), "Oli");
        String childId = user.getChild().get(0).getClient_child_id();
        finish(claim(childId, "1", "205"));
        finish(claim(childId, "2", "101"));
        claim(childId, "2", "101");
        finish(claim(childId, "2", "102"));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyTeachTaskActivity.open(caller);
        Activity tasks = AppRunner.follow(caller);
        ((ViewGroup) tasks.findViewById(R.id.top_llay)).getChildAt(1).performClick();
        View done = null;
        for (android.support.v4.app.Fragment page : ((BaseActivity) tasks).getSupportFragmentManager().getFragments()) {
            done = page instanceof FinishedTaskFragment ? page.getView() : done;
        }
        View finished = done;
        AppRunner.waitUntil("finished tasks", () -> find(finished, "Object permanence") != null, 5000);
        assertEquals(View.GONE, taskRow(finished, "Object permanence").findViewById(R.id.receiver_tv).getVisibility());
        assertEquals(View.GONE, taskRow(finished, "Crawl through a tunnel").findViewById(R.id.receiver_tv).getVisibility());
        assertEquals(View.VISIBLE, taskRow(finished, "Stack three blocks").findViewById(R.id.receiver_tv).getVisibility());
    }

    // ---- helpers ----

    /** A phone number of the follow-up tests (prefix 39). */
    private static String phone39(int test) {
        return String.format("139%08d", test);
    }

    /** The row of a task list showing a title. */
    private static View taskRow(View list, String title) {
        View view = find(list, title);
        assertNotNull(title, view);
        while (view.findViewById(R.id.receiver_tv) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A screen that shows one page, as the app's pagers do: BaseFragment needs a BaseActivity. */
    public static class Host extends BaseActivity {
        @Override
        protected int provideContentViewId() {
            return R.layout.activity_evaluattion;
        }

        @Override
        protected HeadTabView.HeadView getHeadType() {
            return HeadTabView.HeadView.NONE;
        }

        @Override
        protected void initData() {
        }
    }

    /** The state dot of a category column in an age row of the old grow-up page. */
    private static View stateOf(Activity activity, String age, int column) {
        View row = row(viewWithText(activity, age));
        return ((ViewGroup) row.findViewById(R.id.state_parent)).getChildAt(column).findViewById(R.id.state_iv);
    }

    /** Listens for the RefreshBean screens post when a task changes. */
    public static class Refreshes {
        final List<RefreshBean> posted = new ArrayList<>();

        @Subscribe
        public void on(RefreshBean bean) {
            posted.add(bean);
        }
    }

    /** Submits an evaluation of a critical period with the given options chosen, as EvalutationsActivity sends it. */
    private static void evaluate(UserInfo user, String periodId, String... chosen) throws Exception {
        StringBuilder answer = new StringBuilder("[");
        for (int i = 0; i < chosen.length; i++) {
            answer.append(i > 0 ? "," : "").append("{\"evaluation_item_id\":\"").append(chosen[i]).append("\",\"selected\":1}");
        }
        Map<String, String> fields = HttpConfig.getHttpMap();
        fields.put("client_child_id", user.getChild().get(0).getClient_child_id());
        fields.put("critical_period_id", periodId);
        fields.put("answer", answer.append("]").toString());
        BaseBean<?> bean = NetworkUtils.create(ApiService.class).submitEvalutationData(HttpConfig.getAccessTokenMap(), fields).execute().body();
        assertEquals(200, bean.getRet_code());
    }

    /** The signed-in parent's family role for the child, as EditParentInfoActivity saves it. */
    private static void setRole(String childId, String role) throws Exception {
        Map<String, String> fields = HttpConfig.getHttpMap();
        fields.put("client_child_id", childId);
        fields.put("role", role);
        assertEquals(200, NetworkUtils.create(ApiService.class).updateUserinfo(HttpConfig.getAccessTokenMap(), fields).execute().body().getRet_code());
    }

    /** Claims a task through the app's CommonService call (type 1 critical period, 2 activity); its id. */
    private static int claim(String childId, String type, String relation) throws Exception {
        Map<String, String> fields = HttpConfig.getHttpMap();
        fields.put("type", type);
        fields.put("relation_id", relation);
        fields.put("client_child_id", childId);
        fields.put("executor_id", "");
        BaseBean<AddTaskBean> bean = NetworkUtils.create(ApiService.class).addTask(HttpConfig.getAccessTokenMap(), fields).execute().body();
        assertEquals(bean.getRet_msg(), 200, bean.getRet_code());
        return bean.getResult().getUser_task_id();
    }

    /** Marks a task done, as EvalutationsActivity does after the evaluation of its critical period. */
    private static void finish(int taskId) throws Exception {
        assertEquals(200, NetworkUtils.create(ApiService.class).updateTaskFinish(HttpConfig.getAccessTokenMap(), String.valueOf(taskId)).execute().body().getRet_code());
    }

    /** The next activity started, once the network has answered. */
    private static Intent next(Activity from, String what) {
        Intent[] started = new Intent[1];
        AppRunner.waitUntil(what, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, 5000);
        return started[0];
    }

    /** The child's tasks of a status ("1" doing, "2" done) as the app's task list reads them from the server. */
    private static List<TeachTaskItemBean> tasks(UserInfo user, String status, String type, String relation) throws Exception {
        Map<String, String> query = HttpConfig.getHttpMap();
        query.put("is_finish", status);
        query.put("client_child_id", user.getChild().get(0).getClient_child_id());
        query.put("page", "1");
        query.put("page_size", "50");
        BaseBean<TeachTaskListBean> bean = NetworkUtils.create(ApiService.class)
                .getUserTaskLit(HttpConfig.getAccessTokenMap(), query).execute().body();
        List<TeachTaskItemBean> found = new ArrayList<>();
        for (TeachTaskItemBean task : bean.getResult().getData()) {
            if (task.getType().equals(type) && task.getRelation_id().equals(relation)) {
                found.add(task);
            }
        }
        return found;
    }

    /**
     * Does what a tap on the page's button does: the page script hands the button's handler name
     * and JSON to the bridge the app put into the WebView.
     */
    private static void pageCalls(WebView view, String page, String handler, String curriculumId) throws Exception {
        Matcher button = Pattern.compile("data-handler=\"" + handler + "\" data-json=\"([^\"]*)\"").matcher(page);
        String json = null;
        while (json == null && button.find()) {
            String data = button.group(1).replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<")
                    .replace("&gt;", ">").replace("&amp;", "&");
            json = data.contains("\"curriculum_id\":\"" + curriculumId + "\"") ? data : null;
        }
        assertNotNull("no " + handler + " button for " + curriculumId, json);
        Object bridge = shadowOf(view).getJavascriptInterface("AndroidJsBridge");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, json, "");
        AppRunner.idle(300);
    }

    /** A page as a browser gets it from the server stand-in. */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return connection.getResponseCode() + " " + out.toString("UTF-8");
        }
    }

    /** The row of a list at a position, scrolled into view. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRunner.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list row holding a view. */
    private static View row(View view) {
        assertNotNull(view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View viewWithText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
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
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
