/*
 * Holds integer identifiers as compile-time constants, grouped by kind into nested classes: Anim,
 * Integer, Attr, Color, Dimen, Drawable2, Id, Layout, Menu2, Raw, String, Style and Styleable.
 * Twelve of these groups each occupy a separate numeric band, and each band starts 65536 above the
 * one before it in this order: Attr 2130771968, Drawable2 2130837504, Layout 2130903040, Anim
 * 2130968576, Raw 2131034112, String 2131099648, Style 2131165184, Integer 2131230720, Id
 * 2131296256, Color 2131361792, Dimen 2131427328, Menu2 2131492864. Styleable is the one group
 * that links two others: its array repeats the Attr values, and its index constants point into
 * that array. Nothing here runs logic, so no call order matters, except that reading
 * Styleable.SlidingMenu initializes the Styleable class.
 */
package com.selvezo.cpcnet;

/**
 * Only a namespace. Every member is a static nested class, so code reads values as
 * Resources2.Id.left and never needs an instance. Each static final int here is set from an int
 * literal, so it is a constant variable under Java rules. The compiler copies its number into
 * every class that uses it. If a value is changed here, any class compiled against the old value
 * keeps the old number until it is recompiled. Reading such a constant does not initialize its
 * nested class. Only Styleable.SlidingMenu, an array, is read at run time.
 */
public final class Resources2 {
	/**
	 * Anim has 27 entries, with values running from 2130968576 on cycle_7 to 2130968602 on
	 * umeng_socialize_slide_out_from_bottom. The alphabetical listing matches ascending value
	 * order: each line is exactly one above the line before. A new entry placed in the middle
	 * would need either the next free number, 2130968603, or a renumbering of everything after it.
	 * Renumbering would in turn force a recompile of every user, because the constants are
	 * inlined.
	 */
	public static final class Anim {
		/**
		 * This first entry holds the Anim base value, 2130968576. Any other Anim value is this
		 * base plus its position in the listing. For example, fade_in is the fourth entry, at
		 * position 3, and holds 2130968576 + 3 = 2130968579. The band above this one is Raw, which
		 * begins at 2130968576 + 65536 = 2131034112, so Anim entries cannot reach a Raw value
		 * unless the list grows past 65536 entries.
		 */
		public static final int cycle_7 = 2130968576;
		public static final int danchu = 2130968577;
		public static final int fade = 2130968578;
		public static final int fade_in = 2130968579;
		public static final int fade_out = 2130968580;
		public static final int hold = 2130968581;
		public static final int pophidden_anim = 2130968582;
		public static final int popshow_anim = 2130968583;
		public static final int popwin_fade_in = 2130968584;
		public static final int popwin_fade_out = 2130968585;
		public static final int push_down_in = 2130968586;
		public static final int push_down_out = 2130968587;
		public static final int push_left_in = 2130968588;
		public static final int push_left_out = 2130968589;
		public static final int push_right_in = 2130968590;
		public static final int push_right_out = 2130968591;
		/**
		 * The quickaction entries from here down to quickaction_below_exit hold five adjacent
		 * values, 2130968592 through 2130968596. They are adjacent only because their names sort
		 * together. No code in this file reads these five as a range, so code that loops from the
		 * first to the last of them depends on that sorting staying stable.
		 */
		public static final int quickaction = 2130968592;
		public static final int quickaction_above_enter = 2130968593;
		public static final int quickaction_above_exit = 2130968594;
		public static final int quickaction_below_enter = 2130968595;
		public static final int quickaction_below_exit = 2130968596;
		public static final int rotate = 2130968597;
		public static final int shake = 2130968598;
		/**
		 * The last four Anim entries take 2130968599 through 2130968602, which is the top of the
		 * group. Their names share one prefix, but the group puts no rule on that prefix; the
		 * values come from alphabetical position alone. A new Anim name that sorted after
		 * umeng_socialize_slide_out_from_bottom would take 2130968603 without moving anything
		 * else.
		 */
		public static final int umeng_socialize_fade_in = 2130968599;
		public static final int umeng_socialize_fade_out = 2130968600;
		public static final int umeng_socialize_slide_in_from_bottom = 2130968601;
		public static final int umeng_socialize_slide_out_from_bottom = 2130968602;
	}
	
	/**
	 * This nested class is named Integer. Inside the body of Resources2 the simple name Integer
	 * therefore means this class, not java.lang.Integer. Code added inside Resources2 that needs
	 * the boxed type or Integer.MAX_VALUE must write java.lang.Integer in full. Outside this file,
	 * callers write Resources2.Integer, and their own plain Integer still means java.lang.Integer.
	 */
	public static final class Integer {
		/**
		 * This is the only value in the Integer group and the base of its band, 2131230720, which
		 * is 2131165184 (Style's base) + 65536. The simple name collect also appears in String, as
		 * 2131099684, and in Layout, as 2130903051. The three are unrelated numbers, so a call
		 * site must qualify the name with the right group.
		 */
		public static final int collect = 2131230720;
	
	}
	
	/**
	 * Attr has 14 entries, with values from 2130771968 to 2130771981. The listing is alphabetical,
	 * but the values follow a different order: mode holds the lowest and selectorDrawable the
	 * highest. Each Attr value minus 2130771968 equals the matching Styleable.SlidingMenu_ index,
	 * and Styleable.SlidingMenu lists these same 14 numbers in ascending order. Changing any value
	 * here therefore also requires changing the literal in that array and the matching index
	 * constant.
	 */
	public static final class Attr {
		/**
		 * Worked example: 2130771971 - 2130771968 = 3, and Styleable.SlidingMenu_behindOffset is
		 * 3. Styleable.SlidingMenu[3] is also 2130771971. If the two stay in step, a lookup by
		 * that index returns exactly this value.
		 */
		public static final int behindOffset = 2130771971;
		public static final int behindScrollScale = 2130771973;
		/**
		 * behindWidth, at 2130771972, sits between behindOffset (…971) and behindScrollScale
		 * (…973) in value, even though it is listed after both. Its offset of 4 matches
		 * Styleable.SlidingMenu_behindWidth. The example shows that listing order in Attr gives no
		 * hint of array position; only the numeric offset does.
		 */
		public static final int behindWidth = 2130771972;
		public static final int fadeDegree = 2130771979;
		public static final int fadeEnabled = 2130771978;
		/**
		 * mode holds 2130771968, the lowest value in the group and the Attr band base. Its offset
		 * is 0, so it is the first element of Styleable.SlidingMenu and its index constant is 0.
		 * The Drawable2 band starts 65536 higher, at 2130837504.
		 */
		public static final int mode = 2130771968;
		/**
		 * selectorDrawable, at 2130771981, is the highest Attr value, with offset 13 and the last
		 * array slot. An added attribute given 2130771982 would need a 15th array element and an
		 * index constant of 14. That keeps the offset rule intact without moving any existing
		 * index.
		 */
		public static final int selectorDrawable = 2130771981;
		public static final int selectorEnabled = 2130771980;
		public static final int shadowDrawable = 2130771976;
		public static final int shadowWidth = 2130771977;
		public static final int touchModeAbove = 2130771974;
		public static final int touchModeBehind = 2130771975;
		/**
		 * viewAbove (2130771969) and viewBehind (2130771970) hold offsets 1 and 2. They are listed
		 * last but take the second and third array slots. Swapping their values here without
		 * swapping the array literal would make each index constant fetch the other attribute's
		 * value.
		 */
		public static final int viewAbove = 2130771969;
		public static final int viewBehind = 2130771970;
	}

	/**
	 * Color has 58 entries, with values 2131361792 through 2131361849. Every number in that span
	 * is used exactly once, so each Color value is distinct and can serve as a case label in a
	 * single switch. The names are sorted alphabetically, while the values follow their own order,
	 * so the position of a line says nothing about its value.
	 */
	public static final class Color {
		/**
		 * TRANSPARENT comes first in the listing because uppercase letters sort before lowercase
		 * in plain character order, not because of its value. It holds 2131361794, the
		 * third-lowest number in the group, after gold (…792) and tabPage_bg (…793).
		 */
		public static final int TRANSPARENT = 2131361794;
		public static final int accent_1 = 2131361821;
		public static final int actionbar_background_end = 2131361833;
		public static final int actionbar_background_item_pressed_end = 2131361836;
		public static final int actionbar_background_item_pressed_start = 2131361835;
		public static final int actionbar_background_start = 2131361832;
		public static final int actionbar_separator = 2131361831;
		public static final int actionbar_title = 2131361834;
		public static final int all_track_color = 2131361825;
		public static final int alpha = 2131361795;
		public static final int apply_backgroud = 2131361808;
		public static final int background_1 = 2131361823;
		public static final int black = 2131361797;
		public static final int black_25 = 2131361796;
		public static final int block_column_1 = 2131361826;
		public static final int block_column_2 = 2131361827;
		public static final int block_column_3 = 2131361828;
		/**
		 * The five body_text entries show how listing and value order differ. In the listing they
		 * run body_text_1, body_text_1_inverse, body_text_2, body_text_2_inverse,
		 * body_text_disabled. Their values are 2131361816, 819, 817, 820 and 818, so sorted by
		 * number they run 1, 2, disabled, 1_inverse, 2_inverse.
		 */
		public static final int body_text_1 = 2131361816;
		public static final int body_text_1_inverse = 2131361819;
		public static final int body_text_2 = 2131361817;
		public static final int body_text_2_inverse = 2131361820;
		public static final int body_text_disabled = 2131361818;
		public static final int bottom_version_name = 2131361830;
		public static final int cehua_fontcolor = 2131361800;
		public static final int cehua_list_titlecolor = 2131361805;
		public static final int define_toast_title = 2131361806;
		public static final int divider_line = 2131361802;
		/**
		 * gold holds 2131361792, the Color band base. That base is 2131296256 (Id's base) + 65536,
		 * and Dimen begins another 65536 above it at 2131427328. Color values therefore cannot
		 * collide with Id or Dimen values as long as each group stays under 65536 entries.
		 */
		public static final int gold = 2131361792;
		public static final int gray = 2131361810;
		public static final int halfclearColor = 2131361811;
		public static final int hyperlink = 2131361822;
		public static final int list_content = 2131361804;
		public static final int list_title = 2131361803;
		public static final int play_time_color = 2131361814;
		public static final int progress = 2131361815;
		public static final int refresh_font = 2131361807;
		public static final int sel_adapter_bg = 2131361809;
		public static final int tabPage_bg = 2131361793;
		public static final int top_title_backgroud = 2131361798;
		public static final int top_title_fontcolor = 2131361799;
		/**
		 * The entries with the umeng_socialize_ prefix take the top thirteen Color values,
		 * 2131361837 through 2131361849. Within them the listing is again alphabetical while the
		 * numbers are not. For example, comments_bg is 2131361837 and color_group is 2131361838,
		 * yet color_group is listed first.
		 */
		public static final int umeng_socialize_color_group = 2131361838;
		public static final int umeng_socialize_comments_bg = 2131361837;
		public static final int umeng_socialize_divider = 2131361841;
		public static final int umeng_socialize_edit_bg = 2131361848;
		/**
		 * grid_divider_line holds 2131361849, the highest Color value. A new Color would take
		 * 2131361850 or higher if existing numbers are to stay unchanged.
		 */
		public static final int umeng_socialize_grid_divider_line = 2131361849;
		public static final int umeng_socialize_list_item_bgcolor = 2131361840;
		public static final int umeng_socialize_list_item_textcolor = 2131361839;
		public static final int umeng_socialize_text_friends_list = 2131361844;
		public static final int umeng_socialize_text_share_content = 2131361845;
		public static final int umeng_socialize_text_time = 2131361842;
		public static final int umeng_socialize_text_title = 2131361843;
		public static final int umeng_socialize_text_ucenter = 2131361847;
		public static final int umeng_socialize_ucenter_bg = 2131361846;
		public static final int video_time = 2131361801;
		public static final int wel_bottom_version_name = 2131361829;
		public static final int whats_on_separator = 2131361824;
		public static final int white = 2131361813;
		public static final int whitesmoke = 2131361812;
	}

	/**
	 * Dimen has 168 entries, with values from 2131427328 on rdo1 to 2131427495 on
	 * umeng_socialize_pad_window_width. These are identifier numbers. Their relative size follows
	 * how the numbers were assigned, not any measurement. For example, text_size_small
	 * (2131427458) is three below text_size_xlarge (2131427461), and that gap tells nothing about
	 * the sizes the names suggest.
	 */
	public static final class Dimen {
		/**
		 * about_bottom_textsize is listed first but holds 2131427473, well above the group's
		 * lowest value. The Dimen listing is alphabetical and the values are interleaved across
		 * it. Any code that expects the first Dimen field to hold the base value would get the
		 * wrong number; the base lives in rdo1.
		 */
		public static final int about_bottom_textsize = 2131427473;
		public static final int about_gy_axy_h = 2131427479;
		public static final int about_gy_axy_w = 2131427478;
		public static final int about_magin_logo = 2131427475;
		public static final int about_magin_top = 2131427474;
		public static final int about_pic_height = 2131427477;
		public static final int about_pic_width = 2131427476;
		public static final int abstract_content = 2131427422;
		public static final int actionbar_height = 2131427465;
		public static final int actionbar_item_height = 2131427466;
		public static final int actionbar_item_width = 2131427467;
		public static final int activity_horizontal_margin = 2131427330;
		public static final int activity_vertical_margin = 2131427331;
		public static final int alphabet_size = 2131427493;
		public static final int body_padding_large = 2131427457;
		public static final int body_padding_medium = 2131427456;
		public static final int bottom_edit_btn_h = 2131427442;
		public static final int bottom_edit_layout_h = 2131427441;
		public static final int cehua_menu_head_h = 2131427345;
		public static final int cehua_menu_head_padding = 2131427344;
		public static final int cehua_menu_img_left_margin = 2131427342;
		public static final int cehua_menu_item_padding = 2131427343;
		public static final int cehua_menu_text_left_margin = 2131427341;
		public static final int cehua_menu_text_sp = 2131427340;
		public static final int collect_checkBox_Right_margin = 2131427424;
		public static final int collect_checkBox_margin = 2131427423;
		public static final int collect_checkBox_w_h = 2131427425;
		public static final int collect_h = 2131427426;
		public static final int collect_item_img_h = 2131427439;
		public static final int collect_item_img_w = 2131427438;
		public static final int collect_item_layout_h = 2131427437;
		public static final int collect_item_layout_w = 2131427436;
		public static final int collect_w = 2131427427;
		public static final int common_title_height = 2131427346;
		public static final int dialog_text_size = 2131427333;
		public static final int edit_Btn_textSize = 2131427440;
		public static final int edit_layout_h = 2131427429;
		public static final int feedBack_email_text_h = 2131427367;
		public static final int feedBack_text_size = 2131427366;
		public static final int footview_textSize = 2131427336;
		public static final int gridItemHorizontal = 2131427485;
		public static final int gridItemVerical = 2131427484;
		/**
		 * head_collect_right_width (2131427351) and head_coloet_right_height (2131427352) are
		 * separate fields with adjacent values, and their names differ in more than the
		 * width/height suffix. A caller must use the exact spelling. The compiler rejects a name
		 * that does not exist but cannot catch a mix-up between two names that both exist.
		 */
		public static final int head_collect_right_width = 2131427351;
		public static final int head_coloet_right_height = 2131427352;
		public static final int head_left_height = 2131427348;
		public static final int head_left_width = 2131427347;
		public static final int head_right_height = 2131427350;
		public static final int head_right_width = 2131427349;
		public static final int head_title_sp = 2131427354;
		public static final int headview_padding = 2131427335;
		public static final int headview_textSize = 2131427334;
		public static final int home_marginLeftAndRight = 2131427369;
		public static final int homepage_content_height = 2131427481;
		public static final int homepage_pic_height = 2131427480;
		public static final int horizontal_item_paddingLeftAndRight = 2131427384;
		public static final int horizontal_item_paddingTopAndBottom = 2131427385;
		public static final int horizontal_view_h = 2131427380;
		public static final int horizontal_view_padding = 2131427381;
		public static final int introduce_marginTop = 2131427489;
		public static final int item_download_btn_h = 2131427449;
		public static final int item_download_btn_w = 2131427448;
		public static final int item_layout_h = 2131427447;
		public static final int item_padding = 2131427445;
		public static final int item_title_sp = 2131427383;
		public static final int item_w_h = 2131427446;
		public static final int listview_margin_top = 2131427368;
		public static final int logo_margin = 2131427353;
		public static final int nagivation_height = 2131427420;
		public static final int nagivation_title_size = 2131427419;
		public static final int paper_item_padding = 2131427413;
		public static final int paper_margin = 2131427414;
		public static final int phonepaper_hight = 2131427415;
		public static final int phonepaper_item_hight = 2131427417;
		public static final int phonepaper_year_hight = 2131427416;
		public static final int play_his_detail_padding = 2131427444;
		public static final int play_his_text_size = 2131427443;
		/**
		 * rdo1 holds 2131427328, the Dimen base, which is 2131361792 (Color's base) + 65536; rdo2
		 * follows at 2131427329. Menu2's single value is 2131427328 + 65536 = 2131492864, so Dimen
		 * has room for that many entries before it would reach Menu2.
		 */
		public static final int rdo1 = 2131427328;
		public static final int rdo2 = 2131427329;
		public static final int remote_daily_course_pic_width = 2131427393;
		public static final int remote_daily_item_text_content_size = 2131427395;
		public static final int remote_daily_saveBtn_h = 2131427398;
		public static final int remote_daily_saveBtn_w = 2131427397;
		public static final int remote_daily_textsize = 2131427396;
		public static final int remote_item_title_marginTop = 2131427487;
		public static final int remote_margin = 2131427379;
		public static final int remote_marginLeft = 2131427488;
		public static final int remote_marginLeftAndRight = 2131427486;
		public static final int remote_tab_btn_width = 2131427388;
		public static final int remote_tab_title_sp = 2131427387;
		public static final int remote_time_btn_h = 2131427391;
		public static final int remote_time_btn_w = 2131427390;
		public static final int remote_time_textSize = 2131427392;
		public static final int remote_title_linear_h = 2131427389;
		public static final int remote_title_sp = 2131427386;
		public static final int reomte_daily_course_pic_height = 2131427394;
		public static final int search_hight = 2131427471;
		public static final int search_hot_pad_word_size = 2131427492;
		public static final int search_hot_word_btn_size = 2131427452;
		public static final int search_hot_word_size = 2131427453;
		public static final int search_hot_word_title_size = 2131427451;
		public static final int search_text = 2131427450;
		public static final int sel_btn_h = 2131427433;
		public static final int sel_btn_textSize = 2131427431;
		public static final int sel_btn_w = 2131427432;
		public static final int sel_pop_textsize = 2131427435;
		public static final int sel_pop_w = 2131427434;
		public static final int setting_hight = 2131427360;
		public static final int setting_news_width = 2131427363;
		public static final int setting_text_size = 2131427364;
		public static final int setting_text_version_size = 2131427365;
		public static final int setting_textview_width = 2131427362;
		public static final int setting_three_hight = 2131427358;
		public static final int setting_top = 2131427357;
		public static final int setting_two_hight = 2131427359;
		public static final int setting_view = 2131427361;
		public static final int share_name_textSize = 2131427455;
		public static final int speaker_image_padding = 2131427463;
		public static final int speaker_image_size = 2131427462;
		/**
		 * The four text_size entries hold adjacent values: small 2131427458, medium 459, large
		 * 460, xlarge 461. Sorted by number they run small, medium, large, xlarge. Listed
		 * alphabetically they run large, medium, small, xlarge. Code that needs one of them should
		 * name it directly rather than pick it by an offset from another.
		 */
		public static final int text_size_large = 2131427460;
		public static final int text_size_medium = 2131427459;
		public static final int text_size_small = 2131427458;
		public static final int text_size_xlarge = 2131427461;
		public static final int title_sp = 2131427382;
		public static final int toast_text_size = 2131427332;
		public static final int top_right_btn_text_size = 2131427428;
		public static final int top_title_bar_h = 2131427454;
		public static final int top_title_margin_left = 2131427421;
		public static final int top_title_textSize = 2131427472;
		public static final int total_textSize = 2131427430;
		public static final int tv_column_content_size = 2131427404;
		public static final int tv_column_img_h = 2131427403;
		public static final int tv_column_img_w = 2131427402;
		public static final int tv_column_item_img_h = 2131427410;
		public static final int tv_column_item_img_w = 2131427409;
		public static final int tv_column_more_text_h = 2131427406;
		public static final int tv_column_more_text_size = 2131427405;
		public static final int tv_column_saveBtn_h = 2131427408;
		public static final int tv_column_saveBtn_w = 2131427407;
		public static final int tv_item_content_size = 2131427412;
		public static final int tv_item_title_size = 2131427411;
		public static final int tvcolumn_img_bar_margin_top = 2131427399;
		public static final int tvcolumn_margin = 2131427400;
		public static final int tvcolumn_right_margin = 2131427401;
		/**
		 * umeng_socialize_pad_window_height (2131427494) and umeng_socialize_pad_window_width
		 * (2131427495) are the two highest Dimen values. alphabet_size, listed near the top, holds
		 * 2131427493, just below them. This is one more case where a line's place in the list and
		 * its number diverge.
		 */
		public static final int umeng_socialize_pad_window_height = 2131427494;
		public static final int umeng_socialize_pad_window_width = 2131427495;
		public static final int vendor_image_size = 2131427464;
		public static final int videoList_right_margin = 2131427418;
		public static final int video_content_margin_top = 2131427373;
		public static final int video_mark_height = 2131427375;
		public static final int video_mark_text_size = 2131427376;
		public static final int video_mark_width = 2131427374;
		public static final int video_timeLengh_sp = 2131427378;
		public static final int video_videolist_content_height = 2131427372;
		public static final int video_videolist_content_size = 2131427371;
		public static final int video_videolist_padding = 2131427377;
		public static final int video_videolist_title_size = 2131427370;
		public static final int videolist_height = 2131427468;
		public static final int videolist_marginBottom = 2131427482;
		public static final int videolist_marginLeft = 2131427470;
		public static final int videolist_width = 2131427469;
		public static final int viewPager_marginTop = 2131427483;
		public static final int viewpager_headview_title_sp = 2131427356;
		public static final int viewpager_title_h = 2131427355;
		public static final int wel_bottom_logo_h = 2131427339;
		public static final int wel_bottom_logo_w = 2131427338;
		public static final int wel_version_sp = 2131427337;
		public static final int welcome_bottom = 2131427491;
		public static final int welcome_top = 2131427490;
	}

	/**
	 * Drawable2 has 437 entries, from about_bottom_logo at 2130837504 to zhibo_btn_selector at
	 * 2130837940. Here the alphabetical listing matches ascending values: each line is one above
	 * the previous, so an entry's value is the base plus its position. The base is 2130771968
	 * (Attr's base) + 65536, and Layout begins 65536 higher at 2130903040.
	 */
	public static final class Drawable2 {
		/**
		 * Worked example of the position rule: about_bottom_logo is at position 0 and holds
		 * 2130837504; about_logo at position 1 holds 2130837505. cehua_menuitem_selector at
		 * position 110 holds 2130837504 + 110 = 2130837614. Inserting a name alphabetically before
		 * existing entries while keeping this rule would change every later value.
		 */
		public static final int about_bottom_logo = 2130837504;
		public static final int about_logo = 2130837505;
		public static final int actionbar_back_indicator = 2130837506;
		public static final int actionbar_background = 2130837507;
		public static final int actionbar_btn = 2130837508;
		public static final int actionbar_btn_normal = 2130837509;
		public static final int actionbar_btn_pressed = 2130837510;
		public static final int actionbar_compat_background = 2130837511;
		public static final int actionbar_compat_button = 2130837512;
		public static final int actionbar_compat_separator = 2130837513;
		public static final int aixuexi = 2130837514;
		public static final int applogo = 2130837515;
		public static final int backbtn_selector = 2130837516;
		public static final int banquan = 2130837517;
		public static final int banquan_logo = 2130837518;
		public static final int bg_player_1 = 2130837519;
		public static final int bg_player_2 = 2130837520;
		public static final int bg_player_3 = 2130837521;
		public static final int bg_player_4 = 2130837522;
		public static final int bg_player_button = 2130837523;
		public static final int bg_view = 2130837524;
		public static final int bigpic_zhanweitu = 2130837525;
		public static final int bt_anniu_anxia = 2130837526;
		public static final int bt_anniu_moren = 2130837527;
		public static final int bt_bofang_anxia = 2130837528;
		public static final int bt_bofang_moren = 2130837529;
		public static final int bt_caidan = 2130837530;
		public static final int bt_caidan_down = 2130837531;
		public static final int bt_caidan_r = 2130837532;
		public static final int bt_caidan_r_down = 2130837533;
		public static final int bt_dangrikecheng_dangqian = 2130837534;
		public static final int bt_dangrikecheng_moren = 2130837535;
		public static final int bt_danxuan_moren = 2130837536;
		public static final int bt_danxuan_xuanzhong = 2130837537;
		public static final int bt_dingshang = 2130837538;
		public static final int bt_fanhui_anxia = 2130837539;
		public static final int bt_fanhui_moren = 2130837540;
		public static final int bt_jiantou_gengduo = 2130837541;
		public static final int bt_jiantou_yingcang = 2130837542;
		public static final int bt_kaishi_anxia = 2130837543;
		public static final int bt_kaishi_moren = 2130837544;
		public static final int bt_kaishi_selector = 2130837545;
		public static final int bt_lanmu_anxia = 2130837546;
		public static final int bt_qingchulishi_anxia = 2130837547;
		public static final int bt_qingchulishi_moren = 2130837548;
		public static final int bt_quanxuan_anxia = 2130837549;
		public static final int bt_quanxuan_moren = 2130837550;
		public static final int bt_reci_anxia = 2130837551;
		public static final int bt_reci_moren = 2130837552;
		public static final int bt_shaixuan_anxia = 2130837553;
		public static final int bt_shaixuan_moren = 2130837554;
		public static final int bt_shoucang_anxia = 2130837555;
		public static final int bt_shoucang_moren = 2130837556;
		public static final int bt_sousuo = 2130837557;
		public static final int bt_sousuo2 = 2130837558;
		public static final int bt_sousuo2_anxia = 2130837559;
		public static final int bt_xiala_anxia = 2130837560;
		public static final int bt_xialaliebiao_anxia = 2130837561;
		public static final int bt_xiazai_anxia = 2130837562;
		public static final int bt_xiazai_moren = 2130837563;
		public static final int bt_yuanjiaolanmu_dangqian = 2130837564;
		public static final int bt_yuanjiaolanmu_moren = 2130837565;
		public static final int btn_back = 2130837566;
		public static final int btn_back_normal = 2130837567;
		public static final int btn_back_one = 2130837568;
		public static final int btn_back_one_huise = 2130837569;
		public static final int btn_back_one_normal = 2130837570;
		public static final int btn_back_one_pressed = 2130837571;
		public static final int btn_back_pressed = 2130837572;
		public static final int btn_bg_pressed = 2130837573;
		public static final int btn_bg_selected = 2130837574;
		public static final int btn_exit = 2130837575;
		public static final int btn_exit_bg = 2130837576;
		public static final int btn_exit_pressed = 2130837577;
		public static final int btn_forward = 2130837578;
		public static final int btn_forward_normal = 2130837579;
		public static final int btn_forward_one = 2130837580;
		public static final int btn_forward_one_huise = 2130837581;
		public static final int btn_forward_one_normal = 2130837582;
		public static final int btn_forward_one_pressed = 2130837583;
		public static final int btn_forward_pressed = 2130837584;
		public static final int btn_full_screen = 2130837585;
		public static final int btn_full_screen_normal = 2130837586;
		public static final int btn_full_screen_pressed = 2130837587;
		public static final int btn_original_size = 2130837588;
		public static final int btn_original_size_normal = 2130837589;
		public static final int btn_original_size_pressed = 2130837590;
		public static final int btn_pause = 2130837591;
		public static final int btn_pause_normal = 2130837592;
		public static final int btn_pause_pressed = 2130837593;
		public static final int btn_play = 2130837594;
		public static final int btn_play_normal = 2130837595;
		public static final int btn_play_pressed = 2130837596;
		public static final int btn_playlist_unfold = 2130837597;
		public static final int btn_voice = 2130837598;
		public static final int btn_voice_normal = 2130837599;
		public static final int btn_voice_pressed = 2130837600;
		public static final int caidanlan_nor_sel = 2130837601;
		public static final int caidanlan_sel = 2130837602;
		public static final int caidanlan_xuanzhong_dianshilanmu = 2130837603;
		public static final int caidanlan_xuanzhong_shipinkecheng = 2130837604;
		public static final int caidanlan_xuanzhong_shoujibiao = 2130837605;
		public static final int caidanlan_xuanzhong_yuanchengjiaoyu = 2130837606;
		public static final int caozuolan_sel_caidan = 2130837607;
		public static final int cehua_bg = 2130837608;
		public static final int cehua_headview_bg = 2130837609;
		public static final int cehua_menu_selector = 2130837610;
		public static final int cehua_menuitem_course_selector = 2130837611;
		public static final int cehua_menuitem_phonepaper_selector = 2130837612;
		public static final int cehua_menuitem_remote_selector = 2130837613;
		public static final int cehua_menuitem_selector = 2130837614;
		public static final int cehua_menuitem_selector_down = 2130837615;
		public static final int cehua_menuitem_tvcolumn_selector = 2130837616;
		public static final int checkbox_style = 2130837617;
		public static final int chianandroid_about_secelet = 2130837618;
		public static final int circle_green_16 = 2130837619;
		public static final int clear_his_selector = 2130837620;
		public static final int collectbtn_all_selector = 2130837621;
		public static final int collectbtn_filter_selector = 2130837622;
		public static final int collectbtn_spinner_selector = 2130837623;
		public static final int collectbtn_title_delete_selector = 2130837624;
		public static final int collectbtn_xiala_selector = 2130837625;
		public static final int cstab_anxia = 2130837626;
		public static final int cstab_btn_selector = 2130837627;
		public static final int cstab_moren = 2130837628;
		public static final int datuhuakuai = 2130837629;
		public static final int definetoast = 2130837630;
		public static final int ditu_wushoucang = 2130837631;
		public static final int dotted_line_2 = 2130837632;
		public static final int download_selector = 2130837633;
		public static final int duanxin = 2130837634;
		public static final int duohang_anxia = 2130837635;
		public static final int duohang_sel = 2130837636;
		public static final int fenxiang = 2130837637;
		public static final int fenxiang_beijing = 2130837638;
		public static final int fenxiang_biaoti = 2130837639;
		public static final int fenxiang_down = 2130837640;
		public static final int fenxiang_guanbi = 2130837641;
		public static final int fenxiang_select = 2130837642;
		public static final int gcdy_logo = 2130837643;
		public static final int gtk_media_pause = 2130837644;
		public static final int gtk_media_play = 2130837645;
		public static final int gy_axy = 2130837646;
		public static final int gy_icon = 2130837647;
		public static final int his_today_mark = 2130837648;
		public static final int his_yesterday_mark = 2130837649;
		public static final int huadongtiao = 2130837650;
		public static final int ic_battery_0 = 2130837651;
		public static final int ic_battery_10 = 2130837652;
		public static final int ic_battery_100 = 2130837653;
		public static final int ic_battery_20 = 2130837654;
		public static final int ic_battery_40 = 2130837655;
		public static final int ic_battery_60 = 2130837656;
		public static final int ic_battery_80 = 2130837657;
		public static final int ic_launcher = 2130837658;
		public static final int ic_title_home_default = 2130837659;
		public static final int ic_title_refresh_default = 2130837660;
		public static final int ic_title_share_default = 2130837661;
		public static final int icon = 2130837662;
		public static final int icon_bofanglishi = 2130837663;
		public static final int icon_dianshilanmu = 2130837664;
		public static final int icon_jiazaizhong = 2130837665;
		public static final int icon_meishoucang = 2130837666;
		public static final int icon_shezhi = 2130837667;
		public static final int icon_shipingkecheng = 2130837668;
		public static final int icon_shoucang = 2130837669;
		public static final int icon_shoujibao = 2130837670;
		public static final int icon_sousuo = 2130837671;
		public static final int icon_sousuolishi = 2130837672;
		public static final int icon_tuijian = 2130837673;
		public static final int icon_xialashuaxin = 2130837674;
		public static final int icon_xiazai = 2130837675;
		public static final int icon_yingyongfengmian = 2130837676;
		public static final int icon_yingyongtuijian = 2130837677;
		public static final int icon_yishoucang = 2130837678;
		public static final int icon_youjiantou = 2130837679;
		public static final int icon_yuanchengjiaoyu = 2130837680;
		public static final int in1 = 2130837681;
		public static final int in2 = 2130837682;
		public static final int in3 = 2130837683;
		public static final int jiantou_jinrikebiao = 2130837684;
		public static final int jiazaishibai_remote = 2130837685;
		/**
		 * Drawable2.left, at 2130837686, and Id.left, at 2131296256, share a simple name but are
		 * different numbers in different bands. Because both are plain ints, passing one where the
		 * other is meant compiles without error. The group prefix at the call site is the only
		 * thing that tells them apart.
		 */
		public static final int left = 2130837686;
		public static final int loading_bg = 2130837687;
		/**
		 * logo also exists as Id.logo, at 2131296309. This entry sits at position 184 and holds
		 * 2130837504 + 184 = 2130837688.
		 */
		public static final int logo = 2130837688;
		public static final int mark_dianshilanmu = 2130837689;
		public static final int mark_yuanchengjiaoyu = 2130837690;
		public static final int mediacontroller_bg = 2130837691;
		public static final int mediacontroller_pause01 = 2130837692;
		public static final int mediacontroller_pause02 = 2130837693;
		public static final int mediacontroller_pause_button = 2130837694;
		public static final int mediacontroller_play01 = 2130837695;
		public static final int mediacontroller_play02 = 2130837696;
		public static final int mediacontroller_play_button = 2130837697;
		public static final int mediacontroller_seekbar = 2130837698;
		public static final int mediacontroller_seekbar01 = 2130837699;
		public static final int mediacontroller_seekbar02 = 2130837700;
		public static final int mediacontroller_seekbar_thumb = 2130837701;
		public static final int meixuanze = 2130837702;
		public static final int menu_about = 2130837703;
		public static final int more_hide = 2130837704;
		public static final int newcometwo = 2130837705;
		public static final int no_his = 2130837706;
		public static final int palyer_play = 2130837707;
		public static final int pengyouquan = 2130837708;
		public static final int phonepaper_divider = 2130837709;
		public static final int play_loading_btn_bg = 2130837710;
		public static final int play_loading_progress = 2130837711;
		public static final int play_loading_secondaryprogress = 2130837712;
		public static final int player_back = 2130837713;
		/**
		 * player_bofang sits at position 210 and holds 2130837714. Its neighbours at positions 209
		 * and 211 hold …713 and …715, which confirms the one-per-line step holds this far down the
		 * list.
		 */
		public static final int player_bofang = 2130837714;
		public static final int player_btn_share = 2130837715;
		public static final int player_collectbtn = 2130837716;
		public static final int player_collectbtn_cur = 2130837717;
		public static final int player_dibutiao = 2130837718;
		public static final int player_dinglan = 2130837719;
		public static final int player_divder_left_line = 2130837720;
		public static final int player_fav_off = 2130837721;
		public static final int player_fav_on = 2130837722;
		public static final int player_icon_jieshao = 2130837723;
		public static final int player_jinduniu = 2130837724;
		public static final int player_jingxuan = 2130837725;
		public static final int player_pause = 2130837726;
		public static final int player_play = 2130837727;
		public static final int player_right = 2130837728;
		public static final int player_shangyige = 2130837729;
		public static final int player_share_off = 2130837730;
		public static final int player_share_on = 2130837731;
		public static final int player_stop = 2130837732;
		public static final int player_xiayige = 2130837733;
		public static final int player_yinliang = 2130837734;
		public static final int player_zanting = 2130837735;
		public static final int player_zhuanfa = 2130837736;
		public static final int progress_bar_states = 2130837737;
		public static final int progress_big = 2130837738;
		public static final int progress_dot_hover = 2130837739;
		public static final int progress_dot_normal = 2130837740;
		public static final int progress_medium_white = 2130837741;
		public static final int progress_style_play = 2130837742;
		public static final int progressbar_first = 2130837743;
		public static final int progressbar_second = 2130837744;
		public static final int qidongtu_logo_zzp = 2130837745;
		public static final int radiobtn_selector = 2130837746;
		public static final int reci_selector = 2130837747;
		public static final int remark = 2130837748;
		public static final int remote_column_zhanweitu = 2130837749;
		public static final int remote_time_sel_mark = 2130837750;
		public static final int remote_zhibo = 2130837751;
		public static final int right_caidan = 2130837752;
		public static final int search_delete_selector = 2130837753;
		public static final int search_shanchu_anxia = 2130837754;
		public static final int search_shanchu_moren = 2130837755;
		public static final int search_xiala_selector = 2130837756;
		public static final int searchbtn_selector = 2130837757;
		public static final int seekbar_progress_horizontal = 2130837758;
		public static final int seekbar_style = 2130837759;
		public static final int setting_selector = 2130837760;
		public static final int shado = 2130837761;
		public static final int shadow = 2130837762;
		public static final int share_selector = 2130837763;
		public static final int shipinji_addpic = 2130837764;
		public static final int shipinji_bar = 2130837765;
		public static final int shoucang_chenggong = 2130837766;
		public static final int shoucang_select_zzp = 2130837767;
		public static final int shurukuang = 2130837768;
		public static final int slide_menu_bg = 2130837769;
		public static final int social_introduce = 2130837770;
		public static final int socialize_banner_module = 2130837771;
		public static final int sosuo_btn_selector = 2130837772;
		public static final int soucang_zzp_bai = 2130837773;
		public static final int soucang_zzp_lan = 2130837774;
		public static final int sousuokuang = 2130837775;
		public static final int sousuoxialakuang = 2130837776;
		public static final int ss_zzp = 2130837777;
		/**
		 * submit also exists as String.submit, at 2131099730. This one sits at position 274 and
		 * holds 2130837778. Its neighbour submit_down is the next line and holds 2130837779.
		 */
		public static final int submit = 2130837778;
		public static final int submit_down = 2130837779;
		public static final int tab_huakuai = 2130837780;
		public static final int temp_welcome_bg = 2130837781;
		public static final int thumb = 2130837782;
		public static final int tupian_anxia = 2130837783;
		public static final int tupian_shipingji = 2130837784;
		public static final int tupian_tvfg = 2130837785;
		public static final int umeng_default_avatar = 2130837786;
		public static final int umeng_example_shape_gradient_grey_7 = 2130837787;
		public static final int umeng_example_shape_hollow_grey = 2130837788;
		public static final int umeng_example_socialize_action_icon = 2130837789;
		public static final int umeng_example_socialize_personal = 2130837790;
		public static final int umeng_example_socialize_wel = 2130837791;
		public static final int umeng_socialize_action_back = 2130837792;
		public static final int umeng_socialize_action_back_normal = 2130837793;
		public static final int umeng_socialize_action_back_selected = 2130837794;
		public static final int umeng_socialize_action_comment_normal = 2130837795;
		public static final int umeng_socialize_action_comment_selected = 2130837796;
		public static final int umeng_socialize_action_item_bg = 2130837797;
		public static final int umeng_socialize_action_like = 2130837798;
		public static final int umeng_socialize_action_personal_icon = 2130837799;
		public static final int umeng_socialize_action_personal_normal = 2130837800;
		public static final int umeng_socialize_action_personal_selected = 2130837801;
		public static final int umeng_socialize_action_share_icon = 2130837802;
		public static final int umeng_socialize_action_share_normal = 2130837803;
		public static final int umeng_socialize_action_share_selected = 2130837804;
		public static final int umeng_socialize_action_unlike = 2130837805;
		public static final int umeng_socialize_actionbar_bg = 2130837806;
		public static final int umeng_socialize_at_button = 2130837807;
		public static final int umeng_socialize_at_label_bg = 2130837808;
		public static final int umeng_socialize_at_normal = 2130837809;
		public static final int umeng_socialize_at_search_bg = 2130837810;
		public static final int umeng_socialize_at_selected = 2130837811;
		public static final int umeng_socialize_bind_bg = 2130837812;
		public static final int umeng_socialize_bind_bt = 2130837813;
		/**
		 * The umeng_socialize_ entries fill one long stretch of adjacent values, from
		 * umeng_socialize_action_back at 2130837792 to umeng_socialize_x_button at 2130837908.
		 * This entry, at position 310, holds 2130837814.
		 */
		public static final int umeng_socialize_bind_select_bg = 2130837814;
		public static final int umeng_socialize_button_blue = 2130837815;
		public static final int umeng_socialize_button_grey = 2130837816;
		public static final int umeng_socialize_button_grey_blue = 2130837817;
		public static final int umeng_socialize_button_login = 2130837818;
		public static final int umeng_socialize_button_login_normal = 2130837819;
		public static final int umeng_socialize_button_login_pressed = 2130837820;
		public static final int umeng_socialize_button_red = 2130837821;
		public static final int umeng_socialize_button_red_blue = 2130837822;
		public static final int umeng_socialize_button_white = 2130837823;
		public static final int umeng_socialize_button_white_blue = 2130837824;
		public static final int umeng_socialize_checked = 2130837825;
		public static final int umeng_socialize_default_avatar = 2130837826;
		public static final int umeng_socialize_divider_line = 2130837827;
		public static final int umeng_socialize_example_setting = 2130837828;
		public static final int umeng_socialize_fetch_image = 2130837829;
		public static final int umeng_socialize_fetch_image_disabled = 2130837830;
		public static final int umeng_socialize_fetch_location = 2130837831;
		public static final int umeng_socialize_fetch_location_disabled = 2130837832;
		public static final int umeng_socialize_follow_check = 2130837833;
		public static final int umeng_socialize_follow_off = 2130837834;
		public static final int umeng_socialize_follow_on = 2130837835;
		public static final int umeng_socialize_input_bar = 2130837836;
		public static final int umeng_socialize_light_bar_bg = 2130837837;
		public static final int umeng_socialize_light_bar_bg_pad = 2130837838;
		public static final int umeng_socialize_location_grey = 2130837839;
		public static final int umeng_socialize_location_ic = 2130837840;
		public static final int umeng_socialize_location_mark = 2130837841;
		public static final int umeng_socialize_location_off = 2130837842;
		public static final int umeng_socialize_location_on = 2130837843;
		public static final int umeng_socialize_nav_bar_bg = 2130837844;
		public static final int umeng_socialize_nav_bar_bg_pad = 2130837845;
		public static final int umeng_socialize_oauth_check = 2130837846;
		public static final int umeng_socialize_oauth_check_off = 2130837847;
		public static final int umeng_socialize_oauth_check_on = 2130837848;
		public static final int umeng_socialize_pulltorefresh_arrow = 2130837849;
		public static final int umeng_socialize_pv = 2130837850;
		public static final int umeng_socialize_qq_login = 2130837851;
		public static final int umeng_socialize_qq_off = 2130837852;
		public static final int umeng_socialize_qq_on = 2130837853;
		public static final int umeng_socialize_qzone_off = 2130837854;
		public static final int umeng_socialize_qzone_on = 2130837855;
		public static final int umeng_socialize_refersh = 2130837856;
		public static final int umeng_socialize_renren_off = 2130837857;
		public static final int umeng_socialize_renren_on = 2130837858;
		public static final int umeng_socialize_renren_selector = 2130837859;
		public static final int umeng_socialize_search_icon = 2130837860;
		public static final int umeng_socialize_shape_bt = 2130837861;
		public static final int umeng_socialize_shape_cyan = 2130837862;
		public static final int umeng_socialize_shape_hollow_grey = 2130837863;
		public static final int umeng_socialize_shape_red = 2130837864;
		public static final int umeng_socialize_shape_solid_black = 2130837865;
		public static final int umeng_socialize_shape_solid_grey = 2130837866;
		public static final int umeng_socialize_shape_yellow = 2130837867;
		public static final int umeng_socialize_share_music = 2130837868;
		public static final int umeng_socialize_share_pic = 2130837869;
		public static final int umeng_socialize_share_to_button = 2130837870;
		public static final int umeng_socialize_share_transparent_corner = 2130837871;
		public static final int umeng_socialize_share_video = 2130837872;
		public static final int umeng_socialize_shareboard_item_background = 2130837873;
		public static final int umeng_socialize_sidebar_normal = 2130837874;
		public static final int umeng_socialize_sidebar_selected = 2130837875;
		public static final int umeng_socialize_sidebar_selector = 2130837876;
		public static final int umeng_socialize_sina_off = 2130837877;
		public static final int umeng_socialize_sina_on = 2130837878;
		public static final int umeng_socialize_sina_selector = 2130837879;
		public static final int umeng_socialize_slate_bg = 2130837880;
		public static final int umeng_socialize_sms = 2130837881;
		public static final int umeng_socialize_sms_off = 2130837882;
		public static final int umeng_socialize_title_back_bt = 2130837883;
		public static final int umeng_socialize_title_back_bt_normal = 2130837884;
		public static final int umeng_socialize_title_back_bt_selected = 2130837885;
		public static final int umeng_socialize_title_right_bt = 2130837886;
		public static final int umeng_socialize_title_right_bt_normal = 2130837887;
		public static final int umeng_socialize_title_right_bt_selected = 2130837888;
		public static final int umeng_socialize_title_tab_button_left = 2130837889;
		public static final int umeng_socialize_title_tab_button_right = 2130837890;
		public static final int umeng_socialize_title_tab_left_normal = 2130837891;
		public static final int umeng_socialize_title_tab_left_pressed = 2130837892;
		public static final int umeng_socialize_title_tab_right_normal = 2130837893;
		public static final int umeng_socialize_title_tab_right_pressed = 2130837894;
		public static final int umeng_socialize_twitter = 2130837895;
		public static final int umeng_socialize_twitter_off = 2130837896;
		public static final int umeng_socialize_tx_off = 2130837897;
		public static final int umeng_socialize_tx_on = 2130837898;
		public static final int umeng_socialize_tx_selector = 2130837899;
		public static final int umeng_socialize_ucenter_hbg = 2130837900;
		public static final int umeng_socialize_wechat = 2130837901;
		public static final int umeng_socialize_wechat_gray = 2130837902;
		public static final int umeng_socialize_wechat_selector = 2130837903;
		public static final int umeng_socialize_window_shadow_pad = 2130837904;
		public static final int umeng_socialize_wxcircle = 2130837905;
		public static final int umeng_socialize_wxcircle_gray = 2130837906;
		public static final int umeng_socialize_wxcircle_selector = 2130837907;
		public static final int umeng_socialize_x_button = 2130837908;
		public static final int umeng_strock_bg_1 = 2130837909;
		public static final int umeng_strock_bg_high_light = 2130837910;
		public static final int video_course_videolist_zhanweitu = 2130837911;
		public static final int video_next_btn_bg = 2130837912;
		public static final int video_next_gray = 2130837913;
		public static final int video_pre_gray = 2130837914;
		public static final int video_puase_gray = 2130837915;
		public static final int videolist_collect_selector = 2130837916;
		public static final int volume = 2130837917;
		public static final int volume_btn = 2130837918;
		public static final int volume_drag = 2130837919;
		public static final int volume_hover = 2130837920;
		public static final int weixin = 2130837921;
		public static final int weixin_icon = 2130837922;
		public static final int weizi_select_zzp = 2130837923;
		public static final int wuwangluo = 2130837924;
		public static final int wuwangluo_remote = 2130837925;
		public static final int wxcircel = 2130837926;
		public static final int xialajiantou = 2130837927;
		public static final int xialakuang = 2130837928;
		public static final int xinlang = 2130837929;
		public static final int xszy_cdl = 2130837930;
		public static final int xszy_cdl_bg = 2130837931;
		public static final int xszy_sx = 2130837932;
		public static final int yemianjiazaishibai = 2130837933;
		public static final int yingyongfengmian_ditu = 2130837934;
		public static final int yixuanze = 2130837935;
		public static final int youjian = 2130837936;
		public static final int z_arrow_down = 2130837937;
		public static final int zdyfm_bg = 2130837938;
		public static final int zhanweitu = 2130837939;
		/**
		 * zhibo_btn_selector holds 2130837940, the highest Drawable2 value: the base 2130837504
		 * plus 436, its position as the 437th entry. A new drawable added at the end of the
		 * alphabet would take 2130837941.
		 */
		public static final int zhibo_btn_selector = 2130837940;
	}

	/**
	 * Id has 498 entries, with values from 2131296256 to 2131296753, and the listing is not in
	 * value order. The base is 2131230720 (Integer's base) + 65536. Many names here also appear in
	 * other groups with other values, such as about, title, progress, logo and versionName, so
	 * code must qualify every Id use with the group name.
	 */
	public static final class Id {
		/**
		 * ItemImage, ItemText, PlaybackProgressBar, ReEdColumnBtn, ScrollView_zzp and
		 * VioceProgressBar open the list because names starting with an uppercase letter sort
		 * before lowercase ones. Their values (2131296481, 482, 350, 494, 406, 474) are scattered,
		 * so their place at the top says nothing about their numbers.
		 */
		public static final int ItemImage = 2131296481;
		public static final int ItemText = 2131296482;
		public static final int PlaybackProgressBar = 2131296350;
		public static final int ReEdColumnBtn = 2131296494;
		public static final int ScrollView_zzp = 2131296406;
		public static final int VioceProgressBar = 2131296474;
		/**
		 * Id.about (2131296525) and Layout.about (2130903040) are different values under one
		 * simple name. Passing Layout.about where a view identifier is expected compiles, because
		 * both are int. Only the numeric band shows the mix-up: 2130903040 lies in Layout's band,
		 * not in Id's 2131296256 to 2131296753.
		 */
		public static final int about = 2131296525;
		public static final int aboutInclude = 2131296261;
		public static final int aboutnews = 2131296264;
		/**
		 * action_settings holds 2131296753, the highest Id value. String.action_settings is a
		 * separate number, 2131099656. A new Id would take 2131296754 or higher if existing values
		 * are to stay unchanged.
		 */
		public static final int action_settings = 2131296753;
		public static final int actionbar1 = 2131296281;
		public static final int actionbar_actions = 2131296273;
		public static final int actionbar_home = 2131296268;
		public static final int actionbar_home_bg = 2131296270;
		public static final int actionbar_home_btn = 2131296271;
		public static final int actionbar_home_is_back = 2131296272;
		public static final int actionbar_home_logo = 2131296269;
		public static final int actionbar_item = 2131296277;
		public static final int actionbar_personal_button = 2131296274;
		public static final int actionbar_progress = 2131296275;
		public static final int actionbar_title = 2131296276;
		public static final int advice = 2131296376;
		public static final int all_linear = 2131296338;
		public static final int analytics_comment = 2131296602;
		public static final int analytics_like = 2131296600;
		public static final int analytics_share = 2131296603;
		public static final int analytics_share_wid = 2131296604;
		public static final int analytics_unlike = 2131296601;
		public static final int animation_layout_content = 2131296282;
		public static final int appIcon = 2131296284;
		public static final int appListview = 2131296289;
		public static final int applicationContent = 2131296287;
		public static final int applicationInclude = 2131296288;
		public static final int applicationTitle = 2131296285;
		public static final int applyInclude = 2131296299;
		public static final int applyNameImageview = 2131296303;
		public static final int battery_state = 2131296471;
		public static final int bigPicPager = 2131296419;
		public static final int bigPicRelative = 2131296418;
		public static final int bigPicTitle = 2131296420;
		public static final int book_wen = 2131296340;
		public static final int bottomMark = 2131296438;
		public static final int brightnessInfo = 2131296477;
		public static final int btn_back = 2131296468;
		public static final int btn_exit = 2131296368;
		public static final int btn_forward = 2131296469;
		public static final int btn_jingxuan = 2131296371;
		public static final int btn_morezhibo = 2131296372;
		public static final int btn_play_next = 2131296355;
		public static final int btn_play_pause = 2131296354;
		public static final int btn_play_pre = 2131296353;
		public static final int btn_setplay = 2131296475;
		public static final int btn_voice = 2131296473;
		/**
		 * buttonLinearLayout (2131296304), buttonLinearlayout (2131296310) and button_linearLayout
		 * (2131296433) are three separate fields whose names differ only in case or an underscore.
		 * Java names are case-sensitive, so each resolves to its own number. Mixing them up still
		 * compiles and would simply look up a different identifier.
		 */
		public static final int buttonLinearLayout = 2131296304;
		public static final int buttonLinearlayout = 2131296310;
		public static final int button_linearLayout = 2131296433;
		public static final int cache = 2131296521;
		public static final int cancel = 2131296312;
		public static final int ceLv = 2131296488;
		public static final int ceMenuItem = 2131296314;
		public static final int cehuaMark = 2131296437;
		public static final int cehua_lv = 2131296424;
		public static final int cehua_lv2 = 2131296498;
		public static final int centent_zzp = 2131296411;
		public static final int centerLogo = 2131296385;
		public static final int centerTitle = 2131296301;
		public static final int check = 2131296328;
		public static final int classOrNumber = 2131296730;
		public static final int classificationTextview = 2131296732;
		public static final int clear = 2131296520;
		public static final int clearHisBtn = 2131296506;
		public static final int closeDialogBtn = 2131296527;
		public static final int close_sso = 2131296638;
		public static final int collectAll = 2131296326;
		public static final int collectBtn = 2131296486;
		public static final int collectButtonLinearlayout = 2131296325;
		public static final int collectDelete = 2131296327;
		public static final int collectInclude = 2131296319;
		public static final int collectLv = 2131296324;
		public static final int collectRelativelayout = 2131296320;
		public static final int collectSpinnerAll = 2131296339;
		public static final int collectSpinnerVideo = 2131296343;
		public static final int collectSpinnerVideolist = 2131296345;
		public static final int collectSpinnerbook = 2131296341;
		public static final int commentBt = 2131296596;
		public static final int comment_list = 2131296611;
		public static final int commment_bt = 2131296641;
		public static final int content_area = 2131296593;
		public static final int controlPercent = 2131296476;
		public static final int counting_after = 2131296610;
		public static final int counting_before = 2131296609;
		public static final int coursePages = 2131296719;
		public static final int coverLinearlayout = 2131296305;
		public static final int csTabBtn = 2131296495;
		public static final int current_time = 2131296357;
		public static final int dailyPublishDate = 2131296485;
		public static final int dailyTitle = 2131296484;
		public static final int daohangBar = 2131296423;
		public static final int dayCourseBtn = 2131296493;
		public static final int defineLv = 2131296389;
		public static final int definition = 2131296514;
		public static final int deleteImg = 2131296384;
		public static final int des_edit = 2131296597;
		public static final int diaplay_mode = 2131296470;
		public static final int direct_share_bt = 2131296630;
		public static final int displayImg = 2131296489;
		public static final int distinct = 2131296516;
		public static final int download = 2131296286;
		public static final int driverLinear = 2131296568;
		public static final int dtest = 2131296643;
		public static final int email = 2131296377;
		public static final int emailBtn = 2131296530;
		public static final int feedback = 2131296524;
		public static final int feedbackInclude = 2131296375;
		public static final int fenxiang = 2131296456;
		public static final int fgContainer = 2131296279;
		public static final int fluency = 2131296515;
		public static final int follow = 2131296627;
		public static final int foot_progressBar = 2131296379;
		public static final int foot_tipsTextView = 2131296380;
		public static final int frame = 2131296548;
		public static final int friends_list = 2131296625;
		public static final int fuction = 2131296599;
		public static final int fullscreen = 2131296259;
		public static final int gallery = 2131296306;
		public static final int gcdy = 2131296293;
		public static final int gridView = 2131296483;
		public static final int guidePages = 2131296404;
		public static final int head_arrowImageView = 2131296412;
		public static final int head_contentLayout = 2131296378;
		public static final int head_progressBar = 2131296413;
		public static final int head_tipsTextView = 2131296414;
		public static final int header = 2131296669;
		public static final int help = 2131296523;
		public static final int home_coursePages = 2131296388;
		public static final int home_horizontalView = 2131296387;
		public static final int homepagePicRelative = 2131296402;
		public static final int horizontalScrollView = 2131296549;
		public static final int horizontalView = 2131296390;
		public static final int hotLienar = 2131296501;
		public static final int hotWordLinear = 2131296500;
		public static final int hotWordRelative = 2131296499;
		public static final int huakuaiMark = 2131296496;
		public static final int icon_dingshangImg = 2131296511;
		public static final int icon_sousuolishiImg = 2131296509;
		public static final int image = 2131296415;
		public static final int image_notification = 2131296441;
		public static final int imageview = 2131296262;
		public static final int imageviewPhoto = 2131296291;
		public static final int img = 2131296554;
		public static final int img1 = 2131296553;
		public static final int imgLinear = 2131296422;
		public static final int imgShow = 2131296316;
		public static final int include = 2131296391;
		public static final int info_frame = 2131296367;
		public static final int interface_deleteoauth = 2131296635;
		public static final int interface_getComments = 2131296612;
		public static final int interface_oauth = 2131296634;
		public static final int interface_post_comment = 2131296613;
		public static final int interface_share_bt = 2131296632;
		public static final int itemLinear = 2131296315;
		public static final int ivLogo = 2131296294;
		public static final int jianjie = 2131296362;
		public static final int jishu_zzp = 2131296408;
		public static final int ksBtn = 2131296405;
		public static final int last_modify = 2131296472;
		/**
		 * left holds 2131296256, the lowest Id value and the band base. It is followed numerically
		 * by right (…257), margin (…258), fullscreen (…259) and selected_view (…260), which are
		 * listed far apart alphabetically.
		 */
		public static final int left = 2131296256;
		public static final int leftBtn = 2131296300;
		public static final int leftBtn_zzp = 2131296540;
		public static final int likeBt = 2131296594;
		public static final int linearLayout2 = 2131296349;
		public static final int linearLayout3 = 2131296351;
		public static final int linearLayout4 = 2131296364;
		public static final int list = 2131296592;
		public static final int listItemRelative = 2131296508;
		public static final int listView = 2131296647;
		public static final int liveTotalImg = 2131296491;
		public static final int loadWb = 2131296454;
		public static final int loading_text = 2131296547;
		public static final int loading_video_name = 2131296546;
		public static final int logo = 2131296309;
		public static final int lvContent = 2131296335;
		public static final int lvTitle = 2131296334;
		public static final int mFrameLayout = 2131296347;
		public static final int main_dialog_layout = 2131296337;
		public static final int margin = 2131296258;
		public static final int markImg = 2131296393;
		public static final int markTv = 2131296465;
		public static final int mediacontroller_btn_exit = 2131296434;
		public static final int mediacontroller_diaplay_mode = 2131296435;
		public static final int mediacontroller_file_name = 2131296431;
		public static final int mediacontroller_play_pause = 2131296427;
		public static final int mediacontroller_seekbar = 2131296430;
		public static final int mediacontroller_time_current = 2131296428;
		public static final int mediacontroller_time_total = 2131296429;
		public static final int menu_content = 2131296537;
		public static final int menu_parent = 2131296536;
		public static final int monthLinerView = 2131296449;
		public static final int monthScroll = 2131296448;
		public static final int msg = 2131296426;
		public static final int news = 2131296519;
		public static final int noNetWorkImg = 2131296290;
		public static final int number = 2131296266;
		public static final int oauth_directshare = 2131296640;
		public static final int open_sso = 2131296639;
		public static final int overlay = 2131296538;
		public static final int pager = 2131296283;
		public static final int parent = 2131296589;
		public static final int pb = 2131296453;
		public static final int phoneLv = 2131296451;
		public static final int phonePaperLv = 2131296444;
		public static final int phonepaperTitle = 2131296392;
		public static final int photo = 2131296307;
		public static final int pic = 2131296403;
		public static final int picTitle = 2131296421;
		public static final int platform_info = 2131296626;
		public static final int playHistoryInclude = 2131296459;
		public static final int playLinear = 2131296467;
		public static final int playListControl = 2131296478;
		public static final int play_button_layout = 2131296348;
		public static final int player_button_Volume = 2131296360;
		public static final int player_button_share = 2131296365;
		public static final int player_button_shoucang = 2131296366;
		public static final int player_loading = 2131296545;
		public static final int playhistoryAll = 2131296462;
		public static final int playhistoryButtonLinearlayout = 2131296461;
		public static final int playhistoryDelete = 2131296463;
		public static final int playhistoryListview = 2131296460;
		public static final int playpause = 2131296352;
		public static final int popBg = 2131296439;
		public static final int portLine = 2131296466;
		/**
		 * progress appears in three groups with three values: Id.progress 2131296416,
		 * Color.progress 2131361815 and Style.progress 2131165191. Because all three are int
		 * constants, the compiler accepts any of them wherever an int is wanted.
		 */
		public static final int progress = 2131296416;
		public static final int progressBar1 = 2131296425;
		public static final int progress_bar_parent = 2131296680;
		public static final int progress_contentLayout = 2131296723;
		public static final int pull_to_refresh_image = 2131296705;
		public static final int pull_to_refresh_progress = 2131296704;
		public static final int pull_to_refresh_text = 2131296706;
		public static final int pull_to_refresh_updated_at = 2131296707;
		public static final int pushRootLinear = 2131296440;
		public static final int quick_share = 2131296631;
		public static final int radio1 = 2131296551;
		public static final int radio2 = 2131296552;
		public static final int radioGroup = 2131296550;
		public static final int recorderNumsLinear = 2131296321;
		public static final int recover = 2131296308;
		public static final int reflush_entity = 2131296608;
		public static final int relative_zzp = 2131296329;
		public static final int relative_zzp2 = 2131296333;
		public static final int relative_zzpc = 2131296541;
		public static final int remoteEdTitle = 2131296394;
		public static final int remoteLinear = 2131296395;
		public static final int remotePages = 2131296497;
		public static final int remoteRelative = 2131296490;
		public static final int remove_platform = 2131296637;
		public static final int repeat_count = 2131296598;
		public static final int reqeust_info = 2131296606;
		public static final int right = 2131296257;
		public static final int rightBtn = 2131296302;
		public static final int root = 2131296590;
		public static final int rootBg = 2131296318;
		public static final int rootLinear = 2131296720;
		public static final int rootRelative = 2131296278;
		public static final int root_container = 2131296280;
		public static final int saveBtn = 2131296480;
		public static final int screen = 2131296267;
		public static final int searchContent = 2131296382;
		public static final int searchInclude = 2131296502;
		public static final int searchListRelative = 2131296504;
		public static final int searchLv = 2131296505;
		public static final int searchMark = 2131296383;
		public static final int searchRelative = 2131296381;
		public static final int search_text = 2131296646;
		public static final int section = 2131296644;
		public static final int seekBar_volume = 2131296361;
		public static final int seek_linearLayout = 2131296432;
		public static final int selBtn = 2131296323;
		public static final int selected_view = 2131296260;
		public static final int setCover = 2131296313;
		public static final int setCoverLinearlayout = 2131296311;
		public static final int settingInclude = 2131296512;
		public static final int settingNnewsLinearlayout = 2131296518;
		public static final int shareBt = 2131296595;
		public static final int shareBtn = 2131296479;
		public static final int shareDialogLinear = 2131296526;
		public static final int shareNumber = 2131296517;
		public static final int shareNumberInclude = 2131296533;
		public static final int shareSinaMicroblog = 2131296534;
		public static final int share_bt = 2131296629;
		public static final int share_multi_bt = 2131296633;
		public static final int shoucang = 2131296458;
		public static final int showImg1 = 2131296396;
		public static final int showImg2 = 2131296398;
		public static final int showImg3 = 2131296400;
		public static final int showTv = 2131296346;
		public static final int sinaMicroblogCheckbox = 2131296535;
		public static final int slideBar = 2131296648;
		public static final int smsBtn = 2131296529;
		public static final int sort = 2131296636;
		public static final int speakLinearlayout = 2131296729;
		public static final int speakcountTextview = 2131296731;
		public static final int spinner_textview = 2131296539;
		public static final int srcollviewRelativelayout = 2131296562;
		public static final int system_time = 2131296370;
		public static final int tabImageview = 2131296556;
		public static final int text = 2131296620;
		public static final int textView1 = 2131296528;
		public static final int text_notification = 2131296443;
		public static final int textinfo = 2131296607;
		public static final int textview = 2131296591;
		public static final int time1 = 2131296397;
		public static final int time2 = 2131296399;
		public static final int time3 = 2131296401;
		public static final int timeLengthTv = 2131296332;
		public static final int timeNew = 2131296336;
		public static final int timeSelBtn = 2131296487;
		public static final int time_zzp = 2131296410;
		public static final int timedisplay = 2131296356;
		/**
		 * Id.title is 2131296317, while String.title is 2131099768. The two differ by more than
		 * 196000 and sit in different bands, which helps when tracing a wrong lookup back to the
		 * group it came from.
		 */
		public static final int title = 2131296317;
		public static final int title_notification = 2131296442;
		public static final int title_zzp = 2131296407;
		public static final int toast = 2131296417;
		public static final int toastbg = 2131296373;
		public static final int toastcontent = 2131296374;
		public static final int topLinear = 2131296436;
		public static final int topMarkLinear = 2131296464;
		public static final int topTitleInclude = 2131296386;
		public static final int total = 2131296322;
		public static final int total_time = 2131296358;
		public static final int tvTitle = 2131296555;
		public static final int tvcolumnAbstractButton = 2131296566;
		public static final int tvcolumnClassifyTextview = 2131296561;
		public static final int tvcolumnCollectButton = 2131296574;
		public static final int tvcolumnCollectImagebutton = 2131296567;
		public static final int tvcolumnContent = 2131296564;
		public static final int tvcolumnContentTextview = 2131296565;
		public static final int tvcolumnDate = 2131296573;
		public static final int tvcolumnImageview = 2131296559;
		public static final int tvcolumnInclude = 2131296557;
		public static final int tvcolumnItemLl = 2131296570;
		public static final int tvcolumnListview = 2131296569;
		public static final int tvcolumnRelativeLayout = 2131296558;
		public static final int tvcolumnSpeakTextview = 2131296560;
		public static final int tvcolumnTime = 2131296571;
		public static final int tvcolumnTitle = 2131296572;
		public static final int tvcolumnTitleLinearlayout = 2131296563;
		public static final int txt_brief = 2131296363;
		public static final int type_zzp = 2131296409;
		public static final int ucenter_button = 2131296622;
		public static final int ucenter_info_interface = 2131296621;
		public static final int ucenter_native_login = 2131296624;
		public static final int ucenter_native_oauth = 2131296623;
		public static final int umeng_example_socialize_home_btn_analytics_mod = 2131296618;
		public static final int umeng_example_socialize_home_btn_comment_mod = 2131296617;
		public static final int umeng_example_socialize_home_btn_common_config = 2131296619;
		public static final int umeng_example_socialize_home_btn_customplatform_mod = 2131296615;
		public static final int umeng_example_socialize_home_btn_other_mod = 2131296616;
		public static final int umeng_example_socialize_home_btn_share_mod = 2131296614;
		public static final int umeng_socialize_alert_body = 2131296651;
		public static final int umeng_socialize_alert_button = 2131296653;
		public static final int umeng_socialize_alert_footer = 2131296652;
		public static final int umeng_socialize_avatar_imv = 2131296580;
		public static final int umeng_socialize_bind_cancel = 2131296660;
		public static final int umeng_socialize_bind_douban = 2131296658;
		public static final int umeng_socialize_bind_no_tip = 2131296659;
		public static final int umeng_socialize_bind_qzone = 2131296654;
		public static final int umeng_socialize_bind_renren = 2131296657;
		public static final int umeng_socialize_bind_sina = 2131296656;
		public static final int umeng_socialize_bind_tel = 2131296655;
		public static final int umeng_socialize_comment_list = 2131296667;
		public static final int umeng_socialize_comment_list_progress = 2131296668;
		public static final int umeng_socialize_comment_more_root = 2131296661;
		public static final int umeng_socialize_comment_write = 2131296666;
		public static final int umeng_socialize_content = 2131296662;
		public static final int umeng_socialize_first_area = 2131296672;
		public static final int umeng_socialize_first_area_title = 2131296671;
		public static final int umeng_socialize_follow = 2131296677;
		public static final int umeng_socialize_follow_check = 2131296678;
		public static final int umeng_socialize_follow_layout = 2131296696;
		public static final int umeng_socialize_full_alert_dialog_divider = 2131296675;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 2131296582;
		public static final int umeng_socialize_full_alert_dialog_item_status = 2131296584;
		public static final int umeng_socialize_full_alert_dialog_item_text = 2131296583;
		public static final int umeng_socialize_line_edit = 2131296665;
		public static final int umeng_socialize_line_serach = 2131296645;
		public static final int umeng_socialize_list_fds = 2131296577;
		public static final int umeng_socialize_list_fds_root = 2131296579;
		public static final int umeng_socialize_list_progress = 2131296578;
		public static final int umeng_socialize_list_recently_fds_root = 2131296576;
		public static final int umeng_socialize_location_ic = 2131296686;
		public static final int umeng_socialize_location_progressbar = 2131296687;
		public static final int umeng_socialize_pb = 2131296664;
		public static final int umeng_socialize_platforms_lv = 2131296587;
		public static final int umeng_socialize_platforms_lv_second = 2131296588;
		public static final int umeng_socialize_post_comment_bottom_area = 2131296682;
		public static final int umeng_socialize_post_comment_edittext = 2131296689;
		public static final int umeng_socialize_post_comment_fetch_img = 2131296683;
		public static final int umeng_socialize_post_comment_location = 2131296684;
		public static final int umeng_socialize_post_comment_previewImg = 2131296685;
		public static final int umeng_socialize_post_comment_titlebar = 2131296681;
		public static final int umeng_socialize_post_cws_ic = 2131296690;
		public static final int umeng_socialize_post_cws_selected = 2131296691;
		public static final int umeng_socialize_post_fetch_image = 2131296695;
		public static final int umeng_socialize_post_ws_area = 2131296688;
		public static final int umeng_socialize_progress = 2131296649;
		public static final int umeng_socialize_second_area = 2131296674;
		public static final int umeng_socialize_second_area_title = 2131296673;
		public static final int umeng_socialize_share_at = 2131296698;
		public static final int umeng_socialize_share_bottom_area = 2131296694;
		public static final int umeng_socialize_share_edittext = 2131296702;
		public static final int umeng_socialize_share_info = 2131296586;
		public static final int umeng_socialize_share_location = 2131296697;
		public static final int umeng_socialize_share_previewImg = 2131296699;
		public static final int umeng_socialize_share_previewImg_progressbar = 2131296701;
		public static final int umeng_socialize_share_previewImg_remove = 2131296700;
		public static final int umeng_socialize_share_root = 2131296692;
		public static final int umeng_socialize_share_titlebar = 2131296693;
		public static final int umeng_socialize_share_word_num = 2131296703;
		public static final int umeng_socialize_shareboard_image = 2131296708;
		public static final int umeng_socialize_shareboard_pltform_name = 2131296709;
		public static final int umeng_socialize_spinner_img = 2131296710;
		public static final int umeng_socialize_spinner_txt = 2131296711;
		public static final int umeng_socialize_switcher = 2131296575;
		public static final int umeng_socialize_text = 2131296663;
		public static final int umeng_socialize_text_view = 2131296581;
		public static final int umeng_socialize_tipinfo = 2131296650;
		public static final int umeng_socialize_title = 2131296585;
		public static final int umeng_socialize_title_bar_leftBt = 2131296712;
		public static final int umeng_socialize_title_bar_middleTv = 2131296713;
		public static final int umeng_socialize_title_bar_middle_tab = 2131296714;
		public static final int umeng_socialize_title_bar_rightBt = 2131296717;
		public static final int umeng_socialize_title_bar_rightBt_progress = 2131296718;
		public static final int umeng_socialize_title_middle_left = 2131296715;
		public static final int umeng_socialize_title_middle_right = 2131296716;
		public static final int umeng_socialize_titlebar = 2131296676;
		public static final int umeng_xp_ScrollView = 2131296670;
		public static final int umeng_xp_dlCon = 2131296605;
		public static final int update = 2131296522;
		public static final int update_user = 2131296628;
		public static final int user_center_bt = 2131296642;
		/**
		 * version (2131296263) and the versionCode, versionDes, versionName, versionTitle entries
		 * that follow are Id values. String has its own versionDes (2131099662), versionName
		 * (2131099661) and versionTitle (2131099660) with unrelated numbers, and no versionCode,
		 * so String.versionCode does not compile.
		 */
		public static final int version = 2131296263;
		public static final int versionCode = 2131296296;
		public static final int versionDes = 2131296298;
		public static final int versionName = 2131296297;
		public static final int versionNameTv = 2131296265;
		public static final int versionTitle = 2131296295;
		public static final int video = 2131296513;
		public static final int videoListAbstractTitle = 2131296736;
		public static final int videoListImageview = 2131296725;
		public static final int videoListInclude = 2131296452;
		public static final int videoListLinearlayout = 2131296734;
		public static final int videoListName = 2131296735;
		public static final int videoPicImg = 2131296331;
		public static final int video_buffer = 2131296543;
		public static final int video_exit_text = 2131296544;
		public static final int video_linear = 2131296342;
		public static final int video_name = 2131296369;
		public static final int video_view = 2131296542;
		public static final int videolistAbstract = 2131296727;
		public static final int videolistAbstractButton = 2131296728;
		public static final int videolistAbstractTextview = 2131296751;
		public static final int videolistCollectBtn = 2131296749;
		public static final int videolistCollectButton = 2131296733;
		public static final int videolistDailyPublishDate = 2131296748;
		public static final int videolistDailyTitle = 2131296747;
		public static final int videolistItemCollectButton = 2131296743;
		public static final int videolistItemDate = 2131296742;
		public static final int videolistItemImageview = 2131296739;
		public static final int videolistItemLl = 2131296744;
		public static final int videolistItemTime = 2131296740;
		public static final int videolistItemTitle = 2131296741;
		public static final int videolistListing = 2131296750;
		public static final int videolistPicImg = 2131296745;
		public static final int videolistRelativeLayout = 2131296724;
		public static final int videolistRl = 2131296726;
		public static final int videolistTabImageview = 2131296737;
		public static final int videolistTimeLengthTv = 2131296746;
		public static final int videolistViewpager = 2131296738;
		public static final int videolist_bar = 2131296330;
		public static final int videolist_linear = 2131296344;
		/**
		 * view (2131296450) and viewStub (2131296503) are plain Id numbers like the rest. Nothing
		 * about these names changes how they are stored: each is one static final int, inlined at
		 * the call site.
		 */
		public static final int view = 2131296450;
		public static final int viewStub = 2131296503;
		public static final int volumedisplay = 2131296359;
		public static final int waterfall_container = 2131296722;
		public static final int waterfall_scroll = 2131296721;
		public static final int weChatBtn = 2131296531;
		public static final int weChatFriBtn = 2131296532;
		public static final int webView = 2131296679;
		public static final int welcomeBackground = 2131296752;
		public static final int welcomeRl = 2131296292;
		public static final int wordListLv = 2131296507;
		public static final int wordTv = 2131296510;
		public static final int xian = 2131296455;
		public static final int xian2 = 2131296457;
		public static final int yearLinerView = 2131296447;
		public static final int yearMonthLinearLayout = 2131296445;
		public static final int yearScroll = 2131296446;
		/**
		 * zhiboBtn closes the alphabetical listing but holds 2131296492, well inside the range.
		 * The highest value belongs to action_settings, and the lowest to left.
		 */
		public static final int zhiboBtn = 2131296492;
	}

	/**
	 * Layout has 127 entries, from about at 2130903040 to welcome_layout at 2130903166. As in
	 * Drawable2 and Anim, the listing is alphabetical and each line is exactly one above the
	 * previous. The base is 2130837504 (Drawable2's base) + 65536, and Anim begins 65536 above it
	 * at 2130968576.
	 */
	public static final class Layout {
		/**
		 * about sits at position 0 and holds the Layout base, 2130903040. Id.about (2131296525) is
		 * unrelated.
		 */
		public static final int about = 2130903040;
		public static final int actionbar = 2130903041;
		public static final int actionbar_item = 2130903042;
		public static final int activity_main = 2130903043;
		public static final int activity_singlepane_empty = 2130903044;
		public static final int activity_swipe = 2130903045;
		public static final int application_item = 2130903046;
		public static final int application_recommend = 2130903047;
		public static final int apply = 2130903048;
		public static final int cehua_listview_adapter = 2130903049;
		public static final int cehua_menu_head_view = 2130903050;
		/**
		 * collect sits at position 11 and holds 2130903040 + 11 = 2130903051. The same simple name
		 * in Integer (2131230720) and String (2131099684) refers to other values.
		 */
		public static final int collect = 2130903051;
		public static final int collect_item = 2130903052;
		public static final int collect_pop_layout = 2130903053;
		public static final int collect_sel_adapter = 2130903054;
		public static final int control_layout = 2130903055;
		public static final int define_toast_layout = 2130903056;
		public static final int feedback = 2130903057;
		public static final int footview_layout = 2130903058;
		public static final int head_search_layout = 2130903059;
		public static final int head_title_layout = 2130903060;
		public static final int home_fragment_content = 2130903061;
		public static final int home_fragment_item = 2130903062;
		public static final int home_page_layout = 2130903063;
		public static final int home_page_phonepaper_layout = 2130903064;
		public static final int home_page_remote_adapter = 2130903065;
		public static final int home_page_videoandlist_adapter = 2130903066;
		public static final int introduce_adapter_layout = 2130903067;
		public static final int introduce_layout = 2130903068;
		public static final int introduce_viewpager = 2130903069;
		public static final int jianjie_zzp_fg = 2130903070;
		public static final int layout_headview = 2130903071;
		public static final int layout_item_paper_image = 2130903072;
		public static final int layout_progressbar = 2130903073;
		public static final int layout_viewpager_headview = 2130903074;
		public static final int left_menu_layout = 2130903075;
		public static final int loading = 2130903076;
		public static final int mediacontroller = 2130903077;
		public static final int mymediacontroller = 2130903078;
		public static final int mymediacontroller_header = 2130903079;
		public static final int navigation_item = 2130903080;
		public static final int navigation_list_item = 2130903081;
		public static final int ncpamediacontroller = 2130903082;
		public static final int newcome_one_pop_layout = 2130903083;
		public static final int newcome_pop_layout = 2130903084;
		public static final int notification_push = 2130903085;
		public static final int pager_tab_title = 2130903086;
		public static final int papar_list_layout = 2130903087;
		public static final int phone_paper_layout = 2130903088;
		public static final int phone_papger_detail = 2130903089;
		public static final int phonepaper_adapter = 2130903090;
		public static final int play_history = 2130903091;
		public static final int play_history_item = 2130903092;
		public static final int play_layout = 2130903093;
		public static final int player = 2130903094;
		public static final int push_layout = 2130903095;
		public static final int record_title_layout = 2130903096;
		public static final int remote_column_adapter = 2130903097;
		public static final int remote_column_fg = 2130903098;
		public static final int remote_daily_adapter = 2130903099;
		public static final int remote_daily_cefg = 2130903100;
		public static final int remote_ed_layout = 2130903101;
		public static final int right_menu_layout = 2130903102;
		public static final int search_adapter_layout = 2130903103;
		public static final int search_hot_word_layout = 2130903104;
		public static final int search_layout = 2130903105;
		public static final int search_list_footview = 2130903106;
		public static final int search_pop_layout = 2130903107;
		public static final int search_word_adapter = 2130903108;
		/**
		 * setting sits at position 69 and holds 2130903109, which confirms the one-per-line step.
		 * Inserting a layout name earlier in the alphabet while keeping that step would shift this
		 * value too.
		 */
		public static final int setting = 2130903109;
		public static final int share_dialog_layout = 2130903110;
		public static final int share_numbet = 2130903111;
		public static final int slide_menu = 2130903112;
		public static final int spinner_item_layout = 2130903113;
		public static final int system_player = 2130903114;
		public static final int tab_nav = 2130903115;
		public static final int tvcolumn = 2130903116;
		public static final int tvcolumn_item = 2130903117;
		public static final int umeng_bak_at_list = 2130903118;
		public static final int umeng_bak_at_list_item = 2130903119;
		public static final int umeng_bak_platform_item_simple = 2130903120;
		public static final int umeng_bak_platform_selector_dialog = 2130903121;
		public static final int umeng_example_socialize_actionbar_detail = 2130903122;
		public static final int umeng_example_socialize_actionbar_hash = 2130903123;
		public static final int umeng_example_socialize_actionbar_hash_item = 2130903124;
		public static final int umeng_example_socialize_actionbar_viewpager = 2130903125;
		public static final int umeng_example_socialize_actionbar_viewpager_singel = 2130903126;
		public static final int umeng_example_socialize_analyticsmod_example = 2130903127;
		public static final int umeng_example_socialize_commentmod_example = 2130903128;
		public static final int umeng_example_socialize_home = 2130903129;
		public static final int umeng_example_socialize_home_activity = 2130903130;
		public static final int umeng_example_socialize_othermod_example = 2130903131;
		public static final int umeng_example_socialize_sharemod_example = 2130903132;
		public static final int umeng_example_socialize_simple = 2130903133;
		public static final int umeng_example_socialize_welcome = 2130903134;
		public static final int umeng_socialize_at_item = 2130903135;
		public static final int umeng_socialize_at_overlay = 2130903136;
		public static final int umeng_socialize_at_view = 2130903137;
		public static final int umeng_socialize_base_alert_dialog = 2130903138;
		public static final int umeng_socialize_base_alert_dialog_button = 2130903139;
		public static final int umeng_socialize_bind_select_dialog = 2130903140;
		public static final int umeng_socialize_comment_more = 2130903141;
		public static final int umeng_socialize_comment_view = 2130903142;
		public static final int umeng_socialize_composer_header = 2130903143;
		public static final int umeng_socialize_failed_load_page = 2130903144;
		public static final int umeng_socialize_full_alert_dialog = 2130903145;
		public static final int umeng_socialize_full_alert_dialog_item = 2130903146;
		public static final int umeng_socialize_full_curtain = 2130903147;
		public static final int umeng_socialize_oauth_dialog = 2130903148;
		public static final int umeng_socialize_post_comment = 2130903149;
		public static final int umeng_socialize_post_comment_platform = 2130903150;
		public static final int umeng_socialize_post_share = 2130903151;
		public static final int umeng_socialize_pull_to_refresh_header = 2130903152;
		public static final int umeng_socialize_shareboard_item = 2130903153;
		public static final int umeng_socialize_simple_spinner_item = 2130903154;
		public static final int umeng_socialize_titile_bar = 2130903155;
		public static final int umeng_socialize_titile_bar_comment = 2130903156;
		public static final int video_course_layout = 2130903157;
		public static final int video_course_list_layout = 2130903158;
		public static final int video_item_adapter = 2130903159;
		public static final int video_list = 2130903160;
		public static final int video_list_item = 2130903161;
		public static final int video_zzp = 2130903162;
		public static final int videolist_daily_adapter = 2130903163;
		public static final int videolist_listview = 2130903164;
		public static final int videolist_textview = 2130903165;
		/**
		 * welcome_layout holds 2130903166, the base plus 126, the highest Layout value. A new
		 * layout appended at the end would take 2130903167.
		 */
		public static final int welcome_layout = 2130903166;
	}

	/**
	 * Menu2 holds one value, 2131492864, the highest band base in the file: 2131427328 (Dimen's
	 * base) + 65536. The class is named Menu2 rather than Menu, and callers must use that exact
	 * name.
	 */
	public static final class Menu2 {
		public static final int main = 2131492864;
	}

	/**
	 * Raw holds two adjacent values, 2131034112 for libarm and 2131034113 for pub. The base is
	 * 2130968576 (Anim's base) + 65536, and String starts 65536 above it at 2131099648.
	 */
	public static final class Raw {
		public static final int libarm = 2131034112;
		public static final int pub = 2131034113;
	}

	/**
	 * This nested class is named String. Inside the body of Resources2 the simple name String
	 * therefore means this class, not java.lang.String. A field or method added here that takes
	 * text must be typed java.lang.String, or it would expect this constant holder instead. String
	 * has 224 entries, from 2131099648 to 2131099871, listed alphabetically with interleaved
	 * values.
	 */
	public static final class String {
		/**
		 * LastRefresh (2131099671) and last_refresh (2131099675) are two fields that differ only
		 * in spelling and case. Each has its own number, so the two are not interchangeable.
		 */
		public static final int LastRefresh = 2131099671;
		public static final int VideoView_error_button = 2131099652;
		public static final int VideoView_error_text_invalid_progressive_playback = 2131099650;
		public static final int VideoView_error_text_unknown = 2131099651;
		public static final int VideoView_error_title = 2131099649;
		public static final int about_content = 2131099726;
		public static final int about_news = 2131099727;
		public static final int about_title = 2131099654;
		public static final int action_settings = 2131099656;
		public static final int again_close = 2131099658;
		public static final int appBg = 2131099686;
		public static final int appRecommend = 2131099688;
		public static final int app_name = 2131099655;
		public static final int apply = 2131099759;
		public static final int apply_downloading = 2131099766;
		public static final int apply_local_selection = 2131099760;
		public static final int apply_photograph = 2131099761;
		public static final int apply_recover = 2131099762;
		public static final int apply_set_cover = 2131099763;
		/**
		 * The apply_ entries hold values from 2131099759 to 2131099766, but in a different order
		 * from the listing. For example, apply_setmessage is 2131099765 while apply_successful is
		 * 2131099764, one below it, even though it is listed after.
		 */
		public static final int apply_setmessage = 2131099765;
		public static final int apply_successful = 2131099764;
		public static final int cancle = 2131099729;
		public static final int ceshi = 2131099767;
		public static final int choose_more = 2131099672;
		public static final int classify = 2131099758;
		public static final int clear_fail = 2131099776;
		public static final int clear_history = 2131099782;
		public static final int clear_success = 2131099775;
		public static final int collect = 2131099684;
		public static final int collect_all = 2131099747;
		public static final int collect_book = 2131099746;
		public static final int collect_cancel = 2131099772;
		public static final int collect_delete = 2131099748;
		public static final int collect_fail = 2131099771;
		public static final int collect_more = 2131099743;
		public static final int collect_no_book = 2131099751;
		public static final int collect_no_video = 2131099749;
		public static final int collect_no_videolist = 2131099750;
		public static final int collect_success = 2131099770;
		public static final int collect_video = 2131099744;
		public static final int collect_videolist = 2131099745;
		/**
		 * com_facebook_loading holds 2131099871, the highest String value, even though it is
		 * listed near the top. A new String would take 2131099872 or higher if existing numbers
		 * are to stay unchanged.
		 */
		public static final int com_facebook_loading = 2131099871;
		public static final int confirm = 2131099728;
		public static final int connect_net_fail = 2131099666;
		/**
		 * connect_net_fail (2131099666) and connnet_fail (2131099705) are separate fields with
		 * different values. Code must use whichever spelling it means.
		 */
		public static final int connnet_fail = 2131099705;
		public static final int content = 2131099769;
		public static final int currentVersion_isNew = 2131099799;
		public static final int data_allLoad = 2131099659;
		public static final int day_tab = 2131099689;
		public static final int delete_success = 2131099774;
		public static final int dialog_alert_title = 2131099794;
		public static final int dialog_downfailed_btndown = 2131099795;
		public static final int dialog_downfailed_btnnext = 2131099796;
		public static final int dialog_downfailed_msg = 2131099798;
		public static final int dialog_downloading_msg = 2131099793;
		public static final int dialog_error_title = 2131099797;
		public static final int dialog_update_btnnext = 2131099792;
		public static final int dialog_update_btnupdate = 2131099791;
		public static final int dialog_update_msg = 2131099789;
		public static final int dialog_update_msg2 = 2131099790;
		public static final int dialog_update_title = 2131099788;
		public static final int download_success = 2131099779;
		public static final int download_successing = 2131099780;
		public static final int email = 2131099813;
		public static final int exit_fail = 2131099808;
		public static final int exit_success = 2131099807;
		public static final int feedback_email = 2131099732;
		public static final int feedback_fail = 2131099736;
		public static final int feedback_news = 2131099731;
		public static final int feedback_no_contact = 2131099734;
		public static final int feedback_no_content = 2131099733;
		public static final int feedback_submiting = 2131099738;
		public static final int feedback_success = 2131099737;
		public static final int feedback_wrong_format = 2131099735;
		public static final int has_collect = 2131099778;
		public static final int hello_world = 2131099657;
		public static final int hide = 2131099755;
		public static final int hot_word = 2131099783;
		public static final int image_fail = 2131099781;
		public static final int init_decoders = 2131099704;
		public static final int jianjie = 2131099708;
		public static final int last_refresh = 2131099675;
		public static final int livesingfail = 2131099665;
		public static final int livesingget = 2131099664;
		public static final int load_fail = 2131099667;
		public static final int load_fail2 = 2131099668;
		public static final int load_finish = 2131099676;
		public static final int load_more_course = 2131099695;
		public static final int load_more_course_init = 2131099696;
		public static final int loading = 2131099677;
		public static final int mediacontroller_play_pause = 2131099653;
		public static final int more = 2131099754;
		public static final int more_early_string = 2131099742;
		public static final int no_camera = 2131099802;
		public static final int no_loadingdata = 2131099787;
		public static final int no_res = 2131099786;
		public static final int not_select = 2131099773;
		public static final int number = 2131099757;
		public static final int ouath_fail = 2131099804;
		public static final int ouath_success = 2131099803;
		public static final int phonePaper = 2131099681;
		public static final int playHis = 2131099685;
		public static final int play_comper = 2131099699;
		public static final int play_history_date = 2131099739;
		public static final int player_current_loading = 2131099701;
		public static final int player_exit_text = 2131099703;
		public static final int player_exit_toast = 2131099707;
		public static final int player_fail = 2131099706;
		public static final int player_loading = 2131099702;
		public static final int pull_to_refresh_pull_label = 2131099814;
		public static final int pull_to_refresh_refreshing_label = 2131099816;
		public static final int pull_to_refresh_release_label = 2131099815;
		public static final int pull_to_refresh_tap_label = 2131099817;
		public static final int pulldown = 2131099670;
		public static final int push_close = 2131099801;
		public static final int push_open = 2131099800;
		public static final int recommend = 2131099678;
		public static final int refresh = 2131099674;
		public static final int release_refresh = 2131099673;
		public static final int remoteColumn = 2131099692;
		public static final int remoteDaily = 2131099691;
		public static final int remoteEd = 2131099679;
		public static final int remoteEdTitle = 2131099690;
		public static final int request_fail_wait = 2131099693;
		public static final int sdcard_notexist = 2131099777;
		public static final int search = 2131099784;
		public static final int search_btn = 2131099785;
		public static final int sel_month_please = 2131099698;
		public static final int sel_year_please = 2131099697;
		public static final int set = 2131099687;
		public static final int set_message = 2131099721;
		public static final int set_promptmessage = 2131099720;
		public static final int setting_about = 2131099719;
		public static final int setting_clear = 2131099714;
		public static final int setting_definition = 2131099710;
		public static final int setting_distinct = 2131099712;
		public static final int setting_feedback = 2131099718;
		public static final int setting_fluency = 2131099711;
		public static final int setting_help = 2131099717;
		public static final int setting_news = 2131099713;
		public static final int setting_no_cache = 2131099715;
		public static final int setting_shareNumber = 2131099722;
		public static final int setting_update = 2131099716;
		public static final int share_fail = 2131099806;
		public static final int share_success = 2131099805;
		public static final int sina = 2131099811;
		public static final int sina_microblog = 2131099723;
		public static final int sms = 2131099812;
		public static final int speaker = 2131099756;
		public static final int ss = 2131099682;
		public static final int submit = 2131099730;
		public static final int tencent_microblog = 2131099724;
		public static final int title = 2131099768;
		public static final int today_string = 2131099740;
		public static final int tongzhi = 2131099683;
		public static final int tvColumn = 2131099680;
		public static final int umeng_example_home_btn_plus = 2131099864;
		public static final int umeng_socialize_back = 2131099821;
		public static final int umeng_socialize_cancel_btn_str = 2131099867;
		public static final int umeng_socialize_comment = 2131099819;
		public static final int umeng_socialize_comment_detail = 2131099820;
		public static final int umeng_socialize_content_hint = 2131099866;
		public static final int umeng_socialize_friends = 2131099823;
		public static final int umeng_socialize_img_des = 2131099869;
		public static final int umeng_socialize_login = 2131099834;
		public static final int umeng_socialize_login_qq = 2131099833;
		public static final int umeng_socialize_msg_hor = 2131099829;
		public static final int umeng_socialize_msg_min = 2131099828;
		public static final int umeng_socialize_msg_sec = 2131099827;
		public static final int umeng_socialize_near_At = 2131099822;
		public static final int umeng_socialize_network_break_alert = 2131099818;
		public static final int umeng_socialize_send = 2131099824;
		public static final int umeng_socialize_send_btn_str = 2131099868;
		public static final int umeng_socialize_share = 2131099870;
		public static final int umeng_socialize_share_content = 2131099832;
		public static final int umeng_socialize_text_add_custom_platform = 2131099863;
		public static final int umeng_socialize_text_authorize = 2131099836;
		public static final int umeng_socialize_text_choose_account = 2131099835;
		public static final int umeng_socialize_text_comment_hint = 2131099840;
		public static final int umeng_socialize_text_douban_key = 2131099860;
		public static final int umeng_socialize_text_friend_list = 2131099841;
		public static final int umeng_socialize_text_login_fail = 2131099839;
		public static final int umeng_socialize_text_qq_key = 2131099857;
		public static final int umeng_socialize_text_qq_zone_key = 2131099858;
		public static final int umeng_socialize_text_renren_key = 2131099859;
		public static final int umeng_socialize_text_sina_key = 2131099856;
		public static final int umeng_socialize_text_tencent_key = 2131099855;
		public static final int umeng_socialize_text_tencent_no_connection = 2131099843;
		public static final int umeng_socialize_text_tencent_no_install = 2131099846;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131099844;
		public static final int umeng_socialize_text_tencent_version_no_match = 2131099845;
		public static final int umeng_socialize_text_ucenter = 2131099838;
		public static final int umeng_socialize_text_unauthorize = 2131099837;
		public static final int umeng_socialize_text_visitor = 2131099842;
		public static final int umeng_socialize_text_waitting = 2131099847;
		public static final int umeng_socialize_text_waitting_message = 2131099854;
		public static final int umeng_socialize_text_waitting_qq = 2131099852;
		public static final int umeng_socialize_text_waitting_redirect = 2131099853;
		public static final int umeng_socialize_text_waitting_share = 2131099865;
		public static final int umeng_socialize_text_waitting_weixin = 2131099848;
		public static final int umeng_socialize_text_waitting_weixin_circle = 2131099849;
		public static final int umeng_socialize_text_waitting_yixin = 2131099850;
		public static final int umeng_socialize_text_waitting_yixin_circle = 2131099851;
		public static final int umeng_socialize_text_weixin_circle_key = 2131099862;
		public static final int umeng_socialize_text_weixin_key = 2131099861;
		public static final int umeng_socialize_tip_blacklist = 2131099825;
		public static final int umeng_socialize_tip_loginfailed = 2131099826;
		public static final int umeng_socialize_ucenter_login_title_guide = 2131099830;
		public static final int umeng_socialize_ucenter_login_title_platform = 2131099831;
		public static final int update_fail = 2131099669;
		public static final int updating = 2131099663;
		public static final int url_error = 2131099700;
		public static final int versionDes = 2131099662;
		public static final int versionName = 2131099661;
		public static final int versionTitle = 2131099660;
		public static final int version_number = 2131099725;
		public static final int videoCourse = 2131099694;
		public static final int videoList = 2131099752;
		public static final int videolist_abstract = 2131099753;
		/**
		 * vitamio_theme_app_name holds 2131099648, the lowest String value and the band base. The
		 * four VideoView_ entries follow it numerically at 2131099649 through 2131099652, even
		 * though they are listed near the top and this entry near the bottom.
		 */
		public static final int vitamio_theme_app_name = 2131099648;
		public static final int wechat = 2131099809;
		public static final int wechat_fri = 2131099810;
		public static final int xiangguan = 2131099709;
		public static final int yesterday_string = 2131099741;
	}

	/**
	 * Style has 54 entries, from 2131165184 to 2131165237, listed alphabetically with uppercase
	 * names first and values interleaved. The base is 2131099648 (String's base) + 65536, and
	 * Integer starts 65536 higher at 2131230720.
	 */
	public static final class Style {
		public static final int ActionBar = 2131165221;
		public static final int ActionBarHomeItem = 2131165223;
		public static final int ActionBarHomeLogo = 2131165224;
		public static final int ActionBarItem = 2131165222;
		public static final int ActionBarProgressBar = 2131165225;
		public static final int AnimationFade = 2131165209;
		public static final int AnimationSlideDown = 2131165210;
		public static final int AnimationSlideLeft = 2131165206;
		public static final int AnimationSlideRight = 2131165207;
		public static final int AppBaseTheme = 2131165188;
		public static final int AppTheme = 2131165187;
		public static final int CustomDialog = 2131165193;
		public static final int CustomProgressDialog = 2131165194;
		public static final int DashboardButton = 2131165220;
		/**
		 * MediaController_SeekBar holds 2131165184, the lowest Style value.
		 * MyMediaController_SeekBar is next at …185 and MediaController_Text at …186, although the
		 * listing puts MyCheckBox between them.
		 */
		public static final int MediaController_SeekBar = 2131165184;
		public static final int MediaController_Text = 2131165186;
		public static final int MyCheckBox = 2131165212;
		public static final int MyMediaController_SeekBar = 2131165185;
		public static final int NotificationText = 2131165214;
		public static final int NotificationTitle = 2131165215;
		public static final int PopupAnimation = 2131165208;
		public static final int PopupWindowAnimation = 2131165228;
		public static final int Theme_UMDefault = 2131165234;
		public static final int Theme_UMDialog = 2131165216;
		public static final int Transparent = 2131165229;
		public static final int button = 2131165213;
		public static final int cehua_img_style = 2131165204;
		public static final int cehua_menu_style = 2131165203;
		public static final int cehua_textview_style = 2131165205;
		public static final int homepage_remote_pic_style = 2131165226;
		public static final int homepage_remote_textview_style = 2131165227;
		public static final int listview_content_titlestyle = 2131165196;
		public static final int listview_content_vide_vida_titlestyle = 2131165197;
		public static final int listview_contentstyle = 2131165198;
		public static final int listview_style = 2131165195;
		public static final int progress = 2131165191;
		public static final int radioButton = 2131165189;
		public static final int radioButton2 = 2131165190;
		public static final int remote_dailu_lv_content_adapter = 2131165202;
		public static final int remote_daily_lv_title_adapter = 2131165201;
		public static final int seekBarStyleHorizontal = 2131165192;
		public static final int spinner_collect_right = 2131165211;
		public static final int umeng_socialize_action_bar_item_im = 2131165231;
		public static final int umeng_socialize_action_bar_item_tv = 2131165232;
		public static final int umeng_socialize_action_bar_itemlayout = 2131165230;
		public static final int umeng_socialize_dialog_anim_fade = 2131165233;
		public static final int umeng_socialize_dialog_animations = 2131165218;
		public static final int umeng_socialize_divider = 2131165235;
		/**
		 * umeng_socialize_edit_padding holds 2131165237, the highest Style value.
		 * Style.umeng_socialize_divider (2131165235) and Color.umeng_socialize_divider
		 * (2131361841) share a simple name but are different numbers.
		 */
		public static final int umeng_socialize_edit_padding = 2131165237;
		public static final int umeng_socialize_list_item = 2131165236;
		public static final int umeng_socialize_popup_dialog = 2131165219;
		public static final int umeng_socialize_popup_dialog_anim = 2131165217;
		public static final int video_content_titlestyle = 2131165199;
		public static final int video_contentstyle = 2131165200;
	}

	/**
	 * Styleable pairs one int array with index constants that name its positions. Each
	 * SlidingMenu_X constant is the position of Attr.X inside the SlidingMenu array, so
	 * SlidingMenu[SlidingMenu_X] equals Attr.X. The fourteen indexes cover 0 through 13 with no
	 * gap and no repeat, one per Attr entry. Unlike the index constants, the array is read at run
	 * time, and reading it initializes Styleable.
	 */
	public static final class Styleable {
		// Indexes into the SlidingMenu attribute array
		public static final int SlidingMenu_behindOffset = 3;
		/**
		 * Worked example: behindScrollScale is index 5, SlidingMenu[5] is 2130771973, and that
		 * equals Attr.behindScrollScale. The value is 2130771968 + 5, which matches the offset
		 * rule in Attr.
		 */
		public static final int SlidingMenu_behindScrollScale = 5;
		public static final int SlidingMenu_behindWidth = 4;
		/**
		 * fadeDegree (11) and fadeEnabled (10) point at 2130771979 and 2130771978 in the array.
		 * Exchanging these two indexes without also exchanging the array elements would make each
		 * index fetch the other attribute.
		 */
		public static final int SlidingMenu_fadeDegree = 11;
		public static final int SlidingMenu_fadeEnabled = 10;
		/**
		 * mode is index 0, so SlidingMenu[0] is 2130771968, the lowest Attr value and the first
		 * array element. The array lists the Attr values in ascending order, so index order and
		 * value order agree here.
		 */
		public static final int SlidingMenu_mode = 0;
		public static final int SlidingMenu_selectorDrawable = 13;
		public static final int SlidingMenu_selectorEnabled = 12;
		public static final int SlidingMenu_shadowDrawable = 8;
		public static final int SlidingMenu_shadowWidth = 9;
		public static final int SlidingMenu_touchModeAbove = 6;
		public static final int SlidingMenu_touchModeBehind = 7;
		public static final int SlidingMenu_viewAbove = 1;
		public static final int SlidingMenu_viewBehind = 2;
		/**
		 * The array literal repeats the 14 Attr values as numbers rather than referring to the
		 * Attr fields. Changing an Attr value means editing the matching element here too. final
		 * fixes only which array the field refers to: its elements stay ordinary array slots. The
		 * array is built when Styleable is initialized, at the first run-time read of this field.
		 * Length 14 means valid indexes are 0 to 13, and any other index throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static final int[] SlidingMenu = { 2130771968, 2130771969,
				2130771970, 2130771971, 2130771972, 2130771973, 2130771974,
				2130771975, 2130771976, 2130771977, 2130771978, 2130771979,
				2130771980, 2130771981 };
	}

}
