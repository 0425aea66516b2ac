package com.fenbedor.taolun;

/**
 * Holds only static final int constants grouped into nested classes by kind: id, integer, layout,
 * menu and plurals. Each value is a compile-time constant, so it can be used as a switch case
 * label or as an annotation argument, which a non-constant field could not. The flip side is that
 * javac copies these numbers into every class that reads them at compile time. Changing a value
 * here does nothing for already compiled callers until they are rebuilt.
 */
public final class R2 {
    /**
     * Values in this class run consecutively upward, one per name, starting at 4515. No value is
     * shared with the integer, layout, menu or plurals groups. Keep it that way, because code that
     * switches over a mix of these constants would fail to compile on a duplicate case label.
     */
    public static final class id{
        /**
         * Names are ordered by plain character code, so upper-case names such as ALT and TOP_START
         * come before every lower-case name. Each value is the previous one plus one. Inserting a
         * name anywhere but the end shifts every value after it.
         */
        public static final int ALT = 4515;
        public static final int BOTTOM_END = 4516;
        public static final int BOTTOM_START = 4517;
        public static final int BaseQuickAdapter_databinding_support = 4518;
        public static final int BaseQuickAdapter_dragging_support = 4519;
        public static final int BaseQuickAdapter_swiping_support = 4520;
        public static final int BaseQuickAdapter_viewholder_support = 4521;
        /**
         * CTRL follows BaseQuickAdapter_viewholder_support because 'C' sorts after 'B'. The order
         * is by character code, not by meaning. Its value 4522 is one more than the previous
         * entry's 4521.
         */
        public static final int CTRL = 4522;
        public static final int FUNCTION = 4523;
        public static final int FixedBehind = 4524;
        public static final int FixedFront = 4525;
        public static final int META = 4526;
        public static final int MULTI = 4527;
        public static final int MatchLayout = 4528;
        public static final int NONE = 4529;
        public static final int NO_DEBUG = 4530;
        public static final int SHIFT = 4531;
        public static final int SHOW_ALL = 4532;
        public static final int SHOW_PATH = 4533;
        public static final int SHOW_PROGRESS = 4534;
        public static final int SINGLE = 4535;
        public static final int SINGLE_IRREVOCABLY = 4536;
        public static final int SYM = 4537;
        /**
         * Mixed-case names like Scale sort after all-caps names starting with 'S' (SYM) because
         * 'c' comes after 'Y' in character code. Scale then takes the next number, 4538.
         */
        public static final int Scale = 4538;
        public static final int TOP_END = 4539;
        public static final int TOP_START = 4540;
        public static final int Translate = 4541;
        /**
         * This is the first lower-case name. It comes straight after the last upper-case-initial
         * name, Translate (4541), so it takes 4542.
         */
        public static final int abl_writingdiscuss = 4542;
        public static final int accelerate = 4543;
        public static final int accessibility_action_clickable_span = 4544;
        public static final int accessibility_custom_action_0 = 4545;
        public static final int accessibility_custom_action_1 = 4546;
        /**
         * The numeric suffixes are ordered as text, not as numbers: _10 through _19 come before
         * _2. That is why accessibility_custom_action_2 is 4557, not 4547. Looking up an action by
         * adding an index to accessibility_custom_action_0 would therefore land on the wrong
         * constant.
         */
        public static final int accessibility_custom_action_10 = 4547;
        public static final int accessibility_custom_action_11 = 4548;
        public static final int accessibility_custom_action_12 = 4549;
        public static final int accessibility_custom_action_13 = 4550;
        public static final int accessibility_custom_action_14 = 4551;
        public static final int accessibility_custom_action_15 = 4552;
        public static final int accessibility_custom_action_16 = 4553;
        public static final int accessibility_custom_action_17 = 4554;
        public static final int accessibility_custom_action_18 = 4555;
        public static final int accessibility_custom_action_19 = 4556;
        /**
         * 4557 here is 4545 (action_0) plus 12, because eleven two-digit suffixes from _10 to _19
         * plus _1 sort ahead of _2. It is not 4545 plus 2.
         */
        public static final int accessibility_custom_action_2 = 4557;
        public static final int accessibility_custom_action_20 = 4558;
        public static final int accessibility_custom_action_21 = 4559;
        public static final int accessibility_custom_action_22 = 4560;
        public static final int accessibility_custom_action_23 = 4561;
        public static final int accessibility_custom_action_24 = 4562;
        public static final int accessibility_custom_action_25 = 4563;
        public static final int accessibility_custom_action_26 = 4564;
        public static final int accessibility_custom_action_27 = 4565;

    }
    /**
     * Values in this class run from 5762 to 5793, one per name in character-code order. They stay
     * clear of the id range above and the layout range below.
     */
    public static final class integer{
        /**
         * This is the first value of this class, 5762. The numbers between the last id shown
         * (4565) and this one are not used by any constant in this file. Nothing here may be given
         * a number in that gap that another class already uses.
         */
        public static final int abc_config_activityDefaultDur = 5762;
        public static final int abc_config_activityShortDur = 5763;
        public static final int app_bar_elevation_anim_duration = 5764;
        public static final int bottom_sheet_slide_duration = 5765;
        public static final int cancel_button_image_alpha = 5766;
        public static final int common_margin = 5767;
        public static final int config_tooltipAnimTime = 5768;
        public static final int design_snackbar_text_max_lines = 5769;
        public static final int design_tab_indicator_anim_duration_ms = 5770;
        public static final int hide_password_duration = 5771;
        public static final int material_motion_duration_long_1 = 5772;
        public static final int material_motion_duration_long_2 = 5773;
        public static final int material_motion_duration_medium_1 = 5774;
        public static final int material_motion_duration_medium_2 = 5775;
        public static final int material_motion_duration_short_1 = 5776;
        public static final int material_motion_duration_short_2 = 5777;
        public static final int material_motion_path = 5778;
        public static final int mtrl_badge_max_character_count = 5779;
        public static final int mtrl_btn_anim_delay_ms = 5780;
        public static final int mtrl_btn_anim_duration_ms = 5781;
        public static final int mtrl_calendar_header_orientation = 5782;
        public static final int mtrl_calendar_selection_text_lines = 5783;
        public static final int mtrl_calendar_year_selector_span = 5784;
        public static final int mtrl_card_anim_delay_ms = 5785;
        public static final int mtrl_card_anim_duration_ms = 5786;
        public static final int mtrl_chip_anim_duration = 5787;
        public static final int mtrl_tab_indicator_anim_duration_ms = 5788;
        public static final int show_password_duration = 5789;
        public static final int status_bar_notification_info_maxnum = 5790;
        public static final int topbar_text_max_lines = 5791;
        public static final int ucrop_progress_loading_anim_time = 5792;
        /**
         * The last integer constant is 5793. The layout class starts at 5794, so adding an integer
         * name would collide with the first layout value unless everything after it is renumbered.
         */
        public static final int vote_margin = 5793;

    }
    /**
     * This is the largest group, running from 5794 to 6158 with no gaps and no repeats. The names
     * follow the same character-code order, so underscores and digits decide placement, as in
     * abc_screen_simple before abc_screen_simple_overlay_action_mode.
     */
    public static final class layout{
        /**
         * The first layout value is 5794, exactly one past the last integer value, 5793. The
         * groups form one unbroken sequence from the start of integer onward.
         */
        public static final int abc_action_bar_title_item = 5794;
        public static final int abc_action_bar_up_container = 5795;
        public static final int abc_action_bar_view_list_nav_layout = 5796;
        public static final int abc_action_menu_item_layout = 5797;
        public static final int abc_action_menu_layout = 5798;
        public static final int abc_action_mode_bar = 5799;
        public static final int abc_action_mode_close_item_material = 5800;
        public static final int abc_activity_chooser_view = 5801;
        public static final int abc_activity_chooser_view_list_item = 5802;
        public static final int abc_alert_dialog_button_bar_material = 5803;
        public static final int abc_alert_dialog_material = 5804;
        public static final int abc_alert_dialog_title_material = 5805;
        public static final int abc_cascading_menu_item_layout = 5806;
        public static final int abc_dialog_title_material = 5807;
        public static final int abc_expanded_menu_layout = 5808;
        public static final int abc_list_menu_item_checkbox = 5809;
        public static final int abc_list_menu_item_icon = 5810;
        public static final int abc_list_menu_item_layout = 5811;
        public static final int abc_list_menu_item_radio = 5812;
        public static final int abc_popup_menu_header_item_layout = 5813;
        public static final int abc_popup_menu_item_layout = 5814;
        public static final int abc_screen_content_include = 5815;
        public static final int abc_screen_simple = 5816;
        public static final int abc_screen_simple_overlay_action_mode = 5817;
        public static final int abc_screen_toolbar = 5818;
        /**
         * The digit in icons_2line sorts by its character code, so this name lands after
         * abc_screen_toolbar and before abc_search_view. Its value is one more than
         * abc_screen_toolbar's 5818.
         */
        public static final int abc_search_dropdown_item_icons_2line = 5819;
        public static final int abc_search_view = 5820;
        public static final int abc_select_dialog_material = 5821;
        public static final int abc_tooltip = 5822;
        public static final int activity_alone_vote_headview = 5823;
        public static final int activity_createspecial = 5824;
        public static final int activity_createtheme = 5825;
        public static final int activity_createvote = 5826;
        public static final int activity_createwriting = 5827;
        public static final int activity_emoji = 5828;
        public static final int activity_group_conclusion = 5829;
        public static final int activity_group_discuss = 5830;
        /**
         * activity_groupdiscuss sorts after activity_group_discuss because '_' has a lower
         * character code than 'd'. The two similar names differ in value by exactly one, 5830 and
         * 5831, and must not be swapped.
         */
        public static final int activity_groupdiscuss = 5831;
        public static final int activity_main_taolun = 5832;
        public static final int activity_markrecord = 5833;
        public static final int activity_markrecord_item = 5834;
        public static final int activity_messagedetail = 5835;
        public static final int activity_publish_theme = 5836;
        public static final int activity_publishedclasses = 5837;
        public static final int activity_publishedclasses_item = 5838;
        public static final int activity_publishtheme = 5839;
        public static final int activity_remarkpeople = 5840;
        public static final int activity_replytheme = 5841;
        public static final int activity_selectpublishcondition = 5842;
        public static final int activity_selectsharescope = 5843;
        public static final int activity_selectsharescope_item = 5844;
        public static final int activity_selectsubject = 5845;
        public static final int activity_selectsubject_item = 5846;
        public static final int activity_special_item = 5847;
        public static final int activity_specialdiscuss = 5848;
        public static final int activity_student_vote_list_img_item = 5849;
        public static final int activity_student_vote_list_item = 5850;
        public static final int activity_student_vote_list_text_item = 5851;
        public static final int activity_student_vote_writing_item = 5852;
        public static final int activity_student_votediscuss = 5853;
        public static final int activity_student_votelist_footview = 5854;
        public static final int activity_studentwork = 5855;
        public static final int activity_stuwork_remark_list_item = 5856;
        public static final int activity_stuworks = 5857;
        public static final int activity_subject_detail = 5858;
        public static final int activity_submitwork = 5859;
        public static final int activity_taolun_media = 5860;
        public static final int activity_teacomment = 5861;
        public static final int activity_unpublishdiscuss = 5862;
        public static final int activity_vote = 5863;
        public static final int activity_vote_community = 5864;
        public static final int activity_vote_detail_list_item = 5865;
        public static final int activity_vote_discuss_list_item = 5866;
        public static final int activity_vote_group_list_item = 5867;
        public static final int activity_votediscuss = 5868;
        public static final int activity_votelist = 5869;
        public static final int activity_writingdiscuss = 5870;
        public static final int activity_wxentry = 5871;
        public static final int appoint_people_item = 5872;
        public static final int base_layout_empty = 5873;
        public static final int base_layout_error = 5874;
        public static final int base_layout_loading = 5875;
        public static final int brvah_quick_view_load_more = 5876;
        public static final int custom_date_picker = 5877;
        public static final int custom_dialog = 5878;
        public static final int design_bottom_navigation_item = 5879;
        public static final int design_bottom_sheet_dialog = 5880;
        public static final int design_layout_snackbar = 5881;
        public static final int design_layout_snackbar_include = 5882;
        public static final int design_layout_tab_icon = 5883;
        public static final int design_layout_tab_text = 5884;
        public static final int design_menu_item_action_area = 5885;
        public static final int design_navigation_item = 5886;
        public static final int design_navigation_item_header = 5887;
        public static final int design_navigation_item_separator = 5888;
        public static final int design_navigation_item_subheader = 5889;
        public static final int design_navigation_menu = 5890;
        public static final int design_navigation_menu_item = 5891;
        public static final int design_text_input_end_icon = 5892;
        public static final int design_text_input_password_icon = 5893;
        public static final int design_text_input_start_icon = 5894;
        public static final int dialog_common = 5895;
        public static final int dialog_loading_progressbar = 5896;
        public static final int dialog_unrelease = 5897;
        public static final int dialog_vertical = 5898;
        public static final int dialog_words_count = 5899;
        public static final int edit_audioview = 5900;
        public static final int edit_edittext_item = 5901;
        public static final int edit_imageview = 5902;
        public static final int empty_comment = 5903;
        public static final int empty_conclusion = 5904;
        public static final int empty_discuss = 5905;
        public static final int empty_discusslist = 5906;
        public static final int empty_message = 5907;
        public static final int empty_published_class = 5908;
        public static final int empty_ranklist = 5909;
        public static final int empty_replylist = 5910;
        public static final int empty_studiscuss = 5911;
        public static final int empty_subjectlist = 5912;
        public static final int empty_votelist = 5913;
        public static final int empty_worklist = 5914;
        public static final int fragment_class = 5915;
        public static final int fragment_community_headview = 5916;
        public static final int fragment_community_item = 5917;
        public static final int fragment_discuss = 5918;
        public static final int fragment_discuss_item = 5919;
        public static final int fragment_discusslist = 5920;
        public static final int fragment_disstu = 5921;
        public static final int fragment_disstu_item = 5922;
        public static final int fragment_face = 5923;
        public static final int fragment_message = 5924;
        public static final int fragment_message_head = 5925;
        public static final int fragment_message_item = 5926;
        public static final int fragment_mywork = 5927;
        public static final int fragment_ranklist_item = 5928;
        public static final int fragment_replylist_item = 5929;
        public static final int fragment_study = 5930;
        public static final int fragment_study_headview = 5931;
        public static final int fragment_study_item = 5932;
        public static final int fragment_subject_detail_headview = 5933;
        public static final int fragment_theme_create_item = 5934;
        public static final int fragment_theme_group_item = 5935;
        public static final int fragment_theme_vote_item = 5936;
        public static final int fragment_theme_writing_item = 5937;
        public static final int fragment_votelist_item = 5938;
        public static final int fragment_worklist = 5939;
        public static final int fragment_worklist_item = 5940;
        public static final int fragment_worklist_label_item = 5941;
        public static final int item_face = 5942;
        public static final int label_view_item = 5943;
        public static final int layout_class_conventview = 5944;
        public static final int layout_comment_audio = 5945;
        public static final int layout_comment_img = 5946;
        public static final int layout_comment_text = 5947;
        public static final int layout_createtheme_titlebar = 5948;
        public static final int layout_discuss_conventview = 5949;
        public static final int layout_dropdown_tab = 5950;
        public static final int layout_easybar = 5951;
        public static final int layout_easybar_func = 5952;
        public static final int layout_editorshow_audio = 5953;
        public static final int layout_editorshow_imageview = 5954;
        public static final int layout_editorshow_imageview_vote_nonum = 5955;
        public static final int layout_editorshow_imageview_vote_num = 5956;
        public static final int layout_editorshow_textview = 5957;
        public static final int layout_editorshow_video = 5958;
        public static final int layout_face_grid = 5959;
        public static final int layout_group_reply_head = 5960;
        public static final int layout_groupdiscuss_head = 5961;
        public static final int layout_grouplist_item = 5962;
        public static final int layout_head_countdown = 5963;
        public static final int layout_itemimage_item = 5964;
        public static final int layout_main_tab_item = 5965;
        public static final int layout_mywork_head = 5966;
        public static final int layout_player = 5967;
        public static final int layout_pop_share = 5968;
        public static final int layout_pop_share_item = 5969;
        public static final int layout_progressbar = 5970;
        public static final int layout_ranklist_head = 5971;
        public static final int layout_record_func = 5972;
        public static final int layout_record_go = 5973;
        public static final int layout_record_over = 5974;
        public static final int layout_record_ready = 5975;
        public static final int layout_recorder = 5976;
        public static final int layout_refresh_error = 5977;
        public static final int layout_refresh_header = 5978;
        public static final int layout_refresh_loading = 5979;
        public static final int layout_refresh_recyclerview = 5980;
        public static final int layout_replydetail_head = 5981;
        public static final int layout_richbar = 5982;
        public static final int layout_specialdiscuss_head = 5983;
        public static final int layout_spinnerpopwindow = 5984;
        public static final int layout_stu_work_detail = 5985;
        public static final int layout_studentwork_head = 5986;
        public static final int layout_stuwork = 5987;
        public static final int layout_taolun_audio_player = 5988;
        public static final int layout_taolun_top_common = 5989;
        public static final int layout_teacomment_item = 5990;
        public static final int layout_teashow_item = 5991;
        public static final int layout_veto_option = 5992;
        public static final int layout_vote_max_option_size = 5993;
        public static final int layout_worklist_head = 5994;
        public static final int layout_worklist_title = 5995;
        public static final int layout_writingdiscuss_head = 5996;
        public static final int layout_writingvote_item = 5997;
        public static final int list_item_click = 5998;
        public static final int list_item_single_choice = 5999;
        public static final int material_chip_input_combo = 6000;
        public static final int material_clock_display = 6001;
        public static final int material_clock_display_divider = 6002;
        public static final int material_clock_period_toggle = 6003;
        public static final int material_clock_period_toggle_land = 6004;
        public static final int material_clockface_textview = 6005;
        public static final int material_clockface_view = 6006;
        public static final int material_radial_view_group = 6007;
        public static final int material_textinput_timepicker = 6008;
        public static final int material_time_chip = 6009;
        public static final int material_time_input = 6010;
        public static final int material_timepicker = 6011;
        public static final int material_timepicker_dialog = 6012;
        public static final int material_timepicker_textinput_display = 6013;
        public static final int mtrl_alert_dialog = 6014;
        public static final int mtrl_alert_dialog_actions = 6015;
        public static final int mtrl_alert_dialog_title = 6016;
        public static final int mtrl_alert_select_dialog_item = 6017;
        public static final int mtrl_alert_select_dialog_multichoice = 6018;
        public static final int mtrl_alert_select_dialog_singlechoice = 6019;
        public static final int mtrl_calendar_day = 6020;
        public static final int mtrl_calendar_day_of_week = 6021;
        public static final int mtrl_calendar_days_of_week = 6022;
        public static final int mtrl_calendar_horizontal = 6023;
        public static final int mtrl_calendar_month = 6024;
        public static final int mtrl_calendar_month_labeled = 6025;
        public static final int mtrl_calendar_month_navigation = 6026;
        public static final int mtrl_calendar_months = 6027;
        public static final int mtrl_calendar_vertical = 6028;
        public static final int mtrl_calendar_year = 6029;
        public static final int mtrl_layout_snackbar = 6030;
        public static final int mtrl_layout_snackbar_include = 6031;
        public static final int mtrl_navigation_rail_item = 6032;
        public static final int mtrl_picker_actions = 6033;
        public static final int mtrl_picker_dialog = 6034;
        public static final int mtrl_picker_fullscreen = 6035;
        public static final int mtrl_picker_header_dialog = 6036;
        public static final int mtrl_picker_header_fullscreen = 6037;
        public static final int mtrl_picker_header_selection_text = 6038;
        public static final int mtrl_picker_header_title_text = 6039;
        public static final int mtrl_picker_header_toggle = 6040;
        public static final int mtrl_picker_text_input_date = 6041;
        public static final int mtrl_picker_text_input_date_range = 6042;
        public static final int notification_action = 6043;
        public static final int notification_action_tombstone = 6044;
        public static final int notification_media_action = 6045;
        public static final int notification_media_cancel_action = 6046;
        public static final int notification_template_big_media = 6047;
        public static final int notification_template_big_media_custom = 6048;
        public static final int notification_template_big_media_narrow = 6049;
        public static final int notification_template_big_media_narrow_custom = 6050;
        public static final int notification_template_custom_big = 6051;
        public static final int notification_template_icon_group = 6052;
        public static final int notification_template_lines_media = 6053;
        public static final int notification_template_media = 6054;
        public static final int notification_template_media_custom = 6055;
        public static final int notification_template_part_chronometer = 6056;
        public static final int notification_template_part_time = 6057;
        public static final int picture_activity_external_preview = 6058;
        public static final int picture_activity_video_play = 6059;
        public static final int picture_album_folder_item = 6060;
        public static final int picture_alert_dialog = 6061;
        public static final int picture_audio_dialog = 6062;
        public static final int picture_bottom_bar = 6063;
        public static final int picture_camera_view = 6064;
        public static final int picture_custom_camera = 6065;
        public static final int picture_dialog_camera_selected = 6066;
        public static final int picture_empty = 6067;
        public static final int picture_image_grid_item = 6068;
        public static final int picture_image_preview = 6069;
        public static final int picture_item_camera = 6070;
        public static final int picture_new_bottom_bar = 6071;
        public static final int picture_new_title_bar = 6072;
        public static final int picture_play_audio = 6073;
        public static final int picture_preview = 6074;
        public static final int picture_prompt_dialog = 6075;
        public static final int picture_selector = 6076;
        public static final int picture_title_bar = 6077;
        public static final int picture_wechat_preview_gallery = 6078;
        public static final int picture_wechat_style_preview = 6079;
        public static final int picture_wechat_style_selector = 6080;
        public static final int picture_wind_base_dialog = 6081;
        public static final int picture_window_folder = 6082;
        public static final int pop_dropdown_item = 6083;
        public static final int popbar_pop_layout = 6084;
        public static final int res_activity_camera = 6085;
        public static final int res_activity_media = 6086;
        public static final int res_activity_pdf = 6087;
        public static final int res_activity_qrcode = 6088;
        public static final int res_activity_videoplayer = 6089;
        public static final int res_layout_refresh_header = 6090;
        public static final int res_layout_top_common = 6091;
        public static final int res_player_layout_complete_cover = 6092;
        public static final int res_player_layout_controller_cover = 6093;
        public static final int res_player_layout_error_cover = 6094;
        public static final int res_player_layout_gesture_cover = 6095;
        public static final int res_player_layout_loading_cover = 6096;
        public static final int renrador_alert_rename = 6097;
        public static final int select_class_item = 6098;
        public static final int select_dialog_item_material = 6099;
        public static final int select_dialog_multichoice_material = 6100;
        public static final int select_dialog_singlechoice_material = 6101;
        public static final int smart_show_branch_dialog = 6102;
        public static final int smart_show_classic_toast = 6103;
        public static final int smart_show_click_list_dialog = 6104;
        public static final int smart_show_default_double_btn = 6105;
        public static final int smart_show_default_single_button = 6106;
        public static final int smart_show_emotion_toast = 6107;
        public static final int smart_show_input_content = 6108;
        public static final int smart_show_input_num = 6109;
        public static final int smart_show_list_dialog = 6110;
        public static final int smart_show_loading_dialog = 6111;
        public static final int smart_show_message_content = 6112;
        public static final int smart_show_message_title = 6113;
        public static final int socialize_share_menu_item = 6114;
        public static final int spinnerpopwindow_item = 6115;
        public static final int srl_classics_footer = 6116;
        public static final int srl_classics_header = 6117;
        public static final int support_simple_spinner_dropdown_item = 6118;
        public static final int tab_main_title = 6119;
        public static final int test_action_chip = 6120;
        public static final int test_chip_zero_corner_radius = 6121;
        public static final int test_design_checkbox = 6122;
        public static final int test_design_radiobutton = 6123;
        public static final int test_navigation_bar_item_layout = 6124;
        public static final int test_reflow_chipgroup = 6125;
        public static final int test_toolbar = 6126;
        public static final int test_toolbar_custom_background = 6127;
        public static final int test_toolbar_elevation = 6128;
        public static final int test_toolbar_surface = 6129;
        public static final int text_view_with_line_height_from_appearance = 6130;
        public static final int text_view_with_line_height_from_layout = 6131;
        public static final int text_view_with_line_height_from_style = 6132;
        public static final int text_view_with_theme_line_height = 6133;
        public static final int text_view_without_line_height = 6134;
        public static final int tooltip = 6135;
        public static final int topbar = 6136;
        public static final int topbar_include = 6137;
        public static final int ucrop_activity_photobox = 6138;
        public static final int ucrop_aspect_ratio = 6139;
        public static final int ucrop_controls = 6140;
        public static final int ucrop_layout_rotate_wheel = 6141;
        public static final int ucrop_layout_scale_wheel = 6142;
        public static final int ucrop_picture_gf_adapter_edit_list = 6143;
        public static final int ucrop_view = 6144;
        public static final int umeng_socialize_oauth_dialog = 6145;
        public static final int umeng_socialize_share = 6146;
        public static final int view_dialog_three_item = 6147;
        public static final int view_error = 6148;
        public static final int view_four_theme_type = 6149;
        public static final int view_list_foot = 6150;
        public static final int view_loading = 6151;
        public static final int view_record = 6152;
        public static final int view_select_class = 6153;
        public static final int view_three_nowriting_type = 6154;
        public static final int view_three_theme_type = 6155;
        public static final int view_two_theme_type = 6156;
        public static final int xupdate_dialog_update = 6157;
        /**
         * The last layout value is 6158. The menu group continues at 6159.
         */
        public static final int xupdate_layout_update_prompter = 6158;

    }
    /**
     * Values are 6159 to 6161 and continue the sequence directly after layout. example_menu sorts
     * before example_menu2 because a name that is a prefix of another comes first.
     */
    public static final class menu{
        public static final int example_menu = 6159;
        public static final int example_menu2 = 6160;
        public static final int ucrop_menu_activity = 6161;
    }

    /**
     * This group holds a single constant, 6162, the highest number in this class. Any new group
     * appended after it would start at 6163 to keep every value unique.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 6162;
    }
}
