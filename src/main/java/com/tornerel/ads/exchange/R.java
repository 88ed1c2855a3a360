package com.tornerel.ads.exchange;

public final class R {
    public R() {
    }

    public static final class xml {
        public static final int ms_file_path = 2132017158;
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969044, 2130969052, 2130969053, 2130969054, 2130969536};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886434;
        public static final int TextAppearance_Compat_Notification_Info = 2131886435;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886436;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886437;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886438;
        public static final int TextAppearance_Compat_Notification_Media = 2131886439;
        public static final int TextAppearance_Compat_Notification_Time = 2131886440;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886441;
        public static final int TextAppearance_Compat_Notification_Title = 2131886442;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886443;
        public static final int Widget_Compat_NotificationActionContainer = 2131886623;
        public static final int Widget_Compat_NotificationActionText = 2131886624;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131821041;
    }

    public static final class layout {
        public static final int activity_tornerel_ads_exchange_ms_interstitial = 2131558471;
        public static final int activity_tornerel_ads_exchange_vast = 2131558472;
        public static final int activity_tornerel_ads_exchange_webview = 2131558473;
        public static final int layout_tornerel_ads_exchange_splash = 2131558695;
        public static final int notification_action = 2131558715;
        public static final int notification_action_tombstone = 2131558716;
        public static final int notification_media_action = 2131558718;
        public static final int notification_media_cancel_action = 2131558719;
        public static final int notification_template_big_media = 2131558720;
        public static final int notification_template_big_media_custom = 2131558721;
        public static final int notification_template_big_media_narrow = 2131558722;
        public static final int notification_template_big_media_narrow_custom = 2131558723;
        public static final int notification_template_custom_big = 2131558724;
        public static final int notification_template_icon_group = 2131558725;
        public static final int notification_template_lines_media = 2131558726;
        public static final int notification_template_media = 2131558727;
        public static final int notification_template_media_custom = 2131558728;
        public static final int notification_template_part_chronometer = 2131558729;
        public static final int notification_template_part_time = 2131558730;
        public static final int tornerel_ads_mediaview_layout = 2131558759;
        public static final int tornerel_ads_mute_layout = 2131558760;
        public static final int tornerel_ads_timer_layout = 2131558774;
        public static final int tornerel_ads_video_bottom_view_layout = 2131558775;
        public static final int tornerel_ads_video_end_view_layout = 2131558776;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427334;
        public static final int status_bar_notification_info_maxnum = 2131427345;
    }

    public static final class id {
        public static final int action0 = 2131361857;
        public static final int action_container = 2131361866;
        public static final int action_divider = 2131361868;
        public static final int action_image = 2131361869;
        public static final int action_text = 2131361875;
        public static final int actions = 2131361877;
        public static final int async = 2131361928;
        public static final int blocking = 2131361966;
        public static final int cancel_action = 2131362030;
        public static final int choc_close_ads = 2131362071;
        public static final int choc_count_down = 2131362072;
        public static final int chronometer = 2131362073;
        public static final int end_cover_view = 2131362245;
        public static final int end_padder = 2131362246;
        public static final int endcover_call_action = 2131362247;
        public static final int endcover_desc = 2131362248;
        public static final int endcover_icon = 2131362249;
        public static final int endcover_title = 2131362250;
        public static final int forever = 2131362383;
        public static final int icon = 2131362479;
        public static final int icon_group = 2131362480;
        public static final int imageView_endCover = 2131362489;
        public static final int imageView_mute = 2131362492;
        public static final int imageview_close = 2131362494;
        public static final int info = 2131362502;
        public static final int italic = 2131362520;
        public static final int line1 = 2131362757;
        public static final int line3 = 2131362758;
        public static final int media_actions = 2131362828;
        public static final int media_bottom_view = 2131362829;
        public static final int media_end_cover = 2131362830;
        public static final int media_view_mute = 2131362831;
        public static final int media_view_pause = 2131362832;
        public static final int media_view_progress = 2131362833;
        public static final int media_view_videoView = 2131362834;
        public static final int ms_app_call_action = 2131362896;
        public static final int ms_app_description = 2131362897;
        public static final int ms_app_icon = 2131362898;
        public static final int ms_app_title = 2131362899;
        public static final int ms_bottom_view = 2131362900;
        public static final int ms_image_content = 2131362901;
        public static final int ms_imageview_close = 2131362902;
        public static final int ms_interstitial_bottom_view = 2131362903;
        public static final int ms_layout_root = 2131362904;
        public static final int ms_roundProgressBar = 2131362905;
        public static final int ms_textView_skip = 2131362906;
        public static final int ms_textView_time = 2131362907;
        public static final int normal = 2131362964;
        public static final int notification_background = 2131362967;
        public static final int notification_main_column = 2131362972;
        public static final int notification_main_column_container = 2131362973;
        public static final int right_icon = 2131363113;
        public static final int right_side = 2131363114;
        public static final int roundProgressBar = 2131363130;
        public static final int splash_image_content = 2131363252;
        public static final int splash_layout_root = 2131363253;
        public static final int splash_skip = 2131363254;
        public static final int splash_time_view = 2131363255;
        public static final int status_bar_latest_event_content = 2131363267;
        public static final int text = 2131363323;
        public static final int text2 = 2131363325;
        public static final int textView_time = 2131363334;
        public static final int time = 2131363359;
        public static final int title = 2131363365;
        public static final int videoView = 2131363606;
        public static final int webView_content = 2131363639;
        public static final int webview_back = 2131363642;
        public static final int webview_colse = 2131363643;
        public static final int webview_title = 2131363645;
    }

    public static final class drawable {
        public static final int ic_tornerel_ads_exchange_close = 2131231019;
        public static final int ic_tornerel_ads_exchange_leftback = 2131231020;
        public static final int ic_tornerel_ads_exchange_leftback_press = 2131231021;
        public static final int ic_tornerel_ads_exchange_pause = 2131231022;
        public static final int ic_tornerel_ads_exchange_titlebar_close = 2131231023;
        public static final int ic_tornerel_ads_exchange_titlebar_close_press = 2131231024;
        public static final int ic_tornerel_ads_exchange_volume_off = 2131231025;
        public static final int ic_tornerel_ads_exchange_volume_on = 2131231026;
        public static final int notification_action_background = 2131231140;
        public static final int notification_bg = 2131231141;
        public static final int notification_bg_low = 2131231142;
        public static final int notification_bg_low_normal = 2131231143;
        public static final int notification_bg_low_pressed = 2131231144;
        public static final int notification_bg_normal = 2131231145;
        public static final int notification_bg_normal_pressed = 2131231146;
        public static final int notification_icon_background = 2131231147;
        public static final int notification_template_icon_bg = 2131231150;
        public static final int notification_template_icon_low_bg = 2131231151;
        public static final int notification_tile_bg = 2131231152;
        public static final int notify_panel_notification_icon_bg = 2131231153;
        public static final int tornerel_ads_exchange_circle_bg = 2131231305;
        public static final int tornerel_ads_exchange_close_titlebar = 2131231306;
        public static final int tornerel_ads_exchange_leftback_title = 2131231307;
        public static final int tornerel_ads_exchange_splash_text_bg = 2131231308;
        public static final int tornerel_ads_exchange_volume_bg = 2131231309;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165280;
        public static final int compat_button_inset_vertical_material = 2131165281;
        public static final int compat_button_padding_horizontal_material = 2131165282;
        public static final int compat_button_padding_vertical_material = 2131165283;
        public static final int compat_control_corner_material = 2131165284;
        public static final int notification_action_icon_size = 2131165506;
        public static final int notification_action_text_size = 2131165507;
        public static final int notification_big_circle_margin = 2131165508;
        public static final int notification_content_margin_start = 2131165509;
        public static final int notification_large_icon_height = 2131165510;
        public static final int notification_large_icon_width = 2131165511;
        public static final int notification_main_column_padding_top = 2131165512;
        public static final int notification_media_narrow_margin = 2131165513;
        public static final int notification_right_icon_size = 2131165514;
        public static final int notification_right_side_padding_top = 2131165515;
        public static final int notification_small_icon_background_padding = 2131165516;
        public static final int notification_small_icon_size_as_large = 2131165517;
        public static final int notification_subtext_size = 2131165518;
        public static final int notification_top_pad = 2131165519;
        public static final int notification_top_pad_large_text = 2131165520;
    }

    public static final class color {
        public static final int choc_button_bg_color = 2131099752;
        public static final int choc_button_text_color = 2131099753;
        public static final int notification_action_color_filter = 2131099887;
        public static final int notification_icon_bg_color = 2131099888;
        public static final int notification_material_background_media_default_color = 2131099889;
        public static final int primary_text_default_material_dark = 2131099895;
        public static final int ripple_material_light = 2131099909;
        public static final int secondary_text_default_material_dark = 2131099910;
        public static final int secondary_text_default_material_light = 2131099911;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class attr {
        public static final int font = 2130969044;
        public static final int fontProviderAuthority = 2130969046;
        public static final int fontProviderCerts = 2130969047;
        public static final int fontProviderFetchStrategy = 2130969048;
        public static final int fontProviderFetchTimeout = 2130969049;
        public static final int fontProviderPackage = 2130969050;
        public static final int fontProviderQuery = 2130969051;
        public static final int fontStyle = 2130969052;
        public static final int fontWeight = 2130969054;
    }
}
