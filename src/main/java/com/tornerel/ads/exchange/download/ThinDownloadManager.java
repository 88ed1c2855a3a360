/*
 * Thin front for DownloadCore: each constructor creates a core and starts it at once. add forwards
 * a request to the core after checking that the manager is not released and the request is not
 * null. Released means the public delegate field is null.
 */
package com.tornerel.ads.exchange.download;

public class ThinDownloadManager {
    public DownloadCore delegate;

    public ThinDownloadManager() {
        this(true);
    }

    public ThinDownloadManager(boolean autoInit) {
        delegate = new DownloadCore();
        delegate.start();
    }

    public ThinDownloadManager(int maxSimultaneousDownloads) {
        delegate = new DownloadCore(maxSimultaneousDownloads);
        delegate.start();
    }

    public boolean isReleased() {
        return delegate == null;
    }

    /**
     * Returns whatever int delegate.add yields. The released check runs first, so a null request
     * on a released manager gets IllegalStateException, not IllegalArgumentException.
     */
    public int add(DownloadRequest request) throws IllegalArgumentException {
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
