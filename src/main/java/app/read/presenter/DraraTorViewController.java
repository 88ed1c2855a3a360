/*
 * Owns a loading view and a content view for one screen and starts a book request by URL. It
 * switches the two views' visibility while DraraTorObserver applies the reply. detach disposes the
 * latest observer and drops the view reference, which the observer checks before calling
 * showEmpty.
 */
package app.read.presenter;

import android.view.View;

import e.B.b.api.BookApi;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.Schedulers;
import app.read.view.DraraTorView;

public class DraraTorViewController {
    public BaseObserver observer;

    public DraraTorViewController(DraraTorView view, View contentView, View loadingView) {
        this.view = view;
        this.contentView = contentView;
        this.loadingView = loadingView;
    }

    public DraraTorView view;
    public View contentView;
    public View loadingView;

    public DraraTorView getView() {
        return view;
    }

    /**
     * Static forwarder used by DraraTorObserver. The first int is the loading view's visibility
     * and the second is the content view's.
     */
    public static void setVisibilitiesOf(DraraTorViewController controller, int loadingViewVisibility, int contentVisibility) {
        controller.setVisibilities(loadingViewVisibility, contentVisibility);
    }

    public void loadDraraTor(boolean showLoading, String url) {

        // When showLoading is false, both views keep their current visibility until the reply
        // arrives.
        if (showLoading) {
            setVisibilities(View.VISIBLE, View.GONE);
        }
        // Only the newest observer is kept, so detach disposes just the most recent request.
        observer = new DraraTorObserver(this);
        HttpManager.getInstance().
                create(BookApi.class).
                getCityByUrl(url).
                compose(Schedulers.getInstance().applySchedulers()).
                subscribe(observer);
    }

    public final void setVisibilities(int loadingViewVisibility, int contentVisibility) {
        loadingView.setVisibility(loadingViewVisibility);
        contentView.setVisibility(contentVisibility);
    }

    public void detach() {
        if (observer != null) {
            observer.dispose();
        }
        view = null;
    }

}
