package com.jalmeza.android.parent2c;
import android.support.annotation.IdRes;

/**
 * Holds view id constants as static final ints so they are compile-time constants. That lets them
 * appear where Java requires a constant expression, such as switch case labels and annotation
 * arguments, which a non-final field cannot. Callers copy these values into their own class files
 * at compile time. Changing a value here has no effect on already compiled users until they are
 * rebuilt. The class is final and has no instance members, so it is only a namespace for the
 * nested constant class.
 */
public final class R2 {

    /**
     * Groups the constants for view ids under one nested type, so callers write R2.id.name. There
     * are 334 entries in all. The names are in ascending ASCII order, and the values rise by
     * exactly one with each entry: collapseActionView is 0x7f0900f3 and comment_tv is 0x7f0900f4.
     * The last entry, iconImage, is 0x7f090240, and 0x7f090240 minus 0x7f0900f3 is 0x14d, or 333,
     * which matches 334 entries. No two names share a value, so any value maps back to exactly one
     * name. A new entry must not reuse an existing value, or two views would resolve to the same
     * id.
     */
    public static final class id {
        /**
         * The IdRes annotation marks each constant as a view id resource. Lint can then flag a
         * call that passes one of these where a different resource type, such as a layout or
         * string, is expected, and the reverse. The annotation changes nothing at run time, and
         * the value is still a plain int.
         */
        @IdRes
        public static final int collapseActionView = 0x7f0900f3;
        @IdRes
        public static final int comment_tv = 0x7f0900f4;
        @IdRes
        public static final int common_cancel_tv = 0x7f0900f5;
        @IdRes
        public static final int common_list_loading_llay = 0x7f0900f6;
        @IdRes
        public static final int common_list_loading_pb = 0x7f0900f7;
        @IdRes
        public static final int common_list_loading_tv = 0x7f0900f8;
        @IdRes
        public static final int common_list_loadmore_tv = 0x7f0900f9;
        @IdRes
        public static final int common_list_nomore_iv = 0x7f0900fa;
        @IdRes
        public static final int common_ok_tv = 0x7f0900fb;
        @IdRes
        public static final int common_tips_content_tv = 0x7f0900fc;
        @IdRes
        public static final int common_tips_title_tv = 0x7f0900fd;
        @IdRes
        public static final int complete_lv = 0x7f0900fe;
        @IdRes
        public static final int conclusion_total_txt_tv = 0x7f0900ff;
        @IdRes
        public static final int conclusion_txt_tv = 0x7f090100;
        @IdRes
        public static final int confirm_continue_tv = 0x7f090101;
        @IdRes
        public static final int confirm_exit_tv = 0x7f090102;
        @IdRes
        public static final int confirm_tv = 0x7f090103;
        @IdRes
        public static final int confrim_tv = 0x7f090104;
        @IdRes
        public static final int container = 0x7f090105;
        @IdRes
        public static final int container_llay = 0x7f090106;
        @IdRes
        public static final int container_scv = 0x7f090107;
        @IdRes
        public static final int container_vpager = 0x7f090108;
        /**
         * The order here follows ASCII code values, not dictionary order. That is why content
         * comes first, then contentPanel, then content_cl: a bare name sorts before any longer
         * name it prefixes, and an upper-case letter sorts before the underscore. Entries that
         * look out of place alphabetically follow this rule, and each value still rises by one
         * from the entry above.
         */
        @IdRes
        public static final int content = 0x7f090109;
        @IdRes
        public static final int contentPanel = 0x7f09010a;
        @IdRes
        public static final int content_cl = 0x7f09010b;
        @IdRes
        public static final int content_divider_v = 0x7f09010c;
        @IdRes
        public static final int content_fl = 0x7f09010d;
        @IdRes
        public static final int content_ftv = 0x7f09010e;
        @IdRes
        public static final int content_header_divider_v = 0x7f09010f;
        @IdRes
        public static final int content_header_lv = 0x7f090110;
        @IdRes
        public static final int content_iv = 0x7f090111;
        @IdRes
        public static final int content_ll = 0x7f090112;
        @IdRes
        public static final int content_lv = 0x7f090113;
        @IdRes
        public static final int content_osv = 0x7f090114;
        @IdRes
        public static final int content_parent = 0x7f090115;
        @IdRes
        public static final int content_rl = 0x7f090116;
        @IdRes
        public static final int content_rlay = 0x7f090117;
        @IdRes
        public static final int content_rv = 0x7f090118;
        @IdRes
        public static final int content_srl = 0x7f090119;
        @IdRes
        public static final int content_sv = 0x7f09011a;
        @IdRes
        public static final int content_tv = 0x7f09011b;
        @IdRes
        public static final int content_vp = 0x7f09011c;
        @IdRes
        public static final int content_whitebg_llay = 0x7f09011d;
        @IdRes
        public static final int continue_eva_tv = 0x7f09011e;
        @IdRes
        public static final int conversation_tv = 0x7f09011f;
        @IdRes
        public static final int coordinator = 0x7f090120;
        @IdRes
        public static final int course_cl = 0x7f090121;
        @IdRes
        public static final int course_details_lv = 0x7f090122;
        @IdRes
        public static final int course_details_tags_llay = 0x7f090123;
        @IdRes
        public static final int course_details_title_tv = 0x7f090124;
        @IdRes
        public static final int course_head_rlay = 0x7f090125;
        @IdRes
        public static final int course_item_tag_tv = 0x7f090126;
        @IdRes
        public static final int course_iv = 0x7f090127;
        @IdRes
        public static final int course_list_fflay = 0x7f090128;
        @IdRes
        public static final int course_list_lv = 0x7f090129;
        @IdRes
        public static final int course_list_nlv = 0x7f09012a;
        @IdRes
        public static final int course_name_tv = 0x7f09012b;
        @IdRes
        public static final int course_pack_add_btn = 0x7f09012c;
        @IdRes
        public static final int course_pack_item_iv = 0x7f09012d;
        @IdRes
        public static final int course_pack_item_name_tv = 0x7f09012e;
        @IdRes
        public static final int course_pack_iv = 0x7f09012f;
        @IdRes
        public static final int course_pack_llay = 0x7f090130;
        @IdRes
        public static final int course_pack_mgr_btn = 0x7f090131;
        @IdRes
        public static final int course_pack_recommand_nlv = 0x7f090132;
        @IdRes
        public static final int course_pack_target_tv = 0x7f090133;
        @IdRes
        public static final int course_parent = 0x7f090134;
        @IdRes
        public static final int course_recommand_llay = 0x7f090135;
        @IdRes
        public static final int course_recommand_title_tv = 0x7f090136;
        @IdRes
        public static final int course_rv = 0x7f090137;
        @IdRes
        public static final int course_subitem_selected_tv = 0x7f090138;
        @IdRes
        public static final int course_subitem_tv = 0x7f090139;
        @IdRes
        public static final int course_summary_img1_iv = 0x7f09013a;
        @IdRes
        public static final int course_summary_llay = 0x7f09013b;
        @IdRes
        public static final int course_tag_parent = 0x7f09013c;
        @IdRes
        public static final int course_title_tv = 0x7f09013d;
        @IdRes
        public static final int course_tv = 0x7f09013e;
        @IdRes
        public static final int cover_img_flay = 0x7f09013f;
        @IdRes
        public static final int cover_img_iv = 0x7f090140;
        @IdRes
        public static final int cover_iv = 0x7f090141;
        @IdRes
        public static final int cover_parent = 0x7f090142;
        @IdRes
        public static final int critical_course_rv = 0x7f090143;
        @IdRes
        public static final int critical_ll = 0x7f090144;
        @IdRes
        public static final int crop_image = 0x7f090145;
        @IdRes
        public static final int current_csv = 0x7f090146;
        @IdRes
        public static final int current_tv = 0x7f090147;
        @IdRes
        public static final int custom = 0x7f090148;
        @IdRes
        public static final int customPanel = 0x7f090149;
        @IdRes
        public static final int dad_rb = 0x7f09014a;
        @IdRes
        public static final int data_tv = 0x7f09014b;
        @IdRes
        public static final int date_tv = 0x7f09014c;
        @IdRes
        public static final int daynamatic_llay = 0x7f09014d;
        @IdRes
        public static final int decor_content_parent = 0x7f09014e;
        @IdRes
        public static final int default_activity_button = 0x7f09014f;
        @IdRes
        public static final int del_img_iv = 0x7f090150;
        @IdRes
        public static final int delete_iv = 0x7f090151;
        @IdRes
        public static final int delete_tv = 0x7f090152;
        /**
         * desText sorts before desc_iv because an upper-case T has a lower code than a lower-case
         * c. Names differ by case as well as spelling, so two entries may not differ only in
         * letter case. The Java compiler would accept them, but the resource names would collide
         * on case-insensitive file systems and in tooling that folds case.
         */
        @IdRes
        public static final int desText = 0x7f090153;
        @IdRes
        public static final int desc_iv = 0x7f090154;
        @IdRes
        public static final int desc_ll = 0x7f090155;
        @IdRes
        public static final int desc_parent = 0x7f090156;
        @IdRes
        public static final int desc_tv = 0x7f090157;
        @IdRes
        public static final int design_bottom_sheet = 0x7f090158;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f090159;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f09015a;
        @IdRes
        public static final int design_menu_item_text = 0x7f09015b;
        @IdRes
        public static final int design_navigation_view = 0x7f09015c;
        @IdRes
        public static final int detail_image = 0x7f09015d;
        @IdRes
        public static final int develop_rv = 0x7f09015e;
        @IdRes
        public static final int dialog_title_tv = 0x7f09015f;
        @IdRes
        public static final int dialog_yes_or_no_btnno = 0x7f090160;
        @IdRes
        public static final int dialog_yes_or_no_btnyes = 0x7f090161;
        @IdRes
        public static final int dialog_yes_or_no_con = 0x7f090162;
        @IdRes
        public static final int dialog_yes_or_no_first_line = 0x7f090163;
        @IdRes
        public static final int dialog_yes_or_no_title = 0x7f090164;
        @IdRes
        public static final int dimensions = 0x7f090165;
        @IdRes
        public static final int direct = 0x7f090166;
        @IdRes
        public static final int disableHome = 0x7f090167;
        @IdRes
        public static final int divider_v = 0x7f090168;
        @IdRes
        public static final int done_cancel_bar = 0x7f090169;
        @IdRes
        public static final int dot_top_v = 0x7f09016a;
        @IdRes
        public static final int download_game_tv = 0x7f09016b;
        @IdRes
        public static final int drawable_overlay = 0x7f09016c;
        @IdRes
        public static final int drawing_view_container = 0x7f09016d;
        @IdRes
        public static final int dynamic_title_tv = 0x7f09016e;
        @IdRes
        public static final int edit_data_iv = 0x7f09016f;
        @IdRes
        public static final int edit_llay = 0x7f090170;
        @IdRes
        public static final int edit_query = 0x7f090171;
        @IdRes
        public static final int edit_record_date_tv = 0x7f090172;
        @IdRes
        public static final int edit_record_et = 0x7f090173;
        @IdRes
        public static final int edit_record_headround_et = 0x7f090174;
        @IdRes
        public static final int edit_record_unit_headround_tv = 0x7f090175;
        @IdRes
        public static final int edit_record_unit_tv = 0x7f090176;
        @IdRes
        public static final int edit_record_unit_weight_tv = 0x7f090177;
        @IdRes
        public static final int edit_record_weight_et = 0x7f090178;
        @IdRes
        public static final int effect_area = 0x7f090179;
        @IdRes
        public static final int effect_background = 0x7f09017a;
        @IdRes
        public static final int effect_image = 0x7f09017b;
        @IdRes
        public static final int empty_games_llay = 0x7f09017c;
        /**
         * Names such as end, fill, gone, home and fixed are short words. Each is still a separate
         * int constant in this same sequence, 0x7f09017d for end. Matching them by name to
         * constants elsewhere proves nothing, because only the value here is used when one is
         * passed.
         */
        @IdRes
        public static final int end = 0x7f09017d;
        @IdRes
        public static final int end_padder = 0x7f09017e;
        @IdRes
        public static final int enterAlways = 0x7f09017f;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f090180;
        @IdRes
        public static final int eva_checkbox_item_cbox = 0x7f090181;
        @IdRes
        public static final int eva_item_content_tv = 0x7f090182;
        @IdRes
        public static final int eva_item_index_tv = 0x7f090183;
        @IdRes
        public static final int eva_item_iv = 0x7f090184;
        @IdRes
        public static final int eva_radioitem_rbtn = 0x7f090185;
        @IdRes
        public static final int eva_subitem_list_llay = 0x7f090186;
        @IdRes
        public static final int evadetails_age_notice_tv = 0x7f090187;
        @IdRes
        public static final int evadetails_begin_btn = 0x7f090188;
        @IdRes
        public static final int evadetails_content_tv = 0x7f090189;
        @IdRes
        public static final int evadetails_desc_tv = 0x7f09018a;
        @IdRes
        public static final int evadetails_header_iv = 0x7f09018b;
        @IdRes
        public static final int evadetails_item_bg_flay = 0x7f09018c;
        @IdRes
        public static final int evadetails_item_bg_mask_iv = 0x7f09018d;
        @IdRes
        public static final int evadetails_radioitem_checkbox = 0x7f09018e;
        @IdRes
        public static final int evadetails_radioitem_llay = 0x7f09018f;
        @IdRes
        public static final int evadetails_radioitem_rbtn = 0x7f090190;
        @IdRes
        public static final int evadetails_title_tv = 0x7f090191;
        @IdRes
        public static final int evaluation1_tv = 0x7f090192;
        @IdRes
        public static final int evaluation2_tv = 0x7f090193;
        @IdRes
        public static final int evaluation_arv = 0x7f090194;
        @IdRes
        public static final int evaluation_btn = 0x7f090195;
        @IdRes
        public static final int evaluation_iv = 0x7f090196;
        @IdRes
        public static final int evaluation_num_tv = 0x7f090197;
        @IdRes
        public static final int evaluation_parent = 0x7f090198;
        @IdRes
        public static final int evaluation_rlay = 0x7f090199;
        @IdRes
        public static final int evaluation_tv = 0x7f09019a;
        @IdRes
        public static final int evalutation_continue_tv = 0x7f09019b;
        @IdRes
        public static final int evalutation_next_tv = 0x7f09019c;
        @IdRes
        public static final int evalutation_previous_tv = 0x7f09019d;
        @IdRes
        public static final int evalutation_process_count_tv = 0x7f09019e;
        @IdRes
        public static final int evalutation_process_tv = 0x7f09019f;
        @IdRes
        public static final int evalutation_process_viewpager = 0x7f0901a0;
        @IdRes
        public static final int evalutation_quit_tv = 0x7f0901a1;
        @IdRes
        public static final int evalutions_checkmethod_tv = 0x7f0901a2;
        @IdRes
        public static final int evalutions_method_container_ll = 0x7f0901a3;
        @IdRes
        public static final int evalutions_method_tv = 0x7f0901a4;
        @IdRes
        public static final int evalutions_tool_container_ll = 0x7f0901a5;
        @IdRes
        public static final int evalutions_tool_content_tv = 0x7f0901a6;
        @IdRes
        public static final int evalutions_tool_img = 0x7f0901a7;
        @IdRes
        public static final int evalutions_tool_tv = 0x7f0901a8;
        @IdRes
        public static final int excellent_erv = 0x7f0901a9;
        @IdRes
        public static final int excellent_tv = 0x7f0901aa;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f0901ab;
        @IdRes
        public static final int expand_activities_button = 0x7f0901ac;
        @IdRes
        public static final int expand_collapse = 0x7f0901ad;
        @IdRes
        public static final int expand_etv = 0x7f0901ae;
        @IdRes
        public static final int expand_iv = 0x7f0901af;
        @IdRes
        public static final int expand_ll = 0x7f0901b0;
        @IdRes
        public static final int expand_parent = 0x7f0901b1;
        @IdRes
        public static final int expand_tv = 0x7f0901b2;
        @IdRes
        public static final int expandable_text = 0x7f0901b3;
        @IdRes
        public static final int expanded_menu = 0x7f0901b4;
        @IdRes
        public static final int fabButton = 0x7f0901b5;
        @IdRes
        public static final int face_iv = 0x7f0901b6;
        @IdRes
        public static final int family_container_lv = 0x7f0901b7;
        @IdRes
        public static final int family_num_tv = 0x7f0901b8;
        @IdRes
        public static final int family_parent = 0x7f0901b9;
        @IdRes
        public static final int family_rv = 0x7f0901ba;
        @IdRes
        public static final int fast_test_ll = 0x7f0901bb;
        @IdRes
        public static final int fast_test_tv = 0x7f0901bc;
        @IdRes
        public static final int favorite_iv = 0x7f0901bd;
        @IdRes
        public static final int favorite_num_tv = 0x7f0901be;
        @IdRes
        public static final int favorite_parent = 0x7f0901bf;
        @IdRes
        public static final int favorite_result_iv = 0x7f0901c0;
        @IdRes
        public static final int favorite_tv = 0x7f0901c1;
        @IdRes
        public static final int favourite_parent = 0x7f0901c2;
        @IdRes
        public static final int fill = 0x7f0901c3;
        @IdRes
        public static final int fill_horizontal = 0x7f0901c4;
        @IdRes
        public static final int fill_vertical = 0x7f0901c5;
        @IdRes
        public static final int filter_bottom_choosed_v = 0x7f0901c6;
        @IdRes
        public static final int filter_ffl = 0x7f0901c7;
        @IdRes
        public static final int filter_listView = 0x7f0901c8;
        @IdRes
        public static final int filter_rlay = 0x7f0901c9;
        @IdRes
        public static final int filter_root = 0x7f0901ca;
        @IdRes
        public static final int filter_thumb_image = 0x7f0901cb;
        @IdRes
        public static final int filter_thumb_name = 0x7f0901cc;
        @IdRes
        public static final int filter_type_tv = 0x7f0901cd;
        @IdRes
        public static final int finishButton = 0x7f0901ce;
        /**
         * The double underscore in finished__bllay is part of the name as written. Referencing it
         * with a single underscore will not compile, because no such constant exists. Its place
         * right before finished_skheaderslv follows from the underscore sorting before the letter
         * s.
         */
        @IdRes
        public static final int finished__bllay = 0x7f0901cf;
        @IdRes
        public static final int finished_skheaderslv = 0x7f0901d0;
        @IdRes
        public static final int first_show_ll = 0x7f0901d1;
        @IdRes
        public static final int first_show_tv = 0x7f0901d2;
        @IdRes
        public static final int fixed = 0x7f0901d3;
        @IdRes
        public static final int fliter_iv = 0x7f0901d4;
        @IdRes
        public static final int float_tab_llay = 0x7f0901d5;
        @IdRes
        public static final int fmember_named_share_cancel_tv = 0x7f0901d6;
        @IdRes
        public static final int fmember_named_share_sms_tv = 0x7f0901d7;
        @IdRes
        public static final int fmember_named_share_weichat_tv = 0x7f0901d8;
        @IdRes
        public static final int focus_content_tv = 0x7f0901d9;
        @IdRes
        public static final int focus_footer_see_details_llay = 0x7f0901da;
        @IdRes
        public static final int focus_index = 0x7f0901db;
        @IdRes
        public static final int focus_num_tv = 0x7f0901dc;
        @IdRes
        public static final int focus_time_tv = 0x7f0901dd;
        @IdRes
        public static final int focus_title_tv = 0x7f0901de;
        @IdRes
        public static final int footerView = 0x7f0901df;
        @IdRes
        public static final int footer_game_vp = 0x7f0901e0;
        @IdRes
        public static final int forever = 0x7f0901e1;
        @IdRes
        public static final int forget_pwd_tv = 0x7f0901e2;
        @IdRes
        public static final int fragment_adjust_radiogroup = 0x7f0901e3;
        @IdRes
        public static final int fragment_beauty_btn_skincolor = 0x7f0901e4;
        @IdRes
        public static final int fragment_beauty_btn_skinsmooth = 0x7f0901e5;
        @IdRes
        public static final int fragment_beauty_color = 0x7f0901e6;
        @IdRes
        public static final int fragment_beauty_radiogroup = 0x7f0901e7;
        @IdRes
        public static final int fragment_beauty_skin = 0x7f0901e8;
        @IdRes
        public static final int fragment_beauty_skin_seekbar = 0x7f0901e9;
        @IdRes
        public static final int fragment_beauty_white_seekbar = 0x7f0901ea;
        @IdRes
        public static final int fragment_radio_bright = 0x7f0901eb;
        @IdRes
        public static final int fragment_radio_contrast = 0x7f0901ec;
        @IdRes
        public static final int fragment_radio_exposure = 0x7f0901ed;
        @IdRes
        public static final int fragment_radio_hue = 0x7f0901ee;
        @IdRes
        public static final int fragment_radio_saturation = 0x7f0901ef;
        @IdRes
        public static final int fragment_radio_sharpness = 0x7f0901f0;
        @IdRes
        public static final int frame_layout_album_select = 0x7f0901f1;
        @IdRes
        public static final int gallery_back_iv = 0x7f0901f2;
        @IdRes
        public static final int game_bar_rlay = 0x7f0901f3;
        @IdRes
        public static final int game_name_tv = 0x7f0901f4;
        @IdRes
        public static final int game_r_ad_iv = 0x7f0901f5;
        @IdRes
        public static final int game_r_author_tv = 0x7f0901f6;
        @IdRes
        public static final int game_r_download_tv = 0x7f0901f7;
        @IdRes
        public static final int game_r_passage_tv = 0x7f0901f8;
        @IdRes
        public static final int game_r_time_tv = 0x7f0901f9;
        @IdRes
        public static final int game_r_title_tv = 0x7f0901fa;
        @IdRes
        public static final int game_time_llay = 0x7f0901fb;
        @IdRes
        public static final int game_time_max_tv = 0x7f0901fc;
        @IdRes
        public static final int gc_rv = 0x7f0901fd;
        @IdRes
        public static final int gender_parent = 0x7f0901fe;
        @IdRes
        public static final int gender_tv = 0x7f0901ff;
        @IdRes
        public static final int get_auth_code_tv = 0x7f090200;
        @IdRes
        public static final int ghost_view = 0x7f090201;
        @IdRes
        public static final int gift_balance_lack_close = 0x7f090202;
        @IdRes
        public static final int girl_iv = 0x7f090203;
        @IdRes
        public static final int girl_rb = 0x7f090204;
        @IdRes
        public static final int girl_tv = 0x7f090205;
        @IdRes
        public static final int give_up_tv = 0x7f090206;
        @IdRes
        public static final int go_login_tv = 0x7f090207;
        @IdRes
        public static final int go_on_tv = 0x7f090208;
        @IdRes
        public static final int go_recommend_iv = 0x7f090209;
        @IdRes
        public static final int go_top_iv = 0x7f09020a;
        @IdRes
        public static final int gone = 0x7f09020b;
        @IdRes
        public static final int grid = 0x7f09020c;
        @IdRes
        public static final int grid_view_album_select = 0x7f09020d;
        @IdRes
        public static final int grid_view_image_select = 0x7f09020e;
        @IdRes
        public static final int groups = 0x7f09020f;
        @IdRes
        public static final int grow_up_item_iv = 0x7f090210;
        @IdRes
        public static final int hand_iv = 0x7f090211;
        @IdRes
        public static final int hard_view = 0x7f090212;
        @IdRes
        public static final int has_game_llay = 0x7f090213;
        @IdRes
        public static final int head_bar_rlay = 0x7f090214;
        @IdRes
        public static final int head_bg_iv = 0x7f090215;
        @IdRes
        public static final int head_flay = 0x7f090216;
        @IdRes
        public static final int head_iv = 0x7f090217;
        @IdRes
        public static final int head_left_iv = 0x7f090218;
        @IdRes
        public static final int head_left_tv = 0x7f090219;
        @IdRes
        public static final int head_rlay = 0x7f09021a;
        @IdRes
        public static final int head_round_bllay = 0x7f09021b;
        @IdRes
        public static final int header_bar = 0x7f09021c;
        @IdRes
        public static final int header_bar_for_home = 0x7f09021d;
        @IdRes
        public static final int header_parent = 0x7f09021e;
        @IdRes
        public static final int health_chart_rlay = 0x7f09021f;
        @IdRes
        public static final int health_container_llay = 0x7f090220;
        @IdRes
        public static final int health_item_level_iv = 0x7f090221;
        @IdRes
        public static final int health_item_name_tv = 0x7f090222;
        @IdRes
        public static final int health_item_right_arrow_iv = 0x7f090223;
        @IdRes
        public static final int health_item_tv = 0x7f090224;
        @IdRes
        public static final int health_parent = 0x7f090225;
        @IdRes
        public static final int health_record_tv = 0x7f090226;
        @IdRes
        public static final int health_scrollview = 0x7f090227;
        @IdRes
        public static final int health_tips_tv = 0x7f090228;
        @IdRes
        public static final int height_bllay = 0x7f090229;
        @IdRes
        public static final int height_item = 0x7f09022a;
        @IdRes
        public static final int hero_record_lv = 0x7f09022b;
        @IdRes
        public static final int hero_record_num_tv = 0x7f09022c;
        @IdRes
        public static final int hero_record_rating_bar = 0x7f09022d;
        @IdRes
        public static final int hero_record_time_tv = 0x7f09022e;
        @IdRes
        public static final int hero_record_title_tv = 0x7f09022f;
        @IdRes
        public static final int hist_bottom_tv = 0x7f090230;
        @IdRes
        public static final int hist_llay = 0x7f090231;
        @IdRes
        public static final int hist_nlv = 0x7f090232;
        @IdRes
        public static final int hist_top_tv = 0x7f090233;
        @IdRes
        public static final int history_focus24_lv = 0x7f090234;
        @IdRes
        public static final int history_item_age_tv = 0x7f090235;
        @IdRes
        public static final int history_item_date_tv = 0x7f090236;
        @IdRes
        public static final int history_item_name_tv = 0x7f090237;
        @IdRes
        public static final int history_item_num_tv = 0x7f090238;
        @IdRes
        public static final int history_item_status_tv = 0x7f090239;
        @IdRes
        public static final int histroty_record_tv = 0x7f09023a;
        @IdRes
        public static final int home = 0x7f09023b;
        @IdRes
        public static final int homeAsUp = 0x7f09023c;
        @IdRes
        public static final int home_bottom_bar_rlay = 0x7f09023d;
        @IdRes
        public static final int home_sv = 0x7f09023e;
        @IdRes
        public static final int icon = 0x7f09023f;
        /**
         * iconImage closes the sequence at 0x7f090240. A value added after it continues from
         * 0x7f090241. An entry inserted in the middle by name shifts every later value by one, so
         * any stored or serialized copy of these ints must be rebuilt along with the callers.
         */
        @IdRes
        public static final int iconImage = 0x7f090240;
    }
}
