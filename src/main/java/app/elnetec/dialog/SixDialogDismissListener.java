/*
 * Dismiss hook for the six dialog. On each dismiss event it reads the dialog's state through
 * getStateFrom and calls dismiss again only when that state equals 0; any other state is left
 * alone.
 */
package app.elnetec.dialog;

import android.content.DialogInterface;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog;

public class SixDialogDismissListener implements DialogInterface.OnDismissListener {
  public final ElneTecSixDialog dialog;

  public SixDialogDismissListener(ElneTecSixDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onDismiss(DialogInterface dialogInterface) {
    if ( ElneTecSixDialog.getStateFrom(dialog) == 0) {
       dialog.dismiss();
    }
  }
}
