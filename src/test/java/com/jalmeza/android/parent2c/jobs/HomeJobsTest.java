/*
 * Robolectric tests that drive the app's real home tab, activities tab, recommended list and
 * activity card against the server that AppRunner runs, mixing UI clicks with direct ApiService
 * calls that either prepare server state or read it back for checking. Each test signs in, or
 * stores a guest child, then starts a screen with AppRunner.start or AppRunner.follow. It polls
 * with AppRunner.waitUntil until network data has reached an adapter or view, then asserts texts
 * and the intents recorded by Robolectric's activity shadows. The helpers ok, records, favorites
 * and tokenOf wrap API calls so that any answer other than ret_code 200 fails the test. The
 * @Before frame delay is in place before each test starts a screen, and the @After idle lets a
 * click from one test not block the first click of the next.
 */
package com.jalmeza.android.parent2c.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalmeza.android.parent2c.AppRunner;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.EvaluationActivity;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.ability.CriticalImportantAbilityActivity;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.activity.health.ChildHealthActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.activity.msgcenter.MessageActivity;
import com.jalmeza.android.parent2c.activity.userinfo.BabyStatusActivity2;
import com.jalmeza.android.parent2c.activity.userinfo.BabyWeekAbilityActivity;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.activity.userinfo.RecommendTaskActivity;
import com.jalmeza.android.parent2c.bean.AddStarBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.PunchCardListBean;
import com.jalmeza.android.parent2c.bean.favorite.MyFavoriteBean;
import com.jalmeza.android.parent2c.bean.token.TokenResult;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.fragment.MineFragment2;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.ui.dialog.PunchCardSuccessDialog;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;
import com.zero.magicshow.MagicMgr;
import com.zero.magicshow.activity.CameraActivity;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home tab, activities tab and the activity card. Children of signIn are born 400 days
 * ago (13 months): of the stand-in's activities they get 101 Crawl through a tunnel, 102 Stack
 * three blocks, 103 Name the animals, 105 Find the hidden toy and 107 Roll the ball to me.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Robolectric's application, used as the context for every Intent and ContextWrapper these
     * tests build.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The card's scrolling comments (DanmuItemView, each replaced by a new one when its animation
     * ends) keep the main looper busy for good when Robolectric posts frame callbacks with no delay;
     * with a 16 ms frame delay, as on a device, time passes between frames.
     */
    @Before
    public void spaceFrames() {
        ShadowChoreographer.setPostFrameCallbackDelay(16);
    }

    /** Lets ButterKnife's click debouncing re-enable clicks (a static flag, posted) before the next test. */
    @After
    public void settle() {
        AppRunner.idle(100);
    }

    /** Job 14: the home tab shows the child, banners, week bars and today's picks with the child's star; clicks open screens. */
    @Test
    public void homeTabShowsTheChildsDayAndOpensItsScreens() throws Exception {
        ChildInfoBean child = AppRunner.signIn("13200001401", "Nora").getChild().get(0);
        // The star is added through the API before MainActivity starts, so today's picks load with
        // curriculum 102 already starred; ok fails here unless ret_code is 200.
        AddStarBean star = ok(api().addStar(HttpConfig.getAccessTokenMap(), child.getClient_child_id(), 102).execute().body());
        // A positive observation_record_id shows the server actually created the star record.
        assertTrue(star.getObservation_record_id() > 0);

        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        RecyclerView courses = main.findViewById(R.id.course_rv);
        // Today's picks arrive over the network, so the test polls for up to 10 s. The 300 ms idle
        // that follows lets the RecyclerView lay out its rows; without it
        // findViewHolderForAdapterPosition can return null.
        AppRunner.waitUntil("today's picks", () -> courses.getAdapter().getItemCount() == 3, 10000);
        AppRunner.idle(300);
        assertEquals("Nora", text(main, R.id.child_nick_name_tv));
        // Matches a child born 400 days ago: 57 full weeks have passed, so the child is in week
        // 58.
        assertEquals("Week 58", text(main, R.id.week_tv));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.banner_vp)).getAdapter().getCount());
        assertEquals(7, ((RecyclerView) main.findViewById(R.id.develop_rv)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.critical_course_rv)).getAdapter().getItemCount());
        assertEquals("Crawl through a tunnel", row(courses, 0, R.id.course_tv));
        assertEquals("Stack three blocks", row(courses, 1, R.id.course_tv));
        // Only the second row (102, starred above) shows the star; the unstarred row keeps its
        // space as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.star_iv).getVisibility());
        assertEquals(View.VISIBLE, courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.star_iv).getVisibility());

        // assertOpens consumes each started intent, so every check sees only the screen its own
        // click opened.
        assertOpens(main, R.id.see_more_tv, RecommendTaskActivity.class);
        assertOpens(main, R.id.evaluation_parent, EvaluationActivity.class);
        assertOpens(main, R.id.health_parent, ChildHealthActivity.class);
        assertOpens(main, R.id.baby_status_parent, BabyStatusActivity2.class);
        assertOpens(main, R.id.hard_view, BabyWeekAbilityActivity.class);
        assertOpens(main, R.id.see_more_tv2, CriticalImportantAbilityActivity.class);
        assertOpens(main, R.id.icon_msg_iv, MessageActivity.class);
        // Child 0 of the ViewPager is the first banner page laid out; its big image opens
        // WebActivity with a URL served by the test server.
        View banner = ((ViewGroup) main.findViewById(R.id.banner_vp)).getChildAt(0);
        banner.findViewById(R.id.big_iv).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppRunner.server().url() + "files/home/banner-toddler.html", page.getStringExtra("LOAD_URL_"));
        // Clicking the starred row opens the card, and the curriculum id 102 travels in the
        // "recordId" extra as a long.
        courses.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(CardRecordDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(102L, card.getLongExtra("recordId", 0));
    }

    /** Job 15: activities tab -> category strip and the month's picks -> a category's activities -> its card. */
    @Test
    public void activitiesTabBrowsesACategoryToAnActivityCard() throws Exception {
        AppRunner.signIn("13200001501", "Leo");
        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        // evaluation_btn switches MainActivity's pager to the activities tab.
        main.findViewById(R.id.evaluation_btn).performClick();
        RecyclerView categories = main.findViewById(R.id.category_vp);
        // Four categories must arrive before the month's picks and the category list are checked.
        AppRunner.waitUntil("the activities tab", () -> categories.getAdapter().getItemCount() == 4, 10000);
        AppRunner.idle(300);
        PullLoadMoreRecyclerView picks = main.findViewById(R.id.activities_rv);
        RecyclerView pickList = picks.getRecyclerView();
        assertEquals(4, pickList.getAdapter().getItemCount());
        assertEquals("Crawl through a tunnel", row(pickList, 0, R.id.activity_tv));

        // Clicking category 0 starts a new screen; AppRunner.follow starts the intent main just
        // issued and returns that activity.
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity category = AppRunner.follow(main);
        RecyclerView list = ((PullLoadMoreRecyclerView) category.findViewById(R.id.content_rv)).getRecyclerView();
        // The category "Moving" holds two activities, the second being 102.
        AppRunner.waitUntil("the category's activities", () -> list.getAdapter().getItemCount() == 2, 10000);
        AppRunner.idle(300);
        assertEquals("Moving", text(category, R.id.title2_tv));
        assertEquals("Big and small movements.", text(category, R.id.desc_tv));
        assertEquals("Stack three blocks", row(list, 1, R.id.activity_tv));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity card = AppRunner.follow(category);
        // The card fills its title asynchronously, so the test waits for the expected title rather
        // than any text.
        AppRunner.waitUntil("the activity card", () -> text(card, R.id.title_tv).equals("Stack three blocks"), 10000);
        assertEquals("Use big soft blocks first.", text(card, R.id.advise_tv));
    }

    /** Job 16: the card shows the questionnaire; answered, "check in" is stored and the success dialog leads on to recording. */
    @Test
    public void activityCardAnswersAndChecksIn() throws Exception {
        ChildInfoBean child = AppRunner.signIn("13200001601", "Ava").getChild().get(0);
        // A card that has never been checked in shows zero records, with "add star" on the left
        // and "check in now" on the right.
        Activity card = openCard(103);
        assertEquals("0 activity records", text(card, R.id.desc_tv));
        assertEquals(card.getString(R.string.common_str_add_star), text(card, R.id.left_tv));
        assertEquals(card.getString(R.string.common_str_now_punch_card), text(card, R.id.right_tv));
        // The questionnaire fragment is tagged "question"; its root holds one child view per
        // question, here two.
        ViewGroup questions = (ViewGroup) ((FragmentActivity) card).getSupportFragmentManager().findFragmentByTag("question").getView();
        assertEquals(2, questions.getChildCount());
        assertEquals("1.Points when you name one", ((TextView) questions.getChildAt(0).findViewById(R.id.question_tv)).getText().toString());
        // The left radio button of question 1 and the right one of question 2 are picked; the
        // server check below shows these map to option indexes 0 and 1.
        questions.getChildAt(0).findViewById(R.id.left_rb).performClick();
        questions.getChildAt(1).findViewById(R.id.right_rb).performClick();

        // right_tv submits the check-in; success is seen through the PunchCardSuccessDialog, and
        // the same button then reads "Quick record".
        card.findViewById(R.id.right_tv).performClick();
        AppRunner.waitUntil("the check-in dialog", () -> ShadowDialog.getLatestDialog() instanceof PunchCardSuccessDialog, 10000);
        assertEquals("Quick record", text(card, R.id.right_tv));
        // Status "2" means checked in; the first record on page 1 is the only one, the check-in
        // just made.
        PunchCardListBean.PunchCardBean checkedIn = ok(api().getOpenRecord(HttpConfig.getAccessTokenMap(),
                child.getClient_child_id(), "2", 1, 20).execute().body()).getData().get(0);
        assertEquals("Name the animals", checkedIn.getTitle());
        RecordDetailBean record = ok(api().getRecordDetail(HttpConfig.getAccessTokenMap(), checkedIn.getObservation_record_id()).execute().body());
        // The stored state 2 and the "1" selection flags confirm the answers reached the server
        // exactly as tapped.
        assertEquals(2, record.getState());
        assertEquals("1", record.getItems().get(0).getOptions().get(0).isSelected());
        assertEquals("1", record.getItems().get(1).getOptions().get(1).isSelected());

        // The dialog's record button opens the camera screen; the expected flag value 4 is only
        // compared here.
        ShadowDialog.getLatestDialog().findViewById(R.id.record_tv).performClick();
        Intent camera = shadowOf(card).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(4, camera.getIntExtra(MagicMgr.MAGICMGR_OPT_FLAG, 0));
    }

    /** Job 17: favorite and star on the card, then in the recommended list unfavorite and unstar, and open a card from it. */
    @Test
    public void starsFavoritesAndRecommendations() throws Exception {
        ChildInfoBean child = AppRunner.signIn("13200001701", "Max").getChild().get(0);
        Activity card = openCard(101);
        // The favorite is confirmed twice, by the button text and by the server's list, whose
        // relation_id is the curriculum id as a string.
        card.findViewById(R.id.favorite_tv).performClick();
        AppRunner.waitUntil("the favorite", () -> text(card, R.id.favorite_tv).equals("Favorited"), 10000);
        assertEquals("101", favorites(child).get(0).getRelation_id());
        // left_tv stars the activity; the app reports success with a "Done" toast, and the server
        // then holds one record of status "1".
        card.findViewById(R.id.left_tv).performClick();
        AppRunner.waitUntil("the star", () -> "Done".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(1, records(child, "1").size());

        card.findViewById(R.id.go_recommend_iv).performClick();
        Activity recommended = AppRunner.follow(card);
        RecyclerView list = recommended.findViewById(R.id.task_rv);
        // Six items cover the five activities for a 13-month-old; the first activity row sits at
        // position 1, so position 0 is not an activity row.
        AppRunner.waitUntil("the recommended list", () -> list.getAdapter().getItemCount() == 6, 10000);
        AppRunner.idle(300);
        // Row 1 is curriculum 101, which the card above starred and favorited, so both labels show
        // their set state.
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Crawl through a tunnel", ((TextView) first.findViewById(R.id.course_tv)).getText().toString());
        assertEquals("Starred", ((TextView) first.findViewById(R.id.star_tv)).getText().toString());
        assertEquals("Favorited", ((TextView) first.findViewById(R.id.favorite_tv)).getText().toString());

        // Unfavoriting takes effect at once, but unstarring needs the confirm dialog, found by its
        // button text.
        first.findViewById(R.id.favorite_tv).performClick();
        AppRunner.waitUntil("the favorite removed", () -> favorites(child).isEmpty(), 10000);
        first.findViewById(R.id.star_tv).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
        AppRunner.waitUntil("the star removed", () -> records(child, "1").isEmpty(), 10000);
        // row returns null while the list rebinds, so the wait polls until the row shows "Star"
        // again.
        AppRunner.waitUntil("the row unstarred", () -> "Star".equals(row(list, 1, R.id.star_tv)), 10000);
        assertEquals("Favorite", row(list, 1, R.id.favorite_tv));

        // course_cl is the part of the row that opens the card; the new card must show 101 as no
        // longer favorited.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_cl).performClick();
        Activity next = AppRunner.follow(recommended);
        AppRunner.waitUntil("the picked card", () -> text(next, R.id.favorite_tv).equals("Favorite"), 10000);
        assertEquals("Crawl through a tunnel", text(next, R.id.title_tv));
    }
    /** Job 13: the home badge shows the server's unread count; once read, switching tabs clears it on both tabs. */
    @Test
    public void unreadBadgeFollowsTheServerAcrossTabs() throws Exception {
        // The child's family invitation link comes from the family list API, and a second parent
        // joins through it with its own token; the server then has one unread message for this
        // user.
        String childId = AppRunner.signIn("13200001301", "Ivy").getChild().get(0).getClient_child_id();
        Map<String, String> query = HttpConfig.getHttpMap();
        query.put("client_child_id", childId);
        String link = ok(api().getMyFamilyList(HttpConfig.getAccessTokenMap(), query).execute().body()).getInvitation_link();
        join(link, tokenOf("13200001302"));

        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        TextView homeBadge = main.findViewById(R.id.icon_msg_dot_iv);
        // The unread count comes from the server, so the badge only becomes visible after a
        // network round trip.
        AppRunner.waitUntil("the home badge", () -> homeBadge.getVisibility() == View.VISIBLE, 10000);
        assertEquals("1", homeBadge.getText().toString());

        Map<String, String> page = HttpConfig.getHttpMap();
        page.put("page", "1");
        // Fetching message page 1 through the API is the read that the rest of the test expects
        // the badges to reflect.
        assertEquals(1, ok(api().getMsgCenterList(HttpConfig.getAccessTokenMap(), page).execute().body()).size());
        main.findViewById(R.id.report_btn).performClick();
        // report_btn shows MineFragment2, whose own badge is looked up in that fragment's view;
        // after 500 ms of looper time it must stay INVISIBLE.
        View mineBadge = fragmentView(main, MineFragment2.class).findViewById(R.id.icon_msg_dot_iv);
        AppRunner.idle(500);
        assertEquals(View.INVISIBLE, mineBadge.getVisibility());
        // Back on the home tab, the badge is expected to clear once the count is fetched again.
        main.findViewById(R.id.today_btn).performClick();
        AppRunner.waitUntil("the home badge cleared", () -> homeBadge.getVisibility() == View.INVISIBLE, 10000);
    }

    /** Reopening a checked-in activity shows its record from the server: the answers, who checked in, "quick record". */
    @Test
    public void aCheckedInActivityOpensAsItsRecord() throws Exception {
        ChildInfoBean child = AppRunner.signIn("13200002001", "Zoe").getChild().get(0);
        Map<String, String> role = HttpConfig.getHttpMap();
        role.put("client_child_id", child.getClient_child_id());
        role.put("role", "2");
        // Role "2" is what the card later shows as "Mom checked in".
        ok(api().updateUserinfo(HttpConfig.getAccessTokenMap(), role).execute().body());
        // The course's questionnaire is fetched first so the check-in can return its items with
        // only the first option of question 1 marked "1".
        RecordDetailBean course = ok(api().getCourseByCategory(HttpConfig.getAccessTokenMap(), 105L,
                child.getClient_child_id(), child.getClient_user_id()).execute().body());
        course.getItems().get(0).getOptions().get(0).setSelected("1");
        Map<String, String> checkIn = HttpConfig.getHttpMap();
        checkIn.put("curriculum_id", "105");
        checkIn.put("client_child_id", child.getClient_child_id());
        checkIn.put("answer", new Gson().toJson(course.getItems()));
        // The answers are sent as the JSON of the item list, the same shape the card reads back,
        // with observation_record_id "0".
        checkIn.put("observation_record_id", "0");
        ok(api().updatePunchCard(HttpConfig.getAccessTokenMap(), checkIn).execute().body());

        Activity card = openCard(105);
        // A checked-in card swaps the question fragment for one tagged "record", shows who checked
        // in and the record count, and turns the right button into "Quick record".
        AppRunner.waitUntil("the record", () -> text(card, R.id.right_tv).equals("Quick record"), 10000);
        assertEquals("Find the hidden toy", text(card, R.id.course_title_tv));
        assertEquals("Mom checked in", text(card, R.id.left_tv));
        assertEquals("1 activity records", text(card, R.id.desc_tv));
        assertEquals(View.VISIBLE, card.findViewById(R.id.camera_iv).getVisibility());
        assertNotNull(((FragmentActivity) card).getSupportFragmentManager().findFragmentByTag("record"));
    }

    /** Checking in with no answer is refused with the app's toast, and the server gets nothing. */
    @Test
    public void checkInWithoutAnAnswerIsRefused() throws Exception {
        ChildInfoBean child = AppRunner.signIn("13200001602", "Eli").getChild().get(0);
        Activity card = openCard(102);
        // No option is picked, so the card must refuse locally: it shows a toast, starts no dialog
        // and sends no record.
        card.findViewById(R.id.right_tv).performClick();
        AppRunner.idle(500);
        assertEquals("Please choose one", ShadowToast.getTextOfLatestToast());
        // Status "all" covers every kind of record, so an empty list proves nothing at all was
        // stored.
        assertTrue(records(child, "all").isEmpty());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PunchCardSuccessDialog);
    }

    /** A guest gets the recommended list by the child's age alone (client token); starring one asks him to log in. */
    @Test
    public void guestRecommendationsAndTheLoginGate() throws Exception {
        // The server is started before the guest child is built and saved.
        AppRunner.server();
        ChildInfoBean guest = ChildInfoBean.getGuestChildBean();
        // Birthday in epoch seconds, 25 months of 30 days back: 30 × 24 × 3600 = 2,592,000 s per
        // month, × 25 = 64,800,000 s.
        guest.setBirthday(System.currentTimeMillis() / 1000 - 30L * 24 * 3600 * 25);
        AppContext.getInstance().saveCurrentChoosedChild(guest);

        Intent[] sent = new Intent[1];
        // The ContextWrapper captures the intent that openActivity builds instead of starting it,
        // so the real intent is then run by AppRunner.start.
        RecommendTaskActivity.openActivity(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        });
        Activity recommended = AppRunner.start(sent[0]);
        RecyclerView list = recommended.findViewById(R.id.task_rv);
        // 25 months: 105 Find the hidden toy and 106 Sort by colour.
        AppRunner.waitUntil("the guest's list", () -> list.getAdapter().getItemCount() == 3, 10000);
        // Three items again put the first activity at position 1; the wait for the row text covers
        // the gap until rows are laid out.
        AppRunner.waitUntil("the first row", () -> "Find the hidden toy".equals(row(list, 1, R.id.course_tv)), 10000);
        assertEquals("Sort by colour", row(list, 2, R.id.course_tv));
        assertEquals("Star", row(list, 1, R.id.star_tv));

        // A guest tapping "Star" is sent to LoginActivity and no star request is made from this
        // screen.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.star_tv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(recommended).getNextStartedActivity().getComponent().getClassName());
    }
    /** Clicks a view of a screen and checks the screen it opens (then lets ButterKnife take the next click). */
    private static void assertOpens(Activity from, int id, Class<? extends Activity> screen) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Comparing against null when nothing started gives an assertion message naming the
        // expected screen instead of a NullPointerException.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        // Each click is followed by 50 ms of looper time so ButterKnife's debounce flag is reset
        // before the next click.
        AppRunner.idle(50);
    }

    /**
     * Returns the view of the first fragment of the given type in the activity's support
     * FragmentManager; an absent fragment fails the test.
     */
    private static View fragmentView(Activity activity, Class<?> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A second parent's access token, got as the app logs in (client token, SMS code, password grant). */
    private static String tokenOf(String cellphone) throws Exception {
        // First a client-credentials token, which authorizes the SMS-code request as a bearer
        // token.
        TokenResult client = ok(api().refreshToken(HttpConfig.getEmptyToken(),
                HttpConfig.getClientToken(HttpConfig.HttpEnum.CREDENTIALS)).execute().body());
        Map<String, String> header = HttpConfig.getEmptyToken();
        header.put("Authorization", "Bearer " + client.getAccess_token());
        Map<String, String> code = HttpConfig.getEmptyToken();
        code.put("cellphone", cellphone);
        code.put("type", "login");
        ok(api().sendSMSCode(header, code).execute().body());
        // The password grant carries the cellphone and the last SMS code the test server recorded
        // for it, then returns the access token already prefixed with "Bearer " for an
        // Authorization header.
        Map<String, String> login = HttpConfig.getClientToken(HttpConfig.HttpEnum.PASSWORD);
        login.put("cellphone", cellphone);
        login.put("code", AppRunner.server().lastSmsCode(cellphone));
        return "Bearer " + ok(api().refreshToken(header, login).execute().body()).getAccess_token();
    }

    /** What the invitee's page does with the invitation link: joins the family, here as Dad. */
    private static void join(String link, String token) throws Exception {
        // Posts role "1" as a form to the invitation link with the joiner's own token, as the
        // invitee's page would.
        Request request = new Request.Builder().url(link).header("Authorization", token)
                .post(new FormBody.Builder().add("role", "1").build()).build();
        // The reply is not read as a BaseBean, so success is checked on the raw JSON text;
        // try-with-resources closes the response.
        try (Response response = NetworkUtils.getDefaultClient().newCall(request).execute()) {
            String body = response.body().string();
            assertTrue(body, body.contains("\"ret_code\":200"));
        }
    }

    /** Opens an activity's card as the app's lists do (CardRecordDetailActivity.openActivity) and waits for its content. */
    private Activity openCard(long curriculumId) {
        // Same intent capture as the guest test, so the card gets exactly the extras the app's own
        // lists put in.
        Intent[] sent = new Intent[1];
        CardRecordDetailActivity.openActivity(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, curriculumId, CardRecordDetailActivity.TYPE_COURSE_DETAIL);
        Activity card = AppRunner.start(sent[0]);
        // The card counts as loaded once its title has any text; the 300 ms idle then lets its
        // lists and fragments lay out.
        AppRunner.waitUntil("the activity card", () -> text(card, R.id.title_tv).length() > 0, 10000);
        AppRunner.idle(300);
        return card;
    }

    /** The child's check-in records of a status ("1" starred, "2" checked in, "3" recorded) as the server holds them. */
    private static List<PunchCardListBean.PunchCardBean> records(ChildInfoBean child, String status) throws Exception {
        // Only page 1 with up to 20 records is read, enough for the few records each test makes.
        return ok(api().getOpenRecord(HttpConfig.getAccessTokenMap(), child.getClient_child_id(), status, 1, 20).execute().body()).getData();
    }

    /**
     * The child's favorites as the server lists them, for the same signed-in user.
     */
    private static List<MyFavoriteBean> favorites(ChildInfoBean child) throws Exception {
        Map<String, String> query = HttpConfig.getHttpMap();
        query.put("client_child_id", child.getClient_child_id());
        return ok(api().getMyFavoriteList(HttpConfig.getAccessTokenMap(), query).execute().body()).getData();
    }

    /**
     * Depth-first search of a view tree that clicks every TextView whose text equals the given
     * string; contentEquals also matches styled CharSequence text.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static ApiService api() {
        // A fresh ApiService proxy per call, built by NetworkUtils with the app's own client
        // setup.
        return NetworkUtils.create(ApiService.class);
    }

    private static <T> T ok(BaseBean<T> bean) {
        // A null body fails with "no answer" as expected 200 against 0, so getResult is never
        // reached on a null bean; otherwise the server's ret_msg becomes the failure message.
        assertEquals(bean == null ? "no answer" : bean.getRet_msg(), 200, bean == null ? 0 : bean.getRet_code());
        return bean.getResult();
    }

    private static String text(Activity activity, int id) {
        // Assumes the view is a TextView; any other view type fails with a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A text of a list row; null while the list waits for its next layout. */
    private static String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, which callers
        // poll through.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
