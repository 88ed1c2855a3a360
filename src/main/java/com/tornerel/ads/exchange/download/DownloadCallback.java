/*
 * Progress, success and failure events for one DownloadRequest, run on the request's executor or
 * else on the download thread.
 */
package com.tornerel.ads.exchange.download;

public interface DownloadCallback {
    void onSuccess(DownloadRequest request);

    void onFailure(DownloadRequest request, int errorCode, String errorMessage);

    void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress);
}
