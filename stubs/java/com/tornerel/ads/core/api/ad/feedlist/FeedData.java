// Stand-in for the TorneRel core ad SDK (not served): the content of a feed ad, as a network
// adapter reports it for tracking.
package com.tornerel.ads.core.api.ad.feedlist;

public class FeedData {
    private String mTitle;
    private String mBody;
    private String mIconUrl;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return "FeedData{" + mTitle + ", " + mBody + ", " + mIconUrl + "}";
    }
}
