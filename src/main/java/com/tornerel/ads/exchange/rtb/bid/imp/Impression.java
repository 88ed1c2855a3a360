/*
 * Models one impression of a bid request and writes it as JSON. ImpressionBuilder takes Format,
 * Banner and NativeRequest builders and builds them at once, and its build gives the impression a
 * random UUID as its id. toJson always writes the scalar keys but writes each slot object only
 * when it was set, so one impression can carry any mix of the three.
 */
package com.tornerel.ads.exchange.rtb.bid.imp;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One OpenRTB "imp" of a bid request: a banner, a format or a native slot.
 */
public class Impression {
    public String id;
    public String tagId;
    /**
     * Written as instl. Any int passes through unchanged.
     */
    public int interstitial;
    public float bidFloor;
    public Format format;
    public Banner banner;
    public NativeRequest nativeRequest;

    public static ImpressionBuilder builder() {
        return new ImpressionBuilder();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("tagid", tagId);
        json.put("instl", interstitial);
        // bidFloor is widened to double for JSON. 0.5f stays 0.5, while 0.3f becomes
        // 0.30000001192092896.
        json.put("bidfloor", (double) bidFloor);
        if (format != null) {
            json.put("format", format.toJson());
        }
        if (banner != null) {
            json.put("banner", banner.toJson());
        }
        if (nativeRequest != null) {
            json.put("native", nativeRequest.toJson());
        }
        return json;
    }

    public static class ImpressionBuilder {
        private final Impression imp = new Impression();

        public ImpressionBuilder setTagId(String tagId) {
            imp.tagId = tagId;
            return this;
        }

        public ImpressionBuilder setInterstitial(int interstitial) {
            imp.interstitial = interstitial;
            return this;
        }

        public ImpressionBuilder setBidFloor(float bidFloor) {
            imp.bidFloor = bidFloor;
            return this;
        }

        /**
         * The nested builder is built here. Its build returns the one Format it holds, so setters
         * called on it afterwards still reach this impression's format.
         */
        public ImpressionBuilder setFormat(Format.Builder format) {
            imp.format = format.build();
            return this;
        }

        public ImpressionBuilder setBanner(Banner.Builder banner) {
            imp.banner = banner.build();
            return this;
        }

        public ImpressionBuilder setNativeRequest(NativeRequest.Builder nativeRequest) {
            imp.nativeRequest = nativeRequest.build();
            return this;
        }

        public Impression build() {
            // A new random UUID is assigned each time build runs, so calling build twice replaces
            // the id on the same object.
            imp.id = UUID.randomUUID().toString();
            return imp;
        }
    }
}
