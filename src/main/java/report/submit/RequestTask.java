/*
 * Runs one request on the current thread, branching on its type. A GET request is opened here,
 * given its method, connect timeout and headers, then passed to the request state's success or
 * failure handler according to its status. A SEND request is handed to RequestState.dispatch. Any
 * other type does nothing.
 */
package report.submit;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class RequestTask implements Runnable {
    public final RequestState request;

    public RequestTask(RequestState requestState) {
        request = requestState;
    }

    @Override
    public final void run() {
        RequestState.RequestParams requestParams = request.params;
        int type = requestParams.getType();
        if (type == RequestState.RequestParams.RequestType.GET) {
            HttpURLConnection httpURLConnection = null;
            try {
                String url = requestParams.getUrl();
                httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                httpURLConnection.setRequestMethod("GET");
                // Seconds become milliseconds, e.g. 30 becomes 30000; only the connect timeout is
                // set, the read timeout is left as it is.
                httpURLConnection.setConnectTimeout(requestParams.getTimeout() * 1000);
                Map<String, String> headers = requestParams.getHeaders();
                if (headers != null && !headers.isEmpty()) {
                    for (String key : headers.keySet()) {
                        String value = headers.get(key);
                        httpURLConnection.setRequestProperty(key, value);
                    }
                }
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();
                // Any status from 200 to 299 is a success, e.g. 204 succeeds while 304 or 404 goes
                // to onFailure.
                if (200 <= responseCode) {
                    if (responseCode < 300) {
                        request.onSuccess(httpURLConnection);
                        return;
                    }
                }
                request.onFailure(httpURLConnection);
                return;
            } catch (Exception | Error e) {
                e.printStackTrace();
                // When building, opening or connecting throws, failure is reported with a null
                // connection instead of the partly set-up one.
                request.onFailure(null);
                return;
            }
        }

        if (type == RequestState.RequestParams.RequestType.SEND) {
            RequestState.dispatch(request);
        }
    }

}
