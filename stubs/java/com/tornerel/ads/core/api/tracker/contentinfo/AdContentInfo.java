// Stand-in for the TorneRel core ad SDK (not served): the content of a tracked ad. The enums'
// ordinals are sent on the wire.
package com.tornerel.ads.core.api.tracker.contentinfo;

public class AdContentInfo {
    public enum IsApp {
        YES, NO, UNkNOWN
    }

    public enum ContentType {
        LARGE_IMAGE, SMALL_IMAGE, SMALL_IMAGE_VERTICAL, GROUP_IMAGE, VIDEO, UNKNOWN
    }

    public enum RenderType {
        UNKNOWN
    }

    private String mTitle = "";
    private String mSubTitle = "";
    private String mBody = "";
    private String mAdvertiser = "";
    private String mCallToAction = "";
    private String mPkgName = "";
    private String mIconUrl = "";
    private String mImageUrl = "";
    private String mVideoUrl = "";
    private String mClickUrl = "";
    private String mPrice = "";
    private String mStore = "";
    private String mAdMode = "";
    private IsApp mIsApp = IsApp.UNkNOWN;
    private ContentType mContentType = ContentType.UNKNOWN;
    private RenderType mRenderType = RenderType.UNKNOWN;
    private String mRating = "";

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String value) {
        mTitle = value;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String value) {
        mBody = value;
    }

    public String getAdvertiser() {
        return mAdvertiser;
    }

    public void setAdvertiser(String value) {
        mAdvertiser = value;
    }

    public String getCallToAction() {
        return mCallToAction;
    }

    public void setCallToAction(String value) {
        mCallToAction = value;
    }

    public String getPkgName() {
        return mPkgName;
    }

    public void setPkgName(String value) {
        mPkgName = value;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String value) {
        mIconUrl = value;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String value) {
        mImageUrl = value;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getClickUrl() {
        return mClickUrl;
    }

    public void setClickUrl(String value) {
        mClickUrl = value;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getStore() {
        return mStore;
    }

    public String getAdMode() {
        return mAdMode;
    }

    public IsApp getIsApp() {
        return mIsApp;
    }

    public void setIsApp(IsApp value) {
        mIsApp = value;
    }

    public ContentType getContentType() {
        return mContentType;
    }

    public void setContentType(ContentType value) {
        mContentType = value;
    }

    public RenderType getRenderType() {
        return mRenderType;
    }

    public String getRatinig() {
        return mRating;
    }

    public void setRating(String rating) {
        mRating = rating;
    }
}
