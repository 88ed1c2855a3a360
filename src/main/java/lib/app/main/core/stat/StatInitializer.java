/*
 * Starts Umeng with the context held by AppInitializer, the umeng_app_key string and ChannelUtils'
 * channel, so AppInitializer must already hold the application.
 */
package lib.app.main.core.stat;

import com.novel.qing.free.bang.R;
import com.umeng.commonsdk.UMConfigure;

import e.B.b.ui.AppInitializer;
import lib.app.main.core.util.ChannelUtils;

/** Starts Umeng, which carries the app's events and pages. */
public class StatInitializer {

    public static void init() {
        UMConfigure.init(AppInitializer.getContext(), AppInitializer.getContext().getString(R.string.umeng_app_key),
                ChannelUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
