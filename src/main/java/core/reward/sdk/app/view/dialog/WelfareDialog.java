package core.reward.sdk.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.novel.qing.free.bang.R;

/**
 * The new user's welfare, shown once on the main screen: what earns coins and what they buy.
 */
public class WelfareDialog extends Dialog {

    public WelfareDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        // This borrows the check-in bonus layout with the welfare texts.
        setContentView(R.layout.dialog_bonus_checkin);
        ((TextView) findViewById(R.id.bonus_dialog_title)).setText(R.string.welfare_title_checkin);
        ((TextView) findViewById(R.id.bonus_dialog_content)).setText(R.string.welfare_content_checkin);
        // Both buttons only close the dialog; nothing is claimed or opened here.
        findViewById(R.id.bonus_dialog_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.bonus_dialog_ok).setOnClickListener(v -> dismiss());
    }
}
