package com.fenbedor.taolun;

/**
 * Every field is a compile-time constant, so javac copies the number into each class that reads
 * it. Changing a value here does not reach callers that were compiled earlier until they are
 * recompiled. It also lets these names serve as switch case labels and annotation element values,
 * which a computed or non-final field could not.
 */
public final class R2 {
    /**
     * Each name follows the pattern Owner_attribute, and every value in this class is distinct. A
     * reused number would make two names indistinguishable at runtime. Two such names in one
     * switch would not compile, because the case labels would be duplicates.
     */
    public static final class styleable {
        /**
         * Declaration order is not numeric order. This line is first but holds 7479, one past
         * ActionBar_titleTextStyle (7478). The lowest value, 7450, is on the next line, so code
         * that takes the first declared field as the base of a range starts 29 too high.
         */
        public static final int ActionBarLayout_android_layout_gravity = 7479;
        /**
         * The ActionBar_ block runs from 7450 to 7478 in steps of one, which is 29 entries in
         * alphabetical order by attribute. Inserting one in the middle shifts every later value in
         * the class by one.
         */
        public static final int ActionBar_background = 7450;
        public static final int ActionBar_backgroundSplit = 7451;
        public static final int ActionBar_backgroundStacked = 7452;
        public static final int ActionBar_contentInsetEnd = 7453;
        public static final int ActionBar_contentInsetEndWithActions = 7454;
        public static final int ActionBar_contentInsetLeft = 7455;
        public static final int ActionBar_contentInsetRight = 7456;
        public static final int ActionBar_contentInsetStart = 7457;
        public static final int ActionBar_contentInsetStartWithNavigation = 7458;
        public static final int ActionBar_customNavigationLayout = 7459;
        public static final int ActionBar_displayOptions = 7460;
        public static final int ActionBar_divider = 7461;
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
         * 7480 follows 7479 on the ActionBarLayout line. The ActionBarLayout entry therefore sits
         * numerically between the ActionBar block and this one, even though it is declared above
         * them both.
         */
        public static final int ActionMenuItemView_android_minWidth = 7480;
        public static final int ActionMode_background = 7481;
        public static final int ActionMode_backgroundSplit = 7482;
        public static final int ActionMode_closeItemLayout = 7483;
        public static final int ActionMode_height = 7484;
        public static final int ActionMode_subtitleTextStyle = 7485;
        public static final int ActionMode_titleTextStyle = 7486;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 7487;
        public static final int ActivityChooserView_initialActivityCount = 7488;
        public static final int AlertDialog_android_layout = 7489;
        public static final int AlertDialog_buttonIconDimen = 7490;
        public static final int AlertDialog_buttonPanelSideLayout = 7491;
        public static final int AlertDialog_listItemLayout = 7492;
        public static final int AlertDialog_listLayout = 7493;
        public static final int AlertDialog_multiChoiceItemLayout = 7494;
        public static final int AlertDialog_showTitle = 7495;
        public static final int AlertDialog_singleChoiceItemLayout = 7496;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 7497;
        public static final int AnimatedStateListDrawableCompat_android_dither = 7498;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 7499;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 7500;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 7501;
        public static final int AnimatedStateListDrawableCompat_android_visible = 7502;
        public static final int AnimatedStateListDrawableItem_android_drawable = 7503;
        public static final int AnimatedStateListDrawableItem_android_id = 7504;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 7505;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 7506;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 7507;
        public static final int AnimatedStateListDrawableTransition_android_toId = 7508;
        public static final int AppBarLayout_android_background = 7509;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 7510;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 7511;
        public static final int AppBarLayout_elevation = 7512;
        public static final int AppBarLayout_expanded = 7513;
        public static final int AppBarLayout_liftOnScroll = 7514;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 7515;
        public static final int AppBarLayout_statusBarForeground = 7516;
        /**
         * Three owners share the AppBarLayout stem and occupy one unbroken run. AppBarLayout_
         * holds 7509–7516, AppBarLayoutStates_ holds 7517–7520 and AppBarLayout_Layout_ holds
         * 7521–7522. A match on the prefix "AppBarLayout_" also catches the two
         * AppBarLayout_Layout_ entries.
         */
        public static final int AppBarLayoutStates_state_collapsed = 7517;
        public static final int AppBarLayoutStates_state_collapsible = 7518;
        public static final int AppBarLayoutStates_state_liftable = 7519;
        public static final int AppBarLayoutStates_state_lifted = 7520;
        /**
         * The attribute part of these names is layout_scrollFlags and layout_scrollInterpolator,
         * after the owner AppBarLayout_Layout. Splitting on the first or last underscore alone
         * does not recover the owner.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 7521;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 7522;
        public static final int AppCompatImageView_android_src = 7523;
        public static final int AppCompatImageView_srcCompat = 7524;
        public static final int AppCompatImageView_tint = 7525;
        public static final int AppCompatImageView_tintMode = 7526;
        public static final int AppCompatSeekBar_android_thumb = 7527;
        public static final int AppCompatSeekBar_tickMark = 7528;
        public static final int AppCompatSeekBar_tickMarkTint = 7529;
        public static final int AppCompatSeekBar_tickMarkTintMode = 7530;
        public static final int AppCompatTextHelper_android_drawableBottom = 7531;
        public static final int AppCompatTextHelper_android_drawableEnd = 7532;
        public static final int AppCompatTextHelper_android_drawableLeft = 7533;
        public static final int AppCompatTextHelper_android_drawableRight = 7534;
        public static final int AppCompatTextHelper_android_drawableStart = 7535;
        public static final int AppCompatTextHelper_android_drawableTop = 7536;
        public static final int AppCompatTextHelper_android_textAppearance = 7537;
        public static final int AppCompatTextView_android_textAppearance = 7538;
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
         * The AppCompatTheme block is the largest here, running from 7560 to 7686 for 127 entries.
         * It continues straight on from AppCompatTextView_textLocale (7559), so there is no spare
         * number between the two blocks.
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
         * Badge starts at 7687, directly after AppCompatTheme_windowNoTitle (7686). Adding an
         * AppCompatTheme entry therefore moves every value from here on.
         */
        public static final int Badge_backgroundColor = 7687;
        public static final int Badge_badgeGravity = 7688;
        public static final int Badge_badgeTextColor = 7689;
        public static final int Badge_horizontalOffset = 7690;
        public static final int Badge_maxCharacterCount = 7691;
        public static final int Badge_number = 7692;
        public static final int Badge_verticalOffset = 7693;
        /**
         * BannerView holds nine entries from 7694 to 7702: eight hint_ attributes and play_delay.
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
        public static final int BaseProgressIndicator_android_indeterminate = 7703;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 7704;
        public static final int BaseProgressIndicator_indicatorColor = 7705;
        public static final int BaseProgressIndicator_minHideDelay = 7706;
        public static final int BaseProgressIndicator_showAnimationBehavior = 7707;
        public static final int BaseProgressIndicator_showDelay = 7708;
        public static final int BaseProgressIndicator_trackColor = 7709;
        public static final int BaseProgressIndicator_trackCornerRadius = 7710;
        public static final int BaseProgressIndicator_trackThickness = 7711;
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
         * The owner here is BottomSheetBehavior_Layout, which holds 18 entries from 7735 to 7752.
         * No constant in this class carries a plain BottomSheetBehavior_ owner.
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
        public static final int ButtonBarLayout_allowStacking = 7753;
        /**
         * Capability has only two entries, 7754 and 7755. They sit between
         * ButtonBarLayout_allowStacking (7753) and the CardView block that starts at 7756.
         */
        public static final int Capability_queryPatterns = 7754;
        public static final int Capability_shortcutMatchRequired = 7755;
        /**
         * CardView runs from 7756 to 7768 for 13 entries. The general contentPadding (7764) and
         * the four side-specific paddings are separate constants with separate values.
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
        public static final int CheckedTextView_android_checkMark = 7769;
        public static final int CheckedTextView_checkMarkCompat = 7770;
        public static final int CheckedTextView_checkMarkTint = 7771;
        public static final int CheckedTextView_checkMarkTintMode = 7772;
        /**
         * Chip has only three entries here, 7773 to 7775, all named with the android_ part. The
         * ChipGroup block that follows does not continue from 7775.
         */
        public static final int Chip_android_checkable = 7773;
        public static final int Chip_android_ellipsize = 7774;
        public static final int Chip_android_maxWidth = 7775;
        /**
         * Numbering is not contiguous across the class. Chip_android_maxWidth ends at 7775 and
         * this block starts at 7815, so 39 numbers lie between them with no constant here. Never
         * derive a constant's value from its neighbour's; read the field itself.
         */
        public static final int ChipGroup_checkedChip = 7815;
        public static final int ChipGroup_chipSpacing = 7816;
        public static final int ChipGroup_chipSpacingHorizontal = 7817;
        public static final int ChipGroup_chipSpacingVertical = 7818;
        public static final int ChipGroup_selectionRequired = 7819;
        public static final int ChipGroup_singleLine = 7820;
        /**
         * ChipGroup_singleSelection (7821) is the highest value in the class. A new constant given
         * the next free number would follow it, not fill the 7776–7814 range.
         */
        public static final int ChipGroup_singleSelection = 7821;
    }
}
