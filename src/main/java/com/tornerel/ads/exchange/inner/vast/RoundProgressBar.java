/*
 * A custom view that draws a background ring, a progress arc or sector over it, and an optional
 * percent label. Each setter stores its value and asks for a redraw. setProgress uses
 * postInvalidate, so it may be called off the UI thread, and setMax and setProgress synchronize on
 * the same view.
 */
package com.tornerel.ads.exchange.inner.vast;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with progress/max. Style 0 draws the progress as an arc, 1 as a
 * filled sector; the percentage is drawn in the middle when the text is displayable.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundWidth = 6;
    private int circleColor = 0xFFCCCCCC;
    private int circleProgressColor = 0xFFFFFFFF;
    private int style;
    private boolean textIsDisplayable = true;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundWidth(int roundWidth) {
        this.roundWidth = roundWidth;
        invalidate();
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        this.circleProgressColor = color;
        invalidate();
    }

    public void setStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setTextIsDisplayable(boolean displayable) {
        this.textIsDisplayable = displayable;
        invalidate();
    }

    public synchronized void setMax(int max) {
        // max is at least 1 so the divisions in onDraw never divide by zero; progress already
        // stored is not clamped again to a smaller max.
        this.max = Math.max(1, max);
        invalidate();
    }

    public synchronized void setProgress(int progress) {
        // Progress is clamped to [0, max]: with max 100, setProgress(130) stores 100 and
        // setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke width is subtracted so the ring stays inside the view: a 100x80 view
        // with width 6 gives a radius of 40 - 3 = 37.
        float radius = Math.min(getWidth(), getHeight()) / 2f - roundWidth / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(circleProgressColor);
        paint.setStyle(style == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        // The sweep starts at -90, the top, and runs clockwise, so progress 25 of 100 sweeps 90
        // degrees. useCenter is true for the sector style, which closes the arc to the centre so
        // it can be filled.
        canvas.drawArc(oval, -90, 360f * progress / max, style != 0, paint);
        if (textIsDisplayable) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(radius * 0.6f);
            paint.setTextAlign(Paint.Align.CENTER);
            // Integer division floors the percent, so progress 1 of 3 shows 33%. Ascent is
            // negative, so subtracting half of descent plus ascent centres the text vertically on
            // cy.
            canvas.drawText(100 * progress / max + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
