package app.reader.core.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import okhttp3.Headers;

/**
 * The response encryption of the protocol: a body sent with the header X-Body-Crypto: xor is
 * Base64 text of the plain bytes XORed with KEY, repeated.
 */
public class BodyCrypto {
    public static final String HEADER = "X-Body-Crypto";
    public static final byte[] KEY = "ibook-body".getBytes(StandardCharsets.UTF_8);

    public static boolean isEncrypted(Headers headers) {
        // A missing header gives null, which never matches; the match is case-sensitive.
        return "xor".equals(headers.get(HEADER));
    }

    public static byte[] decrypt(byte[] body) {
        // Decoding makes a new array, so body is left unchanged; invalid Base64 throws
        // IllegalArgumentException.
        byte[] bytes = Base64.decode(body, Base64.DEFAULT);
        for (int i = 0; i < bytes.length; i++) {
            // KEY is 10 bytes long, so byte 12 is XORed with KEY[2].
            bytes[i] ^= KEY[i % KEY.length];
        }
        return bytes;
    }
}
