/*
 * RxJava mapping step that wraps each ResponseBody in a new Observable built from
 * ReadBodyDecodeSubscriber, passing this mapper and the body along. Observable.create defers all
 * work until that Observable is subscribed.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class ReadBodyMapper implements Function<ResponseBody, ObservableSource<String>> {
    public final ReadActivity activity;

    public ReadBodyMapper(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<String> apply(ResponseBody body) throws Exception {
        return Observable.create(new ReadBodyDecodeSubscriber(this, body));
    }
}
