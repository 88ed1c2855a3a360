package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import g.a.b.b_2;
import g.a.d.d_2;

/**
 * Keeps the load subscription on the activity so it can be disposed later; each call overwrites
 * the last one.
 */
public class ReadDisposableConsumer implements d_2<b_2> {
    public final ReadActivity activity;

    public ReadDisposableConsumer(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(b_2 disposable) throws Exception {
        activity.markLoadDisposable = disposable;
    }
}
