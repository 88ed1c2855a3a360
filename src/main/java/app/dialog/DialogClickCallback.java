package app.dialog;

import android.support.v7.app.AlertDialog;

/**
 * A button of a support AlertDialog, handed the dialog it belongs to.
 */
public interface DialogClickCallback {
    /**
     * Whether the dialog closes is left to the implementation.
     */
    void onClick(AlertDialog dialog);
}
