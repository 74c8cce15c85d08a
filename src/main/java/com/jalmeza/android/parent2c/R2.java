/*
 * Maps resource names to fixed integer resource IDs, with one nested class per resource kind:
 * string, integer, id, drawable, dimen, color, array and attr. Each value follows Android's
 * 0xPPTTEEEE layout. PP is the 0x7f package byte used for an app's own resources, TT picks the
 * kind and EEEE the entry, so 0x7f0f0267 is entry 0x0267 (615) of kind 0x0f. Nothing is computed
 * or stored at run time; callers only read the fields. Each field is a static final int set from a
 * literal, so Java treats it as a constant and copies its value into calling code, which must be
 * rebuilt whenever a value here changes.
 */
package com.jalmeza.android.parent2c;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds no members of its own apart from the nested kind classes, so every reference is qualified,
 * as in R2.id.title. The qualifier matters because several names appear in more than one kind with
 * different values: title, showTitle, snap and tabMode in both id and attr, and line_color in both
 * color and attr.
 */
public final class R2 {
    /**
     * String resource IDs with kind byte 0x0f; the 80 fields rise by exactly one per declaration,
     * from 0x7f0f0267 (615) to 0x7f0f02b6 (694). Value order does not follow weekday order: fri is
     * 648, mon 655, sat 674, sun 682, thu 683, tue 693 and wed 694. Code that turns a day index
     * into a label therefore needs an explicit table, not a base ID plus an offset.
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
         * Entry 624 (0x270). A Java name cannot begin with a digit, so references must spell it
         * filter_n1977. The drawable field filter_thumb_1977 has kind 0x08 and entry 339, with no
         * arithmetic link to this value.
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
         * Entry 629 (0x275), between filter_pixar at 628 and filter_romance at 630. Entries are
         * bound to names, so refer to this field by name and never derive it from a neighbour plus
         * one.
         */
        @StringRes
        public static final int filter_rise=0x7f0f0275;

        /**
         * Entry 630. The string IDs whose names begin with filter_ run contiguously from 615 to
         * filter_xproii at 647, and entry 648 is fri, so a loop walking upward from
         * filter_fairytale must stop at 647 or it reads weekday and message strings.
         */
        @StringRes
        public static final int filter_romance=0x7f0f0276;

        /**
         * Entry 631 (0x277). Strings and thumbnails with the same name suffix have no fixed
         * offset: string filter_fairytale 615 against drawable filter_thumb_fairytale 352 differs
         * by 263, but filter_nashville 625 against filter_thumb_nashville 361 differs by 264. Any
         * string-to-thumbnail mapping must therefore list both fields explicitly.
         */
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
         * Entry 637 (0x27d = 512 + 125). Like every field in this class it is an ID to resolve
         * through the app's resources; the text itself cannot be recovered from the number.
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
         * Entry 642 (0x282). Grouping strings by the filter_ prefix would sweep in this field,
         * filter_view_http_gizmos and filter_none at 626, so a caller that needs a particular
         * subset should list that subset's fields.
         */
        @StringRes
        public static final int filter_view_example_gizmos=0x7f0f0282;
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
         * Entry 662 (0x296). This field and the four path_password_ fields after it fill entries
         * 662 to 666 without a break.
         */
        @StringRes
        public static final int password_toggle_content_description=0x7f0f0296;

        @StringRes
        public static final int path_password_eye=0x7f0f0297;

        /**
         * Entry 664, between path_password_eye at 663 and path_password_eye_mask_visible at 665.
         */
        @StringRes
        public static final int path_password_eye_mask_strike_through=0x7f0f0298;

        /**
         * Entry 665 (0x299). This name and the one above differ only in their mask suffix, so each
         * must be referenced by its full name.
         */
        @StringRes
        public static final int path_password_eye_mask_visible=0x7f0f0299;

        /**
         * Entry 666 (0x29a), the last of the five password-related entries;
         * permission_denied_albums follows at 667.
         */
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
         * Entry 675 (0x2a3), immediately after sat at 674, which shows that neighbouring values
         * need not share any theme.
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
         * Entry 678 (0x2a6), following select_date at 676 and selected at 677.
         */
        @StringRes
        public static final int setting_star_course=0x7f0f02a6;
        /**
         * Entry 679 (0x2a7), the last entry before string_privacy_policy at 680. Printing the
         * field itself yields 2131690151, the full ID, not the text it names.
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
     * Integer resource IDs with kind byte 0x0a. They start at entry 0 and rise by one, so each
     * field's low 16 bits equal its declaration position. The fields name integer resources and do
     * not hold the integers themselves, so a duration must be read through the resources (for
     * example with getInteger) before use; hide_password_duration read directly would be
     * 2131361804.
     */
    public static final class integer {
        /**
         * Entry 0, the lowest integer slot. Its full ID, 0x7f0a0000, equals 2131361792, and every
         * other integer field is this base plus its position.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0a0000;
        /**
         * Entry 1. The Dur suffix is text in the name only; the stored number and its unit are
         * defined with the resource, not here.
         */
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0a0001;
        /**
         * Entry 2 (0x7f0a0002). Like every field in this class, it holds no animation value
         * itself, only the handle used to fetch one.
         */
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0a0002;
        /**
         * Entry 3. The integer fields are contiguous from 0 to 14, fifteen entries in all, so
         * position and entry number always agree in this class.
         */
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0a0003;
        /**
         * Entry 4. A field named for an alpha still holds only an ID, so a caller needing the
         * opacity number must resolve it first.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0a0004;
        /**
         * Entry 5. camelCase and snake_case names sit side by side here and are equally valid Java
         * identifiers.
         */
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0a0005;
        /**
         * Entry 6. The orientation this name refers to is whatever integer the resource holds,
         * resolved at run time, not the constant 6 and not the ID.
         */
        @IntegerRes
        public static final int default_circle_indicator_orientation = 0x7f0a0006;
        @IntegerRes
        public static final int default_title_indicator_footer_indicator_style = 0x7f0a0007;
        /**
         * Entry 8, between default_title_indicator_footer_indicator_style at 7 and
         * default_underline_indicator_fade_delay at 9.
         */
        @IntegerRes
        public static final int default_title_indicator_line_position = 0x7f0a0008;
        @IntegerRes
        public static final int default_underline_indicator_fade_delay = 0x7f0a0009;
        /**
         * Entry 10 (0x0a), the fade length paired by name with the fade delay at 9; the two are
         * separate resources, each resolved on its own.
         */
        @IntegerRes
        public static final int default_underline_indicator_fade_length = 0x7f0a000a;
        /**
         * Entry 11. The line limit is read from the resource; the field value 0x7f0a000b is not a
         * line count.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0a000b;
        /**
         * Entry 12, whose full ID 2131361804 is the figure a caller would wrongly get by using the
         * field as milliseconds.
         */
        @IntegerRes
        public static final int hide_password_duration = 0x7f0a000c;
        /**
         * Entry 13, one above hide_password_duration; the show and hide durations are separate
         * resources.
         */
        @IntegerRes
        public static final int show_password_duration = 0x7f0a000d;
        /**
         * Entry 14 (0x0e), the highest integer entry, which makes fifteen fields from 0 to 14.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0a000e;
    }


    /**
     * View and other ID resources with kind byte 0x09. The upper-case names ALT through WEIGHT
     * take entries 0 to 8, and a_tv follows at 9. These IDs must stay distinct wherever several
     * serve as case labels in one switch, because Java rejects a repeated label at compile time.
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
         * Entry 6 (0x7f090006). SHIFT, SYM and WEIGHT close the upper-case run that began with ALT
         * at 0.
         */
        @IdRes
        public static final int SHIFT=0x7f090006;
        /**
         * Entry 7, between SHIFT and WEIGHT.
         */
        @IdRes
        public static final int SYM=0x7f090007;
        /**
         * Entry 8, the last upper-case name. a_tv comes next at 9, so upper-case and lower-case
         * names are not interleaved in these values.
         */
        @IdRes
        public static final int WEIGHT=0x7f090008;
        /**
         * Entry 9 (0x7f090009), the first lower-case name in this class.
         */
        @IdRes
        public static final int a_tv=0x7f090009;
        /**
         * Entry 10 (0x0a). The ability_ names occupy entries 10 to 16, ability_adv through
         * ability_tv, one per field.
         */
        @IdRes
        public static final int ability_adv=0x7f09000a;
        @IdRes
        public static final int ability_develop_tv=0x7f09000b;
        @IdRes
        public static final int ability_ffl=0x7f09000c;
        /**
         * Entry 13, in the middle of the ability_ run.
         */
        @IdRes
        public static final int ability_iv=0x7f09000d;
        @IdRes
        public static final int ability_num_tv=0x7f09000e;
        /**
         * Entry 15. ability_rv and ability_tv are neighbours only by value; each names its own
         * view.
         */
        @IdRes
        public static final int ability_rv=0x7f09000f;
        @IdRes
        public static final int ability_tv=0x7f090010;
        /**
         * Entry 17 (0x11), directly after the ability_ run.
         */
        @IdRes
        public static final int about_us_ll=0x7f090011;
        /**
         * Entry 18 (0x12). action0 and action_bar are separate IDs at 18 and 19, so the digit
         * cannot be dropped when referring to this field.
         */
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
        /**
         * Entry 25 (0x19). The action_bar_ names run from action_bar at 19 to this field at 25
         * without a break.
         */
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
        /**
         * Entry 36, one above action_text at 35. The plural actions and the singular action_ names
         * are unrelated fields.
         */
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
        /**
         * Entry 41 (0x29). add, add_ll and add_task_tv take 41, 42 and 43.
         */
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
        /**
         * Entry 49, one above age_rule at 48. The 2 suffix makes a separate ID, not a second copy
         * of age_rule.
         */
        @IdRes
        public static final int age_rule2=0x7f090031;
        @IdRes
        public static final int age_rv=0x7f090032;
        @IdRes
        public static final int age_tv=0x7f090033;
        /**
         * Entry 52 (0x34). Mixed-case names like alertTitle sit among lower-case ones and are
         * matched exactly as written.
         */
        @IdRes
        public static final int alertTitle=0x7f090034;
        /**
         * Entry 53. all and always at 54 are unrelated IDs that happen to be neighbours.
         */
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
         * Entry 68 (0x44). assigneeListView and assigneeView at 69 differ by the List segment and
         * are separate IDs.
         */
        @IdRes
        public static final int assigneeListView=0x7f090044;
        @IdRes
        public static final int assigneeView=0x7f090045;
        @IdRes
        public static final int async=0x7f090046;
        /**
         * Entry 71. The seven aty_member_details_ names fill 71 to 77, ending with the setpwd
         * field at 0x4d.
         */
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
        /**
         * Entry 81. avatar_civ and avatar_civ1 to avatar_civ6 take 81 to 87, so avatar_civN is 81
         * + N for N from 1 to 6; for example, avatar_civ4 = 0x51 + 4 = 0x55.
         */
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
        /**
         * Entry 88, directly after avatar_civ6 at 87.
         */
        @IdRes
        public static final int avatar_iv=0x7f090058;
        @IdRes
        public static final int avatar_parent=0x7f090059;
        /**
         * Entry 90. baby_active_iv1 to baby_active_iv4 are 89 + N, so baby_active_iv3 = 0x59 + 3 =
         * 0x5c.
         */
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
        /**
         * Entry 106. ball1 to ball7 are 105 + N, ending at ball7 = 0x70 (112). A loop can add N to
         * 0x7f090069 only while these values stay as declared.
         */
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
        /**
         * Entry 115 (0x73), between banner_vp at 114 and base_chart_tv at 116.
         */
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
        /**
         * Entry 125 (0x7d). The bga_ prefix here is part of an ID name and has no tie to the bga_
         * drawables, which have kind 0x08.
         */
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
        /**
         * Entry 132 (0x84), a view ID despite a name that reads like a text style.
         */
        @IdRes
        public static final int bold=0x7f090084;
        @IdRes
        public static final int bomb_vertical_lay=0x7f090085;
        @IdRes
        public static final int both=0x7f090086;
        /**
         * Entry 135 (0x87). bottom, bottomView at 136 and bottom_btn_rlay at 137 are three
         * separate IDs.
         */
        @IdRes
        public static final int bottom=0x7f090087;
        /**
         * Entry 136. Java names are case-sensitive, so bottomView and bottomview (entry 150) are
         * two distinct IDs; mixing them up compiles cleanly but targets a different view.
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
         * Entry 150 (0x96). It differs from bottomView only in the case of one letter, yet
         * resolves to a different ID.
         */
        @IdRes
        public static final int bottomview=0x7f090096;
        /**
         * Entry 151. boy_iv, boy_rb and boy_tv take 151, 152 and 153.
         */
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
         * Entry 155 (0x9b). btn_cancel, cancelButton (176), cancel_action (177) and cancel_tv
         * (178) are four separate IDs, so a lookup must use the exact name the view was given.
         */
        @IdRes
        public static final int btn_cancel=0x7f09009b;
        @IdRes
        public static final int btn_discover_choose=0x7f09009c;
        /**
         * Entry 157, one above btn_discover_choose at 156.
         */
        @IdRes
        public static final int btn_done=0x7f09009d;
        /**
         * Entry 158 (0x9e), followed by button_grant_permission at 159.
         */
        @IdRes
        public static final int buttonPanel=0x7f09009e;
        /**
         * Entry 159. It is unrelated to the string field grant_permission (0x7f0f0289, entry 649),
         * which has kind 0x0f even though the names overlap.
         */
        @IdRes
        public static final int button_grant_permission=0x7f09009f;
        /**
         * Entry 160 (0xa0). calendar_top follows at 161 and the camera_ run starts at 162.
         */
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
         * Entry 165 (0xa5). The camera_ IDs run from camera_back_iv at 162 to camera_top_rlay at
         * 175, and this one sits among them.
         */
        @IdRes
        public static final int camera_closefilter=0x7f0900a5;
        //相机控制框
        @IdRes
        public static final int camera_controller_block=0x7f0900a6;
        /**
         * Entry 167, between camera_controller_block at 166 and camera_filter at 168.
         */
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
        /**
         * Entry 172 (0xac), between camera_gallery_iv at 171 and camera_shutter at 173.
         */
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
         * Entry 176 (0xb0). The camelCase cancelButton and the snake_case cancel_ names are
         * different IDs.
         */
        @IdRes
        public static final int cancelButton=0x7f0900b0;
        /**
         * Entry 177, one above cancelButton.
         */
        @IdRes
        public static final int cancel_action=0x7f0900b1;
        /**
         * Entry 178, the last of the three cancel-prefixed IDs in this run.
         */
        @IdRes
        public static final int cancel_tv=0x7f0900b2;
        /**
         * Entry 179. This field must be used exactly as spelled; container_llay at 262 is a
         * separate ID.
         */
        @IdRes
        public static final int cantainer_llay=0x7f0900b3;
        /**
         * Entry 180. captchaImage, captchaText and captchaView take 180, 181 and 182.
         */
        @IdRes
        public static final int captchaImage=0x7f0900b4;
        @IdRes
        public static final int captchaText=0x7f0900b5;
        @IdRes
        public static final int captchaView=0x7f0900b6;
        /**
         * Entry 183, directly after captchaView.
         */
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
         * Entry 190 (0xbe). center, center_horizontal and center_vertical are 190, 191 and 192:
         * view IDs of kind 0x09 despite names that read like layout constants.
         */
        @IdRes
        public static final int center=0x7f0900be;
        @IdRes
        public static final int center_horizontal=0x7f0900bf;
        @IdRes
        public static final int center_vertical=0x7f0900c0;
        /**
         * Entry 193, one past center_vertical.
         */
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
        /**
         * Entry 206 (0xce). checkbox, checkedImage and checked_iv take 206 to 208 and are separate
         * IDs.
         */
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
         * Entry 231 (0xe7), a view ID named like a widget type; the name does not make it a
         * widget.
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
         * Entry 241 (0xf1). closeTrigger and close_iv at 242 are different IDs.
         */
        @IdRes
        public static final int closeTrigger=0x7f0900f1;
        @IdRes
        public static final int close_iv=0x7f0900f2;


        /**
         * Entry 243. From here on the declarations put spaces around the equals sign, which
         * changes nothing; values still step by one, as comment_tv at 244 shows.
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
        /**
         * Entry 261 (0x105). container_llay, container_scv and container_vpager follow at 262 to
         * 264.
         */
        @IdRes
        public static final int container = 0x7f090105;
        @IdRes
        public static final int container_llay = 0x7f090106;
        @IdRes
        public static final int container_scv = 0x7f090107;
        @IdRes
        public static final int container_vpager = 0x7f090108;
        /**
         * Entry 265 (0x109). The content_ IDs that follow run from content_cl at 267 to
         * content_whitebg_llay at 285.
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
        /**
         * Entry 285 (0x11d), the last content_ ID before continue_eva_tv at 286.
         */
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
        /**
         * Entry 328 (0x148 = 256 + 72), between current_tv at 327 and customPanel at 329.
         */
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
        /**
         * Entry 357 (0x165). It is an ID of kind 0x09 and unrelated to the dimen class, whose
         * fields all have kind byte 0x07.
         */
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
         * Entry 381 (0x17d), followed by end_padder at 382.
         */
        @IdRes
        public static final int end = 0x7f09017d;
        @IdRes
        public static final int end_padder = 0x7f09017e;
        /**
         * Entry 383. enterAlways and enterAlwaysCollapsed at 384 are separate IDs.
         */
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
        /**
         * Entry 402 (0x192). The evaluation_ names run 402 to 410, while the evalutation_ names
         * take 411 to 417 and the evalutions_ names 418 to 424, each referenced as spelled.
         */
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
        /**
         * Entry 411 (0x19b), the first of the seven evalutation_ IDs, which end with
         * evalutation_quit_tv at 417.
         */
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
        /**
         * Entry 437 (0x1b5), between expanded_menu at 436 and face_iv at 438.
         */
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
        /**
         * Entry 451 (0x1c3). fill, fill_horizontal and fill_vertical are 451 to 453.
         */
        @IdRes
        public static final int fill = 0x7f0901c3;
        @IdRes
        public static final int fill_horizontal = 0x7f0901c4;
        @IdRes
        public static final int fill_vertical = 0x7f0901c5;
        /**
         * Entry 454 (0x1c6). This is an ID, not a string, although string names also start with
         * filter_; kind byte 0x09 here and 0x0f there keep them apart.
         */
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
        /**
         * Entry 468. It is referenced as spelled, fliter_iv, and is separate from the filter_ IDs
         * at 454 to 461.
         */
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
        /**
         * Entry 481 (0x1e1), between footer_game_vp at 480 and forget_pwd_tv at 482.
         */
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
        /**
         * Entry 491. The six fragment_radio_ IDs, bright through sharpness, occupy 491 to 496.
         */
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
        /**
         * Entry 523 (0x20b), a view ID; its name does not make it a visibility constant.
         */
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
        /**
         * Entry 571 (0x23b). home and homeAsUp at 572 are different IDs.
         */
        @IdRes
        public static final int home = 0x7f09023b;
        @IdRes
        public static final int homeAsUp = 0x7f09023c;
        @IdRes
        public static final int home_bottom_bar_rlay = 0x7f09023d;
        @IdRes
        public static final int home_sv = 0x7f09023e;
        /**
         * Entry 575 (0x23f). icon and iconImage at 576 are different IDs.
         */
        @IdRes
        public static final int icon = 0x7f09023f;
        @IdRes
        public static final int iconImage = 0x7f090240;

        /**
         * Entry 918 (0x396 = 3·256 + 150). Declarations from here on put the annotation and the
         * field on one line, which has the same effect as the two-line form above.
         */
        @IdRes public static final int question_lv = 0x7f090396;
        @IdRes public static final int question_name_tv = 0x7f090397;
        @IdRes public static final int question_tv = 0x7f090398;
        @IdRes public static final int quickSignIn = 0x7f090399;
        @IdRes public static final int radar_dv = 0x7f09039a;
        /**
         * Entry 923. radio and radioitem_rbtn at 924 are separate IDs.
         */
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
        /**
         * Entry 936 (0x3a8), between rectangle_iv at 935 and red_point at 937.
         */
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
        /**
         * Entry 952 (0x3b8). right, rightImage, right_icon and the other right_ names follow one
         * per entry.
         */
        @IdRes public static final int right = 0x7f0903b8;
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
        /**
         * Entry 985 (0x3d9), between save_tv at 984 and screen at 986.
         */
        @IdRes public static final int score = 0x7f0903d9;
        @IdRes public static final int screen = 0x7f0903da;
        @IdRes public static final int scroll = 0x7f0903db;
        @IdRes public static final int scrollIndicatorDown = 0x7f0903dc;
        @IdRes public static final int scrollIndicatorUp = 0x7f0903dd;
        @IdRes public static final int scrollView = 0x7f0903de;
        @IdRes public static final int scrollable = 0x7f0903df;
        @IdRes public static final int scrollview_container = 0x7f0903e0;
        @IdRes public static final int scrop_data_tv = 0x7f0903e1;
        /**
         * Entry 994 (0x3e2). The ten search_ IDs run from here to search_voice_btn at 1003.
         */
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
        @IdRes public static final int shortcut = 0x7f0903fe;
        /**
         * Entry 1023 (0x3ff). showHome is next at 0x400 (1024); the entry simply carries into the
         * next hex digit, with no effect on callers.
         */
        @IdRes public static final int showCustom = 0x7f0903ff;
        @IdRes public static final int showHome = 0x7f090400;
        /**
         * Entry 1025. attr also declares showTitle, at 0x7f0401bb, so only the R2.id or R2.attr
         * qualifier tells the two apart.
         */
        @IdRes public static final int showTitle = 0x7f090401;
        @IdRes public static final int show_title_iv = 0x7f090402;
        @IdRes public static final int skip_step_tv = 0x7f090403;
        @IdRes public static final int slide_container_sllay = 0x7f090404;
        @IdRes public static final int smallLabel = 0x7f090405;
        @IdRes public static final int snackbar_action = 0x7f090406;
        @IdRes public static final int snackbar_text = 0x7f090407;
        /**
         * Entry 1032 (0x408). attr.snap is 0x7f0401c0, so R2.id.snap and R2.attr.snap are
         * different ints that must not be swapped.
         */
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
        /**
         * Entry 1113 (0x459). text, text1_tv and text2 are 1113, 1114 and 1115.
         */
        @IdRes public static final int text = 0x7f090459;
        @IdRes public static final int text1_tv = 0x7f09045a;
        /**
         * Entry 1115, right after text1_tv at 1114. text2 has no _tv suffix, so its name does not
         * mirror text1_tv.
         */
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
        /**
         * Entry 1128 (0x468). time1 to time4 are 1128 + N, so time3 = 0x468 + 3 = 0x46b (1131).
         */
        @IdRes public static final int time = 0x7f090468;
        @IdRes public static final int time1 = 0x7f090469;
        @IdRes public static final int time2 = 0x7f09046a;
        @IdRes public static final int time3 = 0x7f09046b;
        @IdRes public static final int time4 = 0x7f09046c;
        @IdRes public static final int time_llay = 0x7f09046d;
        /**
         * Entry 1134. The time_picker_ and timepicker_ names are separate runs, 1134 to 1136 and
         * 1138 to 1140, so the underscore decides which ID a caller gets.
         */
        @IdRes public static final int time_picker_day = 0x7f09046e;
        @IdRes public static final int time_picker_month = 0x7f09046f;
        @IdRes public static final int time_picker_year = 0x7f090470;
        @IdRes public static final int time_tv = 0x7f090471;
        @IdRes public static final int timepicker_day = 0x7f090472;
        @IdRes public static final int timepicker_month = 0x7f090473;
        @IdRes public static final int timepicker_year = 0x7f090474;
        @IdRes public static final int timerecord_timepicker_llay = 0x7f090475;
        /**
         * Entry 1142 (0x476). attr.title is 0x7f040205 (attr entry 517), a separate int, so the
         * R2.id qualifier is required wherever both could be meant.
         */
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
        /**
         * Entry 1180 (0x49c). top, topPanel and topView take 1180 to 1182.
         */
        @IdRes public static final int top = 0x7f09049c;
        @IdRes public static final int topPanel = 0x7f09049d;
        /**
         * Entry 1182. topview at 1192 differs only in the case of the V, and Java treats the two
         * names as unrelated.
         */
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
        /**
         * Entry 1192 (0x4a8), ten above topView at 1182 despite the near-identical name.
         */
        @IdRes public static final int topview = 0x7f0904a8;
        @IdRes public static final int touch_iv = 0x7f0904a9;
        @IdRes public static final int touch_outside = 0x7f0904aa;
        @IdRes public static final int train_tv = 0x7f0904ab;
        /**
         * Entry 1196. The five transition_ IDs run 1196 to 1200, ending with transition_transform.
         */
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
        /**
         * Entry 1213 (0x4bd), between tv_to_today at 1212 and underline at 1214.
         */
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
        /**
         * Entry 1240 (0x4d8). view, view1 and view2 are 1240 to 1242.
         */
        @IdRes public static final int view = 0x7f0904d8;
        @IdRes public static final int view1 = 0x7f0904d9;
        @IdRes public static final int view2 = 0x7f0904da;
        @IdRes public static final int view_alpha = 0x7f0904db;
        @IdRes public static final int view_offset_helper = 0x7f0904dc;
        @IdRes public static final int viewer = 0x7f0904dd;
        /**
         * Entry 1246 (0x4de), a view ID; its name does not make it a visibility constant.
         */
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
         * Entry 1264 (0x4f0), the highest value in this class. zan_iv, zan_parent and zan_tv take
         * 1262 to 1264.
         */
        @IdRes public static final int zan_tv = 0x7f0904f0;
    }


    /**
     * Drawable resource IDs with kind byte 0x08. The first field declared,
     * abc_ab_share_pack_mtrl_alpha, is entry 6, and successive declarations step by one up to
     * icon_desc_red at 0x225 (549). Each field names an image or shape that must be fetched from
     * the resources before it can be drawn or set on a view.
     */
    public static final class drawable {
        /**
         * Entry 6 (0x7f080006). The single-line annotation form here has the same effect as the
         * two-line form used below.
         */
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;


        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f080007;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f080008;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f080009;
        /**
         * Entry 10. The _000 and _015 suffixes are text in the names; the values are entries 10
         * and 11, so a suffix cannot be turned into an ID by arithmetic.
         */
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
        /**
         * Entry 17 (0x11). The _00001 and _00012 fields are 17 and 18, consecutive despite the gap
         * between their suffixes.
         */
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
        /**
         * Entry 37 (0x25). The star icons for 16dp, 36dp and 48dp are 37, 38 and 39, and the
         * half-star set follows at 40 to 42, so size appears only in the name.
         */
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
        /**
         * Entry 55 (0x37), between abc_list_selector_disabled_holo_light at 54 and
         * abc_list_selector_holo_light at 56.
         */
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
        /**
         * Entry 88 (0x58), the last abc_ drawable before ability_selected_bg at 89.
         */
        @DrawableRes
        public static final int abc_vector_test = 0x7f080058;
        /**
         * Entry 89. ability_selected_bg and ability_unselected_bg are 89 and 90.
         */
        @DrawableRes
        public static final int ability_selected_bg = 0x7f080059;
        @DrawableRes
        public static final int ability_unselected_bg = 0x7f08005a;
        @DrawableRes
        public static final int about_us_round_ic_launcher = 0x7f08005b;
        /**
         * Entry 92. appintro_slide_bg_N is 91 + N for N from 1 to 3, for example _3 = 0x5b + 3 =
         * 0x5e.
         */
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
        /**
         * Entry 100 (0x64). avd_hide_password and avd_show_password are 100 and 101.
         */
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
        /**
         * Entry 107. ball_bg1 to ball_bg3 are 106 + N; these are drawables of kind 0x08 and
         * unrelated to the ball IDs of kind 0x09.
         */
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
         * Entry 113. bga_refresh_loading01 to 12 are 112 + N, so loading12 is 0x70 + 12 = 0x7c
         * (124). Entry 125 is bga_refresh_loding, so a frame loop that adds one past 12 would pick
         * up that field.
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
         * Entry 125, one past the twelve loading frames. It is a separate field, referenced as
         * spelled.
         */
        @DrawableRes
        public static final int bga_refresh_loding = 0x7f08007d;
        /**
         * Entry 126 (0x7e), directly after bga_refresh_loding.
         */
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
         * Entry 146. btg_btn_priority_N is 146 + N for N from 0 to 3, so priority_2 is 0x92 + 2 =
         * 0x94.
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
         * Entry 179. Each priority level has full, normal and selected icons in that order, so
         * btg_icon_priority_N_full is 0xb3 + 3N. For N = 2 that gives 0xb9 (185), with normal and
         * selected at +1 and +2.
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
        /**
         * Entry 191 (0xbf). The quick_signin normal and selected icons are 191 and 192.
         */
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
        /**
         * Entry 199. btg_icon_tips_tag_1 to _3 are 198 + N.
         */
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
        /**
         * Entry 206 (0xce), between btg_line_vertical at 205 and btg_text_black at 207.
         */
        @DrawableRes
        public static final int btg_logo = 0x7f0800ce;
        @DrawableRes
        public static final int btg_text_black = 0x7f0800cf;
        @DrawableRes
        public static final int btg_text_white = 0x7f0800d0;
        /**
         * Entry 209 (0xd1), followed by the btn_camera_ drawables at 210 to 212.
         */
        @DrawableRes
        public static final int btn_calendar_close = 0x7f0800d1;
        @DrawableRes
        public static final int btn_camera_beauty = 0x7f0800d2;
        @DrawableRes
        public static final int btn_camera_filter = 0x7f0800d3;
        /**
         * Entry 212, the last of btn_camera_beauty, btn_camera_filter and btn_camera_shutter.
         */
        @DrawableRes
        public static final int btn_camera_shutter = 0x7f0800d4;
        /**
         * Entry 213. button_take_pic_normal and button_take_pic_pressed are 213 and 214.
         */
        @DrawableRes
        public static final int button_take_pic_normal = 0x7f0800d5;
        @DrawableRes
        public static final int button_take_pic_pressed = 0x7f0800d6;
        @DrawableRes
        public static final int cam_focus = 0x7f0800d7;
        /**
         * Entry 216. The names starting camear_ are separate from the camera_ drawables that begin
         * at 218, and each is referenced as spelled.
         */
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
        /**
         * Entry 232 (0xe8). The four circle_light_ points are 232 to 235, and circle_red_point
         * follows at 236.
         */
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
        /**
         * Entry 246. common_loading_empty and common_loading_error are 246 and 247.
         */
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


		/**
		 * Entry 272 (0x110). These lines are indented with tabs, which has no effect; the value is
		 * still one above course_top_text_area_bg at 271.
		 */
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
		/**
		 * Entry 281. The crop__ names use a double underscore, and crop__divider through
		 * crop__tile take 281 to 286.
		 */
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
		/**
		 * Entry 287 (0x11f), a drawable of kind 0x08 and unrelated to the dad_rb view ID.
		 */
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
		/**
		 * Entry 298. For the six edit_bg_adjust_ pairs, the _press drawable is the plain one plus
		 * 1: contrast 298/299 through vibrance 308/309.
		 */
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
		/**
		 * Entry 310. Unlike the adjust pairs, edit_bg_done_press is 312, because
		 * edit_bg_done_disenable sits between at 311; plain + 1 does not give the pressed drawable
		 * here.
		 */
		@DrawableRes
		public static final int edit_bg_done = 0x7f080136;
		@DrawableRes
		public static final int edit_bg_done_disenable = 0x7f080137;
		@DrawableRes
		public static final int edit_bg_done_press = 0x7f080138;
		/**
		 * Entry 313. edit_color_hue and its _press form are 313 and 314.
		 */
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
		 * Entry 339. The filter_thumb_ drawables run from here to filter_thumb_xpro at 380, 42
		 * entries, in an order that differs from the filter_ strings.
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
		/**
		 * Entry 352. The string filter_fairytale is 0x7f0f0267, so the two share a name suffix but
		 * differ in both kind byte and entry.
		 */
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
		/**
		 * Entry 361 (0x169), which sits 264 below string filter_nashville at 625; the fairytale
		 * pair differs by 263.
		 */
		@DrawableRes
		public static final int filter_thumb_nashville = 0x7f080169;
		@DrawableRes
		public static final int filter_thumb_nostalgia = 0x7f08016a;
		/**
		 * Entry 363 (0x16b), between filter_thumb_nostalgia at 362 and filter_thumb_piaxr at 364.
		 */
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
		/**
		 * Entry 380, the last filter_thumb_ field; focus_circle follows at 381.
		 */
		@DrawableRes
		public static final int filter_thumb_xpro = 0x7f08017c;
		/**
		 * Entry 381 (0x17d). focus_circle, focus_circle_gradiant and focus_circle_gray are 381 to
		 * 383.
		 */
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
		 * Entry 404. For i_adds, i_cosmesis, i_edit, i_effect and i_frame, the _blue variant is
		 * the plain one plus 1; i_edit at 0x19a (410) pairs with i_edit_blue at 0x19b.
		 */
		@DrawableRes
		public static final int i_adds = 0x7f080194;
		@DrawableRes
		public static final int i_adds_blue = 0x7f080195;
		/**
		 * Entry 406. i_auto_beauty and i_skinprocess pair with _pressed rather than _blue, again
		 * at plain + 1.
		 */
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
		/**
		 * Entry 421 (0x1a5), between ic_camera_filter at 420 and the seekbar thumbs at 422.
		 */
		@DrawableRes
		public static final int ic_launcher = 0x7f0801a5;
		@DrawableRes
		public static final int ic_seekbar_smallsize_thumb_light_normal = 0x7f0801a6;
		@DrawableRes
		public static final int ic_seekbar_smallsize_thumb_light_pressed = 0x7f0801a7;
		/**
		 * Entry 424. The light, smallsize and plain seekbar thumbs each pair normal with pressed
		 * at +1, from 422 to 427.
		 */
		@DrawableRes
		public static final int ic_seekbar_thumb_light_normal = 0x7f0801a8;
		@DrawableRes
		public static final int ic_seekbar_thumb_light_pressed = 0x7f0801a9;
		@DrawableRes
		public static final int ic_seekbar_thumb_normal = 0x7f0801aa;
		@DrawableRes
		public static final int ic_seekbar_thumb_pressed = 0x7f0801ab;
		/**
		 * Entry 428 (0x1ac). The icon_ability_ drawables run from here to icon_ability_sport2 at
		 * 445.
		 */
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
		/**
		 * Entry 449 (0x1c1). Each avatar icon is followed by its _selector at +1, for example
		 * icon_avatar_girl 453 and its selector 454.
		 */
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
		/**
		 * Entry 478 (0x1de). The icon_camera_ set that follows runs to icon_camera_record_detail
		 * at 486.
		 */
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
		/**
		 * Entry 496 (0x1f0). The four icon_child_def_ drawables for female and male, big and
		 * small, are 496 to 499.
		 */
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
		/**
		 * Entry 537 (0x219). icon_course_favorite_normal, normal2 and select are 537 to 539.
		 */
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
		 * Entry 549 (0x225), the highest drawable value in this class.
		 */
		@DrawableRes
		public static final int icon_desc_red = 0x7f080225;
    }

  /**
   * Dimension resource IDs with kind byte 0x07, from abc_dropdownitem_text_padding_left at 0x29
   * (41) to tooltip_y_offset_touch at 0x183 (387). A field such as space_10 is an ID, not ten of
   * any unit; the size comes from resolving it through the resources, and the number in the name
   * plays no part in the value.
   */
  public static final class dimen {
    /**
     * Entry 41 (0x29), the lowest dimen value declared. The left and right paddings are 41 and 42.
     */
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

    /**
     * Entry 46 (0x2e). Despite the z in the name it is a dimension resource, read like any other
     * dimen.
     */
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

    /**
     * Entry 56. The abc_text_size_ names run from body_1 at 56 to title_material_toolbar at 73.
     */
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
     * Entry 74 (0x4a). activity_horizontal_margin and activity_vertical_margin are 74 and 75.
     */
    @DimenRes
    public static final int activity_horizontal_margin = 0x7f07004a;

    @DimenRes
    public static final int activity_vertical_margin = 0x7f07004b;

    @DimenRes
    public static final int bottomsheet_default_sheet_width = 0x7f07004c;

    @DimenRes
    public static final int bottomsheet_image_tile_spacing = 0x7f07004d;

    /**
     * Entry 78. The btg_ dimensions run from here to btg_tag_ripple_size at 118.
     */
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

    /**
     * Entry 84 (0x54). The six btg_global_font_ sizes are 84 to 89, ordered by name and not by
     * size.
     */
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

    /**
     * Entry 119 (0x77). The four compat_button_ insets and paddings are 119 to 122.
     */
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

    /**
     * Entry 124 (0x7c), the only crop__ dimension here; it is unrelated to the crop__ drawables
     * and colors of other kinds.
     */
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

    /**
     * Entry 138 (0x8a). The design_ dimensions run from here to design_tab_text_size_2line at 175.
     */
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

    /**
     * Entry 176 (0xb0). Although the name mentions alpha, the field is kept in the dimen kind and
     * is still only an ID to resolve.
     */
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

    /**
     * Entry 181. head_height_big and head_height_small are 181 and 182.
     */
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

    /**
     * Entry 190 (0xbe). The three item_touch_helper_ values are 190 to 192.
     */
    @DimenRes
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700be;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700bf;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700c0;

    /**
     * Entry 193 (0xc1). The notification_ dimensions run from here to
     * notification_top_pad_large_text at 207.
     */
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

    /**
     * Entry 208 (0xd0). The seekbar_ dimensions occupy 208 to 218.
     */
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
     * Entry 219, the first space_ field. The space_ values follow the text of the names, not their
     * numbers: space_1 is 220, space_10 221 and space_100 222, while space_2 is 257.
     */
    @DimenRes
    public static final int space_0 = 0x7f0700db;

    /**
     * Entry 220, one above space_0 and one below space_10.
     */
    @DimenRes
    public static final int space_1 = 0x7f0700dc;

    /**
     * Entry 221 (0xdd), placed between space_1 and space_100 by value.
     */
    @DimenRes
    public static final int space_10 = 0x7f0700dd;

    /**
     * Entry 222, far from any numeric neighbour such as space_99 at 344.
     */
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

    /**
     * Entry 252 (0xfc). space_18, space_180 and space_18_75 are 252, 253 and 254.
     */
    @DimenRes
    public static final int space_18 = 0x7f0700fc;

    @DimenRes
    public static final int space_180 = 0x7f0700fd;

    /**
     * Entry 254, after space_180 at 253. 18_75 is a separate name from space_18, and its size is
     * whatever the resource holds.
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

    /**
     * Entry 279 (0x117), well above space_2 at 257 because space_20 through space_29 sit between
     * them.
     */
    @DimenRes
    public static final int space_3 = 0x7f070117;

    /**
     * Entry 280. space_30, space_30_5 and space_300 are 280, 281 and 282.
     */
    @DimenRes
    public static final int space_30 = 0x7f070118;

    /**
     * Entry 282, yet declared before space_30_5 at 281. Declaration order and value order disagree
     * here, so nothing may assume that a later field has a larger value.
     */
    @DimenRes
    public static final int space_300 = 0x7f07011a;

    /**
     * Entry 281 (0x119), one below space_300 although written after it; the class behaves the same
     * whatever the declaration order.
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
     * Entry 300 (0x12c). The half suffix is text in the name; the field is an ID like the others.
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

    /**
     * Entry 324. space_7_5 is 325 and space_70 is 326, but the declarations place space_7_5 after
     * space_79, so value order must be read from the numbers.
     */
    @DimenRes
    public static final int space_7 = 0x7f070144;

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
     * Entry 325, between space_7 (324) and space_70 (326) by value, though declared after space_79
     * (331).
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

    /**
     * Entry 344 (0x158), the last numbered space_ field. space_half follows at 345.
     */
    @DimenRes
    public static final int space_99 = 0x7f070158;

    /**
     * Entry 345 (0x159). It is a separate dimension, not half of any other space_ field computed
     * by code.
     */
    @DimenRes
    public static final int space_half = 0x7f070159;

    /**
     * Entry 346. text_bottom, text_important, text_normal_1 and text_normal_2 are 346 to 349.
     */
    @DimenRes
    public static final int text_bottom = 0x7f07015a;

    @DimenRes
    public static final int text_important = 0x7f07015b;

    @DimenRes
    public static final int text_normal_1 = 0x7f07015c;

    @DimenRes
    public static final int text_normal_2 = 0x7f07015d;


    /**
     * Entry 350. text_size_10 to text_size_32 rise by one in name order, then text_size_35 (373),
     * text_size_7 (374), text_size_8 (375), text_size_80 (376) and text_size_9 (377) follow, so a
     * name's number cannot be added to a base to find its ID.
     */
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
     * Entry 373 (0x175), directly after text_size_32 at 372.
     */
    @DimenRes public static final int text_size_35 = 0x7f070175;
    /**
     * Entry 374, after text_size_35 by value although 7 is the smaller number.
     */
    @DimenRes public static final int text_size_7 = 0x7f070176;
    @DimenRes public static final int text_size_8 = 0x7f070177;
    /**
     * Entry 376 (0x178), between text_size_8 at 375 and text_size_9 at 377.
     */
    @DimenRes public static final int text_size_80 = 0x7f070178;
    @DimenRes public static final int text_size_9 = 0x7f070179;
    @DimenRes public static final int text_spec = 0x7f07017a;
    @DimenRes public static final int text_title_or_btn = 0x7f07017b;
    /**
     * Entry 380 (0x17c). The tooltip_ dimensions run from here to 387.
     */
    @DimenRes public static final int tooltip_corner_radius = 0x7f07017c;
    @DimenRes public static final int tooltip_horizontal_padding = 0x7f07017d;
    @DimenRes public static final int tooltip_margin = 0x7f07017e;
    @DimenRes public static final int tooltip_precise_anchor_extra_offset = 0x7f07017f;
    @DimenRes public static final int tooltip_precise_anchor_threshold = 0x7f070180;
    @DimenRes public static final int tooltip_vertical_padding = 0x7f070181;
    @DimenRes public static final int tooltip_y_offset_non_touch = 0x7f070182;
    /**
     * Entry 387 (0x183), the highest dimen value in this class.
     */
    @DimenRes public static final int tooltip_y_offset_touch = 0x7f070183;
  }


  /**
   * Color resource IDs with kind byte 0x06: 266 fields rising by one from entry 0 to 265 (0x109).
   * A field such as color_FFD600 or white_50 is only an ID; the characters in its name are text,
   * the value 0x7f06004c is what the field holds, and the actual color must be resolved through
   * the resources before drawing.
   */
  public static final class color {
    /**
     * Entry 0, the lowest color ID. Its full value, 0x7f060000, equals 2131099648.
     */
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
    /**
     * Entry 31 (0x1f). black10 through black_sixalpha take 32 to 41, each a separate resource.
     */
    @ColorRes public static final int black = 0x7f06001f;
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
     * Entry 59 (0x3b). colorAccent, colorPrimary, colorPrimaryDark and colorPrimaryWhte are 59 to
     * 62.
     */
    @ColorRes public static final int colorAccent = 0x7f06003b;
    @ColorRes public static final int colorPrimary = 0x7f06003c;
    @ColorRes public static final int colorPrimaryDark = 0x7f06003d;
    /**
     * Entry 62. It is a name distinct from colorPrimary and is referenced as spelled.
     */
    @ColorRes public static final int colorPrimaryWhte = 0x7f06003e;
    /**
     * Entry 63 (0x3f), the first of the color_ fields.
     */
    @ColorRes public static final int color_313 = 0x7f06003f;
    @ColorRes public static final int color_35CE91 = 0x7f060040;
    @ColorRes public static final int color_699 = 0x7f060041;
    @ColorRes public static final int color_83a = 0x7f060042;
    @ColorRes public static final int color_8a8 = 0x7f060043;
    @ColorRes public static final int color_8d8dc5 = 0x7f060044;
    @ColorRes public static final int color_9cdf8f = 0x7f060045;
    /**
     * Entry 70. The upper-case color_ names up to color_FFE (77) come before color_assist_1 at 78,
     * and color_E5C and color_e5ca3d (88) are separate fields that Java tells apart by case.
     */
    @ColorRes public static final int color_E5C = 0x7f060046;
    @ColorRes public static final int color_F5A = 0x7f060047;
    @ColorRes public static final int color_FAFFF8 = 0x7f060048;
    @ColorRes public static final int color_FF599E = 0x7f060049;
    @ColorRes public static final int color_FFA21A = 0x7f06004a;
    @ColorRes public static final int color_FFAB68 = 0x7f06004b;
    @ColorRes public static final int color_FFD600 = 0x7f06004c;
    @ColorRes public static final int color_FFE = 0x7f06004d;
    /**
     * Entry 78. color_assist_1 to color_assist_4 are 77 + N.
     */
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
    /**
     * Entry 98 (0x62). color_text_1 to color_text_3 are 97 + N, and color_text_check_item follows
     * at 101.
     */
    @ColorRes public static final int color_text_1 = 0x7f060062;
    @ColorRes public static final int color_text_2 = 0x7f060063;
    @ColorRes public static final int color_text_3 = 0x7f060064;
    @ColorRes public static final int color_text_check_item = 0x7f060065;
    /**
     * Entry 102. common_system_61_color to common_system_69_color are 41 + N for N from 61 to 69,
     * so 65 gives 106; common_system_6d_color then follows at 111.
     */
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
    /**
     * Entry 116 (0x74). The four crop__ colors are 116 to 119.
     */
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
    /**
     * Entry 145 (0x91), just before the two evalutation_ selector colors at 146 and 147.
     */
    @ColorRes public static final int error_color_material = 0x7f060091;
    @ColorRes public static final int evalutation_next_textcolor_bg_selector = 0x7f060092;
    @ColorRes public static final int evalutation_next_textcolor_selector = 0x7f060093;
    /**
     * Entry 148 (0x94). The thirteen filter_color_ fields run 148 to 160; they are colors of kind
     * 0x06, separate from the filter_ strings and thumbnails.
     */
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
    /**
     * Entry 170. attr also declares line_color, at 0x7f040135, so R2.color.line_color and
     * R2.attr.line_color are different ints, and the qualifier decides which one is meant.
     */
    @ColorRes public static final int line_color = 0x7f0600aa;
    @ColorRes public static final int line_color_2 = 0x7f0600ab;
    @ColorRes public static final int line_color_3 = 0x7f0600ac;
    @ColorRes public static final int loading_overlay = 0x7f0600ad;
    @ColorRes public static final int login_wx_bg = 0x7f0600ae;
    /**
     * Entry 175 (0xaf). The material_ colors run from here to material_grey_900 at 186.
     */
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
    /**
     * Entry 187 (0xbb). The eleven multiple_image_select_ colors are 187 to 197.
     */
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
    /**
     * Entry 215 (0xd7), between qian_lan at 214 and report_bar_end at 216.
     */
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
     * Entry 238 (0xee). theme_color, theme_color90 and theme_color_90 are 238, 239 and 240.
     */
    @ColorRes public static final int theme_color = 0x7f0600ee;
    /**
     * Entry 239. It differs from theme_color_90 at 240 by one underscore, and the two are separate
     * fields.
     */
    @ColorRes public static final int theme_color90 = 0x7f0600ef;
    @ColorRes public static final int theme_color_90 = 0x7f0600f0;
    @ColorRes public static final int theme_color_dark = 0x7f0600f1;
    @ColorRes public static final int theme_color_green = 0x7f0600f2;
    @ColorRes public static final int tooltip_background_dark = 0x7f0600f3;
    @ColorRes public static final int tooltip_background_light = 0x7f0600f4;
    /**
     * Entry 245 (0xf5). transparent, transparent_all and transparent_half are 245 to 247.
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
     * Entry 257 (0x101). The white_ variants follow at 258 to 265.
     */
    @ColorRes public static final int white = 0x7f060101;
    @ColorRes public static final int white_50 = 0x7f060102;
    @ColorRes public static final int white_60 = 0x7f060103;
    @ColorRes public static final int white_70 = 0x7f060104;
    @ColorRes public static final int white_90 = 0x7f060105;
    @ColorRes public static final int white_eight = 0x7f060106;
    @ColorRes public static final int white_halfalpha = 0x7f060107;
    @ColorRes public static final int white_percent_90 = 0x7f060108;
    /**
     * Entry 265 (0x109), the highest color value in this class.
     */
    @ColorRes public static final int white_sixpercentalpha = 0x7f060109;
  }


    /**
     * Array resource IDs with kind byte 0x03: four fields at entries 0 to 3. Each names a whole
     * array resource, which must be loaded through the resources before its elements can be
     * indexed.
     */
    public static final class array {
        /**
         * Entry 0 (0x7f030000), the lowest array ID.
         */
        @ArrayRes
        public static final int btg_report_tag_priority_name = 0x7f030000;
        /**
         * Entry 1, one above btg_report_tag_priority_name; the two arrays are separate resources.
         */
        @ArrayRes
        public static final int btg_tag_priority_res = 0x7f030001;
        /**
         * Entry 2. montharrs_en and weekarrs_en (3) are single IDs, so an element position such as
         * a month index applies to the loaded array, never to these ints.
         */
        @ArrayRes
        public static final int montharrs_en = 0x7f030002;
        /**
         * Entry 3 (0x7f030003), the highest array ID.
         */
        @ArrayRes
        public static final int weekarrs_en = 0x7f030003;
    }


    /**
     * Attribute resource IDs with kind byte 0x04, from layout_marginBottomPercent at 0x126 (294)
     * to windowNoTitle at 0x233 (563), one per declaration. Several names also exist as view IDs
     * with other values, such as title, showTitle, snap and tabMode, so the R2.attr qualifier must
     * be kept.
     */
    public static final class attr {
        /**
         * Entry 294. The seven layout_margin…Percent attributes run from 294 to 300, and
         * layout_widthPercent is separate at 304.
         */
        @AttrRes
        public static final int layout_marginBottomPercent = 0x7f040126;
        @AttrRes
        public static final int layout_marginEndPercent = 0x7f040127;
        @AttrRes
        public static final int layout_marginLeftPercent = 0x7f040128;
        @AttrRes
        public static final int layout_marginPercent = 0x7f040129;
        @AttrRes
        public static final int layout_marginRightPercent = 0x7f04012a;
        @AttrRes
        public static final int layout_marginStartPercent = 0x7f04012b;
        @AttrRes
        public static final int layout_marginTopPercent = 0x7f04012c;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f04012d;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f04012e;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f04012f;
        /**
         * Entry 304 (0x130), after layout_optimizationLevel, layout_scrollFlags and
         * layout_scrollInterpolator at 301 to 303.
         */
        @AttrRes
        public static final int layout_widthPercent = 0x7f040130;
        @AttrRes
        public static final int leftSwipe = 0x7f040131;
        @AttrRes
        public static final int linePosition = 0x7f040132;
        @AttrRes
        public static final int lineWidth = 0x7f040133;
        /**
         * Entry 308 (0x134). The line_ attributes run from here to line_width at 317.
         */
        @AttrRes
        public static final int line_begin_color = 0x7f040134;
        /**
         * Entry 309. The same name in the color class is 0x7f0600aa, a color ID of kind 0x06, not
         * this attribute ID.
         */
        @AttrRes
        public static final int line_color = 0x7f040135;
        @AttrRes
        public static final int line_end_color = 0x7f040136;
        @AttrRes
        public static final int line_mid_color = 0x7f040137;
        @AttrRes
        public static final int line_scale_color = 0x7f040138;
        @AttrRes
        public static final int line_scale_point = 0x7f040139;
        @AttrRes
        public static final int line_scale_width = 0x7f04013a;
        @AttrRes
        public static final int line_text_color = 0x7f04013b;
        @AttrRes
        public static final int line_text_size = 0x7f04013c;
        /**
         * Entry 317. lineWidth at 307 is a separate attribute, since Java keeps line_width and
         * lineWidth apart.
         */
        @AttrRes
        public static final int line_width = 0x7f04013d;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f04013e;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f04013f;
        @AttrRes
        public static final int listItemLayout = 0x7f040140;
        @AttrRes
        public static final int listLayout = 0x7f040141;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f040142;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f040143;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f040144;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f040145;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f040146;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f040147;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f040148;
        /**
         * Entry 329 (0x149). logo and logoDescription are 329 and 330.
         */
        @AttrRes
        public static final int logo = 0x7f040149;
        @AttrRes
        public static final int logoDescription = 0x7f04014a;
        @AttrRes
        public static final int maskingColor = 0x7f04014b;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f04014c;
        @AttrRes
        public static final int maxButtonHeight = 0x7f04014d;
        @AttrRes
        public static final int maxCollapsedLines = 0x7f04014e;
        @AttrRes
        public static final int maxLines = 0x7f04014f;
        @AttrRes
        public static final int maxWidth = 0x7f040150;
        @AttrRes
        public static final int maxWidthRatio = 0x7f040151;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f040152;
        @AttrRes
        public static final int menu = 0x7f040153;
        @AttrRes
        public static final int minWidth = 0x7f040154;
        @AttrRes
        public static final int minWidthRatio = 0x7f040155;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f040156;
        /**
         * Entry 343 (0x157). The eight mv attributes run 343 to 350.
         */
        @AttrRes
        public static final int mvAnimDuration = 0x7f040157;
        @AttrRes
        public static final int mvDirection = 0x7f040158;
        @AttrRes
        public static final int mvGravity = 0x7f040159;
        @AttrRes
        public static final int mvInterval = 0x7f04015a;
        @AttrRes
        public static final int mvMaxLines = 0x7f04015b;
        @AttrRes
        public static final int mvSingleLine = 0x7f04015c;
        @AttrRes
        public static final int mvTextColor = 0x7f04015d;
        @AttrRes
        public static final int mvTextSize = 0x7f04015e;
        @AttrRes
        public static final int navigationContentDescription = 0x7f04015f;
        @AttrRes
        public static final int navigationIcon = 0x7f040160;
        @AttrRes
        public static final int navigationMode = 0x7f040161;
        @AttrRes
        public static final int numericModifiers = 0x7f040162;
        @AttrRes
        public static final int overlapAnchor = 0x7f040163;
        /**
         * Entry 356 (0x164). padding and the five padding variants after it take 356 to 361.
         */
        @AttrRes
        public static final int padding = 0x7f040164;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f040165;
        @AttrRes
        public static final int paddingEnd = 0x7f040166;
        @AttrRes
        public static final int paddingLeft = 0x7f040167;
        @AttrRes
        public static final int paddingStart = 0x7f040168;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f040169;
        @AttrRes
        public static final int pageColor = 0x7f04016a;
        @AttrRes
        public static final int panelBackground = 0x7f04016b;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f04016c;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f04016d;
        /**
         * Entry 366 (0x16e). The five passwordToggle attributes are 366 to 370.
         */
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f04016e;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f04016f;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040170;
        @AttrRes
        public static final int passwordToggleTint = 0x7f040171;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f040172;
        @AttrRes
        public static final int popupMenuStyle = 0x7f040173;
        @AttrRes
        public static final int popupTheme = 0x7f040174;
        @AttrRes
        public static final int popupWindowStyle = 0x7f040175;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f040176;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f040177;
        @AttrRes
        public static final int progressBarPadding = 0x7f040178;
        @AttrRes
        public static final int progressBarStyle = 0x7f040179;
        /**
         * Entry 378 (0x17a). The twenty psts attributes run 378 to 397.
         */
        @AttrRes
        public static final int pstsDividerColor = 0x7f04017a;
        @AttrRes
        public static final int pstsDividerPadding = 0x7f04017b;
        @AttrRes
        public static final int pstsDividerWidth = 0x7f04017c;
        @AttrRes
        public static final int pstsIndicatorColor = 0x7f04017d;
        @AttrRes
        public static final int pstsIndicatorHeight = 0x7f04017e;
        @AttrRes
        public static final int pstsIndicatorXRadius = 0x7f04017f;
        @AttrRes
        public static final int pstsIndicatorYRadius = 0x7f040180;
        @AttrRes
        public static final int pstsPaddingMiddle = 0x7f040181;
        @AttrRes
        public static final int pstsScrollOffset = 0x7f040182;
        @AttrRes
        public static final int pstsShouldExpand = 0x7f040183;
        @AttrRes
        public static final int pstsTabBackground = 0x7f040184;
        @AttrRes
        public static final int pstsTabPaddingLeftRight = 0x7f040185;
        @AttrRes
        public static final int pstsTabTextAllCaps = 0x7f040186;
        @AttrRes
        public static final int pstsTabTextAlpha = 0x7f040187;
        @AttrRes
        public static final int pstsTabTextColor = 0x7f040188;
        @AttrRes
        public static final int pstsTabTextFontFamily = 0x7f040189;
        @AttrRes
        public static final int pstsTabTextSize = 0x7f04018a;
        @AttrRes
        public static final int pstsTabTextStyle = 0x7f04018b;
        @AttrRes
        public static final int pstsUnderlineColor = 0x7f04018c;
        @AttrRes
        public static final int pstsUnderlineHeight = 0x7f04018d;
        @AttrRes
        public static final int publish_time = 0x7f04018e;
        @AttrRes
        public static final int queryBackground = 0x7f04018f;
        @AttrRes
        public static final int queryHint = 0x7f040190;
        /**
         * Entry 401 (0x191). The radar_ attributes run from here to radar_text_size at 414.
         */
        @AttrRes
        public static final int radar_fill_color = 0x7f040191;
        @AttrRes
        public static final int radar_fill_point_circle = 0x7f040192;
        @AttrRes
        public static final int radar_layer = 0x7f040193;
        @AttrRes
        public static final int radar_line_color = 0x7f040194;
        @AttrRes
        public static final int radar_line_width = 0x7f040195;
        @AttrRes
        public static final int radar_line_width_1 = 0x7f040196;
        @AttrRes
        public static final int radar_line_width_2 = 0x7f040197;
        /**
         * Entry 408. The three age-range attributes 3_4, 4_5 and 5_6 are 408, 409 and 410; the
         * digits are part of each name.
         */
        @AttrRes
        public static final int radar_text_age_3_4 = 0x7f040198;
        @AttrRes
        public static final int radar_text_age_4_5 = 0x7f040199;
        @AttrRes
        public static final int radar_text_age_5_6 = 0x7f04019a;
        @AttrRes
        public static final int radar_text_color = 0x7f04019b;
        @AttrRes
        public static final int radar_text_number_color = 0x7f04019c;
        @AttrRes
        public static final int radar_text_number_size = 0x7f04019d;
        @AttrRes
        public static final int radar_text_size = 0x7f04019e;
        @AttrRes
        public static final int radioButtonStyle = 0x7f04019f;
        @AttrRes
        public static final int radius = 0x7f0401a0;
        @AttrRes
        public static final int radius_bezier = 0x7f0401a1;
        @AttrRes
        public static final int ratingBarStyle = 0x7f0401a2;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f0401a3;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f0401a4;
        @AttrRes
        public static final int resultCount = 0x7f0401a5;
        @AttrRes
        public static final int reverseLayout = 0x7f0401a6;
        @AttrRes
        public static final int rippleColor = 0x7f0401a7;
        @AttrRes
        public static final int roundCorner = 0x7f0401a8;
        @AttrRes
        public static final int round_count = 0x7f0401a9;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0401aa;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0401ab;
        @AttrRes
        public static final int searchHintIcon = 0x7f0401ac;
        @AttrRes
        public static final int searchIcon = 0x7f0401ad;
        @AttrRes
        public static final int searchViewStyle = 0x7f0401ae;
        @AttrRes
        public static final int seekBarStyle = 0x7f0401af;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0401b0;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0401b1;
        @AttrRes
        public static final int selectedBold = 0x7f0401b2;
        @AttrRes
        public static final int selectedColor = 0x7f0401b3;
        @AttrRes
        public static final int shadowColor = 0x7f0401b4;
        @AttrRes
        public static final int showAsAction = 0x7f0401b5;
        @AttrRes
        public static final int showCircle = 0x7f0401b6;
        @AttrRes
        public static final int showDividers = 0x7f0401b7;
        @AttrRes
        public static final int showHandles = 0x7f0401b8;
        @AttrRes
        public static final int showText = 0x7f0401b9;
        @AttrRes
        public static final int showThirds = 0x7f0401ba;
        /**
         * Entry 443 (0x1bb). R2.id.showTitle is 0x7f090401, so the two share a name but not a kind
         * or value.
         */
        @AttrRes
        public static final int showTitle = 0x7f0401bb;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f0401bc;
        @AttrRes
        public static final int slidingBlock = 0x7f0401bd;
        @AttrRes
        public static final int sliding_mode = 0x7f0401be;
        @AttrRes
        public static final int sliding_pointer_mode = 0x7f0401bf;
        /**
         * Entry 448 (0x1c0). R2.id.snap is 0x7f090408, so the two share a name but not a kind or
         * value.
         */
        @AttrRes
        public static final int snap = 0x7f0401c0;
        @AttrRes
        public static final int spanCount = 0x7f0401c1;
        @AttrRes
        public static final int spinBars = 0x7f0401c2;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f0401c3;
        @AttrRes
        public static final int spinnerStyle = 0x7f0401c4;
        @AttrRes
        public static final int splitTrack = 0x7f0401c5;
        @AttrRes
        public static final int srcCompat = 0x7f0401c6;
        @AttrRes
        public static final int stackFromEnd = 0x7f0401c7;
        @AttrRes
        public static final int starCount = 0x7f0401c8;
        @AttrRes
        public static final int state_above_anchor = 0x7f0401c9;
        @AttrRes
        public static final int state_collapsed = 0x7f0401ca;
        @AttrRes
        public static final int state_collapsible = 0x7f0401cb;
        @AttrRes
        public static final int statusBarBackground = 0x7f0401cc;
        @AttrRes
        public static final int statusBarScrim = 0x7f0401cd;
        @AttrRes
        public static final int stickyListHeadersListViewStyle = 0x7f0401ce;
        @AttrRes
        public static final int strokeColor = 0x7f0401cf;
        @AttrRes
        public static final int strokeWidth = 0x7f0401d0;
        @AttrRes
        public static final int subMenuArrow = 0x7f0401d1;
        @AttrRes
        public static final int submitBackground = 0x7f0401d2;
        @AttrRes
        public static final int subtitle = 0x7f0401d3;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f0401d4;
        @AttrRes
        public static final int subtitleTextColor = 0x7f0401d5;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f0401d6;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f0401d7;
        @AttrRes
        public static final int swipeEnable = 0x7f0401d8;
        @AttrRes
        public static final int switchMinWidth = 0x7f0401d9;
        @AttrRes
        public static final int switchPadding = 0x7f0401da;
        @AttrRes
        public static final int switchStyle = 0x7f0401db;
        @AttrRes
        public static final int switchTextAppearance = 0x7f0401dc;
        @AttrRes
        public static final int tabBackground = 0x7f0401dd;
        @AttrRes
        public static final int tabContentStart = 0x7f0401de;
        @AttrRes
        public static final int tabGravity = 0x7f0401df;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f0401e0;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f0401e1;
        @AttrRes
        public static final int tabMaxWidth = 0x7f0401e2;
        @AttrRes
        public static final int tabMinWidth = 0x7f0401e3;
        @AttrRes
        public static final int tabMode = 0x7f0401e4;
        @AttrRes
        public static final int tabPadding = 0x7f0401e5;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f0401e6;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f0401e7;
        @AttrRes
        public static final int tabPaddingStart = 0x7f0401e8;
        @AttrRes
        public static final int tabPaddingTop = 0x7f0401e9;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f0401ea;
        @AttrRes
        public static final int tabTextAppearance = 0x7f0401eb;
        @AttrRes
        public static final int tabTextColor = 0x7f0401ec;
        @AttrRes
        public static final int tailTextColor = 0x7f0401ed;
        @AttrRes
        public static final int textAllCaps = 0x7f0401ee;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f0401ef;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f0401f0;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f0401f1;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f0401f2;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f0401f3;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f0401f4;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f0401f5;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f0401f6;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f0401f7;
        @AttrRes
        public static final int textColorError = 0x7f0401f8;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f0401f9;
        /**
         * Entry 506 (0x1fa), between textColorSearchUrl at 505 and thickness at 507.
         */
        @AttrRes
        public static final int theme = 0x7f0401fa;
        @AttrRes
        public static final int thickness = 0x7f0401fb;
        @AttrRes
        public static final int thumbTextPadding = 0x7f0401fc;
        @AttrRes
        public static final int thumbTint = 0x7f0401fd;
        @AttrRes
        public static final int thumbTintMode = 0x7f0401fe;
        @AttrRes
        public static final int tickMark = 0x7f0401ff;
        @AttrRes
        public static final int tickMarkTint = 0x7f040200;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f040201;
        @AttrRes
        public static final int time_animator = 0x7f040202;
        @AttrRes
        public static final int tint = 0x7f040203;
        @AttrRes
        public static final int tintMode = 0x7f040204;
        /**
         * Entry 517 (0x205). R2.id.title is 0x7f090476, a different kind and value under the same
         * name.
         */
        @AttrRes
        public static final int title = 0x7f040205;
        @AttrRes
        public static final int titleEnabled = 0x7f040206;
        @AttrRes
        public static final int titleMargin = 0x7f040207;
        @AttrRes
        public static final int titleMarginBottom = 0x7f040208;
        @AttrRes
        public static final int titleMarginEnd = 0x7f040209;
        @AttrRes
        public static final int titleMarginStart = 0x7f04020a;
        @AttrRes
        public static final int titleMarginTop = 0x7f04020b;
        @AttrRes
        public static final int titleMargins = 0x7f04020c;
        @AttrRes
        public static final int titlePadding = 0x7f04020d;
        @AttrRes
        public static final int titleTextAppearance = 0x7f04020e;
        @AttrRes
        public static final int titleTextColor = 0x7f04020f;
        @AttrRes
        public static final int titleTextStyle = 0x7f040210;
        @AttrRes
        public static final int toolbarId = 0x7f040211;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f040212;
        @AttrRes
        public static final int toolbarStyle = 0x7f040213;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f040214;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f040215;
        @AttrRes
        public static final int tooltipText = 0x7f040216;
        @AttrRes
        public static final int topPadding = 0x7f040217;
        @AttrRes
        public static final int top_max = 0x7f040218;
        @AttrRes
        public static final int track = 0x7f040219;
        @AttrRes
        public static final int trackTint = 0x7f04021a;
        @AttrRes
        public static final int trackTintMode = 0x7f04021b;
        @AttrRes
        public static final int type = 0x7f04021c;
        @AttrRes
        public static final int unFoldText = 0x7f04021d;
        @AttrRes
        public static final int unselectedColor = 0x7f04021e;
        @AttrRes
        public static final int update_time = 0x7f04021f;
        @AttrRes
        public static final int useCompatPadding = 0x7f040220;
        @AttrRes
        public static final int verticalGap = 0x7f040221;
        @AttrRes
        public static final int voiceIcon = 0x7f040222;
        /**
         * Entry 547 (0x223). The six vpi…PageIndicatorStyle attributes are 547 to 552.
         */
        @AttrRes
        public static final int vpiCirclePageIndicatorStyle = 0x7f040223;
        @AttrRes
        public static final int vpiIconPageIndicatorStyle = 0x7f040224;
        @AttrRes
        public static final int vpiLinePageIndicatorStyle = 0x7f040225;
        @AttrRes
        public static final int vpiTabPageIndicatorStyle = 0x7f040226;
        @AttrRes
        public static final int vpiTitlePageIndicatorStyle = 0x7f040227;
        @AttrRes
        public static final int vpiUnderlinePageIndicatorStyle = 0x7f040228;
        @AttrRes
        public static final int widthRatio = 0x7f040229;
        @AttrRes
        public static final int windowActionBar = 0x7f04022a;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f04022b;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f04022c;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f04022d;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f04022e;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f04022f;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f040230;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f040231;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040232;
        /**
         * Entry 563 (0x233), the highest attribute value in this class.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f040233;
    }
}
