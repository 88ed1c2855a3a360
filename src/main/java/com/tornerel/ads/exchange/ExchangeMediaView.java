/*
 * Plays one video ad in a frame built from an inflated layout, with mute, replay and end-cover
 * controls, and sends VAST tracking requests for start, quartile, completion and click events. The
 * constructor inflates the layout and wires the buttons. The host then sets options and the
 * exchange response and calls initVideoView, which builds the end card and bottom bar, starts a
 * background cover download and gives the VideoView its path. Preparation starts the progress
 * timer and playback, and completion sets needResume and shows the replay and end screens.
 * Detaching cancels the timer and reports the close.
 */
package com.tornerel.ads.exchange;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.tornerel.ads.exchange.util.Logger;
import com.tornerel.ads.exchange.view.BottomAdView;
import com.tornerel.ads.exchange.view.EndCardView;
import com.tornerel.ads.exchange.inner.AdClickHandler;
import com.tornerel.ads.exchange.inner.vast.VastTracker;
import com.tornerel.ads.exchange.inner.vast.cache.VastUrlResolver;
import com.tornerel.ads.exchange.inner.vast.util.VastUtils;
import com.tornerel.ads.exchange.inner.vast.model.VastAd;
import com.tornerel.ads.exchange.inner.webview.UrlHandler;
import com.tornerel.ads.exchange.inner.webview.UrlAction;
import com.tornerel.ads.exchange.response.AdResponse;
import com.tornerel.ads.exchange.response.ImageDownloader;

import java.util.Timer;
import java.util.TimerTask;

public class ExchangeMediaView extends FrameLayout {

	private static final String TAG = "ExchangeMediaView";

	public VideoView videoView;
	/**
	 * These flags are set once their event has been reported, so start, quartiles, completion and
	 * click each fire at most once per view; since they are public, a host can preset one to
	 * suppress that event.
	 */
	public boolean startTracked;
	public boolean firstQuartileTracked;
	public boolean midpointTracked;
	public boolean thirdQuartileTracked;
	public boolean completionTracked;
	public boolean clickTracked;
	public boolean muted = false;
	/**
	 * True from completion until playVideo clears it; while set, playVideo resumes instead of
	 * starting, timer ticks skip their work, and a new preparation only seeks to the end.
	 */
	public boolean needResume;
	/**
	 * Read only by reportClick, so it governs VideoView and cover-button clicks but not the bottom
	 * bar or end card, which track through the exchange response.
	 */
	public boolean needClickTrack = true;
	/**
	 * Read once in initVideoView, so setNeedHandleClick must come before that call to have any
	 * effect.
	 */
	public boolean handleClickEnabled = true;
	public boolean loop = false;
	public boolean showReplay = true;
	/**
	 * Read in initBottomView, so it must be set before initVideoView.
	 */
	public boolean showBottomView = false;
	/**
	 * Set when an exchange response exists; on completion it makes the end card win over the
	 * downloaded cover image.
	 */
	public boolean hasEndCoverAd;
	/**
	 * Start offset in milliseconds, used once by onPrepared; zero or less starts from the
	 * beginning.
	 */
	public int seekPosition;

	/**
	 * Written by the download thread from loadCoverImage; if still null at completion, no cover
	 * button is shown.
	 */
	public Bitmap endCoverBitmap;
	public LinearLayout bottomView;
	public LinearLayout endCoverLayout;
	public ProgressBar progressBar;
	public ImageView pauseButton;
	public ImageView muteButton;
	public ImageView endCoverButton;
	public Timer progressTimer;
	public TimerTask progressTask;
	public ExchangeRewardedVideoAdListener adListener;
	/**
	 * The exchange response of this view's ad, set through setMSResponse before initVideoView; null
	 * for a VAST ad.
	 */
	public AdResponse msResponse;
	public Context context;

	public VastAd adData;
	/**
	 * Null until the first preparation; the mute and replay touch handlers and getDuration test it
	 * to tell whether the player is ready.
	 */
	public MediaPlayer mediaPlayer;

	public ExchangeMediaView(@NonNull Context context) {
		this(context, null);
	}

	public ExchangeMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ExchangeMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView(context);
	}

	public void setNeedHandleClick(boolean needClick) {
		handleClickEnabled = needClick;
	}

	/**
	 * Lands 10 ms before the end, e.g. 29990 for a 30000 ms video; once onPrepared has set its
	 * seek-complete listener, playback continues from there into the completion handler.
	 */
	public void seekToComplete() {
		if (videoView != null) {
			videoView.seekTo(videoView.getDuration() - 10);
		}
	}

	/**
	 * Must follow setMSResponse, setShowBottomView and setNeedHandleClick, because the end card,
	 * bottom bar and click handler read those fields here.
	 */
	public void initVideoView(VastAd ad) {
		adData = ad;
		initEndCoverView();
		initBottomView();
		loadCoverImage(ad);
		videoView = (VideoView) findViewById(R.id.media_view_videoView);
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mediaPlayer = mp;

				// A preparation that arrives after completion but before playVideo only seeks to
				// the end, skipping the control reset and start tracking below.
				if (needResume) {
					mediaPlayer.seekTo(mediaPlayer.getDuration());
					return;
				}

				if (pauseButton.getVisibility() == VISIBLE) {
					pauseButton.setVisibility(GONE);
				}
				if (endCoverButton.getVisibility() == VISIBLE) {
					endCoverButton.setVisibility(GONE);
				}
				if (endCoverLayout.getVisibility() == VISIBLE) {
					endCoverLayout.setVisibility(GONE);
				}
				muteButton.setVisibility(VISIBLE);
				setMute(muted);

				// Set before any seek so that a seek, from seekPosition or seekToComplete, starts
				// playback when it lands.
				mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
					@Override
					public void onSeekComplete(MediaPlayer mp) {
						Logger.log(TAG, "seekComplete");
						playVideo();
					}
				});
				Logger.log(TAG, "onPrepared, duration: " + mp.getDuration());
				// Only the first preparation starts the timer and reports start; later ones, such
				// as after resume, skip both.
				if (!startTracked) {
					startTracked = true;
					startProgressTimer();
					reportStart();
				}
				// Example: seekPosition 5000 seeks to 5 s and onSeekComplete starts playback;
				// setting it to -1 stops later preparations from jumping back.
				if (seekPosition > 0) {
					Logger.log(TAG, "seekTo: " + seekPosition);
					videoView.seekTo(seekPosition);
					seekPosition = -1;
				} else {
					playVideo();
				}
			}
		});
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				Logger.log(TAG, "onCompletion");
				// Set before playVideo so a loop resumes the video rather than starting it.
				needResume = true;
				if (!completionTracked) {
					completionTracked = true;
					reportComplete();
				}
				if (loop) {
					playVideo();
				} else {
					// Without looping, the player is stopped and released, and the replay button
					// and an end screen replace the mute button and bottom bar.
					videoView.pause();
					videoView.stopPlayback();
					if (muteButton.getVisibility() == VISIBLE) {
						muteButton.setVisibility(GONE);
					}
					if (bottomView.getVisibility() == VISIBLE) {
						bottomView.setVisibility(GONE);
					}
					if (showReplay) {
						pauseButton.setVisibility(VISIBLE);
					}
					// The exchange end card takes precedence; the cover image appears only without
					// one and only if its download has already finished.
					if (hasEndCoverAd) {
						endCoverLayout.setVisibility(VISIBLE);
					} else  {
						if (endCoverBitmap != null) {
							endCoverButton.setVisibility(VISIBLE);
							endCoverButton.setImageBitmap(endCoverBitmap);
						}
					}
				}
			}
		});
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Logger.log(TAG, "onError: " + what + ", " + extra);
				// Handled, so the VideoView does not report a failed playback as completed.
				return true;
			}
		});
		// VideoView.setOnInfoListener exists only from API 17; returning false leaves info events
		// unhandled.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
				@Override
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					return false;
				}
			});
		}
		if (handleClickEnabled) {
			videoView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						handleAdClick();
					}
					// Returns false so the touch still reaches the VideoView; only the lift of a
					// touch triggers a click.
					return false;
				}
			});
		}
		// Prefer the locally resolved path when there is one
		if (TextUtils.isEmpty(VastUrlResolver.getCachedPath(adData.getVideoUrl()))) {
			// No cached copy, so the VideoView streams the remote URL.
			videoView.setVideoPath(adData.getVideoUrl());
		} else {
			videoView.setVideoPath(VastUrlResolver.getCachedPath(adData.getVideoUrl()));
		}
	}

	/**
	 * Stops timer ticks from posting to a detached view, and reports the close on every detach
	 * whether or not the video finished.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (progressTask != null) {
			Logger.log(TAG, "cancel progress task");
			progressTask.cancel();
		}
		if (progressTimer != null) {
			Logger.log(TAG, "cancel timer");
			progressTimer.cancel();
		}
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}

	public void pauseVideo() {
		videoView.pause();
	}

	/**
	 * After completion stopPlayback has released the player, so resume reopens the video; clearing
	 * needResume lets the timer ticks work again.
	 */
	public void playVideo() {
		if (needResume) {
			needResume = false;
			videoView.resume();
		} else {
			videoView.start();
		}
	}

	public void registerAdListener(ExchangeRewardedVideoAdListener listener) {
		this.adListener = listener;
	}

	/**
	 * Has no effect; playback begins from onPrepared regardless.
	 */
	public void setAutoPlay(boolean autoplay) {
		// ignore
	}

	/**
	 * Covers only the tracking in handleAdClick; bottom bar and end card clicks still report.
	 */
	public void setNeedReportClickTrack(boolean need) {
		this.needClickTrack = need;
	}

	public void setShowBottomView(boolean showBottomView) {
		this.showBottomView = showBottomView;
	}

	public void setShowReplay(boolean show) {
		showReplay = show;
	}

	/**
	 * Returns -1 until the player has been prepared, and once stopPlayback has released it.
	 */
	public int getDuration() {
		if (mediaPlayer != null) {
			return videoView.getDuration();
		}
		return -1;
	}

	public void setMSResponse(AdResponse response) {
		msResponse = response;
	}

	public void hideVolume() {
		if (muteButton.getVisibility() == VISIBLE) {
			muteButton.setVisibility(GONE);
		}
	}

	/**
	 * Start trackers are converted through getUrls, while completion trackers are passed to track
	 * as they are.
	 */
	private void reportStart() {
		VastTracker.track(context, VastTracker.getUrls(adData.getStartTrackers()));
	}

	private void reportComplete() {
		VastTracker.track(context, adData.getCompleteTrackers());
	}

	/**
	 * clickTracked is shared with the bottom bar and end card listeners, so whichever click comes
	 * first reports.
	 */
	private void reportClick() {
		if (!clickTracked && needClickTrack) {
			VastTracker.track(context, adData.getClickTrackers());
			clickTracked = true;
		}
	}

	/**
	 * Hands all progress trackers and the fraction 0.25, 0.5 or 0.75 to getProgressUrls and tracks
	 * what it returns.
	 */
	private void reportProgress(float progress) {
		VastTracker.track(context, VastTracker.getProgressUrls(adData.getProgressTrackers(), progress));
	}

	/**
	 * Inflating first lets the button lookups below find their views; the buttons are wired before
	 * any ad data exists.
	 */
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.tornerel_ads_mediaview_layout, this);
		initMuteButton();
		initPauseButton();
		initEndCoverButton();
	}

	/**
	 * setMute keeps the selected state opposite to muted, so selected means sound on. Example:
	 * unmuted, selected true; a tap calls setMute(true), setting volume 0 and selected false. Taps
	 * before preparation are consumed but do nothing.
	 */
	private void initMuteButton() {
		muteButton = (ImageView) findViewById(R.id.media_view_mute);
		muteButton.setSelected(muted);
		muteButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (mediaPlayer != null) {
						try {
							if (muteButton.isSelected()) {
								setMute(true);
							} else {
								setMute(false);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				return true;
			}
		});
	}

	/**
	 * Acts as the replay button: any touch event hides it, and once the player exists playVideo
	 * resumes the released video.
	 */
	private void initPauseButton() {
		pauseButton = (ImageView) findViewById(R.id.media_view_pause);
		pauseButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				pauseButton.setVisibility(GONE);
				if (mediaPlayer != null) {
					playVideo();
				}
				return true;
			}
		});
	}

	/**
	 * The cover-image button leads to the VAST click-through, unlike the end card, which uses the
	 * exchange response.
	 */
	private void initEndCoverButton() {
		endCoverButton = (ImageView) findViewById(R.id.media_end_cover);
		endCoverButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handleAdClick();
			}
		});
	}

	/**
	 * Shown only when showBottomView is set and a response exists; clicks open the response
	 * through AdClickHandler, notify the listener every time and report the response's click URLs
	 * once.
	 */
	private void initBottomView() {
		bottomView = (LinearLayout) findViewById(R.id.media_bottom_view);
		if (!showBottomView) {
			bottomView.setVisibility(GONE);
			return;
		}
		if (msResponse == null) {
			bottomView.setVisibility(GONE);
		} else {
			BottomAdView bottomAdView = new BottomAdView(getContext());
			bottomAdView.setData(msResponse.getIcon(), msResponse.getTitle(), msResponse.getContent(),
				msResponse.getAppName(), msResponse.getPackageName(), msResponse.getActionText(),
				msResponse.getTargetType());
			bottomView.addView(bottomAdView);
			bottomView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					AdClickHandler.handleClick(getContext(), msResponse);
					if (adListener != null) {
						adListener.onAdClicked();
					}
					if (!clickTracked) {
						VastTracker.track(getContext(), VastUtils.toList(msResponse.getClickUrls()));
						clickTracked = true;
					}
				}
			});
		}
	}

	/**
	 * The click listener is attached either way, but the layout becomes visible only on completion
	 * when hasEndCoverAd is set.
	 */
	private void initEndCoverView() {
		endCoverLayout = (LinearLayout) findViewById(R.id.end_cover_view);
		if (msResponse == null) {
			endCoverLayout.setVisibility(GONE);
		} else {
			hasEndCoverAd = true;
			EndCardView endCardView = new EndCardView(getContext());
			endCardView.setData(msResponse.getIcon(), msResponse.getTitle(), msResponse.getContent(),
			msResponse.getAppName(), msResponse.getPackageName(), msResponse.getActionText(),
			msResponse.getTargetType());
			endCoverLayout.addView(endCardView);
		}
		endCoverLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AdClickHandler.handleClick(getContext(), msResponse);
				if (adListener != null) {
					adListener.onAdClicked();
				}
				if (!clickTracked) {
					VastTracker.track(getContext(), VastUtils.toList(msResponse.getClickUrls()));
					clickTracked = true;
				}
			}
		});
	}

	/**
	 * Records the flag even before preparation, so onPrepared applies it through setMute(muted)
	 * once the player exists.
	 */
	private void setMute(boolean mute) {
		muted = mute;
		if (mediaPlayer != null) {
			try {
				if (mute) {
					mediaPlayer.setVolume(0, 0);
					muteButton.setSelected(false);
				} else {
					mediaPlayer.setVolume(1, 1);
					muteButton.setSelected(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Prefers the cover URL and falls back to the fallback image; a null ad or two empty URLs
	 * start no download.
	 */
	private void loadCoverImage(VastAd adData) {
		if (adData != null) {
			String url = "";
			if (TextUtils.isEmpty(adData.getCoverImageUrl())) {
				if (!TextUtils.isEmpty(adData.getFallbackImageUrl())) {
					url = adData.getFallbackImageUrl();
				}
			} else {
				url = adData.getCoverImageUrl();
			}
			if (!TextUtils.isEmpty(url)) {
				final String coverUrl = url;
				new Thread(new Runnable() {
					@Override
					public void run() {
						endCoverBitmap = ImageDownloader.downloadBitmap(coverUrl);
					}
				}).start();
			}
		}
	}

	/**
	 * Start a timer to update the progress at the interval of 500ms
	 */
	private void startProgressTimer() {
		// Called from onPrepared, so the duration is known; max and progress are both in
		// milliseconds.
		progressBar = (ProgressBar) findViewById(R.id.media_view_progress);
		progressBar.setMax(videoView.getDuration());
		// Ticks run on the Timer's own thread, so each one posts to the main looper before
		// touching views.
		progressTask = new TimerTask() {
			@Override
			public void run() {
				if (!needResume) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							// Example: at 10400 of 20000 ms progress is 0.52, so midpoint is
							// reported. The highest threshold is checked first, so a tick reports
							// at most one quartile: a first tick at 0.80 reports only the third.
							float progress = videoView.getCurrentPosition()
								/ (float) videoView.getDuration();
							progressBar.setProgress(videoView.getCurrentPosition());
							if (progress >= 0.75f) {
								if (!thirdQuartileTracked) {
									Logger.log(TAG, "report ThirdQuartile Event");
									thirdQuartileTracked = true;
									reportProgress(0.75f);
								}
							} else if (progress >= 0.5f) {
								if (!midpointTracked) {
									Logger.log(TAG, "report MidPoint Event");
									midpointTracked = true;
									reportProgress(0.5f);
								}
							} else if (progress >= 0.25f) {
								if (!firstQuartileTracked) {
									Logger.log(TAG, "report FirstQuartile Event");
									firstQuartileTracked = true;
									reportProgress(0.25f);
								}
							}
						}
					});
				}
			}
		};
		progressTimer = new Timer();
		// First tick runs at once, then every 500 ms until onDetachedFromWindow cancels it.
		progressTimer.schedule(progressTask, 0, 500);
	}

	/**
	 * Opens the VAST click-through with the default URL actions and empty callbacks, reports click
	 * tracking at most once, and notifies the listener on every click.
	 */
	private void handleAdClick() {
		UrlHandler urlHandler = new UrlHandler.UrlHandlerBuilder()
			.withSupportedActions(UrlHandler.DEFAULT_ACTIONS)
			.withListener(new UrlHandler.UrlHandlingListener() {
				@Override
				public void urlHandlingSucceeded(@NonNull String url, @NonNull UrlAction urlAction) {}
		
				@Override
				public void urlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction) {}
			})
			.build();
		urlHandler.handleUrl(context, adData.getClickThroughUrl());
		reportClick();
		if (adListener != null) {
			adListener.onAdClicked();
		}
	}
}
