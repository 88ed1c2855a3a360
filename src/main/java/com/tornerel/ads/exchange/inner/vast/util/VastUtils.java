package com.tornerel.ads.exchange.inner.vast.util;

import com.tornerel.ads.exchange.inner.vast.model.VastAd;
import com.tornerel.ads.exchange.response.AdResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class VastUtils {

    /**
     * The strings of a JSON array; null gives an empty list.
     */
    public static ArrayList<String> toList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        // optString gives a string for every index, so the list has the array's length.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /**
     * A video ad from an exchange ("ms") video creative: the first source URL is the video, the
     * video_* arrays are its trackers, the end cover (else the cover) is shown when it ends.
     */
    public static VastAd toVastAd(AdResponse response) {
        VastAd ad = new VastAd();
        List<String> src = toList(response.getSrcUrls());
        // With no source URL, videoUrl is "" rather than null. Unlike VastAdBuilder, no ad is
        // rejected here.
        ad.videoUrl = src.isEmpty() ? "" : src.get(0);
        List<String> landing = toList(response.getDownloadUrls());
        ad.clickThroughUrl = landing.isEmpty() ? "" : landing.get(0);
        ad.coverImageUrl = response.getVideoEndCover();
        ad.fallbackImageUrl = response.getVideoCover();
        // Trackers are copied as given. Empty strings stay in the lists and are dropped later by
        // VastTracker.getUrls.
        ad.impressionUrls.addAll(toList(response.getMonitorUrls()));
        ad.clickTrackers.addAll(toList(response.getClickUrls()));
        ad.startTrackers.addAll(toList(response.getVideoStartUrls()));
        ad.completeTrackers.addAll(toList(response.getVideoCompleteUrls()));
        // These are the same fraction keys VastAdBuilder uses, so progress lookups behave the same
        // for both sources.
        for (String url : toList(response.getVideoOneQuarterUrls())) {
            ad.addProgressTracker(0.25f, url);
        }
        for (String url : toList(response.getVideoOneHalfUrls())) {
            ad.addProgressTracker(0.5f, url);
        }
        for (String url : toList(response.getVideoThreeQuarterUrls())) {
            ad.addProgressTracker(0.75f, url);
        }
        return ad;
    }
}
