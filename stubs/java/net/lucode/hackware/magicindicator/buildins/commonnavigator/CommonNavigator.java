// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a row of titles from a CommonNavigatorAdapter with
// its indicator drawn under them. In adjust mode the titles share the width; otherwise the row scrolls and keeps the
// current title at scrollPivotX of the width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titles;
    private final List<Rect> titleBounds = new ArrayList<>();
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private int current;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        content = new FrameLayout(context);
        titles = new LinearLayout(context);
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        content.removeAllViews();
        titles.removeAllViews();
        scrollView.setFillViewport(adjustMode);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (count > 0) {
            onPageSelected(Math.min(current, count - 1));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        titleBounds.clear();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View title = titles.getChildAt(i);
            titleBounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds);
        }
        followTitle(current, 0f);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titles.getChildCount();
        if (position < count && positionOffset > 0) {
            title(position).onLeave(position, count, positionOffset, true);
            if (position + 1 < count) {
                title(position + 1).onEnter(position + 1, count, positionOffset, true);
            }
        }
        followTitle(position, positionOffset);
    }

    public void onPageSelected(int position) {
        current = position;
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                title(i).onSelected(i, count);
            } else {
                title(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        followTitle(position, 0f);
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titles.getChildAt(index);
    }

    /** Scrolls the row so the centre of the (moving) current title sits at scrollPivotX of the width. */
    private void followTitle(int position, float offset) {
        if (adjustMode || position >= titleBounds.size()) {
            return;
        }
        Rect to = titleBounds.get(Math.min(position + 1, titleBounds.size() - 1));
        float center = titleBounds.get(position).exactCenterX();
        center += (to.exactCenterX() - center) * offset;
        scrollView.scrollTo((int) (center - getWidth() * scrollPivotX), 0);
    }
}
