package com.fenbedor.taolun;

/**
 * Resource identifier constants for the attr, array and anim groups.
 */
public final class R2 {
    /**
     * Every constant is a static final int set from a literal, so it is a compile-time constant.
     * Java copies such values into each class that reads them, so a changed value reaches those
     * classes only after they are recompiled. Anim values run 1 to 75, one apart, in alphabetical
     * order of name. Adding a name in the middle of the list would shift every later value.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int anim_marquee_in = 13;
        public static final int anim_marquee_out = 14;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
        public static final int btn_checkbox_to_checked_icon_null_animation = 17;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
        public static final int dd_mask_in = 27;
        public static final int dd_mask_out = 28;
        public static final int dd_menu_in = 29;
        public static final int dd_menu_out = 30;
        public static final int design_bottom_sheet_slide_in = 31;
        public static final int design_bottom_sheet_slide_out = 32;
        public static final int design_snackbar_in = 33;
        public static final int design_snackbar_out = 34;
        public static final int emotion_toast_enter = 35;
        public static final int emotion_toast_exit = 36;
        public static final int fragment_close_enter = 37;
        public static final int fragment_close_exit = 38;
        public static final int fragment_fade_enter = 39;
        public static final int fragment_fade_exit = 40;
        public static final int fragment_fast_out_extra_slow_in = 41;
        public static final int fragment_open_enter = 42;
        public static final int fragment_open_exit = 43;
        public static final int mtrl_bottom_sheet_slide_in = 44;
        public static final int mtrl_bottom_sheet_slide_out = 45;
        public static final int mtrl_card_lowers_interpolator = 46;
        public static final int picture_anim_album_dismiss = 47;
        public static final int picture_anim_album_show = 48;
        public static final int picture_anim_anticipate_interpolator = 49;
        public static final int picture_anim_down_out = 50;
        public static final int picture_anim_enter = 51;
        public static final int picture_anim_exit = 52;
        public static final int picture_anim_fade_in = 53;
        public static final int picture_anim_fade_out = 54;
        public static final int picture_anim_modal_in = 55;
        public static final int picture_anim_modal_out = 56;
        public static final int picture_anim_overshoot_interpolator = 57;
        public static final int picture_anim_up_in = 58;
        public static final int slide_in_right = 59;
        public static final int slide_left_in = 60;
        public static final int slide_left_out = 61;
        public static final int slide_out_right = 62;
        public static final int slide_right_in = 63;
        public static final int slide_right_out = 64;
        public static final int tooltip_enter = 65;
        public static final int tooltip_exit = 66;
        public static final int topbar_swipe = 67;
        public static final int ucrop_anim_fade_in = 68;
        public static final int ucrop_close = 69;
        public static final int ucrop_item_animation_fall_down = 70;
        public static final int ucrop_layout_animation_fall_down = 71;
        public static final int ucrop_loader_circle_path = 72;
        public static final int ucrop_loader_circle_scale = 73;
        public static final int xupdate_app_window_in = 74;
        public static final int xupdate_app_window_out = 75;
    }

    /**
     * Array values pick up where anim ends at 75, running 76 to 81. No value shown here repeats
     * across anim, array and attr, so a new entry in any group must take a number no other group
     * already uses.
     */
    public static final class array {
        public static final int access_management = 76;
        public static final int finish_time = 77;
        public static final int message_type_list = 78;
        public static final int publish_time = 79;
        public static final int visible_range = 80;
        public static final int vote_reason = 81;
    }

    public static final class attr {
        /**
         * Attr values start at 1564, not right after the array group's 81, and then rise by one in
         * name order up to 1586. This range does not overlap the anim or array values.
         */
        public static final int windowActionModeOverlay = 1564;
        public static final int windowFixedHeightMajor = 1565;
        public static final int windowFixedHeightMinor = 1566;
        public static final int windowFixedWidthMajor = 1567;
        public static final int windowFixedWidthMinor = 1568;
        public static final int windowMinWidthMajor = 1569;
        public static final int windowMinWidthMinor = 1570;
        public static final int windowNoTitle = 1571;
        public static final int wordMargin = 1572;
        public static final int xnpb_current = 1573;
        public static final int xnpb_max = 1574;
        public static final int xnpb_reached_bar_height = 1575;
        public static final int xnpb_reached_color = 1576;
        public static final int xnpb_text_color = 1577;
        public static final int xnpb_text_offset = 1578;
        public static final int xnpb_text_size = 1579;
        public static final int xnpb_text_visibility = 1580;
        public static final int xnpb_unreached_bar_height = 1581;
        public static final int xnpb_unreached_color = 1582;
        public static final int yearSelectedStyle = 1583;
        public static final int yearStyle = 1584;
        public static final int yearTodayStyle = 1585;
        public static final int zoomEnabled = 1586;
    }
}
