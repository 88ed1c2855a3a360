/*
 * Provides int identifiers for named views, so code can find a widget inside an inflated layout by
 * number instead of by string. As in the sibling constant classes, every field is a compile-time
 * constant that callers inline at build time. The values here occupy a range of their own,
 * 2131361857 to 2131363645, which overlaps neither the drawable values nor the layout values, so
 * an identifier from one class cannot collide with one from another.
 */
package app.resources;

/**
 * Final and purely static; each name resolves at compile time to its literal.
 */
public final class ViewIds {


    /**
     * Most entries are declared in ascending value order, but the gaps between them vary. For
     * example, action0 is 2131361857 and action_container is 2131361866, nine apart, so no id can
     * be derived from its neighbour.
     */
    public static final int action0 = 2131361857;
    public static final int action_container = 2131361866;
    public static final int action_divider = 2131361868;
    public static final int action_image = 2131361869;
    public static final int action_text = 2131361875;
    public static final int actions = 2131361877;
    public static final int async = 2131361928;
    public static final int blocking = 2131361966;
    public static final int cancel_action = 2131362030;
    /**
     * choc_close_ads, choc_count_down and chronometer are consecutive (2131362071 to 2131362073),
     * although chronometer does not share the choc_ prefix.
     */
    public static final int choc_close_ads = 2131362071;
    public static final int choc_count_down = 2131362072;
    public static final int chronometer = 2131362073;
    /**
     * The six end-cover entries occupy 2131362245 to 2131362250 with no gaps.
     */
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
    public static final int layout_bottom = 2131362720;
    public static final int layout_button = 2131362721;

    /**
     * layout_adview is 2131362719, one below layout_bottom (2131362720), which is declared above
     * it, so this entry breaks the ascending order of the surrounding block.
     */
    public static final int layout_adview = 2131362719;

    public static final int layout_card = 2131362722;

    public static final int layout_container = 2131362723;

    public static final int layout_info = 2131362727;

    public static final int layout_outer = 2131362731;

    public static final int layout_root = 2131362732;

    public static final int layout_scroll = 2131362733;
    public static final int layout_title = 2131362734;
    public static final int layout_top = 2131362735;
    public static final int line1 = 2131362757;
    public static final int line3 = 2131362758;
    /**
     * The media_ view names run from 2131362828 to 2131362834 one apart, and the ms_ names from
     * 2131362896 follow the same pattern up to ms_roundProgressBar at 2131362905.
     */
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

    /**
     * roundProgressBar, at 2131363130, is declared among the ms_ entries, but its value lies far
     * above theirs. ms_textView_skip below resumes at 2131362906, the value right after
     * ms_roundProgressBar.
     */
    public static final int roundProgressBar = 2131363130;

    public static final int ms_textView_skip = 2131362906;
    public static final int ms_textView_time = 2131362907;
    public static final int normal = 2131362964;
    public static final int notification_background = 2131362967;
    public static final int notification_main_column = 2131362972;
    public static final int notification_main_column_container = 2131362973;
    public static final int right_icon = 2131363113;
    public static final int right_side = 2131363114;
    public static final int splash_image_content = 2131363252;
    public static final int splash_layout_root = 2131363253;
    public static final int splash_skip = 2131363254;
    public static final int splash_time_view = 2131363255;
    public static final int status_bar_latest_event_content = 2131363267;
    /**
     * The tornerel_ads_native_ view names take 13 consecutive values, 2131363310 to 2131363322,
     * and text follows immediately at 2131363323.
     */
    public static final int tornerel_ads_native_adchoices_layout = 2131363310;
    public static final int tornerel_ads_native_advertiser_text = 2131363311;
    public static final int tornerel_ads_native_body_text = 2131363312;
    public static final int tornerel_ads_native_calltoaction_text = 2131363313;
    public static final int tornerel_ads_native_icon_layout = 2131363314;
    public static final int tornerel_ads_native_mediaview_layout = 2131363315;
    public static final int tornerel_ads_native_mixfull_close = 2131363316;
    public static final int tornerel_ads_native_price_text = 2131363317;
    public static final int tornerel_ads_native_rating_text = 2131363318;
    public static final int tornerel_ads_native_ratingbar = 2131363319;
    public static final int tornerel_ads_native_store_text = 2131363320;
    public static final int tornerel_ads_native_subtitle_text = 2131363321;
    public static final int tornerel_ads_native_title_text = 2131363322;
    public static final int text = 2131363323;
    /**
     * text2 is 2131363325, two above text, so even names that share a stem are not guaranteed
     * adjacent values.
     */
    public static final int text2 = 2131363325;

    public static final int textView_time = 2131363334;

    public static final int time = 2131363359;
    public static final int title = 2131363365;

    public static final int videoView = 2131363606;

    /**
     * The webview entries close the class with its highest values, and webView_content and
     * webview_back differ by three (2131363639 and 2131363642). Each value in this class appears
     * only once, so a lookup from value back to name is unambiguous within it.
     */
    public static final int webView_content = 2131363639;
    public static final int webview_back = 2131363642;
    public static final int webview_colse = 2131363643;
    public static final int webview_title = 2131363645;
}
