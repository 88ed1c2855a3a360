package com.tornerel.ads.mediation.networkconfig;

/**
 * Network config of the TikTok (Pangle) express feed adapter: the size, in dp, that the express
 * view is asked for (0 height lets the network choose).
 */
public class TikTokExpressFeedListConfig {
    public float expressViewAcceptedWidth;
    public float expressViewAcceptedHeight;

    /**
     * The factory method has the same name as the nested class, so it is called as
     * TikTokExpressFeedListConfig.Builder().
     */
    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private final TikTokExpressFeedListConfig mConfig = new TikTokExpressFeedListConfig();

        /**
         * Width and height are set together. Fields never set stay 0.
         */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mConfig.expressViewAcceptedWidth = width;
            mConfig.expressViewAcceptedHeight = height;
            return this;
        }

        public TikTokExpressFeedListConfig build() {
            return mConfig;
        }
    }
}
