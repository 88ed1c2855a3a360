/*
 * Maps each drawable name to a fixed int identifier that other code passes wherever a drawable is
 * looked up by number. Every field is public static final with a literal initializer, so each is a
 * compile-time constant that the Java compiler copies into any class that reads it. A changed
 * value therefore takes effect in those classes only after they are recompiled. The class holds no
 * state and has no methods.
 */
package app.resources;

/**
 * Declared final so no subclass can add or shadow identifiers; the fields are read statically, so
 * no instance is needed.
 */
public final class DrawableIds {

	/**
	 * The thirteen ic_tornerel_ads_ icons take consecutive values, 2131231016 through 2131231028,
	 * one step per name in declaration order.
	 */
	public static final int ic_tornerel_ads_close = 2131231016;

	public static final int ic_tornerel_ads_comm_star = 2131231017;

	public static final int ic_tornerel_ads_comm_star_fill = 2131231018;

	public static final int ic_tornerel_ads_exchange_close = 2131231019;

	public static final int ic_tornerel_ads_exchange_leftback = 2131231020;

	public static final int ic_tornerel_ads_exchange_leftback_press = 2131231021;

	public static final int ic_tornerel_ads_exchange_pause = 2131231022;

	public static final int ic_tornerel_ads_exchange_titlebar_close = 2131231023;

	public static final int ic_tornerel_ads_exchange_titlebar_close_press = 2131231024;

	public static final int ic_tornerel_ads_exchange_volume_off = 2131231025;

	public static final int ic_tornerel_ads_exchange_volume_on = 2131231026;

	public static final int ic_tornerel_ads_volume_off = 2131231027;

	public static final int ic_tornerel_ads_volume_on = 2131231028;

	/**
	 * A new block starts here: 2131231140 is 112 above the last icon value, so the values are not
	 * one unbroken run and code must not compute one id by adding an offset to another.
	 */
	public static final int notification_action_background = 2131231140;

	public static final int notification_bg = 2131231141;
	public static final int notification_bg_low = 2131231142;
	public static final int notification_bg_low_normal = 2131231143;
	public static final int notification_bg_low_pressed = 2131231144;
	public static final int notification_bg_normal = 2131231145;
	public static final int notification_bg_normal_pressed = 2131231146;
	public static final int notification_icon_background = 2131231147;
	/**
	 * notification_template_icon_bg is 2131231150, three above notification_icon_background at
	 * 2131231147, which is another gap inside the notification group.
	 */
	public static final int notification_template_icon_bg = 2131231150;
	public static final int notification_template_icon_low_bg = 2131231151;
	public static final int notification_tile_bg = 2131231152;
	public static final int notify_panel_notification_icon_bg = 2131231153;
	/**
	 * The remaining tornerel_ads_ backgrounds run consecutively from 2131231305 to 2131231313, and
	 * every value in the class is distinct, so a value matches at most one name here.
	 */
	public static final int tornerel_ads_exchange_circle_bg = 2131231305;
	public static final int tornerel_ads_exchange_close_titlebar = 2131231306;
	public static final int tornerel_ads_exchange_leftback_title = 2131231307;
	public static final int tornerel_ads_exchange_splash_text_bg = 2131231308;
	public static final int tornerel_ads_exchange_volume_bg = 2131231309;

	public static final int tornerel_ads_native_button_bg = 2131231310;

	public static final int tornerel_ads_nativead_card_bg = 2131231311;

	public static final int tornerel_ads_ratingbar_progress = 2131231312;
	public static final int tornerel_ads_volume_bg = 2131231313;
}
