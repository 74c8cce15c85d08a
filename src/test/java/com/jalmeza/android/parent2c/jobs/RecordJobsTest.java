/*
 * Robolectric tests that drive the app's growth-record screens by clicking their views, while
 * seeding and checking data through the same ApiService calls the app makes. Each test signs in
 * through AppRunner, seeds records, check-ins, tasks or evaluations with the static helpers, then
 * launches a screen and takes each activity it starts with AppRunner.follow, polling with
 * AppRunner.waitUntil where work runs in the background. Photos are small solid-colour JPEGs in
 * the app's files, and a fake camera app and the Gallery provider take the place of the device's
 * camera and MediaStore. Many checks read back the server's timeline or tag list, or the local
 * NoteResourceModel table, rather than only the views.
 */
package com.jalmeza.android.parent2c.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.jalmeza.android.parent2c.AppRunner;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.activity.course.RecordResultActivity;
import com.jalmeza.android.parent2c.activity.growup.CriticalPeriodActivity;
import com.jalmeza.android.parent2c.activity.growup.GrowUpRecordActivity;
import com.jalmeza.android.parent2c.activity.growup.SelectBigThingActivity;
import com.jalmeza.android.parent2c.activity.userinfo.BabyStatusActivity;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.bean.BabyStatusBean2;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.BigThingBean;
import com.jalmeza.android.parent2c.bean.BigThingListBean;
import com.jalmeza.android.parent2c.bean.CreateRecordBean;
import com.jalmeza.android.parent2c.bean.PunchCardResultBean;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.db.NoteDBHelper;
import com.jalmeza.android.parent2c.db.NoteResourceModel;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.ui.widget.FolderTextView;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;
import com.jalmeza.android.parent2c.utils.PathUtils;
import com.zero.magicshow.bean.ImageBean;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Growth records, their photos and big-thing tags, the growth timeline and check-in records.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordJobsTest {

    /**
     * Frames only as the clock is advanced (AppRunner.idle), as on a phone: otherwise Robolectric
     * runs a running animation's frames ahead of the clock, and the check-in screen's endless
     * comment strip never lets the main looper go idle.
     */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        AppRunner.reset();
    }

    /**
     * Job 18: "+" on the main screen, a photo from the camera through the editor, text, a required
     * big-thing tag, publish; the record is then in the timeline and its photo in the local DB.
     */
    @Test
    public void growthMomentIsRecordedFromTheMainScreen() throws Exception {
        // Signing in sets the current user and chosen child that childId(), timeline() and
        // tagNames() read later.
        AppRunner.signIn("13300000018", "Moment");
        File photo = jpeg("moment.jpg", Color.rgb(200, 120, 40));
        // The camera must be in place before "+" is used, or the capture intent resolves to
        // nothing and no camera result can be answered.
        installCamera();
        Activity main = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.plus_iv).performClick();
        // The "+" menu is a popup window rather than an activity, so its record entry is found
        // through the application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.baby_record_tv).performClick();
        Activity camera = AppRunner.follow(main);
        answerCamera(camera, photo);
        Activity editor = AppRunner.follow(camera);
        editor.findViewById(R.id.next_step_tv).performClick();
        // Publishing the edited photo finishes the editor and reopens the record screen, so the
        // test waits for the finish before following main to the next screen.
        AppRunner.waitUntil("the edited photo", editor::isFinishing, 5000);
        Activity record = AppRunner.follow(main);
        RecyclerView grid = record.findViewById(R.id.rv_observer_photo);
        // The photo grid counts photos plus one add tile: one photo taken gives 2 items, and an
        // empty record gives 1.
        assertEquals(2, grid.getAdapter().getItemCount());

        ((TextView) record.findViewById(R.id.observer_content_et)).setText("Laughed at the dog");
        record.findViewById(R.id.publish_tv).performClick();
        // Publishing without a tag is refused before any request, so the toast is checked right
        // after the click without waiting.
        assertEquals("选择宝宝大事记后，再提交", ShadowToast.getTextOfLatestToast());
        chooseTag(record, "First smile");
        // Lets the chosen tag's result reach the record's views before publish reads them.
        AppRunner.idle(100);
        record.findViewById(R.id.publish_tv).performClick();
        // The upload and publish run off the main thread, so the test polls up to 10 seconds for
        // the record screen to finish.
        AppRunner.waitUntil("the publish", record::isFinishing, 10000);
        Activity result = AppRunner.follow(record);
        assertEquals(result.getString(R.string.common_str_record_get_success),
                ((TextView) result.findViewById(R.id.favorite_tv)).getText().toString());

        // Page 1 of the type-1 timeline is newest first, so item 0 is the record just published.
        BabyStatusBean2.StatusItemBean note = timeline(1).getData().get(0);
        assertEquals("Laughed at the dog", note.getNote_content());
        assertEquals("First smile", note.getTag_name());
        assertEquals(1, note.getPictures().size());
        // Publishing stores one NoteResourceModel row per uploaded photo, and its URL must equal
        // the picture URL the server lists for the record.
        List<NoteResourceModel> rows = new Select().from(NoteResourceModel.class).execute();
        assertEquals(1, rows.size());
        assertEquals(note.getPictures().get(0), rows.get(0).getUrl());
    }

    /**
     * Job 19: after checking in an activity, its quick-record button opens the camera (flag 4); the
     * photo opens the growth record with the check-in's answers; publishing it records the
     * check-in, which the detail screen then shows with its share button.
     */
    @Test
    public void observationIsRecordedAfterACheckIn() throws Exception {
        AppRunner.signIn("13300000019", "Crawler");
        // Seeds a check-in of CRAWL through the API, so the detail screen opened below starts in
        // the checked-in state.
        checkIn(CRAWL);
        installCamera();
        Activity host = Robolectric.setupActivity(Activity.class);
        CardRecordDetailActivity.openActivity(host, CRAWL, CardRecordDetailActivity.TYPE_COURSE_DETAIL);
        Activity detail = AppRunner.follow(host);
        TextView action = detail.findViewById(R.id.right_tv);
        // The right-hand button shows the quick-record label only once the checked-in course has
        // loaded, so clicking before that would take another path.
        AppRunner.waitUntil("the checked-in activity", () -> action.getText().toString()
                .equals(detail.getString(R.string.common_str_record_fast)), 5000);
        action.performClick();
        Activity camera = AppRunner.follow(detail);
        answerCamera(camera, jpeg("tunnel.jpg", Color.rgb(40, 160, 90)));
        Activity editor = AppRunner.follow(camera);
        editor.findViewById(R.id.next_step_tv).performClick();
        AppRunner.waitUntil("the edited photo", editor::isFinishing, 5000);

        Activity record = AppRunner.follow(detail);
        // The record screen shows the check-in's answers as views holding the option text, and
        // withText searches them depth first for the exact string.
        assertNotNull("the check-in's answers", withText(record.findViewById(R.id.observer_fl), "Crawls to the end"));
        assertEquals(2, ((RecyclerView) record.findViewById(R.id.rv_observer_photo)).getAdapter().getItemCount());
        ((TextView) record.findViewById(R.id.observer_content_et)).setText("All the way through");
        chooseTag(record, "First steps");
        AppRunner.idle(100);
        record.findViewById(R.id.publish_tv).performClick();
        AppRunner.waitUntil("the publish", record::isFinishing, 10000);
        Activity result = AppRunner.follow(record);
        assertEquals(result.getString(R.string.common_str_record_get_success),
                ((TextView) result.findViewById(R.id.favorite_tv)).getText().toString());

        // After the publish the same button switches to the share label, so the detail screen must
        // have refreshed the check-in as recorded.
        AppRunner.waitUntil("the recorded check-in", () -> action.getText().toString()
                .equals(detail.getString(R.string.common_str_share_baby_status)), 5000);
        // Type 2 lists the records tied to a check-in. Item 0's first option is still "1", the
        // selection checkIn made.
        BabyStatusBean2.StatusItemBean note = timeline(2).getData().get(0);
        assertEquals("Crawl through a tunnel", note.getTitle());
        assertEquals("All the way through", note.getNote_content());
        assertEquals("1", note.getItems().get(0).getOptions().get(0).isSelected());
    }

    /**
     * Job 20: a photo added to a record from the gallery through the editor (filter, beauty level,
     * sticker, save), previewed full screen, then deleted after the confirm dialog.
     */
    @Test
    public void photosAreAddedEditedPreviewedAndDeletedInARecord() throws Exception {
        AppRunner.signIn("13300000020", "Pictured");
        // Gallery.photos is a static list read by the provider registered next, so it must be
        // filled before the gallery screen queries MediaStore.
        Gallery.photos = Arrays.asList(jpeg("garden.jpg", Color.rgb(230, 140, 30)), jpeg("star.jpg", Color.BLUE));
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Activity record = openRecord(null);
        RecyclerView grid = record.findViewById(R.id.rv_observer_photo);
        // In an empty record child 0 is the add tile; its click opens a dialog whose bottom entry
        // leads to the gallery.
        grid.getChildAt(0).findViewById(R.id.click_to_preview_llay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.toolbar_bottom_tv).performClick();
        Activity gallery = AppRunner.follow(record);
        GridView tiles = gallery.findViewById(R.id.grid);
        // The gallery loads in the background; two tiles mean both provider rows are shown, newest
        // first, so tile 0 is garden.jpg.
        AppRunner.waitUntil("the gallery", () -> tiles.getChildCount() == 2, 5000);
        tiles.getChildAt(0).findViewById(R.id.item_root_flay).performClick();

        Activity editor = AppRunner.follow(gallery);
        // The beauty and filter tabs share one options list; each switch is given 200 ms to rebind
        // before its entry is clicked by position.
        editor.findViewById(R.id.beauty_tv).performClick();
        AppRunner.idle(200);
        RecyclerView options = editor.findViewById(R.id.filter_listView);
        options.getChildAt(1).findViewById(R.id.filter_root).performClick();
        editor.findViewById(R.id.beauty_rlay).performClick();
        AppRunner.idle(200);
        options.getChildAt(2).findViewById(R.id.filter_root).performClick();
        editor.findViewById(R.id.camera_closefilter).performClick();
        editor.findViewById(R.id.sticker_tv).performClick();
        // The sticker sheet has no id for its grid, so the first GridView inside the bottom sheet
        // is taken.
        GridView stickers = (GridView) find(editor.findViewById(R.id.bottom_sheet_layout), GridView.class);
        AppRunner.waitUntil("the stickers", () -> stickers.getChildCount() == 2, 5000);
        // performItemClick needs the child view, position and id; the second sticker (position 1)
        // is chosen.
        stickers.performItemClick(stickers.getChildAt(1), 1, 1);
        AppRunner.idle(200);
        editor.findViewById(R.id.next_step_tv).performClick();
        AppRunner.waitUntil("the saved photo", editor::isFinishing, 5000);
        // Still 2 items: the edited photo took the add tile's place next to it, not a second slot.
        assertEquals(2, grid.getAdapter().getItemCount());

        AppRunner.idle(200);
        grid.getChildAt(0).findViewById(R.id.click_to_preview_flay).performClick();
        Activity preview = AppRunner.follow(record);
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.position_tv)).getText().toString());
        // The preview's "images" extra holds the saved file's path with a prefix that
        // NoteResourceModel.removePreFix strips before the file is opened.
        String shown = preview.getIntent().getStringArrayListExtra("images").get(0);
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(NoteResourceModel.removePreFix(shown))) {
            saved = BitmapFactory.decodeStream(in);
        }
        // JPEG is lossy, so colours are checked against thresholds, not exact values. The centre
        // must be the blue sticker (blue > 200, red < 60); the corner at (2, 2) must keep
        // garden.jpg's colour, where red 230 > 200 and blue 30 < 60.
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        int corner = saved.getPixel(2, 2);
        assertTrue("the sticker in the middle", Color.blue(middle) > 200 && Color.red(middle) < 60);
        assertTrue("the photo around it", Color.red(corner) > 200 && Color.blue(corner) < 60);

        grid.getChildAt(0).findViewById(R.id.del_img_iv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's button carries the Chinese confirm label and is found by that text.
        withText(confirm.getWindow().getDecorView(), "确定").performClick();
        AppRunner.idle(200);
        // One photo deleted from a grid of photo plus add tile leaves only the add tile, so 2
        // becomes 1.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** Job 20 rule: a record whose photos were all deleted again is published as text alone. */
    @Test
    public void recordWithAllPhotosDeletedIsPublished() throws Exception {
        AppRunner.signIn("13300000032", "Undone");
        // An ImageBean holding a reslist is the form the record screen takes for photos just
        // taken. Res_type "2" marks each entry as the picture kind the screen expects, with both
        // paths set to the same file.
        ImageBean taken = new ImageBean();
        List<ImageBean> shots = new ArrayList<>();
        for (String name : new String[]{"left.jpg", "right.jpg"}) {
            File photo = jpeg(name, Color.rgb(200, 60, 60));
            ImageBean shot = new ImageBean();
            shot.setRes_type("2");
            shot.setOriginPath(photo.getAbsolutePath());
            shot.setCompressPath(photo.getAbsolutePath());
            shots.add(shot);
        }
        taken.setReslist(shots);
        Activity record = openRecord(taken);
        RecyclerView grid = record.findViewById(R.id.rv_observer_photo);
        // Each delete removes the current child 0, so clicking position 0 twice deletes both
        // photos. The 200 ms idle lets the grid relayout before the next click.
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(0).findViewById(R.id.del_img_iv).performClick();
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
            AppRunner.idle(200);
        }
        // Only the add tile remains, so the publish below has no photo to upload.
        assertEquals(1, grid.getAdapter().getItemCount());
        ((TextView) record.findViewById(R.id.observer_content_et)).setText("No pictures after all");
        chooseTag(record, "Birthday");
        AppRunner.idle(100);
        record.findViewById(R.id.publish_tv).performClick();
        AppRunner.waitUntil("the publish", record::isFinishing, 10000);
        // The text-only record must still reach the server and appear first in the timeline.
        assertEquals("No pictures after all", timeline(1).getData().get(0).getNote_content());
    }

    /** Job 21: the tag list of a record; a tag added, one deleted, one chosen (result 110). */
    @Test
    public void bigThingTagsAreListedAddedDeletedAndChosen() throws Exception {
        AppRunner.signIn("13300000021", "Tagged");
        Activity record = openRecord(null);
        record.findViewById(R.id.thing_tv).performClick();
        // The tag row starts the tag screen for a result. Request code 110 is what the record
        // screen's result handling answers to, so the test checks it before starting that intent
        // itself.
        ShadowActivity.IntentForResult request = shadowOf(record).getNextStartedActivityForResult();
        assertEquals(110, request.requestCode);
        SelectBigThingActivity tags = (SelectBigThingActivity) AppRunner.start(request.intent);
        RecyclerView list = ((PullLoadMoreRecyclerView) tags.findViewById(R.id.content_rv)).getRecyclerView();
        // Six items for the account's five seeded tags: tagNames() later returns 5 while the list
        // holds 6, so the list has one extra item beyond the tags.
        AppRunner.waitUntil("the tag list", () -> list.getAdapter().getItemCount() == 6, 5000);

        tags.findViewById(R.id.iv_add_big_thing).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) find(add.getWindow().getDecorView(), EditText.class)).setText("First swim");
        withText(add.getWindow().getDecorView(), tags.getString(R.string.common_str_confirm)).performClick();
        AppRunner.waitUntil("the added tag", () -> list.getAdapter().getItemCount() == 7, 5000);
        assertTrue(tagNames().contains("First swim"));

        // The new tag shows up as row 6, the seventh item, and its delete icon sits in that row.
        View added = row(list, 6);
        assertEquals("First swim", text(added, R.id.name_tv));
        added.findViewById(R.id.delete_iv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), tags.getString(R.string.common_str_confirm)).performClick();
        AppRunner.waitUntil("the deleted tag", () -> list.getAdapter().getItemCount() == 6, 5000);
        assertFalse(tagNames().contains("First swim"));

        // Choosing row 3 ("First steps") finishes the tag screen at once with RESULT_OK. The
        // result is then handed to the record by hand, because the tag screen was started outside
        // the record's own startActivityForResult path.
        row(list, 3).performClick();
        assertTrue(tags.isFinishing());
        ShadowActivity shadowTags = shadowOf(tags);
        assertEquals(Activity.RESULT_OK, shadowTags.getResultCode());
        shadowOf(record).receiveResult(request.intent, shadowTags.getResultCode(), shadowTags.getResultIntent());
        assertEquals("First steps", ((TextView) record.findViewById(R.id.thing_tv)).getText().toString());
    }

    /**
     * Job 22: the published record's share button renders its card and hands the picture of it
     * to WeChat.
     */
    @Test
    public void recordIsSharedAsAPicture() throws Exception {
        AppRunner.signIn("13300000022", "Sharer");
        AppRunner.installWeChat();
        // Tag 0 means no tag_id is sent, and check-in 0 means the record is tied to no check-in;
        // the returned note id opens the result screen.
        int noteId = postNote("Built a tower", 0, jpeg("tower.jpg", Color.rgb(90, 90, 220)), 0);
        Activity host = Robolectric.setupActivity(Activity.class);
        RecordResultActivity.openActivity(host, noteId);
        Activity result = AppRunner.follow(host);
        result.findViewById(R.id.record_tv).performClick();
        Activity share = AppRunner.follow(result);
        assertEquals("Sharer", ((TextView) share.findViewById(R.id.nickname_tv)).getText().toString());
        View chat = share.findViewById(R.id.conversation_tv);
        // The chat button is enabled only after the card has been rendered, so clicking earlier
        // would share nothing.
        AppRunner.waitUntil("the card", chat::isEnabled, 5000);
        chat.performClick();
        AppRunner.waitUntil("the share", () -> shadowOf(share.getApplication()).peekNextStartedActivity() != null, 5000);
        Intent request = AppRunner.wechatRequest();
        // The conversation button must ask WeChat for scene 0, and -1 marks a missing extra.
        assertEquals(0, request.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // The rendered card is saved under the image root as share2wx_eid plus the note id;
        // exactly one such file must exist.
        File[] cards = PathUtils.getInstance().getRootImageePath().listFiles((dir, name) -> name.startsWith("share2wx_eid" + noteId));
        assertEquals(1, cards.length);
        Bitmap card = BitmapFactory.decodeFile(cards[0].getPath());
        byte[] sent = request.getByteArrayExtra("_wximageobject_imageData");
        Bitmap picture = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // The bytes sent to WeChat must decode to the same picture as the saved card, checked by
        // width and by the centre pixel.
        assertEquals(card.getWidth(), picture.getWidth());
        assertEquals(card.getPixel(card.getWidth() / 2, card.getHeight() / 2), picture.getPixel(card.getWidth() / 2, card.getHeight() / 2));
    }

    /**
     * Job 23: the growth timeline from the Mine tab: every record, the big-thing ones and the
     * activity records in three tabs; a picture opens full screen; the camera button starts a
     * new record.
     */
    @Test
    public void growthTimelineShowsTheRecordsByKind() throws Exception {
        AppRunner.signIn("13300000023", "Timeline");
        postNote("Sat up alone", 0, jpeg("sitting.jpg", Color.GREEN), 0);
        // Tag 2 is the seeded tag the timeline shows as "#First tooth#". The last record ties to a
        // new CRAWL check-in, so the three records fill the three tabs differently.
        postNote("The first one is through", 2, null, 0);
        postNote("Fast today", 0, null, checkIn(CRAWL));
        installCamera();
        Activity main = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // report_btn switches the main screen to the Mine tab, whose baby-status entry opens the
        // timeline.
        main.findViewById(R.id.report_btn).performClick();
        AppRunner.idle(300);
        main.findViewById(R.id.mine_baby_status_llay).performClick();
        Activity timeline = AppRunner.follow(main);

        RecyclerView all = page(timeline, 0);
        // Four items for three records, as recording_number_tv shows "3". Rows 0 to 2 are the
        // records, newest first, so the check-in record comes first and the photo record third.
        AppRunner.waitUntil("every record", () -> all.getAdapter().getItemCount() == 4, 5000);
        assertEquals(timeline.getString(R.string.common_str_recording_number, "3"),
                ((TextView) timeline.findViewById(R.id.recording_number_tv)).getText().toString());
        AppRunner.idle(200);
        assertEquals("Crawl through a tunnel", text(row(all, 0), R.id.course_title_tv));
        assertEquals("#First tooth#", text(row(all, 1), R.id.dynamic_title_tv));
        assertEquals("Sat up alone", text(row(all, 2), R.id.title_tv));

        // The tabs are TextViews inside title_ts found by their labels. page() asserts the pager
        // really moved to the expected index after each click.
        withText(timeline.findViewById(R.id.title_ts), timeline.getString(R.string.common_str_memorabilia)).performClick();
        RecyclerView milestones = page(timeline, 1);
        // Each filtered tab holds its one matching record plus one more item, hence 2 for the
        // milestones and the activity records.
        AppRunner.waitUntil("the milestones", () -> milestones.getAdapter().getItemCount() == 2, 5000);
        withText(timeline.findViewById(R.id.title_ts), timeline.getString(R.string.common_str_activity_record)).performClick();
        RecyclerView activities = page(timeline, 2);
        AppRunner.waitUntil("the activity records", () -> activities.getAdapter().getItemCount() == 2, 5000);
        AppRunner.idle(200);
        assertEquals("Fast today", text(row(activities, 0), R.id.content_tv));

        withText(timeline.findViewById(R.id.title_ts), timeline.getString(R.string.common_str_baby_status)).performClick();
        AppRunner.idle(300);
        // Back on the first tab, row 2 (the photo record) holds its own RecyclerView of pictures,
        // and its first image opens the full-screen preview.
        RecyclerView pictures = row(all, 2).findViewById(R.id.image_rv);
        pictures.getChildAt(0).findViewById(R.id.step_iv).performClick();
        Activity preview = AppRunner.follow(timeline);
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.position_tv)).getText().toString());

        // The floating camera button runs the same camera and editor steps as "+" and must land in
        // GrowUpRecordActivity with the new photo and the add tile.
        timeline.findViewById(R.id.camera_fab).performClick();
        Activity camera = AppRunner.follow(timeline);
        answerCamera(camera, jpeg("standing.jpg", Color.YELLOW));
        Activity editor = AppRunner.follow(camera);
        editor.findViewById(R.id.next_step_tv).performClick();
        AppRunner.waitUntil("the edited photo", editor::isFinishing, 5000);
        Activity record = AppRunner.follow(timeline);
        assertTrue(record instanceof GrowUpRecordActivity);
        assertEquals(2, ((RecyclerView) record.findViewById(R.id.rv_observer_photo)).getAdapter().getItemCount());
    }

    /** Job 24: check-in records from the Mine tab, by status in four tabs; a record opens its detail. */
    @Test
    public void checkInRecordsAreListedByStatus() throws Exception {
        AppRunner.signIn("13300000024", "Checker");
        // STACK's check-in gets a record and CRAWL's does not, so the "no record" and "complete"
        // tabs each show one entry.
        postNote("Three high", 0, null, checkIn(STACK));
        checkIn(CRAWL);
        Activity main = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.report_btn).performClick();
        AppRunner.idle(300);
        main.findViewById(R.id.record_parent).performClick();
        Activity records = AppRunner.follow(main);

        RecyclerView all = page(records, 0);
        AppRunner.waitUntil("every check-in", () -> all.getAdapter().getItemCount() == 2, 5000);
        // Tab 1 is not used: the test goes from page 0 to 2, then 3. page() idles and checks the
        // pager index each time.
        withText(records.findViewById(R.id.title_ts), records.getString(R.string.common_str_no_record)).performClick();
        RecyclerView notRecorded = page(records, 2);
        AppRunner.waitUntil("the check-in not recorded", () -> notRecorded.getAdapter().getItemCount() == 1, 5000);
        withText(records.findViewById(R.id.title_ts), records.getString(R.string.common_str_complete)).performClick();
        RecyclerView recorded = page(records, 3);
        AppRunner.waitUntil("the recorded check-in", () -> recorded.getAdapter().getItemCount() == 1, 5000);
        AppRunner.idle(200);
        assertEquals("Stack three blocks", text(row(recorded, 0), R.id.title_tv));

        row(recorded, 0).performClick();
        Activity detail = AppRunner.follow(records);
        // Opening from the record list passes TYPE_RECORD_DETAIL under "type", unlike the
        // course-detail type the check-in test uses.
        assertEquals(CardRecordDetailActivity.TYPE_RECORD_DETAIL, detail.getIntent().getIntExtra("type", -1));
        // The record text sits in a FolderTextView inside baby_status_fl. textOf gives null until
        // it exists, so the wait polls until the text is loaded.
        AppRunner.waitUntil("the record", () -> "Three high".equals(textOf(find(detail.findViewById(R.id.baby_status_fl), FolderTextView.class))), 5000);
    }

    /** A photo already uploaded for one record is not sent again for the next: its key is found in the local DB. */
    @Test
    public void anUploadedPhotoIsReusedFromTheLocalDb() throws Exception {
        AppRunner.signIn("13300000031", "Twice");
        File photo = jpeg("again.jpg", Color.rgb(250, 200, 10));
        ImageBean taken = new ImageBean();
        ImageBean one = new ImageBean();
        one.setRes_type("2");
        one.setOriginPath(photo.getAbsolutePath());
        one.setCompressPath(photo.getAbsolutePath());
        // The same ImageBean, with the same local file path, is handed to both records, so the
        // second publish can look the path up in NoteResourceModel.
        taken.setReslist(new ArrayList<>(Collections.singletonList(one)));
        for (String text : new String[]{"Morning", "Evening"}) {
            Activity record = openRecord(taken);
            ((TextView) record.findViewById(R.id.observer_content_et)).setText(text);
            chooseTag(record, "Birthday");
            AppRunner.idle(100);
            record.findViewById(R.id.publish_tv).performClick();
            AppRunner.waitUntil("the publish", record::isFinishing, 10000);
        }
        List<BabyStatusBean2.StatusItemBean> notes = timeline(1).getData();
        assertEquals("Evening", notes.get(0).getNote_content());
        assertEquals("Morning", notes.get(1).getNote_content());
        // Equal picture lists show the second record reused the first upload's key instead of
        // sending the file again.
        assertEquals(notes.get(1).getPictures(), notes.get(0).getPictures());
        // Every local row for the file's path must match the key at the end of the picture URL, so
        // no second upload left a different key behind.
        List<NoteResourceModel> rows = new NoteDBHelper().getAllResModelByLocal(photo.getAbsolutePath());
        assertFalse(rows.isEmpty());
        for (NoteResourceModel row : rows) {
            assertTrue(notes.get(0).getPictures().get(0).endsWith(row.getResource_id()));
        }
    }

    /** A tag name the child's list already has is refused with the server's message, and nothing is added. */
    @Test
    public void aTagNameAlreadyListedIsRefused() throws Exception {
        AppRunner.signIn("13300000032", "Doubled");
        Activity record = openRecord(null);
        record.findViewById(R.id.thing_tv).performClick();
        Activity tags = AppRunner.start(shadowOf(record).getNextStartedActivityForResult().intent);
        RecyclerView list = ((PullLoadMoreRecyclerView) tags.findViewById(R.id.content_rv)).getRecyclerView();
        AppRunner.waitUntil("the tag list", () -> list.getAdapter().getItemCount() == 6, 5000);
        tags.findViewById(R.id.iv_add_big_thing).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) find(add.getWindow().getDecorView(), EditText.class)).setText("first tooth");
        withText(add.getWindow().getDecorView(), tags.getString(R.string.common_str_confirm)).performClick();
        // The server's refusal reaches the user as a toast with its message. The list then stays
        // at 6 items and the server still lists 5 tags.
        AppRunner.waitUntil("the answer", () -> "This milestone already exists".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(5, tagNames().size());
    }

    /**
     * Job 55 (part): the old timeline, started by its intent: what the family did for the child;
     * one's own item withdrawn after the confirm; an activity, a critical period and a report open.
     */
    @Test
    public void oldTimelineListsRemovesAndOpensItems() throws Exception {
        AppRunner.signIn("13300000055", "Oldie");
        // Seeds four items in the order CRAWL record, STACK task, WALKING task, WALKING
        // evaluation. The list shows them newest first in rows 0 to 3, among 5 items in all.
        postNote("Through twice", 0, null, checkIn(CRAWL));
        addTask("2", String.valueOf(STACK));
        addTask("1", WALKING);
        evaluate(WALKING);
        Activity host = Robolectric.setupActivity(Activity.class);
        BabyStatusActivity.open(host);
        Activity timeline = AppRunner.follow(host);
        RecyclerView list = ((PullLoadMoreRecyclerView) timeline.findViewById(R.id.content_rv)).getRecyclerView();
        AppRunner.waitUntil("the moments", () -> list.getAdapter().getItemCount() == 5, 5000);
        AppRunner.idle(200);
        assertEquals("Walking alone", text(row(list, 0), R.id.course_name_tv));
        assertEquals("Walking alone", text(row(list, 1), R.id.course_name_tv));
        assertEquals("Stack three blocks", text(row(list, 2), R.id.course_name_tv));
        assertEquals("Crawl through a tunnel", text(row(list, 3), R.id.course_name_tv));

        // Row 0 (the evaluation) opens a WebActivity report, and row 1 (the WALKING task) opens
        // CriticalPeriodActivity. Each getNextStartedActivity also removes that intent, so the
        // next check sees only the next click's intent.
        row(list, 0).findViewById(R.id.course_parent).performClick();
        Intent report = shadowOf(timeline).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), report.getComponent().getClassName());
        row(list, 1).findViewById(R.id.course_parent).performClick();
        Intent period = shadowOf(timeline).getNextStartedActivity();
        assertEquals(CriticalPeriodActivity.class.getName(), period.getComponent().getClassName());
        row(list, 2).findViewById(R.id.course_parent).performClick();
        Intent course = shadowOf(timeline).getNextStartedActivity();
        assertEquals(CardRecordDetailActivity.class.getName(), course.getComponent().getClassName());
        // The STACK task opens the course detail with its id as the long "recordId" extra; 0 would
        // mean the extra is missing.
        assertEquals(STACK, course.getLongExtra("recordId", 0));

        // Only row 3, the user's own CRAWL record, is withdrawn. Its dialog text is read through
        // textOf, which gives null rather than throwing if notice_tv is absent.
        row(list, 3).findViewById(R.id.delete_tv).performClick();
        assertEquals("Delete this growth record?", textOf(ShadowDialog.getLatestDialog().findViewById(R.id.notice_tv)));
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_eva_tv).performClick();
        AppRunner.waitUntil("the withdrawn moment", () -> list.getAdapter().getItemCount() == 4, 5000);
        assertEquals(timeline.getString(R.string.common_str_delete_success), ShadowToast.getTextOfLatestToast());
        // After the withdrawal the server's baby-status list for page 1 of 20 holds the three
        // remaining items.
        assertEquals(3, NetworkUtils.create(ApiService.class).getBabyStatus(HttpConfig.getAccessTokenMap(), childId(), 1, 20)
                .execute().body().getResult().size());
    }

    // ---- helpers ----

    /** Activities of data.json the child (13 months old) can do, a critical period of that age. */
    private static final int CRAWL = 101, STACK = 102;
    /**
     * Held as a string because it is only sent as a request parameter, as relation_id and
     * critical_period_id.
     */
    private static final String WALKING = "201";

    /**
     * Read on each call from AppContext, so it always names the child of the latest signIn.
     */
    private static String childId() {
        return AppContext.getInstance().getCurrentChoosedChild().getClient_child_id();
    }

    /** The current child checks in the activity, answering its first question with its first option. */
    private static long checkIn(int curriculumId) throws IOException {
        // Posts the check-in the way the app does: fetches the course for the child and user,
        // marks its first question's first option with "1", and sends all items back as JSON.
        // observation_record_id "0" asks for a new check-in; the id the server assigns is returned
        // as a long for postNote or for detail screens.
        ApiService api = NetworkUtils.create(ApiService.class);
        RecordDetailBean course = api.getCourseByCategory(HttpConfig.getAccessTokenMap(), curriculumId, childId(),
                AppContext.getInstance().getUserInfo().getClient_user_id()).execute().body().getResult();
        course.getItems().get(0).getOptions().get(0).setSelected("1");
        Map<String, String> params = new HashMap<>();
        params.put("curriculum_id", String.valueOf(curriculumId));
        params.put("client_child_id", childId());
        params.put("answer", new Gson().toJson(course.getItems()));
        params.put("observation_record_id", "0");
        BaseBean<PunchCardResultBean> answer = api.updatePunchCard(HttpConfig.getAccessTokenMap(), params).execute().body();
        // Any code other than 200 fails the test with the server's ret_msg as the message.
        assertEquals(answer.getRet_msg(), 200, answer.getRet_code());
        return Long.parseLong(answer.getResult().getObservation_record_id());
    }

    /** A record of the current child (photo, if any, uploaded first) as GrowUpRecordActivity sends it. */
    private static int postNote(String content, int tagId, File photo, long checkIn) throws IOException {
        // With a photo, uploads it first as a multipart form to bucket "grow-record". The first
        // key under "image" becomes the record's images value; without a photo it stays "".
        ApiService api = NetworkUtils.create(ApiService.class);
        String images = "";
        if (photo != null) {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("bucket", "grow-record")
                    .addFormDataPart("image", photo.getName(), RequestBody.create(MediaType.parse("image/*"), photo)).build();
            // The upload sends the access token as an Authorization header on an empty token map
            // rather than through getAccessTokenMap(), and it goes through the same ApiService as
            // the app.
            Map<String, String> head = HttpConfig.getEmptyToken();
            head.put("Authorization", AppContext.getInstance().getAccessToken());
            images = api.uploadImages(head, body).execute().body().getResult().get("image").get(0).getKey();
        }
        Map<String, String> params = new HashMap<>();
        params.put("client_child_id", childId());
        params.put("client_user_id", AppContext.getInstance().getUserInfo().getClient_user_id());
        params.put("content", content);
        params.put("images", images);
        // tag_id is left out entirely for tagId 0, which the tests use for a record with no tag.
        if (tagId > 0) {
            params.put("tag_id", String.valueOf(tagId));
        }
        // A checkIn of 0 ties the record to no check-in; any other value links it to that
        // check-in, which marks it as recorded.
        params.put("observation_record_id", String.valueOf(checkIn));
        BaseBean<CreateRecordBean> answer = api.uploadRecord(HttpConfig.getAccessTokenMap(), params).execute().body();
        assertEquals(answer.getRet_msg(), 200, answer.getRet_code());
        return answer.getResult().getNote_id();
    }

    /** The current child's family takes on a task: type "1" a critical period, "2" an activity. */
    private static void addTask(String type, String relationId) throws IOException {
        // Type "1" with a period id such as WALKING, or "2" with an activity id such as STACK,
        // adds the task for the current child; a non-200 reply fails the test.
        Map<String, String> params = new HashMap<>();
        params.put("client_child_id", childId());
        params.put("type", type);
        params.put("relation_id", relationId);
        BaseBean<?> answer = NetworkUtils.create(ApiService.class).addTask(HttpConfig.getAccessTokenMap(), params).execute().body();
        assertEquals(answer.getRet_msg(), 200, answer.getRet_code());
    }

    /** The current child's evaluation of the critical period: the first option of each question. */
    private static void evaluate(String periodId) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("client_child_id", childId());
        params.put("critical_period_id", periodId);
        // The answer is a fixed JSON array of two evaluation items, each with selected 1. It fits
        // only the period these tests pass.
        params.put("answer", "[{\"evaluation_item_id\":\"20111\",\"selected\":1},{\"evaluation_item_id\":\"20121\",\"selected\":1}]");
        BaseBean<?> answer = NetworkUtils.create(ApiService.class).submitEvalutationData(HttpConfig.getAccessTokenMap(), params).execute().body();
        assertEquals(answer.getRet_msg(), 200, answer.getRet_code());
    }

    /** The list of the pager's page (a fragment holding a PullLoadMoreRecyclerView). */
    private static RecyclerView page(Activity activity, int index) {
        // Idles first so a tab click has moved the pager. The asserted index catches a click that
        // landed on the wrong tab.
        ViewPager pager = activity.findViewById(R.id.content_vp);
        AppRunner.idle(200);
        assertEquals(index, pager.getCurrentItem());
        // instantiateItem hands back the fragment the pager already holds for that index, so its
        // view is the list on screen. Each page's list is the PullLoadMoreRecyclerView
        // content_srl.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return ((PullLoadMoreRecyclerView) fragment.getView().findViewById(R.id.content_srl)).getRecyclerView();
    }

    /** The row of the list at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Rows off screen have no view holder, so the list scrolls and idles for layout first. A
        // null holder fails with the row's position.
        list.scrollToPosition(position);
        AppRunner.idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String textOf(View view) {
        // Returns null for a missing view so callers can compare inside polling conditions without
        // throwing.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** A camera app the camera intent resolves to, with the permissions the user grants. */
    private static void installCamera() {
        // Grants the camera and storage permissions and declares a camera feature. It also
        // registers a resolver entry so ACTION_IMAGE_CAPTURE resolves to an activity; without that
        // entry Robolectric's package manager resolves the intent to nothing.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The camera app takes the photo into the place CameraActivity gave it and returns. */
    private static void answerCamera(Activity camera, File photo) throws IOException {
        // Takes the capture intent the camera screen started for a result and reads the output Uri
        // it asked the camera to write.
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        // Any later open of that Uri returns the photo's bytes, read once into memory so each open
        // gets a fresh stream. The result then carries an empty intent, so the photo is found only
        // at the output Uri.
        shadowOf(camera.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(bytes));
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        AppRunner.idle(100);
    }

    /** A small real JPEG of one colour in the app's files. */
    private static File jpeg(String name, int color) throws IOException {
        // A 64 by 48 ARGB bitmap filled with one colour and compressed at quality 90. It is small
        // enough to upload quickly and real enough for BitmapFactory to decode.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Picks the tag in SelectBigThingActivity, opened from the record's tag row, and returns with it. */
    private static void chooseTag(Activity record, String name) {
        // Opens the tag screen from the record's tag row and waits for more than one item, so at
        // least one tag has loaded.
        record.findViewById(R.id.thing_tv).performClick();
        ShadowActivity.IntentForResult request = shadowOf(record).getNextStartedActivityForResult();
        Activity tags = AppRunner.start(request.intent);
        RecyclerView list = ((PullLoadMoreRecyclerView) tags.findViewById(R.id.content_rv)).getRecyclerView();
        AppRunner.waitUntil("the tag list", () -> list.getAdapter().getItemCount() > 1, 5000);
        AppRunner.idle(100);
        // rowWithText searches only attached children, so the tag must be among the rows laid out
        // on screen.
        rowWithText(list, name).performClick();
        ShadowActivity shadowTags = shadowOf(tags);
        // Sends the tag screen's result code and intent back to the record by hand, as in the tag
        // test.
        shadowOf(record).receiveResult(request.intent, shadowTags.getResultCode(), shadowTags.getResultIntent());
    }

    /** One page of the current child's timeline of the given type, as the server lists it. */
    private static BabyStatusBean2 timeline(int type) throws IOException {
        // Reads page 1, up to 20 items. Type 1 is used for all records and type 2 for check-in
        // records.
        return NetworkUtils.create(ApiService.class).getBabyStatusList(HttpConfig.getAccessTokenMap(),
                AppContext.getInstance().getCurrentChoosedChild().getClient_child_id(), type, 1, 20).execute().body().getResult();
    }

    /** GrowUpRecordActivity as the app opens it (its own open helper) with the photos just taken. */
    private static Activity openRecord(ImageBean photos) {
        // A plain host activity starts the record screen through its own open helper. A null
        // ImageBean opens a record with no photos, leaving only the add tile.
        Activity host = Robolectric.setupActivity(Activity.class);
        GrowUpRecordActivity.openActivity(host, photos);
        return AppRunner.follow(host);
    }

    /** The device's gallery: MediaStore's images are these files, newest first. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so a test can set the files before Robolectric creates the provider; its order is
         * the order of rows and tiles.
         */
        static List<File> photos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Builds one row per file over the requested projection, so a projection must be
            // given. Row i gets _ID i + 1 and DATE_TAKEN now minus i, so index 0 is the newest.
            // Any other column gets "Camera", giving every photo the same bucket.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < photos.size(); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case MediaStore.Images.Media._ID: row[c] = i + 1; break;
                        case MediaStore.Images.Media.DATA: row[c] = photos.get(i).getAbsolutePath(); break;
                        case MediaStore.Images.Media.MIME_TYPE: row[c] = "image/jpeg"; break;
                        case MediaStore.Images.Media.DATE_TAKEN: row[c] = System.currentTimeMillis() - i; break;
                        default: row[c] = "Camera";
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as JPEG, since only images are served.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery is read-only: inserts return null, and deletes and updates change
            // nothing and report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The names of the current child's tags as the server lists them. */
    private static List<String> tagNames() throws Exception {
        // Reads up to 50 tags on page 1, enough for the seeded five plus any added in a test.
        BaseBean<BigThingListBean> answer = NetworkUtils.create(ApiService.class).getBigThingTag(HttpConfig.getAccessTokenMap(),
                AppContext.getInstance().getCurrentChoosedChild().getClient_child_id(), 1, 50).execute().body();
        List<String> names = new ArrayList<>();
        for (BigThingBean tag : answer.getResult().getData()) {
            names.add(tag.getTag_name());
        }
        return names;
    }

    /** The row of the list that shows the text. */
    private static View rowWithText(RecyclerView list, String text) {
        // Returns the first attached row holding a view whose text equals the given string; with
        // no such row the test fails naming the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first search in child order for a TextView with exactly this text; the root itself
     * counts. It returns the first match or null, so a repeated label yields the earliest one.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first view that is an instance of the type, subclasses included;
     * the root is checked first. It returns null when none is found.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
