package com.jalmeza.android.parent2c;

import android.support.annotation.DrawableRes;

/**
 * Holds resource IDs as plain int constants, one field per drawable name. Each value must equal
 * the ID the app's resource table gives that same name. If they differ, a lookup either loads a
 * different drawable or throws Resources.NotFoundException at runtime, and nothing at compile time
 * catches it.
 */
public final class R2 {

	/**
	 * Every field here is a static final int set from a literal, so Java treats it as a constant
	 * expression. That lets it appear in annotation arguments and switch case labels. The number
	 * is also copied into each class that reads it when that class is compiled, so changing a
	 * value here has no effect on callers until they are recompiled too.
	 */
	public static final class drawable {
		@DrawableRes
		public static final int critical_important_ability_bg = 0x7f080110;
		@DrawableRes
		public static final int critical_period_activity_add_task_bg = 0x7f080111;
		@DrawableRes
		public static final int critical_period_activity_add_task_normal = 0x7f080112;
		@DrawableRes
		public static final int critical_period_activity_add_task_pressed = 0x7f080113;
		@DrawableRes
		public static final int critical_period_activity_gray_round_bg = 0x7f080114;
		@DrawableRes
		public static final int critical_period_popup_bg = 0x7f080115;
		@DrawableRes
		public static final int critical_period_reset_evaluation_bg = 0x7f080116;
		@DrawableRes
		public static final int critical_period_reset_evaluation_normal = 0x7f080117;
		@DrawableRes
		public static final int critical_period_reset_evaluation_pressed = 0x7f080118;
		@DrawableRes
		public static final int crop__divider = 0x7f080119;
		@DrawableRes
		public static final int crop__ic_cancel = 0x7f08011a;
		@DrawableRes
		public static final int crop__ic_done = 0x7f08011b;
		@DrawableRes
		public static final int crop__selectable_background = 0x7f08011c;
		@DrawableRes
		public static final int crop__texture = 0x7f08011d;
		@DrawableRes
		public static final int crop__tile = 0x7f08011e;
		@DrawableRes
		public static final int dad_selector = 0x7f08011f;
		@DrawableRes
		public static final int design_bottom_navigation_item_background = 0x7f080120;
		@DrawableRes
		public static final int design_fab_background = 0x7f080121;
		@DrawableRes
		public static final int design_ic_visibility = 0x7f080122;
		@DrawableRes
		public static final int design_ic_visibility_off = 0x7f080123;
		@DrawableRes
		public static final int design_password_eye = 0x7f080124;
		@DrawableRes
		public static final int design_snackbar_background = 0x7f080125;
		@DrawableRes
		public static final int dialog_notify_user_bg = 0x7f080126;
		@DrawableRes
		public static final int dialog_notify_user_give_up_bg = 0x7f080127;
		@DrawableRes
		public static final int dialog_notify_user_go_on_bg = 0x7f080128;
		@DrawableRes
		public static final int edit_baby_nickname_course_bg = 0x7f080129;
		@DrawableRes
		public static final int edit_bg_adjust_contrast = 0x7f08012a;
		@DrawableRes
		public static final int edit_bg_adjust_contrast_press = 0x7f08012b;
		@DrawableRes
		public static final int edit_bg_adjust_exposure = 0x7f08012c;
		@DrawableRes
		public static final int edit_bg_adjust_exposure_press = 0x7f08012d;
		@DrawableRes
		public static final int edit_bg_adjust_hdr = 0x7f08012e;
		@DrawableRes
		public static final int edit_bg_adjust_hdr_press = 0x7f08012f;
		@DrawableRes
		public static final int edit_bg_adjust_saturation = 0x7f080130;
		@DrawableRes
		public static final int edit_bg_adjust_saturation_press = 0x7f080131;
		@DrawableRes
		public static final int edit_bg_adjust_sharpness = 0x7f080132;
		@DrawableRes
		public static final int edit_bg_adjust_sharpness_press = 0x7f080133;
		@DrawableRes
		public static final int edit_bg_adjust_vibrance = 0x7f080134;
		@DrawableRes
		public static final int edit_bg_adjust_vibrance_press = 0x7f080135;
		@DrawableRes
		public static final int edit_bg_done = 0x7f080136;
		@DrawableRes
		public static final int edit_bg_done_disenable = 0x7f080137;
		@DrawableRes
		public static final int edit_bg_done_press = 0x7f080138;
		@DrawableRes
		public static final int edit_color_hue = 0x7f080139;
		@DrawableRes
		public static final int edit_color_hue_press = 0x7f08013a;
		@DrawableRes
		public static final int empty_white_25 = 0x7f08013b;
		@DrawableRes
		public static final int enter_avatar_yellow_bg = 0x7f08013c;
		@DrawableRes
		public static final int enter_avatar_yellow_bg2 = 0x7f08013d;
		@DrawableRes
		public static final int enter_avatar_yellow_black_bg = 0x7f08013e;
		@DrawableRes
		public static final int enter_next_bg = 0x7f08013f;
		@DrawableRes
		public static final int enter_radio_button_bg = 0x7f080140;
		@DrawableRes
		public static final int eva_opt_left_right_slide = 0x7f080141;
		@DrawableRes
		public static final int evadetails_bottom_wave_bg = 0x7f080142;
		@DrawableRes
		public static final int evadetails_btn_retangle_1_previous_bg = 0x7f080143;
		@DrawableRes
		public static final int evadetails_btn_retangle_23_bg = 0x7f080144;
		@DrawableRes
		public static final int evadetails_btn_retangle_5_bg = 0x7f080145;
		@DrawableRes
		public static final int evadetails_exit_btn_retangle_23_bg = 0x7f080146;
		@DrawableRes
		public static final int evadetails_fff_retangle_10_bg = 0x7f080147;
		@DrawableRes
		public static final int evaluation_filter_clear_bg = 0x7f080148;
		@DrawableRes
		public static final int evaluation_filter_confirm_bg = 0x7f080149;
		@DrawableRes
		public static final int evaluation_filter_gray_bg = 0x7f08014a;
		@DrawableRes
		public static final int evaluation_filter_light_yellow_bg = 0x7f08014b;
		@DrawableRes
		public static final int evaluation_round_gray_bg = 0x7f08014c;
		@DrawableRes
		public static final int evalutation_green_circle_gray = 0x7f08014d;
		@DrawableRes
		public static final int evalutation_item_qst_multichoose = 0x7f08014e;
		@DrawableRes
		public static final int evalutation_item_qst_single = 0x7f08014f;
		@DrawableRes
		public static final int evalutation_opt_indicator_bg = 0x7f080150;
		@DrawableRes
		public static final int family_contribution_current_bg = 0x7f080151;
		@DrawableRes
		public static final int family_contribution_previous_bg = 0x7f080152;
		/**
		 * The entry numbers rise by exactly one from field to field, in ASCII order of the names.
		 * The digits in filter_thumb_1977 are part of the identifier, and '1' (0x31) sorts before
		 * every lowercase letter. That is why this field comes first among the filter_thumb_
		 * entries, at 0x7f080153.
		 */
		@DrawableRes
		public static final int filter_thumb_1977 = 0x7f080153;
		@DrawableRes
		public static final int filter_thumb_amoro = 0x7f080154;
		@DrawableRes
		public static final int filter_thumb_antique = 0x7f080155;
		@DrawableRes
		public static final int filter_thumb_beauty = 0x7f080156;
		@DrawableRes
		public static final int filter_thumb_blackcat = 0x7f080157;
		@DrawableRes
		public static final int filter_thumb_brannan = 0x7f080158;
		@DrawableRes
		public static final int filter_thumb_brooklyn = 0x7f080159;
		@DrawableRes
		public static final int filter_thumb_calm = 0x7f08015a;
		@DrawableRes
		public static final int filter_thumb_cool = 0x7f08015b;
		@DrawableRes
		public static final int filter_thumb_crayon = 0x7f08015c;
		@DrawableRes
		public static final int filter_thumb_earlybird = 0x7f08015d;
		@DrawableRes
		public static final int filter_thumb_emerald = 0x7f08015e;
		@DrawableRes
		public static final int filter_thumb_evergreen = 0x7f08015f;
		@DrawableRes
		public static final int filter_thumb_fairytale = 0x7f080160;
		@DrawableRes
		public static final int filter_thumb_freud = 0x7f080161;
		@DrawableRes
		public static final int filter_thumb_healthy = 0x7f080162;
		@DrawableRes
		public static final int filter_thumb_hefe = 0x7f080163;
		@DrawableRes
		public static final int filter_thumb_hudson = 0x7f080164;
		@DrawableRes
		public static final int filter_thumb_inkwell = 0x7f080165;
		@DrawableRes
		public static final int filter_thumb_kevin = 0x7f080166;
		@DrawableRes
		public static final int filter_thumb_latte = 0x7f080167;
		@DrawableRes
		public static final int filter_thumb_lomo = 0x7f080168;
		@DrawableRes
		public static final int filter_thumb_nashville = 0x7f080169;
		@DrawableRes
		public static final int filter_thumb_nostalgia = 0x7f08016a;
		@DrawableRes
		public static final int filter_thumb_original = 0x7f08016b;
		@DrawableRes
		public static final int filter_thumb_piaxr = 0x7f08016c;
		@DrawableRes
		public static final int filter_thumb_rise = 0x7f08016d;
		@DrawableRes
		public static final int filter_thumb_romance = 0x7f08016e;
		@DrawableRes
		public static final int filter_thumb_sakura = 0x7f08016f;
		@DrawableRes
		public static final int filter_thumb_sierra = 0x7f080170;
		@DrawableRes
		public static final int filter_thumb_sketch = 0x7f080171;
		@DrawableRes
		public static final int filter_thumb_sunrise = 0x7f080172;
		@DrawableRes
		public static final int filter_thumb_sunset = 0x7f080173;
		@DrawableRes
		public static final int filter_thumb_sutro = 0x7f080174;
		@DrawableRes
		public static final int filter_thumb_sweets = 0x7f080175;
		@DrawableRes
		public static final int filter_thumb_tender = 0x7f080176;
		@DrawableRes
		public static final int filter_thumb_toastero = 0x7f080177;
		@DrawableRes
		public static final int filter_thumb_valencia = 0x7f080178;
		@DrawableRes
		public static final int filter_thumb_walden = 0x7f080179;
		@DrawableRes
		public static final int filter_thumb_warm = 0x7f08017a;
		@DrawableRes
		public static final int filter_thumb_whitecat = 0x7f08017b;
		@DrawableRes
		public static final int filter_thumb_xpro = 0x7f08017c;
		@DrawableRes
		public static final int focus_circle = 0x7f08017d;
		@DrawableRes
		public static final int focus_circle_gradiant = 0x7f08017e;
		@DrawableRes
		public static final int focus_circle_gray = 0x7f08017f;
		@DrawableRes
		public static final int focus_dot_line = 0x7f080180;
		@DrawableRes
		public static final int fragment_main_home_bg_layer = 0x7f080181;
		@DrawableRes
		public static final int gallery_black_back = 0x7f080182;
		@DrawableRes
		public static final int gc_refresh_falling_change_to_release_refresh = 0x7f080183;
		@DrawableRes
		public static final int gc_refresh_refreshing = 0x7f080184;
		@DrawableRes
		public static final int girl_selector = 0x7f080185;
		@DrawableRes
		public static final int gray_circle_bg = 0x7f080186;
		@DrawableRes
		public static final int gray_rectangle_round_bg = 0x7f080187;
		@DrawableRes
		public static final int grow_record_tag_bg = 0x7f080188;
		@DrawableRes
		public static final int hero_record_circle_bg = 0x7f080189;
		@DrawableRes
		public static final int history_rating_bar_bg = 0x7f08018a;
		@DrawableRes
		public static final int home_bottom_bar_circle_bg = 0x7f08018b;
		@DrawableRes
		public static final int home_bottom_bar_pop_plus = 0x7f08018c;
		@DrawableRes
		public static final int home_critical_ability_tag_bg = 0x7f08018d;
		@DrawableRes
		public static final int home_developer_bg = 0x7f08018e;
		@DrawableRes
		public static final int home_developer_normal_bg = 0x7f08018f;
		@DrawableRes
		public static final int home_top_record_bg = 0x7f080190;
		@DrawableRes
		public static final int home_viewpager_item = 0x7f080191;
		@DrawableRes
		public static final int home_viewpanger_item_normal = 0x7f080192;
		@DrawableRes
		public static final int home_viewpanger_item_press = 0x7f080193;
		/**
		 * i_adds sits ahead of every ic_ name because '_' (0x5F) sorts before 'c' (0x63). The i_
		 * block therefore takes 0x7f080194 through 0x7f0801a1, and ic_camera_beauty follows at
		 * 0x7f0801a2.
		 */
		@DrawableRes
		public static final int i_adds = 0x7f080194;
		@DrawableRes
		public static final int i_adds_blue = 0x7f080195;
		@DrawableRes
		public static final int i_auto_beauty = 0x7f080196;
		@DrawableRes
		public static final int i_auto_beauty_pressed = 0x7f080197;
		@DrawableRes
		public static final int i_cosmesis = 0x7f080198;
		@DrawableRes
		public static final int i_cosmesis_blue = 0x7f080199;
		@DrawableRes
		public static final int i_edit = 0x7f08019a;
		@DrawableRes
		public static final int i_edit_blue = 0x7f08019b;
		@DrawableRes
		public static final int i_effect = 0x7f08019c;
		@DrawableRes
		public static final int i_effect_blue = 0x7f08019d;
		@DrawableRes
		public static final int i_frame = 0x7f08019e;
		@DrawableRes
		public static final int i_frame_blue = 0x7f08019f;
		@DrawableRes
		public static final int i_skinprocess = 0x7f0801a0;
		@DrawableRes
		public static final int i_skinprocess_pressed = 0x7f0801a1;
		@DrawableRes
		public static final int ic_camera_beauty = 0x7f0801a2;
		@DrawableRes
		public static final int ic_camera_beauty_pressed = 0x7f0801a3;
		@DrawableRes
		public static final int ic_camera_filter = 0x7f0801a4;
		@DrawableRes
		public static final int ic_launcher = 0x7f0801a5;
		@DrawableRes
		public static final int ic_seekbar_smallsize_thumb_light_normal = 0x7f0801a6;
		@DrawableRes
		public static final int ic_seekbar_smallsize_thumb_light_pressed = 0x7f0801a7;
		@DrawableRes
		public static final int ic_seekbar_thumb_light_normal = 0x7f0801a8;
		@DrawableRes
		public static final int ic_seekbar_thumb_light_pressed = 0x7f0801a9;
		@DrawableRes
		public static final int ic_seekbar_thumb_normal = 0x7f0801aa;
		@DrawableRes
		public static final int ic_seekbar_thumb_pressed = 0x7f0801ab;
		@DrawableRes
		public static final int icon_ability_art = 0x7f0801ac;
		@DrawableRes
		public static final int icon_ability_chinese = 0x7f0801ad;
		@DrawableRes
		public static final int icon_ability_cognition = 0x7f0801ae;
		@DrawableRes
		public static final int icon_ability_create = 0x7f0801af;
		@DrawableRes
		public static final int icon_ability_create2 = 0x7f0801b0;
		@DrawableRes
		public static final int icon_ability_daily_life = 0x7f0801b1;
		@DrawableRes
		public static final int icon_ability_english = 0x7f0801b2;
		@DrawableRes
		public static final int icon_ability_feel = 0x7f0801b3;
		@DrawableRes
		public static final int icon_ability_feel2 = 0x7f0801b4;
		/**
		 * icon_ability_feel2 comes before icon_ability_feeling because '2' (0x32) sorts before 'i'
		 * (0x69). A value that breaks this one-step, name-ordered pattern points to an entry that
		 * no longer lines up with its neighbours.
		 */
		@DrawableRes
		public static final int icon_ability_feeling = 0x7f0801b5;
		@DrawableRes
		public static final int icon_ability_item_to_top = 0x7f0801b6;
		@DrawableRes
		public static final int icon_ability_langue = 0x7f0801b7;
		@DrawableRes
		public static final int icon_ability_life = 0x7f0801b8;
		@DrawableRes
		public static final int icon_ability_math = 0x7f0801b9;
		@DrawableRes
		public static final int icon_ability_mood = 0x7f0801ba;
		@DrawableRes
		public static final int icon_ability_science = 0x7f0801bb;
		@DrawableRes
		public static final int icon_ability_sport = 0x7f0801bc;
		@DrawableRes
		public static final int icon_ability_sport2 = 0x7f0801bd;
		@DrawableRes
		public static final int icon_activity_top_bg = 0x7f0801be;
		@DrawableRes
		public static final int icon_arrow_no_click = 0x7f0801bf;
		@DrawableRes
		public static final int icon_arrow_white = 0x7f0801c0;
		@DrawableRes
		public static final int icon_avatar_boy = 0x7f0801c1;
		@DrawableRes
		public static final int icon_avatar_boy_selector = 0x7f0801c2;
		@DrawableRes
		public static final int icon_avatar_dad = 0x7f0801c3;
		@DrawableRes
		public static final int icon_avatar_father_selector = 0x7f0801c4;
		@DrawableRes
		public static final int icon_avatar_girl = 0x7f0801c5;
		@DrawableRes
		public static final int icon_avatar_girl_selector = 0x7f0801c6;
		@DrawableRes
		public static final int icon_avatar_mather = 0x7f0801c7;
		@DrawableRes
		public static final int icon_avatar_mather_selector = 0x7f0801c8;
		@DrawableRes
		public static final int icon_baby_height = 0x7f0801c9;
		@DrawableRes
		public static final int icon_baby_know_arrow = 0x7f0801ca;
		@DrawableRes
		public static final int icon_baby_status_activity = 0x7f0801cb;
		@DrawableRes
		public static final int icon_baby_status_camera = 0x7f0801cc;
		@DrawableRes
		public static final int icon_baby_status_date = 0x7f0801cd;
		@DrawableRes
		public static final int icon_baby_status_dynamic = 0x7f0801ce;
		@DrawableRes
		public static final int icon_baby_status_normal = 0x7f0801cf;
		@DrawableRes
		public static final int icon_baby_status_top_bg = 0x7f0801d0;
		@DrawableRes
		public static final int icon_baby_weight = 0x7f0801d1;
		@DrawableRes
		public static final int icon_back_course = 0x7f0801d2;
		@DrawableRes
		public static final int icon_back_gray = 0x7f0801d3;
		@DrawableRes
		public static final int icon_big_thing_add = 0x7f0801d4;
		@DrawableRes
		public static final int icon_big_thing_delete = 0x7f0801d5;
		@DrawableRes
		public static final int icon_black_star = 0x7f0801d6;
		@DrawableRes
		public static final int icon_book_no_read = 0x7f0801d7;
		@DrawableRes
		public static final int icon_book_read = 0x7f0801d8;
		@DrawableRes
		public static final int icon_bottom_pop_baby_health = 0x7f0801d9;
		@DrawableRes
		public static final int icon_bottom_pop_baby_record = 0x7f0801da;
		@DrawableRes
		public static final int icon_bottom_pop_close = 0x7f0801db;
		@DrawableRes
		public static final int icon_bubble_arrow_down = 0x7f0801dc;
		@DrawableRes
		public static final int icon_bubble_arrow_up = 0x7f0801dd;
		@DrawableRes
		public static final int icon_camera = 0x7f0801de;
		@DrawableRes
		public static final int icon_camera_back = 0x7f0801df;
		@DrawableRes
		public static final int icon_camera_beauty = 0x7f0801e0;
		@DrawableRes
		public static final int icon_camera_filter = 0x7f0801e1;
		@DrawableRes
		public static final int icon_camera_filter_change = 0x7f0801e2;
		@DrawableRes
		public static final int icon_camera_flash_off = 0x7f0801e3;
		@DrawableRes
		public static final int icon_camera_flash_on = 0x7f0801e4;
		@DrawableRes
		public static final int icon_camera_gallery = 0x7f0801e5;
		@DrawableRes
		public static final int icon_camera_record_detail = 0x7f0801e6;
		@DrawableRes
		public static final int icon_child_center_birth = 0x7f0801e7;
		@DrawableRes
		public static final int icon_child_center_birth_left_drawable = 0x7f0801e8;
		@DrawableRes
		public static final int icon_child_center_default_200 = 0x7f0801e9;
		@DrawableRes
		public static final int icon_child_center_download_btn_right = 0x7f0801ea;
		@DrawableRes
		public static final int icon_child_center_edit_info = 0x7f0801eb;
		@DrawableRes
		public static final int icon_child_center_edit_photo = 0x7f0801ec;
		@DrawableRes
		public static final int icon_child_center_gender = 0x7f0801ed;
		@DrawableRes
		public static final int icon_child_center_more_info = 0x7f0801ee;
		@DrawableRes
		public static final int icon_child_center_nickname = 0x7f0801ef;
		@DrawableRes
		public static final int icon_child_def_female_big = 0x7f0801f0;
		@DrawableRes
		public static final int icon_child_def_female_small = 0x7f0801f1;
		@DrawableRes
		public static final int icon_child_def_male_big = 0x7f0801f2;
		@DrawableRes
		public static final int icon_child_def_male_small = 0x7f0801f3;
		@DrawableRes
		public static final int icon_child_gender_female = 0x7f0801f4;
		@DrawableRes
		public static final int icon_child_gender_male = 0x7f0801f5;
		@DrawableRes
		public static final int icon_child_health_chart_pop_bg = 0x7f0801f6;
		@DrawableRes
		public static final int icon_child_health_tab_chart_choosed = 0x7f0801f7;
		@DrawableRes
		public static final int icon_child_health_tab_history_choosed = 0x7f0801f8;
		@DrawableRes
		public static final int icon_collapse_text = 0x7f0801f9;
		@DrawableRes
		public static final int icon_common_choosed = 0x7f0801fa;
		@DrawableRes
		public static final int icon_common_course_pack_placeholder = 0x7f0801fb;
		@DrawableRes
		public static final int icon_common_course_recommand_complete = 0x7f0801fc;
		@DrawableRes
		public static final int icon_common_gallery_choiced = 0x7f0801fd;
		@DrawableRes
		public static final int icon_common_gallery_unchoiced = 0x7f0801fe;
		@DrawableRes
		public static final int icon_common_gallery_uploading_complete = 0x7f0801ff;
		@DrawableRes
		public static final int icon_common_invite_family_plus = 0x7f080200;
		@DrawableRes
		public static final int icon_common_loading_result_focus = 0x7f080201;
		@DrawableRes
		public static final int icon_common_recommand_doing = 0x7f080202;
		@DrawableRes
		public static final int icon_common_right_arrow = 0x7f080203;
		@DrawableRes
		public static final int icon_common_right_top_share = 0x7f080204;
		@DrawableRes
		public static final int icon_common_share = 0x7f080205;
		@DrawableRes
		public static final int icon_common_share_black = 0x7f080206;
		@DrawableRes
		public static final int icon_common_share_white = 0x7f080207;
		@DrawableRes
		public static final int icon_common_share_wx_chat = 0x7f080208;
		@DrawableRes
		public static final int icon_common_share_wx_chat_invite = 0x7f080209;
		@DrawableRes
		public static final int icon_common_share_wx_lifecircle = 0x7f08020a;
		@DrawableRes
		public static final int icon_common_sms = 0x7f08020b;
		@DrawableRes
		public static final int icon_common_tag_bg_blue = 0x7f08020c;
		@DrawableRes
		public static final int icon_common_tag_bg_red = 0x7f08020d;
		@DrawableRes
		public static final int icon_common_tag_bg_yellow = 0x7f08020e;
		@DrawableRes
		public static final int icon_common_title_back_black = 0x7f08020f;
		@DrawableRes
		public static final int icon_common_top_left_black_back = 0x7f080210;
		@DrawableRes
		public static final int icon_course_default_img = 0x7f080211;
		@DrawableRes
		public static final int icon_course_default_img_small = 0x7f080212;
		@DrawableRes
		public static final int icon_course_detail_advise_edu = 0x7f080213;
		@DrawableRes
		public static final int icon_course_detail_fast_test = 0x7f080214;
		@DrawableRes
		public static final int icon_course_detail_objective = 0x7f080215;
		@DrawableRes
		public static final int icon_course_detail_step = 0x7f080216;
		@DrawableRes
		public static final int icon_course_detail_test_analyze = 0x7f080217;
		@DrawableRes
		public static final int icon_course_details_black_back_arrow = 0x7f080218;
		@DrawableRes
		public static final int icon_course_favorite_normal = 0x7f080219;
		@DrawableRes
		public static final int icon_course_favorite_normal2 = 0x7f08021a;
		@DrawableRes
		public static final int icon_course_favorite_select = 0x7f08021b;
		@DrawableRes
		public static final int icon_course_look = 0x7f08021c;
		@DrawableRes
		public static final int icon_course_pack_img_bg = 0x7f08021d;
		@DrawableRes
		public static final int icon_course_pack_item_status_tag_complete = 0x7f08021e;
		@DrawableRes
		public static final int icon_course_pack_item_status_tag_doing = 0x7f08021f;
		@DrawableRes
		public static final int icon_course_pack_lang_shadow_bg = 0x7f080220;
		@DrawableRes
		public static final int icon_course_pack_lang_shadow_old_bg = 0x7f080221;
		@DrawableRes
		public static final int icon_critical_period_locked = 0x7f080222;
		@DrawableRes
		public static final int icon_default_big_head = 0x7f080223;
		@DrawableRes
		public static final int icon_default_pick = 0x7f080224;
		/**
		 * This is the last field, so the class spans entries 0x0110 to 0x0225. That is 0x225 −
		 * 0x110 + 1 = 278 constants, with no gaps and no repeated values. A lookup by any of these
		 * names resolves to one entry only.
		 */
		@DrawableRes
		public static final int icon_desc_red = 0x7f080225;
	}
}
