/*
 * Sends one request over HttpURLConnection and passes the connection, or null, back to the
 * RequestParams handler. dispatch always POSTs the body as UTF-8 JSON with the params' extra
 * headers. A 2xx status goes to onSuccess, any other status goes to onFailure with the open
 * connection, and any exception or error goes to onFailure with null. Both paths end in the same
 * handleResponse, so the handler tells the outcomes apart by the connection and its status.
 */
package report.submit;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/** One request and where its answer goes (the params' handleResponse). */
public class RequestState {
    public RequestParams params;

    public interface RequestParams {
        interface RequestType {
            int GET = 0;
            int SEND = 1;
        }

        Map<String, String> getHeaders();

        void handleResponse(HttpURLConnection connection);

        int getType();

        String getUrl();

        String getBody();

        /** Seconds. */
        int getTimeout();
    }

    public void onSuccess(HttpURLConnection connection) {
        params.handleResponse(connection);
    }

    /** The connection is null when none was made. */
    public void onFailure(HttpURLConnection connection) {
        params.handleResponse(connection);
    }

    /** The body of the answer, unzipped when it came gzipped. */
    public static InputStream getStream(HttpURLConnection connection) throws java.io.IOException {
        InputStream in = connection.getInputStream();
        // Only a gzip Content-Encoding, in any letter case, is unzipped; a missing encoding gives
        // the raw stream.
        return "gzip".equalsIgnoreCase(connection.getContentEncoding()) ? new GZIPInputStream(in) : in;
    }

    /** POSTs the params' body as JSON and hands the answer on; a connection error reaches onFailure. */
    public static void dispatch(RequestState request) {
        RequestParams params = request.params;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params.getUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // getTimeout is in seconds, so 15 becomes 15000 ms; this is the connect timeout only.
            connection.setConnectTimeout(params.getTimeout() * 1000);
            connection.setRequestProperty("Content-Type", "application/json");
            Map<String, String> headers = params.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // These are set after Content-Type, so a Content-Type entry here replaces the
                    // JSON one.
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                // A null body throws here, and the catch turns it into onFailure(null).
                out.write(params.getBody().getBytes(StandardCharsets.UTF_8));
            }
            // Reading the status is what completes the exchange; codes 200 to 299 count as
            // success.
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                request.onSuccess(connection);
            } else {
                request.onFailure(connection);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            request.onFailure(null);
        }
    }
}
