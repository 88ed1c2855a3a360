/*
 * Downloads a video URL to a file under cacheDir/vast named from the URL's hash, records the path
 * in VastUrlResolver and reports the result on the main thread. The data streams into a .part file
 * that is renamed to the final name only after the stream ends. A path is put in the resolver only
 * after that rename succeeds.
 */
package com.tornerel.ads.exchange.inner.vast.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tornerel.ads.exchange.inner.vast.cache.VastUrlResolver;
import com.tornerel.ads.exchange.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Caches a video file under the app's cache dir on a background thread, then reports on the main
 * thread. A URL already cached reports success at once.
 */
public class VastDownloader {

    public interface VideoCacheCallback {
        void onComplete(boolean isSuccess);
    }

    public static void download(Context context, final String url, final VideoCacheCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // An empty URL reports failure and a cached one reports success. Both are posted, not
        // called directly, so the callback always arrives later on the main thread.
        if (TextUtils.isEmpty(url) || !TextUtils.isEmpty(VastUrlResolver.getCachedPath(url))) {
            final boolean cached = !TextUtils.isEmpty(url);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(cached);
                }
            });
            return;
        }
        // Each uncached call starts its own plain thread; there is no queue and no way to cancel.
        final File dir = new File(context.getCacheDir(), "vast");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file name is the hex of the URL's hashCode: a hash of -1 becomes
                // ffffffff.mp4.
                final boolean ok = fetch(url, new File(dir, Integer.toHexString(url.hashCode()) + ".mp4"));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(ok);
                    }
                });
            }
        }).start();
    }

    private static boolean fetch(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200 fails before the .part file is created.
            if (conn.getResponseCode() != 200) {
                conn.disconnect();
                return false;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                conn.disconnect();
            }
            // The rename makes the file visible under its final name only after the whole stream
            // was written.
            if (!part.renameTo(file)) {
                return false;
            }
            VastUrlResolver.put(url, file.getAbsolutePath());
            return true;
        } catch (Exception e) {
            Logger.log("VastDownloader", "download failed: " + url + " " + e);
            // Removes the partial file after an I/O error or timeout.
            part.delete();
            return false;
        }
    }
}
