/*
 * Shows a confirm/cancel dialog that also loads a single feed ad. The constructor inflates the
 * layout and binds views through ButterKnife, then onCreate sizes the window to 85% of screen
 * width and records that width. Each show() starts a countdown timer, hides the ad zone and
 * requests one ad sized to the recorded width. DialogCountDownTimer and DialogAdListener get this
 * dialog and reach its state through the static accessors at the end. Builder wraps construction
 * in chained setters, and dismissing the dialog destroys the ad feed.
 */
package com.web.ibook.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.novel.qing.free.bang.R;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.mediation.networkconfig.TikTokExpressFeedListConfig;

import e.B.b.ui.AppInitializer;
import app.util.ScreenUtil;
import lib.book.app.widget.DialogAdListener;
import lib.book.app.widget.DialogCountDownTimer;
import app.client.core.module.config.adunit.AdUnitSelector;

import java.lang.ref.WeakReference;

public class CommonDialog extends Dialog {

	public TextView contentTextView;
	public TextView cancel;
	public TextView ok;
	public ImageView bgImageView;
	public ConstraintLayout adZone;
	public ConstraintLayout zone;
	/**
	 * Button taps do nothing unless a listener is set.
	 */
	public OnActionListener listener;
	public boolean adVisible = false;
	/**
	 * Runs 3000 ms in total with 1000 ms ticks; it is created once and restarted on every show.
	 */
	public CountDownTimer countDownTimer = new DialogCountDownTimer(this, 3000, 1000);

	/**
	 * Callbacks for the two buttons; after either callback returns, the dialog dismisses itself.
	 */
	public interface OnActionListener {
		void onCancel();
		void onConfirm();
	}

	public WeakReference<Activity> activityRef;
	public Context context;

	public CommonDialog(@NonNull Activity activity) {
		this(activity, 0);
	}

	// the int argument is not used
	public CommonDialog(@NonNull Activity context, int reserved) {
		super(context, R.style.CommonDialog);
		// activityRef must be assigned before initViews, which inflates with activityRef.get().
		activityRef = new WeakReference<>(context);
		this.context = context;
		// feedList is assigned before initViews registers the dismiss listener that destroys it.
		feedList = new FeedList(context);
		initViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyWindowParams();
	}

	/**
	 * Creates the dialog immediately, so every setter acts on already bound views.
	 */
	public static class Builder {
		public final CommonDialog dialog;
		public Builder (Activity activity) {
			dialog = new CommonDialog(activity);
		}

		public Builder setContent(String content) {
			setDialogContent(dialog, content);
			return this;
		}

		public Builder setAdVisible(boolean visible) {
			setDialogAdVisible(dialog, visible);
			return this;
		}

		public void show() {
			dialog.show();
		}

		public Builder setListener(OnActionListener listener) {
			dialog.setListener(listener);
			return this;
		}

		public Builder setTheme(int theme) {
			// Only 1 selects the night colors; any other value falls back to the day colors.
			if (theme == 1) {
				dialog.bgImageView.setImageResource(R.mipmap.common_dialog_night_bg);
				dialog.contentTextView.setTextColor(ContextCompat.getColor(getDialogContext(dialog), R.color.common_dialog_text_color_night));
				dialog.ok.setTextColor(ContextCompat.getColor(getDialogContext(dialog), R.color.common_dialog_text_color_night));
				dialog.cancel.setTextColor(ContextCompat.getColor(getDialogContext(dialog), R.color.common_dialog_text_color_night));
			} else {
				dialog.bgImageView.setImageResource(R.mipmap.common_dialog_day_bg);
				dialog.contentTextView.setTextColor(ContextCompat.getColor(getDialogContext(dialog), R.color.common_dialog_text_color_day));
				dialog.ok.setTextColor(ContextCompat.getColor(getDialogContext(dialog), R.color.common_dialog_text_color_day));
				dialog.cancel.setTextColor(ContextCompat.getColor(getDialogContext(dialog), R.color.common_dialog_text_color_day));
			}
			return this;
		}
	}

	@Override
	public void show() {
		// Returns silently rather than opening a window for a destroyed or finishing activity; a
		// null or cleared reference skips both checks.
		if (activityRef != null && activityRef.get() != null) {
			if (activityRef.get().isDestroyed()) {
				return;
			}

			if (activityRef.get().isFinishing()) {
				return;
			}
		}

		// On the first show, super.show() triggers onCreate, which sets dialogWidth before loadAd
		// reads it below.
		super.show();
		// Cancel starts disabled and ok enabled for every showing.
		cancel.setEnabled(false);
		ok.setEnabled(true);
		countDownTimer.start();
		// The ad zone stays hidden until an ad is delivered.
		adZone.setVisibility(View.GONE);
		loadAd();
	}

	public final void loadAd() {
		feedList.setAdUnitId(AdUnitSelector.currentUnit.getDialogAdUnit());
		// Requests exactly one ad.
		feedList.setCount(1);

		NetworkConfigs.Builder networkConfigsBuilder = NetworkConfigs.Builder();

		// The express ad width is the dialog width converted from pixels to dp; the height
		// argument is 0.
		TikTokExpressFeedListConfig tikTokExpressFeedListConfig = TikTokExpressFeedListConfig.Builder()
			.setExpressViewAcceptedSize(ScreenUtil.pxToDp(dialogWidth), 0)
			.build();
		networkConfigsBuilder.addConfig(tikTokExpressFeedListConfig);
		feedList.setNetworkConfigs(networkConfigsBuilder.build());

		NativeAdLayout nativeAdLayout = NativeAdLayout.getMediumLayout()
				.setInteractiveArea(InteractiveArea.All());
		feedList.setNativeAdLayout(nativeAdLayout);

		feedList.setAdListener(new DialogAdListener(this));
		feedList.loadAd();
	}

	public final void initViews() {
		View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.dialog_common_layout, null);
		ButterKnife.bind(this, view);
		// Each button first calls the listener and then dismisses, which in turn destroys the ad
		// feed.
		cancel.setOnClickListener(v -> {
			if (listener != null) {
				listener.onCancel();
				CommonDialog.this.dismiss();
			}
		});

		ok.setOnClickListener(v -> {
			if (listener != null) {
				listener.onConfirm();
				CommonDialog.this.dismiss();
			}
		});

		setContentView(view);

		// Releases the ad feed whenever the dialog closes, whether through a button or another
		// dismissal.
		setOnDismissListener(dialog -> {
			if (feedList != null) {
				feedList.destroy();
			}
		});
	}

	public final void applyWindowParams() {
		Window window = this.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Width is 85% of the screen: a 1080-pixel screen gives 918.
		attributes.width = (int) (AppInitializer.getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
		// Stored for loadAd, which sizes the ad to match the dialog.
		dialogWidth = attributes.width;
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// A 0 dp offset keeps the dialog at the exact vertical center.
		attributes.y = (int) ScreenUtil.dp2px(AppInitializer.getContext(), 0F);
		window.setAttributes(attributes);
		window.setGravity(Gravity.CENTER);
	}

	public final void setContentText(String content) {
		contentTextView.setText(content);
	}

	public void setListener(OnActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Only stores the flag; no view changes here, and isAdVisible reads it back.
	 */
	public final void setAdVisible(boolean visible) {
		this.adVisible = visible;
	}

	public FeedList feedList;
	public int dialogWidth;

	/**
	 * Static accessors expose dialog state to Builder and to the timer and ad listener objects.
	 */
	public static boolean isAdVisible(CommonDialog dialog) {
		return dialog.adVisible;
	}

	public static WeakReference<Activity> getActivityRef(CommonDialog dialog) {
		return dialog.activityRef;
	}

	public static Context getDialogContext(CommonDialog dialog) {
		return dialog.context;
	}

	public static FeedList getDialogFeedList(CommonDialog dialog) {
		return dialog.feedList;
	}

	public static void setDialogContent(CommonDialog dialog, String content) {
		dialog.setContentText(content);
	}

	public static void setDialogAdVisible(CommonDialog dialog, boolean visible) {
		dialog.setAdVisible(visible);
	}
}
