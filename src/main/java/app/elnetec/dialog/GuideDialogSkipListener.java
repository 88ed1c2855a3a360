/*
 * Debounced click handler for the guide dialog's skip control. ButterKnife's base class drops
 * repeat taps, and the click that gets through reaches viewClick with its view, the same route
 * GuideDialogClickListener takes.
 */
package app.elnetec.dialog;

import android.view.View;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecGuideDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecGuideDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class GuideDialogSkipListener extends DebouncingOnClickListener {
  public final ElneTecGuideDialog_ViewBinding binding;
  public final ElneTecGuideDialog dialog;

  public GuideDialogSkipListener(ElneTecGuideDialog_ViewBinding binding,
      ElneTecGuideDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.viewClick( view);
  }
}
