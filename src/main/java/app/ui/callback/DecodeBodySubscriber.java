/*
 * Turns a downloaded chapter body into text when subscribed. It reads all the bytes, passes each
 * one through SpUtil.decodeByte together with its position, builds a UTF-8 string from the result
 * and emits it once. DecodeBodyMapper creates it, and the mapper's activity supplies the current
 * title for the debug log.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import app.util.Logger;
import app.util.SpUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.ResponseBody;

public class DecodeBodySubscriber implements ObservableOnSubscribe<String> {
    public final DecodeBodyMapper mapper;
    public final ResponseBody body;

    public DecodeBodySubscriber(DecodeBodyMapper mapper, ResponseBody body) {
        this.mapper = mapper;
        this.body = body;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // bytes() reads the whole body into memory in a single call.
        byte[] bytes = this.body.bytes();
        byte[] rawBytes = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Decoding goes one byte at a time, so the output array always has exactly the input's
            // length.
            byte rawByte = SpUtil.decodeByte(bytes[i], i);
            rawBytes[i] = rawByte;
        }
        String rawText = new String(rawBytes, "utf-8");

        Logger.debug("MartinFile", "mTitle:" + ReadActivity.getCurrentTitle(mapper.activity) + "--body:" + rawText);
        emitter.onNext(rawText);

    }
}
