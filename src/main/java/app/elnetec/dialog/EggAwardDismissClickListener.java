/*
 * Sends a debounced click into the egg award coin dialog's viewClick along with the tapped view.
 * The coin listener calls the same method, so the view passed in is all that tells the dialog to
 * take the dismiss path.
 */
package app.elnetec.dialog;

import android.view.View;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.EggAwardCoinDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.EggAwardCoinDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class EggAwardDismissClickListener extends DebouncingOnClickListener {
  public final EggAwardCoinDialog_ViewBinding binding;
  public final EggAwardCoinDialog dialog;

  public EggAwardDismissClickListener(EggAwardCoinDialog_ViewBinding binding,
      EggAwardCoinDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  /**
   * viewClick handles the dismiss view.
   */
  @Override public void doClick(View view) {
    dialog.viewClick( view);
  }
}
