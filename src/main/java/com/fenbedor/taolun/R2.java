/*
 * Resource numbers held as int constants, with one nested holder class for each resource kind:
 * styleable, style, string, id, integer, layout, menu, plurals, drawable, dimen, attr, bool,
 * color, anim and array. There are no methods and no mutable state. Every field is static final
 * and set from an integer literal, so each is a compile-time constant that javac copies into any
 * class reading it; a changed number reaches callers only after they are recompiled. Several kinds
 * pick up where another ends, as array's 76 to 81 leads into attr at 82. All values share the type
 * int, so the compiler cannot catch a constant taken from the wrong kind.
 */
package com.fenbedor.taolun;

/**
 * Final, with only static nested classes, so values are read as R2.kind.name with no instance. A
 * read of one of these constant variables is resolved at compile time and does not make the JVM
 * load or initialize the nested class. That holds only while every field keeps a literal
 * initializer.
 */
public final class R2 {
    /**
     * Plain int fields only, with no int[] fields, so none of these can go where an attribute
     * array is expected. Each name joins a group and an attribute with an underscore. The numbers
     * come in three runs that do not overlap: decimal 7450 to 7821, hex 0x1f12 to 0x2104 (7954 to
     * 8452), and decimal 9153 to 9509. The lowest, 7450, is one above the style class's highest,
     * 7449.
     */
    public static final class styleable {
        /**
         * Declared first but numbered 7479, one past ActionBar_titleTextStyle's 7478. The
         * numbering finishes every ActionBar_ attribute before any ActionBarLayout one, while the
         * source lists this name earlier. So source position says nothing about the value.
         */
        public static final int ActionBarLayout_android_layout_gravity = 7479;
        /**
         * The ActionBar_ attributes run without a break from 7450 here to 7478 at titleTextStyle,
         * 29 fields each one above the line before. A reader can check a value here by counting
         * lines, but code should still name the field rather than add an offset to 7450.
         */
        public static final int ActionBar_background = 7450;
        public static final int ActionBar_backgroundSplit = 7451;
        public static final int ActionBar_backgroundStacked = 7452;
        /**
         * ActionBar_contentInsetEnd is 7453, while Toolbar_contentInsetEnd further down is 9198.
         * The same attribute name under two groups gets two unrelated numbers, so a match must
         * compare the whole field name, group included.
         */
        public static final int ActionBar_contentInsetEnd = 7453;
        public static final int ActionBar_contentInsetEndWithActions = 7454;
        public static final int ActionBar_contentInsetLeft = 7455;
        public static final int ActionBar_contentInsetRight = 7456;
        public static final int ActionBar_contentInsetStart = 7457;
        public static final int ActionBar_contentInsetStartWithNavigation = 7458;
        public static final int ActionBar_customNavigationLayout = 7459;
        public static final int ActionBar_displayOptions = 7460;
        public static final int ActionBar_divider = 7461;
        /**
         * ActionBar_elevation (7462) is one of several elevation entries: AppBarLayout has 7512,
         * BottomAppBar 7713, BottomNavigationView 7724 and TopbarLayout 9231. Each is a separate
         * constant, and none can be derived from another.
         */
        public static final int ActionBar_elevation = 7462;
        public static final int ActionBar_height = 7463;
        public static final int ActionBar_hideOnContentScroll = 7464;
        public static final int ActionBar_homeAsUpIndicator = 7465;
        public static final int ActionBar_homeLayout = 7466;
        public static final int ActionBar_icon = 7467;
        public static final int ActionBar_indeterminateProgressStyle = 7468;
        public static final int ActionBar_itemPadding = 7469;
        public static final int ActionBar_logo = 7470;
        public static final int ActionBar_navigationMode = 7471;
        public static final int ActionBar_popupTheme = 7472;
        public static final int ActionBar_progressBarPadding = 7473;
        public static final int ActionBar_progressBarStyle = 7474;
        public static final int ActionBar_subtitle = 7475;
        public static final int ActionBar_subtitleTextStyle = 7476;
        public static final int ActionBar_title = 7477;
        public static final int ActionBar_titleTextStyle = 7478;
        /**
         * The lone ActionMenuItemView entry takes 7480, right after ActionBarLayout's 7479. The
         * next group, ActionMode, starts at 7481, so the numbers keep stepping by one across these
         * group boundaries.
         */
        public static final int ActionMenuItemView_android_minWidth = 7480;
        /**
         * ActionMode_background and ActionMode_backgroundSplit (7481, 7482) share their suffixes
         * with ActionBar_background and ActionBar_backgroundSplit (7450, 7451). Copying a line
         * between groups without changing the prefix would silently point at the other group's
         * number.
         */
        public static final int ActionMode_background = 7481;
        public static final int ActionMode_backgroundSplit = 7482;
        public static final int ActionMode_closeItemLayout = 7483;
        public static final int ActionMode_height = 7484;
        public static final int ActionMode_subtitleTextStyle = 7485;
        public static final int ActionMode_titleTextStyle = 7486;
        /**
         * The two ActivityChooserView entries, 7487 and 7488, sit in name order between
         * ActionMode's last value 7486 and AlertDialog's first 7489.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 7487;
        public static final int ActivityChooserView_initialActivityCount = 7488;
        /**
         * AlertDialog_android_layout (7489) leads its group because "android" sorts before
         * "buttonIconDimen". In these generated names, an android_ infix marks an attribute from
         * the platform's android namespace. Names without it come from the app's or a library's
         * own namespace.
         */
        public static final int AlertDialog_android_layout = 7489;
        public static final int AlertDialog_buttonIconDimen = 7490;
        public static final int AlertDialog_buttonPanelSideLayout = 7491;
        public static final int AlertDialog_listItemLayout = 7492;
        public static final int AlertDialog_listLayout = 7493;
        public static final int AlertDialog_multiChoiceItemLayout = 7494;
        public static final int AlertDialog_showTitle = 7495;
        public static final int AlertDialog_singleChoiceItemLayout = 7496;
        /**
         * Every AnimatedStateListDrawableCompat entry carries the android_ infix, so this group of
         * six (7497 to 7502) holds only platform attributes. The Item and Transition groups below
         * follow it at 7503 to 7508.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 7497;
        public static final int AnimatedStateListDrawableCompat_android_dither = 7498;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 7499;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 7500;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 7501;
        public static final int AnimatedStateListDrawableCompat_android_visible = 7502;
        /**
         * AnimatedStateListDrawableItem and AnimatedStateListDrawableTransition both have an
         * android_drawable entry, numbered 7503 and 7505. The group prefix is the only thing
         * telling them apart.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 7503;
        public static final int AnimatedStateListDrawableItem_android_id = 7504;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 7505;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 7506;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 7507;
        public static final int AnimatedStateListDrawableTransition_android_toId = 7508;
        /**
         * The AppBarLayout attributes take 7509 to 7516. The AppBarLayoutStates names come after
         * at 7517 to 7520, and the AppBarLayout_Layout names follow at 7521. Here the source order
         * and the numbering agree.
         */
        public static final int AppBarLayout_android_background = 7509;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 7510;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 7511;
        public static final int AppBarLayout_elevation = 7512;
        public static final int AppBarLayout_expanded = 7513;
        public static final int AppBarLayout_liftOnScroll = 7514;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 7515;
        public static final int AppBarLayout_statusBarForeground = 7516;
        /**
         * The state_ entries belong to a group spelled AppBarLayoutStates with no underscore.
         * Numbering places them between the AppBarLayout and AppBarLayout_Layout values, and the
         * source places them the same way.
         */
        public static final int AppBarLayoutStates_state_collapsed = 7517;
        public static final int AppBarLayoutStates_state_collapsible = 7518;
        public static final int AppBarLayoutStates_state_liftable = 7519;
        public static final int AppBarLayoutStates_state_lifted = 7520;
        /**
         * This name can be read as group AppBarLayout with attribute Layout_layout_scrollFlags, or
         * as group AppBarLayout_Layout with attribute layout_scrollFlags. The int alone does not
         * settle the split, and the same doubt covers the BottomSheetBehavior_Layout and
         * CoordinatorLayout_Layout names below.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 7521;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 7522;
        /**
         * AppCompatImageView_android_src (7523) and AppCompatImageView_srcCompat (7524) are two
         * independent constants, one for the platform attribute and one for the non-platform one.
         * Code that handles both has to test each value on its own.
         */
        public static final int AppCompatImageView_android_src = 7523;
        public static final int AppCompatImageView_srcCompat = 7524;
        public static final int AppCompatImageView_tint = 7525;
        public static final int AppCompatImageView_tintMode = 7526;
        /**
         * AppCompatSeekBar pairs android_thumb with three tickMark entries at 7527 to 7530. Tint
         * and tint-mode values sit next to each other here, as they do for AppCompatImageView at
         * 7525 and 7526.
         */
        public static final int AppCompatSeekBar_android_thumb = 7527;
        public static final int AppCompatSeekBar_tickMark = 7528;
        public static final int AppCompatSeekBar_tickMarkTint = 7529;
        public static final int AppCompatSeekBar_tickMarkTintMode = 7530;
        /**
         * The drawable side entries of AppCompatTextHelper (7531 to 7536) use the android_ names.
         * AppCompatTextView lists drawable*Compat names from 7544 to 7551. These are two sets with
         * different numbers, not aliases of each other.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 7531;
        public static final int AppCompatTextHelper_android_drawableEnd = 7532;
        public static final int AppCompatTextHelper_android_drawableLeft = 7533;
        public static final int AppCompatTextHelper_android_drawableRight = 7534;
        public static final int AppCompatTextHelper_android_drawableStart = 7535;
        public static final int AppCompatTextHelper_android_drawableTop = 7536;
        public static final int AppCompatTextHelper_android_textAppearance = 7537;
        /**
         * AppCompatTextView_android_textAppearance is 7538, one past AppCompatTextHelper's 7537
         * for the same attribute. ThemeEnforcement (9190) and Tooltip (9228) have their own
         * textAppearance numbers too, so four constants share this suffix.
         */
        public static final int AppCompatTextView_android_textAppearance = 7538;
        /**
         * The autoSize entries (7539 to 7543) are five separate constants. A maximum or minimum
         * here is only a key, not a size value.
         */
        public static final int AppCompatTextView_autoSizeMaxTextSize = 7539;
        public static final int AppCompatTextView_autoSizeMinTextSize = 7540;
        public static final int AppCompatTextView_autoSizePresetSizes = 7541;
        public static final int AppCompatTextView_autoSizeStepGranularity = 7542;
        public static final int AppCompatTextView_autoSizeTextType = 7543;
        public static final int AppCompatTextView_drawableBottomCompat = 7544;
        public static final int AppCompatTextView_drawableEndCompat = 7545;
        public static final int AppCompatTextView_drawableLeftCompat = 7546;
        public static final int AppCompatTextView_drawableRightCompat = 7547;
        public static final int AppCompatTextView_drawableStartCompat = 7548;
        public static final int AppCompatTextView_drawableTint = 7549;
        public static final int AppCompatTextView_drawableTintMode = 7550;
        public static final int AppCompatTextView_drawableTopCompat = 7551;
        public static final int AppCompatTextView_emojiCompatEnabled = 7552;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 7553;
        public static final int AppCompatTextView_fontFamily = 7554;
        public static final int AppCompatTextView_fontVariationSettings = 7555;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 7556;
        public static final int AppCompatTextView_lineHeight = 7557;
        public static final int AppCompatTextView_textAllCaps = 7558;
        public static final int AppCompatTextView_textLocale = 7559;
        /**
         * The AppCompatTheme run covers 127 fields from 7560 to 7686, each one above the line
         * before. The attr class holds attribute constants with the same suffixes under different
         * numbers: attr.actionBarDivider is 82 against 7560 here. The two classes cannot be
         * swapped.
         */
        public static final int AppCompatTheme_actionBarDivider = 7560;
        public static final int AppCompatTheme_actionBarItemBackground = 7561;
        public static final int AppCompatTheme_actionBarPopupTheme = 7562;
        public static final int AppCompatTheme_actionBarSize = 7563;
        public static final int AppCompatTheme_actionBarSplitStyle = 7564;
        public static final int AppCompatTheme_actionBarStyle = 7565;
        public static final int AppCompatTheme_actionBarTabBarStyle = 7566;
        public static final int AppCompatTheme_actionBarTabStyle = 7567;
        public static final int AppCompatTheme_actionBarTabTextStyle = 7568;
        public static final int AppCompatTheme_actionBarTheme = 7569;
        public static final int AppCompatTheme_actionBarWidgetTheme = 7570;
        public static final int AppCompatTheme_actionButtonStyle = 7571;
        public static final int AppCompatTheme_actionDropDownStyle = 7572;
        public static final int AppCompatTheme_actionMenuTextAppearance = 7573;
        public static final int AppCompatTheme_actionMenuTextColor = 7574;
        public static final int AppCompatTheme_actionModeBackground = 7575;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 7576;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 7577;
        public static final int AppCompatTheme_actionModeCloseDrawable = 7578;
        public static final int AppCompatTheme_actionModeCopyDrawable = 7579;
        public static final int AppCompatTheme_actionModeCutDrawable = 7580;
        public static final int AppCompatTheme_actionModeFindDrawable = 7581;
        public static final int AppCompatTheme_actionModePasteDrawable = 7582;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 7583;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 7584;
        public static final int AppCompatTheme_actionModeShareDrawable = 7585;
        public static final int AppCompatTheme_actionModeSplitBackground = 7586;
        public static final int AppCompatTheme_actionModeStyle = 7587;
        public static final int AppCompatTheme_actionModeTheme = 7588;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 7589;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 7590;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 7591;
        public static final int AppCompatTheme_activityChooserViewStyle = 7592;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 7593;
        public static final int AppCompatTheme_alertDialogCenterButtons = 7594;
        public static final int AppCompatTheme_alertDialogStyle = 7595;
        public static final int AppCompatTheme_alertDialogTheme = 7596;
        /**
         * The two android_ window entries fall inside the run by name order, between
         * alertDialogTheme (7596) and autoCompleteTextViewStyle (7599). So in this group the
         * platform attributes are not collected at one end.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 7597;
        public static final int AppCompatTheme_android_windowIsFloating = 7598;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 7599;
        public static final int AppCompatTheme_borderlessButtonStyle = 7600;
        public static final int AppCompatTheme_buttonBarButtonStyle = 7601;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 7602;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 7603;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 7604;
        public static final int AppCompatTheme_buttonBarStyle = 7605;
        public static final int AppCompatTheme_buttonStyle = 7606;
        public static final int AppCompatTheme_buttonStyleSmall = 7607;
        public static final int AppCompatTheme_checkboxStyle = 7608;
        public static final int AppCompatTheme_checkedTextViewStyle = 7609;
        /**
         * The colour slots from colorAccent (7610) to colorSwitchThumbNormal (7619) are keys for
         * theme attributes. They are not colour values and carry no ARGB data.
         */
        public static final int AppCompatTheme_colorAccent = 7610;
        public static final int AppCompatTheme_colorBackgroundFloating = 7611;
        public static final int AppCompatTheme_colorButtonNormal = 7612;
        public static final int AppCompatTheme_colorControlActivated = 7613;
        public static final int AppCompatTheme_colorControlHighlight = 7614;
        public static final int AppCompatTheme_colorControlNormal = 7615;
        public static final int AppCompatTheme_colorError = 7616;
        public static final int AppCompatTheme_colorPrimary = 7617;
        public static final int AppCompatTheme_colorPrimaryDark = 7618;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 7619;
        public static final int AppCompatTheme_controlBackground = 7620;
        public static final int AppCompatTheme_dialogCornerRadius = 7621;
        public static final int AppCompatTheme_dialogPreferredPadding = 7622;
        public static final int AppCompatTheme_dialogTheme = 7623;
        public static final int AppCompatTheme_dividerHorizontal = 7624;
        public static final int AppCompatTheme_dividerVertical = 7625;
        public static final int AppCompatTheme_dropDownListViewStyle = 7626;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 7627;
        public static final int AppCompatTheme_editTextBackground = 7628;
        public static final int AppCompatTheme_editTextColor = 7629;
        public static final int AppCompatTheme_editTextStyle = 7630;
        public static final int AppCompatTheme_homeAsUpIndicator = 7631;
        public static final int AppCompatTheme_imageButtonStyle = 7632;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 7633;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 7634;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 7635;
        public static final int AppCompatTheme_listDividerAlertDialog = 7636;
        public static final int AppCompatTheme_listMenuViewStyle = 7637;
        public static final int AppCompatTheme_listPopupWindowStyle = 7638;
        public static final int AppCompatTheme_listPreferredItemHeight = 7639;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 7640;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 7641;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 7642;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 7643;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 7644;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 7645;
        public static final int AppCompatTheme_panelBackground = 7646;
        public static final int AppCompatTheme_panelMenuListTheme = 7647;
        public static final int AppCompatTheme_panelMenuListWidth = 7648;
        public static final int AppCompatTheme_popupMenuStyle = 7649;
        public static final int AppCompatTheme_popupWindowStyle = 7650;
        public static final int AppCompatTheme_radioButtonStyle = 7651;
        public static final int AppCompatTheme_ratingBarStyle = 7652;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 7653;
        public static final int AppCompatTheme_ratingBarStyleSmall = 7654;
        public static final int AppCompatTheme_searchViewStyle = 7655;
        public static final int AppCompatTheme_seekBarStyle = 7656;
        public static final int AppCompatTheme_selectableItemBackground = 7657;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 7658;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 7659;
        public static final int AppCompatTheme_spinnerStyle = 7660;
        public static final int AppCompatTheme_switchStyle = 7661;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 7662;
        public static final int AppCompatTheme_textAppearanceListItem = 7663;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 7664;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 7665;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 7666;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 7667;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 7668;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 7669;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 7670;
        public static final int AppCompatTheme_textColorSearchUrl = 7671;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 7672;
        public static final int AppCompatTheme_toolbarStyle = 7673;
        public static final int AppCompatTheme_tooltipForegroundColor = 7674;
        public static final int AppCompatTheme_tooltipFrameBackground = 7675;
        public static final int AppCompatTheme_viewInflaterClass = 7676;
        /**
         * The window entries at the end of AppCompatTheme (7677 to 7686) have same-named fields in
         * the attr class (1564 to 1571 and on). Within each list the alphabetical spacing is
         * alike, but the two lists have no fixed offset to rely on.
         */
        public static final int AppCompatTheme_windowActionBar = 7677;
        public static final int AppCompatTheme_windowActionBarOverlay = 7678;
        public static final int AppCompatTheme_windowActionModeOverlay = 7679;
        public static final int AppCompatTheme_windowFixedHeightMajor = 7680;
        public static final int AppCompatTheme_windowFixedHeightMinor = 7681;
        public static final int AppCompatTheme_windowFixedWidthMajor = 7682;
        public static final int AppCompatTheme_windowFixedWidthMinor = 7683;
        public static final int AppCompatTheme_windowMinWidthMajor = 7684;
        public static final int AppCompatTheme_windowMinWidthMinor = 7685;
        public static final int AppCompatTheme_windowNoTitle = 7686;
        /**
         * The Badge group runs 7687 to 7693 and ends right before BannerView's 7694. Badge_number
         * is one of these attribute keys, not a badge count.
         */
        public static final int Badge_backgroundColor = 7687;
        public static final int Badge_badgeGravity = 7688;
        public static final int Badge_badgeTextColor = 7689;
        public static final int Badge_horizontalOffset = 7690;
        public static final int Badge_maxCharacterCount = 7691;
        public static final int Badge_number = 7692;
        public static final int Badge_verticalOffset = 7693;
        /**
         * The BannerView hint_ entries and play_delay take 7694 to 7702 in name order, so the four
         * hint_padding sides are 7698 to 7701.
         */
        public static final int BannerView_hint_alpha = 7694;
        public static final int BannerView_hint_color = 7695;
        public static final int BannerView_hint_gravity = 7696;
        public static final int BannerView_hint_mode = 7697;
        public static final int BannerView_hint_paddingBottom = 7698;
        public static final int BannerView_hint_paddingLeft = 7699;
        public static final int BannerView_hint_paddingRight = 7700;
        public static final int BannerView_hint_paddingTop = 7701;
        public static final int BannerView_play_delay = 7702;
        /**
         * BaseProgressIndicator runs 7703 to 7711, led by its single android_ entry,
         * android_indeterminate.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 7703;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 7704;
        public static final int BaseProgressIndicator_indicatorColor = 7705;
        public static final int BaseProgressIndicator_minHideDelay = 7706;
        public static final int BaseProgressIndicator_showAnimationBehavior = 7707;
        public static final int BaseProgressIndicator_showDelay = 7708;
        public static final int BaseProgressIndicator_trackColor = 7709;
        public static final int BaseProgressIndicator_trackCornerRadius = 7710;
        public static final int BaseProgressIndicator_trackThickness = 7711;
        /**
         * BottomAppBar runs 7712 to 7722. Its three padding*SystemWindowInsets entries repeat
         * under BottomSheetBehavior_Layout and Insets with other numbers.
         */
        public static final int BottomAppBar_backgroundTint = 7712;
        public static final int BottomAppBar_elevation = 7713;
        public static final int BottomAppBar_fabAlignmentMode = 7714;
        public static final int BottomAppBar_fabAnimationMode = 7715;
        public static final int BottomAppBar_fabCradleMargin = 7716;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 7717;
        public static final int BottomAppBar_fabCradleVerticalOffset = 7718;
        public static final int BottomAppBar_hideOnScroll = 7719;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 7720;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 7721;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 7722;
        /**
         * BottomNavigationView runs 7723 to 7734. Its menu entry (7734) and Toolbar_menu (9207)
         * are unrelated numbers, and neither is a menu resource from the menu class.
         */
        public static final int BottomNavigationView_backgroundTint = 7723;
        public static final int BottomNavigationView_elevation = 7724;
        public static final int BottomNavigationView_itemBackground = 7725;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 7726;
        public static final int BottomNavigationView_itemIconSize = 7727;
        public static final int BottomNavigationView_itemIconTint = 7728;
        public static final int BottomNavigationView_itemRippleColor = 7729;
        public static final int BottomNavigationView_itemTextAppearanceActive = 7730;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 7731;
        public static final int BottomNavigationView_itemTextColor = 7732;
        public static final int BottomNavigationView_labelVisibilityMode = 7733;
        public static final int BottomNavigationView_menu = 7734;
        /**
         * BottomSheetBehavior_Layout covers 7735 to 7752, mixing android_ entries, behavior_
         * entries and inset padding. The last, shapeAppearanceOverlay, is followed by
         * ButtonBarLayout's 7753.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 7735;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 7736;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 7737;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 7738;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 7739;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 7740;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 7741;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 7742;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 7743;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 7744;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 7745;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 7746;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 7747;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 7748;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 7749;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 7750;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 7751;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 7752;
        /**
         * ButtonBarLayout holds a single entry, and Capability follows at 7754. A one-entry group
         * still uses a number of its own.
         */
        public static final int ButtonBarLayout_allowStacking = 7753;
        public static final int Capability_queryPatterns = 7754;
        public static final int Capability_shortcutMatchRequired = 7755;
        /**
         * CardView runs 7756 to 7768. contentPadding and its four sides are five separate keys, so
         * code that reads them must check each one.
         */
        public static final int CardView_android_minHeight = 7756;
        public static final int CardView_android_minWidth = 7757;
        public static final int CardView_cardBackgroundColor = 7758;
        public static final int CardView_cardCornerRadius = 7759;
        public static final int CardView_cardElevation = 7760;
        public static final int CardView_cardMaxElevation = 7761;
        public static final int CardView_cardPreventCornerOverlap = 7762;
        public static final int CardView_cardUseCompatPadding = 7763;
        public static final int CardView_contentPadding = 7764;
        public static final int CardView_contentPaddingBottom = 7765;
        public static final int CardView_contentPaddingLeft = 7766;
        public static final int CardView_contentPaddingRight = 7767;
        public static final int CardView_contentPaddingTop = 7768;
        /**
         * CheckedTextView pairs android_checkMark with checkMarkCompat, tint and tint mode at 7769
         * to 7772, the same pattern as AppCompatImageView's src and srcCompat.
         */
        public static final int CheckedTextView_android_checkMark = 7769;
        public static final int CheckedTextView_checkMarkCompat = 7770;
        public static final int CheckedTextView_checkMarkTint = 7771;
        public static final int CheckedTextView_checkMarkTintMode = 7772;
        /**
         * The Chip_ entries end at 7775.
         */
        public static final int Chip_android_checkable = 7773;
        public static final int Chip_android_ellipsize = 7774;
        public static final int Chip_android_maxWidth = 7775;
        /**
         * ChipGroup starts at 7815, 40 above Chip_android_maxWidth's 7775, so numbers are not
         * consecutive across every group boundary. One group's values cannot be worked out from a
         * neighbour's.
         */
        public static final int ChipGroup_checkedChip = 7815;
        public static final int ChipGroup_chipSpacing = 7816;
        public static final int ChipGroup_chipSpacingHorizontal = 7817;
        public static final int ChipGroup_chipSpacingVertical = 7818;
        public static final int ChipGroup_selectionRequired = 7819;
        public static final int ChipGroup_singleLine = 7820;
        public static final int ChipGroup_singleSelection = 7821;
        /**
         * This run is written in hex: 0x2016 to 0x204d, 8214 to 8269 in decimal. Hex and decimal
         * literals give the same int type, and the leading zeros change nothing. It is declared
         * before Constraint_ but numbered above it.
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
        /**
         * The three constraintGuide_ entries (begin, end, percent) are consecutive, 0x2023 to
         * 0x2025. They are keys only and carry no guideline position.
         */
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
        /**
         * ConstraintSet_layout_constraintTag (0x2035) and Constraint_layout_constraintTag (0x1f66)
         * share a suffix but differ by group, like every layout_ pair across these two groups.
         */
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
        /**
         * The entries after the layout_ block run from motionProgress (0x2048) to
         * transitionPathRotate (0x204d), the highest ConstraintSet value.
         * CoordinatorLayout_keylines picks up at 0x204e.
         */
        public static final int ConstraintSet_motionProgress = 0x00002048;
        public static final int ConstraintSet_motionStagger = 0x00002049;
        public static final int ConstraintSet_pathMotionArc = 0x0000204a;
        public static final int ConstraintSet_pivotAnchor = 0x0000204b;
        public static final int ConstraintSet_transitionEasing = 0x0000204c;
        public static final int ConstraintSet_transitionPathRotate = 0x0000204d;
        /**
         * Constraint_ runs 0x1f12 to 0x1f7f, 7954 to 8063. It is declared after ConstraintSet_ but
         * numbered below it, and its first value is above ChipGroup's last, 7821.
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
         * animate_relativeTo through visibilityMode are Constraint's non-android entries, and they
         * start right after android_visibility at 0x1f2c.
         */
        public static final int Constraint_animate_relativeTo = 0x00001f2d;
        public static final int Constraint_barrierAllowsGoneWidgets = 0x00001f2e;
        public static final int Constraint_barrierDirection = 0x00001f2f;
        public static final int Constraint_barrierMargin = 0x00001f30;
        public static final int Constraint_chainUseRtl = 0x00001f31;
        /**
         * Constraint_constraint_referenced_ids and Constraint_constraint_referenced_tags have
         * "constraint" both as the group and as the start of the attribute. That is one more
         * reason not to split these names at the first underscore.
         */
        public static final int Constraint_constraint_referenced_ids = 0x00001f32;
        public static final int Constraint_constraint_referenced_tags = 0x00001f33;
        public static final int Constraint_drawPath = 0x00001f34;
        /**
         * The flow_ entries run from 0x1f35 to 0x1f46 in name order. The first, last and plain
         * variants of bias and style are separate keys with no arithmetic tie.
         */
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
        /**
         * For the suffixes shared with ConstraintSet, from layout_constrainedHeight to
         * transitionPathRotate, each ConstraintSet value is 207 above this group's. For example
         * 0x2016 − 0x1f47 = 8214 − 8007 = 207. Nothing in the code keeps that offset, so look
         * values up by name.
         */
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
        /**
         * Constraint_visibilityMode (0x1f7f) is the highest Constraint_ value, and 0x1f80 and up
         * are not used in this class. ConstraintSet's block begins at 0x2016.
         */
        public static final int Constraint_visibilityMode = 0x00001f7f;
        /**
         * The CoordinatorLayout_Layout entries are declared before CoordinatorLayout_keylines, yet
         * their values 0x2050 to 0x2056 are higher than keylines at 0x204e. Declaration order does
         * not predict value order here.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00002050;
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x00002051;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00002052;
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x00002053;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00002054;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00002055;
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x00002056;
        /**
         * CoordinatorLayout_keylines is 0x204e, one past ConstraintSet's last 0x204d. So the hex
         * numbering goes from the ConstraintSet group straight into this one.
         */
        public static final int CoordinatorLayout_keylines = 0x0000204e;
        public static final int CoordinatorLayout_statusBarBackground = 0x0000204f;
        /**
         * The CustomAttribute entries from 0x2057 to 0x205f give attributeName one key, and each
         * custom* value kind its own.
         */
        public static final int CustomAttribute_attributeName = 0x00002057;
        public static final int CustomAttribute_customBoolean = 0x00002058;
        public static final int CustomAttribute_customColorDrawableValue = 0x00002059;
        public static final int CustomAttribute_customColorValue = 0x0000205a;
        public static final int CustomAttribute_customDimension = 0x0000205b;
        public static final int CustomAttribute_customFloatValue = 0x0000205c;
        public static final int CustomAttribute_customIntegerValue = 0x0000205d;
        public static final int CustomAttribute_customPixelDimension = 0x0000205e;
        public static final int CustomAttribute_customStringValue = 0x0000205f;
        /**
         * DesignTheme's two entries take 0x2060 and 0x2061. Their names match layout and theme
         * words, but they are styleable keys.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 0x00002060;
        public static final int DesignTheme_bottomSheetStyle = 0x00002061;
        /**
         * DrawerArrowToggle runs 0x2062 to 0x2069 in name order; color and thickness are keys, not
         * colour or size values.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 0x00002062;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x00002063;
        public static final int DrawerArrowToggle_barLength = 0x00002064;
        public static final int DrawerArrowToggle_color = 0x00002065;
        public static final int DrawerArrowToggle_drawableSize = 0x00002066;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x00002067;
        public static final int DrawerArrowToggle_spinBars = 0x00002068;
        public static final int DrawerArrowToggle_thickness = 0x00002069;
        /**
         * DropDownMenu holds names that differ only by letter case, such as ddMaskColor (0x206b)
         * and ddmaskColor (0x2078). Java names are case-sensitive, so these are distinct fields
         * with distinct values, and a slip in case picks the other number without any compile
         * error.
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
         * ddmaskColor is 0x2078, while ddMaskColor higher up is 0x206b. The ddmenu*, ddtext* and
         * ddunderlineColor entries that follow repeat the case pattern against ddMenu*, ddText*
         * and ddUnderlineColor.
         */
        public static final int DropDownMenu_ddmaskColor = 0x00002078;
        public static final int DropDownMenu_ddmenuBackgroundColor = 0x00002079;
        public static final int DropDownMenu_ddmenuMatchBoolean = 0x0000207a;
        public static final int DropDownMenu_ddmenuSelectedIcon = 0x0000207b;
        public static final int DropDownMenu_ddmenuTextSize = 0x0000207c;
        public static final int DropDownMenu_ddmenuUnselectedIcon = 0x0000207d;
        public static final int DropDownMenu_ddtextSelectedColor = 0x0000207e;
        public static final int DropDownMenu_ddtextUnselectedColor = 0x0000207f;
        /**
         * ddunderlineColor (0x2080) ends DropDownMenu. ddUnderlineColor is 0x2075 and
         * ddUnderlineWidth 0x2076, so only the capitalised form has a width entry in this class.
         */
        public static final int DropDownMenu_ddunderlineColor = 0x00002080;
        /**
         * ExtendedFloatingActionButton_Behavior_Layout is declared first but numbered 0x2087 and
         * 0x2088, above the plain ExtendedFloatingActionButton entries at 0x2081 to 0x2086. Source
         * order and number order differ again.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00002087;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x00002088;
        /**
         * The plain ExtendedFloatingActionButton entries take 0x2081 to 0x2086. Its elevation
         * (0x2082) and FloatingActionButton's (0x208d) are separate keys.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 0x00002081;
        public static final int ExtendedFloatingActionButton_elevation = 0x00002082;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x00002083;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x00002084;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 0x00002085;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x00002086;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 0x209a, the highest
         * FloatingActionButton value. ExtendedFloatingActionButton's behavior_autoHide is 0x2087,
         * so the same suffix under two groups has unrelated numbers.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x0000209a;
        /**
         * The plain FloatingActionButton entries run 0x2089 to 0x2099, from android_enabled to
         * useCompatPadding.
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
        /**
         * FlowLayout's itemSpacing and lineSpacing take 0x209b and 0x209c, just before
         * FontFamily's run.
         */
        public static final int FlowLayout_itemSpacing = 0x0000209b;
        public static final int FlowLayout_lineSpacing = 0x0000209c;
        /**
         * FontFamilyFont is declared before FontFamily but numbered after it: 0x20a4 to 0x20ad
         * against 0x209d to 0x20a3. It has android_ and plain forms of font, fontStyle,
         * fontVariationSettings, fontWeight and ttcIndex. Each pair, such as fontWeight at 0x20a7
         * and 0x20ac, is two keys.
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
         * FontFamily's fontProvider entries run 0x209d to 0x20a3, in name order after FlowLayout
         * and ahead of the FontFamilyFont values declared above them.
         */
        public static final int FontFamily_fontProviderAuthority = 0x0000209d;
        public static final int FontFamily_fontProviderCerts = 0x0000209e;
        public static final int FontFamily_fontProviderFetchStrategy = 0x0000209f;
        public static final int FontFamily_fontProviderFetchTimeout = 0x000020a0;
        public static final int FontFamily_fontProviderPackage = 0x000020a1;
        public static final int FontFamily_fontProviderQuery = 0x000020a2;
        public static final int FontFamily_fontProviderSystemFontFamily = 0x000020a3;
        /**
         * ForegroundLinearLayout takes 0x20ae to 0x20b0. android_foreground and
         * android_foregroundGravity are platform attributes, while foregroundInsidePadding is not.
         */
        public static final int ForegroundLinearLayout_android_foreground = 0x000020ae;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x000020af;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x000020b0;
        /**
         * FragmentContainerView (0x20b4, 0x20b5) is declared before Fragment but numbered after
         * Fragment's 0x20b1 to 0x20b3. android_name and android_tag exist under both groups with
         * different numbers.
         */
        public static final int FragmentContainerView_android_name = 0x000020b4;
        public static final int FragmentContainerView_android_tag = 0x000020b5;
        public static final int Fragment_android_id = 0x000020b1;
        public static final int Fragment_android_name = 0x000020b2;
        public static final int Fragment_android_tag = 0x000020b3;
        /**
         * GradientColorItem is declared before GradientColor but holds the higher numbers, 0x20c2
         * and 0x20c3, after GradientColor's 0x20b6 to 0x20c1.
         */
        public static final int GradientColorItem_android_color = 0x000020c2;
        public static final int GradientColorItem_android_offset = 0x000020c3;
        /**
         * GradientColor's entries are all platform attributes with the android_ infix. The start,
         * center and end colour and coordinate keys are consecutive in name order, not in
         * start-center-end order.
         */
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
         * ImageFilterView runs 0x20c4 to 0x20cc; the keys for brightness, contrast, saturation and
         * warmth carry no numeric settings.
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
        /**
         * The Insets group repeats the four padding*SystemWindowInsets suffixes already in
         * BottomSheetBehavior_Layout, here numbered 0x20cd to 0x20d0.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 0x000020cd;
        public static final int Insets_paddingLeftSystemWindowInsets = 0x000020ce;
        public static final int Insets_paddingRightSystemWindowInsets = 0x000020cf;
        public static final int Insets_paddingTopSystemWindowInsets = 0x000020d0;
        /**
         * KeyAttribute runs 0x20d1 to 0x20e2, with its android_ transform entries before curveFit
         * and the motion entries.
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
         * KeyCycle repeats most KeyAttribute transform suffixes with its own numbers, 0x20e3 to
         * 0x20f6. It omits the transform pivots and adds the wave entries at the end.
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
         * KeyPosition takes 0x20f7 to 0x2102. Its percentX and percentY entries are keys, not
         * percentages.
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
         * KeyTimeCycle_android_elevation (0x2104, 8452) is the last hex value in this class. The
         * next line goes back to decimal at 9153, so the two notations do not collide.
         */
        public static final int KeyTimeCycle_android_alpha = 0x00002103;
        public static final int KeyTimeCycle_android_elevation = 0x00002104;
        /**
         * TextInputLayout_errorEnabled starts the last decimal run at 9153, well above the hex
         * run's top of 8452. Value order and source order agree from here to the end of the class.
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
        /**
         * The five passwordToggle entries are consecutive at 9168 to 9172, as are the startIcon
         * and suffix entries further down.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 9168;
        public static final int TextInputLayout_passwordToggleDrawable = 9169;
        public static final int TextInputLayout_passwordToggleEnabled = 9170;
        public static final int TextInputLayout_passwordToggleTint = 9171;
        public static final int TextInputLayout_passwordToggleTintMode = 9172;
        /**
         * The placeholder, prefix and suffix text entries each come in a text, appearance and
         * colour set. placeholderText is 9173 and suffixTextColor is 9188.
         */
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
         * TextViewBorder has one entry, 9189, and ThemeEnforcement starts right after at 9190.
         */
        public static final int TextViewBorder_borderColor = 9189;
        /**
         * ThemeEnforcement_android_textAppearance is 9190; the other textAppearance keys are 7537,
         * 7538 and 9228.
         */
        public static final int ThemeEnforcement_android_textAppearance = 9190;
        public static final int ThemeEnforcement_enforceMaterialTheme = 9191;
        public static final int ThemeEnforcement_enforceTextAppearance = 9192;
        /**
         * Toolbar runs 9193 to 9222. Many suffixes match ActionBar_ ones, such as contentInsetEnd
         * (7453 there, 9198 here), yet the two blocks are unrelated.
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
        /**
         * Toolbar_titleMargin (9215) and Toolbar_titleMargins (9220) differ by one letter and are
         * separate keys. The four side margins sit between them in name order.
         */
        public static final int Toolbar_titleMargin = 9215;
        public static final int Toolbar_titleMarginBottom = 9216;
        public static final int Toolbar_titleMarginEnd = 9217;
        public static final int Toolbar_titleMarginStart = 9218;
        public static final int Toolbar_titleMarginTop = 9219;
        public static final int Toolbar_titleMargins = 9220;
        public static final int Toolbar_titleTextAppearance = 9221;
        public static final int Toolbar_titleTextColor = 9222;
        /**
         * Tooltip runs 9223 to 9229 and ends with backgroundTint. The same suffix under
         * BottomAppBar (7712) and ViewBackgroundHelper (9266) has other numbers.
         */
        public static final int Tooltip_android_layout_margin = 9223;
        public static final int Tooltip_android_minHeight = 9224;
        public static final int Tooltip_android_minWidth = 9225;
        public static final int Tooltip_android_padding = 9226;
        public static final int Tooltip_android_text = 9227;
        public static final int Tooltip_android_textAppearance = 9228;
        public static final int Tooltip_backgroundTint = 9229;
        /**
         * TopbarLayout's three entries run 9230 to 9232 in name order: android_maxWidth,
         * elevation, maxActionInlineWidth.
         */
        public static final int TopbarLayout_android_maxWidth = 9230;
        public static final int TopbarLayout_elevation = 9231;
        public static final int TopbarLayout_maxActionInlineWidth = 9232;
        /**
         * Transform runs 9233 to 9243 with android_ entries only. Its transform suffixes match
         * those in Constraint and KeyAttribute, but each group keeps its own numbers.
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
         * Transition runs 9244 to 9254. Its android_id is separate from Constraint_android_id
         * (0x1f14), Fragment_android_id (0x20b1) and ViewStubCompat_android_id (9269).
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
         * Variant's region_ entries split into height and width, each with LessThan and MoreThan
         * forms, at 9256 to 9259.
         */
        public static final int Variant_constraints = 9255;
        public static final int Variant_region_heightLessThan = 9256;
        public static final int Variant_region_heightMoreThan = 9257;
        public static final int Variant_region_widthLessThan = 9258;
        public static final int Variant_region_widthMoreThan = 9259;
        /**
         * View_android_theme (9261) and View_theme (9264) are two keys, one platform and one not,
         * with View_paddingEnd and View_paddingStart between them.
         */
        public static final int View_android_focusable = 9260;
        public static final int View_android_theme = 9261;
        public static final int View_paddingEnd = 9262;
        public static final int View_paddingStart = 9263;
        public static final int View_theme = 9264;
        /**
         * ViewBackgroundHelper's three entries take 9265 to 9267.
         */
        public static final int ViewBackgroundHelper_android_background = 9265;
        public static final int ViewBackgroundHelper_backgroundTint = 9266;
        public static final int ViewBackgroundHelper_backgroundTintMode = 9267;
        /**
         * ViewPager2 has a single entry, android_orientation at 9268, apart from Constraint's
         * android_orientation at 0x1f21.
         */
        public static final int ViewPager2_android_orientation = 9268;
        /**
         * ViewStubCompat runs 9269 to 9271. android_inflatedId and android_layout are keys for
         * those attributes, not an id or a layout number.
         */
        public static final int ViewStubCompat_android_id = 9269;
        public static final int ViewStubCompat_android_inflatedId = 9270;
        public static final int ViewStubCompat_android_layout = 9271;
        /**
         * The xnpb_ entries here (9272 to 9281) have same-named fields in the attr class, where
         * xnpb_current is 1573 against 9272 here. One names the attribute resource and the other
         * its place in this group, so they are not interchangeable.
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
         * XlHRatingBar runs 9282 to 9288. It is the last group with a capital first letter, both
         * in the source and in the numbering.
         */
        public static final int XlHRatingBar_canEdit = 9282;
        public static final int XlHRatingBar_countSelected = 9283;
        public static final int XlHRatingBar_differentSize = 9284;
        public static final int XlHRatingBar_dividerWidth = 9285;
        public static final int XlHRatingBar_starCount = 9286;
        public static final int XlHRatingBar_stateResId = 9287;
        public static final int XlHRatingBar_widthAndHeight = 9288;
        /**
         * Lowercase group names start here at 9289, right after XlHRatingBar's 9288. Every
         * capitalised group sorts ahead of them, as uppercase letters come before lowercase in
         * character order.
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
        /**
         * The checked block (9300 to 9310) follows the checkable block (9289 to 9299). Each has
         * the same eleven suffixes, so corresponding entries differ by 11, but that spacing is
         * only a result of name order.
         */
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
         * The corners entries run 9311 to 9319. The overall radius, the four sides and the four
         * corners are nine separate keys, and none is computed from another.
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
         * These background_bl_gradient_ entries have no state word and take 9342 to 9350, between
         * the focused and padding blocks by name.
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
         * The four padding entries are consecutive at 9351 to 9354 and sort bottom, left, right,
         * top.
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
         * background_bl_ripple_color and background_bl_ripple_enable are 9366 and 9367. Both are
         * keys; neither holds a colour or a flag.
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
         * background_bl_shape (9379) is followed by the size, solid and stroke entries up to 9387.
         * Stroke has five keys: colour, dash gap, dash width, position and width.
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
        /**
         * The unCheckable block (9388) sorts before unChecked (9399), because "a" comes before "e"
         * after the common "unCheck". The prefix reading order alone would not tell this.
         */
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
        /**
         * The unChecked block runs 9399 to 9409, with the same eleven suffixes as checked at 9300
         * to 9310.
         */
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
         * background_button_drawable holds two keys at 9454 and 9455. Its name starts with
         * "background_" like the block above, so the group prefix cannot be found by splitting at
         * the first underscore.
         */
        public static final int background_button_drawable_bl_checked_button_drawable = 9454;
        public static final int background_button_drawable_bl_unChecked_button_drawable = 9455;
        /**
         * The multi_selector entries are numbered 1 to 6 with single digits, so their values stay
         * in numeric step: selector1 is 9456 and selector6 is 9461. The text variants follow at
         * 9462 to 9467.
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
         * background_press holds just the pressed and unpressed colour keys, 9468 and 9469.
         */
        public static final int background_press_bl_pressed_color = 9468;
        public static final int background_press_bl_unpressed_color = 9469;
        /**
         * background_selector runs 9470 to 9485. Its focused_activated and focused_hovered names
         * sit among the focused_drawable entries by name order.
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
         * Names here can be read as group background_selector with attribute pre_21_bl_..., or
         * group background_selector_pre_21 with attribute bl_.... The field name alone does not
         * tell which, and the int is the same either way.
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
        /**
         * background_selector_pre_21_bl_unSelected_stroke_color, at 9509, is the highest number in
         * styleable.
         */
        public static final int background_selector_pre_21_bl_unSelected_stroke_color = 9509;
    }
    /**
     * Style names use underscores where the style resource name has dots. The numbers come in two
     * runs: hex 0x1ac5 to 0x1be5 (6853 to 7141) and decimal 7439 to 7449. Both are above the
     * string class's top of 6638 and below styleable's first, 7450.
     */
    public static final class style {
        /**
         * This is the lowest style value shown, 0x1ac5 (6853). Everything from here to
         * Theme_AppCompat_Light_Dialog steps up by one per line.
         */
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x1ac5;
        public static final int Base_Widget_AppCompat_Spinner = 0x1ac6;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x1ac7;
        public static final int Base_Widget_AppCompat_TextView = 0x1ac8;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x1ac9;
        public static final int Base_Widget_AppCompat_Toolbar = 0x1aca;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x1acb;
        public static final int Base_Widget_Design_TabLayout = 0x1acc;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x1acd;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x1ace;
        public static final int Base_Widget_MaterialComponents_Chip = 0x1acf;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x1ad0;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 0x1ad1;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x1ad2;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x1ad3;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x1ad4;
        public static final int Base_Widget_MaterialComponents_Slider = 0x1ad5;
        public static final int Base_Widget_MaterialComponents_Snackbar = 0x1ad6;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x1ad7;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x1ad8;
        public static final int Base_Widget_MaterialComponents_TextView = 0x1ad9;
        /**
         * The style named CardView (0x1ada) and the styleable CardView_ entries are different
         * kinds, held in different nested classes. R2.style.CardView and
         * R2.styleable.CardView_cardElevation never clash, but both are ints and would swap
         * without a compiler error.
         */
        public static final int CardView = 0x1ada;
        public static final int CardView_Dark = 0x1adb;
        public static final int CardView_Light = 0x1adc;
        public static final int CrossImageView = 0x1add;
        public static final int CustomDialog = 0x1ade;
        public static final int DiscussTabLayout = 0x1adf;
        public static final int DiscussTabTextAppearance = 0x1ae0;
        public static final int EmptyTheme = 0x1ae1;
        public static final int FullscreenTheme = 0x1ae2;
        public static final int Label = 0x1ae3;
        public static final int LabelTextView = 0x1ae4;
        public static final int MainTabLayout = 0x1ae5;
        public static final int MainTabTextAppearance = 0x1ae6;
        /**
         * The MaterialAlertDialog styles take 0x1ae7 to 0x1af0. The CenterStacked variants are
         * separate numbers next to their plain forms.
         */
        public static final int MaterialAlertDialog_MaterialComponents = 0x1ae7;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x1ae8;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x1ae9;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x1aea;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x1aeb;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x1aec;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x1aed;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x1aee;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x1aef;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x1af0;
        /**
         * The Picture theme names here mix forms with and without an underscore, such as
         * PictureThemeDialogFragmentAnim and Picture_Theme_AlertDialog. They still share one
         * consecutive run, 0x1af1 to 0x1af7.
         */
        public static final int PictureThemeDialogFragmentAnim = 0x1af1;
        public static final int PictureThemeDialogWindowStyle = 0x1af2;
        public static final int PictureThemeWindowStyle = 0x1af3;
        public static final int Picture_Theme_AlertDialog = 0x1af4;
        public static final int Picture_Theme_Dialog = 0x1af5;
        public static final int Picture_Theme_Dialog_AudioStyle = 0x1af6;
        public static final int Picture_Theme_Translucent = 0x1af7;
        /**
         * The Platform_ styles take 0x1af8 to 0x1b09. The V11 to V25 names sort by their two-digit
         * numbers, which only stays numeric while every version has two digits.
         */
        public static final int Platform_AppCompat = 0x1af8;
        public static final int Platform_AppCompat_Light = 0x1af9;
        public static final int Platform_MaterialComponents = 0x1afa;
        public static final int Platform_MaterialComponents_Dialog = 0x1afb;
        public static final int Platform_MaterialComponents_Light = 0x1afc;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x1afd;
        public static final int Platform_ThemeOverlay_AppCompat = 0x1afe;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x1aff;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x1b00;
        public static final int Platform_V11_AppCompat = 0x1b01;
        public static final int Platform_V11_AppCompat_Light = 0x1b02;
        public static final int Platform_V14_AppCompat = 0x1b03;
        public static final int Platform_V14_AppCompat_Light = 0x1b04;
        public static final int Platform_V21_AppCompat = 0x1b05;
        public static final int Platform_V21_AppCompat_Light = 0x1b06;
        public static final int Platform_V25_AppCompat = 0x1b07;
        public static final int Platform_V25_AppCompat_Light = 0x1b08;
        public static final int Platform_Widget_AppCompat_Spinner = 0x1b09;
        /**
         * The RtlOverlay styles run 0x1b0a to 0x1b18, and RtlUnderlay follows at 0x1b19.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x1b0a;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x1b0b;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x1b0c;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x1b0d;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x1b0e;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x1b0f;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x1b10;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x1b11;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x1b12;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x1b13;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x1b14;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x1b15;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x1b16;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x1b17;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x1b18;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x1b19;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x1b1a;
        /**
         * ShapeAppearanceOverlay (0x1b1b) and its variants come before
         * ShapeAppearance_MaterialComponents (0x1b2a). "O" sorts before "_", and declaration order
         * and value order agree here.
         */
        public static final int ShapeAppearanceOverlay = 0x1b1b;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x1b1c;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 0x1b1d;
        public static final int ShapeAppearanceOverlay_Cut = 0x1b1e;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x1b1f;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x1b20;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x1b21;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x1b22;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x1b23;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x1b24;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x1b25;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x1b26;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x1b27;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 0x1b28;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x1b29;
        public static final int ShapeAppearance_MaterialComponents = 0x1b2a;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x1b2b;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x1b2c;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x1b2d;
        public static final int ShapeAppearance_MaterialComponents_Test = 0x1b2e;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x1b2f;
        /**
         * SmartRefreshStyle and the two SpiderManTheme styles take 0x1b30 to 0x1b32, between the
         * ShapeAppearance block and the Test styles.
         */
        public static final int SmartRefreshStyle = 0x1b30;
        public static final int SpiderManTheme_Dark = 0x1b31;
        public static final int SpiderManTheme_Light = 0x1b32;
        /**
         * The Test style names without an underscore (0x1b33 to 0x1b38) precede the Test_ names
         * (0x1b39 on), consistent with "S" and "T" sorting before "_".
         */
        public static final int TestStyleWithLineHeight = 0x1b33;
        public static final int TestStyleWithLineHeightAppearance = 0x1b34;
        public static final int TestStyleWithThemeLineHeightAttribute = 0x1b35;
        public static final int TestStyleWithoutLineHeight = 0x1b36;
        public static final int TestThemeWithLineHeight = 0x1b37;
        public static final int TestThemeWithLineHeightDisabled = 0x1b38;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x1b39;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x1b3a;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x1b3b;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x1b3c;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x1b3d;
        /**
         * The TextAppearance_AppCompat styles start at 0x1b3e. Body1 and Body2, and Display1 to
         * Display4, are consecutive because each number is a single digit.
         */
        public static final int TextAppearance_AppCompat = 0x1b3e;
        public static final int TextAppearance_AppCompat_Body1 = 0x1b3f;
        public static final int TextAppearance_AppCompat_Body2 = 0x1b40;
        public static final int TextAppearance_AppCompat_Button = 0x1b41;
        public static final int TextAppearance_AppCompat_Caption = 0x1b42;
        public static final int TextAppearance_AppCompat_Display1 = 0x1b43;
        public static final int TextAppearance_AppCompat_Display2 = 0x1b44;
        public static final int TextAppearance_AppCompat_Display3 = 0x1b45;
        public static final int TextAppearance_AppCompat_Display4 = 0x1b46;
        public static final int TextAppearance_AppCompat_Headline = 0x1b47;
        public static final int TextAppearance_AppCompat_Inverse = 0x1b48;
        public static final int TextAppearance_AppCompat_Large = 0x1b49;
        public static final int TextAppearance_AppCompat_Large_Inverse = 0x1b4a;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x1b4b;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x1b4c;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x1b4d;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x1b4e;
        public static final int TextAppearance_AppCompat_Medium = 0x1b4f;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x1b50;
        public static final int TextAppearance_AppCompat_Menu = 0x1b51;
        public static final int TextAppearance_AppCompat_Notification = 0x1b52;
        public static final int TextAppearance_AppCompat_Notification_Info = 0x1b53;
        public static final int TextAppearance_AppCompat_Notification_Info_Media = 0x1b54;
        public static final int TextAppearance_AppCompat_Notification_Line2 = 0x1b55;
        public static final int TextAppearance_AppCompat_Notification_Line2_Media = 0x1b56;
        public static final int TextAppearance_AppCompat_Notification_Media = 0x1b57;
        public static final int TextAppearance_AppCompat_Notification_Time = 0x1b58;
        public static final int TextAppearance_AppCompat_Notification_Time_Media = 0x1b59;
        public static final int TextAppearance_AppCompat_Notification_Title = 0x1b5a;
        public static final int TextAppearance_AppCompat_Notification_Title_Media = 0x1b5b;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x1b5c;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x1b5d;
        public static final int TextAppearance_AppCompat_Small = 0x1b5e;
        public static final int TextAppearance_AppCompat_Small_Inverse = 0x1b5f;
        public static final int TextAppearance_AppCompat_Subhead = 0x1b60;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x1b61;
        public static final int TextAppearance_AppCompat_Title = 0x1b62;
        public static final int TextAppearance_AppCompat_Title_Inverse = 0x1b63;
        public static final int TextAppearance_AppCompat_Tooltip = 0x1b64;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x1b65;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x1b66;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x1b67;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x1b68;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x1b69;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x1b6a;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x1b6b;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x1b6c;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x1b6d;
        public static final int TextAppearance_AppCompat_Widget_Button = 0x1b6e;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x1b6f;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x1b70;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x1b71;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x1b72;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x1b73;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x1b74;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x1b75;
        public static final int TextAppearance_AppCompat_Widget_Switch = 0x1b76;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x1b77;
        /**
         * TextAppearance_Compat_Notification (0x1b78 to 0x1b81) repeats the suffixes of
         * TextAppearance_AppCompat_Notification (0x1b52 to 0x1b5b). Corresponding pairs are 38
         * apart, but only because of name order.
         */
        public static final int TextAppearance_Compat_Notification = 0x1b78;
        public static final int TextAppearance_Compat_Notification_Info = 0x1b79;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x1b7a;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x1b7b;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x1b7c;
        public static final int TextAppearance_Compat_Notification_Media = 0x1b7d;
        public static final int TextAppearance_Compat_Notification_Time = 0x1b7e;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x1b7f;
        public static final int TextAppearance_Compat_Notification_Title = 0x1b80;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x1b81;
        /**
         * The TextAppearance_Design styles take 0x1b82 to 0x1b8c, between the Compat and
         * MaterialComponents blocks.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x1b82;
        public static final int TextAppearance_Design_Counter = 0x1b83;
        public static final int TextAppearance_Design_Counter_Overflow = 0x1b84;
        public static final int TextAppearance_Design_Error = 0x1b85;
        public static final int TextAppearance_Design_HelperText = 0x1b86;
        public static final int TextAppearance_Design_Hint = 0x1b87;
        public static final int TextAppearance_Design_Placeholder = 0x1b88;
        public static final int TextAppearance_Design_Prefix = 0x1b89;
        public static final int TextAppearance_Design_Snackbar_Message = 0x1b8a;
        public static final int TextAppearance_Design_Suffix = 0x1b8b;
        public static final int TextAppearance_Design_Tab = 0x1b8c;
        public static final int TextAppearance_MaterialComponents_Badge = 0x1b8d;
        public static final int TextAppearance_MaterialComponents_Body1 = 0x1b8e;
        public static final int TextAppearance_MaterialComponents_Body2 = 0x1b8f;
        public static final int TextAppearance_MaterialComponents_Button = 0x1b90;
        public static final int TextAppearance_MaterialComponents_Caption = 0x1b91;
        public static final int TextAppearance_MaterialComponents_Chip = 0x1b92;
        /**
         * The Headline1 to Headline6 styles are consecutive, 0x1b93 to 0x1b98, because their
         * suffixes are single digits.
         */
        public static final int TextAppearance_MaterialComponents_Headline1 = 0x1b93;
        public static final int TextAppearance_MaterialComponents_Headline2 = 0x1b94;
        public static final int TextAppearance_MaterialComponents_Headline3 = 0x1b95;
        public static final int TextAppearance_MaterialComponents_Headline4 = 0x1b96;
        public static final int TextAppearance_MaterialComponents_Headline5 = 0x1b97;
        public static final int TextAppearance_MaterialComponents_Headline6 = 0x1b98;
        public static final int TextAppearance_MaterialComponents_Overline = 0x1b99;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x1b9a;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x1b9b;
        public static final int TextAppearance_MaterialComponents_Tab = 0x1b9c;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x1b9d;
        public static final int TextAppearance_MaterialComponents_Tooltip = 0x1b9e;
        /**
         * TextAppearance_Topbar_Message (0x1b9f) lies between the MaterialComponents block and the
         * Widget_AppCompat entries.
         */
        public static final int TextAppearance_Topbar_Message = 0x1b9f;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x1ba0;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x1ba1;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x1ba2;
        /**
         * ThemeOverlayColorAccentRed (0x1ba3) has no underscore after ThemeOverlay. It sorts
         * before ThemeOverlay_AppCompat (0x1ba4) because "C" comes before "_".
         */
        public static final int ThemeOverlayColorAccentRed = 0x1ba3;
        public static final int ThemeOverlay_AppCompat = 0x1ba4;
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x1ba5;
        public static final int ThemeOverlay_AppCompat_Dark = 0x1ba6;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x1ba7;
        public static final int ThemeOverlay_AppCompat_DayNight = 0x1ba8;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x1ba9;
        public static final int ThemeOverlay_AppCompat_Dialog = 0x1baa;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x1bab;
        public static final int ThemeOverlay_AppCompat_Light = 0x1bac;
        public static final int ThemeOverlay_Design_TextInputEditText = 0x1bad;
        /**
         * The ThemeOverlay_MaterialComponents styles run 0x1bae to 0x1bd4, the longest style block
         * here. The FilledBox and OutlinedBox variants each have a Dense form with its own number.
         */
        public static final int ThemeOverlay_MaterialComponents = 0x1bae;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x1baf;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x1bb0;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x1bb1;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x1bb2;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x1bb3;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x1bb4;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x1bb5;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x1bb6;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x1bb7;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x1bb8;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x1bb9;
        public static final int ThemeOverlay_MaterialComponents_Dark = 0x1bba;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x1bbb;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x1bbc;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x1bbd;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x1bbe;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x1bbf;
        public static final int ThemeOverlay_MaterialComponents_Light = 0x1bc0;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 0x1bc1;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x1bc2;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x1bc3;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x1bc4;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x1bc5;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x1bc6;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x1bc7;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x1bc8;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x1bc9;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x1bca;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x1bcb;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x1bcc;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x1bcd;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x1bce;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x1bcf;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x1bd0;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x1bd1;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x1bd2;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x1bd3;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x1bd4;
        /**
         * The Theme_AppCompat styles start at 0x1bd5 and run to Theme_AppCompat_Light_Dialog at
         * 0x1be5 (7141), the last hex style value.
         */
        public static final int Theme_AppCompat = 0x1bd5;
        public static final int Theme_AppCompat_CompactMenu = 0x1bd6;
        public static final int Theme_AppCompat_DayNight = 0x1bd7;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x1bd8;
        public static final int Theme_AppCompat_DayNight_Dialog = 0x1bd9;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x1bda;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x1bdb;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x1bdc;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x1bdd;
        public static final int Theme_AppCompat_Dialog = 0x1bde;
        public static final int Theme_AppCompat_DialogWhenLarge = 0x1bdf;
        public static final int Theme_AppCompat_Dialog_Alert = 0x1be0;
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x1be1;
        public static final int Theme_AppCompat_Empty = 0x1be2;
        public static final int Theme_AppCompat_Light = 0x1be3;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x1be4;
        public static final int Theme_AppCompat_Light_Dialog = 0x1be5;
        /**
         * style_text_8 is decimal 7439, the first lowercase style name, well above the hex run's
         * end at 7141. style_text_8 and style_text_9 are consecutive.
         */
        public static final int style_text_8 = 7439;
        public static final int style_text_9 = 7440;
        public static final int time_dialog = 7441;
        public static final int type_info_toast_anim = 7442;
        /**
         * The six ucrop_ styles are consecutive, 7443 to 7448.
         */
        public static final int ucrop_ImageViewWidgetIcon = 7443;
        public static final int ucrop_TextViewCropAspectRatio = 7444;
        public static final int ucrop_TextViewWidget = 7445;
        public static final int ucrop_TextViewWidgetText = 7446;
        public static final int ucrop_WrapperIconState = 7447;
        public static final int ucrop_WrapperRotateButton = 7448;
        /**
         * umeng_socialize_popup_dialog is 7449, the highest style value, one below styleable's
         * first, ActionBar_background at 7450.
         */
        public static final int umeng_socialize_popup_dialog = 7449;
    }
    /**
     * Strings run without a break from 6163 to 6638, 476 fields each one above the line before.
     * The first is one past the plurals value 6162. Several names here also appear in layout,
     * drawable or array with other numbers.
     */
    public static final class string {
        /**
         * The abc_ strings take 6163 to 6203 and come before the app-specific names by name order.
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
        /**
         * The twelve abc_font_family strings take 6173 to 6184. They are string keys, not font
         * resources.
         */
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
        /**
         * The nine menu shortcut label strings run 6185 to 6193, followed by
         * abc_prepend_shortcut_label at 6194.
         */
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
         * The string access_management (6204) shares its name with array access_management (76),
         * and the id block at the end of the id class has rl_access_management (4568). All three
         * are distinct ints of the same Java type.
         */
        public static final int access_management = 6204;
        public static final int add = 6205;
        public static final int add_group_conclusion = 6206;
        public static final int add_vote_option = 6207;
        public static final int allow_student = 6208;
        /**
         * The ando_str_ strings take 6209 to 6213. Their size and count names are only string keys
         * and carry no limits.
         */
        public static final int ando_str_all_file_size = 6209;
        public static final int ando_str_count_max = 6210;
        public static final int ando_str_count_min = 6211;
        public static final int ando_str_single_file_size = 6212;
        public static final int ando_str_single_file_type_mismatch = 6213;
        public static final int androidx_startup = 6214;
        public static final int app_name = 6215;
        public static final int appbar_scrolling_view_behavior = 6216;
        public static final int appoint_people = 6217;
        public static final int appointed = 6218;
        public static final int area_share = 6219;
        /**
         * base_message_empty and base_message_error (6220, 6221) are close to but separate from
         * layout base_layout_empty and base_layout_error (5873, 5874).
         */
        public static final int base_message_empty = 6220;
        public static final int base_message_error = 6221;
        /**
         * The basepopup_ strings run 6222 to 6231 in name order, so the error, host and window
         * messages mix by spelling.
         */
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
        /**
         * The four brvah_ load-state strings are consecutive, 6235 to 6238.
         */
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
        /**
         * current_date and current_time are consecutive at 6266 and 6267. The unit strings day
         * (6268), hour (6322), minute (6358), month (6359) and year (6638) are spread out by name
         * order.
         */
        public static final int current_date = 6266;
        public static final int current_time = 6267;
        public static final int day = 6268;
        /**
         * The two default_filedownloader notification strings sort content (6269) before title
         * (6270).
         */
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
        /**
         * The string empty_comment (6292) shares its name with layout empty_comment (5903) and
         * drawable empty_comment (4123). The same holds for most empty_ names, so a value must
         * come from the class that matches the resource kind.
         */
        public static final int empty_comment = 6292;
        public static final int empty_conclusion = 6293;
        /**
         * empty_discuss_1 and empty_discuss_2 are two strings, while the layout and drawable
         * classes each have one plain empty_discuss. The suffixes have no counterpart there.
         */
        public static final int empty_discuss_1 = 6294;
        public static final int empty_discuss_2 = 6295;
        public static final int empty_discusslist = 6296;
        public static final int empty_message = 6297;
        public static final int empty_published_class = 6298;
        public static final int empty_ranklist = 6299;
        public static final int empty_replylist = 6300;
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
        /**
         * The string finish_time (6313) matches array finish_time (77) and id rl_finish_time
         * (4569) by stem only. finish_time_tip and finishtime_tip (6314, 6315) are two separate
         * strings.
         */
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
        /**
         * The five http_ strings run 6323 to 6327.
         */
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
        /**
         * The material_ strings take 6335 to 6354. The material_motion_easing entries are string
         * keys, not interpolators.
         */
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
        /**
         * The mtrl_ strings run 6360 to 6394. The mtrl_picker strings are the largest part, from
         * 6364 to 6394.
         */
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
        public static final int ota = 6400;
        public static final int password_toggle_content_description = 6401;
        public static final int path_password_eye = 6402;
        public static final int path_password_eye_mask_strike_through = 6403;
        public static final int path_password_eye_mask_visible = 6404;
        public static final int path_password_strike_through = 6405;
        public static final int pen_service_busy = 6406;
        /**
         * The picture_ strings run 6407 to 6470. Entries such as picture_message_max_num are
         * message keys and hold no limit.
         */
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
        /**
         * The publish strings run 6471 to 6480. publish_time (6476) matches array publish_time
         * (79) and id rl_publish_time (4570) by name only.
         */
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
        /**
         * rank_active and rank_fire are 6481 and 6482. The drawables work_rank1 to work_rank3 are
         * unrelated numbers.
         */
        public static final int rank_active = 6481;
        public static final int rank_fire = 6482;
        public static final int recycle_loading = 6483;
        public static final int recyle_error = 6484;
        /**
         * remark_people (6485) shares a stem with id rl_remark_people (4571). The string and the
         * id remain separate ints.
         */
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
        /**
         * The renrador_ strings (6495 to 6504) come after robot_pen_service_started (6494) in both
         * source and value, though "renrador" sorts before "robot" by character. So the numbering
         * follows the listed order, whatever the names would sort to.
         */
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
         * The srl_ strings split into footer entries (6531 to 6537) and header entries (6538 to
         * 6545), each set ordered by state name.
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
         * The ucrop_ strings take 6571 to 6577; the ucrop_ drawables and styles with similar names
         * are separate ints.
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
        /**
         * The string visible_range (6588) has an array of the same name (80) and an id
         * rl_visible_range (4572). visible_scope (6589) is a separate string.
         */
        public static final int visible_range = 6588;
        public static final int visible_scope = 6589;
        public static final int vote = 6590;
        public static final int vote_desc = 6591;
        public static final int vote_hint = 6592;
        public static final int vote_item_num = 6593;
        public static final int vote_method = 6594;
        public static final int vote_name = 6595;
        public static final int vote_option = 6596;
        /**
         * The string vote_reason (6597) matches array vote_reason (81) and id rl_vote_reason
         * (4573) by name. vote_reason_must and vote_reason_optional are the next two strings.
         */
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
         * The xupdate_ strings run 6612 to 6637. The error_ entries are message keys in name
         * order, not error codes.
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
         * year, at 6638, is the highest string value. No later class reuses 6639 to 6852, and
         * style starts at 6853.
         */
        public static final int year = 6638;
    }
    /**
     * Ids come in three runs: 4515 to 4565, 5614 to 5761, and the added 4566 to 4579 at the end.
     * So declaration order is not ascending. ALT's 4515 is one past the drawable class's last
     * value, 4514.
     */
    public static final class id {
        /**
         * Capitalised ids such as ALT, CTRL and META take the lowest numbers, 4515 onward. They
         * are ints like the rest, not enum constants, even though they are written in upper case.
         */
        public static final int ALT = 4515;
        public static final int BOTTOM_END = 4516;
        public static final int BOTTOM_START = 4517;
        /**
         * The BaseQuickAdapter_ ids mix capitals and underscores and are ordinary int keys at 4518
         * to 4521.
         */
        public static final int BaseQuickAdapter_databinding_support = 4518;
        public static final int BaseQuickAdapter_dragging_support = 4519;
        public static final int BaseQuickAdapter_swiping_support = 4520;
        public static final int BaseQuickAdapter_viewholder_support = 4521;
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
        public static final int Scale = 4538;
        public static final int TOP_END = 4539;
        public static final int TOP_START = 4540;
        public static final int Translate = 4541;
        public static final int abl_writingdiscuss = 4542;
        public static final int accelerate = 4543;
        public static final int accessibility_action_clickable_span = 4544;
        /**
         * The accessibility_custom_action ids are numbered in character order, not numeric order.
         * _0 is 4545, _1 is 4546, _10 is 4547 and _2 is 4557, so "4545 + n" gives the right id
         * only for n of 0 or 1.
         */
        public static final int accessibility_custom_action_0 = 4545;
        public static final int accessibility_custom_action_1 = 4546;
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
        public static final int accessibility_custom_action_2 = 4557;
        public static final int accessibility_custom_action_20 = 4558;
        public static final int accessibility_custom_action_21 = 4559;
        public static final int accessibility_custom_action_22 = 4560;
        public static final int accessibility_custom_action_23 = 4561;
        public static final int accessibility_custom_action_24 = 4562;
        public static final int accessibility_custom_action_25 = 4563;
        public static final int accessibility_custom_action_26 = 4564;
        public static final int accessibility_custom_action_27 = 4565;
        /**
         * tv_save is 5614, a jump from accessibility_custom_action_27's 4565. From here the ids
         * step by one up to zxingview at 5761.
         */
        public static final int tv_save = 5614;
        public static final int tv_scope_name = 5615;
        public static final int tv_select = 5616;
        public static final int tv_selected = 5617;
        public static final int tv_shared = 5618;
        public static final int tv_shared_scope = 5619;
        public static final int tv_sign = 5620;
        public static final int tv_specialdiscuss_content = 5621;
        public static final int tv_studentwork_comment = 5622;
        public static final int tv_studentwork_flower = 5623;
        public static final int tv_studentwork_lasttime = 5624;
        public static final int tv_studentwork_mark = 5625;
        public static final int tv_studentwork_name = 5626;
        public static final int tv_studentwork_teacomment = 5627;
        public static final int tv_studentwork_title = 5628;
        public static final int tv_studentwork_worktitle = 5629;
        public static final int tv_subject = 5630;
        public static final int tv_subject_name = 5631;
        public static final int tv_sure = 5632;
        public static final int tv_tab = 5633;
        public static final int tv_teacher_title = 5634;
        public static final int tv_textview = 5635;
        /**
         * The tv_theme_ ids run 5636 to 5642 in name order; each is a view id, not a theme or
         * style.
         */
        public static final int tv_theme_audio = 5636;
        public static final int tv_theme_author = 5637;
        public static final int tv_theme_content = 5638;
        public static final int tv_theme_reply = 5639;
        public static final int tv_theme_time = 5640;
        public static final int tv_theme_title = 5641;
        public static final int tv_theme_type = 5642;
        public static final int tv_tips = 5643;
        public static final int tv_title = 5644;
        public static final int tv_update_info = 5645;
        /**
         * tv_veto_method and tv_veto_option (5646, 5647) are spelled "veto". The tv_vote_ ids at
         * 5651 to 5660 are a separate set.
         */
        public static final int tv_veto_method = 5646;
        public static final int tv_veto_option = 5647;
        public static final int tv_video_audio = 5648;
        public static final int tv_visible = 5649;
        public static final int tv_visible_range = 5650;
        public static final int tv_vote = 5651;
        public static final int tv_vote_author = 5652;
        public static final int tv_vote_content = 5653;
        public static final int tv_vote_intro = 5654;
        public static final int tv_vote_num = 5655;
        public static final int tv_vote_reason = 5656;
        public static final int tv_vote_reply = 5657;
        public static final int tv_vote_time = 5658;
        public static final int tv_vote_title = 5659;
        public static final int tv_vote_type = 5660;
        /**
         * The tv_votelist_ ids (5661 to 5665) come after the tv_vote_ ids because "vote_" sorts
         * before "votelist" at the underscore.
         */
        public static final int tv_votelist_content = 5661;
        public static final int tv_votelist_date = 5662;
        public static final int tv_votelist_name = 5663;
        public static final int tv_votelist_number = 5664;
        public static final int tv_votelist_title = 5665;
        /**
         * The tv_worklist_ ids run 5666 to 5672, followed by tv_works_head at 5673.
         */
        public static final int tv_worklist_comment = 5666;
        public static final int tv_worklist_content = 5667;
        public static final int tv_worklist_flower = 5668;
        public static final int tv_worklist_name = 5669;
        public static final int tv_worklist_time = 5670;
        public static final int tv_worklist_title = 5671;
        public static final int tv_worklist_watch = 5672;
        public static final int tv_works_head = 5673;
        public static final int tv_writing_audio = 5674;
        public static final int tv_writing_author = 5675;
        public static final int tv_writing_reply = 5676;
        public static final int tv_writing_time = 5677;
        public static final int tv_writing_title = 5678;
        public static final int tv_writing_type = 5679;
        /**
         * The four tv_writingdiscuss_ ids take 5680 to 5683. They follow tv_writing_ at 5674 to
         * 5679 for the same underscore-sort reason.
         */
        public static final int tv_writingdiscuss_class = 5680;
        public static final int tv_writingdiscuss_lasttime = 5681;
        public static final int tv_writingdiscuss_name = 5682;
        public static final int tv_writingdiscuss_time = 5683;
        public static final int two = 5684;
        public static final int txt_title = 5685;
        public static final int ucrop = 5686;
        public static final int ucrop_frame = 5687;
        public static final int ucrop_photobox = 5688;
        /**
         * The umeng_ ids run 5689 to 5702, including the umeng_socialize_ ones.
         */
        public static final int umeng_back = 5689;
        public static final int umeng_del = 5690;
        public static final int umeng_image_edge = 5691;
        public static final int umeng_share_btn = 5692;
        public static final int umeng_share_icon = 5693;
        public static final int umeng_socialize_follow = 5694;
        public static final int umeng_socialize_follow_check = 5695;
        public static final int umeng_socialize_share_bottom_area = 5696;
        public static final int umeng_socialize_share_edittext = 5697;
        public static final int umeng_socialize_share_titlebar = 5698;
        public static final int umeng_socialize_share_word_num = 5699;
        public static final int umeng_socialize_titlebar = 5700;
        public static final int umeng_title = 5701;
        public static final int umeng_web_title = 5702;
        public static final int unchecked = 5703;
        public static final int uniform = 5704;
        public static final int unlabeled = 5705;
        public static final int up = 5706;
        public static final int useLogo = 5707;
        /**
         * The v_ ids start at 5708. v_line, v_line_top and v_line_two are separate ids.
         */
        public static final int v_empty_conclusion = 5708;
        public static final int v_line = 5709;
        public static final int v_line_top = 5710;
        public static final int v_line_two = 5711;
        public static final int v_middle_line = 5712;
        public static final int v_record_over_line = 5713;
        public static final int v_replylist_line = 5714;
        public static final int v_replylist_line2 = 5715;
        /**
         * v_studentwork_line1 to v_studentwork_line5 are consecutive (5716 to 5720) because the
         * suffixes are single digits. An id computed from a base plus a digit would hold only
         * while that stays true.
         */
        public static final int v_studentwork_line1 = 5716;
        public static final int v_studentwork_line2 = 5717;
        public static final int v_studentwork_line3 = 5718;
        public static final int v_studentwork_line4 = 5719;
        public static final int v_studentwork_line5 = 5720;
        public static final int v_top_line = 5721;
        public static final int v_worklist_line = 5722;
        public static final int v_writingdiscuss_line0 = 5723;
        public static final int v_writingdiscuss_line1 = 5724;
        public static final int v_writingdiscuss_line2 = 5725;
        /**
         * videoView (5726) and video_view (5730) differ only in case and underscore but are
         * distinct ids. Picking the wrong one compiles and finds a different view.
         */
        public static final int videoView = 5726;
        public static final int video_duration = 5727;
        public static final int video_line = 5728;
        public static final int video_play_preview = 5729;
        public static final int video_view = 5730;
        public static final int viewBorder = 5731;
        public static final int viewClickMask = 5732;
        public static final int view_count_tag = 5733;
        public static final int view_index_tag = 5734;
        public static final int view_line = 5735;
        public static final int view_offset_helper = 5736;
        public static final int view_overlay = 5737;
        public static final int view_tag = 5738;
        /**
         * The view_tree_ ids run 5739 to 5741 in name order.
         */
        public static final int view_tree_lifecycle_owner = 5739;
        public static final int view_tree_saved_state_registry_owner = 5740;
        public static final int view_tree_view_model_store_owner = 5741;
        public static final int visible = 5742;
        public static final int visible_removing_fragment_view_tag = 5743;
        public static final int vl_record_go = 5744;
        public static final int voice = 5745;
        public static final int vp_main = 5746;
        public static final int vp_remark_records = 5747;
        public static final int vp_writingdiscuss = 5748;
        public static final int webView = 5749;
        public static final int withText = 5750;
        public static final int withinBounds = 5751;
        /**
         * wrap (5752) and wrap_content (5753) are plain ids. They are not layout size constants.
         */
        public static final int wrap = 5752;
        public static final int wrap_content = 5753;
        public static final int wrapper_controls = 5754;
        public static final int wrapper_reset_rotate = 5755;
        public static final int wrapper_rotate_by_angle = 5756;
        public static final int wrapper_states = 5757;
        public static final int wv_remark_record = 5758;
        public static final int year_pv = 5759;
        public static final int zero_corner_chip = 5760;
        /**
         * zxingview is 5761, the last id in the main run; integer begins at 5762.
         */
        public static final int zxingview = 5761;
        /**
         * Ids that DiscussFragment and PublishThemeActivity bind but that the excerpts above lack.
         * They take free numbers from the gap after 4565; like every R2 value they are only
         * annotation keys: the _ViewBinding classes look the views up by R.id at run time.
         */
        public static final int btn_publish = 4566;
        /**
         * The added block ends at 4579, still far below tv_save's 5614. No number from 4580 to
         * 5613 is used anywhere in this file, so the added values cannot collide with ids or with
         * other kinds.
         */
        public static final int ddm_discuss = 4567;
        /**
         * The rl_ ids here share stems with strings and arrays, such as access_management (string
         * 6204, array 76). All are plain ints, so passing the id where the array is meant compiles
         * without complaint.
         */
        public static final int rl_access_management = 4568;
        public static final int rl_finish_time = 4569;
        public static final int rl_publish_time = 4570;
        public static final int rl_remark_people = 4571;
        public static final int rl_visible_range = 4572;
        public static final int rl_vote_reason = 4573;
        /**
         * rvClasses mixes case, unlike the snake_case names around it, and sits between the rl_
         * and tv_ ids by name.
         */
        public static final int rvClasses = 4574;
        /**
         * The five added tv_ ids (4575 to 4579) are far from the other tv_ ids at 5614 and above,
         * because they were numbered in the free block.
         */
        public static final int tv_access = 4575;
        public static final int tv_cancel = 4576;
        public static final int tv_finish = 4577;
        public static final int tv_publish = 4578;
        public static final int tv_remark = 4579;
    }
    /**
     * The integer class holds 32 fields from 5762 to 5793, one past zxingview's 5761. Each number
     * names an integer resource, not the integer it holds.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 5762;
        public static final int abc_config_activityShortDur = 5763;
        public static final int app_bar_elevation_anim_duration = 5764;
        public static final int bottom_sheet_slide_duration = 5765;
        public static final int cancel_button_image_alpha = 5766;
        /**
         * common_margin (5767) and vote_margin (5793) are integer resource keys. The margin
         * amounts are not in this class.
         */
        public static final int common_margin = 5767;
        public static final int config_tooltipAnimTime = 5768;
        public static final int design_snackbar_text_max_lines = 5769;
        public static final int design_tab_indicator_anim_duration_ms = 5770;
        public static final int hide_password_duration = 5771;
        /**
         * The six material_motion_duration keys are consecutive, 5772 to 5777. Their suffixes give
         * no durations here.
         */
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
        public static final int vote_margin = 5793;
    }
    /**
     * Layouts run without a break from 5794 to 6158, 365 fields each one above the line before,
     * starting one past the integer class's 5793.
     */
    public static final class layout {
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
        public static final int abc_search_dropdown_item_icons_2line = 5819;
        public static final int abc_search_view = 5820;
        public static final int abc_select_dialog_material = 5821;
        public static final int abc_tooltip = 5822;
        /**
         * The activity_ layouts run 5823 to 5871. Pairs like activity_group_discuss (5830) and
         * activity_groupdiscuss (5831) differ by one underscore and are separate layouts.
         */
        public static final int activity_alone_vote_headview = 5823;
        public static final int activity_createspecial = 5824;
        public static final int activity_createtheme = 5825;
        public static final int activity_createvote = 5826;
        public static final int activity_createwriting = 5827;
        public static final int activity_emoji = 5828;
        public static final int activity_group_conclusion = 5829;
        public static final int activity_group_discuss = 5830;
        public static final int activity_groupdiscuss = 5831;
        public static final int activity_main_taolun = 5832;
        public static final int activity_markrecord = 5833;
        public static final int activity_markrecord_item = 5834;
        public static final int activity_messagedetail = 5835;
        /**
         * activity_publish_theme (5836) and activity_publishtheme (5839) are two layouts. Code
         * picking one by name needs the exact spelling.
         */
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
        /**
         * The base_layout_ empty, error and loading layouts are consecutive, 5873 to 5875.
         */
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
        /**
         * The empty_ layouts run 5903 to 5914 and share many names with strings and drawables of
         * the same stem.
         */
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
        /**
         * The fragment_ layouts run 5915 to 5941; item and headview layouts sort next to their
         * main layout.
         */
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
        /**
         * The layout_ layouts run 5944 to 5997 and are the largest app-specific prefix in this
         * class.
         */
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
        /**
         * The material_ layouts take 6000 to 6013, then mtrl_ follows at 6014 to 6042.
         */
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
        /**
         * The notification_ layouts run 6043 to 6057.
         */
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
        /**
         * The picture_ layouts run 6058 to 6082; picture_empty (6067) differs from string
         * picture_empty (6426).
         */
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
        /**
         * The res_ layouts run 6085 to 6096, followed by renrador_alert_rename at 6097. Again that
         * name is listed where character order would not put it.
         */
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
        /**
         * The smart_show_ layouts run 6102 to 6113.
         */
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
        /**
         * The test_ layouts run 6120 to 6129, then the text_view_ ones at 6130 to 6134.
         */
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
        /**
         * The ucrop_ layouts take 6138 to 6144.
         */
        public static final int ucrop_activity_photobox = 6138;
        public static final int ucrop_aspect_ratio = 6139;
        public static final int ucrop_controls = 6140;
        public static final int ucrop_layout_rotate_wheel = 6141;
        public static final int ucrop_layout_scale_wheel = 6142;
        public static final int ucrop_picture_gf_adapter_edit_list = 6143;
        public static final int ucrop_view = 6144;
        public static final int umeng_socialize_oauth_dialog = 6145;
        public static final int umeng_socialize_share = 6146;
        /**
         * The view_ layouts run 6147 to 6156 and are unrelated to the view_ ids with similar
         * names.
         */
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
        /**
         * The two xupdate_ layouts are 6157 and 6158, the last layout values. The menu class
         * starts at 6159.
         */
        public static final int xupdate_dialog_update = 6157;
        public static final int xupdate_layout_update_prompter = 6158;
    }
    /**
     * Three menus, 6159 to 6161, followed by the single plurals value 6162 that leads into the
     * strings at 6163.
     */
    public static final class menu {
        /**
         * example_menu and example_menu2 are consecutive, 6159 and 6160.
         */
        public static final int example_menu = 6159;
        public static final int example_menu2 = 6160;
        public static final int ucrop_menu_activity = 6161;
    }
    /**
     * One plurals constant. It bridges menu's 6161 and string's 6163, so these classes form one
     * continuous block of numbers from 5762 to 6638.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 6162;
    }
    /**
     * Drawables run without a break from 3809 to 4514, 706 fields each one above the line before.
     * The id class begins at 4515, one past the last.
     */
    public static final class drawable {
        /**
         * The abc_ drawables take 3809 to 3899, before the app-specific names.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 3809;
        public static final int abc_action_bar_item_background_material = 3810;
        public static final int abc_btn_borderless_material = 3811;
        public static final int abc_btn_check_material = 3812;
        public static final int abc_btn_check_material_anim = 3813;
        public static final int abc_btn_check_to_on_mtrl_000 = 3814;
        public static final int abc_btn_check_to_on_mtrl_015 = 3815;
        public static final int abc_btn_colored_material = 3816;
        public static final int abc_btn_default_mtrl_shape = 3817;
        public static final int abc_btn_radio_material = 3818;
        public static final int abc_btn_radio_material_anim = 3819;
        public static final int abc_btn_radio_to_on_mtrl_000 = 3820;
        public static final int abc_btn_radio_to_on_mtrl_015 = 3821;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 3822;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 3823;
        public static final int abc_cab_background_internal_bg = 3824;
        public static final int abc_cab_background_top_material = 3825;
        public static final int abc_cab_background_top_mtrl_alpha = 3826;
        public static final int abc_control_background_material = 3827;
        public static final int abc_dialog_material_background = 3828;
        public static final int abc_edit_text_material = 3829;
        public static final int abc_ic_ab_back_material = 3830;
        public static final int abc_ic_arrow_drop_right_black_24dp = 3831;
        public static final int abc_ic_clear_material = 3832;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 3833;
        public static final int abc_ic_go_search_api_material = 3834;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 3835;
        public static final int abc_ic_menu_cut_mtrl_alpha = 3836;
        public static final int abc_ic_menu_overflow_material = 3837;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 3838;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 3839;
        public static final int abc_ic_menu_share_mtrl_alpha = 3840;
        public static final int abc_ic_search_api_material = 3841;
        public static final int abc_ic_star_black_16dp = 3842;
        public static final int abc_ic_star_black_36dp = 3843;
        public static final int abc_ic_star_black_48dp = 3844;
        public static final int abc_ic_star_half_black_16dp = 3845;
        public static final int abc_ic_star_half_black_36dp = 3846;
        public static final int abc_ic_star_half_black_48dp = 3847;
        public static final int abc_ic_voice_search_api_material = 3848;
        public static final int abc_item_background_holo_dark = 3849;
        public static final int abc_item_background_holo_light = 3850;
        public static final int abc_list_divider_material = 3851;
        public static final int abc_list_divider_mtrl_alpha = 3852;
        public static final int abc_list_focused_holo = 3853;
        public static final int abc_list_longpressed_holo = 3854;
        public static final int abc_list_pressed_holo_dark = 3855;
        public static final int abc_list_pressed_holo_light = 3856;
        public static final int abc_list_selector_background_transition_holo_dark = 3857;
        public static final int abc_list_selector_background_transition_holo_light = 3858;
        public static final int abc_list_selector_disabled_holo_dark = 3859;
        public static final int abc_list_selector_disabled_holo_light = 3860;
        public static final int abc_list_selector_holo_dark = 3861;
        public static final int abc_list_selector_holo_light = 3862;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 3863;
        public static final int abc_popup_background_mtrl_mult = 3864;
        public static final int abc_ratingbar_indicator_material = 3865;
        public static final int abc_ratingbar_material = 3866;
        public static final int abc_ratingbar_small_material = 3867;
        public static final int abc_scrubber_control_off_mtrl_alpha = 3868;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 3869;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 3870;
        public static final int abc_scrubber_primary_mtrl_alpha = 3871;
        public static final int abc_scrubber_track_mtrl_alpha = 3872;
        public static final int abc_seekbar_thumb_material = 3873;
        public static final int abc_seekbar_tick_mark_material = 3874;
        public static final int abc_seekbar_track_material = 3875;
        public static final int abc_spinner_mtrl_am_alpha = 3876;
        public static final int abc_spinner_textfield_background_material = 3877;
        public static final int abc_star_black_48dp = 3878;
        public static final int abc_star_half_black_48dp = 3879;
        public static final int abc_switch_thumb_material = 3880;
        public static final int abc_switch_track_mtrl_alpha = 3881;
        public static final int abc_tab_indicator_material = 3882;
        public static final int abc_tab_indicator_mtrl_alpha = 3883;
        public static final int abc_text_cursor_material = 3884;
        public static final int abc_text_select_handle_left_mtrl = 3885;
        public static final int abc_text_select_handle_left_mtrl_dark = 3886;
        public static final int abc_text_select_handle_left_mtrl_light = 3887;
        public static final int abc_text_select_handle_middle_mtrl = 3888;
        public static final int abc_text_select_handle_middle_mtrl_dark = 3889;
        public static final int abc_text_select_handle_middle_mtrl_light = 3890;
        public static final int abc_text_select_handle_right_mtrl = 3891;
        public static final int abc_text_select_handle_right_mtrl_dark = 3892;
        public static final int abc_text_select_handle_right_mtrl_light = 3893;
        public static final int abc_textfield_activated_mtrl_alpha = 3894;
        public static final int abc_textfield_default_mtrl_alpha = 3895;
        public static final int abc_textfield_search_activated_mtrl_alpha = 3896;
        public static final int abc_textfield_search_default_mtrl_alpha = 3897;
        public static final int abc_textfield_search_material = 3898;
        public static final int abc_vector_test = 3899;
        public static final int action_selector = 3900;
        public static final int add_vote = 3901;
        /**
         * The audio_ drawables (3902 to 3906) sort pause before play, with down and normal pairs.
         */
        public static final int audio_pause_down = 3902;
        public static final int audio_pause_normal = 3903;
        public static final int audio_play = 3904;
        public static final int audio_play_down = 3905;
        public static final int audio_play_normal = 3906;
        public static final int avd_hide_password = 3907;
        public static final int avd_show_password = 3908;
        public static final int back_normal = 3909;
        public static final int back_pre = 3910;
        public static final int back_white_normal = 3911;
        public static final int back_white_pre = 3912;
        public static final int back_write = 3913;
        /**
         * The background_ drawables here (3914 to 3932) are drawable resources. They are unrelated
         * to the styleable background_bl_ keys above 9289.
         */
        public static final int background_button_send = 3914;
        public static final int background_discuss_item_shape = 3915;
        public static final int background_edittext_chat = 3916;
        public static final int background_edittext_words_count = 3917;
        public static final int background_main_head_shape = 3918;
        public static final int background_mywork_shape = 3919;
        public static final int background_progressbar = 3920;
        public static final int background_selector_face = 3921;
        public static final int background_selector_function = 3922;
        public static final int background_selector_image = 3923;
        public static final int background_selector_keyboard = 3924;
        public static final int background_selector_tab_class = 3925;
        public static final int background_selector_tab_discuss = 3926;
        public static final int background_selector_tab_message = 3927;
        public static final int background_selector_video = 3928;
        public static final int background_selector_video_play = 3929;
        public static final int background_selector_voice = 3930;
        public static final int background_subject_shape = 3931;
        public static final int background_teashow_shape = 3932;
        public static final int base_ic_load_empty = 3933;
        public static final int base_ic_load_error = 3934;
        public static final int bg_audio_shape = 3935;
        public static final int bg_edit_default = 3936;
        public static final int bg_list_default = 3937;
        public static final int brvah_sample_footer_loading = 3938;
        public static final int brvah_sample_footer_loading_progress = 3939;
        /**
         * btn_300_60 is just a drawable name. The digits in it are not a value, and its number is
         * 3940 like any other entry.
         */
        public static final int btn_300_60 = 3940;
        public static final int btn_blue_bg_shape = 3941;
        public static final int btn_blue_shape = 3942;
        public static final int btn_checkbox_checked_mtrl = 3943;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 3944;
        public static final int btn_checkbox_unchecked_mtrl = 3945;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 3946;
        public static final int btn_create_shape = 3947;
        public static final int btn_publish_blue = 3948;
        public static final int btn_publish_blue_shape = 3949;
        public static final int btn_publish_gray = 3950;
        public static final int btn_publish_gray_shape = 3951;
        public static final int btn_radio_off_mtrl = 3952;
        public static final int btn_radio_off_to_on_mtrl_animation = 3953;
        public static final int btn_radio_on_mtrl = 3954;
        public static final int btn_radio_on_to_off_mtrl_animation = 3955;
        public static final int btn_reply_shape = 3956;
        public static final int btn_submit_vote_shape = 3957;
        public static final int class_default_icon = 3958;
        /**
         * The comm_titlebar_ drawables run 3959 to 3969 in name order.
         */
        public static final int comm_titlebar_back_normal = 3959;
        public static final int comm_titlebar_bottom_shadow = 3960;
        public static final int comm_titlebar_delete_normal = 3961;
        public static final int comm_titlebar_layout_selector = 3962;
        public static final int comm_titlebar_progress_circular = 3963;
        public static final int comm_titlebar_progress_draw = 3964;
        public static final int comm_titlebar_reback_selector = 3965;
        public static final int comm_titlebar_search_gray_shape = 3966;
        public static final int comm_titlebar_search_normal = 3967;
        public static final int comm_titlebar_search_white_shape = 3968;
        public static final int comm_titlebar_voice = 3969;
        public static final int comment_ratingbar_selector = 3970;
        public static final int continue_record_normal = 3971;
        public static final int create_close = 3972;
        public static final int create_close_down = 3973;
        public static final int create_close_normal = 3974;
        public static final int create_production = 3975;
        public static final int create_study = 3976;
        public static final int create_theme = 3977;
        public static final int create_vote = 3978;
        public static final int cursor_shape = 3979;
        public static final int def_head = 3980;
        public static final int default_bg = 3981;
        public static final int default_label_bg = 3982;
        public static final int default_scroll_handle_bottom = 3983;
        public static final int default_scroll_handle_left = 3984;
        public static final int default_scroll_handle_right = 3985;
        public static final int default_scroll_handle_top = 3986;
        public static final int design_bottom_navigation_item_background = 3987;
        public static final int design_fab_background = 3988;
        public static final int design_ic_visibility = 3989;
        public static final int design_ic_visibility_off = 3990;
        public static final int design_password_eye = 3991;
        public static final int design_snackbar_background = 3992;
        public static final int discuss_action_normal = 3993;
        public static final int discuss_action_press = 3994;
        public static final int discuss_publish_disable = 3995;
        public static final int discuss_publish_enable = 3996;
        public static final int disstu_clock = 3997;
        public static final int divider_shape = 3998;
        /**
         * The drawable_ prefixed drawables run 3999 to 4013; the repeated word is part of the
         * name.
         */
        public static final int drawable_audio_pause_selector = 3999;
        public static final int drawable_audio_play_selector = 4000;
        public static final int drawable_back_selector = 4001;
        public static final int drawable_back_white_selector = 4002;
        public static final int drawable_blueback_selector = 4003;
        public static final int drawable_close_selector = 4004;
        public static final int drawable_flowerbar_selector = 4005;
        public static final int drawable_label_selector = 4006;
        public static final int drawable_ratingbar_selector = 4007;
        public static final int drawable_rightarrow_selector = 4008;
        public static final int drawable_subject_selector = 4009;
        public static final int drawable_veto_method_selector = 4010;
        public static final int drawable_veto_option_count_selector = 4011;
        public static final int drawable_veto_option_delete_selector = 4012;
        public static final int drawable_veto_option_selector = 4013;
        public static final int dropdown_nor = 4014;
        public static final int dropdown_pre = 4015;
        public static final int dropdown_shape = 4016;
        public static final int edit_comment_selector = 4017;
        public static final int edit_down = 4018;
        public static final int edit_mywork = 4019;
        public static final int edit_normal = 4020;
        /**
         * The emoji drawables are numbered in character order: emoji1 is 4021, emoji10 is 4022,
         * emoji19 is 4031 and emoji2 is 4032. Adding a number to emoji1's value does not give
         * emojiN; each must be named.
         */
        public static final int emoji1 = 4021;
        public static final int emoji10 = 4022;
        public static final int emoji11 = 4023;
        public static final int emoji12 = 4024;
        public static final int emoji13 = 4025;
        public static final int emoji14 = 4026;
        public static final int emoji15 = 4027;
        public static final int emoji16 = 4028;
        public static final int emoji17 = 4029;
        public static final int emoji18 = 4030;
        public static final int emoji19 = 4031;
        /**
         * emoji2 is 4032, not 4022, because emoji10 to emoji19 sort before it. Likewise emoji9 is
         * 4109 and emoji90 to emoji99 follow at 4110 to 4119.
         */
        public static final int emoji2 = 4032;
        public static final int emoji20 = 4033;
        public static final int emoji21 = 4034;
        public static final int emoji22 = 4035;
        public static final int emoji23 = 4036;
        public static final int emoji24 = 4037;
        public static final int emoji25 = 4038;
        public static final int emoji26 = 4039;
        public static final int emoji27 = 4040;
        public static final int emoji28 = 4041;
        public static final int emoji29 = 4042;
        public static final int emoji3 = 4043;
        public static final int emoji30 = 4044;
        public static final int emoji31 = 4045;
        public static final int emoji32 = 4046;
        public static final int emoji33 = 4047;
        public static final int emoji34 = 4048;
        public static final int emoji35 = 4049;
        public static final int emoji36 = 4050;
        public static final int emoji37 = 4051;
        public static final int emoji38 = 4052;
        public static final int emoji39 = 4053;
        public static final int emoji4 = 4054;
        public static final int emoji40 = 4055;
        public static final int emoji41 = 4056;
        public static final int emoji42 = 4057;
        public static final int emoji43 = 4058;
        public static final int emoji44 = 4059;
        public static final int emoji45 = 4060;
        public static final int emoji46 = 4061;
        public static final int emoji47 = 4062;
        public static final int emoji48 = 4063;
        public static final int emoji49 = 4064;
        public static final int emoji5 = 4065;
        public static final int emoji50 = 4066;
        public static final int emoji51 = 4067;
        public static final int emoji52 = 4068;
        public static final int emoji53 = 4069;
        public static final int emoji54 = 4070;
        public static final int emoji55 = 4071;
        public static final int emoji56 = 4072;
        public static final int emoji57 = 4073;
        public static final int emoji58 = 4074;
        public static final int emoji59 = 4075;
        public static final int emoji6 = 4076;
        public static final int emoji60 = 4077;
        public static final int emoji61 = 4078;
        public static final int emoji62 = 4079;
        public static final int emoji63 = 4080;
        public static final int emoji64 = 4081;
        public static final int emoji65 = 4082;
        public static final int emoji66 = 4083;
        public static final int emoji67 = 4084;
        public static final int emoji68 = 4085;
        public static final int emoji69 = 4086;
        public static final int emoji7 = 4087;
        public static final int emoji70 = 4088;
        public static final int emoji71 = 4089;
        public static final int emoji72 = 4090;
        public static final int emoji73 = 4091;
        public static final int emoji74 = 4092;
        public static final int emoji75 = 4093;
        public static final int emoji76 = 4094;
        public static final int emoji77 = 4095;
        public static final int emoji78 = 4096;
        public static final int emoji79 = 4097;
        public static final int emoji8 = 4098;
        public static final int emoji80 = 4099;
        public static final int emoji81 = 4100;
        public static final int emoji82 = 4101;
        public static final int emoji83 = 4102;
        public static final int emoji84 = 4103;
        public static final int emoji85 = 4104;
        public static final int emoji86 = 4105;
        public static final int emoji87 = 4106;
        public static final int emoji88 = 4107;
        public static final int emoji89 = 4108;
        public static final int emoji9 = 4109;
        public static final int emoji90 = 4110;
        public static final int emoji91 = 4111;
        public static final int emoji92 = 4112;
        public static final int emoji93 = 4113;
        public static final int emoji94 = 4114;
        public static final int emoji95 = 4115;
        public static final int emoji96 = 4116;
        public static final int emoji97 = 4117;
        public static final int emoji98 = 4118;
        public static final int emoji99 = 4119;
        /**
         * emoji_disenable (4120) follows emoji99, since "_" sorts after every digit.
         */
        public static final int emoji_disenable = 4120;
        public static final int emoji_down = 4121;
        public static final int emoji_normal = 4122;
        public static final int empty_comment = 4123;
        public static final int empty_conclusion = 4124;
        public static final int empty_discuss = 4125;
        public static final int empty_discusslist = 4126;
        public static final int empty_message = 4127;
        public static final int empty_published_class = 4128;
        public static final int empty_ranklist = 4129;
        public static final int empty_replylist = 4130;
        public static final int empty_studiscuss = 4131;
        public static final int empty_subject = 4132;
        public static final int empty_votelist = 4133;
        public static final int empty_worklist = 4134;
        public static final int et_dash_shape = 4135;
        public static final int et_solid_blue_white_shape = 4136;
        public static final int et_solid_gray_blue_shape = 4137;
        public static final int et_solid_gray_white_shape = 4138;
        public static final int evaluation_order_star = 4139;
        public static final int evaluation_order_star_press = 4140;
        public static final int flower = 4141;
        public static final int flower_pre = 4142;
        public static final int functionbar_down = 4143;
        public static final int functionbar_normal = 4144;
        public static final int group_conclusion = 4145;
        public static final int group_discuss_bg = 4146;
        public static final int group_flower_bg = 4147;
        public static final int group_select_class = 4148;
        public static final int group_star_bg = 4149;
        /**
         * The ic_ drawables run 4150 to 4183; the ic_pen and ic_pencil variants are separate
         * entries.
         */
        public static final int ic_add = 4150;
        public static final int ic_clock_black_24dp = 4151;
        public static final int ic_dialog_close = 4152;
        public static final int ic_face_delete = 4153;
        public static final int ic_keyboard_black_24dp = 4154;
        public static final int ic_menu_close_clear_cancel = 4155;
        public static final int ic_mtrl_checked_circle = 4156;
        public static final int ic_mtrl_chip_checked_black = 4157;
        public static final int ic_mtrl_chip_checked_circle = 4158;
        public static final int ic_mtrl_chip_close_circle = 4159;
        public static final int ic_pen = 4160;
        public static final int ic_pen_down = 4161;
        public static final int ic_pen_notification = 4162;
        public static final int ic_pen_notification_small = 4163;
        public static final int ic_pen_water = 4164;
        public static final int ic_pen_water_down = 4165;
        public static final int ic_pencil = 4166;
        public static final int ic_pencil_down = 4167;
        public static final int ic_point_nomal = 4168;
        public static final int ic_point_select = 4169;
        public static final int ic_recoder_play = 4170;
        public static final int ic_recoder_reset = 4171;
        public static final int ic_recoder_start = 4172;
        public static final int ic_recoder_stop = 4173;
        public static final int ic_recodering = 4174;
        public static final int ic_smart_toast_emotion_complete = 4175;
        public static final int ic_smart_toast_emotion_error = 4176;
        public static final int ic_smart_toast_emotion_fail = 4177;
        public static final int ic_smart_toast_emotion_forbid = 4178;
        public static final int ic_smart_toast_emotion_info = 4179;
        public static final int ic_smart_toast_emotion_success = 4180;
        public static final int ic_smart_toast_emotion_wait = 4181;
        public static final int ic_smart_toast_emotion_warning = 4182;
        public static final int ic_toolbar_back = 4183;
        public static final int icon_search = 4184;
        public static final int image_content_bg = 4185;
        public static final int image_down = 4186;
        public static final int image_normal = 4187;
        public static final int image_shadow_shape = 4188;
        public static final int keyboard_disenable = 4189;
        public static final int keyboard_down = 4190;
        public static final int keyboard_normal = 4191;
        /**
         * The label_ drawables take 4192 to 4197, including label_text_color. Despite its name,
         * that is a drawable constant, not one from the color class.
         */
        public static final int label_checked_bg = 4192;
        public static final int label_delete_down = 4193;
        public static final int label_delete_normal = 4194;
        public static final int label_normal_bg = 4195;
        public static final int label_tag_bg = 4196;
        public static final int label_text_color = 4197;
        public static final int lasttime = 4198;
        public static final int layout_special_shape = 4199;
        public static final int layout_specialpre_shape = 4200;
        public static final int ll_teacomment_shape = 4201;
        public static final int main_discuss_text_icon = 4202;
        public static final int material_cursor_drawable = 4203;
        public static final int material_ic_calendar_black_24dp = 4204;
        public static final int material_ic_clear_black_24dp = 4205;
        public static final int material_ic_edit_black_24dp = 4206;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 4207;
        public static final int material_ic_keyboard_arrow_next_black_24dp = 4208;
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 4209;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 4210;
        public static final int material_ic_menu_arrow_down_black_24dp = 4211;
        public static final int material_ic_menu_arrow_up_black_24dp = 4212;
        public static final int message_head_shape = 4213;
        public static final int message_icon = 4214;
        public static final int mtrl_dialog_background = 4215;
        public static final int mtrl_dropdown_arrow = 4216;
        public static final int mtrl_ic_arrow_drop_down = 4217;
        public static final int mtrl_ic_arrow_drop_up = 4218;
        public static final int mtrl_ic_cancel = 4219;
        public static final int mtrl_ic_error = 4220;
        public static final int mtrl_navigation_bar_item_background = 4221;
        public static final int mtrl_popupmenu_background = 4222;
        public static final int mtrl_popupmenu_background_dark = 4223;
        public static final int mtrl_snackbar_background = 4224;
        public static final int mtrl_tabs_default_indicator = 4225;
        public static final int mywork = 4226;
        public static final int mywork_edit = 4227;
        public static final int navigation_empty_icon = 4228;
        public static final int notification_action_background = 4229;
        public static final int notification_bg = 4230;
        public static final int notification_bg_low = 4231;
        public static final int notification_bg_low_normal = 4232;
        public static final int notification_bg_low_pressed = 4233;
        public static final int notification_bg_normal = 4234;
        public static final int notification_bg_normal_pressed = 4235;
        public static final int notification_icon_background = 4236;
        public static final int notification_template_icon_bg = 4237;
        public static final int notification_template_icon_low_bg = 4238;
        public static final int notification_tile_bg = 4239;
        public static final int notify_panel_notification_icon_bg = 4240;
        public static final int pause_normal = 4241;
        /**
         * The picture_ drawables run 4242 to 4324, the largest prefix in this class.
         */
        public static final int picture_album_bg = 4242;
        public static final int picture_anim_progress = 4243;
        public static final int picture_audio_placeholder = 4244;
        public static final int picture_btn_bottom_selector = 4245;
        public static final int picture_btn_left_bottom_selector = 4246;
        public static final int picture_btn_left_false = 4247;
        public static final int picture_btn_left_true = 4248;
        public static final int picture_btn_music_shape = 4249;
        public static final int picture_btn_right_bottom_selector = 4250;
        public static final int picture_btn_right_false = 4251;
        public static final int picture_btn_right_true = 4252;
        public static final int picture_check_green = 4253;
        public static final int picture_checkbox_num_selector = 4254;
        public static final int picture_checkbox_selector = 4255;
        public static final int picture_dialog_custom_bg = 4256;
        public static final int picture_dialog_shadow = 4257;
        public static final int picture_disenable = 4258;
        public static final int picture_gif_tag = 4259;
        public static final int picture_ic_camera = 4260;
        public static final int picture_ic_flash_auto = 4261;
        public static final int picture_ic_flash_off = 4262;
        public static final int picture_ic_flash_on = 4263;
        public static final int picture_icon_arrow_down = 4264;
        public static final int picture_icon_arrow_up = 4265;
        public static final int picture_icon_audio = 4266;
        public static final int picture_icon_audio_bg = 4267;
        public static final int picture_icon_back = 4268;
        public static final int picture_icon_back_arrow = 4269;
        public static final int picture_icon_black_delete = 4270;
        public static final int picture_icon_blue_org_normal = 4271;
        public static final int picture_icon_camera = 4272;
        public static final int picture_icon_check = 4273;
        public static final int picture_icon_checked = 4274;
        public static final int picture_icon_close = 4275;
        public static final int picture_icon_data_error = 4276;
        public static final int picture_icon_def = 4277;
        public static final int picture_icon_def_qq = 4278;
        public static final int picture_icon_delete = 4279;
        public static final int picture_icon_delete_photo = 4280;
        public static final int picture_icon_editor = 4281;
        public static final int picture_icon_grey_org_normal = 4282;
        public static final int picture_icon_more = 4283;
        public static final int picture_icon_no_data = 4284;
        public static final int picture_icon_orange_arrow_down = 4285;
        public static final int picture_icon_orange_arrow_up = 4286;
        public static final int picture_icon_org_normal = 4287;
        public static final int picture_icon_org_selected = 4288;
        public static final int picture_icon_placeholder = 4289;
        public static final int picture_icon_progress = 4290;
        public static final int picture_icon_sel = 4291;
        public static final int picture_icon_sel_qq = 4292;
        public static final int picture_icon_shadow_bg = 4293;
        public static final int picture_icon_video = 4294;
        public static final int picture_icon_video_play = 4295;
        public static final int picture_icon_warning = 4296;
        public static final int picture_icon_wechat_check = 4297;
        public static final int picture_icon_wechat_down = 4298;
        public static final int picture_icon_wechat_up = 4299;
        public static final int picture_image_placeholder = 4300;
        public static final int picture_item_select_bg = 4301;
        public static final int picture_layer_progress = 4302;
        public static final int picture_normal = 4303;
        public static final int picture_num_oval = 4304;
        public static final int picture_num_oval_blue = 4305;
        public static final int picture_num_oval_blue_def = 4306;
        public static final int picture_orange_oval = 4307;
        public static final int picture_original_blue_checkbox = 4308;
        public static final int picture_original_checkbox = 4309;
        public static final int picture_original_wechat_checkbox = 4310;
        public static final int picture_original_wechat_normal = 4311;
        public static final int picture_original_wechat_selected = 4312;
        public static final int picture_preview_gallery_border_bg = 4313;
        public static final int picture_sb_thumb = 4314;
        public static final int picture_seek_bar_thumb_normal = 4315;
        public static final int picture_seek_bar_thumb_pressed = 4316;
        public static final int picture_send_button_bg = 4317;
        public static final int picture_send_button_default_bg = 4318;
        public static final int picture_view_normal = 4319;
        public static final int picture_view_press = 4320;
        public static final int picture_wechat_num_oval_normal = 4321;
        public static final int picture_wechat_num_oval_selected = 4322;
        public static final int picture_wechat_num_selector = 4323;
        public static final int picture_wechat_select_cb = 4324;
        public static final int play_big = 4325;
        public static final int play_normal = 4326;
        public static final int play_pause_normal = 4327;
        public static final int playbar_style = 4328;
        public static final int popbar = 4329;
        public static final int ranklist_head_shape = 4330;
        public static final int record_icon = 4331;
        public static final int record_normal = 4332;
        public static final int recyle_item_ripple = 4333;
        public static final int refresh = 4334;
        /**
         * The res_ and res_player_ drawables run 4335 to 4355.
         */
        public static final int res_ic_close_white = 4335;
        public static final int res_ic_image_default = 4336;
        public static final int res_ic_toolbar_back = 4337;
        public static final int res_ic_toolbar_white = 4338;
        public static final int res_player_ic_brightness_white = 4339;
        public static final int res_player_ic_exit_full_screen = 4340;
        public static final int res_player_ic_full_screen = 4341;
        public static final int res_player_ic_player_back = 4342;
        public static final int res_player_ic_seek_bar_progress = 4343;
        public static final int res_player_ic_seek_bar_progress_default = 4344;
        public static final int res_player_ic_video_player_btn_pause = 4345;
        public static final int res_player_ic_video_player_btn_play = 4346;
        public static final int res_player_ic_volume_off_white = 4347;
        public static final int res_player_ic_volume_up_white = 4348;
        public static final int res_player_layer_video_player_video_bottom_seekbar = 4349;
        public static final int res_player_layer_video_player_video_seekbar = 4350;
        public static final int res_player_selector_play_state = 4351;
        public static final int res_player_selector_seek_bar_thumb = 4352;
        public static final int res_player_shape_controller_bottom_gradient = 4353;
        public static final int res_player_shape_controller_top_gradient = 4354;
        public static final int res_player_shape_next = 4355;
        public static final int right_arrow_down = 4356;
        public static final int right_arrow_normal = 4357;
        public static final int round_background = 4358;
        public static final int round_selector = 4359;
        public static final int select_group_left = 4360;
        public static final int select_group_right = 4361;
        public static final int selector_face_text = 4362;
        public static final int selector_seekbar_progress = 4363;
        public static final int selector_seekbar_thumb = 4364;
        public static final int send_checked_bg = 4365;
        public static final int send_normal_bg = 4366;
        public static final int send_text_color = 4367;
        public static final int shape_btn_cancel = 4368;
        public static final int shape_btn_sure = 4369;
        public static final int shape_cirle_message = 4370;
        public static final int shape_create_comment = 4371;
        public static final int shape_dialog_common = 4372;
        public static final int shape_sure = 4373;
        /**
         * share1_ and share2_ each have nor, pre and selector entries; share1 is 4374 to 4376 and
         * share2 is 4377 to 4379.
         */
        public static final int share1_nor = 4374;
        public static final int share1_pre = 4375;
        public static final int share1_selector = 4376;
        public static final int share2_nor = 4377;
        public static final int share2_pre = 4378;
        public static final int share2_selector = 4379;
        public static final int sharesmall = 4380;
        public static final int sharesmall_pre = 4381;
        /**
         * The smart_show_ drawables run 4382 to 4394.
         */
        public static final int smart_show_classic_toast_bg = 4382;
        public static final int smart_show_dialog_btn_bg = 4383;
        public static final int smart_show_edt_cursor_drawable = 4384;
        public static final int smart_show_input_clear = 4385;
        public static final int smart_show_loading_anim = 4386;
        public static final int smart_show_loading_bg = 4387;
        public static final int smart_show_loading_img = 4388;
        public static final int smart_show_multiple_choose = 4389;
        public static final int smart_show_multiple_unchoose = 4390;
        public static final int smart_show_round_dialog_bg = 4391;
        public static final int smart_show_round_edt_bg = 4392;
        public static final int smart_show_single_choose = 4393;
        public static final int smart_show_single_unchoose = 4394;
        public static final int sort_bg = 4395;
        public static final int special = 4396;
        public static final int special_item_ripple = 4397;
        public static final int star = 4398;
        public static final int star_pre = 4399;
        public static final int start_record_normal = 4400;
        public static final int stop_normal = 4401;
        public static final int student_select_down = 4402;
        public static final int student_select_normal = 4403;
        public static final int student_vote_select_bg = 4404;
        /**
         * The subject_ drawables run 4405 to 4417; subject_checked and subject_unchecked are mixed
         * in with the others by name.
         */
        public static final int subject_checked = 4405;
        public static final int subject_dili = 4406;
        public static final int subject_huaxue = 4407;
        public static final int subject_lishi = 4408;
        public static final int subject_qita = 4409;
        public static final int subject_shengwu = 4410;
        public static final int subject_shuxue = 4411;
        public static final int subject_unchecked = 4412;
        public static final int subject_wuli = 4413;
        public static final int subject_yingyu = 4414;
        public static final int subject_yinyue = 4415;
        public static final int subject_yuwen = 4416;
        public static final int subject_zhengzhi = 4417;
        public static final int submit_ok = 4418;
        /**
         * The tab_icon_ drawables pair down and normal for class, discuss and message, at 4419 to
         * 4424.
         */
        public static final int tab_icon_class_down = 4419;
        public static final int tab_icon_class_normal = 4420;
        public static final int tab_icon_discuss_down = 4421;
        public static final int tab_icon_discuss_normal = 4422;
        public static final int tab_icon_message_down = 4423;
        public static final int tab_icon_message_normal = 4424;
        public static final int tea_comment = 4425;
        public static final int test_custom_background = 4426;
        public static final int test_level_drawable = 4427;
        public static final int theme_audio = 4428;
        public static final int theme_video = 4429;
        public static final int tooltip_frame_dark = 4430;
        public static final int tooltip_frame_light = 4431;
        public static final int type_group_icon = 4432;
        public static final int type_speicial_icon = 4433;
        public static final int type_theme_icon = 4434;
        public static final int type_vote_icon = 4435;
        public static final int type_writing_icon = 4436;
        /**
         * The ucrop_ drawables take 4437 to 4458.
         */
        public static final int ucrop_crop = 4437;
        public static final int ucrop_gif_bg = 4438;
        public static final int ucrop_ic_angle = 4439;
        public static final int ucrop_ic_crop = 4440;
        public static final int ucrop_ic_crop_unselected = 4441;
        public static final int ucrop_ic_cross = 4442;
        public static final int ucrop_ic_default_video = 4443;
        public static final int ucrop_ic_done = 4444;
        public static final int ucrop_ic_next = 4445;
        public static final int ucrop_ic_reset = 4446;
        public static final int ucrop_ic_rotate = 4447;
        public static final int ucrop_ic_rotate_unselected = 4448;
        public static final int ucrop_ic_scale = 4449;
        public static final int ucrop_ic_scale_unselected = 4450;
        public static final int ucrop_oval_true = 4451;
        public static final int ucrop_rotate = 4452;
        public static final int ucrop_scale = 4453;
        public static final int ucrop_shadow_upside = 4454;
        public static final int ucrop_vector_ic_crop = 4455;
        public static final int ucrop_vector_loader = 4456;
        public static final int ucrop_vector_loader_animated = 4457;
        public static final int ucrop_wrapper_controls_shape = 4458;
        /**
         * The umeng_socialize_ drawables run 4459 to 4476.
         */
        public static final int umeng_socialize_alipay = 4459;
        public static final int umeng_socialize_back_icon = 4460;
        public static final int umeng_socialize_btn_bg = 4461;
        public static final int umeng_socialize_copy = 4462;
        public static final int umeng_socialize_copyurl = 4463;
        public static final int umeng_socialize_delete = 4464;
        public static final int umeng_socialize_edit_bg = 4465;
        public static final int umeng_socialize_fav = 4466;
        public static final int umeng_socialize_menu_default = 4467;
        public static final int umeng_socialize_more = 4468;
        public static final int umeng_socialize_qq = 4469;
        public static final int umeng_socialize_qzone = 4470;
        public static final int umeng_socialize_share_music = 4471;
        public static final int umeng_socialize_share_video = 4472;
        public static final int umeng_socialize_share_web = 4473;
        public static final int umeng_socialize_sina = 4474;
        public static final int umeng_socialize_wechat = 4475;
        public static final int umeng_socialize_wxcircle = 4476;
        public static final int video_again = 4477;
        public static final int video_disenable = 4478;
        public static final int video_down = 4479;
        public static final int video_normal = 4480;
        public static final int video_ok = 4481;
        public static final int video_pause = 4482;
        public static final int video_play = 4483;
        public static final int video_play_down = 4484;
        public static final int video_play_normal = 4485;
        public static final int voice_down = 4486;
        public static final int voice_normal = 4487;
        public static final int vote_bg = 4488;
        public static final int vote_delete_down = 4489;
        public static final int vote_delete_normal = 4490;
        public static final int vote_option_count_shape = 4491;
        public static final int vote_select_count_down = 4492;
        public static final int vote_select_count_normal = 4493;
        public static final int work_comment = 4494;
        public static final int work_comment_pre = 4495;
        public static final int work_day = 4496;
        public static final int work_day_pre = 4497;
        public static final int work_fire = 4498;
        public static final int work_fire_pre = 4499;
        public static final int work_flower = 4500;
        public static final int work_flower_gray = 4501;
        public static final int work_flower_pre = 4502;
        public static final int work_item_theme = 4503;
        public static final int work_item_wordcount = 4504;
        /**
         * work_rank1 to work_rank3 are consecutive at 4505 to 4507 only because the suffixes are
         * single digits.
         */
        public static final int work_rank1 = 4505;
        public static final int work_rank2 = 4506;
        public static final int work_rank3 = 4507;
        public static final int work_refresh = 4508;
        public static final int work_watch = 4509;
        public static final int writingdiscuss_class = 4510;
        /**
         * The xupdate_ drawables end at 4514, the top of drawable; the capitalised ids start right
         * after at 4515.
         */
        public static final int xupdate_bg_app_info = 4511;
        public static final int xupdate_bg_app_top = 4512;
        public static final int xupdate_icon_app_close = 4513;
        public static final int xupdate_icon_app_update = 4514;
    }
    /**
     * These dimen values run 1979 to 2046. The first is one past color's last, 1978. Each number
     * names a dimension resource; the size itself is not here.
     */
    public static final class dimen {
        /**
         * abc_action_bar_content_inset_material, at 1979, is the lowest dimen. The action bar
         * dimens continue in name order to 1995.
         */
        public static final int abc_action_bar_content_inset_material = 1979;
        public static final int abc_action_bar_content_inset_with_nav = 1980;
        public static final int abc_action_bar_default_height_material = 1981;
        public static final int abc_action_bar_default_padding_end_material = 1982;
        public static final int abc_action_bar_default_padding_start_material = 1983;
        public static final int abc_action_bar_elevation_material = 1984;
        public static final int abc_action_bar_icon_vertical_padding_material = 1985;
        public static final int abc_action_bar_overflow_padding_end_material = 1986;
        public static final int abc_action_bar_overflow_padding_start_material = 1987;
        public static final int abc_action_bar_progress_bar_size = 1988;
        public static final int abc_action_bar_stacked_max_height = 1989;
        public static final int abc_action_bar_stacked_tab_max_width = 1990;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1991;
        public static final int abc_action_bar_subtitle_top_margin_material = 1992;
        public static final int abc_action_button_min_height_material = 1993;
        public static final int abc_action_button_min_width_material = 1994;
        public static final int abc_action_button_min_width_overflow_material = 1995;
        public static final int abc_alert_dialog_button_bar_height = 1996;
        public static final int abc_alert_dialog_button_dimen = 1997;
        public static final int abc_button_inset_horizontal_material = 1998;
        public static final int abc_button_inset_vertical_material = 1999;
        public static final int abc_button_padding_horizontal_material = 2000;
        public static final int abc_button_padding_vertical_material = 2001;
        public static final int abc_cascading_menus_min_smallest_width = 2002;
        public static final int abc_config_prefDialogWidth = 2003;
        public static final int abc_control_corner_material = 2004;
        public static final int abc_control_inset_material = 2005;
        public static final int abc_control_padding_material = 2006;
        public static final int abc_dialog_corner_radius_material = 2007;
        /**
         * The four abc_dialog_fixed dimens are consecutive, 2008 to 2011, and the two
         * abc_dialog_min_width ones follow at 2014 and 2015.
         */
        public static final int abc_dialog_fixed_height_major = 2008;
        public static final int abc_dialog_fixed_height_minor = 2009;
        public static final int abc_dialog_fixed_width_major = 2010;
        public static final int abc_dialog_fixed_width_minor = 2011;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2012;
        public static final int abc_dialog_list_padding_top_no_title = 2013;
        public static final int abc_dialog_min_width_major = 2014;
        public static final int abc_dialog_min_width_minor = 2015;
        public static final int abc_dialog_padding_material = 2016;
        public static final int abc_dialog_padding_top_material = 2017;
        public static final int abc_dialog_title_divider_material = 2018;
        /**
         * abc_disabled_alpha_material_dark and abc_disabled_alpha_material_light (2019, 2020) are
         * filed under dimen. Code reading them must use the dimen class, not color.
         */
        public static final int abc_disabled_alpha_material_dark = 2019;
        public static final int abc_disabled_alpha_material_light = 2020;
        public static final int abc_dropdownitem_icon_width = 2021;
        public static final int abc_dropdownitem_text_padding_left = 2022;
        public static final int abc_dropdownitem_text_padding_right = 2023;
        public static final int abc_edit_text_inset_bottom_material = 2024;
        public static final int abc_edit_text_inset_horizontal_material = 2025;
        public static final int abc_edit_text_inset_top_material = 2026;
        public static final int abc_floating_window_z = 2027;
        public static final int abc_list_item_height_large_material = 2028;
        public static final int abc_list_item_height_material = 2029;
        public static final int abc_list_item_height_small_material = 2030;
        public static final int abc_list_item_padding_horizontal_material = 2031;
        public static final int abc_panel_menu_list_width = 2032;
        public static final int abc_progress_bar_height_material = 2033;
        public static final int abc_search_view_preferred_height = 2034;
        public static final int abc_search_view_preferred_width = 2035;
        public static final int abc_seekbar_track_background_height_material = 2036;
        public static final int abc_seekbar_track_progress_height_material = 2037;
        public static final int abc_select_dialog_padding_start_material = 2038;
        /**
         * abc_star_big, abc_star_medium and abc_star_small run 2039 to 2041 in name order, not
         * size order.
         */
        public static final int abc_star_big = 2039;
        public static final int abc_star_medium = 2040;
        public static final int abc_star_small = 2041;
        public static final int abc_switch_padding = 2042;
        /**
         * The abc_text_size dimens end this class at 2046.
         */
        public static final int abc_text_size_body_1_material = 2043;
        public static final int abc_text_size_body_2_material = 2044;
        public static final int abc_text_size_button_material = 2045;
        public static final int abc_text_size_caption_material = 2046;
    }
    /**
     * attr comes in two runs: 82 to 124 and 1564 to 1586. The first starts one past the array
     * class's 81, and the second ends one below bool's 1587. These name attribute resources,
     * unlike the group slots in styleable.
     */
    public static final class attr {
        /**
         * attr.actionBarDivider is 82, while AppCompatTheme_actionBarDivider is 7560. Code
         * expecting an attribute id must take the attr constant.
         */
        public static final int actionBarDivider = 82;
        public static final int actionBarItemBackground = 83;
        public static final int actionBarPopupTheme = 84;
        public static final int actionBarSize = 85;
        public static final int actionBarSplitStyle = 86;
        public static final int actionBarStyle = 87;
        public static final int actionBarTabBarStyle = 88;
        public static final int actionBarTabStyle = 89;
        public static final int actionBarTabTextStyle = 90;
        public static final int actionBarTheme = 91;
        public static final int actionBarWidgetTheme = 92;
        public static final int actionButtonStyle = 93;
        public static final int actionDropDownStyle = 94;
        public static final int actionLayout = 95;
        public static final int actionMenuTextAppearance = 96;
        public static final int actionMenuTextColor = 97;
        public static final int actionModeBackground = 98;
        public static final int actionModeCloseButtonStyle = 99;
        public static final int actionModeCloseContentDescription = 100;
        public static final int actionModeCloseDrawable = 101;
        public static final int actionModeCopyDrawable = 102;
        public static final int actionModeCutDrawable = 103;
        public static final int actionModeFindDrawable = 104;
        public static final int actionModePasteDrawable = 105;
        public static final int actionModePopupWindowStyle = 106;
        public static final int actionModeSelectAllDrawable = 107;
        public static final int actionModeShareDrawable = 108;
        public static final int actionModeSplitBackground = 109;
        public static final int actionModeStyle = 110;
        public static final int actionModeTheme = 111;
        public static final int actionModeWebSearchDrawable = 112;
        public static final int actionOverflowButtonStyle = 113;
        public static final int actionOverflowMenuStyle = 114;
        public static final int actionProviderClass = 115;
        public static final int actionTextColorAlpha = 116;
        public static final int actionViewClass = 117;
        public static final int activityChooserViewStyle = 118;
        public static final int alertDialogButtonGroupStyle = 119;
        public static final int alertDialogCenterButtons = 120;
        public static final int alertDialogStyle = 121;
        public static final int alertDialogTheme = 122;
        public static final int allowStacking = 123;
        /**
         * attr.alpha is 124, and the next attr shown is windowActionModeOverlay at 1564. The attr
         * numbers are not contiguous across this file.
         */
        public static final int alpha = 124;
        /**
         * The window attrs from 1564 to 1571 match the AppCompatTheme window entries at 7679 to
         * 7686 by name. The two sets are unrelated numbers.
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
        /**
         * attr.xnpb_current (1573) and the XNumberProgressBar_xnpb_current styleable entry (9272)
         * name the same attribute from two sides.
         */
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
        /**
         * zoomEnabled, at 1586, is the highest attr; bool starts at 1587.
         */
        public static final int zoomEnabled = 1586;
    }
    /**
     * Ten bool constants from 1587 to 1596, between attr and color. Each names a boolean resource;
     * no true or false value is held here.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1587;
        public static final int abc_allow_stacked_button_bar = 1588;
        public static final int abc_config_actionMenuItemAllCaps = 1589;
        public static final int abc_config_closeDialogWhenTouchOutside = 1590;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1591;
        /**
         * The three enable_system_*_default entries are consecutive, 1592 to 1594, and
         * workmanager_test_configuration follows at 1596.
         */
        public static final int enable_system_alarm_service_default = 1592;
        public static final int enable_system_foreground_service_default = 1593;
        public static final int enable_system_job_service_default = 1594;
        public static final int mtrl_btn_textappearance_all_caps = 1595;
        public static final int workmanager_test_configuration = 1596;
    }
    /**
     * Colors run without a break from 1597 to 1978, 382 fields each one above the line before.
     * They end one below dimen's 1979, and each is a resource number, not an ARGB value.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 1597;
        public static final int abc_background_cache_hint_selector_material_light = 1598;
        public static final int abc_btn_colored_borderless_text_material = 1599;
        public static final int abc_btn_colored_text_material = 1600;
        public static final int abc_color_highlight_material = 1601;
        public static final int abc_decor_view_status_guard = 1602;
        public static final int abc_decor_view_status_guard_light = 1603;
        public static final int abc_hint_foreground_material_dark = 1604;
        public static final int abc_hint_foreground_material_light = 1605;
        public static final int abc_input_method_navigation_guard = 1606;
        public static final int abc_primary_text_disable_only_material_dark = 1607;
        public static final int abc_primary_text_disable_only_material_light = 1608;
        public static final int abc_primary_text_material_dark = 1609;
        public static final int abc_primary_text_material_light = 1610;
        public static final int abc_search_url_text = 1611;
        public static final int abc_search_url_text_normal = 1612;
        public static final int abc_search_url_text_pressed = 1613;
        public static final int abc_search_url_text_selected = 1614;
        public static final int abc_secondary_text_material_dark = 1615;
        public static final int abc_secondary_text_material_light = 1616;
        public static final int abc_tint_btn_checkable = 1617;
        public static final int abc_tint_default = 1618;
        public static final int abc_tint_edittext = 1619;
        public static final int abc_tint_seek_thumb = 1620;
        public static final int abc_tint_spinner = 1621;
        public static final int abc_tint_switch_track = 1622;
        public static final int accent_material_dark = 1623;
        public static final int accent_material_light = 1624;
        public static final int androidx_core_ripple_material_light = 1625;
        public static final int androidx_core_secondary_text_default_material_light = 1626;
        public static final int background_floating_material_dark = 1627;
        public static final int background_floating_material_light = 1628;
        public static final int background_material_dark = 1629;
        public static final int background_material_light = 1630;
        /**
         * Entries such as base_color_40000000 carry digits in their names only. Each field's value
         * is its resource number, such as 1631 here, and says nothing about the colour.
         */
        public static final int base_color_40000000 = 1631;
        public static final int base_color_6452f0 = 1632;
        public static final int base_color_ffa6a6a6 = 1633;
        public static final int bright_foreground_disabled_material_dark = 1634;
        public static final int bright_foreground_disabled_material_light = 1635;
        public static final int bright_foreground_inverse_material_dark = 1636;
        public static final int bright_foreground_inverse_material_light = 1637;
        public static final int bright_foreground_material_dark = 1638;
        public static final int bright_foreground_material_light = 1639;
        public static final int button_material_dark = 1640;
        public static final int button_material_light = 1641;
        public static final int cardview_dark_background = 1642;
        public static final int cardview_light_background = 1643;
        public static final int cardview_shadow_end_color = 1644;
        public static final int cardview_shadow_start_color = 1645;
        public static final int checkbox_themeable_attribute_color = 1646;
        public static final int colorAccent = 1647;
        public static final int colorBlack1 = 1648;
        public static final int colorBlack2 = 1649;
        public static final int colorBlack3 = 1650;
        public static final int colorBlack4 = 1651;
        /**
         * The colorBlue entries are numbered in character order: colorBlue1 is 1652, colorBlue10
         * is 1653 and colorBlue2 is 1658. A computed name-to-number mapping would go wrong past
         * colorBlue1.
         */
        public static final int colorBlue1 = 1652;
        public static final int colorBlue10 = 1653;
        public static final int colorBlue11 = 1654;
        public static final int colorBlue12 = 1655;
        public static final int colorBlue13 = 1656;
        public static final int colorBlue14 = 1657;
        public static final int colorBlue2 = 1658;
        public static final int colorBlue3 = 1659;
        public static final int colorBlue4 = 1660;
        public static final int colorBlue5 = 1661;
        public static final int colorBlue6 = 1662;
        public static final int colorBlue7 = 1663;
        public static final int colorBlue8 = 1664;
        public static final int colorBlue9 = 1665;
        /**
         * colorGray1 to colorGray9 are consecutive (1666 to 1674) only because no two-digit gray
         * exists in this list.
         */
        public static final int colorGray1 = 1666;
        public static final int colorGray2 = 1667;
        public static final int colorGray3 = 1668;
        public static final int colorGray4 = 1669;
        public static final int colorGray5 = 1670;
        public static final int colorGray6 = 1671;
        public static final int colorGray7 = 1672;
        public static final int colorGray8 = 1673;
        public static final int colorGray9 = 1674;
        public static final int colorGreen1 = 1675;
        public static final int colorGreen2 = 1676;
        public static final int colorGreen3 = 1677;
        public static final int colorOrange1 = 1678;
        public static final int colorOrange2 = 1679;
        public static final int colorOrange3 = 1680;
        public static final int colorPrimary = 1681;
        public static final int colorPrimaryDark = 1682;
        public static final int colorRed1 = 1683;
        public static final int colorRed2 = 1684;
        public static final int colorRed3 = 1685;
        public static final int colorRed4 = 1686;
        public static final int colorRed5 = 1687;
        public static final int colorRed6 = 1688;
        public static final int colorWhite = 1689;
        public static final int colorWhite1 = 1690;
        public static final int colorWhite2 = 1691;
        public static final int colorWhite3 = 1692;
        public static final int colorWhite4 = 1693;
        public static final int color_019cfd = 1694;
        public static final int color_02c768 = 1695;
        public static final int color_08000000 = 1696;
        public static final int color_21b581 = 1697;
        public static final int color_999999 = 1698;
        public static final int color_f0f5f7 = 1699;
        public static final int color_f2f2f2 = 1700;
        public static final int color_fc6703 = 1701;
        public static final int color_ffffff = 1702;
        /**
         * colorbaseGray2 (1703) follows color_ffffff (1702) because lowercase "b" sorts after "_".
         */
        public static final int colorbaseGray2 = 1703;
        public static final int comm_titlebar_text_selector = 1704;
        /**
         * The dark_ colours (1705 to 1711) and light_ colours (1765 to 1771) share suffixes.
         * dark_smToolbar is 1709 and light_smToolbar is 1769, a gap of 60 produced by name order
         * alone.
         */
        public static final int dark_colorPrimaryDark = 1705;
        public static final int dark_smContentBackground = 1706;
        public static final int dark_smDescText = 1707;
        public static final int dark_smIdentText = 1708;
        public static final int dark_smToolbar = 1709;
        public static final int dark_smToolbarShareText = 1710;
        public static final int dark_smToolbarText = 1711;
        public static final int default_cancel_btn_color = 1712;
        public static final int default_edt_hint_color = 1713;
        public static final int default_text_color = 1714;
        public static final int design_bottom_navigation_shadow_color = 1715;
        public static final int design_box_stroke_color = 1716;
        /**
         * The design_dark_default_color entries (1717 to 1729) and design_default_color entries
         * (1730 to 1742) each hold thirteen matching suffixes.
         */
        public static final int design_dark_default_color_background = 1717;
        public static final int design_dark_default_color_error = 1718;
        public static final int design_dark_default_color_on_background = 1719;
        public static final int design_dark_default_color_on_error = 1720;
        public static final int design_dark_default_color_on_primary = 1721;
        public static final int design_dark_default_color_on_secondary = 1722;
        public static final int design_dark_default_color_on_surface = 1723;
        public static final int design_dark_default_color_primary = 1724;
        public static final int design_dark_default_color_primary_dark = 1725;
        public static final int design_dark_default_color_primary_variant = 1726;
        public static final int design_dark_default_color_secondary = 1727;
        public static final int design_dark_default_color_secondary_variant = 1728;
        public static final int design_dark_default_color_surface = 1729;
        public static final int design_default_color_background = 1730;
        public static final int design_default_color_error = 1731;
        public static final int design_default_color_on_background = 1732;
        public static final int design_default_color_on_error = 1733;
        public static final int design_default_color_on_primary = 1734;
        public static final int design_default_color_on_secondary = 1735;
        public static final int design_default_color_on_surface = 1736;
        public static final int design_default_color_primary = 1737;
        public static final int design_default_color_primary_dark = 1738;
        public static final int design_default_color_primary_variant = 1739;
        public static final int design_default_color_secondary = 1740;
        public static final int design_default_color_secondary_variant = 1741;
        public static final int design_default_color_surface = 1742;
        public static final int design_error = 1743;
        public static final int design_fab_shadow_end_color = 1744;
        public static final int design_fab_shadow_mid_color = 1745;
        public static final int design_fab_shadow_start_color = 1746;
        public static final int design_fab_stroke_end_inner_color = 1747;
        public static final int design_fab_stroke_end_outer_color = 1748;
        public static final int design_fab_stroke_top_inner_color = 1749;
        public static final int design_fab_stroke_top_outer_color = 1750;
        public static final int design_icon_tint = 1751;
        public static final int design_snackbar_background_color = 1752;
        public static final int design_tint_password_toggle = 1753;
        public static final int dim_foreground_disabled_material_dark = 1754;
        public static final int dim_foreground_disabled_material_light = 1755;
        public static final int dim_foreground_material_dark = 1756;
        public static final int dim_foreground_material_light = 1757;
        public static final int error_color_material = 1758;
        public static final int error_color_material_dark = 1759;
        public static final int error_color_material_light = 1760;
        public static final int foreground_material_dark = 1761;
        public static final int foreground_material_light = 1762;
        public static final int highlighted_text_material_dark = 1763;
        public static final int highlighted_text_material_light = 1764;
        public static final int light_colorPrimaryDark = 1765;
        public static final int light_smContentBackground = 1766;
        public static final int light_smDescText = 1767;
        public static final int light_smIdentText = 1768;
        public static final int light_smToolbar = 1769;
        public static final int light_smToolbarShareText = 1770;
        public static final int light_smToolbarText = 1771;
        /**
         * The material_ colours run 1772 to 1805, then the mtrl_ ones at 1806 to 1862.
         */
        public static final int material_blue_grey_800 = 1772;
        public static final int material_blue_grey_900 = 1773;
        public static final int material_blue_grey_950 = 1774;
        public static final int material_cursor_color = 1775;
        public static final int material_deep_teal_200 = 1776;
        public static final int material_deep_teal_500 = 1777;
        public static final int material_grey_100 = 1778;
        public static final int material_grey_300 = 1779;
        public static final int material_grey_50 = 1780;
        public static final int material_grey_600 = 1781;
        public static final int material_grey_800 = 1782;
        public static final int material_grey_850 = 1783;
        public static final int material_grey_900 = 1784;
        public static final int material_on_background_disabled = 1785;
        public static final int material_on_background_emphasis_high_type = 1786;
        public static final int material_on_background_emphasis_medium = 1787;
        public static final int material_on_primary_disabled = 1788;
        public static final int material_on_primary_emphasis_high_type = 1789;
        public static final int material_on_primary_emphasis_medium = 1790;
        public static final int material_on_surface_disabled = 1791;
        public static final int material_on_surface_emphasis_high_type = 1792;
        public static final int material_on_surface_emphasis_medium = 1793;
        public static final int material_on_surface_stroke = 1794;
        public static final int material_slider_active_tick_marks_color = 1795;
        public static final int material_slider_active_track_color = 1796;
        public static final int material_slider_halo_color = 1797;
        public static final int material_slider_inactive_tick_marks_color = 1798;
        public static final int material_slider_inactive_track_color = 1799;
        public static final int material_slider_thumb_color = 1800;
        public static final int material_timepicker_button_background = 1801;
        public static final int material_timepicker_button_stroke = 1802;
        public static final int material_timepicker_clock_text_color = 1803;
        public static final int material_timepicker_clockface = 1804;
        public static final int material_timepicker_modebutton_tint = 1805;
        public static final int mtrl_bottom_nav_colored_item_tint = 1806;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1807;
        public static final int mtrl_bottom_nav_item_tint = 1808;
        public static final int mtrl_bottom_nav_ripple_color = 1809;
        public static final int mtrl_btn_bg_color_disabled = 1810;
        public static final int mtrl_btn_bg_color_selector = 1811;
        public static final int mtrl_btn_ripple_color = 1812;
        public static final int mtrl_btn_stroke_color_selector = 1813;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1814;
        public static final int mtrl_btn_text_btn_ripple_color = 1815;
        public static final int mtrl_btn_text_color_disabled = 1816;
        public static final int mtrl_btn_text_color_selector = 1817;
        public static final int mtrl_btn_transparent_bg_color = 1818;
        public static final int mtrl_calendar_item_stroke_color = 1819;
        public static final int mtrl_calendar_selected_range = 1820;
        public static final int mtrl_card_view_foreground = 1821;
        public static final int mtrl_card_view_ripple = 1822;
        public static final int mtrl_chip_background_color = 1823;
        public static final int mtrl_chip_close_icon_tint = 1824;
        public static final int mtrl_chip_ripple_color = 1825;
        public static final int mtrl_chip_surface_color = 1826;
        public static final int mtrl_chip_text_color = 1827;
        public static final int mtrl_choice_chip_background_color = 1828;
        public static final int mtrl_choice_chip_ripple_color = 1829;
        public static final int mtrl_choice_chip_text_color = 1830;
        public static final int mtrl_error = 1831;
        public static final int mtrl_fab_bg_color_selector = 1832;
        public static final int mtrl_fab_icon_text_color_selector = 1833;
        public static final int mtrl_fab_ripple_color = 1834;
        public static final int mtrl_filled_background_color = 1835;
        public static final int mtrl_filled_icon_tint = 1836;
        public static final int mtrl_filled_stroke_color = 1837;
        public static final int mtrl_indicator_text_color = 1838;
        public static final int mtrl_navigation_bar_colored_item_tint = 1839;
        public static final int mtrl_navigation_bar_colored_ripple_color = 1840;
        public static final int mtrl_navigation_bar_item_tint = 1841;
        public static final int mtrl_navigation_bar_ripple_color = 1842;
        public static final int mtrl_navigation_item_background_color = 1843;
        public static final int mtrl_navigation_item_icon_tint = 1844;
        public static final int mtrl_navigation_item_text_color = 1845;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1846;
        public static final int mtrl_on_surface_ripple_color = 1847;
        public static final int mtrl_outlined_icon_tint = 1848;
        public static final int mtrl_outlined_stroke_color = 1849;
        public static final int mtrl_popupmenu_overlay_color = 1850;
        public static final int mtrl_scrim_color = 1851;
        public static final int mtrl_tabs_colored_ripple_color = 1852;
        public static final int mtrl_tabs_icon_color_selector = 1853;
        public static final int mtrl_tabs_icon_color_selector_colored = 1854;
        public static final int mtrl_tabs_legacy_text_color_selector = 1855;
        public static final int mtrl_tabs_ripple_color = 1856;
        public static final int mtrl_text_btn_text_color_selector = 1857;
        public static final int mtrl_textinput_default_box_stroke_color = 1858;
        public static final int mtrl_textinput_disabled_color = 1859;
        public static final int mtrl_textinput_filled_box_default_background_color = 1860;
        public static final int mtrl_textinput_focused_box_stroke_color = 1861;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1862;
        public static final int notification_action_color_filter = 1863;
        public static final int notification_icon_bg_color = 1864;
        public static final int notification_material_background_media_default_color = 1865;
        /**
         * The picture_color_ names run 1866 to 1902. Their suffixes are part of the name only, and
         * the colour is not in this class.
         */
        public static final int picture_color_20 = 1866;
        public static final int picture_color_20c064 = 1867;
        public static final int picture_color_394a3e = 1868;
        public static final int picture_color_4d = 1869;
        public static final int picture_color_4e4d4e = 1870;
        public static final int picture_color_529BeA = 1871;
        public static final int picture_color_53575e = 1872;
        public static final int picture_color_66 = 1873;
        public static final int picture_color_70 = 1874;
        public static final int picture_color_80 = 1875;
        public static final int picture_color_9b = 1876;
        public static final int picture_color_a83 = 1877;
        public static final int picture_color_aab2bd = 1878;
        public static final int picture_color_ba3 = 1879;
        public static final int picture_color_bfe85d = 1880;
        public static final int picture_color_black = 1881;
        public static final int picture_color_blue = 1882;
        public static final int picture_color_e = 1883;
        public static final int picture_color_e0ff6100 = 1884;
        public static final int picture_color_eb = 1885;
        public static final int picture_color_ec = 1886;
        public static final int picture_color_f0 = 1887;
        public static final int picture_color_f2 = 1888;
        public static final int picture_color_fa = 1889;
        public static final int picture_color_fa632d = 1890;
        public static final int picture_color_ff572e = 1891;
        public static final int picture_color_ffd042 = 1892;
        public static final int picture_color_ffe85d = 1893;
        public static final int picture_color_grey = 1894;
        public static final int picture_color_grey_3e = 1895;
        public static final int picture_color_half_grey = 1896;
        public static final int picture_color_half_white = 1897;
        public static final int picture_color_light_grey = 1898;
        public static final int picture_color_transparent = 1899;
        public static final int picture_color_transparent_e0db = 1900;
        public static final int picture_color_transparent_white = 1901;
        public static final int picture_color_white = 1902;
        public static final int picture_list_text_color = 1903;
        public static final int picture_preview_text_color = 1904;
        public static final int primary_dark_material_dark = 1905;
        public static final int primary_dark_material_light = 1906;
        public static final int primary_material_dark = 1907;
        public static final int primary_material_light = 1908;
        public static final int primary_text_default_material_dark = 1909;
        public static final int primary_text_default_material_light = 1910;
        public static final int primary_text_disabled_material_dark = 1911;
        public static final int primary_text_disabled_material_light = 1912;
        public static final int radiobutton_themeable_attribute_color = 1913;
        /**
         * The res_color_ entries take 1914 to 1922 in name order.
         */
        public static final int res_color_000000 = 1914;
        public static final int res_color_00000000 = 1915;
        public static final int res_color_333333 = 1916;
        public static final int res_color_656565 = 1917;
        public static final int res_color_666666 = 1918;
        public static final int res_color_999999 = 1919;
        public static final int res_color_controller_bg_dark = 1920;
        public static final int res_color_controller_bg_light = 1921;
        public static final int res_color_ffffff = 1922;
        public static final int ripple_material_dark = 1923;
        public static final int ripple_material_light = 1924;
        /**
         * renrador_bg_note (1925) follows ripple_material_light (1924), although "renrador" sorts
         * before "ripple" by character. The numbering tracks the listed order.
         */
        public static final int renrador_bg_note = 1925;
        public static final int renrador_focus = 1926;
        public static final int renrador_main = 1927;
        public static final int secondary_text_default_material_dark = 1928;
        public static final int secondary_text_default_material_light = 1929;
        public static final int secondary_text_disabled_material_dark = 1930;
        public static final int secondary_text_disabled_material_light = 1931;
        public static final int smart_show_edt_cursor_color = 1932;
        public static final int smart_show_light_gray = 1933;
        public static final int switch_thumb_disabled_material_dark = 1934;
        public static final int switch_thumb_disabled_material_light = 1935;
        public static final int switch_thumb_material_dark = 1936;
        public static final int switch_thumb_material_light = 1937;
        public static final int switch_thumb_normal_material_dark = 1938;
        public static final int switch_thumb_normal_material_light = 1939;
        public static final int test_mtrl_calendar_day = 1940;
        public static final int test_mtrl_calendar_day_selected = 1941;
        public static final int tooltip_background_dark = 1942;
        public static final int tooltip_background_light = 1943;
        public static final int topbar_background_color = 1944;
        public static final int transparent = 1945;
        /**
         * The ucrop_color_ entries run 1946 to 1971, and ucrop_scale_text_view_selector follows at
         * 1972.
         */
        public static final int ucrop_color_active_aspect_ratio = 1946;
        public static final int ucrop_color_active_controls_color = 1947;
        public static final int ucrop_color_ba3 = 1948;
        public static final int ucrop_color_black = 1949;
        public static final int ucrop_color_blaze_orange = 1950;
        public static final int ucrop_color_crop_background = 1951;
        public static final int ucrop_color_default_crop_frame = 1952;
        public static final int ucrop_color_default_crop_grid = 1953;
        public static final int ucrop_color_default_dimmed = 1954;
        public static final int ucrop_color_default_logo = 1955;
        public static final int ucrop_color_ebony_clay = 1956;
        public static final int ucrop_color_ec = 1957;
        public static final int ucrop_color_heather = 1958;
        public static final int ucrop_color_inactive_aspect_ratio = 1959;
        public static final int ucrop_color_inactive_controls_color = 1960;
        public static final int ucrop_color_progress_wheel_line = 1961;
        public static final int ucrop_color_statusbar = 1962;
        public static final int ucrop_color_toolbar = 1963;
        public static final int ucrop_color_toolbar_widget = 1964;
        public static final int ucrop_color_white = 1965;
        public static final int ucrop_color_widget = 1966;
        public static final int ucrop_color_widget_active = 1967;
        public static final int ucrop_color_widget_background = 1968;
        public static final int ucrop_color_widget_rotate_angle = 1969;
        public static final int ucrop_color_widget_rotate_mid_line = 1970;
        public static final int ucrop_color_widget_text = 1971;
        public static final int ucrop_scale_text_view_selector = 1972;
        /**
         * The xupdate_ colours end the class at 1978.
         */
        public static final int xupdate_button_text_color = 1973;
        public static final int xupdate_close_line_color = 1974;
        public static final int xupdate_content_text_color = 1975;
        public static final int xupdate_default_bg_color = 1976;
        public static final int xupdate_default_theme_color = 1977;
        public static final int xupdate_title_text_color = 1978;
    }
    /**
     * Animations run 1 to 75 and hold the lowest numbers in this file. Since numbering starts at
     * 1, no field anywhere here equals 0, and a 0 compared against these constants matches none of
     * them.
     */
    public static final class anim {
        /**
         * abc_fade_in is 1, and the abc_ animations run to abc_tooltip_exit at 12.
         */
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
        /**
         * The btn_checkbox and btn_radio animations run 15 to 26 in name order.
         */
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
        /**
         * The four dd_ animations pair mask and menu with in and out, at 27 to 30.
         */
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
        /**
         * The fragment_ animations take 37 to 43.
         */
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
        /**
         * The picture_anim_ entries run 47 to 58.
         */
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
        /**
         * slide_in_right (59) and slide_right_in (63) are different animations, as are
         * slide_out_right (62) and slide_right_out (64). The word order in the name decides which
         * one is meant.
         */
        public static final int slide_in_right = 59;
        public static final int slide_left_in = 60;
        public static final int slide_left_out = 61;
        public static final int slide_out_right = 62;
        public static final int slide_right_in = 63;
        public static final int slide_right_out = 64;
        public static final int tooltip_enter = 65;
        public static final int tooltip_exit = 66;
        public static final int topbar_swipe = 67;
        /**
         * The ucrop_ animations take 68 to 73.
         */
        public static final int ucrop_anim_fade_in = 68;
        public static final int ucrop_close = 69;
        public static final int ucrop_item_animation_fall_down = 70;
        public static final int ucrop_layout_animation_fall_down = 71;
        public static final int ucrop_loader_circle_path = 72;
        public static final int ucrop_loader_circle_scale = 73;
        /**
         * xupdate_app_window_in and xupdate_app_window_out, at 74 and 75, are the last animations;
         * array starts at 76.
         */
        public static final int xupdate_app_window_in = 74;
        public static final int xupdate_app_window_out = 75;
    }
    /**
     * Six arrays from 76 to 81, between anim and attr. Five of them share a name with a string
     * constant, such as finish_time here (77) and in string (6313). The two are different ints, so
     * the class prefix decides which resource is meant.
     */
    public static final class array {
        public static final int access_management = 76;
        public static final int finish_time = 77;
        /**
         * message_type_list (78) is the one array name here that matches no string constant in
         * this file.
         */
        public static final int message_type_list = 78;
        public static final int publish_time = 79;
        public static final int visible_range = 80;
        public static final int vote_reason = 81;
    }
}
