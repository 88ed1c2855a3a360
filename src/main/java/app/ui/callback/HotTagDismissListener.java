/*
 * Reports a dialog's dismissal to NavigationHotTagActivity.onDialogDismiss for the held activity.
 * The dialog argument is not used, so the reaction is the same for any dialog it is attached to.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.web.ibook.ui.activity.NavigationHotTagActivity;

public class HotTagDismissListener implements DialogInterface.OnDismissListener {
    public final NavigationHotTagActivity activity;

    public HotTagDismissListener(NavigationHotTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        NavigationHotTagActivity.onDialogDismiss(activity);
    }
}
