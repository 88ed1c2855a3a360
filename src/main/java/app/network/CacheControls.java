/*
 * Builds a policy that answers only from OkHttp's cache and accepts entries up to maxStale seconds
 * past their freshness; when nothing usable is cached, OkHttp answers 504.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;

public class CacheControls {

    //自定义的cacheControl 设置方法，可以在请求中使用
    public static CacheControl maxStale(int maxStale) {

        return new CacheControl.Builder()

                .onlyIfCached()

                .maxStale(maxStale, TimeUnit.SECONDS)

                .build();

    }
}
