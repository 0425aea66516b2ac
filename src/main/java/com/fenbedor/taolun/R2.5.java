package com.fenbedor.taolun;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Javac copies the number into every class that reads it instead of loading this field at run
 * time. If a value is changed here, every class that uses it must be recompiled, or that class
 * keeps the old number. Because they are constants, these fields may also be used where Java
 * requires a constant expression, such as annotation element values and switch case labels.
 */
public final class R2 {
        /**
         * Entries are sorted by name using plain String.compareTo order. An underscore (0x5F)
         * sorts before any lower-case letter. That is why abc_activity_chooser_view_see_all comes
         * before abc_activitychooserview_choose_application, and finish_time_tip comes before
         * finishtime_tip. Values rise by exactly one per entry in that order, with no gaps and no
         * repeats.
         */
        public static final class string {
            /**
             * This is the first value of the run. An entry's position in the list is its value
             * minus 6163. For example, ota = 6400 sits at offset 6400 - 6163 = 237, which makes it
             * the 238th entry.
             */
            public static final int abc_action_bar_home_description = 6163;
            public static final int abc_action_bar_home_description_format = 6164;
            public static final int abc_action_bar_home_subtitle_description_format = 6165;
            public static final int abc_action_bar_up_description = 6166;
            public static final int abc_action_menu_overflow_description = 6167;
            public static final int abc_action_mode_done = 6168;
            public static final int abc_activity_chooser_view_see_all = 6169;
            public static final int abc_activitychooserview_choose_application = 6170;
            public static final int abc_capital_off = 6171;
            public static final int abc_capital_on = 6172;
            public static final int abc_font_family_body_1_material = 6173;
            public static final int abc_font_family_body_2_material = 6174;
            public static final int abc_font_family_button_material = 6175;
            public static final int abc_font_family_caption_material = 6176;
            public static final int abc_font_family_display_1_material = 6177;
            public static final int abc_font_family_display_2_material = 6178;
            public static final int abc_font_family_display_3_material = 6179;
            public static final int abc_font_family_display_4_material = 6180;
            public static final int abc_font_family_headline_material = 6181;
            public static final int abc_font_family_menu_material = 6182;
            public static final int abc_font_family_subhead_material = 6183;
            public static final int abc_font_family_title_material = 6184;
            public static final int abc_menu_alt_shortcut_label = 6185;
            public static final int abc_menu_ctrl_shortcut_label = 6186;
            public static final int abc_menu_delete_shortcut_label = 6187;
            public static final int abc_menu_enter_shortcut_label = 6188;
            public static final int abc_menu_function_shortcut_label = 6189;
            public static final int abc_menu_meta_shortcut_label = 6190;
            public static final int abc_menu_shift_shortcut_label = 6191;
            public static final int abc_menu_space_shortcut_label = 6192;
            public static final int abc_menu_sym_shortcut_label = 6193;
            public static final int abc_prepend_shortcut_label = 6194;
            public static final int abc_search_hint = 6195;
            public static final int abc_searchview_description_clear = 6196;
            public static final int abc_searchview_description_query = 6197;
            public static final int abc_searchview_description_search = 6198;
            public static final int abc_searchview_description_submit = 6199;
            public static final int abc_searchview_description_voice = 6200;
            public static final int abc_shareactionprovider_share_with = 6201;
            public static final int abc_shareactionprovider_share_with_application = 6202;
            public static final int abc_toolbar_collapse_description = 6203;
            /**
             * access_management follows the abc_ block because "abc" < "acc" at the second
             * character. This shows that the order ignores any grouping by prefix and uses only
             * the character comparison.
             */
            public static final int access_management = 6204;
            public static final int add = 6205;
            public static final int add_group_conclusion = 6206;
            public static final int add_vote_option = 6207;
            public static final int allow_student = 6208;
            public static final int ando_str_all_file_size = 6209;
            public static final int ando_str_count_max = 6210;
            public static final int ando_str_count_min = 6211;
            public static final int ando_str_single_file_size = 6212;
            public static final int ando_str_single_file_type_mismatch = 6213;
            /**
             * Dotted or library-looking prefixes get no special placement here. androidx_startup
             * sits among the other "a" names purely by character order, at offset 6214 - 6163 =
             * 51.
             */
            public static final int androidx_startup = 6214;
            public static final int app_name = 6215;
            public static final int appbar_scrolling_view_behavior = 6216;
            public static final int appoint_people = 6217;
            public static final int appointed = 6218;
            public static final int area_share = 6219;
            public static final int base_message_empty = 6220;
            public static final int base_message_error = 6221;
            public static final int basepopup_error_decorview = 6222;
            public static final int basepopup_error_destroyed = 6223;
            public static final int basepopup_error_non_act_context = 6224;
            public static final int basepopup_error_thread = 6225;
            public static final int basepopup_has_been_shown = 6226;
            public static final int basepopup_host = 6227;
            public static final int basepopup_host_destroyed = 6228;
            public static final int basepopup_shown_successful = 6229;
            public static final int basepopup_window_not_prepare = 6230;
            public static final int basepopup_window_prepared = 6231;
            public static final int belong_subject = 6232;
            public static final int bottom_sheet_behavior = 6233;
            public static final int bottomsheet_action_expand_halfway = 6234;
            public static final int brvah_load_complete = 6235;
            public static final int brvah_load_end = 6236;
            public static final int brvah_load_failed = 6237;
            public static final int brvah_loading = 6238;
            public static final int can_not_edit_tip = 6239;
            public static final int can_null = 6240;
            public static final int cancel = 6241;
            public static final int cancel_publish = 6242;
            public static final int character_counter_content_description = 6243;
            public static final int character_counter_overflowed_content_description = 6244;
            public static final int character_counter_pattern = 6245;
            public static final int chinese = 6246;
            public static final int chip_text = 6247;
            public static final int class_secret = 6248;
            public static final int clear_text_end_icon_content_description = 6249;
            public static final int close = 6250;
            public static final int comment_hint = 6251;
            public static final int comment_success = 6252;
            public static final int commit = 6253;
            public static final int commit_work = 6254;
            public static final int community_reply = 6255;
            public static final int community_theme = 6256;
            public static final int community_vote = 6257;
            public static final int community_work = 6258;
            public static final int complete = 6259;
            public static final int create_discuss = 6260;
            public static final int create_special = 6261;
            public static final int create_theme = 6262;
            public static final int create_theme_discuss = 6263;
            public static final int create_vote = 6264;
            public static final int create_writing = 6265;
            public static final int current_date = 6266;
            public static final int current_time = 6267;
            public static final int day = 6268;
            public static final int default_filedownloader_notification_content = 6269;
            public static final int default_filedownloader_notification_title = 6270;
            public static final int delete_success = 6271;
            public static final int details_not_find = 6272;
            public static final int dialog_cancel = 6273;
            public static final int dialog_ok = 6274;
            public static final int dialog_reply = 6275;
            public static final int dialog_work = 6276;
            public static final int disconnect_device = 6277;
            public static final int discuss_class = 6278;
            public static final int discuss_content = 6279;
            public static final int discuss_countdown_over = 6280;
            public static final int discuss_speicial = 6281;
            public static final int discusslist_allhead = 6282;
            public static final int disstu_people = 6283;
            public static final int distinct_visible = 6284;
            public static final int each_other_remark = 6285;
            public static final int edit_special = 6286;
            public static final int edit_success = 6287;
            public static final int edit_theme_discuss = 6288;
            public static final int edit_vote = 6289;
            public static final int edit_work = 6290;
            public static final int edit_writing = 6291;
            public static final int empty_comment = 6292;
            public static final int empty_conclusion = 6293;
            public static final int empty_discuss_1 = 6294;
            public static final int empty_discuss_2 = 6295;
            public static final int empty_discusslist = 6296;
            public static final int empty_message = 6297;
            public static final int empty_published_class = 6298;
            public static final int empty_ranklist = 6299;
            public static final int empty_replylist = 6300;
            /**
             * empty_studiscuss_1 and empty_studiscuss_2 come before empty_subjectlist because 't'
             * < 'u' at the seventh character. The numbered pair stays adjacent since '1' < '2'.
             */
            public static final int empty_studiscuss_1 = 6301;
            public static final int empty_studiscuss_2 = 6302;
            public static final int empty_subjectlist = 6303;
            public static final int empty_votelist = 6304;
            public static final int empty_worklist = 6305;
            public static final int error_icon_content_description = 6306;
            public static final int exposed_dropdown_menu_content_description = 6307;
            public static final int fab_transformation_scrim_behavior = 6308;
            public static final int fab_transformation_sheet_behavior = 6309;
            public static final int face_emoji = 6310;
            public static final int face_recently = 6311;
            public static final int face_set_one = 6312;
            public static final int finish_time = 6313;
            public static final int finish_time_tip = 6314;
            public static final int finishtime_tip = 6315;
            public static final int flower_me = 6316;
            public static final int group = 6317;
            public static final int group_conclusion = 6318;
            public static final int group_memeber_reply_tip = 6319;
            public static final int group_text = 6320;
            public static final int hide_bottom_view_on_scroll_behavior = 6321;
            public static final int hour = 6322;
            public static final int http_business = 6323;
            public static final int http_error = 6324;
            public static final int http_login = 6325;
            public static final int http_net_error = 6326;
            public static final int http_timeout = 6327;
            public static final int icon_content_description = 6328;
            public static final int image_count = 6329;
            public static final int input_vote_option = 6330;
            public static final int input_words_count = 6331;
            public static final int item = 6332;
            public static final int item_view_role_description = 6333;
            public static final int last_update_time = 6334;
            public static final int material_clock_display_divider = 6335;
            public static final int material_clock_toggle_content_description = 6336;
            public static final int material_hour_selection = 6337;
            public static final int material_hour_suffix = 6338;
            public static final int material_minute_selection = 6339;
            public static final int material_minute_suffix = 6340;
            public static final int material_motion_easing_accelerated = 6341;
            public static final int material_motion_easing_decelerated = 6342;
            public static final int material_motion_easing_emphasized = 6343;
            public static final int material_motion_easing_linear = 6344;
            public static final int material_motion_easing_standard = 6345;
            public static final int material_slider_range_end = 6346;
            public static final int material_slider_range_start = 6347;
            public static final int material_timepicker_am = 6348;
            public static final int material_timepicker_clock_mode_description = 6349;
            public static final int material_timepicker_hour = 6350;
            public static final int material_timepicker_minute = 6351;
            public static final int material_timepicker_pm = 6352;
            public static final int material_timepicker_select_time = 6353;
            public static final int material_timepicker_text_input_mode_description = 6354;
            public static final int max = 6355;
            public static final int max_select = 6356;
            public static final int message_head = 6357;
            public static final int minute = 6358;
            public static final int month = 6359;
            public static final int mtrl_badge_numberless_content_description = 6360;
            public static final int mtrl_chip_close_icon_content_description = 6361;
            public static final int mtrl_exceed_max_badge_number_content_description = 6362;
            public static final int mtrl_exceed_max_badge_number_suffix = 6363;
            public static final int mtrl_picker_a11y_next_month = 6364;
            public static final int mtrl_picker_a11y_prev_month = 6365;
            public static final int mtrl_picker_announce_current_selection = 6366;
            public static final int mtrl_picker_cancel = 6367;
            public static final int mtrl_picker_confirm = 6368;
            public static final int mtrl_picker_date_header_selected = 6369;
            public static final int mtrl_picker_date_header_title = 6370;
            public static final int mtrl_picker_date_header_unselected = 6371;
            public static final int mtrl_picker_day_of_week_column_header = 6372;
            public static final int mtrl_picker_invalid_format = 6373;
            public static final int mtrl_picker_invalid_format_example = 6374;
            public static final int mtrl_picker_invalid_format_use = 6375;
            public static final int mtrl_picker_invalid_range = 6376;
            public static final int mtrl_picker_navigate_to_year_description = 6377;
            public static final int mtrl_picker_out_of_range = 6378;
            public static final int mtrl_picker_range_header_only_end_selected = 6379;
            public static final int mtrl_picker_range_header_only_start_selected = 6380;
            public static final int mtrl_picker_range_header_selected = 6381;
            public static final int mtrl_picker_range_header_title = 6382;
            public static final int mtrl_picker_range_header_unselected = 6383;
            public static final int mtrl_picker_save = 6384;
            public static final int mtrl_picker_text_input_date_hint = 6385;
            public static final int mtrl_picker_text_input_date_range_end_hint = 6386;
            public static final int mtrl_picker_text_input_date_range_start_hint = 6387;
            public static final int mtrl_picker_text_input_day_abbr = 6388;
            public static final int mtrl_picker_text_input_month_abbr = 6389;
            public static final int mtrl_picker_text_input_year_abbr = 6390;
            public static final int mtrl_picker_toggle_to_calendar_input_mode = 6391;
            public static final int mtrl_picker_toggle_to_day_selection = 6392;
            public static final int mtrl_picker_toggle_to_text_input_mode = 6393;
            public static final int mtrl_picker_toggle_to_year_selection = 6394;
            public static final int mult_choise = 6395;
            public static final int no_share = 6396;
            public static final int not_null = 6397;
            public static final int notify_device_info = 6398;
            public static final int only_teacher = 6399;
            /**
             * ota = 6400 is the worked example for the offset rule stated at the first entry. Any
             * lookup that turns a value back into a list position must subtract 6163, not 6400 or
             * another base.
             */
            public static final int ota = 6400;
            public static final int password_toggle_content_description = 6401;
            public static final int path_password_eye = 6402;
            public static final int path_password_eye_mask_strike_through = 6403;
            public static final int path_password_eye_mask_visible = 6404;
            public static final int path_password_strike_through = 6405;
            public static final int pen_service_busy = 6406;
            public static final int picture_all_audio = 6407;
            public static final int picture_audio = 6408;
            public static final int picture_audio_empty = 6409;
            public static final int picture_audio_error = 6410;
            public static final int picture_camera = 6411;
            public static final int picture_camera_roll = 6412;
            public static final int picture_camera_roll_num = 6413;
            public static final int picture_cancel = 6414;
            public static final int picture_choose_limit_seconds = 6415;
            public static final int picture_choose_max_seconds = 6416;
            public static final int picture_choose_min_seconds = 6417;
            public static final int picture_completed = 6418;
            public static final int picture_confirm = 6419;
            public static final int picture_data_exception = 6420;
            public static final int picture_data_null = 6421;
            public static final int picture_default_original_image = 6422;
            public static final int picture_done = 6423;
            public static final int picture_done_front_num = 6424;
            public static final int picture_editor = 6425;
            public static final int picture_empty = 6426;
            public static final int picture_empty_audio_title = 6427;
            public static final int picture_empty_title = 6428;
            public static final int picture_error = 6429;
            public static final int picture_gif_tag = 6430;
            public static final int picture_go_setting = 6431;
            public static final int picture_jurisdiction = 6432;
            public static final int picture_know = 6433;
            public static final int picture_long_chart = 6434;
            public static final int picture_message_audio_max_num = 6435;
            public static final int picture_message_max_num = 6436;
            public static final int picture_message_video_max_num = 6437;
            public static final int picture_min_img_num = 6438;
            public static final int picture_min_video_num = 6439;
            public static final int picture_not_crop_data = 6440;
            public static final int picture_original_image = 6441;
            public static final int picture_pause_audio = 6442;
            public static final int picture_photo_camera = 6443;
            public static final int picture_photo_pictures = 6444;
            public static final int picture_photo_recording = 6445;
            public static final int picture_photograph = 6446;
            public static final int picture_play_audio = 6447;
            public static final int picture_please = 6448;
            public static final int picture_please_select = 6449;
            public static final int picture_preview = 6450;
            public static final int picture_preview_image_num = 6451;
            public static final int picture_preview_num = 6452;
            public static final int picture_prompt = 6453;
            public static final int picture_prompt_content = 6454;
            public static final int picture_quit_audio = 6455;
            public static final int picture_record_video = 6456;
            public static final int picture_recording_time_is_short = 6457;
            public static final int picture_rule = 6458;
            public static final int picture_save_error = 6459;
            public static final int picture_save_success = 6460;
            public static final int picture_select = 6461;
            public static final int picture_send = 6462;
            public static final int picture_send_num = 6463;
            public static final int picture_stop_audio = 6464;
            public static final int picture_take_picture = 6465;
            public static final int picture_tape = 6466;
            public static final int picture_video_error = 6467;
            public static final int picture_video_toast = 6468;
            public static final int picture_warning = 6469;
            public static final int picture_webp_tag = 6470;
            public static final int publish = 6471;
            public static final int publish_now = 6472;
            public static final int publish_rightnow = 6473;
            public static final int publish_success = 6474;
            public static final int publish_theme = 6475;
            public static final int publish_time = 6476;
            public static final int publish_time_tip = 6477;
            public static final int publish_vote = 6478;
            public static final int publish_writing = 6479;
            public static final int published_classes = 6480;
            public static final int rank_active = 6481;
            public static final int rank_fire = 6482;
            public static final int recycle_loading = 6483;
            public static final int recyle_error = 6484;
            public static final int remark_people = 6485;
            public static final int remark_record = 6486;
            public static final int reply = 6487;
            public static final int reply_floor = 6488;
            public static final int reply_theme = 6489;
            public static final int reply_theme_title = 6490;
            public static final int replylist_teacomment = 6491;
            public static final int robot_pen_service = 6492;
            public static final int robot_pen_service_ready_content = 6493;
            public static final int robot_pen_service_started = 6494;
            public static final int renrador_but_confirm = 6495;
            public static final int renrador_but_confirm_ext = 6496;
            public static final int renrador_cancelling = 6497;
            public static final int renrador_downloading = 6498;
            public static final int renrador_permission_request = 6499;
            public static final int renrador_record_coding = 6500;
            public static final int renrador_record_complete = 6501;
            public static final int renrador_record_resistance = 6502;
            public static final int renrador_record_saving = 6503;
            public static final int renrador_record_start_error = 6504;
            public static final int save = 6505;
            public static final int school_share = 6506;
            public static final int school_visible = 6507;
            public static final int scroll_aware_fab_behavior = 6508;
            public static final int search_menu_title = 6509;
            public static final int select_all = 6510;
            public static final int select_cancel_class = 6511;
            public static final int select_class = 6512;
            public static final int select_class_tip = 6513;
            public static final int select_date = 6514;
            public static final int select_label = 6515;
            public static final int select_publish_class = 6516;
            public static final int select_share_scope = 6517;
            public static final int select_subject = 6518;
            public static final int select_time = 6519;
            public static final int select_video = 6520;
            public static final int shared_scope = 6521;
            public static final int shoot_video = 6522;
            public static final int sign = 6523;
            public static final int single_choise = 6524;
            public static final int special_description = 6525;
            public static final int special_name = 6526;
            public static final int speicial = 6527;
            public static final int speicial_text = 6528;
            /**
             * The srl_ block runs from 6529 to 6545 without a break. Footer names come before
             * header names because 'f' < 'h', and within each block the suffixes follow character
             * order.
             */
            public static final int srl_component_falsify = 6529;
            public static final int srl_content_empty = 6530;
            public static final int srl_footer_failed = 6531;
            public static final int srl_footer_finish = 6532;
            public static final int srl_footer_loading = 6533;
            public static final int srl_footer_nothing = 6534;
            public static final int srl_footer_pulling = 6535;
            public static final int srl_footer_refreshing = 6536;
            public static final int srl_footer_release = 6537;
            public static final int srl_header_failed = 6538;
            public static final int srl_header_finish = 6539;
            public static final int srl_header_loading = 6540;
            public static final int srl_header_pulling = 6541;
            public static final int srl_header_refreshing = 6542;
            public static final int srl_header_release = 6543;
            public static final int srl_header_secondary = 6544;
            public static final int srl_header_update = 6545;
            public static final int state_sync = 6546;
            public static final int status_bar_notification_info_overflow = 6547;
            public static final int stu_work = 6548;
            public static final int stu_work_detail = 6549;
            public static final int submit = 6550;
            public static final int submit_vote_hint = 6551;
            public static final int submit_vote_success = 6552;
            public static final int teacher_comment = 6553;
            public static final int theme = 6554;
            public static final int theme_desc_length = 6555;
            public static final int theme_discuss = 6556;
            public static final int theme_name = 6557;
            public static final int theme_name_length = 6558;
            public static final int theme_production = 6559;
            public static final int theme_study = 6560;
            public static final int theme_text = 6561;
            public static final int theme_vote = 6562;
            public static final int time_nolimit = 6563;
            public static final int time_title = 6564;
            public static final int titlebar_search_hint = 6565;
            public static final int total_share = 6566;
            public static final int total_station_shared = 6567;
            public static final int total_station_visible = 6568;
            public static final int total_visible = 6569;
            public static final int two_text = 6570;
            /**
             * ucrop_ names appear in both nested classes with different numbers: 6571 to 6577 here
             * and 7443 to 7448 in style. A field name alone does not identify a value; the
             * enclosing class is part of the key.
             */
            public static final int ucrop_crop = 6571;
            public static final int ucrop_gif_tag = 6572;
            public static final int ucrop_label_edit_photo = 6573;
            public static final int ucrop_label_original = 6574;
            public static final int ucrop_menu_crop = 6575;
            public static final int ucrop_rotate = 6576;
            public static final int ucrop_scale = 6577;
            public static final int umeng_socialize_sharetodouban = 6578;
            public static final int umeng_socialize_sharetolinkin = 6579;
            public static final int umeng_socialize_sharetorenren = 6580;
            public static final int umeng_socialize_sharetosina = 6581;
            public static final int umeng_socialize_sharetotencent = 6582;
            public static final int umeng_socialize_sharetotwitter = 6583;
            public static final int uncomplete = 6584;
            public static final int unreleas_hint = 6585;
            public static final int update_success = 6586;
            public static final int usb_permission_diny = 6587;
            public static final int visible_range = 6588;
            public static final int visible_scope = 6589;
            public static final int vote = 6590;
            public static final int vote_desc = 6591;
            public static final int vote_hint = 6592;
            public static final int vote_item_num = 6593;
            public static final int vote_method = 6594;
            public static final int vote_name = 6595;
            public static final int vote_option = 6596;
            public static final int vote_reason = 6597;
            public static final int vote_reason_must = 6598;
            public static final int vote_reason_optional = 6599;
            public static final int vote_text = 6600;
            public static final int work_name = 6601;
            public static final int work_type = 6602;
            public static final int work_wordcount = 6603;
            public static final int worklist_head = 6604;
            public static final int writing = 6605;
            public static final int writing_appraise = 6606;
            public static final int writing_content = 6607;
            public static final int writing_mark = 6608;
            public static final int writing_name = 6609;
            public static final int writing_text = 6610;
            public static final int writing_title = 6611;
            /**
             * The xupdate_ block (6612 to 6637) is the last multi-entry group before year. Its
             * error_check_ entries sort by the word after the shared prefix, for example apk <
             * ignored < json.
             */
            public static final int xupdate_connecting_service = 6612;
            public static final int xupdate_download_complete = 6613;
            public static final int xupdate_error_check_apk_cache_dir_empty = 6614;
            public static final int xupdate_error_check_ignored_version = 6615;
            public static final int xupdate_error_check_json_empty = 6616;
            public static final int xupdate_error_check_net_request = 6617;
            public static final int xupdate_error_check_no_network = 6618;
            public static final int xupdate_error_check_no_new_version = 6619;
            public static final int xupdate_error_check_no_wifi = 6620;
            public static final int xupdate_error_check_parse = 6621;
            public static final int xupdate_error_check_updating = 6622;
            public static final int xupdate_error_download_failed = 6623;
            public static final int xupdate_error_download_permission_denied = 6624;
            public static final int xupdate_error_install_failed = 6625;
            public static final int xupdate_error_prompt_activity_destroy = 6626;
            public static final int xupdate_error_prompt_unknown = 6627;
            public static final int xupdate_lab_background_update = 6628;
            public static final int xupdate_lab_downloading = 6629;
            public static final int xupdate_lab_ignore = 6630;
            public static final int xupdate_lab_install = 6631;
            public static final int xupdate_lab_new_version_size = 6632;
            public static final int xupdate_lab_ready_update = 6633;
            public static final int xupdate_lab_update = 6634;
            public static final int xupdate_start_download = 6635;
            public static final int xupdate_tip_download_url_error = 6636;
            public static final int xupdate_tip_permissions_reject = 6637;
            /**
             * This is the last value of the run. The list therefore holds 6638 - 6163 + 1 = 476
             * entries. Inserting a name anywhere in sorted order while keeping the run contiguous
             * moves every later value up by one. Appending out of order instead breaks the
             * name-to-value ordering that the rest of the list keeps.
             */
            public static final int year = 6638;
        }
        /**
         * This second run starts at 7439, well above the 6638 where string ends. No value here
         * repeats one in string. Keep the ranges apart so that a switch mixing fields from both
         * classes never gets two case labels with the same value, which javac rejects as a
         * duplicate case label.
         */
        public static final class style {
            /**
             * Same sorting rule as in string. style_text_8 comes before style_text_9 because the
             * digit 8 sorts before 9. Values start at 7439 and go up by one per entry.
             */
            public static final int style_text_8 = 7439;
            public static final int style_text_9 = 7440;
            public static final int time_dialog = 7441;
            public static final int type_info_toast_anim = 7442;
            /**
             * Upper-case letters sort by code unit as well, so ucrop_ImageViewWidgetIcon,
             * ucrop_TextView... and ucrop_WrapperIconState follow I < T < W. The lower-case
             * prefixes before them still come first by the same comparison.
             */
            public static final int ucrop_ImageViewWidgetIcon = 7443;
            public static final int ucrop_TextViewCropAspectRatio = 7444;
            public static final int ucrop_TextViewWidget = 7445;
            /**
             * A name that is a prefix of another sorts first. That is why ucrop_TextViewWidget
             * (7445) comes just before ucrop_TextViewWidgetText (7446).
             */
            public static final int ucrop_TextViewWidgetText = 7446;
            public static final int ucrop_WrapperIconState = 7447;
            public static final int ucrop_WrapperRotateButton = 7448;
            /**
             * This is the last style value. The run covers 7449 - 7439 + 1 = 11 entries, matching
             * the 11 fields declared.
             */
            public static final int umeng_socialize_popup_dialog = 7449;
        }

}
