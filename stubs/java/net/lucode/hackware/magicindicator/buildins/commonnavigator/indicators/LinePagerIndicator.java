// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a line under the selected title that slides along
// as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** Treated like MODE_MATCH_EDGE here. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth long, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float yOffset;
    private List<Integer> colors;
    private List<Rect> titleBounds;
    private int position;
    private float positionOffset;
    private int scrollState;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds == null || titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        Rect from = titleBounds.get(Math.min(position, last));
        Rect to = titleBounds.get(Math.min(position + 1, last));
        float left = edge(from, true) + (edge(to, true) - edge(from, true)) * positionOffset;
        float right = edge(from, false) + (edge(to, false) - edge(from, false)) * positionOffset;
        if (colors != null && !colors.isEmpty()) {
            // This picks one colour per position and switches it outright. The library's
            // LinePagerIndicator blends the current and next colours by positionOffset while the
            // pager scrolls.
            paint.setColor(colors.get(position % colors.size()));
        }
        float bottom = getHeight() - yOffset;
        canvas.drawRect(left, bottom - lineHeight, right, bottom, paint);
    }

    private float edge(Rect title, boolean left) {
        if (mode == MODE_EXACTLY) {
            return title.exactCenterX() + (left ? -lineWidth : lineWidth) / 2;
        }
        // MODE_WRAP_CONTENT lands here, so the line spans the whole title. In the library,
        // MODE_WRAP_CONTENT spans only the title's content bounds, such as its text.
        return left ? title.left : title.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager scrolls, onPageScrolled moves the line.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }
}
