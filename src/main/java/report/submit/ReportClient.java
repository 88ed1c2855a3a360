/*
 * Starts a SEND-type report request on a background thread and defines the callback interface
 * through which that request's outcome is delivered.
 */
package report.submit;

import java.util.concurrent.Executors;

public final class ReportClient {

    public static void send(String url, String body, ResultCallback resultCallback) {
        ReportRequest reportRequest = new ReportRequest(RequestState.RequestParams.RequestType.SEND, url, body, resultCallback);
        RequestState requestState = new RequestState();
        requestState.params = reportRequest;
        // Each call creates a new cached thread pool just for this one task.
        Executors.newCachedThreadPool().execute(new RequestTask(requestState));
    }

    public interface ResultCallback {
        void onSuccess(String result);

        void onError(int errorCode);
    }
}
