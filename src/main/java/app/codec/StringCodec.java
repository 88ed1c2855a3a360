package app.codec;

import app.base.util.KeyCipher;
import app.base.util.TextEncoding;
import app.base.util.TextUtil;

/**
 * Holds a key derived from a fixed text and runs strings through KeyCipher with it.
 */
public class StringCodec {

    public String key = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";

    /**
     * Replaces the literal key with its text encoding, so KeyCipher only ever sees the encoded
     * form. getBytes() uses the platform default charset.
     */
    public StringCodec() {
        this.key = TextEncoding.encodeToString(key.getBytes(), 0);
    }

    /**
     * Applies only the key transform and does no text encoding of its own.
     */
    public String encode(String value){
        String result = KeyCipher.transform(key, value);
        return result;
    }

    // Reverses the key transform, then decodes the text back into a string.
    public String decode(String value){
        // Runs the key transform before text decoding. An empty result returns null without
        // decoding.
        value = KeyCipher.transform(key, value);
        if(!TextUtil.isEmpty(value)){
            try {
                // Text that cannot be decoded ends in the catch below, so callers get null rather
                // than an exception.
                byte[] keyAsBytes = TextEncoding.decode(value, 0);
                // Builds the string with the platform default charset, the same one the
                // constructor uses for the key.
                return new String(keyAsBytes);
            }catch (IllegalArgumentException e){
                return null;
            }
        }
        return null;
    }

}
