// Stand-in for the Baidu Mobads SDK's native request (not served; no network): load() answers
// on the main looper with one placeholder response when an ad place id is set, else a failure.
package vendor.baidu.feed.nativead;

import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.core.internal.StubAd;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final Context mContext;
    private final String mAdPlaceId;
    private Listener mListener;

    public interface Listener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(NativeError error);
    }

    public NativeAd(Context context, String adPlaceId, Listener listener) {
        mContext = context;
        mAdPlaceId = adPlaceId;
        mListener = listener;
    }

    public void load(RequestParameters parameters) {
        StubAd.post(() -> {
            if (mListener == null) {
                return;
            }
            if (TextUtils.isEmpty(mAdPlaceId)) {
                mListener.onNativeFail(NativeError.LOAD_AD_FAILED);
            } else {
                mListener.onNativeLoad(Collections.singletonList(new NativeResponse(mContext)));
            }
        });
    }

    public void destroy() {
        mListener = null;
    }
}
