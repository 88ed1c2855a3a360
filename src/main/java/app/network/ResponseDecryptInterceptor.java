/*
 * Reads each 200 response body fully into memory. When BodyCrypto marks the headers as encrypted,
 * it replaces the body with the decrypted bytes; otherwise it rebuilds the body from the same
 * bytes. Responses with any other code pass through untouched.
 */
package app.network;

import app.reader.core.common.util.BodyCrypto;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseDecryptInterceptor implements Interceptor {

    public ResponseDecryptInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        if (originalResponse.code() == 200) {
            MediaType contentType = originalResponse.body().contentType();
            // bytes() consumes and closes the original body, so a new body has to be built in both
            // branches, including the unencrypted one.
            byte[] body = originalResponse.body().bytes();

            if (BodyCrypto.isEncrypted(originalResponse.headers())) {
                byte[] decrypted = BodyCrypto.decrypt(body);
                ResponseBody responseBody = ResponseBody.create(contentType, decrypted);
                return originalResponse.newBuilder().body(responseBody).build();
            } else {
                ResponseBody responseBody = ResponseBody.create(contentType, body);
                return originalResponse.newBuilder().body(responseBody).build();
            }
        }
        return originalResponse;
    }
}
