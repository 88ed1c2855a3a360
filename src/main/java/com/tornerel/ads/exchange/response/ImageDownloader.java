/*
 * Fetches an image URL over HTTP and decodes the body into a Bitmap. An empty URL, a status other
 * than 200, or any exception gives null, and exceptions are logged with the URL.
 */
package com.tornerel.ads.exchange.response;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tornerel.ads.exchange.util.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking image fetch: call it off the main thread. Null when the image cannot be had.
 */
public class ImageDownloader {

    public static Bitmap downloadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Each wait is capped at 15 s. A timeout throws and ends in the catch as null.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Any status other than 200, such as 204 or 404, returns null without reading the
            // body.
            if (conn.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                // decodeStream itself returns null when the bytes are not a decodable image, so
                // null also covers a 200 with unusable content.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Logger.log("ImageDownloader", "download failed: " + url + " " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
