/*
 * Singleton holding two chapter counts, a free-chapter limit and a per-reward unlock count,
 * starting at 30 and 5. requestUnlockConfig fetches the global config through HttpManager with the
 * shared scheduler transform. When that request succeeds, UnlockCallback overwrites both counts.
 */
package app.manager;

import e.B.b.api.BookApi;
import app.network.HttpManager;
import app.network.Schedulers;

public class UnlockManager {
    public static volatile UnlockManager instance;

    public int freeChapterCount = 30;
    public int unlockRewardCount = 5;

    public static UnlockManager getInstance() {
        if (instance == null) {
            synchronized (UnlockManager.class) {
                if (instance == null) {
                    instance = new UnlockManager();
                }
            }
        }
        return instance;
    }

    public void requestUnlockConfig() {
        HttpManager.getInstance().create(BookApi.class)
                .getGlobalConfig()
                .compose(Schedulers.getInstance().applySchedulers())
                .subscribe(new UnlockCallback(this));
    }

    public int getFreeChapterCount() {
        return freeChapterCount;
    }

    public int getUnlockRewardCount() {
        return unlockRewardCount;
    }

    /**
     * Returns the value just stored, so callers can chain or log it.
     */
    public int setFreeChapterCount(int freeChapterCount) {
        this.freeChapterCount = freeChapterCount;
        return this.freeChapterCount;
    }

    public int setUnlockRewardCount(int unlockRewardCount) {
        this.unlockRewardCount = unlockRewardCount;
        return this.unlockRewardCount;
    }
}
