// Stand-in for the notification plugin SDK (not served): what its notification shows and what a
// click on it runs.
package lib.notify.plugin.config;

import android.content.Context;
import android.content.Intent;

public class NotificationConfig {
    public final String title;
    public final String text;
    public final int iconRes;
    public final ClickHandler onClick;

    public interface ClickHandler {
        void onClick(Context context, Intent intent);
    }

    public NotificationConfig(String title, String text, int iconRes, ClickHandler onClick) {
        this.title = title;
        this.text = text;
        this.iconRes = iconRes;
        this.onClick = onClick;
    }
}
