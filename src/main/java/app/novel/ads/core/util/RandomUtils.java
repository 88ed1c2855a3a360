package app.novel.ads.core.util;

import java.util.Random;

public class RandomUtils {
    public static final Random RANDOM = new Random();

    /** True with the given chance in percent: 0 never, 100 always. */
    public static boolean isHit(double probability) {
        // nextDouble is always below 1, so 100 always hits and 0 never does.
        return RANDOM.nextDouble() * 100 < probability;
    }

    /** A number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // Needs max >= min, or nextInt throws. For example, 3 to 5 is 3 + nextInt(3).
        return min + RANDOM.nextInt(max - min + 1);
    }
}
