/*
 * Consumer that stores the Disposable it receives in ReadActivity.markLoadDisposable. Each call
 * overwrites the previous reference and does not dispose of it.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReadDisposableConsumer2 implements Consumer<Disposable> {
    public final ReadActivity activity;

    public ReadDisposableConsumer2(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        activity.markLoadDisposable = disposable;
    }
}
