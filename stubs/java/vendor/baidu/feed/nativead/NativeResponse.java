// Stand-in for the Baidu Mobads SDK's native ad (not served): the placeholder ad, titled AD,
// with no images, no app and no landing page.
package vendor.baidu.feed.nativead;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

public class NativeResponse {
    private final Context mContext;
    private WebView mWebView;

    public enum MaterialType {
        NORMAL, VIDEO
    }

    NativeResponse(Context context) {
        mContext = context;
    }

    public WebView getWebView() {
        if (mWebView == null) {
            mWebView = new WebView(mContext);
            mWebView.loadData("<div style=\"background:#546E7A;color:#fff;text-align:center;line-height:60px\">AD</div>",
                    "text/html", "UTF-8");
        }
        return mWebView;
    }

    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    public String getAdMaterialType() {
        return "normal";
    }

    public String getTitle() {
        return "AD";
    }

    public String getDesc() {
        return "";
    }

    public String getAdvertiserName() {
        return "";
    }

    public boolean isDownloadApp() {
        return false;
    }

    public String getIconUrl() {
        return "";
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    /**
     * Both methods do nothing here. The SDK's handleClick carries out the ad's click action, and
     * its recordImpression reports that the ad was shown.
     */
    public void handleClick(View view) {
    }

    public void recordImpression(View view) {
    }
}
