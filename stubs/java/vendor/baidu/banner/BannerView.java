// Stand-in for the Baidu Mobads SDK's banner view (not served; no network): once it has a
// listener it loads on the main looper: the placeholder when an ad place id is set, else failed.
package vendor.baidu.banner;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.tornerel.ads.core.internal.AdViews;
import com.tornerel.ads.core.internal.StubAd;

import org.json.JSONObject;

public class BannerView extends FrameLayout {
    private final String mAdPlaceId;
    private BannerListener mListener;

    public BannerView(Context context, String adPlaceId) {
        super(context);
        mAdPlaceId = adPlaceId;
    }

    public void setListener(BannerListener listener) {
        mListener = listener;
        StubAd.post(() -> {
            if (mListener == null) {
                return;
            }
            if (TextUtils.isEmpty(mAdPlaceId)) {
                mListener.onAdFailed("no ad place id");
                return;
            }
            addView(AdViews.placeholder(getContext()));
            setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAdClick(new JSONObject());
                }
            });
            AdViews.whenShown(this, () -> {
                if (mListener != null) {
                    mListener.onAdShow(new JSONObject());
                }
            });
            mListener.onAdReady(this);
        });
    }

    public void destroy() {
        mListener = null;
        removeAllViews();
    }
}
