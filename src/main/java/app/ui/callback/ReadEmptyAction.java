package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import g.a.d.a_2;

/**
 * No-op action kept where a completion callback is needed.
 */
public class ReadEmptyAction implements a_2 {
    public final ReadActivity activity;

    public ReadEmptyAction(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {

    }
}
