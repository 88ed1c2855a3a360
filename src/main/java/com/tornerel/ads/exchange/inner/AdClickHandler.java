/*
 * Turns a click on an exchange creative into one action, trying in turn: open its deep link,
 * launch or download the advertised app, or open the landing URL. Trackers are fired only on the
 * deep-link path. An app download goes through the shared AppDownloader with a
 * DownloadListenerImpl bound to this response.
 */
package com.tornerel.ads.exchange.inner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tornerel.ads.exchange.inner.download.AppDownloader;
import com.tornerel.ads.exchange.inner.download.DownloadListenerImpl;
import com.tornerel.ads.exchange.inner.vast.VastTracker;
import com.tornerel.ads.exchange.inner.vast.util.VastUtils;
import com.tornerel.ads.exchange.inner.webview.UrlHandler;
import com.tornerel.ads.exchange.response.AdResponse;
import com.tornerel.ads.exchange.util.AppInstallChecker;

import java.util.List;

/**
 * The click of an exchange ("ms") creative: its deep link first (dp_start / dp_fail trackers);
 * else target type 1 (an app) opens the app when installed or downloads its APK from dUrl[0],
 * and target type 0 opens the landing page dUrl[0].
 */
public class AdClickHandler {

    public static void handleClick(Context context, AdResponse response) {
        if (response == null) {
            return;
        }
        if (!TextUtils.isEmpty(response.getDeepLink())) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getDeepLink()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                VastTracker.track(context, VastUtils.toList(response.getDpStartUrls()));
                return;
            } catch (Exception e) {
                // A failed deep-link start, such as ActivityNotFoundException when nothing handles
                // the URI, fires the failure trackers and falls through to the normal click
                // handling.
                VastTracker.track(context, VastUtils.toList(response.dpFailUrls));
            }
        }
        List<String> urls = VastUtils.toList(response.getDownloadUrls());
        String url = urls.isEmpty() ? "" : urls.get(0);
        Integer targetType = response.getTargetType();
        // A null target type, or any value other than 1, is handled as a landing page.
        if (targetType != null && targetType == 1) {
            String pkg = response.getPackageName();
            Intent launch = AppInstallChecker.isInstalled(context, pkg)
                    ? context.getPackageManager().getLaunchIntentForPackage(pkg) : null;
            if (launch != null) {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (!TextUtils.isEmpty(url)) {
                AppDownloader downloader = AppDownloader.getInstance();
                downloader.init(context);
                downloader.setListener(new DownloadListenerImpl(context, response));
                // The APK file is named after the package, or after the URL's hash in hex when no
                // package name is given.
                downloader.download(url, (TextUtils.isEmpty(pkg) ? Integer.toHexString(url.hashCode()) : pkg) + ".apk");
            }
        } else {
            // Uses only the first download URL, or the empty string when the list is empty.
            new UrlHandler.UrlHandlerBuilder().build().handleUrl(context, url);
        }
    }
}
