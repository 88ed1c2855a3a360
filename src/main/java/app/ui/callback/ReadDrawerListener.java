/*
 * Listens to the reading screen's drawer and reacts only when it opens, by making the drawer view
 * clickable. Slide, close and state changes are ignored.
 */
package app.ui.callback;

import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.web.ibook.ui.activity.ReadActivity;

public class ReadDrawerListener implements DrawerLayout.DrawerListener {
    public final ReadActivity activity;

    public ReadDrawerListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // A clickable view consumes the touch events it receives, so taps on the open drawer are
        // not passed on to views behind it.
        activity.mReadDlSlide.setClickable(true);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
