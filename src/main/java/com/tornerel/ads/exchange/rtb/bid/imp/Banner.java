/*
 * Carries a banner slot's width and height and writes them as a flat JSON object. The Builder's
 * setters fill one instance.
 */
package com.tornerel.ads.exchange.rtb.bid.imp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A banner slot: "banner": {"w", "h"}.
 */
public class Banner {
    public int width;
    public int height;

    public static Builder builder() {
        return new Builder();
    }

    public JSONObject toJson() throws JSONException {
        // An unset size is written as 0, so a Builder given only setWidth(320) yields
        // {"w":320,"h":0}.
        return new JSONObject().put("w", width).put("h", height);
    }

    public static class Builder {
        private final Banner banner = new Banner();

        public Builder setWidth(int width) {
            banner.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            banner.height = height;
            return this;
        }

        public Banner build() {
            return banner;
        }
    }
}
