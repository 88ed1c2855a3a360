/*
 * Holds the app fields of a bid request and writes them under their OpenRTB keys. AppBuilder's
 * setters write straight into one App instance, while getBundle and getVersion read the matching
 * values from the running package.
 */
package com.tornerel.ads.exchange.rtb.bid.app;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The OpenRTB "app" object of a bid request.
 */
public class App {
    public String pubName;
    public String bundle;
    public String version;
    public String appName;

    public static AppBuilder builder() {
        return new AppBuilder();
    }

    public static String getBundle(Context context) {
        return context.getPackageName();
    }

    /**
     * The version name, or "" when the package cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, and it is mapped to "" just
            // like a failed lookup.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null field is left out, since JSONObject.put with a null value removes the key rather than
     * writing null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", appName);
        json.put("bundle", bundle);
        json.put("ver", version);
        // The publisher is a nested object, {"name": pubName}, not a plain string. A null pubName
        // leaves it as {}.
        json.put("publisher", new JSONObject().put("name", pubName));
        return json;
    }

    public static class AppBuilder {
        /**
         * build returns this same instance, so setters called after build still change the App
         * already handed out.
         */
        private final App app = new App();

        public AppBuilder setPubName(String pubName) {
            app.pubName = pubName;
            return this;
        }

        public AppBuilder setBundle(String bundle) {
            app.bundle = bundle;
            return this;
        }

        public AppBuilder setVersion(String version) {
            app.version = version;
            return this;
        }

        public AppBuilder setAppName(String appName) {
            app.appName = appName;
            return this;
        }

        public App build() {
            return app;
        }
    }
}
