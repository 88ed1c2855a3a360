/*
 * Callback that receives the AlertDialog once it is shown.
 */
package app.dialog;

import android.support.v7.app.AlertDialog;

public interface DialogCallback {
    /**
     * 显示Dialog
     */
    void onShow(AlertDialog dialog);
}
