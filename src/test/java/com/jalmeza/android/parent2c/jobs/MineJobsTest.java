/*
 * Robolectric tests that drive the mine tab and the screens it opens (child and parent editors,
 * family, favorites, messages, push switch, settings, feedback, sharing) against the local server
 * that AppRunner provides. Each test signs in through AppRunner, seeds data by calling the server
 * through the ApiService built by NetworkUtils, starts activities, clicks their views, and waits
 * with AppRunner.waitUntil for the asynchronous answers. Results are checked twice: on screen, and
 * on the server by reading the data back through the same API. ok() unwraps every answer and fails
 * unless its ret_code is 200. HttpConfig.getAccessTokenMap() carries the signed-in session into
 * the seeding calls, while tokenOf() and join() act for other parents with their own headers.
 * Dialog, result, touch and fragment helpers at the end let a test reach what a real user would
 * tap.
 */
package com.jalmeza.android.parent2c.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.AppRunner;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.common.InviteFamliyMemberRoleActivity;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.activity.favorite.MyFavoriteActivity;
import com.jalmeza.android.parent2c.activity.msgcenter.MessageActivity;
import com.jalmeza.android.parent2c.activity.userinfo.AboutUsActivity;
import com.jalmeza.android.parent2c.activity.userinfo.BabyStatusActivity2;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.activity.userinfo.ChildCenterActivity2;
import com.jalmeza.android.parent2c.activity.userinfo.EditChildInfoActivity;
import com.jalmeza.android.parent2c.activity.userinfo.EditParentInfoActivity;
import com.jalmeza.android.parent2c.activity.userinfo.MyFamilyActivity;
import com.jalmeza.android.parent2c.activity.userinfo.NotifySwitchActivity;
import com.jalmeza.android.parent2c.activity.userinfo.PunchCardRecordActivity;
import com.jalmeza.android.parent2c.activity.userinfo.SettingActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.ImageUploadResult;
import com.jalmeza.android.parent2c.bean.MsgCenterBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.favorite.MyFavoriteBean;
import com.jalmeza.android.parent2c.bean.myfamily.FamilyMemberBean;
import com.jalmeza.android.parent2c.bean.myfamily.MyFamilMemListBean;
import com.jalmeza.android.parent2c.bean.token.TokenResult;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.fragment.GrowUpFragment2;
import com.jalmeza.android.parent2c.fragment.MineFragment;
import com.jalmeza.android.parent2c.fragment.MineFragment2;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.ui.widget.wheelView.WheelView;
import com.jalmeza.android.parent2c.utils.DateUtils;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab: profile of parent and child, family, favorites, messages, settings,
 * push, sharing. Children of signIn are born 400 days ago; the stand-in's roles are 1 Dad, 2 Mom,
 * 3 Grandpa, 4 Grandma, 5 Other. A second parent joins a family by calling the invitation link
 * the family screen shares, as the invitation page does.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {


    /**
     * The application the tests run in; they use it to build intents, find the cache directory and
     * package manager, grant permissions and send broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each one starts from the server state that reset() leaves. Each
     * test also uses its own phone numbers.
     */
    @Before
    public void setUp() throws Exception {
        // Called only for its effect before reset(). The same server object later gives its base
        // url and the last SMS code it issued.
        AppRunner.server();
        AppRunner.reset();
    }

    /** Job 32: the mine tab shows parent and child, the counts, the latest photo, the unread badge; its entries open their screens. */
    @Test
    public void mineTabShowsTheFamilysCountsAndOpensItsEntries() throws Exception {
        // tokenOf only returns the header and never stores it in the app, so making it before
        // signIn does not touch the session that signIn sets up.
        String grandma = tokenOf("13600003202");
        UserInfo me = AppRunner.signIn("13600003201", "Mia");
        // signIn creates the child, and the first one is the child that every later call targets.
        String childId = me.getChild().get(0).getClient_child_id();
        // One growth record with an uploaded photo key gives a record count of "1". It also gives
        // the latest photo the date that time1 shows.
        ok(api().uploadRecord(HttpConfig.getAccessTokenMap(), map("client_child_id", childId,
                "content", "First steps", "images", uploadPhoto("note"))).execute().body());
        ok(api().addStar(HttpConfig.getAccessTokenMap(), childId, 101).execute().body());
        // Favorite type 1 with relation "102" is the single favorite behind the favorite count of
        // "1".
        ok(api().addMyFavorite(HttpConfig.getAccessTokenMap(), 1, "102", childId).execute().body());
        // Grandma joins with role 4. That makes two family members (the signed-in parent and her),
        // and her joining becomes the one unread message.
        join(folks(childId).getInvitation_link(), grandma, "4");

        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        // The report button switches the main screen to the mine tab, where MineFragment2's view
        // is found.
        main.findViewById(R.id.report_btn).performClick();
        View mine = fragmentView(main, MineFragment2.class);
        // Waiting on the family count shows that the tab's data has arrived. The other counts are
        // then read directly, without a wait of their own.
        AppRunner.waitUntil("the counts", () -> "2".equals(text(mine, R.id.family_num_tv)), 10000);
        assertEquals("1", text(mine, R.id.record_num_tv));
        assertEquals("1", text(mine, R.id.favorite_num_tv));
        assertEquals("Mia", text(mine, R.id.child_tv));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.login_parent).getVisibility());
        // The record was uploaded moments ago, so the latest photo's time must equal today in
        // getFormatDate5 form, computed from seconds since the epoch.
        assertEquals(DateUtils.getFormatDate5(System.currentTimeMillis() / 1000), text(mine, R.id.time1));
        // Grandma's joining is the one unread message.
        AppRunner.waitUntil("the unread badge", () -> mine.findViewById(R.id.icon_msg_dot_iv).getVisibility() == View.VISIBLE, 10000);
        // The badge is a TextView that shows the unread count as its text.
        assertEquals("1", text(mine, R.id.icon_msg_dot_iv));

        // Each assertOpens waits 300 ms first, then taps one entry and checks the class of the
        // next started activity.
        assertOpens(main, mine, R.id.child_ll, ChildCenterActivity2.class);
        assertOpens(main, mine, R.id.parent_ll, EditParentInfoActivity.class);
        assertOpens(main, mine, R.id.family_parent, MyFamilyActivity.class);
        assertOpens(main, mine, R.id.favorite_parent, MyFavoriteActivity.class);
        assertOpens(main, mine, R.id.record_parent, PunchCardRecordActivity.class);
        assertOpens(main, mine, R.id.image_parent_ll, BabyStatusActivity2.class);
        assertOpens(main, mine, R.id.mine_setting_llay, SettingActivity.class);
        assertOpens(main, mine, R.id.icon_msg_iv, MessageActivity.class);
        // Opening the message centre hides the dot, and INVISIBLE rather than GONE is the state
        // expected.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.icon_msg_dot_iv).getVisibility());
    }

    /** Job 33: the admin edits the child's nickname, birthday, gender and photo; the server holds them and the grow-up tab follows. */
    @Test
    public void adminEditsTheChildAndTheGrowUpTabFollows() throws Exception {
        AppRunner.signIn("13600003301", "Leo");
        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.report_btn).performClick();
        // Lets the tab load before the child entry is tapped; a tap too early would open nothing.
        AppRunner.idle(300);
        fragmentView(main, MineFragment2.class).findViewById(R.id.child_ll).performClick();
        // follow() returns the activity the given one started last, here the child centre.
        Activity center = AppRunner.follow(main);
        assertEquals(ChildCenterActivity2.class, center.getClass());
        assertEquals("Leo", text(center, R.id.nickname_tv));

        center.findViewById(R.id.nickname_parent).performClick();
        Activity nickname = AppRunner.follow(center);
        type(nickname, R.id.nickname_et, "Lenny");
        nickname.findViewById(R.id.save_tv).performClick();
        // The nickname screen only reports the save with an "Updated" toast, so the test waits for
        // that text.
        AppRunner.waitUntil("the nickname saved", () -> "Updated".equals(ShadowToast.getTextOfLatestToast()), 10000);
        nickname.onBackPressed();
        // The child centre started the nickname screen for a result. Without handing that result
        // back, nickname_tv would still show the old name.
        returnResult(center, nickname);
        assertEquals("Lenny", text(center, R.id.nickname_tv));

        // Two years back keeps the birthday in the past, whatever year the test runs in.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 2;
        center.findViewById(R.id.birth_parent).performClick();
        // pickDate turns the wheels to indices year-1900, month-1 and day-1. For example, 1990, 3,
        // 15 gives 90, 2 and 14.
        pickDate(year, 3, 15);
        // The child centre writes the birthday as year.month.day with no zero padding, so March 15
        // reads ".3.15".
        AppRunner.waitUntil("the birthday saved", () -> (year + ".3.15").equals(text(center, R.id.birth_tv)), 10000);

        AppRunner.idle(300);
        center.findViewById(R.id.gender_parent).performClick();
        // In the gender dialog, toolbar_bottom_tv is the Girl choice, saved as gender 2.
        clickInDialog(R.id.toolbar_bottom_tv);
        // Waits for both the label and the server, since the label alone does not show that the
        // save reached the server.
        AppRunner.waitUntil("the gender saved", () -> "Girl".equals(text(center, R.id.gender_tv)) && child().getGender() == 2, 10000);

        AppRunner.idle(300);
        // Waits first so the gender save settles before the photo popup is opened.
        center.findViewById(R.id.iv_baby_head).performClick();
        pickPhoto(center);
        // An uploaded child head is stored under a key containing "user/", so the wait ends only
        // after the upload and the save.
        AppRunner.waitUntil("the photo saved", () -> child().getHead().contains("user/"), 10000);

        ChildInfoBean saved = child();
        assertEquals("Lenny", saved.getNickname());
        assertEquals(2, saved.getGender());
        Calendar birthday = Calendar.getInstance();
        // The birthday is kept in seconds and is turned into milliseconds for Calendar.
        birthday.setTimeInMillis(saved.getBirthday() * 1000);
        assertEquals(year, birthday.get(Calendar.YEAR));
        // Month 3 given to pickDate is wheel index 2, which Calendar calls MARCH.
        assertEquals(Calendar.MARCH, birthday.get(Calendar.MONTH));
        assertEquals(15, birthday.get(Calendar.DAY_OF_MONTH));
        // The grow-up tab shows the new name and age.
        View growUp = fragmentView(main, GrowUpFragment2.class);
        assertEquals("Lenny", text(growUp, R.id.child_nick_name_tv));
        // The grow-up tab prefixes the age with "|", and the age text comes from the saved child's
        // getAgeStr.
        assertEquals("|" + saved.getAgeStr(), text(growUp, R.id.child_age_tv));
    }

    /** Job 34: the parent edits nickname, gender, birthday, family role and photo. */
    @Test
    public void parentEditsTheirProfile() throws Exception {
        UserInfo me = AppRunner.signIn("13600003401", "Ivy");
        String childId = me.getChild().get(0).getClient_child_id();
        // Starts the parent as role 1 (Dad), so picking wheel index 1 later is a real change to
        // role 2 (Mom).
        ok(api().updateUserinfo(HttpConfig.getAccessTokenMap(), map("client_child_id", childId, "role", "1")).execute().body());
        // Stores the server's current user in the app, so the editor opens with the role just set
        // instead of the one from signIn.
        AppContext.getInstance().saveUserInfo(user());
        Activity edit = AppRunner.start(new Intent(app, EditParentInfoActivity.class));
        // The editor masks the phone, keeping the first three and last four digits, so 13600003401
        // shows as 136****3401.
        assertEquals("136****3401", text(edit, R.id.member_details_cellphone_tv));

        edit.findViewById(R.id.aty_member_details_nickname_llay).performClick();
        Activity nickname = AppRunner.follow(edit);
        type(nickname, R.id.userinfo_name_et, "Papa Joe");
        nickname.findViewById(R.id.save_tv).performClick();
        // This nickname screen finishes when the save succeeds, so isFinishing is the sign that it
        // is done.
        AppRunner.waitUntil("the nickname saved", nickname::isFinishing, 10000);
        returnResult(edit, nickname);
        assertEquals("Papa Joe", text(edit, R.id.member_details_nickname_tv));

        edit.findViewById(R.id.aty_member_details_gender_llay).performClick();
        // toolbar_take_tv is the Male choice, saved as gender 1.
        clickInDialog(R.id.toolbar_take_tv);
        AppRunner.waitUntil("the gender saved", () -> user().getGender() == 1, 10000);
        assertEquals("Male", text(edit, R.id.member_details_gender_tv));

        edit.findViewById(R.id.aty_member_details_birth_llay).performClick();
        pickDate(1990, 5, 20);
        AppRunner.waitUntil("the birthday saved", () -> user().getBirthday() != 0, 10000);
        // The parent editor writes the birthday zero-padded, with the characters it uses between
        // year, month and day.
        assertEquals("1990年05月20日", text(edit, R.id.member_details_birth_tv));

        edit.findViewById(R.id.aty_member_details_role_llay).performClick();
        Dialog roles = ShadowDialog.getLatestDialog();
        WheelView wheel = roles.findViewById(R.id.member_picker_wheelview);
        // The wheel turns once the roles have come.
        AppRunner.waitUntil("the roles", () -> {
            wheel.setCurrentItem(1);
            return wheel.getCurrentItem() == 1;
        }, 10000);
        roles.findViewById(R.id.ok_tv).performClick();
        // The role belongs to the parent's link to the child, so it is read from the child entry,
        // not from the user.
        AppRunner.waitUntil("the role saved", () -> "2".equals(child().getRole()), 10000);
        assertEquals("Mom", text(edit, R.id.member_details_role_tv));

        edit.findViewById(R.id.aty_member_details_headicon_llay).performClick();
        pickPhoto(edit);
        // Waits until the head is not empty, which happens only once the upload is saved on the
        // server.
        AppRunner.waitUntil("the photo saved", () -> !user().getHead().isEmpty(), 10000);

        UserInfo saved = user();
        assertEquals("Papa Joe", saved.getNickname());
        // A parent head is a full url under the server's files/user/ path; the message shows the
        // actual value on failure.
        assertTrue(saved.getHead(), saved.getHead().startsWith(AppRunner.server().url() + "files/user/"));
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(saved.getBirthday() * 1000L);
        assertEquals(1990, birthday.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, birthday.get(Calendar.MONTH));
        assertEquals(20, birthday.get(Calendar.DAY_OF_MONTH));
        // The signed-in parent is the family's admin, so the new role shows in the first admin
        // entry.
        assertEquals("Mom", folks(childId).getAdmin().get(0).getRole_name());
    }

    /** Job 35: the admin invites through WeChat, two parents join, one is removed and the other made admin. */
    @Test
    public void familyAdminInvitesRemovesAndHandsOver() throws Exception {
        String dad = tokenOf("13600003502");
        String grandpa = tokenOf("13600003503");
        UserInfo me = AppRunner.signIn("13600003501", "Ben");
        String childId = me.getChild().get(0).getClient_child_id();
        // Role 2 makes the signed-in parent "Mom", the name expected on her own row.
        ok(api().updateUserinfo(HttpConfig.getAccessTokenMap(), map("client_child_id", childId, "role", "2")).execute().body());
        // Without this, sharing ends in the not-installed toast instead of a WeChat request.
        AppRunner.installWeChat();

        Activity family = AppRunner.start(new Intent(app, MyFamilyActivity.class));
        ListView list = family.findViewById(R.id.family_container_lv);
        // The invite row is a list footer shown to the admin, so one footer means the admin view
        // has loaded.
        AppRunner.waitUntil("the invite row", () -> list.getFooterViewsCount() == 1, 10000);
        assertEquals("Mom", text(list.getChildAt(0), R.id.item_name_tv));
        // The admin's own row carries the tag text the screen uses for the viewer's own entry.
        assertEquals("自己", text(list.getChildAt(0), R.id.course_item_tag_tv));
        // The last child view is the invite footer, and tapping it opens the share dialog.
        list.getChildAt(list.getChildCount() - 1).performClick();
        clickInDialog(R.id.fmember_named_share_weichat_tv);
        Intent invite = AppRunner.wechatRequest();
        // Scene 0 sends to a chat, not Moments. The default of -1 tells a missing extra apart from
        // scene 0.
        assertEquals(0, invite.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // The invitation link is read from the webpage url of the WeChat request, as an invitee
        // would receive it.
        String link = invite.getStringExtra("_wxwebpageobject_webpageUrl");

        // Dad and Grandpa open the invitation.
        join(link, dad, "1");
        // Grandpa joins with role 3, giving three people in the family.
        join(link, grandpa, "3");
        family.finish();
        // Reopened so the list loads again from the server with both new members.
        family = AppRunner.start(new Intent(app, MyFamilyActivity.class));
        ListView members = family.findViewById(R.id.family_container_lv);
        // The adapter counts the invite footer too, so three people plus the footer make 4.
        AppRunner.waitUntil("the members", () -> members.getAdapter().getCount() == 4, 10000);
        View grandpaRow = row(members, "Grandpa");
        // Other members' phones appear masked and in parentheses.
        assertEquals("(136****3503)", text(grandpaRow, R.id.item_name_cellphone_num_tv));

        // Swipe Grandpa's row and remove him.
        swipeLeft(members, grandpaRow);
        ((ViewGroup) ((ViewGroup) grandpaRow).getChildAt(1)).getChildAt(0).performClick();
        // Confirms the removal by the dialog button's label.
        clickInDialog("Remove");
        AppRunner.waitUntil("the removal", () -> "Removed".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Two people plus the footer leave a count of 3.
        AppRunner.waitUntil("the list without Grandpa", () -> members.getAdapter().getCount() == 3, 10000);

        // Dad becomes the admin; Mom is a member then, with no invite row and no manage buttons.
        AppRunner.idle(300);
        // The manage button on Dad's row offers to make him admin, and "Set" confirms it.
        row(members, "Dad").findViewById(R.id.course_pack_mgr_btn).performClick();
        clickInDialog("Set");
        // The footer disappears once the viewer is no longer admin, and the admin row comes first
        // in the list.
        AppRunner.waitUntil("the new admin", () -> members.getFooterViewsCount() == 0
                && "Dad".equals(text(members.getChildAt(0), R.id.item_name_tv)), 10000);
        // A plain member's manage buttons are INVISIBLE, so they keep their space in the row.
        assertEquals(View.INVISIBLE, row(members, "Mom").findViewById(R.id.course_pack_mgr_btn).getVisibility());

        MyFamilMemListBean saved = folks(childId);
        assertEquals("Dad", saved.getAdmin().get(0).getRole_name());
        assertEquals(1, saved.getMember().size());
        assertEquals("Mom", saved.getMember().get(0).getRole_name());
        // Each affected parent gets a message, and the first entry of page 1 is the newest.
        assertEquals("Removed from a family", messages(grandpa).get(0).getTitle());
        assertEquals("You are the admin now", messages(dad).get(0).getTitle());
    }

    /** Job 36: favorites are listed, one is removed from its swipe menu, the other opens its activity card. */
    @Test
    public void favoritesAreListedRemovedAndOpened() throws Exception {
        UserInfo me = AppRunner.signIn("13600003601", "Ana");
        String childId = me.getChild().get(0).getClient_child_id();
        // Two favorites of type 1, relations "102" and "103", make the two rows.
        ok(api().addMyFavorite(HttpConfig.getAccessTokenMap(), 1, "102", childId).execute().body());
        ok(api().addMyFavorite(HttpConfig.getAccessTokenMap(), 1, "103", childId).execute().body());

        Activity favorites = AppRunner.start(new Intent(app, MyFavoriteActivity.class));
        ListView list = favorites.findViewById(R.id.myfavorite_lv);
        // Both conditions are needed: the adapter can hold two items before the two row views are
        // laid out, and the later steps tap those row views.
        AppRunner.waitUntil("the favorites", () -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2, 10000);
        // The row names come from the server's catalog entries for the two relations.
        assertEquals("Name the animals", text(list.getChildAt(0), R.id.item_name_tv));
        assertEquals("Stack three blocks", text(list.getChildAt(1), R.id.item_name_tv));

        // Swiping reveals the row's hidden menu; swipeLeft fails if it does not open.
        swipeLeft(list, list.getChildAt(0));
        list.getChildAt(0).findViewById(R.id.menu_tv).performClick();
        clickInDialog("Confirm");
        // This list has no footer, so one adapter item is one favorite.
        AppRunner.waitUntil("the removal", () -> list.getAdapter().getCount() == 1, 10000);
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        // Reads the first page of up to 20 from the server to check what the removal left behind.
        List<MyFavoriteBean> saved = ok(api().getMyFavoriteList(HttpConfig.getAccessTokenMap(),
                map("client_child_id", childId, "page", "1", "page_size", "20")).execute().body()).getData();
        assertEquals(1, saved.size());
        // Relation 102 remains, so the first row removed was relation 103.
        assertEquals("102", saved.get(0).getRelation_id());

        AppRunner.idle(300);
        // Waits first so the removal's toast and list refresh finish before the remaining row is
        // tapped.
        list.getChildAt(0).findViewById(R.id.teach_task_rlay).performClick();
        Intent card = shadowOf(favorites).getNextStartedActivity();
        assertEquals(CardRecordDetailActivity.class.getName(), card.getComponent().getClassName());
        // The card gets the favorite's relation id as a long under "recordId".
        assertEquals(102L, card.getLongExtra("recordId", 0));
    }

    /** Job 37: messages made from family events come 20 a page, newest first; once listed they are read. */
    @Test
    public void messagesArePagedAndReadOnceListed() throws Exception {
        String dad = tokenOf("13600003702");
        UserInfo me = AppRunner.signIn("13600003701", "Kai");
        String childId = me.getChild().get(0).getClient_child_id();
        String link = folks(childId).getInvitation_link();
        // Each round has Dad join and be removed again. Each join leaves the signed-in parent a
        // "New family member" message, and removal leaves her none, as the count of 22 shows.
        for (int i = 0; i < 20; i++) {
            join(link, dad, "1");
            // Dad is the only member at this point, so the first member entry holds the link id
            // that delMember takes.
            String dadLink = folks(childId).getMember().get(0).getClient_user_child_id();
            ok(api().delMember(HttpConfig.getAccessTokenMap(), dadLink).execute().body());
        }
        // The 21st join leaves Dad in the family, so his record below counts as a family event.
        join(link, dad, "1");
        // Dad's growth record reaches Mom as a message too.
        Map<String, String> dadHeader = new HashMap<>();
        // The raw header from tokenOf already carries "Bearer ", so it is put in as it is.
        dadHeader.put("Authorization", dad);
        ok(api().uploadRecord(dadHeader, map("client_child_id", childId, "content", "Bath time")).execute().body());
        // 21 joins plus 1 growth record make 22 unread messages.
        assertEquals(22, ok(api().gethasUnread(HttpConfig.getAccessTokenMap()).execute().body()).getCnt());

        Activity messages = AppRunner.start(new Intent(app, MessageActivity.class));
        ListView list = messages.findViewById(R.id.content_lv);
        // One page is 20 messages, so the first load stops at 20 of the 22.
        AppRunner.waitUntil("the first page", () -> list.getAdapter().getCount() == 20, 10000);
        MsgCenterBean newest = (MsgCenterBean) list.getAdapter().getItem(0);
        // Dad's record came after his last join, so newest-first puts it at index 0, still unread
        // when delivered.
        assertEquals("New growth record", newest.getTitle());
        assertTrue(newest.isUnRead());
        assertEquals("New family member", ((MsgCenterBean) list.getAdapter().getItem(1)).getTitle());

        list.smoothScrollToPosition(19);
        // Scrolling to the last row loads the second page: 22 messages plus a no-more row make 23.
        AppRunner.waitUntil("the second page", () -> list.getAdapter().getCount() == 23, 10000);
        // The no-more row has no item behind it, so getItem(22) returns null.
        assertNull("the no-more row", list.getAdapter().getItem(22));
        // Listing marks messages read on the server, and the count drops from 22 to 0.
        assertEquals(0, ok(api().gethasUnread(HttpConfig.getAccessTokenMap()).execute().body()).getCnt());
    }

    /** The message centre with nothing in it shows the empty state. */
    @Test
    public void messagesShowTheEmptyStateWhenThereAreNone() throws Exception {
        AppRunner.signIn("13600003711", "Zed");
        Activity messages = AppRunner.start(new Intent(app, MessageActivity.class));
        // The empty layout must actually be shown, not only exist in the view tree.
        AppRunner.waitUntil("the empty state", () -> messages.findViewById(R.id.loading_empty_llay).isShown(), 10000);
        assertEquals(0, ((ListView) messages.findViewById(R.id.content_lv)).getAdapter().getCount());
    }

    /** Job 38: push registers and binds the device, a shown notification raises the badge, the switch turns push off and on. */
    @Test
    public void pushBindsTheDeviceRaisesTheBadgeAndCanBeSwitched() throws Exception {
        UserInfo me = AppRunner.signIn("13600003801", "Ada");
        AppRunner.start(new Intent(app, MainActivity.class));
        // The push library registers when the main screen starts, so a token exists right after
        // it.
        String token = XGPushConfig.getToken(app);
        assertFalse(token.isEmpty());
        // Binding happens asynchronously, so the server's stored device token is polled until it
        // matches.
        AppRunner.waitUntil("the device bound", () -> token.equals(boundDevice(me.getClient_user_id())), 10000);

        // Compares against the count before the broadcast, so any badge value set earlier does not
        // matter.
        int badge = SPTools.getMsgCount();
        // Imitates the push library reporting a shown notification; setPackage confines the
        // broadcast to this app's receiver.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, XGPushBaseReceiver.FEEDBACK_SHOWED)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "New family member"));
        AppRunner.idle(200);
        // One shown notification raises the stored message count by exactly one.
        assertEquals(badge + 1, SPTools.getMsgCount());

        Activity settings = AppRunner.start(new Intent(app, SettingActivity.class));
        settings.findViewById(R.id.message_parent).performClick();
        Activity notify = AppRunner.follow(settings);
        assertEquals(NotifySwitchActivity.class, notify.getClass());
        // Switching off sets the stored switch to 0 and clears the push token to an empty string.
        notify.findViewById(R.id.notify_toggle).performClick();
        AppRunner.idle(200);
        assertEquals(0, SPTools.getNotifySwitch());
        assertEquals("", XGPushConfig.getToken(app));
        // Switching back on sets 1 and registers again, which gives a non-empty token.
        notify.findViewById(R.id.notify_toggle).performClick();
        AppRunner.idle(200);
        assertEquals(1, SPTools.getNotifySwitch());
        String newToken = XGPushConfig.getToken(app);
        assertFalse(newToken.isEmpty());
        // Back on the main screen the new registration is bound.
        AppRunner.start(new Intent(app, MainActivity.class));
        AppRunner.waitUntil("the new token bound", () -> newToken.equals(boundDevice(me.getClient_user_id())), 10000);
    }

    /** Job 39: settings open the agreement and the about page, tell about updates and log out. */
    @Test
    public void settingsOpenAgreementAboutUpdateAndLogOut() throws Exception {
        AppRunner.signIn("13600003901", "Eli");
        Activity settings = AppRunner.start(new Intent(app, SettingActivity.class));

        settings.findViewById(R.id.user_agreement_ll).performClick();
        Activity web = AppRunner.follow(settings);
        assertEquals(WebActivity.class, web.getClass());
        assertEquals("User Agreement", text(web, R.id.tv_head_middle));
        // path() drops the scheme and host and a leading "/web", so the check holds wherever the
        // page is served.
        assertEquals("/orange/views/agreement/agreement.html", path(loadedUrl(web)));
        // The header's right button switches the same web screen to the privacy policy.
        web.findViewById(R.id.tv_head_right_one).performClick();
        assertEquals("Privacy Policy", text(web, R.id.tv_head_middle));
        assertEquals("/orange/views/agreement/policy.html", path(loadedUrl(web)));

        AppRunner.idle(300);
        settings.findViewById(R.id.about_us_ll).performClick();
        Activity about = AppRunner.follow(settings);
        assertEquals(AboutUsActivity.class, about.getClass());
        // The about page shows the installed package's versionName after "Version ".
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertFalse(version.isEmpty());
        assertEquals("Version " + version, text(about, R.id.version_tv));
        String[] lines = text(about, R.id.content_tv).split("\n");
        // Compares line counts with the string resource, so the test does not depend on the
        // wording of the text.
        assertEquals(app.getString(R.string.common_str_about_us_content).split("\n").length, lines.length);
        // The first line keeps the indent the resource text has before its opening words.
        assertTrue(lines[0], lines[0].startsWith("\u3000\u3000Parent2C helps parents"));

        AppRunner.idle(300);
        settings.findViewById(R.id.share_firend_ll).performClick();
        // This entry opens nothing and answers with a toast, which is checked by its exact text.
        assertEquals("检查更新，现在还没有数据", ShadowToast.getTextOfLatestToast());

        AppRunner.idle(300);
        settings.findViewById(R.id.logout_tv).performClick();
        // Logging out clears the login flag and the stored user right away, with no wait.
        assertFalse(AppContext.getInstance().isLogined());
        assertNull(AppContext.getInstance().getUserInfo());
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Logout sends the app to the main screen on tab 0; -1 would mean the extra is missing.
        assertEquals(0, main.getIntExtra("choosedTabIndex", -1));
        assertTrue(settings.isFinishing());
    }

    /** Job 40: a signed-in parent's feedback link, with who is writing, opens in the web page. */
    @Test
    public void feedbackOpensTheSignedInParentsLink() throws Exception {
        UserInfo me = AppRunner.signIn("13600004001", "Uma");
        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.report_btn).performClick();
        // A longer wait than the 300 ms used elsewhere before tapping the feedback entry.
        AppRunner.idle(500);
        fragmentView(main, MineFragment2.class).findViewById(R.id.mine_feedback_llay).performClick();
        Activity web = AppRunner.follow(main);
        assertEquals(WebActivity.class, web.getClass());
        assertEquals("Feedback", text(web, R.id.tv_head_middle));
        // For a signed-in parent, the feedback link carries client_user_id as its query.
        assertEquals("/orange/views/feedback/feedback.html?client_user_id=" + me.getClient_user_id(), path(loadedUrl(web)));
    }

    /** A guest's feedback link comes with the app's client token and names nobody. */
    @Test
    public void feedbackOpensTheGuestsLink() throws Exception {
        // Without signIn, the guest child is made current so the fragment has a child to show.
        AppContext.getInstance().saveCurrentChoosedChild(ChildInfoBean.getGuestChildBean());
        // The fragment is hosted alone, so no main screen or tabs take part in this test.
        FragmentActivity host = host(new MineFragment2());
        AppRunner.idle(1000);
        host.findViewById(R.id.mine_feedback_llay).performClick();
        Activity web = AppRunner.follow(host);
        // The guest link has no query, so path() returns the bare path.
        assertEquals("/orange/views/feedback/feedback.html", path(loadedUrl(web)));
    }

    /** Job 41: the app is shared to a WeChat chat or to Moments. */
    @Test
    public void appIsSharedToWeChatFriendsOrMoments() throws Exception {
        AppRunner.signIn("13600004101", "Ola");
        AppRunner.installWeChat();
        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.report_btn).performClick();
        AppRunner.idle(300);
        View mine = fragmentView(main, MineFragment2.class);

        mine.findViewById(R.id.mine_share_to_friend_llay).performClick();
        clickInDialog(R.id.fmember_named_share_weichat_tv);
        Intent chat = AppRunner.wechatRequest();
        assertEquals(0, chat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // The friend share sends a fixed page url and title.
        assertEquals("http://web-view.share.example/views/version1/share/toFriend.html", chat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("让每个孩子成为最好的自己", chat.getStringExtra("_wxobject_title"));

        AppRunner.idle(300);
        mine.findViewById(R.id.mine_share_to_friend_llay).performClick();
        // The option with this id sends the share to Moments, marked by scene 1.
        clickInDialog(R.id.fmember_named_share_sms_tv);
        Intent moments = AppRunner.wechatRequest();
        assertEquals(1, moments.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    /** Without WeChat nothing is shared and the user is told so. */
    @Test
    public void sharingWithoutWeChatTellsTheUser() throws Exception {
        AppRunner.signIn("13600004111", "Noa");
        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.report_btn).performClick();
        AppRunner.idle(300);
        fragmentView(main, MineFragment2.class).findViewById(R.id.mine_share_to_friend_llay).performClick();
        clickInDialog(R.id.fmember_named_share_weichat_tv);
        // Without installWeChat, the WeChat option only shows this toast.
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        // Nothing is started at all: no WeChat request and no other screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Job 55: the old mine page, hosted on its own, shows the parent and family and opens its screens. */
    @Test
    public void oldMinePageShowsTheFamilyAndOpensItsScreens() throws Exception {
        String grandma = tokenOf("13600005502");
        UserInfo me = AppRunner.signIn("13600005501", "Ray");
        // Grandma joins, so the family holds two people when the old page loads.
        join(folks(me.getChild().get(0).getClient_child_id()).getInvitation_link(), grandma, "4");
        FragmentActivity host = host(new MineFragment());
        // mine_three_iv becoming visible shows that the family data has arrived on the old page.
        AppRunner.waitUntil("the family", () -> host.findViewById(R.id.mine_three_iv).getVisibility() == View.VISIBLE, 10000);
        // The parent's name is built from the last four digits of the phone, while the name passed
        // to signIn is the child's.
        assertEquals("Parent 5501", text(host, R.id.parent_name_tv));
        assertEquals(View.VISIBLE, host.findViewById(R.id.avatar_civ).getVisibility());
        // The push switch has not been turned off in this test, so the page reports it as on.
        assertEquals("On", text(host, R.id.push_switch_status_tv));

        host.findViewById(R.id.mine_family).performClick();
        Activity family = AppRunner.follow(host);
        assertEquals(MyFamilyActivity.class, family.getClass());
        ListView members = family.findViewById(R.id.family_container_lv);
        // Two people plus the invite footer make 3 adapter items.
        AppRunner.waitUntil("the members", () -> members.getAdapter().getCount() == 3, 10000);
        assertNotNull(row(members, "Grandma"));

        AppRunner.idle(300);
        host.findViewById(R.id.mine_about_us_llay).performClick();
        // Each tap is followed by a 300 ms wait, so the previous screen's start has settled before
        // the next entry is tapped.
        assertEquals(AboutUsActivity.class, AppRunner.follow(host).getClass());
        AppRunner.idle(300);
        host.findViewById(R.id.mine_new_msg_llay).performClick();
        assertEquals(NotifySwitchActivity.class, AppRunner.follow(host).getClass());
        AppRunner.idle(300);
        host.findViewById(R.id.mine_follow_llay).performClick();
        assertEquals(MyFavoriteActivity.class, AppRunner.follow(host).getClass());
        AppRunner.idle(300);
        host.findViewById(R.id.mine_baby_llay).performClick();
        assertEquals(ChildCenterActivity2.class, AppRunner.follow(host).getClass());
        AppRunner.idle(300);
        host.findViewById(R.id.mine_feedback_llay).performClick();
        // This page asks with the app's client token, so the link names nobody.
        assertEquals("/orange/views/feedback/feedback.html", path(loadedUrl(AppRunner.follow(host))));
    }

    /** Job 56: the child editor changes the nickname in the nickname screen's child mode, and the gender. */
    @Test
    public void childEditorChangesNicknameAndGender() throws Exception {
        AppRunner.signIn("13600005601", "Ivo");
        Activity edit = AppRunner.start(new Intent(app, EditChildInfoActivity.class));
        assertEquals("Ivo", text(edit, R.id.member_details_nickname_tv));

        edit.findViewById(R.id.aty_member_details_nickname_llay).performClick();
        Activity nickname = AppRunner.follow(edit);
        // The child editor opens the shared nickname screen with from_type "child", so the save
        // goes to the child.
        assertEquals("child", nickname.getIntent().getStringExtra("from_type"));
        type(nickname, R.id.userinfo_name_et, "Zoe");
        nickname.findViewById(R.id.save_tv).performClick();
        // In child mode the nickname screen also finishes once the save succeeds.
        AppRunner.waitUntil("the nickname saved", nickname::isFinishing, 10000);
        returnResult(edit, nickname);
        assertEquals("Zoe", text(edit, R.id.member_details_nickname_tv));

        edit.findViewById(R.id.aty_member_details_gender_llay).performClick();
        // In the child editor's gender dialog, toolbar_bottom_tv is Female, gender 2.
        clickInDialog(R.id.toolbar_bottom_tv);
        AppRunner.waitUntil("the gender saved", () -> child().getGender() == 2, 10000);
        assertEquals("Female", text(edit, R.id.member_details_gender_tv));
        // Checks that the nickname saved earlier stayed after the gender save.
        assertEquals("Zoe", child().getNickname());
    }

    /** Job 57: the role screen lists the server's roles and returns the one picked. */
    @Test
    public void invitationRoleIsPickedFromTheServersRoles() throws Exception {
        AppRunner.signIn("13600005701", "Pia");
        Activity roles = AppRunner.start(new Intent(app, InviteFamliyMemberRoleActivity.class));
        RecyclerView grid = roles.findViewById(R.id.rv_family_role);
        // Waits until the adapter is set and all five role cells are laid out, since taps need
        // real child views.
        AppRunner.waitUntil("the roles", () -> grid.getAdapter() != null && grid.getChildCount() == 5, 10000);
        // Cells follow the server's order, 1 Dad through 5 Other, so index 3 is Grandma.
        assertEquals("Grandma", text(grid.getChildAt(3), R.id.role_name_tv));
        // Tapping cell 1 returns Mom, role "2", and closes the screen.
        grid.getChildAt(1).findViewById(R.id.role_item_llay).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(roles).getResultCode());
        // The picked role comes back as a serializable FamilyMemberBean under
        // "CHOOSE_FAMILY_ROLE_ITEM".
        FamilyMemberBean picked = (FamilyMemberBean) shadowOf(roles).getResultIntent().getSerializableExtra("CHOOSE_FAMILY_ROLE_ITEM");
        assertEquals("2", picked.getRole());
        assertEquals("Mom", picked.getRole_name());
        assertTrue(roles.isFinishing());
    }

    /** Only the admin may edit the child: a member who joined is refused. */
    @Test
    public void aMemberMayNotEditTheChild() throws Exception {
        // A separate admin creates the child, so the signed-in parent can only join it and never
        // owns it.
        Map<String, String> admin = map("Authorization", tokenOf("13600003311"));
        // The birthday is 400 days back in seconds: 400 × 24 × 3600 = 34,560,000 s before now.
        String childId = ok(api().createChildInfo(admin, map("nickname", "Max", "gender", "1",
                "birthday", String.valueOf(System.currentTimeMillis() / 1000 - 400L * 24 * 3600))).execute().body()).getClient_child_id();
        String link = ok(api().getMyFamilyList(admin, map("client_child_id", childId)).execute().body()).getInvitation_link();
        // A null name is passed to signIn; the parent then joins the admin's child below, and the
        // check on the current child follows.
        AppRunner.signIn("13600003312", null);
        // Joins with the app's own current access token, because this parent is the one signed in.
        join(link, AppContext.getInstance().getAccessToken(), "1");
        // Stores the refreshed user so that the joined child becomes the current one in the app.
        AppContext.getInstance().saveUserInfo(user());
        // Checks the current child's identity before the screen opens; the screen decides what the
        // viewer may do from the current child.
        assertEquals("20", AppContext.getInstance().getCurrentChoosedChild().getIdentity());

        Activity center = AppRunner.start(new Intent(app, ChildCenterActivity2.class));
        center.findViewById(R.id.nickname_parent).performClick();
        // A refused edit shows only a toast, and the next line checks that no editor was started.
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(center).getNextStartedActivity());
    }

    /** An empty nickname is refused before it reaches the server. */
    @Test
    public void anEmptyChildNicknameIsRefused() throws Exception {
        AppRunner.signIn("13600003321", "Bo");
        Activity nickname = AppRunner.start(new Intent(app, com.jalmeza.android.parent2c.activity.userinfo.EditBabyNicknameActivity.class));
        // delete_iv empties the nickname field the way a user would.
        nickname.findViewById(R.id.delete_iv).performClick();
        AppRunner.idle(300);
        nickname.findViewById(R.id.save_tv).performClick();
        // The check runs before any request, so the toast comes at once, with no wait.
        assertEquals("Nickname cannot be empty", ShadowToast.getTextOfLatestToast());
        AppRunner.idle(500);
        // After a short wait the server still holds the old nickname, so nothing was sent.
        assertEquals("Bo", child().getNickname());
    }

    // ---- helpers ----

    private static ApiService api() {
        // A new ApiService is made on each call; it goes through NetworkUtils, so the requests
        // reach the same server the app uses.
        return NetworkUtils.create(ApiService.class);
    }

    private static <T> T ok(BaseBean<T> bean) {
        // Fails with the server's ret_msg, or "no answer" when the body is null. A null body
        // compares as code 0 and fails before getResult is reached.
        assertEquals(bean == null ? "no answer" : bean.getRet_msg(), 200, bean == null ? 0 : bean.getRet_code());
        // Returns the payload typed by the caller's expected result, for example a TokenResult or
        // a list.
        return bean.getResult();
    }

    /**
     * Takes alternating keys and values, so map("a", "1", "b", "2") gives {a=1, b=2}. An odd count
     * throws on the last key, and a repeated key keeps its last value.
     */
    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The access header ("Bearer ...") of another parent, with no child, signed in on his own phone. */
    private static String tokenOf(String cellphone) throws Exception {
        // First gets a client-credentials token, which is needed to ask for an SMS code at all.
        TokenResult client = ok(api().refreshToken(HttpConfig.getEmptyToken(),
                HttpConfig.getClientToken(HttpConfig.HttpEnum.CREDENTIALS)).execute().body());
        Map<String, String> header = map("Authorization", "Bearer " + client.getAccess_token());
        ok(api().sendSMSCode(header, map("cellphone", cellphone, "type", "login")).execute().body());
        // Then logs in by password grant with the phone and the code the server last sent to it.
        // The token returned is that parent's own.
        Map<String, String> login = HttpConfig.getClientToken(HttpConfig.HttpEnum.PASSWORD);
        login.put("cellphone", cellphone);
        login.put("code", AppRunner.server().lastSmsCode(cellphone));
        // Adds "Bearer " so the result can be used directly as an Authorization header value.
        return "Bearer " + ok(api().refreshToken(header, login).execute().body()).getAccess_token();
    }

    private static UserInfo user() throws Exception {
        // Reads the signed-in user fresh from the server, with empty parameters.
        return ok(api().getUserInfo(HttpConfig.getAccessTokenMap(), new HashMap<>()).execute().body());
    }

    private static ChildInfoBean child() throws Exception {
        // Only the first child is read; every test works with a single child.
        return user().getChild().get(0);
    }

    private static MyFamilMemListBean folks(String childId) throws Exception {
        // Answers as the signed-in parent. The answer carries the invitation link and the admin
        // and member lists.
        return ok(api().getMyFamilyList(HttpConfig.getAccessTokenMap(), map("client_child_id", childId)).execute().body());
    }

    private static List<MsgCenterBean> messages(String token) throws Exception {
        // Reads page 1 as another parent, whose raw header comes from tokenOf.
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", token);
        return ok(api().getMsgCenterList(header, map("page", "1")).execute().body());
    }

    /** What the invitation page does for the invitee: calls the link with his token and the role he picked. */
    private static void join(String link, String token, String role) throws Exception {
        // Posts the picked role as a form field with the invitee's header, which is what an
        // invitation page sends.
        Request request = new Request.Builder().url(link).header("Authorization", token)
                .post(new FormBody.Builder().add("role", role).build()).build();
        // try-with-resources closes the response after its body is read.
        try (Response response = NetworkUtils.getDefaultClient().newCall(request).execute()) {
            String body = response.body().string();
            // The raw JSON is checked for ret_code 200, and the body is shown on failure.
            assertTrue(body, body.contains("\"ret_code\":200"));
        }
    }

    private File photo() throws Exception {
        // nanoTime keeps file names apart when one test makes several photos.
        File file = new File(app.getCacheDir(), "photo-" + System.nanoTime() + ".png");
        // A 64×48 image filled with one colour is enough for an upload. PNG is lossless, so the
        // quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Uploads to the given bucket and returns the stored key, which the record's images field
     * takes.
     */
    private String uploadPhoto(String bucket) throws Exception {
        File file = photo();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bucket", bucket)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/png"), file))
                .build();
        // The answer groups uploaded files by form field, so the key is read from the "image"
        // entry.
        Map<String, List<ImageUploadResult>> result = ok(api().uploadImages(HttpConfig.getAccessTokenMap(), body).execute().body());
        return result.get("image").get(0).getKey();
    }

    /** In the photo popup the user picks "from the gallery" and chooses a picture there. */
    private void pickPhoto(Activity activity) throws Exception {
        // The gallery intent must resolve, or the app would find no picker. A resolver is
        // registered for exactly this intent.
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.example.gallery";
        info.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(gallery, info);
        // The user lets the app read pictures.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // In the photo popup, toolbar_bottom_tv is the gallery choice.
        clickInDialog(R.id.toolbar_bottom_tv);
        // The popup starts the gallery for a result, and the test answers it itself with a freshly
        // made PNG as the picked picture.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
    }

    /** Turns the date wheels of the latest date picker (years from 1900) and confirms. */
    private static void pickDate(int year, int month, int day) {
        // Uses the most recent dialog, which must be the date picker just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.timepicker_year)).setCurrentItem(year - 1900);
        ((WheelView) picker.findViewById(R.id.timepicker_month)).setCurrentItem(month - 1);
        ((WheelView) picker.findViewById(R.id.timepicker_day)).setCurrentItem(day - 1);
        // Only ok_tv confirms the date; turning the wheels alone does not save it.
        picker.findViewById(R.id.ok_tv).performClick();
    }

    /**
     * Taps a view by id in the latest dialog, after checking that the dialog is still showing.
     */
    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    /**
     * Taps by visible label instead, for dialogs whose buttons are found by text.
     */
    private static void clickInDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View button = withText(dialog.getWindow().getDecorView(), label);
        assertNotNull("no " + label + " in the dialog", button);
        button.performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label.
     * contentEquals compares the characters even when the text is styled.
     */
    private static View withText(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row whose name reads so. */
    private static View row(ListView list, String name) {
        // Looks only at row views that exist now, so a row scrolled out of sight is not found and
        // the search throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View name_tv = list.getChildAt(i).findViewById(R.id.item_name_tv);
            if (name_tv != null && name.contentEquals(((TextView) name_tv).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Drags the row to the left as a finger would. */
    private static void swipeLeft(ListView list, View row) {
        // Touches the row's vertical centre, 10 px from the list's right edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        long t = android.os.SystemClock.uptimeMillis();
        // DOWN, then ten MOVE events of 40 px each, then UP at 400 px left of the start, over 120
        // ms.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x - 400, y, 0));
        // Waits for the menu to settle. An open menu shows as a positive horizontal scroll on the
        // row.
        AppRunner.idle(400);
        assertTrue("the row's menu is open", row.getScrollX() > 0);
    }

    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Sets the text directly, with no key events, which is enough for screens that read the
        // field on save.
        field.setText(text);
    }

    /** Hands the finished screen's result to the screen that started it for one. */
    private static void returnResult(Activity caller, Activity finished) {
        // Takes the intent the caller last started for a result and gives it the finished screen's
        // code and data, as the system would do.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Waits so the caller's result handling can update its views.
        AppRunner.idle(200);
    }

    private void assertOpens(Activity main, View mine, int id, Class<? extends Activity> screen) {
        AppRunner.idle(300);
        mine.findViewById(id).performClick();
        // Only starts made by the main activity are seen here, so the tapped entry must start its
        // screen from that activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        // On failure, names the tapped view by its resource entry name.
        assertNotNull("nothing opened for " + app.getResources().getResourceEntryName(id), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static View fragmentView(Activity activity, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the type, and throws if there is
        // none.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A plain screen holding the fragment alone (the app's fragments need a BaseActivity). */
    public static class HostActivity extends BaseActivity {
        @Override
        protected int provideContentViewId() {
            // This layout is used because it holds content_fl, the container host() adds the
            // fragment to.
            return R.layout.activity_evaluattion;
        }

        /**
         * Empty, so the host loads nothing of its own.
         */
        @Override
        protected void initData() {
        }
    }

    private static FragmentActivity host(Fragment fragment) {
        // setup() brings the activity to resumed before the fragment is added.
        FragmentActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be searched on return.
        host.getSupportFragmentManager().beginTransaction().add(R.id.content_fl, fragment).commitNow();
        AppRunner.idle(300);
        return host;
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's current text as a String; the view must be a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Path and query of a link: web-view pages may be served from the stand-in's address. */
    private static String path(String url) {
        // Strips a leading "/web" from the path: "/web/orange/a.html?x=1" becomes
        // "/orange/a.html?x=1".
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (path.startsWith("/web/")) {
            path = path.substring("/web".length());
        }
        // The query is added back only when the url has one.
        return uri.getQuery() == null ? path : path + "?" + uri.getQuery();
    }

    private static String loadedUrl(Activity web) {
        // The url last loaded by the web screen's bridgewebview, taken from its shadow.
        return shadowOf((android.webkit.WebView) web.findViewById(R.id.bridgewebview)).getLastLoadedUrl();
    }

    /** The device token the server holds for the user. */
    @SuppressWarnings("unchecked")
    private static String boundDevice(String userId) throws Exception {
        // Reads the server's private "devices" field by reflection, a map from user id to that
        // device's data.
        Object state = AppRunner.serverState();
        Field devicesField = state.getClass().getDeclaredField("devices");
        devicesField.setAccessible(true);
        // The read happens while holding the state object's monitor, so it cannot interleave with
        // code that also locks that object.
        synchronized (state) {
            Map<String, Object> device = ((Map<String, Map<String, Object>>) devicesField.get(state)).get(userId);
            // Returns null while the user has no bound device, and waitUntil keeps polling in that
            // case.
            return device == null ? null : (String) device.get("device_token");
        }
    }
}
