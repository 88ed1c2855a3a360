/*
 * Callbacks for when an ad counts as seen and when the user taps it.
 */
package com.tornerel.ads.exchange;

public interface InteractionListener {
    void onImpression();

    void onClicked();
}
