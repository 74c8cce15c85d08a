package com.jalmeza.android.parent2c;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource IDs as public static final int fields. Because each field is a
 * compile-time constant, it can appear where Java demands a constant, such as an annotation
 * argument or a switch case label. The cost is that javac copies the value into every class that
 * reads it. A changed value here only reaches classes that are recompiled against this file.
 */
public final class R2 {

    /**
     * Every value in this class starts with 0x7f08, and only the low 16 bits differ between
     * entries. For example, abc_action_bar_item_background_material is 0x7f080007 and
     * course_top_text_area_bg is 0x7f08010f. Each value must equal the ID the app's resource table
     * holds for that drawable name. Otherwise a lookup loads a different drawable or throws
     * Resources.NotFoundException at run time.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f080007;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f080008;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f080009;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f08000c;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f08000e;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f080013;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f080014;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f080016;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f080017;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f080018;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f080019;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f08001b;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f08001d;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f080020;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f080024;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f080025;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f080026;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f080027;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f080028;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f080029;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f08002b;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f08002c;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f08002d;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f08002f;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f080030;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f080031;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f080032;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f080037;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f080038;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f08003b;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f08003c;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f08003d;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f080043;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f080044;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f080045;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f080047;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f080048;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f08004a;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f08004c;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f080057;
        @DrawableRes
        public static final int abc_vector_test = 0x7f080058;
        /**
         * Entries run in plain string order of their names, with the ID rising by one per entry.
         * "abc_vector_test" sorts before "ability_selected_bg" because 'c' comes before 'i', so
         * they hold 0x7f080058 and 0x7f080059. Inserting a drawable name anywhere shifts the ID of
         * every later entry by one.
         */
        @DrawableRes
        public static final int ability_selected_bg = 0x7f080059;
        @DrawableRes
        public static final int ability_unselected_bg = 0x7f08005a;
        @DrawableRes
        public static final int about_us_round_ic_launcher = 0x7f08005b;
        @DrawableRes
        public static final int appintro_slide_bg_1 = 0x7f08005c;
        @DrawableRes
        public static final int appintro_slide_bg_2 = 0x7f08005d;
        @DrawableRes
        public static final int appintro_slide_bg_3 = 0x7f08005e;
        @DrawableRes
        public static final int appintro_slide_enter_btn_norm = 0x7f08005f;
        @DrawableRes
        public static final int appintro_slide_enter_btn_press = 0x7f080060;
        @DrawableRes
        public static final int arrow_left = 0x7f080061;
        @DrawableRes
        public static final int arrow_right = 0x7f080062;
        @DrawableRes
        public static final int arrow_round_bg = 0x7f080063;
        @DrawableRes
        public static final int avd_hide_password = 0x7f080064;
        @DrawableRes
        public static final int avd_show_password = 0x7f080065;
        @DrawableRes
        public static final int aviary_delete_knob = 0x7f080066;
        @DrawableRes
        public static final int aviary_resize_knob = 0x7f080067;
        @DrawableRes
        public static final int baby_status_look_report = 0x7f080068;
        @DrawableRes
        public static final int baby_status_round_rectangle_f8f8 = 0x7f080069;
        @DrawableRes
        public static final int balance_lack_close_icon = 0x7f08006a;
        @DrawableRes
        public static final int ball_bg1 = 0x7f08006b;
        @DrawableRes
        public static final int ball_bg2 = 0x7f08006c;
        @DrawableRes
        public static final int ball_bg3 = 0x7f08006d;
        @DrawableRes
        public static final int bg_circle_dark_blue = 0x7f08006e;
        @DrawableRes
        public static final int bg_circle_light_blue = 0x7f08006f;
        @DrawableRes
        public static final int bg_tab = 0x7f080070;
        /**
         * The twelve bga_refresh_loading frames happen to hold consecutive IDs, 0x7f080071 through
         * 0x7f08007c, with loading01 lowest. Nothing in this class guarantees that spacing. A new
         * name sorting between them would break any code that reaches a frame by adding an offset
         * to loading01, so refer to each frame by its own field.
         */
        @DrawableRes
        public static final int bga_refresh_loading01 = 0x7f080071;
        @DrawableRes
        public static final int bga_refresh_loading02 = 0x7f080072;
        @DrawableRes
        public static final int bga_refresh_loading03 = 0x7f080073;
        @DrawableRes
        public static final int bga_refresh_loading04 = 0x7f080074;
        @DrawableRes
        public static final int bga_refresh_loading05 = 0x7f080075;
        @DrawableRes
        public static final int bga_refresh_loading06 = 0x7f080076;
        @DrawableRes
        public static final int bga_refresh_loading07 = 0x7f080077;
        @DrawableRes
        public static final int bga_refresh_loading08 = 0x7f080078;
        @DrawableRes
        public static final int bga_refresh_loading09 = 0x7f080079;
        @DrawableRes
        public static final int bga_refresh_loading10 = 0x7f08007a;
        @DrawableRes
        public static final int bga_refresh_loading11 = 0x7f08007b;
        @DrawableRes
        public static final int bga_refresh_loading12 = 0x7f08007c;
        /**
         * "bga_refresh_loding" sorts after "bga_refresh_loading12" because 'o' comes after 'a',
         * which is why it follows the numbered frames at 0x7f08007d.
         */
        @DrawableRes
        public static final int bga_refresh_loding = 0x7f08007d;
        @DrawableRes
        public static final int bgxxhdpi = 0x7f08007e;
        @DrawableRes
        public static final int big_thing_add_tag_gray_rectangle_bg = 0x7f08007f;
        @DrawableRes
        public static final int big_thing_rectangle_round_bg = 0x7f080080;
        @DrawableRes
        public static final int black_rectangle_round_bg = 0x7f080081;
        @DrawableRes
        public static final int bomb_blue_circle_bg = 0x7f080082;
        @DrawableRes
        public static final int bottomsheet_camera = 0x7f080083;
        @DrawableRes
        public static final int bottomsheet_collections = 0x7f080084;
        @DrawableRes
        public static final int boy_selector = 0x7f080085;
        @DrawableRes
        public static final int btg_bg_dialog = 0x7f080086;
        @DrawableRes
        public static final int btg_bg_guide = 0x7f080087;
        @DrawableRes
        public static final int btg_bg_tag_left = 0x7f080088;
        @DrawableRes
        public static final int btg_bg_tag_right = 0x7f080089;
        @DrawableRes
        public static final int btg_btn_arrow_down = 0x7f08008a;
        @DrawableRes
        public static final int btg_btn_blue_rect = 0x7f08008b;
        @DrawableRes
        public static final int btg_btn_blue_rect_normal = 0x7f08008c;
        @DrawableRes
        public static final int btg_btn_blue_rect_pressed = 0x7f08008d;
        @DrawableRes
        public static final int btg_btn_cross = 0x7f08008e;
        @DrawableRes
        public static final int btg_btn_exchange = 0x7f08008f;
        @DrawableRes
        public static final int btg_btn_fab = 0x7f080090;
        @DrawableRes
        public static final int btg_btn_left = 0x7f080091;
        /**
         * The digit in btg_btn_priority_0 through btg_btn_priority_3 is part of the name only. The
         * IDs rise from 0x7f080092 to 0x7f080095 because of string order, not because the digit is
         * stored in the value.
         */
        @DrawableRes
        public static final int btg_btn_priority_0 = 0x7f080092;
        @DrawableRes
        public static final int btg_btn_priority_1 = 0x7f080093;
        @DrawableRes
        public static final int btg_btn_priority_2 = 0x7f080094;
        @DrawableRes
        public static final int btg_btn_priority_3 = 0x7f080095;
        @DrawableRes
        public static final int btg_btn_publish = 0x7f080096;
        @DrawableRes
        public static final int btg_btn_quick_signin = 0x7f080097;
        @DrawableRes
        public static final int btg_btn_report = 0x7f080098;
        @DrawableRes
        public static final int btg_btn_right = 0x7f080099;
        @DrawableRes
        public static final int btg_btn_tick = 0x7f08009a;
        @DrawableRes
        public static final int btg_btn_user = 0x7f08009b;
        @DrawableRes
        public static final int btg_btn_white_rect = 0x7f08009c;
        @DrawableRes
        public static final int btg_btn_white_rect_normal = 0x7f08009d;
        @DrawableRes
        public static final int btg_btn_white_rect_pressed = 0x7f08009e;
        @DrawableRes
        public static final int btg_icon_account = 0x7f08009f;
        @DrawableRes
        public static final int btg_icon_arrow_down_normal = 0x7f0800a0;
        @DrawableRes
        public static final int btg_icon_arrow_down_selected = 0x7f0800a1;
        @DrawableRes
        public static final int btg_icon_arrow_left_normal = 0x7f0800a2;
        @DrawableRes
        public static final int btg_icon_arrow_left_selected = 0x7f0800a3;
        @DrawableRes
        public static final int btg_icon_arrow_right_normal = 0x7f0800a4;
        @DrawableRes
        public static final int btg_icon_arrow_right_selected = 0x7f0800a5;
        @DrawableRes
        public static final int btg_icon_assistivebutton_submit = 0x7f0800a6;
        @DrawableRes
        public static final int btg_icon_assistivebutton_submit_pressed = 0x7f0800a7;
        @DrawableRes
        public static final int btg_icon_captcha = 0x7f0800a8;
        @DrawableRes
        public static final int btg_icon_checkmark = 0x7f0800a9;
        @DrawableRes
        public static final int btg_icon_cross_normal = 0x7f0800aa;
        @DrawableRes
        public static final int btg_icon_cross_pressed = 0x7f0800ab;
        @DrawableRes
        public static final int btg_icon_exchange_normal = 0x7f0800ac;
        @DrawableRes
        public static final int btg_icon_exchange_pressed = 0x7f0800ad;
        @DrawableRes
        public static final int btg_icon_invoker_normal = 0x7f0800ae;
        @DrawableRes
        public static final int btg_icon_invoker_pressed = 0x7f0800af;
        @DrawableRes
        public static final int btg_icon_issue_type_bug = 0x7f0800b0;
        @DrawableRes
        public static final int btg_icon_issue_type_improve = 0x7f0800b1;
        @DrawableRes
        public static final int btg_icon_password = 0x7f0800b2;
        /**
         * For each priority level, the _full, _normal and _selected variants sit next to each
         * other only because they share a prefix. The group for level 0 spans 0x7f0800b3 to
         * 0x7f0800b5, and level 1 starts again at 0x7f0800b6.
         */
        @DrawableRes
        public static final int btg_icon_priority_0_full = 0x7f0800b3;
        @DrawableRes
        public static final int btg_icon_priority_0_normal = 0x7f0800b4;
        @DrawableRes
        public static final int btg_icon_priority_0_selected = 0x7f0800b5;
        @DrawableRes
        public static final int btg_icon_priority_1_full = 0x7f0800b6;
        @DrawableRes
        public static final int btg_icon_priority_1_normal = 0x7f0800b7;
        @DrawableRes
        public static final int btg_icon_priority_1_selected = 0x7f0800b8;
        @DrawableRes
        public static final int btg_icon_priority_2_full = 0x7f0800b9;
        @DrawableRes
        public static final int btg_icon_priority_2_normal = 0x7f0800ba;
        @DrawableRes
        public static final int btg_icon_priority_2_selected = 0x7f0800bb;
        @DrawableRes
        public static final int btg_icon_priority_3_full = 0x7f0800bc;
        @DrawableRes
        public static final int btg_icon_priority_3_normal = 0x7f0800bd;
        @DrawableRes
        public static final int btg_icon_priority_3_selected = 0x7f0800be;
        @DrawableRes
        public static final int btg_icon_quick_signin_normal = 0x7f0800bf;
        @DrawableRes
        public static final int btg_icon_quick_signin_selected = 0x7f0800c0;
        @DrawableRes
        public static final int btg_icon_report_normal = 0x7f0800c1;
        @DrawableRes
        public static final int btg_icon_report_pressed = 0x7f0800c2;
        @DrawableRes
        public static final int btg_icon_tag_pin = 0x7f0800c3;
        @DrawableRes
        public static final int btg_icon_tag_priority = 0x7f0800c4;
        @DrawableRes
        public static final int btg_icon_tick_normal = 0x7f0800c5;
        @DrawableRes
        public static final int btg_icon_tick_pressed = 0x7f0800c6;
        @DrawableRes
        public static final int btg_icon_tips_tag_1 = 0x7f0800c7;
        @DrawableRes
        public static final int btg_icon_tips_tag_2 = 0x7f0800c8;
        @DrawableRes
        public static final int btg_icon_tips_tag_3 = 0x7f0800c9;
        @DrawableRes
        public static final int btg_icon_user_normal = 0x7f0800ca;
        @DrawableRes
        public static final int btg_icon_user_pressed = 0x7f0800cb;
        @DrawableRes
        public static final int btg_line_horizontal = 0x7f0800cc;
        @DrawableRes
        public static final int btg_line_vertical = 0x7f0800cd;
        @DrawableRes
        public static final int btg_logo = 0x7f0800ce;
        @DrawableRes
        public static final int btg_text_black = 0x7f0800cf;
        @DrawableRes
        public static final int btg_text_white = 0x7f0800d0;
        @DrawableRes
        public static final int btn_calendar_close = 0x7f0800d1;
        @DrawableRes
        public static final int btn_camera_beauty = 0x7f0800d2;
        @DrawableRes
        public static final int btn_camera_filter = 0x7f0800d3;
        @DrawableRes
        public static final int btn_camera_shutter = 0x7f0800d4;
        @DrawableRes
        public static final int button_take_pic_normal = 0x7f0800d5;
        @DrawableRes
        public static final int button_take_pic_pressed = 0x7f0800d6;
        @DrawableRes
        public static final int cam_focus = 0x7f0800d7;
        @DrawableRes
        public static final int camear_shutter_bg = 0x7f0800d8;
        @DrawableRes
        public static final int camear_shutter_src = 0x7f0800d9;
        @DrawableRes
        public static final int camera_beauty_selected_bg = 0x7f0800da;
        @DrawableRes
        public static final int camera_beauty_unselected_bg = 0x7f0800db;
        @DrawableRes
        public static final int camera_filter_bottom_bg = 0x7f0800dc;
        @DrawableRes
        public static final int camera_gallery_checkbox_selector = 0x7f0800dd;
        @DrawableRes
        public static final int camera_gallery_choosed_bg = 0x7f0800de;
        @DrawableRes
        public static final int camera_gallery_rect_bg = 0x7f0800df;
        @DrawableRes
        public static final int camera_gallery_unchoosed_bg = 0x7f0800e0;
        @DrawableRes
        public static final int card_record_detail_danmu_bg = 0x7f0800e1;
        @DrawableRes
        public static final int child_center_linear_gradiant = 0x7f0800e2;
        @DrawableRes
        public static final int child_center_rectangle_white_4dp_bg = 0x7f0800e3;
        @DrawableRes
        public static final int child_circle_gray = 0x7f0800e4;
        @DrawableRes
        public static final int child_health_data_edit = 0x7f0800e5;
        @DrawableRes
        public static final int child_health_round_rectangle_65 = 0x7f0800e6;
        @DrawableRes
        public static final int child_health_top_bg = 0x7f0800e7;
        @DrawableRes
        public static final int circle_light_blue_point = 0x7f0800e8;
        @DrawableRes
        public static final int circle_light_green_point = 0x7f0800e9;
        @DrawableRes
        public static final int circle_light_orange_point = 0x7f0800ea;
        @DrawableRes
        public static final int circle_light_violet_point = 0x7f0800eb;
        @DrawableRes
        public static final int circle_red_point = 0x7f0800ec;
        @DrawableRes
        public static final int click_preivew_add_round_bg = 0x7f0800ed;
        @DrawableRes
        public static final int click_preivew_layer_round_bg = 0x7f0800ee;
        @DrawableRes
        public static final int close_black_seq = 0x7f0800ef;
        @DrawableRes
        public static final int close_blue_round = 0x7f0800f0;
        @DrawableRes
        public static final int common_6d_5dp_rounded_corner_rect = 0x7f0800f1;
        @DrawableRes
        public static final int common_eva_details_checkbox_selector = 0x7f0800f2;
        @DrawableRes
        public static final int common_game_banner = 0x7f0800f3;
        @DrawableRes
        public static final int common_green_20dp_rounded_corner = 0x7f0800f4;
        @DrawableRes
        public static final int common_green_25dp_rounded_corner = 0x7f0800f5;
        @DrawableRes
        public static final int common_loading_empty = 0x7f0800f6;
        @DrawableRes
        public static final int common_loading_error = 0x7f0800f7;
        @DrawableRes
        public static final int common_pick_photo_checkbtn_selector = 0x7f0800f8;
        @DrawableRes
        public static final int common_scrollview_scrollbar = 0x7f0800f9;
        @DrawableRes
        public static final int common_scrollview_scrollbar_bg = 0x7f0800fa;
        @DrawableRes
        public static final int common_shader_6dp_bg = 0x7f0800fb;
        @DrawableRes
        public static final int common_shader_6dp_bg2 = 0x7f0800fc;
        @DrawableRes
        public static final int common_shader_6dp_bg3 = 0x7f0800fd;
        @DrawableRes
        public static final int common_share_result_qrcode = 0x7f0800fe;
        @DrawableRes
        public static final int common_uploading_icon_dialog = 0x7f0800ff;
        @DrawableRes
        public static final int common_white_3dp_rounded_corner = 0x7f080100;
        @DrawableRes
        public static final int common_white_8dp_rounded_corner_bg = 0x7f080101;
        @DrawableRes
        public static final int contact_node_check_btn_selector = 0x7f080102;
        @DrawableRes
        public static final int corners_yuanjiao_dialog = 0x7f080103;
        @DrawableRes
        public static final int course_deatil_right_img_bg = 0x7f080104;
        @DrawableRes
        public static final int course_deatil_vp_img_indicator_bg = 0x7f080105;
        @DrawableRes
        public static final int course_detail_btn_bg = 0x7f080106;
        @DrawableRes
        public static final int course_detail_red_frame_bg = 0x7f080107;
        @DrawableRes
        public static final int course_detail_test_gray_bg = 0x7f080108;
        @DrawableRes
        public static final int course_detail_test_green_bg = 0x7f080109;
        @DrawableRes
        public static final int course_detail_text_bg = 0x7f08010a;
        @DrawableRes
        public static final int course_details_head_retangle_tag_bg = 0x7f08010b;
        @DrawableRes
        public static final int course_list_item_retangle_bg = 0x7f08010c;
        @DrawableRes
        public static final int course_pack_addtask_round_btn = 0x7f08010d;
        @DrawableRes
        public static final int course_record_tag_bg = 0x7f08010e;
        @DrawableRes
        public static final int course_top_text_area_bg = 0x7f08010f;
    }

}
