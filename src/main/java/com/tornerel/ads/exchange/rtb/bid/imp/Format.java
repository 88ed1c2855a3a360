/*
 * Carries one allowed impression size and writes it as a JSON array, filled through a Builder that
 * holds a single instance.
 */
package com.tornerel.ads.exchange.rtb.bid.imp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The allowed size of an impression: "format": [{"w", "h"}].
 */
public class Format {
    public int width;
    public int height;

    public static Builder builder() {
        return new Builder();
    }

    public JSONArray toJson() throws JSONException {
        // Unlike Banner, the result is an array holding one size object, for example
        // [{"w":320,"h":50}], so only one size can be expressed.
        return new JSONArray().put(new JSONObject().put("w", width).put("h", height));
    }

    public static class Builder {
        private final Format format = new Format();

        public Builder setWidth(int width) {
            format.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            format.height = height;
            return this;
        }

        public Format build() {
            return format;
        }
    }
}
