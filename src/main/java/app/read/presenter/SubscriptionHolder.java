/*
 * Collects RxJava subscriptions so a subclass can cancel them together. clearDisposables disposes
 * each one and then empties the list; with none held it does nothing.
 */
package app.read.presenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionHolder {
    public List<Disposable> disposables = new ArrayList<>();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clearDisposables() {
        if (disposables.size() > 0) {
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
            disposables.clear();
        }
    }
}
