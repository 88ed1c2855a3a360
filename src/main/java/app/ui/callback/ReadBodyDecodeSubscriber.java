/*
 * Turns a chapter response body into text. It reads all the bytes, passes each one with its index
 * through SpUtil.decodeByte, and builds a UTF-8 string from the result. It then logs that string
 * with the current title and emits it once.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import app.util.Logger;
import app.util.SpUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.ResponseBody;

public class ReadBodyDecodeSubscriber implements ObservableOnSubscribe<String> {
    public final ReadBodyMapper mapper;
    public final ResponseBody body;

    public ReadBodyDecodeSubscriber(ReadBodyMapper mapper, ResponseBody body) {
        this.mapper = mapper;
        this.body = body;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // bytes() reads the whole body into memory at once, so a very large chapter is held in
        // full before decoding.
        final byte[] source_ = body.bytes();
        byte[] source = new byte[source_.length];
        // every byte is decoded together with its position
        for (int i = 0; i < source_.length; i++) {
            byte b = source_[i];
            // The index is passed in as well, so the same byte value can decode differently at
            // different positions.
            b = SpUtil.decodeByte(b, i);
            source[i] = b;
        }
        String result = new String(source, "utf-8");
        Logger.info("TraceFile", "mTitle:" + ReadActivity.getCurrentTitle(mapper.activity) + "--body:" + result);
        // Only onNext is emitted and onComplete is never called, so the subscriber sees a single
        // value and no completion.
        emitter.onNext(result);
    }
}
