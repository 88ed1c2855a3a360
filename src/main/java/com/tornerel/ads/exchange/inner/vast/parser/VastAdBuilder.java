/*
 * Parses VAST XML with a pull parser in a single forward pass and copies the text of the matching
 * elements into a new VastAd. Elements are matched by tag name wherever they are nested. A null
 * result tells the caller the document cannot be used.
 */
package com.tornerel.ads.exchange.inner.vast.parser;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.tornerel.ads.exchange.inner.vast.model.VastAd;
import com.tornerel.ads.exchange.util.Logger;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an inline VAST document: Impression, the first MediaFile, the Tracking events start,
 * firstQuartile, midpoint, thirdQuartile and complete, ClickThrough, ClickTracking, and a
 * companion StaticResource as the end cover.
 */
public class VastAdBuilder {

    /**
     * Returns null when the XML cannot be read or names no media file.
     */
    public static VastAd build(Context context, String vastXml) {
        // Null or empty input returns null before any parser is created.
        if (TextUtils.isEmpty(vastXml)) {
            return null;
        }
        VastAd ad = new VastAd();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(vastXml));
            // Only START_TAG events are checked by name. nextText moves the parser to the matching
            // end tag, so the loop's next() continues after the element.
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("Impression".equals(name)) {
                    add(ad.impressionUrls, parser.nextText());
                } else if ("MediaFile".equals(name)) {
                    // Only the first MediaFile is kept when several are listed, whatever its type
                    // or size.
                    String url = parser.nextText().trim();
                    if (TextUtils.isEmpty(ad.videoUrl)) {
                        ad.videoUrl = url;
                    }
                } else if ("Tracking".equals(name)) {
                    // Events other than the five listed are dropped; a Tracking element without an
                    // event attribute gives null and is dropped too.
                    String event = parser.getAttributeValue(null, "event");
                    String url = parser.nextText().trim();
                    if ("start".equals(event)) {
                        add(ad.startTrackers, url);
                    } else if ("complete".equals(event)) {
                        add(ad.completeTrackers, url);
                    } else if ("firstQuartile".equals(event)) {
                        ad.addProgressTracker(0.25f, url);
                    } else if ("midpoint".equals(event)) {
                        ad.addProgressTracker(0.5f, url);
                    } else if ("thirdQuartile".equals(event)) {
                        ad.addProgressTracker(0.75f, url);
                    }
                } else if ("ClickThrough".equals(name)) {
                    // A later ClickThrough or StaticResource overwrites an earlier one, so the
                    // last one in the document wins.
                    ad.clickThroughUrl = parser.nextText().trim();
                } else if ("ClickTracking".equals(name)) {
                    add(ad.clickTrackers, parser.nextText());
                } else if ("StaticResource".equals(name)) {
                    ad.coverImageUrl = parser.nextText().trim();
                }
            }
        } catch (Exception e) {
            Logger.log("VastAdBuilder", "bad VAST: " + e);
            return null;
        }
        // A document that parses but has no MediaFile text is still treated as unusable.
        return TextUtils.isEmpty(ad.videoUrl) ? null : ad;
    }

    private static void add(java.util.List<String> list, String url) {
        // Whitespace-only URLs are skipped, and the URLs kept are stored trimmed.
        if (!TextUtils.isEmpty(url.trim())) {
            list.add(url.trim());
        }
    }
}
