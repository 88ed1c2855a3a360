/*
 * Debounced click handler for the six dialog's retry control. Repeat taps inside ButterKnife's
 * debounce window are dropped, and the remaining one goes to viewClick with the view that
 * identifies it.
 */
package app.elnetec.dialog;

import android.view.View;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecSixDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SixDialogRetryListener extends DebouncingOnClickListener {
  public final ElneTecSixDialog_ViewBinding binding;
  public final ElneTecSixDialog dialog;

  public SixDialogRetryListener(ElneTecSixDialog_ViewBinding binding, ElneTecSixDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.viewClick( view);
  }
}
