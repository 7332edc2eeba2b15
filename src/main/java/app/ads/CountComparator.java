/*
 * Comparator for ad items that ranks larger counts first by comparing the negated counts.
 */
package app.ads;

import java.util.Comparator;

import app.collections.IntUtils;

// Orders ad items by count, highest first
public final class CountComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Negating reverses the order: counts 5 and 9 become -5 and -9, so 9 sorts before 5.
        long negatedFirst = -((AdItem) first).count, negatedSecond = -((AdItem) second).count;
        return IntUtils.compare(negatedFirst, negatedSecond);
    }
}
