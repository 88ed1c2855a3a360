/*
 * Sends GET and POST requests on a shared cached thread pool and returns each outcome to the main
 * thread through one callback call. send() builds the connection, writes the optional JSON body,
 * reads a gzip-aware UTF-8 body only for statuses 200 to 299 other than 204, and always
 * disconnects. deliver() then picks the callback by whether a body was read, not by the status
 * code.
 */
package com.tornerel.ads.exchange.http;

import android.os.Handler;
import android.os.Looper;

import com.tornerel.ads.exchange.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Runs each request on a background thread and hands the result to the main thread: a 2xx answer
 * with a body to onSuccess, any other status (204, no fill, included) to onFail, and a request
 * that does not get an answer to onFail(-1). The callback may be null (fire and forget).
 */
public class AdHttpClient {
    private static final int TIMEOUT_MS = 15000;
    /**
     * A cached pool adds a thread per concurrent request and reuses idle ones, so a slow request
     * does not hold up the others.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ExchangeRequestCallback {
        void onSuccess(String result);

        void onFail(int httpCode);
    }

    public static void get(String url, Map<String, String> headers, ExchangeRequestCallback callback) {
        send("GET", url, headers, null, callback);
    }

    public static void post(String url, Map<String, String> headers, String body, ExchangeRequestCallback callback) {
        // A null body becomes empty, so a POST always opens the output stream and sends
        // Content-Type, while GET passes null and sends neither.
        send("POST", url, headers, body == null ? "" : body, callback);
    }

    private static void send(final String method, final String url, final Map<String, String> headers,
                             final String body, final ExchangeRequestCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String result = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method);
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            conn.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    // setDoOutput must precede getOutputStream, which also opens the connection
                    // for the POST.
                    if (body != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream out = conn.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    code = conn.getResponseCode();
                    // A 204 reads no body despite being a success status, so it reaches
                    // onFail(204); a 200 with an empty body gives "" and still goes to onSuccess.
                    if (code >= 200 && code < 300 && code != 204) {
                        InputStream in = conn.getInputStream();
                        // Only the gzip Content-Encoding is unwrapped; other encodings are
                        // returned as raw bytes decoded as text.
                        if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                            in = new GZIPInputStream(in);
                        }
                        result = readString(in);
                    }
                } catch (Exception e) {
                    Logger.log("AdHttpClient", method + " " + url + " failed: " + e);
                    // The reset matters when the failure comes after getResponseCode, such as
                    // while reading the body: a 200 with an unreadable body is reported as -1, not
                    // 200.
                    code = -1;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Outside the try, so the callback is reached once per request whether or not an
                // exception occurred.
                deliver(callback, code, result);
            }
        });
    }

    private static void deliver(final ExchangeRequestCallback callback, final int code, final String result) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A non-null result means a readable 2xx body; everything else, including -1, goes
                // to onFail with the code.
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFail(code);
                }
            }
        });
    }

    private static String readString(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
