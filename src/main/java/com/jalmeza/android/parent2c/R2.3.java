package com.jalmeza.android.parent2c;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Each nested class holds int constants for one resource type, named after the resource. At
 * runtime a resource is found by the number alone, so the name exists only in source. Every field
 * is static final with a literal initializer, which makes it a compile-time constant. It can
 * appear in annotation arguments and switch case labels, and its value is copied into every class
 * that reads it. Changing a number here therefore has no effect on already-compiled callers until
 * they are rebuilt.
 */
public final class R2 {
    /**
     * Every value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. For 0x7f090396 that is package 0x7f, type 0x09 and entry 0x0396
     * (918). Every constant in this class shares package 0x7f and type 0x09, so only the entry
     * part tells them apart.
     */
    public static final class id {
        @IdRes public static final int question_lv = 0x7f090396;
        @IdRes public static final int question_name_tv = 0x7f090397;
        @IdRes public static final int question_tv = 0x7f090398;
        @IdRes public static final int quickSignIn = 0x7f090399;
        @IdRes public static final int radar_dv = 0x7f09039a;
        @IdRes public static final int radio = 0x7f09039b;
        @IdRes public static final int radioitem_rbtn = 0x7f09039c;
        @IdRes public static final int receiver_tv = 0x7f09039d;
        @IdRes public static final int recommend_iv = 0x7f09039e;
        @IdRes public static final int recommend_ll = 0x7f09039f;
        @IdRes public static final int record_content_tv = 0x7f0903a0;
        @IdRes public static final int record_num_tv = 0x7f0903a1;
        @IdRes public static final int record_parent = 0x7f0903a2;
        @IdRes public static final int record_tv = 0x7f0903a3;
        @IdRes public static final int recording_number_tv = 0x7f0903a4;
        @IdRes public static final int rect_iv = 0x7f0903a5;
        @IdRes public static final int rectangle2_iv = 0x7f0903a6;
        @IdRes public static final int rectangle_iv = 0x7f0903a7;
        @IdRes public static final int recycler_view = 0x7f0903a8;
        @IdRes public static final int red_point = 0x7f0903a9;
        @IdRes public static final int refresh_iv = 0x7f0903aa;
        @IdRes public static final int refresh_srp = 0x7f0903ab;
        @IdRes public static final int remark_tv = 0x7f0903ac;
        @IdRes public static final int report_btn = 0x7f0903ad;
        @IdRes public static final int report_details_lv = 0x7f0903ae;
        @IdRes public static final int report_result_ll = 0x7f0903af;
        @IdRes public static final int report_rlay = 0x7f0903b0;
        @IdRes public static final int repwd_edt = 0x7f0903b1;
        @IdRes public static final int res_divider_v = 0x7f0903b2;
        @IdRes public static final int res_img_llay = 0x7f0903b3;
        @IdRes public static final int reset_evaluation_tv = 0x7f0903b4;
        @IdRes public static final int result_erv = 0x7f0903b5;
        @IdRes public static final int retest_btn = 0x7f0903b6;
        @IdRes public static final int retest_fl = 0x7f0903b7;
        @IdRes public static final int right = 0x7f0903b8;
        /**
         * Uppercase letters sort before the underscore, so rightImage (0x03b9) comes before
         * right_icon (0x03ba) and right_items_count_tv (0x03bb).
         */
        @IdRes public static final int rightImage = 0x7f0903b9;
        @IdRes public static final int right_icon = 0x7f0903ba;
        @IdRes public static final int right_items_count_tv = 0x7f0903bb;
        @IdRes public static final int right_items_num_tv = 0x7f0903bc;
        @IdRes public static final int right_line = 0x7f0903bd;
        @IdRes public static final int right_ll = 0x7f0903be;
        @IdRes public static final int right_rb = 0x7f0903bf;
        @IdRes public static final int right_side = 0x7f0903c0;
        @IdRes public static final int right_to_left = 0x7f0903c1;
        @IdRes public static final int right_top_iv = 0x7f0903c2;
        @IdRes public static final int right_tv = 0x7f0903c3;
        @IdRes public static final int right_view = 0x7f0903c4;
        @IdRes public static final int rl_calendar_time = 0x7f0903c5;
        @IdRes public static final int rl_head_right_r = 0x7f0903c6;
        @IdRes public static final int rl_head_right_sec = 0x7f0903c7;
        @IdRes public static final int rl_listview_refresh = 0x7f0903c8;
        @IdRes public static final int rl_main_mid = 0x7f0903c9;
        @IdRes public static final int role_item_llay = 0x7f0903ca;
        @IdRes public static final int role_name_tv = 0x7f0903cb;
        @IdRes public static final int roll_fl = 0x7f0903cc;
        @IdRes public static final int root_parent = 0x7f0903cd;
        @IdRes public static final int root_scrollview = 0x7f0903ce;
        @IdRes public static final int round_bg = 0x7f0903cf;
        @IdRes public static final int row_layout = 0x7f0903d0;
        @IdRes public static final int rv_family_role = 0x7f0903d1;
        @IdRes public static final int rv_observer_photo = 0x7f0903d2;
        @IdRes public static final int rv_observer_video = 0x7f0903d3;
        @IdRes public static final int rv_observer_voice_record = 0x7f0903d4;
        @IdRes public static final int save_image_matrix = 0x7f0903d5;
        @IdRes public static final int save_non_transition_alpha = 0x7f0903d6;
        @IdRes public static final int save_scale_type = 0x7f0903d7;
        @IdRes public static final int save_tv = 0x7f0903d8;
        @IdRes public static final int score = 0x7f0903d9;
        @IdRes public static final int screen = 0x7f0903da;
        @IdRes public static final int scroll = 0x7f0903db;
        /**
         * The same ordering puts scrollIndicatorDown (0x03dc) and scrollView (0x03de) before
         * scrollable (0x03df), because 'I' and 'V' sort before 'a'.
         */
        @IdRes public static final int scrollIndicatorDown = 0x7f0903dc;
        @IdRes public static final int scrollIndicatorUp = 0x7f0903dd;
        @IdRes public static final int scrollView = 0x7f0903de;
        @IdRes public static final int scrollable = 0x7f0903df;
        @IdRes public static final int scrollview_container = 0x7f0903e0;
        @IdRes public static final int scrop_data_tv = 0x7f0903e1;
        @IdRes public static final int search_badge = 0x7f0903e2;
        @IdRes public static final int search_bar = 0x7f0903e3;
        @IdRes public static final int search_button = 0x7f0903e4;
        @IdRes public static final int search_close_btn = 0x7f0903e5;
        @IdRes public static final int search_edit_frame = 0x7f0903e6;
        @IdRes public static final int search_go_btn = 0x7f0903e7;
        @IdRes public static final int search_mag_icon = 0x7f0903e8;
        @IdRes public static final int search_plate = 0x7f0903e9;
        @IdRes public static final int search_src_text = 0x7f0903ea;
        @IdRes public static final int search_voice_btn = 0x7f0903eb;
        @IdRes public static final int see_more_tv = 0x7f0903ec;
        @IdRes public static final int see_more_tv2 = 0x7f0903ed;
        @IdRes public static final int seek_bar_item_menu = 0x7f0903ee;
        @IdRes public static final int select_dialog_listview = 0x7f0903ef;
        @IdRes public static final int select_gender_title_tv = 0x7f0903f0;
        @IdRes public static final int select_identity_title_tv = 0x7f0903f1;
        @IdRes public static final int select_parent = 0x7f0903f2;
        @IdRes public static final int select_tv = 0x7f0903f3;
        @IdRes public static final int select_tv_parent = 0x7f0903f4;
        @IdRes public static final int selected_v = 0x7f0903f5;
        @IdRes public static final int set_pwd_tv = 0x7f0903f6;
        @IdRes public static final int share_content_tv = 0x7f0903f7;
        @IdRes public static final int share_firend_ll = 0x7f0903f8;
        @IdRes public static final int share_iv = 0x7f0903f9;
        @IdRes public static final int share_parent = 0x7f0903fa;
        @IdRes public static final int share_result_llay = 0x7f0903fb;
        @IdRes public static final int share_reuslt_close_iv = 0x7f0903fc;
        @IdRes public static final int share_tv = 0x7f0903fd;
        /**
         * Short names such as shortcut, showHome, snap, spread and start are plain id entries like
         * the rest. They take their place in the same sorted sequence and get the next free index.
         */
        @IdRes public static final int shortcut = 0x7f0903fe;
        @IdRes public static final int showCustom = 0x7f0903ff;
        @IdRes public static final int showHome = 0x7f090400;
        @IdRes public static final int showTitle = 0x7f090401;
        @IdRes public static final int show_title_iv = 0x7f090402;
        @IdRes public static final int skip_step_tv = 0x7f090403;
        @IdRes public static final int slide_container_sllay = 0x7f090404;
        @IdRes public static final int smallLabel = 0x7f090405;
        @IdRes public static final int snackbar_action = 0x7f090406;
        @IdRes public static final int snackbar_text = 0x7f090407;
        @IdRes public static final int snap = 0x7f090408;
        @IdRes public static final int sort_lv = 0x7f090409;
        @IdRes public static final int space = 0x7f09040a;
        @IdRes public static final int space_top = 0x7f09040b;
        @IdRes public static final int space_v = 0x7f09040c;
        @IdRes public static final int spacer = 0x7f09040d;
        @IdRes public static final int specialdetails_lv = 0x7f09040e;
        @IdRes public static final int specialtopic_lv = 0x7f09040f;
        @IdRes public static final int split_action_bar = 0x7f090410;
        @IdRes public static final int spread = 0x7f090411;
        @IdRes public static final int spread_inside = 0x7f090412;
        @IdRes public static final int sptopic_item_age_scrop_tv = 0x7f090413;
        @IdRes public static final int sptopic_item_bg_flay = 0x7f090414;
        @IdRes public static final int sptopic_item_bg_iv = 0x7f090415;
        @IdRes public static final int sptopic_item_bg_mask_iv = 0x7f090416;
        @IdRes public static final int sptopic_item_desc_tv = 0x7f090417;
        @IdRes public static final int sptopic_item_go_test_btn = 0x7f090418;
        @IdRes public static final int sptopic_item_go_test_iv = 0x7f090419;
        @IdRes public static final int sptopic_item_title_tv = 0x7f09041a;
        @IdRes public static final int src_atop = 0x7f09041b;
        @IdRes public static final int src_in = 0x7f09041c;
        @IdRes public static final int src_over = 0x7f09041d;
        @IdRes public static final int standard = 0x7f09041e;
        @IdRes public static final int standard_asv = 0x7f09041f;
        @IdRes public static final int stander_test_rv = 0x7f090420;
        @IdRes public static final int star_iv = 0x7f090421;
        @IdRes public static final int star_tv = 0x7f090422;
        @IdRes public static final int start = 0x7f090423;
        @IdRes public static final int start_btn = 0x7f090424;
        @IdRes public static final int start_test_tv = 0x7f090425;
        @IdRes public static final int state_iv = 0x7f090426;
        @IdRes public static final int state_parent = 0x7f090427;
        @IdRes public static final int state_tv = 0x7f090428;
        @IdRes public static final int status_bar_latest_event_content = 0x7f090429;
        @IdRes public static final int status_rg = 0x7f09042a;
        @IdRes public static final int statusbarutil_fake_status_bar_view = 0x7f09042b;
        @IdRes public static final int statusbarutil_translucent_view = 0x7f09042c;
        @IdRes public static final int step_iv = 0x7f09042d;
        @IdRes public static final int step_tv = 0x7f09042e;
        @IdRes public static final int sticker_tv = 0x7f09042f;
        @IdRes public static final int sticky_header_llay = 0x7f090430;
        @IdRes public static final int stop_btn = 0x7f090431;
        @IdRes public static final int submenuarrow = 0x7f090432;
        @IdRes public static final int submit_area = 0x7f090433;
        @IdRes public static final int submit_error_tv = 0x7f090434;
        @IdRes public static final int submit_parent = 0x7f090435;
        @IdRes public static final int submit_tv = 0x7f090436;
        @IdRes public static final int suite_child_age_llay = 0x7f090437;
        @IdRes public static final int suite_child_age_title_tv = 0x7f090438;
        @IdRes public static final int summary_bbg_v = 0x7f090439;
        @IdRes public static final int summary_bllay = 0x7f09043a;
        @IdRes public static final int summary_btv = 0x7f09043b;
        @IdRes public static final int swipeRefreshLayout = 0x7f09043c;
        @IdRes public static final int swipe_menulay = 0x7f09043d;
        @IdRes public static final int tabMode = 0x7f09043e;
        @IdRes public static final int tab_llay = 0x7f09043f;
        @IdRes public static final int tab_title = 0x7f090440;
        @IdRes public static final int tagCloudView = 0x7f090441;
        @IdRes public static final int tag_ffl = 0x7f090442;
        @IdRes public static final int tag_parent = 0x7f090443;
        @IdRes public static final int tag_tv = 0x7f090444;
        @IdRes public static final int target_iv = 0x7f090445;
        @IdRes public static final int target_tv = 0x7f090446;
        @IdRes public static final int task_iv = 0x7f090447;
        @IdRes public static final int task_rv = 0x7f090448;
        @IdRes public static final int task_srl = 0x7f090449;
        @IdRes public static final int task_status_noimg_rlay = 0x7f09044a;
        @IdRes public static final int task_status_noimg_tv = 0x7f09044b;
        @IdRes public static final int task_status_rlay = 0x7f09044c;
        @IdRes public static final int task_status_tv = 0x7f09044d;
        @IdRes public static final int teach_task_container_lv = 0x7f09044e;
        @IdRes public static final int teach_task_llay = 0x7f09044f;
        @IdRes public static final int teach_task_rlay = 0x7f090450;
        @IdRes public static final int teach_task_status_tv = 0x7f090451;
        @IdRes public static final int teach_task_tv = 0x7f090452;
        @IdRes public static final int temp_title_rlay = 0x7f090453;
        @IdRes public static final int test_btn = 0x7f090454;
        @IdRes public static final int test_iv = 0x7f090455;
        @IdRes public static final int test_name_tv = 0x7f090456;
        @IdRes public static final int test_parent = 0x7f090457;
        @IdRes public static final int test_tv = 0x7f090458;
        @IdRes public static final int text = 0x7f090459;
        @IdRes public static final int text1_tv = 0x7f09045a;
        @IdRes public static final int text2 = 0x7f09045b;
        @IdRes public static final int textSpacerNoButtons = 0x7f09045c;
        @IdRes public static final int textSpacerNoTitle = 0x7f09045d;
        @IdRes public static final int text_input_password_toggle = 0x7f09045e;
        @IdRes public static final int text_parent = 0x7f09045f;
        @IdRes public static final int text_view_album_name = 0x7f090460;
        @IdRes public static final int text_view_error = 0x7f090461;
        @IdRes public static final int text_view_request_permission = 0x7f090462;
        @IdRes public static final int textinput_counter = 0x7f090463;
        @IdRes public static final int textinput_error = 0x7f090464;
        @IdRes public static final int thing_tv = 0x7f090465;
        @IdRes public static final int thumb = 0x7f090466;
        @IdRes public static final int thumb_checkbox = 0x7f090467;
        @IdRes public static final int time = 0x7f090468;
        @IdRes public static final int time1 = 0x7f090469;
        @IdRes public static final int time2 = 0x7f09046a;
        @IdRes public static final int time3 = 0x7f09046b;
        @IdRes public static final int time4 = 0x7f09046c;
        @IdRes public static final int time_llay = 0x7f09046d;
        /**
         * time_picker_day (0x046e) and timepicker_day (0x0472) are separate ids with different
         * numbers. A lookup using one never matches a view carrying the other.
         */
        @IdRes public static final int time_picker_day = 0x7f09046e;
        @IdRes public static final int time_picker_month = 0x7f09046f;
        @IdRes public static final int time_picker_year = 0x7f090470;
        @IdRes public static final int time_tv = 0x7f090471;
        /**
         * These three mirror time_picker_day, time_picker_month and time_picker_year, but they
         * sort after time_tv because 'p' follows '_'. Their indices run 0x0472 to 0x0474.
         */
        @IdRes public static final int timepicker_day = 0x7f090472;
        @IdRes public static final int timepicker_month = 0x7f090473;
        @IdRes public static final int timepicker_year = 0x7f090474;
        @IdRes public static final int timerecord_timepicker_llay = 0x7f090475;
        @IdRes public static final int title = 0x7f090476;
        @IdRes public static final int title2_tv = 0x7f090477;
        @IdRes public static final int titleDividerNoCustom = 0x7f090478;
        @IdRes public static final int titleText = 0x7f090479;
        @IdRes public static final int title_abl = 0x7f09047a;
        @IdRes public static final int title_analyze_tv = 0x7f09047b;
        @IdRes public static final int title_course_switch_iv = 0x7f09047c;
        @IdRes public static final int title_divider_v = 0x7f09047d;
        @IdRes public static final int title_head_tv = 0x7f09047e;
        @IdRes public static final int title_indicator_tv = 0x7f09047f;
        @IdRes public static final int title_line_v = 0x7f090480;
        @IdRes public static final int title_lv = 0x7f090481;
        @IdRes public static final int title_parent = 0x7f090482;
        @IdRes public static final int title_parent_ctl = 0x7f090483;
        @IdRes public static final int title_parent_ll = 0x7f090484;
        @IdRes public static final int title_rlay = 0x7f090485;
        @IdRes public static final int title_template = 0x7f090486;
        @IdRes public static final int title_ts = 0x7f090487;
        @IdRes public static final int title_tv = 0x7f090488;
        @IdRes public static final int today_btn = 0x7f090489;
        @IdRes public static final int today_rlay = 0x7f09048a;
        @IdRes public static final int today_task_left_iv = 0x7f09048b;
        @IdRes public static final int today_task_time_tv = 0x7f09048c;
        @IdRes public static final int today_task_title_tv = 0x7f09048d;
        @IdRes public static final int toggle_desc_tv = 0x7f09048e;
        @IdRes public static final int toolbar = 0x7f09048f;
        @IdRes public static final int toolbar_bottom_iv = 0x7f090490;
        @IdRes public static final int toolbar_bottom_tv = 0x7f090491;
        @IdRes public static final int toolbar_cancel_tv = 0x7f090492;
        @IdRes public static final int toolbar_iv = 0x7f090493;
        @IdRes public static final int toolbar_more_publish_line_view = 0x7f090494;
        @IdRes public static final int toolbar_take_tv = 0x7f090495;
        @IdRes public static final int toolbar_top_iv = 0x7f090496;
        @IdRes public static final int toolbar_top_llay = 0x7f090497;
        @IdRes public static final int toolbar_top_rlay = 0x7f090498;
        @IdRes public static final int tools_content_tv = 0x7f090499;
        @IdRes public static final int tools_parent = 0x7f09049a;
        @IdRes public static final int tools_tv = 0x7f09049b;
        @IdRes public static final int top = 0x7f09049c;
        @IdRes public static final int topPanel = 0x7f09049d;
        @IdRes public static final int topView = 0x7f09049e;
        @IdRes public static final int top_bg_iv = 0x7f09049f;
        @IdRes public static final int top_fl = 0x7f0904a0;
        @IdRes public static final int top_head_name_rlay = 0x7f0904a1;
        @IdRes public static final int top_line = 0x7f0904a2;
        @IdRes public static final int top_llay = 0x7f0904a3;
        @IdRes public static final int top_parent = 0x7f0904a4;
        @IdRes public static final int top_rlay = 0x7f0904a5;
        @IdRes public static final int top_to_bottom = 0x7f0904a6;
        @IdRes public static final int top_tv = 0x7f0904a7;
        @IdRes public static final int topview = 0x7f0904a8;
        @IdRes public static final int touch_iv = 0x7f0904a9;
        @IdRes public static final int touch_outside = 0x7f0904aa;
        @IdRes public static final int train_tv = 0x7f0904ab;
        @IdRes public static final int transition_current_scene = 0x7f0904ac;
        @IdRes public static final int transition_layout_save = 0x7f0904ad;
        @IdRes public static final int transition_position = 0x7f0904ae;
        @IdRes public static final int transition_scene_layoutid_cache = 0x7f0904af;
        @IdRes public static final int transition_transform = 0x7f0904b0;
        @IdRes public static final int triangle = 0x7f0904b1;
        @IdRes public static final int tvContent = 0x7f0904b2;
        @IdRes public static final int tv_calendar_time = 0x7f0904b3;
        @IdRes public static final int tv_class_name = 0x7f0904b4;
        @IdRes public static final int tv_galler_middle = 0x7f0904b5;
        @IdRes public static final int tv_head_middle = 0x7f0904b6;
        @IdRes public static final int tv_head_right_one = 0x7f0904b7;
        @IdRes public static final int tv_normal_refresh_footer_status = 0x7f0904b8;
        @IdRes public static final int tv_plan_daynum = 0x7f0904b9;
        @IdRes public static final int tv_plan_moonday = 0x7f0904ba;
        @IdRes public static final int tv_plan_weekday = 0x7f0904bb;
        @IdRes public static final int tv_to_today = 0x7f0904bc;
        @IdRes public static final int typeView = 0x7f0904bd;
        @IdRes public static final int underline = 0x7f0904be;
        @IdRes public static final int unfinished_bllay = 0x7f0904bf;
        @IdRes public static final int uniform = 0x7f0904c0;
        @IdRes public static final int unit_tv = 0x7f0904c1;
        @IdRes public static final int unlock_6hour_svbtn = 0x7f0904c2;
        @IdRes public static final int unlock_game_time6hour_llay = 0x7f0904c3;
        @IdRes public static final int unlock_game_time_llay = 0x7f0904c4;
        @IdRes public static final int unlock_svbtn = 0x7f0904c5;
        @IdRes public static final int unselect_v = 0x7f0904c6;
        @IdRes public static final int unselected_v = 0x7f0904c7;
        @IdRes public static final int up = 0x7f0904c8;
        @IdRes public static final int useLogo = 0x7f0904c9;
        @IdRes public static final int user_agreement = 0x7f0904ca;
        @IdRes public static final int user_agreement_ll = 0x7f0904cb;
        @IdRes public static final int userinfo_name_et = 0x7f0904cc;
        @IdRes public static final int usernameText = 0x7f0904cd;
        @IdRes public static final int val_tv = 0x7f0904ce;
        @IdRes public static final int valpicker_fisrt = 0x7f0904cf;
        @IdRes public static final int valpicker_middle = 0x7f0904d0;
        @IdRes public static final int valpicker_sec = 0x7f0904d1;
        @IdRes public static final int version_tv = 0x7f0904d2;
        @IdRes public static final int vf_calendar_gv = 0x7f0904d3;
        @IdRes public static final int vg_content = 0x7f0904d4;
        @IdRes public static final int video_center_rlay = 0x7f0904d5;
        @IdRes public static final int video_preview_play_iv = 0x7f0904d6;
        @IdRes public static final int videopreview_iv = 0x7f0904d7;
        @IdRes public static final int view = 0x7f0904d8;
        @IdRes public static final int view1 = 0x7f0904d9;
        @IdRes public static final int view2 = 0x7f0904da;
        @IdRes public static final int view_alpha = 0x7f0904db;
        @IdRes public static final int view_offset_helper = 0x7f0904dc;
        @IdRes public static final int viewer = 0x7f0904dd;
        @IdRes public static final int visible = 0x7f0904de;
        @IdRes public static final int vp_index = 0x7f0904df;
        @IdRes public static final int vp_index_tv = 0x7f0904e0;
        @IdRes public static final int waring_iv = 0x7f0904e1;
        @IdRes public static final int webView = 0x7f0904e2;
        @IdRes public static final int week_tv = 0x7f0904e3;
        @IdRes public static final int weight_bllay = 0x7f0904e4;
        @IdRes public static final int weight_item = 0x7f0904e5;
        @IdRes public static final int well_erv = 0x7f0904e6;
        @IdRes public static final int well_tv = 0x7f0904e7;
        @IdRes public static final int withText = 0x7f0904e8;
        @IdRes public static final int wrap = 0x7f0904e9;
        @IdRes public static final int wrap_content = 0x7f0904ea;
        @IdRes public static final int wx_nikename_edt = 0x7f0904eb;
        @IdRes public static final int young_csv = 0x7f0904ec;
        @IdRes public static final int young_tv = 0x7f0904ed;
        @IdRes public static final int zan_iv = 0x7f0904ee;
        @IdRes public static final int zan_parent = 0x7f0904ef;
        /**
         * The last id is 0x04f0. Counting from 0x0396, that is 0x04f0 - 0x0396 + 1 = 347
         * consecutive entries, one per field, with no gaps or repeats. Two fields with the same
         * value would make a lookup for either return whichever view carries that number.
         */
        @IdRes public static final int zan_tv = 0x7f0904f0;
    }

    public static final class drawable {
        /**
         * 0x7f080006 splits into package 0x7f, type 0x08 and entry 6. Like the ids, this number
         * must stay equal to the one assigned to the resource of this name, or a lookup resolves
         * to a different drawable.
         */
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    }
}
