package com.jalmeza.android.parent2c;
import android.support.annotation.DimenRes;

/**
 * Holds resource ids as static final int literals, so each one is a compile-time constant that can
 * appear in annotation arguments and switch case labels. Every value here must equal the id the
 * build assigns to the same resource name; a hand-edited value still compiles but resolves to a
 * different resource, or to none, at run time.
 */
public final class R2 {
  /**
   * One constant per dimension resource, named after the resource. Each value in this class
   * appears exactly once, and together they fill an unbroken run of ids with no gaps or
   * duplicates. Any new constant must take an id nobody else holds.
   */
  public static final class dimen {
    @DimenRes
    public static final int abc_dropdownitem_text_padding_left = 0x7f070029;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002a;

    @DimenRes
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002b;

    @DimenRes
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002c;

    @DimenRes
    public static final int abc_edit_text_inset_top_material = 0x7f07002d;

    @DimenRes
    public static final int abc_floating_window_z = 0x7f07002e;

    @DimenRes
    public static final int abc_list_item_padding_horizontal_material = 0x7f07002f;

    @DimenRes
    public static final int abc_panel_menu_list_width = 0x7f070030;

    @DimenRes
    public static final int abc_progress_bar_height_material = 0x7f070031;

    @DimenRes
    public static final int abc_search_view_preferred_height = 0x7f070032;

    @DimenRes
    public static final int abc_search_view_preferred_width = 0x7f070033;

    @DimenRes
    public static final int abc_seekbar_track_background_height_material = 0x7f070034;

    @DimenRes
    public static final int abc_seekbar_track_progress_height_material = 0x7f070035;

    @DimenRes
    public static final int abc_select_dialog_padding_start_material = 0x7f070036;

    @DimenRes
    public static final int abc_switch_padding = 0x7f070037;

    @DimenRes
    public static final int abc_text_size_body_1_material = 0x7f070038;

    @DimenRes
    public static final int abc_text_size_body_2_material = 0x7f070039;

    @DimenRes
    public static final int abc_text_size_button_material = 0x7f07003a;

    @DimenRes
    public static final int abc_text_size_caption_material = 0x7f07003b;

    @DimenRes
    public static final int abc_text_size_display_1_material = 0x7f07003c;

    @DimenRes
    public static final int abc_text_size_display_2_material = 0x7f07003d;

    @DimenRes
    public static final int abc_text_size_display_3_material = 0x7f07003e;

    @DimenRes
    public static final int abc_text_size_display_4_material = 0x7f07003f;

    @DimenRes
    public static final int abc_text_size_headline_material = 0x7f070040;

    @DimenRes
    public static final int abc_text_size_large_material = 0x7f070041;

    @DimenRes
    public static final int abc_text_size_medium_material = 0x7f070042;

    @DimenRes
    public static final int abc_text_size_menu_header_material = 0x7f070043;

    @DimenRes
    public static final int abc_text_size_menu_material = 0x7f070044;

    @DimenRes
    public static final int abc_text_size_small_material = 0x7f070045;

    @DimenRes
    public static final int abc_text_size_subhead_material = 0x7f070046;

    @DimenRes
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070047;

    @DimenRes
    public static final int abc_text_size_title_material = 0x7f070048;

    @DimenRes
    public static final int abc_text_size_title_material_toolbar = 0x7f070049;

    /**
     * Shown in name order like the rest. The fields carry no per-field logic, so the order of
     * declarations has no effect on behaviour.
     */
    @DimenRes
    public static final int activity_horizontal_margin = 0x7f07004a;

    @DimenRes
    public static final int activity_vertical_margin = 0x7f07004b;

    @DimenRes
    public static final int bottomsheet_default_sheet_width = 0x7f07004c;

    @DimenRes
    public static final int bottomsheet_image_tile_spacing = 0x7f07004d;

    @DimenRes
    public static final int btg_fab_action_offset = 0x7f07004e;

    @DimenRes
    public static final int btg_fab_action_size = 0x7f07004f;

    @DimenRes
    public static final int btg_fab_menu_base_size = 0x7f070050;

    @DimenRes
    public static final int btg_fab_menu_item_overshoot = 0x7f070051;

    @DimenRes
    public static final int btg_fab_menu_item_size = 0x7f070052;

    @DimenRes
    public static final int btg_fab_menu_item_spacing = 0x7f070053;

    @DimenRes
    public static final int btg_global_font_big = 0x7f070054;

    @DimenRes
    public static final int btg_global_font_grand = 0x7f070055;

    @DimenRes
    public static final int btg_global_font_great = 0x7f070056;

    @DimenRes
    public static final int btg_global_font_large = 0x7f070057;

    @DimenRes
    public static final int btg_global_font_less_big = 0x7f070058;

    @DimenRes
    public static final int btg_global_font_standard = 0x7f070059;

    @DimenRes
    public static final int btg_global_margin_great = 0x7f07005a;

    @DimenRes
    public static final int btg_global_margin_large = 0x7f07005b;

    @DimenRes
    public static final int btg_global_margin_standard = 0x7f07005c;

    @DimenRes
    public static final int btg_global_margin_tiny = 0x7f07005d;

    @DimenRes
    public static final int btg_guide_button_height = 0x7f07005e;

    @DimenRes
    public static final int btg_guide_view_width = 0x7f07005f;

    @DimenRes
    public static final int btg_login_captcha_width = 0x7f070060;

    @DimenRes
    public static final int btg_login_dialog_width = 0x7f070061;

    @DimenRes
    public static final int btg_login_logo_height = 0x7f070062;

    @DimenRes
    public static final int btg_login_logo_width = 0x7f070063;

    @DimenRes
    public static final int btg_login_margin_top = 0x7f070064;

    @DimenRes
    public static final int btg_login_text_height = 0x7f070065;

    @DimenRes
    public static final int btg_quick_signin_height = 0x7f070066;

    @DimenRes
    public static final int btg_quick_signin_item_height = 0x7f070067;

    @DimenRes
    public static final int btg_report_dialog_btn_height = 0x7f070068;

    @DimenRes
    public static final int btg_report_dialog_btn_width = 0x7f070069;

    @DimenRes
    public static final int btg_report_dialog_height = 0x7f07006a;

    @DimenRes
    public static final int btg_report_dialog_margin_top = 0x7f07006b;

    @DimenRes
    public static final int btg_report_dialog_picker_height = 0x7f07006c;

    @DimenRes
    public static final int btg_report_dialog_width = 0x7f07006d;

    @DimenRes
    public static final int btg_report_member_icon_size = 0x7f07006e;

    @DimenRes
    public static final int btg_report_member_item_height = 0x7f07006f;

    @DimenRes
    public static final int btg_report_member_item_width = 0x7f070070;

    @DimenRes
    public static final int btg_report_tag_assignee_size = 0x7f070071;

    @DimenRes
    public static final int btg_report_tag_state_text_width = 0x7f070072;

    @DimenRes
    public static final int btg_report_top_height = 0x7f070073;

    @DimenRes
    public static final int btg_tag_height_max = 0x7f070074;

    @DimenRes
    public static final int btg_tag_ripple_foreground_size = 0x7f070075;

    @DimenRes
    public static final int btg_tag_ripple_size = 0x7f070076;

    @DimenRes
    public static final int compat_button_inset_horizontal_material = 0x7f070077;

    @DimenRes
    public static final int compat_button_inset_vertical_material = 0x7f070078;

    @DimenRes
    public static final int compat_button_padding_horizontal_material = 0x7f070079;

    @DimenRes
    public static final int compat_button_padding_vertical_material = 0x7f07007a;

    @DimenRes
    public static final int compat_control_corner_material = 0x7f07007b;

    @DimenRes
    public static final int crop__bar_height = 0x7f07007c;

    @DimenRes
    public static final int default_circle_indicator_radius = 0x7f07007d;

    @DimenRes
    public static final int default_circle_indicator_stroke_width = 0x7f07007e;

    @DimenRes
    public static final int default_line_indicator_gap_width = 0x7f07007f;

    @DimenRes
    public static final int default_line_indicator_line_width = 0x7f070080;

    @DimenRes
    public static final int default_line_indicator_stroke_width = 0x7f070081;

    @DimenRes
    public static final int default_title_indicator_clip_padding = 0x7f070082;

    @DimenRes
    public static final int default_title_indicator_footer_indicator_height = 0x7f070083;

    @DimenRes
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f070084;

    @DimenRes
    public static final int default_title_indicator_footer_line_height = 0x7f070085;

    @DimenRes
    public static final int default_title_indicator_footer_padding = 0x7f070086;

    @DimenRes
    public static final int default_title_indicator_text_size = 0x7f070087;

    @DimenRes
    public static final int default_title_indicator_title_padding = 0x7f070088;

    @DimenRes
    public static final int default_title_indicator_top_padding = 0x7f070089;

    @DimenRes
    public static final int design_appbar_elevation = 0x7f07008a;

    @DimenRes
    public static final int design_bottom_navigation_active_item_max_width = 0x7f07008b;

    @DimenRes
    public static final int design_bottom_navigation_active_text_size = 0x7f07008c;

    @DimenRes
    public static final int design_bottom_navigation_elevation = 0x7f07008d;

    @DimenRes
    public static final int design_bottom_navigation_height = 0x7f07008e;

    @DimenRes
    public static final int design_bottom_navigation_item_max_width = 0x7f07008f;

    @DimenRes
    public static final int design_bottom_navigation_item_min_width = 0x7f070090;

    @DimenRes
    public static final int design_bottom_navigation_margin = 0x7f070091;

    @DimenRes
    public static final int design_bottom_navigation_shadow_height = 0x7f070092;

    @DimenRes
    public static final int design_bottom_navigation_text_size = 0x7f070093;

    @DimenRes
    public static final int design_bottom_sheet_modal_elevation = 0x7f070094;

    @DimenRes
    public static final int design_bottom_sheet_peek_height_min = 0x7f070095;

    @DimenRes
    public static final int design_fab_border_width = 0x7f070096;

    @DimenRes
    public static final int design_fab_elevation = 0x7f070097;

    @DimenRes
    public static final int design_fab_image_size = 0x7f070098;

    @DimenRes
    public static final int design_fab_size_mini = 0x7f070099;

    @DimenRes
    public static final int design_fab_size_normal = 0x7f07009a;

    @DimenRes
    public static final int design_fab_translation_z_pressed = 0x7f07009b;

    @DimenRes
    public static final int design_navigation_elevation = 0x7f07009c;

    @DimenRes
    public static final int design_navigation_icon_padding = 0x7f07009d;

    @DimenRes
    public static final int design_navigation_icon_size = 0x7f07009e;

    @DimenRes
    public static final int design_navigation_max_width = 0x7f07009f;

    @DimenRes
    public static final int design_navigation_padding_bottom = 0x7f0700a0;

    @DimenRes
    public static final int design_navigation_separator_vertical_padding = 0x7f0700a1;

    @DimenRes
    public static final int design_snackbar_action_inline_max_width = 0x7f0700a2;

    @DimenRes
    public static final int design_snackbar_background_corner_radius = 0x7f0700a3;

    @DimenRes
    public static final int design_snackbar_elevation = 0x7f0700a4;

    @DimenRes
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700a5;

    @DimenRes
    public static final int design_snackbar_max_width = 0x7f0700a6;

    @DimenRes
    public static final int design_snackbar_min_width = 0x7f0700a7;

    @DimenRes
    public static final int design_snackbar_padding_horizontal = 0x7f0700a8;

    @DimenRes
    public static final int design_snackbar_padding_vertical = 0x7f0700a9;

    @DimenRes
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700aa;

    @DimenRes
    public static final int design_snackbar_text_size = 0x7f0700ab;

    @DimenRes
    public static final int design_tab_max_width = 0x7f0700ac;

    @DimenRes
    public static final int design_tab_scrollable_min_width = 0x7f0700ad;

    @DimenRes
    public static final int design_tab_text_size = 0x7f0700ae;

    @DimenRes
    public static final int design_tab_text_size_2line = 0x7f0700af;

    @DimenRes
    public static final int disabled_alpha_material_dark = 0x7f0700b0;

    @DimenRes
    public static final int disabled_alpha_material_light = 0x7f0700b1;

    @DimenRes
    public static final int fastscroll_default_thickness = 0x7f0700b2;

    @DimenRes
    public static final int fastscroll_margin = 0x7f0700b3;

    @DimenRes
    public static final int fastscroll_minimum_range = 0x7f0700b4;

    @DimenRes
    public static final int head_height_big = 0x7f0700b5;

    @DimenRes
    public static final int head_height_small = 0x7f0700b6;

    @DimenRes
    public static final int highlight_alpha_material_colored = 0x7f0700b7;

    @DimenRes
    public static final int highlight_alpha_material_dark = 0x7f0700b8;

    @DimenRes
    public static final int highlight_alpha_material_light = 0x7f0700b9;

    @DimenRes
    public static final int hint_alpha_material_dark = 0x7f0700ba;

    @DimenRes
    public static final int hint_alpha_material_light = 0x7f0700bb;

    @DimenRes
    public static final int hint_pressed_alpha_material_dark = 0x7f0700bc;

    @DimenRes
    public static final int hint_pressed_alpha_material_light = 0x7f0700bd;

    @DimenRes
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700be;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700bf;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700c0;

    @DimenRes
    public static final int notification_action_icon_size = 0x7f0700c1;

    @DimenRes
    public static final int notification_action_text_size = 0x7f0700c2;

    @DimenRes
    public static final int notification_big_circle_margin = 0x7f0700c3;

    @DimenRes
    public static final int notification_content_margin_start = 0x7f0700c4;

    @DimenRes
    public static final int notification_large_icon_height = 0x7f0700c5;

    @DimenRes
    public static final int notification_large_icon_width = 0x7f0700c6;

    @DimenRes
    public static final int notification_main_column_padding_top = 0x7f0700c7;

    @DimenRes
    public static final int notification_media_narrow_margin = 0x7f0700c8;

    @DimenRes
    public static final int notification_right_icon_size = 0x7f0700c9;

    @DimenRes
    public static final int notification_right_side_padding_top = 0x7f0700ca;

    @DimenRes
    public static final int notification_small_icon_background_padding = 0x7f0700cb;

    @DimenRes
    public static final int notification_small_icon_size_as_large = 0x7f0700cc;

    @DimenRes
    public static final int notification_subtext_size = 0x7f0700cd;

    @DimenRes
    public static final int notification_top_pad = 0x7f0700ce;

    @DimenRes
    public static final int notification_top_pad_large_text = 0x7f0700cf;

    @DimenRes
    public static final int seekbar_button_height = 0x7f0700d0;

    @DimenRes
    public static final int seekbar_gradient_seek_bar_line_width = 0x7f0700d1;

    @DimenRes
    public static final int seekbar_layout_height = 0x7f0700d2;

    @DimenRes
    public static final int seekbar_line_width = 0x7f0700d3;

    @DimenRes
    public static final int seekbar_margin_left = 0x7f0700d4;

    @DimenRes
    public static final int seekbar_margin_right = 0x7f0700d5;

    @DimenRes
    public static final int seekbar_nail_radius = 0x7f0700d6;

    @DimenRes
    public static final int seekbar_nail_stroke_width = 0x7f0700d7;

    @DimenRes
    public static final int seekbar_progress_height = 0x7f0700d8;

    @DimenRes
    public static final int seekbar_thumb_offset = 0x7f0700d9;

    @DimenRes
    public static final int seekbar_thumb_radius = 0x7f0700da;

    /**
     * From here on the names sort as text, not as numbers. For example, space_10 and space_100
     * come before space_11, and space_2 comes after space_190. The number in a name is part of the
     * name, not a size that code can rely on or compute from.
     */
    @DimenRes
    public static final int space_0 = 0x7f0700db;

    @DimenRes
    public static final int space_1 = 0x7f0700dc;

    @DimenRes
    public static final int space_10 = 0x7f0700dd;

    @DimenRes
    public static final int space_100 = 0x7f0700de;

    @DimenRes
    public static final int space_102 = 0x7f0700df;

    @DimenRes
    public static final int space_104 = 0x7f0700e0;

    @DimenRes
    public static final int space_105 = 0x7f0700e1;

    @DimenRes
    public static final int space_106 = 0x7f0700e2;

    @DimenRes
    public static final int space_11 = 0x7f0700e3;

    @DimenRes
    public static final int space_110 = 0x7f0700e4;

    @DimenRes
    public static final int space_112 = 0x7f0700e5;

    @DimenRes
    public static final int space_113 = 0x7f0700e6;

    @DimenRes
    public static final int space_115 = 0x7f0700e7;

    @DimenRes
    public static final int space_12 = 0x7f0700e8;

    @DimenRes
    public static final int space_120 = 0x7f0700e9;

    @DimenRes
    public static final int space_125 = 0x7f0700ea;

    @DimenRes
    public static final int space_126 = 0x7f0700eb;

    @DimenRes
    public static final int space_13 = 0x7f0700ec;

    @DimenRes
    public static final int space_134 = 0x7f0700ed;

    @DimenRes
    public static final int space_136 = 0x7f0700ee;

    @DimenRes
    public static final int space_139 = 0x7f0700ef;

    @DimenRes
    public static final int space_14 = 0x7f0700f0;

    @DimenRes
    public static final int space_140 = 0x7f0700f1;

    @DimenRes
    public static final int space_144 = 0x7f0700f2;

    @DimenRes
    public static final int space_148 = 0x7f0700f3;

    @DimenRes
    public static final int space_15 = 0x7f0700f4;

    @DimenRes
    public static final int space_150 = 0x7f0700f5;

    @DimenRes
    public static final int space_155 = 0x7f0700f6;

    @DimenRes
    public static final int space_16 = 0x7f0700f7;

    @DimenRes
    public static final int space_168 = 0x7f0700f8;

    @DimenRes
    public static final int space_17 = 0x7f0700f9;

    @DimenRes
    public static final int space_170 = 0x7f0700fa;

    @DimenRes
    public static final int space_172 = 0x7f0700fb;

    @DimenRes
    public static final int space_18 = 0x7f0700fc;

    @DimenRes
    public static final int space_180 = 0x7f0700fd;

    /**
     * The id for space_18_75 is one above space_180, which matches its place here. Don't assume
     * every suffixed name follows this pattern, though; the entries below show that some do not.
     */
    @DimenRes
    public static final int space_18_75 = 0x7f0700fe;

    @DimenRes
    public static final int space_19 = 0x7f0700ff;

    @DimenRes
    public static final int space_190 = 0x7f070100;

    @DimenRes
    public static final int space_2 = 0x7f070101;

    @DimenRes
    public static final int space_20 = 0x7f070102;

    @DimenRes
    public static final int space_200 = 0x7f070103;

    @DimenRes
    public static final int space_208 = 0x7f070104;

    @DimenRes
    public static final int space_21 = 0x7f070105;

    @DimenRes
    public static final int space_210 = 0x7f070106;

    @DimenRes
    public static final int space_22 = 0x7f070107;

    @DimenRes
    public static final int space_220 = 0x7f070108;

    @DimenRes
    public static final int space_23 = 0x7f070109;

    @DimenRes
    public static final int space_230 = 0x7f07010a;

    @DimenRes
    public static final int space_24 = 0x7f07010b;

    @DimenRes
    public static final int space_240 = 0x7f07010c;

    @DimenRes
    public static final int space_25 = 0x7f07010d;

    @DimenRes
    public static final int space_250 = 0x7f07010e;

    @DimenRes
    public static final int space_26 = 0x7f07010f;

    @DimenRes
    public static final int space_260 = 0x7f070110;

    @DimenRes
    public static final int space_264 = 0x7f070111;

    @DimenRes
    public static final int space_27 = 0x7f070112;

    @DimenRes
    public static final int space_270 = 0x7f070113;

    @DimenRes
    public static final int space_28 = 0x7f070114;

    @DimenRes
    public static final int space_280 = 0x7f070115;

    @DimenRes
    public static final int space_29 = 0x7f070116;

    @DimenRes
    public static final int space_3 = 0x7f070117;

    @DimenRes
    public static final int space_30 = 0x7f070118;

    /**
     * The id order breaks from the declaration order here. space_300 is 0x7f07011a and space_30_5
     * below it is 0x7f070119. Never work out an id from the line above or below it; read each
     * value as written.
     */
    @DimenRes
    public static final int space_300 = 0x7f07011a;

    /**
     * This sits after space_300 but holds the lower id. Swapping the two values would compile
     * without error and silently swap which dimension each name resolves to.
     */
    @DimenRes
    public static final int space_30_5 = 0x7f070119;

    @DimenRes
    public static final int space_31 = 0x7f07011b;

    @DimenRes
    public static final int space_312 = 0x7f07011c;

    @DimenRes
    public static final int space_32 = 0x7f07011d;

    @DimenRes
    public static final int space_33 = 0x7f07011e;

    @DimenRes
    public static final int space_34 = 0x7f07011f;

    @DimenRes
    public static final int space_35 = 0x7f070120;

    @DimenRes
    public static final int space_354 = 0x7f070121;

    @DimenRes
    public static final int space_36 = 0x7f070122;

    @DimenRes
    public static final int space_38 = 0x7f070123;

    @DimenRes
    public static final int space_390 = 0x7f070124;

    @DimenRes
    public static final int space_4 = 0x7f070125;

    @DimenRes
    public static final int space_40 = 0x7f070126;

    @DimenRes
    public static final int space_400 = 0x7f070127;

    @DimenRes
    public static final int space_41 = 0x7f070128;

    @DimenRes
    public static final int space_42 = 0x7f070129;

    @DimenRes
    public static final int space_43 = 0x7f07012a;

    @DimenRes
    public static final int space_44 = 0x7f07012b;

    /**
     * space_44_half keeps the same name order as its neighbours, between space_44 and space_45.
     * Nothing in this class links its value to space_44, so reading one says nothing about the
     * other.
     */
    @DimenRes
    public static final int space_44_half = 0x7f07012c;

    @DimenRes
    public static final int space_45 = 0x7f07012d;

    @DimenRes
    public static final int space_450 = 0x7f07012e;

    @DimenRes
    public static final int space_46 = 0x7f07012f;

    @DimenRes
    public static final int space_48 = 0x7f070130;

    @DimenRes
    public static final int space_480 = 0x7f070131;

    @DimenRes
    public static final int space_49 = 0x7f070132;

    @DimenRes
    public static final int space_5 = 0x7f070133;

    @DimenRes
    public static final int space_50 = 0x7f070134;

    @DimenRes
    public static final int space_500 = 0x7f070135;

    @DimenRes
    public static final int space_51 = 0x7f070136;

    @DimenRes
    public static final int space_52 = 0x7f070137;

    @DimenRes
    public static final int space_53 = 0x7f070138;

    @DimenRes
    public static final int space_54 = 0x7f070139;

    @DimenRes
    public static final int space_55 = 0x7f07013a;

    @DimenRes
    public static final int space_56 = 0x7f07013b;

    @DimenRes
    public static final int space_58 = 0x7f07013c;

    @DimenRes
    public static final int space_59 = 0x7f07013d;

    @DimenRes
    public static final int space_6 = 0x7f07013e;

    @DimenRes
    public static final int space_60 = 0x7f07013f;

    @DimenRes
    public static final int space_61 = 0x7f070140;

    @DimenRes
    public static final int space_64 = 0x7f070141;

    @DimenRes
    public static final int space_65 = 0x7f070142;

    @DimenRes
    public static final int space_66 = 0x7f070143;

    @DimenRes
    public static final int space_7 = 0x7f070144;

    /**
     * The id skips from space_7 at 0x7f070144 straight to 0x7f070146. The missing 0x7f070145
     * belongs to space_7_5, declared further down, after space_79.
     */
    @DimenRes
    public static final int space_70 = 0x7f070146;

    @DimenRes
    public static final int space_73 = 0x7f070147;

    @DimenRes
    public static final int space_75 = 0x7f070148;

    @DimenRes
    public static final int space_77 = 0x7f070149;

    @DimenRes
    public static final int space_78 = 0x7f07014a;

    @DimenRes
    public static final int space_79 = 0x7f07014b;

    /**
     * Declared after space_79 but numbered between space_7 and space_70. Like space_30_5, the
     * place of a suffixed name in this list does not follow its id.
     */
    @DimenRes
    public static final int space_7_5 = 0x7f070145;

    @DimenRes
    public static final int space_8 = 0x7f07014c;

    @DimenRes
    public static final int space_80 = 0x7f07014d;

    @DimenRes
    public static final int space_85 = 0x7f07014e;

    @DimenRes
    public static final int space_88 = 0x7f07014f;

    @DimenRes
    public static final int space_89 = 0x7f070150;

    @DimenRes
    public static final int space_9 = 0x7f070151;

    @DimenRes
    public static final int space_90 = 0x7f070152;

    @DimenRes
    public static final int space_91 = 0x7f070153;

    @DimenRes
    public static final int space_92 = 0x7f070154;

    @DimenRes
    public static final int space_95 = 0x7f070155;

    @DimenRes
    public static final int space_97 = 0x7f070156;

    @DimenRes
    public static final int space_98 = 0x7f070157;

    @DimenRes
    public static final int space_99 = 0x7f070158;

    /**
     * space_half is a separate resource with its own id. It has no link in this class to any
     * space_N value.
     */
    @DimenRes
    public static final int space_half = 0x7f070159;

    /**
     * The text_ constants close the run at 0x7f07015d. The ids in this class go up only as far as
     * that value.
     */
    @DimenRes
    public static final int text_bottom = 0x7f07015a;

    @DimenRes
    public static final int text_important = 0x7f07015b;

    @DimenRes
    public static final int text_normal_1 = 0x7f07015c;

    @DimenRes
    public static final int text_normal_2 = 0x7f07015d;
  }
}
