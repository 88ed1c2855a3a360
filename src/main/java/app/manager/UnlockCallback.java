/*
 * Handles the global config response requested by UnlockManager. It copies the default free
 * chapter count and the video unlock chapter count into the manager, then persists both to shared
 * preferences. On failure it only writes a log line, so the manager keeps its previous values (30
 * and 5 initially).
 */
package app.manager;

import com.web.ibook.entity.UnlockBean;

import app.util.Logger;
import app.util.SpUtil;
import app.network.BaseObserver;
import e.B.b.ui.AppInitializer;

public class UnlockCallback extends BaseObserver<UnlockBean> {
    public final UnlockManager manager;

    public UnlockCallback(UnlockManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(UnlockBean unlockBean) {
        if (unlockBean != null) {
            manager.setFreeChapterCount(unlockBean.getData().getDefault_free_chapter_count());
            manager.setUnlockRewardCount(unlockBean.getData().getView_video_lock_chapter_count());
            Logger.info("unlockConfig", "unlockConfig mFreeCptSize:" + manager.getFreeChapterCount() + "--mFreeDisSize:" + manager.getUnlockRewardCount());
            SpUtil.putInt(AppInitializer.getContext(), "FREE_COUNT_CHATPER", manager.getFreeChapterCount());
            SpUtil.putInt(AppInitializer.getContext(), "UNLOCK_COUNT_REWARD", manager.getUnlockRewardCount());
        }
    }

    @Override
    public void onFailure(String msg) {
        Logger.info("unlockConfig", "unlockConfig onError");
    }
}
