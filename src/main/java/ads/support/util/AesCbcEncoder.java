package ads.support.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/PKCS5 of a text, as Base64: the wire form of the ad report. */
public class AesCbcEncoder {
    /** Null when the key or IV is not a valid AES key or block (16 bytes for the IV). */
    public static String encrypt(String plain, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key bytes are the text's UTF-8: 16, 24 or 32 bytes select AES-128, -192 or -256. Any
            // other length, or a null argument, throws and gives null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            // NO_WRAP keeps the Base64 on one line.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
