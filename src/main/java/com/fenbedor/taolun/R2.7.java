package com.fenbedor.taolun;

/**
 * Resource constants, grouped by resource type in nested classes.
 */
public final class R2 {

  /**
   * Each nested class holds one resource type, and its values are dense and ascending. This one
   * runs from 3809 to 4134 with no gaps, which gives 326 names with one value each. Every field is
   * a static final int set from a literal, so it is a compile-time constant. It can serve as a
   * switch case label or an annotation argument, and its value is copied into the class files of
   * the code that reads it. If a number here changes, callers see the new value only after they
   * are recompiled as well.
   */
  public static final class drawable {
    /**
     * Fields are listed in character-code order of their names, and the values climb in that same
     * order. A name added anywhere but the end would move every later value up by one. Any number
     * saved outside this class would then point at a different name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=3809;
    public static final int abc_action_bar_item_background_material=3810;
    public static final int abc_btn_borderless_material=3811;
    public static final int abc_btn_check_material=3812;
    public static final int abc_btn_check_material_anim=3813;
    public static final int abc_btn_check_to_on_mtrl_000=3814;
    public static final int abc_btn_check_to_on_mtrl_015=3815;
    public static final int abc_btn_colored_material=3816;
    public static final int abc_btn_default_mtrl_shape=3817;
    public static final int abc_btn_radio_material=3818;
    public static final int abc_btn_radio_material_anim=3819;
    public static final int abc_btn_radio_to_on_mtrl_000=3820;
    public static final int abc_btn_radio_to_on_mtrl_015=3821;
    public static final int abc_btn_switch_to_on_mtrl_00001=3822;
    public static final int abc_btn_switch_to_on_mtrl_00012=3823;
    public static final int abc_cab_background_internal_bg=3824;
    public static final int abc_cab_background_top_material=3825;
    public static final int abc_cab_background_top_mtrl_alpha=3826;
    public static final int abc_control_background_material=3827;
    public static final int abc_dialog_material_background=3828;
    public static final int abc_edit_text_material=3829;
    public static final int abc_ic_ab_back_material=3830;
    public static final int abc_ic_arrow_drop_right_black_24dp=3831;
    public static final int abc_ic_clear_material=3832;
    public static final int abc_ic_commit_search_api_mtrl_alpha=3833;
    public static final int abc_ic_go_search_api_material=3834;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=3835;
    public static final int abc_ic_menu_cut_mtrl_alpha=3836;
    public static final int abc_ic_menu_overflow_material=3837;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=3838;
    public static final int abc_ic_menu_selectall_mtrl_alpha=3839;
    public static final int abc_ic_menu_share_mtrl_alpha=3840;
    public static final int abc_ic_search_api_material=3841;
    public static final int abc_ic_star_black_16dp=3842;
    public static final int abc_ic_star_black_36dp=3843;
    public static final int abc_ic_star_black_48dp=3844;
    public static final int abc_ic_star_half_black_16dp=3845;
    public static final int abc_ic_star_half_black_36dp=3846;
    public static final int abc_ic_star_half_black_48dp=3847;
    public static final int abc_ic_voice_search_api_material=3848;
    public static final int abc_item_background_holo_dark=3849;
    public static final int abc_item_background_holo_light=3850;
    public static final int abc_list_divider_material=3851;
    public static final int abc_list_divider_mtrl_alpha=3852;
    public static final int abc_list_focused_holo=3853;
    public static final int abc_list_longpressed_holo=3854;
    public static final int abc_list_pressed_holo_dark=3855;
    public static final int abc_list_pressed_holo_light=3856;
    public static final int abc_list_selector_background_transition_holo_dark=3857;
    public static final int abc_list_selector_background_transition_holo_light=3858;
    public static final int abc_list_selector_disabled_holo_dark=3859;
    public static final int abc_list_selector_disabled_holo_light=3860;
    public static final int abc_list_selector_holo_dark=3861;
    public static final int abc_list_selector_holo_light=3862;
    public static final int abc_menu_hardkey_panel_mtrl_mult=3863;
    public static final int abc_popup_background_mtrl_mult=3864;
    public static final int abc_ratingbar_indicator_material=3865;
    public static final int abc_ratingbar_material=3866;
    public static final int abc_ratingbar_small_material=3867;
    public static final int abc_scrubber_control_off_mtrl_alpha=3868;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=3869;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=3870;
    public static final int abc_scrubber_primary_mtrl_alpha=3871;
    public static final int abc_scrubber_track_mtrl_alpha=3872;
    public static final int abc_seekbar_thumb_material=3873;
    public static final int abc_seekbar_tick_mark_material=3874;
    public static final int abc_seekbar_track_material=3875;
    public static final int abc_spinner_mtrl_am_alpha=3876;
    public static final int abc_spinner_textfield_background_material=3877;
    public static final int abc_star_black_48dp=3878;
    public static final int abc_star_half_black_48dp=3879;
    public static final int abc_switch_thumb_material=3880;
    public static final int abc_switch_track_mtrl_alpha=3881;
    public static final int abc_tab_indicator_material=3882;
    public static final int abc_tab_indicator_mtrl_alpha=3883;
    public static final int abc_text_cursor_material=3884;
    public static final int abc_text_select_handle_left_mtrl=3885;
    public static final int abc_text_select_handle_left_mtrl_dark=3886;
    public static final int abc_text_select_handle_left_mtrl_light=3887;
    public static final int abc_text_select_handle_middle_mtrl=3888;
    public static final int abc_text_select_handle_middle_mtrl_dark=3889;
    public static final int abc_text_select_handle_middle_mtrl_light=3890;
    public static final int abc_text_select_handle_right_mtrl=3891;
    public static final int abc_text_select_handle_right_mtrl_dark=3892;
    public static final int abc_text_select_handle_right_mtrl_light=3893;
    public static final int abc_textfield_activated_mtrl_alpha=3894;
    public static final int abc_textfield_default_mtrl_alpha=3895;
    public static final int abc_textfield_search_activated_mtrl_alpha=3896;
    public static final int abc_textfield_search_default_mtrl_alpha=3897;
    public static final int abc_textfield_search_material=3898;
    public static final int abc_vector_test=3899;
    public static final int action_selector=3900;
    public static final int add_vote=3901;
    public static final int audio_pause_down=3902;
    public static final int audio_pause_normal=3903;
    public static final int audio_play=3904;
    public static final int audio_play_down=3905;
    public static final int audio_play_normal=3906;
    public static final int avd_hide_password=3907;
    public static final int avd_show_password=3908;
    public static final int back_normal=3909;
    public static final int back_pre=3910;
    public static final int back_white_normal=3911;
    public static final int back_white_pre=3912;
    public static final int back_write=3913;
    public static final int background_button_send=3914;
    public static final int background_discuss_item_shape=3915;
    public static final int background_edittext_chat=3916;
    public static final int background_edittext_words_count=3917;
    public static final int background_main_head_shape=3918;
    public static final int background_mywork_shape=3919;
    public static final int background_progressbar=3920;
    public static final int background_selector_face=3921;
    public static final int background_selector_function=3922;
    public static final int background_selector_image=3923;
    public static final int background_selector_keyboard=3924;
    public static final int background_selector_tab_class=3925;
    public static final int background_selector_tab_discuss=3926;
    public static final int background_selector_tab_message=3927;
    public static final int background_selector_video=3928;
    public static final int background_selector_video_play=3929;
    public static final int background_selector_voice=3930;
    public static final int background_subject_shape=3931;
    public static final int background_teashow_shape=3932;
    public static final int base_ic_load_empty=3933;
    public static final int base_ic_load_error=3934;
    public static final int bg_audio_shape=3935;
    public static final int bg_edit_default=3936;
    public static final int bg_list_default=3937;
    public static final int brvah_sample_footer_loading=3938;
    public static final int brvah_sample_footer_loading_progress=3939;
    public static final int btn_300_60=3940;
    public static final int btn_blue_bg_shape=3941;
    public static final int btn_blue_shape=3942;
    public static final int btn_checkbox_checked_mtrl=3943;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=3944;
    public static final int btn_checkbox_unchecked_mtrl=3945;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=3946;
    public static final int btn_create_shape=3947;
    public static final int btn_publish_blue=3948;
    public static final int btn_publish_blue_shape=3949;
    public static final int btn_publish_gray=3950;
    public static final int btn_publish_gray_shape=3951;
    public static final int btn_radio_off_mtrl=3952;
    public static final int btn_radio_off_to_on_mtrl_animation=3953;
    public static final int btn_radio_on_mtrl=3954;
    public static final int btn_radio_on_to_off_mtrl_animation=3955;
    public static final int btn_reply_shape=3956;
    public static final int btn_submit_vote_shape=3957;
    public static final int class_default_icon=3958;
    public static final int comm_titlebar_back_normal=3959;
    public static final int comm_titlebar_bottom_shadow=3960;
    public static final int comm_titlebar_delete_normal=3961;
    public static final int comm_titlebar_layout_selector=3962;
    public static final int comm_titlebar_progress_circular=3963;
    public static final int comm_titlebar_progress_draw=3964;
    public static final int comm_titlebar_reback_selector=3965;
    public static final int comm_titlebar_search_gray_shape=3966;
    public static final int comm_titlebar_search_normal=3967;
    public static final int comm_titlebar_search_white_shape=3968;
    public static final int comm_titlebar_voice=3969;
    public static final int comment_ratingbar_selector=3970;
    public static final int continue_record_normal=3971;
    public static final int create_close=3972;
    public static final int create_close_down=3973;
    public static final int create_close_normal=3974;
    public static final int create_production=3975;
    public static final int create_study=3976;
    public static final int create_theme=3977;
    public static final int create_vote=3978;
    public static final int cursor_shape=3979;
    public static final int def_head=3980;
    public static final int default_bg=3981;
    public static final int default_label_bg=3982;
    public static final int default_scroll_handle_bottom=3983;
    public static final int default_scroll_handle_left=3984;
    public static final int default_scroll_handle_right=3985;
    public static final int default_scroll_handle_top=3986;
    public static final int design_bottom_navigation_item_background=3987;
    public static final int design_fab_background=3988;
    public static final int design_ic_visibility=3989;
    public static final int design_ic_visibility_off=3990;
    public static final int design_password_eye=3991;
    public static final int design_snackbar_background=3992;
    public static final int discuss_action_normal=3993;
    public static final int discuss_action_press=3994;
    public static final int discuss_publish_disable=3995;
    public static final int discuss_publish_enable=3996;
    public static final int disstu_clock=3997;
    public static final int divider_shape=3998;
    public static final int drawable_audio_pause_selector=3999;
    public static final int drawable_audio_play_selector=4000;
    public static final int drawable_back_selector=4001;
    public static final int drawable_back_white_selector=4002;
    public static final int drawable_blueback_selector=4003;
    public static final int drawable_close_selector=4004;
    public static final int drawable_flowerbar_selector=4005;
    public static final int drawable_label_selector=4006;
    public static final int drawable_ratingbar_selector=4007;
    public static final int drawable_rightarrow_selector=4008;
    public static final int drawable_subject_selector=4009;
    public static final int drawable_veto_method_selector=4010;
    public static final int drawable_veto_option_count_selector=4011;
    public static final int drawable_veto_option_delete_selector=4012;
    public static final int drawable_veto_option_selector=4013;
    public static final int dropdown_nor=4014;
    public static final int dropdown_pre=4015;
    public static final int dropdown_shape=4016;
    public static final int edit_comment_selector=4017;
    public static final int edit_down=4018;
    public static final int edit_mywork=4019;
    public static final int edit_normal=4020;
    /**
     * The emoji series is sorted as text, not by its numeric suffix. emoji1 is 4021, emoji10 is
     * 4022, emoji19 is 4031, and only then does emoji2 come at 4032. So emojiN cannot be computed
     * as emoji1 + N - 1. Code that picks an emoji by its number has to refer to each constant by
     * name or go through a table that lists them.
     */
    public static final int emoji1=4021;
    public static final int emoji10=4022;
    public static final int emoji11=4023;
    public static final int emoji12=4024;
    public static final int emoji13=4025;
    public static final int emoji14=4026;
    public static final int emoji15=4027;
    public static final int emoji16=4028;
    public static final int emoji17=4029;
    public static final int emoji18=4030;
    public static final int emoji19=4031;
    public static final int emoji2=4032;
    public static final int emoji20=4033;
    public static final int emoji21=4034;
    public static final int emoji22=4035;
    public static final int emoji23=4036;
    public static final int emoji24=4037;
    public static final int emoji25=4038;
    public static final int emoji26=4039;
    public static final int emoji27=4040;
    public static final int emoji28=4041;
    public static final int emoji29=4042;
    public static final int emoji3=4043;
    public static final int emoji30=4044;
    public static final int emoji31=4045;
    public static final int emoji32=4046;
    public static final int emoji33=4047;
    public static final int emoji34=4048;
    public static final int emoji35=4049;
    public static final int emoji36=4050;
    public static final int emoji37=4051;
    public static final int emoji38=4052;
    public static final int emoji39=4053;
    public static final int emoji4=4054;
    public static final int emoji40=4055;
    public static final int emoji41=4056;
    public static final int emoji42=4057;
    public static final int emoji43=4058;
    public static final int emoji44=4059;
    public static final int emoji45=4060;
    public static final int emoji46=4061;
    public static final int emoji47=4062;
    public static final int emoji48=4063;
    public static final int emoji49=4064;
    public static final int emoji5=4065;
    public static final int emoji50=4066;
    public static final int emoji51=4067;
    public static final int emoji52=4068;
    public static final int emoji53=4069;
    public static final int emoji54=4070;
    public static final int emoji55=4071;
    public static final int emoji56=4072;
    public static final int emoji57=4073;
    public static final int emoji58=4074;
    public static final int emoji59=4075;
    public static final int emoji6=4076;
    public static final int emoji60=4077;
    public static final int emoji61=4078;
    public static final int emoji62=4079;
    public static final int emoji63=4080;
    public static final int emoji64=4081;
    public static final int emoji65=4082;
    public static final int emoji66=4083;
    public static final int emoji67=4084;
    public static final int emoji68=4085;
    public static final int emoji69=4086;
    public static final int emoji7=4087;
    public static final int emoji70=4088;
    public static final int emoji71=4089;
    public static final int emoji72=4090;
    public static final int emoji73=4091;
    public static final int emoji74=4092;
    public static final int emoji75=4093;
    public static final int emoji76=4094;
    public static final int emoji77=4095;
    public static final int emoji78=4096;
    public static final int emoji79=4097;
    public static final int emoji8=4098;
    public static final int emoji80=4099;
    public static final int emoji81=4100;
    public static final int emoji82=4101;
    public static final int emoji83=4102;
    public static final int emoji84=4103;
    public static final int emoji85=4104;
    public static final int emoji86=4105;
    public static final int emoji87=4106;
    public static final int emoji88=4107;
    public static final int emoji89=4108;
    public static final int emoji9=4109;
    public static final int emoji90=4110;
    public static final int emoji91=4111;
    public static final int emoji92=4112;
    public static final int emoji93=4113;
    public static final int emoji94=4114;
    public static final int emoji95=4115;
    public static final int emoji96=4116;
    public static final int emoji97=4117;
    public static final int emoji98=4118;
    /**
     * emoji99 ends the series at 4119. The series holds 99 entries, 4021 through 4119, and 4119 -
     * 4021 + 1 = 99. Every number from 1 to 99 appears exactly once.
     */
    public static final int emoji99=4119;
    /**
     * This name is used as it stands. It sorts after emoji99 because '_' has a higher character
     * code than any digit, and it takes the next value, 4120.
     */
    public static final int emoji_disenable=4120;
    public static final int emoji_down=4121;
    public static final int emoji_normal=4122;
    public static final int empty_comment=4123;
    public static final int empty_conclusion=4124;
    public static final int empty_discuss=4125;
    public static final int empty_discusslist=4126;
    public static final int empty_message=4127;
    public static final int empty_published_class=4128;
    public static final int empty_ranklist=4129;
    public static final int empty_replylist=4130;
    public static final int empty_studiscuss=4131;
    public static final int empty_subject=4132;
    public static final int empty_votelist=4133;
    /**
     * This is the last drawable value, 4134. It stays below the first id value, 5614, so a
     * drawable constant and an id constant never compare equal.
     */
    public static final int empty_worklist=4134;
  }
  /**
   * The id class runs from 5614 to 5761 with no gaps, which gives 148 names with one value each.
   * Within the class no two values are the same. That lets a single switch use any set of these
   * ids as case labels. If two ids shared a value, that switch would stop compiling with a
   * duplicate case label.
   */
  public static final class id {
    /**
     * The first id shown is 5614, and each later name adds one. For example, tv_title at 5644 is
     * 30 places after tv_save.
     */
    public static final int tv_save=5614;
    public static final int tv_scope_name=5615;
    public static final int tv_select=5616;
    public static final int tv_selected=5617;
    public static final int tv_shared=5618;
    public static final int tv_shared_scope=5619;
    public static final int tv_sign=5620;
    public static final int tv_specialdiscuss_content=5621;
    public static final int tv_studentwork_comment=5622;
    public static final int tv_studentwork_flower=5623;
    public static final int tv_studentwork_lasttime=5624;
    public static final int tv_studentwork_mark=5625;
    public static final int tv_studentwork_name=5626;
    public static final int tv_studentwork_teacomment=5627;
    public static final int tv_studentwork_title=5628;
    public static final int tv_studentwork_worktitle=5629;
    public static final int tv_subject=5630;
    public static final int tv_subject_name=5631;
    public static final int tv_sure=5632;
    public static final int tv_tab=5633;
    public static final int tv_teacher_title=5634;
    public static final int tv_textview=5635;
    public static final int tv_theme_audio=5636;
    public static final int tv_theme_author=5637;
    public static final int tv_theme_content=5638;
    public static final int tv_theme_reply=5639;
    public static final int tv_theme_time=5640;
    public static final int tv_theme_title=5641;
    public static final int tv_theme_type=5642;
    public static final int tv_tips=5643;
    public static final int tv_title=5644;
    public static final int tv_update_info=5645;
    public static final int tv_veto_method=5646;
    public static final int tv_veto_option=5647;
    public static final int tv_video_audio=5648;
    public static final int tv_visible=5649;
    public static final int tv_visible_range=5650;
    public static final int tv_vote=5651;
    public static final int tv_vote_author=5652;
    public static final int tv_vote_content=5653;
    public static final int tv_vote_intro=5654;
    public static final int tv_vote_num=5655;
    public static final int tv_vote_reason=5656;
    public static final int tv_vote_reply=5657;
    public static final int tv_vote_time=5658;
    public static final int tv_vote_title=5659;
    public static final int tv_vote_type=5660;
    public static final int tv_votelist_content=5661;
    public static final int tv_votelist_date=5662;
    public static final int tv_votelist_name=5663;
    public static final int tv_votelist_number=5664;
    public static final int tv_votelist_title=5665;
    public static final int tv_worklist_comment=5666;
    public static final int tv_worklist_content=5667;
    public static final int tv_worklist_flower=5668;
    public static final int tv_worklist_name=5669;
    public static final int tv_worklist_time=5670;
    public static final int tv_worklist_title=5671;
    public static final int tv_worklist_watch=5672;
    public static final int tv_works_head=5673;
    public static final int tv_writing_audio=5674;
    public static final int tv_writing_author=5675;
    public static final int tv_writing_reply=5676;
    public static final int tv_writing_time=5677;
    public static final int tv_writing_title=5678;
    public static final int tv_writing_type=5679;
    public static final int tv_writingdiscuss_class=5680;
    public static final int tv_writingdiscuss_lasttime=5681;
    public static final int tv_writingdiscuss_name=5682;
    public static final int tv_writingdiscuss_time=5683;
    /**
     * This name is used as it stands. It sorts after tv_writingdiscuss_time because 'w' comes
     * after 'v' in "tv_" versus "two".
     */
    public static final int two=5684;
    public static final int txt_title=5685;
    public static final int ucrop=5686;
    public static final int ucrop_frame=5687;
    public static final int ucrop_photobox=5688;
    public static final int umeng_back=5689;
    public static final int umeng_del=5690;
    public static final int umeng_image_edge=5691;
    public static final int umeng_share_btn=5692;
    public static final int umeng_share_icon=5693;
    public static final int umeng_socialize_follow=5694;
    public static final int umeng_socialize_follow_check=5695;
    public static final int umeng_socialize_share_bottom_area=5696;
    public static final int umeng_socialize_share_edittext=5697;
    public static final int umeng_socialize_share_titlebar=5698;
    public static final int umeng_socialize_share_word_num=5699;
    public static final int umeng_socialize_titlebar=5700;
    public static final int umeng_title=5701;
    public static final int umeng_web_title=5702;
    public static final int unchecked=5703;
    public static final int uniform=5704;
    public static final int unlabeled=5705;
    public static final int up=5706;
    public static final int useLogo=5707;
    /**
     * Names that begin with "v_" come before "videoView" and the other "vi" names. This is because
     * '_' (95) has a lower character code than 'i' (105). The same rule explains why v_line (5709)
     * comes before v_line_top (5710): a shorter name that is a prefix of a longer one always comes
     * first.
     */
    public static final int v_empty_conclusion=5708;
    public static final int v_line=5709;
    public static final int v_line_top=5710;
    public static final int v_line_two=5711;
    public static final int v_middle_line=5712;
    public static final int v_record_over_line=5713;
    public static final int v_replylist_line=5714;
    public static final int v_replylist_line2=5715;
    public static final int v_studentwork_line1=5716;
    public static final int v_studentwork_line2=5717;
    public static final int v_studentwork_line3=5718;
    public static final int v_studentwork_line4=5719;
    public static final int v_studentwork_line5=5720;
    public static final int v_top_line=5721;
    public static final int v_worklist_line=5722;
    public static final int v_writingdiscuss_line0=5723;
    public static final int v_writingdiscuss_line1=5724;
    public static final int v_writingdiscuss_line2=5725;
    /**
     * Capital letters sort before '_' and before lowercase letters. So videoView (5726) comes
     * before video_duration (5727), and video_view (5730) comes several places later. A lookup
     * that assumes case-insensitive order would land on the wrong neighbour here.
     */
    public static final int videoView=5726;
    public static final int video_duration=5727;
    public static final int video_line=5728;
    public static final int video_play_preview=5729;
    public static final int video_view=5730;
    /**
     * viewBorder (5731) and viewClickMask (5732) come before view_count_tag (5733) for the same
     * reason: 'B' and 'C' sort ahead of '_'.
     */
    public static final int viewBorder=5731;
    public static final int viewClickMask=5732;
    public static final int view_count_tag=5733;
    public static final int view_index_tag=5734;
    public static final int view_line=5735;
    public static final int view_offset_helper=5736;
    public static final int view_overlay=5737;
    public static final int view_tag=5738;
    /**
     * These three view_tree names sit in sequence at 5739, 5740 and 5741. Their order comes from
     * the text after "view_tree_": "lifecycle", then "saved", then "view".
     */
    public static final int view_tree_lifecycle_owner=5739;
    public static final int view_tree_saved_state_registry_owner=5740;
    public static final int view_tree_view_model_store_owner=5741;
    public static final int visible=5742;
    public static final int visible_removing_fragment_view_tag=5743;
    public static final int vl_record_go=5744;
    public static final int voice=5745;
    public static final int vp_main=5746;
    public static final int vp_remark_records=5747;
    public static final int vp_writingdiscuss=5748;
    public static final int webView=5749;
    /**
     * withText (5750) comes before withinBounds (5751) because 'T' (84) sorts ahead of 'i' (105).
     * In a case-insensitive sort the two would swap places.
     */
    public static final int withText=5750;
    public static final int withinBounds=5751;
    /**
     * wrap (5752) comes right before wrap_content (5753), and wrapper_controls (5754) follows. A
     * name that is a prefix of another sorts first, and '_' (95) sorts before 'p' (112), which
     * puts "wrap_" ahead of "wrapp".
     */
    public static final int wrap=5752;
    public static final int wrap_content=5753;
    public static final int wrapper_controls=5754;
    public static final int wrapper_reset_rotate=5755;
    public static final int wrapper_rotate_by_angle=5756;
    public static final int wrapper_states=5757;
    public static final int wv_remark_record=5758;
    public static final int year_pv=5759;
    public static final int zero_corner_chip=5760;
    /**
     * This is the last id value, 5761. The top of the range is 5761 - 5614 + 1 = 148 entries above
     * its start, which matches the count of names in this class.
     */
    public static final int zxingview=5761;
  }
}
