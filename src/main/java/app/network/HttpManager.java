/*
 * Lazily created, process-wide holder of the Retrofit instance for the main API. It is built on an
 * OkHttp client with a 200 MB disk cache, then the cache-policy, header and logging interceptors;
 * create hands out service proxies from it. setBaseUrl rebuilds Retrofit with the same client
 * settings and a new base URL. requestChapterContent builds a separate client with response
 * decryption and no cache, leaving the shared instance untouched.
 */
package app.network;

import e.B.b.api.BookApi;
import app.config.ApiConfig;
import app.util.Logger;
import e.B.b.ui.AppInitializer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {

    public static volatile HttpManager instance;

    public String tag = "RxHttpManager";
    public int retryCount = 0;

    public OkHttpClient.Builder clientBuilder;
    public volatile Retrofit retrofit;

    /**
     * Double-checked locking; volatile on instance makes sure other threads see a fully
     * constructed manager.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Needs AppInitializer's application to be available, because the cache directory comes from
     * it.
     */
    public HttpManager() {

        clientBuilder = new OkHttpClient.Builder();
        // 缓存中拦截器
        CacheInterceptor cacheInterceptor = new CacheInterceptor(this);

        File cacheFile = new File(AppInitializer.getApplication().getCacheDir(), "HttpCache");

        // 1024 * 1024 * 200 = 209,715,200 bytes.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 200); // 200Mb

        // Application interceptors run in the order added, so the cache interceptor sees each
        // request first and the logging interceptor sees it last.
        clientBuilder.cache(cache).addInterceptor(cacheInterceptor);

        // 公共参数拦截器
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(this);
        clientBuilder.addInterceptor(headerInterceptor);

        // 日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                message -> Logger.debug(tag, message));
        // BODY logs full request and response bodies in debug builds; NONE logs nothing.
        if (ApiConfig.isDebug) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        clientBuilder.addInterceptor(loggingInterceptor);

        // 设置超时（这里统一设置为30s）
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        clientBuilder.retryOnConnectionFailure(true);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // build() creates a new client each time; the builder is kept so setBaseUrl can build an
        // equivalent client that shares the same Cache object.
        retrofitBuilder.client(clientBuilder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.baseUrl(ApiConfig.apiBaseUrl);

        retrofit = retrofitBuilder.build();
    }

    public final Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Replaces the volatile retrofit field. Service proxies created earlier keep their old base
     * URL; only later create calls use the new one.
     */
    public void setBaseUrl(String baseUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(clientBuilder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.baseUrl(baseUrl);
        retrofit = retrofitBuilder.build();
    }

    /**
     * 独立网络请求，使用单独的客户端（带响应解密）请求备用地址
     */
    public Observable<ResponseBody> requestChapterContent(String baseUrl, String path) {
        // A fresh logging interceptor and client are built on every call, so these requests skip
        // the shared cache, the cache and header interceptors, and the 30-second timeouts, and use
        // OkHttp's defaults. The decrypt interceptor is added first, so it wraps the logging one,
        // and logging shows the body before decryption.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                message -> Logger.debug(tag, message));
        if (ApiConfig.isDebug) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.addInterceptor(new ResponseDecryptInterceptor())
                .addInterceptor(loggingInterceptor);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(builder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.baseUrl(ApiConfig.ossBaseUrl);
        return retrofitBuilder.build().create(BookApi.class).getChapterContent(baseUrl, path);
    }

    /**
     * Uses whatever retrofit holds at the time of the call, so the result depends on any earlier
     * setBaseUrl.
     */
    public <T> T create(final Class<T> service) {
        return getRetrofit().create(service);
    }
}
