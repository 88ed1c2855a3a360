package com.tornerel.ads.exchange.inner.download;

/**
 * Callbacks for one app download, from the start of the download through the install result.
 */
public interface DownloadListener {
    /**
     * The package of the app being downloaded, matched against installs.
     */
    String getPackageName();

    void onDownloadStart();

    void onDownloading();

    void onDownloadSuccess();

    void onDownloadFailed();

    void onInstallStart();

    void onInstallSuccess();

    void onInstallFailed(String errMessage);
}
