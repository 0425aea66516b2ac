package com.fenbedor.taolun;

/**
 * This class holds no state or behaviour of its own. Its content is the constants in the nested
 * styleable class, which is final and static, so it needs no outer instance.
 */
public final class R2 {
    /**
     * Every field here is a static final int with a constant initializer, so javac copies the
     * number into each class that reads it. If a value changes and those classes are not
     * recompiled, they keep the old number. Because the fields are constant expressions, they can
     * also be used as switch case labels and as annotation element values.
     */
    public static final class styleable
    {
        /**
         * Values run without gaps, one per line, from 9153 here to 9509 on the last entry, which
         * gives 357 distinct keys. Entries are sorted by group name and then by attribute name.
         * Adding a key in its sorted place therefore means renumbering every later entry, and each
         * renumbered field is inlined wherever it is read. If two fields share a value, a switch
         * that uses both as case labels fails to compile with a duplicate label.
         */
        public static final int TextInputLayout_errorEnabled = 9153;
        public static final int TextInputLayout_errorIconDrawable = 9154;
        public static final int TextInputLayout_errorIconTint = 9155;
        public static final int TextInputLayout_errorIconTintMode = 9156;
        public static final int TextInputLayout_errorTextAppearance = 9157;
        public static final int TextInputLayout_errorTextColor = 9158;
        public static final int TextInputLayout_expandedHintEnabled = 9159;
        public static final int TextInputLayout_helperText = 9160;
        public static final int TextInputLayout_helperTextEnabled = 9161;
        public static final int TextInputLayout_helperTextTextAppearance = 9162;
        public static final int TextInputLayout_helperTextTextColor = 9163;
        public static final int TextInputLayout_hintAnimationEnabled = 9164;
        public static final int TextInputLayout_hintEnabled = 9165;
        public static final int TextInputLayout_hintTextAppearance = 9166;
        public static final int TextInputLayout_hintTextColor = 9167;
        public static final int TextInputLayout_passwordToggleContentDescription = 9168;
        public static final int TextInputLayout_passwordToggleDrawable = 9169;
        public static final int TextInputLayout_passwordToggleEnabled = 9170;
        public static final int TextInputLayout_passwordToggleTint = 9171;
        public static final int TextInputLayout_passwordToggleTintMode = 9172;
        public static final int TextInputLayout_placeholderText = 9173;
        public static final int TextInputLayout_placeholderTextAppearance = 9174;
        public static final int TextInputLayout_placeholderTextColor = 9175;
        public static final int TextInputLayout_prefixText = 9176;
        public static final int TextInputLayout_prefixTextAppearance = 9177;
        public static final int TextInputLayout_prefixTextColor = 9178;
        public static final int TextInputLayout_shapeAppearance = 9179;
        public static final int TextInputLayout_shapeAppearanceOverlay = 9180;
        public static final int TextInputLayout_startIconCheckable = 9181;
        public static final int TextInputLayout_startIconContentDescription = 9182;
        public static final int TextInputLayout_startIconDrawable = 9183;
        public static final int TextInputLayout_startIconTint = 9184;
        public static final int TextInputLayout_startIconTintMode = 9185;
        public static final int TextInputLayout_suffixText = 9186;
        public static final int TextInputLayout_suffixTextAppearance = 9187;
        public static final int TextInputLayout_suffixTextColor = 9188;
        /**
         * TextViewBorder is a group with a single key, 9189, between the last TextInputLayout key
         * (9188) and ThemeEnforcement (9190).
         */
        public static final int TextViewBorder_borderColor = 9189;
        /**
         * ThemeEnforcement has three keys. android_textAppearance sorts before the two enforce
         * keys.
         */
        public static final int ThemeEnforcement_android_textAppearance = 9190;
        public static final int ThemeEnforcement_enforceMaterialTheme = 9191;
        public static final int ThemeEnforcement_enforceTextAppearance = 9192;
        /**
         * The Toolbar group has 30 keys, 9193 to 9222. Its android_ prefixed keys sort first
         * because 'a' comes before the other initial letters used here.
         */
        public static final int Toolbar_android_gravity = 9193;
        public static final int Toolbar_android_minHeight = 9194;
        public static final int Toolbar_buttonGravity = 9195;
        public static final int Toolbar_collapseContentDescription = 9196;
        public static final int Toolbar_collapseIcon = 9197;
        public static final int Toolbar_contentInsetEnd = 9198;
        public static final int Toolbar_contentInsetEndWithActions = 9199;
        public static final int Toolbar_contentInsetLeft = 9200;
        public static final int Toolbar_contentInsetRight = 9201;
        public static final int Toolbar_contentInsetStart = 9202;
        public static final int Toolbar_contentInsetStartWithNavigation = 9203;
        public static final int Toolbar_logo = 9204;
        public static final int Toolbar_logoDescription = 9205;
        public static final int Toolbar_maxButtonHeight = 9206;
        public static final int Toolbar_menu = 9207;
        public static final int Toolbar_navigationContentDescription = 9208;
        public static final int Toolbar_navigationIcon = 9209;
        public static final int Toolbar_popupTheme = 9210;
        public static final int Toolbar_subtitle = 9211;
        public static final int Toolbar_subtitleTextAppearance = 9212;
        public static final int Toolbar_subtitleTextColor = 9213;
        public static final int Toolbar_title = 9214;
        public static final int Toolbar_titleMargin = 9215;
        public static final int Toolbar_titleMarginBottom = 9216;
        public static final int Toolbar_titleMarginEnd = 9217;
        public static final int Toolbar_titleMarginStart = 9218;
        public static final int Toolbar_titleMarginTop = 9219;
        /**
         * titleMargins is a separate key from titleMargin and the four side margins (9220 against
         * 9215). It sorts after titleMarginTop because the order is case-sensitive here too: 'T'
         * comes before 's'.
         */
        public static final int Toolbar_titleMargins = 9220;
        public static final int Toolbar_titleTextAppearance = 9221;
        public static final int Toolbar_titleTextColor = 9222;
        public static final int Tooltip_android_layout_margin = 9223;
        public static final int Tooltip_android_minHeight = 9224;
        public static final int Tooltip_android_minWidth = 9225;
        public static final int Tooltip_android_padding = 9226;
        public static final int Tooltip_android_text = 9227;
        public static final int Tooltip_android_textAppearance = 9228;
        public static final int Tooltip_backgroundTint = 9229;
        public static final int TopbarLayout_android_maxWidth = 9230;
        public static final int TopbarLayout_elevation = 9231;
        public static final int TopbarLayout_maxActionInlineWidth = 9232;
        /**
         * The Transform group has eleven keys, all android_ prefixed, 9233 to 9243. Transition
         * follows with another eleven, 9244 to 9254.
         */
        public static final int Transform_android_elevation = 9233;
        public static final int Transform_android_rotation = 9234;
        public static final int Transform_android_rotationX = 9235;
        public static final int Transform_android_rotationY = 9236;
        public static final int Transform_android_scaleX = 9237;
        public static final int Transform_android_scaleY = 9238;
        public static final int Transform_android_transformPivotX = 9239;
        public static final int Transform_android_transformPivotY = 9240;
        public static final int Transform_android_translationX = 9241;
        public static final int Transform_android_translationY = 9242;
        public static final int Transform_android_translationZ = 9243;
        /**
         * Transition_android_id (9244) and ViewStubCompat_android_id (9269) share an attribute
         * name but not a value. A lookup must use the group-qualified field, not the attribute
         * name alone.
         */
        public static final int Transition_android_id = 9244;
        public static final int Transition_autoTransition = 9245;
        public static final int Transition_constraintSetEnd = 9246;
        public static final int Transition_constraintSetStart = 9247;
        public static final int Transition_duration = 9248;
        public static final int Transition_layoutDuringTransition = 9249;
        public static final int Transition_motionInterpolator = 9250;
        public static final int Transition_pathMotionArc = 9251;
        public static final int Transition_staggered = 9252;
        public static final int Transition_transitionDisable = 9253;
        public static final int Transition_transitionFlags = 9254;
        /**
         * The Variant region bounds come in LessThan/MoreThan pairs for height and width, four
         * keys after constraints, 9255 to 9259.
         */
        public static final int Variant_constraints = 9255;
        public static final int Variant_region_heightLessThan = 9256;
        public static final int Variant_region_heightMoreThan = 9257;
        public static final int Variant_region_widthLessThan = 9258;
        public static final int Variant_region_widthMoreThan = 9259;
        /**
         * android_ prefixed names and unprefixed names are separate keys: View_android_theme is
         * 9261 and View_theme is 9264. Each value stands for one group and attribute together. So
         * the same attribute name under two groups has two different values, as with
         * backgroundTint under Tooltip (9229) and ViewBackgroundHelper (9266).
         */
        public static final int View_android_focusable = 9260;
        public static final int View_android_theme = 9261;
        public static final int View_paddingEnd = 9262;
        public static final int View_paddingStart = 9263;
        public static final int View_theme = 9264;
        public static final int ViewBackgroundHelper_android_background = 9265;
        public static final int ViewBackgroundHelper_backgroundTint = 9266;
        public static final int ViewBackgroundHelper_backgroundTintMode = 9267;
        public static final int ViewPager2_android_orientation = 9268;
        public static final int ViewStubCompat_android_id = 9269;
        public static final int ViewStubCompat_android_inflatedId = 9270;
        public static final int ViewStubCompat_android_layout = 9271;
        /**
         * The XNumberProgressBar keys all share the xnpb_ prefix after the group name, ten keys
         * from 9272 to 9281.
         */
        public static final int XNumberProgressBar_xnpb_current = 9272;
        public static final int XNumberProgressBar_xnpb_max = 9273;
        public static final int XNumberProgressBar_xnpb_reached_bar_height = 9274;
        public static final int XNumberProgressBar_xnpb_reached_color = 9275;
        public static final int XNumberProgressBar_xnpb_text_color = 9276;
        public static final int XNumberProgressBar_xnpb_text_offset = 9277;
        public static final int XNumberProgressBar_xnpb_text_size = 9278;
        public static final int XNumberProgressBar_xnpb_text_visibility = 9279;
        public static final int XNumberProgressBar_xnpb_unreached_bar_height = 9280;
        public static final int XNumberProgressBar_xnpb_unreached_color = 9281;
        /**
         * XlHRatingBar comes after XNumberProgressBar because the order is case-sensitive, and 'N'
         * (0x4E) sorts before 'l' (0x6C). For the same reason, every lowercase background_ group
         * follows all the capitalised groups.
         */
        public static final int XlHRatingBar_canEdit = 9282;
        public static final int XlHRatingBar_countSelected = 9283;
        public static final int XlHRatingBar_differentSize = 9284;
        public static final int XlHRatingBar_dividerWidth = 9285;
        public static final int XlHRatingBar_starCount = 9286;
        public static final int XlHRatingBar_stateResId = 9287;
        public static final int XlHRatingBar_widthAndHeight = 9288;
        /**
         * This background_bl group has 165 keys, 9289 to 9453. Each of twelve state words gets the
         * same eleven keys in the same order: nine gradient_ keys, then solid_color, then
         * stroke_color. The states are checkable, checked, enabled, focused, pressed and selected,
         * plus their un forms. Within a block, stroke_color is therefore ten above gradient_angle:
         * checkable runs 9289 to 9299, checked 9300 to 9310. The state blocks hold 12 × 11 = 132
         * keys. The other 33 are stateless corners, gradient, padding, ripple, shape, size, solid
         * and stroke keys, placed between the state blocks by sort order.
         */
        public static final int background_bl_checkable_gradient_angle = 9289;
        public static final int background_bl_checkable_gradient_centerColor = 9290;
        public static final int background_bl_checkable_gradient_centerX = 9291;
        public static final int background_bl_checkable_gradient_centerY = 9292;
        public static final int background_bl_checkable_gradient_endColor = 9293;
        public static final int background_bl_checkable_gradient_gradientRadius = 9294;
        public static final int background_bl_checkable_gradient_startColor = 9295;
        public static final int background_bl_checkable_gradient_type = 9296;
        public static final int background_bl_checkable_gradient_useLevel = 9297;
        public static final int background_bl_checkable_solid_color = 9298;
        public static final int background_bl_checkable_stroke_color = 9299;
        public static final int background_bl_checked_gradient_angle = 9300;
        public static final int background_bl_checked_gradient_centerColor = 9301;
        public static final int background_bl_checked_gradient_centerX = 9302;
        public static final int background_bl_checked_gradient_centerY = 9303;
        public static final int background_bl_checked_gradient_endColor = 9304;
        public static final int background_bl_checked_gradient_gradientRadius = 9305;
        public static final int background_bl_checked_gradient_startColor = 9306;
        public static final int background_bl_checked_gradient_type = 9307;
        public static final int background_bl_checked_gradient_useLevel = 9308;
        public static final int background_bl_checked_solid_color = 9309;
        public static final int background_bl_checked_stroke_color = 9310;
        /**
         * The corners keys carry no state word: one overall radius, four side radii and four
         * single-corner radii, nine keys from 9311 to 9319.
         */
        public static final int background_bl_corners_bottomLeftRadius = 9311;
        public static final int background_bl_corners_bottomRadius = 9312;
        public static final int background_bl_corners_bottomRightRadius = 9313;
        public static final int background_bl_corners_leftRadius = 9314;
        public static final int background_bl_corners_radius = 9315;
        public static final int background_bl_corners_rightRadius = 9316;
        public static final int background_bl_corners_topLeftRadius = 9317;
        public static final int background_bl_corners_topRadius = 9318;
        public static final int background_bl_corners_topRightRadius = 9319;
        public static final int background_bl_enabled_gradient_angle = 9320;
        public static final int background_bl_enabled_gradient_centerColor = 9321;
        public static final int background_bl_enabled_gradient_centerX = 9322;
        public static final int background_bl_enabled_gradient_centerY = 9323;
        public static final int background_bl_enabled_gradient_endColor = 9324;
        public static final int background_bl_enabled_gradient_gradientRadius = 9325;
        public static final int background_bl_enabled_gradient_startColor = 9326;
        public static final int background_bl_enabled_gradient_type = 9327;
        public static final int background_bl_enabled_gradient_useLevel = 9328;
        public static final int background_bl_enabled_solid_color = 9329;
        public static final int background_bl_enabled_stroke_color = 9330;
        public static final int background_bl_focused_gradient_angle = 9331;
        public static final int background_bl_focused_gradient_centerColor = 9332;
        public static final int background_bl_focused_gradient_centerX = 9333;
        public static final int background_bl_focused_gradient_centerY = 9334;
        public static final int background_bl_focused_gradient_endColor = 9335;
        public static final int background_bl_focused_gradient_gradientRadius = 9336;
        public static final int background_bl_focused_gradient_startColor = 9337;
        public static final int background_bl_focused_gradient_type = 9338;
        public static final int background_bl_focused_gradient_useLevel = 9339;
        public static final int background_bl_focused_solid_color = 9340;
        public static final int background_bl_focused_stroke_color = 9341;
        /**
         * The stateless gradient keys use the same nine suffixes, in the same order, as each state
         * block: angle at 9342 up to useLevel at 9350.
         */
        public static final int background_bl_gradient_angle = 9342;
        public static final int background_bl_gradient_centerColor = 9343;
        public static final int background_bl_gradient_centerX = 9344;
        public static final int background_bl_gradient_centerY = 9345;
        public static final int background_bl_gradient_endColor = 9346;
        public static final int background_bl_gradient_gradientRadius = 9347;
        public static final int background_bl_gradient_startColor = 9348;
        public static final int background_bl_gradient_type = 9349;
        public static final int background_bl_gradient_useLevel = 9350;
        /**
         * The four padding keys, 9351 to 9354, sort by side name (bottom, left, right, top), not
         * in the order the sides go round a view.
         */
        public static final int background_bl_padding_bottom = 9351;
        public static final int background_bl_padding_left = 9352;
        public static final int background_bl_padding_right = 9353;
        public static final int background_bl_padding_top = 9354;
        public static final int background_bl_pressed_gradient_angle = 9355;
        public static final int background_bl_pressed_gradient_centerColor = 9356;
        public static final int background_bl_pressed_gradient_centerX = 9357;
        public static final int background_bl_pressed_gradient_centerY = 9358;
        public static final int background_bl_pressed_gradient_endColor = 9359;
        public static final int background_bl_pressed_gradient_gradientRadius = 9360;
        public static final int background_bl_pressed_gradient_startColor = 9361;
        public static final int background_bl_pressed_gradient_type = 9362;
        public static final int background_bl_pressed_gradient_useLevel = 9363;
        public static final int background_bl_pressed_solid_color = 9364;
        public static final int background_bl_pressed_stroke_color = 9365;
        /**
         * ripple_color and ripple_enable (9366, 9367) are the only ripple keys, and neither
         * carries a state word.
         */
        public static final int background_bl_ripple_color = 9366;
        public static final int background_bl_ripple_enable = 9367;
        public static final int background_bl_selected_gradient_angle = 9368;
        public static final int background_bl_selected_gradient_centerColor = 9369;
        public static final int background_bl_selected_gradient_centerX = 9370;
        public static final int background_bl_selected_gradient_centerY = 9371;
        public static final int background_bl_selected_gradient_endColor = 9372;
        public static final int background_bl_selected_gradient_gradientRadius = 9373;
        public static final int background_bl_selected_gradient_startColor = 9374;
        public static final int background_bl_selected_gradient_type = 9375;
        public static final int background_bl_selected_gradient_useLevel = 9376;
        public static final int background_bl_selected_solid_color = 9377;
        public static final int background_bl_selected_stroke_color = 9378;
        /**
         * shape, the two size keys, solid_color and the five stroke keys (9379 to 9387) are
         * stateless. They fall between the selected and unCheckable blocks because 's' sorts
         * before 'u'.
         */
        public static final int background_bl_shape = 9379;
        public static final int background_bl_size_height = 9380;
        public static final int background_bl_size_width = 9381;
        public static final int background_bl_solid_color = 9382;
        public static final int background_bl_stroke_color = 9383;
        public static final int background_bl_stroke_dashGap = 9384;
        public static final int background_bl_stroke_dashWidth = 9385;
        public static final int background_bl_stroke_position = 9386;
        public static final int background_bl_stroke_width = 9387;
        public static final int background_bl_unCheckable_gradient_angle = 9388;
        public static final int background_bl_unCheckable_gradient_centerColor = 9389;
        public static final int background_bl_unCheckable_gradient_centerX = 9390;
        public static final int background_bl_unCheckable_gradient_centerY = 9391;
        public static final int background_bl_unCheckable_gradient_endColor = 9392;
        public static final int background_bl_unCheckable_gradient_gradientRadius = 9393;
        public static final int background_bl_unCheckable_gradient_startColor = 9394;
        public static final int background_bl_unCheckable_gradient_type = 9395;
        public static final int background_bl_unCheckable_gradient_useLevel = 9396;
        public static final int background_bl_unCheckable_solid_color = 9397;
        public static final int background_bl_unCheckable_stroke_color = 9398;
        public static final int background_bl_unChecked_gradient_angle = 9399;
        public static final int background_bl_unChecked_gradient_centerColor = 9400;
        public static final int background_bl_unChecked_gradient_centerX = 9401;
        public static final int background_bl_unChecked_gradient_centerY = 9402;
        public static final int background_bl_unChecked_gradient_endColor = 9403;
        public static final int background_bl_unChecked_gradient_gradientRadius = 9404;
        public static final int background_bl_unChecked_gradient_startColor = 9405;
        public static final int background_bl_unChecked_gradient_type = 9406;
        public static final int background_bl_unChecked_gradient_useLevel = 9407;
        public static final int background_bl_unChecked_solid_color = 9408;
        public static final int background_bl_unChecked_stroke_color = 9409;
        public static final int background_bl_unEnabled_gradient_angle = 9410;
        public static final int background_bl_unEnabled_gradient_centerColor = 9411;
        public static final int background_bl_unEnabled_gradient_centerX = 9412;
        public static final int background_bl_unEnabled_gradient_centerY = 9413;
        public static final int background_bl_unEnabled_gradient_endColor = 9414;
        public static final int background_bl_unEnabled_gradient_gradientRadius = 9415;
        public static final int background_bl_unEnabled_gradient_startColor = 9416;
        public static final int background_bl_unEnabled_gradient_type = 9417;
        public static final int background_bl_unEnabled_gradient_useLevel = 9418;
        public static final int background_bl_unEnabled_solid_color = 9419;
        public static final int background_bl_unEnabled_stroke_color = 9420;
        public static final int background_bl_unFocused_gradient_angle = 9421;
        public static final int background_bl_unFocused_gradient_centerColor = 9422;
        public static final int background_bl_unFocused_gradient_centerX = 9423;
        public static final int background_bl_unFocused_gradient_centerY = 9424;
        public static final int background_bl_unFocused_gradient_endColor = 9425;
        public static final int background_bl_unFocused_gradient_gradientRadius = 9426;
        public static final int background_bl_unFocused_gradient_startColor = 9427;
        public static final int background_bl_unFocused_gradient_type = 9428;
        public static final int background_bl_unFocused_gradient_useLevel = 9429;
        public static final int background_bl_unFocused_solid_color = 9430;
        public static final int background_bl_unFocused_stroke_color = 9431;
        public static final int background_bl_unPressed_gradient_angle = 9432;
        public static final int background_bl_unPressed_gradient_centerColor = 9433;
        public static final int background_bl_unPressed_gradient_centerX = 9434;
        public static final int background_bl_unPressed_gradient_centerY = 9435;
        public static final int background_bl_unPressed_gradient_endColor = 9436;
        public static final int background_bl_unPressed_gradient_gradientRadius = 9437;
        public static final int background_bl_unPressed_gradient_startColor = 9438;
        public static final int background_bl_unPressed_gradient_type = 9439;
        public static final int background_bl_unPressed_gradient_useLevel = 9440;
        public static final int background_bl_unPressed_solid_color = 9441;
        public static final int background_bl_unPressed_stroke_color = 9442;
        public static final int background_bl_unSelected_gradient_angle = 9443;
        public static final int background_bl_unSelected_gradient_centerColor = 9444;
        public static final int background_bl_unSelected_gradient_centerX = 9445;
        public static final int background_bl_unSelected_gradient_centerY = 9446;
        public static final int background_bl_unSelected_gradient_endColor = 9447;
        public static final int background_bl_unSelected_gradient_gradientRadius = 9448;
        public static final int background_bl_unSelected_gradient_startColor = 9449;
        public static final int background_bl_unSelected_gradient_type = 9450;
        public static final int background_bl_unSelected_gradient_useLevel = 9451;
        public static final int background_bl_unSelected_solid_color = 9452;
        public static final int background_bl_unSelected_stroke_color = 9453;
        /**
         * This button_drawable group holds only a checked and an unChecked key (9454 and 9455),
         * not the full set of twelve states.
         */
        public static final int background_button_drawable_bl_checked_button_drawable = 9454;
        public static final int background_button_drawable_bl_unChecked_button_drawable = 9455;
        /**
         * The multi_selector keys are numbered 1 to 6. background_multi_selector_text is its own
         * group, and its six keys follow at 9462 to 9467. The same number therefore maps to
         * different values in the two groups: bl_multi_selector1 is 9456 and
         * bl_multi_text_selector1 is 9462.
         */
        public static final int background_multi_selector_bl_multi_selector1 = 9456;
        public static final int background_multi_selector_bl_multi_selector2 = 9457;
        public static final int background_multi_selector_bl_multi_selector3 = 9458;
        public static final int background_multi_selector_bl_multi_selector4 = 9459;
        public static final int background_multi_selector_bl_multi_selector5 = 9460;
        public static final int background_multi_selector_bl_multi_selector6 = 9461;
        public static final int background_multi_selector_text_bl_multi_text_selector1 = 9462;
        public static final int background_multi_selector_text_bl_multi_text_selector2 = 9463;
        public static final int background_multi_selector_text_bl_multi_text_selector3 = 9464;
        public static final int background_multi_selector_text_bl_multi_text_selector4 = 9465;
        public static final int background_multi_selector_text_bl_multi_text_selector5 = 9466;
        public static final int background_multi_selector_text_bl_multi_text_selector6 = 9467;
        /**
         * The press group spells unpressed with a lowercase p, unlike the unPressed keys in the
         * other background groups. Java names are case-sensitive, so the two spellings are
         * distinct identifiers.
         */
        public static final int background_press_bl_pressed_color = 9468;
        public static final int background_press_bl_unpressed_color = 9469;
        /**
         * This selector group has 16 keys, 9470 to 9485. Each of the twelve states has a _drawable
         * key. The other four are focused_activated, focused_hovered, unFocused_activated and
         * unFocused_hovered, which have no _drawable suffix and sit among the others by sort
         * order.
         */
        public static final int background_selector_bl_checkable_drawable = 9470;
        public static final int background_selector_bl_checked_drawable = 9471;
        public static final int background_selector_bl_enabled_drawable = 9472;
        public static final int background_selector_bl_focused_activated = 9473;
        public static final int background_selector_bl_focused_drawable = 9474;
        public static final int background_selector_bl_focused_hovered = 9475;
        public static final int background_selector_bl_pressed_drawable = 9476;
        public static final int background_selector_bl_selected_drawable = 9477;
        public static final int background_selector_bl_unCheckable_drawable = 9478;
        public static final int background_selector_bl_unChecked_drawable = 9479;
        public static final int background_selector_bl_unEnabled_drawable = 9480;
        public static final int background_selector_bl_unFocused_activated = 9481;
        public static final int background_selector_bl_unFocused_drawable = 9482;
        public static final int background_selector_bl_unFocused_hovered = 9483;
        public static final int background_selector_bl_unPressed_drawable = 9484;
        public static final int background_selector_bl_unSelected_drawable = 9485;
        /**
         * For each of the same twelve states, the pre_21 group carries only solid_color and
         * stroke_color. That gives 12 × 2 = 24 keys, 9486 to 9509, with no gradient or drawable
         * keys, unlike background_bl.
         */
        public static final int background_selector_pre_21_bl_checkable_solid_color = 9486;
        public static final int background_selector_pre_21_bl_checkable_stroke_color = 9487;
        public static final int background_selector_pre_21_bl_checked_solid_color = 9488;
        public static final int background_selector_pre_21_bl_checked_stroke_color = 9489;
        public static final int background_selector_pre_21_bl_enabled_solid_color = 9490;
        public static final int background_selector_pre_21_bl_enabled_stroke_color = 9491;
        public static final int background_selector_pre_21_bl_focused_solid_color = 9492;
        public static final int background_selector_pre_21_bl_focused_stroke_color = 9493;
        public static final int background_selector_pre_21_bl_pressed_solid_color = 9494;
        public static final int background_selector_pre_21_bl_pressed_stroke_color = 9495;
        public static final int background_selector_pre_21_bl_selected_solid_color = 9496;
        public static final int background_selector_pre_21_bl_selected_stroke_color = 9497;
        public static final int background_selector_pre_21_bl_unCheckable_solid_color = 9498;
        public static final int background_selector_pre_21_bl_unCheckable_stroke_color = 9499;
        public static final int background_selector_pre_21_bl_unChecked_solid_color = 9500;
        public static final int background_selector_pre_21_bl_unChecked_stroke_color = 9501;
        public static final int background_selector_pre_21_bl_unEnabled_solid_color = 9502;
        public static final int background_selector_pre_21_bl_unEnabled_stroke_color = 9503;
        public static final int background_selector_pre_21_bl_unFocused_solid_color = 9504;
        public static final int background_selector_pre_21_bl_unFocused_stroke_color = 9505;
        public static final int background_selector_pre_21_bl_unPressed_solid_color = 9506;
        public static final int background_selector_pre_21_bl_unPressed_stroke_color = 9507;
        public static final int background_selector_pre_21_bl_unSelected_solid_color = 9508;
        public static final int background_selector_pre_21_bl_unSelected_stroke_color = 9509;
    }

}
