/*
 * RxJava Action whose run does nothing. It fits places where a completion callback must be
 * supplied but no work is needed.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import io.reactivex.functions.Action;

public class EmptyRunnableAction implements Action {
    public final ReadActivity activity;

    public EmptyRunnableAction(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {

    }
}
