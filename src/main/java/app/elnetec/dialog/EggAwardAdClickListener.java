/*
 * Debounced click handler for the egg award coin dialog's ad control: ButterKnife's base class
 * filters out rapid repeat taps, then doClick calls the dialog's adClick and ignores which view
 * fired.
 */
package app.elnetec.dialog;

import android.view.View;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.EggAwardCoinDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.EggAwardCoinDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class EggAwardAdClickListener extends DebouncingOnClickListener {
  public final EggAwardCoinDialog_ViewBinding binding;
  public final EggAwardCoinDialog dialog;

  public EggAwardAdClickListener(EggAwardCoinDialog_ViewBinding binding,
      EggAwardCoinDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.adClick();
  }
}
