/*
 * Finishes the category detail screen when the bound view is clicked, returning to the screen that
 * launched it without setting a result.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.ClassifyDetailActivity;

public class ClassifyDetailBackListener implements View.OnClickListener {
    public final ClassifyDetailActivity activity;

    public ClassifyDetailBackListener(ClassifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
