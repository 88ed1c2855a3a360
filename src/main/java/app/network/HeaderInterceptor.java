package app.network;

import app.util.SpUtil;
import e.B.b.ui.AppInitializer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common headers to every content API request: platform, app package and the reader's
 * gender setting (sp_sex).
 */
public class HeaderInterceptor implements Interceptor {

    public final HttpManager manager;

    public HeaderInterceptor(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set under the same name, so these three always win
        // over the caller's.
        Request request = chain.request().newBuilder()
                .header("platform", "android")
                .header("package", AppInitializer.getContext().getPackageName())
                .header("sex", String.valueOf(SpUtil.getInt(AppInitializer.getContext(), "sp_sex", 1)))
                .build();
        return chain.proceed(request);
    }
}
