package com.fenbedor.taolun;

/**
 * Holds only int constants grouped by kind in nested classes. Every field is static final with a
 * literal initializer, so each is a compile-time constant that javac copies into every class that
 * reads it. Changing a value here has no effect on already-compiled callers until they are rebuilt
 * too. Being constants, the fields are legal as switch case labels and annotation element values.
 */
public final class R2 {

	/**
	 * The values run 82 to 124 without gaps, one per field, which gives 124 - 82 + 1 = 43 entries.
	 * Each name has a distinct value, so a switch over these fields compiles without duplicate
	 * case labels.
	 */
	public static final class attr {
		/**
		 * Names are in ascending string order and values rise by one in the same order. Inserting
		 * a name mid-list while keeping that pattern means renumbering every field after it.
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
		 * This is the highest value in attr. It is far below the bool range, so attr and bool
		 * values can share one switch without clashing.
		 */
		public static final int alpha = 124;
	}

	/**
	 * The values run 1587 to 1596, which gives 10 entries. This block ends exactly where color
	 * begins, so bool and color together form one unbroken run from 1587 to 1978.
	 */
	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 1587;
		public static final int abc_allow_stacked_button_bar = 1588;
		public static final int abc_config_actionMenuItemAllCaps = 1589;
		public static final int abc_config_closeDialogWhenTouchOutside = 1590;
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1591;
		public static final int enable_system_alarm_service_default = 1592;
		public static final int enable_system_foreground_service_default = 1593;
		public static final int enable_system_job_service_default = 1594;
		public static final int mtrl_btn_textappearance_all_caps = 1595;
		/**
		 * The next value after this one, 1597, is already taken by the first color entry.
		 * Appending to bool at 1597 would give two fields the same number, and a switch that uses
		 * both would fail to compile with a duplicate case label.
		 */
		public static final int workmanager_test_configuration = 1596;
	}

	/**
	 * The values run 1597 to 1978 with no gaps, which gives 1978 - 1597 + 1 = 382 entries. The
	 * order is plain string order of the names, not grouped by prefix meaning.
	 */
	public static final class color {
		/**
		 * This continues the numbering straight on from the last bool entry at 1596.
		 */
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
		public static final int colorBlue1 = 1652;
		/**
		 * String ordering puts colorBlue10 to colorBlue14 before colorBlue2. So colorBlue10 is
		 * 1653, sitting between colorBlue1 at 1652 and colorBlue2 at 1658. Do not assume a number
		 * suffix maps to a fixed offset from colorBlue1.
		 */
		public static final int colorBlue10 = 1653;
		public static final int colorBlue11 = 1654;
		public static final int colorBlue12 = 1655;
		public static final int colorBlue13 = 1656;
		public static final int colorBlue14 = 1657;
		/**
		 * colorBlue2 is 1658, six past colorBlue1, because the five two-digit names sort ahead of
		 * it.
		 */
		public static final int colorBlue2 = 1658;
		public static final int colorBlue3 = 1659;
		public static final int colorBlue4 = 1660;
		public static final int colorBlue5 = 1661;
		public static final int colorBlue6 = 1662;
		public static final int colorBlue7 = 1663;
		public static final int colorBlue8 = 1664;
		public static final int colorBlue9 = 1665;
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
		/**
		 * colorWhite and colorWhite1 are separate fields with different values, 1689 and 1690.
		 * Dropping or adding a digit silently selects a different constant.
		 */
		public static final int colorWhite = 1689;
		public static final int colorWhite1 = 1690;
		public static final int colorWhite2 = 1691;
		public static final int colorWhite3 = 1692;
		public static final int colorWhite4 = 1693;
		public static final int color_019cfd = 1694;
		public static final int color_02c768 = 1695;
		public static final int color_08000000 = 1696;
		public static final int color_21b581 = 1697;
		/**
		 * color_999999 (1698) and res_color_999999 (1919) are different constants despite the
		 * shared suffix. A check against one will not match the other.
		 */
		public static final int color_999999 = 1698;
		public static final int color_f0f5f7 = 1699;
		public static final int color_f2f2f2 = 1700;
		public static final int color_fc6703 = 1701;
		/**
		 * color_ffffff (1702) and res_color_ffffff (1922) likewise differ in value. Code comparing
		 * against one will not accept the other.
		 */
		public static final int color_ffffff = 1702;
		public static final int colorbaseGray2 = 1703;
		public static final int comm_titlebar_text_selector = 1704;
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
		public static final int picture_color_20 = 1866;
		public static final int picture_color_20c064 = 1867;
		public static final int picture_color_394a3e = 1868;
		public static final int picture_color_4d = 1869;
		public static final int picture_color_4e4d4e = 1870;
		/**
		 * Java identifiers are case-sensitive, so this mixed-case name must be spelled exactly as
		 * written. A lower-case spelling refers to no field and fails to compile.
		 */
		public static final int picture_color_529BeA = 1871;
		public static final int picture_color_53575e = 1872;
		public static final int picture_color_66 = 1873;
		public static final int picture_color_70 = 1874;
		public static final int picture_color_80 = 1875;
		public static final int picture_color_9b = 1876;
		/**
		 * picture_color_a83 and ucrop_color_ba3 follow the same naming style but sit in different
		 * prefix groups with unrelated values. The same holds for picture_color_ba3 (1879) against
		 * ucrop_color_ba3 (1948).
		 */
		public static final int picture_color_a83 = 1877;
		public static final int picture_color_aab2bd = 1878;
		public static final int picture_color_ba3 = 1879;
		public static final int picture_color_bfe85d = 1880;
		public static final int picture_color_black = 1881;
		public static final int picture_color_blue = 1882;
		/**
		 * picture_color_e and picture_color_ec sort apart because string order places other
		 * entries between them. Here picture_color_e is 1883 and picture_color_ec is 1886, so
		 * neighbouring values do not imply related names.
		 */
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
		public static final int ucrop_color_active_aspect_ratio = 1946;
		public static final int ucrop_color_active_controls_color = 1947;
		/**
		 * ucrop_color_ba3 (1948) and picture_color_ba3 (1879) share a suffix but are distinct
		 * constants.
		 */
		public static final int ucrop_color_ba3 = 1948;
		public static final int ucrop_color_black = 1949;
		public static final int ucrop_color_blaze_orange = 1950;
		public static final int ucrop_color_crop_background = 1951;
		public static final int ucrop_color_default_crop_frame = 1952;
		public static final int ucrop_color_default_crop_grid = 1953;
		public static final int ucrop_color_default_dimmed = 1954;
		public static final int ucrop_color_default_logo = 1955;
		public static final int ucrop_color_ebony_clay = 1956;
		/**
		 * ucrop_color_ec (1957) and picture_color_ec (1886) share a suffix but are distinct
		 * constants.
		 */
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
		public static final int xupdate_button_text_color = 1973;
		public static final int xupdate_close_line_color = 1974;
		public static final int xupdate_content_text_color = 1975;
		public static final int xupdate_default_bg_color = 1976;
		public static final int xupdate_default_theme_color = 1977;
		/**
		 * This is the highest value in the file. A new color entry appended in order would take
		 * 1979.
		 */
		public static final int xupdate_title_text_color = 1978;
	}
}
