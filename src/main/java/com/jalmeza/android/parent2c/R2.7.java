package com.jalmeza.android.parent2c;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Every field below is a static final int with a literal initializer, so each is a compile-time
 * constant. That lets these ids appear where Java demands a constant, such as annotation arguments
 * and switch case labels. The flip side is that the compiler copies each value into every class
 * that reads it. A changed value reaches a caller only after that caller is recompiled as well.
 */
public final class R2 {

  /**
   * All dimension ids here share the upper half 0x7f07 and rise by exactly one per entry, in the
   * order listed. The run goes from 0x7f07015e for text_size_10 to 0x7f070183 for
   * tooltip_y_offset_touch, which is 38 entries. An id outside that prefix is not one of these
   * dimensions.
   */
  public static final class dimen {
    @DimenRes public static final int text_size_10 = 0x7f07015e;
    @DimenRes public static final int text_size_11 = 0x7f07015f;
    @DimenRes public static final int text_size_12 = 0x7f070160;
    @DimenRes public static final int text_size_13 = 0x7f070161;
    @DimenRes public static final int text_size_14 = 0x7f070162;
    @DimenRes public static final int text_size_15 = 0x7f070163;
    @DimenRes public static final int text_size_16 = 0x7f070164;
    @DimenRes public static final int text_size_17 = 0x7f070165;
    @DimenRes public static final int text_size_18 = 0x7f070166;
    @DimenRes public static final int text_size_19 = 0x7f070167;
    @DimenRes public static final int text_size_20 = 0x7f070168;
    @DimenRes public static final int text_size_21 = 0x7f070169;
    @DimenRes public static final int text_size_22 = 0x7f07016a;
    @DimenRes public static final int text_size_23 = 0x7f07016b;
    @DimenRes public static final int text_size_24 = 0x7f07016c;
    @DimenRes public static final int text_size_25 = 0x7f07016d;
    @DimenRes public static final int text_size_26 = 0x7f07016e;
    @DimenRes public static final int text_size_27 = 0x7f07016f;
    @DimenRes public static final int text_size_28 = 0x7f070170;
    @DimenRes public static final int text_size_29 = 0x7f070171;
    @DimenRes public static final int text_size_30 = 0x7f070172;
    @DimenRes public static final int text_size_31 = 0x7f070173;
    @DimenRes public static final int text_size_32 = 0x7f070174;
    /**
     * The list is ordered by name as text, not by number. That is why text_size_35 comes before
     * text_size_7, and text_size_80 sits between text_size_8 and text_size_9. A numeric suffix
     * gives no clue to an entry's position or id, so look entries up by name.
     */
    @DimenRes public static final int text_size_35 = 0x7f070175;
    @DimenRes public static final int text_size_7 = 0x7f070176;
    @DimenRes public static final int text_size_8 = 0x7f070177;
    @DimenRes public static final int text_size_80 = 0x7f070178;
    @DimenRes public static final int text_size_9 = 0x7f070179;
    @DimenRes public static final int text_spec = 0x7f07017a;
    @DimenRes public static final int text_title_or_btn = 0x7f07017b;
    @DimenRes public static final int tooltip_corner_radius = 0x7f07017c;
    @DimenRes public static final int tooltip_horizontal_padding = 0x7f07017d;
    @DimenRes public static final int tooltip_margin = 0x7f07017e;
    @DimenRes public static final int tooltip_precise_anchor_extra_offset = 0x7f07017f;
    @DimenRes public static final int tooltip_precise_anchor_threshold = 0x7f070180;
    @DimenRes public static final int tooltip_vertical_padding = 0x7f070181;
    @DimenRes public static final int tooltip_y_offset_non_touch = 0x7f070182;
    @DimenRes public static final int tooltip_y_offset_touch = 0x7f070183;
  }

  /**
   * All color ids here share the upper half 0x7f06 and rise by one per entry, in name order. The
   * run goes from 0x7f060000 to 0x7f060109, which is 266 entries. As with dimen, the position of
   * an entry follows character order, so neighbouring values say nothing about related colors.
   */
  public static final class color {
    @ColorRes public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    @ColorRes public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;
    @ColorRes public static final int abc_btn_colored_borderless_text_material = 0x7f060002;
    @ColorRes public static final int abc_btn_colored_text_material = 0x7f060003;
    @ColorRes public static final int abc_color_highlight_material = 0x7f060004;
    @ColorRes public static final int abc_hint_foreground_material_dark = 0x7f060005;
    @ColorRes public static final int abc_hint_foreground_material_light = 0x7f060006;
    @ColorRes public static final int abc_input_method_navigation_guard = 0x7f060007;
    @ColorRes public static final int abc_primary_text_disable_only_material_dark = 0x7f060008;
    @ColorRes public static final int abc_primary_text_disable_only_material_light = 0x7f060009;
    @ColorRes public static final int abc_primary_text_material_dark = 0x7f06000a;
    @ColorRes public static final int abc_primary_text_material_light = 0x7f06000b;
    @ColorRes public static final int abc_search_url_text = 0x7f06000c;
    @ColorRes public static final int abc_search_url_text_normal = 0x7f06000d;
    @ColorRes public static final int abc_search_url_text_pressed = 0x7f06000e;
    @ColorRes public static final int abc_search_url_text_selected = 0x7f06000f;
    @ColorRes public static final int abc_secondary_text_material_dark = 0x7f060010;
    @ColorRes public static final int abc_secondary_text_material_light = 0x7f060011;
    @ColorRes public static final int abc_tint_btn_checkable = 0x7f060012;
    @ColorRes public static final int abc_tint_default = 0x7f060013;
    @ColorRes public static final int abc_tint_edittext = 0x7f060014;
    @ColorRes public static final int abc_tint_seek_thumb = 0x7f060015;
    @ColorRes public static final int abc_tint_spinner = 0x7f060016;
    @ColorRes public static final int abc_tint_switch_track = 0x7f060017;
    @ColorRes public static final int accent_material_dark = 0x7f060018;
    @ColorRes public static final int accent_material_light = 0x7f060019;
    @ColorRes public static final int back_overlay = 0x7f06001a;
    @ColorRes public static final int background_floating_material_dark = 0x7f06001b;
    @ColorRes public static final int background_floating_material_light = 0x7f06001c;
    @ColorRes public static final int background_material_dark = 0x7f06001d;
    @ColorRes public static final int background_material_light = 0x7f06001e;
    @ColorRes public static final int black = 0x7f06001f;
    /**
     * black10 through black50 and black_20alpha are separate entries with their own ids. Each
     * resolves to its own resource, so swapping one name for a similar one can change what is
     * drawn.
     */
    @ColorRes public static final int black10 = 0x7f060020;
    @ColorRes public static final int black15 = 0x7f060021;
    @ColorRes public static final int black15_arc = 0x7f060022;
    @ColorRes public static final int black20 = 0x7f060023;
    @ColorRes public static final int black30 = 0x7f060024;
    @ColorRes public static final int black40 = 0x7f060025;
    @ColorRes public static final int black50 = 0x7f060026;
    @ColorRes public static final int black_20alpha = 0x7f060027;
    @ColorRes public static final int black_halfalpha = 0x7f060028;
    @ColorRes public static final int black_sixalpha = 0x7f060029;
    @ColorRes public static final int bomb_blue_color = 0x7f06002a;
    @ColorRes public static final int bright_foreground_disabled_material_dark = 0x7f06002b;
    @ColorRes public static final int bright_foreground_disabled_material_light = 0x7f06002c;
    @ColorRes public static final int bright_foreground_inverse_material_dark = 0x7f06002d;
    @ColorRes public static final int bright_foreground_inverse_material_light = 0x7f06002e;
    @ColorRes public static final int bright_foreground_material_dark = 0x7f06002f;
    @ColorRes public static final int bright_foreground_material_light = 0x7f060030;
    @ColorRes public static final int btg_global_black = 0x7f060031;
    @ColorRes public static final int btg_global_black_content = 0x7f060032;
    @ColorRes public static final int btg_global_black_title = 0x7f060033;
    @ColorRes public static final int btg_global_gray = 0x7f060034;
    @ColorRes public static final int btg_global_light_white = 0x7f060035;
    @ColorRes public static final int btg_global_text_blue = 0x7f060036;
    @ColorRes public static final int btg_global_translucent_white = 0x7f060037;
    @ColorRes public static final int btg_global_transparent = 0x7f060038;
    @ColorRes public static final int button_material_dark = 0x7f060039;
    @ColorRes public static final int button_material_light = 0x7f06003a;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark are ordinary entries in this list. Nothing in
     * this class ties them to a theme. Any link comes from where the ids are used.
     */
    @ColorRes public static final int colorAccent = 0x7f06003b;
    @ColorRes public static final int colorPrimary = 0x7f06003c;
    @ColorRes public static final int colorPrimaryDark = 0x7f06003d;
    @ColorRes public static final int colorPrimaryWhte = 0x7f06003e;
    @ColorRes public static final int color_313 = 0x7f06003f;
    /**
     * A name that looks like a color code is still only a name. The drawn color comes from the
     * resource behind the id, so read it through the id and never from the name.
     */
    @ColorRes public static final int color_35CE91 = 0x7f060040;
    @ColorRes public static final int color_699 = 0x7f060041;
    @ColorRes public static final int color_83a = 0x7f060042;
    @ColorRes public static final int color_8a8 = 0x7f060043;
    @ColorRes public static final int color_8d8dc5 = 0x7f060044;
    @ColorRes public static final int color_9cdf8f = 0x7f060045;
    @ColorRes public static final int color_E5C = 0x7f060046;
    @ColorRes public static final int color_F5A = 0x7f060047;
    @ColorRes public static final int color_FAFFF8 = 0x7f060048;
    @ColorRes public static final int color_FF599E = 0x7f060049;
    @ColorRes public static final int color_FFA21A = 0x7f06004a;
    @ColorRes public static final int color_FFAB68 = 0x7f06004b;
    @ColorRes public static final int color_FFD600 = 0x7f06004c;
    @ColorRes public static final int color_FFE = 0x7f06004d;
    @ColorRes public static final int color_assist_1 = 0x7f06004e;
    @ColorRes public static final int color_assist_2 = 0x7f06004f;
    @ColorRes public static final int color_assist_3 = 0x7f060050;
    @ColorRes public static final int color_assist_4 = 0x7f060051;
    @ColorRes public static final int color_c53 = 0x7f060052;
    @ColorRes public static final int color_c78 = 0x7f060053;
    @ColorRes public static final int color_cac = 0x7f060054;
    @ColorRes public static final int color_ccb436 = 0x7f060055;
    @ColorRes public static final int color_d5e8f3 = 0x7f060056;
    @ColorRes public static final int color_e3e8e9 = 0x7f060057;
    @ColorRes public static final int color_e5ca3d = 0x7f060058;
    @ColorRes public static final int color_ededed = 0x7f060059;
    @ColorRes public static final int color_ef8a62 = 0x7f06005a;
    @ColorRes public static final int color_f1f4f4 = 0x7f06005b;
    @ColorRes public static final int color_f5fff1 = 0x7f06005c;
    @ColorRes public static final int color_fef3bc = 0x7f06005d;
    @ColorRes public static final int color_fff9da = 0x7f06005e;
    @ColorRes public static final int color_fffdf1 = 0x7f06005f;
    @ColorRes public static final int color_intro_color = 0x7f060060;
    @ColorRes public static final int color_parimary_dark_40 = 0x7f060061;
    @ColorRes public static final int color_text_1 = 0x7f060062;
    @ColorRes public static final int color_text_2 = 0x7f060063;
    @ColorRes public static final int color_text_3 = 0x7f060064;
    @ColorRes public static final int color_text_check_item = 0x7f060065;
    @ColorRes public static final int common_system_61_color = 0x7f060066;
    @ColorRes public static final int common_system_62_color = 0x7f060067;
    @ColorRes public static final int common_system_63_color = 0x7f060068;
    @ColorRes public static final int common_system_64_color = 0x7f060069;
    @ColorRes public static final int common_system_65_color = 0x7f06006a;
    @ColorRes public static final int common_system_66_color = 0x7f06006b;
    @ColorRes public static final int common_system_67_color = 0x7f06006c;
    @ColorRes public static final int common_system_68_color = 0x7f06006d;
    @ColorRes public static final int common_system_69_color = 0x7f06006e;
    @ColorRes public static final int common_system_6d_color = 0x7f06006f;
    @ColorRes public static final int common_system_bb_color = 0x7f060070;
    @ColorRes public static final int common_system_caccce_color = 0x7f060071;
    @ColorRes public static final int common_system_defbg_color = 0x7f060072;
    @ColorRes public static final int content_bg = 0x7f060073;
    @ColorRes public static final int crop__button_bar = 0x7f060074;
    @ColorRes public static final int crop__button_text = 0x7f060075;
    @ColorRes public static final int crop__selector_focused = 0x7f060076;
    @ColorRes public static final int crop__selector_pressed = 0x7f060077;
    @ColorRes public static final int date_picker_bg = 0x7f060078;
    @ColorRes public static final int default_circle_indicator_fill_color = 0x7f060079;
    @ColorRes public static final int default_circle_indicator_page_color = 0x7f06007a;
    @ColorRes public static final int default_circle_indicator_stroke_color = 0x7f06007b;
    @ColorRes public static final int default_line_indicator_selected_color = 0x7f06007c;
    @ColorRes public static final int default_line_indicator_unselected_color = 0x7f06007d;
    @ColorRes public static final int default_title_indicator_footer_color = 0x7f06007e;
    @ColorRes public static final int default_title_indicator_selected_color = 0x7f06007f;
    @ColorRes public static final int default_title_indicator_text_color = 0x7f060080;
    @ColorRes public static final int default_underline_indicator_selected_color = 0x7f060081;
    @ColorRes public static final int design_bottom_navigation_shadow_color = 0x7f060082;
    @ColorRes public static final int design_error = 0x7f060083;
    @ColorRes public static final int design_fab_shadow_end_color = 0x7f060084;
    @ColorRes public static final int design_fab_shadow_mid_color = 0x7f060085;
    @ColorRes public static final int design_fab_shadow_start_color = 0x7f060086;
    @ColorRes public static final int design_fab_stroke_end_inner_color = 0x7f060087;
    @ColorRes public static final int design_fab_stroke_end_outer_color = 0x7f060088;
    @ColorRes public static final int design_fab_stroke_top_inner_color = 0x7f060089;
    @ColorRes public static final int design_fab_stroke_top_outer_color = 0x7f06008a;
    @ColorRes public static final int design_snackbar_background_color = 0x7f06008b;
    @ColorRes public static final int design_tint_password_toggle = 0x7f06008c;
    @ColorRes public static final int dim_foreground_disabled_material_dark = 0x7f06008d;
    @ColorRes public static final int dim_foreground_disabled_material_light = 0x7f06008e;
    @ColorRes public static final int dim_foreground_material_dark = 0x7f06008f;
    @ColorRes public static final int dim_foreground_material_light = 0x7f060090;
    @ColorRes public static final int error_color_material = 0x7f060091;
    @ColorRes public static final int evalutation_next_textcolor_bg_selector = 0x7f060092;
    @ColorRes public static final int evalutation_next_textcolor_selector = 0x7f060093;
    @ColorRes public static final int filter_color_blue = 0x7f060094;
    @ColorRes public static final int filter_color_blue_dark = 0x7f060095;
    @ColorRes public static final int filter_color_blue_dark_dark = 0x7f060096;
    @ColorRes public static final int filter_color_brown = 0x7f060097;
    @ColorRes public static final int filter_color_brown_dark = 0x7f060098;
    @ColorRes public static final int filter_color_brown_light = 0x7f060099;
    @ColorRes public static final int filter_color_green_dark = 0x7f06009a;
    @ColorRes public static final int filter_color_grey_light = 0x7f06009b;
    @ColorRes public static final int filter_color_orange = 0x7f06009c;
    @ColorRes public static final int filter_color_pink = 0x7f06009d;
    @ColorRes public static final int filter_color_red = 0x7f06009e;
    @ColorRes public static final int filter_color_red_dark = 0x7f06009f;
    @ColorRes public static final int filter_color_yellow_dark = 0x7f0600a0;
    @ColorRes public static final int foreground_material_dark = 0x7f0600a1;
    @ColorRes public static final int foreground_material_light = 0x7f0600a2;
    @ColorRes public static final int gradient_color = 0x7f0600a3;
    @ColorRes public static final int greyish_brown = 0x7f0600a4;
    @ColorRes public static final int highlighted_text_material_dark = 0x7f0600a5;
    @ColorRes public static final int highlighted_text_material_light = 0x7f0600a6;
    @ColorRes public static final int home_bottom_bar_textcolor_selector = 0x7f0600a7;
    @ColorRes public static final int image_edit_modify_controller_bg = 0x7f0600a8;
    @ColorRes public static final int known_subitem_textcolor_selector = 0x7f0600a9;
    @ColorRes public static final int line_color = 0x7f0600aa;
    @ColorRes public static final int line_color_2 = 0x7f0600ab;
    @ColorRes public static final int line_color_3 = 0x7f0600ac;
    @ColorRes public static final int loading_overlay = 0x7f0600ad;
    @ColorRes public static final int login_wx_bg = 0x7f0600ae;
    @ColorRes public static final int material_blue_grey_800 = 0x7f0600af;
    @ColorRes public static final int material_blue_grey_900 = 0x7f0600b0;
    @ColorRes public static final int material_blue_grey_950 = 0x7f0600b1;
    @ColorRes public static final int material_deep_teal_200 = 0x7f0600b2;
    @ColorRes public static final int material_deep_teal_500 = 0x7f0600b3;
    @ColorRes public static final int material_grey_100 = 0x7f0600b4;
    @ColorRes public static final int material_grey_300 = 0x7f0600b5;
    @ColorRes public static final int material_grey_50 = 0x7f0600b6;
    @ColorRes public static final int material_grey_600 = 0x7f0600b7;
    @ColorRes public static final int material_grey_800 = 0x7f0600b8;
    @ColorRes public static final int material_grey_850 = 0x7f0600b9;
    @ColorRes public static final int material_grey_900 = 0x7f0600ba;
    @ColorRes public static final int multiple_image_select_accent = 0x7f0600bb;
    @ColorRes public static final int multiple_image_select_albumTextBackground = 0x7f0600bc;
    @ColorRes public static final int multiple_image_select_buttonText = 0x7f0600bd;
    @ColorRes public static final int multiple_image_select_divider = 0x7f0600be;
    @ColorRes public static final int multiple_image_select_imageSelectBackground = 0x7f0600bf;
    @ColorRes public static final int multiple_image_select_primary = 0x7f0600c0;
    @ColorRes public static final int multiple_image_select_primaryDark = 0x7f0600c1;
    @ColorRes public static final int multiple_image_select_primaryLight = 0x7f0600c2;
    @ColorRes public static final int multiple_image_select_primaryText = 0x7f0600c3;
    @ColorRes public static final int multiple_image_select_secondaryText = 0x7f0600c4;
    @ColorRes public static final int multiple_image_select_toolbarPrimaryText = 0x7f0600c5;
    @ColorRes public static final int normal_model_line = 0x7f0600c6;
    @ColorRes public static final int notification_action_color_filter = 0x7f0600c7;
    @ColorRes public static final int notification_icon_bg_color = 0x7f0600c8;
    @ColorRes public static final int notification_material_background_media_default_color = 0x7f0600c9;
    @ColorRes public static final int notify_bg_color = 0x7f0600ca;
    @ColorRes public static final int pager_bg = 0x7f0600cb;
    @ColorRes public static final int primary_dark_material_dark = 0x7f0600cc;
    @ColorRes public static final int primary_dark_material_light = 0x7f0600cd;
    @ColorRes public static final int primary_material_dark = 0x7f0600ce;
    @ColorRes public static final int primary_material_light = 0x7f0600cf;
    @ColorRes public static final int primary_text_default_material_dark = 0x7f0600d0;
    @ColorRes public static final int primary_text_default_material_light = 0x7f0600d1;
    @ColorRes public static final int primary_text_disabled_material_dark = 0x7f0600d2;
    @ColorRes public static final int primary_text_disabled_material_light = 0x7f0600d3;
    @ColorRes public static final int psts_background_tab_pressed = 0x7f0600d4;
    @ColorRes public static final int psts_background_tab_pressed_ripple = 0x7f0600d5;
    @ColorRes public static final int qian_lan = 0x7f0600d6;
    @ColorRes public static final int red = 0x7f0600d7;
    @ColorRes public static final int report_bar_end = 0x7f0600d8;
    @ColorRes public static final int report_bar_start = 0x7f0600d9;
    @ColorRes public static final int report_circle_bg = 0x7f0600da;
    @ColorRes public static final int report_row_bg = 0x7f0600db;
    @ColorRes public static final int ripple_material_dark = 0x7f0600dc;
    @ColorRes public static final int ripple_material_light = 0x7f0600dd;
    @ColorRes public static final int secondary_text_default_material_dark = 0x7f0600de;
    @ColorRes public static final int secondary_text_default_material_light = 0x7f0600df;
    @ColorRes public static final int secondary_text_disabled_material_dark = 0x7f0600e0;
    @ColorRes public static final int secondary_text_disabled_material_light = 0x7f0600e1;
    @ColorRes public static final int selector_image_back = 0x7f0600e2;
    @ColorRes public static final int selector_image_edit = 0x7f0600e3;
    @ColorRes public static final int selector_image_edit_yellow = 0x7f0600e4;
    @ColorRes public static final int switch_thumb_disabled_material_dark = 0x7f0600e5;
    @ColorRes public static final int switch_thumb_disabled_material_light = 0x7f0600e6;
    @ColorRes public static final int switch_thumb_material_dark = 0x7f0600e7;
    @ColorRes public static final int switch_thumb_material_light = 0x7f0600e8;
    @ColorRes public static final int switch_thumb_normal_material_dark = 0x7f0600e9;
    @ColorRes public static final int switch_thumb_normal_material_light = 0x7f0600ea;
    @ColorRes public static final int tab_top_indicator_color = 0x7f0600eb;
    @ColorRes public static final int tab_top_text = 0x7f0600ec;
    @ColorRes public static final int text_73b = 0x7f0600ed;
    /**
     * theme_color90 and theme_color_90 differ by one underscore but are distinct entries with
     * distinct ids, 0x7f0600ef and 0x7f0600f0. Replacing one with the other is not a no-op.
     */
    @ColorRes public static final int theme_color = 0x7f0600ee;
    @ColorRes public static final int theme_color90 = 0x7f0600ef;
    @ColorRes public static final int theme_color_90 = 0x7f0600f0;
    @ColorRes public static final int theme_color_dark = 0x7f0600f1;
    @ColorRes public static final int theme_color_green = 0x7f0600f2;
    @ColorRes public static final int tooltip_background_dark = 0x7f0600f3;
    @ColorRes public static final int tooltip_background_light = 0x7f0600f4;
    /**
     * transparent, transparent_all and transparent_half are three separate entries. Pick by name.
     * Their ids carry no ordering by opacity.
     */
    @ColorRes public static final int transparent = 0x7f0600f5;
    @ColorRes public static final int transparent_all = 0x7f0600f6;
    @ColorRes public static final int transparent_half = 0x7f0600f7;
    @ColorRes public static final int vpi__background_holo_dark = 0x7f0600f8;
    @ColorRes public static final int vpi__background_holo_light = 0x7f0600f9;
    @ColorRes public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0600fa;
    @ColorRes public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0600fb;
    @ColorRes public static final int vpi__bright_foreground_holo_dark = 0x7f0600fc;
    @ColorRes public static final int vpi__bright_foreground_holo_light = 0x7f0600fd;
    @ColorRes public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0600fe;
    @ColorRes public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0600ff;
    @ColorRes public static final int warm_grey = 0x7f060100;
    /**
     * white_50 through white_90, white_halfalpha, white_percent_90 and white_sixpercentalpha are
     * all separate entries. white_90 and white_percent_90 in particular are different ids,
     * 0x7f060105 and 0x7f060108, even though their names suggest one meaning.
     */
    @ColorRes public static final int white = 0x7f060101;
    @ColorRes public static final int white_50 = 0x7f060102;
    @ColorRes public static final int white_60 = 0x7f060103;
    @ColorRes public static final int white_70 = 0x7f060104;
    @ColorRes public static final int white_90 = 0x7f060105;
    @ColorRes public static final int white_eight = 0x7f060106;
    @ColorRes public static final int white_halfalpha = 0x7f060107;
    @ColorRes public static final int white_percent_90 = 0x7f060108;
    @ColorRes public static final int white_sixpercentalpha = 0x7f060109;
  }
}
