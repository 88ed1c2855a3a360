package app.novel.core.common.data.local.cache;

import com.web.ibook.entity.XJEntity;

import app.analytics.RecommendManager;

import java.util.ArrayList;
import java.util.List;

/** Fetches the first page of personal recommendations ahead of time and keeps it. */
public class RecommendCacheManager {
    public static List<XJEntity.RecommendItem> items = new ArrayList<>();

    public static void preload() {
        // The list is replaced, not filled, when loading finishes. Until then, readers see the
        // empty list.
        new RecommendManager().loadRecommend(loaded -> items = loaded);
    }
}
