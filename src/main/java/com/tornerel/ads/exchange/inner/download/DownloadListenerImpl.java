/*
 * Maps AppDownloader's lifecycle callbacks for one ad onto that ad's tracking URL lists and
 * analytics event names. Download start, download success, install start and install success each
 * fire the matching URL list from the AdResponse; the other callbacks only log and submit events.
 */
package com.tornerel.ads.exchange.inner.download;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tornerel.ads.exchange.event.EventSubmitter;
import com.tornerel.ads.exchange.inner.vast.VastTracker;
import com.tornerel.ads.exchange.inner.vast.util.VastUtils;
import com.tornerel.ads.exchange.response.AdResponse;
import com.tornerel.ads.exchange.util.Logger;

public class DownloadListenerImpl implements DownloadListener {

    private Context context;
    private AdResponse adData;

    public DownloadListenerImpl(@NonNull Context context, @NonNull AdResponse adData) {
        this.context = context;
        this.adData = adData;
    }

    @Override
    public String getPackageName() {
        if (adData != null) {
            return adData.getPackageName();
        }
        return "";
    }

    @Override
    public void onDownloadStart() {
        // adData is dereferenced without a null check in every callback except getPackageName, so
        // a non-null AdResponse is required here.
        VastTracker.track(context, VastUtils.toList(adData.getDownloadStartUrls()));
        Logger.log("MSDownloadListenerImpl", "onDownloaded: 下载开始");
        // Download start is the only callback in this listener that shows a toast.
        Toast.makeText(context, "下载开始", Toast.LENGTH_SHORT).show();

        EventSubmitter.submit(context, "dn_download_start");
    }

    @Override
    public void onDownloading() {
        Logger.log("MSDownloadListenerImpl", "onDownloaded: 已经在下载");
        EventSubmitter.submit(context, "dn_download_downloading");
    }

    @Override
    public void onDownloadSuccess() {
        VastTracker.track(context, VastUtils.toList(adData.getDownloadSuccessUrls()));
        Logger.log("MSDownloadListenerImpl", "onDownloaded: 下载完成");
        EventSubmitter.submit(context, "dn_download_success");
    }

    @Override
    public void onInstallStart() {
        VastTracker.track(context, VastUtils.toList(adData.getInstallStartUrls()));
        Logger.log("MSDownloadListenerImpl", "onInstallStart: 开始安装");
    }

    @Override
    public void onInstallSuccess() {
        VastTracker.track(context, VastUtils.toList(adData.getInstallSuccessUrls()));
        EventSubmitter.submit(context, "dn_install_success");
    }

    @Override
    public void onDownloadFailed() {
        Logger.log("MSDownloadListenerImpl", "onDownloadFailed: 下载失败");
        EventSubmitter.submit(context, "dn_download_failed");
    }

    @Override
    public void onInstallFailed(String errMessage) {
        // errMessage is passed on as extra event data; from AppDownloader it is the exception's
        // class name.
        EventSubmitter.submit(context, "dn_install_failed", errMessage);
    }
}
