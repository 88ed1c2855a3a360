/*
 * Fills ad content fields for two reward-video activities by looking inside them. For the plain
 * activity it walks the view tree and copies the first visible, non-empty app-name text into the
 * title. For the express activity it finds the express view field by type name, calls its
 * creative-JSON getter by reflection and maps that JSON onto each holder's content info. Each
 * holder that is present is pushed back to its manager after the change; other activities are left
 * alone.
 */
package report.update;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.utils.LogUtil;

import insight.ads.report.AdUnitHolder;
import insight.ads.report.TrackerHolder;
import insight.ads.report.UpdateBase;
import ads.support.util.ResourceUtils;
import ads.support.util.ViewUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RewardVideoUpdater extends UpdateBase {
    /**
     * This tag is used for this class's log lines; the static parseCreative repeats it as a
     * literal.
     */
    public final String logTag = "CRVUpdate";

    public RewardVideoUpdater(Activity activity, TrackerHolder trackerHolder, AdUnitHolder adUnitHolder) {
        super(activity, trackerHolder, adUnitHolder);
    }

    @Override
    public final void update() {
        // Dispatch is by exact runtime class name, so a subclass of either activity matches
        // neither branch.
        String activityName = activity.getClass().getName();
        if ("com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity".equals(activityName)) {
            // Any exception during this scan is swallowed by the empty catch, leaving whatever was
            // updated before it.
            try {
                if (activity != null) {
                    List<View> viewList = ViewUtils.flattenViewTree(activity.getWindow().getDecorView());
                    for (final View view : viewList) {
                        if (view instanceof TextView &&
                                view.getVisibility() == View.VISIBLE) {
                            // Both ids are looked up by name for each visible text view; a match
                            // on either the main or the backup app-name id qualifies.
                            if (view.getId() == ResourceUtils.getIdResourceId(activity, "tt_reward_ad_appname")
                                    || view.getId() == ResourceUtils.getIdResourceId(activity, "tt_reward_ad_appname_backup")) {
                                final String desc = ((TextView) view).getText().toString();
                                LogUtil.d(logTag, "desc is " + desc);
                                // An empty app-name text does not end the scan; the loop moves on
                                // to later views.
                                if (!TextUtils.isEmpty(desc)) {
                                    if (trackerHolder != null) {
                                        trackerHolder.info.getAdContentInfo().setTitle(desc);
                                        trackerHolder.manager.updateTrackInfo(trackerHolder.info);
                                    }
                                    if (adUnitHolder != null) {
                                        adUnitHolder.info.getAdContentInfo().setTitle(desc);
                                        adUnitHolder.manager.updateAdUnitInfo(adUnitHolder.info);
                                    }
                                    // Returning on the first non-empty match means at most one
                                    // text is applied, even when both ids are present.
                                    return;
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        } else if ("com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity".equals(activityName)) {
            scanExpressView();
        }
    }

    /**
     * Reads the creative JSON from the express view's superclass via reflection and copies it into the content info.
     */
    public static void parseCreative(Object fullRewardExpressView, AdContentInfo adContentInfo) {
        Class cls = fullRewardExpressView.getClass();
        LogUtil.d("CRVUpdate", "the classname is " + cls.getSuperclass().getName());
        try {
            // The getter is looked up only as a declared method of the immediate superclass; if it
            // is absent, NoSuchMethodException ends in the catch below.
            Method method = cls.getSuperclass().getDeclaredMethod("getCreativeJson");
            if (method != null) {
                method.setAccessible(true);
                Object creativeJsonObj = method.invoke(fullRewardExpressView);
                if (creativeJsonObj instanceof JSONObject) {
                    JSONObject creativeJson = (JSONObject) creativeJsonObj;
                    // optString returns "" for absent keys, so missing fields overwrite earlier
                    // values with empty strings.
                    adContentInfo.setTitle(creativeJson.optString("title"));
                    adContentInfo.setBody(creativeJson.optString("description"));
                    adContentInfo.setAdvertiser(creativeJson.optString("source"));
                    adContentInfo.setCallToAction(creativeJson.optString("button_text"));
                    adContentInfo.setIconUrl(creativeJson.optString("icon"));
                    // Only the first image's url is used; an absent or empty array leaves the
                    // image URL unchanged.
                    JSONArray imagesArray = creativeJson.optJSONArray("image");
                    if (imagesArray != null && imagesArray.length() > 0) {
                        JSONObject img = imagesArray.optJSONObject(0);
                        if (img != null) {
                            adContentInfo.setImageUrl(img.optString("url"));
                        }
                    }

                    // Mode 3 maps to large image, 2 to small, 16 to small vertical, 4 to group and
                    // 5 to video; any other value, including 0 for an absent key, gives UNKNOWN.
                    int imageMode = creativeJson.optInt("image_mode");
                    AdContentInfo.ContentType contentType =
                            imageMode == 3 ?
                                    AdContentInfo.ContentType.LARGE_IMAGE :
                                    imageMode == 2
                                            ? AdContentInfo.ContentType.SMALL_IMAGE :
                                            imageMode == 16 ?
                                                    AdContentInfo.ContentType.SMALL_IMAGE_VERTICAL :
                                                    imageMode == 4 ?
                                                            AdContentInfo.ContentType.GROUP_IMAGE
                                                            : imageMode == 5 ?
                                                            AdContentInfo.ContentType.VIDEO :
                                                            AdContentInfo.ContentType.UNKNOWN;
                    adContentInfo.setContentType(contentType);

                    // Only interaction_type 4 marks an app ad; any other value, including 0 for an
                    // absent key, gives NO.
                    int interactionType = creativeJson.optInt("interaction_type");
                    final boolean isApp = interactionType == 4;
                    adContentInfo.setIsApp(isApp ? AdContentInfo.IsApp.YES : AdContentInfo.IsApp.NO);
                    // The top-level score is set first so that a non-empty score in the app object
                    // can replace it.
                    adContentInfo.setRating(creativeJson.optString("score"));


                    JSONObject app = creativeJson.optJSONObject("app");
                    if (app != null) {
                        final String appName = app.optString("app_name");
                        final String downloadUrl = app.optString("download_url");
                        final String pkgName = app.optString("package_name");
                        final String score = app.optString("score");
                        // The app name replaces the title only when non-empty, whereas the
                        // download URL and package name are copied even when empty.
                        if (!TextUtils.isEmpty(appName)) {
                            adContentInfo.setTitle(appName);
                        }
                        adContentInfo.setClickUrl(downloadUrl);
                        adContentInfo.setPkgName(pkgName);
                        if (!TextUtils.isEmpty(score)) {
                            adContentInfo.setRating(score);
                        }
                    }
                }
            }
        } catch (Exception | Error e) {
            // Errors as well as exceptions are printed and swallowed, leaving the content info
            // filled only up to the failing step.
            e.printStackTrace();
        }
    }

    public final void scanExpressView() {
        // Only class-lookup and field-access failures are caught here; any other exception leaves
        // this method and update.
        try {
            // Class.forName throws ClassNotFoundException rather than returning null when the
            // class is absent, ending the scan in the catch.
            Class<?> expressActivityCls = Class.forName("com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity");
            if (expressActivityCls == null) return;

            // Find the activity's field holding the express view
            Field expressViewField = null;
            if (activity != null) {
                // Only fields declared on the activity's own runtime class are searched, not
                // inherited ones, and the first field of either express view type is taken.
                Field[] fields = activity.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if (field.getType().getName().equals("com.bytedance.sdk.openadsdk.core.fullrewardexpress.FullRewardExpressView")
                            || field.getType().getName().equals("com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView")) {
                        expressViewField = field;
                        break;
                    }
                }
            }
            if (expressViewField == null) return;
            expressViewField.setAccessible(true);
            // A null object here would fail in parseCreative on getClass, so the scan ends.
            Object fullRewardExpressViewObj = expressViewField.get(activity);
            if (fullRewardExpressViewObj == null) {
                LogUtil.d(logTag, "express view is null");
                return;
            }
            // Each holder's content info is parsed separately from the same view object, so both
            // receive the same creative fields.
            if (trackerHolder != null) {
                parseCreative(fullRewardExpressViewObj, trackerHolder.info.getAdContentInfo());
                LogUtil.d(logTag, "the info is " + trackerHolder.info.getAdContentInfo());
                trackerHolder.manager.updateTrackInfo(trackerHolder.info);
            }
            if (adUnitHolder != null) {
                parseCreative(fullRewardExpressViewObj, adUnitHolder.info.getAdContentInfo());
                adUnitHolder.manager.updateAdUnitInfo(adUnitHolder.info);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException ignored) {

        }
    }
}
