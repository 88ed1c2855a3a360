package app.reader.ui.widget.theme;

import android.content.res.Resources;
import android.view.View;

/**
 * A view that takes its colours from the theme given to setTheme.
 */
public interface ThemeableView {
    /**
     * The view ThemeHelper reads and changes; text colours need it to be a TextView.
     */
    View getView();

    void setTheme(Resources.Theme theme);
}
