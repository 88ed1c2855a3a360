/*
 * When the load stream subscribes, stores its Disposable in the activity's markLoadDisposable
 * field so the activity can cancel that load later.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReadDisposableConsumer implements Consumer<Disposable> {
    public final ReadActivity activity;

    public ReadDisposableConsumer(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        activity.markLoadDisposable = disposable;
    }
}
