package app.ibook.core.ui.callback;

import android.view.View;

import com.web.ibook.ui.fragment.BookShelfFragment;

/**
 * Shows the game entry's pictures one after another, 220 ms apart: red packet, tips, then the
 * description.
 */
public class DoumengDelayedTask implements Runnable {
    public final BookShelfFragment fragment;

    public DoumengDelayedTask(BookShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View[] stages = {fragment.doumengHongbaoImageView, fragment.doumengTipsImageView, fragment.doumengDescImageView};
        // Each run shows the first hidden picture and posts itself again. Once all three are
        // visible nothing is posted, which ends the chain.
        for (View stage : stages) {
            // Views are gone once the fragment's view is destroyed.
            if (stage == null) {
                return;
            }
            if (stage.getVisibility() != View.VISIBLE) {
                stage.setVisibility(View.VISIBLE);
                BookShelfFragment.getHandler(fragment).postDelayed(this, 220);
                return;
            }
        }
    }
}
