/*
 * Draws a circular progress indicator: a filled center disc, a full background ring around it, and
 * a clockwise arc from the top whose sweep is progress/maxProgress of 360 degrees. The constructor
 * reads sizes and colors from the TasksCompletedView styleable and then builds the paints from
 * them, so readAttributes must run before initPaints. onDraw recomputes the center from the
 * current view size on every pass. setProgress stores the value and requests a redraw.
 */
package com.web.ibook.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.novel.qing.free.bang.R;

public class CircleProgressBar extends View
{
	/**
	 * The background ring and the progress arc both use this stroke width.
	 */
	public float strokeWidth;

	public int progressColor;

	public float radius;
	/**
	 * Radius of the ring's centerline. The stroke straddles it, so the ring's inner edge meets the
	 * disc: radius 80 and stroke 10 give arcRadius 85 and a ring spanning 80 to 90.
	 */
	public float arcRadius;

	//最大进度
	public int maxProgress = 100;

	public int progress;

	public int centerColor;


	public float textHeight;
	public int centerX;
	public int centerY;

	public Paint centerPaint;

	public int progressBackgroundColor;
	public Paint progressBackgroundPaint;

	public Paint textPaint;
	public Paint progressPaint;

	public CircleProgressBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		readAttributes(context, attrs);
		initPaints();
	}

	public final void readAttributes(Context context, AttributeSet attributeSet) {
		// indices into the TasksCompletedView styleable
		TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TasksCompletedView, 0, 0);
		// The fallback sizes 80 and 10 are raw pixels, used when the layout sets no value.
		radius = attributes.getDimension(R.styleable.TasksCompletedView_radius, 80);
		strokeWidth = attributes.getDimension(R.styleable.TasksCompletedView_ringWidth, 10);
		centerColor = attributes.getColor(R.styleable.TasksCompletedView_circleColor, 0xFFFFFFFF);
		progressColor = attributes.getColor(R.styleable.TasksCompletedView_ringColor, 0xFFFFFFFF);
		progressBackgroundColor = attributes.getColor(R.styleable.TasksCompletedView_ringBgColor, 0xFFFFFFFF);
		arcRadius = radius + strokeWidth / 2;
	}

	public final void initPaints() {
		centerPaint = new Paint();
		centerPaint.setAntiAlias(true);
		centerPaint.setColor(centerColor);
		centerPaint.setStyle(Paint.Style.FILL);

		progressBackgroundPaint = new Paint();
		progressBackgroundPaint.setAntiAlias(true);
		progressBackgroundPaint.setColor(progressBackgroundColor);
		progressBackgroundPaint.setStyle(Paint.Style.STROKE);
		progressBackgroundPaint.setStrokeWidth(strokeWidth);


		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setColor(progressColor);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);

		// 字
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(progressColor);
		// Text size is half the disc radius, for example 40 for radius 80.
		textPaint.setTextSize(radius / 2);


		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Line height is ascent to descent, rounded up to a whole pixel.
		textHeight = (int) Math.ceil(fm.descent - fm.ascent);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		// Centered on the view's current size, so a resize moves the rings on the next draw.
		centerX = this.getWidth() / 2;
		centerY = this.getHeight() / 2;
		canvas.drawCircle(centerX, centerY, radius, centerPaint); //中心圆


		RectF oval = new RectF();     //RectF对象
		oval.left = (centerX - arcRadius);                             //左边
		oval.top = (centerY - arcRadius);                                   //上边
		// Left plus diameter equals centerX + arcRadius, giving a square bound around the center.
		oval.right = arcRadius * 2 + (centerX - arcRadius);          //右边
		oval.bottom = arcRadius * 2 + (centerY - arcRadius);     //下边
		canvas.drawArc(oval, 0, 360, false, progressBackgroundPaint);  //绘制进度背景圆圈

		// Zero or negative progress draws only the background ring.
		if (progress > 0) {
			RectF progressOval = new RectF();
			progressOval.left = (centerX - arcRadius);
			progressOval.top = (centerY - arcRadius);
			progressOval.right = arcRadius * 2 + (centerX - arcRadius);
			progressOval.bottom = arcRadius * 2 + (centerY - arcRadius);
			// A start angle of -90 is twelve o'clock; progress 25 of 100 sweeps 90 degrees to
			// three o'clock, and 100 draws the full circle.
			canvas.drawArc(progressOval, -90, ((float) progress / maxProgress) * 360, false, progressPaint);  //绘制圆圈进度条
		}
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// postInvalidate schedules a redraw and can be called from a non-UI thread.
		postInvalidate();
	}
}
