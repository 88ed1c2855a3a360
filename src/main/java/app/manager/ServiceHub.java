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
import app.util.SpUtil2;
import e.B.b.ui.AppInitializer;

import l.x;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ServiceHub {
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

    public void checkNeedChangeBaseUrl() {
        try {
            applySavedBaseUrl();
        } catch (Exception e) {
            Log.e("ChangerUrlManager", "checkNeedChangeBaseUrl error:" + e.getMessage());
        }
    }

    public void requestBaseUrl() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            Logger.log("ChangerUrlManager", message);
        });
        if (ApiConfig.isDebug)
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        else
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .addInterceptor(new ResponseDecryptInterceptor())
                .addInterceptor(httpLoggingInterceptor);
        x.a_2 retrofitBuilder = new x.a_2();
        retrofitBuilder.a(builder.build());
        retrofitBuilder.a(l.b.a.a_2.a());
        retrofitBuilder.a(l.a.a.h_2.a());
        retrofitBuilder.a("https://files.reader.example");
        x retrofit = retrofitBuilder.a();
        BookApi api = retrofit.a(BookApi.class);
        api.getBaseUrl()
                .b(g.a.h.b_2.b())
                .a(new BaseUrlSubscriber(this));
    }

    public final void applySavedBaseUrl() {
        String str = SpUtil2.getString(AppInitializer.getContext(), "sp_base_url", "");
        Log.i("ChangerUrlManager", "checkNeedChangeBaseUrl str:" + str + " ---Defualt BASE_URL:" + ApiConfig.apiBaseUrl);
        if (!TextUtils.isEmpty(str)) {
            BaseUrlEntity entity = ResponseParser.fromJson(str, BaseUrlEntity.class);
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
