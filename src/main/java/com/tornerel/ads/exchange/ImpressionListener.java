package com.tornerel.ads.exchange;

/**
 * Visibility events of an ad view.
 */
public interface ImpressionListener {
    /**
     * @param full true when at least half of the view is on screen
     */
    void onImpression(boolean full);

    void onHide();
}
