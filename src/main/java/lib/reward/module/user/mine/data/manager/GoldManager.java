package lib.reward.module.user.mine.data.manager;

import app.util.SpUtil;
import e.B.b.ui.AppInitializer;

/**
 * The local view of the user's coin balance: the last balance the coin server reported.
 */
public class GoldManager {
    private static final GoldManager instance = new GoldManager();

    public static GoldManager getInstance() {
        return instance;
    }

    public long getGoldCount() {
        // 0 until a balance is first stored; "gold_count" is shared storage.
        return SpUtil.getLong(AppInitializer.getContext(), "gold_count", 0L);
    }

    public void setGoldCount(long gold) {
        SpUtil.putLong(AppInitializer.getContext(), "gold_count", gold);
    }
}
