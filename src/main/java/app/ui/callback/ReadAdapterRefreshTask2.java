/*
 * Runs a full redraw of the reading screen's category adapter, so it must be executed on the main
 * thread.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

public class ReadAdapterRefreshTask2 implements Runnable {
    public final ReadActivity activity;

    public ReadAdapterRefreshTask2(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.categoryAdapter.notifyDataSetChanged();
    }
}
