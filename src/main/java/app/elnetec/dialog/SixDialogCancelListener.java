/*
 * Debounced click handler for the six dialog's cancel control that hands the tapped view to
 * viewClick. Every other six dialog control uses that method too, so the view argument is what
 * marks this as a cancel.
 */
package app.elnetec.dialog;

import android.view.View;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SixDialogCancelListener extends DebouncingOnClickListener {
  public final ElneTecSixDialog_ViewBinding binding;
  public final ElneTecSixDialog dialog;

  public SixDialogCancelListener(ElneTecSixDialog_ViewBinding binding, ElneTecSixDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.viewClick( view);
  }
}
