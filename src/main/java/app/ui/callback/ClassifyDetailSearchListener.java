/*
 * Opens the search activity when the bound view on the category detail screen is tapped, using an
 * intent with no extras and leaving the detail screen open.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.web.ibook.ui.activity.ClassifyDetailActivity;
import com.web.ibook.ui.activity.SearchActivity;

public class ClassifyDetailSearchListener implements View.OnClickListener {
    public final ClassifyDetailActivity activity;

    public ClassifyDetailSearchListener(ClassifyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
