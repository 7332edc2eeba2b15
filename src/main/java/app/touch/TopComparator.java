/*
 * Orders accessibility nodes by the top edge of their bounds, smallest first; any other element
 * type throws ClassCastException.
 */
package app.touch;

import java.util.Comparator;

import accessibility.AccessibilityNode;
import kotlin.comparisons.ComparisonsKt;

public final class TopComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((AccessibilityNode) first).bounds.top, ((AccessibilityNode) second).bounds.top);
    }
}
