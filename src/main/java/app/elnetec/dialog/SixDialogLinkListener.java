/*
 * Debounced click handler for the six dialog's link control that forwards the view to viewClick.
 * This is the entry point shared by all six dialog buttons, so the view argument picks the link
 * branch.
 */
package app.elnetec.dialog;

import android.view.View;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SixDialogLinkListener extends DebouncingOnClickListener {
  public final ElneTecSixDialog_ViewBinding binding;
  public final ElneTecSixDialog dialog;

  public SixDialogLinkListener(ElneTecSixDialog_ViewBinding binding, ElneTecSixDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.viewClick( view);
  }
}
