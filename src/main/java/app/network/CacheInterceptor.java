/*
 * Rewrites the cache policy of each request. URLs containing both "gender" and "picked" are read
 * from cache only, up to 10 minutes stale. When the network is unavailable, every request is
 * forced to the cache. A 504, which OkHttp returns when a cache-only request finds no usable
 * entry, triggers one retry forced to the network.
 */
package app.network;

import app.util.NetworkUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    // HttpManager中定义
    public final HttpManager manager;

    public CacheInterceptor(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        // Both substrings may appear anywhere in the URL, query included; 10 * 60 = 600 seconds.
        if (url.contains("gender") && url.contains("picked")) {
            request = request.newBuilder()
                    .cacheControl(CacheControls.maxStale(10 * 60))
                    .build();
        }

        // This runs after the rule above, so when offline FORCE_CACHE replaces the 600-second
        // policy.
        if (!NetworkUtil.isNetworkAvailable()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        // There is only one retry; its response is returned as is. When offline, that network call
        // surfaces its own failure.
        if (response.code() == 504) {
            // 当开启了缓存策略时，强制使用缓存，callback中得到statusCode为504，
            // 去掉缓存策略，重新请求一次
            Request forceRequest = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
            // 重新请求
            return chain.proceed(forceRequest);
        }
        return response;
    }
}
