/*
 * Draws random ints and random items from one shared Random.
 */
package app.turntable.util;

import java.util.List;
import java.util.Random;

public class RandomUtil {
    public static final Random RANDOM = new Random();

    /** A number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // E.g. 3 to 5 gives nextInt(3), which is 0 to 2, plus 3. A max below min throws
        // IllegalArgumentException.
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static <T> T pick(List<T> items) {
        return items.get(RANDOM.nextInt(items.size()));
    }

    public static <T> T pick(T[] items) {
        return items[RANDOM.nextInt(items.length)];
    }
}
