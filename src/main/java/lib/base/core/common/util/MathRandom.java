package lib.base.core.common.util;

import android.content.Context;

import java.util.Random;

/**
 * The day's source of random draws, started afresh when a new day begins.
 */
public class MathRandom {
    /**
     * Read the field on each draw, because reset swaps in a new instance.
     */
    public Random random = new Random();

    public void reset(Context context) {
        // A fresh unseeded Random; holders of the old instance keep drawing from it.
        random = new Random();
    }
}
