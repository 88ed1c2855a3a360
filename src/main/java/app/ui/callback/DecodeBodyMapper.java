package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Maps a response body to a deferred Observable of decoded chapter text.
 */
public class DecodeBodyMapper  implements Function<ResponseBody, ObservableSource<String>> {
    public final ReadActivity activity;

    public DecodeBodyMapper(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<String> apply(ResponseBody body) throws Exception {
        // The subscriber reads the activity through this mapper to get the current title.
        return Observable.create(new DecodeBodySubscriber(this, body));
    }
}
