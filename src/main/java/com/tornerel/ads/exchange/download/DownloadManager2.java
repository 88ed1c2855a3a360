package com.tornerel.ads.exchange.download;

/**
 * Thin wrapper that owns one DownloadCore; the manager counts as released once delegate is null.
 */
public class DownloadManager2 {
    public DownloadCore delegate;

    public DownloadManager2() {
        this(true);
    }

    /**
     * autoInit is not read; the core is always started.
     */
    public DownloadManager2(boolean autoInit) {
        delegate = new DownloadCore();
        delegate.start();
    }

    public DownloadManager2(int maxSimultaneousDownloads) {
        delegate = new DownloadCore(maxSimultaneousDownloads);
        delegate.start();
    }

    public boolean isReleased() {
        return delegate == null;
    }

    /**
     * Fails with IllegalStateException once released, IllegalArgumentException on a null request;
     * otherwise returns whatever the core's add returns.
     */
    public int add2(DownloadRequest request) throws IllegalArgumentException {
        checkNotReleased("add(...) called on a released ThinDownloadManager.");
        if (request == null) {
            throw new IllegalArgumentException("DownloadRequest cannot be null");
        }
        return delegate.add(request);
    }

    private void checkNotReleased(String errorMessage) {
        if (isReleased()) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
