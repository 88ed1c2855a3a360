/*
 * Debounced click handler that passes the tapped view to the egg award coin dialog's viewClick.
 * ButterKnife's base class drops taps that come too soon after another, so the dialog sees one
 * click per burst.
 */
package app.elnetec.dialog;

import android.view.View;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.EggAwardCoinDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.EggAwardCoinDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class EggAwardCoinClickListener extends DebouncingOnClickListener {
  public final EggAwardCoinDialog_ViewBinding binding;
  public final EggAwardCoinDialog dialog;

  public EggAwardCoinClickListener(EggAwardCoinDialog_ViewBinding binding,
      EggAwardCoinDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  /**
   * viewClick tells the coin view apart by the view passed in.
   */
  @Override public void doClick(View view) {
    dialog.viewClick( view);
  }
}
