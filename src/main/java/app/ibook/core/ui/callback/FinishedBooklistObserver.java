package app.ibook.core.ui.callback;

import com.web.ibook.ui.fragment.ClassifyDetailFragment;

/**
 * The finished or serialised books of a category; shown like the whole category list.
 */
public class FinishedBooklistObserver extends ClassifyBooklistObserver {

    /**
     * This adds nothing; all behaviour comes from ClassifyBooklistObserver.
     */
    public FinishedBooklistObserver(ClassifyDetailFragment fragment) {
        super(fragment);
    }
}
