/*
 * Requests one native ad from a bid exchange, turns the winning bid into a Data object, and hands
 * it to a FeedAdListener on the main thread. load starts requestAd, whose HTTP callback parses
 * either the bid's native JSON through parseNativeResponse or its adm markup through
 * parseMsResponse. When the ad carries a video, delivery waits for VastDownloader to cache it, and
 * the download callback dispatches instead of onSuccess. The loading flag is shared by all these
 * paths and is cleared next to each dispatch, so a new load only starts once the previous outcome
 * has been sent. Data later wires impression and click tracking onto the host's views through
 * registerViewForInteraction.
 */
package com.tornerel.ads.exchange;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.exchange.bid.BidRequestFactory;
import com.tornerel.ads.exchange.bid.BidRequestHelper;
import com.tornerel.ads.exchange.bid.response.BidResponse;
import com.tornerel.ads.exchange.bid.response.model.AdItem;
import com.tornerel.ads.exchange.http.AdHttpClient;
import com.tornerel.ads.exchange.inner.AdClickHandler;
import com.tornerel.ads.exchange.inner.ImpressionTracker;
import com.tornerel.ads.exchange.inner.vast.VastTracker;
import com.tornerel.ads.exchange.inner.vast.parser.VastAdBuilder;
import com.tornerel.ads.exchange.inner.vast.download.VastDownloader;
import com.tornerel.ads.exchange.inner.vast.model.VastAd;
import com.tornerel.ads.exchange.inner.vast.util.VastUtils;
import com.tornerel.ads.exchange.inner.webview.UrlHandler;
import com.tornerel.ads.exchange.inner.webview.UrlAction;
import com.tornerel.ads.exchange.response.AdResponse;
import com.tornerel.ads.exchange.network.HttpErrorConverter;
import com.tornerel.ads.exchange.network.ResponseParser;
import com.tornerel.ads.exchange.util.AppInstallChecker;
import com.tornerel.ads.exchange.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each successful response yields a fresh Data, which the listener receives wrapped in a
 * single-element list.
 */
public class ExchangeFeedAd {

    private final String tag = "ExchangeFeedAd";

    /**
     * Used to build the bid request, the video views, the install check and the click handlers, so
     * it must outlive any request in flight.
     */
    private Context context;

    /**
     * Set by load and reset when that request's outcome is dispatched; while it is set, further
     * load calls are ignored rather than queued.
     */
    private boolean loading;
    /**
     * Read only by load, so destroy stops later loads, but a request already under way still
     * reaches the listener.
     */
    private boolean destroyed;

    /**
     * Sent as the floor of every bid request built in requestAd; a change through setBidFloor
     * applies to the next load, not to one in flight.
     */
    private float bidFloor;

    private FeedAdListener listener;
    /**
     * Bound to the main looper so listener callbacks and the video view setup run on the UI
     * thread, whatever thread the HTTP or download callback uses.
     */
    private Handler handler;

    /**
     * Creating the handler with an explicit main looper lets this constructor run on any thread;
     * the bid floor starts at 0.5 until setBidFloor changes it.
     */
    public ExchangeFeedAd(Context context) {
        this.context = context;
        this.bidFloor = 0.5f;
        handler = new Handler(Looper.getMainLooper());
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * The guard relies on every result path resetting loading; a path that never dispatches would
     * block all later loads on this instance.
     */
    public void load() {
        if (!loading && !destroyed) {
            loading = true;
            requestAd();
        }
    }

    public void setBidFloor(float f) {
        bidFloor = f;
    }

    /**
     * The listener is read at dispatch time, so it must be set before the result arrives or that
     * result is lost.
     */
    public void setListener(FeedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Posts a native bid request and picks a parser from the response. A bid with non-empty native
     * JSON goes through parseNativeResponse; otherwise its adm must report the creative type
     * "json" and is unwrapped by ResponseParser before parseMsResponse. Each branch either
     * dispatches and clears loading now, or leaves both to a video download callback.
     */
    private void requestAd() {
        AdHttpClient.ExchangeRequestCallback callback =
                new AdHttpClient.ExchangeRequestCallback() {
                    @Override
                    public void onSuccess(String content) {
                        try {
                            JSONObject jsonResponse = new JSONObject(content);
                            // Only the first bid of the first seat is used; any further seats or
                            // bids in the response are ignored.
                            AdItem currentAd = BidResponse.parse(jsonResponse).getSeatBid(0).getBid(0);
                            final String nativeResponse = currentAd.getNativeJson();
                            if (!TextUtils.isEmpty(nativeResponse)) {
                                Data adData = parseNativeResponse(nativeResponse);
                                if (adData != null) {
                                    // A non-null vast tag means a video asset started a download
                                    // in parseNativeResponse, whose callback dispatches and clears
                                    // loading, so nothing is sent here.
                                    if (adData.getVastTag() == null) {
                                        dispatchLoaded(adData);
                                        loading = false;
                                    }
                                } else {
                                    // A null result means the native JSON had no "native" object
                                    // or threw while being read; both are reported as no fill.
                                    dispatchFailed(ExchangeAdError.noFill("No Fill"));
                                    loading = false;
                                }
                            } else {
                                // The adm markup is used only when the bid carries no native JSON.
                                final String msResponse = currentAd.getAdm();
                                String crtype = ResponseParser.parseCrtype(msResponse);
                                if ("json".equals(crtype)) {
                                    String jsonTag = ResponseParser.parseResponse(msResponse);
                                    if (!TextUtils.isEmpty(jsonTag)) {
                                        Data adData = parseMsResponse(jsonTag);

                                        // Creative type 2 sets the vast tag to "ms_video" in
                                        // parseMsResponse. Dispatch is then left to the video
                                        // download callback. Only an empty tag means the ad is
                                        // complete now.
                                        if (adData == null) {
                                            dispatchFailed(ExchangeAdError.noFill("No Fill"));
                                            loading = false;
                                        } else if (TextUtils.isEmpty(adData.getVastTag())) {
                                            dispatchLoaded(adData);
                                            loading = false;
                                        }
                                    } else {
                                        dispatchFailed(ExchangeAdError.noFill("No Fill"));
                                        loading = false;
                                    }
                                } else {
                                    // Any creative type other than "json" in the adm is reported
                                    // as no fill.
                                    dispatchFailed(ExchangeAdError.noFill("No Fill"));
                                    loading = false;
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body, or one that the JSON-based parsers reject with
                            // JSONException, becomes a "Response Error" no fill.
                            e.printStackTrace();
                            loading = false;
                            dispatchFailed(ExchangeAdError.noFill("Response Error"));
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        loading = false;
                        // HTTP failures carry no body; HttpErrorConverter maps the status code to
                        // the error the listener sees.
                        dispatchFailed(HttpErrorConverter.toAdError(code));
                    }
                };

        // The request is built from the stored context, the DspMob tag and ad unit IDs and the
        // current floor; the callback above receives either the body or a status code.
        AdHttpClient.post(
                BidRequestHelper.getBidUrl(),
                BidRequestHelper.getHeaders(),
                BidRequestFactory.buildNativeRequest(context,
                        DspMob.getTagId(), DspMob.getAdUnitId(), bidFloor),
                callback
        );
    }

    /**
     * Reads the link URL and click trackers, the impression trackers, then each asset by kind into
     * a new Data. Returns null when the string is empty, has no "native" object, or anything
     * throws, since the catch takes Errors as well as Exceptions.
     */
    private Data parseNativeResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject nativeObject = new JSONObject(response);
                Logger.log(tag, "Native: " + response);
                JSONObject object = nativeObject.optJSONObject("native");
                if (object != null) {
                    Data data = new Data();
                    JSONObject linkObject = object.optJSONObject("link");
                    // optJSONObject gives null when "link" is absent, and the call on it then
                    // throws into the catch, so a native object without a link yields null and so
                    // a no fill.
                    data.setClickUrl(linkObject.optString("url"));
                    Logger.log(tag, "ClickUrl: " + data.getClickUrl());

                    Logger.log(tag, "clicktrackers: ");
                    JSONArray clickTrackers = linkObject.optJSONArray("clicktrackers");
                    // Trackers are kept in response order, duplicates included; an absent or empty
                    // array leaves the list null.
                    if (clickTrackers != null && clickTrackers.length() > 0) {
                        int clickLen = clickTrackers.length();
                        for (int i = 0; i < clickLen; i++) {
                            String click = clickTrackers.optString(i);
                            data.addClickTracker(click);
                            Logger.log(tag, "click: " + click);
                        }
                    }

                    Logger.log(tag, "imptrackers: ");
                    JSONArray impTrackers = object.optJSONArray("imptrackers");
                    if (impTrackers != null && impTrackers.length() > 0) {
                        int impLen = impTrackers.length();
                        for (int i = 0; i < impLen; i++) {
                            String imp = impTrackers.optString(i);
                            data.addImpTracker(imp);
                            Logger.log(tag, "imp: " + imp);
                        }
                    }


                    JSONArray assets = object.optJSONArray("assets");
                    if (assets != null && assets.length() > 0) {
                        int len = assets.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject item = assets.optJSONObject(i);
                            if (item != null) {
                                // optString returns "" for a missing key and the member's JSON
                                // text for a present one, so this tests that the asset has a
                                // non-empty "title" member. Each asset is read as one kind only,
                                // checked in the order title, img, video, data.
                                if (!TextUtils.isEmpty(item.optString("title"))) {
                                    JSONObject titleObject = item.optJSONObject("title");
                                    data.setTitle(titleObject.optString("text"));
                                } else if (!TextUtils.isEmpty(item.optString("img"))) {
                                    JSONObject imgObject = item.optJSONObject("img");
                                    int imgType = imgObject.optInt("type");
                                    // Image types other than 1 and 3 are dropped, and a later
                                    // asset of the same type overwrites an earlier one, so with
                                    // two type-3 images the last URL wins.
                                    if (imgType == 1) { // icon
                                        data.setIconUrl(imgObject.optString("url"));
                                    } else if (imgType == 3) { // main img
                                        data.setImageUrl(imgObject.optString("url"));
                                    }
                                } else if (!TextUtils.isEmpty(item.optString("video"))) {
                                    JSONObject videoObject = item.optJSONObject("video");
                                    // optString gives "" when "vasttag" is missing, which is still
                                    // non-null for the check in onSuccess and so leaves dispatch
                                    // to the download callback.
                                    data.setVastTag(videoObject.optString("vasttag"));
                                    final VastAd vastAd = VastAdBuilder.build(context, data.getVastTag());

                                    // The download starts while the asset loop is still running,
                                    // and its callback dispatches the same Data object that later
                                    // assets keep filling in.
                                    VastDownloader.download(context, vastAd.getVideoUrl(),
                                            new VastDownloader.VideoCacheCallback() {
                                                @Override
                                                public void onComplete(boolean isSuccess) {
                                                    if (isSuccess) {
                                                        ExchangeMediaView videoView = new ExchangeMediaView(context);
                                                        videoView.initVideoView(vastAd);
                                                        data.setMediaView(videoView);
                                                        dispatchLoaded(data);
                                                    } else {
                                                        dispatchFailed(
                                                                ExchangeAdError.internalError("Video Download Failed"));
                                                    }
                                                    // loading is cleared on both outcomes, so a failed
                                                    // video download does not block later loads.
                                                    loading = false;
                                                }
                                            });
                                    Logger.log(tag, "the vast string is " + data.getVastTag());
                                } else if (!TextUtils.isEmpty(item.optString("data"))) {
                                    JSONObject dataObject = item.optJSONObject("data");
                                    int dataType = dataObject.optInt("type");
                                    // Data types not listed here are ignored; as with images, a
                                    // repeated type keeps the last text.
                                    if (dataType == 2) { // desc
                                        data.setDesc(dataObject.optString("text"));
                                    } else if (dataType == 12) { // call to action
                                        data.setCallToAction(dataObject.optString("text"));
                                    } else if (dataType == 3) { // rating
                                        data.setRating(dataObject.optString("text"));
                                    } else if (dataType == 6) { // price
                                        data.setPrice(dataObject.optString("text"));
                                    } else if (dataType == 501) { // store
                                        data.setStore(dataObject.optString("text"));
                                    } else if (dataType == 502) { // advertiser
                                        data.setAdvertiser(dataObject.optString("text"));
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
     * Builds Data from an AdResponse parsed out of the unwrapped adm. Creative type 2 marks the ad
     * as video with the tag "ms_video" and starts caching its video; any other type is complete
     * when this returns. Returns null only when AdResponse.parse does.
     */
    private Data parseMsResponse(String response) {
        Data data = new Data();
        AdResponse msResponse = AdResponse.parse(response);
        if (msResponse != null) {
            data.setMsResponse(msResponse);
            data.setType(msResponse.getCreativeType());
            if (data.getType() == 2) {
                final VastAd vastAd = VastUtils.toVastAd(msResponse);
                data.setVastTag("ms_video");
                VastDownloader.download(context, vastAd.getVideoUrl(),
                        new VastDownloader.VideoCacheCallback() {
                            @Override
                            public void onComplete(boolean isSuccess) {
                                if (isSuccess) {
                                    // The view is built inside a handler post so it is created on
                                    // the main thread; dispatchLoaded then posts again, so the
                                    // listener runs one message later.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ExchangeMediaView videoView = new ExchangeMediaView(context);
                                            // Click reporting and handling are off in the view;
                                            // for this kind of ad they happen in Data.handleClick,
                                            // which calls AdClickHandler and fires the click
                                            // trackers once.
                                            videoView.setNeedReportClickTrack(false);
                                            videoView.setNeedHandleClick(false);
                                            videoView.setMSResponse(msResponse);
                                            videoView.setShowBottomView(false);
                                            videoView.initVideoView(vastAd);
                                            data.setMediaView(videoView);
                                            dispatchLoaded(data);
                                        }
                                    });
                                } else {
                                    dispatchFailed(
                                            ExchangeAdError.internalError("Video Download Failed"));
                                }
                                loading = false;
                            }
                        });
                Logger.log(tag, "the vast string is " + data.getVastTag());
            }
            // These fields are filled after the download has started; the download callback
            // dispatches this same Data object.
            data.setTargetType(msResponse.getTargetType());
            data.setTitle(msResponse.getTitle());
            data.setDesc(msResponse.getContent());
            data.setCallToAction(msResponse.getActionText());
            // When the server sends no action text, a fallback label is chosen by target type. Type 0
            // and type 1 with the package already installed get the same label. Type 1 with the
            // package not installed gets a different one, and any other target type gets a third.
            if (TextUtils.isEmpty(data.getCallToAction())) {
                if (data.getTargetType() == 0) {
                    data.setCallToAction("打开");
                } else if (data.getTargetType() == 1) {
                    // The installed check uses the response's package name at parse time, so an
                    // app installed after loading keeps the label chosen here.
                    if (AppInstallChecker.isInstalled(context, msResponse.getPackageName())) {
                        data.setCallToAction("打开");
                    } else {
                        data.setCallToAction("下载");
                    }
                } else {
                    data.setCallToAction("查看详情");
                }
            }
            data.setIconUrl(msResponse.getIcon());
            // Only the first source URL and the first download URL are used, as the image and the
            // click URL. Without one, that field stays null.
            ArrayList<String> srcUrls = VastUtils.toList(msResponse.getSrcUrls());
            ArrayList<String> downloadUrls = VastUtils.toList(msResponse.getDownloadUrls());
            data.setImageUrl(srcUrls.isEmpty() ? null : srcUrls.get(0));
            data.setClickUrl(downloadUrls.isEmpty() ? null : downloadUrls.get(0));
            // Click URLs and monitor URLs become the tracker lists that handleClick and
            // fireImpTrackers send.
            data.setClickTrackers(VastUtils.toList(msResponse.getClickUrls()));
            data.setImpTrackers(VastUtils.toList(msResponse.getMonitorUrls()));
            return data;
        }
        return null;
    }

    /**
     * Wraps the single ad in a new list and posts onAdLoaded to the main thread; with no listener
     * set the result is dropped, not kept for a later setListener.
     */
    private void dispatchLoaded(final FeedAdData data) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    List<FeedAdData> dataList = new ArrayList<>();
                    dataList.add(data);
                    listener.onAdLoaded(dataList);
                }
            });
        }
    }

    /**
     * Failures follow the same rule as dispatchLoaded: posted to the main thread when a listener
     * exists, dropped otherwise.
     */
    private void dispatchFailed(final ExchangeAdError error) {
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
     * Holds one ad's assets, trackers and click targets. Native ads fill it through the add and
     * set calls in parseNativeResponse, the other path through setters and setMsResponse, whose
     * presence later decides how a click is handled. As an inner class it uses the outer context
     * and tag.
     */
    class Data implements FeedAdData {

        private int type;
        private String desc;
        private String iconUrl;
        private String imageUrl;
        private String title;
        private String rating;
        private String price;
        private String store;
        private String advertiser;

        /**
         * Set only by parseMsResponse; when non-null, handleClick sends the whole click to
         * AdClickHandler instead of opening clickUrl.
         */
        private AdResponse msResponse;

        private View mediaView;
        private String vastTag;
        /**
         * Used only as the target of the second handler when opening clickUrl fails.
         */
        private String deepLink;
        /**
         * Read in parseMsResponse to choose the default call-to-action label when the server sends
         * none.
         */
        private int targetType;
        private String callToAction;
        private String clickUrl;
        private ArrayList<String> clickTrackers;
        private ArrayList<String> impTrackers;
        /**
         * Set on the first click so click trackers are sent once per Data, while each click still
         * opens its target.
         */
        private boolean clickReported;
        /**
         * Created on the first registerViewForInteraction and also serves as the marker that views
         * are already registered.
         */
        private ImpressionTracker impressionTracker;

        public void setMediaView(View view) {
            this.mediaView = view;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        /**
         * The list is created on the first tracker, so it stays null when the response has none;
         * handleClick checks for null before sending.
         */
        private void addClickTracker(String tracker) {
            if (clickTrackers == null) {
                clickTrackers = new ArrayList<>();
            }
            clickTrackers.add(tracker);
        }

        /**
         * Replaces the whole list; parseMsResponse uses this instead of addClickTracker.
         */
        public void setClickTrackers(ArrayList<String> clicktrackers) {
            this.clickTrackers = clicktrackers;
        }

        private void addImpTracker(String tracker) {
            if (impTrackers == null) {
                impTrackers = new ArrayList<>();
            }
            impTrackers.add(tracker);
        }

        public void setImpTrackers(ArrayList<String> imptrackers) {
            this.impTrackers = imptrackers;
        }

        /**
         * For ads with an AdResponse the click goes to AdClickHandler. Otherwise clickUrl is
         * opened with the default URL actions, and only if that fails is deepLink tried with a
         * second handler whose outcome is just logged.
         */
        private void handleClick() {
            if (msResponse != null) {
                AdClickHandler.handleClick(context, msResponse);
            } else {
                UrlHandler clickFallback = new UrlHandler.UrlHandlerBuilder()
                        .withSupportedActions(UrlHandler.DEFAULT_ACTIONS).withListener(new UrlHandler.UrlHandlingListener() {
                            @Override
                            public void urlHandlingSucceeded(@NonNull String url, @NonNull UrlAction urlAction) {
                                Logger.log(tag, "clickFallback urlHandlingSucceeded");
                            }

                            @Override
                            public void urlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction) {
                                Logger.log(tag, "clickFallback urlHandlingFailed");
                            }
                        }).build();

                UrlHandler clickUrlHandler = new UrlHandler.UrlHandlerBuilder()
                        .withSupportedActions(UrlHandler.DEFAULT_ACTIONS).withListener(new UrlHandler.UrlHandlingListener() {
                            @Override
                            public void urlHandlingSucceeded(@NonNull String url, @NonNull UrlAction urlAction) {
                                Logger.log(tag, "click urlHandlingSucceeded");
                            }

                            @Override
                            public void urlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction) {
                                Logger.log(tag, "click urlHandlingFailed");
                                clickFallback.handleUrl(context, deepLink);
                            }
                        }).build();
                clickUrlHandler.handleUrl(context, clickUrl);
            }

            // The flag is set even when there are no trackers, so later clicks never send them.
            if (!clickReported) {
                if (clickTrackers != null && !clickTrackers.isEmpty()) {
                    VastTracker.track(null, clickTrackers);
                }
                clickReported = true;
            }
        }

        /**
         * No flag limits this, unlike the click trackers, so impression trackers are sent on every
         * call.
         */
        private void fireImpTrackers() {
            if (impTrackers != null && !impTrackers.isEmpty()) {
                VastTracker.track(null, impTrackers);
            }
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public int getTargetType() {
            return targetType;
        }

        public void setVastTag(String vastTag) {
            this.vastTag = vastTag;
        }

        public String getVastTag() {
            return vastTag;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCallToAction(String callToAction) {
            this.callToAction = callToAction;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public void setAdvertiser(String advertiser) {
            this.advertiser = advertiser;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setMsResponse(AdResponse msResponse) {
            this.msResponse = msResponse;
        }

        @Override
        public String getDesc() {
            return this.desc;
        }

        @Override
        public String getIconUrl() {
            return this.iconUrl;
        }

        @Override
        public String getImageUrl() {
            return this.imageUrl;
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        /**
         * Parses the stored text after trimming, so " 4.5 " gives 4.5; null or empty gives 0.0,
         * and text that is not a number makes Double.valueOf throw NumberFormatException.
         */
        @Override
        public double getRating() {
            if (!TextUtils.isEmpty(rating)) {
                return Double.valueOf(rating.trim());
            }
            return 0.0;
        }

        @Override
        public String getPrice() {
            return this.price;
        }

        @Override
        public String getStore() {
            return this.store;
        }

        @Override
        public String getAdvertiser() {
            return this.advertiser;
        }

        @Override
        public String getCallToAction() {
            return this.callToAction;
        }

        /**
         * Null for ads without a cached video, since only the download callbacks set mediaView.
         */
        @Override
        public View getMeidaView() {
            return this.mediaView;
        }

        /**
         * Only the first call has an effect; later calls, even with other views, do nothing
         * because impressionTracker is already set. Impressions are tracked only when
         * containerView is a ViewGroup, while click views are registered either way.
         */
        @Override
        public void registerViewForInteraction(View containerView, List<View> assetViews,
                                               InteractionListener interactionListener) {

            if (impressionTracker == null) {
                impressionTracker = new ImpressionTracker(context);
                if (containerView instanceof ViewGroup) {
                    impressionTracker.track(((ViewGroup) containerView),
                            new ImpressionListener() {
                                @Override
                                public void onImpression(boolean b) {
                                    // Only a true report counts; the listener hears it first, then
                                    // the impression trackers are sent.
                                    if (b) {
                                        if (interactionListener != null) {
                                            interactionListener.onImpression();
                                        }
                                        fireImpTrackers();
                                    }
                                }

                                @Override
                                public void onHide() {

                                }
                            });
                }

                impressionTracker.registerClickViews(containerView, assetViews, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is told of the click before handleClick opens the target
                        // and sends the click trackers.
                        if (interactionListener != null) {
                            interactionListener.onClicked();
                        }
                        handleClick();
                    }
                });
            }
        }
    }

    /**
     * Public view of a loaded ad, as handed to FeedAdListener and implemented by Data;
     * registerViewForInteraction is what turns on its impression and click tracking.
     */
    public interface FeedAdData {

        String getDesc();

        String getIconUrl();

        String getImageUrl();

        String getTitle();

        double getRating();

        String getPrice();

        String getStore();

        String getAdvertiser();

        String getCallToAction();

        View getMeidaView();

        void registerViewForInteraction(View containerView, List<View> assetViews,
                                        InteractionListener interactionListener);
    }
}
