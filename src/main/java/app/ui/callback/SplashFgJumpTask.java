/*
 * Deferred navigation step that calls SplashWhenFgActivity.jumpToNext for the activity held by its
 * owning ad listener.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.SplashWhenFgActivity;

public class SplashFgJumpTask implements Runnable {
    public final SplashFgAdListener owner;

    public SplashFgJumpTask(SplashFgAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SplashWhenFgActivity.jumpToNext(owner.activity);
    }
}
