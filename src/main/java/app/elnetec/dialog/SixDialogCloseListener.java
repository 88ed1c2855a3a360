/*
 * Debounced click handler for the six dialog's close control. Rapid repeat taps are dropped by the
 * base class, and the tapped view goes to viewClick, where it is told apart from the other
 * controls.
 */
package app.elnetec.dialog;

import android.view.View;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SixDialogCloseListener extends DebouncingOnClickListener {
  public final ElneTecSixDialog_ViewBinding binding;
  public final ElneTecSixDialog dialog;

  public SixDialogCloseListener(ElneTecSixDialog_ViewBinding binding, ElneTecSixDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.viewClick( view);
  }
}
