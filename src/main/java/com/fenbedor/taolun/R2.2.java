package com.fenbedor.taolun;

/**
 * Holds only int constants with constant initializers, so each one is a compile-time constant. The
 * Java compiler copies such values into every class that reads them. After changing a value here,
 * recompile all users, or they keep the old number.
 */
public final class R2 {

    /**
     * Declaration order in this class is alphabetical by name, not by value. Several groups are
     * listed out of numeric order, so code must look values up by name and never assume the next
     * line holds the next number.
     */
    public static final class styleable {
        /**
         * The ConstraintSet group runs from 0x2016 to 0x204d in steps of one: 0x4d - 0x16 = 55,
         * plus one gives 56 names. It sits above the Constraint group even though all its values
         * are higher.
         */
        public static final int ConstraintSet_layout_constrainedHeight = 0x00002016;
        public static final int ConstraintSet_layout_constrainedWidth = 0x00002017;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x00002018;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x00002019;
        public static final int ConstraintSet_layout_constraintBottom_creator = 0x0000201a;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x0000201b;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x0000201c;
        public static final int ConstraintSet_layout_constraintCircle = 0x0000201d;
        public static final int ConstraintSet_layout_constraintCircleAngle = 0x0000201e;
        public static final int ConstraintSet_layout_constraintCircleRadius = 0x0000201f;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x00002020;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x00002021;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x00002022;
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x00002023;
        public static final int ConstraintSet_layout_constraintGuide_end = 0x00002024;
        public static final int ConstraintSet_layout_constraintGuide_percent = 0x00002025;
        public static final int ConstraintSet_layout_constraintHeight_default = 0x00002026;
        public static final int ConstraintSet_layout_constraintHeight_max = 0x00002027;
        public static final int ConstraintSet_layout_constraintHeight_min = 0x00002028;
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x00002029;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x0000202a;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x0000202b;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x0000202c;
        public static final int ConstraintSet_layout_constraintLeft_creator = 0x0000202d;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x0000202e;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x0000202f;
        public static final int ConstraintSet_layout_constraintRight_creator = 0x00002030;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x00002031;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x00002032;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x00002033;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x00002034;
        public static final int ConstraintSet_layout_constraintTag = 0x00002035;
        public static final int ConstraintSet_layout_constraintTop_creator = 0x00002036;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x00002037;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x00002038;
        public static final int ConstraintSet_layout_constraintVertical_bias = 0x00002039;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x0000203a;
        public static final int ConstraintSet_layout_constraintVertical_weight = 0x0000203b;
        public static final int ConstraintSet_layout_constraintWidth_default = 0x0000203c;
        public static final int ConstraintSet_layout_constraintWidth_max = 0x0000203d;
        public static final int ConstraintSet_layout_constraintWidth_min = 0x0000203e;
        public static final int ConstraintSet_layout_constraintWidth_percent = 0x0000203f;
        public static final int ConstraintSet_layout_editor_absoluteX = 0x00002040;
        public static final int ConstraintSet_layout_editor_absoluteY = 0x00002041;
        public static final int ConstraintSet_layout_goneMarginBottom = 0x00002042;
        public static final int ConstraintSet_layout_goneMarginEnd = 0x00002043;
        public static final int ConstraintSet_layout_goneMarginLeft = 0x00002044;
        public static final int ConstraintSet_layout_goneMarginRight = 0x00002045;
        public static final int ConstraintSet_layout_goneMarginStart = 0x00002046;
        public static final int ConstraintSet_layout_goneMarginTop = 0x00002047;
        public static final int ConstraintSet_motionProgress = 0x00002048;
        public static final int ConstraintSet_motionStagger = 0x00002049;
        public static final int ConstraintSet_pathMotionArc = 0x0000204a;
        public static final int ConstraintSet_pivotAnchor = 0x0000204b;
        public static final int ConstraintSet_transitionEasing = 0x0000204c;
        public static final int ConstraintSet_transitionPathRotate = 0x0000204d;
        /**
         * The Constraint group runs from 0x1f12 to 0x1f7f: 0x7f - 0x12 = 109, plus one gives 110
         * names, one per line down to Constraint_visibilityMode. Inserting a name in the middle
         * would shift every later value by one and change numbers already compiled into callers.
         */
        public static final int Constraint_android_alpha = 0x00001f12;
        public static final int Constraint_android_elevation = 0x00001f13;
        public static final int Constraint_android_id = 0x00001f14;
        public static final int Constraint_android_layout_height = 0x00001f15;
        public static final int Constraint_android_layout_marginBottom = 0x00001f16;
        public static final int Constraint_android_layout_marginEnd = 0x00001f17;
        public static final int Constraint_android_layout_marginLeft = 0x00001f18;
        public static final int Constraint_android_layout_marginRight = 0x00001f19;
        public static final int Constraint_android_layout_marginStart = 0x00001f1a;
        public static final int Constraint_android_layout_marginTop = 0x00001f1b;
        public static final int Constraint_android_layout_width = 0x00001f1c;
        public static final int Constraint_android_maxHeight = 0x00001f1d;
        public static final int Constraint_android_maxWidth = 0x00001f1e;
        public static final int Constraint_android_minHeight = 0x00001f1f;
        public static final int Constraint_android_minWidth = 0x00001f20;
        public static final int Constraint_android_orientation = 0x00001f21;
        public static final int Constraint_android_rotation = 0x00001f22;
        public static final int Constraint_android_rotationX = 0x00001f23;
        public static final int Constraint_android_rotationY = 0x00001f24;
        public static final int Constraint_android_scaleX = 0x00001f25;
        public static final int Constraint_android_scaleY = 0x00001f26;
        public static final int Constraint_android_transformPivotX = 0x00001f27;
        public static final int Constraint_android_transformPivotY = 0x00001f28;
        public static final int Constraint_android_translationX = 0x00001f29;
        public static final int Constraint_android_translationY = 0x00001f2a;
        public static final int Constraint_android_translationZ = 0x00001f2b;
        public static final int Constraint_android_visibility = 0x00001f2c;
        /**
         * Names without the android_ prefix continue the same run: animate_relativeTo follows
         * android_visibility at 0x1f2c with 0x1f2d.
         */
        public static final int Constraint_animate_relativeTo = 0x00001f2d;
        public static final int Constraint_barrierAllowsGoneWidgets = 0x00001f2e;
        public static final int Constraint_barrierDirection = 0x00001f2f;
        public static final int Constraint_barrierMargin = 0x00001f30;
        public static final int Constraint_chainUseRtl = 0x00001f31;
        public static final int Constraint_constraint_referenced_ids = 0x00001f32;
        public static final int Constraint_constraint_referenced_tags = 0x00001f33;
        public static final int Constraint_drawPath = 0x00001f34;
        public static final int Constraint_flow_firstHorizontalBias = 0x00001f35;
        public static final int Constraint_flow_firstHorizontalStyle = 0x00001f36;
        public static final int Constraint_flow_firstVerticalBias = 0x00001f37;
        public static final int Constraint_flow_firstVerticalStyle = 0x00001f38;
        public static final int Constraint_flow_horizontalAlign = 0x00001f39;
        public static final int Constraint_flow_horizontalBias = 0x00001f3a;
        public static final int Constraint_flow_horizontalGap = 0x00001f3b;
        public static final int Constraint_flow_horizontalStyle = 0x00001f3c;
        public static final int Constraint_flow_lastHorizontalBias = 0x00001f3d;
        public static final int Constraint_flow_lastHorizontalStyle = 0x00001f3e;
        public static final int Constraint_flow_lastVerticalBias = 0x00001f3f;
        public static final int Constraint_flow_lastVerticalStyle = 0x00001f40;
        public static final int Constraint_flow_maxElementsWrap = 0x00001f41;
        public static final int Constraint_flow_verticalAlign = 0x00001f42;
        public static final int Constraint_flow_verticalBias = 0x00001f43;
        public static final int Constraint_flow_verticalGap = 0x00001f44;
        public static final int Constraint_flow_verticalStyle = 0x00001f45;
        public static final int Constraint_flow_wrapMode = 0x00001f46;
        public static final int Constraint_layout_constrainedHeight = 0x00001f47;
        public static final int Constraint_layout_constrainedWidth = 0x00001f48;
        public static final int Constraint_layout_constraintBaseline_creator = 0x00001f49;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x00001f4a;
        public static final int Constraint_layout_constraintBottom_creator = 0x00001f4b;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 0x00001f4c;
        public static final int Constraint_layout_constraintBottom_toTopOf = 0x00001f4d;
        public static final int Constraint_layout_constraintCircle = 0x00001f4e;
        public static final int Constraint_layout_constraintCircleAngle = 0x00001f4f;
        public static final int Constraint_layout_constraintCircleRadius = 0x00001f50;
        public static final int Constraint_layout_constraintDimensionRatio = 0x00001f51;
        public static final int Constraint_layout_constraintEnd_toEndOf = 0x00001f52;
        public static final int Constraint_layout_constraintEnd_toStartOf = 0x00001f53;
        public static final int Constraint_layout_constraintGuide_begin = 0x00001f54;
        public static final int Constraint_layout_constraintGuide_end = 0x00001f55;
        public static final int Constraint_layout_constraintGuide_percent = 0x00001f56;
        public static final int Constraint_layout_constraintHeight_default = 0x00001f57;
        public static final int Constraint_layout_constraintHeight_max = 0x00001f58;
        public static final int Constraint_layout_constraintHeight_min = 0x00001f59;
        public static final int Constraint_layout_constraintHeight_percent = 0x00001f5a;
        public static final int Constraint_layout_constraintHorizontal_bias = 0x00001f5b;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x00001f5c;
        public static final int Constraint_layout_constraintHorizontal_weight = 0x00001f5d;
        public static final int Constraint_layout_constraintLeft_creator = 0x00001f5e;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 0x00001f5f;
        public static final int Constraint_layout_constraintLeft_toRightOf = 0x00001f60;
        public static final int Constraint_layout_constraintRight_creator = 0x00001f61;
        public static final int Constraint_layout_constraintRight_toLeftOf = 0x00001f62;
        public static final int Constraint_layout_constraintRight_toRightOf = 0x00001f63;
        public static final int Constraint_layout_constraintStart_toEndOf = 0x00001f64;
        public static final int Constraint_layout_constraintStart_toStartOf = 0x00001f65;
        public static final int Constraint_layout_constraintTag = 0x00001f66;
        public static final int Constraint_layout_constraintTop_creator = 0x00001f67;
        public static final int Constraint_layout_constraintTop_toBottomOf = 0x00001f68;
        public static final int Constraint_layout_constraintTop_toTopOf = 0x00001f69;
        public static final int Constraint_layout_constraintVertical_bias = 0x00001f6a;
        public static final int Constraint_layout_constraintVertical_chainStyle = 0x00001f6b;
        public static final int Constraint_layout_constraintVertical_weight = 0x00001f6c;
        public static final int Constraint_layout_constraintWidth_default = 0x00001f6d;
        public static final int Constraint_layout_constraintWidth_max = 0x00001f6e;
        public static final int Constraint_layout_constraintWidth_min = 0x00001f6f;
        public static final int Constraint_layout_constraintWidth_percent = 0x00001f70;
        public static final int Constraint_layout_editor_absoluteX = 0x00001f71;
        public static final int Constraint_layout_editor_absoluteY = 0x00001f72;
        public static final int Constraint_layout_goneMarginBottom = 0x00001f73;
        public static final int Constraint_layout_goneMarginEnd = 0x00001f74;
        public static final int Constraint_layout_goneMarginLeft = 0x00001f75;
        public static final int Constraint_layout_goneMarginRight = 0x00001f76;
        public static final int Constraint_layout_goneMarginStart = 0x00001f77;
        public static final int Constraint_layout_goneMarginTop = 0x00001f78;
        public static final int Constraint_motionProgress = 0x00001f79;
        public static final int Constraint_motionStagger = 0x00001f7a;
        public static final int Constraint_pathMotionArc = 0x00001f7b;
        public static final int Constraint_pivotAnchor = 0x00001f7c;
        public static final int Constraint_transitionEasing = 0x00001f7d;
        public static final int Constraint_transitionPathRotate = 0x00001f7e;
        public static final int Constraint_visibilityMode = 0x00001f7f;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00002050;
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x00002051;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00002052;
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x00002053;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00002054;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00002055;
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x00002056;
        /**
         * CoordinatorLayout_keylines at 0x204e directly follows ConstraintSet_transitionPathRotate
         * at 0x204d, so the numbering carries on across group boundaries.
         */
        public static final int CoordinatorLayout_keylines = 0x0000204e;
        public static final int CoordinatorLayout_statusBarBackground = 0x0000204f;
        public static final int CustomAttribute_attributeName = 0x00002057;
        public static final int CustomAttribute_customBoolean = 0x00002058;
        public static final int CustomAttribute_customColorDrawableValue = 0x00002059;
        public static final int CustomAttribute_customColorValue = 0x0000205a;
        public static final int CustomAttribute_customDimension = 0x0000205b;
        public static final int CustomAttribute_customFloatValue = 0x0000205c;
        public static final int CustomAttribute_customIntegerValue = 0x0000205d;
        public static final int CustomAttribute_customPixelDimension = 0x0000205e;
        public static final int CustomAttribute_customStringValue = 0x0000205f;
        public static final int DesignTheme_bottomSheetDialogTheme = 0x00002060;
        public static final int DesignTheme_bottomSheetStyle = 0x00002061;
        public static final int DrawerArrowToggle_arrowHeadLength = 0x00002062;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x00002063;
        public static final int DrawerArrowToggle_barLength = 0x00002064;
        public static final int DrawerArrowToggle_color = 0x00002065;
        public static final int DrawerArrowToggle_drawableSize = 0x00002066;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x00002067;
        public static final int DrawerArrowToggle_spinBars = 0x00002068;
        public static final int DrawerArrowToggle_thickness = 0x00002069;
        /**
         * The DropDownMenu group holds 23 consecutive values, 0x206a to 0x2080. Several names
         * differ only in letter case.
         */
        public static final int DropDownMenu_ddFrameContentView = 0x0000206a;
        public static final int DropDownMenu_ddMaskColor = 0x0000206b;
        public static final int DropDownMenu_ddMenuHeightPercent = 0x0000206c;
        public static final int DropDownMenu_ddMenuIconPadding = 0x0000206d;
        public static final int DropDownMenu_ddMenuIconSize = 0x0000206e;
        public static final int DropDownMenu_ddMenuSelectedIcon = 0x0000206f;
        public static final int DropDownMenu_ddMenuTextSize = 0x00002070;
        public static final int DropDownMenu_ddMenuUnselectedIcon = 0x00002071;
        public static final int DropDownMenu_ddTextPadding = 0x00002072;
        public static final int DropDownMenu_ddTextSelectedColor = 0x00002073;
        public static final int DropDownMenu_ddTextUnselectedColor = 0x00002074;
        public static final int DropDownMenu_ddUnderlineColor = 0x00002075;
        public static final int DropDownMenu_ddUnderlineWidth = 0x00002076;
        public static final int DropDownMenu_dddividerColor = 0x00002077;
        /**
         * DropDownMenu_ddmaskColor (0x2078) and DropDownMenu_ddMaskColor (0x206b) are separate
         * constants with different values, because Java identifiers are case-sensitive. The same
         * holds for the ddmenuSelectedIcon/ddMenuSelectedIcon, ddmenuTextSize/ddMenuTextSize,
         * ddmenuUnselectedIcon/ddMenuUnselectedIcon, ddtextSelectedColor/ddTextSelectedColor,
         * ddtextUnselectedColor/ddTextUnselectedColor and ddunderlineColor/ddUnderlineColor pairs.
         * Changing case while editing switches to the other constant without any compile error.
         */
        public static final int DropDownMenu_ddmaskColor = 0x00002078;
        public static final int DropDownMenu_ddmenuBackgroundColor = 0x00002079;
        public static final int DropDownMenu_ddmenuMatchBoolean = 0x0000207a;
        public static final int DropDownMenu_ddmenuSelectedIcon = 0x0000207b;
        public static final int DropDownMenu_ddmenuTextSize = 0x0000207c;
        public static final int DropDownMenu_ddmenuUnselectedIcon = 0x0000207d;
        public static final int DropDownMenu_ddtextSelectedColor = 0x0000207e;
        public static final int DropDownMenu_ddtextUnselectedColor = 0x0000207f;
        public static final int DropDownMenu_ddunderlineColor = 0x00002080;
        /**
         * These two Behavior_Layout entries are listed first but hold 0x2087 and 0x2088. Those
         * values come after the rest of the ExtendedFloatingActionButton group, which runs 0x2081
         * to 0x2086.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00002087;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x00002088;
        /**
         * ExtendedFloatingActionButton_collapsedSize at 0x2081 picks up right after
         * DropDownMenu_ddunderlineColor at 0x2080.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 0x00002081;
        public static final int ExtendedFloatingActionButton_elevation = 0x00002082;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x00002083;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x00002084;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 0x00002085;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x00002086;
        /**
         * Listed first, but its value 0x209a is the highest in the FloatingActionButton group. The
         * other entries run 0x2089 to 0x2099.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x0000209a;
        /**
         * FloatingActionButton_elevation (0x208d) and ExtendedFloatingActionButton_elevation
         * (0x2082) are distinct constants. The attribute name alone does not pick a value; the
         * group prefix is part of the key.
         */
        public static final int FloatingActionButton_android_enabled = 0x00002089;
        public static final int FloatingActionButton_backgroundTint = 0x0000208a;
        public static final int FloatingActionButton_backgroundTintMode = 0x0000208b;
        public static final int FloatingActionButton_borderWidth = 0x0000208c;
        public static final int FloatingActionButton_elevation = 0x0000208d;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x0000208e;
        public static final int FloatingActionButton_fabCustomSize = 0x0000208f;
        public static final int FloatingActionButton_fabSize = 0x00002090;
        public static final int FloatingActionButton_hideMotionSpec = 0x00002091;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x00002092;
        public static final int FloatingActionButton_maxImageSize = 0x00002093;
        public static final int FloatingActionButton_pressedTranslationZ = 0x00002094;
        public static final int FloatingActionButton_rippleColor = 0x00002095;
        public static final int FloatingActionButton_shapeAppearance = 0x00002096;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 0x00002097;
        public static final int FloatingActionButton_showMotionSpec = 0x00002098;
        public static final int FloatingActionButton_useCompatPadding = 0x00002099;
        public static final int FlowLayout_itemSpacing = 0x0000209b;
        public static final int FlowLayout_lineSpacing = 0x0000209c;
        /**
         * FontFamilyFont (0x20a4 to 0x20ad) is listed before FontFamily (0x209d to 0x20a3),
         * although its values are higher. Each android_ name here has a plain twin, such as
         * android_font and font, with a different value.
         */
        public static final int FontFamilyFont_android_font = 0x000020a4;
        public static final int FontFamilyFont_android_fontStyle = 0x000020a5;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x000020a6;
        public static final int FontFamilyFont_android_fontWeight = 0x000020a7;
        public static final int FontFamilyFont_android_ttcIndex = 0x000020a8;
        public static final int FontFamilyFont_font = 0x000020a9;
        public static final int FontFamilyFont_fontStyle = 0x000020aa;
        public static final int FontFamilyFont_fontVariationSettings = 0x000020ab;
        public static final int FontFamilyFont_fontWeight = 0x000020ac;
        public static final int FontFamilyFont_ttcIndex = 0x000020ad;
        /**
         * FontFamily_fontProviderAuthority at 0x209d follows FlowLayout_lineSpacing at 0x209c.
         */
        public static final int FontFamily_fontProviderAuthority = 0x0000209d;
        public static final int FontFamily_fontProviderCerts = 0x0000209e;
        public static final int FontFamily_fontProviderFetchStrategy = 0x0000209f;
        public static final int FontFamily_fontProviderFetchTimeout = 0x000020a0;
        public static final int FontFamily_fontProviderPackage = 0x000020a1;
        public static final int FontFamily_fontProviderQuery = 0x000020a2;
        public static final int FontFamily_fontProviderSystemFontFamily = 0x000020a3;
        public static final int ForegroundLinearLayout_android_foreground = 0x000020ae;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x000020af;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x000020b0;
        /**
         * FragmentContainerView (0x20b4, 0x20b5) is listed before Fragment (0x20b1 to 0x20b3),
         * although its values are higher.
         */
        public static final int FragmentContainerView_android_name = 0x000020b4;
        public static final int FragmentContainerView_android_tag = 0x000020b5;
        /**
         * Fragment_android_id (0x20b1) and Constraint_android_id (0x1f14) are separate constants.
         * Every group owns its own copy of a shared attribute name.
         */
        public static final int Fragment_android_id = 0x000020b1;
        public static final int Fragment_android_name = 0x000020b2;
        public static final int Fragment_android_tag = 0x000020b3;
        /**
         * GradientColorItem (0x20c2, 0x20c3) is listed before GradientColor (0x20b6 to 0x20c1),
         * although it continues after that group's last value.
         */
        public static final int GradientColorItem_android_color = 0x000020c2;
        public static final int GradientColorItem_android_offset = 0x000020c3;
        public static final int GradientColor_android_centerColor = 0x000020b6;
        public static final int GradientColor_android_centerX = 0x000020b7;
        public static final int GradientColor_android_centerY = 0x000020b8;
        public static final int GradientColor_android_endColor = 0x000020b9;
        public static final int GradientColor_android_endX = 0x000020ba;
        public static final int GradientColor_android_endY = 0x000020bb;
        public static final int GradientColor_android_gradientRadius = 0x000020bc;
        public static final int GradientColor_android_startColor = 0x000020bd;
        public static final int GradientColor_android_startX = 0x000020be;
        public static final int GradientColor_android_startY = 0x000020bf;
        public static final int GradientColor_android_tileMode = 0x000020c0;
        public static final int GradientColor_android_type = 0x000020c1;
        /**
         * From ImageFilterView onward, source order and value order agree again, with values
         * rising by one per line.
         */
        public static final int ImageFilterView_altSrc = 0x000020c4;
        public static final int ImageFilterView_brightness = 0x000020c5;
        public static final int ImageFilterView_contrast = 0x000020c6;
        public static final int ImageFilterView_crossfade = 0x000020c7;
        public static final int ImageFilterView_overlay = 0x000020c8;
        public static final int ImageFilterView_round = 0x000020c9;
        public static final int ImageFilterView_roundPercent = 0x000020ca;
        public static final int ImageFilterView_saturation = 0x000020cb;
        public static final int ImageFilterView_warmth = 0x000020cc;
        public static final int Insets_paddingBottomSystemWindowInsets = 0x000020cd;
        public static final int Insets_paddingLeftSystemWindowInsets = 0x000020ce;
        public static final int Insets_paddingRightSystemWindowInsets = 0x000020cf;
        public static final int Insets_paddingTopSystemWindowInsets = 0x000020d0;
        /**
         * KeyAttribute, KeyCycle, KeyPosition and KeyTimeCycle each repeat attribute names such as
         * android_alpha, curveFit and motionTarget under their own prefix, and each copy has its
         * own value. For example, KeyAttribute_android_alpha is 0x20d1 and KeyCycle_android_alpha
         * is 0x20e3.
         */
        public static final int KeyAttribute_android_alpha = 0x000020d1;
        public static final int KeyAttribute_android_elevation = 0x000020d2;
        public static final int KeyAttribute_android_rotation = 0x000020d3;
        public static final int KeyAttribute_android_rotationX = 0x000020d4;
        public static final int KeyAttribute_android_rotationY = 0x000020d5;
        public static final int KeyAttribute_android_scaleX = 0x000020d6;
        public static final int KeyAttribute_android_scaleY = 0x000020d7;
        public static final int KeyAttribute_android_transformPivotX = 0x000020d8;
        public static final int KeyAttribute_android_transformPivotY = 0x000020d9;
        public static final int KeyAttribute_android_translationX = 0x000020da;
        public static final int KeyAttribute_android_translationY = 0x000020db;
        public static final int KeyAttribute_android_translationZ = 0x000020dc;
        public static final int KeyAttribute_curveFit = 0x000020dd;
        public static final int KeyAttribute_framePosition = 0x000020de;
        public static final int KeyAttribute_motionProgress = 0x000020df;
        public static final int KeyAttribute_motionTarget = 0x000020e0;
        public static final int KeyAttribute_transitionEasing = 0x000020e1;
        public static final int KeyAttribute_transitionPathRotate = 0x000020e2;
        /**
         * KeyCycle runs from 0x20e3 to 0x20f6, 20 names. It has four wave entries at the end that
         * KeyAttribute lacks.
         */
        public static final int KeyCycle_android_alpha = 0x000020e3;
        public static final int KeyCycle_android_elevation = 0x000020e4;
        public static final int KeyCycle_android_rotation = 0x000020e5;
        public static final int KeyCycle_android_rotationX = 0x000020e6;
        public static final int KeyCycle_android_rotationY = 0x000020e7;
        public static final int KeyCycle_android_scaleX = 0x000020e8;
        public static final int KeyCycle_android_scaleY = 0x000020e9;
        public static final int KeyCycle_android_translationX = 0x000020ea;
        public static final int KeyCycle_android_translationY = 0x000020eb;
        public static final int KeyCycle_android_translationZ = 0x000020ec;
        public static final int KeyCycle_curveFit = 0x000020ed;
        public static final int KeyCycle_framePosition = 0x000020ee;
        public static final int KeyCycle_motionProgress = 0x000020ef;
        public static final int KeyCycle_motionTarget = 0x000020f0;
        public static final int KeyCycle_transitionEasing = 0x000020f1;
        public static final int KeyCycle_transitionPathRotate = 0x000020f2;
        public static final int KeyCycle_waveOffset = 0x000020f3;
        public static final int KeyCycle_wavePeriod = 0x000020f4;
        public static final int KeyCycle_waveShape = 0x000020f5;
        public static final int KeyCycle_waveVariesBy = 0x000020f6;
        /**
         * KeyPosition runs from 0x20f7 to 0x2102, 12 names, in the same order as its declarations.
         */
        public static final int KeyPosition_curveFit = 0x000020f7;
        public static final int KeyPosition_drawPath = 0x000020f8;
        public static final int KeyPosition_framePosition = 0x000020f9;
        public static final int KeyPosition_keyPositionType = 0x000020fa;
        public static final int KeyPosition_motionTarget = 0x000020fb;
        public static final int KeyPosition_pathMotionArc = 0x000020fc;
        public static final int KeyPosition_percentHeight = 0x000020fd;
        public static final int KeyPosition_percentWidth = 0x000020fe;
        public static final int KeyPosition_percentX = 0x000020ff;
        public static final int KeyPosition_percentY = 0x00002100;
        public static final int KeyPosition_sizePercent = 0x00002101;
        public static final int KeyPosition_transitionEasing = 0x00002102;
        /**
         * KeyTimeCycle starts at 0x2103, one past KeyPosition_transitionEasing at 0x2102.
         */
        public static final int KeyTimeCycle_android_alpha = 0x00002103;
        public static final int KeyTimeCycle_android_elevation = 0x00002104;
    }
}
