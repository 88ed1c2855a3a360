/*
 * Requests one native ad from a bid endpoint, turns the winning bid into a NativeAdData and
 * reports the result to a listener on the main thread. load calls requestAd, which posts a bid
 * request and reads the first bid of the first seat. Its creative comes either from the bid's
 * native JSON, read by parseNative, or from a json-typed adm, read by buildData; both fill the
 * inner Data class. For video creatives the ad is reported only after VastDownloader has cached
 * the file and a media view is attached. Data then wires impression and click tracking once the
 * caller registers a view.
 */
package com.tornerel.ads.exchange;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.exchange.http.AdHttpClient;
import com.tornerel.ads.exchange.inner.AdClickHandler;
import com.tornerel.ads.exchange.inner.ImpressionTracker;
import com.tornerel.ads.exchange.inner.vast.download.VastDownloader;
import com.tornerel.ads.exchange.inner.vast.model.VastAd;
import com.tornerel.ads.exchange.inner.vast.parser.VastAdBuilder;
import com.tornerel.ads.exchange.inner.vast.util.VastUtils;
import com.tornerel.ads.exchange.inner.webview.UrlHandler;
import com.tornerel.ads.exchange.inner.webview.UrlAction;
import com.tornerel.ads.exchange.response.AdResponse;
import com.tornerel.ads.exchange.network.HttpErrorConverter;
import com.tornerel.ads.exchange.network.ResponseParser;
import com.tornerel.ads.exchange.bid.BidRequestFactory;
import com.tornerel.ads.exchange.bid.BidRequestHelper;
import com.tornerel.ads.exchange.bid.response.BidResponse;
import com.tornerel.ads.exchange.bid.response.model.AdItem;
import com.tornerel.ads.exchange.util.AppInstallChecker;
import com.tornerel.ads.exchange.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * bidFloor is read only when requestAd builds the request, so set it before load. The listener is
 * read each time a result is posted, and any result posted while it is null is dropped.
 */
public class ExchangeNativeAd {

    public final String tag = "ExchangeNativeAd";
    /**
     * Set by load and cleared by each branch that ends a request. In the video paths it is cleared
     * only inside the download callback, so it stays true through the download and a second load
     * in that time returns at once.
     */
    public boolean loading;
    /**
     * Bound to the main looper, so listener callbacks always run on the main thread, whatever
     * thread the HTTP or download callbacks use.
     */
    public Handler handler;
    public Context context;
    public NativeAdListener listener;
    /**
     * load checks this flag and returns without starting a request once it is set.
     */
    public boolean destroyed;
    /**
     * Defaults to 0 until setBidFloor is called, and is passed as is into the native bid request.
     */
    public float bidFloor;

    public ExchangeNativeAd(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public void destroy() {
        destroyed = true;
    }

    public void load() {
        // A call made while a request is in flight is dropped, not queued, so one instance serves
        // one request at a time.
        if (loading || destroyed) return;
        loading = true;

        requestAd();
    }

    public void setBidFloor(float bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    private void requestAd() {
        // The URL, headers and request body all come from static helpers, and the tag and ad unit
        // ids come from DspMob. The only per-instance inputs are context and bidFloor.
        String bidUrl = BidRequestHelper.getBidUrl();
        Map<String, String> headers = BidRequestHelper.getHeaders();
        String bidRequestStr = BidRequestFactory.buildNativeRequest(context,
                DspMob.getTagId(), DspMob.getAdUnitId(), bidFloor);
        AdHttpClient.post(bidUrl, headers, bidRequestStr, new AdHttpClient.ExchangeRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Only the first bid of the first seat is used. A JSONException thrown while
                    // parsing the body lands in the catch below and is reported as a Response
                    // Error no-fill.
                    AdItem item = BidResponse.parse(new JSONObject(result)).getSeatBid(0).getBid(0);
                    String nativeJson = item.getNativeJson();
                    // When both are present, a non-empty native field takes precedence over adm.
                    if (!TextUtils.isEmpty(nativeJson)) {
                        Data nativeData = parseNative(nativeJson);
                        // parseNative returns null when there is no native object or when reading
                        // it throws, and both cases are reported as no fill here.
                        if (nativeData != null) {
                            // video ads are reported once the video has been downloaded
                            if (nativeData.vastTag == null) {
                                notifyLoaded(nativeData);
                                loading = false;
                            }
                        } else {
                            notifyFailed(ExchangeAdError.noFill("No Fill"));
                            loading = false;
                        }
                    } else {
                        // With no native JSON, the creative is read from adm, and its type decides
                        // whether it can be used.
                        String adm = item.getAdm();
                        // Only the "json" creative type is handled. Any other type is reported as
                        // a no-fill.
                        String crtype = ResponseParser.parseCrtype(adm);
                        if ("json".equals(crtype)) {
                            String creativeJson = ResponseParser.parseResponse(adm);
                            if (!TextUtils.isEmpty(creativeJson)) {
                                // buildData returns null only when AdResponse.parse yields null. A
                                // non-empty vastTag means a video download is running, and that
                                // callback reports the outcome.
                                Data data = buildData(creativeJson);
                                if (data == null) {
                                    notifyFailed(ExchangeAdError.noFill("No Fill"));
                                    loading = false;
                                } else if (TextUtils.isEmpty(data.vastTag)) {
                                    notifyLoaded(data);
                                    loading = false;
                                }
                            } else {
                                notifyFailed(ExchangeAdError.noFill("No Fill"));
                                loading = false;
                            }
                        } else {
                            notifyFailed(ExchangeAdError.noFill("No Fill"));
                            loading = false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // loading is cleared before the failure is posted, so a listener that calls
                    // load again from its callback is not blocked.
                    loading = false;
                    notifyFailed(ExchangeAdError.noFill("Response Error"));
                }
            }

            @Override
            public void onFail(int errorCode) {
                loading = false;
                // The HTTP error code is mapped to an ExchangeAdError instead of the fixed no-fill
                // used for parse failures.
                notifyFailed(HttpErrorConverter.toAdError(errorCode));
            }
        });
    }

    /**
     * The listener is checked now but dereferenced again inside the posted runnable, on the main
     * thread.
     */
    private void notifyLoaded(final NativeAdData data) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdLoaded(data);
                }
            });
        }
    }

    private void notifyFailed(final ExchangeAdError error) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(error);
                }
            });
        }
    }

    /**
     * Reads the native object's link, trackers and assets into a new Data. A missing or empty
     * input, a missing native object or any Throwable raised while reading yields null.
     */
    private Data parseNative(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject root = new JSONObject(jsonStr);
                Logger.log(tag, "Native: " + jsonStr);
                // The native payload is nested under a "native" key of the root object, not at the
                // root.
                JSONObject nativeJson = root.optJSONObject("native");
                if (nativeJson != null) {
                    final Data data = new Data();

                    JSONObject link = nativeJson.optJSONObject("link");
                    // optString gives an empty string, not null, when the link has no url.
                    data.clickUrl = link.optString("url");
                    Logger.log(tag, "ClickUrl: " + data.clickUrl);

                    Logger.log(tag, "clicktrackers: ");
                    // Click trackers sit inside link, while impression trackers sit directly on
                    // the native object.
                    JSONArray clicktrackers = link.optJSONArray("clicktrackers");
                    if (clicktrackers != null && clicktrackers.length() > 0) {
                        for (int i = 0, len = clicktrackers.length(); i < len; i++) {
                            final String click = clicktrackers.optString(i);
                            data.addClickTracker(click);
                            Logger.log(tag, "click: " + click);
                        }
                    }

                    Logger.log(tag, "imptrackers: ");
                    JSONArray imptrackers = nativeJson.optJSONArray("imptrackers");
                    if (imptrackers != null && imptrackers.length() > 0) {
                        for (int i = 0, len = imptrackers.length(); i < len; i++) {
                            final String imp = imptrackers.optString(i);
                            data.addImpTracker(imp);
                            Logger.log(tag, "imp: " + imp);
                        }
                    }
                    // Each asset is matched by which key it carries, and a later asset of the same
                    // kind overwrites an earlier one. For example, two img assets of type 3 leave
                    // imageUrl set to the second url.
                    JSONArray assets = nativeJson.optJSONArray("assets");
                    if (assets != null && assets.length() > 0) {
                        for (int i = 0, len = assets.length(); i < len; i++) {
                            final JSONObject asset = assets.optJSONObject(i);
                            if (asset != null) {
                                // optString on an object value returns its JSON text, so a
                                // non-empty result means the key exists. Only the first matching
                                // key in this chain is read, so an asset with both title and img
                                // sets only title.
                                if (!TextUtils.isEmpty(asset.optString("title"))) {
                                    data.title = asset.optJSONObject("title").optString("text");
                                } else if (!TextUtils.isEmpty(asset.optString("img"))) {
                                    JSONObject img = asset.optJSONObject("img");
                                    // optInt returns 0 when type is missing, which matches neither
                                    // branch, so such an image is ignored.
                                    int type = img.optInt("type");
                                    if (type == 1) { // Icon
                                        data.iconUrl = img.optString("url");
                                    } else if (type == 3) { // Main Image
                                        data.imageUrl = img.optString("url");
                                    }
                                } else if (!TextUtils.isEmpty(asset.optString("video"))) {
                                    // The VAST tag is parsed at once and its video is downloaded.
                                    // This method still returns data straight away, and the
                                    // callback below reports the ad later.
                                    data.vastTag = asset.optJSONObject("video").optString("vasttag");
                                    final VastAd vastAd = VastAdBuilder.build(context, data.vastTag);
                                    VastDownloader.download(context, vastAd.getVideoUrl(), new VastDownloader.VideoCacheCallback() {
                                        @Override
                                        public void onComplete(boolean isSuccess) {
                                            // On success the media view is built from the parsed
                                            // VastAd and attached before notifying, so
                                            // getMeidaView returns it when onAdLoaded runs.
                                            if (isSuccess) {
                                                ExchangeMediaView mediaView = new ExchangeMediaView(context);
                                                mediaView.initVideoView(vastAd);
                                                data.mediaView = mediaView;

                                                notifyLoaded(data);
                                            } else {
                                                notifyFailed(ExchangeAdError.internalError("Video Download Failed"));
                                            }
                                            // This is where the video path ends the request, on
                                            // both success and failure.
                                            loading = false;
                                        }
                                    });
                                    Logger.log(tag, "the vast string is " + data.vastTag);
                                } else if (!TextUtils.isEmpty(asset.optString("data"))) {
                                    JSONObject dataAsset = asset.optJSONObject("data");
                                    // optInt gives 0 for a missing type, which is not one of the
                                    // codes below, so that asset is ignored.
                                    int type = dataAsset.optInt("type");
                                    if (type == 2) { // Desc
                                        data.desc = dataAsset.optString("text");
                                    } else if (type == 12) { // CTA
                                        data.callToAction = dataAsset.optString("text");
                                    } else if (type == 3) { // Rating
                                        data.rating = dataAsset.optString("text");
                                    } else if (type == 6) { // Price
                                        data.price = dataAsset.optString("text");
                                    } else if (type == 501) { // Store
                                        data.store = dataAsset.optString("text");
                                    } else if (type == 502) { // Advertiser
                                        data.advertiser = dataAsset.optString("text");
                                    }
                                }
                            }
                        }
                    }
                    return data;
                }
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps an AdResponse into Data. When the creative type is video, it also starts a download
     * whose callback reports the ad.
     */
    private Data buildData(final String jsonStr) {
        final Data data = new Data();
        final AdResponse response = AdResponse.parse(jsonStr);
        if (response != null) {
            // Storing the response here switches Data.handleClick to AdClickHandler instead of URL
            // handling.
            data.msResponse = response;
            data.adType = response.getCreativeType();
            // VAST video creative
            if (data.adType == 2) {
                final VastAd vastAd = VastUtils.toVastAd(response);
                // This marker only makes vastTag non-empty, which tells requestAd to wait for the
                // download callback instead of reporting at once.
                data.vastTag = "ms_video";
                VastDownloader.download(context, vastAd.getVideoUrl(), new VastDownloader.VideoCacheCallback() {
                    @Override
                    public void onComplete(boolean isSuccess) {
                        if (isSuccess) {
                            ExchangeMediaView mediaView = new ExchangeMediaView(context);
                            // The media view gets the AdResponse, with its own click reporting,
                            // click handling and bottom view all turned off.
                            mediaView.setNeedReportClickTrack(false);
                            mediaView.setNeedHandleClick(false);
                            mediaView.setMSResponse(response);
                            mediaView.setShowBottomView(false);
                            mediaView.initVideoView(vastAd);
                            data.mediaView = mediaView;

                            notifyLoaded(data);
                        } else {
                            notifyFailed(ExchangeAdError
                                    .internalError("Video Download Failed"));
                        }
                        loading = false;
                    }
                });

                Logger.log(tag, "the vast string is " + data.vastTag);
            }
            data.actionType = response.getTargetType();
            data.title = response.getTitle();
            data.desc = response.getContent();
            data.callToAction = response.getActionText();
            // A default label is chosen only when the response has no action text: one label for
            // target type 0, an install-dependent label for type 1 and a third for any other type.
            // For type 1, the package name is checked with AppInstallChecker.
            if (TextUtils.isEmpty(data.callToAction)) {
                if (data.actionType == 0) {
                    data.callToAction = "打开";
                } else if (data.actionType == 1) {
                    // app target: open if installed, otherwise download
                    if (AppInstallChecker.isInstalled(context, response.getPackageName())) {
                        data.callToAction = "打开";
                    } else {
                        data.callToAction = "下载";
                    }
                } else {
                    data.callToAction = "查看详情";
                }
            }
            data.iconUrl = response.getIcon();
            // The first source URL becomes the main image, and the first download URL becomes the
            // click URL. Without one, that field stays null.
            ArrayList<String> srcUrls = VastUtils.toList(response.getSrcUrls());
            ArrayList<String> downloadUrls = VastUtils.toList(response.getDownloadUrls());
            // For example, srcUrls ["a","b"] gives imageUrl "a", and an empty download list leaves
            // clickUrl null.
            data.imageUrl = srcUrls.isEmpty() ? null : srcUrls.get(0);
            data.clickUrl = downloadUrls.isEmpty() ? null : downloadUrls.get(0);
            // Tracker lists are replaced whole here, instead of being built through
            // addClickTracker and addImpTracker as in parseNative.
            data.clickTrackers = VastUtils.toList(response.getClickUrls());
            data.impTrackers = VastUtils.toList(response.getMonitorUrls());
            return data;
        } else {
            return null;
        }
    }

    /**
     * Ad content shared by both parsing paths, plus per-ad tracking state. Being an inner class,
     * it uses the outer context, tag and handler.
     */
    private class Data implements NativeAdData {
        public int actionType;
        public String desc;
        public String iconUrl;
        public String imageUrl;
        public String title;
        public String vastTag;
        public String callToAction;
        public String advertiser;
        public String store;
        public String price;
        public String rating;
        public String clickUrl;
        public String fallbackUrl;
        /**
         * Holds the AdResponse creative type; 2 marks a video creative in buildData, and
         * parseNative leaves it at 0.
         */
        public int adType;

        public ArrayList<String> impTrackers;
        public ArrayList<String> clickTrackers;
        /**
         * Becomes true after the first click, so click trackers are pinged once per Data.
         */
        public boolean clickReported;
        /**
         * Stays null for non-video ads and is set only in a successful download callback.
         */
        public View mediaView;
        /**
         * Non-null once a view has been registered, and later registrations are ignored.
         */
        public ImpressionTracker viewTracker;

        //for ms
        public AdResponse msResponse;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public String getCallToAction() {
            return callToAction;
        }

        @Override
        public String getPrice() {
            return price;
        }

        @Override
        public String getStore() {
            return store;
        }

        @Override
        public String getAdvertiser() {
            return advertiser;
        }

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public String getIconUrl() {
            return iconUrl;
        }

        @Override
        public double getRating() {
            // A blank or null rating gives 0. Otherwise the trimmed text is parsed, so " 4.5 "
            // gives 4.5, and non-numeric text throws NumberFormatException.
            if (!TextUtils.isEmpty(rating)) {
                return Double.valueOf(rating.trim());
            }
            return 0;
        }

        @Override
        public View getMeidaView() {
            return mediaView;
        }

        /**
         * The list is created lazily, so impTrackers stays null when parseNative sees no trackers.
         */
        private void addImpTracker(String url) {
            if (impTrackers == null) {
                impTrackers = new ArrayList<>();
            }
            impTrackers.add(url);
        }

        private void addClickTracker(String url) {
            if (clickTrackers == null) {
                clickTrackers = new ArrayList<>();
            }
            clickTrackers.add(url);
        }

        @Override
        public void registerViewForInteraction(View view, List<View> clickableViews, final InteractionListener interactionListener) {
            // Only the first call registers anything, so a later call with another view keeps the
            // original tracking in place.
            if (viewTracker == null) {
                viewTracker = new ImpressionTracker(context);
                // Impressions are tracked only when the registered view is a ViewGroup, while
                // click views are registered either way.
                if (view instanceof ViewGroup) {
                    viewTracker.track((ViewGroup) view, new ImpressionListener() {
                        @Override
                        public void onImpression(boolean isFull) {
                            // Only a full impression counts. The listener is told first, then the
                            // trackers are pinged.
                            if (isFull) {
                                if (interactionListener != null) {
                                    interactionListener.onImpression();
                                }
                                fireImpressions();
                            }
                        }

                        @Override
                        public void onHide() {

                        }
                    });
                }
                // Each click notifies the listener before handleClick opens the target and reports
                // trackers.
                viewTracker.registerClickViews(view, clickableViews, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interactionListener != null) {
                            interactionListener.onClicked();
                        }
                        handleClick();
                    }
                });
            }
        }

        /**
         * Opens the click target, then reports click trackers once per Data.
         */
        private void handleClick() {
            // Ads built by buildData carry msResponse and are handled by AdClickHandler. Ads from
            // parseNative go through UrlHandler with clickUrl.
            if (msResponse != null) {
                AdClickHandler.handleClick(context, msResponse);
            } else {
                final UrlHandler clickFallbackHandler = new UrlHandler.UrlHandlerBuilder()
                        .withSupportedActions(UrlHandler.DEFAULT_ACTIONS)
                        .withListener(new UrlHandler.UrlHandlingListener() {
                            @Override
                            public void urlHandlingSucceeded(@NonNull String url, @NonNull UrlAction urlAction) {
                                Logger.log(tag, "clickFallback urlHandlingSucceeded");
                            }

                            @Override
                            public void urlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction) {
                                Logger.log(tag, "clickFallback urlHandlingFailed");
                            }
                        })
                        .build();

                UrlHandler clickHandler =
                        new UrlHandler.UrlHandlerBuilder()
                                .withSupportedActions(UrlHandler.DEFAULT_ACTIONS)
                                .withListener(new UrlHandler.UrlHandlingListener() {
                                    @Override
                                    public void urlHandlingSucceeded(@NonNull String url, @NonNull UrlAction urlAction) {
                                        Logger.log(tag, "click urlHandlingSucceeded");
                                    }

                                    @Override
                                    public void urlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction) {
                                        Logger.log(tag, "click urlHandlingFailed");
                                        // When clickUrl cannot be handled, the fallback handler
                                        // tries fallbackUrl with the same supported actions.
                                        clickFallbackHandler.handleUrl(context, fallbackUrl);
                                    }
                                })
                                .build();
                // The primary handler is the only one started here, and the fallback runs only
                // from its failure callback.
                clickHandler.handleUrl(context, clickUrl);
            }

            // The clickReported flag gates the click trackers here. They are pinged only on
            // the first click, while every click still opens the URL.
            if (!clickReported) {
                if (clickTrackers != null && !clickTrackers.isEmpty()) {
                    for (String tracker : clickTrackers) {
                        reportUrl(tracker);
                    }
                }
                clickReported = true;
            }
        }

        private void reportUrl(final String url) {
            Logger.log(tag, "native url is " + url);
            // A fire-and-forget GET with no headers or callback, so a failed ping is neither
            // retried nor reported.
            AdHttpClient.get(url, null, null);
        }

        /**
         * Unlike handleClick, there is no once-only flag here, so every full impression the
         * tracker reports pings all impression trackers again.
         */
        private void fireImpressions() {
            if (impTrackers != null && !impTrackers.isEmpty()) {
                for (String tracker : impTrackers) {
                    reportUrl(tracker);
                }
            }
        }
    }

    /**
     * The view of a loaded ad given to listeners, covering its text, image URLs, rating, media
     * view and view registration for tracking.
     */
    public interface NativeAdData {
        public String getTitle();

        public String getDesc();

        public String getCallToAction();

        public String getPrice();

        public String getStore();

        public String getAdvertiser();

        public String getImageUrl();

        public String getIconUrl();

        public double getRating();

        public void registerViewForInteraction(View view, List<View> clickableViews, InteractionListener interactionListener);

        public View getMeidaView();
    }
}
