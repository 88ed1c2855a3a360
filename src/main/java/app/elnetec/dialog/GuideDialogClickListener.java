/*
 * Debounced click handler for the guide dialog that forwards the tapped view to viewClick.
 * GuideDialogSkipListener calls the same method, so the view is the only thing that separates the
 * two.
 */
package app.elnetec.dialog;

import android.view.View;

import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecGuideDialog;
import com.melrilin.punch.app.acts.elnetec.activity.dialog.ElneTecGuideDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class GuideDialogClickListener extends DebouncingOnClickListener {
  public final ElneTecGuideDialog_ViewBinding binding;
  public final ElneTecGuideDialog dialog;

  public GuideDialogClickListener(ElneTecGuideDialog_ViewBinding binding,
      ElneTecGuideDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.viewClick( view);
  }
}
