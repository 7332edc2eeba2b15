package app.collections;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Sorts the list in place, so every holder of the list sees the new order.
     */
    public static void sort(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
