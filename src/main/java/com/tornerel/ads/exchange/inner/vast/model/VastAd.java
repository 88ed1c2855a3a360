/*
 * A plain holder for one video ad. VastAdBuilder fills it from VAST XML or VastUtils fills it from
 * an exchange response, and the player and trackers read it. Its fields are public, and the
 * getters return the live lists and map, not copies.
 */
package com.tornerel.ads.exchange.inner.vast.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A linear video ad: the media file, its trackers, the click-through and the end-cover images.
 * Progress trackers are keyed by the played fraction (0.25, 0.5, 0.75).
 */
public class VastAd {
    public String videoUrl;
    public String clickThroughUrl;
    public String coverImageUrl;
    public String fallbackImageUrl;
    public final List<String> impressionUrls = new ArrayList<>();
    public final List<String> startTrackers = new ArrayList<>();
    public final List<String> completeTrackers = new ArrayList<>();
    public final List<String> clickTrackers = new ArrayList<>();
    /**
     * TreeMap keeps the fractions in ascending order, so iteration visits 0.25, 0.5 and 0.75 in
     * play order.
     */
    public final Map<Float, List<String>> progressTrackers = new TreeMap<>();

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getFallbackImageUrl() {
        return fallbackImageUrl;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public List<String> getStartTrackers() {
        return startTrackers;
    }

    public List<String> getCompleteTrackers() {
        return completeTrackers;
    }

    public List<String> getClickTrackers() {
        return clickTrackers;
    }

    public Map<Float, List<String>> getProgressTrackers() {
        return progressTrackers;
    }

    /**
     * Several URLs for one fraction share one list. Keys are compared as exact floats, so a lookup
     * must use the same value, such as 0.25f, that was added.
     */
    public void addProgressTracker(float fraction, String url) {
        List<String> urls = progressTrackers.get(fraction);
        if (urls == null) {
            progressTrackers.put(fraction, urls = new ArrayList<>());
        }
        urls.add(url);
    }
}
