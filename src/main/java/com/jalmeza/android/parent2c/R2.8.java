package com.jalmeza.android.parent2c;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds int resource ids, grouped by resource kind in nested classes. Every field is a static
 * final int set from a literal, so Java treats it as a compile-time constant. Callers copy the
 * value into their own class files, and a field can serve as a switch case label or an annotation
 * argument. A changed value here only reaches a caller once that caller is compiled again.
 */
public final class R2 {

    /**
     * Ids of array resources. All four share the high half 0x7f03 and differ only in the low half,
     * which counts up from 0x0000 in the order the names appear. For example, weekarrs_en is
     * 0x7f030003, three past btg_report_tag_priority_name at 0x7f030000.
     */
    public static final class array {
        @ArrayRes
        public static final int btg_report_tag_priority_name = 0x7f030000;
        @ArrayRes
        public static final int btg_tag_priority_res = 0x7f030001;
        @ArrayRes
        public static final int montharrs_en = 0x7f030002;
        @ArrayRes
        public static final int weekarrs_en = 0x7f030003;
    }

    /**
     * Ids of attribute resources, all with the high half 0x7f04. Because that half differs from
     * the 0x7f03 used by the arrays, no attribute id here can equal an array id. The low half
     * rises by exactly one per field with no gaps: from 0x0126 for layout_marginBottomPercent to
     * 0x0233 for windowNoTitle is 0x233 - 0x126 = 0x10d = 269 steps, which gives 270 fields. Name
     * order and id order agree throughout, so an added or moved field that breaks either sequence
     * stands out.
     */
    public static final class attr {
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
        @AttrRes
        public static final int layout_widthPercent = 0x7f040130;
        @AttrRes
        public static final int leftSwipe = 0x7f040131;
        @AttrRes
        public static final int linePosition = 0x7f040132;
        @AttrRes
        public static final int lineWidth = 0x7f040133;
        /**
         * Comes after lineWidth because names are ordered by character code. Capital letters sort
         * before the underscore, and the underscore sorts before lowercase letters. That is why
         * lineWidth (0x7f040133) sits just below line_begin_color (0x7f040134).
         */
        @AttrRes
        public static final int line_begin_color = 0x7f040134;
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
         * A name that is a prefix of others sorts first. Here padding precedes
         * paddingBottomNoButtons; radius and radius_bezier follow the same rule.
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
        @AttrRes
        public static final int snap = 0x7f0401c0;
        @AttrRes
        public static final int spanCount = 0x7f0401c1;
        /**
         * spinBars precedes spinnerDropDownItemStyle because capital B sorts before lowercase n.
         * Anyone placing a new entry by eye needs to compare by character code, not case-blind.
         */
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
        /**
         * The textAppearance group keeps each shorter name ahead of its extensions.
         * textAppearanceListItem precedes textAppearanceListItemSecondary and
         * textAppearanceListItemSmall, whose ids follow in turn at 0x7f0401f1 and 0x7f0401f2.
         */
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
        /**
         * Follows topPadding by the same character-code rule: capital P sorts before the
         * underscore. Likewise, unFoldText precedes unselectedColor, since capital F sorts before
         * lowercase s.
         */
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
         * The six vpi entries occupy consecutive ids from 0x7f040223 to 0x7f040228, one per
         * indicator style, in name order.
         */
        @AttrRes
        public static final int vpiCirclePageIndicatorStyle = 0x7f040223;
        /**
         * Shares the vpi prefix with the entries around it; Icon sorts between Circle and Line.
         */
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
        /**
         * The window entries run from 0x7f04022a to the last id, 0x7f040233, which is ten fields.
         * The Major and Minor pairs sit side by side because their names differ only in that final
         * word.
         */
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
         * Last attribute; its id 0x7f040233 is the highest in this class.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f040233;
    }
}
