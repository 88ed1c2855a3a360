package com.tornerel.ads.exchange.download;

import android.net.Uri;

import java.util.concurrent.Executor;

/**
 * One file to download: from the uri to the destination file uri. The callback runs on the
 * executor (the calling thread's choice), else on the download thread.
 */
public class DownloadRequest {
    public enum DownloadPriority {
        LOW, NORMAL, HIGH
    }

    /**
     * uri is fixed at construction; the other fields come through the chained setters, and
     * priority starts at NORMAL.
     */
    final Uri uri;
    Uri destination;
    DownloadPriority priority = DownloadPriority.NORMAL;
    Executor executor;
    DownloadCallback callback;
    /**
     * The tag is only stored here and handed back by getTag.
     */
    private Object tag;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestination(Uri destination) {
        this.destination = destination;
        return this;
    }

    public DownloadRequest setPriority(DownloadPriority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public DownloadRequest setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public DownloadRequest setCallback(DownloadCallback callback) {
        this.callback = callback;
        return this;
    }
}
