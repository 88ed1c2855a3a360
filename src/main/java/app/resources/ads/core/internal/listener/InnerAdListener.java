package app.resources.ads.core.internal.listener;

/** What the mediation hears from a line item's adapter. */
public interface InnerAdListener {
}
