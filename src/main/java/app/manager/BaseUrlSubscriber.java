/*
 * Receives the base URL entity fetched by ServiceHub.requestBaseUrl. It stores the entity's JSON
 * form in shared preferences under sp_base_url when that form is non-empty and differs from what
 * is saved, then asks ServiceHub to apply the saved value. Errors are only logged, so a failed
 * fetch leaves the previously saved or default addresses in place.
 */
package app.manager;

import android.text.TextUtils;
import android.util.Log;

import com.web.ibook.entity.BaseUrlEntity;

import app.reader.core.common.util.ResponseParser;
import app.util.SpUtil;
import e.B.b.ui.AppInitializer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseUrlSubscriber implements Observer<BaseUrlEntity> {
    public final ServiceHub manager;

    public BaseUrlSubscriber(ServiceHub serviceHub) {
        this.manager = serviceHub;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseUrlEntity baseUrlEntity) {
        if (baseUrlEntity != null) {
            String fetchedBaseUrl;
            try {
                fetchedBaseUrl = ResponseParser.toJson(baseUrlEntity);
                Log.i("ChangerUrlManager", "onNext str:" + fetchedBaseUrl);
                String savedBaseUrl = SpUtil.getString(AppInitializer.getContext(), "sp_base_url", "");
                // Skipping an identical value avoids a redundant write. checkNeedChangeBaseUrl
                // still runs afterwards, so a value saved earlier is applied even when nothing new
                // arrives.
                if (!TextUtils.isEmpty(fetchedBaseUrl) && !fetchedBaseUrl.equals(savedBaseUrl)) {
                    Log.i("ChangerUrlManager", "onNext save net baseUrl:" + fetchedBaseUrl);
                    SpUtil.putString(AppInitializer.getContext(), "sp_base_url", fetchedBaseUrl);
                }
                manager.checkNeedChangeBaseUrl();
            } catch (Exception e) {
                Log.e("ChangerUrlManager", "onNext error:" + e.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ChangerUrlManager", "onError:" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
