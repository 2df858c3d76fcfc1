package com.garbevan.ads_sdk_baidu_dap;

public final class R {

    public static final class attr {
        public static final int adSize = 2130837538;
        public static final int adSizes = 2130837539;
        public static final int adUnitId = 2130837540;
        public static final int font = 2130837650;
        public static final int fontProviderAuthority = 2130837652;
        public static final int fontProviderCerts = 2130837653;
        public static final int fontProviderFetchStrategy = 2130837654;
        public static final int fontProviderFetchTimeout = 2130837655;
        public static final int fontProviderPackage = 2130837656;
        public static final int fontProviderQuery = 2130837657;
        public static final int fontStyle = 2130837658;
        public static final int fontWeight = 2130837659;
        public static final int layoutManager = 2130837677;
        public static final int reverseLayout = 2130837774;
        public static final int spanCount = 2130837786;
        public static final int stackFromEnd = 2130837792;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }
    public static final class color {
        public static final int notification_action_color_filter = 2130968663;
        public static final int notification_icon_bg_color = 2130968664;
        public static final int ripple_material_light = 2130968674;
        public static final int secondary_text_default_material_light = 2130968676;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034206;
        public static final int compat_button_inset_vertical_material = 2131034207;
        public static final int compat_button_padding_horizontal_material = 2131034208;
        public static final int compat_button_padding_vertical_material = 2131034209;
        public static final int compat_control_corner_material = 2131034210;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034220;
        public static final int notification_action_icon_size = 2131034223;
        public static final int notification_action_text_size = 2131034224;
        public static final int notification_big_circle_margin = 2131034225;
        public static final int notification_content_margin_start = 2131034226;
        public static final int notification_large_icon_height = 2131034227;
        public static final int notification_large_icon_width = 2131034228;
        public static final int notification_main_column_padding_top = 2131034229;
        public static final int notification_media_narrow_margin = 2131034230;
        public static final int notification_right_icon_size = 2131034231;
        public static final int notification_right_side_padding_top = 2131034232;
        public static final int notification_small_icon_background_padding = 2131034233;
        public static final int notification_small_icon_size_as_large = 2131034234;
        public static final int notification_subtext_size = 2131034235;
        public static final int notification_top_pad = 2131034236;
        public static final int notification_top_pad_large_text = 2131034237;
        public static final int v_action_height_normal = 2131034246;
        public static final int v_close_size = 2131034247;
        public static final int v_screen_land_btn_max_width = 2131034248;
        public static final int v_screen_land_btn_padding = 2131034249;
        public static final int v_screen_land_close_margin = 2131034250;
        public static final int v_screen_land_content_height = 2131034251;
        public static final int v_screen_land_content_padding = 2131034252;
        public static final int v_screen_land_icon_margin = 2131034253;
        public static final int v_screen_land_icon_size = 2131034254;
        public static final int v_screen_port_content_height = 2131034255;
        public static final int v_screen_port_icon_margin = 2131034256;
        public static final int v_screen_port_icon_size = 2131034257;
        public static final int v_text_size_btn = 2131034258;
        public static final int v_text_size_desc = 2131034259;
        public static final int v_text_size_title = 2131034260;
    }
    public static final class drawable {
        public static final int ad = 2131099732;
        public static final int close_dark = 2131099733;
        public static final int notification_action_background = 2131099773;
        public static final int notification_bg = 2131099774;
        public static final int notification_bg_low = 2131099775;
        public static final int notification_bg_low_normal = 2131099776;
        public static final int notification_bg_low_pressed = 2131099777;
        public static final int notification_bg_normal = 2131099778;
        public static final int notification_bg_normal_pressed = 2131099779;
        public static final int notification_icon_background = 2131099780;
        public static final int notification_template_icon_bg = 2131099781;
        public static final int notification_template_icon_low_bg = 2131099782;
        public static final int notification_tile_bg = 2131099783;
        public static final int notify_panel_notification_icon_bg = 2131099784;
        public static final int replay = 2131099785;
        public static final int v_bg = 2131099789;
        public static final int v_normal_bg = 2131099790;
        public static final int v_pressed_bg = 2131099791;
        public static final int vol_close = 2131099792;
        public static final int vol_open = 2131099793;
    }
    public static final class id {
        public static final int action_container = 2131165197;
        public static final int action_divider = 2131165199;
        public static final int action_image = 2131165200;
        public static final int action_text = 2131165206;
        public static final int actions = 2131165207;
        public static final int ad_corner_image = 2131165209;
        public static final int app_info = 2131165214;
        public static final int async = 2131165215;
        public static final int blocking = 2131165219;
        public static final int blur_bg = 2131165220;
        public static final int button = 2131165224;
        public static final int chronometer = 2131165232;
        public static final int close = 2131165235;
        public static final int container = 2131165248;
        public static final int content_layout = 2131165250;
        public static final int desc = 2131165255;
        public static final int forever = 2131165267;
        public static final int icon = 2131165271;
        public static final int icon_group = 2131165272;
        public static final int image = 2131165274;
        public static final int info = 2131165276;
        public static final int italic = 2131165279;
        public static final int item_touch_helper_previous_elevation = 2131165280;
        public static final int line1 = 2131165284;
        public static final int line3 = 2131165285;
        public static final int media_layout = 2131165288;
        public static final int normal = 2131165296;
        public static final int notification_background = 2131165297;
        public static final int notification_main_column = 2131165298;
        public static final int notification_main_column_container = 2131165299;
        public static final int replay = 2131165310;
        public static final int right_icon = 2131165312;
        public static final int right_side = 2131165313;
        public static final int root_container = 2131165314;
        public static final int text = 2131165348;
        public static final int text2 = 2131165349;
        public static final int time = 2131165352;
        public static final int title = 2131165353;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131230724;
        public static final int status_bar_notification_info_maxnum = 2131230725;
    }
    public static final class layout {
        public static final int notification_action = 2131296296;
        public static final int notification_action_tombstone = 2131296297;
        public static final int notification_template_custom_big = 2131296298;
        public static final int notification_template_icon_group = 2131296299;
        public static final int notification_template_part_chronometer = 2131296300;
        public static final int notification_template_part_time = 2131296301;
        public static final int v_full = 2131296306;
        public static final int v_land = 2131296307;
        public static final int v_port = 2131296308;
    }
    public static final class string {
        public static final int app_name = 2131492893;
        public static final int common_google_play_services_unknown_issue = 2131492917;
        public static final int status_bar_notification_info_overflow = 2131492930;
    }
    public static final class style {
        public static final int AppThemeNoTitle = 2131558406;
        public static final int TextAppearance_Compat_Notification = 2131558650;
        public static final int TextAppearance_Compat_Notification_Info = 2131558651;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558652;
        public static final int TextAppearance_Compat_Notification_Time = 2131558653;
        public static final int TextAppearance_Compat_Notification_Title = 2131558654;
        public static final int Theme_IAPTheme = 2131558679;
        public static final int Widget_Compat_NotificationActionContainer = 2131558759;
        public static final int Widget_Compat_NotificationActionText = 2131558760;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 2130837538, 2130837539, 2130837540 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = { 2130837652, 2130837653, 2130837654, 2130837655, 2130837656, 2130837657 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130837650, 2130837658, 2130837659 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] RecyclerView = { 16842948, 16842993, 2130837677, 2130837774, 2130837786, 2130837792 };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 4;
        public static final int RecyclerView_stackFromEnd = 5;
    };
}
