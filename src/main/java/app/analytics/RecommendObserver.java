/*
 * Handles one recommendation page response for a RecommendManager. It parses the body into items,
 * appends them to the manager's buffer, and hands a page to the callback. A read, parse or network
 * failure answers the callback with an empty list instead, so the caller is not left waiting.
 */
package app.analytics;

import android.util.Log;

import com.web.ibook.entity.XJEntity;

import app.reader.core.common.util.ResponseParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

public class RecommendObserver implements Observer<ResponseBody> {

    public final RecommendManager owner;
    public final RecommendManager.RecommendCallback callback;

    public RecommendObserver(RecommendManager manager, RecommendManager.RecommendCallback callback) {
        this.owner = manager;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        try {
            List<XJEntity.RecommendItem> items = ResponseParser.parse(body.string(),
                    XJEntity.RecommendItem.class);
            Log.d("XJRecommend", "getRecommendItems" + "\n" + items);
            if (items != null) {
                RecommendManager.itemsOf(owner).addAll(items);
            }
            // With a threshold of 0 this call succeeds, so whatever the buffer holds, up to
            // pageSize items and possibly none, is delivered.
            if (RecommendManager.deliverCachedFor(owner, 0, callback)) {
                return;
            }
            RecommendManager.deliverEmptyFor(owner, callback);
        } catch (Exception e) {
            e.printStackTrace();
            RecommendManager.deliverEmptyFor(owner, callback);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Log.d("XJRecommend", "getRecommendItems error" + "\n" + e);
        RecommendManager.deliverEmptyFor(owner, callback);
    }

    @Override
    public void onComplete() {
    }
}
