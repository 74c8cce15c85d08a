package com.jalmeza.android.parent2c;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds resource ids as literal static final ints, grouped by resource type in nested classes.
 * Each value has to equal the id the build assigns to the same name. If it doesn't, a lookup
 * either loads a different resource or fails with Resources.NotFoundException.
 */
public final class R2 {
    /**
     * Every string id here starts with 0x7f0f. The low 16 bits count up by one per name in sorted
     * order, from 0x0267 (filter_fairytale) to 0x02b6 (wed), with no gaps. For example,
     * filter_freud is 0x0268 because it is the next name after filter_fairytale. Adding or
     * removing one name shifts every later value by one, so a hand edit must renumber the rest of
     * the block.
     */
    public static final class string {
        //过滤--小清新
        @StringRes
        public static final int filter_fairytale=0x7f0f0267;

        //过滤--流年
        @StringRes
        public static final int filter_freud=0x7f0f0268;

        //过滤--健康
        @StringRes
        public static final int filter_healthy=0x7f0f0269;

        //过滤--醇厚
        @StringRes
        public static final int filter_hefe=0x7f0f026a;

        //过滤--经典
        @StringRes
        public static final int filter_hudson=0x7f0f026b;

        /**
         * 0x026c, between filter_hudson at 0x026b and filter_kevin at 0x026d.
         */
        @StringRes
        public static final int filter_inkwell=0x7f0f026c;

        //过滤-- 凯文
        @StringRes
        public static final int filter_kevin=0x7f0f026d;

        //拿铁  过滤
        @StringRes
        public static final int filter_latte=0x7f0f026e;

        //LOMO
        @StringRes
        public static final int filter_lomo=0x7f0f026f;

        /**
         * Sorted by its first letter "n", so it falls after filter_lomo (0x026f) and takes 0x0270,
         * not a slot near other numeric names.
         */
        @StringRes
        public static final int filter_n1977=0x7f0f0270;

        //非主流
        @StringRes
        public static final int filter_nashville=0x7f0f0271;

        //不使用滤镜
        @StringRes
        public static final int filter_none=0x7f0f0272;

        //怀旧
        @StringRes
        public static final int filter_nostalgia=0x7f0f0273;

        //皮克斯
        @StringRes
        public static final int filter_pixar=0x7f0f0274;

        /**
         * filter_rise, filter_romance and filter_sakura take 0x0275 to 0x0277 in that order. "ri"
         * sorts before "ro", which sorts before "sa".
         */
        @StringRes
        public static final int filter_rise=0x7f0f0275;

        @StringRes
        public static final int filter_romance=0x7f0f0276;

        @StringRes
        public static final int filter_sakura=0x7f0f0277;

        //西埃拉
        @StringRes
        public static final int filter_sierra=0x7f0f0278;

        //写生。素描
        @StringRes
        public static final int filter_sketch=0x7f0f0279;

        //肤色美白
        @StringRes
        public static final int filter_skinwhiten=0x7f0f027a;

        //日出
        @StringRes
        public static final int filter_sunrise=0x7f0f027b;

        //日落
        @StringRes
        public static final int filter_sunset=0x7f0f027c;

        /**
         * 0x027d, after filter_sunset at 0x027c, because "sut" sorts after "sun".
         */
        @StringRes
        public static final int filter_sutro=0x7f0f027d;

        //滤镜--甜点
        @StringRes
        public static final int filter_sweets=0x7f0f027e;

        //滤镜--柔企
        @StringRes
        public static final int filter_tender=0x7f0f027f;

        //滤镜--烤面包
        @StringRes
        public static final int filter_toastero=0x7f0f0280;

        //滤镜--华连西亚
        @StringRes
        public static final int filter_valencia=0x7f0f0281;


        /**
         * filter_view_* sort after filter_valencia (0x0281) and before filter_walden (0x0284),
         * because "vi" comes after "va". They therefore take 0x0282 and 0x0283 inside the run of
         * filter names. Code that walks filter ids by range must step over these two.
         */
        @StringRes
        public static final int filter_view_example_gizmos=0x7f0f0282;
        /**
         * Consecutive with the entry above, 0x0283.
         */
        @StringRes
        public static final int filter_view_http_gizmos=0x7f0f0283;

        //滤镜--湖滨
        @StringRes
        public static final int filter_walden=0x7f0f0284;

        //滤镜--温暖
        @StringRes
        public static final int filter_warm=0x7f0f0285;

        //滤镜--白猫
        @StringRes
        public static final int filter_whitecat=0x7f0f0286;

        //滤镜--XproII
        @StringRes
        public static final int filter_xproii=0x7f0f0287;

        //星期五缩写
        @StringRes
        public static final int fri=0x7f0f0288;

        //授权开启权限
        @StringRes
        public static final int grant_permission=0x7f0f0289;

        //已经改变闪光模式
        @StringRes
        public static final int has_change_flash_light_mode=0x7f0f028a;

        //图片浏览
        @StringRes
        public static final int image_view=0x7f0f028b;

        //图片处理
        @StringRes
        public static final int img_processing=0x7f0f028c;

        //图片保存
        @StringRes
        public static final int img_saving=0x7f0f028d;

        //限制-超出
        @StringRes
        public static final int limit_exceeded=0x7f0f028e;

        //星期一缩写
        @StringRes
        public static final int mon=0x7f0f028f;

        //消息压缩失败
        @StringRes
        public static final int msg_compress_failed=0x7f0f0290;

        //剪切取消
        @StringRes
        public static final int msg_crop_canceled=0x7f0f0291;

        //失败-剪切
        @StringRes
        public static final int msg_crop_failed=0x7f0f0292;

        //取消-操作
        @StringRes
        public static final int msg_operation_canceled=0x7f0f0293;

        //无-登录-无考试
        @StringRes
        public static final int no_login_no_test=0x7f0f0294;

        //看绘本
        @StringRes
        public static final int parent_child_library_look=0x7f0f0295;

        /**
         * "password" sorts after "parent_child" because 's' follows 'r'. So this entry takes
         * 0x0296, right after parent_child_library_look at 0x0295.
         */
        @StringRes
        public static final int password_toggle_content_description=0x7f0f0296;

        /**
         * The four path_* strings take 0x0297 to 0x029a in name order. "path_password_eye" sorts
         * before its longer "_mask_" variants because a prefix sorts first.
         */
        @StringRes
        public static final int path_password_eye=0x7f0f0297;

        @StringRes
        public static final int path_password_eye_mask_strike_through=0x7f0f0298;

        @StringRes
        public static final int path_password_eye_mask_visible=0x7f0f0299;

        @StringRes
        public static final int path_password_strike_through=0x7f0f029a;

        //允许相册-权限被拒绝
        @StringRes
        public static final int permission_denied_albums=0x7f0f029b;

        //图片-权限-被拒绝
        @StringRes
        public static final int permission_denied_images=0x7f0f029c;
        //报告-能力-发展
        @StringRes
        public static final int report_ability_develop=0x7f0f029d;
        //报告-能力-发展-文本
        @StringRes
        public static final int report_ability_develop_text=0x7f0f029e;
        //报告无数据文本
        @StringRes
        public static final int report_no_data_text=0x7f0f029f;
        //报告-现实-开发-文本
        @StringRes
        public static final int report_reality_develop_text=0x7f0f02a0;
        //报告理论开发文案
        @StringRes
        public static final int report_theory_develop_text=0x7f0f02a1;
        //星期六缩写
        @StringRes
        public static final int sat=0x7f0f02a2;
        /**
         * "se" sorts after "sa", so this entry lands between sat (0x02a2) and select_date (0x02a4)
         * at 0x02a3.
         */
        @StringRes
        public static final int search_menu_title=0x7f0f02a3;
        //选择日期
        @StringRes
        public static final int select_date=0x7f0f02a4;
        //已选择
        @StringRes
        public static final int selected=0x7f0f02a5;
        /**
         * 0x02a6, directly after selected at 0x02a5.
         */
        @StringRes
        public static final int setting_star_course=0x7f0f02a6;
        /**
         * 0x02a7. The next name, string_privacy_policy, continues at 0x02a8.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow=0x7f0f02a7;
        //隐私政策
        @StringRes
        public static final int string_privacy_policy=0x7f0f02a8;

        //用户协议
        @StringRes
        public static final int string_user_agreement=0x7f0f02a9;

        //星期日缩写
        @StringRes
        public static final int sun=0x7f0f02aa;

        //星期四缩写
        @StringRes
        public static final int thu=0x7f0f02ab;

        //提示压缩
        @StringRes
        public static final int tip_compress=0x7f0f02ac;

        //失败-提示压缩
        @StringRes
        public static final int tip_compress_failed=0x7f0f02ad;

        //没有-照机
        @StringRes
        public static final int tip_no_camera=0x7f0f02ae;

        //提示权限相机
        @StringRes
        public static final int tip_permission_camera=0x7f0f02af;

        //权限-相机-存储
        @StringRes
        public static final int tip_permission_camera_storage=0x7f0f02b0;

        //权限-存储
        @StringRes
        public static final int tip_permission_storage=0x7f0f02b1;

        //提示帮助
        @StringRes
        public static final int tip_tips=0x7f0f02b2;

        //不是图像类型
        @StringRes
        public static final int tip_type_not_image=0x7f0f02b3;

        //今天
        @StringRes
        public static final int today=0x7f0f02b4;
        //星期二缩写
        @StringRes
        public static final int tue=0x7f0f02b5;
        //星期三缩写
        @StringRes
        public static final int wed=0x7f0f02b6;



    }

    /**
     * Integer ids all start with 0x7f0a, and their entry numbers begin at 0x0000. Each constant
     * identifies an integer resource rather than holding its value. For example,
     * abc_config_activityDefaultDur is 0x7f0a0000, not a duration of 0. The actual number has to
     * be read with Resources.getInteger(id).
     */
    public static final class integer {
        /**
         * Entry 0x0000, the first name in sorted order. "abc" sorts before "app" because 'b'
         * precedes 'p'.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0a0000;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0a0001;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0a0002;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0a0003;
        /**
         * This is only an id. The alpha value itself comes from getInteger at run time, and it is
         * not 0x7f0a0004.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0a0004;
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0a0005;
        @IntegerRes
        public static final int default_circle_indicator_orientation = 0x7f0a0006;
        @IntegerRes
        public static final int default_title_indicator_footer_indicator_style = 0x7f0a0007;
        @IntegerRes
        public static final int default_title_indicator_line_position = 0x7f0a0008;
        @IntegerRes
        public static final int default_underline_indicator_fade_delay = 0x7f0a0009;
        @IntegerRes
        public static final int default_underline_indicator_fade_length = 0x7f0a000a;
        /**
         * This is the id of the line-count resource. Passing the constant itself as a line count
         * would give a huge number, not the configured limit.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0a000b;
        @IntegerRes
        public static final int hide_password_duration = 0x7f0a000c;
        @IntegerRes
        public static final int show_password_duration = 0x7f0a000d;
        /**
         * Last integer entry, 0x000e. A name sorting after it would take 0x000f.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0a000e;
    }

    /**
     * View ids all start with 0x7f09 and are numbered in sorted name order from 0x0000, like the
     * other classes. They are meant for lookups such as findViewById. A stale value finds a
     * different view, or null when the current layout has no view with that id.
     */
    public static final class id {
        //Alt键
        @IdRes
        public static final int ALT=0x7f090000;
        //Ctrl键
        @IdRes
        public static final int CTRL=0x7f090001;
        //功能键
        @IdRes
        public static final int FUNCTION=0x7f090002;
        //高度
        @IdRes
        public static final int HEIGHT=0x7f090003;
        //长度
        @IdRes
        public static final int LENGTH=0x7f090004;
        //Meta键
        @IdRes
        public static final int META=0x7f090005;
        /**
         * Uppercase names sort before every lowercase one, because uppercase letters have lower
         * character codes. That is why ALT through WEIGHT take 0x0000 to 0x0008.
         */
        @IdRes
        public static final int SHIFT=0x7f090006;
        @IdRes
        public static final int SYM=0x7f090007;
        @IdRes
        public static final int WEIGHT=0x7f090008;
        /**
         * First lowercase name, so it follows WEIGHT (0x0008) at 0x0009.
         */
        @IdRes
        public static final int a_tv=0x7f090009;
        @IdRes
        public static final int ability_adv=0x7f09000a;
        @IdRes
        public static final int ability_develop_tv=0x7f09000b;
        @IdRes
        public static final int ability_ffl=0x7f09000c;
        @IdRes
        public static final int ability_iv=0x7f09000d;
        @IdRes
        public static final int ability_num_tv=0x7f09000e;
        @IdRes
        public static final int ability_rv=0x7f09000f;
        @IdRes
        public static final int ability_tv=0x7f090010;
        @IdRes
        public static final int about_us_ll=0x7f090011;
        @IdRes
        public static final int action0=0x7f090012;
        @IdRes
        public static final int action_bar=0x7f090013;
        @IdRes
        public static final int action_bar_activity_content=0x7f090014;
        @IdRes
        public static final int action_bar_container=0x7f090015;
        @IdRes
        public static final int action_bar_root=0x7f090016;
        @IdRes
        public static final int action_bar_spinner=0x7f090017;
        @IdRes
        public static final int action_bar_subtitle=0x7f090018;
        @IdRes
        public static final int action_bar_title=0x7f090019;
        @IdRes
        public static final int action_container=0x7f09001a;
        @IdRes
        public static final int action_context_bar=0x7f09001b;
        @IdRes
        public static final int action_divider=0x7f09001c;
        @IdRes
        public static final int action_image=0x7f09001d;
        @IdRes
        public static final int action_menu_divider=0x7f09001e;
        @IdRes
        public static final int action_menu_presenter=0x7f09001f;
        @IdRes
        public static final int action_mode_bar=0x7f090020;
        @IdRes
        public static final int action_mode_bar_stub=0x7f090021;
        @IdRes
        public static final int action_mode_close_button=0x7f090022;
        @IdRes
        public static final int action_text=0x7f090023;
        @IdRes
        public static final int actions=0x7f090024;
        @IdRes
        public static final int activities_rv=0x7f090025;
        @IdRes
        public static final int activity_chooser_view_content=0x7f090026;
        @IdRes
        public static final int activity_iv=0x7f090027;
        @IdRes
        public static final int activity_tv=0x7f090028;
        @IdRes
        public static final int add=0x7f090029;
        @IdRes
        public static final int add_ll=0x7f09002a;
        @IdRes
        public static final int add_task_tv=0x7f09002b;
        @IdRes
        public static final int admin_item_rlay=0x7f09002c;
        @IdRes
        public static final int admin_rb=0x7f09002d;
        @IdRes
        public static final int advise_title_tv=0x7f09002e;
        @IdRes
        public static final int advise_tv=0x7f09002f;
        @IdRes
        public static final int age_rule=0x7f090030;
        @IdRes
        public static final int age_rule2=0x7f090031;
        @IdRes
        public static final int age_rv=0x7f090032;
        @IdRes
        public static final int age_tv=0x7f090033;
        /**
         * Mixed-case names sort by character code too. "alertTitle" follows "age_tv" because 'l'
         * comes after 'g', giving 0x0034.
         */
        @IdRes
        public static final int alertTitle=0x7f090034;
        @IdRes
        public static final int all=0x7f090035;
        @IdRes
        public static final int always=0x7f090036;
        @IdRes
        public static final int analysis_content_tv=0x7f090037;
        @IdRes
        public static final int analysis_llay=0x7f090038;
        @IdRes
        public static final int analysis_recommand_nlv=0x7f090039;
        @IdRes
        public static final int analysis_time_tv=0x7f09003a;
        @IdRes
        public static final int analysis_title_tv=0x7f09003b;
        @IdRes
        public static final int analyze_parent=0x7f09003c;
        @IdRes
        public static final int answer_rg=0x7f09003d;
        @IdRes
        public static final int answer_tv=0x7f09003e;
        @IdRes
        public static final int app_bar=0x7f09003f;
        @IdRes
        public static final int appintro_details_iv=0x7f090040;
        @IdRes
        public static final int appintro_enter_btn=0x7f090041;
        @IdRes
        public static final int arrow_iv=0x7f090042;
        @IdRes
        public static final int arrow_iv2=0x7f090043;
        /**
         * Comes after arrow_iv2 (0x0043) because "as" sorts after "ar".
         */
        @IdRes
        public static final int assigneeListView=0x7f090044;
        @IdRes
        public static final int assigneeView=0x7f090045;
        @IdRes
        public static final int async=0x7f090046;
        @IdRes
        public static final int aty_member_details_birth_llay=0x7f090047;
        @IdRes
        public static final int aty_member_details_cellphone_llay=0x7f090048;
        @IdRes
        public static final int aty_member_details_gender_llay=0x7f090049;
        @IdRes
        public static final int aty_member_details_headicon_llay=0x7f09004a;
        @IdRes
        public static final int aty_member_details_nickname_llay=0x7f09004b;
        @IdRes
        public static final int aty_member_details_role_llay=0x7f09004c;
        @IdRes
        public static final int aty_member_details_setpwd_llay=0x7f09004d;
        @IdRes
        public static final int auth_code_edt=0x7f09004e;
        @IdRes
        public static final int auth_code_rlay=0x7f09004f;
        @IdRes
        public static final int auto=0x7f090050;
        @IdRes
        public static final int avatar_civ=0x7f090051;
        @IdRes
        public static final int avatar_civ1=0x7f090052;
        @IdRes
        public static final int avatar_civ2=0x7f090053;
        @IdRes
        public static final int avatar_civ3=0x7f090054;
        @IdRes
        public static final int avatar_civ4=0x7f090055;
        @IdRes
        public static final int avatar_civ5=0x7f090056;
        @IdRes
        public static final int avatar_civ6=0x7f090057;
        @IdRes
        public static final int avatar_iv=0x7f090058;
        @IdRes
        public static final int avatar_parent=0x7f090059;
        @IdRes
        public static final int baby_active_iv1=0x7f09005a;
        @IdRes
        public static final int baby_active_iv2=0x7f09005b;
        @IdRes
        public static final int baby_active_iv3=0x7f09005c;
        @IdRes
        public static final int baby_active_iv4=0x7f09005d;
        @IdRes
        public static final int baby_active_rlay=0x7f09005e;
        @IdRes
        public static final int baby_active_tv=0x7f09005f;
        @IdRes
        public static final int baby_avatar_civ=0x7f090060;
        @IdRes
        public static final int baby_birthday_tv=0x7f090061;
        @IdRes
        public static final int baby_head_flay=0x7f090062;
        @IdRes
        public static final int baby_heath_tv=0x7f090063;
        @IdRes
        public static final int baby_nickname_tv=0x7f090064;
        @IdRes
        public static final int baby_record_tv=0x7f090065;
        @IdRes
        public static final int baby_status_fl=0x7f090066;
        @IdRes
        public static final int baby_status_parent=0x7f090067;
        @IdRes
        public static final int back_iv=0x7f090068;
        @IdRes
        public static final int back_tv=0x7f090069;
        @IdRes
        public static final int ball1=0x7f09006a;
        @IdRes
        public static final int ball2=0x7f09006b;
        @IdRes
        public static final int ball3=0x7f09006c;
        @IdRes
        public static final int ball4=0x7f09006d;
        @IdRes
        public static final int ball5=0x7f09006e;
        @IdRes
        public static final int ball6=0x7f09006f;
        @IdRes
        public static final int ball7=0x7f090070;
        @IdRes
        public static final int banner_parent=0x7f090071;
        @IdRes
        public static final int banner_vp=0x7f090072;
        @IdRes
        public static final int barrier=0x7f090073;
        @IdRes
        public static final int base_chart_tv=0x7f090074;
        @IdRes
        public static final int beauty_bottom_choosed_v=0x7f090075;
        @IdRes
        public static final int beauty_level_tv=0x7f090076;
        @IdRes
        public static final int beauty_rlay=0x7f090077;
        @IdRes
        public static final int beauty_tv=0x7f090078;
        @IdRes
        public static final int beginning=0x7f090079;
        @IdRes
        public static final int bg_iv=0x7f09007a;
        @IdRes
        public static final int bg_iv2=0x7f09007b;
        @IdRes
        public static final int bg_layout=0x7f09007c;
        @IdRes
        public static final int bga_pull_push=0x7f09007d;
        @IdRes
        public static final int big_iv=0x7f09007e;
        @IdRes
        public static final int birth_parent=0x7f09007f;
        @IdRes
        public static final int birth_tv=0x7f090080;
        @IdRes
        public static final int birthday_tv=0x7f090081;
        @IdRes
        public static final int blocking=0x7f090082;
        @IdRes
        public static final int blur_bg_iv=0x7f090083;
        @IdRes
        public static final int bold=0x7f090084;
        @IdRes
        public static final int bomb_vertical_lay=0x7f090085;
        @IdRes
        public static final int both=0x7f090086;
        @IdRes
        public static final int bottom=0x7f090087;
        /**
         * bottomView (0x0088) and bottomview (0x0096, further down) differ only in letter case.
         * They are separate ids, so using one in place of the other looks up a different view.
         */
        @IdRes
        public static final int bottomView=0x7f090088;
        @IdRes
        public static final int bottom_btn_rlay=0x7f090089;
        @IdRes
        public static final int bottom_fl=0x7f09008a;
        @IdRes
        public static final int bottom_import_period_rv=0x7f09008b;
        @IdRes
        public static final int bottom_line=0x7f09008c;
        @IdRes
        public static final int bottom_llay=0x7f09008d;
        @IdRes
        public static final int bottom_parent=0x7f09008e;
        @IdRes
        public static final int bottom_rlay=0x7f09008f;
        @IdRes
        public static final int bottom_share_llay=0x7f090090;
        @IdRes
        public static final int bottom_share_tips_tv=0x7f090091;
        @IdRes
        public static final int bottom_sheet_layout=0x7f090092;
        @IdRes
        public static final int bottom_tittle_flay=0x7f090093;
        @IdRes
        public static final int bottom_to_top=0x7f090094;
        @IdRes
        public static final int bottom_tv=0x7f090095;
        /**
         * See bottomView above. This lowercase form takes 0x0096 because 'v' sorts after the
         * underscore names starting "bottom_".
         */
        @IdRes
        public static final int bottomview=0x7f090096;
        @IdRes
        public static final int boy_iv=0x7f090097;
        @IdRes
        public static final int boy_rb=0x7f090098;
        @IdRes
        public static final int boy_tv=0x7f090099;
        //桥接查看器
        @IdRes
        public static final int bridgewebview=0x7f09009a;
        /**
         * Follows bridgewebview at 0x009a, because "bt" sorts after "br".
         */
        @IdRes
        public static final int btn_cancel=0x7f09009b;
        @IdRes
        public static final int btn_discover_choose=0x7f09009c;
        @IdRes
        public static final int btn_done=0x7f09009d;
        @IdRes
        public static final int buttonPanel=0x7f09009e;
        @IdRes
        public static final int button_grant_permission=0x7f09009f;
        @IdRes
        public static final int calendar_line=0x7f0900a0;
        //最上面的一条细划线
        @IdRes
        public static final int calendar_top=0x7f0900a1;
        //相机 返回 图标键
        @IdRes
        public static final int camera_back_iv=0x7f0900a2;
        //相机 美颜
        @IdRes
        public static final int camera_beauty=0x7f0900a3;
        //相机VIEW
        @IdRes
        public static final int camera_camera_view=0x7f0900a4;
        /**
         * "closefilter" sorts before "controller", so this entry takes 0x00a5, just before
         * camera_controller_block at 0x00a6.
         */
        @IdRes
        public static final int camera_closefilter=0x7f0900a5;
        //相机控制框
        @IdRes
        public static final int camera_controller_block=0x7f0900a6;
        @IdRes
        public static final int camera_fab=0x7f0900a7;
        //相机-滤镜
        @IdRes
        public static final int camera_filter=0x7f0900a8;
        //相机-闪光-关
        @IdRes
        public static final int camera_flash_off_iv=0x7f0900a9;
        //相机-闪光-开
        @IdRes
        public static final int camera_flash_on_iv=0x7f0900aa;
        //相册
        @IdRes
        public static final int camera_gallery_iv=0x7f0900ab;
        @IdRes
        public static final int camera_iv=0x7f0900ac;
        //快门键
        @IdRes
        public static final int camera_shutter=0x7f0900ad;
        //相机-切换前后置
        @IdRes
        public static final int camera_switch=0x7f0900ae;
        //相机-上层
        @IdRes
        public static final int camera_top_rlay=0x7f0900af;
        /**
         * Uppercase 'B' sorts before lowercase letters. So cancelButton (0x00b0) comes before
         * cancel_action (0x00b1), even though '_' would otherwise follow 'B'.
         */
        @IdRes
        public static final int cancelButton=0x7f0900b0;
        @IdRes
        public static final int cancel_action=0x7f0900b1;
        @IdRes
        public static final int cancel_tv=0x7f0900b2;
        @IdRes
        public static final int cantainer_llay=0x7f0900b3;
        @IdRes
        public static final int captchaImage=0x7f0900b4;
        @IdRes
        public static final int captchaText=0x7f0900b5;
        @IdRes
        public static final int captchaView=0x7f0900b6;
        @IdRes
        public static final int capturedImage=0x7f0900b7;
        @IdRes
        public static final int category_iv=0x7f0900b8;
        @IdRes
        public static final int category_ll=0x7f0900b9;
        @IdRes
        public static final int category_rv=0x7f0900ba;
        @IdRes
        public static final int category_tv=0x7f0900bb;
        @IdRes
        public static final int category_vp=0x7f0900bc;
        @IdRes
        public static final int cellphone_edt=0x7f0900bd;
        /**
         * center, center_horizontal and center_vertical take 0x00be to 0x00c0. A bare prefix sorts
         * before its longer forms.
         */
        @IdRes
        public static final int center=0x7f0900be;
        @IdRes
        public static final int center_horizontal=0x7f0900bf;
        @IdRes
        public static final int center_vertical=0x7f0900c0;
        @IdRes
        public static final int chains=0x7f0900c1;
        //改变
        @IdRes
        public static final int changing=0x7f0900c2;
        @IdRes
        public static final int chart_axisy_tag_tv=0x7f0900c3;
        @IdRes
        public static final int chart_desc_tv=0x7f0900c4;
        @IdRes
        public static final int chart_history_llay=0x7f0900c5;
        @IdRes
        public static final int chart_month_age_tv=0x7f0900c6;
        @IdRes
        public static final int chart_normal_tag_tv=0x7f0900c7;
        @IdRes
        public static final int check_items_multi_llay=0x7f0900c8;
        @IdRes
        public static final int check_items_single_llay=0x7f0900c9;
        @IdRes
        public static final int check_items_single_rgroup=0x7f0900ca;
        @IdRes
        public static final int check_method_llay=0x7f0900cb;
        @IdRes
        public static final int check_method_tv=0x7f0900cc;
        //选型-工具
        @IdRes
        public static final int check_tool_llay=0x7f0900cd;
        @IdRes
        public static final int checkbox=0x7f0900ce;
        @IdRes
        public static final int checkedImage=0x7f0900cf;
        @IdRes
        public static final int checked_iv=0x7f0900d0;
        @IdRes
        public static final int child_age_tv=0x7f0900d1;
        @IdRes
        public static final int child_brith_day_tv=0x7f0900d2;
        @IdRes
        public static final int child_center_edit_info_iv=0x7f0900d3;
        @IdRes
        public static final int child_flag_tv=0x7f0900d4;
        @IdRes
        public static final int child_foreground_iv=0x7f0900d5;
        @IdRes
        public static final int child_head_bg_iv=0x7f0900d6;
        @IdRes
        public static final int child_head_civ=0x7f0900d7;
        @IdRes
        public static final int child_head_icon_iv=0x7f0900d8;
        @IdRes
        public static final int child_head_iv=0x7f0900d9;
        @IdRes
        public static final int child_height_llay=0x7f0900da;
        @IdRes
        public static final int child_height_tv=0x7f0900db;
        @IdRes
        public static final int child_iv=0x7f0900dc;
        @IdRes
        public static final int child_ll=0x7f0900dd;
        @IdRes
        public static final int child_more_iv=0x7f0900de;
        @IdRes
        public static final int child_more_llay=0x7f0900df;
        @IdRes
        public static final int child_nick_name_tv=0x7f0900e0;
        @IdRes
        public static final int child_nikname_tv=0x7f0900e1;
        @IdRes
        public static final int child_parent_ll=0x7f0900e2;
        @IdRes
        public static final int child_tv=0x7f0900e3;
        @IdRes
        public static final int child_unit_tv=0x7f0900e4;
        @IdRes
        public static final int child_weight_llay=0x7f0900e5;
        @IdRes
        public static final int child_weight_tv=0x7f0900e6;
        /**
         * "chr" sorts after "child_*", which puts this entry at 0x00e7, after child_weight_tv.
         */
        @IdRes
        public static final int chronometer=0x7f0900e7;
        @IdRes
        public static final int civ_head_right_one=0x7f0900e8;
        @IdRes
        public static final int clear_iv=0x7f0900e9;
        @IdRes
        public static final int clear_tv=0x7f0900ea;
        @IdRes
        public static final int click_look_iv=0x7f0900eb;
        @IdRes
        public static final int click_to_preview_flay=0x7f0900ec;
        @IdRes
        public static final int click_to_preview_llay=0x7f0900ed;
        @IdRes
        public static final int click_to_preview_tv=0x7f0900ee;
        @IdRes
        public static final int clip_horizontal=0x7f0900ef;
        @IdRes
        public static final int clip_vertical=0x7f0900f0;
        /**
         * closeTrigger (0x00f1) precedes close_iv (0x00f2) because uppercase 'T' sorts before '_'.
         */
        @IdRes
        public static final int closeTrigger=0x7f0900f1;
        /**
         * Last view id, 0x00f2. A name sorting after it would take 0x00f3, and one inserted
         * earlier shifts this value.
         */
        @IdRes
        public static final int close_iv=0x7f0900f2;
    }


}
