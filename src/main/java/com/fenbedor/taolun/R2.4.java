package com.fenbedor.taolun;

/**
 * Holds only compile-time int constants, grouped by nested class. Java copies a constant like
 * these into every class that reads it when that class is compiled, so changing a value here
 * reaches other code only after that code is recompiled too.
 */
public final class R2 {

    /**
     * Each field is a static final int with a literal initializer, so it counts as a constant
     * expression and can appear in switch case labels and annotation element values. Computing any
     * of these at run time would stop them compiling in those places.
     */
    public static final class style {
        /**
         * Values rise by exactly one per line from here, in the order the names are listed. This
         * first value is 0x1ac5 (6853) and the last is 0x1be5 (7141), so the 289 names take every
         * integer in between once. Because no two are equal, any set of them can share one switch
         * without a duplicate-label compile error.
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
         * Names are ordered by plain character code, not by dictionary order. Upper-case letters
         * (0x41–0x5A) sort before the underscore (0x5F), and the underscore sorts before
         * lower-case letters. This is why all the Base_Widget_ names come before CardView.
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
        public static final int PictureThemeDialogFragmentAnim = 0x1af1;
        public static final int PictureThemeDialogWindowStyle = 0x1af2;
        public static final int PictureThemeWindowStyle = 0x1af3;
        /**
         * Picture_Theme_AlertDialog comes after PictureThemeWindowStyle. At the sixth character,
         * 'T' (0x54) sorts below '_' (0x5F), so the longer run of joined words goes first.
         */
        public static final int Picture_Theme_AlertDialog = 0x1af4;
        public static final int Picture_Theme_Dialog = 0x1af5;
        public static final int Picture_Theme_Dialog_AudioStyle = 0x1af6;
        public static final int Picture_Theme_Translucent = 0x1af7;
        public static final int Platform_AppCompat = 0x1af8;
        public static final int Platform_AppCompat_Light = 0x1af9;
        public static final int Platform_MaterialComponents = 0x1afa;
        public static final int Platform_MaterialComponents_Dialog = 0x1afb;
        public static final int Platform_MaterialComponents_Light = 0x1afc;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x1afd;
        public static final int Platform_ThemeOverlay_AppCompat = 0x1afe;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x1aff;
        /**
         * The sequence carries straight across 0x1aff to 0x1b00. Nothing here is grouped by high
         * byte, so entries on either side of that boundary are still neighbours.
         */
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x1b00;
        /**
         * Platform_V11 through Platform_V25 sort by digit characters, not by numeric value. A V3
         * entry would sort after V25, because '3' (0x33) is greater than '2' (0x32).
         */
        public static final int Platform_V11_AppCompat = 0x1b01;
        public static final int Platform_V11_AppCompat_Light = 0x1b02;
        public static final int Platform_V14_AppCompat = 0x1b03;
        public static final int Platform_V14_AppCompat_Light = 0x1b04;
        public static final int Platform_V21_AppCompat = 0x1b05;
        public static final int Platform_V21_AppCompat_Light = 0x1b06;
        public static final int Platform_V25_AppCompat = 0x1b07;
        public static final int Platform_V25_AppCompat_Light = 0x1b08;
        public static final int Platform_Widget_AppCompat_Spinner = 0x1b09;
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
         * Inserting a name anywhere in this list while keeping the one-step sequence moves every
         * later value up by one. Any code compiled against the old numbers would keep the old
         * values until it is rebuilt.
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
        public static final int SmartRefreshStyle = 0x1b30;
        public static final int SpiderManTheme_Dark = 0x1b31;
        public static final int SpiderManTheme_Light = 0x1b32;
        public static final int TestStyleWithLineHeight = 0x1b33;
        public static final int TestStyleWithLineHeightAppearance = 0x1b34;
        public static final int TestStyleWithThemeLineHeightAttribute = 0x1b35;
        public static final int TestStyleWithoutLineHeight = 0x1b36;
        public static final int TestThemeWithLineHeight = 0x1b37;
        public static final int TestThemeWithLineHeightDisabled = 0x1b38;
        /**
         * Test_ShapeAppearanceOverlay... follows TestThemeWithLineHeightDisabled for the same
         * reason as the Picture_ entries. 'T' sorts before '_' at the fifth character.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x1b39;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x1b3a;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x1b3b;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x1b3c;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x1b3d;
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
        public static final int TextAppearance_Topbar_Message = 0x1b9f;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x1ba0;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x1ba1;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x1ba2;
        /**
         * ThemeOverlayColorAccentRed comes before every ThemeOverlay_ name. Its next character 'C'
         * (0x43) sorts below '_' (0x5F).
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
         * Theme_ names come only after the whole ThemeOverlay block. 'O' (0x4F) sorts below '_' at
         * the sixth character, so Theme_AppCompat takes 0x1bd5, one past
         * ThemeOverlay_MaterialComponents_Toolbar_Surface at 0x1bd4.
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
        /**
         * This is the last and highest value in the class, 0x1be5. A name that sorts after
         * Theme_AppCompat_Light_Dialog would continue the sequence at 0x1be6.
         */
        public static final int Theme_AppCompat_Light_Dialog = 0x1be5;
    }
}
