/*
 * Holds one report request's fixed parameters: its type, URL and body, a 30-second timeout and no
 * headers. It turns the finished connection into a callback: the body text when the status is 200,
 * and the status code (or -1) otherwise.
 */
package report.submit;

import ads.support.util.StreamUtils;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Map;

public final class ReportRequest implements RequestState.RequestParams {
    public final int type;
    public final String url;
    public final String body;
    public final Map headers;
    public final int timeout;
    public final ReportClient.ResultCallback callback;

    public ReportRequest(int type, String url, String body, ReportClient.ResultCallback callback) {
        this.type = type;
        this.url = url;
        this.body = body;
        this.headers = null;
        // The timeout is in seconds; RequestTask multiplies it by 1000 when it sets the connect
        // timeout.
        this.timeout = 30;
        this.callback = callback;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public final void handleResponse(HttpURLConnection httpURLConnection) {
        // -1 is the code passed to onError when the connection is null or reading the status
        // throws before any code is obtained.
        int responseCode = -1;
        if (httpURLConnection != null) {
            try {
                responseCode = httpURLConnection.getResponseCode();
                // Only exactly 200 counts as success here, while RequestTask's GET path accepts
                // any status from 200 to 299.
                if (responseCode == 200) {
                    final String stringResult = StreamUtils
                            .readStreamToString(RequestState.getStream(httpURLConnection), Charset.forName("utf-8"));
                    if (callback != null) {
                        callback.onSuccess(stringResult);
                    }
                    return;
                }
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }

        if (callback != null) {
            callback.onError(responseCode);
        }
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final String getBody() {
        return body;
    }

    @Override
    public final int getTimeout() {
        return timeout;
    }

}
