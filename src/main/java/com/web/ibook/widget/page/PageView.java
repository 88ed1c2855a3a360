/*
 * Draws reader pages from bitmaps that the PageLoader fills, and animates page turns from touch or
 * key input. onSizeChanged allocates the three bitmaps and sets prepared, which the drawing and
 * touch paths check first. Touch events set direction and offset, and onDraw places the current
 * and previous bitmaps from them. A turn swaps curBitmap and prevBitmap before it asks the loader
 * for the new page, so prevBitmap keeps the page that was shown and can be slid away or restored.
 */
package com.web.ibook.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import reader.page.PageLoader;

/**
 * Shows the pages its PageLoader draws and turns them on touch: a tap on the left third goes
 * back, on the right third forward, in the middle it clicks the view; a drag turns with the page
 * mode's motion and turns back when let go against its direction. Outside the scroll mode the
 * loader draws the background and the text into the same bitmap.
 */
public class PageView extends View {
    public static final int MODE_NONE = 0;
    public static final int MODE_COVER = 1;
    public static final int MODE_SLIDE = 2;
    /** Vertical: the text moves between the fixed header and footer. */
    public static final int MODE_SCROLL = 4;

    public PageLoader pageLoader;
    public int pageMode = MODE_COVER;
    public int bgColor;
    /** The page shown, and the page shown before the latest turn. */
    public Bitmap curBitmap;
    public Bitmap prevBitmap;
    public Bitmap bgBitmap;
    public boolean prepared;
    /** 1 while turning forward, -1 back, 0 at rest. */
    public int direction;
    public boolean moved;
    public float downX;
    public float downY;
    public float offset;
    public final int touchSlop;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPageLoader(PageLoader loader) {
        pageLoader = loader;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-sized layout pass would make createBitmap throw, so bitmaps are only made for
        // real sizes.
        if (w <= 0 || h <= 0) {
            return;
        }
        // All three bitmaps match the view size. A resize replaces them, and the loader is then
        // told the new size.
        curBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        prevBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bgBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        prepared = true;
        if (pageLoader != null) {
            pageLoader.onSizeChanged(w, h);
        }
    }

    public boolean isPrepare() {
        return prepared;
    }

    public boolean isRunning() {
        return direction != 0;
    }

    public void setPageMode(int mode) {
        pageMode = mode;
    }

    public void setBgColor(int color) {
        bgColor = color;
    }

    public Bitmap getBgBitmap() {
        // Outside scroll mode there is no separate background bitmap, so the loader paints the
        // background into curBitmap itself.
        return pageMode == MODE_SCROLL ? bgBitmap : curBitmap;
    }

    public void drawCurPage(boolean isUpdate) {
        if (!prepared || pageLoader == null) {
            return;
        }
        pageLoader.updatePageBitmap(curBitmap, isUpdate);
    }

    public void drawNextPage() {
        drawCurPage(false);
    }

    public void refreshPage() {
        direction = 0;
        drawCurPage(false);
    }

    /** Turns a page without touch (volume keys); false when there is none that way. */
    public boolean turnPage(boolean next) {
        // Swaps before asking the loader, so the page on screen stays in prevBitmap. If the loader
        // reports no page in that direction, the swap is undone and curBitmap holds the shown page
        // again.
        Bitmap shown = curBitmap;
        curBitmap = prevBitmap;
        prevBitmap = shown;
        boolean turned = next ? pageLoader.nextPage() : pageLoader.prevPage();
        if (!turned) {
            prevBitmap = curBitmap;
            curBitmap = shown;
        }
        return turned;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!prepared || pageLoader == null) {
            return true;
        }
        // Measured from the last ACTION_DOWN, along y in scroll mode and along x otherwise. On
        // ACTION_DOWN itself this value comes from the previous touch's origin, but that case does
        // not use it.
        float distance = pageMode == MODE_SCROLL ? event.getY() - downY : event.getX() - downX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                direction = 0;
                offset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // The turn is decided once per gesture, when the drag first passes the touch slop.
                // With a slop of 8, a drag of -20px (left or up) turns forward and sets direction
                // 1, and a drag the other way turns back with -1. A failed turn leaves 0, so
                // onDraw shows the page unmoved.
                if (!moved && Math.abs(distance) > touchSlop) {
                    moved = true;
                    direction = turnPage(distance < 0) ? (distance < 0 ? 1 : -1) : 0;
                }
                offset = distance;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that never passed the slop counts as a tap. On a 900px-wide view, x
                // below 300 turns back, x above 600 turns forward, and anything between is a
                // click.
                if (!moved) {
                    float x = event.getX();
                    if (x < getWidth() / 3f) {
                        turnPage(false);
                    } else if (x > getWidth() * 2 / 3f) {
                        turnPage(true);
                    } else {
                        performClick();
                    }
                } else if (direction * distance > 0) {
                    // let go against the turn: back to the page it started from
                    pageLoader.restorePrevPage();
                    // Undoes the swap made by turnPage after the loader restores its page, so the
                    // starting page's bitmap is shown again. For example, direction 1 with a final
                    // distance of +15 means the finger came back past the start.
                    Bitmap shown = curBitmap;
                    curBitmap = prevBitmap;
                    prevBitmap = shown;
                    drawCurPage(false);
                }
                // Resetting direction ends the animation, so onDraw and isRunning both see the
                // page at rest.
                direction = 0;
                offset = 0;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!prepared) {
            canvas.drawColor(bgColor);
            return;
        }
        canvas.save();
        if (pageMode == MODE_SCROLL) {
            // In scroll mode the background is drawn unclipped. The page bitmaps are then clipped
            // to the band between header and footer, using headerHeight for both margins, and
            // shifted down by it.
            canvas.drawBitmap(bgBitmap, 0, 0, null);
            int top = pageLoader == null ? 0 : pageLoader.headerHeight;
            canvas.clipRect(0, top, getWidth(), getHeight() - top);
            canvas.translate(0, top);
        }
        // MODE_NONE never animates; it shows the current page as soon as a turn starts.
        if (direction == 0 || pageMode == MODE_NONE) {
            canvas.drawBitmap(curBitmap, 0, 0, null);
        } else {
            // Offsets run along the height in scroll mode and along the width otherwise. Turning
            // forward, the new page sits one size past the drag (size 1080 and offset -300 put it
            // at 780), while the old page follows the finger and never moves right of 0. In cover
            // mode the new page stays at 0, under the old one.
            float size = pageMode == MODE_SCROLL ? getHeight() : getWidth();
            boolean cover = pageMode == MODE_COVER;
            if (direction > 0) {
                drawAt(canvas, curBitmap, cover ? 0 : size + offset);
                drawAt(canvas, prevBitmap, Math.min(offset, 0));
            } else {
                // Turning back, the new page is drawn last and slides in from one size before 0
                // (offset 300 of 1080 puts it at -780) over the old page. The old page follows the
                // drag except in cover mode.
                drawAt(canvas, prevBitmap, cover ? 0 : offset);
                drawAt(canvas, curBitmap, Math.min(offset - size, 0));
            }
        }
        canvas.restore();
    }

    private void drawAt(Canvas canvas, Bitmap bitmap, float position) {
        if (pageMode == MODE_SCROLL) {
            canvas.drawBitmap(bitmap, 0, position, null);
        } else {
            canvas.drawBitmap(bitmap, position, 0, null);
        }
    }
}
