/*
 * A plain AlertDialog with a fixed title, showing the caller's rule text as its message.
 */
package lib.bonus.app.core.acts.idiom;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The idiom game's rules.
 */
public class RuleDialog extends AlertDialog {

    public RuleDialog(Context context, String content) {
        super(context);
        setTitle("活动规则");
        setMessage(content);
    }
}
