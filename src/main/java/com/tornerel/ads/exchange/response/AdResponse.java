/*
 * Holds one ad returned by the exchange: creative text and images, size, deep link, download
 * package, and lists of tracking URLs for impression, click, deep-link, download, install and
 * video-progress events. The static parse method is the only code in this class that fills the
 * fields, reading each from a JSON object by its key, and the getters hand those values back
 * unchanged. Every field is also public, so callers can read fields that have no getter, such as
 * requestId or dpFailUrls, and can overwrite values after parsing.
 */
package com.tornerel.ads.exchange.response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdResponse {
    public String requestId;
    public String adSlotId;
    public String creativeId;
    public String source;
    public String appName;
    public String actionText;
    public String icon;
    public String content;
    public String title;
    /**
     * Read with optInt, so a missing or non-numeric creative_type becomes 0 rather than an error.
     */
    public int creativeType;
    /**
     * Boxed, but after parse it is never null, because optInt supplies 0 when target_type is
     * absent or not numeric.
     */
    public Integer targetType;
    /**
     * Tracking lists are null, not empty, when the key is missing or holds a non-array value, so
     * callers must null-check before iterating.
     */
    public JSONArray monitorUrls;
    public JSONArray clickUrls;
    public JSONArray dpStartUrls;
    public JSONArray dpFailUrls;
    public JSONArray downloadUrls;
    public JSONArray downloadStartUrls;
    public JSONArray downloadSuccessUrls;
    public JSONArray installStartUrls;
    public JSONArray installSuccessUrls;
    public JSONArray downloadActiveUrls;
    public String packageName;
    public JSONArray srcUrls;
    public String deepLink;
    /**
     * As with targetType, parse stores 0 for a missing size, so a width or height of 0 means the
     * size was not sent.
     */
    public Integer width;
    public Integer height;

    public String videoCover;
    public String videoEndCover;
    public JSONArray videoStartUrls;
    public JSONArray videoOneQuarterUrls;
    public JSONArray videoOneHalfUrls;
    public JSONArray videoThreeQuarterUrls;
    public JSONArray videoCompleteUrls;
    public JSONArray videoPauseUrls;
    public JSONArray videoResumeUrls;
    public JSONArray videoSkipUrls;
    public JSONArray videoMuteUrls;
    public JSONArray videoUnmuteUrls;
    public JSONArray videoReplayUrls;
    public JSONArray videoCloseUrls;
    public JSONArray videoFullUrls;
    public JSONArray videoExitFullUrls;
    /**
     * Filled from video_keep_time with optLong, so it is 0 when the key is absent.
     */
    public Long videoKeepTime;
    public String placeId;

    /**
     * Like the other array getters, this returns the parsed array itself, so changes a caller
     * makes to it are seen by every other holder of this response.
     */
    public JSONArray getVideoOneHalfUrls() {
        return videoOneHalfUrls;
    }

    public JSONArray getVideoThreeQuarterUrls() {
        return videoThreeQuarterUrls;
    }

    public JSONArray getVideoCompleteUrls() {
        return videoCompleteUrls;
    }

    public JSONArray getVideoPauseUrls() {
        return videoPauseUrls;
    }

    public String getVideoEndCover() {
        return videoEndCover;
    }

    public JSONArray getVideoResumeUrls() {
        return videoResumeUrls;
    }

    public JSONArray getVideoSkipUrls() {
        return videoSkipUrls;
    }

    public JSONArray getVideoCloseUrls() {
        return videoCloseUrls;
    }

    public String getAppName() {
        return appName;
    }

    public JSONArray getClickUrls() {
        return clickUrls;
    }

    public String getActionText() {
        return actionText;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public JSONArray getDownloadUrls() {
        return downloadUrls;
    }

    public JSONArray getInstallStartUrls() {
        return installStartUrls;
    }

    public JSONArray getInstallSuccessUrls() {
        return installSuccessUrls;
    }

    public JSONArray getDownloadStartUrls() {
        return downloadStartUrls;
    }

    public JSONArray getDownloadSuccessUrls() {
        return downloadSuccessUrls;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public JSONArray getMonitorUrls() {
        return monitorUrls;
    }

    public String getPackageName() {
        return packageName;
    }

    public JSONArray getSrcUrls() {
        return srcUrls;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public String getTitle() {
        return title;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public JSONArray getDpStartUrls() {
        return dpStartUrls;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public JSONArray getVideoStartUrls() {
        return videoStartUrls;
    }

    public JSONArray getVideoOneQuarterUrls() {
        return videoOneQuarterUrls;
    }

    /**
     * Missing keys never fail: strings fall back to empty text, numbers to 0 and arrays to null.
     * The only handled failure is text that is not a JSON object, which prints the stack trace and
     * returns null, so callers must check for null. For example, {"title":"A","width":320} yields
     * title "A", width 320, height 0 and null clickUrls.
     */
    public static AdResponse parse(String data) {
        try {
            AdResponse response = new AdResponse();
            JSONObject json = new JSONObject(data);
            // Several keys differ from the field names: pid fills placeId, cid fills creativeId,
            // ader_id fills adSlotId, from fills source and dUrl fills downloadUrls.
            response.requestId = json.optString("req_id");
            response.placeId = json.optString("pid");
            response.creativeId = json.optString("cid");
            response.adSlotId = json.optString("ader_id");
            response.height = json.optInt("height");
            response.width = json.optInt("width");
            response.creativeType = json.optInt("creative_type");
            response.targetType = json.optInt("target_type");
            response.downloadUrls = json.optJSONArray("dUrl");
            response.deepLink = json.optString("deep_link");
            response.srcUrls = json.optJSONArray("srcUrls");
            response.videoCover = json.optString("video_cover");
            response.videoEndCover = json.optString("video_endcover");
            response.videoKeepTime = json.optLong("video_keep_time");
            response.title = json.optString("title");
            response.content = json.optString("content");
            response.actionText = json.optString("action_text");
            response.icon = json.optString("icon");
            response.source = json.optString("from");
            response.appName = json.optString("app_name");
            response.packageName = json.optString("package_name");
            // monitorUrl and clickUrl are singular keys, but both hold arrays.
            response.monitorUrls = json.optJSONArray("monitorUrl");
            response.clickUrls = json.optJSONArray("clickUrl");
            // The dn_ keys carry the download and install trackers, and dn_active goes to
            // downloadActiveUrls.
            response.downloadStartUrls = json.optJSONArray("dn_start");
            response.downloadSuccessUrls = json.optJSONArray("dn_succ");
            response.installStartUrls = json.optJSONArray("dn_inst_start");
            response.installSuccessUrls = json.optJSONArray("dn_inst_succ");
            response.downloadActiveUrls = json.optJSONArray("dn_active");

            response.dpStartUrls = json.optJSONArray("dp_start");
            response.dpFailUrls = json.optJSONArray("dp_fail");

            // Video progress keys map one to one onto the video fields, from start through the
            // quarter marks to exit-full.
            response.videoStartUrls = json.optJSONArray("video_start");
            response.videoOneQuarterUrls = json.optJSONArray("video_one_quarter");
            response.videoOneHalfUrls = json.optJSONArray("video_one_half");
            response.videoThreeQuarterUrls = json.optJSONArray("video_three_quarter");
            response.videoCompleteUrls = json.optJSONArray("video_complete");
            response.videoPauseUrls = json.optJSONArray("video_pause");
            response.videoResumeUrls = json.optJSONArray("video_resume");
            response.videoSkipUrls = json.optJSONArray("video_skip");
            response.videoMuteUrls = json.optJSONArray("video_mute");
            response.videoUnmuteUrls = json.optJSONArray("video_unmute");
            response.videoReplayUrls = json.optJSONArray("video_replay");
            response.videoCloseUrls = json.optJSONArray("video_close");
            response.videoFullUrls = json.optJSONArray("video_full");
            response.videoExitFullUrls = json.optJSONArray("video_exit_full");
            return response;
        } catch (JSONException e) {
            // Prints the stack trace, then returns null rather than a partly filled response.
            e.printStackTrace();
            return null;
        }
    }
}
