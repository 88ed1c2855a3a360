/*
 * Builds the native slot of an impression. Builder setters fill one instance, and toJson turns it
 * into a fixed set of three assets (a required title, an image and a data asset) inside an outer
 * object. The inner request is serialized to a string and nested as text, so the outer JSON
 * carries escaped JSON. withImage and withData change nothing and only group the calls that follow
 * them.
 */
package com.tornerel.ads.exchange.rtb.bid.imp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An OpenRTB native request: {"ver", "request": "{layout, assets: [title, img, data]}"}. Layout
 * 1 is the primary, 2 the secondary placement.
 */
public class NativeRequest {
    public String version;
    /**
     * Stays 0 unless primaryLayout or secondaryLayout is called, and the last call wins.
     */
    public int layout;
    public int titleLength;
    public int imageWidth;
    public int imageHeight;
    public int minLength;
    public int idealLength;
    public int maxLength;

    public static Builder builder() {
        return new Builder();
    }

    public JSONObject toJson() throws JSONException {
        // Asset ids 1, 2 and 3 are fixed, and only the title is marked required. The img type 3
        // and data type 2 are constants here, not builder fields. The data asset's len comes from
        // maxLength, while minLength and idealLength go to minlen and ideallen.
        JSONArray assets = new JSONArray()
                .put(new JSONObject().put("id", 1).put("required", 1)
                        .put("title", new JSONObject().put("len", titleLength)))
                .put(new JSONObject().put("id", 2)
                        .put("img", new JSONObject().put("type", 3).put("w", imageWidth).put("h", imageHeight)))
                .put(new JSONObject().put("id", 3)
                        .put("data", new JSONObject().put("type", 2).put("len", maxLength)
                                .put("minlen", minLength).put("ideallen", idealLength)));
        JSONObject request = new JSONObject().put("ver", version).put("layout", layout).put("assets", assets);
        // ver appears both outside and inside the request string. With version "1.2" and layout 1
        // the result is {"ver":"1.2","request":"{\"ver\":\"1.2\",\"layout\":1,\"assets\":[...]}"}.
        // A null version drops both ver keys.
        return new JSONObject().put("ver", version).put("request", request.toString());
    }

    public static class Builder {
        private final NativeRequest nativeRequest = new NativeRequest();

        public Builder setVersion(String version) {
            nativeRequest.version = version;
            return this;
        }

        public Builder setTitleLength(int length) {
            nativeRequest.titleLength = length;
            return this;
        }

        public Builder primaryLayout() {
            nativeRequest.layout = 1;
            return this;
        }

        public Builder secondaryLayout() {
            nativeRequest.layout = 2;
            return this;
        }

        /**
         * Marks the start of the image asset's settings; the native request always asks for one.
         */
        public Builder withImage() {
            return this;
        }

        public Builder setImageWidth(int width) {
            nativeRequest.imageWidth = width;
            return this;
        }

        public Builder setImageHeight(int height) {
            nativeRequest.imageHeight = height;
            return this;
        }

        /**
         * Marks the start of the data asset's settings.
         */
        public Builder withData() {
            return this;
        }

        public Builder setMinLength(int length) {
            nativeRequest.minLength = length;
            return this;
        }

        public Builder setIdealLength(int length) {
            nativeRequest.idealLength = length;
            return this;
        }

        public Builder setMaxLength(int length) {
            nativeRequest.maxLength = length;
            return this;
        }

        public NativeRequest build() {
            return nativeRequest;
        }
    }
}
