/*
 * Pages recommendation items from the report service and posts user actions to it. loadRecommend
 * first serves a page from the local buffer recommendItems; only when the buffer is short does it
 * advance page and request the next page, with RecommendObserver appending the results to the
 * buffer and answering the callback. Reporting wraps one action in a request stamped with the
 * current time, user group, item-set id and scene id. Both paths return without network work when
 * StatConfig's "xjreport" property is "off", which is also the fallback the code passes.
 */
package app.analytics;

import com.tencent.stat.StatConfig;
import com.web.ibook.entity.XJEntity;

import e.B.b.api.ReportApi;
import app.util.SpUtil;
import e.B.b.ui.AppInitializer;

import app.network.HttpManager;
import app.network.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecommendManager {
    /**
     * Static, so the int constructor changes the batch size for every instance, including ones
     * already created.
     */
    public static int pageSize = 8;
    public ArrayList<XJEntity.RecommendItem> recommendItems = new ArrayList<>();
    /**
     * Counts the fetches made; it is incremented before each request, so the first request asks
     * for page 1.
     */
    public int page = 0;

    public RecommendManager() {
    }

    public RecommendManager(int pageSize) {
        RecommendManager.pageSize = pageSize;
    }

    // 供RecommendObserver访问
    public static ArrayList<XJEntity.RecommendItem> itemsOf(RecommendManager manager) {
        return manager.recommendItems;
    }

    public static boolean deliverCachedFor(RecommendManager manager, int n, RecommendCallback callback) {
        return manager.tryDeliverCached(n, callback);
    }

    public static void deliverEmptyFor(RecommendManager manager, RecommendCallback callback) {
        manager.deliverEmpty(callback);
    }

    public void loadRecommend(final RecommendCallback callback) {
        // Delivers an empty list straight away, so callers still receive exactly one answer when
        // recommendations are disabled.
        if ("off".equals(StatConfig.getCustomProperty("xjreport", "off"))) {
            deliverEmpty(callback);
            return;
        }
        String dt = "" + System.currentTimeMillis();
        // If the buffer already holds a full page, the request is skipped and page is not
        // advanced.
        if (tryDeliverCached(pageSize, callback))
            return;
        ++this.page;
        ReportApi api = HttpManager.getInstance().create(ReportApi.class);
        api.recommendItems(
                dt,
                getSceneId(),
                getUserGroup(),
                new XJEntity.RecommendItemReq(null, null, page)
        ).compose(Schedulers.getInstance().applySchedulers()).subscribe(new RecommendObserver(this, callback));
    }

    /**
     * Returns false without touching the buffer when it holds fewer than n items. Otherwise it
     * removes up to pageSize items from the front, in order. Example with 11 buffered and pageSize
     * 8: 8 are delivered and 3 remain, so the next loadRecommend fetches again. With n = 0 the
     * test never fails, so something is delivered even when the buffer is empty.
     */
    public final boolean tryDeliverCached(int n, RecommendCallback callback) {
        if (recommendItems.size() < n) {
            return false;
        }

        List<XJEntity.RecommendItem> items = new ArrayList<>();
        while (recommendItems.size() > 0 && items.size() < pageSize) {
            items.add(recommendItems.remove(0));
        }

        // The items are removed even when callback is null, so they are dropped in that case.
        if (callback != null) {
            callback.onItems(items);
        }
        return true;
    }

    /**
     * Requires a non-null callback; unlike tryDeliverCached, there is no null check here.
     */
    public final void deliverEmpty(RecommendCallback callback) {
        callback.onItems(new ArrayList<XJEntity.RecommendItem>());
    }

    public static void reportAction(String target, String action, String context) {
        reportActionDetail(target, action, null, context);
    }

    public static void reportDuration(String target, long duration, String context) {
        // Turns milliseconds into seconds with two decimals: 1500 ms becomes 1.50.
        String s = String.format("%.2f", (float) duration / 1000.0f);
        reportActionDetail(target, "duration", s, context);
    }

    public static void reportActionDetail(String itemId, String action, String duration, String context) {
        if ("off".equals(StatConfig.getCustomProperty("xjreport", "off"))) {
            return;
        }
        long dt = System.currentTimeMillis();
        XJEntity.ReportActionReq req = new XJEntity.ReportActionReq();
        // The date string uses the device's default time zone, while actionTime holds epoch
        // milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        req.date = sdf.format(new Date());
        req.actions = new ArrayList<>();
        XJEntity.ReportAction act = new XJEntity.ReportAction();
        act.itemId = itemId;
        act.actionTime = dt;
        act.action = action;
        act.userId = getUserGroup();
        act.itemSetId = getItemSetId();
        act.sceneId = getSceneId();
        act.lib = "android";
        if (duration != null) {
            act.duration = duration;
        }
        if (context != null) {
            act.context = context;
        }
        req.actions.add(act);
        ReportApi api = HttpManager.getInstance().create(ReportApi.class);
        api.reportAction(getAppKey(), req).compose(Schedulers.getInstance().applySchedulers()).subscribe(
                new ReportObserver(action));
    }

    public static String getAppKey() {
        return "YOUR_APP_KEY";
    }

    public static String getUserGroup() {
        // An unset sp_sex reads as 1, which selects the female group; any other value selects the
        // male group.
        int sex = SpUtil.getInt(AppInitializer.getContext(), "sp_sex", 1);
        if (sex == 1) {
            return "acc_female_prd";
        } else {
            return "acc_male_prd";
        }
    }

    public static String getItemSetId() {
        return "6128";
    }

    public static String getSceneId() {
        return "9878";
    }

    public interface RecommendCallback {
        void onItems(List<XJEntity.RecommendItem> items);
    }
}
