/*
 * Gives the sign of comparing two longs as -1, 0 or 1.
 */
package app.collections;

public final class IntUtils {
    private IntUtils() {
    }

    public static int compare(long first, long second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }
}
