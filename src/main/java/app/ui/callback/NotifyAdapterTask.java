/*
 * Runnable posted to the page view that refreshes the reading screen's chapter list adapter after
 * the list contents have been replaced.
 */
package app.ui.callback;

public class NotifyAdapterTask implements Runnable {
    public final ReadPageListener owner;

    public NotifyAdapterTask(ReadPageListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.readActivity.categoryAdapter.notifyDataSetChanged();
    }
}
