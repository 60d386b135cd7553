/*
 * Holds int resource identifiers as compile-time constants, grouped into nested classes by kind:
 * Drawable2, Id, Layout, Style, StringRes and Misc. Callers read them statically, for example
 * Resources2.Id.mediacontroller_seekbar, and no state or call order is involved. Each value is a
 * static final int set from a literal, so the compiler copies it into every class that reads it. A
 * changed number here therefore reaches those classes only after they are recompiled.
 */
package com.obderia.resources;

public final class Resources2 {

    /**
     * Entries are listed in both alphabetical and strictly ascending numeric order, and all values
     * are distinct, so a duplicate would show up as a break in the rising sequence.
     */
    public static final class Drawable2 {

        public static final int bg_player_button = 2130837523;
        public static final int btn_exit = 2130837575;
        public static final int btn_exit_bg = 2130837576;
        public static final int btn_exit_pressed = 2130837577;
        public static final int btn_full_screen = 2130837585;
        public static final int btn_full_screen_normal = 2130837586;
        public static final int btn_full_screen_pressed = 2130837587;
        public static final int btn_pause_normal = 2130837592;
        public static final int btn_pause_pressed = 2130837593;
        public static final int btn_play_normal = 2130837595;
        public static final int btn_play_pressed = 2130837596;
        public static final int ic_launcher = 2130837658;
        public static final int mediacontroller_bg = 2130837691;
        public static final int mediacontroller_pause01 = 2130837692;
        public static final int mediacontroller_pause02 = 2130837693;
        public static final int mediacontroller_pause_button = 2130837694;
        public static final int mediacontroller_play01 = 2130837695;
        public static final int mediacontroller_play02 = 2130837696;
        public static final int mediacontroller_play_button = 2130837697;
        /**
         * Has the same name as Id.mediacontroller_seekbar but a different value, so references
         * must be qualified by the nested class to get the intended constant.
         */
        public static final int mediacontroller_seekbar = 2130837698;
        public static final int mediacontroller_seekbar01 = 2130837699;
        public static final int mediacontroller_seekbar02 = 2130837700;
        public static final int mediacontroller_seekbar_thumb = 2130837701;
        public static final int play_loading_btn_bg = 2130837710;
        public static final int play_loading_progress = 2130837711;
        public static final int play_loading_secondaryprogress = 2130837712;
        public static final int progress_dot_hover = 2130837739;
        public static final int progress_dot_normal = 2130837740;
        public static final int progress_style_play = 2130837742;
        public static final int progressbar_second = 2130837744;
    }

    /**
     * Sorted by name but not by value: play_button_layout (2131296348) is the smallest value
     * although it is listed ninth. The explicit public constructor adds nothing, since the
     * implicit one would also be public.
     */
    public static final class Id {
        public Id() {
        }

        public static final int button_linearLayout = 2131296433;
        public static final int mediacontroller_btn_exit = 2131296434;
        public static final int mediacontroller_diaplay_mode = 2131296435;
        public static final int mediacontroller_file_name = 2131296431;
        /**
         * Also appears as StringRes.mediacontroller_play_pause with another value; the two are not
         * interchangeable.
         */
        public static final int mediacontroller_play_pause = 2131296427;
        public static final int mediacontroller_seekbar = 2131296430;
        public static final int mediacontroller_time_current = 2131296428;
        public static final int mediacontroller_time_total = 2131296429;
        public static final int play_button_layout = 2131296348;
        public static final int seek_linearLayout = 2131296432;
    }

    public static final class Layout {

        public static final int mediacontroller = 2130903077;
        public static final int mymediacontroller = 2130903078;
        public static final int mymediacontroller_header = 2130903079;
        public static final int ncpamediacontroller = 2130903082;
    }

    /**
     * Sorted by name, not by value: MediaController_SeekBar holds the lowest number although
     * AppTheme comes first.
     */
    public static final class Style {
        public Style() {
        }

        public static final int AppTheme = 2131165187;
        public static final int MediaController_SeekBar = 2131165184;
        public static final int MediaController_Text = 2131165186;
        public static final int MyMediaController_SeekBar = 2131165185;
    }

    /**
     * Names sort with uppercase before lowercase, and the values follow neither order, so look up
     * entries by name only.
     */
    public static final class StringRes {

        public static final int VideoView_error_button = 2131099652;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131099650;
        public static final int VideoView_error_text_unknown = 2131099651;
        public static final int VideoView_error_title = 2131099649;
        public static final int mediacontroller_play_pause = 2131099653;
        public static final int vitamio_theme_app_name = 2131099648;
    }

    public static final class Misc {

        public static final int libarm = 2131034112;
        public static final int pub = 2131034113;
    }
}
