/*
 * Debounced click handler for the six dialog's confirm control. It passes the tapped view to
 * viewClick, which every six dialog listener calls, so the view is what identifies the confirm.
 */
package app.elnetec.dialog;

import android.view.View;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SixDialogOkListener extends DebouncingOnClickListener {
  public final ElneTecSixDialog_ViewBinding binding;
  public final ElneTecSixDialog dialog;

  public SixDialogOkListener(ElneTecSixDialog_ViewBinding binding, ElneTecSixDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.viewClick( view);
  }
}
