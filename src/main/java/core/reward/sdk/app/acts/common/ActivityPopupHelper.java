/*
 * Reads the activity_popup JSON from remote config, maps its type text to a PopupType, and shows a
 * dialog with its title and content. A parse failure, a null result or an empty type shows
 * nothing. The close button dismisses the dialog. The action button leaves the dialog open and
 * passes it, with the content, type and both ids, to the listener.
 */
package core.reward.sdk.app.acts.common;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.novel.qing.free.bang.R;

import ads.config.RemoteConfigManager;
import app.util.JsonUtils;

/**
 * The activity popup of the main screen, from the cloud "activity_popup" (nothing when unset): a
 * dialog promoting one activity, whose button hands the dialog to the listener, which opens it.
 */
public class ActivityPopupHelper {

    public enum PopupType {
        TURNTABLE, IDIOMS, SCRATCH, UNKNOWN
    }

    public interface Listener {
        void onClick(Dialog dialog, String content, PopupType type, String actId, String activityId);
    }

    /** The cloud config; type is "turntable", "idioms" or "scratch". */
    public static class Popup {
        public String type;
        public String title;
        public String content;
        public String actId;
        public String activityId;
    }

    public static void showPopup(Activity activity, Listener listener) {
        Popup popup;
        try {
            popup = JsonUtils.fromJson(RemoteConfigManager.getInstance().getCloudConfigValue("activity_popup"), Popup.class);
        } catch (Exception e) {
            return;
        }
        if (popup == null || TextUtils.isEmpty(popup.type)) {
            return;
        }
        PopupType type = PopupType.UNKNOWN;
        // Matches the enum name without regard to case, so "Scratch" or "SCRATCH" becomes SCRATCH.
        // Any unmatched text stays UNKNOWN, and the dialog is still shown.
        for (PopupType t : PopupType.values()) {
            if (t.name().equalsIgnoreCase(popup.type)) {
                type = t;
            }
        }
        Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        dialog.setContentView(R.layout.dialog_bonus_checkin);
        ((TextView) dialog.findViewById(R.id.bonus_dialog_title)).setText(popup.title);
        ((TextView) dialog.findViewById(R.id.bonus_dialog_content)).setText(popup.content);
        ((TextView) dialog.findViewById(R.id.bonus_dialog_ok)).setText(R.string.popup_go_checkin);
        dialog.findViewById(R.id.bonus_dialog_close).setOnClickListener(v -> dialog.dismiss());
        // Makes a final copy of type for the click lambda, which cannot capture the reassigned
        // local.
        final PopupType popupType = type;
        dialog.findViewById(R.id.bonus_dialog_ok).setOnClickListener(v ->
                listener.onClick(dialog, popup.content, popupType, popup.actId, popup.activityId));
        dialog.show();
    }
}
