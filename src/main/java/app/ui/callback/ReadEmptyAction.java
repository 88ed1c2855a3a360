/*
 * Rx action with an empty body, used where an Action is required but no work is needed.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import io.reactivex.functions.Action;

public class ReadEmptyAction implements Action {
    public final ReadActivity activity;

    public ReadEmptyAction(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {

    }
}
