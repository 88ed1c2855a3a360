/*
 * Assigns a fixed int identifier to each layout name, for code that selects or inflates a layout
 * by number. All fields are compile-time constants, so the compiler inlines them into the classes
 * that read them, and an edit here needs those classes rebuilt. Declaration order does not follow
 * numeric order, so nothing should rely on the position of a field.
 */
package app.resources;

/**
 * Final with only static members, so nothing is held per instance.
 */
public final class LayoutIds {


    /**
     * The notification layouts run from 2131558715 to 2131558730 in steps of one, except that
     * notification_action_tombstone (2131558716) and notification_media_action (2131558718) differ
     * by two.
     */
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


    /**
     * These values are lower than those of the notification block above, for example 2131558471
     * against 2131558715, so ordering by declaration and ordering by value give different results.
     */
    public static final int activity_tornerel_ads_exchange_ms_interstitial = 2131558471;
    /**
     * layout_tornerel_ads_exchange_splash, at 2131558695, lies numerically between the activity
     * layouts (2131558471 to 2131558473) and the notification layouts, even though it is declared
     * between two activity entries.
     */
    public static final int layout_tornerel_ads_exchange_splash = 2131558695;

    public static final int activity_tornerel_ads_exchange_vast = 2131558472;
    public static final int activity_tornerel_ads_exchange_webview = 2131558473;


    /**
     * The tornerel_ads_ layouts form an unbroken run of 21 values, 2131558756 through 2131558776,
     * which ends at the highest identifier in the class.
     */
    public static final int tornerel_ads_activity_mixfullad = 2131558756;
    public static final int tornerel_ads_activity_unity_splash = 2131558757;
    public static final int tornerel_ads_activity_vast = 2131558758;
    public static final int tornerel_ads_mediaview_layout = 2131558759;
    public static final int tornerel_ads_mute_layout = 2131558760;
    public static final int tornerel_ads_nativead_full_1 = 2131558761;
    public static final int tornerel_ads_nativead_full_2 = 2131558762;
    public static final int tornerel_ads_nativead_full_3 = 2131558763;
    public static final int tornerel_ads_nativead_full_4 = 2131558764;
    public static final int tornerel_ads_nativead_full_land = 2131558765;
    public static final int tornerel_ads_nativead_large_1 = 2131558766;
    public static final int tornerel_ads_nativead_large_2 = 2131558767;
    public static final int tornerel_ads_nativead_large_3 = 2131558768;
    public static final int tornerel_ads_nativead_large_4 = 2131558769;
    public static final int tornerel_ads_nativead_large_land = 2131558770;
    public static final int tornerel_ads_nativead_medium = 2131558771;
    public static final int tornerel_ads_nativead_medium_land = 2131558772;
    public static final int tornerel_ads_nativead_small = 2131558773;
    public static final int tornerel_ads_timer_layout = 2131558774;
    public static final int tornerel_ads_video_bottom_view_layout = 2131558775;
    public static final int tornerel_ads_video_end_view_layout = 2131558776;
}
