/*
 * Fetches a set of server addresses from a bootstrap host and switches the app's API and image
 * hosts to them. requestBaseUrl builds a one-off Retrofit client and subscribes a
 * BaseUrlSubscriber on an IO thread. That subscriber saves the result and calls back into
 * checkNeedChangeBaseUrl, which runs applySavedBaseUrl. applySavedBaseUrl also works on its own,
 * applying whatever was saved on an earlier run.
 */
package app.manager;

import android.text.TextUtils;
import android.util.Log;

import com.web.ibook.entity.BaseUrlEntity;

import app.config.ApiConfig;

import e.B.b.api.BookApi;
import app.network.HttpManager;
import app.network.ResponseDecryptInterceptor;
import app.util.Logger;
import app.reader.core.common.util.ResponseParser;
import app.util.SpUtil;
import e.B.b.ui.AppInitializer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ServiceHub {
    /** The setting (a system property) with the bootstrap host that hands out the base URL. */
    public static final String SETTING = "content.bootstrap";

    public static volatile ServiceHub instance;

    public ServiceHub() {
    }

    public static ServiceHub getInstance() {
        if (instance == null) {
            synchronized (ServiceHub.class) {
                if (instance == null) {
                    instance = new ServiceHub();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps applySavedBaseUrl so that a malformed saved value, or any other exception while
     * applying it, is logged instead of thrown.
     */
    public void checkNeedChangeBaseUrl() {
        try {
            applySavedBaseUrl();
        } catch (Exception e) {
            Log.e("ChangerUrlManager", "checkNeedChangeBaseUrl error:" + e.getMessage());
        }
    }

    public void requestBaseUrl() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            Logger.info("ChangerUrlManager", message);
        });
        // Bodies are logged only when ApiConfig.isDebug is true; otherwise the interceptor logs
        // nothing.
        if (ApiConfig.isDebug)
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        else
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .addInterceptor(new ResponseDecryptInterceptor())
                .addInterceptor(httpLoggingInterceptor);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(builder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // The bootstrap host comes from the system property named by SETTING, falling back to a
        // built-in default host when it is unset.
        retrofitBuilder.baseUrl(System.getProperty(SETTING, "https://files.reader.example"));
        // The returned subscription is not kept. Callbacks run on an IO scheduler thread, so the
        // preference write and the ApiConfig updates happen on that thread.
        retrofitBuilder.build().create(BookApi.class).getBaseUrl()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseUrlSubscriber(this));
    }

    public final void applySavedBaseUrl() {
        String savedBaseUrl = SpUtil.getString(AppInitializer.getContext(), "sp_base_url", "");
        Log.i("ChangerUrlManager", "checkNeedChangeBaseUrl str:" + savedBaseUrl + " ---Defualt BASE_URL:" + ApiConfig.apiBaseUrl);
        if (!TextUtils.isEmpty(savedBaseUrl)) {
            BaseUrlEntity entity = ResponseParser.fromJson(savedBaseUrl, BaseUrlEntity.class);
            // Switches only when either host differs. The image host is compared as the storage
            // host plus "/images/", the same form written below. For example, storage host S gives
            // image base S/images/; if that and the API host already match, nothing changes and
            // HttpManager is not touched.
            if (!ApiConfig.apiBaseUrl.equals(entity.getApi()) || !ApiConfig.imageBaseUrl.equals(entity.getS() + "/images/")) {
                ApiConfig.apiBaseUrl = entity.getApi();
                ApiConfig.ossBaseUrl = entity.getS();
                ApiConfig.imageBaseUrl = entity.getS() + "/images/";
                Log.i("ChangerUrlManager", "！！！checkNeedChangeBaseUrl BASE_URL:" + ApiConfig.apiBaseUrl + "---IMG_BASE_URL:" + ApiConfig.imageBaseUrl);
                HttpManager.getInstance().setBaseUrl(ApiConfig.apiBaseUrl);
            }
        }
    }
}
