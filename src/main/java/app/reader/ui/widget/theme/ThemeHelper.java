/*
 * Maps a view's XML attributes to the theme attribute ids they reference, then sets the view's
 * background, text colour or shape border from what a given theme resolves those ids to. The
 * get*Attr methods find the ids and give -1 when there is none. The apply* methods resolve an id
 * against a Theme and do nothing when resolve finds no value.
 */
package app.reader.ui.widget.theme;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Reads which theme attributes ("?attr/...") a view's XML gives for its background, text and
 * border colours, and applies their values from a theme.
 */
public class ThemeHelper {

    public static int getBackgroundAttr(AttributeSet attrs) {
        return getThemeAttr(attrs, "background");
    }

    public static int getTextColorAttr(AttributeSet attrs) {
        return getThemeAttr(attrs, "textColor");
    }

    public static int getButtonTextColorAttr(AttributeSet attrs) {
        return getThemeAttr(attrs, "textColor");
    }

    public static int getBorderColorAttr(AttributeSet attrs) {
        return getThemeAttr(attrs, "borderColor");
    }

    /** The attribute id of a "?attr" value given for name, or -1. */
    public static int getThemeAttr(AttributeSet attrs, String name) {
        if (attrs == null) {
            return -1;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String value = attrs.getAttributeValue(i);
            // Only values written as a theme reference count, so a literal colour or an "@"
            // resource on the same attribute gives -1.
            if (name.equals(attrs.getAttributeName(i)) && value != null && value.startsWith("?")) {
                // The text after '?' is read as a decimal id, and a non-numeric rest throws
                // NumberFormatException.
                return Integer.parseInt(value.substring(1));
            }
        }
        return -1;
    }

    public static TypedValue resolve(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        // Passing resolveRefs as true follows references down to the final value. Null means the
        // theme has no value for attr, which every apply method treats as nothing to do.
        return theme.resolveAttribute(attr, value, true) ? value : null;
    }

    public static void applyBackground(ThemeableView themeable, Resources.Theme theme, int attr) {
        TypedValue value = resolve(theme, attr);
        if (value == null) {
            return;
        }
        View view = themeable.getView();
        // A non-zero resourceId means the value came from a resource, such as a drawable or colour
        // file, so it is applied by id. Otherwise data holds a literal colour.
        if (value.resourceId != 0) {
            view.setBackgroundResource(value.resourceId);
        } else {
            view.setBackgroundColor(value.data);
        }
    }

    public static void applyTextColor(ThemeableView themeable, Resources.Theme theme, int attr) {
        TypedValue value = resolve(theme, attr);
        if (value == null) {
            return;
        }
        // The view must be a TextView, or the cast throws ClassCastException.
        TextView view = (TextView) themeable.getView();
        if (value.resourceId != 0) {
            // Loading by id keeps colour state lists, so pressed or disabled text colours still
            // apply.
            view.setTextColor(ContextCompat.getColorStateList(view.getContext(), value.resourceId));
        } else {
            view.setTextColor(value.data);
        }
    }

    public static void applyButtonTextColor(ThemeableView themeable, Resources.Theme theme, int attr) {
        applyTextColor(themeable, theme, attr);
    }

    /** Sets the colour of the stroke of a shape background. */
    public static void applyBorderColor(ThemeableView themeable, Resources.Theme theme, int attr) {
        TypedValue value = resolve(theme, attr);
        View view = themeable.getView();
        Drawable background = view.getBackground();
        // Any other kind of background is left untouched.
        if (value == null || !(background instanceof GradientDrawable)) {
            return;
        }
        // The stroke is one dp wide, e.g. 3 px at density 3. mutate() stops other views that share
        // the drawable's state from changing colour too.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, view.getResources().getDisplayMetrics());
        ((GradientDrawable) background.mutate()).setStroke(width, value.data);
    }
}
