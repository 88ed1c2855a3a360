/*
 * A tab title for a MagicIndicator navigator: a centred, single-line TextView with 10dp padding on
 * each side that switches between two colours as the navigator reports selection. setNormalColor
 * also paints the text straight away, while setSelectedColor only stores its colour, which first
 * shows at the next onSelected call.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title of a MagicIndicator: drawn in the selected colour while its page is shown, else in
 * the normal colour.
 */
@SuppressLint("AppCompatCustomView")
public class IndicatorTitleView extends TextView implements IPagerTitleView {
    public int normalColor;
    public int selectedColor;

    public IndicatorTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        setTextColor(color);
    }

    /**
     * Stores the colour only, so set it before the navigator selects a tab, or the current tab
     * keeps the normal colour until selection changes again.
     */
    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    /**
     * Scroll progress is ignored. The colour jumps on select and deselect, with no blending
     * between the two.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
