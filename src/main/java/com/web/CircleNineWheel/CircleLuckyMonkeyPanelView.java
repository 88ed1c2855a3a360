/*
 * Lays out a three-by-three grid of cells around a center start view and keeps the spin state that
 * drives the wheel. startGame and tryToStop send spin and stop messages to a Handler built with
 * this view on the main looper. The static accessors let code outside the class read and change
 * the current, last and stop indexes, the running flag, the message codes and the callback.
 * getDelay also changes speed, so each call made while stopping slows the next step.
 */
package com.web.CircleNineWheel;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import e.B.wheel.PanelUpdater;
import e.B.wheel.WheelCallback;
import e.B.wheel.WheelHandler;

/**
 * The nine-cell lucky wheel: eight cells round a start button, lit in turn clockwise from the top
 * left. A spin steps every 50 ms; asked to stop, it slows by 10 ms a step to 150 ms and stops on
 * the stop index, then calls the callback.
 */
public class CircleLuckyMonkeyPanelView extends LinearLayout {
    /**
     * Row and column of each cell in clockwise order. Entry i gives item i's grid slot as
     * row*3+col, so item 3 at {1, 2} goes to slot 5.
     */
    public static final int[][] CELLS = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};
    /**
     * Both the initial speed and the ceiling that getDelay raises speed toward while stopping, in
     * ms.
     */
    public static final int STOP_SPEED = 150;
    public final CirclePanelItemView[] itemViews = new CirclePanelItemView[8];
    public final TextView startView;
    /**
     * The what codes of the two Handler messages. They differ so that tryToStop can cancel spin
     * messages alone.
     */
    public final int spinMessage = 1;
    public final int stopMessage = 2;
    public final Handler spinHandler = new WheelHandler(this, Looper.getMainLooper());
    public int currentIndex;
    public int lastIndex;
    public int stopIndex;
    /**
     * The current step delay in ms. It stays 150 until startGame sets it to 50.
     */
    public int speed = STOP_SPEED;
    public boolean running;
    public boolean stopping;
    public WheelCallback callback;

    public CircleLuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View[] grid = new View[9];
        for (int i = 0; i < itemViews.length; i++) {
            itemViews[i] = new CirclePanelItemView(context);
            grid[CELLS[i][0] * 3 + CELLS[i][1]] = itemViews[i];
            // Each cell gets a PanelUpdater with its index. post queues it, so it runs on the UI
            // thread after the constructor finishes rather than here.
            post(new PanelUpdater(this, itemViews[i], i));
        }
        startView = new TextView(context);
        startView.setText("抽奖");
        startView.setGravity(Gravity.CENTER);
        startView.setTextColor(Color.WHITE);
        startView.setBackgroundColor(0xFFE53935);
        // The center slot, index 4, is the one slot CELLS never names.
        grid[4] = startView;
        // 72 dp converted to pixels, for example 108 at density 1.5. The int cast drops any
        // fraction.
        int height = (int) (72 * getResources().getDisplayMetrics().density);
        for (int r = 0; r < 3; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 3; c++) {
                // Width 0 with weight 1 splits each row into three equal columns. The margins of 4
                // are raw pixels, not dp.
                LayoutParams params = new LayoutParams(0, height, 1);
                params.setMargins(4, 4, 4, 4);
                row.addView(grid[r * 3 + c], params);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Cell 0 starts focused, matching the initial currentIndex of 0.
        itemViews[0].setFocus(true);
    }

    /** The cells' labels, repeated when fewer than eight. */
    public void setItems(List<String> names) {
        // An empty list leaves the labels unchanged. With 3 names, cells 0 to 7 get names
        // 0,1,2,0,1,2,0,1.
        for (int i = 0; i < itemViews.length && !names.isEmpty(); i++) {
            itemViews[i].setText(names.get(i % names.size()));
        }
    }

    public void setCallback(WheelCallback callback) {
        this.callback = callback;
    }

    public void startGame() {
        // A second start while running is ignored. This class resets running only through
        // setRunning.
        if (running) {
            return;
        }
        running = true;
        stopping = false;
        // The spin starts at 50 ms a step, so stopping needs ten getDelay calls to slow it to 150.
        speed = 50;
        spinHandler.sendEmptyMessageDelayed(spinMessage, speed);
    }

    public void tryToStop(int index) {
        // stopIndex is stored for whoever reads it through getStopIndex.
        stopIndex = index;
        stopping = true;
        // Pending spin messages are removed so that only the stop message continues the run. That
        // message fires after the current speed.
        spinHandler.removeMessages(spinMessage);
        spinHandler.sendEmptyMessageDelayed(stopMessage, speed);
    }

    public static int getCurrentIndex(CircleLuckyMonkeyPanelView v) {
        return v.currentIndex;
    }

    public static void setCurrentIndex(CircleLuckyMonkeyPanelView v, int index) {
        v.currentIndex = index;
    }

    /** Returns the index after the step. */
    public static int incrementCurrentIndex(CircleLuckyMonkeyPanelView v) {
        // Pre-increment: from 7 this returns 8. No wrap to 0 is applied here.
        return ++v.currentIndex;
    }

    public static int getLastIndex(CircleLuckyMonkeyPanelView v) {
        return v.lastIndex;
    }

    public static void setLastIndex(CircleLuckyMonkeyPanelView v, int index) {
        v.lastIndex = index;
    }

    public static int getSpinMessage(CircleLuckyMonkeyPanelView v) {
        return v.spinMessage;
    }

    public static int getStopMessage(CircleLuckyMonkeyPanelView v) {
        return v.stopMessage;
    }

    public static Handler getSpinHandler(CircleLuckyMonkeyPanelView v) {
        return v.spinHandler;
    }

    /** The time to the next step; stopping slows it down to the stop speed. */
    public static long getDelay(CircleLuckyMonkeyPanelView v) {
        // Adds 10 per call only while stopping and below 150, so from 50 the calls return 60, 70,
        // and so on up to 150, then stay at 150. When not stopping, speed is returned unchanged.
        if (v.stopping && v.speed < STOP_SPEED) {
            v.speed += 10;
        }
        return v.speed;
    }

    public static int getStopIndex(CircleLuckyMonkeyPanelView v) {
        return v.stopIndex;
    }

    public static int getSpeed(CircleLuckyMonkeyPanelView v) {
        return v.speed;
    }

    public static void setRunning(CircleLuckyMonkeyPanelView v, boolean running) {
        v.running = running;
    }

    public static WheelCallback getCallback(CircleLuckyMonkeyPanelView v) {
        return v.callback;
    }

    public static CirclePanelItemView[] getItemViews(CircleLuckyMonkeyPanelView v) {
        return v.itemViews;
    }
}
